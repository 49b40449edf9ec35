package de.zalvania.xtreme.android.ui;

import static de.zalvania.xtreme.android.ui.Bedienung.beruehre;
import static de.zalvania.xtreme.android.ui.Bedienung.tippe;
import static de.zalvania.xtreme.android.ui.Bedienung.warte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.MotionEvent;

import de.zalvania.xtreme.Kartenstapel;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.database.DataBase;
import de.zalvania.xtreme.android.ui.XTreme10UIActivity.AddClientMessage;
import de.zalvania.xtreme.android.ui.XTreme10UIActivity.AddServerMessage;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.util.Util;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.anddev.andengine.extension.multiplayer.protocol.client.SocketServerDiscoveryClient;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.SocketConnectionServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.ClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.anddev.andengine.extension.multiplayer.protocol.server.IDiscoveryData.DefaultDiscoveryData;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnectionClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServerDiscoveryServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * WLAN-Mehrspieler ueber Loopback (127.0.0.1): ein Spiel als Host, dem ein Mitspieler beitritt, und ein Spiel, das
 * einem Host beitritt. Die Gegenseite ist jeweils aus den Nachrichtenklassen des Projekts und dem Netzwerk-Ersatz gebaut.
 */
@RunWith(RobolectricTestRunner.class)
public class LanTest {

	/**
	 * Field separator of move messages: felder splits on it and hostZug joins with it. It must
	 * match what UebergabeMehrspieler.getMessageString writes, since the tests compare both kinds
	 * of text.
	 */
	private static final String T = "\ua76a";

