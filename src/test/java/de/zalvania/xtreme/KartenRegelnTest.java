/*
 * Checks that the card rules built by Util and Spiel give the expected deck, deal and phase list.
 * Both tests depend on the static flags XTreme10UIActivity.mitJoker and mitAussetzen and on the
 * card list cached in Util. For that reason, the method run after each test sets both flags back
 * to true and clears the cache, so a deck size changed by one test never reaches the next.
 */
package de.zalvania.xtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.zalvania.xtreme.android.ui.XTreme10UIActivity;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.phase.Phase;
import de.zalvania.xtreme.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;

/**
 * Kartenregeln, wie das Spiel sie zusammensetzt: Deck, Austeilen, Phasen.
 */
public class KartenRegelnTest {

	@After
	public void zuruecksetzen() {
		XTreme10UIActivity.mitJoker = true;
		XTreme10UIActivity.mitAussetzen = true;
		// Clearing the cached cards makes the next getAlleKarten call rebuild the deck from the
		// flags just restored.
		Util.resetKartenToNull();
	}

	/**
	 * Compares the exact runtime class, so a subclass of art is not counted.
	 */
	private static int zaehle(ArrayList<Karte> karten, Class<?> art) {
		int n = 0;
		for (Karte k : karten) {
			if (k.getClass() == art) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void deckMitUndOhneJokerUndAussetzen() {
		// Resets first so the deck comes from the default flags rather than from a list left
		// cached by another test.
		Util.resetKartenToNull();
		ArrayList<Karte> alle = Util.getAlleKarten();
		// 119 = 104 value cards + 5 skip cards + 10 jokers, as the three counts below confirm.
		assertEquals(119, alle.size());
		assertEquals(104, zaehle(alle, WertKarte.class));
		assertEquals(5, zaehle(alle, Aussetzen.class));
		assertEquals(10, zaehle(alle, Joker.class));
		HashSet<Integer> codes = new HashSet<Integer>();
		for (Karte k : alle) {
			codes.add(k.getCode());
		}
		// Each card must have its own code: if two codes were equal, the set would hold fewer than
		// 119.
		assertEquals(119, codes.size());
		int siebenen = 0;
		for (Karte k : alle) {
			if (k instanceof WertKarte && ((WertKarte) k).getWert() == 7) {
				siebenen++;
				// Every value card showing 7 must count 1; the next check requires every 12 to
				// count 2.
				assertEquals(1, k.getWertigkeit());
			}
			if (k instanceof WertKarte && ((WertKarte) k).getWert() == 12) {
				assertEquals(2, k.getWertigkeit());
			}
		}
		assertEquals(8, siebenen);

		XTreme10UIActivity.mitJoker = false;
		XTreme10UIActivity.mitAussetzen = false;
		Util.resetKartenToNull();
		// With both flags off only the 104 value cards remain; the reset before the call makes the
		// changed flags take effect.
		assertEquals(104, Util.getAlleKarten().size());

		XTreme10UIActivity.mitAussetzen = true;
		Util.resetKartenToNull();
		// Skip cards back on but jokers still off: 104 + 5 = 109.
		assertEquals(109, Util.getAlleKarten().size());
	}

	@Test
	public void austeilenUndPhasen() {
		Util.resetKartenToNull();
		// The creator plus three listed names gives the four players checked next.
		Spiel spiel = new Spiel("Ich", "Bernd", new ArrayList<String>(Arrays.asList("Heidi", "Horst", "Sarah")));

		assertEquals(4, spiel.getSpielerListe().size());
		HashSet<Karte> verteilt = new HashSet<Karte>();
		for (Spieler s : spiel.getSpielerListe()) {
			assertEquals(10, s.getHandKartenAnzahl());
			assertEquals(spiel.getPhasen().get(0), s.getPhase());
			verteilt.addAll(s.getHandKarten());
		}
		// Four hands of ten distinct cards make 40 cards in the set.
		assertEquals(40, verteilt.size());
		// eine Karte liegt offen auf dem Ablagestapel, nie eine Aussetzen-Karte
		assertEquals(1, spiel.getAblageStapel().getAnzahlKarten());
		// Compares the exact class, so the open card may be anything except a skip card.
		assertTrue(spiel.getAblageStapel().zeigeObersteKarte().getClass() != Aussetzen.class);
		verteilt.addAll(spiel.getAblageStapel().getKarten());
		verteilt.addAll(spiel.getZiehStapel().getKarten());
		// Hands, discard pile and draw pile together must cover all 119 cards, with none lost or
		// dealt twice.
		assertEquals(119, verteilt.size());
		assertEquals(spiel.getSpielerListe().get(0), spiel.getAktuellerSpieler());

		String[] erwartet = { "3er und 4-Folge", "3er und 4er", "4er und 4-Folge", "4 Karten einer Farbe und 5-Folge",
				"8-Folge", "4er und 4er", "9-Folge", "7 Karten einer Farbe", "3er und 5-Folge", "5er und 3er" };
		ArrayList<Phase> phasen = spiel.getPhasen();
		assertEquals(erwartet.length, phasen.size());
		for (int i = 0; i < erwartet.length; i++) {
			// Phases must appear in exactly this order, compared by their toString text.
			assertEquals(erwartet[i], phasen.get(i).toString());
		}
		// Phase 6: zwei gleiche Vierlinge bleiben zwei verschiedene Legevarianten
		assertTrue(!phasen.get(5).getLegevarianten().get(0).equals(phasen.get(5).getLegevarianten().get(1)));
	}
}
