package de.zalvania.xtreme.android.ui;

import static de.zalvania.xtreme.android.ui.Bedienung.beruehre;
import static de.zalvania.xtreme.android.ui.Bedienung.tippe;
import static de.zalvania.xtreme.android.ui.Bedienung.waehle;
import static de.zalvania.xtreme.android.ui.Bedienung.warte;
import static de.zalvania.xtreme.android.ui.Tisch.amZug;
import static de.zalvania.xtreme.android.ui.Tisch.aussetzen;
import static de.zalvania.xtreme.android.ui.Tisch.db;
import static de.zalvania.xtreme.android.ui.Tisch.gibHand;
import static de.zalvania.xtreme.android.ui.Tisch.hand;
import static de.zalvania.xtreme.android.ui.Tisch.ich;
import static de.zalvania.xtreme.android.ui.Tisch.joker;
import static de.zalvania.xtreme.android.ui.Tisch.karte;
import static de.zalvania.xtreme.android.ui.Tisch.kk;
import static de.zalvania.xtreme.android.ui.Tisch.legeAus;
import static de.zalvania.xtreme.android.ui.Tisch.mitteX;
import static de.zalvania.xtreme.android.ui.Tisch.neueRunde;
import static de.zalvania.xtreme.android.ui.Tisch.obenAufZiehstapel;
import static de.zalvania.xtreme.android.ui.Tisch.spieler;
import static de.zalvania.xtreme.android.ui.Tisch.tausche;
import static de.zalvania.xtreme.android.ui.Tisch.texte;
import static de.zalvania.xtreme.android.ui.Tisch.zustand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import de.zalvania.xtreme.Spiel;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.Highscore;
import de.zalvania.xtreme.android.ui.util.SaveGameObject;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.util.Farbe;
import de.zalvania.xtreme.util.Util;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowToast;

/** Ein Einzelspiel gegen drei Computer: Austeilen, Zuege, Rundenende, Spielende, Laden. */
@RunWith(RobolectricTestRunner.class)
public class SpielTest {

	private XTreme10UIActivity spiel;

	// ---------------------------------------------------------------- Jobs

	/** Job 1: Austeilen – je 10 Karten an 4 Spieler, eine Karte offen, die eigene Stufe wird gezeigt. */
	@Test
	public void austeilen() {
		starte(false);
		// Dealing is animated; the flag is set right after start and cleared within 3 seconds of
		// simulated time.
		assertTrue(XTreme10UIActivity.austeilenAktiv);
		warte(3000);
		assertFalse(XTreme10UIActivity.austeilenAktiv);
		Spiel s = UIContext.context.getSpiel();
		assertEquals(4, s.getSpielerListe().size());
		for (Spieler sp : s.getSpielerListe()) {
			assertEquals(10, sp.getHandKarten().size());
		}
		assertEquals(1, s.getAblageStapel().getKarten().size());
		// The deck holds 104 base cards plus the 5 and 10 extra cards; 41 are dealt (4 hands of 10
		// plus one open card on the discard pile), so 119 - 41 = 78 stay on the draw pile.
		assertEquals(104 + 5 + 10 - 41, s.getZiehStapel().getKarten().size());
		// die eigenen Karten liegen offen in der Handreihe, die Gegner halten ihre verdeckt
		for (Karte k : hand()) {
			assertEquals(UIHelper.getHandY(), k.getY(), 0.1f);
			assertTrue(k.isSichtbar());
		}
		assertFalse(s.getSpielerListe().get(1).getHandKarten().get(0).isSichtbar());
		// Stufe 1 (Drilling + Viererfolge) steht ueber den Ablagereihen; der Mensch ist am Zug
		assertTrue(this.<IEntity> feld("drilling").isVisible());
		assertTrue(this.<IEntity> feld("viererfolge").isVisible());
		assertFalse(this.<IEntity> feld("achterfolge").isVisible());
		assertTrue(this.<IEntity> feld("scheinZiehstapel").isVisible());
		assertFalse(UIContext.context.isAnimation());
	}

