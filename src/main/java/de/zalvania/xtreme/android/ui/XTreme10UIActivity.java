package de.zalvania.xtreme.android.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.SparseArray;
import android.widget.EditText;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.AnimContext;
import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.ConnectHelper;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.MeineServerMessage;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.SaveGameObject;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.android.ui.util.VerbindungsAufbau;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import java.util.ArrayList;
import java.util.HashMap;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.view.KeyEvent;
import android.widget.Toast;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import de.zalvania.xtreme.Kartenstapel;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Ablageort;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ApplicationHelper;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.FaecherModifier;
import de.zalvania.xtreme.android.ui.util.HandkartenModifier;
import de.zalvania.xtreme.android.ui.util.Highscore;
import de.zalvania.xtreme.android.ui.util.HilfsKlasseAusteilen;
import de.zalvania.xtreme.android.ui.util.HilfsListe;
import de.zalvania.xtreme.android.ui.util.HilfsListeAnlegen;
import de.zalvania.xtreme.android.ui.util.HilfsListeStapelKI;
import de.zalvania.xtreme.android.ui.util.InfoAnlage;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.multiplayer.server.ConnectionCloseServerMessage;
import de.zalvania.xtreme.phase.Legevariante;
import de.zalvania.xtreme.phase.Phase;
import de.zalvania.xtreme.phase.Stapel;
import de.zalvania.xtreme.phase.Strasse;
import de.zalvania.xtreme.util.Farbe;
import de.zalvania.xtreme.util.Util;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.SocketServerDiscoveryClient;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.IDiscoveryData.DefaultDiscoveryData;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnectionClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServerDiscoveryServer;
import org.anddev.andengine.extension.multiplayer.protocol.util.MessagePool;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.IconAndTextSprite;
import org.anddev.andengine.entity.sprite.TextSprite;
import org.anddev.andengine.entity.sprite.batch.SpriteGroup;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.SocketConnectionServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.ClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.anddev.andengine.extension.multiplayer.protocol.server.IDiscoveryData;
import org.anddev.andengine.extension.multiplayer.protocol.util.IPUtils;
import org.anddev.andengine.extension.multiplayer.protocol.util.WifiUtils;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.LoopModifier;

import static de.zalvania.xtreme.android.ui.util.UIContext.context;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements
		IOnMenuItemClickListener, IOnSceneTouchListener, ClientMessageFlags,
		ServerMessageFlags {

	private static String SERVER_IP = "203.0.113.3";

	protected static final int FORWARD_GAME = 0;
	protected static final int QUIT = 1;

	private static final int SERVER_PORT = 11010;
	private static final int DISCOVERY_PORT = 11011;

	private static final short FLAG_MESSAGE_SERVER_SEND_MESSAGE = 1;
	private static final short FLAG_MESSAGE_CLIENT_SEND_MESSAGE = 2;

	public static boolean schwereKI;

	public static boolean anfaengerKI;

	public static boolean gemeinsameStufen;

	public static boolean mitAussetzen = true;

	public static boolean mitJoker = true;

	public static boolean austeilenAktiv;
	
	public static boolean beschaeftigt;

	private String myName;
	private String myAvatar;

	public ArrayList<AnimContext> animationen = new ArrayList<AnimContext>();

	private InterstitialAd interstitialAdmob;

	private boolean isAmazonAdReady = false;
	private boolean isAdmobAdReady = false;

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int LOCAL_PORT = XTreme10UIActivity.SERVER_PORT + 2;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera cam;

	private TimerHandler spriteTimerHandler;

	private boolean activityNochDa = false;

	private boolean forColorBlind;

	private Engine mEngine;

	private Spieler werGeklickt;

	private Long roundsPlayed = 0L;

	public static Sprite spieler3ScheinBack, spieler2ScheinBack,
			spieler1ScheinBack;

	private Sprite spieler3ScheinAussetzenBack, spieler2ScheinAussetzenBack,
			spieler1ScheinAussetzenBack;

	private Sprite ichScheinAussetzenBack;
	private Sprite ichScheinAussetzenDunkelBack;
	private Sprite spieler3AussetzenDunkel, spieler2AussetzenDunkel,
			spieler1AussetzenDunkel, scheinZiehstapel,scheinAblagestapel;

	private static Sprite computerSpieler1, computerSpieler2, computerSpieler3;
	private static Sprite menschSpieler1, menschSpieler2, menschSpieler3;

	public static HashMap<String, Sprite> availableAvatarsSchein = new HashMap<String, Sprite>();

	private Sprite abwurfbutton;
	private Sprite achterfolge;
	private Sprite drilling;
	private Sprite fuenferfolge;
	private Sprite fuenfling;
	private Sprite infoMenuSprite;
	private Sprite neunerfolge;
	private Sprite siebengleichefarbe;
	private Sprite viererfolge;
	private Sprite viergleichefarbe;
	private Sprite vierling;
	private Sprite vierling2;
	private Sprite spieler1Aussetzen, spieler2Aussetzen, spieler3Aussetzen;

	private TextureRegion bronceSignTextureRegion;
	private TextureRegion goldSignTextureRegion;
	private TextureRegion silverSignTextureRegion;
	private TextureRegion withoutSignTextureRegion;
	private TextureRegion treppeTextureRegion;
	private TextureRegion mAbwurfbuttonTextureRegion;
	private TextureRegion mAchterfolgeTextureRegion;
	private TextureRegion mAussetzenDunkelRegion;
	private TextureRegion mAussetzenRegion;
	private TextureRegion mBackgroundMenuTextureRegion;
	private TextureRegion mBackgroundRundeBeendetTextureRegion;
	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mBerndScheinTextureRegion;
	private TextureRegion mBerndTextureRegion;
	private TextureRegion mButtonBackTextureRegion;
	private ZalvaniaBitmapTextureAtlas mCardDeckTexture;
	private HashMap<Karte, TextureRegion> mCardTotextureRegionMap;
	private TextureRegion mComputerSpieler;
	private TextureRegion mDrillingTextureRegion;
	private TextureRegion mExit;
	private Font mFont;
	private Font mFontZalvania20;
	private Font mFontZalvania26;
	private Font mFontZalvania40;
	private Font mFontZalvania48;
	private Font mFontMenu;
	private Font mFontTop;
	private TextureRegion mFuenferfolgeTextureRegion;
	private TextureRegion mFuenflingTextureRegion;
	private TextureRegion mHakenRegion;
	private TextureRegion mHeidiScheinTextureRegion;
	private TextureRegion mHeidiTextureRegion;
	private TextureRegion mHorstScheinTextureRegion;
	private TextureRegion mHorstTextureRegion;
	private TextureRegion mIchScheinAussetzenDunkelRegion;
	private TextureRegion mIchScheinAussetzenRegion;
	private TextureRegion mIconTextureRegion;
	private TextureRegion mInfoMenuTextureRegion;
	protected Scene mInfoScene;
	private TextureRegion mMenschSpieler;
	protected MenuScene mMenuScene;
	private TextureRegion mNeunerfolgeTextureRegion;
	protected Scene mRundeBeendetScene;
	private TextureRegion mSarahScheinTextureRegion;
	private TextureRegion mSarahTextureRegion;
	private TextureRegion mScheinkarteeinzelnTextureRegion;
	private TextureRegion mSiebengleichefarbeTextureRegion;
	private TextureRegion mSpielerbackRegion;
	private TextureRegion mSpielerbackScheinAussetzenRegion;
	private TextureRegion mSpielerbackScheinRegion;
	private TextureRegion mTopBackTextureRegion;
	private TextureRegion mViererfolgeTextureRegion;
	private TextureRegion mViergleichefarbeTextureRegion;
	private TextureRegion mVierlingTextureRegion;
	private TiledTextureRegion rbBerndTiledTextureRegion;
	private TiledTextureRegion rbHeidiTiledTextureRegion;
	private TiledTextureRegion rbHorstTiledTextureRegion;
	private TiledTextureRegion rbSarahTiledTextureRegion;

	private ChangeableText meinname;
	private ChangeableText namespieler1;
	private ChangeableText namespieler2;
	private ChangeableText namespieler3;

	private boolean rundeBeendet;
	private boolean spieler0beendetPhase;
	private boolean spieler1beendetPhase;
	private boolean spieler2beendetPhase;
	private boolean spieler3beendetPhase;
	private boolean spielerBeendetPhase;

	private ServerConnector<SocketConnection> mServerConnector;
	private SocketServer<SocketConnectionClientConnector> mSocketServer;
	protected Scene mAdvertisingScene;

	private boolean isNeueIP = false;

	private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();

	private SocketServerDiscoveryClient<DefaultDiscoveryData> mSocketServerDiscoveryClient;
	private SocketServerDiscoveryServer<DefaultDiscoveryData> mSocketServerDiscoveryServer;

	private InitialesKartenObjekt iniObj = null;

	private ArrayList<UebergabeMehrspieler> wlanPuffer = new ArrayList<UebergabeMehrspieler>();

	private String iniObjString = null;
	
	private boolean rundeEnde = false;

	private ArrayList<VerbindungsAufbau> verbindungsVersuche = new ArrayList<VerbindungsAufbau>();

	private boolean verbunden = false;

	private ArrayList<MeineServerMessage> befehlListe = new ArrayList<MeineServerMessage>();

	private ArrayList<ConnectHelper> connectHelperListe = new ArrayList<ConnectHelper>();

	private boolean spielBereit = false;

	private boolean IDDQD = false;
	private SaveGameObject sg = null;

	private boolean normaleGeschwindigkeit = false;

	private int lastId = 0;

	private float kurz = 0.150f;
	private float mittel = 0.25f;
	private float lang = 0.4f;
	private float aussetzdauer = 0.5f;

	private boolean touchEnabled = true;

	private HashMap<String, Sprite> availableAvatars = new HashMap<String, Sprite>();
	private HashMap<String, Sprite> availableAvatarsInfo = new HashMap<String, Sprite>();
	private HashMap<String, AnimatedSprite> availableRBAvatars = new HashMap<String, AnimatedSprite>();
	private HashMap<String, AnimatedSprite> availableSBAvatars = new HashMap<String, AnimatedSprite>();
	private HashMap<String, AnimatedSprite> availableSB2Avatars = new HashMap<String, AnimatedSprite>();
	private SparseArray<TickerText> ticker = new SparseArray<TickerText>();
	private HashMap<String, Sprite> placeSign = new HashMap<String, Sprite>();
	private ArrayList<String> avatars = new ArrayList<String>();
	private Karte rueckSeite = new Joker("*");
	private HashMap<String, Text> stepText = new HashMap<String, Text>();
	private HashMap<String, Text> stepDescText = new HashMap<String, Text>();
	private HashMap<String, Sprite> stepHakenSprite = new HashMap<String, Sprite>();
	private ArrayList<ChangeableText> textNameSpielerInfo = new ArrayList<ChangeableText>();
	private ArrayList<ChangeableText> textPunkteSpielerInfo = new ArrayList<ChangeableText>();
	private ArrayList<ChangeableText> textStufeSpielerInfo = new ArrayList<ChangeableText>();
	private Aussetzen aussetzKarte = null;
	private float lineSteps = 0.0f;
	private ArrayList<Line> lineStatusArray = new ArrayList<Line>();
	private boolean spielBeendet = false;
	private ArrayList<Spieler> sieger = new ArrayList<Spieler>();
	private LoopEntityModifier karte1Pulse = null;
	private LoopEntityModifier karte2Pulse = null;

	// ===========================================================
	// Constructors
	// ===========================================================

	public XTreme10UIActivity() {
		ZalvaniaLog.v("loadGame", "Constructor");
		this.initMessagePool();
	}

	// Index 0 is the local player and has no computer/human marker.
	public static void setMenschSichtbar(Spieler spieler, boolean sichtbar) {
		int index = UIContext.context.getSpiel().getSpielerListe().indexOf(spieler);
		if (index == 1) {
			computerSpieler1.setVisible(!sichtbar);
			menschSpieler1.setVisible(sichtbar);
		} else if (index == 2) {
			computerSpieler2.setVisible(!sichtbar);
			menschSpieler2.setVisible(sichtbar);
		} else if (index == 3) {
			computerSpieler3.setVisible(!sichtbar);
			menschSpieler3.setVisible(sichtbar);
		}
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {

		super.onCreate(pSavedInstanceState);

		ZalvaniaLog.v("XTREMEAPP", "loadGame onCreate");

		SharedPreferences prefs = getSharedPreferences("XT10Pref", MODE_PRIVATE);

		this.forColorBlind = prefs.getBoolean("forColorBlind", false);

	}

	@Override
	public Engine onLoadEngine() {
		
		Bundle extras = this.getIntent().getExtras();

		newGame = UIConstants.NEUESSPIEL;

		loadGame = extras.getBoolean("loadGame");

		UIConstants.NEUESSPIEL = false;

		ZalvaniaLog.v("XTREMEAPP", "loadGame onLoadEngine");

		ZalvaniaLog.v("XTREMEAPP", "loadGame newGame " + newGame);
		ZalvaniaLog.v("XTREMEAPP", "loadGame loadGame " + loadGame);

		if (!newGame) {
			this.sg = ((XTreme10Application) this.getApplication())
					.getDataBase().loadGame();
		}

		if (this.multiplayer) {
			if (!this.wifi) {
				SERVER_IP = ((XTreme10Application) this.getApplication())
						.getDataBase().getMultiplayerIP();
				if (server) {
					ZalvaniaLog.v("XTREMEAPP", "SERVER_IP: " + SERVER_IP
							+ " SERVER_PORT: " + SERVER_PORT);
					new Connection(SERVER_IP, SERVER_PORT).execute();
				} else {
					this.showCustomDialog(2);
				}
			}
		}

		{
			UIConstants.CAMERA_WIDTH = 480;

			UIConstants.CAMERA_HEIGHT = 800;
		}

		this.cam = new Camera(0, 0, UIConstants.CAMERA_WIDTH,
				UIConstants.CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), cam);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);

		this.mEngine = new Engine(engineOptions);
		return this.mEngine;
	}

	// Dialog 2 asks for the game id and then connects to the server.
	private void showCustomDialog(int id) {
		if (id == 2) {

			final EditText inputServer = new EditText(this);

			inputServer.setInputType(InputType.TYPE_CLASS_NUMBER);
			
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setTitle(getString(R.string.EnterIP))
					.setCancelable(false)
					.setView(inputServer)
					.setPositiveButton(getString(R.string.ConnectBtn),
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int whichButton) {
									try {
										spielID = Long.parseLong(inputServer
												.getText().toString());
										
									} catch (Exception e) {
										ZalvaniaLog.e("XTREMEAPP", e.getMessage());
										toast(getString(R.string.IPError));	
										errorVerbindung = true;
									}
									new Connection(SERVER_IP, SERVER_PORT).execute();	
								}
							})
					.setNegativeButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int whichButton) {
									finish();
								}
							}).create().show();
		}

	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onLoadComplete() {

		if (multiplayer && server && !wifi) {
			UIContext.context.getmMainScene().setChildScene(this.mInfoScene);
		}
	}

	private class Connection extends AsyncTask {
		private String ipAddress;
		private int port;

		public Connection(String ip, int port){
			this.ipAddress = ip;
			this.port = port;
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			XTreme10UIActivity.this.initClient(this.ipAddress, this.port);
			return null;

		}

}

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
			UIContext.context.getSpiel().getSpielerListe().get(0).setMensch(true);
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
			UIContext.context.getSpiel().getSpielerListe().get(0).setPunkte(this.sg.getPunkte0());
			UIContext.context.getSpiel().getSpielerListe().get(1).setPunkte(this.sg.getPunkte1());
			UIContext.context.getSpiel().getSpielerListe().get(2).setPunkte(this.sg.getPunkte2());
			UIContext.context.getSpiel().getSpielerListe().get(3).setPunkte(this.sg.getPunkte3());

			UIContext.context.getSpiel().getSpielerListe().get(0).setPhase(UIContext.context.getSpiel().getPhasen().get(this.sg.getStufe0()));
			UIContext.context.getSpiel().getSpielerListe().get(1).setPhase(UIContext.context.getSpiel().getPhasen().get(this.sg.getStufe1()));
			UIContext.context.getSpiel().getSpielerListe().get(2).setPhase(UIContext.context.getSpiel().getPhasen().get(this.sg.getStufe2()));
			UIContext.context.getSpiel().getSpielerListe().get(3).setPhase(UIContext.context.getSpiel().getPhasen().get(this.sg.getStufe3()));

			// Setze den Spieler der Anfaengt
			UIContext.context.setStartSpieler(this.sg.getAnderreihe());

			if (this.sg.getStufe0() == 7) {
				// sortiere den Kartenstapel auf der Hand
				ArrayList<Karte> farben = Util.sortFarbenKarten(UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten());
				ArrayList<Karte> special = Util.sortSpezialKarten(UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten());

				// lege Spieler 1 Karten neu
				UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten().clear();
				for (Karte fkarte : farben) {
					UIContext.context.getSpiel().getSpielerListe().get(0).aufnehmenKarte(fkarte);
				}
				for (Karte fkarte : special) {
					UIContext.context.getSpiel().getSpielerListe().get(0).aufnehmenKarte(fkarte);
				}
			}
			UIContext.context.getSpiel().getSpielerListe().get(0).setMensch(true);
		}
		// nimm zum Testen immer den Spieler 2
		UIContext.context.setEigenerIndex(1);

		// Waehle fuer alle anderen Spieler immer einen Spielernamen
		for (int i = 1; i < UIContext.context.getSpiel().getSpielerListe().size(); i++) {
			Spieler spieler = UIContext.context.getSpiel().getSpielerListe().get(i);
			spieler.setAvatarname(spieler.getName());
		}

		UIContext.context.getSpiel().getSpielerListe().get(0).setAvatarname(UIContext.context.getSpiel().getSpielerListe().get(0).getName());

		if (this.multiplayer && this.server) {
			UIContext.context.getSpiel().getSpielerListe().get(0).setClientID(UIConstants.CLIENTID);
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
				UIContext.context.getSpiel().getSpielerListe().get(0).setClientID(UIConstants.CLIENTID);

				iniObj = new InitialesKartenObjekt(iniObjString);

				// In allen Faellen setzte Ablagestapel und Ziehstapel
				UIContext.context.getSpiel().getAblageStapel().setKarten(iniObj.getAblageStapel());
				UIContext.context.getSpiel().getZiehStapel().setKarten(iniObj.getZiehStapel());

				// Die Karten umsortieren, so das man selbst immer auf dem Index 0 in der Spielerliste ist
				switch (ichIndex) {
					case 2:
						// Drehe alle Hand Karten um
						UIContext.context.getSpiel().getSpielerListe().get(0).setHandKarten(iniObj.getKartenSP2());
						UIContext.context.getSpiel().getSpielerListe().get(1).setHandKarten(iniObj.getKartenSP3());
						UIContext.context.getSpiel().getSpielerListe().get(2).setHandKarten(iniObj.getKartenSP4());
						UIContext.context.getSpiel().getSpielerListe().get(3).setHandKarten(iniObj.getKartenSP1());

						// Drehe alle Avatare um
						UIContext.context.getSpiel().getSpielerListe().get(0).setAvatarname(iniObj.getAvatar2());
						UIContext.context.getSpiel().getSpielerListe().get(1).setAvatarname(iniObj.getAvatar3());
						UIContext.context.getSpiel().getSpielerListe().get(2).setAvatarname(iniObj.getAvatar4());
						UIContext.context.getSpiel().getSpielerListe().get(3).setAvatarname(iniObj.getAvatar1());

						// Drehe alle Punkte
						UIContext.context.getSpiel().getSpielerListe().get(0).setPunkte(iniObj.getPunkteSP2());
						UIContext.context.getSpiel().getSpielerListe().get(1).setPunkte(iniObj.getPunkteSP3());
						UIContext.context.getSpiel().getSpielerListe().get(2).setPunkte(iniObj.getPunkteSP4());
						UIContext.context.getSpiel().getSpielerListe().get(3).setPunkte(iniObj.getPunkteSP1());

						// Drehe alle Namen
						UIContext.context.getSpiel().getSpielerListe().get(0).setName(iniObj.getNickSP2());
						UIContext.context.getSpiel().getSpielerListe().get(1).setName(iniObj.getNickSP3());
						UIContext.context.getSpiel().getSpielerListe().get(2).setName(iniObj.getNickSP4());
						UIContext.context.getSpiel().getSpielerListe().get(3).setName(iniObj.getNickSP1());

						// Drehe alle Phasen
						UIContext.context.getSpiel().getSpielerListe().get(0).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe2()));
						UIContext.context.getSpiel().getSpielerListe().get(1).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe3()));
						UIContext.context.getSpiel().getSpielerListe().get(2).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe4()));
						UIContext.context.getSpiel().getSpielerListe().get(3).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe1()));

						// Drehe die Aussetz Karten
						UIContext.context.getSpiel().getSpielerListe().get(0).setAussetzen(iniObj.isAussetzen2());
						UIContext.context.getSpiel().getSpielerListe().get(1).setAussetzen(iniObj.isAussetzen3());
						UIContext.context.getSpiel().getSpielerListe().get(2).setAussetzen(iniObj.isAussetzen4());
						UIContext.context.getSpiel().getSpielerListe().get(3).setAussetzen(iniObj.isAussetzen1());

						break;
					case 3:// Drehe alle Hand Karten um
						UIContext.context.getSpiel().getSpielerListe().get(0).setHandKarten(iniObj.getKartenSP3());
						UIContext.context.getSpiel().getSpielerListe().get(1).setHandKarten(iniObj.getKartenSP4());
						UIContext.context.getSpiel().getSpielerListe().get(2).setHandKarten(iniObj.getKartenSP1());
						UIContext.context.getSpiel().getSpielerListe().get(3).setHandKarten(iniObj.getKartenSP2());

						// Drehe alle Avatare um
						UIContext.context.getSpiel().getSpielerListe().get(0).setAvatarname(iniObj.getAvatar3());
						UIContext.context.getSpiel().getSpielerListe().get(1).setAvatarname(iniObj.getAvatar4());
						UIContext.context.getSpiel().getSpielerListe().get(2).setAvatarname(iniObj.getAvatar1());
						UIContext.context.getSpiel().getSpielerListe().get(3).setAvatarname(iniObj.getAvatar2());

						// Drehe alle Punkte
						UIContext.context.getSpiel().getSpielerListe().get(0).setPunkte(iniObj.getPunkteSP3());
						UIContext.context.getSpiel().getSpielerListe().get(1).setPunkte(iniObj.getPunkteSP4());
						UIContext.context.getSpiel().getSpielerListe().get(2).setPunkte(iniObj.getPunkteSP1());
						UIContext.context.getSpiel().getSpielerListe().get(3).setPunkte(iniObj.getPunkteSP2());

						// Drehe alle Namen
						UIContext.context.getSpiel().getSpielerListe().get(0).setName(iniObj.getNickSP3());
						UIContext.context.getSpiel().getSpielerListe().get(1).setName(iniObj.getNickSP4());
						UIContext.context.getSpiel().getSpielerListe().get(2).setName(iniObj.getNickSP1());
						UIContext.context.getSpiel().getSpielerListe().get(3).setName(iniObj.getNickSP2());

						// Drehe alle Phasen
						UIContext.context.getSpiel().getSpielerListe().get(0).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe3()));
						UIContext.context.getSpiel().getSpielerListe().get(1).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe4()));
						UIContext.context.getSpiel().getSpielerListe().get(2).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe1()));
						UIContext.context.getSpiel().getSpielerListe().get(3).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe2()));

						// Drehe die Aussetz Karten
						UIContext.context.getSpiel().getSpielerListe().get(0).setAussetzen(iniObj.isAussetzen3());
						UIContext.context.getSpiel().getSpielerListe().get(1).setAussetzen(iniObj.isAussetzen4());
						UIContext.context.getSpiel().getSpielerListe().get(2).setAussetzen(iniObj.isAussetzen1());
						UIContext.context.getSpiel().getSpielerListe().get(3).setAussetzen(iniObj.isAussetzen2());

						break;
					case 4:
						// Drehe alle Hand Karten um
						UIContext.context.getSpiel().getSpielerListe().get(0).setHandKarten(iniObj.getKartenSP4());
						UIContext.context.getSpiel().getSpielerListe().get(1).setHandKarten(iniObj.getKartenSP1());
						UIContext.context.getSpiel().getSpielerListe().get(2).setHandKarten(iniObj.getKartenSP2());
						UIContext.context.getSpiel().getSpielerListe().get(3).setHandKarten(iniObj.getKartenSP3());

						// Drehe alle Avatare um
						UIContext.context.getSpiel().getSpielerListe().get(0).setAvatarname(iniObj.getAvatar4());
						UIContext.context.getSpiel().getSpielerListe().get(1).setAvatarname(iniObj.getAvatar1());
						UIContext.context.getSpiel().getSpielerListe().get(2).setAvatarname(iniObj.getAvatar2());
						UIContext.context.getSpiel().getSpielerListe().get(3).setAvatarname(iniObj.getAvatar3());

						// Drehe alle Punkte
						UIContext.context.getSpiel().getSpielerListe().get(0).setPunkte(iniObj.getPunkteSP4());
						UIContext.context.getSpiel().getSpielerListe().get(1).setPunkte(iniObj.getPunkteSP1());
						UIContext.context.getSpiel().getSpielerListe().get(2).setPunkte(iniObj.getPunkteSP2());
						UIContext.context.getSpiel().getSpielerListe().get(3).setPunkte(iniObj.getPunkteSP3());

						// Drehe alle Namen
						UIContext.context.getSpiel().getSpielerListe().get(0).setName(iniObj.getNickSP4());
						UIContext.context.getSpiel().getSpielerListe().get(1).setName(iniObj.getNickSP1());
						UIContext.context.getSpiel().getSpielerListe().get(2).setName(iniObj.getNickSP2());
						UIContext.context.getSpiel().getSpielerListe().get(3).setName(iniObj.getNickSP3());

						// Drehe alle Phasen
						UIContext.context.getSpiel().getSpielerListe().get(0).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe4()));
						UIContext.context.getSpiel().getSpielerListe().get(1).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe1()));
						UIContext.context.getSpiel().getSpielerListe().get(2).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe2()));
						UIContext.context.getSpiel().getSpielerListe().get(3).setPhase(UIContext.context.getSpiel().getPhasen().get(iniObj.getStufe3()));

						// Drehe die Aussetz Karten
						UIContext.context.getSpiel().getSpielerListe().get(0).setAussetzen(iniObj.isAussetzen4());
						UIContext.context.getSpiel().getSpielerListe().get(1).setAussetzen(iniObj.isAussetzen1());
						UIContext.context.getSpiel().getSpielerListe().get(2).setAussetzen(iniObj.isAussetzen2());
						UIContext.context.getSpiel().getSpielerListe().get(3).setAussetzen(iniObj.isAussetzen3());

						break;
				}

				// Setze den Eigener Spieler
				UIContext.context.setEigenerIndex(iniObj.getIchIndex());
				// setze den Spieler der Anfaengt, relativ zum eigenen Index 0
				int spielerDranIndex = iniObj.getSpielerDran();

				switch (ichIndex) {
					case 2:
						switch (spielerDranIndex) {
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
						switch (spielerDranIndex) {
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
						switch (spielerDranIndex) {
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
				ArrayList<Karte> wert = Util.sortWertKarten(UIContext.context.getSpiel().getSpielerListe()
						.get(0).getHandKarten());
				ArrayList<Karte> farben = Util.sortFarbenKarten(UIContext.context.getSpiel().getSpielerListe()
						.get(0).getHandKarten());
				ArrayList<Karte> special = Util.sortSpezialKarten(UIContext.context.getSpiel().getSpielerListe()
						.get(0).getHandKarten());

				// lege Spieler 1 Karten neu
				UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten().clear();

				int phaseIndex = UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase());

				if (phaseIndex == 7) {
					for (Karte fkarte : farben) {
						UIContext.context.getSpiel().getSpielerListe().get(0).aufnehmenKarte(fkarte);
					}
				}
				else {
					for (Karte fkarte : wert) {
						UIContext.context.getSpiel().getSpielerListe().get(0).aufnehmenKarte(fkarte);
					}
				}

				for (Karte fkarte : special) {
					UIContext.context.getSpiel().getSpielerListe().get(0).aufnehmenKarte(fkarte);
				}

				if (UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten().size() < 10) {
					UIContext.context.getSpiel().getSpielerListe().get(0).setSchonRunterGelegt(true);
				}

				if (UIContext.context.getSpiel().getSpielerListe().get(1).getHandKarten().size() < 10) {
					UIContext.context.getSpiel().getSpielerListe().get(1).setSchonRunterGelegt(true);
				}

				if (UIContext.context.getSpiel().getSpielerListe().get(2).getHandKarten().size() < 10) {
					UIContext.context.getSpiel().getSpielerListe().get(2).setSchonRunterGelegt(true);
				}

				if (UIContext.context.getSpiel().getSpielerListe().get(3).getHandKarten().size() < 10) {
					UIContext.context.getSpiel().getSpielerListe().get(3).setSchonRunterGelegt(true);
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
			TextureRegion mTextureRegion = TextureRegionFactory.extractFromTexture(this.mCardDeckTexture, mKarte.getTexturePositionX() * Karte.CARD_WIDTH, mKarte.getTexturePositionY() * Karte.CARD_HEIGHT, Karte.CARD_WIDTH, Karte.CARD_HEIGHT, true);
			this.mCardTotextureRegionMap.put(mKarte, mTextureRegion);
		}

		TextureRegion mTextureRegion = TextureRegionFactory.extractFromTexture(this.mCardDeckTexture, 2 * Karte.CARD_WIDTH, 4 * Karte.CARD_HEIGHT, Karte.CARD_WIDTH, Karte.CARD_HEIGHT, true);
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

	// //
	// Speichern
	// //

	/**
	 * Speichert das aktuelle Spiel in der Datenbank.
	 */
	private void speichern() {
		SaveGameObject saveGameObject = new SaveGameObject();

		saveGameObject.setNickname(this.myName);
		saveGameObject.setAvatar(this.myAvatar);

		saveGameObject.setGemeinsameStufen(gemeinsameStufen);
		saveGameObject.setKiSchwer(schwereKI);
		saveGameObject.setKiAnfaenger(anfaengerKI);
		saveGameObject.setWithJoker(mitJoker);
		saveGameObject.setWithSkip(mitAussetzen);

		saveGameObject.setPunkte0(UIContext.context.getSpiel().getSpielerListe().get(0).getPunkte());
		saveGameObject.setPunkte1(UIContext.context.getSpiel()
				.getSpielerListe().get(1).getPunkte());
		saveGameObject.setPunkte2(UIContext.context.getSpiel()
				.getSpielerListe().get(2).getPunkte());
		saveGameObject.setPunkte3(UIContext.context.getSpiel()
				.getSpielerListe().get(3).getPunkte());

		saveGameObject.setStufe0(UIContext.context.getSpiel().getPhasen()
				.indexOf(
						UIContext.context.getSpiel().getSpielerListe().get(0)
								.getPhase()));
		saveGameObject.setStufe1(UIContext.context.getSpiel().getPhasen()
				.indexOf(
						UIContext.context.getSpiel().getSpielerListe().get(1)
								.getPhase()));
		saveGameObject.setStufe2(UIContext.context.getSpiel().getPhasen()
				.indexOf(
						UIContext.context.getSpiel().getSpielerListe().get(2)
								.getPhase()));
		saveGameObject.setStufe3(UIContext.context.getSpiel().getPhasen()
				.indexOf(
						UIContext.context.getSpiel().getSpielerListe().get(3)
								.getPhase()));

		// Check gemeinsamer Stufen //
		for (int i = 0; i < 10; i++) {
			if ((stepText.get("step" + (i + 1))).getGreen() == 255
					&& (stepText.get("step" + (i + 1))).getRed() == 0) {
				// Fertig
				switch (i) {
				case 0:
					saveGameObject.setStufeG1(true);
					break;
				case 1:
					saveGameObject.setStufeG2(true);
					break;
				case 2:
					saveGameObject.setStufeG3(true);
					break;
				case 3:
					saveGameObject.setStufeG4(true);
					break;
				case 4:
					saveGameObject.setStufeG5(true);
					break;
				case 5:
					saveGameObject.setStufeG6(true);
					break;
				case 6:
					saveGameObject.setStufeG7(true);
					break;
				case 7:
					saveGameObject.setStufeG8(true);
					break;
				case 8:
					saveGameObject.setStufeG9(true);
					break;
				case 9:
					saveGameObject.setStufeG10(true);
					break;
				default:
					break;
				}
			}
		}

		// Bestimme Startspieler neue Runde:

		int anderReihe = UIContext.context.getStartSpieler();
		anderReihe = anderReihe + 1;
		if (anderReihe > 3)
			anderReihe = 0;

		saveGameObject.setAnderreihe(anderReihe);

		((XTreme10Application) this.getApplication()).getDataBase().saveGame(
				saveGameObject);
	}

	/**
	 * Lässt die übergebenen Karten leicht pulsieren.
	 */
	private void pulseStapel(Karte karte1, Karte karte2) {
		UIContext.context.setPulse(true);

		LoopEntityModifier anim = new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.4f, 0.75f, .9f),
						new ScaleModifier(0.4f, 0.9f, .75f)), 10);

		LoopEntityModifier anim2 = anim.deepCopy();

		LoopModifier.ILoopModifierListener<IEntity> listener = new LoopModifier.ILoopModifierListener<IEntity>() {
			@Override
			public void onLoopFinished(
					LoopModifier<IEntity> pLoopEntityModifier, int arg1,
					int arg2) {
				pLoopEntityModifier.reset();
			}

			@Override
			public void onLoopStarted(
					LoopModifier<IEntity> pLoopEntityModifier, int arg1,
					int arg2) {
			}
		};
		anim.setLoopModifierListener(listener);
		anim2.setLoopModifierListener(listener);

		this.karte1Pulse = anim;
		this.karte2Pulse = anim2;

		karte1.getSprite().registerEntityModifier(karte1Pulse);

		if (karte2 != null)
			karte2.getSprite().registerEntityModifier(karte2Pulse);

	}

	private void kartenAusteilen(final int naechsterSpielerIndex) {

		austeilenAktiv = true;
		// Ab -5000 aufwärts
		int pZIndex1 = -5000;
		for (Ablagemoeglichkeit aO : UIContext.context.ablageorte) {
			for (Karte k : aO.getKarten()) {
				k.setZIndex(pZIndex1);
				pZIndex1++;
			}
		}

		// Nichts mehr klickbar für diese Zeit
		UIContext.context.setAnimation(true);

		UIContext.context.setAktiveKarte(null);
		UIHelper.zeichneAlles(false, null, IDDQD);
		// Alle Texte verstecken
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
		spieler1ScheinBack.setVisible(false);
		spieler2ScheinBack.setVisible(false);
		spieler3ScheinBack.setVisible(false);

		// Ab 1000, abwärts
		int pZIndex = 1000;

		final ArrayList<Karte> Karten = new ArrayList<Karte>();
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 4; j++) {
				if (UIContext.context.getSpiel().getSpielerListe().get(j)
						.getHandKarten().size() >= i + 1) {
					Karte k = UIContext.context.getSpiel().getSpielerListe()
							.get(j).getHandKarten().get(i);
					k.kopiereSprite();
					Karten.add(k);
					// Auf 0 setzen, falls vorher schon gedreht
					k.setRotation(0);
					if (j == 0)
						k.setRotationsZentrum(0, 0);
					k.setGroesse(0.75f);
					k
							.setPosition(UIContext.context.getSpiel()
									.getZiehStapel().getX(), UIContext.context
									.getSpiel().getZiehStapel().getY());
					k.setZIndex(pZIndex);
					pZIndex -= 1;
				}
			}
		}

		// aktuelle Karte auf Ablagestapel mit verteilen
		if (UIContext.context.getSpiel().getAblageStapel().getKarten().size() > 0) {
			Karte k = UIContext.context.getSpiel().getAblageStapel().getKarten()
					.get(0);
			k.kopiereSprite();
			Karten.add(k);
			k
					.setPosition(UIContext.context.getSpiel().getZiehStapel()
							.getX(), UIContext.context.getSpiel()
							.getZiehStapel().getY());
		}

		UIContext.context.setAnimation(true);

		// ZIndex setzen
		UIContext.context.getSpGroup().sortChildren();

		// Timer
		UIContext.context.setKartenZaehlerFuerAnim(0);

		final int speedGrenze = 20;

		final ArrayList<TimerHandler> austeilAnimationen = new ArrayList<TimerHandler>();

		// Update Handler, der immer fluffig jeweils 1 Karte weiter fliegt
		this.getEngine().registerUpdateHandler(
				// Framerate
				spriteTimerHandler = new TimerHandler(0.05f, false,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler timerHandler) {
								if (UIContext.context.getKartenZaehlerFuerAnim() < Karten
										.size()) {
									// RESET
									spriteTimerHandler.reset();

									final int indexKarte = UIContext.context
											.getKartenZaehlerFuerAnim();

									final HilfsKlasseAusteilen hlAusteilen = new HilfsKlasseAusteilen();

									// Verteile Werte
									hlAusteilen
											.setKartenXschrittFuerAnim((Karten
													.get(indexKarte).getX() - Karten
													.get(indexKarte)
													.getSpriteKopie().getX())
													/ speedGrenze);
									hlAusteilen
											.setKartenYschrittFuerAnim((Karten
													.get(indexKarte).getY() - Karten
													.get(indexKarte)
													.getSpriteKopie().getY())
													/ speedGrenze);
									hlAusteilen
											.setKartenRotationSchrittFuerAnim((Karten
													.get(indexKarte)
													.getRotation()
													- Karten
															.get(indexKarte)
															.getSpriteKopie()
															.getRotation() + 360)
													/ speedGrenze);
									hlAusteilen
											.setKartenGroesseSchrittFuerAnim(0.5f
													/ speedGrenze);

									UIContext.context
											.setKartenZaehlerFuerAnim(UIContext.context
													.getKartenZaehlerFuerAnim() + 1);

									// ZU klein für eigene Karten -> AusgangsGröße
									// beachten
									for (Karte k : UIContext.context.getSpiel()
											.getSpielerListe().get(0)
											.getHandKarten()) {
										if (k == Karten.get(indexKarte)) {
											hlAusteilen
													.setKartenGroesseSchrittFuerAnim(-0.25f
															/ speedGrenze);
											break;
										}
									}
									if (UIContext.context.getSpiel()
											.getAblageStapel().getKarten()
											.size() > 0) {
										if (Karten.get(indexKarte) == UIContext.context
												.getSpiel()
												.getAblageStapel()
												.getKarten()
												.get(0)) {
											hlAusteilen
													.setKartenGroesseSchrittFuerAnim(0
															/ speedGrenze);
											Karten.get(indexKarte).setZIndex(
													1000);
										}
									}

									// vorige Karte nach hinten...
									if (indexKarte > 0)
										Karten.get(indexKarte - 1).setZIndex(0);

									// ZIndex neu setzen
									UIContext.context.getSpGroup().sortChildren();

									// TIMER
									hlAusteilen.setAnimZaehler(0);

									// Timer-Erstellung:
									hlAusteilen
											.setTimeHandler(new TimerHandler(
													0.01f, false,
													new ITimerCallback() {

														@Override
														public void onTimePassed(
																TimerHandler pTimerHandler) {
															if (hlAusteilen
																	.getAnimZaehler() < speedGrenze) {
																Karten
																		.get(
																				indexKarte)
																		.setGroesse(
																				Karten
																						.get(
																								indexKarte)
																						.getGroesse()
																						- hlAusteilen
																								.getKartenGroesseSchrittFuerAnim());
																Karten
																		.get(
																				indexKarte)
																		.setPosition(
																				Karten
																						.get(
																								indexKarte)
																						.getX()
																						- hlAusteilen
																								.getKartenXschrittFuerAnim(),
																				Karten
																						.get(
																								indexKarte)
																						.getY()
																						- hlAusteilen
																								.getKartenYschrittFuerAnim());

																Karten
																		.get(
																				indexKarte)
																		.setRotation(
																				Karten
																						.get(
																								indexKarte)
																						.getRotation()
																						- hlAusteilen
																								.getKartenRotationSchrittFuerAnim());

																hlAusteilen
																		.setAnimZaehler(hlAusteilen
																				.getAnimZaehler() + 1);
																hlAusteilen
																		.getTimeHandler()
																		.reset();
															} else {
																austeilAnimationen
																		.remove(hlAusteilen
																				.getTimeHandler());
															}
														}
													}));
									// END TIMER Definition

									// TIMER Starten
									austeilAnimationen.add(hlAusteilen
											.getTimeHandler());
									getEngine().registerUpdateHandler(
											hlAusteilen.getTimeHandler());

								} else {
									// Ende
									// Warte, Bis alle animationen asugelaufen
									// sind;
									if (austeilAnimationen.size() == 0) {
										Sprite phase1 = null, phase2 = null;
										switch (UIContext.context.getSpiel()
												.getPhasen().indexOf(
														UIContext.context
																.getSpiel()
																.getSpielerListe()
																.get(0)
																.getPhase()) + 1) {
										case 1:
											phase1 = drilling;
											phase2 = viererfolge;
											break;
										case 2:
											phase1 = drilling;
											phase2 = vierling;
											break;
										case 3:
											phase1 = vierling;
											phase2 = viererfolge;
											break;
										case 4:
											phase1 = viergleichefarbe;
											phase2 = fuenferfolge;
											break;
										case 5:
											phase1 = achterfolge;
											break;
										case 6:
											phase1 = vierling;
											phase2 = vierling2;
											break;
										case 7:
											phase1 = neunerfolge;
											break;
										case 8:
											phase1 = siebengleichefarbe;
											break;
										case 9:
											phase1 = drilling;
											phase2 = fuenferfolge;
											break;
										case 10:
											phase1 = fuenfling;
											phase2 = drilling;
											break;
										}

										if (UIContext.context.getSpiel()
												.getSpielerListe().get(0)
												.getHandKarten().size() >= 10) {
											phase1.setVisible(true);
											if (phase2 != null)
												phase2.setVisible(true);
										}

										// Diverse Updates
										UIHelper.zeichneAlles(false, null,
												IDDQD);
										UIHelper.setZIndexAlle();
										UIContext.context.setAktiveKarte(null);

										doRundeBeendetNachAusteilen(naechsterSpielerIndex);
									} else {

										// Erfolglos -> nochmal
										spriteTimerHandler.reset();
									}
								}

							}

						}));

	}

	/**
	 * Erzeugt das Sprite zu einer Karte und weist es der Karte zu.
	 */
	private void addCard(SpriteGroup sGroup, Karte karte, float paX, float paY,
			boolean ausstehend) {
		Sprite sprite = new Sprite(paX, paY, mCardTotextureRegionMap
				.get(karte));
		sprite.setCullingEnabled(true);
		karte.setSprite(sprite);
	}

	/**
	 * Liefert die angeklickte Karte oder null.
	 */
	private Karte getTouchedKarte(TouchEvent pSceneTouchEvent) {
		// Alle Ablageorte vom Typ Ablageort durchsuchen
		for (Ablagemoeglichkeit ablO : UIContext.context.getAblageorte())
			if (ablO.getClass() == Ablageort.class) {
				Karte touchedKarte = ((Ablageort) ablO)
						.getKarteBeruehrt(pSceneTouchEvent);
				if (touchedKarte != null)
					return touchedKarte;
			}

		// Ablage- und Ziehstapel nur, solange noch nicht gezogen wurde.
		if (!UIContext.context.getAktSpieler().isSchonGezogen()) {
			Karte touchedKarte = UIContext.context.getSpiel()
					.getAblageStapel().getKarteBeruehrt(pSceneTouchEvent);
			if (touchedKarte != null)
				return touchedKarte;
			touchedKarte = UIContext.context.getSpiel().getZiehStapel()
					.getKarteBeruehrt(pSceneTouchEvent);
			if (touchedKarte != null)
				return touchedKarte;
		}

		return null;
	}

	/**
	 * Übergebene Koordinaten werden in Bereich eines Ablageortes zurück
	 * geliefert
	 * 
	 * @param x
	 *            X-Koordinate
	 * @param y
	 *            Y-Koordinate
	 * @return Ablageort, wenn in diesem Bereich - oder NULL
	 */
	private Ablagemoeglichkeit getAktBereich(float x, float y) {
		for (Ablagemoeglichkeit ablageort : UIContext.context.getAblageorte()) {
			if (ablageort.isInAblageort(x, y)) {
				return ablageort;
			}
		}
		return null;
	}

	/**
	 * Liefert einen Ablageort wenn die aktuelle Koordinaten drauf liegen oder
	 * null
	 */
	private Ablagemoeglichkeit legeAufStapel(TouchEvent pSceneTouchEvent) {
		for (Ablagemoeglichkeit aO : UIContext.context.getAblageorte()) {
			if (aO.isInAblageort(pSceneTouchEvent))
				return aO;
		}
		return null;
	}

	/**
	 * Liefert den Ablageort unter den aktuellen Koordinaten, wenn er die Karte
	 * bereits enthält, oder null
	 */
	private Ablagemoeglichkeit legeAufStapel2(TouchEvent pSceneTouchEvent,
			Karte karte) {
		for (Ablagemoeglichkeit aO : UIContext.context.getAblageorte()) {
			if (aO.isInAblageort(pSceneTouchEvent))
				if (aO.getKarten().contains(karte)
						|| aO.getNeueKarten().contains(karte))
					return aO;
		}
		return null;
	}

	/**
	 * Setzt die bewegte Karte an der passenden Position in die neuen Karten des
	 * Ablageortes ein.
	 * 
	 * @param ablageOrt
	 *            Ablageort unter der Karte oder null
	 * @param karte
	 *            Aktuelle Karte
	 */
	private void setKartenWaehrendBewegung(TouchEvent pSceneTouchEvent,
			Ablagemoeglichkeit ablageOrt, Karte karte) {
		if (ablageOrt == null)
			return;

		// Index-Variablen für die Ablageposition
		int pindexNeu = 0;

		if (ablageOrt.getClass() == Ablageort.class) {
			for (int i = ablageOrt.getOhneAktiveKarten(karte).size() - 1; i >= 0; i--)
				if (pSceneTouchEvent.getX() > ablageOrt.getOhneAktiveKarten(
						karte).get(i).getX()
						+ 42.0f) {
					pindexNeu = i + 1;
					break;
				}
		} else if (ablageOrt.getClass() == Abwurfort.class) {
			int pindexAlt = ablageOrt.getKarten().indexOf(karte);
			switch (karte.getPruefung().get(ablageOrt)) {
			// In der rechten Hälfte: ans Ende anfügen
			case 0:
				if (ablageOrt.getNeueKarten().size() > 0&&
						pSceneTouchEvent.getX() > ablageOrt.xLinks
								+ (ablageOrt.xRechts - ablageOrt.xLinks) / 2f
						)
						pindexNeu = ablageOrt.getOhneAktiveKarten(karte).size()
							- 1 + 1;
				break;

			case 2:
				// do nothing
				break;

			case 1:

			
					// Wird am Ende eingefügt
					pindexNeu = ablageOrt.getOhneAktiveKarten(karte).size()
							- 1 + 1;

				break;
			}
			
			if (pindexAlt != pindexNeu || pindexAlt==-1)
				UIContext.context.setzIndexNeuSetzenFaecher(true);

		}
		// Karte aus allen Ablageorten als aktive entfernen
		for (Ablagemoeglichkeit andereAO : UIContext.context.getAblageorte()) {
			andereAO.entferneAktive(karte);
		}

		ablageOrt.getNeueKarten().add(pindexNeu, karte);
	}

	/**
	 * Sucht in allen Ablageorten nach der angeklickten Karte
	 */
	private Ablagemoeglichkeit getAblageortWoAktiveKarteLiegt(Karte karte) {
		for (Ablagemoeglichkeit ablageort : UIContext.context.getAblageorte())
			if (ablageort.hatAktiveKarte(karte))
				return ablageort;

		return null;
	}

	private Ablagemoeglichkeit getAblageortWoAktiveKarteLiegtFuerAussetzen(
			Karte karte) {
		for (Ablagemoeglichkeit ablageort : UIContext.context.getAblageorte())
			if (ablageort.getKarten().contains(karte))
				return ablageort;

		return null;
	}

	/**
	 * Erkennt, ob irgendwo der Abwurfbutton betätigt wurde.
	 * 
	 * @return true, wenn Anforderung eines Abwurfs.
	 */
	private boolean knopfGedrueckt(TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.getX() >= UIHelper.getLineXL1()
				&& pSceneTouchEvent.getX() <= UIHelper.getLineXL1()
						+ abwurfbutton.getWidthScaled())
			if (pSceneTouchEvent.getY() >= UIHelper.getLineY1() - 70
					&& pSceneTouchEvent.getY() <= UIHelper.getLineY1() - 20)
				return true;
		return false;
	}

	private void eigeneKartenAblegen(TouchEvent pSceneTouchEvent) {
		Ablagemoeglichkeit ablageort1 = UIContext.context.getAblageOrteDesSpielers().get(1);
		Ablagemoeglichkeit ablageort2 = null;
		if (UIContext.context.getAblageOrteDesSpielers().size()>2) {
			ablageort2 = UIContext.context.getAblageOrteDesSpielers().get(2);
		}

		// Ablage an den Server bzw. als Client senden
		if (this.darfMachen()){
			UebergabeMehrspieler uebergabe1 = new UebergabeMehrspieler();
			uebergabe1.setBefehl("ABLEGEN");
			uebergabe1.setAktSpieler(UIContext.context.getSpiel().getSpielerListe().get(0));
			uebergabe1.setKarten1(ablageort1.getKarten());
			if(ablageort2!=null){
				uebergabe1.setKarten2(ablageort2.getKarten());	
			} else {
				uebergabe1.setKarten2(null);
			}
			if(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase().getLegevarianten().get(0).equals(ablageort1.legevariante)){
				uebergabe1.setLegeRichtigRum(true);
			} else {
				uebergabe1.setLegeRichtigRum(false);
			}
			uebergabe1.setSpielID(UIContext.context.getSpielID());
			uebergabe1.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			serverSenden(uebergabe1);
		} else {
			UebergabeMehrspieler uebergabe1 = new UebergabeMehrspieler();
			uebergabe1.setBefehl("ABLEGEN");
			uebergabe1.setAktSpieler(UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(iniObj.getIchIndex()));
			uebergabe1.setKarten1(ablageort1.getKarten());
			if(ablageort2!=null){
				uebergabe1.setKarten2(ablageort2.getKarten());	
			} else {
				uebergabe1.setKarten2(null);
			}
			if(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase().getLegevarianten().get(0).equals(ablageort1.legevariante)){
				uebergabe1.setLegeRichtigRum(true);
			} else {
				uebergabe1.setLegeRichtigRum(false);
			}
			uebergabe1.setSpielID(UIContext.context.getSpielID());
			uebergabe1.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			clientSenden(uebergabe1);				
		}		
	
		float ablageX = (UIHelper.getLineXR2()-UIHelper.getLineXL1())/2.0f + UIHelper.getLineXL1() - 50;

		abwurfbutton.setVisible(false);
		Ablageort ablageort = (Ablageort) ablageort1;
		ablageort.versteckeLinien();
		if (ablageort2!=null) {
			((Ablageort)ablageort2).versteckeLinien();
		}

		UIContext.context.setAnimation(true);

		Abwurfort abwurfort1 = null;
		Abwurfort abwurfort2 = null;
		ArrayList<Abwurfort> abwurforte = UIContext.context.getSpielerAbwurf().get(UIContext.context.getAktSpieler());

		/** 
		 * Abwurforte des aktuellen Spielers:
		 * - mehr als 1 Feld: erstes Feld erhaelt die rechte, zweites Feld die linke Ablage
		 * - 1 Feld: erhaelt die linke Ablage
		 */
		if (abwurforte.size()>1) {
			abwurfort2 = abwurforte.get(0);
			abwurfort2.setKarten(ablageort2.getKarten());
			abwurfort2.legevariante = ablageort2.legevariante;
			abwurfort1 = abwurforte.get(1);
			abwurfort1.setKarten(ablageort1.getKarten());
			abwurfort1.legevariante = ablageort1.legevariante;
		
		} else {
			abwurfort1 = abwurforte.get(0);
			abwurfort1.setKarten(ablageort1.getKarten());
			abwurfort1.legevariante = ablageort1.legevariante;
		}	

		float zielX = ablageX + 50 - 31.875f;

		//Karten der linken Ablage zum Abwurfort fahren
		HandkartenModifier vorModifier = new HandkartenModifier(kurz, 				//Animationsdauer
											UIHelper.getLineXL1(),	//Start-X
											zielX,	//Ziel-X
											UIHelper.getLineY1(),		//Handkarte-Y-Position
											(abwurfort1.yOben-22.400002f+16),//Finales Ziel
											(UIHelper.getLineXL2()-UIHelper.getLineXL1()),//Handkartenbreite
											63.75f
											);
		vorModifier.ablage = ablageort;
		vorModifier.aktiveKarte = null;

		//Karten der rechten Ablage zum Abwurfort fahren
		HandkartenModifier zurModifier;
		if (ablageort2!=null && abwurfort2!=null) {
			zurModifier = new HandkartenModifier(kurz, 				//Animationsdauer
												UIHelper.getLineXR1(),	//Start-X
												zielX,	//Ziel-X
												UIHelper.getLineY1(),		//Handkarte-Y-Position
												(abwurfort2.yOben-22.400002f+16),//Finales Ziel
												(UIHelper.getLineXL2()-UIHelper.getLineXL1()),//Handkartenbreite
												63.75f
												);
			zurModifier.ablage = (Ablageort)ablageort2;
			zurModifier.aktiveKarte = null;			
		} else {
			zurModifier = null;
		}

		//Karten am Abwurfort auffaechern
		FaecherModifier faecher = null;
		FaecherModifier vorFaecher = new FaecherModifier(lang, 0.75f, 0.65f, 0.0f, 10f, 0.0f, 0.0f, 0.0f, 0.0f, (abwurfort1.yOben-22.400002f), (abwurfort1.yOben-22.400002f), 0.0f, 0.0f);
		vorFaecher.abwurf = abwurfort1;
		vorFaecher.aktiveKarte = null;
		if (ablageort2!=null && abwurfort2!=null) {
			faecher = new FaecherModifier(lang, 0.75f, 0.65f, 0.0f, 10f, 0.0f, 0.0f, 0.0f, 0.0f, (abwurfort2.yOben-22.400002f), (abwurfort2.yOben-22.400002f), 0.0f, 0.0f);
			faecher.abwurf = abwurfort2;
			faecher.aktiveKarte = null;
		}

		SequenceEntityModifier seqModifier = null;
		if (ablageort2!=null && abwurfort2!=null) {
			seqModifier = new SequenceEntityModifier(
				new ParallelEntityModifier(
					vorModifier,
					zurModifier
				)
				,new ParallelEntityModifier(
					vorFaecher,
					faecher	
				)
			);
		} else{
			seqModifier = new SequenceEntityModifier(
				vorModifier
				,vorFaecher	
			);
		}
		
		//ModifierListener fuer den Abschluss der Modifier.
		final Ablagemoeglichkeit links = ablageort1;
		final Ablagemoeglichkeit rechts = ablageort2;
		final Abwurfort neu1 = abwurfort1;
		final Abwurfort neu2 = abwurfort2;
		
		seqModifier.addModifierListener(new IModifier.IModifierListener<IEntity>(){
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {		}
			
			@Override
			public void onModifierFinished(final IModifier<IEntity> pEntityModifier,
					final IEntity pItem) {
				for (Karte myKarte : links.getKarten()) {
					UIContext.context.getAktSpieler().abwerfenKarte(UIContext.context.getAktSpieler().getHandKarten().indexOf(myKarte));
				}
				if (rechts != null) {
					for (Karte myKarte : rechts.getKarten()) {
						UIContext.context.getAktSpieler().abwerfenKarte(UIContext.context.getAktSpieler().getHandKarten().indexOf(myKarte));
					}							
				}
				UIContext.context.getAblageorte().remove(links);

				//	AblageOrte-liste aufraeumen
				if (rechts != null) {
					UIContext.context.getAblageorte().remove(rechts);
				}
				//In jedem Fall das erste Feld setzen
				UIHelper.setZIndexStapel(neu1);
				//Zwei Ablagen, zweiter Abwurfort noetig.
				if (rechts != null) {
					UIHelper.setZIndexStapel(neu2);
				}
				UIContext.context.getSpGroup().sortChildren();
				UIContext.context.setAnimation(false);
				
				int phase = UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase());
				stepText.get("step"+(phase+1)).setColor(0f,255f,0f);
				stepDescText.get("step"+(phase+1)).setColor(0f,255f,0f);
				stepHakenSprite.get("step"+(phase+1)).setVisible(true);
				Spieler spieler = UIContext.context.getSpiel().getSpielerListe().get(0);
				switch (phase){
				case 0: spieler.setStufe1G(true);
				break;
				case 1: spieler.setStufe2G(true);
				break;
				case 2: spieler.setStufe3G(true);
				break;
				case 3: spieler.setStufe4G(true);
				break;
				case 4: spieler.setStufe5G(true);
				break;
				case 5: spieler.setStufe6G(true);
				break;
				case 6: spieler.setStufe7G(true);
				break;
				case 7: spieler.setStufe8G(true);
				break;
				case 8: spieler.setStufe9G(true);
				break;
				case 9: spieler.setStufe10G(true);
				break;
				}
			}
		});
		UIContext.context.getmMainScene().registerEntityModifier(seqModifier);
	}

	/** 
	 * Karte wird abgeworfen
	 */
	private void abwurfKarteKI(final Spieler aktSpieler, final Karte aktKarte) {
		if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE))	{
			((XTreme10Application)this.getApplication()).getAdView(
					this.getApplication(), this, ApplicationHelper.ActivityState.NONE);
		}
		//Abwurf an den Server senden
		if (this.darfMachen()) {
			UebergabeMehrspieler uebergabe1 = new UebergabeMehrspieler();
			uebergabe1.setBefehl("ABWERFEN");
			uebergabe1.setAktSpieler(aktSpieler);
			uebergabe1.setAktKarte(aktKarte);
			uebergabe1.setSpielID(UIContext.context.getSpielID());
			uebergabe1.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			serverSenden(uebergabe1);
			if (this.darfMachen() && aktSpieler.getHandKarten().size() > 1) {
				uebergabe1 = new UebergabeMehrspieler();
				uebergabe1.setBefehl("WECHSEL");
				uebergabe1.setAktSpieler(getNaechsterSpieler(aktSpieler));
				uebergabe1.setSpielID(UIContext.context.getSpielID());
				uebergabe1.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
				serverSenden(uebergabe1);
			}
		}
		aktKarte.setSichtbar(true);
		aktKarte.setZIndex(1000);
		UIContext.context.getSpGroup().sortChildren();

		UIContext.context.setAnimation(true);
		//Karte wandert auf den Ablagestapel
		SequenceEntityModifier modifier = new SequenceEntityModifier( //Animationsabfolge
				new DelayModifier(0.1f),
				new ParallelEntityModifier( //Animation: Position ändern
						new MoveModifier(lang, 	//Animationsdauer
								aktKarte.getX(), 				//startX	
								UIHelper.getAblagestapelX(), 			//endeX
								aktKarte.getY(), 				//startY
								UIHelper.getAblagestapelY()),	//endeY
						//Die Karte waechst auf volle Groesse
						new ScaleModifier(lang, 0.25f, 1.0f),//Animationsdauer, Startgroesse, Endgroesse
						new RotationModifier(lang, 	//AnimationsDauer
								aktKarte.getRotation(),	//Startrotation
								0)						//Endrotation
				),
				new DelayModifier(mittel),//0.25f
				new ScaleModifier(kurz,//Animationsdauer
						1.0f,	//Startgroesse
						0.75f) //Endgroesse
		);
		//ModifierListener fuer den Abschluss der Modifier.
		modifier.addModifierListener(new IModifier.IModifierListener<IEntity>(){
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {		}
			@Override
			public void onModifierFinished(final IModifier<IEntity> pEntityModifier,
					final IEntity pItem) {
				aktSpieler.getWeggeworfeneKarten().add(aktKarte);
				UIContext.context.getSpiel().getAblageStapel().legeKarte(aktSpieler.abwerfenKarte(aktSpieler.getHandKarten().indexOf(aktKarte)));
				UIHelper.setZIndexAbZiehStapel(UIContext.context.getSpiel().getAblageStapel());									
				UIContext.context.getSpGroup().sortChildren();
				UIHelper.setSpielerPositionen(UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler), null, IDDQD);
				int spielerIndex = UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler);
				UIContext.context.setSchonGezogen(false);
				if (darfMachen()){
					if (aktSpieler.getHandKarten().size()==0){
						UIContext.context.setAnimation(false);
						UIContext.context.getSpiel().getSpielerListe().get(0).setSchonGezogen(false);
						if (
								(!multiplayer) ||
								(multiplayer && server)
							)
							//Wenn ich nicht Multiplayer spiele, oder aber der Server bin, dann check ich, wie es weitergeht mit der Phase 
							doRundeBeendet();
					} 
					else if (spielerIndex<UIContext.context.getSpiel().getSpielerListe().size()-1){	
						//KIs arbeiten lassen.
						machWasKI(UIContext.context.getSpiel().getSpielerListe().get(spielerIndex+1));	
					} 
					else {
						if (!UIContext.context.getSpiel().getSpielerListe().get(0).isAussetzen()) {
							sendInitialData();
							spieler1ScheinBack.setVisible(false);
							spieler2ScheinBack.setVisible(false);
							spieler3ScheinBack.setVisible(false);
							scheinAblagestapel.setVisible(true);
							scheinZiehstapel.setVisible(true);
							XTreme10UIActivity.availableAvatarsSchein.get(myAvatar).setVisible(true);
							UIContext.context.setAnimation(false);
							UIContext.context.getSpiel().getSpielerListe().get(0).setSchonGezogen(false);					
							pulseStapel(UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(), UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte());
							doVibrate(100);					
						} else {
							aussetzenMensch();
						}
							
					}		
				}
				checkPuffer();
			}
		});
		aktKarte.getSprite().registerEntityModifier(modifier);
	}

	private void doRundeBeendet() {
		roundsPlayed = roundsPlayed + 1L;
		UIContext.context.setAnimation(true);
		UIContext.context.setAktiveKarte(null);
		if (multiplayer) {
			beschaeftigt = true;
			rundeEnde = true;
		}
		doVibrate(1000);
		ZalvaniaLog.v("XTREMEAPP", "Handkarten Runde beendet!");
		spielBeendet = false;
		rundeBeendet = false;
		spielerBeendetPhase = false;
		spieler0beendetPhase = false;
		spieler1beendetPhase = false;
		spieler2beendetPhase = false;
		spieler3beendetPhase = false;
		UIContext.context.setSP1Fertig(false);
		UIContext.context.setSP2Fertig(false);
		UIContext.context.setSP3Fertig(false);
		UIContext.context.setSP4Fertig(false);

		// Restpunkte der Handkarten zählen und Stufen der Spieler weitersetzen
		for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
			spieler.setAussetzen(false);
			Phase altePhase = spieler.getPhase();
			int spielerIndex = UIContext.context.getSpiel().getSpielerListe()
					.indexOf(spieler);
			for (Karte karte : spieler.getHandKarten()) {
				spieler.setPunkte(spieler.getPunkte() + karte.getWertigkeit());
			}
			textPunkteSpielerInfo.get(spielerIndex).setText(
					getString(R.string.punkteTxt) + " "
							+ UIContext.context.getSpiel().getSpielerListe()
									.get(spielerIndex).getPunkte());
			if (spieler.getHandKarten().size() < 10 || gemeinsameStufen) {
				Line statusLine = lineStatusArray.get(spielerIndex);
				statusLine.setPosition(statusLine.getX1(), statusLine.getY1(),
						statusLine.getX2() + lineSteps, statusLine.getY2());
				if (UIContext.context.getSpiel().getPhasen().indexOf(spieler.getPhase()) == UIContext.context
						.getSpiel().getPhasen().size() - 1) {
					if (UIContext.context.getSpiel().getSpielerListe().get(0).equals(spieler)
							&& (spieler.getHandKarten().size() < 10 || gemeinsameStufen)) {
						spielerBeendetPhase = true;
					}
					spielBeendet = true;
				} else {
					rundeBeendet = true;
					int neuePhase = UIContext.context.getSpiel().getPhasen()
							.indexOf(spieler.getPhase()) + 1;
					spieler.setPhase(UIContext.context.getSpiel().getPhasen()
							.get(neuePhase));
					int neueStufe = neuePhase + 1;
					textStufeSpielerInfo.get(spielerIndex).setText(
							getString(R.string.StufeTxt) + " " + neueStufe);
					if (UIContext.context.getSpiel().getSpielerListe().get(0).equals(spieler)) {
						stepText.get("step" + neueStufe).setColor(0, 191, 255);
						stepDescText.get("step" + neueStufe).setColor(0, 191, 255);
						if (spieler.getHandKarten().size() >= 10 && gemeinsameStufen) {
							stepText.get("step" + neuePhase).setColor(255, 255, 255);
							stepDescText.get("step" + neuePhase).setColor(255, 255, 255);
						}
					}
				}
				if (spieler.getHandKarten().size() < 10) {
					switch (spielerIndex) {
					case 0:
						spieler0beendetPhase = true;
						break;
					case 1:
						spieler1beendetPhase = true;
						break;
					case 2:
						spieler2beendetPhase = true;
						break;
					case 3:
						spieler3beendetPhase = true;
						break;
					}
				}
			}
			if (UIContext.context.getSpiel().getPhasen().indexOf(altePhase) == UIContext.context
					.getSpiel().getPhasen().size() - 1) {
				switch (spielerIndex) {
				case 0:
					if (spieler0beendetPhase || gemeinsameStufen) {
						UIContext.context.setSP1Fertig(true);
					}
					break;
				case 1:
					if (spieler1beendetPhase || gemeinsameStufen) {
						UIContext.context.setSP2Fertig(true);
					}
					break;
				case 2:
					if (spieler2beendetPhase || gemeinsameStufen) {
						UIContext.context.setSP3Fertig(true);
					}
					break;
				case 3:
					if (spieler3beendetPhase || gemeinsameStufen) {
						UIContext.context.setSP4Fertig(true);
					}
					break;
				}
			}
			ZalvaniaLog.v("XTREMEAPP", "Handkarten " + spieler.toString());
		}
		ZalvaniaLog.v("XTREMEAPP", "Handkarten SP1: " + UIContext.context.isSP1Fertig());
		ZalvaniaLog.v("XTREMEAPP", "Handkarten SP2: " + UIContext.context.isSP2Fertig());
		ZalvaniaLog.v("XTREMEAPP", "Handkarten SP3: " + UIContext.context.isSP3Fertig());
		ZalvaniaLog.v("XTREMEAPP", "Handkarten SP4: " + UIContext.context.isSP4Fertig());

		if (rundeBeendet || spielBeendet) {
			this.sieger.clear();
			for (int i = 0; i < UIContext.context.getSpiel().getPhasen()
					.size(); i++) {
				ArrayList<Spieler> spielerDerPhase = new ArrayList<Spieler>();
				ArrayList<Spieler> siegSpieler = new ArrayList<Spieler>();
				for (int ii = (UIContext.context.getSpiel().getSpielerListe()
						.size() - 1); ii >= 0; ii--) {
					Spieler spieler = UIContext.context.getSpiel()
							.getSpielerListe().get(ii);
					if (UIContext.context.getSpiel().getPhasen()
							.indexOf(spieler.getPhase()) == i) {
						if (i >= (UIContext.context.getSpiel().getPhasen()
								.size() - 1) && !gemeinsameStufen) {
							ZalvaniaLog.v("XTREMEAPP",
							 "Handkarten "+spieler.getAvatarname()+" in Stufe 10");
							int spielerIndex = UIContext.context.getSpiel()
									.getSpielerListe().indexOf(spieler);
							switch (spielerIndex) {
							case 0:
								if (!UIContext.context.isSP1Fertig()) {
									spielerDerPhase.add(spieler);
								} else {
									siegSpieler.add(spieler);
								}
								break;
							case 1:
								if (!UIContext.context.isSP2Fertig()) {
									spielerDerPhase.add(spieler);
								} else {
									siegSpieler.add(spieler);
								}
								break;
							case 2:
								if (!UIContext.context.isSP3Fertig()) {
									spielerDerPhase.add(spieler);
								} else {
									siegSpieler.add(spieler);
								}
								break;
							case 3:
								if (!UIContext.context.isSP4Fertig()) {
									spielerDerPhase.add(spieler);
								} else {
									siegSpieler.add(spieler);
								}
								break;
							}
						} else {
							ZalvaniaLog.v("XTREMEAPP",
							 "Handkarten "+spieler.getAvatarname()+" nicht in Stufe 10");
							spielerDerPhase.add(spieler);
						}
					}
				}

				ZalvaniaLog.v("XTREMEAPP", "Handkarten spielerDerPhase L\u00e4nge: "
						+ spielerDerPhase.size() + " siegSpielerL\u00e4nge: "
						+ siegSpieler.size());
				while (spielerDerPhase.size() > 0) {
					int ad = -1;
					for (int r = 0; r < spielerDerPhase.size(); r++) {
						if (spielerDerPhase.get(r).getPunkte() > ad) {
							ad = spielerDerPhase.get(r).getPunkte();
						}
					}
					ArrayList<Spieler> clean = new ArrayList<Spieler>();
					for (Spieler spieler : spielerDerPhase) {
						if (spieler.getPunkte() == ad) {
							this.sieger.add(spieler);
							clean.add(spieler);
						}
					}
					for (Spieler spieler : clean) {
						spielerDerPhase.remove(spieler);
					}
				}

				while (siegSpieler.size() > 0) {
					int ad2 = -1;
					for (int r2 = 0; r2 < siegSpieler.size(); r2++) {
						if (siegSpieler.get(r2).getPunkte() > ad2) {
							ad2 = siegSpieler.get(r2).getPunkte();
						}
					}
					ArrayList<Spieler> clean2 = new ArrayList<Spieler>();
					for (Spieler spieler : siegSpieler) {
						if (spieler.getPunkte() == ad2) {
							this.sieger.add(spieler);
							clean2.add(spieler);
						}
					}
					for (Spieler spieler : clean2) {
						siegSpieler.remove(spieler);
					}
				}
			}
		}

		if (!spielBeendet) {
			if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
				((XTreme10Application) getApplication()).getAdView(this.getApplication(), this,
						ApplicationHelper.ActivityState.NONE);
			}
			
			// Stapel neu mischen und neue Karten für die Spieler Austeilen
			for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
				spieler.resetSpieler();
			}
			if (!multiplayer || (multiplayer && server)) {
				Util.initKartenstapel(UIContext.context.getSpiel());
				Util.kartenAusteilen(UIContext.context.getSpiel());
			}
			if (multiplayer && !server) {
				UIContext.context.getSpiel().getAblageStapel()
						.setKarten((iniObj.getAblageStapel()));
				UIContext.context.getSpiel().getZiehStapel()
						.setKarten(iniObj.getZiehStapel());
				switch (iniObj.getIchIndex()) {
				case 2:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setHandKarten(iniObj.getKartenSP2());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setHandKarten(iniObj.getKartenSP3());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setHandKarten(iniObj.getKartenSP4());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setHandKarten(iniObj.getKartenSP1());
					break;
				case 3:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setHandKarten(iniObj.getKartenSP3());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setHandKarten(iniObj.getKartenSP4());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setHandKarten(iniObj.getKartenSP1());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setHandKarten(iniObj.getKartenSP2());
					break;
				case 4:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setHandKarten(iniObj.getKartenSP4());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setHandKarten(iniObj.getKartenSP1());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setHandKarten(iniObj.getKartenSP2());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setHandKarten(iniObj.getKartenSP3());
					break;
				}
				ArrayList<Karte> sortK = Util.sortWertKarten(UIContext.context.getSpiel().getSpielerListe()
						.get(0).getHandKarten());
				ArrayList<Karte> sortFK = Util.sortFarbenKarten(UIContext.context.getSpiel().getSpielerListe()
						.get(0).getHandKarten());
				ArrayList<Karte> sortSondK = Util.sortSpezialKarten(UIContext.context.getSpiel().getSpielerListe()
						.get(0).getHandKarten());
				UIContext.context.getSpiel().getSpielerListe().get(0)
						.getHandKarten().clear();
				if (UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) == 7) {
					for (Karte kart : sortFK) {
						UIContext.context.getSpiel().getSpielerListe().get(0)
								.aufnehmenKarte(kart);
					}
				} else {
					for (Karte kart : sortK) {
						UIContext.context.getSpiel().getSpielerListe().get(0)

								.aufnehmenKarte(kart);
					}
				}
				for (Karte kart : sortSondK) {
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.aufnehmenKarte(kart);
				}
			}

			for (Karte karte : Util.getAlleKarten()) {
				karte.sichtbar = false;
				karte.inScene = false;
				karte.setVisible(true);
				UIContext.context.getSpGroup().detachChild(karte.getSprite());
				if (karte.getVerdecktSprite() != null) {
					UIContext.context.getSpGroup()

							.detachChild(karte.getVerdecktSprite());
					karte.getVerdecktSprite().setVisible(true);
					karte.setVerdecktSprite(null);
				}
			}
			UIContext.context.getRueckSeitenPuffer().clear();
			for (Sprite sprite : UIContext.context.getRueckSeitenPufferKopie()) {
				sprite.setVisible(true);
				sprite.setPosition(-100, -100);
				UIContext.context.getRueckSeitenPuffer().add(sprite);
				UIContext.context.getSpGroup()
						.detachChild(sprite);
			}
			UIContext.context.getSpGroup().detachChildren();
			for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
				for (Karte karte : spieler.getHandKarten()) {
					if (spieler.equals(UIContext.context.getSpiel().getSpielerListe().get(
							0))) {
						karte.setSichtbarInit(true);
					} else {
						karte.setSichtbarInit(false);
					}
					karte.setVisible(true);
				}
			}
			UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()
					.setSichtbarInit(true);
			UIContext.context.getSpiel().getZiehStapel()
					.getKarten().get(
							UIContext.context.getSpiel().getZiehStapel()
									.getKarten().size() - 1)
					.setSichtbarInit(false);
			UIContext.context.getSpiel().getZiehStapel()
					.getKarten().get(
							UIContext.context.getSpiel().getZiehStapel()
									.getKarten().size() - 2)
					.setSichtbarInit(false);
		}

		if (rundeBeendet) {
			if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
				if (!isFullScreenAdAvailable()) {
					ZalvaniaLog.v("XTREMEAPP_ADVERTISING","rundeBeendet fetchFullScreenAd");
					fetchFullScreenAd();
				}
			}
			if (!multiplayer)speichern();
			this.mRundeBeendetScene = createRundeBeendetScene();
			for (Spieler spieler : this.sieger) {
				switch (sieger.indexOf(spieler)) {
				case 0:
					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableRBAvatars
								.get(spieler.getName())
								.setPosition(
										placeSign
												.get("without")
												.getX()
												+ placeSign.get("without")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("without")
												.getY()
												+ (placeSign.get("without")
														.getBaseHeight() / 2)
												- (availableRBAvatars
														.get(spieler.getName())
														.getBaseHeight() / 2));
					} else {
						availableRBAvatars
								.get(myAvatar)
								.setPosition(
										placeSign
												.get("without")
												.getX()
												+ placeSign.get("without")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("without")
												.getY()
												+ (placeSign.get("without")
														.getBaseHeight() / 2)
												- (availableRBAvatars.get(
														myAvatar)
														.getBaseHeight() / 2));
					}
					break;
				case 1:
					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableRBAvatars
								.get(spieler.getName())
								.setPosition(
										placeSign
												.get("bronce")
												.getX()
												+ placeSign.get("bronce")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("bronce")
												.getY()
												+ (placeSign.get("bronce")
														.getBaseHeight() / 2)
												- (availableRBAvatars
														.get(spieler.getName())
														.getBaseHeight() / 2));
					} else {
						availableRBAvatars
								.get(myAvatar)
								.setPosition(
										placeSign
												.get("bronce")
												.getX()
												+ placeSign.get("bronce")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("bronce")
												.getY()
												+ (placeSign.get("bronce")
														.getBaseHeight() / 2)
												- (availableRBAvatars.get(
														myAvatar)
														.getBaseHeight() / 2));
					}
					break;
				case 2:
					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableRBAvatars
								.get(spieler.getName())
								.setPosition(
										placeSign
												.get("silver")
												.getX()
												+ placeSign.get("silver")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("silver")
												.getY()
												+ (placeSign.get("silver")
														.getBaseHeight() / 2)
												- (availableRBAvatars
														.get(spieler.getName())
														.getBaseHeight() / 2));
					} else {
						availableRBAvatars
								.get(myAvatar)
								.setPosition(
										placeSign
												.get("silver")
												.getX()
												+ placeSign.get("silver")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("silver")
												.getY()
												+ (placeSign.get("silver")
														.getBaseHeight() / 2)
												- (availableRBAvatars.get(
														myAvatar)
														.getBaseHeight() / 2));
					}
					break;
				case 3:
					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableRBAvatars
								.get(spieler.getName())
								.setPosition(
										placeSign
												.get("gold")
												.getX()
												+ placeSign.get("gold")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("gold")
												.getY()
												+ (placeSign.get("gold")
														.getBaseHeight() / 2)
												- (availableRBAvatars
														.get(spieler.getName())
														.getBaseHeight() / 2));
					} else {
						availableRBAvatars
								.get(myAvatar)
								.setPosition(
										placeSign
												.get("gold")
												.getX()
												+ placeSign.get("gold")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("gold")
												.getY()
												+ (placeSign.get("gold")
														.getBaseHeight() / 2)
												- (availableRBAvatars.get(
														myAvatar)
														.getBaseHeight() / 2));
					}
					break;
				}
			}

			rundeBeendet = false;
			UIContext.context.getmMainScene().setChildScene(
					this.mRundeBeendetScene);
		}
		
		if (spielBeendet) {
			if (multiplayer && server) {
				InitialesKartenObjekt initialKartenObjekt = new InitialesKartenObjekt();
				for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
					switch (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler)) {
					case 0:
						initialKartenObjekt.setMensch1(spieler.isMensch());
						break;
					case 1:
						initialKartenObjekt.setMensch2(spieler.isMensch());
						break;
					case 2:
						initialKartenObjekt.setMensch3(spieler.isMensch());
						break;
					case 3:
						initialKartenObjekt.setMensch4(spieler.isMensch());
						break;
					}
				}

				initialKartenObjekt.setAblageStapel(UIContext.context.getSpiel()
						.getAblageStapel().getKarten());
				initialKartenObjekt.setZiehStapel(UIContext.context.getSpiel()
						.getZiehStapel().getKarten());
				ArrayList<Abwurfort> abwurf1 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(0));
				if (abwurf1.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP1(abwurf1.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP1(abwurf1.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP1(abwurf1.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP1(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf2 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(1));
				if (abwurf2.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP2(abwurf2.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP2(abwurf2.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP2(abwurf2.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP2(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf3 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(2));
				if (abwurf3.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP3(abwurf3.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP3(abwurf3.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP3(abwurf3.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP3(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf4 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(3));
				if (abwurf4.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP4(abwurf4.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP4(abwurf4.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP4(abwurf4.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP4(new ArrayList<Karte>());
				}

				initialKartenObjekt.setKartenSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getHandKarten());
				initialKartenObjekt.setKartenSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getHandKarten());
				initialKartenObjekt.setKartenSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getHandKarten());
				initialKartenObjekt.setKartenSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getHandKarten());

				initialKartenObjekt.setPunkteSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getPunkte());
				initialKartenObjekt.setPunkteSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getPunkte());
				initialKartenObjekt.setPunkteSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getPunkte());
				initialKartenObjekt.setPunkteSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getPunkte());

				initialKartenObjekt.setStufe1(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()));
				initialKartenObjekt.setStufe2(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(1).getPhase()));
				initialKartenObjekt.setStufe3(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(2).getPhase()));
				initialKartenObjekt.setStufe4(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(3).getPhase()));

				initialKartenObjekt.setNickSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getName());
				initialKartenObjekt.setNickSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getName());
				initialKartenObjekt.setNickSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getName());
				initialKartenObjekt.setNickSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getName());

				initialKartenObjekt.setAvatar1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getAvatarname());
				initialKartenObjekt.setAvatar2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getAvatarname());
				initialKartenObjekt.setAvatar3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getAvatarname());
				initialKartenObjekt.setAvatar4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getAvatarname());
				initialKartenObjekt.setSpielerDran(UIContext.context.getStartSpieler() + 1);
				ZalvaniaLog
						.v("XTREMEAPP",
						 "Handkarten Server setze startSpieler: "+initialKartenObjekt.getSpielerDran());
				initialKartenObjekt.setSpielID(UIContext.context.getSpielID());
				initialKartenObjekt.setClientID(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getClientID());

				serverSendenEnde(initialKartenObjekt);

			}
			ZalvaniaLog.v("XTREMEAPP","Handkarten _____________________");
			ZalvaniaLog.v("XTREMEAPP","Handkarten Spiel beendet!");
			this.mRundeBeendetScene = createSpielBeendetScene();
			for (Spieler spieler : this.sieger) {

				switch (sieger.indexOf(spieler)) {
				case 0:

					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableSB2Avatars
								.get(spieler.getName())
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 240))));
					} else {
						availableSB2Avatars
								.get(myAvatar)
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(myAvatar)
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 240))));
					}

					break;
				case 1:

					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableSB2Avatars
								.get(spieler.getName())
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 160))));

					} else {
						availableSB2Avatars
								.get(myAvatar)
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(myAvatar)
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 160))));
					}

					break;
				case 2:

					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableSB2Avatars
								.get(spieler.getName())
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 80))));
					} else {
						availableSB2Avatars
								.get(myAvatar)
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(myAvatar)
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 80))));
					}

					break;
				case 3:

					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableSB2Avatars
								.get(spieler.getName())
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getWidth() * 2.5f),
																900,
																UIConstants.CAMERA_HEIGHT / 2))));
					} else {
						availableSB2Avatars
								.get(myAvatar)
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(myAvatar)
																				.getWidth() * 2.5f),
																900,
																UIConstants.CAMERA_HEIGHT / 2))));
					}

					break;
				}
			}
			UIContext.context.getmMainScene().setChildScene(
					this.mRundeBeendetScene);

			SequenceEntityModifier modi = new SequenceEntityModifier(
					new DelayModifier(3));
			modi.addModifierListener(new IModifier.IModifierListener<IEntity>() {

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) {
					for (Spieler spieler : sieger) {
						switch (sieger.indexOf(spieler)) {
						case 1:

							if (UIContext.context.getSpiel()
									.getSpielerListe().indexOf(spieler) != 0) {
								availableSB2Avatars
										.get(spieler.getName())
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),
																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(spieler
																								.getName())
																						.getWidth() / 2)
																				+ 100,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()))));
							} else {
								availableSB2Avatars
										.get(myAvatar)
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),

																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(myAvatar)
																						.getWidth() / 2)
																				+ 100,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getY(),
																		UIConstants.CAMERA_HEIGHT / 2
																				- treppeTextureRegion
																						.getHeight()))));
							}

							break;
						case 2:

							if (UIContext.context.getSpiel()
									.getSpielerListe().indexOf(spieler) != 0) {
								availableSB2Avatars
										.get(spieler.getName())
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),

																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(spieler
																								.getName())
																						.getWidth() / 2)
																				- 100,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()))));
							} else {

								availableSB2Avatars
										.get(myAvatar)
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),
																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(myAvatar)
																						.getWidth() / 2)
																				- 100,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()))));
							}

							break;
						case 3:

							if (UIContext.context.getSpiel()
									.getSpielerListe().indexOf(spieler) != 0) {
								availableSB2Avatars
										.get(spieler.getName())
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),

																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(spieler
																								.getName())
																						.getWidth() / 2),
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()
																				- 55))));
							} else {

								availableSB2Avatars
										.get(myAvatar)
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),

																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(myAvatar)
																						.getWidth() / 2),
																		availableSB2Avatars
																				.get(myAvatar)
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()
																				- 55))));
							}

							break;
						}
					}
				}
			});
			UIContext.context.getmMainScene().getChildScene()
					.registerEntityModifier(modi);

			((XTreme10Application) getApplication()).getDataBase()
					.deleteSaveGame();

			if (UIContext.context.getSpiel().getPhasen()
					.indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) == (UIContext.context.getSpiel()
					.getPhasen().size() - 1)
					&& spielerBeendetPhase && !multiplayer) {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
						Locale.getDefault());
				String datumstring = sdf.format(new Date(System
						.currentTimeMillis()));
				((XTreme10Application) getApplication()).getDataBase()
						.setHighscore(this.myName, datumstring,
								UIContext.context.getSpiel().getSpielerListe().get(0)
										.getPunkte());
				this.lastId = ((XTreme10Application) getApplication())
						.getDataBase().getLastInsertedHighscoreId();
			}

		} else {
			spieler1ScheinAussetzenBack.setVisible(false);
			spieler2ScheinAussetzenBack.setVisible(false);
			spieler3ScheinAussetzenBack.setVisible(false);
			ichScheinAussetzenBack.setVisible(false);
			ichScheinAussetzenDunkelBack.setVisible(false);
			spieler1Aussetzen.setVisible(false);
			spieler2Aussetzen.setVisible(false);
			spieler3Aussetzen.setVisible(false);
			spieler1AussetzenDunkel.setVisible(false);
			spieler2AussetzenDunkel.setVisible(false);
			spieler3AussetzenDunkel.setVisible(false);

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

			if (multiplayer && !server) {
				switch (iniObj.getIchIndex()) {
				case 2:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPunkte(iniObj.getPunkteSP2());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPunkte(iniObj.getPunkteSP3());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPunkte(iniObj.getPunkteSP4());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPunkte(iniObj.getPunkteSP1());
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe2()));
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe3()));
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe4()));
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe1()));
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setMensch(iniObj.isMensch2());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setMensch(iniObj.isMensch3());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setMensch(iniObj.isMensch4());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setMensch(iniObj.isMensch1());
					break;
				case 3:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPunkte(iniObj.getPunkteSP3());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPunkte(iniObj.getPunkteSP4());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPunkte(iniObj.getPunkteSP1());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPunkte(iniObj.getPunkteSP2());
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe3()));
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe4()));
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe1()));
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe2()));
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setMensch(iniObj.isMensch3());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setMensch(iniObj.isMensch4());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setMensch(iniObj.isMensch1());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setMensch(iniObj.isMensch2());
					break;
				case 4:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPunkte(iniObj.getPunkteSP4());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPunkte(iniObj.getPunkteSP1());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPunkte(iniObj.getPunkteSP2());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPunkte(iniObj.getPunkteSP3());
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe4()));
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe1()));
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe2()));
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe3()));
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setMensch(iniObj.isMensch4());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setMensch(iniObj.isMensch1());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setMensch(iniObj.isMensch2());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setMensch(iniObj.isMensch3());
					break;
				}
			}

			UIContext.context.setAktSpieler(UIContext.context.getSpiel()
					.getSpielerListe().get(0));

			UIContext.context.getAblageorte().clear();
			UIContext.context.getSpielerAbwurf().clear();
			UIContext.context.getAblageOrteDesSpielers().clear();


			Ablageort ablageort1;
			Ablageort ablageort2;
			int stufePh0 = UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) + 1;
			Ablageort handKartenReihe;
			ArrayList<Abwurfort> abwurfSP1 = new ArrayList<Abwurfort>();
			ArrayList<Abwurfort> abwurfSP2 = new ArrayList<Abwurfort>();
			ArrayList<Abwurfort> abwurfSP3 = new ArrayList<Abwurfort>();
			Sprite ablagereihe1Abw = null;
			Sprite ablagereihe2Abw = null;

			handKartenReihe = new Ablageort(null,
					UIContext.context.getAktSpieler().getHandKarten(),
					UIHelper.getHandXl(), UIHelper.getHandXr()
					- UIHelper.getHandXl(), UIHelper.getHandY(),
					1, null);
			UIContext.context.getAblageorte().add(handKartenReihe);
			UIContext.context.getAblageOrteDesSpielers().add(
					handKartenReihe);

			switch (stufePh0) {
			case 1:
				ablagereihe1Abw = drilling;
				ablagereihe2Abw = viererfolge;
				break;
			case 2:
				ablagereihe1Abw = drilling;
				ablagereihe2Abw = vierling;
				break;
			case 3:
				ablagereihe1Abw = vierling;
				ablagereihe2Abw = viererfolge;
				break;
			case 4:
				ablagereihe1Abw = viergleichefarbe;
				ablagereihe2Abw = fuenferfolge;
				break;
			case 5:
				ablagereihe1Abw = achterfolge;
				break;
			case 6:
				ablagereihe1Abw = vierling;
				ablagereihe2Abw = vierling2;
				break;
			case 7:
				ablagereihe1Abw = neunerfolge;
				break;
			case 8:
				ablagereihe1Abw = siebengleichefarbe;
				break;
			case 9:
				ablagereihe1Abw = drilling;
				ablagereihe2Abw = fuenferfolge;
				break;
			case 10:
				ablagereihe1Abw = fuenfling;
				ablagereihe2Abw = drilling;
				break;
			}
			if (multiplayer && !server) {

				switch (iniObj.getIchIndex()) {
				case 2:
					if (iniObj.getAbwurf1SP2().size() == 0) {
						ablagereihe1Abw.setVisible(true);
						if (ablagereihe2Abw != null) {
							ablagereihe2Abw.setVisible(true);
						}
					}
					break;
				case 3:
					if (iniObj.getAbwurf1SP3().size() == 0) {
						ablagereihe1Abw.setVisible(true);
						if (ablagereihe2Abw != null) {
							ablagereihe2Abw.setVisible(true);
						}
					}
					break;
				case 4:
					if (iniObj.getAbwurf1SP4().size() == 0) {
						ablagereihe1Abw.setVisible(true);
						if (ablagereihe2Abw != null) {
							ablagereihe2Abw.setVisible(true);
						}
					}
					break;

				default:
					break;
				}
			} else {
				ablagereihe1Abw.setVisible(true);
				if (ablagereihe2Abw != null) {
					ablagereihe2Abw.setVisible(true);
				}
			}

			ablageort1 = new Ablageort(ablagereihe1Abw,
					UIHelper.getLineXL1(), UIHelper.getLineXL2()
					- UIHelper.getLineXL1(), UIHelper.getLineY1(),
					0.75f, UIContext.context.getAktSpieler().getPhase()
					.getLegevarianten().get(0));

			UIContext.context.getAblageorte().add(ablageort1);
			UIContext.context.getAblageOrteDesSpielers().add(ablageort1);

			if (UIContext.context.getSpiel().getAktuellerSpieler().getPhase()
					.getLegevarianten().size() > 1) {
				ablageort2 = new Ablageort(ablagereihe2Abw,
						UIHelper.getLineXR1(), UIHelper.getLineXR2()
						- UIHelper.getLineXR1(), UIHelper.getLineY1(),
						0.75f, UIContext.context.getAktSpieler().getPhase()
						.getLegevarianten().get(1));

				UIContext.context.getAblageorte().add(ablageort2);
				UIContext.context.getAblageOrteDesSpielers().add(
						ablageort2);
			} else {
				ablageort2 = null;
			}

			Abwurfort ablageortSpielerInfo1 = new Abwurfort(
					40,
					100,
					150, 0.65f,

					UIContext.context.getSpiel().getSpielerListe().get(1).getPhase()
							.getLegevarianten().get(0));

			Abwurfort ablageortSpielerInfo2 = new Abwurfort(
					(UIConstants.CAMERA_WIDTH / 2.0f) - 50, 100, 200, 0.65f,
					UIContext.context.getSpiel().getSpielerListe()
							.get(2).getPhase().getLegevarianten().get(0));

			Abwurfort ablageortSpielerInfo3 = new Abwurfort(UIConstants.CAMERA_WIDTH - 40
					- 100, 100, 150, 0.65f, UIContext.context.getSpiel().getSpielerListe()
					.get(3).getPhase().getLegevarianten().get(0));

			UIContext.context.getAblageorte().add(ablageortSpielerInfo1);
			UIContext.context.getAblageorte().add(ablageortSpielerInfo2);
			UIContext.context.getAblageorte().add(ablageortSpielerInfo3);
			UIContext.context.getSpielerAbwurf().put(
					UIContext.context.getSpiel().getSpielerListe().get(1),
					abwurfSP1);
			UIContext.context.getSpielerAbwurf().put(
					UIContext.context.getSpiel().getSpielerListe().get(2),
					abwurfSP2);
			UIContext.context.getSpielerAbwurf().put(
					UIContext.context.getSpiel().getSpielerListe().get(3),
					abwurfSP3);

			abwurfSP1.add(ablageortSpielerInfo1);
			abwurfSP2.add(ablageortSpielerInfo2);
			abwurfSP3.add(ablageortSpielerInfo3);

			if (UIContext.context.getSpiel().getSpielerListe().get(1)

					.getPhase().getLegevarianten().size() == 2) {

				Abwurfort ablageortSpielerInfo4 = new Abwurfort(
						40,
						100,
						300, 0.65f, UIContext.context
								.getSpiel().getSpielerListe().get(1)

								.getPhase().getLegevarianten().get(1));

				UIContext.context.getAblageorte().add(ablageortSpielerInfo4);
				abwurfSP1.add(ablageortSpielerInfo4);
			}

			if (UIContext.context.getSpiel().getSpielerListe().get(2)

					.getPhase().getLegevarianten().size() == 2) {

				Abwurfort ablageortSpielerInfo5 = new Abwurfort(
						(UIConstants.CAMERA_WIDTH / 2.0f) - 50,
						100,
						350,
						0.65f, UIContext.context
								.getSpiel().getSpielerListe().get(2)
								.getPhase().getLegevarianten().get(1));

				UIContext.context.getAblageorte().add(ablageortSpielerInfo5);
				abwurfSP2.add(ablageortSpielerInfo5);
			}
			if (UIContext.context.getSpiel().getSpielerListe().get(3)
					.getPhase().getLegevarianten().size() == 2) {

				Abwurfort ablageortSpielerInfo6 = new Abwurfort(
						UIConstants.CAMERA_WIDTH - 40 - 100, 100,
						300, 0.65f, UIContext.context
								.getSpiel().getSpielerListe().get(3)
								.getPhase().getLegevarianten().get(1));

				UIContext.context.getAblageorte().add(ablageortSpielerInfo6);
				abwurfSP3.add(ablageortSpielerInfo6);
			}

			Abwurfort ablageortSpielerInfoSpieler1;
			Abwurfort ablageortSpielerInfoSpieler1_2;
			final float mittige = (((UIHelper.getLineXR2() - UIHelper
					.getLineXL1()) / 2) + UIHelper.getLineXL1()) - 50;
			final float anzeigeHoehe1pToAblageHoehe = ((ablageort1.yUnten - 64) - 32) + 20;
			final float anzeigeHoehe2pToAblageHoehe = anzeigeHoehe1pToAblageHoehe - 95;

			ablageortSpielerInfoSpieler1_2 = new Abwurfort(
					mittige, 100,
					anzeigeHoehe1pToAblageHoehe, 0.65f, ablageort1.legevariante);
			if (ablageort2 != null) {
				ablageortSpielerInfoSpieler1 = new Abwurfort(
						mittige, 100,
						anzeigeHoehe2pToAblageHoehe, 0.65f, ablageort2.legevariante);
			} else {
				ablageortSpielerInfoSpieler1 = null;
			}
			ArrayList<Abwurfort> abwurf0 = new ArrayList<Abwurfort>();
			if (ablageortSpielerInfoSpieler1 != null) {
				UIContext.context.getAblageorte().add(ablageortSpielerInfoSpieler1);
				abwurf0.add(ablageortSpielerInfoSpieler1);
			}

			UIContext.context.getAblageorte().add(ablageortSpielerInfoSpieler1_2);
			abwurf0.add(ablageortSpielerInfoSpieler1_2);

			UIContext.context.getSpielerAbwurf().put(
					UIContext.context.getSpiel().getSpielerListe().get(0),
					abwurf0);

			if (multiplayer) {
				Spieler startSpieler = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(1);
				Spieler aktSpj = startSpieler;
				int z = 1;
				do {
					ArrayList<Abwurfort> abwurf = UIContext.context.getSpielerAbwurf()
							.get(aktSpj);

					if (aktSpj.equals(UIContext.context.getSpiel()
							.getSpielerListe().get(0))) {
						if (abwurf.size() > 1) {
							abwurf.get(1).setCode(z);
							z++;
							abwurf.get(0).setCode(z);
							z++;
						} else {
							abwurf.get(0).setCode(z);
							z++;
						}
					} else {
						for (Abwurfort ort : abwurf) {
							ort.setCode(z);
							z++;
						}
					}
					aktSpj = getNaechsterSpieler(aktSpj);
				} while (!aktSpj.equals(startSpieler));
			}

			UIHelper.zeichneAlles(false, null, IDDQD);
			UIHelper.setZIndexAlle();
			UIContext.context.setAktiveKarte(null);
			abwurfbutton.setVisible(false);
			scheinAblagestapel.setVisible(false);
			scheinZiehstapel.setVisible(false);

			if (multiplayer && server) {
				InitialesKartenObjekt initialKartenObjekt = new InitialesKartenObjekt();
				for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
					switch (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler)) {
					case 0:
						initialKartenObjekt.setMensch1(spieler.isMensch());
						break;
					case 1:
						initialKartenObjekt.setMensch2(spieler.isMensch());
						break;
					case 2:
						initialKartenObjekt.setMensch3(spieler.isMensch());
						break;
					case 3:
						initialKartenObjekt.setMensch4(spieler.isMensch());
						break;
					}
				}

				initialKartenObjekt.setAblageStapel(UIContext.context.getSpiel()
						.getAblageStapel().getKarten());
				initialKartenObjekt.setZiehStapel(UIContext.context.getSpiel()
						.getZiehStapel().getKarten());
				ArrayList<Abwurfort> abwurf1 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(0));
				if (abwurf1.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP1(abwurf1.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP1(abwurf1.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP1(abwurf1.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP1(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf2 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(1));
				if (abwurf2.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP2(abwurf2.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP2(abwurf2.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP2(abwurf2.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP2(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf3 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(2));
				if (abwurf3.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP3(abwurf3.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP3(abwurf3.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP3(abwurf3.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP3(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf4 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(3));
				if (abwurf4.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP4(abwurf4.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP4(abwurf4.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP4(abwurf4.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP4(new ArrayList<Karte>());
				}

				initialKartenObjekt.setKartenSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getHandKarten());
				initialKartenObjekt.setKartenSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getHandKarten());
				initialKartenObjekt.setKartenSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getHandKarten());
				initialKartenObjekt.setKartenSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getHandKarten());

				initialKartenObjekt.setPunkteSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getPunkte());
				initialKartenObjekt.setPunkteSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getPunkte());
				initialKartenObjekt.setPunkteSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getPunkte());
				initialKartenObjekt.setPunkteSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getPunkte());

				initialKartenObjekt.setStufe1(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()));
				initialKartenObjekt.setStufe2(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(1).getPhase()));
				initialKartenObjekt.setStufe3(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(2).getPhase()));
				initialKartenObjekt.setStufe4(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(3).getPhase()));

				initialKartenObjekt.setNickSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getName());
				initialKartenObjekt.setNickSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getName());
				initialKartenObjekt.setNickSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getName());
				initialKartenObjekt.setNickSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getName());

				initialKartenObjekt.setAvatar1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getAvatarname());
				initialKartenObjekt.setAvatar2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getAvatarname());
				initialKartenObjekt.setAvatar3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getAvatarname());
				initialKartenObjekt.setAvatar4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getAvatarname());
				initialKartenObjekt.setSpielerDran(UIContext.context.getStartSpieler() + 1);
				ZalvaniaLog
						.v("XTREMEAPP",
						 "Handkarten Server setze startSpieler: "+initialKartenObjekt.getSpielerDran());
				initialKartenObjekt.setSpielID(UIContext.context.getSpielID());
				initialKartenObjekt.setClientID(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getClientID());

				serverSendenInitData(initialKartenObjekt);

			}

		}
	}

	private void doRundeBeendetNachAusteilen(int aktsp) {

		if (aktsp > 3)
			aktsp = 0;

		if (aktsp == 0) {
			// WICHTIG!!! Wenn Server Karten ausgeteilt hat und fertig ist,
			// sendet er diese an den Client
			sendInitialData();
			scheinAblagestapel.setVisible(true);
			scheinZiehstapel.setVisible(true);
			availableAvatarsSchein.get(myAvatar).setVisible(true);
			UIContext.context.setAnimation(false);

			pulseStapel(
					UIContext.context.getSpiel().getZiehStapel()
							.zeigeObersteKarte(),
					UIContext.context.getSpiel().getAblageStapel()
							.zeigeObersteKarte());
		}
		UIContext.context.setStartSpieler(aktsp);
		Spieler kiSpieler = UIContext.context.getSpiel().getSpielerListe()
				.get(aktsp);

		if (aktsp != 0) {
			UIContext.context.setAnimation(true);

			if (darfMachen()) {
				if (!kiSpieler.isMensch()) {
					// KI macht...
					machWasKI(kiSpieler);
				}
			}

			availableAvatarsSchein.get(myAvatar).setVisible(false);
			spieler1ScheinBack.setVisible(false);
			spieler2ScheinBack.setVisible(false);
			spieler3ScheinBack.setVisible(false);

			if (UIContext.context.getSpiel().getSpielerListe().get(1)
					.equals(kiSpieler)) {
				spieler1ScheinBack
						.setVisible(true);
			} else if (UIContext.context.getSpiel().getSpielerListe().get(2)
					.equals(kiSpieler)) {
				spieler2ScheinBack
						.setVisible(true);
			} else if (UIContext.context.getSpiel().getSpielerListe().get(3)
					.equals(kiSpieler)) {
				spieler3ScheinBack
						.setVisible(true);
			}
		}
		austeilenAktiv = false;
		spielBereit = true;

		if (connectHelperListe.size() > 0) {
			for (ConnectHelper helper : connectHelperListe) {
				clientDatenVerarbeiten(helper.getMessage(), helper.getTyp());
			}

			connectHelperListe.clear();

		}

		// fuer naechste runde
		rundeEnde = false;

		if (multiplayer && server) {

			if (wlanPuffer.size() > 0) {
				beschaeftigt = true;
				datenEmpfangen(wlanPuffer.get(0));
			} else {
				beschaeftigt = false;
			}

		} else {
			beschaeftigt = false;
			// Puffer bereinigen
			if (wlanPuffer.size() > 0) {
				wlanPuffer.remove(0);
			}

			if (wlanPuffer.size() > 0) {
				beschaeftigt = true;
				datenEmpfangen(wlanPuffer.get(0));
			}
		}

		// Bei Client und Mensch, der nicht "am Zug" ist nach dem austeilen alle
		// verspaeteten Nachrichte vom Server verarbeiten
		if (!verbunden) {
			verbunden = true;
			for (MeineServerMessage message : befehlListe) {
				clientDatenVerarbeiten(message.getMessage(), message.getTyp());
			}

			befehlListe.clear();

		}
	}

	private void ziehenKarteKI(final Spieler aktSpieler, final Karte aktKarte) {

		if (darfMachen()) {
			// Tausche Format-Objekt mit Mitspieler aus
			UebergabeMehrspieler daten = new UebergabeMehrspieler();
			daten.setBefehl("ZIEHEN");
			daten.setAktSpieler(aktSpieler);
			daten.setAktKarte(aktKarte);
			daten.setSpielID(UIContext.context.getSpielID());
			daten.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
					.get(0).getClientID());
			serverSenden(daten);
		}

		aktKarte.setRotationsZentrum(42.5f, 128.0f);
		aktKarte.setZIndex(1000);
		UIContext.context.getSpGroup().sortChildren();

		UIContext.context.setAnimation(true);

		// Sequenz
		SequenceEntityModifier seqModKarteZiehen = new SequenceEntityModifier(
				// Karte vergroessern
				new ScaleModifier(kurz, 0.75f, 1),
				// kurze Pause
				new DelayModifier(mittel),
				// Animation parallel
				new ParallelEntityModifier(new MoveModifier(lang,
						aktKarte.getX(), aktSpieler.getHandKarten().get(0)
								.getX(), aktKarte.getY(), aktSpieler
								.getHandKarten().get(0).getY()),
						// Rotation um mitte um 360
						new RotationModifier(lang, 360, aktSpieler
								.getHandKarten().get(0).getRotation()),
						// ruecknahme der vergroesserung
						new ScaleModifier(lang, 1, 0.25f))
				// kurze Pause am Ende
				, new DelayModifier(0.1f));

		// Was nach animation passieren soll
		seqModKarteZiehen
				.addModifierListener(new IModifier.IModifierListener<IEntity>() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// sonst nichts
					}

					// Spiel wieder zum Weiterlaufen freigeben
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						// Karte vom Ablagestapel oder vom Ziehstapel
						// aufnehmen
						if (aktKarte == UIContext.context.getSpiel()
								.getAblageStapel().zeigeObersteKarte()) {
							aktSpieler.getGezogeneKarten().add(
									UIContext.context.getSpiel()
											.getAblageStapel()
											.zeigeObersteKarte());
							aktSpieler.aufnehmenKarte(UIContext.context
									.getSpiel().getAblageStapel().zieheKarte());
						} else {
							if (UIContext.context.getSpiel().getAblageStapel()
									.zeigeObersteKarte() != null)
								aktSpieler.getWeggeworfeneKarten().add(
										UIContext.context.getSpiel()
												.getAblageStapel()
												.zeigeObersteKarte());

							aktSpieler.aufnehmenKarte(UIContext.context
									.getSpiel().getZiehStapel().zieheKarte());
						}
						int z = UIContext.context.getSpiel().getSpielerListe()
								.indexOf(aktSpieler);

						UIHelper.setSpielerPositionen(z, null, IDDQD);
						UIHelper.setZIndexSpieler(z);
						UIContext.context.getSpGroup().sortChildren();

						UIContext.context.setSchonGezogen(true);

						if (darfMachen()) {
							if (!aktSpieler.isMensch()) {
								// KI macht...
								machWasKI(UIContext.context.getSpiel()
										.getSpielerListe().get(
												UIContext.context.getSpiel()
														.getSpielerListe()
														.indexOf(aktSpieler)));
							}
						}

						checkPuffer();

					}
				});

		aktKarte.getSprite().registerEntityModifier(seqModKarteZiehen);

	}

	private void checkPuffer() {

		// Warten bis andere Geraete fertig, dann Puffer fuer
		// Netzwerkaktionen weiterverarbeiten
		if (multiplayer) {

			if (wlanPuffer.size() > 0) {
				wlanPuffer.remove(0);
				beschaeftigt = false;
			}

			if (wlanPuffer.size() > 0) {
				beschaeftigt = true;
				datenEmpfangen(wlanPuffer.get(0));
			}

			if (wlanPuffer.size() == 0) {
				beschaeftigt = false;
			}

			if (rundeEnde && server) {
				beschaeftigt = true;
			}
		}
	}

	private void anlegenKarteKI(final Spieler aktSpieler,
			final Karte aktKarte, final Abwurfort abwurf, final boolean links) {

		if (darfMachen()) {
			// Tausche Format-Objekt mit Mitspieler aus
			UebergabeMehrspieler daten = new UebergabeMehrspieler();
			daten.setBefehl("ANLEGEN");
			daten.setAktSpieler(aktSpieler);
			daten.setAktKarte(aktKarte);
			daten.setAbwurf(abwurf);
			daten.setLinks(links);
			daten.setSpielID(UIContext.context.getSpielID());
			daten.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
					.get(0).getClientID());
			serverSenden(daten);
		}

		// karte aus dem kartendeck entfernen und dem ablagestapel hinzufuegen
		if (!links) {
			abwurf.getKarten().add(
					aktSpieler.abwerfenKarte(aktSpieler.getHandKarten()
							.indexOf(aktKarte)));
		} else {
			// Links ablegen
			abwurf.getKarten()
					.add(0,
							aktSpieler.abwerfenKarte(aktSpieler
									.getHandKarten().indexOf(aktKarte)));
		}

		// wo soll der faecher hin

		float winkel = 0;

		boolean spielerVorhanden = false;
		outer: for (Spieler spieler : UIContext.context.getSpiel()
				.getSpielerListe()) {

			ArrayList<Abwurfort> spAbwurfListe = UIContext.context
					.getSpielerAbwurf().get(spieler);
			if (spAbwurfListe == null) {
				continue;
			}

			for (Abwurfort ab : spAbwurfListe) {

				if (ab.equals(abwurf)) {
					// nun ist klar das dieser spieler den stapel hat

					int pos = UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler);
					switch (pos) {

					case 0:

						break;
					case 1:
						winkel = winkel + 45;
						break;
					case 2:

						break;
					case 3:
						winkel = winkel - 45;
						break;
					default:
						break;
					}

					spielerVorhanden = true;
				} else {
					spielerVorhanden = false;
				}

				if (spielerVorhanden) {
					break outer;
				}
			}
		}

		final float xStart = aktKarte.getX();
		final float yStart = aktKarte.getY();
		final float angleStart = aktKarte.getRotation();
		final float scaleStart = aktKarte.getGroesse();

		// Zielpositionen der Karten im Stapel setzen
		abwurf.setKartenPositionenAnim(abwurf.getKarten(), true, 1, false, winkel,
				aktKarte);

		if (links) {
			aktKarte.setZIndex(999);
		} else {
			// neue karte anheben, damit sie ueber allen liegt
			aktKarte.setZIndex(2000);
		}

		UIContext.context.getSpGroup().sortChildren();

		UIContext.context.setAnimation(true);

		FaecherModifier negModFaecherLegen = new FaecherModifier(kurz, 1,
				0.65f, 15, 10, 40, 0, winkel, 0, abwurf.yOben - 100,
				abwurf.yOben - 22.400002f, abwurf.yOben - 100 - 40,
				abwurf.yOben - 22.400002f);
		negModFaecherLegen.abwurf = abwurf;
		negModFaecherLegen.aktiveKarte = aktKarte;

		// Sequenz
		SequenceEntityModifier seqModFaecherReset = new SequenceEntityModifier(
				// Karte an Platz bewegen, an dem sie eigentlich eingereiht
				// werden muss
				new ParallelEntityModifier(new MoveModifier(lang, xStart,
						aktKarte.getX(), yStart, aktKarte.getY()),
						// rotationen vom platz im faecher auf 0
						new RotationModifier(lang, angleStart, aktKarte
								.getRotation()),
				// Karte runter skalieren
						new ScaleModifier(lang, scaleStart, aktKarte
								.getGroesse())),
						// kurze Pause
						new DelayModifier(mittel),
						// faecher zusammenlegen
						negModFaecherLegen);

		// Was nach animation passieren soll
		seqModFaecherReset
				.addModifierListener(new IModifier.IModifierListener<IEntity>() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

						aktKarte.setPosition(xStart, yStart);
						// Skalierung setzen
						aktKarte.setGroesse(scaleStart);
						// rotation setzen
						aktKarte.setRotation(angleStart);
						aktKarte.getSprite().setVisible(true);
					}

					// Spiel wieder zum Weiterlaufen freigeben
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						werGeklickt = null;

						// Hand des spielers, der die karte angelegt hat auf
						// seine position setzen
						int pos = UIContext.context.getSpiel().getSpielerListe()
								.indexOf(aktSpieler);
						UIHelper.setSpielerPositionen(pos, null, IDDQD);

						// Z-Index fuer den Abwurfstapel setzen
						UIHelper.setZIndexStapel(abwurf);

						// Layer auf die Z-Indizes setzen
						UIContext.context.getSpGroup().sortChildren();

						if (darfMachen()) {
							if (!aktSpieler.isMensch()) {
								// KI macht...
								machWasKI(UIContext.context.getSpiel()
										.getSpielerListe().get(
												UIContext.context.getSpiel()
														.getSpielerListe()
														.indexOf(aktSpieler)));
							}
						}

						checkPuffer();

					}
				});

		// Animation an der Karte registrieren
		aktKarte.getSprite().registerEntityModifier(seqModFaecherReset);
	}

	private void phaseAblegenKI(final Spieler aktSpieler,
			ArrayList<Karte> karten1, ArrayList<Karte> karten2,
			boolean legeRichtigRum, final Karte aktuelleKarte) {

		if (darfMachen()) {
			// Tausche Format-Objekt mit Mitspieler aus
			UebergabeMehrspieler daten = new UebergabeMehrspieler();
			daten.setBefehl("ABLEGEN");
			daten.setAktSpieler(aktSpieler);
			daten.setLegeRichtigRum(legeRichtigRum);
			daten.setKarten1(karten1);
			daten.setKarten2(karten2);
			daten.setSpielID(UIContext.context.getSpielID());
			daten.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
					.get(0).getClientID());
			serverSenden(daten);
		}

		// eigentliches legen------------------------------------------------
		final ArrayList<Abwurfort> spAbwurfListe = UIContext.context
				.getSpielerAbwurf().get(aktSpieler);
		final Abwurfort abwurf1 = spAbwurfListe.get(0);

		final Abwurfort abwurf2;
		if (spAbwurfListe.size() > 1) {
			abwurf2 = spAbwurfListe.get(1);
		} else {
			abwurf2 = null;
		}

		// jetzt die karten ihren platz zuweisen
		for (Karte einAblegen : karten1) {
			abwurf1.getKarten().add(einAblegen);
			aktSpieler.getHandKarten().remove(einAblegen);
		}

		if (abwurf2 != null) {
			for (Karte einAblegen : karten2) {
				abwurf2.getKarten().add(einAblegen);
				aktSpieler.getHandKarten().remove(einAblegen);
			}
		}

		// wo stehen die spieler und wie ist die ausrichtung
		float winkel = 0;

		UIContext.context.setAnimation(true);

		int pos = UIContext.context.getSpiel().getSpielerListe()
				.indexOf(aktSpieler);
		switch (pos) {

		case 0:
			winkel = 0;
			break;
		case 1:
			winkel = winkel + 45;
			break;
		case 2:
			winkel = 0;
			break;
		case 3:
			winkel = winkel - 45;
			break;
		default:
			break;
		}

		abwurf1.setKartenPositionenEinfachKlick(abwurf1.getKarten(), 0, 0,
				abwurf1.getY(), 0, 0, 1, winkel, aktuelleKarte);

		if (abwurf2 != null) {
			abwurf2.setKartenPositionenEinfachKlick(abwurf2.getKarten(), 0, 0,
					abwurf2.getY(), 0, 0, 1, winkel, aktuelleKarte);
		}

		// Z-Index fuer die abgelegten Karten setzen
		UIHelper.setZIndexStapelBeiAblegen(abwurf1, karten1);
		if (abwurf2 != null)
			UIHelper.setZIndexStapelBeiAblegen(abwurf2, karten2);

		// Legevarianten der beiden Stapel tauschen, wenn andersherum gelegt
		// wurde
		if (!legeRichtigRum) {
			Legevariante var = abwurf1.legevariante;
			abwurf1.legevariante = abwurf2.legevariante;
			abwurf2.legevariante = var;
		}

		// Layer auf die Z-Indizes setzen
		UIContext.context.getSpGroup().sortChildren();

		final Abwurfort fAbwurf1 = abwurf1;
		final Abwurfort fAbwurf2 = abwurf2;

		FaecherModifier negModFaecherAuf = new FaecherModifier(kurz, 0, 1, 0,
				15, 0, 0, winkel, winkel, fAbwurf1.getY(), fAbwurf1.getY(), 0,
				0);
		negModFaecherAuf.abwurf = fAbwurf1;
		negModFaecherAuf.aktiveKarte = null;

		FaecherModifier negModFaecherAuf2;
		if (abwurf2 != null) {
			negModFaecherAuf2 = new FaecherModifier(kurz, 0, 1, 0, 15, 0, 0,
					winkel, winkel, fAbwurf2.getY(), fAbwurf2.getY(), 0, 0);
			negModFaecherAuf2.abwurf = fAbwurf2;
			negModFaecherAuf2.aktiveKarte = null;
		} else {
			negModFaecherAuf2 = null;
		}

		FaecherModifier negModFaecherLegen = new FaecherModifier(lang, 1,
				0.65f, 15, 10, 0, 0, winkel, 0, fAbwurf1.getY(),
				fAbwurf1.getY(), 0, 0);
		negModFaecherLegen.abwurf = fAbwurf1;
		negModFaecherLegen.aktiveKarte = null;

		FaecherModifier negModFaecherLegen2;
		if (abwurf2 != null) {
			negModFaecherLegen2 = new FaecherModifier(lang, 1, 0.65f, 15, 10,
					0, 0, winkel, 0, fAbwurf2.getY(), fAbwurf2.getY(), 0, 0);
			negModFaecherLegen2.abwurf = fAbwurf2;
			negModFaecherLegen2.aktiveKarte = null;
		} else {
			negModFaecherLegen2 = null;
		}

		// Sequenz - Karte reihen
		SequenceEntityModifier seqModFacherAuf;
		if (abwurf2 != null) {
			seqModFacherAuf = new SequenceEntityModifier(
					// faecher auf
					new ParallelEntityModifier(negModFaecherAuf,
							negModFaecherAuf2),
					// kurze Pause
					new DelayModifier(mittel),

					// karte einreihen
					new ParallelEntityModifier(negModFaecherLegen,
							negModFaecherLegen2));
		} else {
			seqModFacherAuf = new SequenceEntityModifier(
					// faecher auf
					negModFaecherAuf
					// kurze Pause
					, new DelayModifier(mittel),
					// karte einreihen
					negModFaecherLegen);
		}

		// Was nach animation passieren soll
		seqModFacherAuf
				.addModifierListener(new IModifier.IModifierListener<IEntity>() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// sonst nichts zu tun
					}

					// Spiel wieder zum Weiterlaufen freigeben
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						// Hand des spielers, der die phase abgelegt hat auf
						// seine position setzen
						int pos = UIContext.context.getSpiel().getSpielerListe()
								.indexOf(aktSpieler);
						UIHelper.setSpielerPositionen(pos, null, IDDQD);

						// Z-Index fuer den Spieler und die Abwurfstapel setzen
						UIHelper.setZIndexSpieler(pos);
						UIHelper.setZIndexStapel(fAbwurf1);
						if (fAbwurf2 != null)
							UIHelper.setZIndexStapel(fAbwurf2);

						// Layer auf die Z-Indizes setzen
						UIContext.context.getSpGroup().sortChildren();

						// abgelegte Stufe beim Spieler als geschafft markieren
						int i = UIContext.context.getSpiel().getPhasen()
								.indexOf(aktSpieler.getPhase());
						switch (i) {
						case 0:
							aktSpieler.setStufe1G(true);
							break;
						case 1:
							aktSpieler.setStufe2G(true);
							break;
						case 2:
							aktSpieler.setStufe3G(true);
							break;
						case 3:
							aktSpieler.setStufe4G(true);
							break;
						case 4:
							aktSpieler.setStufe5G(true);
							break;
						case 5:
							aktSpieler.setStufe6G(true);
							break;
						case 6:
							aktSpieler.setStufe7G(true);
							break;
						case 7:
							aktSpieler.setStufe8G(true);
							break;
						case 8:
							aktSpieler.setStufe9G(true);
							break;
						case 9:
							aktSpieler.setStufe10G(true);
							break;
						default:
							break;
						}

						if (darfMachen()) {
							if (!aktSpieler.isMensch()) {
								// KI macht...
								machWasKI(UIContext.context.getSpiel()
										.getSpielerListe().get(
												UIContext.context.getSpiel()
														.getSpielerListe()
														.indexOf(aktSpieler)));
							}
						}

						checkPuffer();
					}
				});

		// Animation an der Hauptszene registrieren
		UIContext.context.getmMainScene().registerEntityModifier(seqModFacherAuf);
	}

	private boolean darfAnlegenFuerAblegen(Ablageort ort, Karte karte) {
		if (karte.getClass() == Aussetzen.class) return false;
		return true;
	}

	private int darfAnlegen(Abwurfort ort, Karte karte) {
		if(UIContext.context.getAktSpieler().getHandKarten().size()<2) return -1;
		if(UIContext.context.getAktSpieler().isSchonRunterGelegt() == false) return -1; //Erst runterlegen
		if(UIContext.context.getAktSpieler().isSchonGezogen() == false) return -1; //Erstmal ziehen
		if(karte.getClass() == Aussetzen.class) return -1; //Aussetzen nicht legen dürfen
		if(ort.getKarten().size() == 0) return -1; //Auf Platzhalter nicht anlegen dürfen
		
		if(ort.legevariante.getClass() == Stapel.class){
			//Stapel
			if(karte.getClass() == Joker.class) return 0;
			if(((Stapel)ort.legevariante).isFarbenSammeln()){
				for(Karte aktuelleKarte: ort.getKarten()){
					if(aktuelleKarte.getClass() == WertKarte.class){
						if(((WertKarte)aktuelleKarte).getFarbe() == ((WertKarte)karte).getFarbe()){
							return 0;
						} else return -1;
					}
				}
			} else {
				for(Karte aktuelleKarte:ort.getKarten()){
					if(aktuelleKarte.getClass() == WertKarte.class){
						if(((WertKarte)aktuelleKarte).getWert() == ((WertKarte)karte).getWert()){
							return 0;
						} else return -1;
					}
				}
			}
			
		} else {
			//Reihe
			boolean fuerHinten = false;
			boolean fuerVorne = false;
			int positionsWert = 0;
			for(positionsWert = 0; positionsWert < ort.getKarten().size(); positionsWert++){
				Karte aktuelleKarte = ort.getKarten().get(positionsWert);
				if(aktuelleKarte.getClass() == WertKarte.class){
					if(((WertKarte)aktuelleKarte).getWert() - positionsWert == 1) break; //Reihe beginnt bei 1, vorne nichts anlegbar
					
					if(karte.getClass() == Joker.class || ((WertKarte)aktuelleKarte).getWert() - positionsWert == ((WertKarte)karte).getWert()+1){
						fuerVorne = true;
						break;
					} else break;
				}
			}
			
			positionsWert = 0;
			for(int index = ort.getKarten().size() - 1; index >=0; index--){
				Karte aktuelleKarte = ort.getKarten().get(index);
				if(aktuelleKarte.getClass() == WertKarte.class){
					if(((WertKarte)aktuelleKarte).getWert() + positionsWert == 13) break; //Reihe endet bei 13, hinten nichts anlegbar
					
					if(karte.getClass() == Joker.class || ((WertKarte)aktuelleKarte).getWert()  + positionsWert == ((WertKarte)karte).getWert()-1){
						fuerHinten = true;
						break;
					} else break;
				} else positionsWert++;
			}
			
			//Hier dann mal die Entscheidung
			if(fuerHinten == true && fuerVorne == true) return 0;
			if(fuerHinten == false && fuerVorne == false) return -1;
			if(fuerHinten == false && fuerVorne == true) return 2;
			if(fuerHinten == true && fuerVorne == false) return 1;
		}
		
		return -1;
	}

	private void doActionDown(TouchEvent event) {
		if(!touchEnabled) return;
		
		Ablagemoeglichkeit wirkliche = legeAufStapel(event);
		if(UIContext.context.isAnimation() == false && wirkliche!=null && wirkliche.getClass() == Abwurfort.class && werGeklickt == null && wirkliche.getKarten().size()>0 && UIContext.context.getAktiveKarte() == null){
			//Nutzer hat scheinbar auf einen Ablageort geklickt.
			boolean inAnimation = false;
			for(AnimContext anim:animationen){
				if(anim.tempAbwurf == wirkliche){
					inAnimation = true;
				}
			}
			if(inAnimation) return;
			
			Abwurfort ab = (Abwurfort)wirkliche;
			ab.setKartenPositionenGrossOhneAktive();
			UIContext.context.setGrosserAbwurf(ab);
			
			return;
		}
		
		if(UIContext.context.getAktiveKarte() == null && !UIContext.context.isAnimation() && !knopfGedrueckt(event) && animationen.size()==0) {
			UIContext.context.setAktiveHandKarteX(0);
			UIContext.context.setAktiveHandKarteY(0);
			UIContext.context.setGeklickt(false);
			
			//Was haben wir geklickt?
			UIContext.context.setAktiveKarte(getTouchedKarte(event));
			
			if (UIContext.context.getAktiveKarte() != null) {
				UIContext.context.setAktiveHandKarteX(UIContext.context.getAktiveKarte().getX());
				UIContext.context.setAktiveHandKarteY(UIContext.context.getAktiveKarte().getY());
			
				if(UIContext.context.getAktiveKarte() != UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte() && UIContext.context.getAktiveKarte().getClass() == Aussetzen.class && UIContext.context.getSpiel().getSpielerListe().get(0).isSchonGezogen()){
					//Es wurde eine Aussetzkarte ausgewählt.

					//Nur die Handkarten der anderen Spieler bleiben sichtbar
					aussetzKarte = (Aussetzen)UIContext.context.getAktiveKarte();

					boolean jemandHatKarte = false;
					for (Karte karte: Util.getAlleKarten()) {
						if (karte.equals(UIContext.context.getAktiveKarte())) continue;//die ausgewählte
						jemandHatKarte = false;
						for (Spieler s: UIContext.context.getSpiel().getSpielerListe()) {
							if (s.equals(UIContext.context.getSpiel().getSpielerListe().get(0))) continue;//nicht der eigene
							jemandHatKarte = s.getHandKarten().contains(karte);
							if(jemandHatKarte) break;
						}
						if (!jemandHatKarte){
							karte.setVisible(false);
						} else karte.setVisible(true);
					}

					for(Karte karte:UIContext.context.getSpiel().getZiehStapel().getKarten()){
						karte.setVisible(false);
					}
					abwurfbutton.setVisible(false);
					scheinAblagestapel.setVisible(false);
					availableAvatars.get(myAvatar).setVisible(false);
					availableAvatarsSchein.get(myAvatar).setVisible(false);
					meinname.setVisible(false);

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
					
					availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).setPosition(37.5f, UIConstants.CAMERA_HEIGHT / 2.0f - availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getHeight() / 2.0f);
					availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).setScale(2.0f);
					availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).setPosition(UIConstants.CAMERA_WIDTH / 2.0f - 32.5f, UIConstants.CAMERA_HEIGHT / 2.0f - availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getHeight() / 2.0f);
					availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).setScale(2.0f);
					availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).setPosition(UIConstants.CAMERA_WIDTH - 70.0f - 32.5f, UIConstants.CAMERA_HEIGHT / 2.0f - availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getHeight() / 2.0f);
					availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).setScale(2.0f);
					
					spieler1Aussetzen.setPosition(37.5f, UIConstants.CAMERA_HEIGHT / 2.0f - 37.5f);
					spieler1Aussetzen.setScale(2.0f);
					spieler2Aussetzen.setPosition(UIConstants.CAMERA_WIDTH / 2.0f - 32.5f, UIConstants.CAMERA_HEIGHT / 2.0f - 37.5f);
					spieler2Aussetzen.setScale(2.0f);
					spieler3Aussetzen.setPosition(UIConstants.CAMERA_WIDTH - 70.0f - 32.5f, UIConstants.CAMERA_HEIGHT / 2.0f - 37.5f);
					spieler3Aussetzen.setScale(2.0f);
										
					spieler1Aussetzen.setVisible(UIContext.context.getSpiel().getSpielerListe().get(1).isAussetzen());
					spieler2Aussetzen.setVisible(UIContext.context.getSpiel().getSpielerListe().get(2).isAussetzen());
					spieler3Aussetzen.setVisible(UIContext.context.getSpiel().getSpielerListe().get(3).isAussetzen());
					
				}
				
				UIContext.context.getAktiveKarte().getPruefung().clear();
				for(Ablagemoeglichkeit ort:UIContext.context.getAblageorte()){
					ort.resetKarten();
					
					if(ort.getClass() == Abwurfort.class){
						int darf = darfAnlegen((Abwurfort)ort, UIContext.context.getAktiveKarte());
						UIContext.context.getAktiveKarte().getPruefung().put((Abwurfort)ort,darf);
						
						
						if(darf != -1 && UIContext.context.getAktSpieler().isSchonGezogen()){
							((Abwurfort)ort).setKartenPositionenGrossOhneAktiveOhneZIndex();
						}
					}
				}
				
				UIContext.context.setGeklickt(true);
				if(UIContext.context.getAktiveKarte() != UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte() && UIContext.context.getAktiveKarte() != UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte()){
					UIContext.context.setAktiveHandKarteX(UIContext.context.getAktiveKarte().getX());
					UIContext.context.setAktiveHandKarteY(UIContext.context.getAktiveKarte().getY());
					for(Ablagemoeglichkeit ort:UIContext.context.getAblageorte()){
						if(ort.getClass() == Ablageort.class 
								&& ort.getKarten().contains(UIContext.context.getAktiveKarte())){
							UIContext.context.setQuelleOrt((Ablageort)ort);
							UIContext.context.setQuelleIndex(ort.getKarten().indexOf(UIContext.context.getAktiveKarte()));
							break;
						}
					}
					Karte aktiveKarte = UIContext.context.getAktiveKarte();
					aktiveKarte.setPosition(aktiveKarte.getX(), aktiveKarte.getY()-(aktiveKarte.getGroesse()*40.0f));

					UIHelper.setZIndexAlle();
					
				} else {
					UIContext.context.getAktiveKarte().setZIndex(1000);
					UIContext.context.getSpGroup().sortChildren();
				}
				
			}
		} else if(knopfGedrueckt(event) && UIContext.context.isAnimation() == false && UIContext.context.getAktSpieler().isSchonGezogen()){
			if(darfRunterLegen()){
				eigeneKartenAblegen(event);
				UIContext.context.getAktSpieler().setSchonRunterGelegt(true);
			}
		}

	}

	private int welcherSpielerAussetzenKopf(TouchEvent event) {
		float eventX = event.getX();
		float eventY = event.getY();
		Sprite avatar = availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName());
		float avatarY = UIConstants.CAMERA_HEIGHT / 2.0f - avatar.getHeight() / 2.0f;
		float avatar2X = UIConstants.CAMERA_WIDTH / 2.0f - 32.5f;
		float avatar3X = UIConstants.CAMERA_WIDTH - 70.0f - 32.5f;
		float breite = avatar.getWidth();
		float hoehe = avatar.getHeight();
		
		//Die Avatare sind um ihre Mitte auf doppelte Größe skaliert
		float links1 = 37.5f - breite / 2.0f;
		float links2 = avatar2X - breite / 2.0f;
		float links3 = avatar3X - breite / 2.0f;
		float oben = avatarY - hoehe / 2.0f;
		float trefferBreite = breite * 2.0f;
		float trefferHoehe = hoehe * 2.0f;
		
		if(eventX >= links1 && eventX <= links1 + trefferBreite && eventY >= oben && eventY <= oben + trefferHoehe){
			return 1;
		}
		if(eventX >= links2 && eventX <= links2 + trefferBreite && eventY >= oben && eventY <= oben + trefferHoehe){
			return 2;
		}
		if(eventX >= links3 && eventX <= links3 + trefferBreite && eventY >= oben && eventY <= oben + trefferHoehe){
			return 3;
		}
		return -1;
	}

	private void doActionMove(TouchEvent event) {
		Karte mitte = context.getAktiveKarte();
		Karte oben = context.getSpiel().getAblageStapel().zeigeObersteKarte();

		Spieler spieler = null;

		Ablagemoeglichkeit aktuellerBereich = null;

		boolean weiter = false;

		// aktive Karte ist die oberste Karte eines Stapels: ausserhalb beider
		// Stapel wird sie abgewaehlt
		if (mitte == oben
				|| context.getAktiveKarte() == context.getSpiel()
						.getZiehStapel().zeigeObersteKarte()) {
			if (!Kartenstapel.isInAblageReichweiteEvent(event)
					&& !Kartenstapel.isInAblageReichweiteEvent(event)) {
				if (!context.isAnimation()) {
					context.setAktiveKarte(null);
					context.setGeklickt(false);
				}
			}
			return;
		}
		if (context.getAktiveKarte() == null) {
			return;
		}
		// bei Animation passiert nichts
		if (context.isAnimation()) {
			return;
		}

		Class<?> aktiveKarteClass = context.getAktiveKarte().getClass();

		float drehungAbwurf = 0;

		// Aussetzen-Karte wird auf den Kopf eines Spielers gezogen
		if (aktiveKarteClass == Aussetzen.class
				&& context.getSpiel().getSpielerListe().get(0)
						.isSchonGezogen()) {
			int spielerIndex = welcherSpielerAussetzenKopf(event);
			if (spielerIndex != -1) {
				spieler = context.getSpiel().getSpielerListe().get(spielerIndex);
			}
			if (spielerIndex != -1 && spieler != null
					&& (spieler == null || !spieler.isAussetzen())) {
				// Spieler setzt noch nicht aus: Markierung bei ihm anzeigen
				if (spieler != null && !spieler.isAussetzen()) {
					context.getAktiveKarte().setVisible(false);
					switch (spielerIndex) {
					case -1:
						break;
					case 0:
						break;
					case 1:
						spieler1Aussetzen.setVisible(true);
						spieler2Aussetzen.setVisible(context.getSpiel()
								.getSpielerListe().get(2).isAussetzen());
						spieler3Aussetzen.setVisible(context.getSpiel()
								.getSpielerListe().get(3).isAussetzen());
						break;
					case 2:
						spieler1Aussetzen.setVisible(context.getSpiel()
								.getSpielerListe().get(1).isAussetzen());
						spieler2Aussetzen.setVisible(true);
						spieler3Aussetzen.setVisible(context.getSpiel()
								.getSpielerListe().get(3).isAussetzen());
						break;
					case 3:
						spieler1Aussetzen.setVisible(context.getSpiel()
								.getSpielerListe().get(1).isAussetzen());
						spieler2Aussetzen.setVisible(context.getSpiel()
								.getSpielerListe().get(2).isAussetzen());
						spieler3Aussetzen.setVisible(true);
						break;
					}
				}
			} else {
				context.getAktiveKarte().getSprite().setVisible(true);
				spieler1Aussetzen.setVisible(context.getSpiel()
						.getSpielerListe().get(1).isAussetzen());
				spieler2Aussetzen.setVisible(context.getSpiel()
						.getSpielerListe().get(2).isAussetzen());
				spieler3Aussetzen.setVisible(context.getSpiel()
						.getSpielerListe().get(3).isAussetzen());
				// karte zurueck an den Ursprungsort
				Karte k = context.getAktiveKarte();
				k.setGroesse(1f);
				k.setRotation(0);
				context.getAktiveKarte().setPosition(event.getX() - 42,
						event.getY() - 64);
				for (Ablagemoeglichkeit ao : context.getAblageorte()) {
					ao.getKarten().remove(context.getAktiveKarte());
				}
				context.getQuelleOrt().getKarten()
						.add(context.getQuelleIndex(), context.getAktiveKarte());
			}
			return;
		}

		// wenn wir uns ueber einem Ablageort befinden muessen wir die Karte da
		// hinpacken
		for (Ablagemoeglichkeit ao : context.getAblageorte()) {
			if (ao.isInAblageort(event.getX(), event.getY())) {
				if ((ao.getClass() == Ablageort.class && ((context
						.getAblageorte().indexOf(ao) == 0) ||
						(context.getAblageorte().indexOf(ao) != 0 && darfAnlegenFuerAblegen(
								(Ablageort) ao, context.getAktiveKarte()))))
						|| (ao.getKarten().size() > 0
								&& context.getAktSpieler().isSchonGezogen()
								&& context.getAktSpieler()
										.isSchonRunterGelegt() && context
								.getAktiveKarte().getPruefung().get(ao) != -1)) {
					aktuellerBereich = ao;
					weiter = true;
					break;
				}
			}
		}

		// wenn kein weiterer Bereich, dann alles normal
		if (weiter == false) {
			if (context.iszIndexNeuSetzen()) {
				UIHelper.setZIndexAlle();
				context.getAktiveKarte().setZIndex(1000);
				context.getSpGroup().sortChildren();
				context.setzIndexNeuSetzen(false);
			}

			Karte k = context.getAktiveKarte();
			k.setGroesse(1f);
			k.setRotation(0);
			context.getAktiveKarte().setPosition(event.getX() - 42,
					event.getY() - 64);
			for (Ablagemoeglichkeit ao : context.getAblageorte()) {
				ao.getKarten().remove(context.getAktiveKarte());
				ao.setKartenPositionen(false, context.getAktiveKarte());
			}
			context.getQuelleOrt().getKarten()
					.add(context.getQuelleIndex(), context.getAktiveKarte());
			return;
		}

		Ablagemoeglichkeit bereich = getAktBereich(event.getX(), event.getY());
		if (aktuellerBereich == null) {
			aktuellerBereich = bereich;
		}

		// nur im Ablageort, oder abwurfort was droppen
		if (aktuellerBereich.getClass() == Ablageort.class
				|| aktuellerBereich.getClass() == Abwurfort.class
				&& context.getAktiveKarte().getPruefung()
						.get(aktuellerBereich) != -1) {

		} else {
			return;
		}

		context.setzIndexNeuSetzen(true);

		// kommt die aktive Karte von einem Stapel, wird sie dort gezogen
		if (aktuellerBereich.getClass() == Ablageort.class
				&& context.getAktiveKarte() == context.getSpiel()
						.getZiehStapel().zeigeObersteKarte()) {
			context.setAktiveKarte(context.getSpiel().getZiehStapel()
					.zieheKarte());
			context.getAktSpieler().setSchonGezogen(true);
		} else if (context.getAktiveKarte() == context.getSpiel()
				.getAblageStapel().zeigeObersteKarte()) {
			context.setAktiveKarte(context.getSpiel().getAblageStapel()
					.zieheKarte());
			context.getAktSpieler().setSchonGezogen(true);
		}

		setKartenWaehrendBewegung(event, aktuellerBereich,
				context.getAktiveKarte());

		for (Ablagemoeglichkeit ab : context.getAblageorte()) {
			ab.setNeueKarten();
		}

		if (aktuellerBereich.getClass() == Abwurfort.class) {
			boolean besitzerGefunden = false;
			// der Spieler, dem der Abwurfort gehoert, bestimmt die Drehung
			for (Spieler s : context.getSpiel().getSpielerListe()) {
				ArrayList<Abwurfort> abwList = context.getSpielerAbwurf().get(
						s);
				if (abwList == null) {
					continue;
				}
				for (Abwurfort a : abwList) {
					if (a.equals(aktuellerBereich)) {
						besitzerGefunden = true;
						int index = context.getSpiel().getSpielerListe()
								.indexOf(s);
						switch (index) {
						case 0:
							break;
						case 1:
							drehungAbwurf += 45;
							break;
						case 2:
							break;
						case 3:
							drehungAbwurf -= 45;
							break;
						}
						break;
					}
				}
				if (besitzerGefunden == true) {
					break;
				}
			}
			// die anderen Abwurforte neu positionieren
			for (Ablagemoeglichkeit ao : context.getAblageorte()) {
				if (ao.getClass() == Abwurfort.class
						&& !ao.equals(aktuellerBereich)) {
					ao.setKartenPositionen(false, context.getAktiveKarte());
				}
			}

			((Abwurfort) aktuellerBereich).setKartenPositionenAnim(
					aktuellerBereich.getKarten(), true, 1, true,
					drehungAbwurf, context.getAktiveKarte());

			if (context.iszIndexNeuSetzenFaecher()) {
				UIHelper.setZIndexAlle();

				context.getSpGroup().sortChildren();
				context.setzIndexNeuSetzenFaecher(false);
			}

			return;
		}
		// in den Bereich die Karte packen bei Ablageort

		// neuen zIndex setzen bewegliche Karte
		boolean sonderZIndex = false;
		if (aktuellerBereich.getClass() == Abwurfort.class) {
			sonderZIndex = true;
		}
		UIHelper.setKartenPositionenMove(sonderZIndex,
				context.getAktiveKarte());

		// neuen z index setzen statische karten
		UIHelper.setZIndexAlle();

		context.getSpGroup().sortChildren();

		return;
	}

	// prueft, ob die Phase runtergelegt werden darf
	private boolean darfRunterLegen() {
		if (!context.getAktSpieler().isSchonGezogen()) {
			return false;
		}
		if (context.getAktSpieler().isSchonRunterGelegt()) {
			return false;
		}

		// Min. Karten im Ablageort 0 muessen vorhanden sein, anderst kann s
		// nicht uberpruft werden
		if (context.getAblageorte().get(0).getKarten().size() < 1) {
			return false;
		}

		// erstelle jetzt liste aller ablageorte ausser Ablageort 0
		ArrayList<Ablageort> aoL = new ArrayList<Ablageort>();
		for (Ablagemoeglichkeit a : context.getAblageorte()) {
			if (a.getClass() == Ablageort.class
					&& context.getAblageorte().indexOf(a) != 0) {
				aoL.add((Ablageort) a);
			}
		}

		boolean ausgehendvonerste = darfRunterLegenHelper(aoL);
		if (aoL.size() > 1) {
			if (!ausgehendvonerste) {
				Legevariante l = aoL.get(0).legevariante;
				Legevariante zweitel = aoL.get(1).legevariante;

				aoL.get(0).legevariante = zweitel;
				aoL.get(1).legevariante = l;
				ausgehendvonerste = darfRunterLegenHelper(aoL);
			}
		}

		return ausgehendvonerste;

	}

	private boolean darfRunterLegenHelper(ArrayList<Ablageort> aoL) {
		// gehe jetzt saemtliche schritte fuer jeden ablageort loos
		for (Ablageort ao : aoL) {
			Legevariante legev = ao.legevariante;

			if (legev.getAnzahl() > ao.getKarten().size()) {
				return false;
			}

			if (legev.getClass() == Stapel.class) {
				if (((Stapel) legev).isFarbenSammeln()) {
					// In die Farbe des Stapels muessen alle Karten sein.
					WertKarte k = null;

					for (Karte kar : ao.getKarten()) {
						if (kar.getClass() == WertKarte.class) {
							k = (WertKarte) kar;
							break;
						}
					}

					if (k == null) {
						return false;
					}

					// nun ueberpruefe ob alle karten dieser farbe sind
					for (Karte kar : ao.getKarten()) {
						if (kar.getClass() == Joker.class) {
							continue;
						} else {
							if (kar.getClass() != WertKarte.class
									|| ((WertKarte) kar).getFarbe() != k
											.getFarbe()) {
								return false;
							}
						}
					}
				} else {
					// alle Karten muessen den gleichen Zahlenwert haben.
					WertKarte k = null;

					for (Karte kar : ao.getKarten()) {
						if (kar.getClass() == WertKarte.class) {
							k = (WertKarte) kar;
							break;
						}
					}

					if (k == null) {
						return false;
					}

					// nun ueberpruefe ob alle karten diesen wert haben
					for (Karte kar : ao.getKarten()) {
						if (kar.getClass() == Joker.class) {
							continue;
						} else {
							if (kar.getClass() != WertKarte.class
									|| ((WertKarte) kar).getWert() != k
											.getWert()) {
								return false;
							}
						}
					}
				}
			} else {
				boolean wertvorkommt = false;
				for (Karte k : ao.getKarten()) {
					if (k.getClass() == WertKarte.class) {
						wertvorkommt = true;
						break;
					}
				}

				if (!wertvorkommt) {
					return false;
				}

				// ein Rang darf nicht uebersprungen werden,
				// d.h. es muss immer um eins hoeher kommen
				int letzterwerthoch = -1;
				for (Karte k : ao.getKarten()) {
					if (k.getClass() == Joker.class) {
						if (letzterwerthoch == -1) {
							continue;
						} else {
							letzterwerthoch++;
							continue;
						}
					} else {
						if (letzterwerthoch == -1) {
							letzterwerthoch = ((WertKarte) k).getWert();
						} else {
							int neuerwert = ((WertKarte) k).getWert();
							if (neuerwert == ++letzterwerthoch) {
								continue;
							} else {
								return false;
							}
						}
					}
				}

				// vor einer Wertkarte duerfen nicht mehr Karten liegen, als
				// Werte unter ihr moeglich sind (kein Wert unter 1)
				for (int j = 0; j < ao.getKarten().size(); j++) {
					Karte k = ao.getKarten().get(j);
					if (k.getClass() == WertKarte.class) {
						if (((WertKarte) k).getWert() - j < 1) {
							return false;
						}
					}
				}

				// 2. check: nach einer Wertkarte duerfen beim Hochzaehlen
				// keine Werte ueber 13 entstehen, ueberpruefe rueckwaerts
				int jserwartet = 0;
				for (int j = ao.getKarten().size() - 1; j >= 0; j--, jserwartet++) {
					Karte k = ao.getKarten().get(j);
					if (k.getClass() == WertKarte.class) {
						if (((WertKarte) k).getWert() + jserwartet > 13) {
							return false;
						}
					}
				}
			}

		}

		return true;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	// Animation beim Aussetzen eines Spielers: Avatare zurücksetzen, Tisch aktualisieren
	// und den Zug lokal fortsetzen oder an den Server senden.
	private void doAnimationAussetzen(Spieler aktSpieler, int opfer, Karte aktKarte) {
		if (darfMachen()) {
			UebergabeMehrspieler data = new UebergabeMehrspieler();
			data.setBefehl("AUSSETZEN");
			data.setAktSpieler(aktSpieler);
			data.setZielSpieler(UIContext.context.getSpiel().getSpielerListe().get(opfer));
			data.setAktKarte(aktKarte);
			data.setSpielID(UIContext.context.getSpielID());
			data.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			serverSenden(data);
			if(darfMachen())
				if(UIContext.context.getAktSpieler().getHandKarten().size() > 1) {
					UebergabeMehrspieler data2 = new UebergabeMehrspieler();
					data2.setBefehl("WECHSEL");
					data2.setAktSpieler(getNaechsterSpieler(UIContext.context.getSpiel().getSpielerListe().get(0)));
					data2.setSpielID(UIContext.context.getSpielID());
					data2.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
					serverSenden(data2);
				}
		}
		
		
		UIContext.context.setAnimation(true);
		
		Sprite s1 = availableAvatars.get(UIContext.context.getSpiel()
				.getSpielerListe().get(1).getName());
		Sprite s2 = availableAvatars.get(UIContext.context.getSpiel()
				.getSpielerListe().get(2).getName());
		Sprite s3 = availableAvatars.get(UIContext.context.getSpiel()
				.getSpielerListe().get(3).getName());

		// Modifier für Avatar
		float startY = (UIConstants.CAMERA_HEIGHT / 2.0f) - availableAvatars.get(UIContext.context.getSpiel()
				.getSpielerListe().get(1).getName()).getHeight() / 2;
		ParallelEntityModifier pem = new ParallelEntityModifier(
				new ScaleModifier(kurz, 2.0f, 0.65f),
				new MoveYModifier(kurz, startY, 0.0f));
				pem.addModifierListener(new IModifier.IModifierListener<IEntity>() {
					@Override
					public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

						// Bewegte Karte verschwindet
						aktKarte.setPosition(-100, -100);
						aussetzKarte = null;

						// Alle anderen sichtbar machen
						for (Karte k : Util.getAlleKarten())
							if ((k.getSprite() != null)
									&& (UIContext.context.getSpGroup().getChildIndex(k.getSprite()) != -1))
								k.getSprite().setVisible(true);

						abwurfbutton.setVisible(false);
						scheinAblagestapel.setVisible(false);
						scheinZiehstapel.setVisible(false);

						// Verstecke Büttel
						spieler1Aussetzen.setVisible(false);
						spieler2Aussetzen.setVisible(false);
						spieler3Aussetzen.setVisible(false);

						// Mache Büttel wieder zum Avatar
						availableAvatars.get(myAvatar).setVisible(true);
						availableAvatarsSchein.get(myAvatar).setVisible(false);
						meinname.setVisible(true);

						// Mache Phasenkärtchen
						Sprite phase1 = null, phase2 = null;

						// Wähle Phasensprites zur aktuellen Phase
						switch (UIContext.context.getSpiel()
								.getPhasen()
								.indexOf(
										UIContext.context
										.getSpiel()
										.getSpielerListe()
										.get(0)
										.getPhase()) + 1) {
						case (1):
							phase1 = drilling;
							phase2 = viererfolge;
							break;
						case (2):
							phase1 = drilling;
							phase2 = vierling;
							break;
						case (3):
							phase1 = vierling;
							phase2 = viererfolge;
							break;
						case (4):
							phase1 = viergleichefarbe;
							phase2 = fuenferfolge;
							break;
						case (5):
							phase1 = achterfolge;
							break;
						case (6):
							phase1 = vierling;
							phase2 = vierling2;
							break;
						case (7):
							phase1 = neunerfolge;
							break;
						case (8):
							phase1 = siebengleichefarbe;
							break;
						case (9):
							phase1 = drilling;
							phase2 = fuenferfolge;
							break;
						case (10):
							phase1 = fuenfling;
							phase2 = drilling;
							break;
						}

						// Lege Phasensprite unter
						phase1.setVisible(!UIContext.context.getSpiel()
								.getSpielerListe().get(0).isSchonRunterGelegt());
						if (phase2 != null)
							phase2.setVisible(!UIContext.context.getSpiel()
									.getSpielerListe().get(0)
									.isSchonRunterGelegt());

						// Avatare der Gegner zurück an ihre Plätze
						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(1).getName())
								.setPosition(37.5f, 0.0f);
						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(1).getName()).setScale(
										0.65f);

						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(2).getName())
								.setPosition((UIConstants.CAMERA_WIDTH / 2.0f) - 32.5f, 0.0f);
						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(2).getName()).setScale(
										0.65f);

						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(3).getName())
								.setPosition(UIConstants.CAMERA_WIDTH - 70.0f - 32.5f, 0.0f);
						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(3).getName()).setScale(
										0.65f);

						Ablagemoeglichkeit a = getAblageortWoAktiveKarteLiegtFuerAussetzen(aktKarte);
						if(a != null)
							a.getKarten().remove(aktKarte);

						Spieler zielSpieler = UIContext.context.getSpiel()
								.getSpielerListe().get(opfer);
						
						UIContext.context.getSpiel().getSpielerListe().get(0).abwerfenKarte(UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten().indexOf(aktKarte));
						aktKarte.setInScene(false);// Reinit für Abwurf
						zielSpieler.setAussetzen(true);

						switch (opfer) {
						case 1:
							spieler1ScheinAussetzenBack.setVisible(true);
							break;
						case 2:
							spieler2ScheinAussetzenBack.setVisible(true);
							break;
						case 3:
							spieler3ScheinAussetzenBack.setVisible(true);
							break;
						}
						
						UIHelper.zeichneAlles(false, null, IDDQD);
						
						if(darfMachen()) {

							if (UIContext.context.getAktSpieler().getHandKarten().size() == 0) {
								UIContext.context.setAnimation(false);
								UIContext.context.getSpiel().getSpielerListe().get(0)
								.setSchonGezogen(false);
								UIContext.context.setAktiveKarte(null);
								abwurfbutton.setVisible(false);
								if(!multiplayer || multiplayer && server)
									doRundeBeendet();
							} else {
								UIContext.context.setAnimation(true);

								scheinAblagestapel.setVisible(false);
								scheinZiehstapel.setVisible(false);

								UIContext.context.setAktiveKarte(null);
								abwurfbutton.setVisible(false);

								Spieler nextPlayer = UIContext.context.getSpiel().getSpielerListe().get(1);
								machWasKI(nextPlayer);
							}
						} else {
							UebergabeMehrspieler data2 = new UebergabeMehrspieler();
							data2.setBefehl("AUSSETZEN");
							data2.setAktSpieler(UIContext.context.getSpiel().getSpielerListe().get(0));
							data2.setZielSpieler(UIContext.context.getSpiel().getSpielerListe().get(opfer));
							data2.setAktKarte(aktKarte);
							data2.setSpielID(UIContext.context.getSpielID());
							data2.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
							clientSenden(data2);
						}
						UIContext.context.setAktiveKarte(null);

					}
					
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
					}

				});
		s1.registerEntityModifier(pem);
		s2.registerEntityModifier(pem.deepCopy());
		s3.registerEntityModifier(pem.deepCopy());
		spieler1Aussetzen.registerEntityModifier(pem.deepCopy());
		spieler2Aussetzen.registerEntityModifier(pem.deepCopy());
		spieler3Aussetzen.registerEntityModifier(pem.deepCopy());
	}

	private void doActionUp(TouchEvent pEvent) {

		doActionMove(pEvent);
		Karte aktiveKarte = UIContext.context.getAktiveKarte();
		if (UIContext.context.getGrosserAbwurf() != null) {
			AnimContext animContx = new AnimContext(this);
			this.animationen.add(animContx);
			UIContext.context.setGrosserAbwurf(null);
			return;
		}

		// wenn eine Aussetzen-Karte gespielt wurde
		if (aussetzKarte != null && !UIContext.context.isAnimation()) {
			int opfer = welcherSpielerAussetzenKopf(pEvent);
			if (opfer != -1 && !UIContext.context.getSpiel().getSpielerListe().get(opfer).isAussetzen()) {
				doAnimationAussetzen(UIContext.context.getSpiel().getSpielerListe().get(0), opfer, aussetzKarte);
				return;
			}

			aussetzKarte = null;
			for (Karte karte : Util.getAlleKarten()) {
				if (karte.getSprite() != null) {
					// Karten wieder sichtbar machen
					if (UIContext.context.getSpGroup().getChildIndex(karte.getSprite()) != -1) {
						karte.getSprite().setVisible(true);
					}
				}
			}
			abwurfbutton.setVisible(darfRunterLegen());
			scheinAblagestapel.setVisible(true);
			spieler1Aussetzen.setVisible(false);
			spieler2Aussetzen.setVisible(false);
			spieler3Aussetzen.setVisible(false);
			availableAvatars.get(myAvatar).setVisible(true);
			availableAvatarsSchein.get(myAvatar).setVisible(true);
			meinname.setVisible(true);

			int welchePhase = UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) + 1;
			Sprite abwurfPhase1 = null;
			Sprite abwurfPhase2 = null;
			switch (welchePhase) {
				case 1:
					abwurfPhase1 = drilling;
					abwurfPhase2 = viererfolge;
					break;
				case 2:
					abwurfPhase1 = drilling;
					abwurfPhase2 = vierling;
					break;
				case 3:
					abwurfPhase1 = vierling;
					abwurfPhase2 = viererfolge;
					break;
				case 4:
					abwurfPhase1 = viergleichefarbe;
					abwurfPhase2 = fuenferfolge;
					break;
				case 5:
					abwurfPhase1 = achterfolge;
					abwurfPhase2 = null;
					break;
				case 6:
					abwurfPhase1 = vierling;
					abwurfPhase2 = vierling2;
					break;
				case 7:
					abwurfPhase1 = neunerfolge;
					abwurfPhase2 = null;
					break;
				case 8:
					abwurfPhase1 = siebengleichefarbe;
					abwurfPhase2 = null;
					break;
				case 9:
					abwurfPhase1 = drilling;
					abwurfPhase2 = fuenferfolge;
					break;
				case 10:
					abwurfPhase1 = fuenfling;
					abwurfPhase2 = drilling;
					break;
				default:
					break;
			}
			abwurfPhase1.setVisible(!UIContext.context.getSpiel().getSpielerListe().get(0).isSchonRunterGelegt());
			if (abwurfPhase2 != null) {
				abwurfPhase2.setVisible(!UIContext.context.getSpiel().getSpielerListe().get(0).isSchonRunterGelegt());
			}

			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).setPosition(37.5f, 0);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).setScale(0.65f);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).setPosition(UIConstants.CAMERA_WIDTH / 2.0f - 32.5f, 0);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).setScale(0.65f);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).setPosition(UIConstants.CAMERA_WIDTH - 70.0f - 32.5f, 0);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).setScale(0.65f);

		}

		if (aktiveKarte != null && !(UIContext.context.isAnimation())) {

			if (!UIContext.context.isGeklickt() || !(aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte() || aktiveKarte == UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte())) {
				Ablagemoeglichkeit ablegemoeglichkeit = legeAufStapel2(pEvent, aktiveKarte);

				if (aktiveKarte != UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte() && ablegemoeglichkeit != null
				        && (!UIContext.context.getSpiel().getSpielerListe().get(0).isSchonGezogen() || aktiveKarte.getClass() != Aussetzen.class)
				        && ((ablegemoeglichkeit.getClass() == Ablageort.class && (UIContext.context.getAblageorte().indexOf(ablegemoeglichkeit) == 0 || UIContext.context.getAblageorte().indexOf(
				                ablegemoeglichkeit) != 0 && darfAnlegenFuerAblegen((Ablageort) ablegemoeglichkeit, aktiveKarte)))
				        || (ablegemoeglichkeit.getClass() == Abwurfort.class && ablegemoeglichkeit.getKarten().size() > 0 && UIContext.context.getAktSpieler().isSchonGezogen() && UIContext.context
				                .getAktSpieler().isSchonRunterGelegt() && aktiveKarte.getPruefung().get(ablegemoeglichkeit) != -1))) {

					for (Ablagemoeglichkeit ab : UIContext.context.getAblageorte()) {
						ab.setNeueKarten();
					}

					// die Karte aus allen Ablagen entfernen, damit sie nur in
					// der neuen Ablage liegt
					if ((ablegemoeglichkeit).getKarten() != null && !(ablegemoeglichkeit).getKarten().contains(aktiveKarte)) {
						for (Ablagemoeglichkeit ab : UIContext.context.getAblageorte()) {
							ab.getKarten().remove(aktiveKarte);
							if (ab.getClass() == Ablageort.class) {
								UIHelper.setHandPositionen((Ablageort) ab, aktiveKarte);
							}
							else {
								UIHelper.setAbwurfPositionen((Abwurfort) ab, false, aktiveKarte);
							}
						}
						// Karte in die Ablage einfügen
						ablegemoeglichkeit.getKarten().add(aktiveKarte);

						// ZIndex hochsetzen!!!
						UIHelper.setZIndexStapel(ablegemoeglichkeit);
						UIContext.context.getSpGroup().sortChildren();

					}

					// wenn Karte in den Abwurf geworfen wird
					if (ablegemoeglichkeit.getClass() == Abwurfort.class) {

						if (darfMachen()) {
							UebergabeMehrspieler paket = new UebergabeMehrspieler();
							paket.setBefehl("ANLEGEN");
							paket.setAktSpieler(UIContext.context.getSpiel().getSpielerListe().get(0));
							paket.setAktKarte(aktiveKarte);
							paket.setAbwurf((Abwurfort) ablegemoeglichkeit);
							if (ablegemoeglichkeit.getKarten().get(0).equals(aktiveKarte)) {
								paket.setLinks(true);
							}
							else {
								paket.setLinks(false);
							}
							paket.setSpielID(UIContext.context.getSpielID());
							paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
							serverSenden(paket);

						}
						else {
							UebergabeMehrspieler paket = new UebergabeMehrspieler();
							paket.setBefehl("ANLEGEN");
							paket.setAktSpieler(UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(iniObj.getIchIndex()));
							paket.setAktKarte(aktiveKarte);
							paket.setAbwurf((Abwurfort) ablegemoeglichkeit);
							if (ablegemoeglichkeit.getKarten().get(0).equals(aktiveKarte)) {
								paket.setLinks(true);
							}
							else {
								paket.setLinks(false);
							}
							paket.setSpielID(UIContext.context.getSpielID());
							paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
							clientSenden(paket);
						}

						UIContext.context.getAktSpieler().getHandKarten().remove(aktiveKarte);
						boolean finished = false;
						float offset = 0;
						for (Spieler spi : UIContext.context.getSpiel().getSpielerListe()) {
							if (UIContext.context.getSpielerAbwurf().get(spi) != null) {
								for (Abwurfort abwurfort : UIContext.context.getSpielerAbwurf().get(spi)) {
									if (abwurfort.equals(ablegemoeglichkeit)) {
										finished = true;
										int index = UIContext.context.getSpiel().getSpielerListe().indexOf(spi);
										switch (index) {
											case 1:
												offset = offset + 45.0f;
												break;
											case 3:
												offset = offset - 45.0f;
												break;
											default:
												break;

										}
										break;
									}
								}
							}
							if (finished)
								break;
						}

						// Fächer erstellen!!!!
						UIContext.context.setAnimation(true);
						FaecherModifier fae = new FaecherModifier(mittel, 1.0f, 0.65f, 15.0f, 10.0f, 40.0f, 0.0f, offset, 0.0f, (ablegemoeglichkeit).yOben - 100.0f,
						        (ablegemoeglichkeit).yOben - 22.400002f, (ablegemoeglichkeit).yOben - 100.0f - 40.0f, (ablegemoeglichkeit).yOben - 22.400002f);
						fae.abwurf = (Abwurfort) ablegemoeglichkeit;

						fae.aktiveKarte = aktiveKarte;

						fae.addModifierListener(new IModifier.IModifierListener<IEntity>() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> fertigModifier, final IEntity pItem) {

								UIContext.context.setAktiveKarte(null);
								UIHelper.setKartenPositionen(false, null);
								UIHelper.setZIndexStapel(ablegemoeglichkeit);
								UIContext.context.getSpGroup().sortChildren();
								UIContext.context.setAnimation(false);
							}
						});

						UIContext.context.getmMainScene().registerEntityModifier(fae);

					}
					else {
						UIContext.context.setAktiveKarte(null);
						UIHelper.zeichneAlles(false, null, IDDQD);
					}
				}
				else {
					boolean moveEntry = false;
					if (getAblageortWoAktiveKarteLiegt(aktiveKarte) != null && Kartenstapel.isInAblageReichweite(aktiveKarte) && UIContext.context.getAktSpieler().isSchonGezogen()
					        && aktiveKarte.getClass() != Aussetzen.class) {

						UIContext.context.getAktSpieler().getWeggeworfeneKarten().add(aktiveKarte);

						// die Karte wird abgelegt

						UIContext.context.getSpiel().getAblageStapel().legeKarte(
						        getAblageortWoAktiveKarteLiegt(aktiveKarte).getKarten().remove(getAblageortWoAktiveKarteLiegt(aktiveKarte).getKarten().indexOf(aktiveKarte)));

						UIContext.context.getAktSpieler().getHandKarten().remove(aktiveKarte);

						moveEntry = true;
					}

					if (!(aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()) && aktiveKarte != UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte()) {

						// wenn die Karte in eine der Abwurfreihen gezogen wird
						if (aktiveKarte.getClass() != Aussetzen.class) {
							for (Ablagemoeglichkeit ablage : UIContext.context.getAblageorte()) {
								boolean linie = false;
								for (Ablageort ablageort2 : UIContext.context.getAblageOrteDesSpielers()) {
									if (ablageort2.equals(ablage)) {
										linie = true;
										break;
									}

								}
								if (!linie && ablage.getKarten().size() > 0 && ablage.isInAblageort(pEvent)) {

									if (!UIContext.context.getSpiel().getSpielerListe().get(0).isSchonGezogen()) {

										toast(getString(R.string.TipDrawCard));

									}
									else if (UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten().size() >= 10) {
										toast(getString(R.string.TipFinishStep));
									}
									break;
								}
							}
						}

						final Ablagemoeglichkeit tempAktAblage = getAblageortWoAktiveKarteLiegt(aktiveKarte);

						UIContext.context.setAnimation(true);
						MoveModifier move = new MoveModifier(kurz, aktiveKarte.getX(), UIContext.context.getAktiveHandKarteX(), aktiveKarte.getY(), UIContext.context.getAktiveHandKarteY());

						move.addModifierListener(new IModifier.IModifierListener<IEntity>() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

								aktiveKarte.setPosition(UIContext.context.getAktiveHandKarteX(), tempAktAblage.getY());

								UIContext.context.setAktiveKarte(null);
								UIContext.context.setAnimation(false);
								if (tempAktAblage.getClass() == Abwurfort.class) {
									UIHelper.setAbwurfPositionen((Abwurfort) tempAktAblage, false, null);
								}
								else {
									UIHelper.setHandPositionen((Ablageort) tempAktAblage, null);
								}
								UIHelper.setZIndexStapel(tempAktAblage);
								UIContext.context.getSpGroup().sortChildren();
							}
						});
						aktiveKarte.getSprite().registerEntityModifier(move);

					}
					else {
						availableAvatarsSchein.get(myAvatar).setVisible(false);
						final float quellX, quellY;
						if (aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()) {
							quellX = UIHelper.getAblagestapelX();
							quellY = UIHelper.getAblagestapelY();
						}
						else {
							quellX = UIHelper.getZiehstapelX();
							quellY = UIHelper.getZiehstapelY();
						}

						UIContext.context.setAnimation(true);
						ScaleModifier scale = new ScaleModifier(kurz, aktiveKarte.getGroesse(), 0.75f);
						MoveModifier moveStapel = new MoveModifier(kurz, aktiveKarte.getX(), quellX, aktiveKarte.getY(), quellY);
						ParallelEntityModifier parallelAbwerfen = new ParallelEntityModifier(scale, moveStapel);

						final boolean ichKarten = moveEntry;

						parallelAbwerfen.addModifierListener(new IModifier.IModifierListener<IEntity>() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

								aktiveKarte.setPosition(quellX, quellY);
								aktiveKarte.setGroesse(0.75f);

								UIHelper.setZIndexAbZiehStapel(UIContext.context.getSpiel().getAblageStapel());
								UIContext.context.getSpGroup().sortChildren();

								if (darfMachen()) {
									UebergabeMehrspieler paket = new UebergabeMehrspieler();
									paket.setBefehl("ABWERFEN");
									paket.setAktSpieler(UIContext.context.getSpiel().getSpielerListe().get(0));
									paket.setAktKarte(aktiveKarte);
									paket.setSpielID(UIContext.context.getSpielID());
									paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
									serverSenden(paket);
									// RundenWechsel
									if (darfMachen() && UIContext.context.getAktSpieler().getHandKarten().size() > 0) {
										UebergabeMehrspieler paket2 = new UebergabeMehrspieler();
										paket2.setBefehl("WECHSEL");
										paket2.setAktSpieler(getNaechsterSpieler(UIContext.context.getSpiel().getSpielerListe().get(0)));
										paket2.setSpielID(UIContext.context.getSpielID());
										paket2.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
										serverSenden(paket2);
									}

								}
								else {
									UebergabeMehrspieler paket = new UebergabeMehrspieler();
									paket.setBefehl("ABWERFEN");
									paket.setAktSpieler(UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(iniObj.getIchIndex()));
									paket.setAktKarte(aktiveKarte);
									paket.setSpielID(UIContext.context.getSpielID());
									paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
									clientSenden(paket);

								}

								UIHelper.zeichneAlles(false, aktiveKarte, XTreme10UIActivity.this.IDDQD);
								if (!ichKarten) {
									UIContext.context.setAktiveKarte(null);
									UIContext.context.setAnimation(false);

								}
								else {

									if (UIContext.context.getAktSpieler().getHandKarten().size() == 0) {
										// der Zug ist zu ende, weil keine
										// Karten mehr da sind.
										UIContext.context.setAnimation(true);
										UIContext.context.getSpiel().getSpielerListe().get(0).setSchonGezogen(false);

										UIContext.context.setAktiveKarte(null);
										abwurfbutton.setVisible(false);
										if (!(multiplayer) || multiplayer && server) {
											XTreme10UIActivity.this.doRundeBeendet();

										}
									}
									else {
										UIContext.context.setAnimation(true);
										scheinAblagestapel.setVisible(false);
										scheinZiehstapel.setVisible(false);

										UIContext.context.setAktiveKarte(null);
										abwurfbutton.setVisible(false);

										Spieler aktSpieler = UIContext.context.getSpiel().getSpielerListe().get(1);
										machWasKI(aktSpieler);

									}

								}
							}

						});

						aktiveKarte.getSprite().registerEntityModifier(parallelAbwerfen);

					}
				}
			}
			else {
				// Karte vom Ablage- oder Ziehstapel ziehen
				if (aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte() || aktiveKarte == UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte()) {
					if (UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte() != null) {
						UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte().getSprite().unregisterEntityModifier(karte2Pulse);
					}
					UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte().getSprite().unregisterEntityModifier(karte1Pulse);
					if (darfMachen()) {
						UebergabeMehrspieler paket = new UebergabeMehrspieler();
						paket.setBefehl("ZIEHEN");
						paket.setAktSpieler(UIContext.context.getSpiel().getSpielerListe().get(0));
						paket.setAktKarte(aktiveKarte);
						paket.setSpielID(UIContext.context.getSpielID());
						paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
						serverSenden(paket);
					}
					else {
						UebergabeMehrspieler paket = new UebergabeMehrspieler();
						paket.setBefehl("ZIEHEN");
						paket.setAktSpieler(UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(iniObj.getIchIndex()));
						paket.setAktKarte(aktiveKarte);
						paket.setSpielID(UIContext.context.getSpielID());
						paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
						clientSenden(paket);

					}

					// neue Karte in die Hand nehmen
					Karte neueHandKarte = null;
					if (aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()) {
						neueHandKarte = UIContext.context.getSpiel().getAblageStapel().zieheKarte();
						UIContext.context.getAblageorte().get(0).getKarten().add(neueHandKarte);
						UIContext.context.getAktSpieler().getGezogeneKarten().add(neueHandKarte);
					}
					else {

						neueHandKarte = UIContext.context.getSpiel().getZiehStapel().zieheKarte();

						UIContext.context.getAblageorte().get(0).getKarten().add(neueHandKarte);
						if ((UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()) != null) {
							// Karte zum Abwerfen hinzufügen
							UIContext.context.getAktSpieler().getWeggeworfeneKarten().add(UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte());
						}
					}
					UIContext.context.getAktSpieler().aufnehmenKarte(neueHandKarte);
					UIContext.context.getAktSpieler().setSchonGezogen(true);
					UIContext.context.setPulse(false);
					UIHelper.setAblageUndZiehstapelPositionen();

					if (!UIContext.context.getAktSpieler().isSchonRunterGelegt()) {
						abwurfbutton.setVisible(darfRunterLegen());		
					}

					scheinZiehstapel.setVisible(false);

					aktiveKarte.setPosition(UIHelper.getHandXr() - 85.0f, UIHelper.getHandY());
					aktiveKarte.setGroesse(0f);
					aktiveKarte.setRotationsZentrum(42.5f, 64.0f);
					aktiveKarte.setRotation(180f);
					aktiveKarte.setZIndex(1000);
					UIContext.context.getSpGroup().sortChildren();
					aktiveKarte.setSichtbar(true);
					UIContext.context.setAnimation(true);
					ParallelEntityModifier move = new ParallelEntityModifier(new ScaleModifier(0.25f, 0.0f, 1.0f), new RotationModifier(0.25f, 180.0f, 360.0f));
					move.addModifierListener(new IModifier.IModifierListener<IEntity>() {
						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

						}

						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
							UIContext.context.setAktiveKarte(null);
							UIContext.context.setAnimation(false);
							UIHelper.setHandPositionen((Ablageort) UIContext.context.getAblageorte().get(0), null);
							UIHelper.setAblageUndZiehstapelPositionen();
							UIHelper.setZIndexStapel(UIContext.context.getAblageorte().get(0));
							UIContext.context.getSpGroup().sortChildren();
						}

					});
					aktiveKarte.getSprite().registerEntityModifier(move);

				}
			}

		}

		if (!(UIContext.context.getAktSpieler().isSchonRunterGelegt()) && !UIContext.context.isAnimation()) {
			abwurfbutton.setVisible(darfRunterLegen());
		}

		UIContext.context.setAktiveKarte(null);

	}

//################################################### METHODEN ###################################################################

//===================================================================================
// onSceneTouchEvent
//===================================================================================
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) 
	{		
		// Während ausgeteilt wird oder wenn das Spiel zu Ende ist, kein Touch 
		if(austeilenAktiv || spielBeendet) return true;
			
		this.runOnUpdateThread(new Runnable() 
			{public void run() 
				{// Menu öffnen?
				 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				 { if(!rundeBeendet && UIContext.context.getAktiveKarte()==null)
					{ if(infoMenuGeklickt(pSceneTouchEvent))
					  { if(UIContext.context.getmMainScene().hasChildScene()) // gibt es schon ein Untermenü? 
						{ if(UIContext.context.getmMainScene().getChildScene().equals(mInfoScene))
						  { touchEnabled=true; 
				      		mInfoScene.back();
				      	  }
						}
						else 
						{ touchEnabled=false;
				    	  UIContext.context.getmMainScene().setChildScene(mInfoScene, false, true, true);
				    	}
					  }
					}
				 } 	 
				
				 // Touch zum Aufnehmen und Ablegen von Karten
				 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) doActionDown(pSceneTouchEvent);
				 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE) doActionMove(pSceneTouchEvent);
				 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)   doActionUp(pSceneTouchEvent);
		        } 
			});        

		return true;
	}

	private boolean infoMenuGeklickt(TouchEvent touch)
	{ if( (touch.getX()>=infoMenuSprite.getX() &&
		   touch.getX()<=infoMenuSprite.getX() + infoMenuSprite.getWidth() * infoMenuSprite.getScaleX()) &&
	      (touch.getY()>=infoMenuSprite.getY() &&
		   touch.getY()<=infoMenuSprite.getY() + infoMenuSprite.getHeight() * infoMenuSprite.getScaleY())
	    ) return true;
	  else return false;
	}

	private ArrayList<Karte> welcheKartenBraucheIch(Spieler player)
	{// Merkt sich, welche Karten ich brauchen kann.
	 // Mit 10 Handkarten zählt die Phase, sonst zählen die belegten Abwurfplätze.
	 ArrayList<Karte> brauchbareKarten = new ArrayList<Karte>();
	 
	 int freieFelder = player.getHandKarten().size();
	 
	 if(freieFelder==10) 
	 {// Eine Auflistung der Bestandteile meiner Hand
	  ArrayList<Karte> handkarten = Util.sortWertKarten(player.getHandKarten());
	  
	  int[] handkartenVorrat = {0,0,0,0,0,0,0,0,0,0,0,0,0};
	  
	  for(Karte karte : handkarten) handkartenVorrat[((WertKarte) karte).getWert()-1]++;
	      
	  // Phase mit nur einer Legevariante
	  if(player.getPhase().getLegevarianten().size()==1)
	  {  
		 // Variante: Sammeln
		 if(player.getPhase().getLegevarianten().get(0).getClass()==Stapel.class)
		 {  
			// Farben sammeln?
			if(!((Stapel)(player.getPhase().getLegevarianten().get(0))).isFarbenSammeln())
			{// Alle Zahlen sammeln, von Zahlen, die ich schon habe, will ich weitere Exemplare
		     for(int i=0; i<13; i++)
		     {if(handkartenVorrat[i]>0) // Ich habe diese Zahl schon
		      { 
	  		    // Sammle alle Zahlen, von denen ich schon etwas habe!
		    	for(Karte karte : Util.getAlleKarten()) 
		        {// Nur vom Typ WertKarte
		         if(karte.getClass()==WertKarte.class)
		      	 {if((((WertKarte) karte).getWert())==i+1)
		           { // passende zahl
		      	     brauchbareKarten.add(karte); //gesucht 
		           }
		         }
		        }
		      }
		     }
		  
		  // Alle Farben sammeln  
		  }else
		  { // Suche alle Karten, von deren Farbe ich schon eine habe
			int gruen=0, lila=0, gelb=0, rot=0;
			   for(Karte karte : handkarten)
		       {// ich suche grüne, lila, gelbe, rote Karten
		        if(karte.getClass()==WertKarte.class) // keine Joker
			    { if(((WertKarte)karte).getFarbe()==Farbe.GRUEN) gruen++;
	 		      else
			      if(((WertKarte)karte).getFarbe()==Farbe.LILA) lila++;
			      else
				  if(((WertKarte)karte).getFarbe()==Farbe.GELB) gelb++;
				  else
				  if(((WertKarte)karte).getFarbe()==Farbe.ROT) rot++;
 			    }
		       }
			 
			// alle grünen Karten sammeln
			for(Karte karte : Util.getAlleKarten())
		    {if(karte.getClass()==WertKarte.class && gruen>0 && ((WertKarte)karte).getFarbe()==Farbe.GRUEN) brauchbareKarten.add(karte);
		     else
		     // alle lila Karten sammeln
		     if(karte.getClass()==WertKarte.class  && lila>0 && ((WertKarte)karte).getFarbe()==Farbe.LILA) brauchbareKarten.add(karte);
		     else
			 // alle gelben Karten sammeln
		     if(karte.getClass()==WertKarte.class  && gelb>0 && ((WertKarte)karte).getFarbe()==Farbe.GELB) brauchbareKarten.add(karte);
		     else
			 // alle roten Karten sammeln
		     if(karte.getClass()==WertKarte.class  && rot>0 && ((WertKarte)karte).getFarbe()==Farbe.ROT) brauchbareKarten.add(karte);
		   }
		  }    
			 
		 // Variante: Straße
		 }else
		 {// Alle Zahlen sammeln, die ich noch nicht habe
		  for(int i=0; i<13; i++)
		  {if(handkartenVorrat[i]==0)
		   { for(Karte karte : Util.getAlleKarten()) 
		     {// Nur vom Typ WertKarte
	          if(karte.getClass()==WertKarte.class)
		      {if(((WertKarte) karte).getWert()==i+1) 
			   { // passende zahl
			     brauchbareKarten.add(karte); // gesucht 
			   }	  
		      }
		     }
		   }
		  }
		 }
	  
	  // Zwei Legevarianten gleicher Art
	  }else
		  if(player.getPhase().getLegevarianten().get(0).getClass()==player.getPhase().getLegevarianten().get(1).getClass()) 
		  {// Zwei Straßen
		   if(player.getPhase().getLegevarianten().get(0).getClass()==Strasse.class)
		   {for(int i=0; i<13; i++)
		    {if(handkartenVorrat[i]<2) // Ich habe von einem Wert max. eine Karte
		     { for(Karte karte : Util.getAlleKarten()) 
		       {// Nur vom Typ WertKarte
	            if(karte.getClass()==WertKarte.class)
		        {if(((WertKarte) karte).getWert()==i+1) 
			     { // passende zahl
			       brauchbareKarten.add(karte); // gesucht 
			     }	  
		        }
		       }
		     }
		    }
		   }else
		   // Zwei Stapel mit Zahlen
		   if(!((Stapel)(player.getPhase().getLegevarianten().get(0))).isFarbenSammeln() &&
			  !((Stapel)(player.getPhase().getLegevarianten().get(1))).isFarbenSammeln())
		   {for(int i=0; i<13; i++)
		    {if(handkartenVorrat[i]>0)
		     {for(Karte value : Util.getAlleKarten())
		      {// Nur vom Typ WertKarte
		       if(value.getClass()==WertKarte.class)
		       {if(((WertKarte) value).getWert()==i+1)
		        { // passende zahl
		          brauchbareKarten.add(value); // gesucht 
		        }
		       }
		      }
		     }
		    }
		   }else
		      // Alle Farben sammeln    
		      if(((Stapel)(player.getPhase().getLegevarianten().get(0))).isFarbenSammeln() &&
				 ((Stapel)(player.getPhase().getLegevarianten().get(1))).isFarbenSammeln())
			  { // Suche alle Karten, von deren Farbe ich schon eine habe
			    int gruen=0, lila=0, gelb=0, rot=0;
				for(Karte value : handkarten)
			    { // ich suche grüne, lila, gelbe, rote Karten
				  if(value.getClass()==WertKarte.class) // keine Joker
				  {if(((WertKarte)value).getFarbe()==Farbe.GRUEN) gruen++;
				   else
					if(((WertKarte)value).getFarbe()==Farbe.LILA) lila++;
					else
					  if(((WertKarte)value).getFarbe()==Farbe.GELB) gelb++;
					  else
					    if(((WertKarte)value).getFarbe()==Farbe.ROT) rot++;
				 }
				} 
				    
				// Alle Farben sammeln, von deren Farben ich schon eine Karte habe	
				for(Karte v : Util.getAlleKarten())
					{// alle grünen Karten sammeln
					 if(v.getClass()==WertKarte.class && gruen>0 && ((WertKarte)v).getFarbe()==Farbe.GRUEN)	brauchbareKarten.add(v);
					 else
					 // alle lila Karten sammeln
					 if(v.getClass()==WertKarte.class  && lila>0 && ((WertKarte)v).getFarbe()==Farbe.LILA)	brauchbareKarten.add(v);
					 else
					 // alle gelben Karten sammeln
					 if(v.getClass()==WertKarte.class  && gelb>0 && ((WertKarte)v).getFarbe()==Farbe.GELB)	brauchbareKarten.add(v);	
					 else
					 // alle roten Karten sammeln
					 if(v.getClass()==WertKarte.class  && rot>0 && ((WertKarte)v).getFarbe()==Farbe.ROT) brauchbareKarten.add(v);
					}	 
				}else
				// Ein Stapel mit Zahlen und ein Stapel mit Farben: Zahlen und Farben sammeln
			    { for(int i=0; i<13; i++)
				  {if(handkartenVorrat[i]>0)
					{for(Karte value : Util.getAlleKarten())
				     {// Nur vom Typ WertKarte
					  if(value.getClass()==WertKarte.class)
					  {if(((WertKarte) value).getWert()==i+1)
					   { // passende zahl
						 brauchbareKarten.add(value); // gesucht 
					   }
				 	  }
				     }
					}
				 }
				 
				 int gruen=0, lila=0, gelb=0, rot=0;
				 for(Karte value : handkarten)
				 { // ich suche grüne, lila, gelbe, rote Karten
				   if(value.getClass()==WertKarte.class) // keine Joker
				   { if(((WertKarte)value).getFarbe()==Farbe.GRUEN) gruen++;
					 else
					 if(((WertKarte)value).getFarbe()==Farbe.LILA) lila++;
					 else
					 if(((WertKarte)value).getFarbe()==Farbe.GELB) gelb++;
					 else
					 if(((WertKarte)value).getFarbe()==Farbe.ROT ) rot++;
				   }
				 }
				 
				 	// alle grünen Karten sammeln
					for(Karte karte : Util.getAlleKarten())
			      	{if(karte.getClass()==WertKarte.class && gruen>0 && ((WertKarte)karte).getFarbe()==Farbe.GRUEN) brauchbareKarten.add(karte);
				     else
				     // alle lila Karten sammeln
				     if(karte.getClass()==WertKarte.class  && lila>0 && ((WertKarte)karte).getFarbe()==Farbe.LILA) brauchbareKarten.add(karte);
				     else
					 // alle gelben Karten sammeln
				     if(karte.getClass()==WertKarte.class  && gelb>0 && ((WertKarte)karte).getFarbe()==Farbe.GELB) brauchbareKarten.add(karte);
				     else
					 // alle roten Karten sammeln
				     if(karte.getClass()==WertKarte.class  && rot>0 && ((WertKarte)karte).getFarbe()==Farbe.ROT) brauchbareKarten.add(karte);
				  }
			    
			   }
		  }else
		  // Eine Straße und ein Stapel
		  { Stapel stapel = (Stapel)(player.getPhase().getLegevarianten().get(0).getClass()==Stapel.class
				  ? player.getPhase().getLegevarianten().get(0)
				  : player.getPhase().getLegevarianten().get(1));
		  
		    if(!stapel.isFarbenSammeln())
		    {// Zahlen, die ich schon mehrfach habe
		     for(int i=0; i<13; i++)
		     {if(handkartenVorrat[i]>1)
		      {for(Karte value : Util.getAlleKarten())
		       {if(value.getClass()==WertKarte.class && ((WertKarte) value).getWert()==i+1) brauchbareKarten.add(value);
		       }
		      }
		     }
		     
		     // Sonst Zahlen, die ich schon habe
		     if(brauchbareKarten.size()==0)
		     {for(int i=0; i<13; i++)
		      {if(handkartenVorrat[i]>0)
		       {for(Karte value : Util.getAlleKarten())
		        {if(value.getClass()==WertKarte.class && ((WertKarte) value).getWert()==i+1) brauchbareKarten.add(value);
		        }
		       }
		      }
		     }
		    }else
		    { // Suche alle Karten, von deren Farbe ich schon eine habe
		      int gruen=0, lila=0, gelb=0, rot=0;
		      for(Karte value : handkarten)
		      { if(value.getClass()==WertKarte.class) // keine Joker
		        { if(((WertKarte)value).getFarbe()==Farbe.GRUEN) gruen++;
		          else
		          if(((WertKarte)value).getFarbe()==Farbe.LILA) lila++;
		          else
		          if(((WertKarte)value).getFarbe()==Farbe.GELB) gelb++;
		          else
		          if(((WertKarte)value).getFarbe()==Farbe.ROT ) rot++;
		        }
		      }
		      
		      for(Karte karte : Util.getAlleKarten())
		      {if(karte.getClass()==WertKarte.class && gruen>0 && ((WertKarte)karte).getFarbe()==Farbe.GRUEN) brauchbareKarten.add(karte);
		       else
		       if(karte.getClass()==WertKarte.class  && lila>0 && ((WertKarte)karte).getFarbe()==Farbe.LILA) brauchbareKarten.add(karte);
		       else
		       if(karte.getClass()==WertKarte.class  && gelb>0 && ((WertKarte)karte).getFarbe()==Farbe.GELB) brauchbareKarten.add(karte);
		       else
		       if(karte.getClass()==WertKarte.class  && rot>0 && ((WertKarte)karte).getFarbe()==Farbe.ROT) brauchbareKarten.add(karte);
		      }
		    }
		    
		    // Für die Straße: Zahlen, die ich noch nicht habe
		    for(int i=0; i<13; i++)
		    {if(handkartenVorrat[i]==0)
		     {for(Karte value : Util.getAlleKarten())
		      {if(value.getClass()==WertKarte.class && ((WertKarte) value).getWert()==i+1) brauchbareKarten.add(value);
		      }
		     }
		    }
		  }
	  
	  // Sonst: Karten, die an die belegten Abwurfplätze passen
	  }else
		  {// A: Straßen: die Werte an ihren Enden
		   // B: Stapel: Karten mit dem Wert bzw. der Farbe, die dort schon liegt
		   boolean zahlBrauchbar[] = {false,false,false,false,false,false,false,false,false,false,false,false,false}; 
		   boolean farbeBrauchbar[] = {false,false,false,false};
		   
		   for(Ablagemoeglichkeit ort : UIContext.context.getAblageorte())
		   {if(ort.getClass()==Abwurfort.class)
		    {if(ort.getKarten().size()>0)
		     {// A: Straße
			  if((ort.legevariante).getClass()==Strasse.class)
		      {// Wert der ersten Position der Straße
		       for(int i=0; i<ort.getKarten().size(); i++)
		       { if(((ort.getKarten()).get(i)).getClass()!=Joker.class) 
			     { zahlBrauchbar[(((WertKarte)(ort.getKarten()).get(i)).getWert())-i-1]=true;
			       break;
			     }
		       }
		  	      
		       // Wert der letzten Position der Straße
		       int jokerAnzahl=0; // Joker am rechten Ende der Straße
		       for(int i=ort.getKarten().size()-1; i>=0; i--)
		       {if(((ort.getKarten()).get(i)).getClass()!=Joker.class) 
		        { zahlBrauchbar[(((WertKarte)(ort.getKarten()).get(i)).getWert())+(jokerAnzahl)-1]=true;	 
		          break;
		        }
		        jokerAnzahl++;
		       }
			  
			  }else
				//B: Stapel mit Zahlen: Karten vom Wert, der schon liegt
				if(!((Stapel) ort.legevariante).isFarbenSammeln())
				{for(int i=0; i<ort.getKarten().size(); i++)
				 { // alle Karten, die von diesem Wert liegen, sind brauchbar
					if(ort.getKarten().get(i).getClass()!=Joker.class)
		            { zahlBrauchbar[((WertKarte)(ort.getKarten()).get(i)).getWert()-1]=true;
					  break;
				    }
				 }
						
				}else
					// Für Farben	
				{for(int i=0; i<ort.getKarten().size(); i++)
				 { // alle Karten, die von dieser Farben sind, sind brauchbar
			 		if(ort.getKarten().get(i).getClass()!=Joker.class)
			 		{if(((WertKarte)ort.getKarten().get(i)).getFarbe()==Farbe.GRUEN) farbeBrauchbar[0]=true;
				     else 
		             if(((WertKarte)ort.getKarten().get(i)).getFarbe()==Farbe.LILA) farbeBrauchbar[1]=true;
			         else 
				     if(((WertKarte)ort.getKarten().get(i)).getFarbe()==Farbe.GELB) farbeBrauchbar[2]=true;
				     else 
				     if(((WertKarte)ort.getKarten().get(i)).getFarbe()==Farbe.ROT) farbeBrauchbar[3]=true;
				 
					 break;
		            } 
				 }
			  } 
		    }
		   } 
		   }
		  
		   // fertig mit Arrays belegen, jetzt alle Karten durchgehen und auf true/false testen
		   for(Karte karte : Util.getAlleKarten())
	       { if(karte.getClass()==WertKarte.class)
		     {int farbIndex = ((WertKarte)karte).getFarbe()==Farbe.GRUEN ? 0
		                    : ((WertKarte)karte).getFarbe()==Farbe.LILA  ? 1
		                    : ((WertKarte)karte).getFarbe()==Farbe.GELB  ? 2
		                    : ((WertKarte)karte).getFarbe()==Farbe.ROT   ? 3 : -1;
		      // Zahl
		      if(zahlBrauchbar[((WertKarte)karte).getWert()-1]==true) brauchbareKarten.add(karte);
		      else
		      // Farbe
		      if(farbeBrauchbar[farbIndex]==true) brauchbareKarten.add(karte); 
		     }
		   }				  				  
		  }
		  
		  return brauchbareKarten;
	}

    private ArrayList<Karte> welcheKartenSindAmUnwichtigsten(Spieler spieler, ArrayList<Karte> karten) {
        ArrayList<Karte> rt = new ArrayList<Karte>();

        ArrayList<Karte> karten2 = Util.sortWertKarten(karten);

        int[] kartenInWerteanzahl = new int[13];
        for (Karte karte : karten2) {
            kartenInWerteanzahl[((WertKarte) karte).getWert() - 1]++;
        }

        ArrayList<Abwurfort> abwurforte = UIContext.context.getSpielerAbwurf().get(spieler);
        if (abwurforte != null && abwurforte.get(0).getKarten().size() > 0) { //alle übrigen Karten werden abgeworfen
            for (Karte karte : spieler.getHandKarten()) {
                if (karte.getClass() != Joker.class && karte.getClass() != Aussetzen.class) {
                    rt.add(karte);
                }
            }
        } else {
            if (spieler.getPhase().getLegevarianten().size() == 1) {
                if (spieler.getPhase().getLegevarianten().get(0).getClass() == Stapel.class) { //Stapel: keine Karten vormerken
                    ((Stapel) spieler.getPhase().getLegevarianten().get(0)).isFarbenSammeln();
                } else { //Straße
                    rt.add(karten2.get(0));
                    rt.add(karten2.get(karten2.size() - 1));
                }
            } else { //darf 2 Legevarianten
                if (spieler.getPhase().getLegevarianten().get(0).getClass() == spieler.getPhase().getLegevarianten().get(1).getClass()) { //beide Legevarianten gleich
                    if (spieler.getPhase().getLegevarianten().get(0).getClass() == Strasse.class) { //beide Straße -> Karten, deren Wert doppelt vorkommt, ablegen
                        ArrayList<Integer> haeufig = new ArrayList<Integer>();
                        for (int x = 0; x < kartenInWerteanzahl.length; x++) {
                            if (kartenInWerteanzahl[x] == 2) {
                                haeufig.add(x + 1);
                            }
                        }
                        for (Karte karte : karten) {

                            if (karte.getClass() == WertKarte.class) {
                                for (Integer haeufigestbloecke : haeufig) {
                                    if (((WertKarte) karte).getWert() == haeufigestbloecke) {
                                        rt.add(karte);
                                        break;
                                    }
                                }
                            }

                        }
                    } else { // beide sind Stapel
                        if ((!((Stapel) spieler.getPhase().getLegevarianten().get(0)).isFarbenSammeln() || !((Stapel) spieler.getPhase().getLegevarianten().get(1)).isFarbenSammeln())
                                && (((Stapel) spieler.getPhase().getLegevarianten().get(0)).isFarbenSammeln() || ((Stapel) spieler.getPhase().getLegevarianten().get(1)).isFarbenSammeln())) { //genau ein Stapel sammelt Farben -> seltenste Werte und Farben ablegen
                            ArrayList<Integer> haeufig = new ArrayList<Integer>(); //Werte mit der geringsten Anzahl
                            int hmerken = 100;
                            for (int x = 0; x < 13; x++) {
                                if (kartenInWerteanzahl[x] < hmerken && kartenInWerteanzahl[x] > 0) {
                                    hmerken = kartenInWerteanzahl[x];
                                }
                            }
                            for (int x = 0; x < 13; x++) {
                                if (kartenInWerteanzahl[x] == hmerken) {
                                    haeufig.add(x + 1);
                                }
                            }
                            ArrayList<Karte> geloescht = new ArrayList<Karte>();
                            for (Karte karte : karten) {
                                if (karte.getClass() == WertKarte.class) {
                                    for (Integer haeufigestbloecke : haeufig) {
                                        if (((WertKarte) karte).getWert() == haeufigestbloecke) {
                                            geloescht.add(karte);
                                            break;
                                        }
                                    }
                                }
                            }

                            ArrayList<Karte> rt2 = new ArrayList<Karte>();
                            int gruen = 0;
                            int violett = 0;
                            int gelb = 0;
                            int rot = 0;

                            for (Karte k4 : karten2) {
                                if (k4.getClass() == WertKarte.class) {
                                    Farbe farbe = ((WertKarte) k4).getFarbe();
                                    if (farbe == Farbe.GRUEN) {
                                        gruen++;
                                    } else if (farbe == Farbe.LILA) {
                                        violett++;
                                    } else if (farbe == Farbe.GELB) {
                                        gelb++;
                                    } else if (farbe == Farbe.ROT) {
                                        rot++;
                                    }
                                }
                            }

                            int[] farbenAnzahl = {gruen, violett, gelb, rot};
                            int hmerken2 = 100;
                            for (int y = 0; y < 4; y++) {
                                if (farbenAnzahl[y] < hmerken2 && farbenAnzahl[y] > 0) {
                                    hmerken2 = farbenAnzahl[y];
                                }
                            }
                            ArrayList<Farbe> hc2 = new ArrayList<Farbe>();
                            for (int w = 0; w < 4; w++) {
                                if (farbenAnzahl[w] == hmerken2) {
                                    switch (w) {
                                        case 0:
                                            hc2.add(Farbe.GRUEN);
                                            break;
                                        case 1:
                                            hc2.add(Farbe.LILA);
                                            break;
                                        case 2:
                                            hc2.add(Farbe.GELB);
                                            break;
                                        case 3:
                                            hc2.add(Farbe.ROT);
                                            break;
                                    }
                                }
                            }
                            for (Karte k4 : karten) {
                                if (k4.getClass() == WertKarte.class) {
                                    for (Farbe farbe : hc2) {
                                        if (((WertKarte) k4).getFarbe() == farbe) {
                                            rt2.add(k4);
                                            break;
                                        }
                                    }
                                }
                            }
                            for (Karte k4 : rt2) {
                                rt.add(k4);
                            }
                            for (Karte karte : geloescht) {
                                rt.add(karte);
                            }
                        }
                    }
                } else { //beide Legevarianten unterschiedlich
                    //Stapel
                    Stapel gewuenschterStapel = null;
                    if (spieler.getPhase().getLegevarianten().get(0).getClass() == Stapel.class) {
                        gewuenschterStapel = (Stapel) spieler.getPhase().getLegevarianten().get(0);
                    } else {
                        gewuenschterStapel = (Stapel) spieler.getPhase().getLegevarianten().get(1);
                    }
                    Strasse gewuenschteStrasse = null;
                    if (!gewuenschterStapel.isFarbenSammeln()) { //Werte Stapel
                        for (Legevariante legevariante : spieler.getPhase().getLegevarianten()) {
                            if (legevariante.getClass() == Strasse.class) {
                                gewuenschteStrasse = (Strasse) legevariante;
                            }
                        }
                        ArrayList<Karte> geloeschteKarten3 = new ArrayList<Karte>();
                        ArrayList<ArrayList<Karte>> alleGroupgeloeschteKarten3 = new ArrayList<ArrayList<Karte>>();
                        ArrayList<Karte> verwendeteKarten3 = new ArrayList<Karte>();
                        //alle Legekombinationen für Straße mit dem Stapel
                        for (int i = 1; i <= 13 - (gewuenschteStrasse.getAnzahl() - 1); i++) {
                            ArrayList<Karte> gruppe3 = new ArrayList<Karte>();
                            verwendeteKarten3.clear();
                            ArrayList<Karte> benoetigteKarten3 = new ArrayList<Karte>();
                            for (Karte k3 : karten2) {
                                WertKarte wertKarte = (WertKarte) k3;
                                if (wertKarte.getWert() < i) {
                                    verwendeteKarten3.add(k3);
                                } else if (wertKarte.getWert() > i + (gewuenschteStrasse.getAnzahl() - 1)) {
                                    verwendeteKarten3.add(k3);
                                } else {
                                    boolean rein = false;
                                    for (Karte k4 : benoetigteKarten3) {
                                        if (((WertKarte) k4).getWert() == wertKarte.getWert()) {
                                            verwendeteKarten3.add(k3);
                                            rein = true;
                                            break;
                                        }
                                    }
                                    if (!rein) {
                                        benoetigteKarten3.add(k3);
                                    }
                                }
                            }
                            boolean ok = true;
                            for (int y = i; y < gewuenschteStrasse.getAnzahl() - 1 + i; y++) {
                                boolean gefunden = false;
                                for (Karte karte : benoetigteKarten3) {
                                    if (((WertKarte) karte).getWert() == y) {
                                        gefunden = true;
                                        break;
                                    }
                                }
                                if (gefunden) {
                                    ok = true;
                                } else {
                                    if (!ok) {
                                        verwendeteKarten3.clear();
                                    }
                                    ok = false;
                                }
                            }

                            if (verwendeteKarten3.size() > 0) {
                                int[] kartenInWerteanzahl2 = new int[13];
                                for (Karte karte : verwendeteKarten3) {
                                    kartenInWerteanzahl2[((WertKarte) karte).getWert() - 1]++;
                                }
                                int hmerken3 = 100;
                                for (int y = 0; y < kartenInWerteanzahl2.length; y++) {
                                    if (kartenInWerteanzahl2[y] < hmerken3 && kartenInWerteanzahl2[y] > 0) {
                                        hmerken3 = kartenInWerteanzahl2[y];
                                    }
                                }
                                ArrayList<Integer> hc3 = new ArrayList<Integer>();
                                for (int y = 0; y < 13; y++) {
                                    if (kartenInWerteanzahl2[y] == hmerken3) {
                                        hc3.add(y + 1);
                                    }
                                }
                                for (Karte karte : verwendeteKarten3) {

                                    if (karte.getClass() == WertKarte.class) {
                                        for (Integer hc : hc3) {
                                            if (((WertKarte) karte).getWert() == hc) {
                                                gruppe3.add(karte);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            alleGroupgeloeschteKarten3.add(gruppe3);
                        }
                        int startnummeger = 100;
                        for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten3) {
                            if (ergnis.size() < startnummeger) {
                                if (ergnis.size() > 0) {
                                    startnummeger = ergnis.size();
                                }
                            }
                        }
                        for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten3) {
                            if (ergnis.size() == startnummeger) {
                                for (Karte k : ergnis) {
                                    if (!geloeschteKarten3.contains(k)) {
                                        geloeschteKarten3.add(k);
                                    }
                                }
                            }
                        }
                        if (geloeschteKarten3.size() == 0) { //keine Gruppe gefunden: alle Legekombinationen ohne Lückenprüfung
                            ArrayList<ArrayList<Karte>> alleGroupgeloeschteKarten4 = new ArrayList<ArrayList<Karte>>();
                            ArrayList<Karte> verwendeteKarten4 = new ArrayList<Karte>();
                            for (int i = 1; i <= 13 - (gewuenschteStrasse.getAnzahl() - 1); i++) {
                                ArrayList<Karte> geloeschteKarten4 = new ArrayList<Karte>();
                                verwendeteKarten4.clear();
                                ArrayList<Karte> benoetigteKarten4 = new ArrayList<Karte>();
                                for (Karte k3 : karten2) {
                                    WertKarte wertKarte = (WertKarte) k3;
                                    if (wertKarte.getWert() < i) {
                                        verwendeteKarten4.add(k3);
                                    } else if (wertKarte.getWert() > gewuenschteStrasse.getAnzahl() - 1 + i) {
                                        verwendeteKarten4.add(k3);
                                    } else {
                                        boolean rein = false;
                                        for (Karte k4 : benoetigteKarten4) {
                                            if (((WertKarte) k4).getWert() == wertKarte.getWert()) {
                                                verwendeteKarten4.add(k3);
                                                rein = true;
                                                break;
                                            }
                                        }
                                        if (!rein) {
                                            benoetigteKarten4.add(k3);
                                        }
                                    }
                                }
                                int[] kartenInWerteanzahl4 = new int[13];
                                for (Karte karte : verwendeteKarten4) {
                                    kartenInWerteanzahl4[((WertKarte) karte).getWert() - 1]++;
                                }
                                int hmerken4 = 100;
                                for (int y = 0; y < 13; y++) {
                                    if (kartenInWerteanzahl4[y] < hmerken4 && kartenInWerteanzahl4[y] > 0) {
                                        hmerken4 = kartenInWerteanzahl4[y];
                                    }
                                }
                                ArrayList<Integer> hc4 = new ArrayList<Integer>();
                                for (int y = 0; y < 13; y++) {
                                    if (kartenInWerteanzahl4[y] == hmerken4) {
                                        hc4.add(y + 1);
                                    }
                                }
                                for (Karte karte : verwendeteKarten4) {
                                    if (karte.getClass() == WertKarte.class) {
                                        for (Integer hc : hc4) {
                                            if (((WertKarte) karte).getWert() == hc) {
                                                geloeschteKarten4.add(karte);
                                                break;
                                            }
                                        }
                                    }
                                }
                                alleGroupgeloeschteKarten4.add(geloeschteKarten4);
                            }
                            int startnummer4 = 100;
                            for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten4) {
                                if (ergnis.size() < startnummer4) {
                                    startnummer4 = ergnis.size();
                                }
                            }
                            for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten4) {
                                if (ergnis.size() == startnummer4) {
                                    for (Karte k : ergnis) {
                                        if (!rt.contains(k)) {
                                            rt.add(k);
                                        }
                                    }
                                }
                            }
                        } else {
                            for (Karte k : geloeschteKarten3) {
                                if (!rt.contains(k)) {
                                    rt.add(k);
                                }
                            }
                        }
                    } else { //Farben Stapel
                        for (Legevariante legevariante : spieler.getPhase().getLegevarianten()) {
                            if (legevariante.getClass() == Strasse.class) {
                                gewuenschteStrasse = (Strasse) legevariante;
                            }
                        }
                        ArrayList<Karte> geloeschteKarten3 = new ArrayList<Karte>();
                        ArrayList<ArrayList<Karte>> alleGroupgeloeschteKarten3 = new ArrayList<ArrayList<Karte>>();
                        ArrayList<Karte> verwendeteKarten3 = new ArrayList<Karte>();
                        //alle Legekombinationen für Straße mit dem Stapel
                        for (int i = 1; i <= 13 - (gewuenschteStrasse.getAnzahl() - 1); i++) {
                            ArrayList<Karte> gruppe3 = new ArrayList<Karte>();
                            verwendeteKarten3.clear();
                            ArrayList<Karte> benoetigteKarten3 = new ArrayList<Karte>();
                            for (Karte k3 : karten2) {
                                WertKarte wertKarte = (WertKarte) k3;
                                if (wertKarte.getWert() < i) {
                                    verwendeteKarten3.add(k3);
                                } else if (wertKarte.getWert() > i + (gewuenschteStrasse.getAnzahl() - 1)) {
                                    verwendeteKarten3.add(k3);
                                } else {
                                    boolean rein = false;
                                    for (Karte k4 : benoetigteKarten3) {
                                        if (((WertKarte) k4).getWert() == wertKarte.getWert()) {
                                            verwendeteKarten3.add(k3);
                                            rein = true;
                                            break;
                                        }
                                    }
                                    if (!rein) {
                                        benoetigteKarten3.add(k3);
                                    }
                                }
                            }
                            boolean ok = true;
                            for (int y = i; y < gewuenschteStrasse.getAnzahl() - 1 + i; y++) {
                                boolean gefunden = false;
                                for (Karte karte : benoetigteKarten3) {
                                    if (((WertKarte) karte).getWert() == y) {
                                        gefunden = true;
                                        break;
                                    }
                                }
                                if (gefunden) {
                                    ok = true;
                                } else {
                                    if (!ok) {
                                        verwendeteKarten3.clear();
                                    }
                                    ok = false;
                                }
                            }
                            if (verwendeteKarten3.size() > 0) {

                                int[] kartenInFarbenanzahl = new int[4];
                                for (Karte karte : verwendeteKarten3) {
                                    if (karte.getClass() == WertKarte.class) {
                                        Farbe farbe = ((WertKarte) karte).getFarbe();
                                        if (farbe == Farbe.GRUEN) {
                                            kartenInFarbenanzahl[0]++;
                                        } else if (farbe == Farbe.LILA) {
                                            kartenInFarbenanzahl[1]++;
                                        } else if (farbe == Farbe.GELB) {
                                            kartenInFarbenanzahl[2]++;
                                        } else if (farbe == Farbe.ROT) {
                                            kartenInFarbenanzahl[3]++;
                                        }
                                    }
                                }
                                int hc4 = 100;
                                for (int j = 0; j < kartenInFarbenanzahl.length; j++) {
                                    if (kartenInFarbenanzahl[j] < hc4 && kartenInFarbenanzahl[j] > 0) {
                                        hc4 = kartenInFarbenanzahl[j];
                                    }
                                }
                                ArrayList<Farbe> hc5 = new ArrayList<Farbe>();
                                for (int j = 0; j < 4; j++) {
                                    if (kartenInFarbenanzahl[j] == hc4) {
                                        switch (j) {
                                            case 0:
                                                hc5.add(Farbe.GRUEN);
                                                break;
                                            case 1:
                                                hc5.add(Farbe.LILA);
                                                break;
                                            case 2:
                                                hc5.add(Farbe.GELB);
                                                break;
                                            case 3:
                                                hc5.add(Farbe.ROT);
                                                break;
                                        }
                                    }
                                }
                                for (Karte k : verwendeteKarten3) {
                                    if (k.getClass() == WertKarte.class) {
                                        for (Farbe farbe : hc5) {
                                            if (((WertKarte) k).getFarbe() == farbe) {
                                                gruppe3.add(k);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            alleGroupgeloeschteKarten3.add(gruppe3);
                        }
                        int startnummeger = 100;
                        for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten3) {
                            if (ergnis.size() < startnummeger) {
                                if (ergnis.size() > 0) {
                                    startnummeger = ergnis.size();
                                }
                            }
                        }
                        for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten3) {
                            if (ergnis.size() == startnummeger) {
                                for (Karte k : ergnis) {
                                    if (!geloeschteKarten3.contains(k)) {
                                        geloeschteKarten3.add(k);
                                    }
                                }
                            }
                        }
                        if (geloeschteKarten3.size() == 0) { //keine Gruppe gefunden: alle Legekombinationen ohne Lückenprüfung
                            ArrayList<ArrayList<Karte>> alleGroupgeloeschteKarten4 = new ArrayList<ArrayList<Karte>>();
                            ArrayList<Karte> verwendeteKarten4 = new ArrayList<Karte>();
                            for (int i = 1; i <= 13 - (gewuenschteStrasse.getAnzahl() - 1); i++) {
                                ArrayList<Karte> geloeschteKarten4 = new ArrayList<Karte>();
                                verwendeteKarten4.clear();
                                ArrayList<Karte> benoetigteKarten4 = new ArrayList<Karte>();
                                for (Karte k3 : karten2) {
                                    WertKarte wertKarte = (WertKarte) k3;
                                    if (wertKarte.getWert() < i) {
                                        verwendeteKarten4.add(k3);
                                    } else if (wertKarte.getWert() > gewuenschteStrasse.getAnzahl() - 1 + i) {
                                        verwendeteKarten4.add(k3);
                                    } else {
                                        boolean rein = false;
                                        for (Karte k4 : benoetigteKarten4) {
                                            if (((WertKarte) k4).getWert() == wertKarte.getWert()) {
                                                verwendeteKarten4.add(k3);
                                                rein = true;
                                                break;
                                            }
                                        }
                                        if (!rein) {
                                            benoetigteKarten4.add(k3);
                                        }
                                    }
                                }
                                int[] kartenInFarbenanzahl = new int[4];
                                for (Karte karte : verwendeteKarten4) {
                                    if (karte.getClass() == WertKarte.class) {
                                        Farbe farbe = ((WertKarte) karte).getFarbe();
                                        if (farbe == Farbe.GRUEN) {
                                            kartenInFarbenanzahl[0]++;
                                        } else if (farbe == Farbe.LILA) {
                                            kartenInFarbenanzahl[1]++;
                                        } else if (farbe == Farbe.GELB) {
                                            kartenInFarbenanzahl[2]++;
                                        } else if (farbe == Farbe.ROT) {
                                            kartenInFarbenanzahl[3]++;
                                        }
                                    }
                                }
                                int hc4 = 100;
                                for (int j = 0; j < kartenInFarbenanzahl.length; j++) {
                                    if (kartenInFarbenanzahl[j] < hc4 && kartenInFarbenanzahl[j] > 0) {
                                        hc4 = kartenInFarbenanzahl[j];
                                    }
                                }
                                ArrayList<Farbe> hc5 = new ArrayList<Farbe>();
                                for (int j = 0; j < 4; j++) {
                                    if (kartenInFarbenanzahl[j] == hc4) {
                                        switch (j) {
                                            case 0:
                                                hc5.add(Farbe.GRUEN);
                                                break;
                                            case 1:
                                                hc5.add(Farbe.LILA);
                                                break;
                                            case 2:
                                                hc5.add(Farbe.GELB);
                                                break;
                                            case 3:
                                                hc5.add(Farbe.ROT);
                                                break;
                                        }
                                    }
                                }
                                for (Karte k : verwendeteKarten4) {
                                    if (k.getClass() == WertKarte.class) {
                                        for (Farbe farbe : hc5) {
                                            if (((WertKarte) k).getFarbe() == farbe) {
                                                geloeschteKarten4.add(k);
                                                break;
                                            }
                                        }
                                    }
                                }
                                alleGroupgeloeschteKarten4.add(geloeschteKarten4);
                            }
                            int startnummer4 = 100;
                            for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten4) {
                                if (ergnis.size() < startnummer4) {
                                    startnummer4 = ergnis.size();
                                }
                            }
                            for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten4) {
                                if (ergnis.size() == startnummer4) {
                                    for (Karte k : ergnis) {
                                        if (!rt.contains(k)) {
                                            rt.add(k);
                                        }
                                    }
                                }
                            }
                        } else {
                            for (Karte k : geloeschteKarten3) {
                                if (!rt.contains(k)) {
                                    rt.add(k);
                                }
                            }
                        }
                    }
                }
            }
        }

        rt = Util.sortWertKartenAbsteigend(rt);
        return rt;
    }

	private ArrayList<Karte> welcheKartenBraucheIchNicht (Spieler me, ArrayList<Karte> flexkarten)
	{
		ArrayList<Karte> braucheIchNicht = new ArrayList<Karte>();
		ArrayList<Karte> meine = Util.sortWertKarten(flexkarten);
		int[] vergleich = new int[13];
		for (Karte k : meine)
		{
			vergleich[((WertKarte)k).getWert()-1] = vergleich[((WertKarte)k).getWert()-1]+1;
		}
		// schon abgelegt: alle Handkarten ausser Joker und Aussetzen sind entbehrlich
		if(UIContext.context.getSpielerAbwurf().get(me) != null && UIContext.context.getSpielerAbwurf().get(me).get(0).getKarten().size() > 0)
		{
			for (Karte k : me.getHandKarten())
			{
				if(k.getClass() != Joker.class && k.getClass() != Aussetzen.class)
				{
					braucheIchNicht.add(k);
				}
			}
		}
		else if(me.getPhase().getLegevarianten().size() == 1) //1. Fall: es gibt nur eine Legevariante in der Phase (Pinkelphase)
		{
			if(me.getPhase().getLegevarianten().get(0).getClass() == Stapel.class)
			{
				if(!((Stapel)me.getPhase().getLegevarianten().get(0)).isFarbenSammeln()) //1.Fall: Pinkelphase ist Stapel (Arithmetik)
				{
					int minVal = 100;
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] < minVal && vergleich[i] > 0)
						{
							minVal = vergleich[i];
						}
					}
					ArrayList<Integer> minimum = new ArrayList<Integer>();
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] == minVal)
						{
							minimum.add(i+1);
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (int min : minimum)
							{
								if(((WertKarte)k).getWert() == min)
								{
									braucheIchNicht.add(k);
									break;
								}
							}
						}
					}
				}
				else //1.Fall: Pinkelphase ist Stapel (FarbenSammeln)
				{
					int g = 0, l = 0, ge = 0, r = 0;
					for (Karte k : meine)
					{
						if(k.getClass() == WertKarte.class)
						{
							if(((WertKarte)k).getFarbe() == Farbe.GRUEN)
							{
								g++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.LILA)
							{
								l++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.GELB)
							{
								ge++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.ROT)
							{
								r++;
							}
						}
					}
					int[] anzahlfarben = new int[]{g,l,ge,r};
					int minVal = 100;
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] < minVal && anzahlfarben[i] > 0)
						{
							minVal = anzahlfarben[i];
						}
					}
					ArrayList<Farbe> farben = new ArrayList<Farbe>();
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] == minVal)
						{
							switch (i) {
							case 0:
								farben.add(Farbe.GRUEN);
								break;
							case 1:
								farben.add(Farbe.LILA);
								break;
							case 2:
								farben.add(Farbe.GELB);
								break;
							case 3:
								farben.add(Farbe.ROT);
								break;
							}
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (Farbe farbe : farben)
							{
								if(((WertKarte)k).getFarbe() == farbe)
								{
									braucheIchNicht.add(k);
									break;
								}
							}
						}
					}
				}
			}
			else //1.Fall: Pinkelphase ist Strasse
			{
				for (int i = 0; i < vergleich.length; i++)
				{
					if(vergleich[i] > 1)
					{
						for (Karte k : flexkarten)
						{
							if(k.getClass() == WertKarte.class)
							{
								if(((WertKarte)k).getWert() == (i+1))
								{
									braucheIchNicht.add(k);
								}
							}
						}
					}
				}
			}
		}
		else //2. Fall: es gibt 2 Legevarianten (Pinkelphase und Obligatorische Phase) (egtl. 1. Fall)
		{
			if(me.getPhase().getLegevarianten().get(0).getClass() == me.getPhase().getLegevarianten().get(1).getClass()) //2.Fall: gleiche Varianten
			{
				if(me.getPhase().getLegevarianten().get(0).getClass() == Strasse.class)
				{
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] > 2)
						{
							for (Karte k : flexkarten)
							{
								if(k.getClass() == WertKarte.class)
								{
									if(((WertKarte)k).getWert() == (i+1))
									{
										braucheIchNicht.add(k);
									}
								}
							}
						}
					}
				}
				else if(((Stapel)me.getPhase().getLegevarianten().get(0)).isFarbenSammeln() && ((Stapel)me.getPhase().getLegevarianten().get(1)).isFarbenSammeln()) //2.Fall: Pinkelphase ist Stapel (Farben) 
				{
					int g = 0, l = 0, ge = 0, r = 0;
					for (Karte k : meine)
					{
						if(k.getClass() == WertKarte.class)
						{
							if(((WertKarte)k).getFarbe() == Farbe.GRUEN)
							{
								g++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.LILA)
							{
								l++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.GELB)
							{
								ge++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.ROT)
							{
								r++;
							}
						}
					}
					int[] anzahlfarben = new int[]{g,l,ge,r};
					int minVal = 100;
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] < minVal && anzahlfarben[i] > 0)
						{
							minVal = anzahlfarben[i];
						}
					}
					ArrayList<Farbe> farben = new ArrayList<Farbe>();
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] == minVal)
						{
							switch (i) {
							case 0:
								farben.add(Farbe.GRUEN);
								break;
							case 1:
								farben.add(Farbe.LILA);
								break;
							case 2:
								farben.add(Farbe.GELB);
								break;
							case 3:
								farben.add(Farbe.ROT);
								break;
							}
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (Farbe farbe : farben)
							{
								if(((WertKarte)k).getFarbe() == farbe)
								{
									braucheIchNicht.add(k);
									break;
								}
							}
						}
					}
				}
				else if(!((Stapel)me.getPhase().getLegevarianten().get(0)).isFarbenSammeln() && !((Stapel)me.getPhase().getLegevarianten().get(1)).isFarbenSammeln()) //2.Fall: Pinkelphase ist Stapel (Arithmetik)
				{
					int minVal = 100;
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] < minVal && vergleich[i] > 0)
						{
							minVal = vergleich[i];
						}
					}
					ArrayList<Integer> minimum = new ArrayList<Integer>();
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] == minVal)
						{
							minimum.add(i+1);
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (int min : minimum)
							{
								if(((WertKarte)k).getWert() == min)
								{
									braucheIchNicht.add(k);
									break;
								}
							}
						}
					}
				}
				else //2.Fall: gemischte Varianten
				{
					ArrayList<Karte> arithm = new ArrayList<Karte>();
					int minVal = 100;
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] < minVal && vergleich[i] > 0)
						{
							minVal = vergleich[i];
						}
					}
					ArrayList<Integer> minimum = new ArrayList<Integer>();
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] == minVal)
						{
							minimum.add(i+1);
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (int min : minimum)
							{
								if(((WertKarte)k).getWert() == min)
								{
									arithm.add(k);
									break;
								}
							}
						}
					}
					ArrayList<Karte> farben = new ArrayList<Karte>();
					int g = 0, l = 0, ge = 0, r = 0;
					for (Karte k : meine)
					{
						if(k.getClass() == WertKarte.class)
						{
							if(((WertKarte)k).getFarbe() == Farbe.GRUEN)
							{
								g++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.LILA)
							{
								l++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.GELB)
							{
								ge++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.ROT)
							{
								r++;
							}
						}
					}
					int[] anzahlfarben = new int[]{g,l,ge,r};
					minVal = 100;
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] < minVal && anzahlfarben[i] > 0)
						{
							minVal = anzahlfarben[i];
						}
					}
					ArrayList<Farbe> wfarben = new ArrayList<Farbe>();
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] == minVal)
						{
							switch (i) {
							case 0:
								wfarben.add(Farbe.GRUEN);
								break;
							case 1:
								wfarben.add(Farbe.LILA);
								break;
							case 2:
								wfarben.add(Farbe.GELB);
								break;
							case 3:
								wfarben.add(Farbe.ROT);
								break;
							}
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (Farbe farbe : wfarben)
							{
								if(((WertKarte)k).getFarbe() == farbe)
								{
									farben.add(k);
									break;
								}
							}
						}
					}
					for (Karte k : arithm)
					{
						if(farben.contains(k))
						{
							braucheIchNicht.add(k);
						}
					}
				}
			}
			else if(((Stapel)(me.getPhase().getLegevarianten().get(0).getClass() == Stapel.class ? me.getPhase().getLegevarianten().get(0) : me.getPhase().getLegevarianten().get(1))).isFarbenSammeln()) //2. Fall: Strasse und Stapel (Farben)
			{
				ArrayList<Karte> strasse = new ArrayList<Karte>();
				for (int i = 0; i < vergleich.length; i++)
				{
					if(vergleich[i] > 2)
					{
						for (Karte k : flexkarten)
						{
							if(k.getClass() == WertKarte.class)
							{
								if(((WertKarte)k).getWert() == (i+1))
								{
									strasse.add(k);
								}
							}
						}
					}
				}
				ArrayList<Karte> farben = new ArrayList<Karte>();
				int g = 0, l = 0, ge = 0, r = 0;
				for (Karte k : meine)
				{
					if(k.getClass() == WertKarte.class)
					{
						if(((WertKarte)k).getFarbe() == Farbe.GRUEN)
						{
							g++;
						}
						else if(((WertKarte)k).getFarbe() == Farbe.LILA)
						{
							l++;
						}
						else if(((WertKarte)k).getFarbe() == Farbe.GELB)
						{
							ge++;
						}
						else if(((WertKarte)k).getFarbe() == Farbe.ROT)
						{
							r++;
						}
					}
				}
				int[] anzahlfarben = new int[]{g,l,ge,r};
				int minVal = 100;
				for (int i = 0; i < anzahlfarben.length; i++)
				{
					if(anzahlfarben[i] < minVal && anzahlfarben[i] > 0)
					{
						minVal = anzahlfarben[i];
					}
				}
				ArrayList<Farbe> wfarben = new ArrayList<Farbe>();
				for (int i = 0; i < anzahlfarben.length; i++)
				{
					if(anzahlfarben[i] == minVal)
					{
						switch (i) {
						case 0:
							wfarben.add(Farbe.GRUEN);
							break;
						case 1:
							wfarben.add(Farbe.LILA);
							break;
						case 2:
							wfarben.add(Farbe.GELB);
							break;
						case 3:
							wfarben.add(Farbe.ROT);
							break;
						}
					}
				}
				for (Karte k : flexkarten)
				{
					if(k.getClass() == WertKarte.class)
					{
						for (Farbe farbe : wfarben)
						{
							if(((WertKarte)k).getFarbe() == farbe)
							{
								farben.add(k);
								break;
							}
						}
					}
				}
				for (Karte k : strasse)
				{
					if(farben.contains(k))
					{
						braucheIchNicht.add(k);
					}
				}
			}
		}
		return Util.sortWertKartenAbsteigend(braucheIchNicht);
	}

	/**
	 * <p>
	 * Wenn der {@link Spieler} an der Reihe ist, möchte er zu Beginn
	 * seines Zuges eine oberste Karte eines der Stapel, entweder des 
	 * Ziehstapels oder des Ablagestapels, ziehen.
	 * </p>
	 * 
	 * <p>
	 * Dann schaut er sich seine Karten an und überlegt, ob die oberste Karte des Ablagestapels
	 * ihm einen Vorteil verspricht.
	 * Kann er damit ablegen oder anlegen? Lohnt es sich, die Karte zu nehmen?
	 * Dann wird er die Karte nehmen, ansonsten die vom Ziehstapel.
	 * Er muss immer ziehen!
	 * </p>
	 * 
	 * <p>
	 * Dabei wird bei einer {@link Joker}-Karte gleich zugegriffen.
	 * </p>
	 * 
	 * @param me der eigene Spieler
	 * @return Karte die gezogen wird
	 */
	private Karte welcheKarteZiehen (Spieler me)
	{
		Karte oben = UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte();
		//leerer Ablagestapel: dann muss man vom Ziehstapel ziehen
		if(oben == null)
		{
			return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
		}
		if(oben.getClass() == Joker.class)
		{
			return oben;
		}
		ArrayList<Karte> check;
		if(me.getHandKarten().size() == 10)
		{
			/**
			 * Überprüft das einfach nochmal ab, was für eine Karte oben liegt in 2 Varianten
			 */
			me.getHandKarten().add(oben);
			check = checkAblegen(me);
			if(check != null && check.size() > 0 && check.contains(oben))//Nehmen, was den Stapel räumt (Prio)
			{
				me.getHandKarten().remove(oben);
				return oben;
			}
			if(check != null && check.size() > 0 && !check.contains(oben))//danach vielleicht legen nicht ziehen
			{
				me.getHandKarten().remove(oben);
				return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
			}
			me.getHandKarten().remove(oben);
			ArrayList<Karte> meine = welcheKartenBraucheIch(me);
			/**
			 * Wenn eine Karte gebraucht wird, die nicht sinnlos ist, dann lass mich dran
			 */
			if(meine.contains(oben))
			{
				ArrayList<Karte> neueMeine = new ArrayList<Karte>();
				for (Karte k : me.getHandKarten())
				{
					neueMeine.add(k);
				}
				neueMeine.add(oben);
				/**
				 * Wenn evtl. Karten sinnlos sind, dann nicht nehmen
				 */
				if(welcheKartenBraucheIchNicht(me, neueMeine).contains(oben) || welcheKartenSindAmUnwichtigsten(me, neueMeine).contains(oben)) 
				{
					return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
				}
				me.getHandKarten().add(oben);
				Karte wegwerfen = welcheKarteWegwerfen(me);
				/**
				 * Dann soll die Karte, die von mir weggeworfen werden soll, nicht die gleiche sein
				 */
				if(!wegwerfen.equals(oben))
				{
					me.getHandKarten().remove(oben);
					return oben;
				}
				else 
				{
					me.getHandKarten().remove(oben);
					return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
				}
			}
			else
			{
				return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
			}
		}
		else 
		{
			if(checkAnlegen(me, oben))
			{
				return oben;
			}
			return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
		}
	}

	/**
	 * <p>
	 * Prüft, ob dem {@link Spieler} nach Abzug der übergebenen Karten nur noch eine
	 * {@link Aussetzen}-Karte auf der Hand bleibt, während alle anderen Spieler
	 * bereits aussetzen.
	 * </p>
	 * @param me der Spieler der nutzt
	 * @param nichtlegbar die Karten, die von der Hand abgezogen werden
	 * 
	 * @return genau dann wahr, wenn nur eine Aussetzen-Karte übrig bleibt und alle anderen Spieler aussetzen
	 */
	@SuppressWarnings("unchecked")
	private boolean checkAussetzProblematik (Spieler me, ArrayList<Karte> nichtlegbar)
	{
		ArrayList<Karte> gebliebene = (ArrayList<Karte>) me.getHandKarten().clone();
		for (Karte karte : nichtlegbar)
		{
			gebliebene.remove(karte);
		}
		if(gebliebene.size() == 1 && gebliebene.get(0).getClass() == Aussetzen.class)
		{
			for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe())
			{
				if(!spieler.equals(me) && !spieler.isAussetzen())
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/** Bestimmt die auszulegenden Karten fuer einen Computerspieler. Ein null-Eintrag trennt die Karten zweier Legevarianten. */
	private ArrayList<Karte> checkAblegen(final Spieler spieler) {
		ArrayList<Karte> returnValue = new ArrayList<Karte>();

		/* Pruefen, wie viele Karten der Spieler von welchem Wert hat. */
		/* Wertkarten auslesen und sortieren. */
		final ArrayList<Karte> wertkarten = Util.sortWertKarten(spieler.getHandKarten());
		/* Ein Array um zu zaehlen, wie viele Karten jedes Wertes es im Blatt des Spielers gibt. Der erste Index steht fuer die Wertigkeit 1, der zweite fuer die Wertigkeit 2 und so weiter. */
		int[] wertigkeiten = new int[13];
		/* Die Wertigkeiten der Karten auslesen und das Array fuellen. */
		for (Karte zaehlKarte : wertkarten)
			wertigkeiten[((WertKarte)zaehlKarte).getWert() - 1]++;
		
		/* Alle Joker auslesen. */
		final ArrayList<Joker> jokerListe = new ArrayList<Joker>();
		for (Karte karte : spieler.getHandKarten())
			if (karte.getClass() == Joker.class)
				jokerListe.add((Joker)karte);
		
		/* Anzahl und Art der moeglichen Legevarianten feststellen. */
		if (spieler.getPhase().getLegevarianten().size() == 1) {		// Nur eine Legevariante vorhanden.
			if (spieler.getPhase().getLegevarianten().get(0).getClass() == Stapel.class) {
				if (!((Stapel)spieler.getPhase().getLegevarianten().get(0)).isFarbenSammeln()) {
					/* Phase Stapel Wertkarten. */
					/* Auszulegende Kartenanzahl feststellen. */
					int auszulegendeKartenAnzahl = spieler.getPhase().getLegevarianten().get(0).getAnzahl();
					
					/* Liste mit den moeglichen Wertigkeiten. */
					ArrayList<Integer> mWertigkeiten = new ArrayList<Integer>();
					/* Durchgehen und schauen, wie viele Karten pro Wertigkeit da sind. Annehmend, dass so viele Joker verwendet werden, wie vorhanden sind. */
					/* Schleife von 0 Jokern bis Anzahl aller vorhandenen Joker. */
					for (int anzahlJoker = 0; anzahlJoker <= jokerListe.size(); anzahlJoker++) {
						/* Aktuelle Wertigkeit. */
						for (int aktWertigkeit = 0; aktWertigkeit < 13; aktWertigkeit++) {
							if (wertigkeiten[aktWertigkeit] != 0 && (wertigkeiten[aktWertigkeit] + anzahlJoker) >= auszulegendeKartenAnzahl)
								mWertigkeiten.add(aktWertigkeit+1);
						}
						
						/* Sobald in der Liste etwas drin ist, mit der geringsten Jokeranzahl aufhoeren. */
						if (mWertigkeiten.size() > 0)
							break;
					}
					
					/* Ist in der Loesungsliste etwas drin? */
					if (mWertigkeiten.size() > 0) {
						/* Liste mit Wertigkeiten, die bereits auf einem Abwurfort liegen. */
						ArrayList<Integer> tauschLoesungArray = new ArrayList<Integer>();
						
						for (Integer wertigkeit : mWertigkeiten) {
							/* Ueber alle bestehenden Ablageorte gehen. */
							for (Ablagemoeglichkeit ablageort : UIContext.context.getAblageorte()) {
								if (ablageort.getClass() == Abwurfort.class && ablageort.legevariante.getClass() == Stapel.class && !((Stapel)ablageort.legevariante).isFarbenSammeln()) {
									/* Alle Karten dieses Ablageortes durchgehen. */
									for (Karte karte : ablageort.getKarten())
										/* Wenn die aktuelle Karte von gleichem Wert ist und es noch andere Moeglichkeiten gibt, vormerken. */
										if (karte.getClass() == WertKarte.class && ((WertKarte)karte).getWert() == wertigkeit.intValue() && mWertigkeiten.size() > 1)
											tauschLoesungArray.add(wertigkeit);
								}
							}
						}
						
						/* Vorgemerkte Wertigkeiten aus der Auswahl entfernen. */
						for (Integer zuEntfernen : tauschLoesungArray)
							mWertigkeiten.remove(zuEntfernen);
						
						/* Bevorzugte Wertigkeit und deren Kartenanzahl im Blatt. */
						int bWertigkeit = mWertigkeiten.get(0);
						int bAnzahl = -1;
						for (Integer wertigkeit : mWertigkeiten) {
							/* Die Wertigkeit mit den meisten Karten im Blatt nehmen. */
							if (wertigkeiten[wertigkeit - 1] > bAnzahl) {
								bAnzahl = wertigkeiten[wertigkeit - 1];
								bWertigkeit = wertigkeit;
							}
						}
						
						/* Karten vom Spielerblatt entnehmen, welche nun ausgelegt werden sollen vom bevorzugten Wert vorhanden sind. */
						for (Karte auszulegendeKarte : spieler.getHandKarten()) {
							if (auszulegendeKarte.getClass() == WertKarte.class && ((WertKarte)auszulegendeKarte).getWert() == bWertigkeit) {
								if (returnValue.size() < auszulegendeKartenAnzahl)
									returnValue.add(auszulegendeKarte);
								else
									break;
							}
						}
						
						/* Anzahl fehlender Karten bestimmen. */
						int fehlendeKarten = auszulegendeKartenAnzahl - returnValue.size();
						/* Fehlende Joker einfuegen. */
						for (int i = 0; i < fehlendeKarten; i++)
							returnValue.add(jokerListe.get(i));
					}
				} else {
					/* Phase Stapel Farbkarten. */
					/* Auszulegende Kartenanzahl feststellen. */
					int auszulegendeKartenAnzahl = spieler.getPhase().getLegevarianten().get(0).getAnzahl();
					
					/* Liste mit den moeglichen Farben. */
					ArrayList<Farbe> mFarben = new ArrayList<Farbe>();
					
					/* Anzahl der Karten jeder Farbe feststellen. */
					int aGruen = 0;
					int aLila = 0;
					int aGelb = 0;
					int aRot = 0;
					for (Karte zaehlKarte : wertkarten) {
						if (zaehlKarte.getClass() == WertKarte.class) {
							if (((WertKarte)zaehlKarte).getFarbe() == Farbe.GRUEN)
								aGruen++;
							else if (((WertKarte)zaehlKarte).getFarbe() == Farbe.LILA)
								aLila++;
							else if (((WertKarte)zaehlKarte).getFarbe() == Farbe.GELB)
								aGelb++;
							else if (((WertKarte)zaehlKarte).getFarbe() == Farbe.ROT)
								aRot++;
						}
					}
					int[] farbenAnzahl = new int[] {aGruen, aLila, aGelb, aRot};
					
					/* Durchgehen und schauen, wie viele Karten pro Farbe da sind. Annehmend, dass so viele Joker verwendet werden, wie vorhanden sind. */
					/* Schleife von 0 Jokern bis Anzahl aller vorhandenen Joker. */
					for (int anzahlJoker = 0; anzahlJoker <= jokerListe.size(); anzahlJoker++) {
						/* Aktuelle Farbe. */
						for (int aktFarbe = 0; aktFarbe < 4; aktFarbe++) {
							if (farbenAnzahl[aktFarbe] != 0 && (farbenAnzahl[aktFarbe] + anzahlJoker) >= auszulegendeKartenAnzahl)
								switch (aktFarbe) {
								case 0:
									mFarben.add(Farbe.GRUEN);
									break;
								case 1:
									mFarben.add(Farbe.LILA);
									break;
								case 2:
									mFarben.add(Farbe.GELB);
									break;
								case 3:
									mFarben.add(Farbe.ROT);
									break;
								}
						}
						
						/* Sobald in der Liste etwas drin ist, mit der geringsten Jokeranzahl aufhoeren. */
						if (mFarben.size() > 0)
							break;
					}
					
					/* Ist in der Loesungsliste etwas drin? */
					if (mFarben.size() > 0) {
						/* Liste mit Farben, die bereits auf einem Abwurfort liegen. */
						ArrayList<Farbe> tauschLoesungArray = new ArrayList<Farbe>();
						
						for (Farbe farbe : mFarben) {
							/* Ueber alle bestehenden Ablageorte gehen. */
							for (Ablagemoeglichkeit ablageort : UIContext.context.getAblageorte()) {
								if (ablageort.getClass() == Abwurfort.class && ablageort.legevariante.getClass() == Stapel.class && ((Stapel)ablageort.legevariante).isFarbenSammeln()) {
									/* Alle Karten dieses Ablageortes durchgehen. */
									for (Karte karte : ablageort.getKarten())
										/* Wenn die aktuelle Karte von gleicher Farbe ist und es noch andere Moeglichkeiten gibt, vormerken. */
										if (karte.getClass() == WertKarte.class && ((WertKarte)karte).getFarbe().equals(farbe) && mFarben.size() > 1)
											tauschLoesungArray.add(farbe);
								}
							}
						}
						
						/* Vorgemerkte Farben aus der Auswahl entfernen. */
						for (Farbe zuEntfernen : tauschLoesungArray)
							mFarben.remove(zuEntfernen);
						
						/* Bevorzugte Farbe und deren Kartenanzahl im Blatt. */
						Farbe bFarbe = mFarben.get(0);
						int bAnzahl = -1;
						int wertigkeitsAnzahl;
						for (Farbe loesungsFarbe : mFarben) {
							/* Die Farbe mit den meisten Karten im Blatt nehmen. */
							switch (loesungsFarbe) {
							case GRUEN:
								wertigkeitsAnzahl = farbenAnzahl[0];
								break;
							case LILA:
								wertigkeitsAnzahl = farbenAnzahl[1];
								break;
							case GELB:
								wertigkeitsAnzahl = farbenAnzahl[2];
								break;
							case ROT:
								wertigkeitsAnzahl = farbenAnzahl[3];
								break;
							default:
								wertigkeitsAnzahl = -1;
								break;
							}
							if (wertigkeitsAnzahl > bAnzahl) {
								bFarbe = loesungsFarbe;
								bAnzahl = wertigkeitsAnzahl;
							}
						}
						
						/* Karten vom Spielerblatt entnehmen, welche nun ausgelegt werden sollen von der bevorzugten Farbe vorhanden sind. */
						for (Karte auszulegendeKarte : spieler.getHandKarten()) {
							if (auszulegendeKarte.getClass() == WertKarte.class && ((WertKarte)auszulegendeKarte).getFarbe() == bFarbe) {
								if (returnValue.size() < auszulegendeKartenAnzahl)
									returnValue.add(auszulegendeKarte);
								else
									break;
							}
						}
						
						/* Anzahl fehlender Karten bestimmen. */
						int fehlendeKarten = auszulegendeKartenAnzahl - returnValue.size();
						/* Fehlende Joker einfuegen. */
						for (int i = 0; i < fehlendeKarten; i++)
							returnValue.add(jokerListe.get(i));
					}
				}
			} else {
				/* Phase Strasse. */
				Strasse strasse = (Strasse) spieler.getPhase().getLegevarianten().get(0);

				/* Anzahl fehlender Karten einer Strasse pro Startwert, also von Wert 1 bis Wert 13. */
				final int[] fehlendeKarten = new int[13];
				/* Arrays initialisieren. */
				for (int i = 0; i < 13; i++) {
					fehlendeKarten[i] = -1;
				}
				/* Anzahl fehlende Karten bestimmen. */
				for (int wertigkeit = 1; wertigkeit <= 13 - (strasse.getAnzahl() - 1); wertigkeit++) {
					/* Anfang einer Strasse mit Wertigkeit 'wertigkeit'. */
					fehlendeKarten[wertigkeit - 1] = 0;
					
					/* Fehlende Karten. */
					for (int wert = wertigkeit; wert <= wertigkeit + strasse.getAnzahl() - 1; wert++) {
						/* Ueberpruefen, ob die fortlaufende Nummer 'wert' in der Hand des Spielers ist. */
						boolean treffer = false;
						for (Karte zaehlKarte : wertkarten) {
							if (((WertKarte)zaehlKarte).getWert() == wert) {
								treffer = true;
								break;
							}
						}
						if (!treffer)
							fehlendeKarten[wertigkeit - 1]++;
					}
				}
				/* Startwerte, bei denen zu viele Karten fehlen, auf -1 setzen. */
				for (int j = 0; j < 13; j++)
					if (fehlendeKarten[j] > strasse.getAnzahl() - 2)
						fehlendeKarten[j] = -1;
				
				/* Liste fuer die Wertigkeiten mit den wenigsten fehlenden Karten. */
				ArrayList<Integer> mLoesungArray = new ArrayList<Integer>();
				/* Niedrigste Anzahl fehlender Karten. */
				int mindestFehlendeKarten = 100;
				
				for (int i = 0; i < 13; i++)
					if (fehlendeKarten[i] < mindestFehlendeKarten && fehlendeKarten[i] > -1)
						mindestFehlendeKarten = fehlendeKarten[i];
				for (int i = 0; i < 13; i++)
					if (fehlendeKarten[i] == mindestFehlendeKarten)
						mLoesungArray.add(i+1);
				
				/* Ist in der Loesungsliste etwas drin? */
				if (mLoesungArray.size() > 0) {
					/* Liste mit der Anzahl zusammenhaengender Karten ab der Startkarte, Joker eingerechnet. */
					ArrayList<Integer> kettenLaengen = new ArrayList<Integer>();
					
					for (Integer zuPruefendeWertigkeit : mLoesungArray) {
						/* Anzahl noch verfuegbarer Joker. */
						int jokerAnzahl = jokerListe.size();
						/* Laenge der Kette. */
						int anzGleichartige = 0;
						
						/* Fuer alle Wertigkeiten ab Wertigkeit 'zuPruefendeWertigkeit' bis zur hoechsten Wertigkeit... */
						for (int wertigkeit = zuPruefendeWertigkeit; wertigkeit <= 13; wertigkeit++) {
							/* Pruefen, ob die Wertigkeit im Spielerblatt ist. */
							boolean treffer = false;
							for (Karte zaehlKarte : wertkarten) {
								if (((WertKarte)zaehlKarte).getWert() == wertigkeit) {
									treffer = true;
									break;
								}
							}
							
							/* Fehlt die Karte, muss ein Joker verwendet werden. */
							if (!treffer) {
								if (jokerAnzahl <= 0)
									break;
								jokerAnzahl--;
							}
							anzGleichartige++;
						}
						
						kettenLaengen.add(anzGleichartige);
					}
					
					/* Aus den Daten in kettenLaengen die laengste Kette selektieren. */
					int laengsteKette = -1;
					/* Index der verwendeten Wertigkeit. */
					int laengsteKetteIndex = -1;
					
					for (Integer kettenLaenge : kettenLaengen) {
						if (kettenLaenge > laengsteKette) {
							laengsteKette = kettenLaenge;
							laengsteKetteIndex = kettenLaengen.indexOf(kettenLaenge);
						}
					}
					
					/* Zu verwendende Wertigkeit fuer das Auslegen. */
					int verwendeWertigkeit = mLoesungArray.get(laengsteKetteIndex);
					
					/* Ausgewaehlte Wertigkeit glatt auslegen koennen? */
					if (kettenLaengen.get(laengsteKetteIndex) >= strasse.getAnzahl()) {
						/* Ja - Karten auslegen. */
						/* Alle Wertigkeiten von verwendeWertigkeit bis verwendeWertigkeit + Anzahl noetiger Karten durchgehen. */
						for (int wertigkeit = verwendeWertigkeit; wertigkeit <= verwendeWertigkeit + strasse.getAnzahl() - 1; wertigkeit++) {
							/* Nach Karte mit Wertigkeit 'wertigkeit' im Spielerblatt suchen. */
							boolean treffer = false;
							for (Karte zaehlKarte : spieler.getHandKarten()) {
								if (zaehlKarte.getClass() == WertKarte.class && ((WertKarte)zaehlKarte).getWert() == wertigkeit) {
									/* Karte zu den auszulegenden Karten hinzufuegen. */
									returnValue.add(zaehlKarte);
									treffer = true;
									break;
								}
							}
							
							/* Wenn nicht im Blatt, Joker verwenden. */
							if (!treffer) {
								returnValue.add(jokerListe.remove(0));
							}
						}
					}
				}
			}
		} else {
			/* Zwei Legevarianten vorhanden. */
			if (spieler.getPhase().getLegevarianten().get(0).getClass() == spieler.getPhase().getLegevarianten().get(1).getClass()) {
				if (spieler.getPhase().getLegevarianten().get(0).getClass() != Strasse.class) {
					if (!((Stapel)spieler.getPhase().getLegevarianten().get(0)).isFarbenSammeln() && !((Stapel)spieler.getPhase().getLegevarianten().get(1)).isFarbenSammeln()) {
						/* Phase Stapel Stapel Wertkarten. */
						/* Auszulegende Kartenanzahl feststellen. */
						int auszulegendeKartenAnzahl = spieler.getPhase().getLegevarianten().get(0).getAnzahl();
						int zweiteKartenAnzahl = spieler.getPhase().getLegevarianten().get(1).getAnzahl();
						
						/* Liste mit den moeglichen Wertigkeiten fuer den ersten Stapel. */
						ArrayList<Integer> mWertigkeiten1 = new ArrayList<Integer>();
						/* Liste mit den moeglichen Wertigkeiten fuer den zweiten Stapel. */
						ArrayList<Integer> mWertigkeiten2 = new ArrayList<Integer>();
						/* Durchgehen und schauen, wie viele Karten pro Wertigkeit da sind. Annehmend, dass so viele Joker verwendet werden, wie vorhanden sind. */
						/* Stapel 1 suchen. */
						/* Schleife von 0 Jokern bis Anzahl aller vorhandenen Joker. */
						for (int anzahlJoker = 0; anzahlJoker <= jokerListe.size(); anzahlJoker++) {
							/* Aktuelle Wertigkeit. */
							for (int aktWertigkeit = 0; aktWertigkeit < 13; aktWertigkeit++) {
								if (wertigkeiten[aktWertigkeit] != 0 && (wertigkeiten[aktWertigkeit] + anzahlJoker) >= auszulegendeKartenAnzahl)
									mWertigkeiten1.add(aktWertigkeit+1);
							}
						}
						/* Stapel 2 suchen. */
						/* Schleife von 0 Jokern bis Anzahl aller vorhandenen Joker. */
						for (int anzahlJoker = 0; anzahlJoker <= jokerListe.size(); anzahlJoker++) {
							/* Aktuelle Wertigkeit. */
							for (int aktWertigkeit = 0; aktWertigkeit < 13; aktWertigkeit++) {
								if (wertigkeiten[aktWertigkeit] != 0 && (wertigkeiten[aktWertigkeit] + anzahlJoker) >= zweiteKartenAnzahl)
									mWertigkeiten2.add(aktWertigkeit+1);
							}
						}
						
						/* Ist in der Loesungsliste etwas drin? */
						if (mWertigkeiten1.size() > 0 && mWertigkeiten2.size() > 0) {
							/* Nun die benoetigte Mindestanzahl Joker bestimmen. */
							/* Liste fuer die benoetigten Joker. */
							ArrayList<HilfsListeStapelKI> mLoesungArray = new ArrayList<HilfsListeStapelKI>();
							int jokerAnzahl;
							for (Integer erstWert : mWertigkeiten1) {
								/* Alle Kombinationen mit einem vom ersten Wert verschiedenen zweiten Wert pruefen. */
								for (Integer zweitWert : mWertigkeiten2) {
									/* Initialisieren. */
									jokerAnzahl = 0;
									
									/* Nun die Anzahl benoetigter Joker bestimmen. */
									/* Fuer den ersten Stapel. */
									if (wertigkeiten[erstWert-1] < auszulegendeKartenAnzahl) {
										int benoetigteKarten = auszulegendeKartenAnzahl - wertigkeiten[erstWert-1];
										jokerAnzahl += benoetigteKarten;
									}
									/* Fuer den zweiten Stapel. */
									if (wertigkeiten[zweitWert-1] < zweiteKartenAnzahl) {
										int benoetigteKarten = zweiteKartenAnzahl - wertigkeiten[zweitWert-1];
										jokerAnzahl += benoetigteKarten;
									}
									
									/* Eintragbare Wertigkeiten hinzufuegen. */
									if (jokerAnzahl <= jokerListe.size() && !erstWert.equals(zweitWert)) {
										mLoesungArray.add(new HilfsListeStapelKI(erstWert, zweitWert, jokerAnzahl));
									}
								}
							}
							
							if (mLoesungArray.size() > 0) {
								/* Bevorzugte Wertigkeiten und Anzahl benoetigter Joker. */
								int bWertigkeit1 = mLoesungArray.get(0).getWert1();
								int bWertigkeit2 = mLoesungArray.get(0).getWert2();
								int bJoker = 100;
								for (HilfsListeStapelKI loesungsIndex : mLoesungArray) {
									/* Wenn diese Loesung ermoeglicht, weniger Joker auszuspielen, diese Loesung nehmen. */
									if (loesungsIndex.getJoker() < bJoker) {
										bWertigkeit1 = loesungsIndex.getWert1();
										bWertigkeit2 = loesungsIndex.getWert2();
										bJoker = loesungsIndex.getJoker();
									}
								}
								
								/* Karten vom Spielerblatt entnehmen, welche nun ausgelegt werden sollen vom bevorzugten Wert vorhanden sind. Dies im ersten Block beim ersten Stapel tun. */
								int karten1Anzahl = 0;
								for (Karte auszulegendeKarte : spieler.getHandKarten()) {
									if (auszulegendeKarte.getClass() == WertKarte.class && ((WertKarte)auszulegendeKarte).getWert() == bWertigkeit1) {
										if (returnValue.size() < auszulegendeKartenAnzahl) {
											returnValue.add(auszulegendeKarte);
											karten1Anzahl++;
										} else
											break;
									}
								}
								
								/* Fehlende Joker einfuegen. */
								/* Anzahl fehlender Karten bestimmen. */
								int fehlendeKarten = auszulegendeKartenAnzahl - karten1Anzahl;
								if (fehlendeKarten < 0)
									fehlendeKarten = 0;
								/* Anzahl aller Joker vor dem Einfuegen, fuer die Pruefung, dass auch genug Joker vorhanden sind. */
								int jokerGesamt = jokerListe.size();
								/* Joker einfuegen und aus der Liste entfernen. */
								for (int i = 0; i < fehlendeKarten; i++) {
									returnValue.add(jokerListe.remove(0));
								}
								
								/* Karten vom Spielerblatt entnehmen, welche nun ausgelegt werden sollen vom bevorzugten Wert vorhanden sind. Dies im zweiten Block beim zweiten Stapel tun. */
								/* Trenner zwischen den Auslagen. */
								returnValue.add(null);
								/* Startwert setzen, dass herausgefunden wird, wie viele Karten des zweiten Stapels ausgespielt wurden. */
								int mStartWert = returnValue.size();
								/* Anzahl der Karten des zweiten Stapels, die im Spielerblatt stehen. */
								int karten2Anzahl = 0;
								for (Karte auszulegendeKarte : spieler.getHandKarten()) {
									if (auszulegendeKarte.getClass() == WertKarte.class && ((WertKarte)auszulegendeKarte).getWert() == bWertigkeit2) {
										if (returnValue.size() - mStartWert < zweiteKartenAnzahl) {
											returnValue.add(auszulegendeKarte);
											karten2Anzahl++;
										} else
											break;
									}
								}
								
								/* Fehlende Joker einfuegen. */
								/* Anzahl fehlender Karten bestimmen. */
								int fehlendeKarten2 = zweiteKartenAnzahl - karten2Anzahl;
								if (fehlendeKarten2 < 0)
									fehlendeKarten2 = 0;
								/* Pruefen, ob ueberhaupt genug Joker vorhanden sind. */
								if (fehlendeKarten + fehlendeKarten2 > jokerGesamt) {
									/* Zu wenige Joker. */
									returnValue.clear();
								} else {
									/* Joker einfuegen und aus der Liste entfernen. */
									for (int i = 0; i < fehlendeKarten2; i++) {
										returnValue.add(jokerListe.remove(0));
									}
								}
							}
						}
					} else if (((Stapel)spieler.getPhase().getLegevarianten().get(0)).isFarbenSammeln() && ((Stapel)spieler.getPhase().getLegevarianten().get(1)).isFarbenSammeln()) {
						/* Phase Stapel Stapel Wertkarten, wobei beide nach Farben gebildet werden. */
						/* Auszulegende Kartenanzahl feststellen. */
						int auszulegendeKartenAnzahl = spieler.getPhase().getLegevarianten().get(0).getAnzahl();
						int zweiteKartenAnzahl = spieler.getPhase().getLegevarianten().get(1).getAnzahl();
						
						/* Listen mit den moeglichen Farben. */
						ArrayList<Farbe> mFarben1 = new ArrayList<Farbe>();
						ArrayList<Farbe> mFarben2 = new ArrayList<Farbe>();
						
						/* Anzahl der Karten jeder Farbe feststellen. */
						int aGruen = 0;
						int aLila = 0;
						int aGelb = 0;
						int aRot = 0;
						for (Karte zaehlKarte : wertkarten) {
							if (zaehlKarte.getClass() == WertKarte.class) {
								if (((WertKarte)zaehlKarte).getFarbe() == Farbe.GRUEN)
									aGruen++;
								else if (((WertKarte)zaehlKarte).getFarbe() == Farbe.LILA)
									aLila++;
								else if (((WertKarte)zaehlKarte).getFarbe() == Farbe.GELB)
									aGelb++;
								else if (((WertKarte)zaehlKarte).getFarbe() == Farbe.ROT)
									aRot++;
							}
						}
						int[] farbenAnzahl = new int[] {aGruen, aLila, aGelb, aRot};
						
						/* Durchgehen und schauen, wie viele Karten pro Farbe da sind. Annehmend, dass so viele Joker verwendet werden, wie vorhanden sind. */
						/* Stapel 1 suchen. */
						/* Schleife von 0 Jokern bis Anzahl aller vorhandenen Joker. */
						for (int anzahlJoker = 0; anzahlJoker <= jokerListe.size(); anzahlJoker++) {
							/* Aktuelle Farbe. */
							for (int aktFarbe = 0; aktFarbe < 4; aktFarbe++) {
								if (farbenAnzahl[aktFarbe] != 0 && (farbenAnzahl[aktFarbe] + anzahlJoker) >= auszulegendeKartenAnzahl)
									switch (aktFarbe) {
									case 0:
										mFarben1.add(Farbe.GRUEN);
										break;
									case 1:
										mFarben1.add(Farbe.LILA);
										break;
									case 2:
										mFarben1.add(Farbe.GELB);
										break;
									case 3:
										mFarben1.add(Farbe.ROT);
										break;
									}
							}
							
							/* Sobald in der Liste etwas drin ist, aufhoeren. */
							if (mFarben1.size() > 0)
								break;
						}
						/* Stapel 2 suchen.  */
						/* Schleife von 0 Jokern bis Anzahl aller vorhandenen Joker. */
						for (int anzahlJoker = 0; anzahlJoker <= jokerListe.size(); anzahlJoker++) {
							/* Aktuelle Farbe. */
							for (int aktFarbe = 0; aktFarbe < 4; aktFarbe++) {
								if (farbenAnzahl[aktFarbe] != 0 && (farbenAnzahl[aktFarbe] + anzahlJoker) >= zweiteKartenAnzahl)
									switch (aktFarbe) {
									case 0:
										mFarben2.add(Farbe.GRUEN);
										break;
									case 1:
										mFarben2.add(Farbe.LILA);
										break;
									case 2:
										mFarben2.add(Farbe.GELB);
										break;
									case 3:
										mFarben2.add(Farbe.ROT);
										break;
									}
							}
							
							/* Wenn in der zweiten Liste etwas drin ist, pruefen, ob sich die Werte unterscheiden. */
							if (mFarben2.size() > 0) {
								/* Wenn beide Listen nur dieselbe Farbe enthalten, weitersuchen. */
								if (mFarben1.size() == 1 && mFarben2.size() == 1 && mFarben1.get(0).equals(mFarben2.get(0))) {
									/* Nicht abbrechen. */
								} else
									break;
							}
						}
						
						/* Ist in der Loesungsliste etwas drin? */
						if (mFarben1.size() > 0 && mFarben2.size() > 0) {
							/* Gewuenschte Farben. */
							Farbe gFarbe1 = null;
							Farbe gFarbe2 = null;
							
							/* Nach einer Farbe aus mFarben1 suchen, die in mFarben2 nicht enthalten ist. */
							search: for (Farbe suchFarbe : mFarben1) {
								/* Pruefen, ob in der Liste mFarben2 diese Farbe enthalten ist. */
								boolean gefunden = false;
								for (Farbe listenFarbe : mFarben2) {
									if (suchFarbe.equals(listenFarbe)) {
										gefunden = true;
										break;
									}
								}
								
								if (!gefunden) {
									/* Gefunden, diese Farbe abspeichern und abbrechen. */
									gFarbe1 = suchFarbe;
									break search;
								}
							}
							if (gFarbe1 == null)
								gFarbe1 = mFarben1.get(0);
							/* Nach einer abweichenden Farbe bei mFarben2 suchen. */
							search: for (Farbe suchFarbe : mFarben2) {
								if (!suchFarbe.equals(gFarbe1)) {
									/* Gefunden, diese Farbe abspeichern und abbrechen. */
									gFarbe2 = suchFarbe;
									break search;
								}
							}
							
							/* Nur auslegen, wenn zwei verschiedene Farben gefunden wurden. */
							if (gFarbe1 != null && gFarbe2 != null) {
								/* Karten vom Spielerblatt entnehmen, welche nun ausgelegt werden sollen von der gewuenschten Farbe vorhanden sind. Dies im ersten Block beim ersten Stapel tun. */
								int karten1Anzahl = 0;
								for (Karte auszulegendeKarte : spieler.getHandKarten()) {
									if (auszulegendeKarte.getClass() == WertKarte.class && ((WertKarte)auszulegendeKarte).getFarbe().equals(gFarbe1)) {
										if (returnValue.size() < auszulegendeKartenAnzahl) {
											returnValue.add(auszulegendeKarte);
											karten1Anzahl++;
										} else
											break;
									}
								}
								
								/* Fehlende Joker einfuegen. */
								/* Anzahl fehlender Karten bestimmen. */
								int fehlendeKarten = auszulegendeKartenAnzahl - karten1Anzahl;
								if (fehlendeKarten < 0)
									fehlendeKarten = 0;
								/* Anzahl aller Joker vor dem Einfuegen, fuer die Pruefung, dass auch genug Joker vorhanden sind. */
								int jokerGesamt = jokerListe.size();
								/* Joker einfuegen und aus der Liste entfernen. */
								for (int i = 0; i < fehlendeKarten; i++) {
									returnValue.add(jokerListe.remove(0));
								}
								
								/* Karten vom Spielerblatt entnehmen, welche nun ausgelegt werden sollen von der gewuenschten Farbe vorhanden sind. Dies im zweiten Block beim zweiten Stapel tun. */
								/* Trenner zwischen den Auslagen. */
								returnValue.add(null);
								/* Startwert setzen, dass herausgefunden wird, wie viele Karten des zweiten Stapels ausgespielt wurden. */
								int mStartWert = returnValue.size();
								/* Anzahl der Karten des zweiten Stapels, die im Spielerblatt stehen. */
								int karten2Anzahl = 0;
								for (Karte auszulegendeKarte : spieler.getHandKarten()) {
									if (auszulegendeKarte.getClass() == WertKarte.class && ((WertKarte)auszulegendeKarte).getFarbe().equals(gFarbe2)) {
										if (returnValue.size() - mStartWert < zweiteKartenAnzahl) {
											returnValue.add(auszulegendeKarte);
											karten2Anzahl++;
										} else
											break;
									}
								}
								
								/* Fehlende Joker einfuegen. */
								/* Anzahl fehlender Karten bestimmen. */
								int fehlendeKarten2 = zweiteKartenAnzahl - karten2Anzahl;
								if (fehlendeKarten2 < 0)
									fehlendeKarten2 = 0;
								/* Pruefen, ob ueberhaupt genug Joker vorhanden sind. */
								if (fehlendeKarten + fehlendeKarten2 > jokerGesamt) {
									/* Zu wenige Joker. */
									returnValue.clear();
								} else {
									/* Joker einfuegen und aus der Liste entfernen. */
									for (int i = 0; i < fehlendeKarten2; i++) {
										returnValue.add(jokerListe.remove(0));
									}
								}
							}
						}
					}
				}
			} else {
				/* Phase Stapel und Strasse gemischt. */
				Stapel stapel = (Stapel)((spieler.getPhase().getLegevarianten().get(0).getClass() == Stapel.class) ? spieler.getPhase().getLegevarianten().get(0) : spieler.getPhase().getLegevarianten().get(1));
				Strasse strasse = (Strasse)((spieler.getPhase().getLegevarianten().get(0).getClass() == Strasse.class) ? spieler.getPhase().getLegevarianten().get(0) : spieler.getPhase().getLegevarianten().get(1));
				if (!stapel.isFarbenSammeln()) {
					/* Listen fuer mehrere Loesungen. */
					ArrayList<HilfsListe> mLoesungArray = new ArrayList<HilfsListe>();
					
					/* Werte durchgehen. */
					for (int wertigkeit = 1; wertigkeit <= 13; wertigkeit++) {
						/* Arrays fuer den Stapeltest. */
						ArrayList<Karte> stapelKarten = new ArrayList<Karte>();
						ArrayList<Karte> strasseKarten = new ArrayList<Karte>();
						
						/* Karten durchgehen, schauen, ob sie den richtigen Wert haben. */
						int stapelSumme = 0;
						for (Karte aktuelleKarte : wertkarten) {
							/* Wenn dieser Wert gewuenscht wird und noch Platz im Stapelarray ist, in Stapelarray speichern. */
							if (((WertKarte)aktuelleKarte).getWert() == wertigkeit && stapelKarten.size() < stapel.getAnzahl()) {
								/* Karte hinzufuegen. */
								stapelKarten.add(aktuelleKarte);
								stapelSumme++;
							} else
								strasseKarten.add(aktuelleKarte);
						}

						/* Pruefen, ob der Stapel mit den vorhandenen Jokern gebildet werden kann. */
						if (stapelSumme == 0 || jokerListe.size() + stapelSumme < stapel.getAnzahl())
							continue;
						
						/* Anzahl Joker, die nach dem Stapel fuer die Strasse uebrig bleiben. */
						int uebrigeJoker = jokerListe.size();
						if (stapel.getAnzahl() - stapelSumme > 0)
							uebrigeJoker -= (stapel.getAnzahl() - stapelSumme);
						
						/* Wertigkeiten durchgehen. */
						for (int wertigkeitStrasse = 1; wertigkeitStrasse <= 13 - (strasse.getAnzahl() - 1); wertigkeitStrasse++) {
							/* Strasse bauen. */
							ArrayList<Karte> strassenKarten = new ArrayList<Karte>();
							
							/* Anzahl fehlender Karten setzen. */
							int fehlendeKarten = 0;
							
							/* Strasse von Wertigkeit 'wertigkeitStrasse' bilden. */
							/* Karten entnehmen. Dabei fehlende Wertigkeiten erkennen. */
							for (int karte = wertigkeitStrasse; karte <= wertigkeitStrasse + strasse.getAnzahl() - 1; karte++) {
								boolean gefunden = false;
								for (Karte aktuelleKarte : strasseKarten) {
									/* Richtigen Wert getroffen? */
									if (((WertKarte)aktuelleKarte).getWert() == karte) {
										/* Jip. */
										gefunden = true;
										strassenKarten.add(aktuelleKarte);
										break;
									}
								}

								/* Wenn die Karte nicht gefunden worden ist, fehlende Karte erkennen. */
								if (!gefunden)
									fehlendeKarten++;
							}
							
							/* Wenn die Anzahl noetiger Joker ueber die uebrigen Joker hinausgeht, ueberspringen. */
							if (fehlendeKarten > uebrigeJoker)
								continue;
							
							/* Die Strasse muss mindestens 2 Karten aus dem Blatt enthalten. */
							if (strassenKarten.size() < 2)
								continue;
							
							/* Loesung erstellen. */
							HilfsListe loesung = new HilfsListe();
							loesung.setKarten1(stapelKarten);
							loesung.setKarten2(strassenKarten);
							loesung.setStartWert(wertigkeitStrasse);
							
							/* Loesung der Liste beigeben. */
							mLoesungArray.add(loesung);
						}
					}
					
					/* Pruefen, ob etwas gefunden wurde. */
					if (mLoesungArray.size() > 0) {
						/* Anzahl gefundener Karten. */
						int anzahlGefundenerKarten = -1;
						/* Um welche Loesung es sich handelt. */
						int loesungsIndex = -1;
						
						/* Schauen, welche Loesung am meisten Karten einschliesst. */
						for (HilfsListe punkte : mLoesungArray)
							if (punkte.getKarten1().size() + punkte.getKarten2().size() > anzahlGefundenerKarten) {
								anzahlGefundenerKarten = punkte.getKarten1().size() + punkte.getKarten2().size();
								loesungsIndex = mLoesungArray.indexOf(punkte);
							}
						
						if (spieler.getPhase().getLegevarianten().indexOf(stapel) == 0) {
							/* Stapel zuerst. */
							/* Loesung. */
							ArrayList<Karte> loesungsArray1 = mLoesungArray.get(loesungsIndex).getKarten1();
							ArrayList<Karte> loesungsArray2 = mLoesungArray.get(loesungsIndex).getKarten2();
							/* Startwert aus der Loesung. */
							int mStartWert = mLoesungArray.get(loesungsIndex).getStartWert();
							
							/* Anzahl fehlender Karten bestimmen. */
							int fehlendeKarten = stapel.getAnzahl() - loesungsArray1.size();
							/* Fehlende Karten einfuegen. */
							for (int anzFehlendeKarten = 0; anzFehlendeKarten < fehlendeKarten; anzFehlendeKarten++)
								loesungsArray1.add(jokerListe.remove(0));
							/* Ersten Stapel auslegen. */
							/* Karten von loesungsArray1 ins returnValue einfuegen. */
							for (Karte einfuegeKarte : loesungsArray1) {
								if (returnValue.size() < stapel.getAnzahl())
									returnValue.add(einfuegeKarte);
								else
									break;
							}
							
							/* Trenner zwischen den Auslagen. */
							returnValue.add(null);
							
							/* Strasse auslegen. */
							/* Karten von loesungsArray2 ins returnValue einfuegen. */
							for (int wertigkeit = mStartWert; wertigkeit < mStartWert + strasse.getAnzahl() - 1 + 1; wertigkeit++) {
								boolean gefunden = false;
								
								for (Karte einfuegeKarte : loesungsArray2) {
									if (((WertKarte)einfuegeKarte).getWert() == wertigkeit) {
										returnValue.add(einfuegeKarte);
										gefunden = true;
										break;
									}
								}
								
								if (!gefunden)
									returnValue.add(jokerListe.remove(0));
							}
						} else {
							/* Stapel danach. */
							/* Loesung. */
							ArrayList<Karte> loesungsArray1 = mLoesungArray.get(loesungsIndex).getKarten1();
							ArrayList<Karte> loesungsArray2 = mLoesungArray.get(loesungsIndex).getKarten2();
							/* Startwert aus der Loesung. */
							int mStartWert = mLoesungArray.get(loesungsIndex).getStartWert();
							
							/* Strasse auslegen. */
							/* Karten von loesungsArray2 ins returnValue einfuegen. */
							for (int wertigkeit = mStartWert; wertigkeit < mStartWert + strasse.getAnzahl() - 1 + 1; wertigkeit++) {
								boolean gefunden = false;
								
								for (Karte einfuegeKarte : loesungsArray2) {
									if (((WertKarte)einfuegeKarte).getWert() == wertigkeit) {
										returnValue.add(einfuegeKarte);
										gefunden = true;
										break;
									}
								}
								
								if (!gefunden)
									returnValue.add(jokerListe.remove(0));
							}
							
							/* Trenner zwischen den Auslagen. */
							returnValue.add(null);
							
							/* Startwert setzen, dass herausgefunden wird, wie viele Karten des Stapels ausgespielt wurden. */
							int mStartWert3 = returnValue.size();

							/* Anzahl fehlender Karten bestimmen. */
							int fehlendeKarten = stapel.getAnzahl() - loesungsArray1.size();
							/* Fehlende Karten einfuegen. */
							for (int anzFehlendeKarten = 0; anzFehlendeKarten < fehlendeKarten; anzFehlendeKarten++)
								loesungsArray1.add(jokerListe.remove(0));
							/* Nachfolgenden Stapel auslegen. */
							/* Karten von loesungsArray1 ins returnValue einfuegen. */
							for (Karte einfuegeKarte : loesungsArray1) {
								/* Nur, wenn nicht schon genug ausgelegt worden sind. */
								if (returnValue.size() - mStartWert3 < stapel.getAnzahl())
									returnValue.add(einfuegeKarte);
								else
									break;
							}
						}
					}
				} else {
					/* Listen fuer mehrere Loesungen. */
					ArrayList<HilfsListe> mLoesungArray = new ArrayList<HilfsListe>();
					
					/* Farben durchgehen. */
					for (int farbeI = 0; farbeI <= 4; farbeI++) {
						/* Arrays fuer den Stapeltest. */
						ArrayList<Karte> stapelKarten = new ArrayList<Karte>();
						ArrayList<Karte> strasseKarten = new ArrayList<Karte>();
						
						/* Farbe suchen. */
						Farbe farbe = null;
						switch (farbeI) {
						case 0:
							farbe = Farbe.GELB;
							break;
						case 1:
							farbe = Farbe.GRUEN;
							break;
						case 2:
							farbe = Farbe.LILA;
							break;
						case 3:
							farbe = Farbe.ROT;
							break;
						}
						
						/* Karten durchgehen, schauen, ob sie die richtige Farbe haben. */
						int stapelSumme = 0;
						for (Karte aktuelleKarte : wertkarten) 
							/* Wenn diese Farbe gewuenscht wird, in Stapelarray speichern. */
							if (((WertKarte)aktuelleKarte).getFarbe() == farbe) {
								/* Karte hinzufuegen. */
								stapelKarten.add(aktuelleKarte);
								stapelSumme++;
							} else
								strasseKarten.add(aktuelleKarte);

						/* Pruefen, ob der Stapel mit den vorhandenen Jokern gebildet werden kann. */
						if (stapelSumme == 0 || jokerListe.size() + stapelSumme < stapel.getAnzahl())
							continue;
						
						/* Anzahl Joker, die nach dem Stapel fuer die Strasse uebrig bleiben. */
						int uebrigeJoker = jokerListe.size();
						if (stapel.getAnzahl() - stapelSumme > 0)
							uebrigeJoker -= (stapel.getAnzahl() - stapelSumme);
						
						/* Wertigkeiten durchgehen. */
						for (int wertigkeitStrasse = 1; wertigkeitStrasse <= 13 - (strasse.getAnzahl() - 1); wertigkeitStrasse++) {
							/* Strasse bauen. */
							ArrayList<Karte> strassenKarten = new ArrayList<Karte>();
							
							/* Anzahl fehlender Karten setzen. */
							int fehlendeKarten = 0;
							
							/* Strasse von Wertigkeit 'wertigkeitStrasse' bilden. */
							/* Karten entnehmen. Dabei fehlende Wertigkeiten erkennen. */
							for (int karte = wertigkeitStrasse; karte <= wertigkeitStrasse + strasse.getAnzahl() - 1; karte++) {
								boolean gefunden = false;
								for (Karte aktuelleKarte : strasseKarten) {
									/* Richtigen Wert getroffen? */
									if (((WertKarte)aktuelleKarte).getWert() == karte) {
										/* Jip. */
										gefunden = true;
										strassenKarten.add(aktuelleKarte);
										break;
									}
								}

								/* Wenn die Karte nicht gefunden worden ist, fehlende Karte erkennen. */
								if (!gefunden)
									fehlendeKarten++;
							}
							
							/* Wenn die Anzahl noetiger Joker ueber die uebrigen Joker hinausgeht, ueberspringen. */
							if (fehlendeKarten > uebrigeJoker)
								continue;
							
							/* Die Strasse muss mindestens 2 Karten aus dem Blatt enthalten. */
							if (strassenKarten.size() < 2)
								continue;
							
							/* Loesung erstellen. */
							HilfsListe loesung = new HilfsListe();
							loesung.setKarten1(stapelKarten);
							loesung.setKarten2(strassenKarten);
							loesung.setStartWert(wertigkeitStrasse);
							
							/* Loesung der Liste beigeben. */
							mLoesungArray.add(loesung);
						}
					}
					
					/* Pruefen, ob etwas gefunden wurde. */
					if (mLoesungArray.size() > 0) {
						/* Anzahl gefundener Karten. */
						int anzahlGefundenerKarten = -1;
						/* Um welche Loesung es sich handelt. */
						int loesungsIndex = -1;
						
						/* Schauen, welche Loesung am meisten Karten einschliesst. */
						for (HilfsListe punkte : mLoesungArray)
							if (punkte.getKarten1().size() + punkte.getKarten2().size() > anzahlGefundenerKarten) {
								anzahlGefundenerKarten = punkte.getKarten1().size() + punkte.getKarten2().size();
								loesungsIndex = mLoesungArray.indexOf(punkte);
							}
						
						if (spieler.getPhase().getLegevarianten().indexOf(stapel) == 0) {
							/* Stapel zuerst. */
							/* Loesung. */
							ArrayList<Karte> loesungsArray1 = mLoesungArray.get(loesungsIndex).getKarten1();
							ArrayList<Karte> loesungsArray2 = mLoesungArray.get(loesungsIndex).getKarten2();
							/* Startwert aus der Loesung. */
							int mStartWert = mLoesungArray.get(loesungsIndex).getStartWert();
							
							/* Anzahl fehlender Karten bestimmen. */
							int fehlendeKarten = stapel.getAnzahl() - loesungsArray1.size();
							/* Fehlende Karten einfuegen. */
							for (int anzFehlendeKarten = 0; anzFehlendeKarten < fehlendeKarten; anzFehlendeKarten++)
								loesungsArray1.add(jokerListe.remove(0));
							/* Ersten Stapel auslegen. */
							/* Karten von loesungsArray1 ins returnValue einfuegen. */
							for (Karte einfuegeKarte : loesungsArray1) {
								if (returnValue.size() < stapel.getAnzahl())
									returnValue.add(einfuegeKarte);
								else
									break;
							}
							
							/* Trenner zwischen den Auslagen. */
							returnValue.add(null);
							
							/* Strasse auslegen. */
							/* Karten von loesungsArray2 ins returnValue einfuegen. */
							for (int wertigkeit = mStartWert; wertigkeit < mStartWert + strasse.getAnzahl() - 1 + 1; wertigkeit++) {
								boolean gefunden = false;
								
								for (Karte einfuegeKarte : loesungsArray2) {
									if (((WertKarte)einfuegeKarte).getWert() == wertigkeit) {
										returnValue.add(einfuegeKarte);
										gefunden = true;
										break;
									}
								}
								
								if (!gefunden)
									returnValue.add(jokerListe.remove(0));
							}
						} else {
							/* Stapel danach. */
							/* Loesung. */
							ArrayList<Karte> loesungsArray1 = mLoesungArray.get(loesungsIndex).getKarten1();
							ArrayList<Karte> loesungsArray2 = mLoesungArray.get(loesungsIndex).getKarten2();
							/* Startwert aus der Loesung. */
							int mStartWert = mLoesungArray.get(loesungsIndex).getStartWert();
							
							/* Strasse auslegen. */
							/* Karten von loesungsArray2 ins returnValue einfuegen. */
							for (int wertigkeit = mStartWert; wertigkeit < mStartWert + strasse.getAnzahl() - 1 + 1; wertigkeit++) {
								boolean gefunden = false;
								
								for (Karte einfuegeKarte : loesungsArray2) {
									if (((WertKarte)einfuegeKarte).getWert() == wertigkeit) {
										returnValue.add(einfuegeKarte);
										gefunden = true;
										break;
									}
								}
								
								if (!gefunden)
									returnValue.add(jokerListe.remove(0));
							}
							
							/* Trenner zwischen den Auslagen. */
							returnValue.add(null);
							
							/* Startwert setzen, dass herausgefunden wird, wie viele Karten des Stapels ausgespielt wurden. */
							int mStartWert3 = returnValue.size();

							/* Anzahl fehlender Karten bestimmen. */
							int fehlendeKarten = stapel.getAnzahl() - loesungsArray1.size();
							/* Fehlende Karten einfuegen. */
							for (int anzFehlendeKarten = 0; anzFehlendeKarten < fehlendeKarten; anzFehlendeKarten++)
								loesungsArray1.add(jokerListe.remove(0));
							/* Nachfolgenden Stapel auslegen. */
							/* Karten von loesungsArray1 ins returnValue einfuegen. */
							for (Karte einfuegeKarte : loesungsArray1) {
								/* Nur, wenn nicht schon genug ausgelegt worden sind. */
								if (returnValue.size() - mStartWert3 < stapel.getAnzahl())
									returnValue.add(einfuegeKarte);
								else
									break;
							}
						}
					}
				}
			}
		}
		
		/* Bei Aussetz-Problematik nichts auslegen. */
		if (checkAussetzProblematik(spieler, returnValue)) {
			returnValue.clear();
		}
		
		return returnValue;
	}

	private boolean checkAnlegen(Spieler aktSpieler) {
		return checkAnlegenMitKarte(aktSpieler, true, null);
	}

	private boolean checkAnlegen(Spieler aktSpieler, Karte aktKarte) {
		return checkAnlegenMitKarte(aktSpieler, false, aktKarte);
	}

	private boolean checkAnlegenMitKarte(Spieler aktSpieler, boolean anlegen, Karte aktKarte) {
		if (aktSpieler.getHandKarten().size() == 2) {
			{
				// Setzen alle anderen Spieler aus und hat man ein Aussetzen auf der Hand, wird nicht angelegt
				Karte becomeAussetzen = null;
				boolean alleSetzenAus = true;
				for (Spieler aktSpielerLoop : UIContext.context.getSpiel().getSpielerListe()) {
					if (aktSpielerLoop.equals(aktSpieler)) {
						continue;
					}
					if (!aktSpielerLoop.isAussetzen()) {
						alleSetzenAus = false;
						break;
					}
				}
				if (alleSetzenAus) {
					for (Karte aktKarteLoop : aktSpieler.getHandKarten()) {
						if (aktKarteLoop.getClass() == Aussetzen.class) {
							becomeAussetzen = aktKarteLoop;
							break;
						}
					}
					if (becomeAussetzen != null) {
						return false;
					}
				}
			}
		}

		if (aktSpieler.getHandKarten().size() >= 10) {
			return false;
		}

		if (aktSpieler.getHandKarten().size() < 2 && aktKarte == null) {
			return false;
		}

		// zuPruefendeKarten: alle Handkarten oder eine bestimmte Karte
		ArrayList<Karte> zuPruefendeKarten;
		if (aktKarte != null) {
			if (aktKarte.getClass() == Joker.class) {
				return true;
			}
			zuPruefendeKarten = new ArrayList<Karte>();
			zuPruefendeKarten.add(aktKarte);
		} else {
			zuPruefendeKarten = aktSpieler.getHandKarten();
		}

		// Erstmal für alle belegten Ablageorte sammeln, was dort anlegbar ist
		ArrayList<HilfsListeAnlegen> hilfsListe = new ArrayList<HilfsListeAnlegen>();
		for (Ablagemoeglichkeit ort : UIContext.context.getAblageorte()) {
			if (ort.getClass() != Abwurfort.class) {
				continue;
			}
			if (ort.getKarten().size() > 0) {
				// Es liegen schon Karten
				Legevariante lv = ort.legevariante;
				ArrayList<InfoAnlage> moeglicheWerte = new ArrayList<InfoAnlage>();
				Farbe farbe = null;
				if (lv.getClass() == Strasse.class) {
					// Von links
					for (int i = 0; i < ort.getKarten().size(); i++) {
						Karte linkeKarte = ort.getKarten().get(i);
						if (linkeKarte.getClass() != WertKarte.class) {
							continue;
						}
						WertKarte wertKarte = (WertKarte) linkeKarte;
						if (wertKarte.getWert() - i > 1) {
							// Man könnte links anlegen
							InfoAnlage anlegenInfos = new InfoAnlage();
							anlegenInfos.setWert(wertKarte.getWert() - i - 1);
							anlegenInfos.setLinksRechts(1); // links anlegen
							moeglicheWerte.add(anlegenInfos);
							break;
						}
						break;
					}
					// Von rechts
					for (int i = ort.getKarten().size() - 1, j = 0; i >= 0; i--, j++) {
						Karte rechteKarte = ort.getKarten().get(i);
						if (rechteKarte.getClass() != WertKarte.class) {
							continue;
						}
						WertKarte wertKarte = (WertKarte) rechteKarte;
						if (wertKarte.getWert() + j < 13) {
							// Man könnte rechts anlegen
							InfoAnlage anlegenInfos = new InfoAnlage();
							anlegenInfos.setWert(wertKarte.getWert() + j + 1);
							anlegenInfos.setLinksRechts(2); // rechts anlegen
							moeglicheWerte.add(anlegenInfos);
							break;
						}
						break;
					}
				} else {
					if (((Stapel) lv).isFarbenSammeln()) {
						for (int i = 0; i < ort.getKarten().size(); i++) {
							Karte wertkarte = ort.getKarten().get(i);
							if (wertkarte.getClass() == WertKarte.class) {
								farbe = ((WertKarte) wertkarte).getFarbe();
								break;
							}
						}
					} else {
						for (int i = 0; i < ort.getKarten().size(); i++) {
							Karte wertkarte = ort.getKarten().get(i);
							if (wertkarte.getClass() == WertKarte.class) {
								InfoAnlage anlegenInfos = new InfoAnlage();
								anlegenInfos.setWert(((WertKarte) wertkarte).getWert());
								anlegenInfos.setLinksRechts(0);
								moeglicheWerte.add(anlegenInfos);
								break;
							}
						}
					}
				}
				HilfsListeAnlegen hilfsKarte = new HilfsListeAnlegen();
				hilfsKarte.setMoeglicheFarbe(farbe);
				hilfsKarte.setMoeglicheWerte(moeglicheWerte);
				hilfsKarte.setOrt((Abwurfort) ort);
				hilfsListe.add(hilfsKarte);
			}
		}

		// Erst mal die Strasse checken
		for (Ablagemoeglichkeit ort : UIContext.context.getAblageorte()) {
			if (ort.getClass() != Abwurfort.class) {
				continue;
			}
			if (ort.legevariante.getClass() == Strasse.class) {
				for (HilfsListeAnlegen hilfsAblage : hilfsListe) {
					if (!hilfsAblage.getOrt().equals(ort)) {
						continue;
					}
					ArrayList<InfoAnlage> moeglicheWerte = hilfsAblage.getMoeglicheWerte();
					for (InfoAnlage aktWert : moeglicheWerte) {
						int wert = aktWert.getWert();
						int links = aktWert.getLinksRechts();
						for (Karte aktRealKarte : zuPruefendeKarten) {
							if (aktRealKarte.getClass() != WertKarte.class) {
								continue;
							}
							WertKarte wertKarte = (WertKarte) aktRealKarte;
							if (wertKarte.getWert() == wert) {
								// Karte ist an dieser Stelle anlegbar
								boolean anLinkeKarteAnlegen = false;
								if (links == 1) {
									anLinkeKarteAnlegen = true;
								}
								if (anlegen) {
									anlegenKarteKI(aktSpieler, wertKarte, (Abwurfort) ort, anLinkeKarteAnlegen);
								}
								return true;
							}
						}
					}
				}
			}
		}

		// Dann alle Stapel checken
		for (Ablagemoeglichkeit ort : UIContext.context.getAblageorte()) {
			if (ort.getClass() != Abwurfort.class) {
				continue;
			}
			Legevariante lv = ort.legevariante;
			if (lv.getClass() == Stapel.class) {
				for (HilfsListeAnlegen hilfsAblage : hilfsListe) {
					if (!hilfsAblage.getOrt().equals(ort)) {
						continue;
					}
					if (!((Stapel) lv).isFarbenSammeln()) {
						ArrayList<InfoAnlage> moeglicheWerte = hilfsAblage.getMoeglicheWerte();
						for (InfoAnlage aktWert : moeglicheWerte) {
							int wert = aktWert.getWert();
							for (Karte aktRealKarte : zuPruefendeKarten) {
								if (aktRealKarte.getClass() != WertKarte.class) {
									continue;
								}
								WertKarte wertKarte = (WertKarte) aktRealKarte;
								if (wertKarte.getWert() == wert) {
									// Karte ist an dieser Stelle anlegbar
									if (anlegen) {
										anlegenKarteKI(aktSpieler, wertKarte, (Abwurfort) ort, false);
									}
									return true;
								}
							}
						}
					} else {
						Farbe farbe = hilfsAblage.getMoeglicheFarbe();
						for (Karte aktRealKarte : zuPruefendeKarten) {
							if (aktRealKarte.getClass() != WertKarte.class) {
								continue;
							}
							WertKarte wertKarte = (WertKarte) aktRealKarte;
							if (wertKarte.getFarbe() == farbe) {
								// Karte ist an dieser Stelle anlegbar
								if (anlegen) {
									anlegenKarteKI(aktSpieler, wertKarte, (Abwurfort) ort, false);
								}
								return true;
							}
						}

					}
				}
			}
		}

		ArrayList<Joker> jokers = new ArrayList<Joker>();
		for (Karte aktKarteLoop : zuPruefendeKarten) {
			if (aktKarteLoop.getClass() == Joker.class) {
				jokers.add((Joker) aktKarteLoop);
			}
		}
		if (jokers.size() > 0) {
			// Zuerst wieder die Strasse
			for (Ablagemoeglichkeit ort : UIContext.context.getAblageorte()) {
				if (ort.getClass() != Abwurfort.class) {
					continue;
				}
				if (ort.legevariante.getClass() == Strasse.class) {
					for (HilfsListeAnlegen hilfsAblage : hilfsListe) {
						if (!hilfsAblage.getOrt().equals(ort)) {
							continue;
						}
						ArrayList<InfoAnlage> moeglicheWerte = hilfsAblage.getMoeglicheWerte();
						for (InfoAnlage aktWert : moeglicheWerte) {
							int wert = aktWert.getWert();
							int links = aktWert.getLinksRechts();
							if (links == 1) {
								wert--;
								if (wert < 1) {
									continue;
								}
							} else {
								wert++;
								if (wert > 13) {
									continue;
								}
							}
							// Jetzt für alle mögliche Karten checken, ob sie anlegbar sind
							for (Karte aktRealKarte : zuPruefendeKarten) {
								if (aktRealKarte.getClass() != WertKarte.class) {
									continue;
								}
								WertKarte wertKarte = (WertKarte) aktRealKarte;
								if (wertKarte.getWert() == wert) {
									// Karte ist an dieser Stelle anlegbar
									boolean anLinkeKarteAnlegen = false;
									if (links == 1) {
										anLinkeKarteAnlegen = true;
									}
									if (anlegen) {
										anlegenKarteKI(aktSpieler, jokers.get(0), (Abwurfort) ort, anLinkeKarteAnlegen);
									}
									return true;
								}
							}
						}
					}
				}
			}

			// Strasse gilt als blockiert, wenn ein Gegner weniger als 4 Karten hat oder keine Strasse liegt
			boolean strasseBlockiert = false;
			for (Spieler aktSpielerLoop : UIContext.context.getSpiel().getSpielerListe()) {
				if (aktSpielerLoop.equals(aktSpieler)) {
					continue;
				}
				if (aktSpielerLoop.getHandKarten().size() < 4) {
					strasseBlockiert = true;
					break;
				}
			}
			if (!strasseBlockiert) {
				boolean strasseVorhanden = false;
				for (Ablagemoeglichkeit ort : UIContext.context.getAblageorte()) {
					if (ort.getClass() != Abwurfort.class) {
						continue;
					}
					if (ort.legevariante.getClass() == Strasse.class) {
						strasseVorhanden = true;
						break;
					}
				}
				if (!strasseVorhanden) {
					// Strasse ist wohl noch nicht angelegt, also als Blockiert betrachten
					strasseBlockiert = true;
				}
			}
			if (aktKarte == null
					&& (strasseBlockiert || jokers.size() == aktSpieler.getHandKarten().size() || jokers.size() + 1 == aktSpieler
							.getHandKarten().size())) {
				// Joker an einen zufällig gewählten belegten Ablageort anlegen
				ArrayList<Abwurfort> realStapelAblageListe = new ArrayList<Abwurfort>();
				for (Ablagemoeglichkeit ortLoop : UIContext.context.getAblageorte()) {
					if (ortLoop.getClass() != Abwurfort.class) {
						continue;
					}
					if (ortLoop.getKarten().size() > 0) {
						realStapelAblageListe.add((Abwurfort) ortLoop);
					}
				}
				Abwurfort ort = realStapelAblageListe.get(new Random().nextInt(realStapelAblageListe.size()));
				for (HilfsListeAnlegen hilfsAblage : hilfsListe) {
					if (!hilfsAblage.getOrt().equals(ort)) {
						continue;
					}
					if (ort.legevariante.getClass() == Stapel.class) {
						if (anlegen) {
							anlegenKarteKI(aktSpieler, jokers.get(0), ort, false);
						}
						return true;
					}
					ArrayList<InfoAnlage> moeglicheWerte = hilfsAblage.getMoeglicheWerte();
					for (InfoAnlage anlegenInfo : moeglicheWerte) {
						if (anlegenInfo.getLinksRechts() == 1) {
							// Dann natürlich ANSCHLIEßENS (Strassenergaenzung)
							if (anlegen) {
								anlegenKarteKI(aktSpieler, jokers.get(0), ort, true);
							}
							return true;
						}
						if (anlegen) {
							anlegenKarteKI(aktSpieler, jokers.get(0), ort, false);
						}
						return true;
					}
				}
			}
		}

		return false;
	}

	private int brauchtGegner(Spieler aktSpieler, Karte karte) {
		int aktLoopSpieler = UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler);
		int maxSpieler = UIContext.context.getSpiel().getSpielerListe().size();
		Spieler gegner;
		if (aktLoopSpieler < (maxSpieler - 1)) {
			gegner = UIContext.context.getSpiel().getSpielerListe().get(aktLoopSpieler + 1);
		} else {
			gegner = UIContext.context.getSpiel().getSpielerListe().get(0); // nächster ist der erste Spieler
		}

		// 1 = immer, 2 = nach Aufnehmen, 3 = niemals
		if (gegner.getHandKarten().size() < 10) {
			if (checkAnlegen(gegner, karte)) {
				return 2;
			}
			return 3;
		}

		if (karte.getClass() == Joker.class) {
			return 2;
		}

		int ergebnis = 1;

		// Der Gegner hat noch 10+ Karten. Dann braucht er je nachdem, was er noch in
		// der Hand hat evtl. eine solche Karte
		for (Legevariante legevariante : gegner.getPhase().getLegevarianten()) {
			if (legevariante.getClass() == Stapel.class) {
				if (((Stapel) legevariante).isFarbenSammeln()) {
					// Steht die Farbe im Abwurf, braucht er sie eher nicht
					for (Karte aktKarte : gegner.getWeggeworfeneKarten()) {
						if (aktKarte.getClass() != WertKarte.class) {
							continue;
						}
						if (((WertKarte) aktKarte).getFarbe() == ((WertKarte) karte).getFarbe()) {
							ergebnis = 3;
							break;
						}
					}

					// Er braucht sie, wenn er eine dieser Farbe gezogen hat...
					for (Karte aktKarte : gegner.getGezogeneKarten()) {
						if (aktKarte.getClass() != WertKarte.class) {
							continue;
						}
						if (((WertKarte) aktKarte).getFarbe() == ((WertKarte) karte).getFarbe()) {
							return 2;
						}
					}
				} else {
					// Steht der Wert im Abwurf, braucht er sie eher nicht
					for (Karte aktKarte : gegner.getWeggeworfeneKarten()) {
						if (aktKarte.getClass() != WertKarte.class) {
							continue;
						}
						if (((WertKarte) aktKarte).getWert() == ((WertKarte) karte).getWert()) {
							ergebnis = 3;
							break;
						}
					}

					// Er braucht sie, wenn er eine mit dem Wert gezogen hat...
					for (Karte aktKarte : gegner.getGezogeneKarten()) {
						if (aktKarte.getClass() != WertKarte.class) {
							continue;
						}
						if (((WertKarte) aktKarte).getWert() == ((WertKarte) karte).getWert()) {
							return 2;
						}
					}
				}
			} else {
				// Bei der Strasse: gleicher Wert im Abwurf oder unter den gezogenen Karten
				for (Karte aktKarte : gegner.getWeggeworfeneKarten()) {
					if (aktKarte.getClass() != WertKarte.class) {
						continue;
					}
					if (((WertKarte) aktKarte).getWert() == ((WertKarte) karte).getWert()) {
						ergebnis = 3;
						break;
					}
				}

				for (Karte aktKarte : gegner.getGezogeneKarten()) {
					if (aktKarte.getClass() != WertKarte.class) {
						continue;
					}
					if (((WertKarte) aktKarte).getWert() == ((WertKarte) karte).getWert()) {
						ergebnis = 3;
						break;
					}
				}
			}
		}

		return ergebnis;
	}

	private Spieler getNaechsterSpieler(Spieler aktSpieler) {
		Spieler naechster;
		int index = UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler);
		if (index < UIContext.context.getSpiel().getSpielerListe().size() - 1) {
			naechster = UIContext.context.getSpiel().getSpielerListe().get(index + 1);
		} else {
			naechster = UIContext.context.getSpiel().getSpielerListe().get(0);
		}
		return naechster;
	}

	private Karte welcheKarteWegwerfen(Spieler aktSpieler) {
		if (aktSpieler.getHandKarten().size() > 1) {
			ArrayList<Karte> unnoetigeKarten = welcheKartenBraucheIchNicht(aktSpieler, aktSpieler.getHandKarten());
			Spieler naechsterSpieler = getNaechsterSpieler(aktSpieler);
			boolean zuendeMitMeinerPhase = false;
			while (naechsterSpieler.isAussetzen() && !zuendeMitMeinerPhase) {
				naechsterSpieler = getNaechsterSpieler(naechsterSpieler);
				if (naechsterSpieler.equals(aktSpieler)) {
					zuendeMitMeinerPhase = true;
				}
			}
			if (aktSpieler.getHandKarten().size() >= 10) {
				ArrayList<Aussetzen> aussetzens = new ArrayList<Aussetzen>();
				for (Karte aktKarte : aktSpieler.getHandKarten()) {
					if (aktKarte.getClass() == Aussetzen.class) {
						aussetzens.add((Aussetzen) aktKarte);
					}
				}
				if (aussetzens.size() > 0) {
					{
						// Checken, ob ein nicht aussetzender Gegner nur noch 1 Karte hat...
						boolean gegnerMitEinerKarte = false;
						for (Spieler aktSpielerLoop : UIContext.context.getSpiel().getSpielerListe()) {
							if (aktSpielerLoop.equals(aktSpieler)) {
								continue;
							}
							if (aktSpielerLoop.isAussetzen()) {
								continue;
							}
							if (aktSpielerLoop.getHandKarten().size() == 1) {
								gegnerMitEinerKarte = true;
								break;
							}
						}
						if (gegnerMitEinerKarte && !machtFehler()) {
							return aussetzens.get(0);
						}
					}
				}
			}

			if (aktSpieler.getHandKarten().size() < 10) {
				if (Math.random() < 0.7) {
					// 70% Wahrscheinlichkeit, ein Aussetzen wegzuwerfen und
					// dann zu denken
					for (Karte aktKarte : aktSpieler.getHandKarten()) {
						if (aktKarte.getClass() == Aussetzen.class) {
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
					for (Karte aktKarte : unnoetigeKarten) {
						if (!checkAnlegen(naechsterSpieler, aktKarte)) {
							if (schwereKI) {
								if (brauchtGegner(aktSpieler, aktKarte) != 3) {
									continue;
								}
							}
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
					for (Karte aktKarte : unnoetigeKarten) {
						if (!checkAnlegen(naechsterSpieler, aktKarte)) {
							if (schwereKI) {
								if (brauchtGegner(aktSpieler, aktKarte) != 1) {
									continue;
								}
							}
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
				} else {
					// 30% Wahrscheinlichkeit, erstmal unnütze Karte wegzuwerfen
					for (Karte aktKarte : unnoetigeKarten) {
						if (!checkAnlegen(naechsterSpieler, aktKarte)) {
							if (schwereKI) {
								if (brauchtGegner(aktSpieler, aktKarte) != 3) {
									continue;
								}
							}
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
					for (Karte aktKarte : unnoetigeKarten) {
						if (!checkAnlegen(naechsterSpieler, aktKarte)) {
							if (schwereKI) {
								if (brauchtGegner(aktSpieler, aktKarte) != 1) {
									continue;
								}
							}
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
					for (Karte aktKarte : aktSpieler.getHandKarten()) {
						if (aktKarte.getClass() == Aussetzen.class) {
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
				}
			} else {
				if (Math.random() < 0.7) {
					// 70% Wahrscheinlichkeit, erstmal unnütze Karte wegzuwerfen
					for (Karte aktKarte : unnoetigeKarten) {
						if (!checkAnlegen(naechsterSpieler, aktKarte)) {
							if (schwereKI) {
								if (brauchtGegner(aktSpieler, aktKarte) != 3) {
									continue;
								}
							}
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
					for (Karte aktKarte : unnoetigeKarten) {
						if (!checkAnlegen(naechsterSpieler, aktKarte)) {
							if (schwereKI) {
								if (brauchtGegner(aktSpieler, aktKarte) != 1) {
									continue;
								}
							}
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
					for (Karte aktKarte : aktSpieler.getHandKarten()) {
						if (aktKarte.getClass() == Aussetzen.class) {
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
				} else {
					// 30% Wahrscheinlichkeit, ein Aussetzen wegzuwerfen und
					// dann zu denken
					for (Karte aktKarte : aktSpieler.getHandKarten()) {
						if (aktKarte.getClass() == Aussetzen.class) {
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
					for (Karte aktKarte : unnoetigeKarten) {
						if (!checkAnlegen(naechsterSpieler, aktKarte)) {
							if (schwereKI) {
								if (brauchtGegner(aktSpieler, aktKarte) != 3) {
									continue;
								}
							}
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
					for (Karte aktKarte : unnoetigeKarten) {
						if (!checkAnlegen(naechsterSpieler, aktKarte)) {
							if (schwereKI) {
								if (brauchtGegner(aktSpieler, aktKarte) != 1) {
									continue;
								}
							}
							if (!machtFehler()) {
								return aktKarte;
							}
						}
					}
				}
			}
			ArrayList<Karte> unwichtigsteKarten = welcheKartenSindAmUnwichtigsten(aktSpieler, aktSpieler.getHandKarten());
			for (Karte aktKarte : unwichtigsteKarten) {
				if (!checkAnlegen(naechsterSpieler, aktKarte)) {
					if (schwereKI) {
						if (brauchtGegner(aktSpieler, aktKarte) != 3) {
							continue;
						}
					}
					return aktKarte;
				}
			}
			for (Karte aktKarte : unwichtigsteKarten) {
				if (!checkAnlegen(naechsterSpieler, aktKarte)) {
					if (schwereKI) {
						if (brauchtGegner(aktSpieler, aktKarte) != 1) {
							continue;
						}
					}
					return aktKarte;
				}
			}

			ArrayList<Karte> sortedKarten = Util.sortWertKartenAbsteigend(aktSpieler.getHandKarten());
			if (naechsterSpieler.getHandKarten().size() == 1) {
				// Eine Karte muss in jedem Fall weg, je nachdem, was der andere hat,
				// die passendste suchen
				for (Karte aktKarte : sortedKarten) {
					if (!checkAnlegen(naechsterSpieler, aktKarte)) {
						if (schwereKI) {
							if (brauchtGegner(aktSpieler, aktKarte) != 3) {
								continue;
							}
						}
						return aktKarte;
					}
				}
				for (Karte aktKarte : sortedKarten) {
					if (!checkAnlegen(naechsterSpieler, aktKarte)) {
						if (schwereKI) {
							if (brauchtGegner(aktSpieler, aktKarte) != 1) {
								continue;
							}
						}
						return aktKarte;
					}
				}
				for (Karte aktKarte : aktSpieler.getHandKarten()) {
					if (aktKarte.getClass() == Joker.class) {
						return aktKarte;
					}
				}
				return sortedKarten.get(0);
			}
			// checken, ob unnötige Karten da sind
			if (unnoetigeKarten.size() > 0) {
				return unnoetigeKarten.get(0);
			}

			// Unwichtigste Karte auswählen
			if (unwichtigsteKarten.size() > 0) {
				return unwichtigsteKarten.get(0);
			}

			if (sortedKarten.size() > 0) {
				return sortedKarten.get(0);
			}

			return aktSpieler.getHandKarten().get(0);
		}
		return aktSpieler.getHandKarten().get(0);
	}

	/**
	 * Methode, um das Geraet vibieren zu lassen, sofern das in den Einstellungen festgelegt wurde.
	 * 
	 * @param milliseconds Die Anzahl an Millisekunden, um die das Geraet vibrieren soll
	 */
	private void doVibrate(int milliseconds) {
		if (((XTreme10Application) getApplication()).getDataBase().isVibrationEnabled()) {
			getEngine().vibrate(milliseconds);
		}
	}

	/**
	 * Wirft eine Aussetz-Karte auf einen Zielspieler
	 * 
	 * @param sender Der Spieler, von dem aus die Karte geworfen wird
	 * @param aussetzKarte Die Aussetzkarte, die geworfen wird
	 * @param ziel Der Spieler, dem die Karte gewidmet wird
	 */
	private void werfeAussetzkarte(final Spieler sender, final Karte aussetzKarte, final Spieler ziel) {		
		/**
		 * Aussetzen an den Server melden und, falls der Spieler noch mehr als eine Karte hat, zum naechsten
		 * Spieler wechseln.
		 */
		if (this.darfMachen()) {
			UebergabeMehrspieler erg = new UebergabeMehrspieler();
			erg.setBefehl("AUSSETZEN");
			erg.setAktSpieler(sender);
			erg.setZielSpieler(ziel);
			erg.setAktKarte(aussetzKarte);
			erg.setSpielID(UIContext.context.getSpielID());
			erg.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			
			this.serverSenden(erg);
			
			if (this.darfMachen() && sender.getHandKarten().size() > 1) {
				UebergabeMehrspieler erg2 = new UebergabeMehrspieler();
				erg2.setBefehl("WECHSEL");
				erg2.setAktSpieler(this.getNaechsterSpieler(sender));
				erg2.setSpielID(UIContext.context.getSpielID());
				erg2.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
				this.serverSenden(erg2);
			}
		}
		
		/**
		 * Zielkoordinaten des Animationsbewegung
		 */
		final float x1 = UIConstants.CAMERA_WIDTH / 2.0f - 42.5f;
		final float y1 = UIConstants.CAMERA_HEIGHT / 2.0f - 64.0f;
		
		float x2 = 0.0f;
		int ind = UIContext.context.getSpiel().getSpielerListe().indexOf(ziel);
		switch (ind) {
		case 0:
			x2 = UIConstants.CAMERA_WIDTH / 2.0f;
			break;
		case 1:
			x2 = 70.0f;
			break;
		case 2:
			x2 = UIConstants.CAMERA_WIDTH / 2.0f;
			break;
		case 3:
			x2 = UIConstants.CAMERA_WIDTH - 70;
			break;
		default:
			x2 = 0;
		}
		x2 -= 42.5f;
		float y2 = (ind == 0) ? UIHelper.getHandY() : 20.0f;
		
		/**
		 * Karte sichtbar machen und nach vorne holen
		 */
		aussetzKarte.setSichtbar(true);
		aussetzKarte.setZIndex(1000);
		UIContext.context.getSpGroup().sortChildren();
		UIContext.context.setAnimation(true);
		
		/**
		 * Animation vorbereiten
		 */
		final DelayModifier set1 = new DelayModifier(mittel);
		SequenceEntityModifier set2 = new SequenceEntityModifier(
				new ParallelEntityModifier(
						new MoveModifier(lang, aussetzKarte.getX(), x1, aussetzKarte.getY(), y1),
						new ScaleModifier(lang, 0.25f, 4.0f),
						new RotationModifier(lang, aussetzKarte.getRotation(), 360f)
						),
				set1, 
				new ParallelEntityModifier(
						new MoveModifier(mittel, x1, x2, y1, y2),
						new ScaleModifier(mittel, 4.0f, 0.0f)
						)
				);
		
		set1.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
				if (ziel.equals(UIContext.context.getSpiel().getSpielerListe().get(0))) {
					doVibrate(500);
				}
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
			
		});
		
		/**
		 * Nach der Animation: Karte abwerfen und den Zielspieler aussetzen lassen
		 */
		set2.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
				sender.abwerfenKarte(sender.getHandKarten().indexOf(aussetzKarte));
				aussetzKarte.setInScene(false);
				
				ziel.setAussetzen(true);
				
				int ind = UIContext.context.getSpiel().getSpielerListe().indexOf(ziel);
				switch (ind) {
				case 0:
					ichScheinAussetzenBack.setVisible(true);
					break;
				case 1:
					spieler1ScheinAussetzenBack.setVisible(true);
					break;
				case 2:
					spieler2ScheinAussetzenBack.setVisible(true);
					break;
				case 3:
					spieler3ScheinAussetzenBack.setVisible(true);
					break;
				}
				UIHelper.setSpielerPositionen(UIContext.context.getSpiel().getSpielerListe().indexOf(sender), null, IDDQD);
				
				int aktPos = UIContext.context.getSpiel().getSpielerListe().indexOf(sender);
				
				UIContext.context.setSchonGezogen(false);
				
				if (darfMachen()) {
					if (sender.getHandKarten().size() == 0) {
						UIContext.context.setAnimation(false);
						
						UIContext.context.getSpiel().getSpielerListe().get(0).setSchonGezogen(false);
						
						if (!multiplayer || (multiplayer && server)) {
							doRundeBeendet();
						}
					} else if (aktPos < UIContext.context.getSpiel().getSpielerListe().size() - 1) {
						/**
						 * Der nächste Spieler ist an der Reihe
						 */
						machWasKI(UIContext.context.getSpiel().getSpielerListe().get(aktPos + 1));
					} else {
						if (UIContext.context.getSpiel().getSpielerListe().get(0).isAussetzen()) {
							aussetzenMensch();
						} else {
							sendInitialData();
							
							spieler1ScheinBack.setVisible(false);
							spieler2ScheinBack.setVisible(false);
							spieler3ScheinBack.setVisible(false);
							scheinAblagestapel.setVisible(true);
							scheinZiehstapel.setVisible(true);
							availableAvatarsSchein.get(myAvatar).setVisible(true);
							
							UIContext.context.setAnimation(false);
							UIContext.context.getSpiel().getSpielerListe().get(0).setSchonGezogen(false);
							
							pulseStapel(UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(),
									UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte());
							
							doVibrate(100);
						}
					}
				}
				
				/**
				 * Puffer pruefen
				 */
				checkPuffer();
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}
		});
		
		aussetzKarte.getSprite().registerEntityModifier(set2);
	}

	/**
	 * Bestimmt den Spieler, der aussetzen soll.
	 * 
	 * @param sender Abgebender Spieler einer Aussetzkarte
	 * @return Der Spieler, der den Zug aussetzen muss
	 */
	private Spieler welchenSpielerAussetzenLassen(Spieler sender) {
		ArrayList<Spieler> spieler = new ArrayList<Spieler>();
		
		/**
		 * Alle Spieler erhalten, die nicht aussetzen und auch nicht der Sender der Aussetzkarte sind
		 */
		for (Spieler s : UIContext.context.getSpiel().getSpielerListe()) {
			if (!s.equals(sender) && !s.isAussetzen())
				spieler.add(s);
		}
		
		/**
		 * Spieler nach Phase und Punkten sortieren
		 */
		ArrayList<Spieler> punkte = new ArrayList<Spieler>();
		for (int i = 0; i < 10; i++) {
			ArrayList<Spieler> ps = new ArrayList<Spieler>();
			for (Spieler s : spieler) {
				if (UIContext.context.getSpiel().getPhasen().indexOf(s.getPhase()) == i) {
					ps.add(s);
				}
			}
			
			while (ps.size() > 0) {
				int max = -1;
				for (int j = 0; j < ps.size(); j++) {
					if (ps.get(j).getPunkte() > max)
						max = ps.get(j).getPunkte();
				}
				
				ArrayList<Spieler> toDelete = new ArrayList<Spieler>();
				for (Spieler s : ps) {
					if (s.getPunkte() == max) {
						punkte.add(s);
						toDelete.add(s);
					}
				}
				
				for (Spieler s : toDelete) {
					ps.remove(s);
				}
			}
		}
		
		/**
		 * Alle Spieler bestimmen, die hoechstens eine Phase hinter dem abgebenden Spieler liegen (oder weiter vorne sind)
		 */
		int ind_1 = UIContext.context.getSpiel().getPhasen().indexOf(sender.getPhase());
		
		ArrayList<Spieler> spieler2 = new ArrayList<Spieler>();
		for (Spieler s : spieler) {
			int ind_2 = UIContext.context.getSpiel().getPhasen().indexOf(s.getPhase());
			if ((ind_1 - ind_2) < 2) {
				spieler2.add(s);
			}
		}
		
		/**
		 * falls das Array noch leer ist, alle Spieler eintragen
		 */
		if (spieler2.size() == 0) {
			for (Spieler s : spieler) {
				spieler2.add(s);
			}
		}
		
		/**
		 * Spieler mit voller Hand (10 Karten) von den uebrigen trennen
		 */
		ArrayList<Spieler> spieler3 = new ArrayList<Spieler>();
		ArrayList<Spieler> spieler4 = new ArrayList<Spieler>();
		for (Spieler s : spieler2) {
			if (s.getHandKarten().size() == 10) {
				spieler4.add(s);
			} else {
				spieler3.add(s);
			}
		}
		
		/**
		 * Jetzt muss noch der eigentliche Spieler gesucht werden. Hat der abgebende Spieler weniger als 10 Karten,
		 * wird ein Spieler mit voller Hand bevorzugt, ansonsten ein Spieler mit nur einer Karte
		 */
		ArrayList<Spieler> spieler5 = new ArrayList<Spieler>();
		if (sender.getHandKarten().size() < 10) {
			/**
			 * Waehle einen Spieler mit voller Hand
			 */
			for (int i = punkte.size() - 1; i >= 0; i--) {
				Spieler s = punkte.get(i);
				if (spieler4.contains(s)) {
					if (spieler5.size() > 0) {
						Spieler s1 = spieler5.get(0);
						if (s1.getPhase().equals(s.getPhase()) && s1.getPunkte() == s.getPunkte()) {
							spieler5.add(s);
						}
					} else {
						spieler5.add(s);
					}
				}
			}
			
			if (spieler5.size() > 0) {
				if (spieler5.size() == 1) {
					return spieler5.get(0);
				} else {
					return spieler5.get(new Random().nextInt(spieler5.size()));
				}
			} else {
				/**
				 * Sonst einen Spieler ohne volle Hand waehlen
				 */
				for (int i = punkte.size() - 1; i >= 0; i--) {
					Spieler s = punkte.get(i);
					if (spieler3.contains(s)) {
						if (spieler5.size() > 0) {
							Spieler s1 = spieler5.get(0);
							if (s1.getPhase().equals(s.getPhase()) && s1.getPunkte() == s.getPunkte()) {
								spieler5.add(s);
							}
						} else {
							spieler5.add(s);
						}
					}
				}
				
				if (spieler5.size() > 0) {
					if (spieler5.size() == 1) {
						return spieler5.get(0);
					} else {
						return spieler5.get(new Random().nextInt(spieler5.size()));
					}
				}
			}
		} else {
			/**
			 * Bei Abgabe mit voller Hand: Spieler mit nur einer Karte bevorzugen
			 */
			ArrayList<Spieler> announce = new ArrayList<Spieler>();
			for (Spieler s : spieler) {
				if (s.getHandKarten().size() == 1) {
					announce.add(s);
				}
			}
			
			for (int i = punkte.size() - 1; i >= 0; i--) {
				Spieler s = punkte.get(i);
				if (announce.contains(s)) {
					if (spieler5.size() > 0) {
						Spieler s1 = spieler5.get(0);
						if (s1.getPhase().equals(s.getPhase()) && s1.getPunkte() == s.getPunkte()) {
							spieler5.add(s);
						}
					} else {
						spieler5.add(s);
					}
				}
			}
			
			if (spieler5.size() > 0) {
				if (spieler5.size() == 1) {
					return spieler5.get(0);
				} else {
					return spieler5.get(new Random().nextInt(spieler5.size()));
				}
			} else {
				/**
				 * Sonst einen Spieler ohne volle Hand waehlen
				 */
				for (int i = punkte.size() - 1; i >= 0; i--) {
					Spieler s = punkte.get(i);
					if (spieler3.contains(s)) {
						if (spieler5.size() > 0) {
							Spieler s1 = spieler5.get(0);
							if (s1.getPhase().equals(s.getPhase()) && s1.getPunkte() == s.getPunkte()) {
								spieler5.add(s);
							}
						} else {
							spieler5.add(s);
						}
					}
				}
				
				if (spieler5.size() > 0) {
					if (spieler5.size() == 1) {
						return spieler5.get(0);
					} else {
						return spieler5.get(new Random().nextInt(spieler5.size()));
					}
				} else {
					/**
					 * Zuletzt einen Spieler mit voller Hand waehlen
					 */
					for (int i = punkte.size() - 1; i >= 0; i--) {
						Spieler s = punkte.get(i);
						if (spieler4.contains(s)) {
							if (spieler5.size() > 0) {
								Spieler s1 = spieler5.get(0);
								if (s1.getPhase().equals(s.getPhase()) && s1.getPunkte() == s.getPunkte()) {
									spieler5.add(s);
								}
							} else {
								spieler5.add(s);
							}
						}
					}
					
					if (spieler5.size() > 0) {
						if (spieler5.size() == 1) {
							return spieler5.get(0);
						} else {
							return spieler5.get(new Random().nextInt(spieler5.size()));
						}
					}
				}
			}
		}
		
		/**
		 * Ansonsten einen zufaelligen Spieler waehlen
		 */
		return spieler.get(new Random().nextInt(spieler.size()));
	}

	public static class AddClientMessage extends ClientMessage {
		// ===========================================================
		// Fields
		// ===========================================================

		public int messageType;
		public String object;

		// ===========================================================
		// Constructors
		// ===========================================================

		public AddClientMessage() {
			
		}

		public AddClientMessage(String object, int messageType) {
			this.messageType = messageType;
			this.object = object;
		}

		// ===========================================================
		// Getter & Setter
		// ===========================================================

		public void set(String object, int messageType) {
			this.messageType = messageType;
			this.object = object;
		}

		// ===========================================================
		// Methods for/from SuperClass/Interfaces
		// ===========================================================

		
		@Override
		protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException	{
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
		// ===========================================================
		// Fields
		// ===========================================================

		public int messageType;
		public String object;

		// ===========================================================
		// Constructors
		// ===========================================================

		public AddServerMessage() {
			
		}

		public AddServerMessage(String object, int messageType) {
			this.messageType = messageType;
			this.object = object;
		}

		// ===========================================================
		// Getter & Setter
		// ===========================================================

		public void set(String object, int messageType) {
			this.messageType = messageType;
			this.object = object;
		}

		// ===========================================================
		// Methods for/from SuperClass/Interfaces
		// ===========================================================

		
		@Override
		protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException	{
			ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataRead: " + pDataInputStream.toString());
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
			return FLAG_MESSAGE_SERVER_SEND_MESSAGE;
		}
	}

	private void datenEmpfangen(UebergabeMehrspieler datenObjekt) {
		Spieler aktSpieler = datenObjekt.getAktSpieler();

		/*
		 * Aktionen: ziehen, ablegen, anlegen, abwerfen, wechsel NachKI,
		 * automatische KI
		 */
		if (datenObjekt.getBefehl().equals("ZIEHEN")) { // Datenobjekt: Spieler
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
				ziehenKarteKI(aktSpieler, datenObjekt.getAktKarte());
			}
			
		} else if (datenObjekt.getBefehl().equals("ABLEGEN")) {
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
			ZalvaniaLog.v("XTREMEAPP", "Handkarten RichtigRum: "+datenObjekt.isLegeRichtigRum());
			phaseAblegenKI(aktSpieler, datenObjekt.getKarten1(), datenObjekt.getKarten2(),datenObjekt.isLegeRichtigRum(),null);
		} 
		} else if (datenObjekt.getBefehl().equals("ANLEGEN")) {
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
			anlegenKarteKI(aktSpieler, datenObjekt.getAktKarte(), datenObjekt.getAbwurf(), datenObjekt.isLinks());
		} 
		} else if (datenObjekt.getBefehl().equals("ABWERFEN")) {
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
			abwurfKarteKI(aktSpieler, datenObjekt.getAktKarte());
		}
		} else if (datenObjekt.getBefehl().equals("AUSSETZEN")) {
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
			werfeAussetzkarte(aktSpieler, datenObjekt.getAktKarte(),
					datenObjekt.getZielSpieler());
		}
		} else if (datenObjekt.getBefehl().equals("WECHSEL")) {
			
			machWasKI(aktSpieler);
			
		} else if (datenObjekt.getBefehl().equals("RUNDEBEENDET") || datenObjekt.getBefehl().equals("SPIELENDE")) {
			
			
			int ichIndex = iniObj.getIchIndex(); //eigenen ichIndex sichern
			
		
			iniObj = datenObjekt.getIniO();
			iniObj.setIchIndex(ichIndex);
			
		
			//fange das nochmal neu an mit dem startspieler
			switch(iniObj.getIchIndex()) {
				case 2 :
					switch (iniObj.getSpielerDran()) {
					case 1 :
						UIContext.context.setStartSpieler(3);
						break;
						case 2 : 
							UIContext.context.setStartSpieler(0);
						break;
						
						case 3 :
							UIContext.context.setStartSpieler(1);
						break;
					
							case 4 :
						UIContext.context.setStartSpieler(2);
					
					}
				break;
				
				case 3 :
					switch (iniObj.getSpielerDran()) {
					case 1 :
						UIContext.context.setStartSpieler(2);
						break;
						case 2 : 
							UIContext.context.setStartSpieler(3);
						break;
						
						case 3 :
							UIContext.context.setStartSpieler(0);
						break;
					
							case 4 :
						UIContext.context.setStartSpieler(1);
					
					
					} 
				break;
				
				case 4:
					switch (iniObj.getSpielerDran()) {
					case 1 :
						UIContext.context.setStartSpieler(1);
						break;
						case 2 : 
							UIContext.context.setStartSpieler(2);
						break;
						
						case 3 :
						UIContext.context.setStartSpieler(3);
						break;
					
							case 4 :
						UIContext.context.setStartSpieler(0);
					}
					break;
			
			}

			doRundeBeendet();
			

		} else if (datenObjekt.getBefehl().equals("DISCONNECT")) {
			
			//Flagge zeigen, dass der Spieler nun eine KI spielt
			toast("Bye bye "+aktSpieler.getAvatarname()+"!");
			aktSpieler.setMensch(false);
			aktSpieler.setAvatarname(datenObjekt.getAktSpieler().getName()); 
			
			int spielerIndex = UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler);
			
			switch(spielerIndex) {
			case 1 :
	
				namespieler1.setText(aktSpieler.getName());
		        namespieler1.setPosition(70-namespieler1.getBaseWidth()/2, namespieler1.getY());
				textNameSpielerInfo.get(1).setText(aktSpieler.getName());	
				break;
				
			case 2 :
				namespieler2.setText(aktSpieler.getName());
		        namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0F - namespieler2.getBaseWidth()/2, namespieler2.getY());
				textNameSpielerInfo.get(2).setText(aktSpieler.getName());	
				
				break;
			
			case 3 :
				namespieler3.setText(aktSpieler.getName());
		        namespieler3.setPosition(UIConstants.CAMERA_WIDTH-70-namespieler3.getBaseWidth()/2, namespieler3.getY());
				textNameSpielerInfo.get(3).setText(aktSpieler.getName());
				
				break;
			
		
			}
			
		}
		else if (datenObjekt.getBefehl().equals("KARTENMISCHEN")) {
			
			UIContext.context.getSpiel().getAblageStapel().setKarten(datenObjekt.getKarten1());
			UIContext.context.getSpiel().getZiehStapel().setKarten(datenObjekt.getKarten2());
			
			for(Karte k : UIContext.context.getSpiel().getZiehStapel().getKarten()) {
				k.setInSceneInit(false);
				k.sichtbar = false;
			}
			
			for(Karte k : UIContext.context.getSpiel().getAblageStapel().getKarten()) {
				k.setInSceneInit(false);
				k.sichtbar = true;
			}
			
			UIContext.context.getSpiel().getZiehStapel().getKarten().get(UIContext.context.getSpiel().getZiehStapel().getKarten().size()-1).setInScene(true);
			UIContext.context.getSpiel().getZiehStapel().getKarten().get(UIContext.context.getSpiel().getZiehStapel().getKarten().size()-2).setInScene(true);
			UIContext.context.getSpiel().getAblageStapel().getKarten().get(UIContext.context.getSpiel().getAblageStapel().getKarten().size()-1).setInScene(true);
			UIContext.context.getSpiel().getAblageStapel().getKarten().get(UIContext.context.getSpiel().getAblageStapel().getKarten().size()-2).setInScene(true);
			
			UIHelper.setZIndexAbZiehStapel(UIContext.context.getSpiel().getZiehStapel());
			UIContext.context.getSpGroup().sortChildren();
			UIHelper.setAblageUndZiehstapelPositionen();
			checkPuffer();
			
		} else if (datenObjekt.getBefehl().equals("MACHWASKI")) {
			
			//Flagge zeigen, dass der Spieler nun eine KI spielt
			toast("Bye bye "+aktSpieler.getAvatarname()+"!");
			aktSpieler.setMensch(false);
			aktSpieler.setAvatarname(aktSpieler.getName());
			
			int spielerIndex = UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler);
			
			switch(spielerIndex) {
			case 1 :
	
				namespieler1.setText(aktSpieler.getName());
		        namespieler1.setPosition(70-namespieler1.getBaseWidth()/2, namespieler1.getY());
				textNameSpielerInfo.get(1).setText(aktSpieler.getName());	
				break;
				
			case 2 :
				namespieler2.setText(aktSpieler.getName());
		        namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0F - namespieler2.getBaseWidth()/2, namespieler2.getY());
				textNameSpielerInfo.get(2).setText(aktSpieler.getName());	
				
				break;
			
			case 3 :
				namespieler3.setText(aktSpieler.getName());
		        namespieler3.setPosition(UIConstants.CAMERA_WIDTH-70-namespieler3.getBaseWidth()/2, namespieler3.getY());
				textNameSpielerInfo.get(3).setText(aktSpieler.getName());
				
				break;
			
		
			}
			
			if(!rundeEnde) {
				switch(UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler)) {
				case 1 :
					if (spieler1ScheinBack.isVisible()) { //wenn nicht, dann unsere Aktion zu Ende!!
						machWasKI(aktSpieler);
					}
					break;
					
				case 2 :
					if (spieler2ScheinBack.isVisible()) { //wenn nicht, dann unsere Aktion zu Ende!!
						machWasKI(aktSpieler);
					}
					break;
				
				case 3 :
					if (spieler3ScheinBack.isVisible()) { //wenn nicht, dann unsere Aktion zu Ende!!
						machWasKI(aktSpieler);
					}
					break;
				
			
				}
			}
			
			UebergabeMehrspieler objekt = new UebergabeMehrspieler();
			objekt.setBefehl("DISCONNECT");
			objekt.setAktSpieler(aktSpieler);
			objekt.setSpielID(UIContext.context.getSpielID());
			objekt.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			
			serverSenden(objekt);
			checkPuffer();
		} 
		
		
	}

	private void clientSenden(UebergabeMehrspieler data) {
		

		if(multiplayer) {
		
			try {
				data.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
				final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_CLIENT_SEND_MESSAGE);
				clientMessage.set(data.getMessageString(),1);
				
				this.mServerConnector.sendClientMessage(clientMessage);
				ZalvaniaLog.v("XTREMEAPP", "MP senden" + clientMessage.object);
			} catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP "+e.getMessage());
			}

		
		}
	}

	private void sendenBinDa() {
		
		if(multiplayer) {
		
			try {
				UebergabeMehrspieler data = new UebergabeMehrspieler();
				data.setBefehl("EGON");
				data.setSpielID(UIContext.context.getSpielID());
				data.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
				final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_CLIENT_SEND_MESSAGE);
				clientMessage.set(data.getMessageString(),8);
				
				this.mServerConnector.sendClientMessage(clientMessage);
				ZalvaniaLog.v("XTREMEAPP", "MP senden" + clientMessage.object);
			} catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP "+e.getMessage());
			}

		
		}
	}

	public void serverSenden(UebergabeMehrspieler data) {
		
		   if(multiplayer) {
			   
			   data.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			   
			   try {
				   if (wifi) { 
						final AddServerMessage serverMessage = (AddServerMessage) this.mMessagePool.obtainMessage(FLAG_MESSAGE_SERVER_SEND_MESSAGE);
						serverMessage.set(data.getMessageString(),1);
						this.mSocketServer.sendBroadcastServerMessage(serverMessage);
						this.mMessagePool.recycleMessage(serverMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+data.getMessageString());
				   } else {
						final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
								.obtainMessage(FLAG_MESSAGE_CLIENT_SEND_MESSAGE);
						clientMessage.set(data.getMessageString(),1);
						this.mServerConnector.sendClientMessage(clientMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+clientMessage.object);
				   }
				
			   } catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP " +e.getMessage());
			}
		   }
	    
	}

	private void serverSendenInitData(InitialesKartenObjekt data) {
		   
		   if(multiplayer) {
			   
			   try {
				   if (wifi) { 
						final AddServerMessage serverMessage = (AddServerMessage) this.mMessagePool.obtainMessage(FLAG_MESSAGE_SERVER_SEND_MESSAGE);
						serverMessage.set(data.getMessageString(),2);
						this.mSocketServer.sendBroadcastServerMessage(serverMessage);
						this.mMessagePool.recycleMessage(serverMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+data.getMessageString());
				   } else {
						final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
								.obtainMessage(FLAG_MESSAGE_CLIENT_SEND_MESSAGE);
						clientMessage.set(data.getMessageString(),2);
						this.mServerConnector.sendClientMessage(clientMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+clientMessage.object);
				   }
				
			   } catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP " +e.getMessage());
			}
		   }
	    
	}

	private void serverSendenEnde(InitialesKartenObjekt data) {
		   
		   if(multiplayer) {
			   
			   try {
				   if (wifi) { 
						final AddServerMessage serverMessage = (AddServerMessage) this.mMessagePool.obtainMessage(FLAG_MESSAGE_SERVER_SEND_MESSAGE);
						serverMessage.set(data.getMessageString(),3);
						this.mSocketServer.sendBroadcastServerMessage(serverMessage);
						this.mMessagePool.recycleMessage(serverMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+data.getMessageString());
				   } else {
						final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
								.obtainMessage(FLAG_MESSAGE_CLIENT_SEND_MESSAGE);
						clientMessage.set(data.getMessageString(),3);
						this.mServerConnector.sendClientMessage(clientMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+clientMessage.object);
				   }
				
			   } catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP " +e.getMessage());
			}
		   }
	    
	}

	/**
	 * 75% Wahrscheinlichkeit, ansonsten wird ein Fehler gemacht
	 */
	private boolean isWahrscheinlich() {
		
		double faktor = Math.random();
		
		if (faktor <= 0.75) {
			return true;
		} else {
			return false;
		}
	}

	private boolean machtFehler() {
		
		if (anfaengerKI != true) {
			return false;
		} else {
			
			if (!isWahrscheinlich()) {
				return true;
			} else {
				return false;
			}
		}
	}

    /**
     * Hier wird KI gemacht und zwar abhängig von dem Typen des übergebenen
     * Spielers. In dieser Methode läuft alles ab, was mit der Maschine zu tun
     * hat.
     * 
     * @param aktSpieler der Spieler, der gerade am Zug ist
     */
    private void machWasKI(final Spieler aktSpieler) {

        availableAvatarsSchein.get(myAvatar).setVisible(false);
        spieler1ScheinBack.setVisible(false);
        spieler2ScheinBack.setVisible(false);
        spieler3ScheinBack.setVisible(false);

        if (!aktSpieler.isAussetzen()) {

            if (multiplayer && !server) {

                if (aktSpieler.equals(UIContext.context.getSpiel().getSpielerListe()
                        .get(0))) {
                    spieler1ScheinBack.setVisible(false);
                    spieler2ScheinBack.setVisible(false);
                    spieler3ScheinBack.setVisible(false);
                    scheinAblagestapel.setVisible(true);
                    scheinZiehstapel.setVisible(true);
                    availableAvatarsSchein.get(myAvatar).setVisible(true);

                    beschaeftigt = false;
                    UIContext.context.setAnimation(false);
                    UIContext.context.getSpiel().getSpielerListe().get(0)
                            .setSchonGezogen(false);

                    pulseStapel(UIContext.context.getSpiel().getZiehStapel()
                            .zeigeObersteKarte(), UIContext.context.getSpiel()
                            .getAblageStapel().zeigeObersteKarte());

                    doVibrate(100);

                } else if (UIContext.context.getSpiel().getSpielerListe().get(1)
                        .equals(aktSpieler)) {
                    spieler1ScheinBack.setVisible(true);
                } else if (UIContext.context.getSpiel().getSpielerListe().get(2)
                        .equals(aktSpieler)) {
                    spieler2ScheinBack.setVisible(true);
                } else if (UIContext.context.getSpiel().getSpielerListe().get(3)
                        .equals(aktSpieler)) {
                    spieler3ScheinBack.setVisible(true);
                }
                checkPuffer();

            } else {

                if (UIContext.context.getSpiel().getSpielerListe().get(1)
                        .equals(aktSpieler)) {
                    spieler1ScheinBack.setVisible(true);
                } else if (UIContext.context.getSpiel().getSpielerListe().get(2)
                        .equals(aktSpieler)) {
                    spieler2ScheinBack.setVisible(true);
                } else if (UIContext.context.getSpiel().getSpielerListe().get(3)
                        .equals(aktSpieler)) {
                    spieler3ScheinBack.setVisible(true);
                }

            }

            if (darfMachen()) {

                // In der KI-Schleife alles von der KI ausführen lassen
                if (!aktSpieler.isMensch()) {

                    // Karte ziehen
                    if (UIContext.context.isSchonGezogen() == false) {
                        Karte aktKarte = welcheKarteZiehen(aktSpieler);

                        // Soll Fehler machen.
                        if (machtFehler()
                                && UIContext.context.getSpiel().getAblageStapel()
                                        .zeigeObersteKarte() != null) {
                            if (UIContext.context.getSpiel().getAblageStapel()
                                    .zeigeObersteKarte().equals(aktKarte)) {
                                aktKarte = UIContext.context.getSpiel().getZiehStapel()
                                        .zeigeObersteKarte();
                            } else {
                                aktKarte = UIContext.context.getSpiel().getAblageStapel()
                                        .zeigeObersteKarte();
                            }
                        }

                        ziehenKarteKI(aktSpieler, aktKarte);

                    } else {

                        // Karte ablegen, d.h. erst Check ob max. möglich
                        // abgelegt
                        // werden kann, wenn ja dann los
                        ArrayList<Karte> phaseAblegenKarten = checkAblegen(aktSpieler);
                        if (aktSpieler.getHandKarten().size() == 11
                                && phaseAblegenKarten != null
                                && phaseAblegenKarten.size() > 0 && !machtFehler()) {

                            ArrayList<Karte> phaseNeu = new ArrayList<Karte>();
                            ArrayList<Karte> phaseErg = new ArrayList<Karte>();
                            boolean wurdeSchonGenullt = false;

                            for (Karte tmpKarte : phaseAblegenKarten) {
                                if (tmpKarte == null) {
                                    // null trennt die neue Phase von den
                                    // übrigen Karten
                                    wurdeSchonGenullt = true;
                                } else {
                                    if (!wurdeSchonGenullt) {
                                        phaseNeu.add(tmpKarte);
                                    } else {
                                        phaseErg.add(tmpKarte);
                                    }
                                }
                            }
                            // Wenn wurdeSchonGenullt = true, dann ist "Neue
                            // Phase" vor and. Sachen gekommen

                            phaseAblegenKI(aktSpieler, phaseNeu, phaseErg, true,
                                    null);

                        } else {

                            // Karte anlegen, wenn möglich
                            if (!checkAnlegen(aktSpieler)) {
                                // Nicht angelegt, also eine Karte wegwerfen

                                Karte aktKarte = welcheKarteWegwerfen(aktSpieler);

                                if (aktKarte.getClass() == Aussetzen.class) {
                                    // Prüfen, ob alle anderen Spieler schon
                                    // aussetzen.
                                    boolean jederSpielerIstAusgesetzt = true;
                                    for (Spieler tmpSpieler : UIContext.context
                                            .getSpiel().getSpielerListe()) {
                                        if (!tmpSpieler.equals(aktSpieler)
                                                && tmpSpieler.isAussetzen() == false) {
                                            jederSpielerIstAusgesetzt = false;
                                            break;
                                        }
                                    }

                                    if (jederSpielerIstAusgesetzt) {
                                        // Alle Aussetzen-Karten vorübergehend
                                        // aus der Hand nehmen, damit eine
                                        // andere Karte abgeworfen wird.

                                        ArrayList<Aussetzen> herausgenommeneAussetzen = new ArrayList<Aussetzen>();
                                        Iterator<Karte> handIterator = aktSpieler
                                                .getHandKarten().iterator();
                                        while (handIterator.hasNext()) {
                                            Karte tmpKarte = handIterator.next();
                                            if (tmpKarte.getClass() == Aussetzen.class) {
                                                herausgenommeneAussetzen
                                                        .add((Aussetzen) tmpKarte);
                                                handIterator.remove();
                                            }
                                        }

                                        // Nun ne NeueKarte holen
                                        Karte nochmalGetesteteKarte = welcheKarteWegwerfen(aktSpieler);

                                        // und nun die Spielerkarten wieder
                                        // hinzufügen
                                        for (Aussetzen tmpKarte : herausgenommeneAussetzen) {
                                            aktSpieler.getHandKarten().add(tmpKarte);
                                        }
                                        abwurfKarteKI(aktSpieler, nochmalGetesteteKarte);

                                    } else {
                                        // Den Spieler holen, der aussetzen
                                        // soll
                                        Spieler aussetzSpieler = welchenSpielerAussetzenLassen(aktSpieler);

                                        // Bei einem Fehler wird statt des
                                        // menschlichen Spielers ein zufälliger
                                        // anderer Spieler gewählt.
                                        if (!multiplayer
                                                && aussetzSpieler.equals(UIContext.context
                                                        .getSpiel().getSpielerListe().get(0))
                                                && machtFehler()) {

                                            double zufall = Math.random();
                                            ArrayList<Spieler> erlaubteSpListe = new ArrayList<Spieler>();
                                            for (Spieler tmpSp : UIContext.context
                                                    .getSpiel().getSpielerListe()) {
                                                if (!tmpSp.isAussetzen()
                                                        && !tmpSp.equals(aktSpieler)
                                                        && !tmpSp.equals(UIContext.context
                                                                .getSpiel().getSpielerListe()
                                                                .get(0))) {
                                                    erlaubteSpListe.add(tmpSp);
                                                }
                                            }

                                            if (erlaubteSpListe.size() > 0) {
                                                if (erlaubteSpListe.size() == 2) {
                                                    if (zufall < 0.5) {
                                                        aussetzSpieler = erlaubteSpListe.get(0);
                                                    } else {
                                                        aussetzSpieler = erlaubteSpListe.get(1);
                                                    }
                                                } else {
                                                    aussetzSpieler = erlaubteSpListe.get(0);
                                                }
                                            }
                                        }

                                        werfeAussetzkarte(aktSpieler, aktKarte,
                                                aussetzSpieler);
                                    }
                                } else {
                                    // Bei einem Fehler eine andere Karte
                                    // abwerfen (kein Aussetzen, kein Joker).

                                    if (machtFehler()) {
                                        Karte nebenKarte = null;
                                        for (Karte tmpKarte : aktSpieler
                                                .getHandKarten()) {
                                            if (!tmpKarte.equals(aktKarte)
                                                    && tmpKarte.getClass() != Aussetzen.class
                                                    && tmpKarte.getClass() != Joker.class) {
                                                nebenKarte = tmpKarte;
                                                break;
                                            }
                                        }

                                        if (nebenKarte != null) {
                                            aktKarte = nebenKarte;
                                        }
                                    }

                                    abwurfKarteKI(aktSpieler, aktKarte);
                                }
                            }
                        }
                    }
                }
                checkPuffer();
            }

        } else {

            if (darfMachen()) {

                UebergabeMehrspieler uebergabe = new UebergabeMehrspieler();
                uebergabe.setBefehl("WECHSEL");
                uebergabe.setAktSpieler(getNaechsterSpieler(aktSpieler));
                uebergabe.setSpielID(UIContext.context.getSpielID());
                uebergabe.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
                        .get(0).getClientID());
                serverSenden(uebergabe);

            }
            if (multiplayer == true
                    && server == false
                    && aktSpieler == UIContext.context.getSpiel()
                            .getSpielerListe().get(0)) {

                aussetzenMensch();

            } else {

                final Sprite aussetzenDunkel;

                switch (UIContext.context.getSpiel().getSpielerListe().indexOf(
                        aktSpieler)) {
                case 0:
                    ichScheinAussetzenBack.setVisible(false);
                    aussetzenDunkel = ichScheinAussetzenDunkelBack;
                    break;
                case 1:
                    spieler1ScheinAussetzenBack.setVisible(false);
                    aussetzenDunkel = spieler1AussetzenDunkel;
                    break;
                case 2:
                    spieler2ScheinAussetzenBack.setVisible(false);
                    aussetzenDunkel = spieler2AussetzenDunkel;
                    break;
                case 3:
                    spieler3ScheinAussetzenBack.setVisible(false);
                    aussetzenDunkel = spieler3AussetzenDunkel;
                    break;
                default:
                    aussetzenDunkel = null;
                }

                if (aussetzenDunkel != null) {
                    aussetzenDunkel.setVisible(true);
                }

                DelayModifier delayM = new DelayModifier(aussetzdauer);
                delayM.addModifierListener(new IModifier.IModifierListener<IEntity>() {

                    @Override
                    public void onModifierFinished(
                            IModifier<IEntity> pModifier, IEntity pItem) {

                        // Das Aussetzen ist wieder vorbei --> Visible
                        // wieder auf false;
                        if (aussetzenDunkel != null) {
                            aussetzenDunkel.setVisible(false);
                        }

                        // Aussetzen zurücksetzen
                        aktSpieler.setAussetzen(false);

                        if (darfMachen()) {

                            final int ichID = UIContext.context.getSpiel()
                                    .getSpielerListe().indexOf(aktSpieler);

                            if (ichID < UIContext.context.getSpiel()
                                    .getSpielerListe().size() - 1) {

                                machWasKI(UIContext.context.getSpiel()
                                        .getSpielerListe().get(ichID + 1));
                            } else if (UIContext.context.getSpiel()
                                    .getSpielerListe().get(0).isAussetzen()) {
                                aussetzenMensch();
                            } else {

                                // Initialisation...
                                sendInitialData();

                                // Stapel wieder sichtbar machen
                                scheinAblagestapel.setVisible(true);
                                scheinZiehstapel.setVisible(true);

                                UIContext.context.setAnimation(false);
                                UIContext.context.getSpiel().getSpielerListe()
                                        .get(0).setSchonGezogen(false);
                                availableAvatarsSchein.get(myAvatar).setVisible(
                                        true);
                                beschaeftigt = false;
                                UIContext.context.setAnimation(false);
                                UIContext.context.getSpiel().getSpielerListe()
                                        .get(0).setSchonGezogen(false);

                                pulseStapel(UIContext.context.getSpiel()
                                        .getZiehStapel().zeigeObersteKarte(),
                                        UIContext.context.getSpiel()
                                                .getAblageStapel()
                                                .zeigeObersteKarte());

                                doVibrate(100);

                            }
                        }
                        checkPuffer();
                    }

                    @Override
                    public void onModifierStarted(
                            IModifier<IEntity> pModifier, IEntity pItem) {
                    }
                });
                UIContext.context.getmMainScene().registerEntityModifier(
                        delayM);
            }
        }
    }

    private void aussetzenMensch() {
        if (darfMachen()) {
            UebergabeMehrspieler uebergabe = new UebergabeMehrspieler();
            uebergabe.setBefehl("WECHSEL");
            uebergabe.setAktSpieler(getNaechsterSpieler(UIContext.context.getSpiel()
                    .getSpielerListe().get(0)));
            uebergabe.setSpielID(UIContext.context.getSpielID());
            uebergabe.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
                    .get(0).getClientID());
            serverSenden(uebergabe);
        }
        ichScheinAussetzenBack.setVisible(false);
        ichScheinAussetzenDunkelBack.setVisible(true);
        DelayModifier delayM = new DelayModifier(aussetzdauer);
        delayM.addModifierListener(new IModifier.IModifierListener<IEntity>() {

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier,
                    IEntity pItem) {

                // Das Aussetzen ist wieder vorbei --> Visible
                // wieder auf false;
                ichScheinAussetzenDunkelBack.setVisible(false);
                UIContext.context.getSpiel().getSpielerListe().get(0).setAussetzen(
                        false);
                if (darfMachen()) {
                    machWasKI(UIContext.context.getSpiel().getSpielerListe().get(1));
                }
                checkPuffer();
            }

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier,
                    IEntity pItem) {
            }
        });
        UIContext.context.getmMainScene().registerEntityModifier(delayM);
    }

    private boolean spielFertigGestartet() {
        return (UIContext.context != null && UIContext.context.getmMainScene() != null
                && mInfoScene != null && mMenuScene != null);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (spielFertigGestartet()) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (UIContext.context.getmMainScene().hasChildScene()) {
                    if (!UIContext.context.getmMainScene().getChildScene()
                            .equals(this.mAdvertisingScene)) {
                        touchEnabled = true;
                        // Rundenende
                        if (UIContext.context.getmMainScene().getChildScene()
                                .equals(this.mRundeBeendetScene)
                                && spielBeendet) {
                            // Ende, d.h. seid FERTIG!
                            mEngine.stop();
                            finish();
                        } else if (UIContext.context.getmMainScene()
                                .getChildScene().equals(this.mRundeBeendetScene)) {
                            // naechste Runde
                            if ((roundsPlayed % 2) == 0) {
                                if (UIConstants.PRODUCTVERSION
                                        .equals(BuildProperties.PRODUCTVERSION.FREE)) {
                                    displayFullScreenAd(false);
                                } else {
                                    kartenAusteilen(UIContext.context.getStartSpieler() + 1);
                                }
                            } else {
                                kartenAusteilen(UIContext.context.getStartSpieler() + 1);
                            }
                        }

                        if (UIContext.context.getmMainScene().hasChildScene()) {
                            /* Remove the child scene. */
                            UIContext.context.getmMainScene().getChildScene().back();
                        }
                    }
                } else {
                    /*
                     * Attach the menu.
                     */
                    touchEnabled = false;
                    UIContext.context.getmMainScene().setChildScene(mMenuScene,
                            false, true, true);
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MENU
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Infoscreen anzeigen
                if (UIContext.context.getmMainScene().hasChildScene()) {
                    if (UIContext.context.getmMainScene().getChildScene()
                            .equals(this.mInfoScene)) {
                        touchEnabled = true;
                        mInfoScene.back();
                    }
                } else {
                    touchEnabled = false;
                    UIContext.context.getmMainScene().setChildScene(mInfoScene,
                            false, true, true);
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        } else {
            return true;
        }
    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene,
            final IMenuItem pMenuItem, float pX, float pY) {
        switch (pMenuItem.getID()) {
        case FORWARD_GAME:
            /*
             * Close the menu and continue the game.
             */
            touchEnabled = true;
            mMenuScene.back();

            return true;
        case QUIT:
            /* End Activity. */
            if (UIConstants.PRODUCTVERSION
                    .equals(BuildProperties.PRODUCTVERSION.FREE)) {
                displayFullScreenAd(true);
            } else {
                spielBeendet = true;
                mEngine.stop();
                this.finish();
            }

            return true;
        default:
            return false;
        }
    }

    protected MenuScene createMenuScene() {
        final MenuScene menuScene = new MenuScene(cam);

        /* Create background sprite. */
        Sprite backGround = new Sprite(0, 0, UIConstants.CAMERA_WIDTH,
                UIConstants.CAMERA_HEIGHT, mBackgroundMenuTextureRegion);
        backGround.setZIndex(-1000);
        menuScene.attachChild(backGround);

        /* Continue the game. */
        final IMenuItem resetMenuItem = new ColorMenuItemDecorator(
                new TextMenuItem(FORWARD_GAME, mFontZalvania48, getString(R.string.forwardGameTxt)), 0f, 0f, 0f, 255f, 255f, 255f);
        resetMenuItem.setBlendFunction(GL11.GL_SRC_ALPHA,
                GL11.GL_ONE_MINUS_SRC_ALPHA);
        resetMenuItem.setPosition(UIConstants.CAMERA_WIDTH,
                UIConstants.CAMERA_HEIGHT);
        menuScene.addMenuItem(resetMenuItem);

        /* Quit the Application. */
        final IMenuItem quitMenuItem = new ColorMenuItemDecorator(
                new TextMenuItem(QUIT, mFontZalvania48, getString(R.string.quit)), 0f, 0f, 0f, 255f, 255f, 255f);
        quitMenuItem.setBlendFunction(GL11.GL_SRC_ALPHA,
                GL11.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(quitMenuItem);

        menuScene.setMenuAnimator(new AlphaMenuAnimator());
        menuScene.buildAnimations();

        menuScene.setBackgroundEnabled(false);

        menuScene.setOnMenuItemClickListener(this);

        return menuScene;
    }

    protected Scene createAdvertisingScene() {
        final Scene advertisingScene = new Scene();

        /* Create background sprite. */
        Sprite backGround = new Sprite(0, 0, UIConstants.CAMERA_WIDTH,
                UIConstants.CAMERA_HEIGHT, mBackgroundMenuTextureRegion);
        backGround.setZIndex(-1000);
        advertisingScene.attachChild(backGround);

        /* Loading text as a TickerText. */
        TickerText advertisingTxt = new TickerText(0, 0, mFontZalvania40, "loading...",
                HorizontalAlign.CENTER, 10);

        advertisingTxt.setPosition(UIConstants.CAMERA_WIDTH / 2 - advertisingTxt.getWidth() / 2, UIConstants.CAMERA_HEIGHT / 2 - advertisingTxt.getHeight() / 2);
        advertisingScene.attachChild(advertisingTxt);

        SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
                new ParallelEntityModifier(new AlphaModifier(10f, 0.5f, 1f),
                        new ScaleModifier(10f, 0.5f, 1f)));
        advertisingTxt.registerEntityModifier(sequenceEntityModifier);
        advertisingTxt.setBlendFunction(GL11.GL_SRC_ALPHA,
                GL11.GL_ONE_MINUS_SRC_ALPHA);

        return advertisingScene;

    }

	protected Scene createInfoScene() {
		final Scene infoScene = new Scene();

		/* Draw the background for it. */
		final Sprite backgroundMenuSprite = new Sprite(0, 0, UIConstants.CAMERA_WIDTH,
				UIConstants.CAMERA_HEIGHT, this.mBackgroundMenuTextureRegion);
		backgroundMenuSprite.setZIndex(-1000);
		infoScene.attachChild(backgroundMenuSprite);

		/* Steps: */
		/* Draw number, description and a little checkbox for each step. */
		for (int i = 1; i <= UIContext.context.getSpiel().getPhasen().size(); i++) {
			final Text text = new Text(-100, -100, mFont, getString(R.string.StufeTxt) + " " + i,
					HorizontalAlign.CENTER);
			text.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			this.stepText.put("step" + i, text);

			infoScene.attachChild(this.stepText.get("step" + i));

			/* Draw a Haken Sprite to show that a step is already passed. */
			this.stepHakenSprite.put("step" + i, new Sprite(-100, -100,
					this.mHakenRegion));
			this.stepHakenSprite.get("step" + i).setZIndex(1);
			this.stepHakenSprite.get("step" + i).setVisible(false);

			infoScene.attachChild(this.stepHakenSprite.get("step" + i));

			final String stepName = this.getStepDescriptionString( i - 1 );

			final Text stepDesc = new Text(-100, -100, mFont, stepName,
					HorizontalAlign.CENTER);

			stepDesc.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			this.stepDescText.put("step" + i, stepDesc);

			infoScene.attachChild(this.stepDescText.get("step" + i));

		}

	float stepDescDif = 0f;
		/* Draw the steps. */
		for (int i = 1; i <= this.stepText.size(); i++) {

			if (i == 1) {
				this.stepText.get("step" + i).setPosition(
						this.stepHakenSprite.get("step" + i).getWidth()
								+ UIConstants.CAMERA_WIDTH * 1f / 100,
						UIConstants.CAMERA_HEIGHT * 3f / 100);
				stepDescDif = this.stepText.get("step" + i).getBaseWidth();
			} else {
				this.stepText.get("step" + i).setPosition(
						this.stepHakenSprite.get("step" + i).getWidth()
								+ UIConstants.CAMERA_WIDTH * 1f / 100,
								this.stepText.get("step" + (i - 1)).getY()
								+ this.stepText.get("step" + (i - 1)).getBaseHeight()
								+ UIConstants.CAMERA_HEIGHT * 0.1f / 100);

				if (stepDescDif < this.stepText.get("step" + i).getBaseHeight()) {
					stepDescDif = this.stepText.get("step" + i).getBaseHeight();
				}
			}

			this.stepHakenSprite.get("step" + i).setPosition(
					UIConstants.CAMERA_WIDTH * 0.2f / 100,
					this.stepText.get("step" + i).getY()
							+ this.stepText.get("step" + i).getBaseHeight()
							/ 2 - this.stepHakenSprite.get("step" + i).getHeight()
							/ 2);

		}

		for (int i = 1; i <= this.stepDescText.size(); i++) {
			if (i == 1) {
				this.stepDescText.get("step" + i)
						.setPosition(
								this.stepText.get("step" + i).getX()
										+ stepDescDif + UIConstants.CAMERA_WIDTH * 8f / 100,
								UIConstants.CAMERA_HEIGHT * 3f / 100);
			} else {
				this.stepDescText.get("step" + i)
						.setPosition(
								this.stepText.get("step" + i).getX() + stepDescDif + UIConstants.CAMERA_WIDTH * 8f / 100,
								this.stepDescText.get("step" + (i - 1)).getY()
										+ this.stepDescText.get("step" + (i - 1)).getBaseHeight()
										+ UIConstants.CAMERA_HEIGHT * 0.1f / 100);

			}

		}

		/* Add the available Avatars to the sprite collection. */
		this.availableAvatarsInfo.put("Bernd", new Sprite(-100, -100,
				this.mBerndTextureRegion));
		this.availableAvatarsInfo.get("Bernd").setZIndex(-900);
		this.availableAvatarsInfo.get("Bernd").setScale(0.75f);
		infoScene.attachChild(this.availableAvatarsInfo.get("Bernd"));
		this.availableAvatarsInfo.put("Heidi", new Sprite(-100, -100,
				this.mHeidiTextureRegion));
		this.availableAvatarsInfo.get("Heidi").setZIndex(-900);
		this.availableAvatarsInfo.get("Heidi").setScale(0.75f);
		infoScene.attachChild(this.availableAvatarsInfo.get("Heidi"));
		this.availableAvatarsInfo.put("Sarah", new Sprite(-100, -100,
				this.mSarahTextureRegion));
		this.availableAvatarsInfo.get("Sarah").setZIndex(-900);
		this.availableAvatarsInfo.get("Sarah").setScale(0.75f);
		infoScene.attachChild(this.availableAvatarsInfo.get("Sarah"));
		this.availableAvatarsInfo.put("Horst", new Sprite(-100, -100,
				this.mHorstTextureRegion));
		this.availableAvatarsInfo.get("Horst").setZIndex(-900);
		this.availableAvatarsInfo.get("Horst").setScale(0.75f);
		infoScene.attachChild(this.availableAvatarsInfo.get("Horst"));

		/*************** Start erstellen der Texte auf Spielerinfo ****************/
		/* Create the table of 3*4 including the players names, level and points. */

		this.textNameSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, myName, 8));
		infoScene.attachChild(this.textNameSpielerInfo.get(0));

		this.textNameSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, UIContext.context.getSpiel().getSpielerListe().get(1).getAvatarname(), 8));
		infoScene.attachChild(this.textNameSpielerInfo.get(1));

		this.textNameSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, UIContext.context.getSpiel().getSpielerListe().get(2).getAvatarname(), 8));
		infoScene.attachChild(this.textNameSpielerInfo.get(2));

		this.textNameSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, UIContext.context.getSpiel().getSpielerListe().get(3).getAvatarname(), 8));
		infoScene.attachChild(this.textNameSpielerInfo.get(3));

		this.textStufeSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.StufeTxt) + " 000"));
		infoScene.attachChild(this.textStufeSpielerInfo.get(0));

		this.textStufeSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.StufeTxt) + " 000"));
		infoScene.attachChild(this.textStufeSpielerInfo.get(1));

		this.textStufeSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.StufeTxt) + " 000"));
		infoScene.attachChild(this.textStufeSpielerInfo.get(2));

		this.textStufeSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.StufeTxt) + " 000"));
		infoScene.attachChild(this.textStufeSpielerInfo.get(3));

		this.textPunkteSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.punkteTxt) + " 00000"));
		infoScene.attachChild(this.textPunkteSpielerInfo.get(0));

		this.textPunkteSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.punkteTxt) + " 00000"));
		infoScene.attachChild(this.textPunkteSpielerInfo.get(1));

		this.textPunkteSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.punkteTxt) + " 00000"));
		infoScene.attachChild(this.textPunkteSpielerInfo.get(2));

		this.textPunkteSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.punkteTxt) + " 00000"));
		infoScene.attachChild(this.textPunkteSpielerInfo.get(3));

		/* Set the avatars y-position. */
		this.availableAvatarsInfo.get(this.myAvatar).setPosition(
				UIConstants.CAMERA_WIDTH * 1f / 100,
				UIConstants.CAMERA_HEIGHT / 2
						+ (UIConstants.CAMERA_HEIGHT / 2 / 5 - this.availableAvatarsInfo.get(
								this.myAvatar).getBaseHeight() / 2));
		this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).setPosition(
				UIConstants.CAMERA_WIDTH * 1f / 100,
				UIConstants.CAMERA_HEIGHT / 2
						+ (UIConstants.CAMERA_HEIGHT / 2 / 5 * 2 - this.availableAvatarsInfo
								.get(this.myAvatar).getBaseHeight() / 2));
		this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).setPosition(
				UIConstants.CAMERA_WIDTH * 1f / 100,
				UIConstants.CAMERA_HEIGHT / 2
						+ (UIConstants.CAMERA_HEIGHT / 2 / 5 * 3 - this.availableAvatarsInfo
								.get(this.myAvatar).getBaseHeight() / 2));
		this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).setPosition(
				UIConstants.CAMERA_WIDTH * 1f / 100,
				UIConstants.CAMERA_HEIGHT / 2
						+ (UIConstants.CAMERA_HEIGHT / 2 / 5 * 4 - this.availableAvatarsInfo
								.get(this.myAvatar).getBaseHeight() / 2));

		/* Set the names y-position to the right of the avatars. */
		this.textNameSpielerInfo.get(0).setPosition(
				this.availableAvatarsInfo.get(this.myAvatar).getX()
						+ this.availableAvatarsInfo.get(this.myAvatar)
								.getWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY()
						+ this.availableAvatarsInfo.get(this.myAvatar).getHeight()
						/ 2);
		this.textNameSpielerInfo.get(1)
				.setPosition(
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName())
								.getX()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName())
										.getWidth(),
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName())
								.getY()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName())
										.getHeight() / 2);

		this.textNameSpielerInfo.get(2)
				.setPosition(
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName())
								.getX()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName())
										.getWidth(),
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName())
								.getY()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName())
										.getHeight() / 2);

		this.textNameSpielerInfo.get(3)
				.setPosition(
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName())
								.getX()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName())
										.getWidth(),
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName())
								.getY()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName())
										.getHeight() / 2);

		/* Measure a name of maximum width to adjust the levels position. */
		Text tempText;
		tempText = new Text(-100, -100, mFontZalvania20, "WWWWWWWW");
		float stufeOffset = this.textNameSpielerInfo.get(0).getX() + tempText.getWidth();

		/* Set the levels y-position to the right of the longest name. */
		this.textStufeSpielerInfo.get(0).setPosition(
				UIConstants.CAMERA_WIDTH * 2 / 100 + stufeOffset,
				this.availableAvatarsInfo.get(this.myAvatar).getY()
						+ this.availableAvatarsInfo.get(this.myAvatar).getHeight()
						/ 2);
		this.textStufeSpielerInfo.get(1)
				.setPosition(
						UIConstants.CAMERA_WIDTH * 2 / 100 + stufeOffset,
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getY()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName())
										.getHeight() / 2);
		this.textStufeSpielerInfo.get(2)
				.setPosition(
						UIConstants.CAMERA_WIDTH * 2 / 100 + stufeOffset,
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).getY()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName())
										.getHeight() / 2);
		this.textStufeSpielerInfo.get(3)
				.setPosition(
						UIConstants.CAMERA_WIDTH * 2 / 100 + stufeOffset,
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).getY()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName())
										.getHeight() / 2);
		/* Set the value of the level. */
		this.textStufeSpielerInfo.get(0).setText(getString(R.string.StufeTxt)+ " "+ (UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase())+1));
		this.textStufeSpielerInfo.get(1).setText(getString(R.string.StufeTxt)+ " "+ (UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(1).getPhase())+1));
		this.textStufeSpielerInfo.get(2).setText(getString(R.string.StufeTxt)+ " "+ (UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(2).getPhase())+1));
		this.textStufeSpielerInfo.get(3).setText(getString(R.string.StufeTxt)+ " "+ (UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(3).getPhase())+1));

		/* Set the points position at two thirds of the remaining width. */
		this.textPunkteSpielerInfo.get(0).setPosition(
				((UIConstants.CAMERA_WIDTH - stufeOffset) / 3f) * 2
						- this.textPunkteSpielerInfo.get(0).getBaseWidth() / 2
						+ stufeOffset + 10,
				this.availableAvatarsInfo.get(this.myAvatar).getY()
						+ this.availableAvatarsInfo.get(this.myAvatar).getHeight()
						/ 2 );
		this.textPunkteSpielerInfo.get(1)
				.setPosition(
						((UIConstants.CAMERA_WIDTH - stufeOffset) / 3f) * 2
								- this.textPunkteSpielerInfo.get(1)
										.getBaseWidth() / 2 + stufeOffset + 10,
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName())
								.getY()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName())
										.getHeight() / 2);
		this.textPunkteSpielerInfo.get(2)
				.setPosition(
						((UIConstants.CAMERA_WIDTH - stufeOffset) / 3f) * 2
								- this.textPunkteSpielerInfo.get(2)
										.getBaseWidth() / 2 + stufeOffset + 10,
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName())
								.getY()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName())
										.getHeight() / 2);
		this.textPunkteSpielerInfo.get(3)
				.setPosition(
						((UIConstants.CAMERA_WIDTH - stufeOffset) / 3f) * 2
								- this.textPunkteSpielerInfo.get(3)
										.getBaseWidth() / 2 + stufeOffset + 10,
						this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName())
								.getY()
								+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName())
										.getHeight() / 2);
		/******************** Ende erstellen der Texte auf Spielerinfo ***********************/

		/* Draw the Progress bars. */
		final Line line1 = new Line(
				this.availableAvatarsInfo.get(this.myAvatar).getX() + this.availableAvatarsInfo.get(this.myAvatar).getBaseWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100),
				this.textPunkteSpielerInfo.get(0).getX() + this.textPunkteSpielerInfo.get(0).getBaseWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100));
		line1.setColor(255, 255, 255);
		infoScene.attachChild(line1);

		final Line line2 = new Line(
				this.availableAvatarsInfo.get(this.myAvatar).getX() + this.availableAvatarsInfo.get(this.myAvatar).getBaseWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100),
				this.textPunkteSpielerInfo.get(0).getX() + this.textPunkteSpielerInfo.get(0).getBaseWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100));
		line2.setColor(255, 255, 255);
		infoScene.attachChild(line2);

		final Line line3 = new Line(
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getX()
						+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100),
				this.textPunkteSpielerInfo.get(1).getX() + this.textPunkteSpielerInfo.get(1).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100));
		line3.setColor(255, 255, 255);
		infoScene.attachChild(line3);

		final Line line4 = new Line(
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getX()
						+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100),
				this.textPunkteSpielerInfo.get(1).getX() + this.textPunkteSpielerInfo.get(1).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100));
		line4.setColor(255, 255, 255);
		infoScene.attachChild(line4);

		final Line line5 = new Line(
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).getX()
						+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100),
				this.textPunkteSpielerInfo.get(2).getX() + this.textPunkteSpielerInfo.get(2).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100));
		line5.setColor(255, 255, 255);
		infoScene.attachChild(line5);

		final Line line6 = new Line(
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).getX()
						+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100),
				this.textPunkteSpielerInfo.get(2).getX() + this.textPunkteSpielerInfo.get(2).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100));
		line6.setColor(255, 255, 255);
		infoScene.attachChild(line6);

		final Line line7 = new Line(
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).getX()
						+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100),
				this.textPunkteSpielerInfo.get(3).getX() + this.textPunkteSpielerInfo.get(3).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100));
		line7.setColor(255, 255, 255);
		infoScene.attachChild(line7);

		final Line line8 = new Line(
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).getX()
						+ this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100),
				this.textPunkteSpielerInfo.get(3).getX() + this.textPunkteSpielerInfo.get(3).getBaseWidth(),
				this.availableAvatarsInfo.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100));
		line8.setColor(255, 255, 255);
		infoScene.attachChild(line8);

		this.lineStatusArray.add(new Line(line1.getX1(), line1.getY1()
				+ (line2.getY1() - line1.getY1()) / 2, line1.getX1(),
				line1.getY1() + (line2.getY1() - line1.getY1()) / 2));
		this.lineStatusArray.get(0).setColor(0, 255, 0);
		infoScene.attachChild(this.lineStatusArray.get(0));

		this.lineStatusArray.add(new Line(line3.getX1(), line3.getY1()
				+ (line4.getY1() - line3.getY1()) / 2, line3.getX1(),
				line3.getY1() + (line4.getY1() - line3.getY1()) / 2));
		this.lineStatusArray.get(1).setColor(0, 255, 0);
		infoScene.attachChild(this.lineStatusArray.get(1));

		this.lineStatusArray.add(new Line(line5.getX1(), line5.getY1()
				+ (line6.getY1() - line5.getY1()) / 2, line5.getX1(),
				line5.getY1() + (line6.getY1() - line5.getY1()) / 2));
		this.lineStatusArray.get(2).setColor(0, 255, 0);
		infoScene.attachChild(this.lineStatusArray.get(2));

		this.lineStatusArray.add(new Line(line7.getX1(), line7.getY1()
				+ (line8.getY1() - line7.getY1()) / 2, line7.getX1(),
				line7.getY1() + (line8.getY1() - line7.getY1()) / 2));
		this.lineStatusArray.get(3).setColor(0, 255, 0);
		infoScene.attachChild(this.lineStatusArray.get(3));

		this.lineSteps = line1.getWidth()/ (UIContext.context.getSpiel().getPhasen().size());

		/* Draw the points on the right side. */
		this.textPunkteSpielerInfo.get(0)
				.setText(getString(R.string.punkteTxt)
						+ " "
						+ UIContext.context.getSpiel().getSpielerListe().get(0).getPunkte());
		this.textPunkteSpielerInfo.get(1)
				.setText(getString(R.string.punkteTxt)
						+ " "
						+ UIContext.context.getSpiel().getSpielerListe().get(1).getPunkte());
		this.textPunkteSpielerInfo.get(2)
				.setText(getString(R.string.punkteTxt)
						+ " "
						+ UIContext.context.getSpiel().getSpielerListe().get(2).getPunkte());
		this.textPunkteSpielerInfo.get(3)
				.setText(getString(R.string.punkteTxt)
						+ " "
						+ UIContext.context.getSpiel().getSpielerListe().get(3).getPunkte());

		infoScene.setBackgroundEnabled(false);

		/*
		 * Display the games IP on the information scene.
		 */
		if (server && multiplayer && !wifi) {
			final Text gameID = new Text(0, 0, this.mFontZalvania48,
					getString(R.string.GameID) + " " + getIP());
			gameID.setPosition((UIConstants.CAMERA_WIDTH / 2) - gameID.getWidth() / 2,
					(UIConstants.CAMERA_HEIGHT / 2) - gameID.getHeight() / 2);
			gameID.setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			infoScene.attachChild(gameID);
		}

		/* Introduce continue button on the information screen. */
		final Sprite sprinfButton = new Sprite(0f, 770f,
				mInfoMenuTextureRegion) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					if (UIContext.context.getmMainScene().hasChildScene() && UIContext.context.getmMainScene().getChildScene().equals(mInfoScene)) {
						touchEnabled = true;
						mInfoScene.back();
					}
				}

				return true;
			}
		};

		sprinfButton.setZIndex(-900);
		sprinfButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		infoScene.attachChild(sprinfButton);
		infoScene.registerTouchArea(sprinfButton);

		return infoScene;
	}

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
                +(sieger.get(3).getPunkte()), HorizontalAlign.CENTER, 10);
        gold.setPosition((placeSign.get("gold").getX()+placeSign.get("gold").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("gold").getY() + (placeSign.get("gold").getBaseHeight() / 3f) * 2 - (gold.getBaseHeight() / 2)));
        gold.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));


        scene.attachChild(gold);

        final TickerText silver = new TickerText(0, 0, this.mFontZalvania20, getString(R.string.StufeTxt)+ " "
                +(UIContext.context.getSpiel().getPhasen().indexOf((sieger.get(2)).getPhase()) + 1)+ " "
                +getString(R.string.punkteTxt)+ " "
                +(sieger.get(2).getPunkte()), HorizontalAlign.CENTER, 10);
        silver.setPosition((placeSign.get("silver").getX()+placeSign.get("silver").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("silver").getY() + (placeSign.get("silver").getBaseHeight() / 3f) * 2 - (gold.getBaseHeight() / 2)));
        silver.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        scene.attachChild(silver);

        final TickerText bronce = new TickerText(0, 0, this.mFontZalvania20, getString(R.string.StufeTxt)+ " "
                +(UIContext.context.getSpiel().getPhasen().indexOf((sieger.get(1)).getPhase()) + 1)+ " "
                +getString(R.string.punkteTxt)+ " "
                +(sieger.get(1).getPunkte()), HorizontalAlign.CENTER, 10);
        bronce.setPosition((placeSign.get("bronce").getX()+placeSign.get("bronce").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("bronce").getY() + (placeSign.get("bronce").getBaseHeight() / 3f) * 2 - (gold.getBaseHeight() / 2)));
        bronce.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        scene.attachChild(bronce);

        final TickerText without = new TickerText(0, 0, this.mFontZalvania20, getString(R.string.StufeTxt)+ " "
                +(UIContext.context.getSpiel().getPhasen().indexOf((sieger.get(0)).getPhase()) + 1)+ " "
                +getString(R.string.punkteTxt)+ " "
                +(sieger.get(0).getPunkte()), HorizontalAlign.CENTER, 10);
        without.setPosition((placeSign.get("without").getX()+placeSign.get("without").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("without").getY() + (placeSign.get("without").getBaseHeight() / 3f) * 2 - (gold.getBaseHeight() / 2)));
        without.registerEntityModifier(new SequenceEntityModifier(alphaModifierText));
        scene.attachChild(without);

        final TickerText spieler1gold = new TickerText(0, 0, mFontZalvania20,
                        (sieger.get(3).getAvatarname()), HorizontalAlign.CENTER,
                10);
        spieler1gold.setPosition((placeSign.get("gold").getX()+placeSign.get("gold").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("gold").getY() + (placeSign.get("gold").getBaseHeight() / 3f) * 1 - (spieler1gold.getBaseHeight() / 2)));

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
        		(sieger.get(2).getAvatarname()), HorizontalAlign.CENTER,
                10);
        spieler2silver.setPosition((placeSign.get("silver").getX()+placeSign.get("silver").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("silver").getY() + (placeSign.get("silver").getBaseHeight() / 3f) * 1 - (spieler2silver.getBaseHeight() / 2)));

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
        		(sieger.get(1).getAvatarname()), HorizontalAlign.CENTER,
                10);
        spieler3bronce.setPosition((placeSign.get("bronce").getX()+placeSign.get("bronce").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("bronce").getY() + (placeSign.get("bronce").getBaseHeight() / 3f) * 1 - (spieler3bronce.getBaseHeight() / 2)));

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
        		(sieger.get(0).getAvatarname()), HorizontalAlign.CENTER,
                10);
        spieler4without.setPosition((placeSign.get("without").getX()+placeSign.get("without").getBaseWidth() + (UIConstants.CAMERA_WIDTH * 5) / 100 + (availableRBAvatars.get("Bernd").getBaseWidth()) + (UIConstants.CAMERA_WIDTH * 2) / 100), 
        		(placeSign.get("without").getY() + (placeSign.get("without").getBaseHeight() / 3f) * 1 - (spieler4without.getBaseHeight() / 2)));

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

	private boolean isFertig(Spieler spieler) {
		boolean fertig = false;

		switch (UIContext.context.getSpiel().getSpielerListe().indexOf(spieler)) {
		case 0:
			fertig = UIContext.context.isSP1Fertig();
			break;
		case 1:
			fertig = UIContext.context.isSP2Fertig();
			break;
		case 2:
			fertig = UIContext.context.isSP3Fertig();
			break;
		case 3:
			fertig = UIContext.context.isSP4Fertig();
			break;

		}

		return fertig;
	}

	protected Scene createSpielBeendetScene() {

		final Scene scene = new Scene();

		// BACKGROUND
		final Sprite background = new Sprite(0, 0, UIConstants.CAMERA_WIDTH,
				UIConstants.CAMERA_HEIGHT, mBackgroundRundeBeendetTextureRegion);
		background.setZIndex(-1000);
		scene.attachChild(background);

		if (UIContext.context.getSpiel().getPhasen().indexOf(
				UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) == UIContext.context.getSpiel()
				.getPhasen().size() - 1 && spielerBeendetPhase && !multiplayer) {
			// im letzten Level und es ist der Spieler beendet
			getString(R.string.showHighscore);
		} else {
			getString(R.string.quit);
		}

		// Weiter-Button
		final TextSprite nochmalBtn = new TextSprite(mButtonBackTextureRegion, mFontMenu,
				getString(R.string.forwardGameTxt), 1, 1, 1, 1) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pTouchEvent.isActionUp()) {
					if (UIContext.context.getSpiel().getPhasen().indexOf(
							UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) == UIContext.context
							.getSpiel().getPhasen().size() - 1
							&& spielerBeendetPhase && !multiplayer) {
						// im letzten Level und es ist der Spieler beendet
						UIContext.context.getmMainScene().getChildScene().back();
						mRundeBeendetScene = createHighscoreScene();
						UIContext.context.getmMainScene().setChildScene(mRundeBeendetScene);

					} else {
						if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
							displayFullScreenAd(true);
						} else {
							spielBeendet = true;
							mEngine.stop();
							finish();
						}
					}
				}
				return true;
			}
		};
		nochmalBtn.setScale(0);
		nochmalBtn.setPosition(0, 900);
		nochmalBtn.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1,
				0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f, 1.0f), new MoveYModifier(1.0f, 800,
				750))));
		nochmalBtn.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.attachChild(nochmalBtn);
		scene.registerTouchArea(nochmalBtn);

		// Header
		final IconAndTextSprite topSprite = new IconAndTextSprite(mTopBackTextureRegion, mIconTextureRegion, mFontTop,
				getString(R.string.gamefinished), 1, 1, 1, 1, 10);
		topSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		SequenceEntityModifier mysequenceEntityModifier = new SequenceEntityModifier(new ParallelEntityModifier(
				new AlphaModifier(1, 0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f, 1.0f), new MoveYModifier(1.0f, 0
						- topSprite.getHeight(), 0)));
		topSprite.setPosition(0, -300);
		topSprite.registerEntityModifier(mysequenceEntityModifier);
		scene.attachChild(topSprite);

		// Treppe
		final Sprite treppe = new Sprite(0, 0, treppeTextureRegion);
		treppe.setPosition(UIConstants.CAMERA_WIDTH / 2 - treppe.getWidth() / 2, UIConstants.CAMERA_HEIGHT / 2
				- treppe.getHeight());
		scene.attachChild(treppe);

		// Sprites
		this.availableSBAvatars.put("Bernd", new AnimatedSprite(0.0f, 0.0f, rbBerndTiledTextureRegion));
		this.availableSBAvatars.put("Heidi", new AnimatedSprite(0.0f, 0.0f, rbHeidiTiledTextureRegion));
		this.availableSBAvatars.put("Horst", new AnimatedSprite(0.0f, 0.0f, rbHorstTiledTextureRegion));
		this.availableSBAvatars.put("Sarah", new AnimatedSprite(0.0f, 0.0f, rbSarahTiledTextureRegion));
		scene.attachChild(this.availableSBAvatars.get("Bernd"));
		scene.attachChild(this.availableSBAvatars.get("Heidi"));
		scene.attachChild(this.availableSBAvatars.get("Horst"));
		scene.attachChild(this.availableSBAvatars.get("Sarah"));
		this.availableSBAvatars.get("Bernd").setPosition(UIConstants.CAMERA_WIDTH / 2, -100);
		this.availableSBAvatars.get("Heidi").setPosition(UIConstants.CAMERA_WIDTH / 2, -100);
		this.availableSBAvatars.get("Horst").setPosition(UIConstants.CAMERA_WIDTH / 2, -100);
		this.availableSBAvatars.get("Sarah").setPosition(UIConstants.CAMERA_WIDTH / 2, -100);

		// Sprites
		this.availableSB2Avatars.put("Bernd", new AnimatedSprite(0.0f, 0.0f, rbBerndTiledTextureRegion));
		this.availableSB2Avatars.put("Heidi", new AnimatedSprite(0.0f, 0.0f, rbHeidiTiledTextureRegion));
		this.availableSB2Avatars.put("Horst", new AnimatedSprite(0.0f, 0.0f, rbHorstTiledTextureRegion));
		this.availableSB2Avatars.put("Sarah", new AnimatedSprite(0.0f, 0.0f, rbSarahTiledTextureRegion));
		scene.attachChild(this.availableSB2Avatars.get("Bernd"));
		scene.attachChild(this.availableSB2Avatars.get("Heidi"));
		scene.attachChild(this.availableSB2Avatars.get("Horst"));
		scene.attachChild(this.availableSB2Avatars.get("Sarah"));
		this.availableSB2Avatars.get("Bernd").setPosition(UIConstants.CAMERA_WIDTH / 2, 1000);
		this.availableSB2Avatars.get("Heidi").setPosition(UIConstants.CAMERA_WIDTH / 2, 1000);
		this.availableSB2Avatars.get("Horst").setPosition(UIConstants.CAMERA_WIDTH / 2, 1000);
		this.availableSB2Avatars.get("Sarah").setPosition(UIConstants.CAMERA_WIDTH / 2, 1000);

		// ticker
		this.ticker.put(0, new TickerText(0, 0, mFontZalvania20, this.sieger.get(0).getAvatarname() + " "
				+ getString(R.string.StufeTxt) + " "
				+ ((this.isFertig(this.sieger.get(0))) ? getString(R.string.Endtext) :
				(UIContext.context.getSpiel().getPhasen().indexOf(
						this.sieger.get(0).getPhase()) + 1))+ " " + getString(R.string.punkteTxt)+" "+this.sieger.get(0).getPunkte(), HorizontalAlign.CENTER,10));
		this.ticker.put(1, new TickerText(0, 0, mFontZalvania20, this.sieger.get(1).getAvatarname() + " "
				+ getString(R.string.StufeTxt) + " "
				+ ((this.isFertig(this.sieger.get(1))) ? getString(R.string.Endtext) :
				(UIContext.context.getSpiel().getPhasen().indexOf(
						this.sieger.get(1).getPhase()) + 1))+ " " + getString(R.string.punkteTxt)+" "+this.sieger.get(1).getPunkte(), HorizontalAlign.CENTER,10));
		this.ticker.put(2, new TickerText(0, 0, mFontZalvania20, this.sieger.get(2).getAvatarname() + " "
				+ getString(R.string.StufeTxt) + " "
				+ ((this.isFertig(this.sieger.get(2))) ? getString(R.string.Endtext) :
				(UIContext.context.getSpiel().getPhasen().indexOf(
						this.sieger.get(2).getPhase()) + 1)) + " " + getString(R.string.punkteTxt)+" "+this.sieger.get(2).getPunkte(), HorizontalAlign.CENTER,10));
		this.ticker.put(3, new TickerText(0, 0, mFontZalvania20, this.sieger.get(3).getAvatarname() + " "
				+ getString(R.string.StufeTxt) + " "
				+ ((this.isFertig(this.sieger.get(3))) ? getString(R.string.Endtext) :
				(UIContext.context.getSpiel().getPhasen().indexOf(
						this.sieger.get(3).getPhase()) + 1))+ " " + getString(R.string.punkteTxt)+" "+this.sieger.get(3).getPunkte(), HorizontalAlign.CENTER,10));
		this.ticker
				.get(3)
				.setPosition(
						UIConstants.CAMERA_WIDTH / 2
								- this.availableSB2Avatars.get(this.myAvatar).getWidth() - 40,
						UIConstants.CAMERA_HEIGHT / 2 + this.availableSB2Avatars.get("Bernd").getHeight() / 2
								- this.ticker.get(0).getHeight() / 2);
		this.ticker
				.get(2)
				.setPosition(
						UIConstants.CAMERA_WIDTH / 2
								- this.availableSB2Avatars.get(this.myAvatar).getWidth() - 40,
						UIConstants.CAMERA_HEIGHT / 2 + this.availableSB2Avatars.get("Bernd").getHeight() / 2
								+ 80 - this.ticker.get(0).getHeight() / 2);
		this.ticker
				.get(1)
				.setPosition(
						UIConstants.CAMERA_WIDTH / 2
								- this.availableSB2Avatars.get(this.myAvatar).getWidth() - 40,
						UIConstants.CAMERA_HEIGHT / 2 + this.availableSB2Avatars.get("Bernd").getHeight() / 2
								+ 160 - this.ticker.get(0).getHeight() / 2);
		this.ticker
				.get(0)
				.setPosition(
						UIConstants.CAMERA_WIDTH / 2
								- this.availableSB2Avatars.get(this.myAvatar).getWidth() - 40,
						UIConstants.CAMERA_HEIGHT / 2 + this.availableSB2Avatars.get("Bernd").getHeight() / 2
								+ 240 - this.ticker.get(0).getHeight() / 2);
		scene.attachChild(this.ticker.get(0));
		scene.attachChild(this.ticker.get(1));
		scene.attachChild(this.ticker.get(2));
		scene.attachChild(this.ticker.get(3));
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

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
                Text auslassungRang = new Text(mRangText.getX(), mPosition - 30, this.mFontZalvania20, "...", HorizontalAlign.CENTER);
                highscoreScene.attachChild(auslassungRang);
                Text auslassungName = new Text(mTextNickname.getX(), mPosition - 30, this.mFontZalvania20, "...", HorizontalAlign.CENTER);
                highscoreScene.attachChild(auslassungName);
                Text auslassungDatum = new Text(mTextDate.getX(), mPosition - 30, this.mFontZalvania20, "...", HorizontalAlign.CENTER);
                highscoreScene.attachChild(auslassungDatum);
                Text auslassungPunkte = new Text(0, 0, this.mFontZalvania20, "...", HorizontalAlign.CENTER);
                auslassungPunkte.setPosition(mTextScore.getX() + mTextScore.getWidth() / 2 - auslassungPunkte.getWidth() / 2, mPosition - 30);
                highscoreScene.attachChild(auslassungPunkte);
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
        this.mMessagePool.registerMessage(FLAG_MESSAGE_SERVER_SEND_MESSAGE, AddServerMessage.class);
        this.mMessagePool.registerMessage(FLAG_MESSAGE_CLIENT_SEND_MESSAGE, AddClientMessage.class);
    }

	// ======================= Mehrspieler =======================
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(this.mSocketServer != null) {
			try {
				this.mSocketServer.sendBroadcastServerMessage(new ConnectionCloseServerMessage());
			} catch (IOException e) {
				ZalvaniaLog.e("XTREMEAPP", e.getMessage());
			}
			this.mSocketServer.terminate();
		}

		if(this.mSocketServerDiscoveryServer != null) {
			this.mSocketServerDiscoveryServer.terminate();
		}

		if(this.mServerConnector != null) {
			this.mServerConnector.terminate();
		}

		if(this.mSocketServerDiscoveryClient != null) {
			this.mSocketServerDiscoveryClient.terminate();
		}
		errorVerbindung = true;
	}

	private void initServerDiscovery() {
		ZalvaniaLog.v("XTREMEAPP", "Handkarten Discovery started");
		try {
			mSocketServerDiscoveryClient = new SocketServerDiscoveryClient<IDiscoveryData.DefaultDiscoveryData>(WifiUtils.getBroadcastIPAddressRaw(this), DISCOVERY_PORT, LOCAL_PORT, IDiscoveryData.DefaultDiscoveryData.class, new SocketServerDiscoveryClient.ISocketServerDiscoveryClientListener<IDiscoveryData.DefaultDiscoveryData>() {
				@Override
				public void onDiscovery(final SocketServerDiscoveryClient<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryClient, final IDiscoveryData.DefaultDiscoveryData pDiscoveryData) {
					try {
						final String serverIP = IPUtils.ipAddressToString(pDiscoveryData.getServerIP());
						initObjectAvailable = true;
						initClient(serverIP, pDiscoveryData.getServerPort());
					} catch (final UnknownHostException e) {
						ZalvaniaLog.e("XTREMEAPP", e.getMessage());
						errorVerbindung = true;
					}
				}

				@Override
				public void onTimeout(final SocketServerDiscoveryClient<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryClient, final SocketTimeoutException pSocketTimeoutException) {
					Debug.e(pSocketTimeoutException);
					toast(getString(R.string.Timeout));
					initObjectAvailable = false;
					errorVerbindung = true;
				}

				@Override
				public void onException(final SocketServerDiscoveryClient<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryClient, final Throwable pThrowable) {
					Debug.e(pThrowable);
					errorVerbindung = true;
				}
			});
			mSocketServerDiscoveryClient.discoverAsync();
			// die Suche laeuft: auf die Startdaten des Servers warten
			passt = true;
		} catch (Throwable e) {
			ZalvaniaLog.e("XTREMEAPP", e.getMessage());
			errorVerbindung = true;
		}
	}

	private void initClient(final String pServerIP, final int pServerPort) {
		try {
			mServerConnector = new SocketConnectionServerConnector(new SocketConnection(new Socket(pServerIP, pServerPort)), new ExampleServerConnectorListener()) {
			};
			mServerConnector.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_CLOSE, ConnectionCloseServerMessage.class, new IServerMessageHandler<SocketConnection>() {

				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					finish();
				}
			});
			mServerConnector.registerServerMessage(FLAG_MESSAGE_SERVER_SEND_MESSAGE, AddServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final AddServerMessage addServerMessage = (AddServerMessage)pServerMessage;

					// Nachrichtentyp 9 beendet die Verbindung
					if(addServerMessage.messageType == 9){
						try{
							pServerConnector.terminate();
						}catch(Exception e){
							ZalvaniaLog.v("XTREMEAPP", "MP registerServerMessage"+e.getMessage());
						}
					}else{
						clientDatenVerarbeiten(addServerMessage.object, addServerMessage.messageType, pServerConnector);
					}
				}
			});
			mServerConnector.getConnection().start();
		} catch (Throwable e) {
			ZalvaniaLog.e("XTREMEAPP", e.getMessage());
			toast(this.getString(R.string.serverDown));
			errorVerbindung = true;
			finish();
		}
	}

	private void clientDatenVerarbeiten(final String nachrichtString, final int nachrichtTyp) {
		ZalvaniaLog.v("XTREMEAPP", "Handkarten " + nachrichtString + " " + nachrichtTyp);
		if(nachrichtTyp == 0){
			if(iniObj == null){
				InitialesKartenObjekt tempObj = new InitialesKartenObjekt(nachrichtString);
				if(tempObj.getClientID().equals(UIConstants.CLIENTID)){
					beschaeftigt = true;
					UebergabeMehrspieler daten = new UebergabeMehrspieler();
					daten.setBefehl("DUMMY");
					this.wlanPuffer.add(daten);
					iniObjString = nachrichtString;
					iniObj = tempObj;
				}else if(spielBereit){
					String text = "";
					switch (tempObj.getIchIndex()) {
					case 2:
						text = tempObj.getAvatar2();
						break;
					case 3:
						text = tempObj.getAvatar3();
						break;
					case 4:
						text = tempObj.getAvatar4();
						break;
					}
					Spieler tempSpieler = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(tempObj.getIchIndex());
					final int spielerIndex = UIContext.context.getSpiel().getSpielerListe().indexOf(tempSpieler);
					switch (spielerIndex) {
					case 3:
						namespieler3.setText(text);
						namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70 - namespieler3.getBaseWidth()/2, namespieler3.getY());
						textNameSpielerInfo.get(3).setText(text);
						break;
					case 2:
						namespieler2.setText(text);
						namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0f - namespieler2.getBaseWidth()/2, namespieler2.getY());
						textNameSpielerInfo.get(2).setText(text);
						break;
					case 1:
						namespieler1.setText(text);
						namespieler1.setPosition(70 - namespieler1.getBaseWidth()/2, namespieler1.getY());
						textNameSpielerInfo.get(1).setText(text);
						break;
					}
					tempSpieler.setMensch(true);
					tempSpieler.setAvatarname(text);
					this.toast("Hi "+text+"!");
				}else{
					connectHelperListe.add(new ConnectHelper(nachrichtString, nachrichtTyp));
				}
			}else if(spielBereit){
				InitialesKartenObjekt tempObj = new InitialesKartenObjekt(nachrichtString);
				if(!tempObj.getClientID().equals(UIConstants.CLIENTID)){
					String text = "";
					switch (tempObj.getIchIndex()) {
					case 2:
						text = tempObj.getAvatar2();
						break;
					case 3:
						text = tempObj.getAvatar3();
						break;
					case 4:
						text = tempObj.getAvatar4();
						break;
					}
					Spieler tempSpieler = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(tempObj.getIchIndex());
					final int spielerIndex = UIContext.context.getSpiel().getSpielerListe().indexOf(tempSpieler);
					switch (spielerIndex) {
					case 3:
						namespieler3.setText(text);
						namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70 - namespieler3.getBaseWidth()/2, namespieler3.getY());
						textNameSpielerInfo.get(3).setText(text);
						break;
					case 2:
						namespieler2.setText(text);
						namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0f - namespieler2.getBaseWidth()/2, namespieler2.getY());
						textNameSpielerInfo.get(2).setText(text);
						break;
					case 1:
						namespieler1.setText(text);
						namespieler1.setPosition(70 - namespieler1.getBaseWidth()/2, namespieler1.getY());
						textNameSpielerInfo.get(1).setText(text);
						break;
					}
					tempSpieler.setMensch(true);
					tempSpieler.setAvatarname(text);
					this.toast("Hi "+text+"!");
				}
			}else{
				connectHelperListe.add(new ConnectHelper(nachrichtString, nachrichtTyp));
			}
		}else{
			if(iniObj != null){
				if(!verbunden){
					ZalvaniaLog.v("XTREMEAPP", "Handkarten Noch nicht verbunden: " + nachrichtString);
					befehlListe.add( new MeineServerMessage(nachrichtString, nachrichtTyp));
				}else{
					if(nachrichtTyp == 1) {
						UebergabeMehrspieler daten = new UebergabeMehrspieler(nachrichtString);
						if(daten.getBefehl().equals("DISCONNECT")) {
							datenEmpfangen(daten);
						} else {
							if (!daten.getBefehl().equals("WECHSEL")) {
								if(daten.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0))
									this.wlanPuffer.add(daten);
							} else {
								this.wlanPuffer.add(daten);
							}
							ZalvaniaLog.v("XTREMEAPP", "Handkarten Beschaeftigt: " + beschaeftigt);
							runOnUpdateThread(new Runnable() {
								@Override
								public void run () {
									if(wlanPuffer.size() >= 1 && !beschaeftigt) {
										beschaeftigt = true;
										datenEmpfangen(wlanPuffer.get(0));
									}
								}
							});
						}
					} else if(nachrichtTyp == 2) {
						iniObjString = nachrichtString;
						InitialesKartenObjekt tempObj = new InitialesKartenObjekt(nachrichtString);
						UebergabeMehrspieler daten = new UebergabeMehrspieler();
						daten.setBefehl("RUNDEBEENDET");
						daten.setIniO(tempObj);
						this.wlanPuffer.add(daten);
						runOnUpdateThread(new Runnable() {
							@Override
							public void run () {
								if(wlanPuffer.size() >= 1 && !beschaeftigt) {
									beschaeftigt = true;
									datenEmpfangen(wlanPuffer.get(0));
								}
							}
						});
					} else if(nachrichtTyp == 3) {
						iniObjString = nachrichtString;
						InitialesKartenObjekt tempObj = new InitialesKartenObjekt(nachrichtString);
						UebergabeMehrspieler daten = new UebergabeMehrspieler();
						daten.setBefehl("SPIELENDE");
						daten.setIniO(tempObj);
						this.wlanPuffer.add(daten);
						runOnUpdateThread(new Runnable() {
							@Override
							public void run () {
								if(wlanPuffer.size() >= 1 && !beschaeftigt) {
									beschaeftigt = true;
									datenEmpfangen(wlanPuffer.get(0));
								}
							}
						});
					}
				}
			}
		}
		ZalvaniaLog.v("XTREMEAPP", "MP empfangen"+nachrichtString);
	}

    private void clientDatenVerarbeiten(String d, int typ, final ServerConnector<SocketConnection> coni) {
        ZalvaniaLog.v("XTREMEAPP", "Handkarten "+d+" "+typ);
        if(server){
            if(d.startsWith("binda")){
                int count = d.indexOf("§", 6);
                String nick = d.substring(6, count);
                long id = coni.getConnection().getId();
                int namecount = d.indexOf("§", (count+1));
                String name = d.substring((namecount+1));
                ZalvaniaLog.v("XTREMEAPP", "Handkarten Eingang: " + d + " cliendID: " + nick + " name: "+name);
                int freieSpieler = 0;
                for (Spieler s : UIContext.context.getSpiel().getSpielerListe()) {
                    if (!s.isMensch()) {
                        freieSpieler++;
                    }
                }
                if (verbindungsVersuche.size()<freieSpieler) {
                    String ip = coni.getConnection().getSocket().getInetAddress().getHostAddress();
                    ZalvaniaLog.v("XTREMEAPP", "Handkarten IP: " + ip);
                    verbindungsVersuche.add(new VerbindungsAufbau(nick, id, name, ip));
                    if (XTreme10UIActivity.availableAvatarsSchein.get(myAvatar).isVisible() && !rundeEnde) {
                        while(verbindungsVersuche.size()>0){
                            sendInitialData(verbindungsVersuche.remove(0));
                        }
                        UIContext.context.setAnimation(false);
                    }
                    toast("Hi "+name+"!");
                } else {
                    coni.terminate();
                }
            } else if(typ==4){
                ZalvaniaLog.v("XTREMEAPP", "MP SpielID: " + d);
                this.spielID = Long.parseLong(d);
                ZalvaniaLog.v("XTREMEAPP", "MP gesetzt: " + this.spielID);
            } else if(typ==5){
                boolean gefunden = false;
                for(VerbindungsAufbau vA : verbindungsVersuche){
                    if(vA.getClientID().equals(d)){
                    	verbindungsVersuche.remove(vA);
                        toast("Bye bye "+vA.getNickName()+"!");
                        gefunden = true;
                        break;
                    }
                }
                if(gefunden==false){
                    for(Spieler s : UIContext.context.getSpiel().getSpielerListe()) {
                        if(s.isMensch()&&s.getIP()!=null){
                            if (s.getClientID().equals(d)) {
                                UebergabeMehrspieler aktZug = new UebergabeMehrspieler();
                                aktZug.setBefehl("MACHWASKI");
                                aktZug.setAktSpieler(s);
                                wlanPuffer.add(aktZug);
                                runOnUpdateThread(new Runnable() {
                                    public void run() {
                                        if (wlanPuffer.size() >= 1 && beschaeftigt == false) {
                                            beschaeftigt = true;
                                            datenEmpfangen(wlanPuffer.get(0));
                                        }
                                    }
                                });
                                gefunden = true;
                                break;
                            }
                        }
                    }
                    // Kein passender Spieler: ohne Abschluss-Log zurueck
                    if(gefunden==false){
                        return;
                    }
                }
            } else if(typ==7){
                aendereIP(d, coni);
            } else if(typ==8){
                sendenBinDa();
            } else {
            	UebergabeMehrspieler zug = new UebergabeMehrspieler(d);
                wlanPuffer.add(zug);
                runOnUpdateThread(new Runnable() {
                    public void run() {
                        if (wlanPuffer.size() >= 1 && beschaeftigt == false) {
                            beschaeftigt = true;
                            datenEmpfangen(wlanPuffer.get(0));
                        }
                    }
                });
            }
        } else {
            if(typ==0){
                if(iniObj==null||spielBereit){
                	InitialesKartenObjekt o = new InitialesKartenObjekt(d);
                    if(o.getClientID().equals(UIConstants.CLIENTID)){
                        // Eigenes Startobjekt nur beim ersten Empfang uebernehmen
                        if(iniObj==null){
                            beschaeftigt = true;
                            UebergabeMehrspieler zug = new UebergabeMehrspieler();
                            zug.setBefehl("DUMMY");
                            wlanPuffer.add(zug);
                            this.iniObjString = d;
                            this.iniObj = o;
                        }
                    } else if(spielBereit){
                        String name = "";
                        switch(o.getIchIndex()){
                            case 1:
                                break;
                            case 2:
                                name = o.getAvatar2();
                                break;
                            case 3:
                                name = o.getAvatar3();
                                break;
                            case 4:
                                name = o.getAvatar4();
                                break;
                        }
                        Spieler s = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(o.getIchIndex());
                        int index = UIContext.context.getSpiel().getSpielerListe().indexOf(s);
                        switch (index) {
                        case 1:
                        	this.namespieler1.setText(name);
                        	this.namespieler1.setPosition(70f - namespieler1.getBaseWidth() / 2f, namespieler1.getY());
                        	textNameSpielerInfo.get(1).setText(name);
                            break;
                        case 2:
                        	this.namespieler2.setText(name);
                        	this.namespieler2.setPosition((((UIConstants.CAMERA_WIDTH) / 2f) - namespieler2.getBaseWidth() / 2f), namespieler2.getY());
                        	textNameSpielerInfo.get(2).setText(name);
                           	break;
                        case 3:
                        	this.namespieler3.setText(name);
                            this.namespieler3.setPosition((UIConstants.CAMERA_WIDTH - 70f - namespieler3.getBaseWidth() / 2f), namespieler3.getY());
                            textNameSpielerInfo.get(3).setText(name);
                            break;
                        }
                        s.setMensch(true);
                        s.setAvatarname(name);
                        toast("Hi "+name+"!");
                    }else{
                    	connectHelperListe.add(new ConnectHelper(d,typ));
                    }
                }else{
                	connectHelperListe.add(new ConnectHelper(d,typ));
                }
            } else if(iniObj==null){
                if(typ==6){
                    if(d.equals("1")){
                        toast(getString(R.string.NoGameFound));
                        this.errorVerbindung=true;
                        finish();
                    }else if(d.equals("2")){
                        toast(getString(R.string.ServerFull));
                        this.errorVerbindung=true;
                        finish();
                    }
                }else if(typ==7){
                    aendereIP(d, coni);
                }
            } else {
                if(verbunden){
                    if(typ==1) {
                        ZalvaniaLog.v("XTREMEAPP", "Handkarten Ziehen empfangen: " + d);
                        UebergabeMehrspieler zug = new UebergabeMehrspieler(d);
                        if(zug.getBefehl().equals("DISCONNECT")){
                            datenEmpfangen(zug);
                        } else {
                            if(zug.getBefehl().equals("WECHSEL")){
                                wlanPuffer.add(zug);
                            } else if(zug.getAktSpieler()!=UIContext.context.getSpiel().getSpielerListe().get(0)){
                                wlanPuffer.add(zug);
                            }
                            ZalvaniaLog.v("XTREMEAPP", "Handkarten Beschaeftigt: " + beschaeftigt);

                            runOnUpdateThread(new Runnable() {
                                public void run() {
                                    if (wlanPuffer.size() >= 1 && beschaeftigt == false) {
                                        beschaeftigt = true;
                                        datenEmpfangen(wlanPuffer.get(0));
                                    }
                                }
                            });
                        }
                    } else if(typ==2){
                    	this.iniObjString = d;
                        InitialesKartenObjekt o = new InitialesKartenObjekt(d);
                        UebergabeMehrspieler zug = new UebergabeMehrspieler();
                        zug.setBefehl("RUNDEBEENDET");
                        zug.setIniO(o);
                        wlanPuffer.add(zug);
                        runOnUpdateThread(new Runnable() {
                            public void run() {
                                if (wlanPuffer.size()>=1&&beschaeftigt==false) {
                                    beschaeftigt = true;
                                    datenEmpfangen(wlanPuffer.get(0));
                                }
                            }
                        });
                    } else if(typ==3){
                    	this.iniObjString = d;
                        InitialesKartenObjekt o = new InitialesKartenObjekt(d);
                        UebergabeMehrspieler zug = new UebergabeMehrspieler();
                        zug.setBefehl("SPIELENDE");
                        zug.setIniO(o);
                        wlanPuffer.add(zug);
                        runOnUpdateThread(new Runnable() {
                            public void run() {
                                if (wlanPuffer.size()>=1&&beschaeftigt==false) {
                                    beschaeftigt = true;
                                    datenEmpfangen(wlanPuffer.get(0));
                                }
                            }
                        });
                    } else if(typ==8){
                        sendenBinDa();
                    }
                } else {
                    if(typ==7){
                        aendereIP(d, coni);
                    } else if(typ==8){
                        sendenBinDa();
                    } else {
                        ZalvaniaLog.v("XTREMEAPP", "Handkarten Noch nicht verbunden: " + d);
                        befehlListe.add(new MeineServerMessage(d, typ));
                    }
                }
            }
        }
        ZalvaniaLog.v("XTREMEAPP", "MP empfangen"+d+" typ: "+typ);
    }

    private void aendereIP(String d, ServerConnector<SocketConnection> coni){
        isNeueIP = true;
        ((XTreme10Application)this.getApplication()).getDataBase().setMultiplayerIP(d);
        coni.terminate();
        SERVER_IP = d;
        initClient(d,SERVER_PORT);
    }

    private void sendInitialData()
    {
        if (verbindungsVersuche.size() > 0) {
            UIContext.context.setAnimation(true);
            for (VerbindungsAufbau pro: verbindungsVersuche)
            {
                // Spieler, dem die Verbindung zugeordnet wird
                Spieler spieler = null;

                // Schauen wir mal ob es schon einen Spieler mit der richtigen ClientID gibt
                for (Spieler ts: UIContext.context.getSpiel().getSpielerListe())
                {
                    if (!ts.isMensch()) {
                        if (ts.getClientID() != null) {
                            if (ts.getClientID().equals(pro.getClientID())) {
                                spieler = ts;
                                break;
                            }
                        }
                    }
                }

                // Wenn wir keinen "gefunden" (zugewiesen) haben nehmen wir den ersten noch nicht
                // vergebenen
                if (spieler == null) {
                    for (Spieler ts: UIContext.context.getSpiel().getSpielerListe())
                    {
                        if (!ts.isMensch()) {
                            spieler = ts;
                            break;
                        }
                    }
                }

                spieler.setMensch(true);
                spieler.setClientID(pro.getClientID());
                spieler.setConnectionID(pro.getConnectionID());
                spieler.setIP(pro.getIP());
                spieler.setAvatarname(pro.getNickName());

                // Wir geben ihm mal seinen richtigen Namen
                int in = UIContext.context.getSpiel().getSpielerListe().indexOf(spieler);
                switch (in)
                {
                case 1:
                    namespieler1.setText(pro.getNickName());
                    namespieler1.setPosition(70.0F - namespieler1.getBaseWidth() / 2.0F, namespieler1.getY());
                    textNameSpielerInfo.get(in).setText(pro.getNickName());
                    break;
                case 2:
                    namespieler2.setText(pro.getNickName());
                    namespieler2.setPosition(UIConstants.CAMERA_WIDTH / 2.0F - namespieler2.getBaseWidth() / 2.0F, namespieler2.getY());
                    textNameSpielerInfo.get(in).setText(pro.getNickName());
                    break;
                case 3:
                    namespieler3.setText(pro.getNickName());
                    namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70.0F - namespieler3.getBaseWidth() / 2.0F, namespieler3.getY());
                    textNameSpielerInfo.get(in).setText(pro.getNickName());
                    break;
                }

                // Client bekommt die benötigten Informationen gesendet wie er sie zum starten des
                // Multiplayerspiels braucht
                InitialesKartenObjekt inikartenobjekt = new InitialesKartenObjekt();

                // ClientID des Verbindungsversuchs setzen
                inikartenobjekt.setClientID(pro.getClientID());

                // Meine Spielerposition bestimmen
                inikartenobjekt.setIchIndex(UIContext.context.getSpiel().getSpielerListe().indexOf(spieler) + 1);

                // Einsetzen wo ein Mensch ist und wo nicht
                for (Spieler pr: UIContext.context.getSpiel().getSpielerListe())
                {
                    switch (UIContext.context.getSpiel().getSpielerListe().indexOf(pr))
                    {
                    case 0:
                        inikartenobjekt.setMensch1(pr.isMensch());
                        break;
                    case 1:
                        inikartenobjekt.setMensch2(pr.isMensch());
                        break;
                    case 2:
                        inikartenobjekt.setMensch3(pr.isMensch());
                        break;
                    case 3:
                        inikartenobjekt.setMensch4(pr.isMensch());
                        break;
                    }
                }

                inikartenobjekt.setSpielerDran(1);

                inikartenobjekt.setAblageStapel(UIContext.context.getSpiel().getAblageStapel()
                        .getKarten());
                inikartenobjekt.setZiehStapel(UIContext.context.getSpiel().getZiehStapel()
                        .getKarten());

                ArrayList<Abwurfort> aw = UIContext.context.getSpielerAbwurf().get(
                        UIContext.context.getSpiel().getSpielerListe().get(0));
                if (aw.size() > 1) {
                    inikartenobjekt.setAbwurf1SP1(aw.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP1(aw.get(1).getKarten());
                } else {
                    inikartenobjekt.setAbwurf1SP1(aw.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP1(new ArrayList<>());
                }
                ArrayList<Abwurfort> aw2 = UIContext.context.getSpielerAbwurf().get(
                        UIContext.context.getSpiel().getSpielerListe().get(1));
                if (aw2.size() > 1) {
                    inikartenobjekt.setAbwurf1SP2(aw2.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP2(aw2.get(1).getKarten());
                } else {
                    inikartenobjekt.setAbwurf1SP2(aw2.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP2(new ArrayList<>());
                }
                ArrayList<Abwurfort> aw3 = UIContext.context.getSpielerAbwurf().get(
                        UIContext.context.getSpiel().getSpielerListe().get(2));
                if (aw3.size() > 1) {
                    inikartenobjekt.setAbwurf1SP3(aw3.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP3(aw3.get(1).getKarten());
                } else {
                    inikartenobjekt.setAbwurf1SP3(aw3.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP3(new ArrayList<>());
                }
                ArrayList<Abwurfort> aw4 = UIContext.context.getSpielerAbwurf().get(
                        UIContext.context.getSpiel().getSpielerListe().get(3));
                if (aw4.size() > 1) {
                    inikartenobjekt.setAbwurf1SP4(aw4.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP4(aw4.get(1).getKarten());
                } else {
                    inikartenobjekt.setAbwurf1SP4(aw4.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP4(new ArrayList<>());
                }

                inikartenobjekt.setAvatar1(UIContext.context.getSpiel().getSpielerListe().get(0).getName());
                inikartenobjekt.setAvatar2(UIContext.context.getSpiel().getSpielerListe().get(1).getAvatarname());
                inikartenobjekt.setAvatar3(UIContext.context.getSpiel().getSpielerListe().get(2).getAvatarname());
                inikartenobjekt.setAvatar4(UIContext.context.getSpiel().getSpielerListe().get(3).getAvatarname());

                inikartenobjekt.setKartenSP1(UIContext.context.getSpiel().getSpielerListe().get(0)
                        .getHandKarten());
                inikartenobjekt.setKartenSP2(UIContext.context.getSpiel().getSpielerListe().get(1)
                        .getHandKarten());
                inikartenobjekt.setKartenSP3(UIContext.context.getSpiel().getSpielerListe().get(2)
                        .getHandKarten());
                inikartenobjekt.setKartenSP4(UIContext.context.getSpiel().getSpielerListe().get(3)
                        .getHandKarten());
                inikartenobjekt.setNickSP1(myAvatar);
                inikartenobjekt.setNickSP2(UIContext.context.getSpiel().getSpielerListe().get(1).getName());
                inikartenobjekt.setNickSP3(UIContext.context.getSpiel().getSpielerListe().get(2).getName());
                inikartenobjekt.setNickSP4(UIContext.context.getSpiel().getSpielerListe().get(3).getName());
                inikartenobjekt.setPunkteSP1(UIContext.context.getSpiel().getSpielerListe().get(0)
                        .getPunkte());
                inikartenobjekt.setPunkteSP2(UIContext.context.getSpiel().getSpielerListe().get(1)
                        .getPunkte());
                inikartenobjekt.setPunkteSP3(UIContext.context.getSpiel().getSpielerListe().get(2)
                        .getPunkte());
                inikartenobjekt.setPunkteSP4(UIContext.context.getSpiel().getSpielerListe().get(3)
                        .getPunkte());

                inikartenobjekt.setSchwereKI(schwereKI);
                inikartenobjekt.setNormaleGeschwindigkeit(normaleGeschwindigkeit);
                inikartenobjekt.setMitAussetzen(mitAussetzen);
                inikartenobjekt.setMitJoker(mitJoker);
                inikartenobjekt.setGemeinsameStufen(gemeinsameStufen);

                inikartenobjekt.setStufe1(UIContext.context.getSpiel().getPhasen()
                        .indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()));
                inikartenobjekt.setStufe2(UIContext.context.getSpiel().getPhasen()
                        .indexOf(UIContext.context.getSpiel().getSpielerListe().get(1).getPhase()));
                inikartenobjekt.setStufe3(UIContext.context.getSpiel().getPhasen()
                        .indexOf(UIContext.context.getSpiel().getSpielerListe().get(2).getPhase()));
                inikartenobjekt.setStufe4(UIContext.context.getSpiel().getPhasen()
                        .indexOf(UIContext.context.getSpiel().getSpielerListe().get(3).getPhase()));
                inikartenobjekt.setStufe1G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe1G());
                inikartenobjekt.setStufe2G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe2G());
                inikartenobjekt.setStufe3G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe3G());
                inikartenobjekt.setStufe4G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe4G());
                inikartenobjekt.setStufe5G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe5G());
                inikartenobjekt.setStufe6G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe6G());
                inikartenobjekt.setStufe7G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe7G());
                inikartenobjekt.setStufe8G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe8G());
                inikartenobjekt.setStufe9G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe9G());
                inikartenobjekt.setStufe10G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe10G());
                try
                {
                    if (wifi) {
                        AddServerMessage addServerMessage = (AddServerMessage) this.mMessagePool.obtainMessage(FLAG_MESSAGE_SERVER_SEND_MESSAGE);
                        addServerMessage.set(inikartenobjekt.getMessageString(), 0);
                        this.mSocketServer.sendBroadcastServerMessage(addServerMessage);
                        this.mMessagePool.recycleMessage(addServerMessage);
                        ZalvaniaLog.v("XTREMEAPP","MP senden" + inikartenobjekt.getMessageString());
                    } else {
                        inikartenobjekt.setSpielID(UIContext.context.getSpielID());
                        final AddClientMessage addClientMessage = (AddClientMessage) this.mMessagePool.obtainMessage(FLAG_MESSAGE_CLIENT_SEND_MESSAGE);
                        addClientMessage.set(inikartenobjekt.getMessageString(), 0);
                        this.mServerConnector.sendClientMessage(addClientMessage);
                        ZalvaniaLog.v("XTREMEAPP","MP senden" + addClientMessage.object);
                    }
                }
                catch (IOException e)
                {
                    ZalvaniaLog.v("XTREMEAPP","MP " + e.getMessage());
                }
            }
            verbindungsVersuche.clear();
        }
    }

	private class ExampleServerStateListener implements
			SocketServer.ISocketServerListener<SocketConnectionClientConnector> {
		@Override
		public void onStarted(
				final SocketServer<SocketConnectionClientConnector> pSocketServer) {
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Started.");
		}

		@Override
		public void onTerminated(
				final SocketServer<SocketConnectionClientConnector> pSocketServer) {
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Terminated.");
		}

		@Override
		public void onException(
				final SocketServer<SocketConnectionClientConnector> pSocketServer,
				final Throwable pThrowable) {
			Debug.e(pThrowable);
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Exception: " + pThrowable);
		}
	}

	private void sendInitialData(VerbindungsAufbau va) {
		
		while (UIContext.context.isAnimation()) {
		}
		UIContext.context.setAnimation(true);

		// Umsetzen
		Spieler nMenschSpieler = null;

		for (Spieler sp : UIContext.context.getSpiel().getSpielerListe()) {
			if (!sp.isMensch()) {
				if (sp.getClientID()!=null) {
					if (sp.getClientID().equals(va.getClientID())) {
						nMenschSpieler = sp;
						break;
					}
				}
			}
		}
		if (nMenschSpieler==null) {
			for (Spieler sp : UIContext.context.getSpiel().getSpielerListe()) {
				if (!sp.isMensch()) {
					nMenschSpieler = sp;
					break;
				}
			}
		}
		nMenschSpieler.setMensch(true);
		//setzen der ClientID
		nMenschSpieler.setClientID(va.getClientID());
		//setzen der ConnectionID
		nMenschSpieler.setConnectionID(va.getConnectionID());
		nMenschSpieler.setIP(va.getIP());
		nMenschSpieler.setAvatarname(va.getNickName());

		switch (UIContext.context.getSpiel().getSpielerListe().indexOf(
				nMenschSpieler)) {
		case 0:
			break;
		case 1:
			this.namespieler1.setText(va.getNickName());
			this.namespieler1.setPosition(70-(this.namespieler1.getBaseWidth()/2), this.namespieler1.getY());
			textNameSpielerInfo.get(1).setText(va.getNickName());
			break;
		case 2:
			this.namespieler2.setText(va.getNickName());
			this.namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0F-(this.namespieler2.getBaseWidth()/2), this.namespieler2.getY());
			textNameSpielerInfo.get(2).setText(va.getNickName());
			break;
		case 3:
			this.namespieler3.setText(va.getNickName());
			this.namespieler3.setPosition(UIConstants.CAMERA_WIDTH-70-(this.namespieler3.getBaseWidth()/2), this.namespieler3.getY());
			textNameSpielerInfo.get(3).setText(va.getNickName());
			break;

		}
		
		// Wifi MP Data Initialisieren und senden
		
			InitialesKartenObjekt ik = new InitialesKartenObjekt();
			ik.setClientID(va.getClientID());
			ik.setIchIndex(UIContext.context.getSpiel().getSpielerListe()
					.indexOf(nMenschSpieler) + 1);
			for (Spieler zsp : UIContext.context.getSpiel().getSpielerListe()) {
				switch (UIContext.context.getSpiel().getSpielerListe().indexOf(
						zsp)) {
				case 0:
					ik.setMensch1(zsp.isMensch());
					break;
				case 1:
					ik.setMensch2(zsp.isMensch());
					break;
				case 2:
					ik.setMensch3(zsp.isMensch());
					break;
				case 3:
					ik.setMensch4(zsp.isMensch());
					break;
				}
			}

			ik.setSpielerDran(1);
			// abwurfstapel
			ik.setAblageStapel(UIContext.context.getSpiel().getAblageStapel()
					.getKarten());
			// ziehstapel
			ik.setZiehStapel(UIContext.context.getSpiel().getZiehStapel()
					.getKarten());

			// Abwurf 1 u 2

			// spieler1
			ArrayList<Abwurfort> aw = UIContext.context.getSpielerAbwurf().get(
					UIContext.context.getSpiel().getSpielerListe().get(0));
			if (aw.size() > 1) {
				ik.setAbwurf1SP1(aw.get(0).getKarten());
				ik.setAbwurf2SP1(aw.get(1).getKarten());
			} else {
				ik.setAbwurf1SP1(aw.get(0).getKarten());
				ik.setAbwurf2SP1(new ArrayList<>());
			}

			// spieler2
			ArrayList<Abwurfort> aw2 = UIContext.context.getSpielerAbwurf()
					.get(UIContext.context.getSpiel().getSpielerListe().get(1));
			if (aw2.size() > 1) {
				ik.setAbwurf1SP2(aw2.get(0).getKarten());
				ik.setAbwurf2SP2(aw2.get(1).getKarten());
			} else {
				ik.setAbwurf1SP2(aw2.get(0).getKarten());
				ik.setAbwurf2SP2(new ArrayList<>());
			}

			// spieler3
			ArrayList<Abwurfort> aw3 = UIContext.context.getSpielerAbwurf()
					.get(UIContext.context.getSpiel().getSpielerListe().get(2));
			if (aw3.size() > 1) {
				ik.setAbwurf1SP3(aw3.get(0).getKarten());
				ik.setAbwurf2SP3(aw3.get(1).getKarten());
			} else {
				ik.setAbwurf1SP3(aw3.get(0).getKarten());
				ik.setAbwurf2SP3(new ArrayList<>());
			}

			// spieler4
			ArrayList<Abwurfort> aw4 = UIContext.context.getSpielerAbwurf()
					.get(UIContext.context.getSpiel().getSpielerListe().get(3));
			if (aw4.size() > 1) {
				ik.setAbwurf1SP4(aw4.get(0).getKarten());
				ik.setAbwurf2SP4(aw4.get(1).getKarten());
			} else {
				ik.setAbwurf1SP4(aw4.get(0).getKarten());
				ik.setAbwurf2SP4(new ArrayList<>());
			}

			ik.setAvatar1(UIContext.context.getSpiel().getSpielerListe().get(0)
					.getName());
			ik.setAvatar2(UIContext.context.getSpiel().getSpielerListe().get(1)
					.getAvatarname());
			ik.setAvatar3(UIContext.context.getSpiel().getSpielerListe().get(2)
					.getAvatarname());
			ik.setAvatar4(UIContext.context.getSpiel().getSpielerListe().get(3)
					.getAvatarname());

			// Handkarten
			ik.setKartenSP1(UIContext.context.getSpiel().getSpielerListe().get(
					0).getHandKarten());
			ik.setKartenSP2(UIContext.context.getSpiel().getSpielerListe().get(
					1).getHandKarten());
			ik.setKartenSP3(UIContext.context.getSpiel().getSpielerListe().get(
					2).getHandKarten());
			ik.setKartenSP4(UIContext.context.getSpiel().getSpielerListe().get(
					3).getHandKarten());

			ik.setNickSP1(myAvatar);
			ik.setNickSP2(UIContext.context.getSpiel().getSpielerListe().get(1)
					.getName());
			ik.setNickSP3(UIContext.context.getSpiel().getSpielerListe().get(2)
					.getName());
			ik.setNickSP4(UIContext.context.getSpiel().getSpielerListe().get(3)
					.getName());

			ik.setPunkteSP1(UIContext.context.getSpiel().getSpielerListe().get(
					0).getPunkte());
			ik.setPunkteSP2(UIContext.context.getSpiel().getSpielerListe().get(
					1).getPunkte());
			ik.setPunkteSP3(UIContext.context.getSpiel().getSpielerListe().get(
					2).getPunkte());
			ik.setPunkteSP4(UIContext.context.getSpiel().getSpielerListe().get(
					3).getPunkte());

			// Erweiterung
			ik.setSchwereKI(schwereKI);
			ik.setNormaleGeschwindigkeit(normaleGeschwindigkeit);

			ik.setMitAussetzen(mitAussetzen);
		
			ik.setMitJoker(mitJoker);
			ik.setGemeinsameStufen(gemeinsameStufen);

			ik.setStufe1(UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.getPhase()));
			ik.setStufe2(UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.getPhase()));
			ik.setStufe3(UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.getPhase()));
			ik.setStufe4(UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.getPhase()));

			ik.setStufe1G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe1G());
			ik.setStufe2G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe2G());
			ik.setStufe3G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe3G());
			ik.setStufe4G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe4G());
			ik.setStufe5G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe5G());
			ik.setStufe6G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe6G());
			ik.setStufe7G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe7G());
			ik.setStufe8G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe8G());
			ik.setStufe9G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe9G());
			ik.setStufe10G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe10G());

			ik.setSpielID(UIContext.context.getSpielID());

			try {
				if (this.wifi) {
					AddServerMessage adrm = (AddServerMessage) this.mMessagePool
							.obtainMessage(FLAG_MESSAGE_SERVER_SEND_MESSAGE);
					adrm.set(ik.getMessageString(), 0);
					this.mSocketServer.sendBroadcastServerMessage(adrm);
					this.mMessagePool.recycleMessage(adrm);
					ZalvaniaLog.v("XTREMEAPP", "MP senden"+ik.getMessageString());
				} else {
					AddClientMessage adrm = (AddClientMessage) this.mMessagePool
							.obtainMessage(FLAG_MESSAGE_CLIENT_SEND_MESSAGE);
					adrm.set(ik.getMessageString(), 0);
					this.mServerConnector.sendClientMessage(adrm);
					ZalvaniaLog.v("XTREMEAPP", "Handkarten "+adrm.object);
					ZalvaniaLog.v("XTREMEAPP", "MP senden "+adrm.object);
				}
			} catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP "+e.getMessage());
			}
	}

	private void initServer() {
		final XTreme10UIActivity diesesSpiel = this;
		this.mSocketServer = new SocketServer<SocketConnectionClientConnector>(
				SERVER_PORT, new ExampleClientConnectorListener(),
				new ExampleServerStateListener()) {

			@Override
			protected SocketConnectionClientConnector newClientConnector(
					final SocketConnection pSocketConnection)
					throws IOException {
				final SocketConnectionClientConnector clientConnector = new SocketConnectionClientConnector(
						pSocketConnection);

				clientConnector.registerClientMessage((short) 1,
						AddClientMessage.class,
						new IClientMessageHandler<SocketConnection>() {
							@Override
							public void onHandleMessage(
									final ClientConnector<SocketConnection> pClientConnector,
									final IClientMessage pClientMessage)
									throws IOException {
								final AddClientMessage addRequest = (AddClientMessage) pClientMessage;
								if (addRequest.object.startsWith("binda")) {
									
									int indexEins = addRequest.object.indexOf("§", 6);
									String clientID = addRequest.object.substring(6, indexEins);
									// nächste Stelle hinter §
									String nachStelleEins = addRequest.object.substring(indexEins + 1);
									long connID = pClientConnector
											.getConnection().getId();

									int freieSpieler = 0;

									for (Spieler sp : UIContext.context.getSpiel()
											.getSpielerListe()) {
										if (!sp.isMensch()) {
											freieSpieler++;
										}
									}

									if (verbindungsVersuche.size() < freieSpieler) {
										String ipC = pClientConnector.getConnection().getSocket().getInetAddress().getHostAddress();
										ZalvaniaLog.v("XTREMEAPP", "Handkarten IP: "+ipC);
										verbindungsVersuche.add(new VerbindungsAufbau(clientID,
												connID, nachStelleEins,ipC));
										   
										if (availableAvatarsSchein.get(myAvatar).isVisible() && !rundeEnde) {
											
											while (verbindungsVersuche.size()>0) {
												sendInitialData(verbindungsVersuche.remove(0));
											}
											
											
											UIContext.context.setAnimation(false);
										}
										
										
										diesesSpiel.toast("Hi "+nachStelleEins+"!");
										
									} else {
										final AddServerMessage adrm = (AddServerMessage) XTreme10UIActivity.this.mMessagePool.obtainMessage(FLAG_MESSAGE_SERVER_SEND_MESSAGE);
										  adrm.set("2", 6);// messageType 6 bedeutet: Spiel ist voll
										  XTreme10UIActivity.this.mSocketServer
										  .sendBroadcastServerMessage(adrm);
										  XTreme10UIActivity.this.mMessagePool.recycleMessage(adrm);
										  ZalvaniaLog.v("XTREMEAPP", "MP senden voll");
										 // trennen
										  pClientConnector.terminate();
									}
								} else if (addRequest.messageType == 9) {
									try {
										pClientConnector.terminate();
									} catch (Exception e1) {
										ZalvaniaLog.v("XTREMEAPP", "MP registerClientMessage"+ e1.getMessage());
									}
								} else {
									wlanPuffer.add(new UebergabeMehrspieler(addRequest.object));
									diesesSpiel.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											// beschaeftigt sperrt die Verarbeitung
											// weiterer Nachrichten, bis die
											// aktuelle abgearbeitet ist
											if (wlanPuffer.size() >= 1&& beschaeftigt==false) {
												beschaeftigt = true;
												datenEmpfangen(wlanPuffer.get(0));
											}
										}
									});
								}
								ZalvaniaLog.v("XTREMEAPP", "MP empfangen"+addRequest.object);
							}
						});

				return clientConnector;
			}
		};

		this.mSocketServer.start();

		if (this.wifi) {
			try {
				final byte[] wifiIPv4Address = WifiUtils.getWifiIPv4AddressRaw(this);

				this.mSocketServerDiscoveryServer = new SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData>(
						DISCOVERY_PORT,
						new ExampleSocketServerDiscoveryServerListener()) {
					@Override
					protected IDiscoveryData.DefaultDiscoveryData onCreateDiscoveryResponse() {
						return new IDiscoveryData.DefaultDiscoveryData(wifiIPv4Address,
								SERVER_PORT);
					}
				};

				this.mSocketServerDiscoveryServer.start();
			} catch (final Throwable e) {
				ZalvaniaLog.e("XTREMEAPP", e.getMessage());
			}
		}
	}

	// ===========================================================
	// Probleme auffangen
	// ===========================================================

	@Override
	protected void toast(final String pMessage) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(XTreme10UIActivity.this, pMessage,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected String getIP() {
		return String.valueOf(UIContext.context.getSpielID());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
			if (UIConstants.BUILD4MARKET
					.equals(BuildProperties.BULD4MARKET.AMAZONMARKET)) {
				fillAmazonInterstitialData();
			}
			if (!isFullScreenAdAvailable()) {
				ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "fetchFullScreenAd onResume");
				fetchFullScreenAd();
			}
		}
		ZalvaniaLog.v("XTREMEAPP", "loadGame onresume loading game "
				+ newGame);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityNochDa) {
			mAdvertisingScene.back();
			mAdvertisingScene = createAdvertisingScene();
			kartenAusteilen(UIContext.context.getStartSpieler() + 1);
			
		}
	}

	/********************************************
	 * Advertising
	 ********************************************/

	private void fetchFullScreenAd() {
		ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "fetchFullScreenAd");
		if (!UIConstants.BUILD4MARKET
				.equals(BuildProperties.BULD4MARKET.AMAZONMARKET)) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadAdmob();
				}
			});
		}
	}

	private void displayFullScreenAd(boolean endgame) {
		UIContext.context.getmMainScene().setChildScene(mAdvertisingScene,
				false, true, true);

		ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "displayFullScreenAd");
		ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "AMAZON INTER: "
				+ this.isAmazonAdReady + " ADMOB INTER: " + this.isAdmobAdReady);
		if (this.isAmazonAdReady) {
			ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "display INTER AMAZON");
		} else if (this.isAdmobAdReady) {
			ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "display INTER ADMOB");
			this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					XTreme10UIActivity.this.interstitialAdmob.show(XTreme10UIActivity.this); 
					// show ad admob
				}
			});
		}

		this.isAdmobAdReady = false;
		this.isAmazonAdReady = false;

		if (endgame) {
			spielBeendet = true;
			mEngine.stop();
			finish();
		} else {
			mAdvertisingScene.back();
			mAdvertisingScene = createAdvertisingScene();
			kartenAusteilen(UIContext.context.getStartSpieler() + 1);
		}
	}

	private void loadAdmob() {
		if (interstitialAdmob == null) {
			ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "fillAdmobInterstitialData");
			// Make an ad request.
		    AdRequest request = new AdRequest.Builder().build();
		 
		    // Load the interstitial ad.
		    InterstitialAd.load(XTreme10UIActivity.this,  UIConstants.ADMOBINTERSTITIALID, request,
		        new InterstitialAdLoadCallback() {
		          @Override
		          public void onAdLoaded(InterstitialAd ad) {
		        	  interstitialAdmob = ad;
		            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB onAdLoaded");
		            isAdmobAdReady = true;
		            interstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
		                @Override
		                public void onAdDismissedFullScreenContent() {
		                  // Called when fullscreen content is dismissed.
				            interstitialAdmob = null;
				            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB The ad was dismissed.");
				            isAdmobAdReady = false;
		                }

		                @Override
		                public void onAdFailedToShowFullScreenContent(AdError adError) {
		                  // Called when fullscreen content failed to show.
				            interstitialAdmob = null;
				            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB The ad failed to show.");
				            isAdmobAdReady = false;
		                }

		                @Override
		                public void onAdShowedFullScreenContent() {
		                  // Called when fullscreen content is shown.
		                  ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB The ad was shown.");
				            isAdmobAdReady = false;
		                }
		              });
		          }

		          @Override
		          public void onAdFailedToLoad(LoadAdError loadAdError) {
		            // Handle the error
		            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB onAdFailedToLoad " +loadAdError);
	            	isAdmobAdReady = false;
	            	interstitialAdmob = null;
		          }
		        });
		    
			
		}
	}

	private void fillAmazonInterstitialData() {
	}

	private boolean isFullScreenAdAvailable() {
		ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "isFullScreenAdAvailable AMAZON INTER: "
				+ this.isAmazonAdReady + " ADMOB INTER: " + this.isAdmobAdReady);
		return isAmazonAdReady || isAdmobAdReady;
	}

	/********************************************
	 * Advertising End
	 ********************************************/

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private class ExampleSocketServerDiscoveryServerListener implements
			SocketServerDiscoveryServer.ISocketServerDiscoveryServerListener<IDiscoveryData.DefaultDiscoveryData> {
		@Override
		public void onStarted(
				final SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryServer) {
			ZalvaniaLog.v("XTREMEAPP", "MP DiscoveryServer: Started.");
		}

		@Override
		public void onTerminated(
				final SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryServer) {
			ZalvaniaLog.v("XTREMEAPP", "MP DiscoveryServer: Terminated.");
		}

		@Override
		public void onException(
				final SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryServer,
				final Throwable pThrowable) {
			Debug.e(pThrowable);
			ZalvaniaLog.v("XTREMEAPP", "MP DiscoveryServer: Exception: " + pThrowable);
		}

		@Override
		public void onDiscovered(
				final SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryServer,
				final InetAddress pInetAddress, final int pPort) {
			ZalvaniaLog.v("XTREMEAPP", "MP DiscoveryServer: Discovered by: "
					+ pInetAddress.getHostAddress() + ":" + pPort);
		}
	}

	private class ExampleClientConnectorListener
			implements
			SocketConnectionClientConnector.ISocketConnectionClientConnectorListener {

		@Override
		public void onStarted(final ClientConnector<SocketConnection> pClientConnector) {
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Client connected: "
					+ pClientConnector.getConnection().getSocket().getInetAddress()
							.getHostAddress());
		}

		@Override
		public void onTerminated(final ClientConnector<SocketConnection> pClientConnector) {
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Client disconnected: "
					+ pClientConnector.getConnection().getSocket().getInetAddress()
							.getHostAddress());

			// Zuerst offene Verbindungsversuche prüfen, danach die Spieler im Spiel
			boolean verbindungGefunden = false;
			Iterator<VerbindungsAufbau> it = verbindungsVersuche.iterator();
			while (it.hasNext() && !verbindungGefunden) {
				VerbindungsAufbau vAufbau = it.next();
				if (vAufbau.getIP().equals(
						pClientConnector.getConnection().getSocket()
								.getInetAddress().getHostAddress())) {
					verbindungsVersuche.remove(vAufbau);
					XTreme10UIActivity.this.toast("Bye bye "
							+ vAufbau.getNickName() + "!");
					verbindungGefunden = true;
				}
			}
			if (!verbindungGefunden) {

				ArrayList<Spieler> spielerImSpiel = UIContext.context
						.getSpiel().getSpielerListe();
				Spieler spieler;
				boolean spielerVerlassenCheck = false;
				Iterator<Spieler> itSpieler = spielerImSpiel.iterator();
				while (itSpieler.hasNext() && !spielerVerlassenCheck) {
					spieler = itSpieler.next();
					if (spieler.isMensch()
							&& spieler.getIP() != null
							&& spieler.getIP().equals(
									pClientConnector.getConnection().getSocket()
											.getInetAddress().getHostAddress())) {
						spielerVerlassenCheck = true;
						XTreme10UIActivity.this.toast("Bye bye "
								+ spieler.getAvatarname() + "!");
						// Ausgestiegenen Mitspieler durch die KI ersetzen
						spieler.setMensch(false);
						spieler.setAvatarname(spieler.getName());
						// Spielername ändern mit Namen des KI Gegners
						int idspieler = UIContext.context.getSpiel().getSpielerListe().indexOf(spieler);
						switch (idspieler) {
						case 1:
							namespieler1.setText(spieler.getName());
							namespieler1
									.setPosition(
											70 - namespieler1.getBaseWidth()
													/ 2, namespieler1.getY());
							textNameSpielerInfo.get(1).setText(
									spieler.getName());
							break;
						case 2:
							namespieler2.setText(spieler.getName());
							namespieler2
									.setPosition(
											UIConstants.CAMERA_WIDTH / 2.0f
													- namespieler2
															.getBaseWidth()
													/ 2, namespieler2.getY());
							textNameSpielerInfo.get(2).setText(
									spieler.getName());
							break;
						case 3:
							namespieler3.setText(spieler.getName());
							namespieler3
									.setPosition(
											UIConstants.CAMERA_WIDTH
													- 70
													- namespieler3
															.getBaseWidth() / 2,
											namespieler3.getY());
							textNameSpielerInfo.get(3).setText(
									spieler.getName());
							break;
						}

						if (!rundeEnde) {
							// Die KI handelt für den ausgestiegenen Spieler
							switch (UIContext.context.getSpiel().getSpielerListe().indexOf(spieler)) {
							case 1:
								if (spieler1ScheinBack.isVisible())
									machWasKI(spieler);
								break;
							case 2:
								if (spieler2ScheinBack.isVisible())
									machWasKI(spieler);
								break;
							case 3:
								if (spieler3ScheinBack.isVisible())
									machWasKI(spieler);
								break;
							}
						}
						// Andere Spieler benachrichtigen
						UebergabeMehrspieler daten = new UebergabeMehrspieler();
						daten.setBefehl("DISCONNECT");
						daten.setAktSpieler(spieler);
						daten.setSpielID(UIContext.context.getSpielID());
						daten.setDeviceID(UIContext.context.getSpiel()
							.getSpielerListe().get(0).getClientID());
						XTreme10UIActivity.this
								.serverSenden(daten);

					}
				}
			}
		}
	}

	private class ExampleServerConnectorListener implements
			SocketConnectionServerConnector.ISocketConnectionServerConnectorListener {
		@Override
		public void onStarted(final ServerConnector<SocketConnection> pConnector) {
			ZalvaniaLog.v("XTREMEAPP", "MP Client: Connected to server.");
			try {
				final AddClientMessage addClientMessage = (AddClientMessage) XTreme10UIActivity.this.mMessagePool
						.obtainMessage(FLAG_MESSAGE_CLIENT_SEND_MESSAGE);
				if (!server) {
					String uuid = UIConstants.CLIENTID;
					String nickname = ((XTreme10Application) XTreme10UIActivity.this
							.getApplication()).getDataBase().getNickname();
					if (!wifi) {
						addClientMessage.set("binda" + "§" + (uuid) + "§"
								+ spielID + "§" + nickname, 0);
					} else {
						addClientMessage.set("binda" + "§" + (uuid) + "§"
								+ nickname, 0);
					}
					XTreme10UIActivity.this.mServerConnector
							.sendClientMessage(addClientMessage);
					ZalvaniaLog.v("XTREMEAPP", "MP senden"
							+ addClientMessage.object);
				} else {
					addClientMessage.set("ServerBinDa" + "§"
							+ UIConstants.CLIENTID + "§"
							+ ((XTreme10Application) XTreme10UIActivity.this
									.getApplication()).getDataBase()
									.getNickname(), 0);
					XTreme10UIActivity.this.mServerConnector
							.sendClientMessage(addClientMessage);
					ZalvaniaLog.v("XTREMEAPP", "MP senden"
							+ addClientMessage.object);
				}
			} catch (IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP " + e.getMessage());
				errorVerbindung = true;
			}
		}

		@Override
		public void onTerminated(final ServerConnector<SocketConnection> pConnector) {
			ZalvaniaLog.v("XTREMEAPP", "MP Client: Disconnected from Server...");
			if (!isNeueIP) {
				finish();
			} else {
				isNeueIP = false;
			}
		}

	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}
}
