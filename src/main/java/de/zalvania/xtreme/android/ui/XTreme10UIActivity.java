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

		SharedPreferences prefs = getSharedPreferences("XT10Pref", 0);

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
									String socketServerIP=SERVER_IP;
									
									new Connection(socketServerIP, SERVER_PORT).execute();	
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

		public Connection(String ip, int socket){
			this.ipAddress = ip;
			this.port = socket;
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			XTreme10UIActivity.this.initClient(this.ipAddress, this.port);
			return null;

		}

}
}
