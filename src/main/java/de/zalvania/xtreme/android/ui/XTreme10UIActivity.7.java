package de.zalvania.xtreme.android.ui;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ConnectHelper;
import de.zalvania.xtreme.android.ui.util.FaecherModifier;
import de.zalvania.xtreme.android.ui.util.MeineServerMessage;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Legevariante;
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
import org.anddev.andengine.util.modifier.IModifier;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements
		MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

	private Spieler werGeklickt;

	private String myAvatar;
	public static HashMap<String, Sprite> availableAvatarsSchein = new HashMap<String, Sprite>();
	public static Sprite spieler1ScheinBack;
	public static Sprite spieler2ScheinBack;
	public static Sprite spieler3ScheinBack;
	private Sprite scheinAblagestapel;
	private Sprite scheinZiehstapel;

	public static boolean austeilenAktiv;
	public static boolean beschaeftigt;
	private ArrayList<UebergabeMehrspieler> wlanPuffer = new ArrayList<UebergabeMehrspieler>();
	private boolean rundeEnde = false;
	private boolean verbunden = false;
	private ArrayList<MeineServerMessage> befehlListe = new ArrayList<MeineServerMessage>();
	private ArrayList<ConnectHelper> connectHelperListe = new ArrayList<ConnectHelper>();
	private boolean spielBereit = false;

	private boolean IDDQD = false;

	private float kurz = 0.15f;
	private float mittel = 0.25f;
	private float lang = 0.4f;

	private void doRundeBeendetNachAusteilen(int aktsp) {

		if (aktsp > 3)
			aktsp = 0;

		if (aktsp == 0) {
			// WICHTIG!!! Wenn Server Karten ausgeteilt hat und fertig ist,
			// sendet er diese an den Client
			sendInitialData();
			scheinAblagestapel.setVisible(true);
			scheinZiehstapel.setVisible(true);
			availableAvatarsSchein.get(myAvatar).setVisible(true);
			UIContext.context.setAnimation(false);

			pulseStapel(
					UIContext.context.getSpiel().getZiehStapel()
							.zeigeObersteKarte(),
					UIContext.context.getSpiel().getAblageStapel()
							.zeigeObersteKarte());
		}
		UIContext.context.setStartSpieler(aktsp);
		Spieler kiSpieler = UIContext.context.getSpiel().getSpielerListe()
				.get(aktsp);

		if (aktsp != 0) {
			UIContext.context.setAnimation(true);

			if (darfMachen()) {
				if (!kiSpieler.isMensch()) {
					// KI macht...
					machWasKI(kiSpieler);
				}
			}

			availableAvatarsSchein.get(myAvatar).setVisible(false);
			spieler1ScheinBack.setVisible(false);
			spieler2ScheinBack.setVisible(false);
			spieler3ScheinBack.setVisible(false);

			if (UIContext.context.getSpiel().getSpielerListe().get(1)
					.equals(kiSpieler)) {
				spieler1ScheinBack
						.setVisible(true);
			} else if (UIContext.context.getSpiel().getSpielerListe().get(2)
					.equals(kiSpieler)) {
				spieler2ScheinBack
						.setVisible(true);
			} else if (UIContext.context.getSpiel().getSpielerListe().get(3)
					.equals(kiSpieler)) {
				spieler3ScheinBack
						.setVisible(true);
			}
		}
		austeilenAktiv = false;
		spielBereit = true;

		if (connectHelperListe.size() > 0) {
			for (ConnectHelper helper : connectHelperListe) {
				clientDatenVerarbeiten(helper.getMessage(), helper.getTyp());
			}

			connectHelperListe.clear();

		}

		// fuer naechste runde
		rundeEnde = false;

		if (multiplayer && server) {

			if (wlanPuffer.size() > 0) {
				beschaeftigt = true;
				datenEmpfangen(wlanPuffer.get(0));
			} else {
				beschaeftigt = false;
			}

		} else {
			beschaeftigt = false;
			// Puffer bereinigen
			if (wlanPuffer.size() > 0) {
				wlanPuffer.remove(0);
			}

			if (wlanPuffer.size() > 0) {
				beschaeftigt = true;
				datenEmpfangen(wlanPuffer.get(0));
			}
		}

		// Bei Client und Mensch, der nicht "am Zug" ist nach dem austeilen alle
		// verspaeteten Nachrichte vom Server verarbeiten
		if (!verbunden) {
			verbunden = true;
			for (MeineServerMessage message : befehlListe) {
				clientDatenVerarbeiten(message.getMessage(), message.getTyp());
			}

			befehlListe.clear();

		}
	}

	private void ziehenKarteKI(final Spieler aktSpieler, final Karte aktKarte) {

		if (darfMachen()) {
			// Tausche Format-Objekt mit Mitspieler aus
			UebergabeMehrspieler daten = new UebergabeMehrspieler();
			daten.setBefehl("ZIEHEN");
			daten.setAktSpieler(aktSpieler);
			daten.setAktKarte(aktKarte);
			daten.setSpielID(UIContext.context.getSpielID());
			daten.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
					.get(0).getClientID());
			serverSenden(daten);
		}

		aktKarte.setRotationsZentrum(42.5f, 128.0f);
		aktKarte.setZIndex(1000);
		UIContext.context.getSpGroup().sortChildren();

		UIContext.context.setAnimation(true);

		// Sequenz
		SequenceEntityModifier seqModKarteZiehen = new SequenceEntityModifier(
				// Karte vergroessern
				new ScaleModifier(kurz, 0.75f, 1),
				// kurze Pause
				new DelayModifier(mittel),
				// Animation parallel
				new ParallelEntityModifier(new MoveModifier(lang,
						aktKarte.getX(), aktSpieler.getHandKarten().get(0)
								.getX(), aktKarte.getY(), aktSpieler
								.getHandKarten().get(0).getY()),
						// Rotation um mitte um 360
						new RotationModifier(lang, 360, aktSpieler
								.getHandKarten().get(0).getRotation()),
						// ruecknahme der vergroesserung
						new ScaleModifier(lang, 1, 0.25f))
				// kurze Pause am Ende
				, new DelayModifier(0.1f));

		// Was nach animation passieren soll
		seqModKarteZiehen
				.addModifierListener(new IModifier.IModifierListener<IEntity>() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// sonst nichts
					}

					// Spiel wieder zum Weiterlaufen freigeben
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						// Karte vom Ablagestapel oder vom Ziehstapel
						// aufnehmen
						if (aktKarte == UIContext.context.getSpiel()
								.getAblageStapel().zeigeObersteKarte()) {
							aktSpieler.getGezogeneKarten().add(
									UIContext.context.getSpiel()
											.getAblageStapel()
											.zeigeObersteKarte());
							aktSpieler.aufnehmenKarte(UIContext.context
									.getSpiel().getAblageStapel().zieheKarte());
						} else {
							if (UIContext.context.getSpiel().getAblageStapel()
									.zeigeObersteKarte() != null)
								aktSpieler.getWeggeworfeneKarten().add(
										UIContext.context.getSpiel()
												.getAblageStapel()
												.zeigeObersteKarte());

							aktSpieler.aufnehmenKarte(UIContext.context
									.getSpiel().getZiehStapel().zieheKarte());
						}
						int z = UIContext.context.getSpiel().getSpielerListe()
								.indexOf(aktSpieler);

						UIHelper.setSpielerPositionen(z, null, IDDQD);
						UIHelper.setZIndexSpieler(z);
						UIContext.context.getSpGroup().sortChildren();

						UIContext.context.setSchonGezogen(true);

						if (darfMachen()) {
							if (!aktSpieler.isMensch()) {
								// KI macht...
								machWasKI(UIContext.context.getSpiel()
										.getSpielerListe().get(
												UIContext.context.getSpiel()
														.getSpielerListe()
														.indexOf(aktSpieler)));
							}
						}

						checkPuffer();

					}
				});

		aktKarte.getSprite().registerEntityModifier(seqModKarteZiehen);

	}

	private void checkPuffer() {

		// Warten bis andere Geraete fertig, dann Puffer fuer
		// Netzwerkaktionen weiterverarbeiten
		if (multiplayer) {

			if (wlanPuffer.size() > 0) {
				wlanPuffer.remove(0);
				beschaeftigt = false;
			}

			if (wlanPuffer.size() > 0) {
				beschaeftigt = true;
				datenEmpfangen(wlanPuffer.get(0));
			}

			if (wlanPuffer.size() == 0) {
				beschaeftigt = false;
			}

			if (rundeEnde && server) {
				beschaeftigt = true;
			}
		}
	}

	private void anlegenKarteKI(final Spieler aktSpieler,
			final Karte aktKarte, final Abwurfort abwurf, final boolean links) {

		if (darfMachen()) {
			// Tausche Format-Objekt mit Mitspieler aus
			UebergabeMehrspieler daten = new UebergabeMehrspieler();
			daten.setBefehl("ANLEGEN");
			daten.setAktSpieler(aktSpieler);
			daten.setAktKarte(aktKarte);
			daten.setAbwurf(abwurf);
			daten.setLinks(links);
			daten.setSpielID(UIContext.context.getSpielID());
			daten.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
					.get(0).getClientID());
			serverSenden(daten);
		}

		// karte aus dem kartendeck entfernen und dem ablagestapel hinzufuegen
		if (!links) {
			abwurf.getKarten().add(
					aktSpieler.abwerfenKarte(aktSpieler.getHandKarten()
							.indexOf(aktKarte)));
		} else {
			// Links ablegen
			abwurf.getKarten()
					.add(0,
							aktSpieler.abwerfenKarte(aktSpieler
									.getHandKarten().indexOf(aktKarte)));
		}

		// wo soll der faecher hin

		float winkel = 0;

		boolean spielerVorhanden = false;
		outer: for (Spieler spieler : UIContext.context.getSpiel()
				.getSpielerListe()) {

			ArrayList<Abwurfort> spAbwurfListe = UIContext.context
					.getSpielerAbwurf().get(spieler);
			if (spAbwurfListe == null) {
				continue;
			}

			for (Abwurfort ab : spAbwurfListe) {

				if (ab.equals(abwurf)) {
					// nun ist klar das dieser spieler den stapel hat

					int pos = UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler);
					switch (pos) {

					case 0:

						break;
					case 1:
						winkel = winkel + 45;
						break;
					case 2:

						break;
					case 3:
						winkel = winkel - 45;
						break;
					default:
						break;
					}

					spielerVorhanden = true;
				} else {
					spielerVorhanden = false;
				}

				if (spielerVorhanden) {
					break outer;
				}
			}
		}

		final float xStart = aktKarte.getX();
		final float yStart = aktKarte.getY();
		final float angleStart = aktKarte.getRotation();
		final float scaleStart = aktKarte.getGroesse();

		final float angle = (float) winkel;

		// Zielpositionen der Karten im Stapel setzen
		abwurf.setKartenPositionenAnim(abwurf.getKarten(), true, 1, false, angle,
				aktKarte);

		if (links) {
			aktKarte.setZIndex(999);
		} else {
			// neue karte anheben, damit sie ueber allen liegt
			aktKarte.setZIndex(2000);
		}

		UIContext.context.getSpGroup().sortChildren();

		UIContext.context.setAnimation(true);

		FaecherModifier negModFaecherLegen = new FaecherModifier(kurz, 1,
				0.65f, 15, 10, 40, 0, angle, 0, abwurf.yOben - 100,
				abwurf.yOben - 22.400002f, abwurf.yOben - 100 - 40,
				abwurf.yOben - 22.400002f);
		negModFaecherLegen.abwurf = abwurf;
		negModFaecherLegen.aktiveKarte = aktKarte;

		// Sequenz
		SequenceEntityModifier seqModFaecherReset = new SequenceEntityModifier(
				// Karte an Platz bewegen, an dem sie eigentlich eingereiht
				// werden muss
				new ParallelEntityModifier(new MoveModifier(lang, xStart,
						aktKarte.getX(), yStart, aktKarte.getY()),
						// rotationen vom platz im faecher auf 0
						new RotationModifier(lang, angleStart, aktKarte
								.getRotation()),
				// Karte runter skalieren
						new ScaleModifier(lang, scaleStart, aktKarte
								.getGroesse())),
						// kurze Pause
						new DelayModifier(mittel),
						// faecher zusammenlegen
						negModFaecherLegen);

		// Was nach animation passieren soll
		final Abwurfort fABwurf = abwurf;
		seqModFaecherReset
				.addModifierListener(new IModifier.IModifierListener<IEntity>() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

						aktKarte.setPosition(xStart, yStart);
						// Skalierung setzen
						aktKarte.setGroesse(scaleStart);
						// rotation setzen
						aktKarte.setRotation(angleStart);
						aktKarte.getSprite().setVisible(true);
					}

					// Spiel wieder zum Weiterlaufen freigeben
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						werGeklickt = null;

						// Hand des spielers, der die karte angelegt hat auf
						// seine position setzen
						int pos = UIContext.context.getSpiel().getSpielerListe()
								.indexOf(aktSpieler);
						UIHelper.setSpielerPositionen(pos, null, IDDQD);

						// Z-Index fuer den Abwurfstapel setzen
						UIHelper.setZIndexStapel(fABwurf);

						// Layer auf die Z-Indizes setzen
						UIContext.context.getSpGroup().sortChildren();

						if (darfMachen()) {
							if (!aktSpieler.isMensch()) {
								// KI macht...
								machWasKI(UIContext.context.getSpiel()
										.getSpielerListe().get(
												UIContext.context.getSpiel()
														.getSpielerListe()
														.indexOf(aktSpieler)));
							}
						}

						checkPuffer();

					}
				});

		// Animation an der Karte registrieren
		aktKarte.getSprite().registerEntityModifier(seqModFaecherReset);
	}

	private void phaseAblegenKI(final Spieler aktSpieler,
			ArrayList<Karte> karten1, ArrayList<Karte> karten2,
			boolean legeRichtigRum, final Karte aktuelleKarte) {

		if (darfMachen()) {
			// Tausche Format-Objekt mit Mitspieler aus
			UebergabeMehrspieler daten = new UebergabeMehrspieler();
			daten.setBefehl("ABLEGEN");
			daten.setAktSpieler(aktSpieler);
			daten.setLegeRichtigRum(legeRichtigRum);
			daten.setKarten1(karten1);
			daten.setKarten2(karten2);
			daten.setSpielID(UIContext.context.getSpielID());
			daten.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
					.get(0).getClientID());
			serverSenden(daten);
		}

		// eigentliches legen------------------------------------------------
		final ArrayList<Abwurfort> spAbwurfListe = UIContext.context
				.getSpielerAbwurf().get(aktSpieler);
		final Abwurfort abwurf1 = spAbwurfListe.get(0);

		final Abwurfort abwurf2;
		if (spAbwurfListe.size() > 1) {
			abwurf2 = spAbwurfListe.get(1);
		} else {
			abwurf2 = null;
		}

		// jetzt die karten ihren platz zuweisen
		for (Karte einAblegen : karten1) {
			abwurf1.getKarten().add(einAblegen);
			aktSpieler.getHandKarten().remove(einAblegen);
		}

		if (abwurf2 != null) {
			for (Karte einAblegen : karten2) {
				abwurf2.getKarten().add(einAblegen);
				aktSpieler.getHandKarten().remove(einAblegen);
			}
		}

		// wo stehen die spieler und wie ist die ausrichtung
		float winkel = 0;

		UIContext.context.setAnimation(true);

		int pos = UIContext.context.getSpiel().getSpielerListe()
				.indexOf(aktSpieler);
		switch (pos) {

		case 0:
			winkel = 0;
			break;
		case 1:
			winkel = winkel + 45;
			break;
		case 2:
			winkel = 0;
			break;
		case 3:
			winkel = winkel - 45;
			break;
		default:
			break;
		}

		abwurf1.setKartenPositionenEinfachKlick(abwurf1.getKarten(), 0, 0,
				abwurf1.getY(), 0, 0, 1, winkel, aktuelleKarte);

		if (abwurf2 != null) {
			abwurf2.setKartenPositionenEinfachKlick(abwurf2.getKarten(), 0, 0,
					abwurf2.getY(), 0, 0, 1, winkel, aktuelleKarte);
		}

		// Z-Index fuer die abgelegten Karten setzen
		UIHelper.setZIndexStapelBeiAblegen(abwurf1, karten1);
		if (abwurf2 != null)
			UIHelper.setZIndexStapelBeiAblegen(abwurf2, karten2);

		// Legevarianten der beiden Stapel tauschen, wenn andersherum gelegt
		// wurde
		if (!legeRichtigRum) {
			Legevariante var = abwurf1.legevariante;
			abwurf1.legevariante = abwurf2.legevariante;
			abwurf2.legevariante = var;
		}

		// Layer auf die Z-Indizes setzen
		UIContext.context.getSpGroup().sortChildren();

		final Abwurfort fAbwurf1 = abwurf1;
		final Abwurfort fAbwurf2 = abwurf2;

		FaecherModifier negModFaecherAuf = new FaecherModifier(kurz, 0, 1, 0,
				15, 0, 0, winkel, winkel, fAbwurf1.getY(), fAbwurf1.getY(), 0,
				0);
		negModFaecherAuf.abwurf = fAbwurf1;
		negModFaecherAuf.aktiveKarte = null;

		FaecherModifier negModFaecherAuf2;
		if (abwurf2 != null) {
			negModFaecherAuf2 = new FaecherModifier(kurz, 0, 1, 0, 15, 0, 0,
					winkel, winkel, fAbwurf2.getY(), fAbwurf2.getY(), 0, 0);
			negModFaecherAuf2.abwurf = fAbwurf2;
			negModFaecherAuf2.aktiveKarte = null;
		} else {
			negModFaecherAuf2 = null;
		}

		FaecherModifier negModFaecherLegen = new FaecherModifier(lang, 1,
				0.65f, 15, 10, 0, 0, winkel, 0, fAbwurf1.getY(),
				fAbwurf1.getY(), 0, 0);
		negModFaecherLegen.abwurf = fAbwurf1;
		negModFaecherLegen.aktiveKarte = null;

		FaecherModifier negModFaecherLegen2;
		if (abwurf2 != null) {
			negModFaecherLegen2 = new FaecherModifier(lang, 1, 0.65f, 15, 10,
					0, 0, winkel, 0, fAbwurf2.getY(), fAbwurf2.getY(), 0, 0);
			negModFaecherLegen2.abwurf = fAbwurf2;
			negModFaecherLegen2.aktiveKarte = null;
		} else {
			negModFaecherLegen2 = null;
		}

		// Sequenz - Karte reihen
		SequenceEntityModifier seqModFacherAuf;
		if (abwurf2 != null) {
			seqModFacherAuf = new SequenceEntityModifier(
					// faecher auf
					new ParallelEntityModifier(negModFaecherAuf,
							negModFaecherAuf2),
					// kurze Pause
					new DelayModifier(mittel),

					// karte einreihen
					new ParallelEntityModifier(negModFaecherLegen,
							negModFaecherLegen2));
		} else {
			seqModFacherAuf = new SequenceEntityModifier(
					// faecher auf
					negModFaecherAuf
					// kurze Pause
					, new DelayModifier(mittel),
					// karte einreihen
					negModFaecherLegen);
		}

		// Was nach animation passieren soll
		seqModFacherAuf
				.addModifierListener(new IModifier.IModifierListener<IEntity>() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// sonst nichts zu tun
					}

					// Spiel wieder zum Weiterlaufen freigeben
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						// Hand des spielers, der die phase abgelegt hat auf
						// seine position setzen
						int pos = UIContext.context.getSpiel().getSpielerListe()
								.indexOf(aktSpieler);
						UIHelper.setSpielerPositionen(pos, null, IDDQD);

						// Z-Index fuer den Spieler und die Abwurfstapel setzen
						UIHelper.setZIndexSpieler(pos);
						UIHelper.setZIndexStapel(fAbwurf1);
						if (fAbwurf2 != null)
							UIHelper.setZIndexStapel(fAbwurf2);

						// Layer auf die Z-Indizes setzen
						UIContext.context.getSpGroup().sortChildren();

						// abgelegte Stufe beim Spieler als geschafft markieren
						int i = UIContext.context.getSpiel().getPhasen()
								.indexOf(aktSpieler.getPhase());
						switch (i) {
						case 0:
							aktSpieler.setStufe1G(true);
							break;
						case 1:
							aktSpieler.setStufe2G(true);
							break;
						case 2:
							aktSpieler.setStufe3G(true);
							break;
						case 3:
							aktSpieler.setStufe4G(true);
							break;
						case 4:
							aktSpieler.setStufe5G(true);
							break;
						case 5:
							aktSpieler.setStufe6G(true);
							break;
						case 6:
							aktSpieler.setStufe7G(true);
							break;
						case 7:
							aktSpieler.setStufe8G(true);
							break;
						case 8:
							aktSpieler.setStufe9G(true);
							break;
						case 9:
							aktSpieler.setStufe10G(true);
							break;
						default:
							break;
						}

						if (darfMachen()) {
							if (!aktSpieler.isMensch()) {
								// KI macht...
								machWasKI(UIContext.context.getSpiel()
										.getSpielerListe().get(
												UIContext.context.getSpiel()
														.getSpielerListe()
														.indexOf(aktSpieler)));
							}
						}

						checkPuffer();
					}
				});

		// Animation an der Hauptszene registrieren
		UIContext.context.getmMainScene().registerEntityModifier(seqModFacherAuf);
	}
}
