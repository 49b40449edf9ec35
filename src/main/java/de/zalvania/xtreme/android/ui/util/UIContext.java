package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.Spiel;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.XTreme10UIActivity;
import de.zalvania.xtreme.karten.Karte;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.batch.SpriteGroup;

/**
 * Hierbei handelt es sich um ein Singleton in dem alle relevanten Variablen, die von ueberall ausgelesen und veraendert werden koennen.
 */
public class UIContext {

	private Spiel spiel;
	private Spieler aktSpieler;
	/**
	 * Global instance read by UIHelper. Only the constructor with arguments and setContext fill
	 * it, so getContext returns null until one of them has run.
	 */
	public static UIContext context;
	// Arrays fuer die Rueckseitenpuffer, zum zeichnen der Rueckseiten in der
	// spGroup
	private ArrayList<Sprite> rueckSeitenPuffer = new ArrayList<Sprite>();
	private ArrayList<Sprite> rueckSeitenPufferKopie = new ArrayList<Sprite>();
	// Scene in der die UI gezeichnet wird
	private Scene mMainScene;

	// Gibt an welche Karte gerade bewegt wird
	private Karte aktiveKarte = null;

	// Gibt an ob gerade eine Karte bewegt wird
	private boolean animation = false;
	// Urproungsposition der bewegten Karte
	private float aktiveHandKarteX = 0;
	private float aktiveHandKarteY = 0;

	// Gibt an ob eine Karte geklickt wurde
	private boolean geklickt = false;

	// Hier stehen alle Ablageorte der Spieler drauf
	public ArrayList<Ablagemoeglichkeit> ablageorte;

	// Gibt an ob erstmal der Z-Index angepasst werden muss. Der Z-Index
	// bestimmt die Reihenfolge in der die Karten gezeichnet werden, z.B.
	// welche Karte oben liegen soll, Handkarten immer ueber dem
	// Ziehstapel, ..
	private boolean zIndexNeuSetzen = true;
	// Gibt an ob es erlaubt ist eine Karte vom Ziehstapel zu ziehen
	private boolean schonGezogen = false;
	// Muss der Z-Index der Faecherstapel neu gesetzt werden
	private boolean zIndexNeuSetzenFaecher = false;

	// Ablageort an dem geklickt wurde
	private Ablageort quelleOrt;
	// Index der Karte im Ablageort an dem geklickt wurde
	private int quelleIndex;

	// Index des Startspielers
	private int startSpieler;

	// Karten Zaehler der waehrend der Kartenausgabe herhalten muss
	private int kartenZaehlerFuerAnim = 0;

	/**
	 * When true, zeichneAlles leaves the draw and discard piles where they are.
	 */
	private boolean pulse = false;

	/**
	 * Must be set before UIHelper.setZIndexAlle runs, which sorts its children.
	 */
	private SpriteGroup spGroup;

	private boolean multiplayer = false; // Gibt an ob Multiplayer im Spiel ist oder nicht
	private boolean server = false;
	
	private XTreme10UIActivity gameObject;
	
	private long spielID;
	
	/**
	 * Ein For-Each Element in einem Landen Spiel Koennen Sie den Spieler aus bekommen bei dem Sie dieses Element setzen wollen
	 * 
	 * ACHTUNG: es wird immer der Indexe vom Spieler Element benutzt und NICHT der Index von der Verschiebung
	 */
	private ArrayList<Ablageort> ablageOrteDesSpielers = new ArrayList<Ablageort>();
	
	/**
	 * Die Spieler die wir Abwerfen set ich ein HashMap vor mit einem Spieler als Schluessel und Eine Liste von Abwuerfe des Spielers
	 */
	private HashMap<Spieler,ArrayList<Abwurfort>> spielerAbwurf = new HashMap<Spieler,ArrayList<Abwurfort>>();
	
	
	private boolean SP1Fertig;
	private boolean SP2Fertig;
	private boolean SP3Fertig;
	private boolean SP4Fertig;
	
	
	
	/**
	 * Liste zum Effizentem Auschnadeln
	 */
	private ArrayList<HilfsKlasseAusteilen> hilfsListeAusteilen = new ArrayList<HilfsKlasseAusteilen>();
	
	
	
	
	/**
	 * One-based seat (1 to 4) of the local player. It stays 0 until set, which shifts both seat
	 * mappings below.
	 */
	private int eigenerIndex;
	
	/**
	 * Hier setzen Sie Ihren Namen ein um nur Ihre Karten zu sehen
	 */
	public UIContext(String nickname, String avatarname, ArrayList<String> gegnerNamen){
		spiel = new Spiel(nickname,avatarname,gegnerNamen);
		// The current player starts as entry 0 of the player list.
		aktSpieler = spiel.getSpielerListe().get(0);

		aktiveKarte = null;

		animation = false;
		aktiveHandKarteX = 0;
		aktiveHandKarteY = 0;

		// Boolean der signalisiert ob geklickt wurde
		geklickt = false;

		// The order of this list matters: UIHelper derives each place's z-index base from its
		// position here.
		ablageorte = new ArrayList<Ablagemoeglichkeit>();
		// Each new instance built this way replaces the global context.
		context = this;

	}
	
