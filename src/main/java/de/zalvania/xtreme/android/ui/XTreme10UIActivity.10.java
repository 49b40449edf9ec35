package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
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
import java.util.HashMap;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.util.modifier.IModifier;

public class XTreme10UIActivity extends ProgressLayoutGameActivity
	implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {
	
	// ===========================================================
	// Static Fields
	// ===========================================================
	public static HashMap<String, Sprite> availableAvatarsSchein = new HashMap<String, Sprite>();

	
	// ===========================================================
	// Fields
	// ===========================================================

	private boolean IDDQD = false;

	// Animationsdauer
	private float kurz = 0.15f;

	// Objekte
	private HashMap<String, Sprite> availableAvatars = new HashMap<String, Sprite>();
	private Aussetzen aussetzKarte = null;
	private Sprite spieler1Aussetzen, spieler2Aussetzen, spieler3Aussetzen,
			spieler1ScheinAussetzenBack, spieler2ScheinAussetzenBack,
			spieler3ScheinAussetzenBack;
	private Sprite vierling, vierling2, drilling, fuenfling, viererfolge,
	fuenferfolge, achterfolge, neunerfolge, siebengleichefarbe,
	viergleichefarbe;

	private Sprite abwurfbutton;
	private ChangeableText meinname;
	
	private Sprite scheinAblagestapel, scheinZiehstapel;

	private String myAvatar;

	// ===========================================================
	// Methods
	// ===========================================================

	// Animation beim Aussetzen eines Spielers: Avatare zurücksetzen, Tisch aktualisieren
	// und den Zug lokal fortsetzen oder an den Server senden.
	private void doAnimationAussetzen(Spieler aktSpieler, int opfer, Karte aktKarte) {
		if (darfMachen()) {
			UebergabeMehrspieler data = new UebergabeMehrspieler();
			data.setBefehl("AUSSETZEN");
			data.setAktSpieler(aktSpieler);
			data.setZielSpieler(UIContext.context.getSpiel().getSpielerListe().get(opfer));
			data.setAktKarte(aktKarte);
			data.setSpielID(UIContext.context.getSpielID());
			data.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			serverSenden(data);
			if(darfMachen())
				if(UIContext.context.getAktSpieler().getHandKarten().size() > 1) {
					UebergabeMehrspieler data2 = new UebergabeMehrspieler();
					data2.setBefehl("WECHSEL");
					data2.setAktSpieler(getNaechsterSpieler(UIContext.context.getSpiel().getSpielerListe().get(0)));
					data2.setSpielID(UIContext.context.getSpielID());
					data2.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
					serverSenden(data2);
				}
		}
		
		
		UIContext.context.setAnimation(true);
		
		Sprite s1 = availableAvatars.get(UIContext.context.getSpiel()
				.getSpielerListe().get(1).getName());
		Sprite s2 = availableAvatars.get(UIContext.context.getSpiel()
				.getSpielerListe().get(2).getName());
		Sprite s3 = availableAvatars.get(UIContext.context.getSpiel()
				.getSpielerListe().get(3).getName());

		// Modifier für Avatar
		float x = (UIConstants.CAMERA_HEIGHT / 2.0f) - availableAvatars.get(UIContext.context.getSpiel()
				.getSpielerListe().get(1).getName()).getHeight() / 2;
		ParallelEntityModifier pem = new ParallelEntityModifier(
				new ScaleModifier(kurz, 2.0f, 0.65f),
				new MoveYModifier(kurz, x, 0.0f));
				pem.addModifierListener(new IModifier.IModifierListener<IEntity>() {
					@Override
					public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {

						// Bewegte Karte verschwindet
						aktKarte.setPosition(-100, -100);
						aussetzKarte = null;

						// Alle anderen sichtbar machen
						for (Karte k : Util.getAlleKarten())
							if ((k.getSprite() != null)
									&& (UIContext.context.getSpGroup().getChildIndex(k.getSprite()) != -1))
								k.getSprite().setVisible(true);

						abwurfbutton.setVisible(false);
						scheinAblagestapel.setVisible(false);
						scheinZiehstapel.setVisible(false);

						// Verstecke Büttel
						spieler1Aussetzen.setVisible(false);
						spieler2Aussetzen.setVisible(false);
						spieler3Aussetzen.setVisible(false);

						// Mache Büttel wieder zum Avatar
						availableAvatars.get(myAvatar).setVisible(true);
						availableAvatarsSchein.get(myAvatar).setVisible(false);
						meinname.setVisible(true);

						// Mache Phasenkärtchen
						Sprite phase1 = null, phase2 = null;

						// Wähle Phasensprites zur aktuellen Phase
						switch (UIContext.context.getSpiel()
								.getPhasen()
								.indexOf(
										UIContext.context
										.getSpiel()
										.getSpielerListe()
										.get(0)
										.getPhase()) + 1) {
						case (1):
							phase1 = drilling;
							phase2 = viererfolge;
							break;
						case (2):
							phase1 = drilling;
							phase2 = vierling;
							break;
						case (3):
							phase1 = vierling;
							phase2 = viererfolge;
							break;
						case (4):
							phase1 = viergleichefarbe;
							phase2 = fuenferfolge;
							break;
						case (5):
							phase1 = achterfolge;
							break;
						case (6):
							phase1 = vierling;
							phase2 = vierling2;
							break;
						case (7):
							phase1 = neunerfolge;
							break;
						case (8):
							phase1 = siebengleichefarbe;
							break;
						case (9):
							phase1 = drilling;
							phase2 = fuenferfolge;
							break;
						case (10):
							phase1 = fuenfling;
							phase2 = drilling;
							break;
						}

						// Lege Phasensprite unter
						phase1.setVisible(!UIContext.context.getSpiel()
								.getSpielerListe().get(0).isSchonRunterGelegt());
						if (phase2 != null)
							phase2.setVisible(!UIContext.context.getSpiel()
									.getSpielerListe().get(0)
									.isSchonRunterGelegt());

						// Avatare der Gegner zurück an ihre Plätze
						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(1).getName())
								.setPosition(37.5f, 0.0f);
						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(1).getName()).setScale(
										0.65f);

						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(2).getName())
								.setPosition((UIConstants.CAMERA_WIDTH / 2.0f) - 32.5f, 0.0f);
						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(2).getName()).setScale(
										0.65f);

						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(3).getName())
								.setPosition(UIConstants.CAMERA_WIDTH - 70.0f - 32.5f, 0.0f);
						availableAvatars.get(UIContext.context.getSpiel()
								.getSpielerListe().get(3).getName()).setScale(
										0.65f);

						Ablagemoeglichkeit a = getAblageortWoAktiveKarteLiegtFuerAussetzen(aktKarte);
						if(a != null)
							a.getKarten().remove(aktKarte);

						Spieler zielSpieler = UIContext.context.getSpiel()
								.getSpielerListe().get(opfer);
						
						UIContext.context.getSpiel().getSpielerListe().get(0).abwerfenKarte(UIContext.context.getSpiel().getSpielerListe().get(0).getHandKarten().indexOf(aktKarte));
						aktKarte.setInScene(false);// Reinit für Abwurf
						zielSpieler.setAussetzen(true);

						switch (opfer) {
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
						
						UIHelper.zeichneAlles(false, null, IDDQD);
						
						if(darfMachen()) {

							if (UIContext.context.getAktSpieler().getHandKarten().size() == 0) {
								UIContext.context.setAnimation(false);
								UIContext.context.getSpiel().getSpielerListe().get(0)
								.setSchonGezogen(false);
								UIContext.context.setAktiveKarte(null);
								abwurfbutton.setVisible(false);
								if(!multiplayer || multiplayer && server)
									doRundeBeendet();
							} else {
								UIContext.context.setAnimation(true);

								scheinAblagestapel.setVisible(false);
								scheinZiehstapel.setVisible(false);

								UIContext.context.setAktiveKarte(null);
								abwurfbutton.setVisible(false);

								Spieler nextPlayer = UIContext.context.getSpiel().getSpielerListe().get(1);
								machWasKI(nextPlayer);
							}
						} else {
							UebergabeMehrspieler data2 = new UebergabeMehrspieler();
							data2.setBefehl("AUSSETZEN");
							data2.setAktSpieler(UIContext.context.getSpiel().getSpielerListe().get(0));
							data2.setZielSpieler(UIContext.context.getSpiel().getSpielerListe().get(opfer));
							data2.setAktKarte(aktKarte);
							data2.setSpielID(UIContext.context.getSpielID());
							data2.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
							clientSenden(data2);
						}
						UIContext.context.setAktiveKarte(null);

					}
					
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
					}

				});
		s1.registerEntityModifier(pem);
		s2.registerEntityModifier(pem.deepCopy());
		s3.registerEntityModifier(pem.deepCopy());
		spieler1Aussetzen.registerEntityModifier(pem.deepCopy());
		spieler2Aussetzen.registerEntityModifier(pem.deepCopy());
		spieler3Aussetzen.registerEntityModifier(pem.deepCopy());
	}
}
