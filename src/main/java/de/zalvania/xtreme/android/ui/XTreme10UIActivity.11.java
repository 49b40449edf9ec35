package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Kartenstapel;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Ablageort;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.AnimContext;
import de.zalvania.xtreme.android.ui.util.FaecherModifier;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.util.Util;
import java.util.ArrayList;
import java.util.HashMap;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

/***************************************************************
 * Haupt Activity
 ***************************************************************/
public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

	private Sprite abwurfbutton;
	private Sprite scheinZiehstapel;
	private Sprite scheinAblagestapel;
	private ChangeableText meinname;
	public ArrayList<AnimContext> animationen = new ArrayList<AnimContext>();
	private String myAvatar;
	private Sprite spieler1Aussetzen;
	private Sprite spieler2Aussetzen;
	private Sprite spieler3Aussetzen;
	private InitialesKartenObjekt iniObj = null;

	private Sprite drilling;
	private Sprite vierling;
	private Sprite viererfolge;
	private Sprite fuenferfolge;
	private Sprite achterfolge;
	private Sprite vierling2;
	private Sprite neunerfolge;
	private Sprite siebengleichefarbe;
	private Sprite viergleichefarbe;
	private Sprite fuenfling;

	private boolean IDDQD = false;

	private float kurz = 0.15f;
	private float mittel = 0.25f;
	
	public static HashMap<String, Sprite> availableAvatarsSchein = new HashMap<String, Sprite>();
	private HashMap<String, Sprite> availableAvatars = new HashMap<String, Sprite>();
	
	private Aussetzen aussetzKarte = null;

	private LoopEntityModifier karte1Pulse = null;
	private LoopEntityModifier karte2Pulse = null;

	private void doActionUp(TouchEvent pEvent) {

		doActionMove(pEvent);
		Karte aktiveKarte = UIContext.context.getAktiveKarte();
		if (UIContext.context.getGrosserAbwurf() != null) {
			AnimContext animContx = new AnimContext(this);
			this.animationen.add(animContx);
			UIContext.context.setGrosserAbwurf(null);
			return;
		}

		// wenn eine Aussetzen-Karte gespielt wurde
		if (aussetzKarte != null && !UIContext.context.isAnimation()) {
			int opfer = welcherSpielerAussetzenKopf(pEvent);
			if (opfer != -1 && !UIContext.context.getSpiel().getSpielerListe().get(opfer).isAussetzen()) {
				doAnimationAussetzen(UIContext.context.getSpiel().getSpielerListe().get(0), opfer, aussetzKarte);
				return;
			}

			aussetzKarte = null;
			for (Karte karte : Util.getAlleKarten()) {
				if (karte.getSprite() != null) {
					// Karten wieder sichtbar machen
					if (UIContext.context.getSpGroup().getChildIndex(karte.getSprite()) != -1) {
						karte.getSprite().setVisible(true);
					}
				}
			}
			abwurfbutton.setVisible(darfRunterLegen());
			scheinAblagestapel.setVisible(true);
			spieler1Aussetzen.setVisible(false);
			spieler2Aussetzen.setVisible(false);
			spieler3Aussetzen.setVisible(false);
			availableAvatars.get(myAvatar).setVisible(true);
			availableAvatarsSchein.get(myAvatar).setVisible(true);
			meinname.setVisible(true);

			int welchePhase = UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) + 1;
			Sprite abwurfPhase1 = null;
			Sprite abwurfPhase2 = null;
			switch (welchePhase) {
				case 1:
					abwurfPhase1 = drilling;
					abwurfPhase2 = viererfolge;
					break;
				case 2:
					abwurfPhase1 = drilling;
					abwurfPhase2 = vierling;
					break;
				case 3:
					abwurfPhase1 = vierling;
					abwurfPhase2 = viererfolge;
					break;
				case 4:
					abwurfPhase1 = viergleichefarbe;
					abwurfPhase2 = fuenferfolge;
					break;
				case 5:
					abwurfPhase1 = achterfolge;
					abwurfPhase2 = null;
					break;
				case 6:
					abwurfPhase1 = vierling;
					abwurfPhase2 = vierling2;
					break;
				case 7:
					abwurfPhase1 = neunerfolge;
					abwurfPhase2 = null;
					break;
				case 8:
					abwurfPhase1 = siebengleichefarbe;
					abwurfPhase2 = null;
					break;
				case 9:
					abwurfPhase1 = drilling;
					abwurfPhase2 = fuenferfolge;
					break;
				case 10:
					abwurfPhase1 = fuenfling;
					abwurfPhase2 = drilling;
					break;
				default:
					break;
			}
			abwurfPhase1.setVisible(!UIContext.context.getSpiel().getSpielerListe().get(0).isSchonRunterGelegt());
			if (abwurfPhase2 != null) {
				abwurfPhase2.setVisible(!UIContext.context.getSpiel().getSpielerListe().get(0).isSchonRunterGelegt());
			}

			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).setPosition(37.5f, 0);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(1).getName()).setScale(0.65f);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).setPosition(UIConstants.CAMERA_WIDTH / 2.0f - 32.5f, 0);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(2).getName()).setScale(0.65f);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).setPosition(UIConstants.CAMERA_WIDTH - 70.0f - 32.5f, 0);
			availableAvatars.get(UIContext.context.getSpiel().getSpielerListe().get(3).getName()).setScale(0.65f);

		}

		if (aktiveKarte != null && !(UIContext.context.isAnimation())) {

			if (!UIContext.context.isGeklickt() || !(aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte() || aktiveKarte == UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte())) {
				Ablagemoeglichkeit ablegemoeglichkeit = legeAufStapel2(pEvent, aktiveKarte);

				if (aktiveKarte != UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte() && ablegemoeglichkeit != null
				        && (!UIContext.context.getSpiel().getSpielerListe().get(0).isSchonGezogen() || aktiveKarte.getClass() != Aussetzen.class)
				        && ((ablegemoeglichkeit.getClass() == Ablageort.class && (UIContext.context.getAblageorte().indexOf(ablegemoeglichkeit) == 0 || UIContext.context.getAblageorte().indexOf(
				                ablegemoeglichkeit) != 0 && darfAnlegenFuerAblegen((Ablageort) ablegemoeglichkeit, aktiveKarte)))
				        || (ablegemoeglichkeit.getClass() == Abwurfort.class && ablegemoeglichkeit.getKarten().size() > 0 && UIContext.context.getAktSpieler().isSchonGezogen() && UIContext.context
				                .getAktSpieler().isSchonRunterGelegt() && aktiveKarte.getPruefung().get(ablegemoeglichkeit) != -1))) {

					for (Ablagemoeglichkeit ab : UIContext.context.getAblageorte()) {
						ab.setNeueKarten();
					}

					// die Karte aus allen Ablagen entfernen, damit sie nur in
					// der neuen Ablage liegt
					if ((ablegemoeglichkeit).getKarten() != null && !(ablegemoeglichkeit).getKarten().contains(aktiveKarte)) {
						for (Ablagemoeglichkeit ab : UIContext.context.getAblageorte()) {
							ab.getKarten().remove(aktiveKarte);
							if (ab.getClass() == Ablageort.class) {
								UIHelper.setHandPositionen((Ablageort) ab, aktiveKarte);
							}
							else {
								UIHelper.setAbwurfPositionen((Abwurfort) ab, false, aktiveKarte);
							}
						}
						// Karte in die Ablage einfügen
						ablegemoeglichkeit.getKarten().add(aktiveKarte);

						// ZIndex hochsetzen!!!
						UIHelper.setZIndexStapel(ablegemoeglichkeit);
						UIContext.context.getSpGroup().sortChildren();

					}

					// wenn Karte in den Abwurf geworfen wird
					if (ablegemoeglichkeit.getClass() == Abwurfort.class) {

						if (darfMachen()) {
							UebergabeMehrspieler paket = new UebergabeMehrspieler();
							paket.setBefehl("ANLEGEN");
							paket.setAktSpieler(UIContext.context.getSpiel().getSpielerListe().get(0));
							paket.setAktKarte(aktiveKarte);
							paket.setAbwurf((Abwurfort) ablegemoeglichkeit);
							if (ablegemoeglichkeit.getKarten().get(0).equals(aktiveKarte)) {
								paket.setLinks(true);
							}
							else {
								paket.setLinks(false);
							}
							paket.setSpielID(UIContext.context.getSpielID());
							paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
							serverSenden(paket);

						}
						else {
							UebergabeMehrspieler paket = new UebergabeMehrspieler();
							paket.setBefehl("ANLEGEN");
							paket.setAktSpieler(UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(iniObj.getIchIndex()));
							paket.setAktKarte(aktiveKarte);
							paket.setAbwurf((Abwurfort) ablegemoeglichkeit);
							if (ablegemoeglichkeit.getKarten().get(0).equals(aktiveKarte)) {
								paket.setLinks(true);
							}
							else {
								paket.setLinks(false);
							}
							paket.setSpielID(UIContext.context.getSpielID());
							paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
							clientSenden(paket);
						}

						UIContext.context.getAktSpieler().getHandKarten().remove(aktiveKarte);
						boolean finished = false;
						float offset = 0;
						for (Spieler spi : UIContext.context.getSpiel().getSpielerListe()) {
							if (UIContext.context.getSpielerAbwurf().get(spi) != null) {
								for (Abwurfort abwurfort : UIContext.context.getSpielerAbwurf().get(spi)) {
									if (abwurfort.equals(ablegemoeglichkeit)) {
										finished = true;
										int index = UIContext.context.getSpiel().getSpielerListe().indexOf(spi);
										switch (index) {
											case 1:
												offset = offset + 45.0f;
												break;
											case 3:
												offset = offset - 45.0f;
												break;
											default:
												break;

										}
										break;
									}
								}
							}
							if (finished)
								break;
						}

						// Fächer erstellen!!!!
						UIContext.context.setAnimation(true);
						FaecherModifier fae = new FaecherModifier(mittel, 1.0f, 0.65f, 15.0f, 10.0f, 40.0f, 0.0f, offset, 0.0f, (ablegemoeglichkeit).yOben - 100.0f,
						        (ablegemoeglichkeit).yOben - 22.400002f, (ablegemoeglichkeit).yOben - 100.0f - 40.0f, (ablegemoeglichkeit).yOben - 22.400002f);
						fae.abwurf = (Abwurfort) ablegemoeglichkeit;

						fae.aktiveKarte = aktiveKarte;

						fae.addModifierListener(new IModifier.IModifierListener<IEntity>() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> fertigModifier, final IEntity pItem) {

								UIContext.context.setAktiveKarte(null);
								UIHelper.setKartenPositionen(false, null);
								UIHelper.setZIndexStapel(ablegemoeglichkeit);
								UIContext.context.getSpGroup().sortChildren();
								UIContext.context.setAnimation(false);
							}
						});

						UIContext.context.getmMainScene().registerEntityModifier(fae);

					}
					else {
						UIContext.context.setAktiveKarte(null);
						UIHelper.zeichneAlles(false, null, IDDQD);
					}
				}
				else {
					boolean moveEntry = false;
					if (getAblageortWoAktiveKarteLiegt(aktiveKarte) != null && Kartenstapel.isInAblageReichweite(aktiveKarte) && UIContext.context.getAktSpieler().isSchonGezogen()
					        && aktiveKarte.getClass() != Aussetzen.class) {

						UIContext.context.getAktSpieler().getWeggeworfeneKarten().add(aktiveKarte);

						// die Karte wird abgelegt

						UIContext.context.getSpiel().getAblageStapel().legeKarte(
						        getAblageortWoAktiveKarteLiegt(aktiveKarte).getKarten().remove(getAblageortWoAktiveKarteLiegt(aktiveKarte).getKarten().indexOf(aktiveKarte)));

						UIContext.context.getAktSpieler().getHandKarten().remove(aktiveKarte);

						moveEntry = true;
					}

					if (!(aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()) && aktiveKarte != UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte()) {

						// wenn die Karte in eine der Abwurfreihen gezogen wird
						if (aktiveKarte.getClass() != Aussetzen.class) {
							for (Ablagemoeglichkeit ablage : UIContext.context.getAblageorte()) {
								boolean linie = false;
								for (Ablageort ablageort2 : UIContext.context.getAblageOrteDesSpielers()) {
									if (ablageort2.equals(ablage)) {
										linie = true;
										break;
									}

								}
								if (!linie && ablage.getKarten().size() > 0 && ablage.isInAblageort(pEvent)) {

									if (!UIContext.context.getSpiel().getSpielerListe().get(0).isSchonGezogen()) {

										toast(getString(R.string.TipDrawCard));

									}
									else if (UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten().size() >= 10) {
										toast(getString(R.string.TipFinishStep));
									}
									break;
								}
							}
						}

						final Ablagemoeglichkeit tempAktAblage = getAblageortWoAktiveKarteLiegt(aktiveKarte);

						UIContext.context.setAnimation(true);
						MoveModifier move = new MoveModifier(kurz, aktiveKarte.getX(), UIContext.context.getAktiveHandKarteX(), aktiveKarte.getY(), UIContext.context.getAktiveHandKarteY());

						move.addModifierListener(new IModifier.IModifierListener<IEntity>() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

								aktiveKarte.setPosition(UIContext.context.getAktiveHandKarteX(), tempAktAblage.getY());

								UIContext.context.setAktiveKarte(null);
								UIContext.context.setAnimation(false);
								if (tempAktAblage.getClass() == Abwurfort.class) {
									UIHelper.setAbwurfPositionen((Abwurfort) tempAktAblage, false, null);
								}
								else {
									UIHelper.setHandPositionen((Ablageort) tempAktAblage, null);
								}
								UIHelper.setZIndexStapel(tempAktAblage);
								UIContext.context.getSpGroup().sortChildren();
							}
						});
						aktiveKarte.getSprite().registerEntityModifier(move);

					}
					else {
						availableAvatarsSchein.get(myAvatar).setVisible(false);
						final float quellX, quellY;
						if (aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()) {
							quellX = UIHelper.getAblagestapelX();
							quellY = UIHelper.getAblagestapelY();
						}
						else {
							quellX = UIHelper.getZiehstapelX();
							quellY = UIHelper.getZiehstapelY();
						}

						UIContext.context.setAnimation(true);
						ScaleModifier scale = new ScaleModifier(kurz, aktiveKarte.getGroesse(), 0.75f);
						MoveModifier moveStapel = new MoveModifier(kurz, aktiveKarte.getX(), quellX, aktiveKarte.getY(), quellY);
						ParallelEntityModifier parallelAbwerfen = new ParallelEntityModifier(scale, moveStapel);

						final boolean ichKarten = moveEntry;

						parallelAbwerfen.addModifierListener(new IModifier.IModifierListener<IEntity>() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

								aktiveKarte.setPosition(quellX, quellY);
								aktiveKarte.setGroesse(0.75f);

								UIHelper.setZIndexAbZiehStapel(UIContext.context.getSpiel().getAblageStapel());
								UIContext.context.getSpGroup().sortChildren();

								if (darfMachen()) {
									UebergabeMehrspieler paket = new UebergabeMehrspieler();
									paket.setBefehl("ABWERFEN");
									paket.setAktSpieler(UIContext.context.getSpiel().getSpielerListe().get(0));
									paket.setAktKarte(aktiveKarte);
									paket.setSpielID(UIContext.context.getSpielID());
									paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
									serverSenden(paket);
									// RundenWechsel
									if (darfMachen() && UIContext.context.getAktSpieler().getHandKarten().size() > 0) {
										UebergabeMehrspieler paket2 = new UebergabeMehrspieler();
										paket2.setBefehl("WECHSEL");
										paket2.setAktSpieler(getNaechsterSpieler(UIContext.context.getSpiel().getSpielerListe().get(0)));
										paket2.setSpielID(UIContext.context.getSpielID());
										paket2.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
										serverSenden(paket2);
									}

								}
								else {
									UebergabeMehrspieler paket = new UebergabeMehrspieler();
									paket.setBefehl("ABWERFEN");
									paket.setAktSpieler(UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(iniObj.getIchIndex()));
									paket.setAktKarte(aktiveKarte);
									paket.setSpielID(UIContext.context.getSpielID());
									paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
									clientSenden(paket);

								}

								UIHelper.zeichneAlles(false, aktiveKarte, XTreme10UIActivity.this.IDDQD);
								if (!ichKarten) {
									UIContext.context.setAktiveKarte(null);
									UIContext.context.setAnimation(false);

								}
								else {

									if (UIContext.context.getAktSpieler().getHandKarten().size() == 0) {
										// der Zug ist zu ende, weil keine
										// Karten mehr da sind.
										UIContext.context.setAnimation(true);
										UIContext.context.getSpiel().getSpielerListe().get(0).setSchonGezogen(false);

										UIContext.context.setAktiveKarte(null);
										abwurfbutton.setVisible(false);
										if (!(multiplayer) || multiplayer && server) {
											XTreme10UIActivity.this.doRundeBeendet();

										}
									}
									else {
										UIContext.context.setAnimation(true);
										scheinAblagestapel.setVisible(false);
										scheinZiehstapel.setVisible(false);

										UIContext.context.setAktiveKarte(null);
										abwurfbutton.setVisible(false);

										Spieler aktSpieler = UIContext.context.getSpiel().getSpielerListe().get(1);
										machWasKI(aktSpieler);

									}

								}
							}

						});

						aktiveKarte.getSprite().registerEntityModifier(parallelAbwerfen);

					}
				}
			}
			else {
				// Karte vom Ablage- oder Ziehstapel ziehen
				if (aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte() || aktiveKarte == UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte()) {
					if (UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte() != null) {
						UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte().getSprite().unregisterEntityModifier(karte2Pulse);
					}
					UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte().getSprite().unregisterEntityModifier(karte1Pulse);
					if (darfMachen()) {
						UebergabeMehrspieler paket = new UebergabeMehrspieler();
						paket.setBefehl("ZIEHEN");
						paket.setAktSpieler(UIContext.context.getSpiel().getSpielerListe().get(0));
						paket.setAktKarte(aktiveKarte);
						paket.setSpielID(UIContext.context.getSpielID());
						paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
						serverSenden(paket);
					}
					else {
						UebergabeMehrspieler paket = new UebergabeMehrspieler();
						paket.setBefehl("ZIEHEN");
						paket.setAktSpieler(UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(iniObj.getIchIndex()));
						paket.setAktKarte(aktiveKarte);
						paket.setSpielID(UIContext.context.getSpielID());
						paket.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
						clientSenden(paket);

					}

					// neue Karte in die Hand nehmen
					Karte neueHandKarte = null;
					if (aktiveKarte == UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()) {
						neueHandKarte = UIContext.context.getSpiel().getAblageStapel().zieheKarte();
						UIContext.context.getAblageorte().get(0).getKarten().add(neueHandKarte);
						UIContext.context.getAktSpieler().getGezogeneKarten().add(neueHandKarte);
					}
					else {

						neueHandKarte = UIContext.context.getSpiel().getZiehStapel().zieheKarte();

						UIContext.context.getAblageorte().get(0).getKarten().add(neueHandKarte);
						if ((UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()) != null) {
							// Karte zum Abwerfen hinzufügen
							UIContext.context.getAktSpieler().getWeggeworfeneKarten().add(UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte());
						}
					}
					UIContext.context.getAktSpieler().aufnehmenKarte(neueHandKarte);
					UIContext.context.getAktSpieler().setSchonGezogen(true);
					UIContext.context.setPulse(false);
					UIHelper.setAblageUndZiehstapelPositionen();

					if (!UIContext.context.getAktSpieler().isSchonRunterGelegt()) {
						abwurfbutton.setVisible(darfRunterLegen());		
					}

					scheinZiehstapel.setVisible(false);

					aktiveKarte.setPosition(UIHelper.getHandXr() - 85.0f, UIHelper.getHandY());
					aktiveKarte.setGroesse(0f);
					aktiveKarte.setRotationsZentrum(42.5f, 64.0f);
					aktiveKarte.setRotation(180f);
					aktiveKarte.setZIndex(1000);
					UIContext.context.getSpGroup().sortChildren();
					aktiveKarte.setSichtbar(true);
					UIContext.context.setAnimation(true);
					ParallelEntityModifier move = new ParallelEntityModifier(new ScaleModifier(0.25f, 0.0f, 1.0f), new RotationModifier(0.25f, 180.0f, 360.0f));
					move.addModifierListener(new IModifier.IModifierListener<IEntity>() {
						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

						}

						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
							UIContext.context.setAktiveKarte(null);
							UIContext.context.setAnimation(false);
							UIHelper.setHandPositionen((Ablageort) UIContext.context.getAblageorte().get(0), null);
							UIHelper.setAblageUndZiehstapelPositionen();
							UIHelper.setZIndexStapel((Ablagemoeglichkeit) UIContext.context.getAblageorte().get(0));
							UIContext.context.getSpGroup().sortChildren();
						}

					});
					aktiveKarte.getSprite().registerEntityModifier(move);

				}
			}

		}

		if (!(UIContext.context.getAktSpieler().isSchonRunterGelegt()) && !UIContext.context.isAnimation()) {
			abwurfbutton.setVisible(darfRunterLegen());
		}

		UIContext.context.setAktiveKarte(null);

	}

}
