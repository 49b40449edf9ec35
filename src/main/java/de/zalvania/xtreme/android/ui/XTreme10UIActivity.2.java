package de.zalvania.xtreme.android.ui;
import android.graphics.Color;
import android.graphics.Typeface;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.SaveGameObject;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Phase;
import de.zalvania.xtreme.util.Util;
import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

	public static boolean mitAussetzen = true;
	public static boolean mitJoker = true;
	public static boolean gemeinsameStufen = false;
	public static boolean schwereKI = false;
	public static boolean anfaengerKI = false;


	private Engine mEngine;
	private Font mFont;
	private Font mFontMenu;
	private Font mFontTop;
	private Font mFontZalvania40;
	private Font mFontZalvania48;
	private Font mFontZalvania20;
	private Font mFontZalvania26;
	private ZalvaniaBitmapTextureAtlas mCardDeckTexture;

	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mExit;
	private TextureRegion mTopBackTextureRegion;
	private TextureRegion mIconTextureRegion;
	private TextureRegion mButtonBackTextureRegion;
	private TextureRegion treppeTextureRegion;
	private TextureRegion mBackgroundMenuTextureRegion;
	private TextureRegion mComputerSpieler;
	private TextureRegion mMenschSpieler;
	private TextureRegion mBackgroundRundeBeendetTextureRegion;
	private TextureRegion mDrillingTextureRegion;
	private TextureRegion mVierlingTextureRegion;
	private TextureRegion mFuenflingTextureRegion;
	private TextureRegion mViererfolgeTextureRegion;
	private TextureRegion mFuenferfolgeTextureRegion;
	private TextureRegion mNeunerfolgeTextureRegion;
	private TextureRegion mAchterfolgeTextureRegion;
	private TextureRegion mViergleichefarbeTextureRegion;
	private TextureRegion mSiebengleichefarbeTextureRegion;
	private TextureRegion mAbwurfbuttonTextureRegion;
	private TextureRegion mScheinkarteeinzelnTextureRegion;
	private TextureRegion mSpielerbackRegion;
	private TextureRegion mSpielerbackScheinRegion;
	private TextureRegion mSpielerbackScheinAussetzenRegion;
	private TextureRegion mAussetzenDunkelRegion;
	private TextureRegion mAussetzenRegion;
	private TextureRegion mBerndTextureRegion;
	private TextureRegion mBerndScheinTextureRegion;
	private TextureRegion mHeidiTextureRegion;
	private TextureRegion mHeidiScheinTextureRegion;
	private TextureRegion mHorstTextureRegion;
	private TextureRegion mHorstScheinTextureRegion;
	private TextureRegion mSarahTextureRegion;
	private TextureRegion mSarahScheinTextureRegion;
	private TextureRegion mIchScheinAussetzenRegion;
	private TextureRegion mIchScheinAussetzenDunkelRegion;
	private TextureRegion mHakenRegion;
	private TextureRegion mInfoMenuTextureRegion;

	private TiledTextureRegion rbBerndTiledTextureRegion;
	private TiledTextureRegion rbHeidiTiledTextureRegion;
	private TiledTextureRegion rbHorstTiledTextureRegion;
	private TiledTextureRegion rbSarahTiledTextureRegion;

	private HashMap<Karte, TextureRegion> mCardTotextureRegionMap;

	private TextureRegion goldSignTextureRegion;
	private TextureRegion silverSignTextureRegion;
	private TextureRegion bronceSignTextureRegion;
	private TextureRegion withoutSignTextureRegion;

	private boolean activityNochDa = false;

	private InitialesKartenObjekt iniObj = null;
	private String iniObjString = null;
	private String myName;
	private String myAvatar;

	private boolean forColorBlind;
	private SaveGameObject sg = null;
	private boolean normaleGeschwindigkeit = false;
	private float kurz = 0.15f;
	private float mittel = 0.25f;
	private float lang = 0.4f;
	private float aussetzdauer = 0.5f;
	private ArrayList<String> avatars = new ArrayList<String>();
	private Karte rueckSeite = new Joker("*");
	private HashMap<String, Text> stepText = new HashMap<String, Text>();
	private HashMap<String, Text> stepDescText = new HashMap<String, Text>();
	private HashMap<String, Sprite> stepHakenSprite = new HashMap<String, Sprite>();
	private boolean spielBeendet = false;

	@Override
	public void onLoadResources() {

		// Beim Einsteigen in die Activity setze ActivityMain auf da
		activityNochDa = true;
		// gehe davon aus, dass keine Verbindung verloren ist
		errorVerbindung = false;

		ZalvaniaBitmapTextureAtlas mFont48ZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ZalvaniaBitmapTextureAtlas mFont20ZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ZalvaniaBitmapTextureAtlas mFont26ZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ZalvaniaBitmapTextureAtlas mFont40ZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ZalvaniaBitmapTextureAtlas mFontBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ZalvaniaBitmapTextureAtlas mFontMenuBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ZalvaniaBitmapTextureAtlas mFontTopBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");

		this.mFontZalvania40 = FontFactory.createFromAsset(mFont40ZalvaniaBitmapTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", 40, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFont40ZalvaniaBitmapTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFontZalvania40);

		this.mFontZalvania48 = FontFactory.createFromAsset(mFont48ZalvaniaBitmapTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", 48, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFont48ZalvaniaBitmapTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFontZalvania48);

		this.mFontZalvania20 = FontFactory.createFromAsset(mFont20ZalvaniaBitmapTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFont20ZalvaniaBitmapTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFontZalvania20);

		this.mFontZalvania26 = FontFactory.createFromAsset(mFont26ZalvaniaBitmapTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", 26, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFont26ZalvaniaBitmapTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFontZalvania26);

		this.mFont = new Font(mFontBitmapTextureAtlas, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 16, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontBitmapTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mFontMenu = FontFactory.createFromAsset(mFontMenuBitmapTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZEMENU, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontMenuBitmapTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFontMenu);

		this.mFontTop = FontFactory.createFromAsset(mFontTopBitmapTextureAtlas, this, "berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZETOP, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTopBitmapTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFontTop);

		ZalvaniaBitmapTextureAtlas mBackgroundTextureAtlas = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundTextureAtlas, this, "spielflaeche.png", 0, 0);
		this.mBackgroundTextureRegion = TextureRegionFactory.extractFromTexture(mBackgroundTextureAtlas, 0, 0, 576, 1024, true);
		this.mEngine.getTextureManager().loadTexture(mBackgroundTextureAtlas);

		ZalvaniaBitmapTextureAtlas mExitZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(32, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mExitZalvaniaBitmapTextureAtlas, this, "backIcon32.png", 0, 0);
		this.mExit = TextureRegionFactory.extractFromTexture(mExitZalvaniaBitmapTextureAtlas, 0, 0, 32, 32, true);
		this.mEngine.getTextureManager().loadTexture(mExitZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mTopBackTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTopBackTextureAtlas, this, "topBack.png", 0, 0);
		this.mTopBackTextureRegion = TextureRegionFactory.extractFromTexture(mTopBackTextureAtlas, 0, 0, 480, 100, true);
		this.mEngine.getTextureManager().loadTexture(mTopBackTextureAtlas);

		ZalvaniaBitmapTextureAtlas mIconTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mIconTextureAtlas, this, "menuIcon.png", 0, 0);
		this.mIconTextureRegion = TextureRegionFactory.extractFromTexture(mIconTextureAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mIconTextureAtlas);

		ZalvaniaBitmapTextureAtlas mButtonBackTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mButtonBackTextureAtlas, this, "buttonBack.png", 0, 0);
		this.mButtonBackTextureRegion = TextureRegionFactory.extractFromTexture(mButtonBackTextureAtlas, 0, 0, 480, 60, true);
		this.mEngine.getTextureManager().loadTexture(mButtonBackTextureAtlas);

		ZalvaniaBitmapTextureAtlas treppeAtlas = new ZalvaniaBitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(treppeAtlas, this, "treppe.png", 0, 0);
		this.treppeTextureRegion = TextureRegionFactory.extractFromTexture(treppeAtlas, 0, 0, 300, 150, true);
		this.mEngine.getTextureManager().loadTexture(treppeAtlas);

		ZalvaniaBitmapTextureAtlas computerSpielerTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(computerSpielerTextureAtlas, this, "nexus.png", 0, 0);
		this.mComputerSpieler = TextureRegionFactory.extractFromTexture(computerSpielerTextureAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(computerSpielerTextureAtlas);

		ZalvaniaBitmapTextureAtlas menschSpielerTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(menschSpielerTextureAtlas, this, "mensch.png", 0, 0);
		this.mMenschSpieler = TextureRegionFactory.extractFromTexture(menschSpielerTextureAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(menschSpielerTextureAtlas);

		ZalvaniaBitmapTextureAtlas mBackgroundRundeBeendetAtlas = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundRundeBeendetAtlas, this, "menu.png", 0, 0);
		this.mBackgroundRundeBeendetTextureRegion = TextureRegionFactory.extractFromTexture(mBackgroundRundeBeendetAtlas, 0, 0, 576, 1024, true);
		this.mEngine.getTextureManager().loadTexture(mBackgroundRundeBeendetAtlas);

		ZalvaniaBitmapTextureAtlas mBackgroundMenuAtlas = new ZalvaniaBitmapTextureAtlas(1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundMenuAtlas, this, "back.png", 0, 0);
		this.mBackgroundMenuTextureRegion = TextureRegionFactory.extractFromTexture(mBackgroundMenuAtlas, 0, 0, 576, 1024, true);
		this.mEngine.getTextureManager().loadTexture(mBackgroundMenuAtlas);

		ZalvaniaBitmapTextureAtlas mDrillingZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mDrillingZalvaniaBitmapTextureAtlas, this, "drilling.png", 0, 0);
		this.mDrillingTextureRegion = TextureRegionFactory.extractFromTexture(mDrillingZalvaniaBitmapTextureAtlas, 0, 0, 170, 128, true);
		this.mEngine.getTextureManager().loadTexture(mDrillingZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mVierlingZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mVierlingZalvaniaBitmapTextureAtlas, this, "vierling.png", 0, 0);
		this.mVierlingTextureRegion = TextureRegionFactory.extractFromTexture(mVierlingZalvaniaBitmapTextureAtlas, 0, 0, 170, 128, true);
		this.mEngine.getTextureManager().loadTexture(mVierlingZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mFuenflingZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFuenflingZalvaniaBitmapTextureAtlas, this, "fuenfling.png", 0, 0);
		this.mFuenflingTextureRegion = TextureRegionFactory.extractFromTexture(mFuenflingZalvaniaBitmapTextureAtlas, 0, 0, 170, 128, true);
		this.mEngine.getTextureManager().loadTexture(mFuenflingZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mViererfolgeZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mViererfolgeZalvaniaBitmapTextureAtlas, this, "viererfolge.png", 0, 0);
		this.mViererfolgeTextureRegion = TextureRegionFactory.extractFromTexture(mViererfolgeZalvaniaBitmapTextureAtlas, 0, 0, 170, 128, true);
		this.mEngine.getTextureManager().loadTexture(mViererfolgeZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mFuenferfolgeZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mFuenferfolgeZalvaniaBitmapTextureAtlas, this, "fuenferfolge.png", 0, 0);
		this.mFuenferfolgeTextureRegion = TextureRegionFactory.extractFromTexture(mFuenferfolgeZalvaniaBitmapTextureAtlas, 0, 0, 170, 128, true);
		this.mEngine.getTextureManager().loadTexture(mFuenferfolgeZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mViergleicheBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mViergleicheBitmapTextureAtlas, this, "viergleichefarbe.png", 0, 0);
		this.mViergleichefarbeTextureRegion = TextureRegionFactory.extractFromTexture(mViergleicheBitmapTextureAtlas, 0, 0, 170, 128, true);
		this.mEngine.getTextureManager().loadTexture(mViergleicheBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mAchterfolgeZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAchterfolgeZalvaniaBitmapTextureAtlas, this, "achterfolge.png", 0, 0);
		this.mAchterfolgeTextureRegion = TextureRegionFactory.extractFromTexture(mAchterfolgeZalvaniaBitmapTextureAtlas, 0, 0, 360, 128, true);
		this.mEngine.getTextureManager().loadTexture(mAchterfolgeZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mNeunerfolgeZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mNeunerfolgeZalvaniaBitmapTextureAtlas, this, "neunerfolge.png", 0, 0);
		this.mNeunerfolgeTextureRegion = TextureRegionFactory.extractFromTexture(mNeunerfolgeZalvaniaBitmapTextureAtlas, 0, 0, 360, 128, true);
		this.mEngine.getTextureManager().loadTexture(mNeunerfolgeZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mSiebengleicheBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSiebengleicheBitmapTextureAtlas, this, "siebengleichefarbe.png", 0, 0);
		this.mSiebengleichefarbeTextureRegion = TextureRegionFactory.extractFromTexture(mSiebengleicheBitmapTextureAtlas, 0, 0, 360, 128, true);
		this.mEngine.getTextureManager().loadTexture(mSiebengleicheBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas mAbwurfZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAbwurfZalvaniaBitmapTextureAtlas, this, "abwerfbutton.png", 0, 0);
		this.mAbwurfbuttonTextureRegion = TextureRegionFactory.extractFromTexture(mAbwurfZalvaniaBitmapTextureAtlas, 0, 0, 360, 70, true);
		this.mEngine.getTextureManager().loadTexture(mAbwurfZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas scheinkarteBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(scheinkarteBitmapTextureAtlas, this, "scheinkarteeinzeln.png", 0, 0);
		this.mScheinkarteeinzelnTextureRegion = TextureRegionFactory.extractFromTexture(scheinkarteBitmapTextureAtlas, 0, 0, 105, 148, true);
		this.mEngine.getTextureManager().loadTexture(scheinkarteBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas rbBerndZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		this.rbBerndTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rbBerndZalvaniaBitmapTextureAtlas, this, "bernd.png", 0, 0, 1, 1);
		this.mEngine.getTextureManager().loadTexture(rbBerndZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas rbHeidiZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		this.rbHeidiTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rbHeidiZalvaniaBitmapTextureAtlas, this, "heidi.png", 0, 0, 1, 1);
		this.mEngine.getTextureManager().loadTexture(rbHeidiZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas rbHorstZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		this.rbHorstTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rbHorstZalvaniaBitmapTextureAtlas, this, "horst.png", 0, 0, 1, 1);
		this.mEngine.getTextureManager().loadTexture(rbHorstZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas rbSarahZalvaniaBitmapTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		this.rbSarahTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rbSarahZalvaniaBitmapTextureAtlas, this, "sarah.png", 0, 0, 1, 1);
		this.mEngine.getTextureManager().loadTexture(rbSarahZalvaniaBitmapTextureAtlas);

		ZalvaniaBitmapTextureAtlas placesTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(placesTextureAtlas, this, "placeAsset.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(placesTextureAtlas);
		this.goldSignTextureRegion = TextureRegionFactory.extractFromTexture(placesTextureAtlas, 0, 0, 75, 75, true);
		this.silverSignTextureRegion = TextureRegionFactory.extractFromTexture(placesTextureAtlas, 75, 0, 75, 75, true);
		this.bronceSignTextureRegion = TextureRegionFactory.extractFromTexture(placesTextureAtlas, 150, 0, 75, 75, true);
		this.withoutSignTextureRegion = TextureRegionFactory.extractFromTexture(placesTextureAtlas, 225, 0, 75, 75, true);

		ZalvaniaBitmapTextureAtlas mBerndAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBerndAtlas, this, "bernd.png", 0, 0);
		this.mBerndTextureRegion = TextureRegionFactory.extractFromTexture(mBerndAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mBerndAtlas);

		ZalvaniaBitmapTextureAtlas mBerndScheinAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBerndScheinAtlas, this, "berndschein.png", 0, 0);
		this.mBerndScheinTextureRegion = TextureRegionFactory.extractFromTexture(mBerndScheinAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mBerndScheinAtlas);

		ZalvaniaBitmapTextureAtlas mHeidiAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHeidiAtlas, this, "heidi.png", 0, 0);
		this.mHeidiTextureRegion = TextureRegionFactory.extractFromTexture(mHeidiAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mHeidiAtlas);

		ZalvaniaBitmapTextureAtlas mHeidiScheinAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHeidiScheinAtlas, this, "heidischein.png", 0, 0);
		this.mHeidiScheinTextureRegion = TextureRegionFactory.extractFromTexture(mHeidiScheinAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mHeidiScheinAtlas);

		ZalvaniaBitmapTextureAtlas mHorstAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHorstAtlas, this, "horst.png", 0, 0);
		this.mHorstTextureRegion = TextureRegionFactory.extractFromTexture(mHorstAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mHorstAtlas);

		ZalvaniaBitmapTextureAtlas mHorstScheinAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHorstScheinAtlas, this, "horstschein.png", 0, 0);
		this.mHorstScheinTextureRegion = TextureRegionFactory.extractFromTexture(mHorstScheinAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mHorstScheinAtlas);

		ZalvaniaBitmapTextureAtlas mSarahAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSarahAtlas, this, "sarah.png", 0, 0);
		this.mSarahTextureRegion = TextureRegionFactory.extractFromTexture(mSarahAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mSarahAtlas);

		ZalvaniaBitmapTextureAtlas mSarahScheinAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSarahScheinAtlas, this, "sarahschein.png", 0, 0);
		this.mSarahScheinTextureRegion = TextureRegionFactory.extractFromTexture(mSarahScheinAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mSarahScheinAtlas);

		ZalvaniaBitmapTextureAtlas mSpielerbackAtlas = new ZalvaniaBitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSpielerbackAtlas, this, "spielerback.png", 0, 0);
		this.mSpielerbackRegion = TextureRegionFactory.extractFromTexture(mSpielerbackAtlas, 0, 0, 200, 200, true);
		this.mEngine.getTextureManager().loadTexture(mSpielerbackAtlas);

		ZalvaniaBitmapTextureAtlas mSpielerbackScheinAtlas = new ZalvaniaBitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSpielerbackScheinAtlas, this, "spielerbackschein.png", 0, 0);
		this.mSpielerbackScheinRegion = TextureRegionFactory.extractFromTexture(mSpielerbackScheinAtlas, 0, 0, 200, 200, true);
		this.mEngine.getTextureManager().loadTexture(mSpielerbackScheinAtlas);

		ZalvaniaBitmapTextureAtlas mAussetzenScheinAtlas = new ZalvaniaBitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAussetzenScheinAtlas, this, "aussetzenschein.png", 0, 0);
		this.mSpielerbackScheinAussetzenRegion = TextureRegionFactory.extractFromTexture(mAussetzenScheinAtlas, 0, 0, 200, 200, true);
		this.mEngine.getTextureManager().loadTexture(mAussetzenScheinAtlas);

		ZalvaniaBitmapTextureAtlas mAussetzenScheinDunkelAtlas = new ZalvaniaBitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAussetzenScheinDunkelAtlas, this, "aussetzenscheindunkel.png", 0, 0);
		this.mAussetzenDunkelRegion = TextureRegionFactory.extractFromTexture(mAussetzenScheinDunkelAtlas, 0, 0, 200, 200, true);
		this.mEngine.getTextureManager().loadTexture(mAussetzenScheinDunkelAtlas);

		ZalvaniaBitmapTextureAtlas mAussetzenAtlas = new ZalvaniaBitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAussetzenAtlas, this, "aussetzen.png", 0, 0);
		this.mAussetzenRegion = TextureRegionFactory.extractFromTexture(mAussetzenAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mAussetzenAtlas);

		ZalvaniaBitmapTextureAtlas mIchAussetzenAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mIchAussetzenAtlas, this, "ichaussetzen.png", 0, 0);
		this.mIchScheinAussetzenRegion = TextureRegionFactory.extractFromTexture(mIchAussetzenAtlas, 0, 0, 445, 128, true);
		this.mEngine.getTextureManager().loadTexture(mIchAussetzenAtlas);

		ZalvaniaBitmapTextureAtlas mIchAussetzenDunkelAtlas = new ZalvaniaBitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mIchAussetzenDunkelAtlas, this, "ichaussetzendunkel.png", 0, 0);
		this.mIchScheinAussetzenDunkelRegion = TextureRegionFactory.extractFromTexture(mIchAussetzenDunkelAtlas, 0, 0, 445, 128, true);
		this.mEngine.getTextureManager().loadTexture(mIchAussetzenDunkelAtlas);

		ZalvaniaBitmapTextureAtlas mHakenAtlas = new ZalvaniaBitmapTextureAtlas(32, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mHakenAtlas, this, "haken.png", 0, 0);
		this.mHakenRegion = TextureRegionFactory.extractFromTexture(mHakenAtlas, 0, 0, 30, 30, true);
		this.mEngine.getTextureManager().loadTexture(mHakenAtlas);

		ZalvaniaBitmapTextureAtlas mInfoMenuAtlas = new ZalvaniaBitmapTextureAtlas(512, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mInfoMenuAtlas, this, "info.png", 0, 0);
		this.mInfoMenuTextureRegion = TextureRegionFactory.extractFromTexture(mInfoMenuAtlas, 0, 0, 480, 30, true);
		this.mEngine.getTextureManager().loadTexture(mInfoMenuAtlas);

		// Karten Textur
		this.mCardDeckTexture = new ZalvaniaBitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		if (forColorBlind) {
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCardDeckTexture, this, "KartenSpriteColorBlind.png", 0, 0);
		}
		else {
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCardDeckTexture, this, "KartenSprite.png", 0, 0);
		}

		// Die TextureRegion HMap leeren
		this.mCardTotextureRegionMap = new HashMap<Karte, TextureRegion>();

		// Geschwindigkeit aus der Datenbank lesen
		this.normaleGeschwindigkeit = ((XTreme10Application) this.getApplication()).getDataBase().isNormaleGeschwindigkeit();

		// Alle Karten auf null setzen
		Util.resetKartenToNull();

		// Der Spielstaus setzen
		this.spielBeendet = false;

		if (this.newGame || this.sg == null || this.multiplayer) {
			ZalvaniaLog.v("XTREMEAPP", "loadGame resources new game " + this.newGame);
			// lese die Settings
			gemeinsameStufen = ((XTreme10Application) this.getApplication()).getDataBase().isAndererModus();
			schwereKI = ((XTreme10Application) this.getApplication()).getDataBase().isKIschwer();
			anfaengerKI = ((XTreme10Application) this.getApplication()).getDataBase().isKIanfaenger();
			mitJoker = ((XTreme10Application) this.getApplication()).getDataBase().isWithJoker();
			mitAussetzen = ((XTreme10Application) this.getApplication()).getDataBase().isWithSkipcards();

			this.myName = ((XTreme10Application) this.getApplication()).getDataBase().getNickname();
			this.myAvatar = ((XTreme10Application) this.getApplication()).getDataBase().getAvatar();

			if (!this.myAvatar.equals("Bernd")) {
				this.avatars.add("Bernd");
			}
			if (!this.myAvatar.equals("Heidi")) {
				this.avatars.add("Heidi");
			}
			if (!this.myAvatar.equals("Sarah")) {
				this.avatars.add("Sarah");
			}
			if (!this.myAvatar.equals("Horst")) {
				this.avatars.add("Horst");
			}

			// Alle Karten auf null setzen
			Util.alleKarten = null;

			// erzeuge einen neuen XTreme Context
			new UIContext(((XTreme10Application) this.getApplication()).getDataBase().getNickname(), this.myAvatar, this.avatars);

			UIContext.context.setStartSpieler(0);
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setMensch(true);
		}
		else {
			ZalvaniaLog.v("XTREMEAPP", "loadGame resources loading game");
			// lese die Settings aus dem Spielstand
			gemeinsameStufen = this.sg.isGemeinsameStufen();
			schwereKI = this.sg.isKiSchwer();
			anfaengerKI = this.sg.isKiAnfaenger();
			mitJoker = this.sg.isWithJoker();
			mitAussetzen = this.sg.isWithSkip();

			String avatar = this.sg.getAvatar();

			if (!avatar.equals("Bernd")) {
				this.avatars.add("Bernd");
			}
			if (!avatar.equals("Heidi")) {
				this.avatars.add("Heidi");
			}
			if (!avatar.equals("Sarah")) {
				this.avatars.add("Sarah");
			}
			if (!avatar.equals("Horst")) {
				this.avatars.add("Horst");
			}

			this.myName = this.sg.getNickname();
			this.myAvatar = this.sg.getAvatar();

			// Alle Karten auf null setzen
			Util.alleKarten = null;

			// erzeuge einen neuen XTreme Context
			new UIContext(this.sg.getNickname(), this.sg.getAvatar(), this.avatars);

			// Setzte alle Stufen und Punkte der Spieler
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setPunkte(this.sg.getPunkte0());
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setPunkte(this.sg.getPunkte1());
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setPunkte(this.sg.getPunkte2());
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setPunkte(this.sg.getPunkte3());

			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(this.sg.getStufe0()));
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(this.sg.getStufe1()));
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(this.sg.getStufe2()));
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(this.sg.getStufe3()));

			// Setze den Spieler der Anfaengt
			UIContext.context.setStartSpieler(this.sg.getAnderreihe());

			if (this.sg.getStufe0() == 7) {
				// sortiere den Kartenstapel auf der Hand
				ArrayList<Karte> farben = Util.sortFarbenKarten(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getHandKarten());
				ArrayList<Karte> special = Util.sortSpezialKarten(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getHandKarten());

				// lege Spieler 1 Karten neu
				((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getHandKarten().clear();
				for (Karte fkarte : farben) {
					((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).aufnehmenKarte(fkarte);
				}
				for (Karte fkarte : special) {
					((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).aufnehmenKarte(fkarte);
				}
			}
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setMensch(true);
		}
		// nimm zum Testen immer den Spieler 2
		UIContext.context.setEigenerIndex(1);

		// Waehle fuer alle anderen Spieler immer einen Spielernamen
		for (int i = 1; i < UIContext.context.getSpiel().getSpielerListe().size(); i++) {
			Spieler spieler = (Spieler) UIContext.context.getSpiel().getSpielerListe().get(i);
			spieler.setAvatarname(spieler.getName());
		}

		((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setAvatarname(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getName());

		if (this.multiplayer && this.server) {
			((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setClientID(UIConstants.CLIENTID);
			if (this.wifi) {
				initServer();
			}
			else {
				// warte bis eine Spiel ID vorliegt oder die Verbindung fehlschlaegt
				while (spielID == 0 && !errorVerbindung) {
				}

				// Uebernehme die Spielid vom Server
				UIContext.context.setSpielID(spielID);

			}
		}
		else if (this.multiplayer && !this.server) {
			if (this.wifi) {
				initServerDiscovery();
			}

			if (passt) {
				while (iniObj == null) {
					ZalvaniaLog.v("XTREMEAPP", "MP iniObj: " + iniObj + " errorVerbindung: " + errorVerbindung);
					if (errorVerbindung) {
						break;
					}
				}
				if (errorVerbindung) {
					initObjectAvailable = false;
					iniObj = null;
				}
			}

			if ((this.wifi && initObjectAvailable || !this.wifi && !initObjectAvailable) && iniObj != null && passt) {
				int ichIndex = iniObj.getIchIndex();
				this.myName = ((XTreme10Application) this.getApplication()).getDataBase().getNickname();

				switch (ichIndex) {
					case 2:
						this.myAvatar = iniObj.getNickSP2();
						break;
					case 3:
						this.myAvatar = iniObj.getNickSP3();
						break;
					case 4:
						this.myAvatar = iniObj.getNickSP4();
						break;
				}

				this.avatars.clear();

				switch (ichIndex) {
					case 2:
						this.avatars.add(iniObj.getNickSP3());
						this.avatars.add(iniObj.getNickSP4());
						this.avatars.add(iniObj.getNickSP1());
						break;
					case 3:
						this.avatars.add(iniObj.getNickSP4());
						this.avatars.add(iniObj.getNickSP1());
						this.avatars.add(iniObj.getNickSP2());
						break;
					case 4:
						this.avatars.add(iniObj.getNickSP1());
						this.avatars.add(iniObj.getNickSP2());
						this.avatars.add(iniObj.getNickSP3());
						break;
				}

				// Lese alle Settings aus dem InitObject
				gemeinsameStufen = iniObj.isGemeinsameStufen();
				mitAussetzen = iniObj.isMitAussetzen();
				mitJoker = iniObj.isMitJoker();
				normaleGeschwindigkeit = iniObj.isNormaleGeschwindigkeit();
				schwereKI = iniObj.isSchwereKI();

				// Alle Karten auf null setzen
				Util.alleKarten = null;

				// erzeuge einen neuen XTreme Context
				new UIContext(this.myName, this.myAvatar, this.avatars);
				// Die Spiel ID setzen
				UIContext.context.setSpielID(spielID);
				// die Client ID an den Spieler weiter geben
				((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setClientID(UIConstants.CLIENTID);

				iniObj = new InitialesKartenObjekt(iniObjString);

				// In allen Faellen setzte Ablagestapel und Ziehstapel
				UIContext.context.getSpiel().getAblageStapel().setKarten(iniObj.getAblageStapel());
				UIContext.context.getSpiel().getZiehStapel().setKarten(iniObj.getZiehStapel());

				// Die Karten umsortieren, so das man selbst immer auf dem Index 0 in der Spielerliste ist
				switch (ichIndex) {
					case 2:
						// Drehe alle Hand Karten um
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setHandKarten(iniObj.getKartenSP2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setHandKarten(iniObj.getKartenSP3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setHandKarten(iniObj.getKartenSP4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setHandKarten(iniObj.getKartenSP1());

						// Drehe alle Avatare um
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setAvatarname(iniObj.getAvatar2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setAvatarname(iniObj.getAvatar3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setAvatarname(iniObj.getAvatar4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setAvatarname(iniObj.getAvatar1());

						// Drehe alle Punkte
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setPunkte(iniObj.getPunkteSP2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setPunkte(iniObj.getPunkteSP3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setPunkte(iniObj.getPunkteSP4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setPunkte(iniObj.getPunkteSP1());

						// Drehe alle Namen
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setName(iniObj.getNickSP2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setName(iniObj.getNickSP3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setName(iniObj.getNickSP4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setName(iniObj.getNickSP1());

						// Drehe alle Phasen
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe2()));
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe3()));
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe4()));
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe1()));

						// Drehe die Aussetz Karten
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setAussetzen(iniObj.isAussetzen2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setAussetzen(iniObj.isAussetzen3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setAussetzen(iniObj.isAussetzen4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setAussetzen(iniObj.isAussetzen1());

						break;
					case 3:// Drehe alle Hand Karten um
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setHandKarten(iniObj.getKartenSP3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setHandKarten(iniObj.getKartenSP4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setHandKarten(iniObj.getKartenSP1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setHandKarten(iniObj.getKartenSP2());

						// Drehe alle Avatare um
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setAvatarname(iniObj.getAvatar3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setAvatarname(iniObj.getAvatar4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setAvatarname(iniObj.getAvatar1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setAvatarname(iniObj.getAvatar2());

						// Drehe alle Punkte
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setPunkte(iniObj.getPunkteSP3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setPunkte(iniObj.getPunkteSP4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setPunkte(iniObj.getPunkteSP1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setPunkte(iniObj.getPunkteSP2());

						// Drehe alle Namen
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setName(iniObj.getNickSP3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setName(iniObj.getNickSP4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setName(iniObj.getNickSP1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setName(iniObj.getNickSP2());

						// Drehe alle Phasen
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe3()));
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe4()));
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe1()));
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe2()));

						// Drehe die Aussetz Karten
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setAussetzen(iniObj.isAussetzen3());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setAussetzen(iniObj.isAussetzen4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setAussetzen(iniObj.isAussetzen1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setAussetzen(iniObj.isAussetzen2());

						break;
					case 4:
						// Drehe alle Hand Karten um
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setHandKarten(iniObj.getKartenSP4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setHandKarten(iniObj.getKartenSP1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setHandKarten(iniObj.getKartenSP2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setHandKarten(iniObj.getKartenSP3());

						// Drehe alle Avatare um
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setAvatarname(iniObj.getAvatar4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setAvatarname(iniObj.getAvatar1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setAvatarname(iniObj.getAvatar2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setAvatarname(iniObj.getAvatar3());

						// Drehe alle Punkte
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setPunkte(iniObj.getPunkteSP4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setPunkte(iniObj.getPunkteSP1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setPunkte(iniObj.getPunkteSP2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setPunkte(iniObj.getPunkteSP3());

						// Drehe alle Namen
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setName(iniObj.getNickSP4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setName(iniObj.getNickSP1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setName(iniObj.getNickSP2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setName(iniObj.getNickSP3());

						// Drehe alle Phasen
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe4()));
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe1()));
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe2()));
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setPhase((Phase) UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe3()));

						// Drehe die Aussetz Karten
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setAussetzen(iniObj.isAussetzen4());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setAussetzen(iniObj.isAussetzen1());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setAussetzen(iniObj.isAussetzen2());
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setAussetzen(iniObj.isAussetzen3());

						break;
				}

				// Setze den Eigener Spieler
				UIContext.context.setEigenerIndex(iniObj.getIchIndex());
				// setze den Spieler der Anfaengt, relativ zum eigenen Index 0
				int schwalbeIndex = iniObj.getSpielerDran();

				switch (ichIndex) {
					case 2:
						switch (schwalbeIndex) {
							case 1:
								UIContext.context.setStartSpieler(3);
								break;
							case 2:
								UIContext.context.setStartSpieler(0);
								break;
							case 3:
								UIContext.context.setStartSpieler(1);
								break;
							case 4:
								UIContext.context.setStartSpieler(2);
								break;
						}
						break;
					case 3:
						switch (schwalbeIndex) {
							case 1:
								UIContext.context.setStartSpieler(2);
								break;
							case 2:
								UIContext.context.setStartSpieler(3);
								break;
							case 3:
								UIContext.context.setStartSpieler(0);
								break;
							case 4:
								UIContext.context.setStartSpieler(1);
								break;
						}
						break;
					case 4:
						switch (schwalbeIndex) {
							case 1:
								UIContext.context.setStartSpieler(1);
								break;
							case 2:
								UIContext.context.setStartSpieler(2);
								break;
							case 3:
								UIContext.context.setStartSpieler(3);
								break;
							case 4:
								UIContext.context.setStartSpieler(0);
								break;
						}
						break;
				}

				// der eigene Spieler ist nicht an der Reihe
				if (iniObj.getSpielerDran() != iniObj.getIchIndex()) {
					UIContext.context.setAnimation(true);
				}
				else {
					UIContext.context.setAnimation(false);
				}

				// Hand Karten sortiert anlegen

				// sortiere den Kartenstapel auf der Hand
				ArrayList<Karte> wert = Util.sortWertKarten(((Spieler) UIContext.context.getSpiel().getSpielerListe()
						.get(0)).getHandKarten());
				ArrayList<Karte> farben = Util.sortFarbenKarten(((Spieler) UIContext.context.getSpiel().getSpielerListe()
						.get(0)).getHandKarten());
				ArrayList<Karte> special = Util.sortSpezialKarten(((Spieler) UIContext.context.getSpiel().getSpielerListe()
						.get(0)).getHandKarten());

				// lege Spieler 1 Karten neu
				((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getHandKarten().clear();

				int phaseIndex = UIContext.context.getSpiel().getPhasen().indexOf(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getPhase());

				if (phaseIndex == 7) {
					for (Karte fkarte : farben) {
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).aufnehmenKarte(fkarte);
					}
				}
				else {
					for (Karte fkarte : wert) {
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).aufnehmenKarte(fkarte);
					}
				}

				for (Karte fkarte : special) {
					((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).aufnehmenKarte(fkarte);
				}

				if (((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getHandKarten().size() < 10) {
					((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setSchonRunterGelegt(true);
				}

				if (((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getHandKarten().size() < 10) {
					((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).setSchonRunterGelegt(true);
				}

				if (((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getHandKarten().size() < 10) {
					((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).setSchonRunterGelegt(true);
				}

				if (((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getHandKarten().size() < 10) {
					((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).setSchonRunterGelegt(true);
				}
			}
		}

		UIContext.context.setServer(this.server);
		UIContext.context.setMultiplayer(this.multiplayer);

		if (this.normaleGeschwindigkeit) {
			this.kurz = 0.3f;
			this.mittel = 0.5f;
			this.lang = 0.8f;
			this.aussetzdauer = 1.0f;
		}
		else {
			this.kurz = 0.15f;
			this.mittel = 0.25f;
			this.lang = 0.4f;
			this.aussetzdauer = 0.5f;
		}

		for (Karte mKarte : Util.getAlleKarten()) {
			TextureRegion mTextureRegion = TextureRegionFactory.extractFromTexture(this.mCardDeckTexture, mKarte.getTexturePositionX() * 85, mKarte.getTexturePositionY() * 128, 85, 128, true);
			this.mCardTotextureRegionMap.put(mKarte, mTextureRegion);
		}

		TextureRegion mTextureRegion = TextureRegionFactory.extractFromTexture(this.mCardDeckTexture, 2 * 85, 4 * 128, 85, 128, true);
		this.mCardTotextureRegionMap.put(this.rueckSeite, mTextureRegion);

		this.mEngine.getTextureManager().loadTexture(this.mCardDeckTexture);
	}

	private boolean darfMachen() {
		if (!this.multiplayer) {
			// Wenn es kein Multyplayer Spiel ist dann darf es immer machen
			return true;
		}
		else if (this.multiplayer && this.server) {
			// Wenn es ein Multiplayer Spiel ist und der Spieler der Server ist dann darf er machen
			return true;
		}
		// wenn alles andere nicht passt dann darf er es nicht machen
		return false;
	}

	private void setTextGruen(int i) {
		this.stepText.get("step" + i).setColor(0, 255, 0);
		this.stepDescText.get("step" + i).setColor(0, 255, 0);
		this.stepHakenSprite.get("step" + i).setVisible(true);
	}

}
