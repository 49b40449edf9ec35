package de.zalvania.xtreme.android.ui;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Ablageort;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.HilfsKlasseAusteilen;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.SaveGameObject;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.batch.SpriteGroup;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.LoopModifier;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements
		MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener,ClientMessageFlags, ServerMessageFlags {

	public static Sprite spieler1ScheinBack, spieler2ScheinBack,
			spieler3ScheinBack;
	
	private Sprite vierling, vierling2, fuenfling, drilling, abwurfbutton,
			viererfolge, fuenferfolge, achterfolge, neunerfolge,
			viergleichefarbe, siebengleichefarbe;

	public static boolean gemeinsameStufen = false;

	public static boolean schwereKI;

	public static boolean anfaengerKI;

	public static boolean mitAussetzen = true;

	public static boolean mitJoker = true;

	public static boolean austeilenAktiv = false;

	private boolean IDDQD = false;

	private HashMap<Karte, TextureRegion> mCardTotextureRegionMap;

	private HashMap<String, Text> stepText = new HashMap<String, Text>();

	private String myName;

	private String myAvatar;

	private TimerHandler spriteTimerHandler;


	// //
	// Speichern
	// //

	/**
	 * Speichert das aktuelle Spiel in der Datenbank.
	 */
	private void speichern() {
		SaveGameObject saveGameObject = new SaveGameObject();

		saveGameObject.setNickname(this.myName);
		saveGameObject.setAvatar(this.myAvatar);

		saveGameObject.setGemeinsameStufen(gemeinsameStufen);
		saveGameObject.setKiSchwer(schwereKI);
		saveGameObject.setKiAnfaenger(anfaengerKI);
		saveGameObject.setWithJoker(mitJoker);
		saveGameObject.setWithSkip(mitAussetzen);

		ArrayList<Spieler> spielerListe = UIContext.context.getSpiel()
				.getSpielerListe();
		saveGameObject.setPunkte0(spielerListe.get(0).getPunkte());
		saveGameObject.setPunkte1(UIContext.context.getSpiel()
				.getSpielerListe().get(1).getPunkte());
		saveGameObject.setPunkte2(UIContext.context.getSpiel()
				.getSpielerListe().get(2).getPunkte());
		saveGameObject.setPunkte3(UIContext.context.getSpiel()
				.getSpielerListe().get(3).getPunkte());

		saveGameObject.setStufe0(UIContext.context.getSpiel().getPhasen()
				.indexOf(
						UIContext.context.getSpiel().getSpielerListe().get(0)
								.getPhase()));
		saveGameObject.setStufe1(UIContext.context.getSpiel().getPhasen()
				.indexOf(
						UIContext.context.getSpiel().getSpielerListe().get(1)
								.getPhase()));
		saveGameObject.setStufe2(UIContext.context.getSpiel().getPhasen()
				.indexOf(
						UIContext.context.getSpiel().getSpielerListe().get(2)
								.getPhase()));
		saveGameObject.setStufe3(UIContext.context.getSpiel().getPhasen()
				.indexOf(
						UIContext.context.getSpiel().getSpielerListe().get(3)
								.getPhase()));

		// Check gemeinsamer Stufen //
		for (int i = 0; i < 10; i++) {
			if ((stepText.get("step" + (i + 1))).getGreen() == 255
					&& (stepText.get("step" + (i + 1))).getRed() == 0) {
				// Fertig
				switch (i) {
				case 0:
					saveGameObject.setStufeG1(true);
					break;
				case 1:
					saveGameObject.setStufeG2(true);
					break;
				case 2:
					saveGameObject.setStufeG3(true);
					break;
				case 3:
					saveGameObject.setStufeG4(true);
					break;
				case 4:
					saveGameObject.setStufeG5(true);
					break;
				case 5:
					saveGameObject.setStufeG6(true);
					break;
				case 6:
					saveGameObject.setStufeG7(true);
					break;
				case 7:
					saveGameObject.setStufeG8(true);
					break;
				case 8:
					saveGameObject.setStufeG9(true);
					break;
				case 9:
					saveGameObject.setStufeG10(true);
					break;
				default:
					break;
				}
			}
		}

		// Bestimme Startspieler neue Runde:

		int anderReihe = UIContext.context.getStartSpieler();
		anderReihe = anderReihe + 1;
		if (anderReihe > 3)
			anderReihe = 0;

		saveGameObject.setAnderreihe(anderReihe);

		((XTreme10Application) this.getApplication()).getDataBase().saveGame(
				saveGameObject);
	}

	// //
	// Grafik und Darstellung
	// //

	private LoopEntityModifier karte1Pulse = null;

	private LoopEntityModifier karte2Pulse = null;

	/**
	 * Lässt die übergebenen Karten leicht pulsieren.
	 */
	private void pulseStapel(Karte karte1, Karte karte2) {
		UIContext.context.setPulse(true);

		LoopEntityModifier anim = new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.4f, 0.75f, .9f),
						new ScaleModifier(0.4f, 0.9f, .75f)), 10);

		LoopEntityModifier anim2 = anim.deepCopy();

		LoopModifier.ILoopModifierListener<IEntity> listener = new LoopModifier.ILoopModifierListener<IEntity>() {
			@Override
			public void onLoopFinished(
					LoopModifier<IEntity> pLoopEntityModifier, int arg1,
					int arg2) {
				pLoopEntityModifier.reset();
			}

			@Override
			public void onLoopStarted(
					LoopModifier<IEntity> pLoopEntityModifier, int arg1,
					int arg2) {
			}
		};
		anim.setLoopModifierListener(listener);
		anim2.setLoopModifierListener(listener);

		this.karte1Pulse = anim;
		this.karte2Pulse = anim2;

		karte1.getSprite().registerEntityModifier(karte1Pulse);

		if (karte2 != null)
			karte2.getSprite().registerEntityModifier(karte2Pulse);

	}

	private void kartenAusteilen(final int naechsterSpielerIndex) {

		austeilenAktiv = true;
		// Ab -5000 aufwärts
		int pZIndex1 = -5000;
		for (Ablagemoeglichkeit aO : UIContext.context.ablageorte) {
			for (Karte k : aO.getKarten()) {
				k.setZIndex(pZIndex1);
				pZIndex1++;
			}
		}

		// Nichts mehr klickbar für diese Zeit
		UIContext.context.setAnimation(true);

		UIContext.context.setAktiveKarte(null);
		UIHelper.zeichneAlles(false, null, IDDQD);
		// Alle Texte verstecken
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
		spieler1ScheinBack.setVisible(false);
		spieler2ScheinBack.setVisible(false);
		spieler3ScheinBack.setVisible(false);

		// Ab 1000, abwärts
		int pZIndex = 1000;

		final ArrayList<Karte> Karten = new ArrayList<Karte>();
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 4; j++) {
				if (UIContext.context.getSpiel().getSpielerListe().get(j)
						.getHandKarten().size() >= i + 1) {
					Karte k = UIContext.context.getSpiel().getSpielerListe()
							.get(j).getHandKarten().get(i);
					k.kopiereSprite();
					Karten.add(k);
					// Auf 0 setzen, falls vorher schon gedreht
					k.setRotation(0);
					if (j == 0)
						k.setRotationsZentrum(0, 0);
					k.setGroesse(0.75f);
					k
							.setPosition(UIContext.context.getSpiel()
									.getZiehStapel().getX(), UIContext.context
									.getSpiel().getZiehStapel().getY());
					k.setZIndex(pZIndex);
					pZIndex -= 1;
				}
			}
		}

		// aktuelle Karte auf Ablagestapel mit verteilen
		if (UIContext.context.getSpiel().getAblageStapel().getKarten().size() > 0) {
			Karte k = UIContext.context.getSpiel().getAblageStapel().getKarten()
					.get(0);
			k.kopiereSprite();
			Karten.add(k);
			k
					.setPosition(UIContext.context.getSpiel().getZiehStapel()
							.getX(), UIContext.context.getSpiel()
							.getZiehStapel().getY());
		}

		UIContext.context.setAnimation(true);

		// ZIndex setzen
		UIContext.context.getSpGroup().sortChildren();

		// Timer
		UIContext.context.setKartenZaehlerFuerAnim(0);

		final int speedGrenze = (int) 20;

		final ArrayList<TimerHandler> animationen = new ArrayList<TimerHandler>();

		// Update Handler, der immer fluffig jeweils 1 Karte weiter fliegt
		this.getEngine().registerUpdateHandler(
				// Framerate
				spriteTimerHandler = new TimerHandler(0.05f, false,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler timerHandler) {
								if (UIContext.context.getKartenZaehlerFuerAnim() < Karten
										.size()) {
									// RESET
									spriteTimerHandler.reset();

									final int indexKarte = UIContext.context
											.getKartenZaehlerFuerAnim();

									final HilfsKlasseAusteilen hlAusteilen = new HilfsKlasseAusteilen();

									// Verteile Werte
									hlAusteilen
											.setKartenXschrittFuerAnim((Karten
													.get(indexKarte).getX() - Karten
													.get(indexKarte)
													.getSpriteKopie().getX())
													/ speedGrenze);
									hlAusteilen
											.setKartenYschrittFuerAnim((Karten
													.get(indexKarte).getY() - Karten
													.get(indexKarte)
													.getSpriteKopie().getY())
													/ speedGrenze);
									hlAusteilen
											.setKartenRotationSchrittFuerAnim((Karten
													.get(indexKarte)
													.getRotation()
													- Karten
															.get(indexKarte)
															.getSpriteKopie()
															.getRotation() + 360)
													/ speedGrenze);
									hlAusteilen
											.setKartenGroesseSchrittFuerAnim(0.5f
													/ speedGrenze);

									UIContext.context
											.setKartenZaehlerFuerAnim(UIContext.context
													.getKartenZaehlerFuerAnim() + 1);

									// ZU klein für eigene Karten -> AusgangsGröße
									// beachten
									for (Karte k : UIContext.context.getSpiel()
											.getSpielerListe().get(0)
											.getHandKarten()) {
										if (k == Karten.get(indexKarte)) {
											hlAusteilen
													.setKartenGroesseSchrittFuerAnim(-0.25f
															/ speedGrenze);
											break;
										}
									}
									if (UIContext.context.getSpiel()
											.getAblageStapel().getKarten()
											.size() > 0) {
										if (Karten.get(indexKarte) == UIContext.context
												.getSpiel()
												.getAblageStapel()
												.getKarten()
												.get(0)) {
											hlAusteilen
													.setKartenGroesseSchrittFuerAnim(0
															/ speedGrenze);
											Karten.get(indexKarte).setZIndex(
													1000);
										}
									}

									// vorige Karte nach hinten...
									if (indexKarte > 0)
										Karten.get(indexKarte - 1).setZIndex(0);

									// ZIndex neu setzen
									UIContext.context.getSpGroup().sortChildren();

									// TIMER
									hlAusteilen.setAnimZaehler(0);

									// Timer-Erstellung:
									hlAusteilen
											.setTimeHandler(new TimerHandler(
													0.01f, false,
													new ITimerCallback() {

														@Override
														public void onTimePassed(
																TimerHandler pTimerHandler) {
															if (hlAusteilen
																	.getAnimZaehler() < speedGrenze) {
																Karten
																		.get(
																				indexKarte)
																		.setGroesse(
																				Karten
																						.get(
																								indexKarte)
																						.getGroesse()
																						- hlAusteilen
																								.getKartenGroesseSchrittFuerAnim());
																Karten
																		.get(
																				indexKarte)
																		.setPosition(
																				Karten
																						.get(
																								indexKarte)
																						.getX()
																						- hlAusteilen
																								.getKartenXschrittFuerAnim(),
																				Karten
																						.get(
																								indexKarte)
																						.getY()
																						- hlAusteilen
																								.getKartenYschrittFuerAnim());

																Karten
																		.get(
																				indexKarte)
																		.setRotation(
																				Karten
																						.get(
																								indexKarte)
																						.getRotation()
																						- hlAusteilen
																								.getKartenRotationSchrittFuerAnim());

																hlAusteilen
																		.setAnimZaehler(hlAusteilen
																				.getAnimZaehler() + 1);
																hlAusteilen
																		.getTimeHandler()
																		.reset();
															} else {
																animationen
																		.remove(hlAusteilen
																				.getTimeHandler());
															}
														}
													}));
									// END TIMER Definition

									// TIMER Starten
									animationen.add(hlAusteilen
											.getTimeHandler());
									getEngine().registerUpdateHandler(
											hlAusteilen.getTimeHandler());

								} else {
									// Ende
									// Warte, Bis alle animationen asugelaufen
									// sind;
									if (animationen.size() == 0) {
										Sprite drilling1 = null, drilling2 = null;
										switch (UIContext.context.getSpiel()
												.getPhasen().indexOf(
														UIContext.context
																.getSpiel()
																.getSpielerListe()
																.get(0)
																.getPhase()) + 1) {
										case 1:
											drilling1 = drilling;
											drilling2 = viererfolge;
											break;
										case 2:
											drilling1 = drilling;
											drilling2 = vierling;
											break;
										case 3:
											drilling1 = vierling;
											drilling2 = viererfolge;
											break;
										case 4:
											drilling1 = viergleichefarbe;
											drilling2 = fuenferfolge;
											break;
										case 5:
											drilling1 = achterfolge;
											break;
										case 6:
											drilling1 = vierling;
											drilling2 = vierling2;
											break;
										case 7:
											drilling1 = neunerfolge;
											break;
										case 8:
											drilling1 = siebengleichefarbe;
											break;
										case 9:
											drilling1 = drilling;
											drilling2 = fuenferfolge;
											break;
										case 10:
											drilling1 = fuenfling;
											drilling2 = drilling;
											break;
										}

										if (UIContext.context.getSpiel()
												.getSpielerListe().get(0)
												.getHandKarten().size() >= 10) {
											drilling1.setVisible(true);
											if (drilling2 != null)
												drilling2.setVisible(true);
										}

										// Diverse Updates
										UIHelper.zeichneAlles(false, null,
												IDDQD);
										UIHelper.setZIndexAlle();
										UIContext.context.setAktiveKarte(null);

										doRundeBeendetNachAusteilen(naechsterSpielerIndex);
									} else {

										// Erfolglos -> nochmal
										spriteTimerHandler.reset();
									}
								}

							}

						}));

	}

	/**
	 * Erzeugt das Sprite zu einer Karte und weist es der Karte zu.
	 */
	private void addCard(SpriteGroup sGroup, Karte karte, float paX, float paY,
			boolean ausstehend) {
		Sprite sprite = new Sprite(paX, paY, mCardTotextureRegionMap
				.get(karte));
		sprite.setCullingEnabled(true);
		karte.setSprite(sprite);
	}

	/**
	 * Liefert die angeklickte Karte oder null.
	 */
	private Karte getTouchedKarte(TouchEvent pSceneTouchEvent) {
		// Alle Ablageorte vom Typ Ablageort durchsuchen
		for (Ablagemoeglichkeit ablO : UIContext.context.getAblageorte())
			if (ablO.getClass() == Ablageort.class) {
				Karte touchedKarte = ((Ablageort) ablO)
						.getKarteBeruehrt(pSceneTouchEvent);
				if (touchedKarte != null)
					return touchedKarte;
			}

		// Ablage- und Ziehstapel nur, solange noch nicht gezogen wurde.
		if (!UIContext.context.getAktSpieler().isSchonGezogen()) {
			Karte touchedKarte = UIContext.context.getSpiel()
					.getAblageStapel().getKarteBeruehrt(pSceneTouchEvent);
			if (touchedKarte != null)
				return touchedKarte;
			touchedKarte = UIContext.context.getSpiel().getZiehStapel()
					.getKarteBeruehrt(pSceneTouchEvent);
			if (touchedKarte != null)
				return touchedKarte;
		}

		return null;
	}

	/**
	 * Übergebene Koordinaten werden in Bereich eines Ablageortes zurück
	 * geliefert
	 * 
	 * @param x
	 *            X-Koordinate
	 * @param y
	 *            Y-Koordinate
	 * @return Ablageort, wenn in diesem Bereich - oder NULL
	 */
	private Ablagemoeglichkeit getAktBereich(float x, float y) {
		for (Ablagemoeglichkeit ablageort : UIContext.context.getAblageorte()) {
			if (ablageort.isInAblageort(x, y)) {
				return ablageort;
			}
		}
		return null;
	}

	/**
	 * Liefert einen Ablageort wenn die aktuelle Koordinaten drauf liegen oder
	 * null
	 */
	private Ablagemoeglichkeit legeAufStapel(TouchEvent pSceneTouchEvent) {
		for (Ablagemoeglichkeit aO : UIContext.context.getAblageorte()) {
			if (aO.isInAblageort(pSceneTouchEvent))
				return aO;
		}
		return null;
	}

	/**
	 * Liefert den Ablageort unter den aktuellen Koordinaten, wenn er die Karte
	 * bereits enthält, oder null
	 */
	private Ablagemoeglichkeit legeAufStapel2(TouchEvent pSceneTouchEvent,
			Karte karte) {
		for (Ablagemoeglichkeit aO : UIContext.context.getAblageorte()) {
			if (aO.isInAblageort(pSceneTouchEvent))
				if (aO.getKarten().contains(karte)
						|| aO.getNeueKarten().contains(karte))
					return aO;
		}
		return null;
	}

	/**
	 * Setzt die bewegte Karte an der passenden Position in die neuen Karten des
	 * Ablageortes ein.
	 * 
	 * @param ablageOrt
	 *            Ablageort unter der Karte oder null
	 * @param karte
	 *            Aktuelle Karte
	 */
	private void setKartenWaehrendBewegung(TouchEvent pSceneTouchEvent,
			Ablagemoeglichkeit ablageOrt, Karte karte) {
		if (ablageOrt == null)
			return;

		// Index-Variablen für die Ablageposition
		int pindexNeu = 0;

		if (ablageOrt.getClass() == Ablageort.class) {
			for (int i = ablageOrt.getOhneAktiveKarten(karte).size() - 1; i >= 0; i--)
				if (pSceneTouchEvent.getX() > ablageOrt.getOhneAktiveKarten(
						karte).get(i).getX()
						+ 42.0f) {
					pindexNeu = i + 1;
					break;
				}
		} else if (ablageOrt.getClass() == Abwurfort.class) {
			int pindexAlt = ablageOrt.getKarten().indexOf(karte);
			switch ((Integer) karte.getPruefung().get(ablageOrt)) {
			// In der rechten Hälfte: ans Ende anfügen
			case 0:
				if (ablageOrt.getNeueKarten().size() > 0&&
						pSceneTouchEvent.getX() > ablageOrt.xLinks
								+ (ablageOrt.xRechts - ablageOrt.xLinks) / 2f
						)
						pindexNeu = ablageOrt.getOhneAktiveKarten(karte).size()
							- 1 + 1;
				break;

			case 1:
				// do nothing
				break;

			case 2:

			
					// Wird am Ende eingefügt
					pindexNeu = ablageOrt.getOhneAktiveKarten(karte).size()
							- 1 + 1;

				break;
			}
			
			if (pindexAlt != pindexNeu || pindexAlt==-1)
				UIContext.context.setzIndexNeuSetzenFaecher(true);

		}
		// Karte aus allen Ablageorten als aktive entfernen
		for (Ablagemoeglichkeit andereAO : UIContext.context.getAblageorte()) {
			andereAO.entferneAktive(karte);
		}

		ablageOrt.getNeueKarten().add(pindexNeu, karte);
	}

	/**
	 * Sucht in allen Ablageorten nach der angeklickten Karte
	 */
	private Ablagemoeglichkeit getAblageortWoAktiveKarteLiegt(Karte karte) {
		for (Ablagemoeglichkeit ablageort : UIContext.context.getAblageorte())
			if (ablageort.hatAktiveKarte(karte))
				return ablageort;

		return null;
	}

	private Ablagemoeglichkeit getAblageortWoAktiveKarteLiegtFuerAussetzen(
			Karte karte) {
		for (Ablagemoeglichkeit ablageort : UIContext.context.getAblageorte())
			if (ablageort.getKarten().contains(karte))
				return ablageort;

		return null;
	}

	/**
	 * Erkennt, ob irgendwo der Abwurfbutton betätigt wurde.
	 * 
	 * @return true, wenn Anforderung eines Abwurfs.
	 */
	private boolean knopfGedrueckt(TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.getX() >= UIHelper.getLineXL1()
				&& pSceneTouchEvent.getX() <= UIHelper.getLineXL1()
						+ abwurfbutton.getWidthScaled())
			if (pSceneTouchEvent.getY() >= UIHelper.getLineY1() - 70
					&& pSceneTouchEvent.getY() <= UIHelper.getLineY1() - 20)
				return true;
		return false;
	}

}