	/**
	 * Job 2: der eigene Zug – ziehen, sortieren, Phase in die Reihen legen (falsche Karten abgelehnt), auslegen,
	 * anlegen (vorher abgelehnt mit Hinweis) und abwerfen.
	 */
	@Test
	public void eigenerZug() {
		starte(false);
		warte(3000);
		Karte r5 = karte(5, Farbe.ROT), g5 = karte(5, Farbe.GRUEN), l5 = karte(5, Farbe.LILA);
		Karte r7 = karte(7, Farbe.ROT), g8 = karte(8, Farbe.GRUEN), l9 = karte(9, Farbe.LILA), r10 = karte(10, Farbe.ROT);
		Karte g12 = karte(12, Farbe.GRUEN), l13 = karte(13, Farbe.LILA), aus = aussetzen();
		Karte g11 = karte(11, Farbe.GRUEN);
		Karte r4 = karte(4, Farbe.ROT), g4 = karte(4, Farbe.GRUEN), l4 = karte(4, Farbe.LILA);
		gibHand(0, l13, r5, g5, l5, r7, g8, l9, r10, g12, aus);
		legeAus(1, r4, g4, l4);
		obenAufZiehstapel(g11);
		Abwurfort gegner = UIContext.context.getSpielerAbwurf().get(spieler(1)).get(0);

		// vor dem Ziehen darf nichts angelegt werden
		ziehe(l13, mitteX(gegner), gegner.yOben + 30);
		// Before drawing, laying onto a group is refused with a hint and the group keeps its 3
		// cards.
		assertEquals(text(R.string.TipDrawCard), ShadowToast.getTextOfLatestToast());
		assertEquals(3, gegner.getKarten().size());

		// Ziehen durch Tippen auf den Ziehstapel
		tippe(spiel, UIHelper.getZiehstapelX() + 42, UIHelper.getZiehstapelY() + 64);
		warte(400);
		assertTrue(ich().isSchonGezogen());
		assertTrue(ich().getHandKarten().contains(g11));
		// The drawn card is appended at the right end of the hand.
		assertEquals(g11, hand().get(hand().size() - 1));

		// vor der eigenen Phase darf nicht angelegt werden
		ziehe(g12, mitteX(gegner), gegner.yOben + 30);
		assertEquals(text(R.string.TipFinishStep), ShadowToast.getTextOfLatestToast());
		assertEquals(3, gegner.getKarten().size());

		// Sortieren: die 13 wandert ans rechte Ende der Hand
		ziehe(l13, 455, UIHelper.getHandY() + 64);
		assertEquals(l13, hand().get(hand().size() - 1));

		// die Phase in die Ablagereihen: links der Drilling, rechts die Viererfolge
		for (Karte k : Arrays.asList(r5, g5, l5)) {
			ziehe(k, 145, UIHelper.getLineY1() + 40);
		}
		for (Karte k : Arrays.asList(r7, g8, l9, r10)) {
			ziehe(k, 297, UIHelper.getLineY1() + 40);
		}
		// Index 1 is the left row (triple) and index 2 the right row (run), as laid by the drops
		// at x 145 and 297.
		Ablagemoeglichkeit links = UIContext.context.getAblageorte().get(1);
		Ablagemoeglichkeit rechts = UIContext.context.getAblageorte().get(2);
		assertEquals(Arrays.asList(r5, g5, l5), links.getKarten());
		assertEquals(Arrays.asList(r7, g8, l9, r10), rechts.getKarten());
		// eine Aussetzen-Karte nimmt keine Reihe an, sie bleibt auf der Hand
		ziehe(aus, 145, UIHelper.getLineY1() + 40);
		assertTrue(hand().contains(aus));
		assertEquals(3, links.getKarten().size());
		// eine falsche Karte im Drilling: der Knopf fehlt und legt nichts aus
		ziehe(g12, 145, UIHelper.getLineY1() + 40);
		assertFalse(this.<IEntity> feld("abwurfbutton").isVisible());
		tippe(spiel, 60, UIHelper.getLineY1() - 45);
		warte(600);
		assertFalse(ich().isSchonRunterGelegt());
		assertEquals(4, links.getKarten().size());
		// zurueck auf die Hand, dann passt die Phase und der Knopf legt sie aus
		ziehe(g12, 30, UIHelper.getHandY() + 64);
		assertTrue(kk(links.getKarten()) + " | " + kk(rechts.getKarten()), this.<IEntity> feld("abwurfbutton").isVisible());
		tippe(spiel, 60, UIHelper.getLineY1() - 45);
		warte(1500);
		assertTrue(ich().isSchonRunterGelegt());
		ArrayList<Abwurfort> meine = UIContext.context.getSpielerAbwurf().get(ich());
		// After laying out, the four-card run becomes group 0 and the triple becomes group 1, the
		// reverse of the row order on the table. letzterZug relies on group 0 being the run.
		assertEquals(Arrays.asList(r7, g8, l9, r10), meine.get(0).getKarten());
		assertEquals(Arrays.asList(r5, g5, l5), meine.get(1).getKarten());
		assertEquals(new HashSet<Karte>(Arrays.asList(g12, l13, aus, g11)), new HashSet<Karte>(ich().getHandKarten()));

		// Anlegen: die 11 hinten an die eigene Folge, die 12 passt nicht an die Vieren des Gegners
		ziehe(g11, mitteX(meine.get(0)), meine.get(0).yOben - 30);
		warte(500);
		assertEquals(Arrays.asList(r7, g8, l9, r10, g11), meine.get(0).getKarten());
		assertFalse(ich().getHandKarten().contains(g11));
		ziehe(g12, mitteX(gegner), gegner.yOben + 30);
		assertEquals(3, gegner.getKarten().size());
		assertTrue(ich().getHandKarten().contains(g12));

		// Abwerfen beendet den Zug, der erste Computer ist dran
		ziehe(l13, UIHelper.getAblagestapelX() + 42, UIHelper.getAblagestapelY() + 64);
		warte(300);
		// Index 0 is still the card turned up at the deal, so the discarded card sits at index 1.
		assertEquals(l13, UIContext.context.getSpiel().getAblageStapel().getKarten().get(1));
		assertEquals(new HashSet<Karte>(Arrays.asList(g12, aus)), new HashSet<Karte>(ich().getHandKarten()));
		assertTrue(this.<IEntity> feld("spieler1ScheinBack").isVisible());
	}

