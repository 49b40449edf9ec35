package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.Kartenstapel;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.karten.Karte;

import java.util.ArrayList;

/**
 * Statische Klasse, die die Positionen der Stapel, der Karten, der Ablageorte
 * angibt. Fuer immer die gleichen Ablageorte wie Abwurf/Ablegefaecher/Ausspiele
 * Stapel etc. setzt sich der Z-Index.
 */
public class UIHelper {

	
	
	public static float getLineXR1() {
		// The second area starts 20 right of the end of the first.
		return getLineXL2() + 20;
	}

	public static float getLineXR2() {
		return UIHelper.getAblagestapelX() - 10;
	}

	public static float getLineXL1() {
		return 20;
	}

	public static float getLineXL2() {
		
		// Needs the context, its Spiel and a current player. With more than one laying variant the
		// area left of the discard pile is split in half; otherwise the left line ends where the
		// right one does.
		if(UIContext.getContext().getSpiel().getAktuellerSpieler().getPhase().getLegevarianten().size() > 1){
			return (UIHelper.getAblagestapelX() - 10) / 2;
		}else{
			return getLineXR2();
		}
		
	}

	public static float getHandXr() {
		return UIConstants.CAMERA_WIDTH - 20;
	}

	public static float getHandXl() {
		return 20;
	}

	public static float getHandY() {
		return UIConstants.CAMERA_HEIGHT - 128 - 45;
	}

	public static float getAblagestapelX() {
		// Works out to CAMERA_WIDTH - 168.125, which is 73.75 left of the draw pile at
		// CAMERA_WIDTH - 94.375.
		return UIConstants.CAMERA_WIDTH - 20 - 10.625F - 127.5F - 10;
	}

	public static float getAblagestapelY() {
		// CAMERA_HEIGHT - 296, the same height as the draw pile.
		return UIConstants.CAMERA_HEIGHT - 20 - 256 - 20;
	}

	public static float getZiehstapelX() {
		return UIConstants.CAMERA_WIDTH - 20 - 10.625F - 63.75F;
	}

	public static float getZiehstapelY() {
		return UIConstants.CAMERA_HEIGHT - 20 - 256 - 20;
	}

	public static float getLineY1() {
		return UIHelper.getZiehstapelY() - 1 + 16;
	}

	/**
	 * Fans the cards around rotationsWinkel. Example with start 180 and 5 per card: 3 cards give
	 * 175, 180, 185. With 4 cards the even shift gives 182.5, then minus 2*5 gives 172.5, so the
	 * cards lie at 172.5 to 187.5. An empty list changes nothing.
	 */
	private static void zeichneKartenFaecher(ArrayList<Karte> karten, float x, float y, float groesse, float rotationsWinkel, float winkelProKarte, float yOffset, float abstandY, boolean altesOderNeuesBild,Karte aktiveKarte) {
		// Es muesste sich ein Zentriereter Faecher ergeben- Deswegen wird
		// anhand der Stapelgroesse und Rotationswinkel ermittelt in welchen
		// Winkel sich die Karte drehen muss um zentiert zu sein
		if (karten.size() % 2 == 0){
			rotationsWinkel += winkelProKarte / 2;
		}

		rotationsWinkel = rotationsWinkel - (karten.size() / 2) * winkelProKarte;

		for (Karte karte : karten) {
			karte.setGroesse(groesse);
			karte.setSichtbar(altesOderNeuesBild);
			// Winkel setzen

			karte.setRotation(rotationsWinkel);
			karte.setVisible(true);
			if (karte == aktiveKarte) {
				// The active card's pivot moves down by abstandY and the card is placed at yOffset
				// instead of y.
				karte.setRotationsZentrum(42.5F, 128.0F + abstandY);

				// Neue Position setzen
				karte.setPosition(x, yOffset);
			}else{
				karte.setRotationsZentrum(42.5F, 128.0F);
				// Neue Position setzen
				karte.setPosition(x, y);
			}

			// neuer Winkel
			rotationsWinkel += winkelProKarte;

		}
	}

	private static void zeichneSpieler(ArrayList<Karte> karten,float x, Karte aktiveKarte,boolean altesOderNeuesBild) {
		// Shifts x by 42.5, matching the pivot x, so the fan centres on x. Cards are drawn at size
		// 0.25 and turned 180 degrees. Because yOffset equals y and abstandY is 0, an active card
		// here sits like the others.
		zeichneKartenFaecher(karten, x - 10.625F - 31.875F, -112.0F, 0.25F, 180, 5, -112.0F, 0, altesOderNeuesBild,aktiveKarte);
	}

	
	/**
	 * Gives each place a block of 50 z-values starting at index*50. Index 0 gets 700 more so it
	 * draws above the others. Later cards in the list draw on top. A place missing from the list
	 * starts at -50, and more than 50 cards run into the next block.
	 */
	public static void setZIndexStapel(Ablagemoeglichkeit stapel){
		// Im Stapel sollen die Karten so gezeichntet werden wie in der Liste
		int zIndex = UIContext.getContext().getAblageorte().indexOf(stapel) * 50;
		if(UIContext.getContext().getAblageorte().indexOf(stapel) == 0) zIndex +=700;
		for (Karte karte : stapel.getKarten()) {
			karte.setZIndex(zIndex);
			zIndex++;
		}
	}