	/** Host WLAN: Suche, Beitritt ("binda"), Startdaten, Zuege an alle, Mischen, Verlassen. */
	@Test
	public void hostNimmtMitspielerAuf() throws Exception {
		wlanAufLoopback();
		ActivityController<XTreme10UIActivity> steuerung = starte(true);
		Mitspieler berta = null;
		try {
			XTreme10UIActivity host = steuerung.get();
			assertTrue(UIContext.context.isMultiplayer() && UIContext.context.isServer());
			// Waits up to 10 s of real time for the avatar marker to become visible before the
			// host is looked for.
			warteBis(() -> XTreme10UIActivity.availableAvatarsSchein.get("Heidi").isVisible(), 10000);

			// Discovery over UDP must report the loopback address and the TCP game port 11010.
			DefaultDiscoveryData gefunden = suche();
			assertEquals("127.0.0.1", InetAddress.getByAddress(gefunden.getServerIP()).getHostAddress());
			assertEquals(11010, gefunden.getServerPort());

			// Berta tritt bei und bekommt den ersten Computer-Platz mit seinen Karten
			berta = new Mitspieler("127.0.0.1", gefunden.getServerPort());
			// The join text has three §-separated fields: the command binda, the client ID and the
			// display name. It is sent as type 0.
			berta.sende("binda§berta-1§Berta", 0);
			String[] start = naechste(berta.eingang);
			// The reply is the start data, sent as type 0.
			assertEquals("0", start[1]);
			InitialesKartenObjekt ini = new InitialesKartenObjekt(start[0]);
			assertEquals("berta-1", ini.getClientID());
			// The index is one-based: server index 2 is list position 1, whose hand is compared
			// next.
			assertEquals(2, ini.getIchIndex());
			assertEquals(codes(spieler(1).getHandKarten()), codes(ini.getKartenSP2()));
			// Joining turns that seat human and gives it the joiner's display name.
			assertTrue(spieler(1).isMensch());
			assertEquals("Berta", spieler(1).getAvatarname());

			// der eigene Zug des Hosts geht an Berta, dann ist sie (Server-Index 2) dran
			Karte weg = eigenerZug(host);
			// (Felder: Befehl, Geraet, Spieler als Server-Index, Karte)
			assertEquals(Arrays.asList("ZIEHEN", UIConstants.CLIENTID, "1"), felder(naechste(berta.eingang)[0], 0, 2, 3));
			// Field 5 carries the card code; in the host's own moves the player field is 1, the
			// host's server index.
			assertEquals(Arrays.asList("ABWERFEN", UIConstants.CLIENTID, "1", "" + weg.getCode()), felder(naechste(berta.eingang)[0], 0, 2, 3, 5));
			// After the host discards, the turn passes to server index 2, the joiner.
			assertEquals(Arrays.asList("WECHSEL", UIConstants.CLIENTID, "2"), felder(naechste(berta.eingang)[0], 0, 2, 3));

			// Bertas Zug: sie zieht die letzte Karte, der Host mischt und schickt die Stapel an alle
			Kartenstapel zieh = UIContext.context.getSpiel().getZiehStapel();
			Kartenstapel ablage = UIContext.context.getSpiel().getAblageStapel();
			// Moves all but one card from the draw pile to the front of the discard pile, so the
			// joiner's next draw empties the draw pile and forces a reshuffle.
			while (zieh.getKarten().size() > 1) {
				ablage.getKarten().add(0, zieh.getKarten().remove(0));
			}
			Karte oben = zieh.zeigeObersteKarte();
			// Moves travel as type 1, joins as type 0.
			berta.sende(zug("ZIEHEN", spieler(1), oben), 1);
			// The host relays the joiner's draw to all players, with its own client ID replacing
			// the sender's.
			assertEquals(zug("ZIEHEN", spieler(1), oben).replace("berta-1", UIConstants.CLIENTID), naechste(berta.eingang)[0]);
			// After the relay comes KARTENMISCHEN, with the discard pile as the first list and the
			// draw pile as the second.
			UebergabeMehrspieler mischen = new UebergabeMehrspieler(naechste(berta.eingang)[0]);
			assertEquals("KARTENMISCHEN", mischen.getBefehl());
			assertTrue(spieler(1).getHandKarten().contains(oben));
			// Both lists must equal the host's own piles as they stand after the reshuffle.
			assertEquals(ablage.getKarten(), mischen.getKarten1());
			assertEquals(zieh.getKarten(), mischen.getKarten2());

			Karte bertasKarte = wertKarte(spieler(1).getHandKarten());
			berta.sende(zug("ABWERFEN", spieler(1), bertasKarte), 1);
			// Waits until the joiner's discarded card lies on top of the discard pile.
			warteBis(() -> ablage.zeigeObersteKarte() == bertasKarte, 5000);
			assertFalse(spieler(1).getHandKarten().contains(bertasKarte));
			String[] wechsel;
			// Skips every other message until the turn change arrives.
			do {
				wechsel = naechste(berta.eingang);
			} while (!wechsel[0].startsWith("WECHSEL"));
			// The turn passes from server index 2 to 3.
			assertEquals(Arrays.asList("WECHSEL", UIConstants.CLIENTID, "3"), felder(wechsel[0], 0, 2, 3));

			// Berta geht: ihr Platz geht an den Computer zurueck
			berta.verbindung.terminate();
			// Closing the joiner's connection gives the seat back to the computer with its earlier
			// avatar name and a farewell toast.
			warteBis(() -> !spieler(1).isMensch(), 5000);
			assertEquals("Bernd", spieler(1).getAvatarname());
			// A short looper step lets the farewell toast be posted before it is read.
			warte(50);
			assertEquals("Bye bye Berta!", ShadowToast.getTextOfLatestToast());
		} finally {
			if (berta != null) {
				// Closes the joiner even when an assertion failed midway, before the activity is
				// torn down.
				berta.verbindung.terminate();
			}
			steuerung.pause().stop().destroy();
		}
	}