	/**
	 * Eine ausgelegte Gruppe antippen faechert sie gross auf, Loslassen legt sie zurueck; liegt eine ihrer Karten
	 * zugleich in der Handreihe, nimmt das Ende der Animation sie dort heraus.
	 */
	@Test
	public void gruppeAuffaechern() {
		starte(false);
		warte(3000);
		Karte r4 = karte(4, Farbe.ROT), g4 = karte(4, Farbe.GRUEN), l4 = karte(4, Farbe.LILA);
		legeAus(1, r4, g4, l4);
		Abwurfort gegner = UIContext.context.getSpielerAbwurf().get(spieler(1)).get(0);
		// g4 is put into the hand as well as the opponent's group. The end of the fan-out
		// animation must remove it from the hand, bringing the hand back from 11 to 10.
		hand().add(0, g4);
		beruehre(spiel, MotionEvent.ACTION_DOWN, mitteX(gegner), gegner.yOben + 30);
		assertEquals(gegner, UIContext.context.getGrosserAbwurf());
		beruehre(spiel, MotionEvent.ACTION_UP, mitteX(gegner), gegner.yOben + 30);
		warte(500);
		assertNull(UIContext.context.getGrosserAbwurf());
		assertTrue(spiel.animationen.isEmpty());
		assertFalse(hand().contains(g4));
		assertEquals(10, hand().size());
		assertEquals(Arrays.asList(r4, g4, l4), gegner.getKarten());
	}

	/**
	 * Job 3: die Computer ziehen, legen aus, legen an, werfen ab und lassen aussetzen (Stufe "schwer" aus den
	 * Optionen); wer aussetzen muss, verliert seinen Zug; danach ist der Mensch wieder am Zug.
	 */
	@Test
	public void computerZuege() {
		// The difficulty option is read at start, so it has to be set before starte.
		db().setKIschwer(true);
		starte(false);
		assertTrue(XTreme10UIActivity.schwereKI);
		assertFalse(XTreme10UIActivity.anfaengerKI);
		warte(3000);
		// ich habe meine Phase schon liegen und halte nur noch eine Aussetzen-Karte
		Karte aus1 = aussetzen(), r8 = karte(8, Farbe.ROT), g9 = karte(9, Farbe.GRUEN), l10 = karte(10, Farbe.LILA), r11 = karte(11, Farbe.ROT);
		gibHand(0, aus1, r8, g9, l10, r11);
		legeAus(0, r8, g9, l10, r11);
		// Computer 1 und 2 haben nichts Passendes, Computer 1 aber eine Aussetzen-Karte
		Karte aus2 = aussetzen();
		gibHand(1, karte(1, Farbe.ROT), karte(1, Farbe.GRUEN), karte(2, Farbe.GRUEN), karte(4, Farbe.LILA), karte(6, Farbe.LILA),
				karte(8, Farbe.GELB), karte(10, Farbe.LILA), karte(12, Farbe.GELB), karte(13, Farbe.ROT), aus2);
		gibHand(2, karte(1, Farbe.GELB), karte(2, Farbe.ROT), karte(4, Farbe.ROT), karte(6, Farbe.GRUEN), karte(8, Farbe.GRUEN),
				karte(10, Farbe.GELB), karte(12, Farbe.LILA), karte(13, Farbe.GELB), karte(3, Farbe.GELB), karte(11, Farbe.GRUEN));
		// Computer 3 hat die Phase 1 auf der Hand und eine 12, die nur an meine Folge passt
		Karte g12 = karte(12, Farbe.GRUEN);
		gibHand(3, karte(9, Farbe.ROT), karte(9, Farbe.GELB), karte(9, Farbe.LILA), karte(1, Farbe.LILA), karte(2, Farbe.ROT),
				karte(3, Farbe.LILA), karte(4, Farbe.LILA), g12, karte(6, Farbe.GRUEN), karte(13, Farbe.GELB));
		// oben auf den Stapeln liegen nur Karten, die nirgends angelegt werden koennen
		Karte l11 = karte(11, Farbe.LILA);
		// The discard pile holds only the dealt open card. Replacing index 0 leaves l11 as its
		// single card, so drawing it empties the pile.
		tausche(UIContext.context.getSpiel().getAblageStapel().getKarten(), 0, l11);
		obenAufZiehstapel(karte(2, Farbe.LILA), karte(3, Farbe.ROT), karte(6, Farbe.ROT), karte(8, Farbe.LILA), karte(10, Farbe.GRUEN),
				karte(11, Farbe.GELB), karte(12, Farbe.ROT), karte(13, Farbe.LILA), karte(2, Farbe.GELB), karte(3, Farbe.LILA));
		ArrayList<Karte> hand2 = new ArrayList<Karte>(spieler(2).getHandKarten());
		ArrayList<Karte> hand1 = new ArrayList<Karte>(spieler(1).getHandKarten());

		// vom Ablagestapel ziehen (Tippen), dann die Aussetzen-Karte auf den Kopf von Computer 2
		tippe(spiel, UIHelper.getAblagestapelX() + 42, UIHelper.getAblagestapelY() + 64);
		warte(400);
		// The cards laid out are gone from the hand; aus1 stays in front and the drawn l11 is
		// appended.
		assertEquals(Arrays.asList(aus1, l11), ich().getHandKarten());
		assertTrue(UIContext.context.getSpiel().getAblageStapel().getKarten().isEmpty());
		Sprite kopf = this.<java.util.Map<String, Sprite>> feld("availableAvatars").get(spieler(2).getName());
		ziehe(aus1, 207.5f + kopf.getWidth() / 2, 400);
		assertTrue(spieler(2).isAussetzen());
		assertEquals(Arrays.asList(l11), ich().getHandKarten());

		// Computer 1 zieht und laesst mich aussetzen (ich habe nur noch eine Karte), Computer 2 setzt aus,
		// Computer 3 legt seine Phase aus und legt die 12 an meine Folge an
		boolean zweiGeprueft = false;
		// Waits at most 200 steps of 100 ms for the computers to finish and for my turn to come
		// back.
		for (int t = 0; t < 200 && !amZug(); t++) {
			warte(100);
			// This check runs once, at the moment Computer 3 first drops below 10 cards, meaning
			// it has started laying out. At that point Computer 2 must still hold its exact hand
			// (its turn was skipped), and Computer 1 must have played its skip card on me.
			if (!zweiGeprueft && spieler(3).getHandKarten().size() < 10) {
				assertEquals(hand2, spieler(2).getHandKarten());
				assertFalse(spieler(2).isAussetzen());
				assertFalse(spieler(1).getHandKarten().contains(aus2));
				assertNotEquals(hand1, spieler(1).getHandKarten());
				assertTrue(ich().isAussetzen());
				zweiGeprueft = true;
			}
		}
		assertTrue(zweiGeprueft);
		assertTrue(zustand(), amZug());
		ArrayList<Abwurfort> orte3 = UIContext.context.getSpielerAbwurf().get(spieler(3));
		// Computer 3's phase is the triple of 9s plus the run 1 to 4, so 3 + 4 = 7 cards across
		// its two groups.
		assertEquals(7, orte3.get(0).getKarten().size() + orte3.get(1).getKarten().size());
		assertTrue(UIContext.context.getSpielerAbwurf().get(ich()).get(0).getKarten().contains(g12));
		// mein Zug wurde uebersprungen: dieselbe eine Karte, und Computer 2 hat danach normal gespielt
		assertEquals(Arrays.asList(l11), ich().getHandKarten());
		assertFalse(ich().isAussetzen());
		// The skip was used up, so Computer 2 played normally on its next turn.
		assertNotEquals(hand2, spieler(2).getHandKarten());
		assertTrue(this.<IEntity> feld("scheinZiehstapel").isVisible());
	}

