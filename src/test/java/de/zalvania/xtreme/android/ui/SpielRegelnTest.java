/*
 * These tests check the game's rule and computer-choice methods directly, on fixed hands built
 * with Tisch.karte, joker and aussetzen. Each test starts from a freshly dealt game. It then calls
 * private methods of the activity through Tisch.rufe, passing the method name, a parameter-type
 * array and the arguments. passt wraps cards in one Ablageort row and asks darfRunterLegenHelper
 * whether they form a phase. darf wraps cards in an Abwurfort and asks darfAnlegen where a card
 * may go. The tests change shared state, such as player flags, UIContext.context and static
 * switches on XTreme10UIActivity.
 */
package de.zalvania.xtreme.android.ui;

import static de.zalvania.xtreme.android.ui.Bedienung.warte;
import static de.zalvania.xtreme.android.ui.Tisch.aussetzen;
import static de.zalvania.xtreme.android.ui.Tisch.gibHand;
import static de.zalvania.xtreme.android.ui.Tisch.ich;
import static de.zalvania.xtreme.android.ui.Tisch.joker;
import static de.zalvania.xtreme.android.ui.Tisch.karte;
import static de.zalvania.xtreme.android.ui.Tisch.kk;
import static de.zalvania.xtreme.android.ui.Tisch.legeAus;
import static de.zalvania.xtreme.android.ui.Tisch.rufe;
import static de.zalvania.xtreme.android.ui.Tisch.spieler;
import static de.zalvania.xtreme.android.ui.Tisch.tausche;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablageort;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.phase.Legevariante;
import de.zalvania.xtreme.phase.Stapel;
import de.zalvania.xtreme.phase.Strasse;
import de.zalvania.xtreme.util.Farbe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Die Regeln, auf denen ein Spiel ruht, durch die Methoden des Spiels selbst geprueft. */
@RunWith(RobolectricTestRunner.class)
public class SpielRegelnTest {

	/**
	 * Parameter types that rufe needs for darfRunterLegenHelper, which takes one list of rows.
	 */
	private static final Class<?>[] REIHEN = { ArrayList.class };
	/**
	 * Parameter types for darfAnlegen: the target group first, then the card to add.
	 */
	private static final Class<?>[] ANLEGEN = { Abwurfort.class, Karte.class };
	/**
	 * Parameter types for the computer-choice methods, each of which takes the deciding Spieler.
	 */
	private static final Class<?>[] SPIELER = { Spieler.class };

	private XTreme10UIActivity spiel;

	@Before
	public void ausgeteilt() {
		spiel = Tisch.starte(false);
		// Waits out the dealing, so the hands below are set after the cards are dealt.
		warte(3000);
	}

