/*
 * Tests the game menu of the FREE version, reached by Start in the main menu once a profile
 * exists. mitProfil creates that profile before each test. spiel picks a menu item and checks that
 * the game activity was started for result with request code 1, and assertSpiel reads that
 * intent's flags. The internet items open a buy dialog instead of a game. After a game returns, a
 * rate counter kept in DataBase decides whether a rating dialog appears. A return is simulated as
 * pause, then receiveResult, then resume, then a short wait, so that the result reaches the page
 * while it is paused, as in the real lifecycle.
 */
package de.zalvania.xtreme.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.zalvania.xtreme.android.ui.util.SaveGameObject;
import de.zalvania.xtreme.android.ui.util.UIConstants;

import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Das Spielmenue (Start mit Profil) der FREE-Version und die Bitte um eine Bewertung, wenn ein Spiel zurueckkehrt.
 */
@RunWith(RobolectricTestRunner.class)
public class SpielMenueTest {

	/**
	 * This is the same market link that the main menu's rate item opens.
	 */
	private static final String KAUFSEITE = "market://details?id=de.zalvania.xtreme.android.ui";

	private MenuActivity menue;

	@Before
	public void mitProfil() {
		menue = Seiten.hauptmenue();
		// The profile is stored after the main menu is built, but before Start is chosen, so Start
		// leads to the game menu rather than the profile page.
		Seiten.db().setNewProfile("Bob", "Bernd");
	}

	/** Start im Hauptmenue oeffnet das Spielmenue; es ist eingeflogen. */
	private ActivityController<GameMenuActivity> spielmenue() {
		Intent intent = Seiten.waehle(menue, MenuActivity.MENU_START);
		assertEquals(GameMenuActivity.class.getName(), intent.getComponent().getClassName());
		return Seiten.oeffne(GameMenuActivity.class, intent, 2100);
	}

	/** Waehlt den Menuepunkt id und liefert den Start des Spiels (Anfrage 1) mit seinen Angaben. */
	private static Intent spiel(GameMenuActivity spielmenue, int id) {
		Seiten.waehle(spielmenue, id);
		IntentForResult start = shadowOf(spielmenue).getNextStartedActivityForResult();
		assertEquals(XTreme10UIActivity.class.getName(), start.intent.getComponent().getClassName());
		assertEquals(1, start.requestCode);
		return start.intent;
	}

	private static void assertSpiel(Intent spiel, boolean laden, boolean mehrspieler, boolean host, boolean wifi) {
		// Every default is the negation of the expected value, so a missing extra fails instead of
		// passing by accident.
		assertEquals(laden, spiel.getBooleanExtra("loadGame", !laden));
		assertEquals(!laden, spiel.getBooleanExtra("newGame", laden));
		assertEquals(mehrspieler, spiel.getBooleanExtra("isMultiplayer", !mehrspieler));
		assertEquals(host, spiel.getBooleanExtra("isHost", !host));
		assertEquals(wifi, spiel.getBooleanExtra("wifi", !wifi));
		// This also checks the static NEUESSPIEL flag, which must say "new game" exactly when
		// nothing is loaded.
		assertEquals(!laden, UIConstants.NEUESSPIEL);
	}

	private static void assertBrowser(String url, int anfrage, IntentForResult start) {
		assertEquals(Intent.ACTION_VIEW, start.intent.getAction());
		assertEquals(url, start.intent.getDataString());
		assertEquals(anfrage, start.requestCode);
	}

	private static MenuScene menueSzene(GameMenuActivity spielmenue) {
		return (MenuScene) spielmenue.getEngine().getScene().getChildScene();
	}

	@Test
	public void spielmenueStartetSpieleUndInternetNurUeberDenKaufdialog() {
		ActivityController<GameMenuActivity> seite = spielmenue();
		GameMenuActivity spielmenue = seite.get();
		// Without a saved game the load item is left out of the menu scene.
		assertNull(Bedienung.menuePunkt(menueSzene(spielmenue), GameMenuActivity.MENU_LOAD_GAME));
		assertSpiel(spiel(spielmenue, GameMenuActivity.MENU_GAME_START), false, false, false, false);
		assertSpiel(spiel(spielmenue, GameMenuActivity.MENU_MULTIPLAYER_HOST_WIFI), false, true, true, true);
		assertSpiel(spiel(spielmenue, GameMenuActivity.MENU_MULTIPLAYER_CLIENT_WIFI), false, true, false, true);

		// Internet: der Kaufdialog statt eines Spiels; "Nein" fuehrt ins Menue zurueck, "Kaufen" zur Kaufseite
		MenuScene menueSzene = menueSzene(spielmenue);
		// Clearing the queue ensures that the checks below see only starts caused by the buy
		// dialog.
		shadowOf(spielmenue).clearNextStartedActivities();
		Seiten.waehle(spielmenue, GameMenuActivity.MENU_MULTIPLAYER_HOST_3G);
		assertNotNull(Seiten.text(spielmenue, R.string.demoNotSupported1));
		Seiten.tippe(spielmenue, Seiten.text(spielmenue, R.string.ratingNo));
		// "No" puts back the very same menu scene instance, not a new one.
		assertEquals(menueSzene, spielmenue.getEngine().getScene().getChildScene());
		Seiten.waehle(spielmenue, GameMenuActivity.MENU_MULTIPLAYER_CLIENT_3G);
		assertNotNull(Seiten.text(spielmenue, R.string.buyMultiplayerVersion));
		Seiten.tippe(spielmenue, Seiten.text(spielmenue, R.string.buyMultiplayerversionYes));
		IntentForResult kauf = shadowOf(spielmenue).getNextStartedActivityForResult();
		// Buy starts the market link for a result with request code 2.
		assertBrowser(KAUFSEITE, 2, kauf);
		// After the buy tap, the plain start queue holds exactly one view intent and then nothing
		// more.
		assertEquals(Intent.ACTION_VIEW, shadowOf(spielmenue).getNextStartedActivity().getAction());
		assertNull(shadowOf(spielmenue).getNextStartedActivity());
		assertFalse(spielmenue.isFinishing());

		// zurueck von der Kaufseite (auch wenn der Bewertungszaehler nicht auf 0 steht): wieder das Menue
		Seiten.db().increaseRateCount(0);
		seite.pause();
		// A result from request 2, even a cancelled one, leaves the menu open on its original
		// scene, whatever the rate counter says.
		shadowOf(spielmenue).receiveResult(kauf.intent, Activity.RESULT_CANCELED, null);
		seite.resume();
		Bedienung.warte(50);
		assertFalse(spielmenue.isFinishing());
		assertEquals(menueSzene, spielmenue.getEngine().getScene().getChildScene());
	}