	/** Job 6: Infoseite ueber die Infoleiste oder MENU; Spielmenue ueber das Schliessen-Symbol oder BACK: weiter oder beenden. */
	@Test
	public void infoUndMenue() {
		starte(false);
		warte(3000);
		Scene tisch = UIContext.context.getmMainScene();
		Scene info = feld("mInfoScene");
		MenuScene menue = feld("mMenuScene");
		// die Infoleiste oeffnet die Infoseite: Stufen, Spieler, Stufe und Punkte
		tippe(spiel, 240, 785);
		assertEquals(info, tisch.getChildScene());
		HashMap<String, Text> stufen = feld("stepText");
		assertEquals(text(R.string.StufeTxt) + " 1", stufen.get("step1").getText());
		// die aktuelle Stufe ist blau, die uebrigen nicht
		assertEquals(191, stufen.get("step1").getGreen(), 0.1f);
		assertNotEquals(191, stufen.get("step2").getGreen(), 0.1f);
		ArrayList<ChangeableText> namen = feld("textNameSpielerInfo");
		ArrayList<ChangeableText> punkte = feld("textPunkteSpielerInfo");
		ArrayList<ChangeableText> stufeSp = feld("textStufeSpielerInfo");
		assertEquals("Anna", namen.get(0).getText());
		assertEquals(spieler(3).getName(), namen.get(3).getText());
		assertEquals(text(R.string.StufeTxt) + " 1", stufeSp.get(2).getText());
		assertEquals(text(R.string.punkteTxt) + " 0", punkte.get(1).getText());
		// solange sie offen ist, zieht ein Tippen auf den Stapel keine Karte
		tippe(spiel, UIHelper.getZiehstapelX() + 42, UIHelper.getZiehstapelY() + 64);
		// While the info page is open, the tap goes to it and not to the draw pile.
		assertFalse(ich().isSchonGezogen());
		tippe(spiel, 240, 785);
		assertFalse(tisch.hasChildScene());
		// MENU oeffnet und schliesst sie ebenso
		spiel.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(info, tisch.getChildScene());
		spiel.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(tisch.hasChildScene());

		// das Schliessen-Symbol oeffnet das Spielmenue, "Weiter" fuehrt ins Spiel zurueck
		tippe(spiel, 16, 784);
		assertEquals(menue, tisch.getChildScene());
		warte(500);
		waehle(spiel, menue, 0);
		assertFalse(tisch.hasChildScene());
		tippe(spiel, UIHelper.getZiehstapelX() + 42, UIHelper.getZiehstapelY() + 64);
		warte(400);
		assertTrue(ich().isSchonGezogen());
		// BACK oeffnet es auch; "Beenden" fuehrt zurueck ins Spielmenue
		spiel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(menue, tisch.getChildScene());
		warte(500);
		assertFalse(spiel.isFinishing());
		waehle(spiel, menue, 1);
		assertTrue(spiel.isFinishing());
	}