	/** Welche Karten eine Phase bilden: Drilling/Vierling, gleiche Farbe, Folgen, Joker als Platzhalter. */
	@Test
	public void phaseAuslegen() {
		Karte r5 = karte(5, Farbe.ROT), g5 = karte(5, Farbe.GRUEN), l5 = karte(5, Farbe.LILA), l6 = karte(6, Farbe.LILA);
		Karte j1 = joker(), j2 = joker(), j3 = joker(), j4 = joker(), aus = aussetzen();
		Stapel drilling = new Stapel(3, false);
		assertTrue(passt(drilling, r5, g5, l5));
		assertTrue(passt(drilling, r5, j1, g5));
		// Two cards are too few for a stack of three.
		assertFalse(passt(drilling, r5, g5));
		assertFalse(passt(drilling, r5, g5, l6));
		// Three jokers are rejected, because a joker only stands in for a real card.
		assertFalse(passt(drilling, j1, j2, j3));
		// A skip card never counts as part of a phase.
		assertFalse(passt(drilling, r5, g5, aus));

		Stapel farbe = new Stapel(4, true);
		Karte r2 = karte(2, Farbe.ROT), r7 = karte(7, Farbe.ROT), r9 = karte(9, Farbe.ROT), g11 = karte(11, Farbe.GRUEN);
		// The joker fills the fourth same-colour place; the value order does not matter.
		assertTrue(passt(farbe, r2, r7, j1, r9));
		assertFalse(passt(farbe, r2, r7, r9, g11));

		Strasse folge = new Strasse(4, false);
		Karte g1 = karte(1, Farbe.GRUEN), g3 = karte(3, Farbe.GRUEN), r4 = karte(4, Farbe.ROT), g6 = karte(6, Farbe.GRUEN),
				l7 = karte(7, Farbe.LILA), r10 = karte(10, Farbe.ROT), l11 = karte(11, Farbe.LILA), g12 = karte(12, Farbe.GRUEN),
				r13 = karte(13, Farbe.ROT), g2 = karte(2, Farbe.GRUEN);
		assertTrue(passt(folge, g3, r4, r5, g6));
		assertTrue(passt(folge, g3, j1, r5, g6));
		assertTrue(passt(folge, j1, r4, r5, g6));
		assertTrue(passt(folge, r10, l11, g12, r13));
		// A run longer than the minimum of four is still valid.
		assertTrue(passt(folge, g3, r4, r5, g6, l7));
		// A joker before 1 would have to be a 0, so this run is rejected.
		assertFalse(passt(folge, j1, g1, g2, g3));
		// A joker after 13 would have to be a 14.
		assertFalse(passt(folge, l11, g12, r13, j1));
		// The gap from 3 to 5 breaks the run.
		assertFalse(passt(folge, g3, r5, g6, l7));
		// Descending order is rejected, so the cards must ascend.
		assertFalse(passt(folge, g6, r5, r4, g3));
		assertFalse(passt(folge, j1, j2, j3, j4));

		// beide Reihen muessen passen; liegen sie vertauscht, tauscht das Spiel die Legevarianten
		assertFalse(rufe(spiel, "darfRunterLegenHelper", REIHEN, reihen(reihe(drilling, r5, g5, l5), reihe(folge, g3, r5, g6, l7))));
		Ablageort links = (Ablageort) UIContext.context.getAblageorte().get(1);
		Ablageort rechts = (Ablageort) UIContext.context.getAblageorte().get(2);
		// The left row gets a run and the right row gets a triple with a joker; the asserts at the
		// end show the variants end up matching these cards.
		links.setKarten(new ArrayList<Karte>(Arrays.asList(g3, r4, r5, g6)));
		rechts.setKarten(new ArrayList<Karte>(Arrays.asList(g5, l5, j1)));
		// The same rows are refused until the player has drawn a card.
		assertFalse("erst ziehen", (Boolean) rufe(spiel, "darfRunterLegen", new Class<?>[0]));
		ich().setSchonGezogen(true);
		assertTrue((Boolean) rufe(spiel, "darfRunterLegen", new Class<?>[0]));
		// After a successful check, each row's legevariante matches the cards it holds.
		assertSame(Strasse.class, links.legevariante.getClass());
		assertSame(Stapel.class, rechts.legevariante.getClass());
	}

	/** Wo eine Karte angelegt werden darf: 0 beidseitig, 1 hinten, 2 vorn, -1 nicht. */
	@Test
	public void anlegen() {
		Karte r7 = karte(7, Farbe.ROT), g7 = karte(7, Farbe.GRUEN), l7 = karte(7, Farbe.LILA), y7 = karte(7, Farbe.GELB),
				r8 = karte(8, Farbe.ROT), j = joker(), aus = aussetzen();
		Abwurfort drilling = ort(new Stapel(3, false), r7, g7, l7);
		Abwurfort farbe = ort(new Stapel(4, true), karte(2, Farbe.ROT), karte(5, Farbe.ROT), karte(9, Farbe.ROT), karte(11, Farbe.ROT));
		Abwurfort folge = ort(new Strasse(4, false), karte(4, Farbe.GELB), karte(5, Farbe.GRUEN), karte(6, Farbe.LILA), karte(7, Farbe.ROT));
		Abwurfort abEins = ort(new Strasse(4, false), karte(1, Farbe.GELB), karte(2, Farbe.GRUEN), karte(3, Farbe.LILA), karte(4, Farbe.ROT));
		Abwurfort bisDreizehn = ort(new Strasse(4, false), karte(10, Farbe.GELB), karte(11, Farbe.GRUEN), karte(12, Farbe.LILA), karte(13, Farbe.ROT));
		ich().setSchonGezogen(true);
		ich().setSchonRunterGelegt(true);
		assertEquals(0, darf(drilling, y7));
		assertEquals(0, darf(drilling, j));
		assertEquals(-1, darf(drilling, r8));
		assertEquals(-1, darf(drilling, aus));
		assertEquals(0, darf(farbe, r8));
		assertEquals(-1, darf(farbe, g7));
		// The run 4–7 takes a red 8 only at the back (1).
		assertEquals(1, darf(folge, r8));
		// A 3 fits only at the front (2).
		assertEquals(2, darf(folge, karte(3, Farbe.ROT)));
		assertEquals(0, darf(folge, j));
		// A 9 would leave a gap after 7, so it returns -1.
		assertEquals(-1, darf(folge, karte(9, Farbe.ROT)));
		// A run starting at 1 cannot grow at the front, so a joker is allowed only at the back.
		assertEquals(1, darf(abEins, j));
		// A run ending at 13 takes a joker only at the front.
		assertEquals(2, darf(bisDreizehn, j));
		// An empty stack accepts nothing.
		assertEquals(-1, darf(ort(new Stapel(3, false)), y7));
		// nicht vor dem Ziehen, nicht vor der eigenen Phase, nie mit der letzten Karte
		ich().setSchonGezogen(false);
		assertEquals(-1, darf(drilling, y7));
		ich().setSchonGezogen(true);
		ich().setSchonRunterGelegt(false);
		assertEquals(-1, darf(drilling, y7));
		ich().setSchonRunterGelegt(true);
		// y7 becomes the only card in hand, so adding it would leave the hand empty, and that is
		// refused.
		gibHand(0, y7);
		assertEquals(-1, darf(drilling, y7));
	}

