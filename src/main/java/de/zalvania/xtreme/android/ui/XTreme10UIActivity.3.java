package de.zalvania.xtreme.android.ui;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablageort;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.SaveGameObject;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Legevariante;
import de.zalvania.xtreme.util.Util;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.batch.SpriteGroup;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

	/* TextureRegions */
	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mExit;
	private TextureRegion mDrillingTextureRegion;
	private TextureRegion mVierlingTextureRegion;
	private TextureRegion mFuenflingTextureRegion;
	private TextureRegion mViererfolgeTextureRegion;
	private TextureRegion mFuenferfolgeTextureRegion;
	private TextureRegion mViergleichefarbeTextureRegion;
	private TextureRegion mAchterfolgeTextureRegion;
	private TextureRegion mNeunerfolgeTextureRegion;
	private TextureRegion mSiebengleichefarbeTextureRegion;
	private TextureRegion mAbwurfbuttonTextureRegion;
	private TextureRegion mScheinkarteeinzelnTextureRegion;
	private TextureRegion mInfoMenuTextureRegion;
	private TextureRegion mBerndTextureRegion;
	private TextureRegion mBerndScheinTextureRegion;
	private TextureRegion mHeidiTextureRegion;
	private TextureRegion mHeidiScheinTextureRegion;
	private TextureRegion mSarahTextureRegion;
	private TextureRegion mSarahScheinTextureRegion;
	private TextureRegion mHorstTextureRegion;
	private TextureRegion mHorstScheinTextureRegion;
	private TextureRegion mComputerSpieler;
	private TextureRegion mMenschSpieler;
	private TextureRegion mSpielerbackRegion;
	private TextureRegion mSpielerbackScheinRegion;
	private TextureRegion mSpielerbackScheinAussetzenRegion;
	private TextureRegion mAussetzenRegion;
	private TextureRegion mAussetzenDunkelRegion;
	private TextureRegion mIchScheinAussetzenRegion;
	private TextureRegion mIchScheinAussetzenDunkelRegion;
	/* Texture */
	private Engine mEngine;
	private ZalvaniaBitmapTextureAtlas mCardDeckTexture;

	private HashMap<Karte, TextureRegion> mCardTotextureRegionMap;
	/* Font */
	private Font mFontZalvania26;
	private Font mFontZalvania20;
	/* Scenes */
	protected MenuScene mMenuScene;
	protected Scene mAdvertisingScene;
	protected Scene mInfoScene;
	/* Sonstige */
	private InitialesKartenObjekt iniObj = null;
	private boolean IDDQD = false;
	private SaveGameObject sg = null;
	private ChangeableText namespieler1;
	private ChangeableText namespieler2;
	private ChangeableText namespieler3;
	private HashMap<String, Sprite> availableAvatars = new HashMap<String, Sprite>();
	private ArrayList<String> avatars = new ArrayList<String>();
	private ChangeableText meinname;
	private String myName;
	private String myAvatar;
	private Spieler werGeklickt;

	/* und jetzt Sprites- es geht los */
	private Sprite drilling;
	private Sprite vierling;
	private Sprite viererfolge;
	private Sprite fuenfling;
	private Sprite vierling2;
	private Sprite fuenferfolge;
	private Sprite viergleichefarbe;
	private Sprite achterfolge;
	private Sprite neunerfolge;
	private Sprite siebengleichefarbe;
	private Sprite abwurfbutton;
	private Sprite scheinAblagestapel;
	private Sprite scheinZiehstapel;
	private Sprite infoMenuSprite;
	private static Sprite computerSpieler1;
	private static Sprite computerSpieler2;
	private static Sprite computerSpieler3;
	private static Sprite menschSpieler1;
	private static Sprite menschSpieler2;
	private static Sprite menschSpieler3;
	private Sprite spieler1Aussetzen;
	private Sprite spieler2Aussetzen;
	private Sprite spieler3Aussetzen;
	public static Sprite spieler1ScheinBack;
	public static Sprite spieler2ScheinBack;
	public static Sprite spieler3ScheinBack;

	public static HashMap<String, Sprite> availableAvatarsSchein = new HashMap<String, Sprite>();
	private Sprite spieler1ScheinAussetzenBack;
	private Sprite spieler2ScheinAussetzenBack;
	private Sprite spieler3ScheinAussetzenBack;
	private Sprite spieler1AussetzenDunkel;
	private Sprite spieler2AussetzenDunkel;
	private Sprite spieler3AussetzenDunkel;
	private Sprite ichScheinAussetzenBack;
	private Sprite ichScheinAussetzenDunkelBack;

	private Karte rueckSeite = new Joker("*");

	private HashMap<String, Text> stepText = new HashMap<String, Text>();
	private HashMap<String, Text> stepDescText = new HashMap<String, Text>();
	private ArrayList<ChangeableText> textNameSpielerInfo = new ArrayList<ChangeableText>();
	private float lineSteps = 0;
	private ArrayList<Line> lineStatusArray = new ArrayList<Line>();

	/** LADESZENE **/
	@Override
	public Scene onLoadScene() {
		mEngine.enableVibrator(this);
		UIContext.context.setmMainScene(new Scene());
		if (mMenuScene == null)
			mMenuScene = this.createMenuScene();
		if (mInfoScene == null)
			mInfoScene = this.createInfoScene();
		if (mAdvertisingScene == null)
			mAdvertisingScene = this.createAdvertisingScene();

		for (Spieler sp : UIContext.context.getSpiel().getSpielerListe()) {
			lineStatusArray.get(UIContext.context.getSpiel().getSpielerListe().indexOf(sp)).setPosition(
					lineStatusArray.get(UIContext.context.getSpiel().getSpielerListe().indexOf(sp)).getX1(),
					lineStatusArray.get(UIContext.context.getSpiel().getSpielerListe().indexOf(sp)).getY1(),
					lineStatusArray.get(UIContext.context.getSpiel().getSpielerListe().indexOf(sp)).getX2()
							+ (lineSteps * UIContext.context.getSpiel().getPhasen().indexOf(sp.getPhase())),
					lineStatusArray.get(UIContext.context.getSpiel().getSpielerListe().indexOf(sp)).getY2());
		}

		if (multiplayer && !server) {
			if (iniObj.isStufe1G()) {
				setTextGruen(1);
			}
			if (iniObj.isStufe2G()) {
				setTextGruen(2);
			}
			if (iniObj.isStufe3G()) {
				setTextGruen(3);
			}
			if (iniObj.isStufe4G()) {
				setTextGruen(4);

			}
			if (iniObj.isStufe5G()) {
				setTextGruen(5);

			}
			if (iniObj.isStufe6G()) {
				setTextGruen(6);

			}
			if (iniObj.isStufe7G()) {
				setTextGruen(7);

			}
			if (iniObj.isStufe8G()) {
				setTextGruen(8);

			}
			if (iniObj.isStufe9G()) {
				setTextGruen(9);

			}
			if (iniObj.isStufe10G()) {
				setTextGruen(10);

			}

		}
		if (!newGame && sg != null && !multiplayer) {

			if (sg.isStufeG1()) {
				setTextGruen(1);
			}
			if (sg.isStufeG2()) {
				setTextGruen(2);
			}
			if (sg.isStufeG3()) {
				setTextGruen(3);
			}
			if (sg.isStufeG4()) {
				setTextGruen(4);

			}
			if (sg.isStufeG5()) {
				setTextGruen(5);

			}
			if (sg.isStufeG6()) {
				setTextGruen(6);

			}
			if (sg.isStufeG7()) {
				setTextGruen(7);

			}
			if (sg.isStufeG8()) {
				setTextGruen(8);

			}
			if (sg.isStufeG9()) {
				setTextGruen(9);

			}
			if (sg.isStufeG10()) {
				setTextGruen(10);

			}

		}

		if (stepText.get("step" + (UIContext.context.getSpiel().getPhasen().indexOf(
				UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) + 1)).getGreen() != 255) {
			stepText.get("step" + (UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) + 1)).setColor(0, 191, 255);
			stepDescText.get("step" + (UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) + 1)).setColor(0, 191, 255);
		}

		Sprite mBackground = new Sprite(0, 0, UIConstants.CAMERA_WIDTH, UIConstants.CAMERA_HEIGHT,
				mBackgroundTextureRegion);
		UIContext.context.getmMainScene().setBackground(new SpriteBackground(mBackground));

		// ////Computer Spieler1
		computerSpieler1 = new Sprite(0, 0, mComputerSpieler);
		computerSpieler1.setZIndex(-900);
		computerSpieler1.setScale(0.5f);
		computerSpieler1.setPosition(74, 0);
		computerSpieler1.setVisible(false);
		UIContext.context.getmMainScene().attachChild(computerSpieler1);
		// ////Computer Spieler2
		computerSpieler2 = new Sprite(0, 0, mComputerSpieler);
		computerSpieler2.setZIndex(-900);
		computerSpieler2.setScale(0.5f);
		computerSpieler2.setPosition((UIConstants.CAMERA_WIDTH / 2) + 5, 0);
		computerSpieler2.setVisible(false);
		UIContext.context.getmMainScene().attachChild(computerSpieler2);
		// ////Computer Spieler3
		computerSpieler3 = new Sprite(0, 0, mComputerSpieler);
		computerSpieler3.setZIndex(-900);
		computerSpieler3.setScale(0.5f);
		computerSpieler3.setPosition(UIConstants.CAMERA_WIDTH - 65, 0);
		computerSpieler3.setVisible(false);
		UIContext.context.getmMainScene().attachChild(computerSpieler3);

		// ////Menschen Spieler1
		menschSpieler1 = new Sprite(0, 0, mMenschSpieler);
		menschSpieler1.setZIndex(-900);
		menschSpieler1.setScale(0.5f);
		menschSpieler1.setPosition(74, 0);
		menschSpieler1.setVisible(false);
		UIContext.context.getmMainScene().attachChild(menschSpieler1);
		// ////Menschen Spieler2
		menschSpieler2 = new Sprite(0, 0, mMenschSpieler);
		menschSpieler2.setZIndex(-900);
		menschSpieler2.setScale(0.5f);
		menschSpieler2.setPosition((UIConstants.CAMERA_WIDTH / 2) + 5, 0);
		menschSpieler2.setVisible(false);
		UIContext.context.getmMainScene().attachChild(menschSpieler2);
		// ////Menschen Spieler3
		menschSpieler3 = new Sprite(0, 0, mMenschSpieler);
		menschSpieler3.setZIndex(-900);
		menschSpieler3.setScale(0.5f);
		menschSpieler3.setPosition(UIConstants.CAMERA_WIDTH - 65, 0);
		menschSpieler3.setVisible(false);
		UIContext.context.getmMainScene().attachChild(menschSpieler3);

		if (multiplayer && server) {
			computerSpieler1.setVisible(true);
			computerSpieler2.setVisible(true);
			computerSpieler3.setVisible(true);
		}

		if (multiplayer && !server) {

			switch (iniObj.getIchIndex()) {
			case 2:
				UIContext.context.getSpiel().getSpielerListe().get(0).setMensch(iniObj.isMensch2());
				UIContext.context.getSpiel().getSpielerListe().get(1).setMensch(iniObj.isMensch3());
				UIContext.context.getSpiel().getSpielerListe().get(2).setMensch(iniObj.isMensch4());
				UIContext.context.getSpiel().getSpielerListe().get(3).setMensch(iniObj.isMensch1());
				break;
			case 3:
				UIContext.context.getSpiel().getSpielerListe().get(0).setMensch(iniObj.isMensch3());
				UIContext.context.getSpiel().getSpielerListe().get(1).setMensch(iniObj.isMensch4());
				UIContext.context.getSpiel().getSpielerListe().get(2).setMensch(iniObj.isMensch1());
				UIContext.context.getSpiel().getSpielerListe().get(3).setMensch(iniObj.isMensch2());
				break;
			case 4:
				UIContext.context.getSpiel().getSpielerListe().get(0).setMensch(iniObj.isMensch4());
				UIContext.context.getSpiel().getSpielerListe().get(1).setMensch(iniObj.isMensch1());
				UIContext.context.getSpiel().getSpielerListe().get(2).setMensch(iniObj.isMensch2());
				UIContext.context.getSpiel().getSpielerListe().get(3).setMensch(iniObj.isMensch3());
				break;

			}

		}

		// ////Phasenkarten
		drilling = new Sprite(0, 0, mDrillingTextureRegion);
		drilling.setZIndex(-1100);
		drilling.setScale(0.75f);
		drilling.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(drilling);
		vierling = new Sprite(0, 0, mVierlingTextureRegion);
		vierling.setZIndex(-1100);
		vierling.setScale(0.75f);
		vierling.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(vierling);

		vierling2 = new Sprite(0, 0, mVierlingTextureRegion);
		vierling2.setZIndex(-1100);
		vierling2.setScale(0.75f);
		vierling2.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(vierling2);

		fuenfling = new Sprite(0, 0, mFuenflingTextureRegion);
		fuenfling.setZIndex(-1100);
		fuenfling.setScale(0.75f);
		fuenfling.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(fuenfling);

		viererfolge = new Sprite(0, 0, mViererfolgeTextureRegion);
		viererfolge.setZIndex(-1100);
		viererfolge.setScale(0.75f);
		viererfolge.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(viererfolge);

		fuenferfolge = new Sprite(0, 0, mFuenferfolgeTextureRegion);
		fuenferfolge.setZIndex(-1100);
		fuenferfolge.setScale(0.75f);
		fuenferfolge.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(fuenferfolge);

		viergleichefarbe = new Sprite(0, 0, mViergleichefarbeTextureRegion);
		viergleichefarbe.setZIndex(-1100);
		viergleichefarbe.setScale(0.75f);
		viergleichefarbe.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(viergleichefarbe);

		achterfolge = new Sprite(0, 0, mAchterfolgeTextureRegion);
		achterfolge.setZIndex(-1100);
		achterfolge.setScale(0.75f);
		achterfolge.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(achterfolge);

		neunerfolge = new Sprite(0, 0, mNeunerfolgeTextureRegion);
		neunerfolge.setZIndex(-1100);
		neunerfolge.setScale(0.75f);
		neunerfolge.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(neunerfolge);

		siebengleichefarbe = new Sprite(0, 0, mSiebengleichefarbeTextureRegion);
		siebengleichefarbe.setZIndex(-1100);
		siebengleichefarbe.setScale(0.75f);
		siebengleichefarbe.setScaleCenter(0, 0);
		UIContext.context.getmMainScene().attachChild(siebengleichefarbe);

		// // Abwurfbutton
		abwurfbutton = new Sprite(0, 0, mAbwurfbuttonTextureRegion);
		abwurfbutton.setZIndex(-100);
		abwurfbutton.setScale(0.75f);
		abwurfbutton.setScaleCenter(0, 0);
		abwurfbutton.setPosition(UIHelper.getLineXL1(), UIHelper.getLineY1() - 70);
		UIContext.context.getmMainScene().attachChild(abwurfbutton);

		scheinAblagestapel = new Sprite(0, 0, mScheinkarteeinzelnTextureRegion);
		scheinAblagestapel.setZIndex(-900);
		scheinAblagestapel.setScale(0.75f);
		scheinAblagestapel.setVisible(false);
		scheinAblagestapel.setPosition(UIHelper.getAblagestapelX() - 10, UIHelper.getAblagestapelY() - 10);
		UIContext.context.getmMainScene().attachChild(scheinAblagestapel);

		scheinZiehstapel = new Sprite(0, 0, mScheinkarteeinzelnTextureRegion);
		scheinZiehstapel.setZIndex(-900);
		scheinZiehstapel.setScale(0.75f);
		scheinZiehstapel.setVisible(false);
		scheinZiehstapel.setPosition(UIHelper.getZiehstapelX() - 10, UIHelper.getZiehstapelY() - 10);
		UIContext.context.getmMainScene().attachChild(scheinZiehstapel);

		availableAvatars.put("Bernd", new Sprite(-100, -100, mBerndTextureRegion));
		availableAvatars.get("Bernd").setZIndex(-900);
		availableAvatars.get("Bernd").setScale(0.65f);
		UIContext.context.getmMainScene().attachChild(availableAvatars.get("Bernd"));
		availableAvatarsSchein.put("Bernd", new Sprite(-100, -100, mBerndScheinTextureRegion));
		availableAvatarsSchein.get("Bernd").setZIndex(-850);
		UIContext.context.getmMainScene().attachChild(availableAvatarsSchein.get("Bernd"));

		availableAvatars.put("Heidi", new Sprite(-100, -100, mHeidiTextureRegion));
		availableAvatars.get("Heidi").setZIndex(-900);
		availableAvatars.get("Heidi").setScale(0.65f);
		UIContext.context.getmMainScene().attachChild(availableAvatars.get("Heidi"));
		availableAvatarsSchein.put("Heidi", new Sprite(-100, -100, mHeidiScheinTextureRegion));
		availableAvatarsSchein.get("Heidi").setZIndex(-850);
		UIContext.context.getmMainScene().attachChild(availableAvatarsSchein.get("Heidi"));

		availableAvatars.put("Sarah", new Sprite(-100, -100, mSarahTextureRegion));
		availableAvatars.get("Sarah").setZIndex(-900);
		availableAvatars.get("Sarah").setScale(0.65f);
		UIContext.context.getmMainScene().attachChild(availableAvatars.get("Sarah"));

		availableAvatarsSchein.put("Sarah", new Sprite(-100, -100, mSarahScheinTextureRegion));
		availableAvatarsSchein.get("Sarah").setZIndex(-850);
		UIContext.context.getmMainScene().attachChild(availableAvatarsSchein.get("Sarah"));

		availableAvatars.put("Horst", new Sprite(-100, -100, mHorstTextureRegion));
		availableAvatars.get("Horst").setZIndex(-900);
		availableAvatars.get("Horst").setScale(0.65f);
		UIContext.context.getmMainScene().attachChild(availableAvatars.get("Horst"));
		availableAvatarsSchein.put("Horst", new Sprite(-100, -100, mHorstScheinTextureRegion));
		availableAvatarsSchein.get("Horst").setZIndex(-850);
		UIContext.context.getmMainScene().attachChild(availableAvatarsSchein.get("Horst"));

		Sprite spieler1back = new Sprite(0, 0, mSpielerbackRegion);
		spieler1back.setZIndex(-950);
		spieler1back.setScale(0.75f);
		spieler1back.setPosition(-30, -25);
		UIContext.context.getmMainScene().attachChild(spieler1back);

		Sprite spieler2back = new Sprite(0, 0, mSpielerbackRegion);
		spieler2back.setZIndex(-950);
		spieler2back.setScale(0.75f);
		spieler2back.setPosition((UIConstants.CAMERA_WIDTH / 2f) - 100, -25);
		UIContext.context.getmMainScene().attachChild(spieler2back);

		Sprite spieler3back = new Sprite(0, 0, mSpielerbackRegion);
		spieler3back.setZIndex(-950);
		spieler3back.setScale(0.75f);
		spieler3back.setPosition(UIConstants.CAMERA_WIDTH - 70 - 100, -25);
		UIContext.context.getmMainScene().attachChild(spieler3back);

		spieler1ScheinBack = new Sprite(0, 0, mSpielerbackScheinRegion);
		spieler1ScheinBack.setZIndex(-940);
		spieler1ScheinBack.setScale(0.75f);
		spieler1ScheinBack.setPosition(-30, -25);
		spieler1ScheinBack.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler1ScheinBack);

		spieler2ScheinBack = new Sprite(0, 0, mSpielerbackScheinRegion);
		spieler2ScheinBack.setZIndex(-940);
		spieler2ScheinBack.setScale(0.75f);
		spieler2ScheinBack.setPosition((UIConstants.CAMERA_WIDTH / 2f) - 100, -25);
		spieler2ScheinBack.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler2ScheinBack);

		spieler3ScheinBack = new Sprite(0, 0, mSpielerbackScheinRegion);
		spieler3ScheinBack.setZIndex(-940);
		spieler3ScheinBack.setScale(0.75f);
		spieler3ScheinBack.setPosition(UIConstants.CAMERA_WIDTH - 70 - 100, -25);
		spieler3ScheinBack.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler3ScheinBack);

		spieler1ScheinAussetzenBack = new Sprite(0, 0, mSpielerbackScheinAussetzenRegion);
		spieler1ScheinAussetzenBack.setZIndex(-930);
		spieler1ScheinAussetzenBack.setScale(0.75f);
		spieler1ScheinAussetzenBack.setPosition(-30, -25);
		spieler1ScheinAussetzenBack.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler1ScheinAussetzenBack);

		spieler2ScheinAussetzenBack = new Sprite(0, 0, mSpielerbackScheinAussetzenRegion);
		spieler2ScheinAussetzenBack.setZIndex(-930);
		spieler2ScheinAussetzenBack.setScale(0.75f);
		spieler2ScheinAussetzenBack.setPosition((UIConstants.CAMERA_WIDTH / 2f) - 100, -25);
		spieler2ScheinAussetzenBack.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler2ScheinAussetzenBack);

		spieler3ScheinAussetzenBack = new Sprite(0, 0, mSpielerbackScheinAussetzenRegion);
		spieler3ScheinAussetzenBack.setZIndex(-930);
		spieler3ScheinAussetzenBack.setScale(0.75f);
		spieler3ScheinAussetzenBack.setPosition(UIConstants.CAMERA_WIDTH - 70 - 100, -25);
		spieler3ScheinAussetzenBack.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler3ScheinAussetzenBack);

		spieler1AussetzenDunkel = new Sprite(0, 0, mAussetzenDunkelRegion);
		spieler1AussetzenDunkel.setZIndex(-920);
		spieler1AussetzenDunkel.setScale(0.75f);
		spieler1AussetzenDunkel.setPosition(-30, -25);
		spieler1AussetzenDunkel.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler1AussetzenDunkel);

		spieler2AussetzenDunkel = new Sprite(0, 0, mAussetzenDunkelRegion);
		spieler2AussetzenDunkel.setZIndex(-920);
		spieler2AussetzenDunkel.setScale(0.75f);
		spieler2AussetzenDunkel.setPosition((UIConstants.CAMERA_WIDTH / 2f) - 100, -25);
		spieler2AussetzenDunkel.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler2AussetzenDunkel);

		spieler3AussetzenDunkel = new Sprite(0, 0, mAussetzenDunkelRegion);
		spieler3AussetzenDunkel.setZIndex(-920);
		spieler3AussetzenDunkel.setScale(0.75f);
		spieler3AussetzenDunkel.setPosition(UIConstants.CAMERA_WIDTH - 70 - 100, -25);
		spieler3AussetzenDunkel.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler3AussetzenDunkel);

		ichScheinAussetzenBack = new Sprite(0, 0, mIchScheinAussetzenRegion);
		ichScheinAussetzenBack.setZIndex(2000);
		ichScheinAussetzenBack.setPosition(UIHelper.getHandXl(), UIHelper.getHandY());
		ichScheinAussetzenBack.setVisible(false);
		UIContext.context.getmMainScene().attachChild(ichScheinAussetzenBack);

		ichScheinAussetzenDunkelBack = new Sprite(0, 0, mIchScheinAussetzenDunkelRegion);
		ichScheinAussetzenDunkelBack.setZIndex(2010);
		ichScheinAussetzenDunkelBack.setPosition(UIHelper.getHandXl(), UIHelper.getHandY());
		ichScheinAussetzenDunkelBack.setVisible(false);
		UIContext.context.getmMainScene().attachChild(ichScheinAussetzenDunkelBack);

		spieler1Aussetzen = new Sprite(0, 0, mAussetzenRegion);
		spieler1Aussetzen.setZIndex(-800);
		spieler1Aussetzen.setPosition(75f / 2, (UIConstants.CAMERA_HEIGHT / 2f) - (75f / 2));
		spieler1Aussetzen.setScale(2f);
		spieler1Aussetzen.setVisible(false);
		UIContext.context.getmMainScene().attachChild(spieler1Aussetzen);

		spieler2Aussetzen = new Sprite(0, 0, mAussetzenRegion);
		spieler2Aussetzen.setZIndex(-800);
		spieler2Aussetzen.setPosition((UIConstants.CAMERA_WIDTH / 2f) - (65f / 2), (UIConstants.CAMERA_HEIGHT / 2f)
				- (75f / 2));
		spieler2Aussetzen.setVisible(false);
		spieler2Aussetzen.setScale(2f);

		UIContext.context.getmMainScene().attachChild(spieler2Aussetzen);

		spieler3Aussetzen = new Sprite(0, 0, mAussetzenRegion);
		spieler3Aussetzen.setZIndex(-800);
		spieler3Aussetzen.setPosition(UIConstants.CAMERA_WIDTH - 70 - (65f / 2),
				(UIConstants.CAMERA_HEIGHT / 2f) - (75f / 2));
		spieler3Aussetzen.setVisible(false);
		spieler3Aussetzen.setScale(2f);

		UIContext.context.getmMainScene().attachChild(spieler3Aussetzen);

		for (int i = 0; i < 3; i++) {
			switch (i) {
			case 0:
				availableAvatars.get(avatars.get(i)).setPosition(75f / 2, 0);
				namespieler1 = new ChangeableText(-100, -100, mFontZalvania20, avatars.get(i), 8);
				namespieler1.setPosition(70 - namespieler1.getBaseWidth() / 2, 110);
				break;
			case 1:
				availableAvatars.get(avatars.get(i)).setPosition((UIConstants.CAMERA_WIDTH / 2f) - (65f / 2), 0);
				namespieler2 = new ChangeableText(-100, -100, mFontZalvania20, avatars.get(i), 8);
				namespieler2.setPosition((UIConstants.CAMERA_WIDTH / 2f) - namespieler2.getBaseWidth() / 2, 110);
				break;
			case 2:
				availableAvatars.get(avatars.get(i)).setPosition(UIConstants.CAMERA_WIDTH - 70 - (65f / 2), 0);
				namespieler3 = new ChangeableText(-100, -100, mFontZalvania20, avatars.get(i), 8);
				namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70 - namespieler3.getBaseWidth() / 2, 110);
				break;

			}
		}

		UIContext.context.getmMainScene().attachChild(namespieler1);
		UIContext.context.getmMainScene().attachChild(namespieler2);
		UIContext.context.getmMainScene().attachChild(namespieler3);

		if (multiplayer && !server) {

			switch (iniObj.getIchIndex()) {
			case 2:
				namespieler3.setText(iniObj.getAvatar1());
				namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70 - namespieler3.getBaseWidth() / 2, namespieler3.getY());
				textNameSpielerInfo.get(3).setText(iniObj.getAvatar1());
				namespieler2.setText(iniObj.getAvatar4());
				namespieler2.setPosition((UIConstants.CAMERA_WIDTH / 2f) - namespieler2.getBaseWidth() / 2, namespieler2.getY());
				textNameSpielerInfo.get(2).setText(iniObj.getAvatar4());
				namespieler1.setText(iniObj.getAvatar3());
				namespieler1.setPosition(70 - namespieler1.getBaseWidth() / 2, namespieler1.getY());
				textNameSpielerInfo.get(1).setText(iniObj.getAvatar3());
				break;
			case 3:
				namespieler3.setText(iniObj.getAvatar2());
				namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70 - namespieler3.getBaseWidth() / 2, namespieler3.getY());
				textNameSpielerInfo.get(3).setText(iniObj.getAvatar2());
				namespieler2.setText(iniObj.getAvatar1());
				namespieler2.setPosition((UIConstants.CAMERA_WIDTH / 2f) - namespieler2.getBaseWidth() / 2, namespieler2.getY());
				textNameSpielerInfo.get(2).setText(iniObj.getAvatar1());
				namespieler1.setText(iniObj.getAvatar4());
				namespieler1.setPosition(70 - namespieler1.getBaseWidth() / 2, namespieler1.getY());
				textNameSpielerInfo.get(1).setText(iniObj.getAvatar4());
				break;
			case 4:
				namespieler3.setText(iniObj.getAvatar3());
				namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70 - namespieler3.getBaseWidth() / 2, namespieler3.getY());
				textNameSpielerInfo.get(3).setText(iniObj.getAvatar3());
				namespieler2.setText(iniObj.getAvatar2());
				namespieler2.setPosition((UIConstants.CAMERA_WIDTH / 2f) - namespieler2.getBaseWidth() / 2, namespieler2.getY());
				textNameSpielerInfo.get(2).setText(iniObj.getAvatar2());
				namespieler1.setText(iniObj.getAvatar1());
				namespieler1.setPosition(70 - namespieler1.getBaseWidth() / 2, namespieler1.getY());
				textNameSpielerInfo.get(1).setText(iniObj.getAvatar1());
				break;

			}

		}

		availableAvatars.get(myAvatar).setPosition(UIHelper.getZiehstapelX(), UIHelper.getAblagestapelY() - 100);
		availableAvatars.get(myAvatar).setScale(1.0f);
		availableAvatarsSchein.get(myAvatar).setPosition(UIHelper.getZiehstapelX(), UIHelper.getAblagestapelY() - 100);
		meinname = new ChangeableText(-100, -100, mFontZalvania26, myName, 8);
		meinname.setPosition(UIHelper.getZiehstapelX() - 5 - meinname.getBaseWidth() / 2, UIHelper.getAblagestapelY()
				- 25);
		UIContext.context.getmMainScene().attachChild(meinname);
		availableAvatarsSchein.get(myAvatar).setVisible(false);

		infoMenuSprite = new Sprite(0, 770, mInfoMenuTextureRegion);
		infoMenuSprite.setZIndex(-900);
		UIContext.context.getmMainScene().attachChild(infoMenuSprite);
		UIContext.context.getmMainScene().registerTouchArea(infoMenuSprite);

		if (multiplayer && !server) {
			switch (iniObj.getIchIndex()) {
			case 2:
				if (iniObj.isAussetzen1()) {
					spieler3ScheinAussetzenBack.setVisible(true);
				}
				if (iniObj.isAussetzen2()) {
					ichScheinAussetzenBack.setVisible(true);
				}
				if (iniObj.isAussetzen3()) {
					spieler1ScheinAussetzenBack.setVisible(true);
				}
				if (iniObj.isAussetzen4()) {
					spieler2ScheinAussetzenBack.setVisible(true);
				}

				spieler1ScheinBack.setVisible(false);
				spieler2ScheinBack.setVisible(false);
				spieler3ScheinBack.setVisible(false);

				switch (iniObj.getSpielerDran()) {
				case 1:
					spieler3ScheinBack.setVisible(true);
					break;
				case 2:
					availableAvatarsSchein.get(myAvatar).setVisible(true);
					break;
				case 3:
					spieler1ScheinBack.setVisible(true);
					break;
				case 4:
					spieler2ScheinBack.setVisible(true);
					break;
				}
				break;
			case 3:
				if (iniObj.isAussetzen1()) {
					spieler2ScheinAussetzenBack.setVisible(true);
				}
				if (iniObj.isAussetzen2()) {
					spieler3ScheinAussetzenBack.setVisible(true);
				}
				if (iniObj.isAussetzen3()) {
					ichScheinAussetzenBack.setVisible(true);
				}
				if (iniObj.isAussetzen4()) {
					spieler1ScheinAussetzenBack.setVisible(true);
				}

				spieler1ScheinBack.setVisible(false);
				spieler2ScheinBack.setVisible(false);
				spieler3ScheinBack.setVisible(false);

				switch (iniObj.getSpielerDran()) {
				case 1:
					spieler2ScheinBack.setVisible(true);
					break;
				case 2:
					spieler3ScheinBack.setVisible(true);
					break;
				case 3:
					availableAvatarsSchein.get(myAvatar).setVisible(true);
					break;
				case 4:
					spieler1ScheinBack.setVisible(true);
					break;
				}
				break;
			case 4:
				if (iniObj.isAussetzen1()) {
					spieler1ScheinAussetzenBack.setVisible(true);
				}
				if (iniObj.isAussetzen2()) {
					spieler2ScheinAussetzenBack.setVisible(true);
				}
				if (iniObj.isAussetzen3()) {
					spieler3ScheinAussetzenBack.setVisible(true);
				}
				if (iniObj.isAussetzen4()) {
					ichScheinAussetzenBack.setVisible(true);
				}

				spieler1ScheinBack.setVisible(false);
				spieler2ScheinBack.setVisible(false);
				spieler3ScheinBack.setVisible(false);

				switch (iniObj.getSpielerDran()) {
				case 1:
					spieler1ScheinBack.setVisible(true);
					break;
				case 2:
					spieler2ScheinBack.setVisible(true);
					break;
				case 3:
					spieler3ScheinBack.setVisible(true);
					break;
				case 4:
					availableAvatarsSchein.get(myAvatar).setVisible(true);
					break;
				}
				break;

			}

		}

		// // Allgemeine Kartentextur setzen
		UIContext.context.setSpGroup(new SpriteGroup(mCardDeckTexture, 2 * 30));

		// // Rückseite initialisieren
		for (int i = 0; i < 33; i++) {
			Sprite neuesSprite = new Sprite(-100, -100, mCardTotextureRegionMap.get(rueckSeite));
			UIContext.context.getRueckSeitenPuffer().add(neuesSprite);
			UIContext.context.getRueckSeitenPufferKopie().add(neuesSprite);
			neuesSprite.setCullingEnabled(true);
		}

		// // Alle Vorderseiten in SpriteGroup hinzufügen
		for (Karte k : Util.getAlleKarten()) {
			this.addCard(UIContext.context.getSpGroup(), k, -100, -100, true);
		}

		if (!multiplayer || (multiplayer && server)) {
			if (!multiplayer && UIContext.context.getSpiel().getSpielerListe().get(0).getAvatarname().toUpperCase(Locale.getDefault()).equals("IDDQD"))
				IDDQD = true;

			for (Spieler sp : UIContext.context.getSpiel().getSpielerListe()) {
				for (Karte k : sp.getHandKarten()) {
					if (sp.equals(UIContext.context.getSpiel().getSpielerListe().get(0))) {
						k.setSichtbarInit(true);
					} else {
						if (IDDQD)
							k.setSichtbarInit(true);
						else
							k.setSichtbarInit(false);
					}
				}
			}
		} else {

			for (Spieler sp : UIContext.context.getSpiel().getSpielerListe()) {
				for (Karte k : sp.getHandKarten()) {
					if (sp.equals(UIContext.context.getSpiel().getSpielerListe().get(0))) {
						k.setSichtbarInit(true);
					} else {
						k.setSichtbarInit(false);
					}
				}
			}

			for (Karte k : iniObj.getAbwurf1SP1()) {
				k.setSichtbarInit(true);
			}

			for (Karte k : iniObj.getAbwurf2SP1()) {
				k.setSichtbarInit(true);
			}

			for (Karte k : iniObj.getAbwurf1SP2()) {
				k.setSichtbarInit(true);
			}

			for (Karte k : iniObj.getAbwurf2SP2()) {
				k.setSichtbarInit(true);
			}

			for (Karte k : iniObj.getAbwurf1SP3()) {
				k.setSichtbarInit(true);
			}

			for (Karte k : iniObj.getAbwurf2SP3()) {
				k.setSichtbarInit(true);
			}

			for (Karte k : iniObj.getAbwurf1SP4()) {
				k.setSichtbarInit(true);
			}

			for (Karte k : iniObj.getAbwurf2SP4()) {
				k.setSichtbarInit(true);
			}

		}

		if (multiplayer) {
			for (Karte k : UIContext.context.getSpiel().getAblageStapel().getKarten()) {
				k.sichtbar = true;
			}
			if (UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte() != null)
				UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte().setSichtbarInit(true);
			if (UIContext.context.getSpiel().getAblageStapel().getKarten().size() > 1)
				UIContext.context.getSpiel().getAblageStapel().getKarten().get(UIContext.context.getSpiel().getAblageStapel().getKarten().size() - 2).setSichtbarInit(true);
		} else {
			UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte().setSichtbarInit(true);
		}

		UIContext.context.getSpiel().getZiehStapel().getKarten().get(UIContext.context.getSpiel().getZiehStapel().getKarten().size() - 1).setSichtbarInit(false);
		UIContext.context.getSpiel().getZiehStapel().getKarten().get(UIContext.context.getSpiel().getZiehStapel().getKarten().size() - 2).setSichtbarInit(false);

		// // SpriteGroup zeichnen
		UIContext.context.getmMainScene().attachChild(UIContext.context.getSpGroup());
		Sprite spXL = null;
		Sprite spXR = null;

		if (multiplayer && !server) {

			drilling.setVisible(false);
			vierling.setVisible(false);
			vierling2.setVisible(false);
			fuenfling.setVisible(false);
			viererfolge.setVisible(false);
			fuenferfolge.setVisible(false);
			viergleichefarbe.setVisible(false);
			achterfolge.setVisible(false);
			neunerfolge.setVisible(false);
			siebengleichefarbe.setVisible(false);
		}

		int index = UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) + 1;

		/*****************/
		/**** EIGENE ****/
		Ablageort ahr = new Ablageort(null, UIContext.context.getAktSpieler().getHandKarten(), UIHelper.getHandXl(),
				UIHelper.getHandXr() - UIHelper.getHandXl(), UIHelper.getHandY(), 1f, null);
		UIContext.context.getAblageorte().add(ahr);
		UIContext.context.getAblageOrteDesSpielers().add(ahr);

		switch (index) {
		case 1:
			spXL = drilling;
			spXR = viererfolge;
			break;
		case 2:
			spXL = drilling;
			spXR = vierling;
			break;
		case 3:
			spXL = vierling;
			spXR = viererfolge;
			break;
		case 4:
			spXL = viergleichefarbe;
			spXR = fuenferfolge;
			break;
		case 5:
			spXL = achterfolge;
			break;
		case 6:
			spXL = vierling;
			spXR = vierling2;
			break;
		case 7:
			spXL = neunerfolge;
			break;
		case 8:
			spXL = siebengleichefarbe;
			break;
		case 9:
			spXL = drilling;
			spXR = fuenferfolge;
			break;
		case 10:
			spXL = fuenfling;
			spXR = drilling;
			break;

		}

		if (multiplayer && !server) {
			switch (iniObj.getIchIndex()) {
			case 2:
				if (iniObj.getAbwurf1SP2().size() == 0) {
					spXL.setVisible(true);
					if (spXR != null)
						spXR.setVisible(true);
				}
				break;
			case 3:
				if (iniObj.getAbwurf1SP3().size() == 0) {
					spXL.setVisible(true);
					if (spXR != null)
						spXR.setVisible(true);
				}
				break;
			case 4:
				if (iniObj.getAbwurf1SP4().size() == 0) {
					spXL.setVisible(true);
					if (spXR != null)
						spXR.setVisible(true);
				}
				break;
			}

		}

		Ablageort al1 = new Ablageort(spXL, UIHelper.getLineXL1(), UIHelper.getLineXL2() - UIHelper.getLineXL1(), UIHelper.getLineY1(), 0.75f,
				UIContext.context.getAktSpieler().getPhase().getLegevarianten().get(0));
		if (UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten().size() >= 10) {
			UIContext.context.getAblageorte().add(al1);
			UIContext.context.getAblageOrteDesSpielers().add(al1);
		}

		Ablageort al2 = null;
		if (UIContext.context.getSpiel().getAktuellerSpieler().getPhase().getLegevarianten().size() > 1) {
			al2 = new Ablageort(spXR, UIHelper.getLineXR1(), UIHelper.getLineXR2() - UIHelper.getLineXR1(), UIHelper.getLineY1(), 0.75f, UIContext.context
					.getAktSpieler().getPhase().getLegevarianten().get(1));
			if (UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten().size() >= 10) {
				UIContext.context.getAblageorte().add(al2);
				UIContext.context.getAblageOrteDesSpielers().add(al2);
			}
		}

		/******************************/
		/**** SPIELER 1, 2 und 3 ****/

		ArrayList<Abwurfort> aAbwurfListe2 = new ArrayList<Abwurfort>();
		ArrayList<Abwurfort> aAbwurfListe3 = new ArrayList<Abwurfort>();
		ArrayList<Abwurfort> aAbwurfListe4 = new ArrayList<Abwurfort>();
		Abwurfort a2 = new Abwurfort(40, 100, 150, 0.65f, UIContext.context.getSpiel().getSpielerListe().get(1).getPhase().getLegevarianten().get(0));
		Abwurfort a3 = new Abwurfort((UIConstants.CAMERA_WIDTH / 2f) - 50, 100, 200, 0.65f, UIContext.context.getSpiel().getSpielerListe().get(2).getPhase()
				.getLegevarianten().get(0));
		Abwurfort a4 = new Abwurfort(UIConstants.CAMERA_WIDTH - 40 - 100, 100, 150, 0.65f, UIContext.context.getSpiel().getSpielerListe().get(3).getPhase()
				.getLegevarianten().get(0));

		UIContext.context.getAblageorte().add(a2);
		UIContext.context.getAblageorte().add(a3);
		UIContext.context.getAblageorte().add(a4);
		UIContext.context.getSpielerAbwurf().put(UIContext.context.getSpiel().getSpielerListe().get(1), aAbwurfListe2);
		UIContext.context.getSpielerAbwurf().put(UIContext.context.getSpiel().getSpielerListe().get(2), aAbwurfListe3);
		UIContext.context.getSpielerAbwurf().put(UIContext.context.getSpiel().getSpielerListe().get(3), aAbwurfListe4);

		aAbwurfListe2.add(a2);
		aAbwurfListe3.add(a3);
		aAbwurfListe4.add(a4);

		boolean swap = false;
		if (UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(1).getPhase().getLegevarianten().size() == 1)
			swap = true;

		if (multiplayer && !server) {

			switch (iniObj.getIchIndex()) {
			case 2:
				a2.setKarten(iniObj.getAbwurf1SP3());
				a3.setKarten(iniObj.getAbwurf1SP4());

				if (!swap)
					a4.setKarten(iniObj.getAbwurf2SP1());
				else
					a4.setKarten(iniObj.getAbwurf1SP1());

				break;
			case 3:
				a2.setKarten(iniObj.getAbwurf1SP4());
				if (!swap)
					a3.setKarten(iniObj.getAbwurf2SP1());
				else
					a3.setKarten(iniObj.getAbwurf1SP1());
				a4.setKarten(iniObj.getAbwurf1SP2());
				break;
			case 4:
				if (!swap)
					a2.setKarten(iniObj.getAbwurf2SP1());
				else
					a2.setKarten(iniObj.getAbwurf1SP1());

				a3.setKarten(iniObj.getAbwurf1SP2());
				a4.setKarten(iniObj.getAbwurf1SP3());
				break;

			}

		}

		if (UIContext.context.getSpiel().getSpielerListe().get(1).getPhase().getLegevarianten().size() == 2) {
			Abwurfort a5 = new Abwurfort(40, 100, 300, 0.65f, UIContext.context.getSpiel().getSpielerListe().get(1).getPhase().getLegevarianten().get(1));
			UIContext.context.getAblageorte().add(a5);
			aAbwurfListe2.add(a5);
			if (multiplayer && !server) {
				switch (iniObj.getIchIndex()) {
				case 2:
					a5.setKarten(iniObj.getAbwurf2SP3());
					if (!iniObj.isAbwurfRichtig3()) {
						Legevariante l = a5.legevariante;
						a5.legevariante = a2.legevariante;
						a2.legevariante = l;

					}
					break;
				case 3:
					a5.setKarten(iniObj.getAbwurf2SP4());
					if (!iniObj.isAbwurfRichtig4()) {

						Legevariante l = a5.legevariante;
						a5.legevariante = a2.legevariante;
						a2.legevariante = l;

					}
					break;
				case 4:
					a5.setKarten(iniObj.getAbwurf1SP1());
					if (!iniObj.isAbwurfRichtig1()) {

						Legevariante l = a5.legevariante;
						a5.legevariante = a2.legevariante;
						a2.legevariante = l;

					}

					break;

				}
			}
		}
		if (UIContext.context.getSpiel().getSpielerListe().get(2).getPhase().getLegevarianten().size() == 2) {
			Abwurfort a6 = new Abwurfort((UIConstants.CAMERA_WIDTH / 2f) - 50, 100, 350, 0.65f, UIContext.context.getSpiel().getSpielerListe().get(2).getPhase()
					.getLegevarianten().get(1));
			UIContext.context.getAblageorte().add(a6);
			aAbwurfListe3.add(a6);
			if (multiplayer && !server) {
				switch (iniObj.getIchIndex()) {
				case 2:
					a6.setKarten(iniObj.getAbwurf2SP4());
					if (!iniObj.isAbwurfRichtig4()) {

						Legevariante l = a6.legevariante;
						a6.legevariante = a3.legevariante;
						a3.legevariante = l;

					}
					break;
				case 3:
					a6.setKarten(iniObj.getAbwurf1SP1());
					if (!iniObj.isAbwurfRichtig1()) {

						Legevariante l = a6.legevariante;
						a6.legevariante = a3.legevariante;
						a3.legevariante = l;

					}
					break;
				case 4:
					a6.setKarten(iniObj.getAbwurf2SP2());
					if (!iniObj.isAbwurfRichtig2()) {

						Legevariante l = a6.legevariante;
						a6.legevariante = a3.legevariante;
						a3.legevariante = l;

					}
					break;

				}
			}

		}
		if (UIContext.context.getSpiel().getSpielerListe().get(3).getPhase().getLegevarianten().size() == 2) {
			Abwurfort a7 = new Abwurfort(UIConstants.CAMERA_WIDTH - 40 - 100, 100, 300, 0.65f, UIContext.context.getSpiel().getSpielerListe().get(3).getPhase()
					.getLegevarianten().get(1));
			UIContext.context.getAblageorte().add(a7);
			aAbwurfListe4.add(a7);

			if (multiplayer && !server) {
				switch (iniObj.getIchIndex()) {
				case 2:
					a7.setKarten(iniObj.getAbwurf1SP1());
					if (!iniObj.isAbwurfRichtig1()) {

						Legevariante l = a7.legevariante;
						a7.legevariante = a4.legevariante;
						a4.legevariante = l;

					}
					break;
				case 3:
					a7.setKarten(iniObj.getAbwurf2SP2());
					if (!iniObj.isAbwurfRichtig2()) {

						Legevariante l = a7.legevariante;
						a7.legevariante = a4.legevariante;
						a4.legevariante = l;

					}
					break;
				case 4:
					a7.setKarten(iniObj.getAbwurf2SP3());
					if (!iniObj.isAbwurfRichtig3()) {

						Legevariante l = a7.legevariante;
						a7.legevariante = a4.legevariante;
						a4.legevariante = l;

					}
					break;

				}
			}

		}

		/****************************/
		/*** EIGENE */
		Abwurfort a5 = null;
		Abwurfort a6 = null;
		float xAnfang = (UIHelper.getLineXR2() - UIHelper.getLineXL1()) / 2f + UIHelper.getLineXL1();
		xAnfang -= 50;
		float yObererWert = al1.yUnten - 83.2f - (0.5f * 83.2f) + 20;
		float yUntererWert = yObererWert - 95;
		a6 = new Abwurfort(xAnfang, 100, yObererWert, 0.65f, al1.legevariante);
		if (al2 != null)
			a5 = new Abwurfort(xAnfang, 100, yUntererWert, 0.65f, al2.legevariante);

		ArrayList<Abwurfort> aAbwurfListe1 = new ArrayList<Abwurfort>();

		if (a5 != null) {
			UIContext.context.getAblageorte().add(a5);
			aAbwurfListe1.add(a5);
		}

		UIContext.context.getAblageorte().add(a6);
		aAbwurfListe1.add(a6);
		UIContext.context.getSpielerAbwurf().put(UIContext.context.getSpiel().getSpielerListe().get(0), aAbwurfListe1);
		if (multiplayer) {
			// Wo fang ich n an
			int counter = 1;

			Spieler spAnfang = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(1);
			Spieler spSave;

			spSave = spAnfang;

			do {

				ArrayList<Abwurfort> abwurfListe = UIContext.context.getSpielerAbwurf().get(spAnfang);
				if (spAnfang.equals(UIContext.context.getSpiel().getSpielerListe().get(0))) {
					if (abwurfListe.size() > 1) {
						abwurfListe.get(1).setCode(counter);
						counter++;
						abwurfListe.get(0).setCode(counter);
						counter++;
					} else {
						abwurfListe.get(0).setCode(counter);
						counter++;
					}

				} else {
					for (Abwurfort abw : abwurfListe) {
						abw.setCode(counter);
						counter++;
					}
				}

				spAnfang = getNaechsterSpieler(spAnfang);

			} while (!spAnfang.equals(spSave));
			if (multiplayer && !server) {
				switch (iniObj.getIchIndex()) {
				case 2:
					if (a5 != null) {

						if (!iniObj.isAbwurfRichtig2()) {

							Legevariante l = a6.legevariante;
							a6.legevariante = a5.legevariante;
							a5.legevariante = l;

						}

						a6.setKarten(iniObj.getAbwurf1SP2());
						a5.setKarten(iniObj.getAbwurf2SP2());

					} else {
						a6.setKarten(iniObj.getAbwurf1SP2());

					}
					break;

				case 3:
					if (a5 != null) {

						if (!iniObj.isAbwurfRichtig3()) {

							Legevariante l = a6.legevariante;
							a6.legevariante = a5.legevariante;
							a5.legevariante = l;

						}

						a6.setKarten(iniObj.getAbwurf1SP3());
						a5.setKarten(iniObj.getAbwurf2SP3());

					} else {
						a6.setKarten(iniObj.getAbwurf1SP3());

					}
					break;
				case 4:
					if (a5 != null) {

						if (!iniObj.isAbwurfRichtig4()) {

							Legevariante l = a6.legevariante;
							a6.legevariante = a5.legevariante;
							a5.legevariante = l;

						}

						a6.setKarten(iniObj.getAbwurf1SP4());
						a5.setKarten(iniObj.getAbwurf2SP4());

					} else {
						a6.setKarten(iniObj.getAbwurf1SP4());

					}
					break;
				}
			}

		}

		UIHelper.zeichneAlles(false, null, IDDQD);
		UIHelper.setZIndexAlle();

		abwurfbutton.setVisible(false);
		// // spiel starten
		werGeklickt = null;
		kartenAusteilen(UIContext.context.getStartSpieler());
		UIContext.context.getmMainScene().setOnSceneTouchListener(this);
		UIContext.context.getmMainScene().sortChildren();
		UIContext.context.setGameObject(this);

		Sprite close = new Sprite(0f, 768f, mExit) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
					UIContext.context.getmMainScene().setChildScene(mMenuScene, false, true, true);
				return true;
			}
		};

		close.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		close.setZIndex(9999);

		UIContext.context.getmMainScene().attachChild(close);
		UIContext.context.getmMainScene().registerTouchArea(close);

		return UIContext.context.getmMainScene();
	}
}
