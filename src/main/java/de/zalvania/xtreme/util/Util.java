/*
 * Static helpers for a game round: building the full deck once and caching it in alleKarten,
 * filling and shuffling the draw pile from it, dealing ten cards per player, and sorting cards by
 * value, color or special kind. initKartenstapel has to run before kartenAusteilen, which draws
 * from the pile it filled.
 */
package de.zalvania.xtreme.util;

import de.zalvania.xtreme.Kartenstapel;
import de.zalvania.xtreme.Spiel;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.XTreme10UIActivity;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;

import java.util.ArrayList;

public class Util {

	/**
	 * Shared deck cache. When it is null, getAlleKarten rebuilds it from the current joker and
	 * skip settings.
	 */
	public static ArrayList<Karte> alleKarten;

	/**
	 * Resets the cached list of all cards.
	 */
	public static void resetKartenToNull() {
		// Forces a rebuild on the next getAlleKarten call, e.g. after the joker or skip options
		// change.
		alleKarten = null;
	}

	public static void initKartenstapel(final Spiel spiel) {
		Kartenstapel ziehStapel = spiel.getZiehStapel();
		Kartenstapel ablageStapel = spiel.getAblageStapel();

		// Both piles are cleared before refilling, so no cards from an earlier round remain in
		// them.
		ziehStapel.leeren();
		ablageStapel.leeren();

		for (Karte k : getAlleKarten()) {
			ziehStapel.legeKarte(k);
		}

		ziehStapel.mischen();
	}

	/**
	 * list of all cards ready to shuffle
	 */
	public static ArrayList<Karte> getAlleKarten() {
		if (alleKarten == null) {
			ArrayList<Karte> neueAlleKarten = new ArrayList<Karte>();

			// Running card number: 13 values in 4 colors, twice each, take codes 0..103. Then 5
			// skips take 104..108 and 10 jokers take 109..118, or 104..113 without skips.
			int code = 0;

			for (int i = 1; i <= 13; i++) {

				Farbe[] farben = Farbe.values();
				for (int j = 0; j < 4; j++) {
					WertKarte w1 = new WertKarte(i, farben[j]);
					WertKarte w2 = new WertKarte(i, farben[j]);
					w1.setCode(code);
					code++;
					w2.setCode(code);
					code++;
					neueAlleKarten.add(w1);
					neueAlleKarten.add(w2);
				}
			}

			// The UI flags are read only while building. A cached deck keeps the setting it was
			// built with.
			if (XTreme10UIActivity.mitAussetzen) {

				for (int i = 0; i < 5; i++) {
					Aussetzen au = new Aussetzen("!");
					au.setCode(code);
					code++;
					neueAlleKarten.add(au);
				}
			}
			if (XTreme10UIActivity.mitJoker) {
				for (int i = 0; i < 10; i++) {
					Joker j = new Joker("*");
					j.setCode(code);
					code++;
					neueAlleKarten.add(j);
				}
			}
			alleKarten = neueAlleKarten;
		}

		return alleKarten;
	}

	/**
	 * Replaces the cached list of all cards.
	 * 
	 * @param neueKarten new list of all cards
	 */
	public static void setAlleKarten(final ArrayList<Karte> neueKarten) {
		alleKarten = neueKarten;
	}

	public static int getZufallszahl(final int start, final int end) {

		// Result runs from start inclusive to end exclusive, e.g. (1, 7) yields 1..6. If start
		// equals end, it always returns start.
		return (int) (Math.random() * (end - start) + start);
	}

	public static void kartenAusteilen(final Spiel spiel) {
		ArrayList<Spieler> alleSpieler = spiel.getSpielerListe();

		int anzahlKarten = 10;

		for (int i = 0; i < alleSpieler.size(); i++) {
			for (int j = 0; j < anzahlKarten; j++) {
				Karte k = spiel.getZiehStapel().zieheKarte(false);
				alleSpieler.get(i).aufnehmenKarte(k);
			}
		}

		// Only player 0's hand is reordered. The sorted lists are new lists, so clearing the hand
		// next does not empty them.
		ArrayList<Karte> sortiertWert = sortWertKarten(alleSpieler.get(0)
				.getHandKarten());
		ArrayList<Karte> sortiertFarbe = sortFarbenKarten(alleSpieler.get(0)
				.getHandKarten());
		ArrayList<Karte> sortiertSpezial = sortSpezialKarten(alleSpieler.get(0)
				.getHandKarten());

		alleSpieler.get(0).getHandKarten().clear();

		// The phase at index 7, the eighth, gets its value cards grouped by color. Every other
		// phase gets them by value, and the special cards follow in either case.
		if (spiel.getPhasen().indexOf(alleSpieler.get(0).getPhase()) == 7) {

			for (Karte k : sortiertFarbe) {
				alleSpieler.get(0).aufnehmenKarte(k);

			}
		} else {

			for (Karte k : sortiertWert) {
				alleSpieler.get(0).aufnehmenKarte(k);

			}
		}
		for (Karte k : sortiertSpezial) {
			alleSpieler.get(0).aufnehmenKarte(k);

		}

		// The first discard is never a skip. Skips on top are set aside until another card shows,
		// that card is turned up, and the skips are added back to the draw pile's card list.
		if (spiel.getZiehStapel().zeigeObersteKarte().getClass() != Aussetzen.class) {
			spiel.getAblageStapel().legeKarte(
					spiel.getZiehStapel().zieheKarte(false));
		} else {
			ArrayList<Karte> tmpAussetzen = new ArrayList<Karte>();
			boolean aussetzenAufGebraucht = true;

			while (aussetzenAufGebraucht) {
				if (spiel.getZiehStapel().zeigeObersteKarte().getClass() == Aussetzen.class) {
					tmpAussetzen.add(spiel.getZiehStapel().zieheKarte(false));
					aussetzenAufGebraucht = true;
				} else {
					aussetzenAufGebraucht = false;
				}
			}
			spiel.getAblageStapel().legeKarte(
					spiel.getZiehStapel().zieheKarte(false));

			// Aussetzen zurücklegen
			for (Karte k : tmpAussetzen) {
				spiel.getZiehStapel().getKarten().add(k);
			}
		}
	}