	/**
	 * Restpunkte (1-9: 1, 10-13: 2, Aussetzen: 3, Joker: 4) und Aufstieg: mit gemeinsamen Stufen steigen alle auf,
	 * auch wer nicht ausgelegt hat.
	 */
	@Test
	public void punkteUndGemeinsameStufen() {
		// Values 1 and 9 score 1, values 10 and 13 score 2, a skip scores 3 and a joker scores 4.
		assertEquals(Arrays.asList(1, 1, 2, 2, 3, 4), Arrays.asList(karte(1, Farbe.ROT).getWertigkeit(), karte(9, Farbe.ROT).getWertigkeit(),
				karte(10, Farbe.ROT).getWertigkeit(), karte(13, Farbe.ROT).getWertigkeit(), aussetzen().getWertigkeit(), joker().getWertigkeit()));
		XTreme10UIActivity.gemeinsameStufen = true;
		// ich: 1+1+1+1+2+2+2+2+3+4 = 19; Computer 1 hat ausgelegt und haelt 12, 5, 7 = 2+1+1 = 4
		gibHand(0, karte(1, Farbe.GELB), karte(2, Farbe.GELB), karte(3, Farbe.GELB), karte(4, Farbe.GELB), karte(10, Farbe.GELB),
				karte(11, Farbe.GELB), karte(12, Farbe.GELB), karte(13, Farbe.GELB), aussetzen(), joker());
		// A triple of 6 plus the run 1–4 completes stage 1 for computer 1.
		Karte[] phase = { karte(6, Farbe.ROT), karte(6, Farbe.GRUEN), karte(6, Farbe.LILA), karte(1, Farbe.ROT), karte(2, Farbe.ROT),
				karte(3, Farbe.ROT), karte(4, Farbe.ROT) };
		gibHand(1, phase[0], phase[1], phase[2], phase[3], phase[4], phase[5], phase[6], karte(12, Farbe.ROT), karte(5, Farbe.ROT),
				karte(7, Farbe.ROT));
		// Only 12, 5 and 7 stay in hand, which scores 2+1+1 = 4.
		legeAus(1, phase);
		// Scores the round without playing it through.
		rufe(spiel, "doRundeBeendet", new Class<?>[0]);
		assertEquals(19, ich().getPunkte());
		assertEquals(4, spieler(1).getPunkte());
		for (int i = 0; i < 4; i++) {
			// Index 1 is the second stage, so every player has risen, including me with no phase
			// laid out.
			assertEquals(1, UIContext.context.getSpiel().getPhasen().indexOf(spieler(i).getPhase()));
		}
	}

