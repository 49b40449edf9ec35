package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Kartenstapel;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Ablageort;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ApplicationHelper;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.FaecherModifier;
import de.zalvania.xtreme.android.ui.util.HandkartenModifier;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import java.util.ArrayList;
import java.util.HashMap;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Hauptklasse fuer die grafische Darstellung des Spieles
 */
public class XTreme10UIActivity extends ProgressLayoutGameActivity
		implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags{

	private String myAvatar;
	
	private Sprite abwurfbutton;
	
	private InitialesKartenObjekt iniObj = null;
	
	private boolean IDDQD = false;

	private float kurz = 0.15f;
	private float mittel = 0.25f;
	private float lang = 0.4f;
	
	private HashMap<String,Text> stepText = new HashMap<String,Text>();
	private HashMap<String,Text> stepDescText = new HashMap<String,Text>();
	private HashMap<String,Sprite> stepHakenSprite = new HashMap<String,Sprite>();

	private Sprite scheinAblagestapel;
	private Sprite scheinZiehstapel;
	public static Sprite spieler1ScheinBack;
	public static Sprite spieler2ScheinBack;
	public static Sprite spieler3ScheinBack;
	public static HashMap<String,Sprite> availableAvatarsSchein = new HashMap<String,Sprite>(); 

	private void eigeneKartenAblegen(TouchEvent pSceneTouchEvent) {
		Ablagemoeglichkeit ablageort1 = (Ablagemoeglichkeit) UIContext.context.getAblageOrteDesSpielers().get(1);
		Ablagemoeglichkeit ablageort2 = null;
		if (UIContext.context.getAblageOrteDesSpielers().size()>2) {
			ablageort2 = (Ablagemoeglichkeit) UIContext.context.getAblageOrteDesSpielers().get(2);
		}

		// Ablage an den Server bzw. als Client senden
		if (this.darfMachen()){
			UebergabeMehrspieler uebergabe1 = new UebergabeMehrspieler();
			uebergabe1.setBefehl("ABLEGEN");
			uebergabe1.setAktSpieler((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0));
			uebergabe1.setKarten1(ablageort1.getKarten());
			if(ablageort2!=null){
				uebergabe1.setKarten2(ablageort2.getKarten());	
			} else {
				uebergabe1.setKarten2(null);
			}
			if(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getPhase().getLegevarianten().get(0).equals(ablageort1.legevariante)){
				uebergabe1.setLegeRichtigRum(true);
			} else {
				uebergabe1.setLegeRichtigRum(false);
			}
			uebergabe1.setSpielID(UIContext.context.getSpielID());
			uebergabe1.setDeviceID(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getClientID());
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
			if(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getPhase().getLegevarianten().get(0).equals(ablageort1.legevariante)){
				uebergabe1.setLegeRichtigRum(true);
			} else {
				uebergabe1.setLegeRichtigRum(false);
			}
			uebergabe1.setSpielID(UIContext.context.getSpielID());
			uebergabe1.setDeviceID(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getClientID());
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
		ArrayList<Abwurfort> abwurforte = (ArrayList<Abwurfort>) UIContext.context.getSpielerAbwurf().get(UIContext.context.getAktSpieler());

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
				
				int phase = UIContext.context.getSpiel().getPhasen().indexOf(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getPhase());
				stepText.get("step"+(phase+1)).setColor(0f,255f,0f);
				stepDescText.get("step"+(phase+1)).setColor(0f,255f,0f);
				stepHakenSprite.get("step"+(phase+1)).setVisible(true);
				Spieler spieler = (Spieler) UIContext.context.getSpiel().getSpielerListe().get(0);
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
			uebergabe1.setDeviceID(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getClientID());
			serverSenden(uebergabe1);
			if (this.darfMachen() && aktSpieler.getHandKarten().size() > 1) {
				uebergabe1 = new UebergabeMehrspieler();
				uebergabe1.setBefehl("WECHSEL");
				uebergabe1.setAktSpieler(getNaechsterSpieler(aktSpieler));
				uebergabe1.setSpielID(UIContext.context.getSpielID());
				uebergabe1.setDeviceID(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getClientID());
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
				Kartenstapel ablageStapel = UIContext.context.getSpiel().getAblageStapel();
				ablageStapel.legeKarte(aktSpieler.abwerfenKarte(aktSpieler.getHandKarten().indexOf(aktKarte)));
				UIHelper.setZIndexAbZiehStapel(UIContext.context.getSpiel().getAblageStapel());									
				UIContext.context.getSpGroup().sortChildren();
				UIHelper.setSpielerPositionen(UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler), null, IDDQD);
				int spielerIndex = UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler);
				UIContext.context.setSchonGezogen(false);
				if (darfMachen()){
					if (aktSpieler.getHandKarten().size()==0){
						UIContext.context.setAnimation(false);
						((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setSchonGezogen(false);
						if (
								(!multiplayer) ||
								(multiplayer && server)
							)
							//Wenn ich nicht Multiplayer spiele, oder aber der Server bin, dann check ich, wie es weitergeht mit der Phase 
							doRundeBeendet();
					} 
					else if (spielerIndex<UIContext.context.getSpiel().getSpielerListe().size()-1){	
						//KIs arbeiten lassen.
						machWasKI((Spieler) UIContext.context.getSpiel().getSpielerListe().get(spielerIndex+1));	
					} 
					else {
						if (!((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).isAussetzen()) {
							sendInitialData();
							spieler1ScheinBack.setVisible(false);
							spieler2ScheinBack.setVisible(false);
							spieler3ScheinBack.setVisible(false);
							scheinAblagestapel.setVisible(true);
							scheinZiehstapel.setVisible(true);
							XTreme10UIActivity.availableAvatarsSchein.get(myAvatar).setVisible(true);
							UIContext.context.setAnimation(false);
							((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).setSchonGezogen(false);					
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
}
