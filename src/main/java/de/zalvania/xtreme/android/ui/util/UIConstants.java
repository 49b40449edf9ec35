package de.zalvania.xtreme.android.ui.util;

/**
 * Globale Einstellungen des Spiels; die meisten setzt XTreme10Application beim Start
 */
public class UIConstants {

	/** Größe der Kamera */
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 800;

	/** Produkt-Version und Market, für die gebaut wird */
	public static final BuildProperties.PRODUCTVERSION PRODUCTVERSION = BuildProperties.getProductVersion();
	public static final BuildProperties.BULD4MARKET BUILD4MARKET = BuildProperties.getBuildMarket();

	/** Logausgaben an/aus */
	public static final boolean BIVANILOGENABLED = false;
	/** Test-Werbung statt echter Werbung */
	public static final boolean TESTADS = false;

	/** Bewertungsseiten in den Markets */
	public static final String GOOGLEPLAYRATEURL = "market://details?id=de.zalvania.xtreme.android.ui";
	public static final String AMAZONRATEURL = "amzn://apps/android?p=de.zalvania.xtreme.android.ui";
	public static final String SAMSUNGRATEURL = "samsungapps://ProductDetail/de.zalvania.xtreme.android.ui";

	/** Kennung dieses Geräts (für den Mehrspieler-Modus) */
	public static String CLIENTID;
	/** Geschlecht des Avatars ("M" oder "F") */
	public static String GENDER;

	/** Schriftgrößen */
	public static int FONTSIZEMENU = 18;
	public static int FONTSIZETOP = 34;

	public static String RATEURL;
	public static String BUYURL;
	public static String INVITEURL;

	/** true, wenn das nächste Spiel neu beginnt (statt den Spielstand zu laden) */
	public static boolean NEUESSPIEL;

	/** AdMob-Kennungen */
	public static String ADMOBAPPID;
	public static String ADMOBBANNERID;
	public static String ADMOBINTERSTITIALID;
}