	/**
	 * Registers nothing and leaves spiel and ablageorte null.
	 */
	public UIContext(){
		
	}
	
	public static UIContext getContext() {
		return context;
	}

	public static void setContext(UIContext context) {
		UIContext.context = context;
	}
	
	/**
	 * Maps a one-based seat index to an entry in the player list; this reverses
	 * getServerIndexVonSpieler. Assumes four players. Example with eigenerIndex 3: index 3 gives
	 * 3-2=1, so entry 0. Index 1 gives -1, which wraps to 3, so entry 2. Any index of 0 or below
	 * returns null.
	 */
	public de.zalvania.xtreme.Spieler getRichtigenSpielerAnhandVonVerschiebung(int index){
		int spielerListeIndex;
		if(index > 0){
			// Nur wenn der Index > 0 ist macht es sinn den Spieler zu bestimmen, da dies nur spieler sind die nicht gemeint sind
			spielerListeIndex = index - (eigenerIndex - 1); // 1 ist der eigene Index


			if(spielerListeIndex <= 0){
				// Adds 4 to wrap seats that fall below the local player, e.g. -1 becomes 3.
				spielerListeIndex = 4 - spielerListeIndex * -1;
			}


			ArrayList<Spieler> spieler = this.getSpiel().getSpielerListe();
			return spieler.get(spielerListeIndex - 1);
		}else{
			// Nur der eigene Spieler
			return null;
		}
	}
	

	/**
	 * Maps a list entry to its one-based seat by shifting by eigenerIndex-1 and wrapping after 4.
	 * Example with eigenerIndex 3: entry 0 is seat 3, and entry 2 is 3+2=5, which wraps to seat 1.
	 * A player not in the list gives indexOf -1, so the result is eigenerIndex-1.
	 */
	public int getServerIndexVonSpieler(Spieler spieler){
		
		int spielerIndex = this.getSpiel().getSpielerListe().indexOf(spieler) + 1;
		
		int serverIndex = spielerIndex + (eigenerIndex -1);
		
		// Jetzt muss der Index nach 4 wieder bei 1 anfangen und hoch bis zu 4 laufen
		if(serverIndex > 4) serverIndex = serverIndex - 4;
		
		return serverIndex;
	}
	
	public Scene getmMainScene() {
		return mMainScene;
	}

	public void setmMainScene(Scene mMainScene) {
		this.mMainScene = mMainScene;
	}

	public Spiel getSpiel() {
		return spiel;
	}

	public void setSpiel(Spiel spiel) {
		this.spiel = spiel;
	}

	public Spieler getAktSpieler() {
		return aktSpieler;
	}

	public void setAktSpieler(Spieler aktSpieler) {
		this.aktSpieler = aktSpieler;
	}

	public Karte getAktiveKarte() {
		return aktiveKarte;
	}

	public void setAktiveKarte(Karte aktiveKarte) {
		this.aktiveKarte = aktiveKarte;
	}

	public boolean isAnimation() {
		return animation;
	}

	public void setAnimation(boolean animation) {
		this.animation = animation;
	}

	public float getAktiveHandKarteX() {
		return aktiveHandKarteX;
	}

	public void setAktiveHandKarteX(float aktiveHandKarteX) {
		this.aktiveHandKarteX = aktiveHandKarteX;
	}

	public float getAktiveHandKarteY() {
		return aktiveHandKarteY;
	}

	public void setAktiveHandKarteY(float aktiveHandKarteY) {
		this.aktiveHandKarteY = aktiveHandKarteY;
	}

	public boolean isGeklickt() {
		return geklickt;
	}

	public void setGeklickt(boolean geklickt) {
		this.geklickt = geklickt;
	}

	/**
	 * Returns the live list, not a copy, so changes show up for every caller.
	 */
	public ArrayList<Ablagemoeglichkeit> getAblageorte() {
		return ablageorte;
	}

	public void setAblageorte(ArrayList<Ablagemoeglichkeit> ablageorte) {
		this.ablageorte = ablageorte;
	}

	private Abwurfort grosserAbwurf;

	public Abwurfort getGrosserAbwurf() {
		return grosserAbwurf;
	}

	public void setGrosserAbwurf(Abwurfort grosserAbwurf) {
		this.grosserAbwurf = grosserAbwurf;
	}

	public boolean iszIndexNeuSetzen() {
		return zIndexNeuSetzen;
	}

	public void setzIndexNeuSetzen(boolean zIndexNeuSetzen) {
		this.zIndexNeuSetzen = zIndexNeuSetzen;
	}

