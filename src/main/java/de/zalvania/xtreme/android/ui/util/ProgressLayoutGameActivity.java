package de.zalvania.xtreme.android.ui.util;

import android.os.Bundle;
import android.widget.Toast;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Basis der Spiel-Activity: Start-Einstellungen aus dem Intent und Zustand
 * des Verbindungsaufbaus im Mehrspieler-Modus
 */
public abstract class ProgressLayoutGameActivity extends LayoutGameActivity {

	/** Start-Einstellungen (vom GameMenuActivity übergeben) */
	protected boolean multiplayer;
	protected boolean server;
	protected boolean wifi;
	protected boolean newGame;
	protected boolean loadGame;

	/** Verbindungsaufbau; wird auch aus den Netzwerk-Threads gesetzt */
	protected volatile long spielID;
	protected volatile boolean errorVerbindung;
	protected volatile boolean initObjectAvailable;
	protected boolean passt;

	/**
	 * Übernimmt die Start-Einstellungen, bevor die Engine geladen wird
	 */
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			multiplayer = extras.getBoolean("isMultiplayer");
			server = extras.getBoolean("isHost");
			wifi = extras.getBoolean("wifi");
		}
		super.onCreate(pSavedInstanceState);
	}

	/**
	 * Zeigt einen kurzen Hinweis an (aus jedem Thread)
	 */
	protected void toast(final String pMessage) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ProgressLayoutGameActivity.this, pMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * @return die Spiel-ID für die Anzeige
	 */
	protected abstract String getIP();
}
