package de.zalvania.xtreme.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Profil: Name ueber den Dialog, Avatar antippen, Speichern; Start ohne Profil fuehrt ueber das Profil ins Spielmenue.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilTest {

	/** Mitte des Avatars Nummer k (1 Bernd, 2 Heidi, 3 Horst, 4 Sarah) in der Reihe: x = W/5*k, y = H/2. */
	private static void avatar(ProfileActivity profil, int k) {
		// With 480 pixels width, avatar k is at x = 96k (96, 192, 288, 384); y 400 is half of 800.
		Bedienung.tippe(profil, 480 / 5 * k, 400);
	}

	/** Tippt auf das Namensfeld unter seiner Beschriftung und gibt den Namen im Dialog ein. */
	private static void nameEingeben(ProfileActivity profil, String name) {
		org.anddev.andengine.entity.text.Text beschriftung = Seiten.text(profil, R.string.nicknameInputTxt);
		// 8 pixels below the bottom of the label plus 30 more lands inside the name field.
		Bedienung.tippe(profil, 240, beschriftung.getY() + beschriftung.getHeight() + 8 + 30);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 50 ms lets the confirmed name reach the scene before the next step.
		Bedienung.warte(50);
	}

	private static void speichern(ProfileActivity profil) {
		Bedienung.tippe(profil, 240, 780);
	}

	@Test
	public void profilAnlegenUndAendern() {
		MenuActivity menue = Seiten.hauptmenue();
		Intent intent = Seiten.waehle(menue, MenuActivity.MENU_PROFILE);
		assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
		ProfileActivity profil = Seiten.oeffne(ProfileActivity.class, intent, 2100).get();

		// Saving with no name shows a hint and keeps the page open. A missing name is reported
		// before a missing avatar.
		speichern(profil);
		assertNotNull(Seiten.text(profil, R.string.nickEmpty));
		nameEingeben(profil, "Maximilian");
		speichern(profil);
		assertNotNull(Seiten.text(profil, R.string.avatarEmpty));
		avatar(profil, 2);
		speichern(profil);
		// A ten-letter name is stored cut to its first eight characters.
		assertEquals("Maximili", Seiten.db().getNickname());
		assertEquals("Heidi", Seiten.db().getAvatar());
		assertTrue(profil.isFinishing());

		// noch einmal: der gespeicherte Name steht im Feld, ein anderer Avatar aendert das Profil
		profil = Seiten.oeffne(ProfileActivity.class, Seiten.waehle(menue, MenuActivity.MENU_PROFILE), 2100).get();
		// On reopening, the stored, shortened name is already shown.
		assertNotNull(Seiten.text(profil.getEngine().getScene(), "Maximili"));
		avatar(profil, 4);
		Bedienung.warte(600);
		speichern(profil);
		assertEquals("Maximili", Seiten.db().getNickname());
		assertEquals("Sarah", Seiten.db().getAvatar());
	}

	@Test
	public void startOhneProfilFuehrtUeberDasProfilInsSpielmenue() {
		MenuActivity menue = Seiten.hauptmenue();
		Intent intent = Seiten.waehle(menue, MenuActivity.MENU_START);
		assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
		// The start path marks the intent with startGame, so the profile page goes on to the game
		// menu after saving.
		assertTrue(intent.getBooleanExtra("startGame", false));
		ProfileActivity profil = Seiten.oeffne(ProfileActivity.class, intent, 2100).get();

		nameEingeben(profil, "Bob");
		avatar(profil, 1);
		speichern(profil);
		Intent spielmenue = shadowOf(profil).getNextStartedActivity();
		assertEquals(GameMenuActivity.class.getName(), spielmenue.getComponent().getClassName());
		assertEquals("Bob", Seiten.db().getNickname());
		// The profile stays open beneath the game menu until its result arrives.
		assertFalse(profil.isFinishing());
		// kehrt das Spielmenue zurueck, schliesst sich auch das Profil: man ist wieder im Hauptmenue
		shadowOf(profil).receiveResult(spielmenue, Activity.RESULT_OK, null);
		assertTrue(profil.isFinishing());
		assertFalse(menue.isFinishing());
	}
}