	public boolean iszIndexNeuSetzenFaecher() {
		return zIndexNeuSetzenFaecher;
	}

	public void setzIndexNeuSetzenFaecher(boolean zIndexNeuSetzenFaecher) {
		this.zIndexNeuSetzenFaecher = zIndexNeuSetzenFaecher;
	}

	public boolean isSchonGezogen() {
		return schonGezogen;
	}

	public void setSchonGezogen(boolean schonGezogen) {
		this.schonGezogen = schonGezogen;
	}

	public Ablageort getQuelleOrt() {
		return quelleOrt;
	}

	public void setQuelleOrt(Ablageort quelleOrt) {
		this.quelleOrt = quelleOrt;
	}

	public int getQuelleIndex() {
		return quelleIndex;
	}

	public void setQuelleIndex(int quelleIndex) {
		this.quelleIndex = quelleIndex;
	}

	public int getStartSpieler() {
		return startSpieler;
	}

	public void setStartSpieler(int startSpieler) {
		this.startSpieler = startSpieler;
	}

	public int getKartenZaehlerFuerAnim() {
		return kartenZaehlerFuerAnim;
	}

	public void setKartenZaehlerFuerAnim(int kartenZaehlerFuerAnim) {
		this.kartenZaehlerFuerAnim = kartenZaehlerFuerAnim;
	}

	public ArrayList<Ablageort> getAblageOrteDesSpielers() {
		return ablageOrteDesSpielers;
	}

	public void setAblageOrteDesSpielers(ArrayList<Ablageort> ablageOrteDesSpielers) {
		this.ablageOrteDesSpielers = ablageOrteDesSpielers;
	}

	public HashMap<Spieler,ArrayList<Abwurfort>> getSpielerAbwurf() {
		return spielerAbwurf;
	}

	public void setSpielerAbwurf(HashMap<Spieler,ArrayList<Abwurfort>> spielerAbwurf) {
		this.spielerAbwurf = spielerAbwurf;
	}

	public ArrayList<HilfsKlasseAusteilen> getHilfsListeAusteilen() {
		return hilfsListeAusteilen;
	}

	public void setHilfsListeAusteilen(ArrayList<HilfsKlasseAusteilen> hilfsListeAusteilen) {
		this.hilfsListeAusteilen = hilfsListeAusteilen;
	}

	public boolean isPulse() {
		return pulse;
	}

	public void setPulse(boolean pulse) {
		this.pulse = pulse;
	}

	public SpriteGroup getSpGroup() {
		return spGroup;
	}

	public void setSpGroup(SpriteGroup spGroup) {
		this.spGroup = spGroup;
	}

	public ArrayList<Sprite> getRueckSeitenPuffer() {
		return rueckSeitenPuffer;
	}

	public void setRueckSeitenPuffer(ArrayList<Sprite> rueckSeitenPuffer) {
		this.rueckSeitenPuffer = rueckSeitenPuffer;
	}

	public ArrayList<Sprite> getRueckSeitenPufferKopie() {
		return rueckSeitenPufferKopie;
	}

	public void setRueckSeitenPufferKopie(ArrayList<Sprite> rueckSeitenPufferKopie) {
		this.rueckSeitenPufferKopie = rueckSeitenPufferKopie;
	}

	public int getEigenerIndex() {
		return eigenerIndex;
	}

	public void setEigenerIndex(int eigenerIndex) {
		this.eigenerIndex = eigenerIndex;
	}

	public boolean isSP1Fertig() {
		return SP1Fertig;
	}

	public void setSP1Fertig(boolean sP1Fertig) {
		SP1Fertig = sP1Fertig;
	}

	public boolean isSP2Fertig() {
		return SP2Fertig;
	}

	public void setSP2Fertig(boolean sP2Fertig) {
		SP2Fertig = sP2Fertig;
	}

	public boolean isSP3Fertig() {
		return SP3Fertig;
	}

	public void setSP3Fertig(boolean sP3Fertig) {
		SP3Fertig = sP3Fertig;
	}

	public boolean isSP4Fertig() {
		return SP4Fertig;
	}

	public void setSP4Fertig(boolean sP4Fertig) {
		SP4Fertig = sP4Fertig;
	}

	public boolean isMultiplayer() {
		return multiplayer;
	}

	public void setMultiplayer(boolean multiplayer) {
		this.multiplayer = multiplayer;
	}

	public boolean isServer() {
		return server;
	}

	public void setServer(boolean server) {
		this.server = server;
	}

	public XTreme10UIActivity getGameObject() {
		return gameObject;
	}

	public void setGameObject(XTreme10UIActivity gameObject) {
		this.gameObject = gameObject;
	}

	public long getSpielID() {
		return spielID;
	}

	public void setSpielID(long spielID) {
		this.spielID = spielID;
	}

}