	/** Beitritt WLAN: Suche ueber die Broadcast-Adresse, Startdaten, eigenes Brett (selbst Index 0), Zuege des Hosts, eigener Zug. */
	@Test
	public void mitspielerTrittHostBei() throws Exception {
		wlanAufLoopback();
		// The fake host is built first with start data from startDaten, so it is already listening
		// when the activity searches.
		InitialesKartenObjekt ini = startDaten();
		Gastgeber hans = new Gastgeber(ini.getMessageString());
		ActivityController<XTreme10UIActivity> steuerung = null;
		try {
			steuerung = starte(false);
			XTreme10UIActivity spiel = steuerung.get();
			// The joiner's first message is the join text, with its own CLIENTID and the profile
			// nickname set by starte.
			assertEquals("binda§" + UIConstants.CLIENTID + "§Anna", hans.eingang.poll());
			assertTrue(UIContext.context.isMultiplayer());
			assertFalse(UIContext.context.isServer());

			// das Brett aus den Startdaten, um den eigenen Platz 2 gedreht
			assertEquals(2, UIContext.context.getEigenerIndex());
			assertEquals(codes(ini.getKartenSP2()), codes(spieler(0).getHandKarten()));
			assertEquals(codes(ini.getKartenSP3()), codes(spieler(1).getHandKarten()));
			assertEquals(codes(ini.getKartenSP1()), codes(spieler(3).getHandKarten()));
			// The names follow the same rotation: the nick fields of startDaten, starting at SP2.
			assertEquals(Arrays.asList("Bernd", "Heidi", "Horst", "Sarah"), Arrays.asList(spieler(0).getName(), spieler(1).getName(), spieler(2).getName(), spieler(3).getName()));
			// The host seat (SP1, now position 3) is human, while SP3 is a computer seat.
			assertTrue(spieler(3).isMensch());
			assertFalse(spieler(1).isMensch());

			// Hans zieht die oberste Karte, sein Stapel ist leer: er mischt und schickt die Stapel, wirft ab, Anna ist dran
			List<Karte> zieh = new ArrayList<Karte>(UIContext.context.getSpiel().getZiehStapel().getKarten());
			// The last card of the copied draw pile is treated as its top card. For example, from
			// [a, b, c, d, e] e is drawn, [a, b] goes in front of the old discard pile, and the
			// new draw pile is [d, c].
			Karte oben = zieh.remove(zieh.size() - 1);
			ArrayList<Karte> neueAblage = new ArrayList<Karte>(zieh.subList(0, 2));
			neueAblage.addAll(UIContext.context.getSpiel().getAblageStapel().getKarten());
			ArrayList<Karte> neuerZieh = new ArrayList<Karte>(zieh.subList(2, zieh.size()));
			java.util.Collections.reverse(neuerZieh);
			Karte wirf = wertKarte(spieler(3).getHandKarten());
			// Seat numbers here are the host's one-based seats: 1 is the host itself and 2 is the
			// joiner.
			hans.sende(hostZug("ZIEHEN", 1, oben, null, null), 1);
			hans.sende(hostZug("KARTENMISCHEN", 0, null, neueAblage, neuerZieh), 1);
			hans.sende(hostZug("ABWERFEN", 1, wirf, null, null), 1);
			hans.sende(hostZug("WECHSEL", 2, null, null, null), 1);
			// Waits until the avatar marker shows, as the sign that all four host messages have
			// been handled.
			warteBis(() -> XTreme10UIActivity.availableAvatarsSchein.get("Bernd").isVisible(), 10000);
			// Locally the host sits at position 3: its hand gained the drawn card and lost the
			// discarded one.
			assertTrue(spieler(3).getHandKarten().contains(oben));
			assertFalse(spieler(3).getHandKarten().contains(wirf));
			assertEquals(wirf, UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte());
			// The draw pile must equal the second list exactly as it was sent.
			assertEquals(neuerZieh, UIContext.context.getSpiel().getZiehStapel().getKarten());

			// Annas eigener Zug geht an den Host
			Karte gezogen = UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte();
			Karte weg = eigenerZug(spiel);
			// The joiner reports its moves with its start-data seat 2, not its local position 0.
			assertEquals(Arrays.asList("ZIEHEN", UIConstants.CLIENTID, "2", "" + gezogen.getCode()), felder(naechsteText(hans.eingang), 0, 2, 3, 5));
			assertEquals(Arrays.asList("ABWERFEN", UIConstants.CLIENTID, "2", "" + weg.getCode()), felder(naechsteText(hans.eingang), 0, 2, 3, 5));
		} finally {
			// Still null if starte failed, so there is nothing to tear down.
			if (steuerung != null) {
				steuerung.pause().stop().destroy();
			}
			// Stops the fake host's server and discovery socket so ports 11010 and 11011 are
			// freed.
			hans.beende();
		}
	}

