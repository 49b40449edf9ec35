package de.zalvania.xtreme.android.ui;
import android.opengl.GLES20;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import java.util.ArrayList;
import java.util.HashMap;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.IconAndTextSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TextSprite;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Activity to display graphical user interface of the game.
 * 
 **/
public class XTreme10UIActivity extends ProgressLayoutGameActivity
        implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener,
        ClientMessageFlags, ServerMessageFlags {

    // ===========================================================
    // Fields
    // ===========================================================

    private Long roundsPlayed = Long.valueOf(0);

    protected Scene mRundeBeendetScene;

    private TextureRegion mIconTextureRegion;

    private TextureRegion mTopBackTextureRegion;

    private TextureRegion mButtonBackTextureRegion;

    private TextureRegion mBackgroundRundeBeendetTextureRegion;

    private TiledTextureRegion rbBerndTiledTextureRegion;

    private TiledTextureRegion rbHeidiTiledTextureRegion;

    private TiledTextureRegion rbHorstTiledTextureRegion;

    private TiledTextureRegion rbSarahTiledTextureRegion;

    private TextureRegion goldSignTextureRegion;

    private TextureRegion silverSignTextureRegion;

    private TextureRegion bronceSignTextureRegion;

    private TextureRegion withoutSignTextureRegion;

    private Font mFontTop;

    private Font mFontMenu;

    private Font mFontZalvania20;

    private Sprite infoMenuSprite;

    private HashMap<String, AnimatedSprite> availableRBAvatars = new HashMap<String, AnimatedSprite>();

    private HashMap<String, Sprite> placeSign = new HashMap<String, Sprite>();
    
    private ArrayList<Spieler> sieger = new ArrayList<Spieler>();

    // Spieler hat seine Phase beendet; sein Name wird dann gruen angezeigt
    private boolean spieler0beendetPhase;

    private boolean spieler1beendetPhase;

    private boolean spieler2beendetPhase;
    
    private boolean spieler3beendetPhase;


    
    /**
     * Creates the runde beendet scene.
     *
     * @return the scene
     */
    protected Scene createRundeBeendetScene() {
        Scene scene = new Scene();

        Sprite spriteRBBackground = new Sprite(0, 0, UIConstants.CAMERA_WIDTH,
                UIConstants.CAMERA_HEIGHT, this.mBackgroundRundeBeendetTextureRegion);
        scene.setBackground(new SpriteBackground(spriteRBBackground));

        UIContext.context.getmMainScene().unregisterTouchArea(infoMenuSprite);

        Sprite nextScreenSprite = new TextSprite(this.mButtonBackTextureRegion,
                this.mFontMenu,
                this.getString(R.string.forwardGameTxt), 1, 1, 1, 1) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    mRundeBeendetScene.back();
                    if (roundsPlayed % 2 == 0) {
                        if(UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
                            displayFullScreenAd(false);
                        } else {
                            kartenAusteilen(UIContext.context.getStartSpieler() + 1);
                        }
                    } else {
                        kartenAusteilen(UIContext.context.getStartSpieler() + 1);
                    }
                    UIContext.context.getmMainScene().registerTouchArea(infoMenuSprite);
                }
                return true;
            }
        };
        nextScreenSprite.setScale(0f);
        nextScreenSprite.setPosition(0, 900);
        nextScreenSprite.registerEntityModifier(new SequenceEntityModifier(
                new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1),
                        new MoveYModifier(1, 800, 750))));
        
        nextScreenSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        scene.attachChild(nextScreenSprite);

        scene.registerTouchArea(nextScreenSprite);

        availableRBAvatars.put("Bernd", new AnimatedSprite(0, 0, rbBerndTiledTextureRegion));
        availableRBAvatars.put("Heidi", new AnimatedSprite(0, 0, rbHeidiTiledTextureRegion));
        availableRBAvatars.put("Horst", new AnimatedSprite(0, 0, rbHorstTiledTextureRegion));
        availableRBAvatars.put("Sarah", new AnimatedSprite(0, 0, rbSarahTiledTextureRegion));
        scene.attachChild(availableRBAvatars.get("Bernd"));
        scene.attachChild(availableRBAvatars.get("Heidi"));
        scene.attachChild(availableRBAvatars.get("Horst"));
        scene.attachChild(availableRBAvatars.get("Sarah"));

        // Sprites fuer die Platzierungsschilder
        placeSign.put("gold", new Sprite(100, 100, this.goldSignTextureRegion));
        placeSign.put("silver", new Sprite(200, 100, this.silverSignTextureRegion));
        placeSign.put("bronce", new Sprite(300, 100, this.bronceSignTextureRegion));
        placeSign.put("without", new Sprite(400, 100, this.withoutSignTextureRegion));

        // Position placeSign
        placeSign.get("gold").setPosition(
                (UIConstants.CAMERA_WIDTH * 5) / 100,
                (UIConstants.CAMERA_HEIGHT / 2 - (1*UIConstants.CAMERA_HEIGHT * 1.f / 100) - placeSign
                        .get("gold").getBaseHeight())
                        - (UIConstants.CAMERA_HEIGHT / 100) - placeSign.get("gold").getBaseHeight());
        placeSign.get("silver").setPosition(
                UIConstants.CAMERA_WIDTH * 5 / 100,
                (placeSign.get("gold").getY() + placeSign.get("gold").getBaseHeight())
                        + (UIConstants.CAMERA_HEIGHT * 1.f / 100));
        placeSign.get("bronce").setPosition(
                UIConstants.CAMERA_WIDTH * 5 / 100,
                (placeSign.get("silver").getY() + placeSign.get("silver").getBaseHeight())
                        + (UIConstants.CAMERA_HEIGHT * 1.f / 100));
        placeSign.get("without").setPosition(
                UIConstants.CAMERA_WIDTH * 5 / 100,
                (placeSign.get("bronce").getY() + placeSign.get("bronce").getBaseHeight())
                        + (UIConstants.CAMERA_HEIGHT * 1.f / 100));

        placeSign.get("gold").setScale(0f);
        placeSign.get("silver").setScale(0f);
        placeSign.get("bronce").setScale(0f);
        placeSign.get("without").setScale(0f);

        placeSign.get("gold").registerEntityModifier(
                new SequenceEntityModifier(new ParallelEntityModifier(
                        new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1))));
        placeSign.get("silver").registerEntityModifier(
                new SequenceEntityModifier(new ParallelEntityModifier(
                        new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1))));
        placeSign.get("bronce").registerEntityModifier(
                new SequenceEntityModifier(new ParallelEntityModifier(
                        new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1))));
        placeSign.get("without").registerEntityModifier(
                new SequenceEntityModifier(new ParallelEntityModifier(
                        new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1))));

        availableRBAvatars.get("Bernd").registerEntityModifier(
                new SequenceEntityModifier(new ParallelEntityModifier(
                        new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1))));
        availableRBAvatars.get("Heidi").registerEntityModifier(
                new SequenceEntityModifier(new ParallelEntityModifier(
                        new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1))));
        availableRBAvatars.get("Horst").registerEntityModifier(
                new SequenceEntityModifier(new ParallelEntityModifier(
                        new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1))));
        availableRBAvatars.get("Sarah").registerEntityModifier(
                new SequenceEntityModifier(new ParallelEntityModifier(
                        new AlphaModifier(1, 0, 1), new ScaleModifier(1, 0, 1))));

        IconAndTextSprite topSprite = new IconAndTextSprite(this.mTopBackTextureRegion,
        		this.mIconTextureRegion,
                this.mFontTop, getString(R.string.roundfinished), 1, 1, 1, 1, 10);
        topSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        SequenceEntityModifier topSpriteEntityMovementModifier = new SequenceEntityModifier(
                new ParallelEntityModifier(new AlphaModifier(1, 0, 1),
                        new ScaleModifier(1, 0, 1), new MoveYModifier(1, 0
                                - topSprite.getHeight(), 0)));
        topSprite.setPosition(0, -300);
        topSprite.registerEntityModifier(topSpriteEntityMovementModifier);
        scene.attachChild(topSprite);

        AlphaModifier alphaModifierText = new AlphaModifier(10, 0, 1);

        final TickerText gold = new TickerText(0, 0, this.mFontZalvania20, getString(R.string.StufeTxt)+ " "
                +(UIContext.context.getSpiel().getPhasen().indexOf((sieger.get(3)).getPhase()) + 1)+ " "
                +getString(R.string.punkteTxt)+ " "
                +(((Spieler) sieger.get(3)).getPunkte()), HorizontalAlign.CENTER, 10);
        gold.setPosition((placeSign.get("gold").getX()+placeSign.get("gold").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("gold").getY() + ((float) placeSign.get("gold").getBaseHeight() / 3f) * 2 - (gold.getBaseHeight() / 2)));
        gold.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));


        scene.attachChild(gold);

        final TickerText silver = new TickerText(0, 0, this.mFontZalvania20, getString(R.string.StufeTxt)+ " "
                +(UIContext.context.getSpiel().getPhasen().indexOf((sieger.get(2)).getPhase()) + 1)+ " "
                +getString(R.string.punkteTxt)+ " "
                +(((Spieler) sieger.get(2)).getPunkte()), HorizontalAlign.CENTER, 10);
        silver.setPosition((placeSign.get("silver").getX()+placeSign.get("silver").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("silver").getY() + ((float) placeSign.get("silver").getBaseHeight() / 3f) * 2 - (gold.getBaseHeight() / 2)));
        silver.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        scene.attachChild(silver);

        final TickerText bronce = new TickerText(0, 0, this.mFontZalvania20, getString(R.string.StufeTxt)+ " "
                +(UIContext.context.getSpiel().getPhasen().indexOf((sieger.get(1)).getPhase()) + 1)+ " "
                +getString(R.string.punkteTxt)+ " "
                +(((Spieler) sieger.get(1)).getPunkte()), HorizontalAlign.CENTER, 10);
        bronce.setPosition((placeSign.get("bronce").getX()+placeSign.get("bronce").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("bronce").getY() + ((float) placeSign.get("bronce").getBaseHeight() / 3f) * 2 - (gold.getBaseHeight() / 2)));
        bronce.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        scene.attachChild(bronce);

        final TickerText without = new TickerText(0, 0, this.mFontZalvania20, getString(R.string.StufeTxt)+ " "
                +(UIContext.context.getSpiel().getPhasen().indexOf((sieger.get(0)).getPhase()) + 1)+ " "
                +getString(R.string.punkteTxt)+ " "
                +(((Spieler) sieger.get(0)).getPunkte()), HorizontalAlign.CENTER, 10);
        without.setPosition((placeSign.get("without").getX()+placeSign.get("without").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("without").getY() + ((float) placeSign.get("without").getBaseHeight() / 3f) * 2 - (gold.getBaseHeight() / 2)));
        without.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        scene.attachChild(without);

        final TickerText spieler1gold = new TickerText(0, 0, mFontZalvania20,
                        (((Spieler) sieger.get(3)).getAvatarname()), HorizontalAlign.CENTER,
                10);
        spieler1gold.setPosition((placeSign.get("gold").getX()+placeSign.get("gold").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("gold").getY() + ((float) placeSign.get("gold").getBaseHeight() / 3f) * 1 - (spieler1gold.getBaseHeight() / 2)));

        switch (UIContext.context.getSpiel().getSpielerListe().indexOf((sieger.get(3)))) {
            case 0:
                if (this.spieler0beendetPhase) {
                	spieler1gold.setColor(0, 255, 0);
                }
                break;
            case 1:
                if (this.spieler1beendetPhase) {
                	spieler1gold.setColor(0, 255, 0);
                }
                break;
            case 2:
                if (this.spieler2beendetPhase) {
                	spieler1gold.setColor(0, 255, 0);
                }
                break;
            case 3:
                if (this.spieler3beendetPhase) {
                	spieler1gold.setColor(0, 255, 0);
                }
                break;
            default:
                break;
        }
        spieler1gold.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        spieler1gold.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        scene.attachChild(spieler1gold);

        final TickerText spieler2silver = new TickerText(0, 0, mFontZalvania20,
        		(((Spieler) sieger.get(2)).getAvatarname()), HorizontalAlign.CENTER,
                10);
        spieler2silver.setPosition((placeSign.get("silver").getX()+placeSign.get("silver").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("silver").getY() + ((float) placeSign.get("silver").getBaseHeight() / 3f) * 1 - (spieler2silver.getBaseHeight() / 2)));

        switch (UIContext.context.getSpiel().getSpielerListe().indexOf((sieger.get(2)))) {
            case 0:
                if (this.spieler0beendetPhase) {
                	spieler2silver.setColor(0, 255, 0);
                }
                break;
            case 1:
                if (this.spieler1beendetPhase) {
                	spieler2silver.setColor(0, 255, 0);
                }
                break;
            case 2:
                if (this.spieler2beendetPhase) {
                	spieler2silver.setColor(0, 255, 0);
                }
                break;
            case 3:
                if (this.spieler3beendetPhase) {
                	spieler2silver.setColor(0, 255, 0);
                }
                break;
            default:
                break;
        }
        spieler2silver.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        spieler2silver.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        scene.attachChild(spieler2silver);

        final TickerText spieler3bronce = new TickerText(0, 0, mFontZalvania20,
        		(((Spieler) sieger.get(1)).getAvatarname()), HorizontalAlign.CENTER,
                10);
        spieler3bronce.setPosition((placeSign.get("bronce").getX()+placeSign.get("bronce").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("bronce").getY() + ((float) placeSign.get("bronce").getBaseHeight() / 3f) * 1 - (spieler3bronce.getBaseHeight() / 2)));

        switch (UIContext.context.getSpiel().getSpielerListe().indexOf((sieger.get(1)))) {
            case 0:
                if (this.spieler0beendetPhase) {
                	spieler3bronce.setColor(0, 255, 0);
                }
                break;
            case 1:
                if (this.spieler1beendetPhase) {
                	spieler3bronce.setColor(0, 255, 0);
                }
                break;
            case 2:
                if (this.spieler2beendetPhase) {
                	spieler3bronce.setColor(0, 255, 0);
                }
                break;
            case 3:
                if (this.spieler3beendetPhase) {
                	spieler3bronce.setColor(0, 255, 0);
                }
                break;
            default:
                break;
        }
        spieler3bronce.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        spieler3bronce.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        scene.attachChild(spieler3bronce);

        final TickerText spieler4without = new TickerText(0, 0, mFontZalvania20,
        		(((Spieler) sieger.get(0)).getAvatarname()), HorizontalAlign.CENTER,
                10);
        spieler4without.setPosition((placeSign.get("without").getX()+placeSign.get("without").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("without").getY() + ((float) placeSign.get("without").getBaseHeight() / 3f) * 1 - (spieler4without.getBaseHeight() / 2)));

        switch (UIContext.context.getSpiel().getSpielerListe().indexOf((sieger.get(0)))) {
            case 0:
                if (this.spieler0beendetPhase) {
                	spieler4without.setColor(0, 255, 0);
                }
                break;
            case 1:
                if (this.spieler1beendetPhase) {
                	spieler4without.setColor(0, 255, 0);
                }
                break;
            case 2:
                if (this.spieler2beendetPhase) {
                	spieler4without.setColor(0, 255, 0);
                }
                break;
            case 3:
                if (this.spieler3beendetPhase) {
                	spieler4without.setColor(0, 255, 0);
                }
                break;
            default:
                break;
        }
        spieler4without.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        spieler4without.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        scene.attachChild(spieler4without);
        
        // Add place signs
        scene.attachChild(placeSign.get("gold"));
        scene.attachChild(placeSign.get("silver"));
        scene.attachChild(placeSign.get("bronce"));
        scene.attachChild(placeSign.get("without"));

        scene.registerTouchArea(nextScreenSprite);
        scene.setTouchAreaBindingEnabled(true);

        return scene;
    }


}
