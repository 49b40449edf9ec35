package de.zalvania.xtreme.android.ui;

import static de.zalvania.xtreme.android.ui.util.UIContext.context;

import de.zalvania.xtreme.Kartenstapel;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Ablageort;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Legevariante;
import de.zalvania.xtreme.phase.Stapel;
import java.util.ArrayList;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

	private Sprite spieler1Aussetzen;
	private Sprite spieler2Aussetzen;
	private Sprite spieler3Aussetzen;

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
			boolean sharedgefunden = false;
			// der Spieler, dem der Abwurfort gehoert, bestimmt die Drehung
			for (Spieler s : context.getSpiel().getSpielerListe()) {
				ArrayList<Abwurfort> abwList = context.getSpielerAbwurf().get(
						s);
				if (abwList == null) {
					continue;
				}
				for (Abwurfort a : abwList) {
					if (a.equals(aktuellerBereich)) {
						sharedgefunden = true;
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
				if (sharedgefunden == true) {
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
}