	/**
	 * Job 4: die leere Hand beendet die Runde – Restpunkte, Stufenaufstieg wer ausgelegt hat, Rundenende-Seite,
	 * Spielstand gespeichert; "Weiter" teilt neu aus. Die zweite Runde verlaesst die Seite mit BACK (FREE: Werbung
	 * waere dran, der Platzhalter hat keine) und teilt genau einmal aus.
	 */
	@Test
	public void rundenende() {
		starte(false);
		warte(3000);
		// ich habe ausgelegt und halte noch eine Karte; die 12 oben auf dem Ziehstapel passt an meine Folge
		Karte l2 = karte(2, Farbe.LILA), r8 = karte(8, Farbe.ROT), g9 = karte(9, Farbe.GRUEN), l10 = karte(10, Farbe.LILA),
				r11 = karte(11, Farbe.ROT), g12 = karte(12, Farbe.GRUEN);
		gibHand(0, l2, r8, g9, l10, r11);
		legeAus(0, r8, g9, l10, r11);
		// Computer 1: 1+1+1+1+1+2+2+2 + Aussetzen 3 + Joker 4 = 18 Punkte
		gibHand(1, karte(1, Farbe.ROT), karte(2, Farbe.GRUEN), karte(4, Farbe.LILA), karte(6, Farbe.LILA), karte(8, Farbe.GELB),
				karte(10, Farbe.ROT), karte(12, Farbe.GELB), karte(13, Farbe.ROT), aussetzen(), joker());
		// Computer 2 hat ausgelegt und haelt noch 13, 12, 1 = 5 Punkte
		Karte r3 = karte(3, Farbe.ROT), g3 = karte(3, Farbe.GRUEN), l3 = karte(3, Farbe.LILA);
		Karte g6 = karte(6, Farbe.GRUEN), g7 = karte(7, Farbe.GRUEN), l8 = karte(8, Farbe.LILA), r9 = karte(9, Farbe.ROT);
		gibHand(2, karte(13, Farbe.GELB), karte(12, Farbe.LILA), karte(1, Farbe.GELB), r3, g3, l3, g6, g7, l8, r9);
		legeAus(2, r3, g3, l3, g6, g7, l8, r9);
		// Computer 3: zehn Karten von 1 bis 9 = 10 Punkte
		gibHand(3, karte(1, Farbe.LILA), karte(2, Farbe.ROT), karte(3, Farbe.GELB), karte(4, Farbe.ROT), karte(5, Farbe.GELB),
				karte(6, Farbe.ROT), karte(7, Farbe.LILA), karte(8, Farbe.GRUEN), karte(9, Farbe.GELB), karte(9, Farbe.LILA));
		obenAufZiehstapel(g12);

		letzterZug(g12, l2);

		Scene ende = feld("mRundeBeendetScene");
		assertEquals(ende, UIContext.context.getmMainScene().getChildScene());
		int[] punkte = { 0, 18, 5, 10 };
		// Rest points count 1 for cards 1 to 9 and 2 for cards 10 to 13. Computer 1 holds
		// 1,2,4,6,8 (5) plus 10,12,13 (6) plus skip 3 and joker 4, which is 18; Computer 2 holds
		// 13,12,1, which is 5; Computer 3 holds ten cards below 10, which is 10. Only players who
		// laid out move up one step index.
		int[] stufe = { 1, 0, 1, 0 };
		for (int i = 0; i < 4; i++) {
			assertEquals(punkte[i], spieler(i).getPunkte());
			assertEquals(stufe[i], UIContext.context.getSpiel().getPhasen().indexOf(spieler(i).getPhase()));
			// The new round is already dealt when the round-end page shows.
			assertEquals(10, spieler(i).getHandKarten().size());
		}
		// Plaetze: Anna (Stufe 2, 0 Punkte) vorn, dann Computer 2, Computer 3, Computer 1
		List<String> texte = texte(ende);
		String stufeTxt = text(R.string.StufeTxt) + " ", punkteTxt = " " + text(R.string.punkteTxt) + " ";
		// Places are sorted by step descending, then points ascending: Anna (2/0), Computer 2
		// (2/5), Computer 3 (1/10), Computer 1 (1/18). The score lines come first in the child
		// order, then the names.
		assertEquals(Arrays.asList(stufeTxt + "2" + punkteTxt + "0", stufeTxt + "2" + punkteTxt + "5", stufeTxt + "1" + punkteTxt + "10",
				stufeTxt + "1" + punkteTxt + "18", "Anna", spieler(2).getName(), spieler(3).getName(), spieler(1).getName()), texte);
		// gespeichert: Punkte, Stufen und der naechste Startspieler
		SaveGameObject stand = db().loadGame();
		assertEquals("Anna", stand.getNickname());
		// Punkte1 and Stufe2 are the values of players 1 and 2. Anderreihe holds the next start
		// player, which the next round uses (see getStartSpieler below).
		assertEquals(18, stand.getPunkte1());
		assertEquals(1, stand.getStufe2());
		assertEquals(1, stand.getAnderreihe());

		// die neuen Karten sind schon verteilt: die Computer erhalten Blaetter ohne Phase und ziehen Karten, die nirgends passen
		harmloseComputer();
		// "Weiter": neu ausgeteilt, Computer 1 faengt an, dann bin ich dran
		warte(1200);
		// The number of timers is recorded before the deal so that the deal's own share can be
		// compared with round two.
		int timerVorher = zeitgeber();
		tippe(spiel, 240, 780);
		assertFalse(UIContext.context.getmMainScene().hasChildScene());
		for (int t = 0; t < 400 && !amZug(); t++) {
			warte(100);
		}
		assertTrue(zustand(), amZug());
		// The next start player saved as 1 starts the round.
		assertEquals(1, UIContext.context.getStartSpieler());
		int austeilZeitgeber = zeitgeber() - timerVorher;
		assertEquals(10, ich().getHandKarten().size());

		// zweite Runde: wieder eine Karte auf der Hand, angelegt, abgeworfen
		Karte s1 = karte(8, Farbe.ROT), s2 = karte(8, Farbe.GRUEN), s3 = karte(8, Farbe.LILA), s4 = karte(8, Farbe.GELB), x = karte(3, Farbe.ROT);
		gibHand(0, x, s1, s2, s3, s4);
		legeAus(0, s1, s2, s3, s4);
		Karte r8b = karte(8, Farbe.ROT);
		obenAufZiehstapel(r8b);
		letzterZug(r8b, x);
		assertEquals(feld("mRundeBeendetScene"), UIContext.context.getmMainScene().getChildScene());
		// This counter reached 2 after the second round.
		assertEquals(2L, (long) this.<Long> feld("roundsPlayed"));
		// Computer 2 und 3 spielen vor mir, wieder ohne Phase
		harmloseComputer();
		warte(1200);
		timerVorher = zeitgeber();
		spiel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		for (int t = 0; t < 120 && !amZug(); t++) {
			warte(100);
		}
		assertTrue(zustand(), amZug());
		// The start player rotates from 1 to 2.
		assertEquals(2, UIContext.context.getStartSpieler());
		// einmal ausgeteilt (so viele Zeitgeber wie beim Austeilen mit "Weiter"), niemand haelt zu viele Karten
		assertEquals(10, spieler(2).getHandKarten().size());
		assertEquals(10, spieler(3).getHandKarten().size());
		assertEquals(10, spieler(1).getHandKarten().size());
		assertEquals(10, ich().getHandKarten().size());
		// Every deal registers the same number of engine timers. A second deal would show up here
		// as twice the difference and as hands above 10.
		assertEquals(austeilZeitgeber, zeitgeber() - timerVorher);
	}

