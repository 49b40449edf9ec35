/*
 * Checks the DataBase rules against the application that Robolectric creates: profile creation and
 * update, option defaults and round trips, highscore ordering, saving and deleting a game state,
 * and the rating counter. Every test starts from an empty state, with no nickname, no highscore
 * list, no saved game and a rate count of 0. That holds because Robolectric builds a new
 * application, and with it a new database, for each test.
 */
package de.zalvania.xtreme.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.zalvania.xtreme.android.ui.XTreme10Application;
import de.zalvania.xtreme.android.ui.util.Highscore;
import de.zalvania.xtreme.android.ui.util.SaveGameObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Die Regeln der Datenbank, auf denen Profil, Optionen, Highscore, Spielmenue und Bewertungsbitte ruhen.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

	/**
	 * Taken from the application object, so each test instance works on the database of its own
	 * Robolectric application.
	 */
	private final DataBase db = ((XTreme10Application) RuntimeEnvironment.getApplication()).getDataBase();

	@Test
	public void profilWirdAngelegtUndGeaendert() {
		assertNull(db.getNickname());
		assertNull(db.getAvatar());
		db.setNewProfile("Anna", "Heidi");
		// A second setNewProfile does not replace the first profile: the nickname read back is
		// still the first one.
		db.setNewProfile("Zweit", "Horst");
		assertEquals("Anna", db.getNickname());
		// Only updateProfile changes the stored profile, both nickname and avatar.
		db.updateProfile("Bob", "Bernd");
		assertEquals("Bob", db.getNickname());
		assertEquals("Bernd", db.getAvatar());
	}

	@Test
	public void optionenHabenVorgabenUndKommenSoZurueckWieGespeichert() {
		// Defaults: vibration, jokers and skip cards are on, and the four other options are off.
		assertTrue(db.isVibrationEnabled() && db.isWithJoker() && db.isWithSkipcards());
		assertFalse(db.isKIanfaenger() || db.isKIschwer() || db.isAndererModus() || db.isNormaleGeschwindigkeit());
		db.setVibrationEnabled(false);
		db.setWithJoker(false);
		db.setWithSkipcards(false);
		db.setKIanfaenger(true);
		db.setKIschwer(true);
		db.setAndererModus(true);
		db.setNormaleGeschwindigkeit(true);
		// Every option is set to the opposite of its default, so each setter must really persist
		// for both checks to pass.
		assertFalse(db.isVibrationEnabled() || db.isWithJoker() || db.isWithSkipcards());
		assertTrue(db.isKIanfaenger() && db.isKIschwer() && db.isAndererModus() && db.isNormaleGeschwindigkeit());
	}

	@Test
	public void highscoreLiefertDieZehnMitDenWenigstenPunkten() {
		// With no entries the top list is null, not an empty list.
		assertNull(db.getHighscoreTop10());
		// Twelve scores, so two of them must be left out of the top ten.
		int[] punkte = { 50, 5, 120, 30, 75, 0, 300, 45, 10, 90, 60, 20 };
		for (int i = 0; i < punkte.length; i++) {
			// The date suffix cycles through 1 to 9 by i % 9 + 1.
			db.setHighscore("S" + i, "2024-02-0" + (i % 9 + 1), punkte[i]);
		}
		ArrayList<Highscore> top = db.getHighscoreTop10();
		assertEquals(10, top.size());
		// Sorted by fewest points first; the two highest scores, 120 and 300, fall outside the
		// ten.
		int[] erwartet = { 0, 5, 10, 20, 30, 45, 50, 60, 75, 90 };
		for (int i = 0; i < 10; i++) {
			assertEquals(erwartet[i], top.get(i).getPunkte());
		}
		// Score 0 was stored at i = 5, so the nickname is S5 and the date suffix is 5 % 9 + 1 = 6.
		assertEquals("S5", top.get(0).getNickname());
		assertEquals("2024-02-06", top.get(0).getDatum());
		// The full list has no cut of ten and returns all twelve entries.
		assertEquals(12, db.getHighscoreAll().size());
	}

	@Test
	public void spielstandIstNachDemSpeichernDaUndNachDemLoeschenWeg() {
		// Before any save, loadGame returns null.
		assertNull(db.loadGame());
		SaveGameObject stand = new SaveGameObject();
		stand.setNickname("Bob");
		stand.setAvatar("Bernd");
		stand.setWithJoker(true);
		stand.setGemeinsameStufen(true);
		stand.setPunkte2(85);
		stand.setStufe1(4);
		stand.setAnderreihe(3);
		stand.setStufeG7(true);
		db.saveGame(stand);
		SaveGameObject geladen = db.loadGame();
		assertEquals("Bob", geladen.getNickname());
		assertEquals("Bernd", geladen.getAvatar());
		assertTrue(geladen.isWithJoker() && geladen.isGemeinsameStufen() && geladen.isStufeG7());
		// Flags that were never set must come back false.
		assertFalse(geladen.isKiSchwer() || geladen.isWithSkip() || geladen.isStufeG6());
		assertEquals(85, geladen.getPunkte2());
		assertEquals(4, geladen.getStufe1());
		assertEquals(3, geladen.getAnderreihe());
		db.deleteSaveGame();
		// After deleteSaveGame there is nothing to load again.
		assertNull(db.loadGame());
	}

	@Test
	public void bewertungszaehlerLaeuftVonNullBisVierUndWiederAufNull() {
		assertTrue(db.isRateCountEnabled());
		assertEquals(0, db.getRateCount());
		// Each call passes in the current count; the count goes 1, 2, 3, 4 and then wraps to 0 on
		// the fifth call.
		for (int erwartet : new int[] { 1, 2, 3, 4, 0 }) {
			db.increaseRateCount(db.getRateCount());
			assertEquals(erwartet, db.getRateCount());
		}
		// The enabled flag is stored apart from the count and can be switched off on its own.
		db.setRateCountEnabled(false);
		assertFalse(db.isRateCountEnabled());
	}
}
