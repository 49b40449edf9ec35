/*
 * Robolectric tests of the app start. The intro activity starts the menu activity for a result
 * after a delay and finishes once that result comes back. On a first start the menu shows an EULA
 * dialog: OK stores the acceptance in the preferences file XT10Pref, and Cancel finishes the menu
 * without storing anything. The first test reads the menu's entries and header from the AndEngine
 * scene tree, using the text helper to pull the Text child out of each item.
 */
package de.zalvania.xtreme.android.ui;

import static de.zalvania.xtreme.android.ui.Bedienung.tippe;
import static de.zalvania.xtreme.android.ui.Bedienung.warte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import de.zalvania.xtreme.android.ui.util.UIConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.decorator.BaseMenuItemDecorator;
import org.anddev.andengine.entity.sprite.IconAndTextSprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Der Start der App: Application, Intro, EULA und Hauptmenue. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The key includes the version code, so acceptance counts only for this build; a different
	 * version code gives a key that is not yet set.
	 */
	private static final String EULA_SCHLUESSEL = "eula_XTreme10_" + BuildConfig.VERSION_CODE;

	/** Start-Kette: Intro zeigt das Logo, nach 1,5 s kommt das Hauptmenue; kehrt es zurueck, endet das Intro. */
	@Test
	public void introFuehrtZumHauptmenue() {
		IntroAnimationActivity intro = Robolectric.buildActivity(IntroAnimationActivity.class).setup().get();
		// Starting the intro must already have written a ClientID into XT10Pref.
		assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("XT10Pref", Context.MODE_PRIVATE)
				.getString("ClientID", null));
		assertEquals(UIConstants.GOOGLEPLAYRATEURL, UIConstants.RATEURL);
		assertEquals(1, intro.getEngine().getScene().getChildCount());
		// The waits of 1000 and then 700 ms bracket the delay: after 1000 ms nothing has been
		// started, but after 1700 ms in total the menu has been started for a result.
		warte(1000);
		assertNull(shadowOf(intro).getNextStartedActivity());
		warte(700);
		ShadowActivity.IntentForResult start = shadowOf(intro).getNextStartedActivityForResult();
		assertEquals(MenuActivity.class.getName(), start.intent.getComponent().getClassName());

		MenuActivity menue = Robolectric.buildActivity(MenuActivity.class, start.intent).setup().get();
		// A fresh menu shows the EULA first; accepting it lets the test go on to the menu entries.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		warte(2100); // Kopf fliegt 1 s ein, dann die Eintraege 1 s
		MenuScene menuScene = (MenuScene) menue.getEngine().getScene().getChildScene();
		List<String> punkte = new ArrayList<String>();
		String titel = null;
		for (int i = 0; i < menuScene.getChildCount(); i++) {
			IEntity kind = menuScene.getChildByIndex(i);
			assertEquals(1f, kind.getScaleX(), 0.01f); // alles eingeflogen: Kopf, Eintraege, Beenden, Twitter, Google, Facebook
			if (kind instanceof BaseMenuItemDecorator) {
				BaseMenuItemDecorator punkt = (BaseMenuItemDecorator) kind;
				punkte.add(text(punkt.getChildCount(), punkt::getChildByIndex));
			} else if (kind instanceof IconAndTextSprite && kind.getY() == 0) {
				IconAndTextSprite kopf = (IconAndTextSprite) kind;
				titel = text(kopf.getChildCount(), kopf::getChildByIndex);
			}
		}
		System.out.println("Hauptmenue: " + String.join(" | ", punkte));
		assertEquals(menue.getString(R.string.menuText), titel);
		assertEquals("[Spiel starten, Profil, Optionen, Hilfe, Tutorial, Bestenliste, Info, Bewerten]", punkte.toString());
		// There are 13 children: the header, the 8 entries above, and Beenden, Twitter, Google and
		// Facebook.
		assertEquals(13, menuScene.getChildCount());

		// Beenden (unten, y 750) schliesst das Menue; das Intro bekommt das Ergebnis und endet
		tippe(menue, 240, 780);
		assertTrue(menue.isFinishing());
		assertFalse(intro.isFinishing());
		// Robolectric does not hand the menu's result back by itself, so the test delivers
		// RESULT_CANCELED; the intro only finishes after this.
		shadowOf(intro).receiveResult(start.intent, Activity.RESULT_CANCELED, null);
		assertTrue(intro.isFinishing());
	}

	/** EULA beim ersten Start dieser Version; OK speichert die Zustimmung, beim naechsten Start kommt sie nicht mehr. */
	@Test
	public void eulaEinmalBestaetigt() {
		MenuActivity menue = Robolectric.buildActivity(MenuActivity.class).setup().get();
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(eula.isShowing());
		String text = ((TextView) eula.findViewById(android.R.id.message)).getText().toString();
		// The message is passed as the assertion text, so a failure shows the whole EULA wording.
		assertTrue(text, text.startsWith("Neu in Version") && text.contains("Nutzungsbedingungen") && text.contains("Datenschutz"));
		eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		warte(20);
		assertFalse(eula.isShowing());
		assertTrue(menue.getSharedPreferences("XT10Pref", Context.MODE_PRIVATE).getBoolean(EULA_SCHLUESSEL, false));
		assertFalse(menue.isFinishing());

		// Without the reset, getLatestAlertDialog would still return the first EULA, and the null
		// check could not show that the second start opened no dialog.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(MenuActivity.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** EULA abgelehnt: das Menue (und damit die App) endet, nichts wird gespeichert. */
	@Test
	public void eulaAbgelehnt() {
		MenuActivity menue = Robolectric.buildActivity(MenuActivity.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		warte(20);
		assertTrue(menue.isFinishing());
		// The default of false means a key that was never written also passes this check.
		assertFalse(menue.getSharedPreferences("XT10Pref", Context.MODE_PRIVATE).getBoolean(EULA_SCHLUESSEL, false));
	}

	/** Der Text eines IconAndTextSprite (sein Kind vom Typ Text). */
	private static String text(int anzahl, IntFunction<IEntity> kindAn) {
		for (int i = 0; i < anzahl; i++) {
			IEntity kind = kindAn.apply(i);
			if (kind instanceof Text) {
				return ((Text) kind).getText();
			}
		}
		// If no child is a Text, the result is null; for the header, that makes the title check
		// fail.
		return null;
	}
}