	/** Die Wahl der Computer auf festen Blaettern: auslegen, ziehen, abwerfen, aussetzen lassen, Fehler nur als Anfaenger. */
	@Test
	public void computerEntscheidungen() {
		Spieler computer = spieler(1);
		Karte r5 = karte(5, Farbe.ROT), g5 = karte(5, Farbe.GRUEN), l5 = karte(5, Farbe.LILA), r1 = karte(1, Farbe.ROT),
				g2 = karte(2, Farbe.GRUEN), l3 = karte(3, Farbe.LILA), r4 = karte(4, Farbe.ROT), g9 = karte(9, Farbe.GRUEN),
				l12 = karte(12, Farbe.LILA), r13 = karte(13, Farbe.ROT), y8 = karte(8, Farbe.GELB), j = joker();
		// auslegen: die Phase aus 11 Karten, Drilling und Folge durch null getrennt
		gibHand(1, r5, g5, l5, r1, g2, l3, r4, g9, l12, r13, y8);
		ArrayList<Karte> ablegen = rufe(spiel, "checkAblegen", SPIELER, computer);
		// The triple comes first, then null as a separator, then the run; the 9, 12, 13 and 8 stay
		// in hand.
		assertEquals(Arrays.asList(r5, g5, l5, null, r1, g2, l3, r4), ablegen);
		// ziehen: die offene 5 vervollstaendigt die Phase, eine offene 11 nicht, ein offener Joker immer
		gibHand(1, r5, g5, r1, g2, l3, r4, g9, l12, r13, y8);
		List<Karte> ablage = UIContext.context.getSpiel().getAblageStapel().getKarten();
		// Puts l5 on top of the discard pile; it is the missing third 5.
		tausche(ablage, ablage.size() - 1, l5);
		assertSame(l5, rufe(spiel, "welcheKarteZiehen", SPIELER, computer));
		Karte g11 = karte(11, Farbe.GRUEN);
		tausche(ablage, ablage.size() - 1, g11);
		// For an unhelpful discard, the computer picks the same object that is on top of the draw
		// pile.
		assertSame(UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(), rufe(spiel, "welcheKarteZiehen", SPIELER, computer));
		tausche(ablage, ablage.size() - 1, j);
		assertSame(j, rufe(spiel, "welcheKarteZiehen", SPIELER, computer));
		// abwerfen: nie eine Karte der Phase, nie den Joker
		Karte l9 = karte(9, Farbe.LILA);
		gibHand(1, r5, g5, l5, r1, g2, l3, r4, l9, l12, r13, j);
		// The choice is repeated 20 times so that varying picks are covered; the message names the
		// card if the check fails.
		for (int i = 0; i < 20; i++) {
			Karte weg = rufe(spiel, "welcheKarteWegwerfen", SPIELER, computer);
			assertTrue(kk(Arrays.asList(weg)), Arrays.asList(l9, l12, r13).contains(weg));
		}
		// aussetzen: hat ein Gegner nur noch eine Karte, kommt die Aussetzen-Karte auf ihn
		Karte aus = aussetzen();
		gibHand(1, r5, g5, r1, g2, l3, r4, l9, l12, r13, y8, aus);
		// My hand shrinks to one card, which makes me the target of the skip card.
		gibHand(0, karte(7, Farbe.GELB));
		assertSame(aus, rufe(spiel, "welcheKarteWegwerfen", SPIELER, computer));
		assertSame(ich(), rufe(spiel, "welchenSpielerAussetzenLassen", SPIELER, computer));
		// Fehler: nur der Anfaenger irrt (etwa jedes vierte Mal)
		int fehler = 0;
		// With the default level, none of 400 calls makes a mistake.
		for (int i = 0; i < 400; i++) {
			fehler += (Boolean) rufe(spiel, "machtFehler", new Class<?>[0]) ? 1 : 0;
		}
		assertEquals(0, fehler);
		XTreme10UIActivity.anfaengerKI = true;
		for (int i = 0; i < 400; i++) {
			fehler += (Boolean) rufe(spiel, "machtFehler", new Class<?>[0]) ? 1 : 0;
		}
		// As a beginner, the 400 calls must give between 40 and 200 mistakes (10 % to 50 %), which
		// leaves room for random spread.
		assertTrue(String.valueOf(fehler), fehler > 40 && fehler < 200);
		// Resets the static switch, so the next test starts from the default level.
		XTreme10UIActivity.anfaengerKI = false;
	}

	// ---------------------------------------------------------------- Helfer

	private static Ablageort reihe(Legevariante variante, Karte... karten) {
		Ablageort reihe = new Ablageort();
		reihe.legevariante = variante;
		// Copies the cards into a new ArrayList, because Arrays.asList returns a list of fixed
		// size.
		reihe.setKarten(new ArrayList<Karte>(Arrays.asList(karten)));
		return reihe;
	}

	private static ArrayList<Ablageort> reihen(Ablageort... reihen) {
		return new ArrayList<Ablageort>(Arrays.asList(reihen));
	}

	private boolean passt(Legevariante variante, Karte... karten) {
		// Checks the cards as one row on their own, so the result depends only on this variant.
		return (Boolean) rufe(spiel, "darfRunterLegenHelper", REIHEN, reihen(reihe(variante, karten)));
	}

	private static Abwurfort ort(Legevariante variante, Karte... karten) {
		Abwurfort ort = new Abwurfort(0, 100, 0, 0.65f, variante);
		ort.setKarten(new ArrayList<Karte>(Arrays.asList(karten)));
		return ort;
	}

	private int darf(Abwurfort ort, Karte karte) {
		// Returns 0 for both ends, 1 for the back, 2 for the front and -1 when the card cannot be
		// added.
		return (Integer) rufe(spiel, "darfAnlegen", ANLEGEN, ort, karte);
	}
}
