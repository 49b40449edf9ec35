package de.zalvania.xtreme.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.zalvania.xtreme.android.database.DataBase;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Die Seiten hinter dem Hauptmenue: starten, einfliegen lassen, Texte finden und antippen.
 */
final class Seiten {

	private Seiten() {
	}

	static DataBase db() {
		return ((XTreme10Application) RuntimeEnvironment.getApplication()).getDataBase();
	}

	/** Das Hauptmenue mit schon angenommener EULA, nachdem Titel und Eintraege eingeflogen sind. */
	static MenuActivity hauptmenue() {
		// Presets the accepted-EULA flag so the main menu opens instead of the agreement. File
		// name and key must match what the app reads.
		RuntimeEnvironment.getApplication().getSharedPreferences("XT10Pref", 0).edit()
				.putBoolean("eula_XTreme10_99", true).commit();
		MenuActivity menue = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// 2100 ms lets the title and menu entries fly in; before that, entries cannot be hit.
		Bedienung.warte(2100);
		return menue;
	}

	/** Tippt auf den Menuepunkt id der offenen Menueszene und liefert die gestartete Intent. */
	static Intent waehle(BaseGameActivity activity, int id) {
		// Assumes the current child scene is a MenuScene. Returns null if the choice started no
		// activity.
		Bedienung.waehle(activity, (MenuScene) activity.getEngine().getScene().getChildScene(), id);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Baut die Activity aus der gestarteten Intent und laesst sie millis lang einfliegen. */
	static <T extends Activity> ActivityController<T> oeffne(Class<T> klasse, Intent intent, long millis) {
		ActivityController<T> seite = Robolectric.buildActivity(klasse, intent).setup();
		Bedienung.warte(millis);
		return seite;
	}

	/** Der Text mit dem Inhalt inhalt in der Szene (auch in ihrer Kind-Szene), sonst null. */
	static Text text(IEntity wurzel, String inhalt) {
		// Depth-first search: first the node itself, then its child scene, then its children in
		// index order. The first exact match wins.
		if (wurzel instanceof Text && inhalt.equals(((Text) wurzel).getText())) {
			return (Text) wurzel;
		}
		// A child scene is not among the entity children, so it is searched separately, and before
		// them.
		if (wurzel instanceof Scene && ((Scene) wurzel).getChildScene() != null) {
			Text t = text(((Scene) wurzel).getChildScene(), inhalt);
			if (t != null) {
				return t;
			}
		}
		for (int i = 0; wurzel instanceof Entity && i < ((Entity) wurzel).getChildCount(); i++) {
			Text t = text(((Entity) wurzel).getChildByIndex(i), inhalt);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** Der Text mit dem Inhalt der String-Ressource id auf der Seite. */
	static Text text(BaseGameActivity activity, int id) {
		return text(activity.getEngine().getScene(), activity.getString(id));
	}

	/** Tippt auf die Mitte der Figur. */
	static void tippe(BaseGameActivity activity, Shape figur) {
		Bedienung.tippe(activity, figur, figur.getWidth(), figur.getHeight());
	}
}