	/**
	 * Volle Runde: wer waehrend des Austeilens beitritt, bekommt Startdaten und Platz erst am Zug des Hosts; sind alle
	 * drei Plaetze vergeben, bekommt der naechste ("2", Typ 6) und wird getrennt.
	 */
	@Test
	public void volleRunde() throws Exception {
		wlanAufLoopback();
		ActivityController<XTreme10UIActivity> steuerung = starte(true);
		List<Mitspieler> gaeste = new ArrayList<Mitspieler>();
		try {
			// nacheinander beitreten, ohne die Spielzeit laufen zu lassen: noch wird ausgeteilt
			for (int i = 1; i <= 3; i++) {
				// Each guest joins while cards are still being dealt; game time only runs until
				// its greeting toast appears.
				Mitspieler gast = new Mitspieler("127.0.0.1", 11010);
				gaeste.add(gast);
				gast.sende("binda§gast-" + i + "§Gast" + i, 0);
				String hallo = "Hi Gast" + i + "!";
				long ende = System.currentTimeMillis() + 5000;
				// The toast reaches the main looper from a network thread, so the loop idles the
				// looper and polls in real time for up to 5 s.
				while (!hallo.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < ende) {
					Thread.sleep(10);
					shadowOf(Looper.getMainLooper()).idle();
				}
				assertEquals(hallo, ShadowToast.getTextOfLatestToast());
			}
			// While dealing is under way no start data is sent yet and seat 1 stays a computer.
			assertTrue(gaeste.get(0).eingang.isEmpty());
			assertFalse(spieler(1).isMensch());

			// am Zug des Hosts bekommen alle drei ihre Startdaten und Plaetze
			warteBis(() -> XTreme10UIActivity.availableAvatarsSchein.get("Heidi").isVisible(), 10000);
			for (int i = 1; i <= 3; i++) {
				InitialesKartenObjekt ini = null;
				// Skips start data addressed to other clients until the message for this guest
				// arrives.
				do {
					ini = new InitialesKartenObjekt(naechste(gaeste.get(i - 1).eingang)[0]);
				} while (!ini.getClientID().equals("gast-" + i));
				// getIchIndex is one-based, so subtracting 1 gives the list position.
				assertEquals("Gast" + i, spieler(ini.getIchIndex() - 1).getAvatarname());
				assertTrue(spieler(ini.getIchIndex() - 1).isMensch());
			}

			// der vierte ist zu viel: ("2", Typ 6), dann getrennt
			Mitspieler vierter = new Mitspieler("127.0.0.1", 11010);
			gaeste.add(vierter);
			vierter.sende("binda§gast-4§Gast4", 0);
			// A fourth join gets the text 2 with type 6.
			assertEquals("[2, 6]", Arrays.toString(naechste(vierter.eingang)));
			// After that reply the host closes the connection.
			warteBis(() -> !vierter.verbindung.getConnection().isAlive(), 5000);
		} finally {
			for (Mitspieler gast : gaeste) {
				// Closes every guest, including any that failed to join, before the activity is
				// torn down.
				gast.verbindung.terminate();
			}
			steuerung.pause().stop().destroy();
		}
	}

	// ======================= Hilfen =======================

	/** WifiManager (IP und DHCP) zeigt auf 127.0.0.1; die Broadcast-Adresse ist damit ebenfalls 127.0.0.1. */
	static void wlanAufLoopback() throws Exception {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		// The Wi-Fi address and the DHCP data both point at 127.0.0.1.
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf(wifi).setConnectionInfo(info);
		DhcpInfo dhcp = new DhcpInfo();
		// A netmask of -1 has all 32 bits set and leaves no host bits.
		dhcp.netmask = -1;
		shadowOf(wifi).setDhcpInfo(dhcp);
	}

