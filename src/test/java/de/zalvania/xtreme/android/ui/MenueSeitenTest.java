/*
 * Drives the main menu through the Seiten helpers and checks the simple pages behind it. Each test
 * builds a fresh main menu with the EULA accepted and lets it fly in. Seiten.waehle taps a menu
 * item and returns the intent it started, and Seiten.oeffne builds the target page from that
 * intent and waits for its fly-in. The tests then find texts in the scene or tap screen
 * coordinates. Internal pages are recognised by the class name in the intent, and external links
 * by a view action with a data string.
 */
package de.zalvania.xtreme.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Die einfachen Seiten hinter dem Hauptmenue: Highscore, Info, Tutorial, Hilfe, Bewerten und Beenden.
 */
@RunWith(RobolectricTestRunner.class)
public class MenueSeitenTest {

	/**
	 * Compares only the explicit component's class name, so it suits intents that name an activity
	 * class.
	 */
	private static void assertSeite(Class<?> seite, Intent intent) {
		assertEquals(seite.getName(), intent.getComponent().getClassName());
	}

	/**
	 * Checks only the action and the data string, not which app would handle the link.
	 */
	private static void assertBrowser(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void highscoreZeigtDieBestenZehnOderNochKeineEintraege() {
		// With an empty database the list page shows only the noHighscore text.
		MenuActivity menue = Seiten.hauptmenue();
		Intent intent = Seiten.waehle(menue, MenuActivity.MENU_ACHIEVEMENTS);
		assertSeite(HighscoreActivity.class, intent);
		HighscoreActivity liste = Seiten.oeffne(HighscoreActivity.class, intent, 0).get();
		assertNotNull(Seiten.text(liste, R.string.noHighscore));

		// zwoelf Eintraege, Punkte 110, 100, ..., 0: wenige Punkte sind besser
		for (int i = 0; i < 12; i++) {
			Seiten.db().setHighscore("S" + i, "2024-01-" + (10 + i), 110 - 10 * i);
		}
		// The list is reopened through the menu so that the page is built after the twelve entries
		// were stored.
		liste = Seiten.oeffne(HighscoreActivity.class, Seiten.waehle(menue, MenuActivity.MENU_ACHIEVEMENTS), 0).get();
		Scene szene = liste.getEngine().getScene();
		assertNull(Seiten.text(liste, R.string.noHighscore));
		for (int rang = 1; rang <= 10; rang++) {
			// Rank r belongs to entry i = 12 - r: rank 1 is S11 with 0 points and rank 10 is S2
			// with 90 points. A row matches when its rank label and all three cells share the same
			// y.
			float zeile = Seiten.text(szene, rang + "#").getY();
			int i = 12 - rang;
			assertEquals(zeile, Seiten.text(szene, "S" + i).getY(), 0);
			assertEquals(zeile, Seiten.text(szene, "2024-01-" + (10 + i)).getY(), 0);
			assertEquals(zeile, Seiten.text(szene, String.valueOf(110 - 10 * i)).getY(), 0);
		}
		// Only ten ranks are drawn, so S0, which has the most points (110), is left out.
		assertNull(Seiten.text(szene, "11#"));
		assertNull(Seiten.text(szene, "S0"));
	}

	@Test
	public void infoZeigtVersionUndOeffnetDieSozialenSeiten() {
		MenuActivity menue = Seiten.hauptmenue();
		Intent intent = Seiten.waehle(menue, MenuActivity.MENU_INFO);
		assertSeite(InfoActivity.class, intent);
		InfoActivity info = Seiten.oeffne(InfoActivity.class, intent, 2100).get();
		Scene szene = info.getEngine().getScene();
		assertNotNull(Seiten.text(szene, "Version: 1.9.97.99"));
		assertNotNull(Seiten.text(szene, "Package: " + info.getPackageName()));
		assertNotNull(Seiten.text(szene, "Product version: FREE"));
		assertNotNull(Seiten.text(info, R.string.company));

		// Twitter 56x56 mittig auf y = H - 22 % H, Google 30 rechts, Facebook 30 links daneben
		float y = 800 - 800 * 22 / 100 + 28;
		Bedienung.tippe(info, 240, y);
		assertBrowser("https://twitter.com/#!/exampleStudio", shadowOf(info).getNextStartedActivity());
		// 28 + 30 + 28 steps from the middle icon's centre to its neighbour's centre, giving x =
		// 326 here and x = 154 on the left.
		Bedienung.tippe(info, 240 + 28 + 30 + 28, y);
		assertBrowser("https://plus.google.com/b/000000000000000000000/000000000000000000000/posts",
				shadowOf(info).getNextStartedActivity());
		Bedienung.tippe(info, 240 - 28 - 30 - 28, y);
		assertBrowser("https://www.facebook.com/exampleStudio", shadowOf(info).getNextStartedActivity());
	}

	@Test
	public void tutorialOeffnetDieVierVideos() {
		MenuActivity menue = Seiten.hauptmenue();
		Intent intent = Seiten.waehle(menue, MenuActivity.MENU_TUTORIAL);
		assertSeite(TutorialActivity.class, intent);
		TutorialActivity tutorial = Seiten.oeffne(TutorialActivity.class, intent, 2100).get();
		int[] punkte = { TutorialActivity.MENU_SORTIEREN, TutorialActivity.MENU_RUNTERLEGEN,
				TutorialActivity.MENU_ANLEGEN, TutorialActivity.MENU_AUSSETZEN };
		String[] videos = { "SVEIpxv3DlI", "hfJO-0bJMcE", "IHLHZQb3EnI", "QkOTQY5zRBw" };
		// Menu items and video ids are paired by index, and each link is started for a result with
		// request code 1.
		for (int i = 0; i < 4; i++) {
			Seiten.waehle(tutorial, punkte[i]);
			IntentForResult video = shadowOf(tutorial).getNextStartedActivityForResult();
			assertBrowser("http://www.youtube.com/watch?v=" + videos[i], video.intent);
			assertEquals(1, video.requestCode);
		}
	}

	@Test
	public void hilfeOeffnetDieDokumentationUndZurueckFuehrtInsMenue() {
		MenuActivity menue = Seiten.hauptmenue();
		Intent intent = Seiten.waehle(menue, MenuActivity.MENU_HELP);
		assertSeite(DocumentationActivity.class, intent);
		DocumentationActivity hilfe = Seiten.oeffne(DocumentationActivity.class, intent, 0).get();
		assertNotNull(Seiten.text(hilfe, R.string.helpText));
		// The tap at the bottom centre closes only the help page, so the main menu below keeps
		// running.
		Bedienung.tippe(hilfe, 240, 780);
		assertTrue(hilfe.isFinishing());
		assertFalse(menue.isFinishing());
	}

	@Test
	public void bewertenOeffnetDieBewertungsseiteUndBeendenSchliesstDasMenue() {
		MenuActivity menue = Seiten.hauptmenue();
		// Rate opens the link straight from the main menu, without a page of its own, and leaves
		// the menu open. The bottom tap afterwards finishes the menu itself.
		assertBrowser("market://details?id=de.zalvania.xtreme.android.ui", Seiten.waehle(menue, MenuActivity.MENU_RATE));
		assertFalse(menue.isFinishing());
		Bedienung.tippe(menue, 240, 780);
		assertTrue(menue.isFinishing());
	}
}
