package de.zalvania.xtreme.android.ui;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.Highscore;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Stapel;
import de.zalvania.xtreme.phase.Strasse;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.IconAndTextSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TextSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.util.MessagePool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

    // Die Font
    private Font mFontMenu;
    private Font mFontZalvania20;
    private Font mFontZalvania26;
    private Font mFontTop;

    // Texture Regions
    private TextureRegion mBackgroundRundeBeendetTextureRegion;

    private TextureRegion mTopBackTextureRegion;

    private TextureRegion mIconTextureRegion;

    private TextureRegion mButtonBackTextureRegion;

    private Engine mEngine;

    private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();

    private boolean spielBeendet = false;

    // Scenen
    protected Scene createHighscoreScene() {
        int lastDataBaseId = 0;
        boolean lastIdFound = false;
        ArrayList<Highscore> highscoreTop10 = ((XTreme10Application) getApplication()).getDataBase().getHighscoreTop10();
        ArrayList<Highscore> highscoreAll;
        final Scene highscoreScene = new Scene();
        Sprite mBackgroundRundeBeendet = new Sprite(0, 0, UIConstants.CAMERA_WIDTH, UIConstants.CAMERA_HEIGHT, this.mBackgroundRundeBeendetTextureRegion);
        mBackgroundRundeBeendet.setZIndex(-1000);

        highscoreScene.attachChild(mBackgroundRundeBeendet);

        IconAndTextSprite mHighscoreTextDisplay = new IconAndTextSprite(this.mTopBackTextureRegion, this.mIconTextureRegion, this.mFontTop, getString(R.string.highscore), 1, 1, 1, 1, 10);
        mHighscoreTextDisplay.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        IEntityModifier mHighscoreTextDisplayHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1), new MoveYModifier(1, 0 - mHighscoreTextDisplay.getHeight(), 0)));
        mHighscoreTextDisplay.setPosition(0, -300);
        mHighscoreTextDisplay.registerEntityModifier(mHighscoreTextDisplayHinein);
        highscoreScene.attachChild(mHighscoreTextDisplay);

        if (highscoreTop10 != null) {
            Text mRangText = new Text(25, 140, this.mFontZalvania26, getString(R.string.rank), HorizontalAlign.CENTER);
            mRangText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            highscoreScene.attachChild(mRangText);
            Text mTextNickname = new Text(95, 140, this.mFontZalvania26, getString(R.string.name), HorizontalAlign.CENTER);
            mTextNickname.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            highscoreScene.attachChild(mTextNickname);
            Text mTextDate = new Text(255, 140, this.mFontZalvania26, getString(R.string.datum), HorizontalAlign.CENTER);
            mTextDate.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            highscoreScene.attachChild(mTextDate);
            Text mTextScore = new Text(375, 140, this.mFontZalvania26, getString(R.string.punkte), HorizontalAlign.CENTER);
            mTextScore.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            highscoreScene.attachChild(mTextScore);

            ArrayList<Text> mArrayRangTextAll = new ArrayList<Text>();
            ArrayList<Text> mArrayNicknameTextAll = new ArrayList<Text>();
            ArrayList<Text> mArrayDateTextAll = new ArrayList<Text>();
            ArrayList<Text> mArrayScoreTextAll = new ArrayList<Text>();

            int mPosition = 190;
            for (int i = 0; i < highscoreTop10.size(); i++) {
                mArrayRangTextAll.add(new Text(mRangText.getX(), mPosition, this.mFontZalvania20, String.valueOf(i + 1) + "#", HorizontalAlign.CENTER));
                mArrayRangTextAll.get(i).setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                highscoreScene.attachChild(mArrayRangTextAll.get(i));
                mArrayNicknameTextAll.add(new Text(mTextNickname.getX(), mPosition, this.mFontZalvania20, highscoreTop10.get(i).getNickname(), HorizontalAlign.CENTER));
                mArrayNicknameTextAll.get(i).setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                highscoreScene.attachChild(mArrayNicknameTextAll.get(i));
                mArrayDateTextAll.add(new Text(mTextDate.getX(), mPosition, this.mFontZalvania20, highscoreTop10.get(i).getDatum(), HorizontalAlign.CENTER));
                mArrayDateTextAll.get(i).setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                highscoreScene.attachChild(mArrayDateTextAll.get(i));
                mArrayScoreTextAll.add(new Text(0, 0, this.mFontZalvania20, String.valueOf(highscoreTop10.get(i).getPunkte()), HorizontalAlign.CENTER));
                mArrayScoreTextAll.get(i).setPosition(mTextScore.getX() + mTextScore.getWidth() / 2 - mArrayScoreTextAll.get(i).getWidth() / 2, mPosition);
                mArrayScoreTextAll.get(i).setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                highscoreScene.attachChild(mArrayScoreTextAll.get(i));
                if (highscoreTop10.get(i).getId() == this.lastId) {
                    lastDataBaseId = i;
                    lastIdFound = true;
                }
                mPosition = mPosition + 46;
            }
            if (lastIdFound) {
                mArrayRangTextAll.get(lastDataBaseId).setColor(0, 255, 0);
                mArrayNicknameTextAll.get(lastDataBaseId).setColor(0, 255, 0);
                mArrayDateTextAll.get(lastDataBaseId).setColor(0, 255, 0);
                mArrayScoreTextAll.get(lastDataBaseId).setColor(0, 255, 0);

                IEntityModifier mRangTextHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5, 0, 1), new ScaleModifier(2, 0, 1)));
                mArrayRangTextAll.get(lastDataBaseId).registerEntityModifier(mRangTextHinein);
                IEntityModifier mNicknameTextHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5, 0, 1), new ScaleModifier(2, 0, 1)));
                mArrayNicknameTextAll.get(lastDataBaseId).registerEntityModifier(mNicknameTextHinein);
                IEntityModifier mDateTextHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5, 0, 1), new ScaleModifier(2, 0, 1)));
                mArrayDateTextAll.get(lastDataBaseId).registerEntityModifier(mDateTextHinein);
                IEntityModifier mScoreTextHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5, 0, 1), new ScaleModifier(2, 0, 1)));
                mArrayScoreTextAll.get(lastDataBaseId).registerEntityModifier(mScoreTextHinein);
            } else {
                mPosition = mPosition + 10;
                // Die letzte ID nicht in die TOP 10 geschafft
                highscoreAll = ((XTreme10Application) getApplication()).getDataBase().getHighscoreAll();
                int i = 0;
                while (i < highscoreAll.size() && highscoreAll.get(i).getId() != this.lastId) {
                    i++;
                }
                Text test = new Text(mRangText.getX(), mPosition - 30, this.mFontZalvania20, "...", HorizontalAlign.CENTER);
                highscoreScene.attachChild(test);
                Text test2 = new Text(mTextNickname.getX(), mPosition - 30, this.mFontZalvania20, "...", HorizontalAlign.CENTER);
                highscoreScene.attachChild(test2);
                Text test3 = new Text(mTextDate.getX(), mPosition - 30, this.mFontZalvania20, "...", HorizontalAlign.CENTER);
                highscoreScene.attachChild(test3);
                Text test4 = new Text(0, 0, this.mFontZalvania20, "...", HorizontalAlign.CENTER);
                test4.setPosition(mTextScore.getX() + mTextScore.getWidth() / 2 - test4.getWidth() / 2, mPosition - 30);
                highscoreScene.attachChild(test4);
                Text mLetzerRangText = new Text(mRangText.getX(), mPosition, this.mFontZalvania20, String.valueOf(i + 1) + "#", HorizontalAlign.CENTER);
                mLetzerRangText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                highscoreScene.attachChild(mLetzerRangText);
                Text mLetzerTextNickname = new Text(mTextNickname.getX(), mPosition, this.mFontZalvania20, highscoreAll.get(i).getNickname(), HorizontalAlign.CENTER);
                mLetzerTextNickname.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                highscoreScene.attachChild(mLetzerTextNickname);
                Text mLetzerTextDate = new Text(mTextDate.getX(), mPosition, this.mFontZalvania20, highscoreAll.get(i).getDatum(), HorizontalAlign.CENTER);
                mLetzerTextDate.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                highscoreScene.attachChild(mLetzerTextDate);
                Text mLetzerTextScore = new Text(0, 0, this.mFontZalvania20, String.valueOf(highscoreAll.get(i).getPunkte()), HorizontalAlign.CENTER);
                mLetzerTextScore.setPosition(mTextScore.getX() + mTextScore.getWidth() / 2 - mLetzerTextScore.getWidth() / 2, mPosition);
                mLetzerTextScore.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                highscoreScene.attachChild(mLetzerTextScore);

                mLetzerRangText.setColor(255, 165, 0);
                mLetzerTextNickname.setColor(255, 165, 0);
                mLetzerTextDate.setColor(255, 165, 0);
                mLetzerTextScore.setColor(255, 165, 0);

                IEntityModifier mRangTextHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5, 0, 1), new ScaleModifier(2, 0, 1)));
                mLetzerRangText.registerEntityModifier(mRangTextHinein);
                IEntityModifier mNicknameTextHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5, 0, 1), new ScaleModifier(2, 0, 1)));
                mLetzerTextNickname.registerEntityModifier(mNicknameTextHinein);
                IEntityModifier mDateTextHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5, 0, 1), new ScaleModifier(2, 0, 1)));
                mLetzerTextDate.registerEntityModifier(mDateTextHinein);
                IEntityModifier mScoreTextHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5, 0, 1), new ScaleModifier(2, 0, 1)));
                mLetzerTextScore.registerEntityModifier(mScoreTextHinein);
            }
        }

        TextSprite mWeiterButton = new TextSprite(this.mButtonBackTextureRegion, this.mFontMenu, getString(R.string.forwardGameTxt), 1, 1, 1, 1) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
                        displayFullScreenAd(true);
                    } else {
                        spielBeendet = true;
                        XTreme10UIActivity.this.mEngine.stop();
                        finish();
                    }
                }
                return true;
            }
        };
        mWeiterButton.setScale(0);
        mWeiterButton.setPosition(0, 900);
        IEntityModifier mWeiterButtonHinein = new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1), new MoveYModifier(1, 800, 750)));
        mWeiterButton.registerEntityModifier(mWeiterButtonHinein);
        mWeiterButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        highscoreScene.attachChild(mWeiterButton);

        highscoreScene.registerTouchArea(mWeiterButton);
        highscoreScene.setTouchAreaBindingEnabled(true);

        return highscoreScene;
    }

    // Weitere Member-Variablen
    private int lastId = 0;

    private String getStepDescriptionString(final int pPhaseId) {
        String pText = null;
        if (UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten() != null && UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().size() > 0) {
            if (UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(0) instanceof Stapel) {
                if (((Stapel) UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(0)).isFarbenSammeln()) {
                    switch (((Stapel) UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(0)).getAnzahl()) {
                        case 2:
                            pText = getString(R.string.samecolor2);
                            break;
                        case 3:
                            pText = getString(R.string.samecolor3);
                            break;
                        case 4:
                            pText = getString(R.string.samecolor4);
                            break;
                        case 5:
                            pText = getString(R.string.samecolor5);
                            break;
                        case 6:
                            pText = getString(R.string.samecolor6);
                            break;
                        case 7:
                            pText = getString(R.string.samecolor7);
                            break;
                        case 8:
                            pText = getString(R.string.samecolor8);
                            break;
                        case 9:
                            pText = getString(R.string.samecolor9);
                            break;
                        case 10:
                            pText = getString(R.string.samecolor10);
                            break;
                    }
                } else {
                    switch (((Stapel) UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(0)).getAnzahl()) {
                        case 2:
                            pText = getString(R.string.zwilling);
                            break;
                        case 3:
                            pText = getString(R.string.drilling);
                            break;
                        case 4:
                            pText = getString(R.string.vierling);
                            break;
                        case 5:
                            pText = getString(R.string.fuenfling);
                            break;
                        case 6:
                            pText = getString(R.string.sechsling);
                            break;
                        case 7:
                            pText = getString(R.string.siebenling);
                            break;
                        case 8:
                            pText = getString(R.string.achtling);
                            break;
                    }
                }
            } else if (UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(0) instanceof Strasse) {
                switch (((Strasse) UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(0)).getAnzahl()) {
                    case 2:
                        pText = getString(R.string.strasse2);
                        break;
                    case 3:
                        pText = getString(R.string.strasse3);
                        break;
                    case 4:
                        pText = getString(R.string.strasse4);
                        break;
                    case 5:
                        pText = getString(R.string.strasse5);
                        break;
                    case 6:
                        pText = getString(R.string.strasse6);
                        break;
                    case 7:
                        pText = getString(R.string.strasse7);
                        break;
                    case 8:
                        pText = getString(R.string.strasse8);
                        break;
                    case 9:
                        pText = getString(R.string.strasse9);
                        break;
                    case 10:
                        pText = getString(R.string.strasse10);
                        break;
                }
            }

            if (UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().size() == 1) {
                return pText;
            } else {
                pText = pText + " / ";

                if (UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(1) instanceof Stapel) {
                    if (((Stapel) UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(1)).isFarbenSammeln()) {
                        switch (((Stapel) UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(1)).getAnzahl()) {
                            case 2:
                                pText = pText + getString(R.string.samecolor2);
                                break;
                            case 3:
                                pText = pText + getString(R.string.samecolor3);
                                break;
                            case 4:
                                pText = pText + getString(R.string.samecolor4);
                                break;
                            case 5:
                                pText = pText + getString(R.string.samecolor5);
                                break;
                            case 6:
                                pText = pText + getString(R.string.samecolor6);
                                break;
                            case 7:
                                pText = pText + getString(R.string.samecolor7);
                                break;
                            case 8:
                                pText = pText + getString(R.string.samecolor8);
                                break;
                            case 9:
                                pText = pText + getString(R.string.samecolor9);
                                break;
                            case 10:
                                pText = pText + getString(R.string.samecolor10);
                                break;
                        }
                    } else {
                        switch (((Stapel) UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(1)).getAnzahl()) {
                            case 2:
                                pText = pText + getString(R.string.zwilling);
                                break;
                            case 3:
                                pText = pText + getString(R.string.drilling);
                                break;
                            case 4:
                                pText = pText + getString(R.string.vierling);
                                break;
                            case 5:
                                pText = pText + getString(R.string.fuenfling);
                                break;
                            case 6:
                                pText = pText + getString(R.string.sechsling);
                                break;
                            case 7:
                                pText = pText + getString(R.string.siebenling);
                                break;
                            case 8:
                                pText = pText + getString(R.string.achtling);
                                break;
                        }
                    }
                } else if (UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(1) instanceof Strasse) {
                    switch (((Strasse) UIContext.context.getSpiel().getPhasen().get(pPhaseId).getLegevarianten().get(1)).getAnzahl()) {
                        case 2:
                            pText = pText + getString(R.string.strasse2);
                            break;
                        case 3:
                            pText = pText + getString(R.string.strasse3);
                            break;
                        case 4:
                            pText = pText + getString(R.string.strasse4);
                            break;
                        case 5:
                            pText = pText + getString(R.string.strasse5);
                            break;
                        case 6:
                            pText = pText + getString(R.string.strasse6);
                            break;
                        case 7:
                            pText = pText + getString(R.string.strasse7);
                            break;
                        case 8:
                            pText = pText + getString(R.string.strasse8);
                            break;
                        case 9:
                            pText = pText + getString(R.string.strasse9);
                            break;
                        case 10:
                            pText = pText + getString(R.string.strasse10);
                            break;
                    }
                }
            }
        }

        return pText;
    }

    // Netzwerk
    private void initMessagePool() {
        this.mMessagePool.registerMessage((short) 1, AddServerMessage.class);
        this.mMessagePool.registerMessage((short) 2, AddClientMessage.class);
    }

    public static class AddClientMessage extends ClientMessage {
        public String object;
        public int messageType;

        public AddClientMessage() {
        }

        public AddClientMessage(final String pObject, final int pMessageType) {
            this.messageType = pMessageType;
            this.object = pObject;
        }

        public void set(final String pObject, final int pMessageType) {
            this.messageType = pMessageType;
            this.object = pObject;
        }

        @Override
        protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
            ZalvaniaLog.v("XTREMEAPP", "MP ClientTransDataRead: " + pDataInputStream.toString());

            this.object = pDataInputStream.readUTF();
            this.messageType = pDataInputStream.readInt();

            ZalvaniaLog.v("MP", this.object);
        }

        @Override
        protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
            ZalvaniaLog.v("XTREMEAPP", "MP ClientTransDataWrite:" + this.object + " " + this.messageType);

            pDataOutputStream.writeUTF(this.object);
            pDataOutputStream.writeInt(this.messageType);
        }

        @Override
        public short getFlag() {
            return 1;
        }
    }

    public static class AddServerMessage extends ServerMessage {
        public String object;
        public int messageType;

        public AddServerMessage() {
        }

        public AddServerMessage(final String pObject, final int pMessageType) {
            this.messageType = pMessageType;
            this.object = pObject;
        }

        public void set(final String pObject, final int pMessageType) {
            this.messageType = pMessageType;
            this.object = pObject;
        }

        @Override
        protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
            ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataRead: " + pDataInputStream.toString());

            // Das Info Objekt ist ein String
            this.object = pDataInputStream.readUTF();
            this.messageType = pDataInputStream.readInt();

            ZalvaniaLog.v("MP", this.object);
        }

        @Override
        protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
            ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataWrite: " + this.object + " " + this.messageType);

            pDataOutputStream.writeUTF(this.object);
            pDataOutputStream.writeInt(this.messageType);
        }

        @Override
        public short getFlag() {
            return 1;
        }
    }

}
