/*
 * Checks that every option toggles when touched, is stored, and is shown again when the page is
 * reopened. Rows are found by the text of their string resource and tapped through Seiten.tippe.
 * Results are read both from DataBase or the shared preferences and from the marker sprites drawn
 * beside each row. zeichen finds a marker by position alone, and angehakt tells a check from a
 * cross by comparing texture regions. The page is opened twice from the same main menu, once to
 * change the settings and once to see them restored.
 */
package de.zalvania.xtreme.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import de.zalvania.xtreme.android.database.DataBase;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Optionen: jede Einstellung schaltet bei Beruehrung um, wird gespeichert und beim naechsten Oeffnen wieder angezeigt.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionenTest {

	/** Das sichtbare Zeichen (Haken oder Kreuz), das links neben der Zeile textId auf ihrer Mitte steht, sonst null. */
	private static Sprite zeichen(OptionsActivity optionen, int textId) {
		// The row must exist, because its position is read below without a null check.
		Text zeile = Seiten.text(optionen, textId);
		Scene szene = optionen.getEngine().getScene();
		// Only the scene's direct children are searched, not nested entities or child scenes.
		for (int i = 0; i < szene.getChildCount(); i++) {
			IEntity kind = szene.getChildByIndex(i);
			// A one-pixel tolerance on the vertical centres ties a sprite to its row even when the
			// sprite and the text differ in height.
			if (kind instanceof Sprite && kind.isVisible() && kind.getX() < zeile.getX()
					&& Math.abs(kind.getY() + ((Sprite) kind).getHeight() / 2 - (zeile.getY() + zeile.getHeight() / 2)) < 1) {
				return (Sprite) kind;
			}
		}
		// An unchosen entry of a choice group, such as normalGrp once hardGrp is picked, shows no
		// marker and yields null here.
		return null;
	}

	/** Traegt die Zeile textId einen Haken? Die KI-Zeilen tragen nur Haken: daran erkennt man ihn. */
	private static boolean angehakt(OptionsActivity optionen, int textId) {
		// The loop keeps the check's texture from the last AI row that shows a marker, and at
		// least one of those rows always has one selected.
		TextureRegion haken = null;
		for (int ki : new int[] { R.string.anfaengerGrp, R.string.normalGrp, R.string.hardGrp }) {
			if (zeichen(optionen, ki) != null) {
				haken = zeichen(optionen, ki).getTextureRegion();
			}
		}
		// This is an identity comparison of texture regions, so a cross with its own region gives
		// false.
		return zeichen(optionen, textId).getTextureRegion() == haken;
	}

	private static OptionsActivity oeffne(MenuActivity menue) {
		Intent intent = Seiten.waehle(menue, MenuActivity.MENU_OPTIONS);
		assertEquals(OptionsActivity.class.getName(), intent.getComponent().getClassName());
		// The 2200 ms wait lets the options page finish flying in before anything is tapped.
		return Seiten.oeffne(OptionsActivity.class, intent, 2200).get();
	}

	private static void tippe(OptionsActivity optionen, int... textIds) {
		for (int id : textIds) {
			// Taps run in the given order, so within a choice group the last row tapped is the one
			// that stays selected.
			Seiten.tippe(optionen, Seiten.text(optionen, id));
		}
	}

	@Test
	public void einstellungenUmschaltenSpeichernUndWiederAnzeigen() {
		MenuActivity menue = Seiten.hauptmenue();
		DataBase db = Seiten.db();
		OptionsActivity optionen = oeffne(menue);
		// The defaults are vibration on, colour-blind off, normal AI, individual mode and fast
		// speed.
		assertTrue(angehakt(optionen, R.string.vibration));
		assertFalse(angehakt(optionen, R.string.forColorBlind));
		assertNotNull(zeichen(optionen, R.string.normalGrp));
		assertNotNull(zeichen(optionen, R.string.individualmodus));
		assertNotNull(zeichen(optionen, R.string.schnelleGeschwindigkeit));

		// Three flags and colour-blind are toggled, and the beginner AI is chosen, which also
		// shows a warning toast.
		tippe(optionen, R.string.vibration, R.string.withJoker, R.string.withAussetzen, R.string.forColorBlind,
				R.string.anfaengerGrp);
		assertEquals(optionen.getString(R.string.warnAnfaenger), ShadowToast.getTextOfLatestToast());
		assertTrue(db.isKIanfaenger());
		tippe(optionen, R.string.hardGrp, R.string.gemeinsameStufen, R.string.normalGeschwindigkiet);
		// Choosing hard clears beginner, because the AI levels exclude each other just as the mode
		// and speed pairs do.
		assertFalse(db.isVibrationEnabled() || db.isWithJoker() || db.isWithSkipcards() || db.isKIanfaenger());
		assertTrue(db.isKIschwer() && db.isAndererModus() && db.isNormaleGeschwindigkeit());
		// Colour-blind is stored in shared preferences rather than DataBase, and the default of
		// false makes a missing key fail.
		assertTrue(optionen.getSharedPreferences("XT10Pref", 0).getBoolean("forColorBlind", false));
		// The bottom tap closes the options page, and the next open reads the stored values back.
		Bedienung.tippe(optionen, 240, 780);
		assertTrue(optionen.isFinishing());

		optionen = oeffne(menue);
		assertFalse(angehakt(optionen, R.string.vibration) || angehakt(optionen, R.string.withJoker)
				|| angehakt(optionen, R.string.withAussetzen));
		assertTrue(angehakt(optionen, R.string.forColorBlind));
		assertNull(zeichen(optionen, R.string.normalGrp));
		assertNotNull(zeichen(optionen, R.string.hardGrp));
		assertNotNull(zeichen(optionen, R.string.gemeinsameStufen));
		assertNotNull(zeichen(optionen, R.string.normalGeschwindigkiet));

		// These taps undo every change from the first round, back to the defaults.
		tippe(optionen, R.string.vibration, R.string.forColorBlind, R.string.normalGrp, R.string.individualmodus,
				R.string.schnelleGeschwindigkeit);
		assertTrue(db.isVibrationEnabled());
		assertFalse(db.isKIschwer() || db.isKIanfaenger() || db.isAndererModus() || db.isNormaleGeschwindigkeit());
		// The default of true here means only an explicitly stored false passes.
		assertFalse(optionen.getSharedPreferences("XT10Pref", 0).getBoolean("forColorBlind", true));
		assertNotNull(zeichen(optionen, R.string.normalGrp));
		assertTrue(angehakt(optionen, R.string.vibration));
	}
}