	/**
	 * Job 5: wer Stufe 10 schafft, beendet das Spiel – Siegertreppe, Spielstand geloescht, Bestenlisten-Eintrag
	 * geschrieben und in der Bestenliste gezeigt.
	 */
	@Test
	public void spielende() {
		db().setHighscore("Bert", "2020-01-01", 20);
		starte(false);
		warte(3000);
		// A saved game exists before the end, so its deletion by the game end can be checked.
		SaveGameObject alt = new SaveGameObject();
		alt.setNickname("Anna");
		alt.setAvatar("Heidi");
		db().saveGame(alt);
		assertNotNull(db().loadGame());
		// ich bin in Stufe 10, habe sie ausgelegt, 37 Punkte aus frueheren Runden und noch eine Karte
		ich().setPhase(UIContext.context.getSpiel().getPhasen().get(9));
		ich().setPunkte(37);
		spieler(1).setPhase(UIContext.context.getSpiel().getPhasen().get(8));
		Karte l2 = karte(2, Farbe.LILA), r8 = karte(8, Farbe.ROT), g9 = karte(9, Farbe.GRUEN), l10 = karte(10, Farbe.LILA),
				r11 = karte(11, Farbe.ROT), g12 = karte(12, Farbe.GRUEN);
		gibHand(0, l2, r8, g9, l10, r11);
		legeAus(0, r8, g9, l10, r11);
		obenAufZiehstapel(g12);
		letzterZug(g12, l2);

		// die Siegertreppe: ich ganz oben, Computer 1 (Stufe 9) als Zweiter
		Scene treppe = feld("mRundeBeendetScene");
		assertEquals(treppe, UIContext.context.getmMainScene().getChildScene());
		assertTrue(this.<Boolean> feld("spielBeendet"));
		// Index 3 of the texts is the winner's line and index 2 the runner-up's.
		assertEquals("Anna " + text(R.string.StufeTxt) + " " + text(R.string.Endtext) + " " + text(R.string.punkteTxt) + " 37",
				texte(treppe).get(3));
		assertTrue(texte(treppe).get(2).startsWith(spieler(1).getName() + " " + text(R.string.StufeTxt) + " 9 "));
		// Spielstand geloescht, Eintrag in der Bestenliste
		assertNull(db().loadGame());
		String heute = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
		List<Highscore> liste = db().getHighscoreTop10();
		assertEquals(2, liste.size());
		assertEquals("Anna", liste.get(1).getNickname());
		assertEquals(heute, liste.get(1).getDatum());
		assertEquals(37, liste.get(1).getPunkte());

		// "Weiter" zeigt die Bestenliste mit dem neuen Eintrag in Gruen, "Weiter" dort beendet das Spiel
		warte(4000);
		tippe(spiel, 240, 780);
		Scene bestenliste = feld("mRundeBeendetScene");
		assertEquals(bestenliste, UIContext.context.getmMainScene().getChildScene());
		List<String> texte = texte(bestenliste);
		// Bert ranks first with 20 and Anna second with 37, so fewer points rank higher.
		assertTrue(texte.containsAll(Arrays.asList("1#", "Bert", "2020-01-01", "20", "2#", "Anna", heute, "37")));
		for (int i = 0; i < bestenliste.getChildCount(); i++) {
			if (bestenliste.getChildByIndex(i) instanceof Text && ((Text) bestenliste.getChildByIndex(i)).getText().equals("Anna")) {
				// The new entry is drawn pure green, red 0 and green 255.
				assertEquals(0, ((Text) bestenliste.getChildByIndex(i)).getRed(), 0.01f);
				assertEquals(255, ((Text) bestenliste.getChildByIndex(i)).getGreen(), 0.01f);
			}
		}
		warte(1200);
		tippe(spiel, 240, 780);
		assertTrue(spiel.isFinishing());
	}

