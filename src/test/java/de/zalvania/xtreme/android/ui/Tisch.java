package de.zalvania.xtreme.android.ui;

import static de.zalvania.xtreme.android.ui.Bedienung.beruehre;
import static de.zalvania.xtreme.android.ui.Bedienung.warte;

import android.content.Intent;
import android.view.MotionEvent;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.database.DataBase;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.util.Farbe;
import de.zalvania.xtreme.util.Util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Der Spieltisch eines Einzelspiels: starten wie das Spielmenue, Karten fuer einen Test zurechtlegen (ueber die
 * Objekte des Spiels), Karten mit dem Finger ziehen, private Teile des Spiels ansehen.
 */
final class Tisch {

	/** Karten, die ein Test schon verteilt hat; karte() liefert jede nur einmal. */
	private static final Set<Karte> vergeben = new HashSet<Karte>();

	private Tisch() {
	}

	static DataBase db() {
		return ((XTreme10Application) RuntimeEnvironment.getApplication()).getDataBase();
	}

	/** Startet ein neues Spiel (oder laedt den Spielstand) mit dem Profil Anna/Heidi wie das Spielmenue. */
	static XTreme10UIActivity starte(boolean laden) {
		// The set is shared by all tests in this JVM, so a new game forgets cards handed out
		// earlier.
		vergeben.clear();
		db().setNewProfile("Anna", "Heidi");
		// The static flag is set as well as the intent extras.
		UIConstants.NEUESSPIEL = !laden;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XTreme10UIActivity.class);
		intent.putExtra("loadGame", laden);
		intent.putExtra("newGame", !laden);
		intent.putExtra("isMultiplayer", false);
		intent.putExtra("isHost", false);
		intent.putExtra("wifi", false);
		return Robolectric.buildActivity(XTreme10UIActivity.class, intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	static <T> T feld(XTreme10UIActivity spiel, String name) {
		try {
			// Only fields declared in XTreme10UIActivity itself are found, not inherited ones.
			// Failures become an AssertionError and fail the test.
			Field f = XTreme10UIActivity.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(spiel);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Ruft die private Methode name des Spiels auf (fuer Regeln ohne oeffentlichen Weg). */
	@SuppressWarnings("unchecked")
	static <T> T rufe(XTreme10UIActivity spiel, String name, Class<?>[] typen, Object... werte) {
		try {
			Method m = XTreme10UIActivity.class.getDeclaredMethod(name, typen);
			m.setAccessible(true);
			return (T) m.invoke(spiel, werte);
		} catch (InvocationTargetException e) {
			throw new AssertionError(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static Spieler spieler(int i) {
		return UIContext.context.getSpiel().getSpielerListe().get(i);
	}

	static Spieler ich() {
		return spieler(0);
	}

	/** Die eigene Handreihe, wie sie auf dem Tisch liegt. */
	static List<Karte> hand() {
		return UIContext.context.getAblageorte().get(0).getKarten();
	}

	/** Der Mensch ist am Zug: nichts laeuft, er hat noch nicht gezogen. */
	static boolean amZug() {
		return !UIContext.context.isAnimation() && !XTreme10UIActivity.austeilenAktiv && !ich().isSchonGezogen()
				&& !UIContext.context.getmMainScene().hasChildScene();
	}

	/** Der Zustand des Tisches fuer Meldungen. */
	static String zustand() {
		StringBuilder sb = new StringBuilder();
		for (Spieler sp : UIContext.context.getSpiel().getSpielerListe()) {
			sb.append(sp.getName()).append(" [").append(kk(sp.getHandKarten())).append("] gezogen=").append(sp.isSchonGezogen())
					.append(" aussetzen=").append(sp.isAussetzen()).append("; ");
		}
		return sb.append("Animation=").append(UIContext.context.isAnimation()).append(" Austeilen=").append(XTreme10UIActivity.austeilenAktiv)
				.append(" Kind=").append(kind()).append(" Start=").append(UIContext.context.getStartSpieler())
				.append(" Ablage=").append(kk(UIContext.context.getSpiel().getAblageStapel().getKarten())).toString();
	}

	private static String kind() {
		Object kind = UIContext.context.getmMainScene().getChildScene();
		XTreme10UIActivity spiel = (XTreme10UIActivity) UIContext.context.getGameObject();
		for (String name : new String[] { "mRundeBeendetScene", "mInfoScene", "mMenuScene", "mAdvertisingScene" }) {
			// The null check keeps a missing child scene from matching a field that is also null.
			if (kind != null && kind == feld(spiel, name)) {
				return name;
			}
		}
		return String.valueOf(kind);
	}

	/** Die Texte einer Szene in der Reihenfolge ihrer Kinder. */
	static List<String> texte(Entity szene) {
		List<String> texte = new ArrayList<String>();
		for (int i = 0; i < szene.getChildCount(); i++) {
			if (szene.getChildByIndex(i) instanceof Text) {
				texte.add(((Text) szene.getChildByIndex(i)).getText());
			}
		}
		return texte;
	}

	/** Kurzform fuer Meldungen: "5R 7G J A". */
	static String kk(List<Karte> karten) {
		StringBuilder sb = new StringBuilder();
		for (Karte x : karten) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			if (x instanceof WertKarte) {
				// Value followed by the first letter of the Farbe constant name. Any card that is
				// neither a WertKarte nor a Joker prints as "A".
				sb.append(((WertKarte) x).getWert()).append(((WertKarte) x).getFarbe().name().charAt(0));
			} else {
				sb.append(x instanceof Joker ? "J" : "A");
			}
		}
		return sb.toString();
	}

	static float mitteX(Ablagemoeglichkeit ort) {
		return (ort.xLinks + ort.xRechts) / 2;
	}

	/** Zieht die Karte mit dem Finger an den Punkt (x, y) und laesst sie los. */
	static void ziehe(XTreme10UIActivity spiel, Karte k, float x, float y) {
		// The touch point lies inside the card. With groesse 0.8: (85 - 68) / 2 + 5 = 13.5 right
		// of getX, and 64 below getY.
		float kx = k.getX() + (85 - 85 * k.getGroesse()) / 2 + 5, ky = k.getY() + 64;
		beruehre(spiel, MotionEvent.ACTION_DOWN, kx, ky);
		beruehre(spiel, MotionEvent.ACTION_MOVE, (kx + x) / 2, (ky + y) / 2);
		beruehre(spiel, MotionEvent.ACTION_MOVE, x, y);
		beruehre(spiel, MotionEvent.ACTION_UP, x, y);
		// Gives the engine 400 ms after release before the test looks at the table.
		warte(400);
	}

	/** Vergisst die verteilten Karten (fuer eine neue Runde). */
	static void neueRunde() {
		vergeben.clear();
	}

	static Karte karte(int wert, Farbe farbe) {
		for (Karte k : Util.getAlleKarten()) {
			// add() comes last, so only a matching card is marked as given. Once every copy of
			// that card is given, this fails.
			if (k instanceof WertKarte && ((WertKarte) k).getWert() == wert && ((WertKarte) k).getFarbe() == farbe && vergeben.add(k)) {
				return k;
			}
		}
		throw new AssertionError("keine Karte " + wert + farbe);
	}

	static Karte aussetzen() {
		return sonderkarte(Aussetzen.class);
	}

	static Karte joker() {
		return sonderkarte(Joker.class);
	}

	private static Karte sonderkarte(Class<?> art) {
		for (Karte k : Util.getAlleKarten()) {
			// Exact class match; subclasses of art are not taken.
			if (k.getClass() == art && vergeben.add(k)) {
				return k;
			}
		}
		throw new AssertionError("keine Karte " + art.getSimpleName());
	}

	/** Alle Listen, in denen Karten liegen koennen. */
	private static List<List<Karte>> orte() {
		List<List<Karte>> orte = new ArrayList<List<Karte>>();
		for (Spieler sp : UIContext.context.getSpiel().getSpielerListe()) {
			orte.add(sp.getHandKarten());
		}
		orte.add(UIContext.context.getSpiel().getZiehStapel().getKarten());
		orte.add(UIContext.context.getSpiel().getAblageStapel().getKarten());
		for (Ablagemoeglichkeit a : UIContext.context.getAblageorte()) {
			if (a.getClass() == Abwurfort.class) {
				orte.add(a.getKarten());
			}
		}
		return orte;
	}

	/** Tauscht die Karte k mit der Karte an Stelle index der Liste ziel aus. */
	static void tausche(List<Karte> ziel, int index, Karte k) {
		// index must exist in ziel. k must lie in one of orte(); otherwise herkunft stays null and
		// set() fails. The first list holding k wins: hands, then draw pile, then discard pile,
		// then Abwurforte.
		Karte alt = ziel.get(index);
		if (alt == k) {
			return;
		}
		List<Karte> herkunft = null;
		int i = -1;
		for (List<Karte> ort : orte()) {
			i = ort.indexOf(k);
			if (i >= 0) {
				herkunft = ort;
				break;
			}
		}
		herkunft.set(i, alt);
		ziel.set(index, k);
		if (herkunft == ich().getHandKarten() && hand().contains(k)) {
			// die Handreihe auf dem Tisch zeigt dieselben Karten
			hand().set(hand().indexOf(k), alt);
		}
		// erst die Karte zeigen, die eine Rueckseite frei gibt, dann die andere verdecken
		if (verdeckt(ziel) && !tiefImZiehstapel(ziel, index)) {
			zeige(herkunft, i);
			zeige(ziel, index);
		} else {
			zeige(ziel, index);
			zeige(herkunft, i);
		}
	}

	private static boolean tiefImZiehstapel(List<Karte> ort, int i) {
		// Only the top two cards of the draw pile are in the scene. With 50 cards, indices 48 and
		// 49 are shown and 0 to 47 are deep.
		return ort == UIContext.context.getSpiel().getZiehStapel().getKarten() && i < ort.size() - 2;
	}

	private static boolean verdeckt(List<Karte> ort) {
		// Needs at least four players; with fewer, spieler(3) throws.
		return ort == UIContext.context.getSpiel().getZiehStapel().getKarten() || ort == spieler(1).getHandKarten()
				|| ort == spieler(2).getHandKarten() || ort == spieler(3).getHandKarten();
	}

	/** Zeigt eine Karte, wie sie an ihrem Ort liegt: offen, verdeckt oder (tief im Ziehstapel) ausserhalb der Szene. */
	private static void zeige(List<Karte> ort, int i) {
		Karte k = ort.get(i);
		if (tiefImZiehstapel(ort, i)) {
			// A deep card is taken out of the scene and also marked invisible.
			k.setInSceneInit(false);
			k.sichtbar = false;
		} else {
			k.setSichtbarInit(!verdeckt(ort));
		}
	}

	/** Gibt dem Spieler genau diese Karten auf die Hand (in dieser Reihenfolge). */
	static void gibHand(int index, Karte... karten) {
		List<Karte> h = spieler(index).getHandKarten();
		List<Karte> zieh = UIContext.context.getSpiel().getZiehStapel().getKarten();
		// A short hand is filled from the bottom of the draw pile (index 0), so the top cards stay
		// where they are.
		while (h.size() < karten.length) {
			h.add(zieh.remove(0));
		}
		for (int i = 0; i < karten.length; i++) {
			tausche(h, i, karten[i]);
		}
		while (h.size() > karten.length) {
			// Surplus cards go back to the bottom of the draw pile, where zeige() hides them as
			// deep.
			zieh.add(0, h.remove(h.size() - 1));
			zeige(zieh, 0);
		}
		if (index == 0) {
			// Player 0's table row gets a copy, so later changes to h do not reach it.
			UIContext.context.getAblageorte().get(0).setKarten(new ArrayList<Karte>(h));
		}
		zeichne();
	}

	/** Der Spieler hat diese Karten schon als erste Gruppe ausgelegt (seine Hand wird kuerzer). */
	static void legeAus(int index, Karte... karten) {
		Abwurfort ort = UIContext.context.getSpielerAbwurf().get(spieler(index)).get(0);
		List<Karte> h = spieler(index).getHandKarten();
		for (Karte k : karten) {
			// Each card is first swapped to the last hand position and then moved into the group,
			// so the hand shrinks by one card per card laid out.
			tausche(h, h.size() - 1, k);
			ort.getKarten().add(h.remove(h.size() - 1));
			k.setSichtbarInit(true);
		}
		if (index == 0) {
			// The table row mirrors the hand, so the laid-out cards leave it too.
			hand().removeAll(ort.getKarten());
		}
		ort.resetKarten();
		spieler(index).setSchonRunterGelegt(true);
		zeichne();
	}

	/** Legt die Karten oben auf den Ziehstapel; die erste wird zuerst gezogen. */
	static void obenAufZiehstapel(Karte... karten) {
		List<Karte> zieh = UIContext.context.getSpiel().getZiehStapel().getKarten();
		for (int i = 0; i < karten.length; i++) {
			// The last index is the top. With 40 cards, karten[0], [1] and [2] go to indices 39,
			// 38 and 37.
			tausche(zieh, zieh.size() - 1 - i, karten[i]);
		}
		zeichne();
	}

	private static void zeichne() {
		UIHelper.zeichneAlles(false, null, false);
		UIHelper.setZIndexAlle();
	}
}
