package de.zalvania.xtreme.android.ui;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablageort;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ApplicationHelper;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Phase;
import de.zalvania.xtreme.util.Util;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements
		MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags,
		ServerMessageFlags {
	// ===========================================================
	// Fields
	// ===========================================================
	public static boolean beschaeftigt = false;
public static boolean gemeinsameStufen = false;
private Long roundsPlayed =0L;
protected Scene mRundeBeendetScene;
	private boolean rundeEnde = false;
	private InitialesKartenObjekt iniObj = null;
	private Sprite abwurfbutton;
	private Sprite scheinAblagestapel;
	private Sprite scheinZiehstapel;
	private Sprite drilling;
	private Sprite vierling;
	private Sprite vierling2;
	private Sprite fuenfling;
	private Sprite viererfolge;
	private Sprite fuenferfolge;
	private Sprite neunerfolge;
	private Sprite achterfolge;
	private Sprite viergleichefarbe;
	private Sprite siebengleichefarbe;
	private Sprite spieler1ScheinAussetzenBack;
	private Sprite spieler2ScheinAussetzenBack;
	private Sprite spieler3ScheinAussetzenBack;
	private Sprite ichScheinAussetzenBack;
	private Sprite ichScheinAussetzenDunkelBack;
	private TextureRegion treppeTextureRegion;
	private Sprite spieler1Aussetzen;
	private Sprite spieler2Aussetzen;
	private Sprite spieler3Aussetzen;
	private Sprite spieler1AussetzenDunkel;
	private Sprite spieler2AussetzenDunkel;
	private Sprite spieler3AussetzenDunkel;
	private String myAvatar;
	private String myName;

	private boolean rundeBeendet;
	private boolean spielerBeendetPhase;
	private boolean spieler0beendetPhase;
	private boolean spieler1beendetPhase;
	private boolean spieler2beendetPhase;
	private boolean spieler3beendetPhase;
	private boolean IDDQD=false;
	private int lastId = 0;

	private HashMap<String, AnimatedSprite> availableRBAvatars = new HashMap<String, AnimatedSprite>();
	private HashMap<String, AnimatedSprite> availableSB2Avatars = new HashMap<String, AnimatedSprite>();
	private HashMap<String, Sprite> placeSign = new HashMap<String, Sprite>();
	private HashMap<String, Text> stepText = new HashMap<String, Text>();
	private HashMap<String, Text> stepDescText = new HashMap<String, Text>();
	private ArrayList<ChangeableText> textPunkteSpielerInfo = new ArrayList<ChangeableText>();
	private ArrayList<ChangeableText> textStufeSpielerInfo = new ArrayList<ChangeableText>();
	private float lineSteps = 0;
	private ArrayList<Line> lineStatusArray = new ArrayList<Line>();

	private boolean spielBeendet = false;
	private ArrayList<Spieler> sieger = new ArrayList<Spieler>();

	private void doRundeBeendet() {
		roundsPlayed = roundsPlayed + 1L;
		UIContext.context.setAnimation(true);
		UIContext.context.setAktiveKarte(null);
		if (multiplayer) {
			beschaeftigt = true;
			rundeEnde = true;
		}
		doVibrate(1000);
		ZalvaniaLog.v("XTREMEAPP", "Handkarten Runde beendet!");
		spielBeendet = false;
		rundeBeendet = false;
		spielerBeendetPhase = false;
		spieler0beendetPhase = false;
		spieler1beendetPhase = false;
		spieler2beendetPhase = false;
		spieler3beendetPhase = false;
		UIContext.context.setSP1Fertig(false);
		UIContext.context.setSP2Fertig(false);
		UIContext.context.setSP3Fertig(false);
		UIContext.context.setSP4Fertig(false);

		// Restpunkte der Handkarten zählen und Stufen der Spieler weitersetzen
		for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
			spieler.setAussetzen(false);
			Phase altePhase = spieler.getPhase();
			int spielerIndex = UIContext.context.getSpiel().getSpielerListe()
					.indexOf(spieler);
			for (Karte karte : spieler.getHandKarten()) {
				spieler.setPunkte(spieler.getPunkte() + karte.getWertigkeit());
			}
			textPunkteSpielerInfo.get(spielerIndex).setText(
					getString(R.string.punkteTxt) + " "
							+ UIContext.context.getSpiel().getSpielerListe()
									.get(spielerIndex).getPunkte());
			if (spieler.getHandKarten().size() < 10 || gemeinsameStufen) {
				Line statusLine = lineStatusArray.get(spielerIndex);
				statusLine.setPosition(statusLine.getX1(), statusLine.getY1(),
						statusLine.getX2() + lineSteps, statusLine.getY2());
				if (UIContext.context.getSpiel().getPhasen().indexOf(spieler.getPhase()) == UIContext.context
						.getSpiel().getPhasen().size() - 1) {
					if (UIContext.context.getSpiel().getSpielerListe().get(0).equals(spieler)
							&& (spieler.getHandKarten().size() < 10 || gemeinsameStufen)) {
						spielerBeendetPhase = true;
					}
					spielBeendet = true;
				} else {
					rundeBeendet = true;
					int neuePhase = UIContext.context.getSpiel().getPhasen()
							.indexOf(spieler.getPhase()) + 1;
					spieler.setPhase(UIContext.context.getSpiel().getPhasen()
							.get(neuePhase));
					int neueStufe = neuePhase + 1;
					textStufeSpielerInfo.get(spielerIndex).setText(
							getString(R.string.StufeTxt) + " " + neueStufe);
					if (UIContext.context.getSpiel().getSpielerListe().get(0).equals(spieler)) {
						stepText.get("step" + neueStufe).setColor(0, 191, 255);
						stepDescText.get("step" + neueStufe).setColor(0, 191, 255);
						if (spieler.getHandKarten().size() >= 10 && gemeinsameStufen) {
							stepText.get("step" + neuePhase).setColor(255, 255, 255);
							stepDescText.get("step" + neuePhase).setColor(255, 255, 255);
						}
					}
				}
				if (spieler.getHandKarten().size() < 10) {
					switch (spielerIndex) {
					case 0:
						spieler0beendetPhase = true;
						break;
					case 1:
						spieler1beendetPhase = true;
						break;
					case 2:
						spieler2beendetPhase = true;
						break;
					case 3:
						spieler3beendetPhase = true;
						break;
					}
				}
			}
			if (UIContext.context.getSpiel().getPhasen().indexOf(altePhase) == UIContext.context
					.getSpiel().getPhasen().size() - 1) {
				switch (spielerIndex) {
				case 0:
					if (spieler0beendetPhase || gemeinsameStufen) {
						UIContext.context.setSP1Fertig(true);
					}
					break;
				case 1:
					if (spieler1beendetPhase || gemeinsameStufen) {
						UIContext.context.setSP2Fertig(true);
					}
					break;
				case 2:
					if (spieler2beendetPhase || gemeinsameStufen) {
						UIContext.context.setSP3Fertig(true);
					}
					break;
				case 3:
					if (spieler3beendetPhase || gemeinsameStufen) {
						UIContext.context.setSP4Fertig(true);
					}
					break;
				}
			}
			ZalvaniaLog.v("XTREMEAPP", "Handkarten " + spieler.toString());
		}
		ZalvaniaLog.v("XTREMEAPP", "Handkarten SP1: " + UIContext.context.isSP1Fertig());
		ZalvaniaLog.v("XTREMEAPP", "Handkarten SP2: " + UIContext.context.isSP2Fertig());
		ZalvaniaLog.v("XTREMEAPP", "Handkarten SP3: " + UIContext.context.isSP3Fertig());
		ZalvaniaLog.v("XTREMEAPP", "Handkarten SP4: " + UIContext.context.isSP4Fertig());

		if (rundeBeendet || spielBeendet) {
			this.sieger.clear();
			for (int i = 0; i < UIContext.context.getSpiel().getPhasen()
					.size(); i++) {
				ArrayList<Spieler> spielerDerPhase = new ArrayList<Spieler>();
				ArrayList<Spieler> siegSpieler = new ArrayList<Spieler>();
				for (int ii = (UIContext.context.getSpiel().getSpielerListe()
						.size() - 1); ii >= 0; ii--) {
					Spieler spieler = UIContext.context.getSpiel()
							.getSpielerListe().get(ii);
					if (UIContext.context.getSpiel().getPhasen()
							.indexOf(spieler.getPhase()) == i) {
						if (i >= (UIContext.context.getSpiel().getPhasen()
								.size() - 1) && !gemeinsameStufen) {
							ZalvaniaLog.v("XTREMEAPP",
							 "Handkarten "+spieler.getAvatarname()+" in Stufe 10");
							int spielerIndex = UIContext.context.getSpiel()
									.getSpielerListe().indexOf(spieler);
							switch (spielerIndex) {
							case 0:
								if (!UIContext.context.isSP1Fertig()) {
									spielerDerPhase.add(spieler);
								} else {
									siegSpieler.add(spieler);
								}
								break;
							case 1:
								if (!UIContext.context.isSP2Fertig()) {
									spielerDerPhase.add(spieler);
								} else {
									siegSpieler.add(spieler);
								}
								break;
							case 2:
								if (!UIContext.context.isSP3Fertig()) {
									spielerDerPhase.add(spieler);
								} else {
									siegSpieler.add(spieler);
								}
								break;
							case 3:
								if (!UIContext.context.isSP4Fertig()) {
									spielerDerPhase.add(spieler);
								} else {
									siegSpieler.add(spieler);
								}
								break;
							}
						} else {
							ZalvaniaLog.v("XTREMEAPP",
							 "Handkarten "+spieler.getAvatarname()+" nicht in Stufe 10");
							spielerDerPhase.add(spieler);
						}
					}
				}

				ZalvaniaLog.v("XTREMEAPP", "Handkarten spielerDerPhase L\u00e4nge: "
						+ spielerDerPhase.size() + " siegSpielerL\u00e4nge: "
						+ siegSpieler.size());
				while (spielerDerPhase.size() > 0) {
					int ad = -1;
					for (int r = 0; r < spielerDerPhase.size(); r++) {
						if (spielerDerPhase.get(r).getPunkte() > ad) {
							ad = spielerDerPhase.get(r).getPunkte();
						}
					}
					ArrayList<Spieler> clean = new ArrayList<Spieler>();
					for (Spieler spieler : spielerDerPhase) {
						if (spieler.getPunkte() == ad) {
							this.sieger.add(spieler);
							clean.add(spieler);
						}
					}
					for (Spieler spieler : clean) {
						spielerDerPhase.remove(spieler);
					}
				}

				while (siegSpieler.size() > 0) {
					int ad2 = -1;
					for (int r2 = 0; r2 < siegSpieler.size(); r2++) {
						if (siegSpieler.get(r2).getPunkte() > ad2) {
							ad2 = siegSpieler.get(r2).getPunkte();
						}
					}
					ArrayList<Spieler> clean2 = new ArrayList<Spieler>();
					for (Spieler spieler : siegSpieler) {
						if (spieler.getPunkte() == ad2) {
							this.sieger.add(spieler);
							clean2.add(spieler);
						}
					}
					for (Spieler spieler : clean2) {
						siegSpieler.remove(spieler);
					}
				}
			}
		}

		if (!spielBeendet) {
			if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
				((XTreme10Application) getApplication()).getAdView(this.getApplication(), this,
						ApplicationHelper.ActivityState.NONE);
			}
			
			// Stapel neu mischen und neue Karten für die Spieler Austeilen
			for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
				spieler.resetSpieler();
			}
			if (!multiplayer || (multiplayer && server)) {
				Util.initKartenstapel(UIContext.context.getSpiel());
				Util.kartenAusteilen(UIContext.context.getSpiel());
			}
			if (multiplayer && !server) {
				UIContext.context.getSpiel().getAblageStapel()
						.setKarten((iniObj.getAblageStapel()));
				UIContext.context.getSpiel().getZiehStapel()
						.setKarten(iniObj.getZiehStapel());
				switch (iniObj.getIchIndex()) {
				case 2:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setHandKarten(iniObj.getKartenSP2());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setHandKarten(iniObj.getKartenSP3());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setHandKarten(iniObj.getKartenSP4());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setHandKarten(iniObj.getKartenSP1());
					break;
				case 3:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setHandKarten(iniObj.getKartenSP3());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setHandKarten(iniObj.getKartenSP4());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setHandKarten(iniObj.getKartenSP1());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setHandKarten(iniObj.getKartenSP2());
					break;
				case 4:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setHandKarten(iniObj.getKartenSP4());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setHandKarten(iniObj.getKartenSP1());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setHandKarten(iniObj.getKartenSP2());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setHandKarten(iniObj.getKartenSP3());
					break;
				}
				ArrayList<Karte> sortK = Util.sortWertKarten(UIContext.context.getSpiel().getSpielerListe()
						.get(0).getHandKarten());
				ArrayList<Karte> sortFK = Util.sortFarbenKarten(UIContext.context.getSpiel().getSpielerListe()
						.get(0).getHandKarten());
				ArrayList<Karte> sortSondK = Util.sortSpezialKarten(UIContext.context.getSpiel().getSpielerListe()
						.get(0).getHandKarten());
				UIContext.context.getSpiel().getSpielerListe().get(0)
						.getHandKarten().clear();
				if (UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) == 7) {
					for (Karte kart : sortFK) {
						UIContext.context.getSpiel().getSpielerListe().get(0)
								.aufnehmenKarte(kart);
					}
				} else {
					for (Karte kart : sortK) {
						UIContext.context.getSpiel().getSpielerListe().get(0)

								.aufnehmenKarte(kart);
					}
				}
				for (Karte kart : sortSondK) {
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.aufnehmenKarte(kart);
				}
			}

			for (Karte karte : Util.getAlleKarten()) {
				karte.sichtbar = false;
				karte.inScene = false;
				karte.setVisible(true);
				UIContext.context.getSpGroup().detachChild(karte.getSprite());
				if (karte.getVerdecktSprite() != null) {
					UIContext.context.getSpGroup()

							.detachChild(karte.getVerdecktSprite());
					karte.getVerdecktSprite().setVisible(true);
					karte.setVerdecktSprite(null);
				}
			}
			UIContext.context.getRueckSeitenPuffer().clear();
			for (Sprite sprite : UIContext.context.getRueckSeitenPufferKopie()) {
				sprite.setVisible(true);
				sprite.setPosition(-100, -100);
				UIContext.context.getRueckSeitenPuffer().add(sprite);
				UIContext.context.getSpGroup()
						.detachChild(sprite);
			}
			UIContext.context.getSpGroup().detachChildren();
			for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
				for (Karte karte : spieler.getHandKarten()) {
					if (spieler.equals(UIContext.context.getSpiel().getSpielerListe().get(
							0))) {
						karte.setSichtbarInit(true);
					} else {
						karte.setSichtbarInit(false);
					}
					karte.setVisible(true);
				}
			}
			UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte()
					.setSichtbarInit(true);
			UIContext.context.getSpiel().getZiehStapel()
					.getKarten().get(
							UIContext.context.getSpiel().getZiehStapel()
									.getKarten().size() - 1)
					.setSichtbarInit(false);
			UIContext.context.getSpiel().getZiehStapel()
					.getKarten().get(
							UIContext.context.getSpiel().getZiehStapel()
									.getKarten().size() - 2)
					.setSichtbarInit(false);
		}

		if (rundeBeendet) {
			if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
				if (!isFullScreenAdAvailable()) {
					ZalvaniaLog.v("XTREMEAPP_ADVERTISING","rundeBeendet fetchFullScreenAd");
					fetchFullScreenAd();
				}
			}
			if (!multiplayer)speichern();
			this.mRundeBeendetScene = createRundeBeendetScene();
			for (Spieler spieler : this.sieger) {
				switch (sieger.indexOf(spieler)) {
				case 0:
					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableRBAvatars
								.get(spieler.getName())
								.setPosition(
										placeSign
												.get("without")
												.getX()
												+ placeSign.get("without")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("without")
												.getY()
												+ (placeSign.get("without")
														.getBaseHeight() / 2)
												- (availableRBAvatars
														.get(spieler.getName())
														.getBaseHeight() / 2));
					} else {
						availableRBAvatars
								.get(myAvatar)
								.setPosition(
										placeSign
												.get("without")
												.getX()
												+ placeSign.get("without")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("without")
												.getY()
												+ (placeSign.get("without")
														.getBaseHeight() / 2)
												- (availableRBAvatars.get(
														myAvatar)
														.getBaseHeight() / 2));
					}
					break;
				case 1:
					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableRBAvatars
								.get(spieler.getName())
								.setPosition(
										placeSign
												.get("bronce")
												.getX()
												+ placeSign.get("bronce")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("bronce")
												.getY()
												+ (placeSign.get("bronce")
														.getBaseHeight() / 2)
												- (availableRBAvatars
														.get(spieler.getName())
														.getBaseHeight() / 2));
					} else {
						availableRBAvatars
								.get(myAvatar)
								.setPosition(
										placeSign
												.get("bronce")
												.getX()
												+ placeSign.get("bronce")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("bronce")
												.getY()
												+ (placeSign.get("bronce")
														.getBaseHeight() / 2)
												- (availableRBAvatars.get(
														myAvatar)
														.getBaseHeight() / 2));
					}
					break;
				case 2:
					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableRBAvatars
								.get(spieler.getName())
								.setPosition(
										placeSign
												.get("silver")
												.getX()
												+ placeSign.get("silver")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("silver")
												.getY()
												+ (placeSign.get("silver")
														.getBaseHeight() / 2)
												- (availableRBAvatars
														.get(spieler.getName())
														.getBaseHeight() / 2));
					} else {
						availableRBAvatars
								.get(myAvatar)
								.setPosition(
										placeSign
												.get("silver")
												.getX()
												+ placeSign.get("silver")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("silver")
												.getY()
												+ (placeSign.get("silver")
														.getBaseHeight() / 2)
												- (availableRBAvatars.get(
														myAvatar)
														.getBaseHeight() / 2));
					}
					break;
				case 3:
					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableRBAvatars
								.get(spieler.getName())
								.setPosition(
										placeSign
												.get("gold")
												.getX()
												+ placeSign.get("gold")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("gold")
												.getY()
												+ (placeSign.get("gold")
														.getBaseHeight() / 2)
												- (availableRBAvatars
														.get(spieler.getName())
														.getBaseHeight() / 2));
					} else {
						availableRBAvatars
								.get(myAvatar)
								.setPosition(
										placeSign
												.get("gold")
												.getX()
												+ placeSign.get("gold")
														.getBaseWidth()
												+ (UIConstants.CAMERA_WIDTH * 5 / 100),
										placeSign
												.get("gold")
												.getY()
												+ (placeSign.get("gold")
														.getBaseHeight() / 2)
												- (availableRBAvatars.get(
														myAvatar)
														.getBaseHeight() / 2));
					}
					break;
				}
			}

			rundeBeendet = false;
			UIContext.context.getmMainScene().setChildScene(
					this.mRundeBeendetScene);
		}
		
		if (spielBeendet) {
			if (multiplayer && server) {
				InitialesKartenObjekt initialKartenObjekt = new InitialesKartenObjekt();
				for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
					switch (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler)) {
					case 0:
						initialKartenObjekt.setMensch1(spieler.isMensch());
						break;
					case 1:
						initialKartenObjekt.setMensch2(spieler.isMensch());
						break;
					case 2:
						initialKartenObjekt.setMensch3(spieler.isMensch());
						break;
					case 3:
						initialKartenObjekt.setMensch4(spieler.isMensch());
						break;
					}
				}

				initialKartenObjekt.setAblageStapel(UIContext.context.getSpiel()
						.getAblageStapel().getKarten());
				initialKartenObjekt.setZiehStapel(UIContext.context.getSpiel()
						.getZiehStapel().getKarten());
				ArrayList<Abwurfort> abwurf1 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(0));
				if (abwurf1.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP1(abwurf1.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP1(abwurf1.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP1(abwurf1.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP1(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf2 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(1));
				if (abwurf2.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP2(abwurf2.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP2(abwurf2.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP2(abwurf2.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP2(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf3 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(2));
				if (abwurf3.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP3(abwurf3.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP3(abwurf3.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP3(abwurf3.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP3(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf4 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(3));
				if (abwurf4.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP4(abwurf4.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP4(abwurf4.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP4(abwurf4.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP4(new ArrayList<Karte>());
				}

				initialKartenObjekt.setKartenSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getHandKarten());
				initialKartenObjekt.setKartenSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getHandKarten());
				initialKartenObjekt.setKartenSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getHandKarten());
				initialKartenObjekt.setKartenSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getHandKarten());

				initialKartenObjekt.setPunkteSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getPunkte());
				initialKartenObjekt.setPunkteSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getPunkte());
				initialKartenObjekt.setPunkteSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getPunkte());
				initialKartenObjekt.setPunkteSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getPunkte());

				initialKartenObjekt.setStufe1(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()));
				initialKartenObjekt.setStufe2(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(1).getPhase()));
				initialKartenObjekt.setStufe3(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(2).getPhase()));
				initialKartenObjekt.setStufe4(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(3).getPhase()));

				initialKartenObjekt.setNickSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getName());
				initialKartenObjekt.setNickSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getName());
				initialKartenObjekt.setNickSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getName());
				initialKartenObjekt.setNickSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getName());

				initialKartenObjekt.setAvatar1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getAvatarname());
				initialKartenObjekt.setAvatar2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getAvatarname());
				initialKartenObjekt.setAvatar3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getAvatarname());
				initialKartenObjekt.setAvatar4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getAvatarname());
				initialKartenObjekt.setSpielerDran(UIContext.context.getStartSpieler() + 1);
				ZalvaniaLog
						.v("XTREMEAPP",
						 "Handkarten Server setze startSpieler: "+initialKartenObjekt.getSpielerDran());
				initialKartenObjekt.setSpielID(UIContext.context.getSpielID());
				initialKartenObjekt.setClientID(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getClientID());

				serverSendenEnde(initialKartenObjekt);

			}
			ZalvaniaLog.v("XTREMEAPP","Handkarten _____________________");
			ZalvaniaLog.v("XTREMEAPP","Handkarten Spiel beendet!");
			this.mRundeBeendetScene = createSpielBeendetScene();
			for (Spieler spieler : this.sieger) {

				switch (sieger.indexOf(spieler)) {
				case 0:

					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableSB2Avatars
								.get(spieler.getName())
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 240))));
					} else {
						availableSB2Avatars
								.get(myAvatar)
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(myAvatar)
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 240))));
					}

					break;
				case 1:

					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableSB2Avatars
								.get(spieler.getName())
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 160))));

					} else {
						availableSB2Avatars
								.get(myAvatar)
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(myAvatar)
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 160))));
					}

					break;
				case 2:

					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableSB2Avatars
								.get(spieler.getName())
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 80))));
					} else {
						availableSB2Avatars
								.get(myAvatar)
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(myAvatar)
																				.getWidth() * 2.5f),
																900,
																(UIConstants.CAMERA_HEIGHT / 2) + 80))));
					}

					break;
				case 3:

					if (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler) != 0) {
						availableSB2Avatars
								.get(spieler.getName())
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getWidth() * 2.5f),
																900,
																UIConstants.CAMERA_HEIGHT / 2))));
					} else {
						availableSB2Avatars
								.get(myAvatar)
								.registerEntityModifier(
										new SequenceEntityModifier(
												new ParallelEntityModifier(
														new AlphaModifier(1, 0,
																1),
														new MoveModifier(
																2,
																UIConstants.CAMERA_WIDTH / 2,
																(UIConstants.CAMERA_WIDTH / 2)
																		- (availableSB2Avatars
																				.get(myAvatar)
																				.getWidth() * 2.5f),
																900,
																UIConstants.CAMERA_HEIGHT / 2))));
					}

					break;
				}
			}
			UIContext.context.getmMainScene().setChildScene(
					this.mRundeBeendetScene);

			SequenceEntityModifier modi = new SequenceEntityModifier(
					new DelayModifier(3));
			modi.addModifierListener(new IModifier.IModifierListener<IEntity>() {

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) {
					for (Spieler spieler : sieger) {
						switch (sieger.indexOf(spieler)) {
						case 1:

							if (UIContext.context.getSpiel()
									.getSpielerListe().indexOf(spieler) != 0) {
								availableSB2Avatars
										.get(spieler.getName())
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),
																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(spieler
																								.getName())
																						.getWidth() / 2)
																				+ 100,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()))));
							} else {
								availableSB2Avatars
										.get(myAvatar)
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),

																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(myAvatar)
																						.getWidth() / 2)
																				+ 100,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getY(),
																		UIConstants.CAMERA_HEIGHT / 2
																				- treppeTextureRegion
																						.getHeight()))));
							}

							break;
						case 2:

							if (UIContext.context.getSpiel()
									.getSpielerListe().indexOf(spieler) != 0) {
								availableSB2Avatars
										.get(spieler.getName())
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),

																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(spieler
																								.getName())
																						.getWidth() / 2)
																				- 100,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()))));
							} else {

								availableSB2Avatars
										.get(myAvatar)
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),
																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(myAvatar)
																						.getWidth() / 2)
																				- 100,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()))));
							}

							break;
						case 3:

							if (UIContext.context.getSpiel()
									.getSpielerListe().indexOf(spieler) != 0) {
								availableSB2Avatars
										.get(spieler.getName())
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),

																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(spieler
																								.getName())
																						.getWidth() / 2),
																		availableSB2Avatars
																				.get(spieler
																						.getName())
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()
																				- 55))));
							} else {

								availableSB2Avatars
										.get(myAvatar)
										.registerEntityModifier(
												new SequenceEntityModifier(
														new ParallelEntityModifier(
																new RotationModifier(2, 0, 360),

																new MoveModifier(
																		2,
																		availableSB2Avatars
																				.get(myAvatar)
																				.getX(),
																		(UIConstants.CAMERA_WIDTH / 2)
																				- (availableSB2Avatars
																						.get(myAvatar)
																						.getWidth() / 2),
																		availableSB2Avatars
																				.get(myAvatar)
																				.getY(),
																		(UIConstants.CAMERA_HEIGHT / 2)
																				- treppeTextureRegion
																						.getHeight()
																				- 55))));
							}

							break;
						}
					}
				}
			});
			UIContext.context.getmMainScene().getChildScene()
					.registerEntityModifier(modi);

			((XTreme10Application) getApplication()).getDataBase()
					.deleteSaveGame();

			if (UIContext.context.getSpiel().getPhasen()
					.indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) == (UIContext.context.getSpiel()
					.getPhasen().size() - 1)
					&& spielerBeendetPhase && !multiplayer) {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
						Locale.getDefault());
				String datumstring = sdf.format(new Date(System
						.currentTimeMillis()));
				((XTreme10Application) getApplication()).getDataBase()
						.setHighscore(this.myName, datumstring,
								UIContext.context.getSpiel().getSpielerListe().get(0)
										.getPunkte());
				this.lastId = ((XTreme10Application) getApplication())
						.getDataBase().getLastInsertedHighscoreId();
			}

		} else {
			spieler1ScheinAussetzenBack.setVisible(false);
			spieler2ScheinAussetzenBack.setVisible(false);
			spieler3ScheinAussetzenBack.setVisible(false);
			ichScheinAussetzenBack.setVisible(false);
			ichScheinAussetzenDunkelBack.setVisible(false);
			spieler1Aussetzen.setVisible(false);
			spieler2Aussetzen.setVisible(false);
			spieler3Aussetzen.setVisible(false);
			spieler1AussetzenDunkel.setVisible(false);
			spieler2AussetzenDunkel.setVisible(false);
			spieler3AussetzenDunkel.setVisible(false);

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

			if (multiplayer && !server) {
				switch (iniObj.getIchIndex()) {
				case 2:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPunkte(iniObj.getPunkteSP2());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPunkte(iniObj.getPunkteSP3());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPunkte(iniObj.getPunkteSP4());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPunkte(iniObj.getPunkteSP1());
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe2()));
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe3()));
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe4()));
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe1()));
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setMensch(iniObj.isMensch2());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setMensch(iniObj.isMensch3());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setMensch(iniObj.isMensch4());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setMensch(iniObj.isMensch1());
					break;
				case 3:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPunkte(iniObj.getPunkteSP3());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPunkte(iniObj.getPunkteSP4());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPunkte(iniObj.getPunkteSP1());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPunkte(iniObj.getPunkteSP2());
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe3()));
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe4()));
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe1()));
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe2()));
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setMensch(iniObj.isMensch3());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setMensch(iniObj.isMensch4());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setMensch(iniObj.isMensch1());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setMensch(iniObj.isMensch2());
					break;
				case 4:
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPunkte(iniObj.getPunkteSP4());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPunkte(iniObj.getPunkteSP1());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPunkte(iniObj.getPunkteSP2());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPunkte(iniObj.getPunkteSP3());
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe4()));
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe1()));
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe2()));
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setPhase(
									UIContext.context.getSpiel().getPhasen()
											.get(iniObj.getStufe3()));
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.setMensch(iniObj.isMensch4());
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.setMensch(iniObj.isMensch1());
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.setMensch(iniObj.isMensch2());
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.setMensch(iniObj.isMensch3());
					break;
				}
			}

			UIContext.context.setAktSpieler(UIContext.context.getSpiel()
					.getSpielerListe().get(0));

			UIContext.context.getAblageorte().clear();
			UIContext.context.getSpielerAbwurf().clear();
			UIContext.context.getAblageOrteDesSpielers().clear();


			Ablageort ablageort1;
			Ablageort ablageort2;
			int stufePh0 = UIContext.context.getSpiel().getPhasen().indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()) + 1;
			Ablageort handKartenReihe;
			ArrayList<Abwurfort> abwurfSP1 = new ArrayList<Abwurfort>();
			ArrayList<Abwurfort> abwurfSP2 = new ArrayList<Abwurfort>();
			ArrayList<Abwurfort> abwurfSP3 = new ArrayList<Abwurfort>();
			Sprite ablagereihe1Abw = null;
			Sprite ablagereihe2Abw = null;

			handKartenReihe = new Ablageort(null,
					UIContext.context.getAktSpieler().getHandKarten(),
					UIHelper.getHandXl(), UIHelper.getHandXr()
					- UIHelper.getHandXl(), UIHelper.getHandY(),
					1, null);
			UIContext.context.getAblageorte().add(handKartenReihe);
			UIContext.context.getAblageOrteDesSpielers().add(
					handKartenReihe);

			switch (stufePh0) {
			case 1:
				ablagereihe1Abw = drilling;
				ablagereihe2Abw = viererfolge;
				break;
			case 2:
				ablagereihe1Abw = drilling;
				ablagereihe2Abw = vierling;
				break;
			case 3:
				ablagereihe1Abw = vierling;
				ablagereihe2Abw = viererfolge;
				break;
			case 4:
				ablagereihe1Abw = viergleichefarbe;
				ablagereihe2Abw = fuenferfolge;
				break;
			case 5:
				ablagereihe1Abw = achterfolge;
				break;
			case 6:
				ablagereihe1Abw = vierling;
				ablagereihe2Abw = vierling2;
				break;
			case 7:
				ablagereihe1Abw = neunerfolge;
				break;
			case 8:
				ablagereihe1Abw = siebengleichefarbe;
				break;
			case 9:
				ablagereihe1Abw = drilling;
				ablagereihe2Abw = fuenferfolge;
				break;
			case 10:
				ablagereihe1Abw = fuenfling;
				ablagereihe2Abw = drilling;
				break;
			}
			if (multiplayer && !server) {

				switch (iniObj.getIchIndex()) {
				case 2:
					if (iniObj.getAbwurf1SP2().size() == 0) {
						ablagereihe1Abw.setVisible(true);
						if (ablagereihe2Abw != null) {
							ablagereihe2Abw.setVisible(true);
						}
					}
					break;
				case 3:
					if (iniObj.getAbwurf1SP3().size() == 0) {
						ablagereihe1Abw.setVisible(true);
						if (ablagereihe2Abw != null) {
							ablagereihe2Abw.setVisible(true);
						}
					}
					break;
				case 4:
					if (iniObj.getAbwurf1SP4().size() == 0) {
						ablagereihe1Abw.setVisible(true);
						if (ablagereihe2Abw != null) {
							ablagereihe2Abw.setVisible(true);
						}
					}
					break;

				default:
					break;
				}
			} else {
				ablagereihe1Abw.setVisible(true);
				if (ablagereihe2Abw != null) {
					ablagereihe2Abw.setVisible(true);
				}
			}

			ablageort1 = new Ablageort(ablagereihe1Abw,
					UIHelper.getLineXL1(), UIHelper.getLineXL2()
					- UIHelper.getLineXL1(), UIHelper.getLineY1(),
					0.75f, UIContext.context.getAktSpieler().getPhase()
					.getLegevarianten().get(0));

			UIContext.context.getAblageorte().add(ablageort1);
			UIContext.context.getAblageOrteDesSpielers().add(ablageort1);

			if (UIContext.context.getSpiel().getAktuellerSpieler().getPhase()
					.getLegevarianten().size() > 1) {
				ablageort2 = new Ablageort(ablagereihe2Abw,
						UIHelper.getLineXR1(), UIHelper.getLineXR2()
						- UIHelper.getLineXR1(), UIHelper.getLineY1(),
						0.75f, UIContext.context.getAktSpieler().getPhase()
						.getLegevarianten().get(1));

				UIContext.context.getAblageorte().add(ablageort2);
				UIContext.context.getAblageOrteDesSpielers().add(
						ablageort2);
			} else {
				ablageort2 = null;
			}

			Abwurfort ablageortSpielerInfo1 = new Abwurfort(
					40,
					100,
					150, 0.65f,

					UIContext.context.getSpiel().getSpielerListe().get(1).getPhase()
							.getLegevarianten().get(0));

			Abwurfort ablageortSpielerInfo2 = new Abwurfort(
					(UIConstants.CAMERA_WIDTH / 2.0f) - 50, 100, 200, 0.65f,
					UIContext.context.getSpiel().getSpielerListe()
							.get(2).getPhase().getLegevarianten().get(0));

			Abwurfort ablageortSpielerInfo3 = new Abwurfort(UIConstants.CAMERA_WIDTH - 40
					- 100, 100, 150, 0.65f, UIContext.context.getSpiel().getSpielerListe()
					.get(3).getPhase().getLegevarianten().get(0));

			UIContext.context.getAblageorte().add(ablageortSpielerInfo1);
			UIContext.context.getAblageorte().add(ablageortSpielerInfo2);
			UIContext.context.getAblageorte().add(ablageortSpielerInfo3);
			UIContext.context.getSpielerAbwurf().put(
					UIContext.context.getSpiel().getSpielerListe().get(1),
					abwurfSP1);
			UIContext.context.getSpielerAbwurf().put(
					UIContext.context.getSpiel().getSpielerListe().get(2),
					abwurfSP2);
			UIContext.context.getSpielerAbwurf().put(
					UIContext.context.getSpiel().getSpielerListe().get(3),
					abwurfSP3);

			abwurfSP1.add(ablageortSpielerInfo1);
			abwurfSP2.add(ablageortSpielerInfo2);
			abwurfSP3.add(ablageortSpielerInfo3);

			if (UIContext.context.getSpiel().getSpielerListe().get(1)

					.getPhase().getLegevarianten().size() == 2) {

				Abwurfort ablageortSpielerInfo14 = new Abwurfort(
						40,
						100,
						300, 0.65f, UIContext.context
								.getSpiel().getSpielerListe().get(1)

								.getPhase().getLegevarianten().get(1));

				UIContext.context.getAblageorte().add(ablageortSpielerInfo14);
				abwurfSP1.add(ablageortSpielerInfo14);
			}

			if (UIContext.context.getSpiel().getSpielerListe().get(2)

					.getPhase().getLegevarianten().size() == 2) {

				Abwurfort ablageortSpielerInf = new Abwurfort(
						(UIConstants.CAMERA_WIDTH / 2.0f) - 50,
						100,
						350,
						0.65f, UIContext.context
								.getSpiel().getSpielerListe().get(2)
								.getPhase().getLegevarianten().get(1));

				UIContext.context.getAblageorte().add(ablageortSpielerInf);
				abwurfSP2.add(ablageortSpielerInf);
			}
			if (UIContext.context.getSpiel().getSpielerListe().get(3)
					.getPhase().getLegevarianten().size() == 2) {

				Abwurfort ablageortSpielerInfo5 = new Abwurfort(
						UIConstants.CAMERA_WIDTH - 40 - 100, 100,
						300, 0.65f, UIContext.context
								.getSpiel().getSpielerListe().get(3)
								.getPhase().getLegevarianten().get(1));

				UIContext.context.getAblageorte().add(ablageortSpielerInfo5);
				abwurfSP3.add(ablageortSpielerInfo5);
			}

			Abwurfort ablageortSpielerInfoSpieler1;
			Abwurfort ablageortSpielerInfoSpieler1_2;
			final float mittige = (((UIHelper.getLineXR2() - UIHelper
					.getLineXL1()) / 2) + UIHelper.getLineXL1()) - 50;
			final float anzeigeHoehe1pToAblageHoehe = ((ablageort1.yUnten - 64) - 32) + 20;
			final float anzeigeHoehe2pToAblageHoehe = anzeigeHoehe1pToAblageHoehe - 95;

			ablageortSpielerInfoSpieler1_2 = new Abwurfort(
					mittige, 100,
					anzeigeHoehe1pToAblageHoehe, 0.65f, ablageort1.legevariante);
			if (ablageort2 != null) {
				ablageortSpielerInfoSpieler1 = new Abwurfort(
						mittige, 100,
						anzeigeHoehe2pToAblageHoehe, 0.65f, ablageort2.legevariante);
			} else {
				ablageortSpielerInfoSpieler1 = null;
			}
			ArrayList<Abwurfort> abwurf0 = new ArrayList<Abwurfort>();
			if (ablageortSpielerInfoSpieler1 != null) {
				UIContext.context.getAblageorte().add(ablageortSpielerInfoSpieler1);
				abwurf0.add(ablageortSpielerInfoSpieler1);
			}

			UIContext.context.getAblageorte().add(ablageortSpielerInfoSpieler1_2);
			abwurf0.add(ablageortSpielerInfoSpieler1_2);

			UIContext.context.getSpielerAbwurf().put(
					UIContext.context.getSpiel().getSpielerListe().get(0),
					abwurf0);

			if (multiplayer) {
				Spieler startSpieler = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(1);
				Spieler aktSpj = startSpieler;
				int z = 1;
				do {
					ArrayList<Abwurfort> abwurf = UIContext.context.getSpielerAbwurf()
							.get(aktSpj);

					if (aktSpj.equals(UIContext.context.getSpiel()
							.getSpielerListe().get(0))) {
						if (abwurf.size() > 1) {
							abwurf.get(1).setCode(z);
							z++;
							abwurf.get(0).setCode(z);
							z++;
						} else {
							abwurf.get(0).setCode(z);
							z++;
						}
					} else {
						for (Abwurfort ort : abwurf) {
							ort.setCode(z);
							z++;
						}
					}
					aktSpj = getNaechsterSpieler(aktSpj);
				} while (!aktSpj.equals(startSpieler));
			}

			UIHelper.zeichneAlles(false, null, IDDQD);
			UIHelper.setZIndexAlle();
			UIContext.context.setAktiveKarte(null);
			abwurfbutton.setVisible(false);
			scheinAblagestapel.setVisible(false);
			scheinZiehstapel.setVisible(false);

			if (multiplayer && server) {
				InitialesKartenObjekt initialKartenObjekt = new InitialesKartenObjekt();
				for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe()) {
					switch (UIContext.context.getSpiel().getSpielerListe()
							.indexOf(spieler)) {
					case 0:
						initialKartenObjekt.setMensch1(spieler.isMensch());
						break;
					case 1:
						initialKartenObjekt.setMensch2(spieler.isMensch());
						break;
					case 2:
						initialKartenObjekt.setMensch3(spieler.isMensch());
						break;
					case 3:
						initialKartenObjekt.setMensch4(spieler.isMensch());
						break;
					}
				}

				initialKartenObjekt.setAblageStapel(UIContext.context.getSpiel()
						.getAblageStapel().getKarten());
				initialKartenObjekt.setZiehStapel(UIContext.context.getSpiel()
						.getZiehStapel().getKarten());
				ArrayList<Abwurfort> abwurf1 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(0));
				if (abwurf1.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP1(abwurf1.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP1(abwurf1.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP1(abwurf1.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP1(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf2 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(1));
				if (abwurf2.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP2(abwurf2.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP2(abwurf2.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP2(abwurf2.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP2(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf3 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(2));
				if (abwurf3.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP3(abwurf3.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP3(abwurf3.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP3(abwurf3.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP3(new ArrayList<Karte>());
				}
				ArrayList<Abwurfort> abwurf4 = UIContext.context
						.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe()
								.get(3));
				if (abwurf4.size() > 1) {
					initialKartenObjekt
							.setAbwurf1SP4(abwurf4.get(0).getKarten());
					initialKartenObjekt
							.setAbwurf2SP4(abwurf4.get(1).getKarten());
				} else {
					initialKartenObjekt
							.setAbwurf1SP4(abwurf4.get(0).getKarten());
					initialKartenObjekt.setAbwurf2SP4(new ArrayList<Karte>());
				}

				initialKartenObjekt.setKartenSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getHandKarten());
				initialKartenObjekt.setKartenSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getHandKarten());
				initialKartenObjekt.setKartenSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getHandKarten());
				initialKartenObjekt.setKartenSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getHandKarten());

				initialKartenObjekt.setPunkteSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getPunkte());
				initialKartenObjekt.setPunkteSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getPunkte());
				initialKartenObjekt.setPunkteSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getPunkte());
				initialKartenObjekt.setPunkteSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getPunkte());

				initialKartenObjekt.setStufe1(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()));
				initialKartenObjekt.setStufe2(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(1).getPhase()));
				initialKartenObjekt.setStufe3(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(2).getPhase()));
				initialKartenObjekt.setStufe4(UIContext.context.getSpiel().getPhasen()
						.indexOf(UIContext.context.getSpiel().getSpielerListe().get(3).getPhase()));

				initialKartenObjekt.setNickSP1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getName());
				initialKartenObjekt.setNickSP2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getName());
				initialKartenObjekt.setNickSP3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getName());
				initialKartenObjekt.setNickSP4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getName());

				initialKartenObjekt.setAvatar1(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getAvatarname());
				initialKartenObjekt.setAvatar2(UIContext.context.getSpiel()
						.getSpielerListe().get(1).getAvatarname());
				initialKartenObjekt.setAvatar3(UIContext.context.getSpiel()
						.getSpielerListe().get(2).getAvatarname());
				initialKartenObjekt.setAvatar4(UIContext.context.getSpiel()
						.getSpielerListe().get(3).getAvatarname());
				initialKartenObjekt.setSpielerDran(UIContext.context.getStartSpieler() + 1);
				ZalvaniaLog
						.v("XTREMEAPP",
						 "Handkarten Server setze startSpieler: "+initialKartenObjekt.getSpielerDran());
				initialKartenObjekt.setSpielID(UIContext.context.getSpielID());
				initialKartenObjekt.setClientID(UIContext.context.getSpiel()
						.getSpielerListe().get(0).getClientID());

				serverSendenInitData(initialKartenObjekt);

			}

		}
	}

}
