package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Spieler;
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
import java.util.Random;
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
import org.anddev.andengine.util.modifier.IModifier;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {
	
	/**
	 * Dauer der Animationen
	 */
	private float mittel = 0.25f;
	private float lang = 0.4f;
	
	/**
	 * Sprites der Scheine
	 */
	private Sprite scheinAblagestapel;
	private Sprite scheinZiehstapel;
	
	private boolean IDDQD = false;
	
	/**
	 * Eigener Avatar und die Avatare der Scheine
	 */
	private String myAvatar;
	public static HashMap<String, Sprite> availableAvatarsSchein = new HashMap<String, Sprite>();
	
	public static Sprite spieler1ScheinBack;
	public static Sprite spieler2ScheinBack;
	public static Sprite spieler3ScheinBack;
	
	/**
	 * Darstellung der Aussetz-Scheine der Spieler
	 */
	private Sprite ichScheinAussetzenBack;
	private Sprite spieler1ScheinAussetzenBack;
	private Sprite spieler2ScheinAussetzenBack;
	private Sprite spieler3ScheinAussetzenBack;
	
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
	
}