	public static void setZIndexStapelBeiAblegen(Ablagemoeglichkeit stapel, ArrayList<Karte> karten){
		// Im Stapel sollen die Karten so gezeichntet werden wie in der Liste
		int zIndex = UIContext.getContext().getAblageorte().indexOf(stapel) * 50;
		if(UIContext.getContext().getAblageorte().indexOf(stapel) == 0) zIndex +=700;
		for (Karte karte : karten) {
			karte.setZIndex(zIndex);
			zIndex++;
		}
	}
	
	/**
	 * Starts at -500 so the piles draw below every opponent hand and every place.
	 */
	public static void setZIndexAbZiehStapel(Kartenstapel stapel){
		// Im Stapel sollen die Karten so gezeichntet werden wie in der Liste
		int zIndex = -500;
		for (Karte karte : stapel.getKarten()) {
			karte.setZIndex(zIndex);
			zIndex++;
		}
	}
	
	/**
	 * Gives hands blocks going down from 0 (-50, -100, -150). The list entry must exist.
	 */
	public static void setZIndexSpieler(int spieler){
		// Im Stapel sollen die Karten so gezeichntet werden wie in der Liste

		int zIndex = spieler * -50;
		
		for (Karte karte : UIContext.getContext().getSpiel().getSpielerListe().get(spieler).getHandKarten()) {
			karte.setZIndex(zIndex);
			zIndex++;
		}
	}
	
	public static void setZIndexAlle(){
		int spieler;
		// Starts at 1, so player entry 0 gets no z-index here.
		for(spieler = 1; spieler < UIContext.getContext().getSpiel().getSpielerListe().size();spieler++){
			setZIndexSpieler(spieler);
		}
		
		for(Ablagemoeglichkeit ablage : UIContext.getContext().getAblageorte()){
			setZIndexStapel(ablage);
		}
		
		// Jetzt soll der Stapel und Ablage Stapel kommen
		UIHelper.setZIndexAbZiehStapel(UIContext.getContext().getSpiel().getZiehStapel());
		UIHelper.setZIndexAbZiehStapel(UIContext.getContext().getSpiel().getAblageStapel());
		
		// JETZT DIE SORTIERUNG
		UIContext.getContext().getSpGroup().sortChildren();
	}
	
	/**
	 * Wird zum zeichnen aller UI Elemente verwendet
	 * 
	 * @param aktiv
	 *            Ob das aktiviere Bild verwendet wird oder nicht
	 */
	public static void zeichneAlles(boolean aktiv, Karte bewegendKarte,boolean altesOderNeuesBild) {
		setKartenPositionen(aktiv,bewegendKarte);
		// Zeichne Gegner
		for (int spieler = 1; spieler < 4; spieler++) {
			setSpielerPositionen(spieler,bewegendKarte,altesOderNeuesBild);
		}
		if(!UIContext.getContext().isPulse()){
			setAblageUndZiehstapelPositionen();
		}
	}

	// Dient dazu alle Karten auf die Ablageorte zu legen, auch die ausgeschriebenen
	public static void setKartenPositionenMove(boolean aktiv,Karte bewegendKarte) {
		for (Ablagemoeglichkeit o : UIContext.getContext().getAblageorte()) {
			Integer indexKarte = -1;
			if(o.getClass() == Abwurfort.class)indexKarte = bewegendKarte.getPruefung().get(o);
			if(o.getClass() == Abwurfort.class && indexKarte != -1){
				// Die bewegte Karte kann hier abgelegt werden, daher ohne die aktive Karte zeichnen
				Abwurfort abwurf = (Abwurfort)o;
				abwurf.setKartenPositionenGrossOhneAktive();
			}else{
				o.setKartenPositionen(aktiv,bewegendKarte);
			}
		}
	}
	
	// Dient dazu alle Karten auf die Ablageorte zu legen, auch die ausgeschriebenen
	public static void setKartenPositionen(boolean aktiv,Karte bewegendKarte) {
		for (Ablagemoeglichkeit o : UIContext.getContext().getAblageorte()) {
				o.setKartenPositionen(aktiv,bewegendKarte);
		}
	}

	public static void setSpielerPositionen(int spielerIndex,Karte bewegendKarte,boolean altesOderNeuesBild) {
		float x = 0;
		// An index outside 1 to 3 leaves x at 0.
		switch(spielerIndex){
			case 1: x = 70;break;
			case 2: x = UIConstants.CAMERA_WIDTH / 2.0F;break;
			case 3: x = UIConstants.CAMERA_WIDTH - 70;break;
		}
		UIHelper.zeichneSpieler(UIContext.getContext().getSpiel().getSpielerListe()
				.get(spielerIndex).getHandKarten(),x,bewegendKarte,altesOderNeuesBild);
	}

	public static void setHandPositionen(Ablageort hand, Karte bewegendKarte) {
		hand.setKartenPositionen(false,bewegendKarte);
	}

	public static void setAbwurfPositionen(Abwurfort abwurf, boolean grossesAblagefachAktiv, Karte bewegendKarte) {
		abwurf.setKartenPositionen(grossesAblagefachAktiv,bewegendKarte);
	}

	public static void setAblageUndZiehstapelPositionen() {
		UIContext.getContext().getSpiel().getZiehStapel().setStapelPositionen();
		UIContext.getContext().getSpiel().getAblageStapel().setStapelPositionen();
	}

}
