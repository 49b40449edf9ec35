package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.HilfsListeAnlegen;
import de.zalvania.xtreme.android.ui.util.InfoAnlage;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Legevariante;
import de.zalvania.xtreme.phase.Stapel;
import de.zalvania.xtreme.phase.Strasse;
import de.zalvania.xtreme.util.Farbe;
import de.zalvania.xtreme.util.Util;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener,
		Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {
	public static boolean schwereKI;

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
				boolean allePhasenFertig = true;
				for (Spieler aktSpielerLoop : UIContext.context.getSpiel().getSpielerListe()) {
					if (aktSpielerLoop.equals(aktSpieler)) {
						continue;
					}
					if (!aktSpielerLoop.isAussetzen()) {
						allePhasenFertig = false;
						break;
					}
				}
				if (allePhasenFertig) {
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

		// jokerOderAktKarte: alle Handkarten oder eine bestimmte Karte
		ArrayList<Karte> jokerOderAktKarte;
		if (aktKarte != null) {
			if (aktKarte.getClass() == Joker.class) {
				return true;
			}
			jokerOderAktKarte = new ArrayList<Karte>();
			jokerOderAktKarte.add(aktKarte);
		} else {
			jokerOderAktKarte = aktSpieler.getHandKarten();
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
						Karte linkeKarte = (Karte) ort.getKarten().get(i);
						if (linkeKarte.getClass() != WertKarte.class) {
							continue;
						}
						WertKarte wertKarte = (WertKarte) linkeKarte;
						if (wertKarte.getWert() - i > 1) {
							// Man kÃ¶nnte links anlegen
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
						Karte rechteSte = (Karte) ort.getKarten().get(i);
						if (rechteSte.getClass() != WertKarte.class) {
							continue;
						}
						WertKarte wertKarte = (WertKarte) rechteSte;
						if (wertKarte.getWert() + j < 13) {
							// Man kÃ¶nnte rechts anlegen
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
							Karte wertkarte = (Karte) ort.getKarten().get(i);
							if (wertkarte.getClass() == WertKarte.class) {
								farbe = ((WertKarte) wertkarte).getFarbe();
								break;
							}
						}
					} else {
						for (int i = 0; i < ort.getKarten().size(); i++) {
							Karte wertkarte = (Karte) ort.getKarten().get(i);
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
						for (Karte aktRealKarte : jokerOderAktKarte) {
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
							for (Karte aktRealKarte : jokerOderAktKarte) {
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
						for (Karte aktRealKarte : jokerOderAktKarte) {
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
		for (Karte aktKarteLoop : jokerOderAktKarte) {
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
							for (Karte aktRealKarte : jokerOderAktKarte) {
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
							// Dann nat√ºrlich ANSCHLIE√üENS (Strassenergaenzung)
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
						boolean allePhasenFertig = false;
						for (Spieler aktSpielerLoop : UIContext.context.getSpiel().getSpielerListe()) {
							if (aktSpielerLoop.equals(aktSpieler)) {
								continue;
							}
							if (aktSpielerLoop.isAussetzen()) {
								continue;
							}
							if (aktSpielerLoop.getHandKarten().size() == 1) {
								allePhasenFertig = true;
								break;
							}
						}
						if (allePhasenFertig && !machtFehler()) {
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
}