	/**
	 * Job 7: nach einer gespeicherten Runde bietet das Spielmenue "Spiel laden" an; das Spiel setzt mit den
	 * gespeicherten Spielern, Punkten, Stufen, Regeln und dem Startspieler fort.
	 */
	@Test
	public void spielLaden() {
		db().setNewProfile("Anna", "Heidi");
		SaveGameObject stand = new SaveGameObject();
		stand.setNickname("Anna");
		stand.setAvatar("Heidi");
		stand.setKiSchwer(true);
		stand.setWithJoker(false);
		stand.setWithSkip(false);
		stand.setGemeinsameStufen(true);
		stand.setPunkte0(12);
		stand.setPunkte1(30);
		stand.setPunkte2(25);
		stand.setPunkte3(40);
		// Step index 2 means step 3 is being played.
		stand.setStufe0(2);
		stand.setStufe1(2);
		stand.setStufe2(2);
		stand.setStufe3(2);
		stand.setStufeG1(true);
		stand.setStufeG2(true);
		// Computer 2 starts the loaded game.
		stand.setAnderreihe(2);
		db().saveGame(stand);
		// das Spielmenue bietet das Laden an und startet das Spiel damit
		GameMenuActivity spielmenue = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
		warte(2100);
		// Menu entry 1 is loading the saved game.
		waehle(spielmenue, (MenuScene) spielmenue.getEngine().getScene().getChildScene(), 1);
		Intent laden = shadowOf(spielmenue).getNextStartedActivityForResult().intent;
		assertEquals(XTreme10UIActivity.class.getName(), laden.getComponent().getClassName());
		// The activity is built from the captured intent so the load request reaches it.
		spiel = Robolectric.buildActivity(XTreme10UIActivity.class, laden).setup().get();
		warte(3000);

		// Spieler, Punkte und Stufen
		assertEquals("Anna", ich().getName());
		assertEquals(Arrays.asList("Bernd", "Sarah", "Horst"),
				Arrays.asList(spieler(1).getName(), spieler(2).getName(), spieler(3).getName()));
		int[] punkte = { 12, 30, 25, 40 };
		for (int i = 0; i < 4; i++) {
			assertEquals(punkte[i], spieler(i).getPunkte());
			assertEquals(2, UIContext.context.getSpiel().getPhasen().indexOf(spieler(i).getPhase()));
		}
		// Regeln: ohne Joker und Aussetzen (104 Karten), gemeinsame Stufen, schwere Computer – nicht die Optionen
		assertFalse(XTreme10UIActivity.mitJoker);
		assertFalse(XTreme10UIActivity.mitAussetzen);
		assertTrue(XTreme10UIActivity.gemeinsameStufen);
		assertTrue(XTreme10UIActivity.schwereKI);
		// Without joker and skip cards only the 104 base cards remain.
		assertEquals(104, Util.getAlleKarten().size());
		// Stufe 3 (Vierling + Viererfolge) liegt bereit, Stufen 1 und 2 sind in der Info gruen, 3 ist blau
		assertTrue(this.<IEntity> feld("vierling").isVisible());
		assertTrue(this.<IEntity> feld("viererfolge").isVisible());
		HashMap<String, Text> stufen = feld("stepText");
		// Finished steps are green (255), and the current step is blue (191).
		assertEquals(255, stufen.get("step1").getGreen(), 0.1f);
		assertEquals(0, stufen.get("step2").getRed(), 0.1f);
		assertEquals(191, stufen.get("step3").getGreen(), 0.1f);
		// Computer 2 faengt an, danach Computer 3, dann ich
		assertEquals(2, UIContext.context.getStartSpieler());
		assertTrue(this.<IEntity> feld("spieler2ScheinBack").isVisible());
		ArrayList<Karte> hand1 = new ArrayList<Karte>(spieler(1).getHandKarten());
		for (int t = 0; t < 100 && !amZug(); t++) {
			warte(100);
		}
		assertTrue(zustand(), amZug());
		// With start player 2 the order is Computer 2, Computer 3, then me. Computer 1 must not
		// have played before my turn.
		assertEquals(hand1, spieler(1).getHandKarten());
	}

