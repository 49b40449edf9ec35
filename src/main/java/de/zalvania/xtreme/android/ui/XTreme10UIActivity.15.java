package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.HilfsListe;
import de.zalvania.xtreme.android.ui.util.HilfsListeStapelKI;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Stapel;
import de.zalvania.xtreme.phase.Strasse;
import de.zalvania.xtreme.util.Farbe;
import de.zalvania.xtreme.util.Util;
import java.util.ArrayList;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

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
						int bJoker = -1;
						for (Integer wertigkeit : mWertigkeiten) {
							/* Die Wertigkeit mit den meisten Karten im Blatt nehmen. */
							if (wertigkeiten[wertigkeit - 1] > bJoker) {
								bJoker = wertigkeiten[wertigkeit - 1];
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
						int bJoker = -1;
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
							if (wertigkeitsAnzahl > bJoker) {
								bFarbe = loesungsFarbe;
								bJoker = wertigkeitsAnzahl;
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
						int benoetigteJoker = jokerListe.size();
						if (stapel.getAnzahl() - stapelSumme > 0)
							benoetigteJoker -= (stapel.getAnzahl() - stapelSumme);
						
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
							if (fehlendeKarten > benoetigteJoker)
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
						int benoetigteJoker = jokerListe.size();
						if (stapel.getAnzahl() - stapelSumme > 0)
							benoetigteJoker -= (stapel.getAnzahl() - stapelSumme);
						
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
							if (fehlendeKarten > benoetigteJoker)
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

}