	/**
	 * Matches by equals. A player not in the list also yields 0, the same as the first player.
	 */
	public static int getSpielerIndex(final Spiel spiel, final Spieler ich) {
		ArrayList<Spieler> alleSpieler = spiel.getSpielerListe();

		for (int i = 0; i < alleSpieler.size(); i++) {
			if (ich.equals(alleSpieler.get(i))) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Keeps only cards whose class is exactly WertKarte and bubble-sorts them highest value first.
	 * Passes repeat until one makes no swap, and equal values keep their order.
	 */
	public static ArrayList<Karte> sortWertKartenAbsteigend(
			final ArrayList<Karte> karten) {

		ArrayList<Karte> sorted = new ArrayList<Karte>();

		for (Karte karte : karten) {
			if (karte.getClass() == WertKarte.class) {
				sorted.add(karte);
			}
		}

		boolean replaced = true;

		while (replaced) {
			replaced = false;

			for (int i = 0; i < sorted.size() - 1; i++) {
				WertKarte k1 = (WertKarte) sorted.get(i);
				WertKarte k2 = (WertKarte) sorted.get(i + 1);

				if (k1.getWert() < k2.getWert()) {
					sorted.set(i, k2);
					sorted.set(i + 1, k1);

					replaced = true;
				}
			}
		}

		return sorted;
	}

	/**
	 * Same filter, but ascending, e.g. values 5, 2, 9 become 2, 5, 9.
	 */
	public static ArrayList<Karte> sortWertKarten(final ArrayList<Karte> karten) {

		ArrayList<Karte> sorted = new ArrayList<Karte>();

		for (Karte karte : karten) {
			if (karte.getClass() == WertKarte.class) {
				sorted.add(karte);
			}
		}

		boolean replaced = true;

		while (replaced) {
			replaced = false;

			for (int i = 0; i < sorted.size() - 1; i++) {
				WertKarte k1 = (WertKarte) sorted.get(i);
				WertKarte k2 = (WertKarte) sorted.get(i + 1);

				if (k1.getWert() > k2.getWert()) {
					sorted.set(i, k2);
					sorted.set(i + 1, k1);

					replaced = true;
				}
			}
		}

		return sorted;
	}

	/**
	 * Groups value cards in the fixed color order green, yellow, red, purple. Within each color
	 * the hand order stays, and values are not sorted.
	 */
	public static ArrayList<Karte> sortFarbenKarten(final ArrayList<Karte> karten) {

		ArrayList<Karte> sorted = new ArrayList<Karte>();

		for (Karte karte : karten) {
			if (karte.getClass() == WertKarte.class
					&& ((WertKarte) karte).getFarbe() == Farbe.GRUEN) {
				sorted.add(karte);
			}
		}
		for (Karte karte : karten) {
			if (karte.getClass() == WertKarte.class
					&& ((WertKarte) karte).getFarbe() == Farbe.GELB) {
				sorted.add(karte);
			}
		}
		for (Karte karte : karten) {
			if (karte.getClass() == WertKarte.class
					&& ((WertKarte) karte).getFarbe() == Farbe.ROT) {
				sorted.add(karte);
			}
		}
		for (Karte karte : karten) {
			if (karte.getClass() == WertKarte.class
					&& ((WertKarte) karte).getFarbe() == Farbe.LILA) {
				sorted.add(karte);
			}
		}

		return sorted;
	}

	/**
	 * Jokers come first and skips last, each in hand order. Value cards are left out.
	 */
	public static ArrayList<Karte> sortSpezialKarten(final ArrayList<Karte> karten) {
		ArrayList<Karte> sorted = new ArrayList<Karte>();

		ArrayList<Karte> aussetzen = new ArrayList<Karte>();

		for (int i = 0; i < karten.size(); i++) {
			if (karten.get(i).getClass() == Joker.class) {
				sorted.add(karten.get(i));
			} else if (karten.get(i).getClass() == Aussetzen.class) {
				aussetzen.add(karten.get(i));
			}
		}

		// Aussetzen zuletzt
		for (Karte k : aussetzen) {
			sorted.add(k);
		}

		return sorted;
	}

	/**
	 * Orders lists by size, smallest first, by collecting those of size 0, then 1, and so on until
	 * all are placed, e.g. sizes 3, 1, 3 give 1, 3, 3.
	 */
	public static ArrayList<ArrayList<Karte>> sortSortierteListen(
			final ArrayList<ArrayList<Karte>> listen) {
		ArrayList<ArrayList<Karte>> sorted = new ArrayList<ArrayList<Karte>>();

		int anzahlGleicherWerte = 0;

		while (sorted.size() < listen.size()) { // solang noch nicht alle in der
												// Liste enthalten sind
			for (int i = 0; i < listen.size(); i++) {
				if (listen.get(i).size() == anzahlGleicherWerte) {
					sorted.add(listen.get(i));
				}
			}
			anzahlGleicherWerte++;
		}

		return sorted;
	}

}
