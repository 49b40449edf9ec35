package de.zalvania.xtreme.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Bedienung der Spiel-Activities wie durch einen Benutzer: Zeit vergehen lassen, Beruehrungen auf der Flaeche.
 */
public final class Bedienung {

	private Bedienung() {
	}

	/** Laesst die Zeit auf dem Hauptthread vergehen (die Engine macht ihre Schritte). */
	public static void warte(long millis) {
		// idleFor moves the main looper's clock forward and runs everything due in that span,
		// including the engine's steps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Eine Beruehrung der Aktion action am Punkt (x, y) in Kamerakoordinaten. */
	public static void beruehre(BaseGameActivity activity, int action, float x, float y) {
		// The render surface is preferred; if the layout has no such view, the content view takes
		// the touch.
		View flaeche = activity.findViewById(R.id.game_rendersurfaceview);
		if (flaeche == null) {
			flaeche = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		}
		// A width of 0 means the view has not been laid out yet; the coordinates are then passed
		// unscaled.
		View ziel = flaeche.getWidth() > 0 ? flaeche : null;
		Camera kamera = activity.getEngine().getEngineOptions().getCamera();
		// Camera units to view pixels: with a camera 800 wide and a view 400 wide, x = 100 becomes
		// 50.
		float vx = ziel == null ? x : x * flaeche.getWidth() / kamera.getWidth();
		float vy = ziel == null ? y : y * flaeche.getHeight() / kamera.getHeight();
		long jetzt = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(jetzt, jetzt, action, vx, vy, 0);
		flaeche.dispatchTouchEvent(ev);
		ev.recycle();
		// Gives the engine time to process this touch before the next event arrives.
		warte(50);
	}

	/** Tippt auf den Punkt (x, y): DOWN, dann UP. */
	public static void tippe(BaseGameActivity activity, float x, float y) {
		beruehre(activity, MotionEvent.ACTION_DOWN, x, y);
		beruehre(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Tippt auf die Mitte einer Figur. */
	public static void tippe(BaseGameActivity activity, IEntity figur, float breite, float hoehe) {
		// getX and getY give the top-left corner, so half the width and height are added to reach
		// the centre.
		tippe(activity, figur.getX() + breite / 2, figur.getY() + hoehe / 2);
	}

	/** Der Menuepunkt mit der ID id in der offenen Menueszene. */
	public static IMenuItem menuePunkt(MenuScene menue, int id) {
		for (int i = 0; i < menue.getChildCount(); i++) {
			IEntity kind = menue.getChildByIndex(i);
			if (kind instanceof IMenuItem && ((IMenuItem) kind).getID() == id) {
				return (IMenuItem) kind;
			}
		}
		// null when no item has this id; waehle would then fail on the null item.
		return null;
	}

	/** Tippt auf den Menuepunkt id der offenen Menueszene. */
	public static void waehle(BaseGameActivity activity, MenuScene menue, int id) {
		IMenuItem punkt = menuePunkt(menue, id);
		tippe(activity, punkt.getX() + punkt.getWidth() / 2, punkt.getY() + punkt.getHeight() / 2);
	}
}
