package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Ablageort;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.AnimContext;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Stapel;
import de.zalvania.xtreme.util.Util;
import java.util.ArrayList;
import java.util.HashMap;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener,
		Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

	public static HashMap<String, Sprite> availableAvatarsSchein = new HashMap<>();
	private Sprite abwurfbutton;
	private Sprite achterfolge;
	private Sprite drilling;
	private Sprite fuenferfolge;
	private Sprite fuenfling;
	private ChangeableText meinname;
	private String myAvatar;
	private Sprite neunerfolge;
	private Sprite scheinAblagestapel;
	private Sprite siebengleichefarbe;
	private Sprite spieler1Aussetzen;
	private Sprite spieler2Aussetzen;
	private Sprite spieler3Aussetzen;
	private Sprite viererfolge;
	private Sprite viergleichefarbe;
	private Sprite vierling;
	private Sprite vierling2;
	private Spieler werGeklickt;
	public ArrayList<AnimContext> animationen = new ArrayList<>();
	private boolean touchEnabled = true;
	private HashMap<String, Sprite> availableAvatars = new HashMap<>();
	private Aussetzen aussetzKarte = null;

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
			for(AnimContext tmp2:animationen){
				if(tmp2.tempAbwurf == wirkliche){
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
				for(Ablagemoeglichkeit tmp:UIContext.context.getAblageorte()){
					tmp.resetKarten();
					
					if(tmp.getClass() == Abwurfort.class){
						int darf = darfAnlegen((Abwurfort)tmp, UIContext.context.getAktiveKarte());
						UIContext.context.getAktiveKarte().getPruefung().put((Abwurfort)tmp,darf);
						
						
						if(darf != -1 && UIContext.context.getAktSpieler().isSchonGezogen()){
							((Abwurfort)tmp).setKartenPositionenGrossOhneAktiveOhneZIndex();
						}
					}
				}
				
				UIContext.context.setGeklickt(true);
				if(UIContext.context.getAktiveKarte() != UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte() && UIContext.context.getAktiveKarte() != UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte()){
					UIContext.context.setAktiveHandKarteX(UIContext.context.getAktiveKarte().getX());
					UIContext.context.setAktiveHandKarteY(UIContext.context.getAktiveKarte().getY());
					for(Ablagemoeglichkeit tmp:UIContext.context.getAblageorte()){
						if(tmp.getClass() == Ablageort.class 
								&& tmp.getKarten().contains(UIContext.context.getAktiveKarte())){
							UIContext.context.setQuelleOrt((Ablageort)tmp);
							UIContext.context.setQuelleIndex(tmp.getKarten().indexOf(UIContext.context.getAktiveKarte()));
							break;
						}
					}
					Karte tmp = UIContext.context.getAktiveKarte();
					tmp.setPosition(tmp.getX(), tmp.getY()-(tmp.getGroesse()*40.0f));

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
}