	/** Startet das Spiel wie der Menuepunkt "WLAN Host" bzw. "WLAN beitreten". */
	static ActivityController<XTreme10UIActivity> starte(boolean host) {
		((XTreme10Application) RuntimeEnvironment.getApplication()).getDataBase().setNewProfile("Anna", "Heidi");
		// Makes the game start fresh instead of loading a saved state.
		UIConstants.NEUESSPIEL = true;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XTreme10UIActivity.class);
		// The keys must match the ones ProgressLayoutGameActivity.onCreate reads: isMultiplayer,
		// isHost and wifi.
		intent.putExtra("loadGame", false);
		intent.putExtra("newGame", true);
		intent.putExtra("isMultiplayer", true);
		intent.putExtra("isHost", host);
		intent.putExtra("wifi", true);
		ActivityController<XTreme10UIActivity> steuerung = Robolectric.buildActivity(XTreme10UIActivity.class, intent);
		// der Mitspieler wartet in onLoadResources auf die Startdaten: nach 20 s wird das Warten abgebrochen
		final XTreme10UIActivity spiel = steuerung.get();
		// The watchdog is a daemon thread, so it cannot keep the JVM alive. The interrupt in
		// finally sends it into the empty catch before it sets the flag.
		Thread wachhund = new Thread(() -> {
			try {
				Thread.sleep(20000);
				Field fehler = ProgressLayoutGameActivity.class.getDeclaredField("errorVerbindung");
				fehler.setAccessible(true);
				fehler.setBoolean(spiel, true);
			} catch (InterruptedException | ReflectiveOperationException e) {
				// rechtzeitig fertig
			}
		});
		wachhund.setDaemon(true);
		wachhund.start();
		try {
			// setup drives the activity through its start lifecycle on the test thread and returns
			// once it is done.
			return steuerung.setup();
		} finally {
			wachhund.interrupt();
		}
	}

	/** Laesst die Spielzeit laufen, bis die Bedingung gilt (hoechstens maxMs echte Zeit). */
	static void warteBis(BooleanSupplier bedingung, long maxMs) {
		// The limit is real time, but each round moves game time on by only 20 ms.
		long ende = System.currentTimeMillis() + maxMs;
		while (!bedingung.getAsBoolean()) {
			if (System.currentTimeMillis() > ende) {
				// Throws an AssertionError so a missed condition fails the test instead of hanging
				// it.
				throw new AssertionError("Zeit abgelaufen");
			}
			warte(20);
		}
	}

	/** Die naechste Nachricht (Text, Typ) an einen Mitspieler, waehrend die Spielzeit weiterlaeuft. */
	static String[] naechste(BlockingQueue<String[]> eingang) {
		// The one-element array lets the lambda keep the polled message; poll does not block, so
		// the looper keeps running between tries.
		final String[][] nachricht = new String[1][];
		warteBis(() -> (nachricht[0] = eingang.poll()) != null, 5000);
		return nachricht[0];
	}

	/**
	 * Same as naechste, but for the plain-text queue of the fake host.
	 */
	static String naechsteText(BlockingQueue<String> eingang) {
		final String[] nachricht = new String[1];
		warteBis(() -> (nachricht[0] = eingang.poll()) != null, 5000);
		return nachricht[0];
	}

	/** Die Felder i einer Zug-Nachricht (UebergabeMehrspieler.getMessageString). */
	static List<String> felder(String nachricht, int... i) {
		// A limit of -1 keeps trailing empty fields, so indexes stay aligned even when the last
		// fields are empty.
		String[] felder = nachricht.split(T, -1);
		List<String> auswahl = new ArrayList<String>();
		for (int n : i) {
			auswahl.add(felder[n]);
		}
		return auswahl;
	}

	/**
	 * Positions are local: on a joining device the list is rotated around the own seat.
	 */
	static Spieler spieler(int i) {
		return UIContext.context.getSpiel().getSpielerListe().get(i);
	}

	/**
	 * Only cards of exactly the WertKarte class count, so jokers and skip cards are passed over.
	 */
	static Karte wertKarte(List<Karte> karten) {
		for (Karte k : karten) {
			if (k.getClass() == WertKarte.class) {
				return k;
			}
		}
		throw new AssertionError("keine Wertkarte");
	}

	static ArrayList<Integer> codes(List<Karte> karten) {
		ArrayList<Integer> c = new ArrayList<Integer>();
		for (Karte k : karten) {
			c.add(k.getCode());
		}
		// Sorted so that two hands compare equal whatever the order of their cards.
		java.util.Collections.sort(c);
		return c;
	}

	/** Sucht den Host wie das Spiel: UDP an 127.0.0.1:11011. */
	static DefaultDiscoveryData suche() {
		final DefaultDiscoveryData[] gefunden = new DefaultDiscoveryData[1];
		SocketServerDiscoveryClient<DefaultDiscoveryData> suche = new SocketServerDiscoveryClient<DefaultDiscoveryData>(new byte[] { 127, 0, 0, 1 }, 11011, 0, DefaultDiscoveryData.class,
				new SocketServerDiscoveryClient.ISocketServerDiscoveryClientListener<DefaultDiscoveryData>() {
					public void onDiscovery(SocketServerDiscoveryClient<DefaultDiscoveryData> c, DefaultDiscoveryData d) {
						gefunden[0] = d;
					}

					// Timeouts and errors are ignored, so a failed search shows up as the 5 s
					// timeout in warteBis.
					public void onTimeout(SocketServerDiscoveryClient<DefaultDiscoveryData> c, SocketTimeoutException e) {
					}

					public void onException(SocketServerDiscoveryClient<DefaultDiscoveryData> c, Throwable t) {
					}
				});
		suche.discoverAsync();
		try {
			warteBis(() -> gefunden[0] != null, 5000);
		} finally {
			// The client is stopped even when no answer came, so the UDP socket is freed.
			suche.terminate();
		}
		return gefunden[0];
	}

	/** Der eigene Zug wie von Hand: den Ziehstapel antippen, dann die rechte Wertkarte auf den Ablagestapel ziehen. */
	static Karte eigenerZug(XTreme10UIActivity spiel) {
		// Waits for animations to end before each input.
		warteBis(() -> !UIContext.context.isAnimation(), 3000);
		Kartenstapel zieh = UIContext.context.getSpiel().getZiehStapel();
		// The same offsets are used below as the drop point on the discard pile.
		tippe(spiel, zieh.getX() + 42.5f, zieh.getY() + 64f);
		warteBis(() -> !UIContext.context.isAnimation(), 3000);
		// Place 0 holds the own hand; the loop keeps the last value card in the list.
		List<Karte> hand = UIContext.context.getAblageorte().get(0).getKarten();
		Karte karte = null;
		for (Karte k : hand) {
			if (k.getClass() == WertKarte.class) {
				karte = k;
			}
		}
		Kartenstapel ablage = UIContext.context.getSpiel().getAblageStapel();
		// A drag as three touches: down on the card, move to the discard pile, up there.
		beruehre(spiel, MotionEvent.ACTION_DOWN, karte.getX() + 10, karte.getY() + 40);
		beruehre(spiel, MotionEvent.ACTION_MOVE, ablage.getX() + 42.5f, ablage.getY() + 64f);
		beruehre(spiel, MotionEvent.ACTION_UP, ablage.getX() + 42.5f, ablage.getY() + 64f);
		return karte;
	}

	/** Ein Zug Bertas, mit der Nachrichtenklasse des Spiels gebaut (Spieler als Server-Index). */
	static String zug(String befehl, Spieler spieler, Karte karte) {
		// Built with the game's message class and the device ID used in the join, so the host
		// treats the move as the joiner's.
		UebergabeMehrspieler zug = new UebergabeMehrspieler();
		zug.setBefehl(befehl);
		zug.setAktSpieler(spieler);
		zug.setAktKarte(karte);
		zug.setDeviceID("berta-1");
		return zug.getMessageString();
	}

	/** Ein Zug des Hosts Hans als Text (der Mitspieler hat einen eigenen, gedrehten UIContext). */
	static String hostZug(String befehl, int spieler, Karte karte, List<Karte> karten1, List<Karte> karten2) {
		// Field order: command, 0, sender ID, seat, 0, card code or empty, empty, 0, 0, first
		// list, second list, and a trailing separator. felder reads fields 0, 2, 3 and 5 of this
		// layout.
		return befehl + T + "0" + T + "hans-1" + T + spieler + T + "0" + T + (karte == null ? "" : String.valueOf(karte.getCode())) + T + T + "0" + T + "0" + T + liste(karten1) + T + liste(karten2) + T;
	}

	static String liste(List<Karte> karten) {
		StringBuilder s = new StringBuilder();
		if (karten != null) {
			for (Karte k : karten) {
				// Each code is followed by $; a null list gives an empty field.
				s.append(k.getCode()).append('$');
			}
		}
		return s.toString();
	}

	/** Die Startdaten eines Hosts "Hans" fuer den Platz 2, gebaut wie sendInitialData. */
	static InitialesKartenObjekt startDaten() {
		DataBase db = ((XTreme10Application) RuntimeEnvironment.getApplication()).getDataBase();
		// The flags come from the database, so the deck matches the options the joining activity
		// uses.
		XTreme10UIActivity.mitJoker = db.isWithJoker();
		XTreme10UIActivity.mitAussetzen = db.isWithSkipcards();
		Util.resetKartenToNull();
		// Builds a fresh game; the lines below read its deal through UIContext.context.
		new UIContext("Hans", "Sarah", new ArrayList<String>(Arrays.asList("Bernd", "Heidi", "Horst")));
		for (Spieler s : UIContext.context.getSpiel().getSpielerListe()) {
			// Every player gets an empty list of discard places.
			UIContext.context.getSpielerAbwurf().put(s, new ArrayList<Abwurfort>());
		}
		InitialesKartenObjekt ik = new InitialesKartenObjekt();
		ik.setClientID(UIConstants.CLIENTID);
		// The joiner gets seat 2, and seat 1 is the one to move.
		ik.setIchIndex(2);
		ik.setSpielerDran(1);
		ik.setMensch1(true);
		ik.setMensch2(true);
		ik.setMitJoker(XTreme10UIActivity.mitJoker);
		ik.setMitAussetzen(XTreme10UIActivity.mitAussetzen);
		ik.setNormaleGeschwindigkeit(true);
		ik.setAblageStapel(UIContext.context.getSpiel().getAblageStapel().getKarten());
		ik.setZiehStapel(UIContext.context.getSpiel().getZiehStapel().getKarten());
		ik.setKartenSP1(spieler(0).getHandKarten());
		// The hand at list position 1 becomes SP2, the hand the joiner must later show at its own
		// position 0.
		ik.setKartenSP2(spieler(1).getHandKarten());
		ik.setKartenSP3(spieler(2).getHandKarten());
		ik.setKartenSP4(spieler(3).getHandKarten());
		// One empty list is shared by all eight discard slots.
		ArrayList<Karte> leer = new ArrayList<Karte>();
		ik.setAbwurf1SP1(leer);
		ik.setAbwurf2SP1(leer);
		ik.setAbwurf1SP2(leer);
		ik.setAbwurf2SP2(leer);
		ik.setAbwurf1SP3(leer);
		ik.setAbwurf2SP3(leer);
		ik.setAbwurf1SP4(leer);
		ik.setAbwurf2SP4(leer);
		ik.setAvatar1("Hans");
		ik.setAvatar2("Anna");
		ik.setAvatar3("Heidi");
		ik.setAvatar4("Horst");
		ik.setNickSP1("Sarah");
		ik.setNickSP2("Bernd");
		ik.setNickSP3("Heidi");
		ik.setNickSP4("Horst");
		return ik;
	}

	/** Ein Mitspieler (Client) aus den Nachrichtenklassen des Spiels und dem Netzwerk-Ersatz. */
	static class Mitspieler implements SocketConnectionServerConnector.ISocketConnectionServerConnectorListener {
		/**
		 * Filled on the connection's thread as [text, type] pairs and polled by naechste.
		 */
		final BlockingQueue<String[]> eingang = new LinkedBlockingQueue<String[]>();
		final ServerConnector<SocketConnection> verbindung;

		Mitspieler(String ip, int port) throws IOException {
			Socket socket = new Socket();
			// Gives up on the connection after 2 s.
			socket.connect(new InetSocketAddress(ip, port), 2000);
			verbindung = new SocketConnectionServerConnector(new SocketConnection(socket), this);
			// Game messages are decoded as AddServerMessage under ID 1.
			verbindung.registerServerMessage((short) 1, AddServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(ServerConnector<SocketConnection> pServerConnector, IServerMessage pServerMessage) {
					AddServerMessage nachricht = (AddServerMessage) pServerMessage;
					eingang.add(new String[] { nachricht.object, String.valueOf(nachricht.messageType) });
				}
			});
			// Reading starts only after the handler is registered.
			verbindung.getConnection().start();
		}

		void sende(String text, int typ) throws IOException {
			verbindung.sendClientMessage(new AddClientMessage(text, typ));
		}

		@Override
		public void onStarted(ServerConnector<SocketConnection> pServerConnector) {
		}

		@Override
		public void onTerminated(ServerConnector<SocketConnection> pServerConnector) {
		}
	}

	/** Ein Host aus dem Netzwerk-Ersatz: Server auf TCP 11010, Suche auf UDP 11011; auf "binda" schickt er die Startdaten. */
	static class Gastgeber {
		final BlockingQueue<String> eingang = new LinkedBlockingQueue<String>();
		final SocketServer<SocketConnectionClientConnector> server;
		final SocketServerDiscoveryServer<DefaultDiscoveryData> suche;
		/**
		 * Counts down twice: once when the TCP server starts and once when the discovery server
		 * starts.
		 */
		final CountDownLatch bereit = new CountDownLatch(2);
		/**
		 * Volatile because it is set on the connection's thread and read by sende on the test
		 * thread; it stays null until a join arrives.
		 */
		volatile ClientConnector<SocketConnection> gast;

		Gastgeber(final String startDaten) throws InterruptedException {
			server = new SocketServer<SocketConnectionClientConnector>(11010, new SocketConnectionClientConnector.ISocketConnectionClientConnectorListener() {
				public void onStarted(ClientConnector<SocketConnection> c) {
				}

				public void onTerminated(ClientConnector<SocketConnection> c) {
				}
			}, new SocketServer.ISocketServerListener<SocketConnectionClientConnector>() {
				public void onStarted(SocketServer<SocketConnectionClientConnector> s) {
					bereit.countDown();
				}

				public void onTerminated(SocketServer<SocketConnectionClientConnector> s) {
				}

				public void onException(SocketServer<SocketConnectionClientConnector> s, Throwable t) {
				}
			}) {
				@Override
				protected SocketConnectionClientConnector newClientConnector(SocketConnection verbindung) {
					SocketConnectionClientConnector connector = new SocketConnectionClientConnector(verbindung);
					connector.registerClientMessage((short) 1, AddClientMessage.class, new IClientMessageHandler<SocketConnection>() {
						public void onHandleMessage(ClientConnector<SocketConnection> c, IClientMessage m) throws IOException {
							AddClientMessage nachricht = (AddClientMessage) m;
							eingang.add(nachricht.object);
							// Every binda text is answered with the same start data, as type 0.
							if (nachricht.object.startsWith("binda")) {
								gast = c;
								c.sendServerMessage(new AddServerMessage(startDaten, 0));
							}
						}
					});
					return connector;
				}
			};
			suche = new SocketServerDiscoveryServer<DefaultDiscoveryData>(11011, new SocketServerDiscoveryServer.ISocketServerDiscoveryServerListener<DefaultDiscoveryData>() {
				public void onStarted(SocketServerDiscoveryServer<DefaultDiscoveryData> s) {
					bereit.countDown();
				}

				public void onTerminated(SocketServerDiscoveryServer<DefaultDiscoveryData> s) {
				}

				public void onException(SocketServerDiscoveryServer<DefaultDiscoveryData> s, Throwable t) {
				}

				public void onDiscovered(SocketServerDiscoveryServer<DefaultDiscoveryData> s, InetAddress a, int port) {
				}
			}) {
				@Override
				protected DefaultDiscoveryData onCreateDiscoveryResponse() {
					// Each discovery answer points at the TCP game port on loopback.
					return new DefaultDiscoveryData(new byte[] { 127, 0, 0, 1 }, 11010);
				}
			};
			server.start();
			suche.start();
			// Fails the setup unless both servers report started within 2 s.
			assertTrue(bereit.await(2, TimeUnit.SECONDS));
		}

		void sende(String text, int typ) throws IOException {
			// Needs a join first; before that gast is null.
			gast.sendServerMessage(new AddServerMessage(text, typ));
		}

		void beende() {
			server.terminate();
			suche.terminate();
		}
	}
}