	@Test
	public void spielLadenNurMitGespeichertemSpiel() {
		SaveGameObject stand = new SaveGameObject();
		stand.setNickname("Bob");
		// The saved game carries the nickname of the profile from mitProfil.
		Seiten.db().saveGame(stand);
		GameMenuActivity spielmenue = spielmenue().get();
		assertNotNull(Bedienung.menuePunkt(menueSzene(spielmenue), GameMenuActivity.MENU_LOAD_GAME));
		assertSpiel(spiel(spielmenue, GameMenuActivity.MENU_LOAD_GAME), true, false, false, false);

		Seiten.db().deleteSaveGame();
		// The bottom tap closes this menu, and the next Start builds a new one, which rereads
		// whether a save exists.
		Bedienung.tippe(spielmenue, 240, 780);
		assertTrue(spielmenue.isFinishing());
		assertNull(Bedienung.menuePunkt(menueSzene(spielmenue().get()), GameMenuActivity.MENU_LOAD_GAME));
	}

	/** Das Spiel kehrt ins Spielmenue zurueck (Anfrage 1), dann laeuft onResume. */
	private static void spielKehrtZurueck(ActivityController<GameMenuActivity> seite) {
		GameMenuActivity spielmenue = seite.get();
		Intent spiel = spiel(spielmenue, GameMenuActivity.MENU_GAME_START);
		seite.pause();
		shadowOf(spielmenue).receiveResult(spiel, Activity.RESULT_CANCELED, null);
		seite.resume();
		Bedienung.warte(50);
	}

	@Test
	public void bewertungsdialogKommtJedesFuenfteMal() {
		// der Zaehler steht auf 4: die Rueckkehr stellt ihn auf 0 und fuehrt ohne Dialog ins Hauptmenue
		Seiten.db().increaseRateCount(3);
		// The counter is set before the game menu opens, so the first return here rolls it over to
		// 0 and closes the menu without a dialog.
		ActivityController<GameMenuActivity> seite = spielmenue();
		spielKehrtZurueck(seite);
		assertEquals(0, Seiten.db().getRateCount());
		assertTrue(seite.get().isFinishing());

		// nun ist er dran: der Dialog der FREE-Version mit Bewerten, Kaufen und Nein
		seite = spielmenue();
		GameMenuActivity spielmenue = seite.get();
		// The next return raises the count to 1, shows the dialog and keeps the menu open.
		spielKehrtZurueck(seite);
		assertEquals(1, Seiten.db().getRateCount());
		assertFalse(spielmenue.isFinishing());
		assertNotNull(Seiten.text(spielmenue, R.string.appRating));
		assertNotNull(Seiten.text(spielmenue, R.string.rateMessage2));
		// Both buy and rate start their links with request code 3. Rating also turns the counter
		// off, and "No" closes the menu.
		Seiten.tippe(spielmenue, Seiten.text(spielmenue, R.string.buyMultiplayerversionYes));
		assertBrowser(KAUFSEITE, 3, shadowOf(spielmenue).getNextStartedActivityForResult());
		Seiten.tippe(spielmenue, Seiten.text(spielmenue, R.string.ratingYes));
		assertBrowser(UIConstants.RATEURL, 3, shadowOf(spielmenue).getNextStartedActivityForResult());
		assertFalse(Seiten.db().isRateCountEnabled());
		Seiten.tippe(spielmenue, Seiten.text(spielmenue, R.string.ratingNo));
		assertTrue(spielmenue.isFinishing());

		// nach dem Bewerten fragt es nicht mehr, und der Zaehler bleibt stehen
		seite = spielmenue();
		spielKehrtZurueck(seite);
		// With counting disabled the return no longer moves the count from 1 and shows no dialog,
		// so the menu just closes.
		assertEquals(1, Seiten.db().getRateCount());
		assertNull(Seiten.text(seite.get(), R.string.appRating));
		assertTrue(seite.get().isFinishing());
	}
}