	/** Job 8: mit der Option fuer Farbenblinde laedt das Spiel den Kartensatz fuer Farbenblinde. */
	@Test
	@Config(shadows = AssetZeuge.class)
	public void farbenblind() {
		AssetZeuge.geoeffnet.clear();
		starte(false);
		assertTrue(AssetZeuge.geoeffnet.contains("gfx/KartenSprite.png"));
		assertFalse(AssetZeuge.geoeffnet.contains("gfx/KartenSpriteColorBlind.png"));
		// The colour-blind preference is read when the textures load, so it must be written before
		// the second start.
		RuntimeEnvironment.getApplication().getSharedPreferences("XT10Pref", 0).edit().putBoolean("forColorBlind", true).commit();
		AssetZeuge.geoeffnet.clear();
		starte(false);
		assertTrue(AssetZeuge.geoeffnet.contains("gfx/KartenSpriteColorBlind.png"));
		assertFalse(AssetZeuge.geoeffnet.contains("gfx/KartenSprite.png"));
		warte(3000);
		assertEquals(10, hand().size());
	}

	/** Merkt sich, welche Bild-Assets das Spiel in seine Texturen laedt. */
	@Implements(BitmapTextureAtlasTextureRegionFactory.class)
	public static class AssetZeuge {

		/**
		 * The list is static and shared across starts, so each test clears it before starting.
		 */
		static final List<String> geoeffnet = new ArrayList<String>();
		private static String basis = "";

		@Implementation
		protected static void setAssetBasePath(String pfad) {
			// createFromAsset receives only the relative path. The base path is kept so the
			// recorded name matches the full asset path.
			basis = pfad;
			// This forwards to the real implementation so the textures still load.
			Shadow.directlyOn(BitmapTextureAtlasTextureRegionFactory.class, "setAssetBasePath", ClassParameter.from(String.class, pfad));
		}

		@Implementation
		protected static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String pfad, int x, int y) {
			geoeffnet.add(basis + pfad);
			// The real loader still runs so the game can continue after the asset is recorded.
			return Shadow.directlyOn(BitmapTextureAtlasTextureRegionFactory.class, "createFromAsset",
					ClassParameter.from(BitmapTextureAtlas.class, atlas), ClassParameter.from(Context.class, context),
					ClassParameter.from(String.class, pfad), ClassParameter.from(int.class, x), ClassParameter.from(int.class, y));
		}
	}

	// ---------------------------------------------------------------- Helfer

	private void starte(boolean laden) {
		spiel = Tisch.starte(laden);
	}

	private <T> T feld(String name) {
		return Tisch.feld(spiel, name);
	}

	private void ziehe(Karte k, float x, float y) {
		Tisch.ziehe(spiel, k, x, y);
	}

	/** Gibt den Computern Blaetter ohne Paare (keine Phase in einem Zug) und legt Karten oben auf den Ziehstapel, die nirgends passen. */
	private static void harmloseComputer() {
		// A new round is started first, so the hands set below replace the dealt ones.
		neueRunde();
		gibHand(1, karte(1, Farbe.ROT), karte(2, Farbe.GRUEN), karte(4, Farbe.LILA), karte(6, Farbe.LILA), karte(8, Farbe.GELB),
				karte(10, Farbe.LILA), karte(12, Farbe.GELB), karte(13, Farbe.ROT), karte(3, Farbe.GELB), karte(11, Farbe.GRUEN));
		gibHand(2, karte(1, Farbe.GELB), karte(2, Farbe.ROT), karte(4, Farbe.ROT), karte(6, Farbe.GRUEN), karte(8, Farbe.GRUEN),
				karte(10, Farbe.GELB), karte(12, Farbe.LILA), karte(13, Farbe.GELB), karte(3, Farbe.GRUEN), karte(9, Farbe.LILA));
		gibHand(3, karte(1, Farbe.LILA), karte(2, Farbe.LILA), karte(5, Farbe.ROT), karte(7, Farbe.ROT), karte(9, Farbe.ROT),
				karte(11, Farbe.LILA), karte(13, Farbe.LILA), karte(4, Farbe.GRUEN), karte(6, Farbe.ROT), karte(10, Farbe.ROT));
		// The computers draw these cards; none of them fits a group on the table.
		obenAufZiehstapel(karte(5, Farbe.GRUEN), karte(7, Farbe.GRUEN), karte(9, Farbe.GRUEN), karte(11, Farbe.ROT), karte(12, Farbe.GRUEN),
				karte(13, Farbe.GRUEN));
	}

	private String text(int id) {
		return spiel.getString(id);
	}

	/** Anzahl der Zeitgeber, die die Engine traegt (jedes Austeilen meldet welche an). */
	private int zeitgeber() {
		try {
			// The engine field is private and read by reflection. If the field is renamed, the
			// test fails with an AssertionError instead of miscounting.
			Field f = spiel.getEngine().getClass().getDeclaredField("mUpdateHandlers");
			f.setAccessible(true);
			return ((List<?>) f.get(spiel.getEngine())).size();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Zieht vom Ziehstapel, legt anlegen an die eigene ausgelegte Gruppe an und wirft die letzte Karte ab. */
	private void letzterZug(Karte anlegen, Karte abwerfen) {
		// Drawing must yield the card passed as anlegen, so callers put it on top of the draw pile
		// first.
		tippe(spiel, UIHelper.getZiehstapelX() + 42, UIHelper.getZiehstapelY() + 64);
		warte(400);
		Abwurfort gruppe = UIContext.context.getSpielerAbwurf().get(ich()).get(0);
		// The card goes to own group 0; in these tests that is always the run.
		ziehe(anlegen, mitteX(gruppe), gruppe.yOben - 30);
		ziehe(abwerfen, UIHelper.getAblagestapelX() + 42, UIHelper.getAblagestapelY() + 64);
		warte(300);
	}
}
