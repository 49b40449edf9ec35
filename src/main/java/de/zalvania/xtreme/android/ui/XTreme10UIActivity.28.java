package de.zalvania.xtreme.android.ui;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.android.ui.util.VerbindungsAufbau;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.SocketConnectionServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.ClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.IDiscoveryData;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnectionClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServerDiscoveryServer;
import org.anddev.andengine.extension.multiplayer.protocol.util.MessagePool;
import org.anddev.andengine.util.Debug;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements
		MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener,
		ClientMessageFlags, ServerMessageFlags {

	private Engine mEngine;
	protected Scene mAdvertisingScene;

	public static Sprite spieler1ScheinBack, spieler2ScheinBack,
			spieler3ScheinBack;

	// ===========================================================
	// Fields
	// ===========================================================

	// Multiplayer
	private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();
	private boolean isAmazonAdReady = false;
	private InterstitialAd interstitialAdmob;
	private boolean isAdmobAdReady = false;
	private boolean activityNochDa = false;

	private boolean isNeueIP = false;
	private boolean rundeEnde = false;
	private ArrayList<VerbindungsAufbau> verbindungsVersuche = new ArrayList<VerbindungsAufbau>();
	private ArrayList<ChangeableText> textNameSpielerInfo = new ArrayList<ChangeableText>();
	private boolean spielBeendet = false;

	private ChangeableText namespieler1, namespieler2, namespieler3;

	// ===========================================================
	// Probleme auffangen
	// ===========================================================

	@Override
	protected void toast(final String pMessage) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(XTreme10UIActivity.this, pMessage,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	// ===========================================================
	// Multiplayer
	// ===========================================================

	private ServerConnector<SocketConnection> mServerConnector;

	private class Connection extends AsyncTask {

		private String ipAddress;
		private int port;

		public Connection(String ipAddress, int port) {
			this.ipAddress = ipAddress;
			this.port = port;
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			initClient(ipAddress, port);
			return null;
		}
	}

	@Override
	protected String getIP() {
		return String.valueOf(UIContext.context.getSpielID());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
			if (UIConstants.BUILD4MARKET
					.equals(BuildProperties.BULD4MARKET.AMAZONMARKET)) {
				fillAmazonInterstitialData();
			}
			if (!isFullScreenAdAvailable()) {
				ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "fetchFullScreenAd onResume");
				fetchFullScreenAd();
			}
		}
		ZalvaniaLog.v("XTREMEAPP", "loadGame onresume loading game "
				+ newGame);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityNochDa) {
			mAdvertisingScene.back();
			mAdvertisingScene = createAdvertisingScene();
			kartenAusteilen(UIContext.context.getStartSpieler() + 1);
			
		}
	}

	/********************************************
	 * Advertising
	 ********************************************/

	private void fetchFullScreenAd() {
		ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "fetchFullScreenAd");
		if (!UIConstants.BUILD4MARKET
				.equals(BuildProperties.BULD4MARKET.AMAZONMARKET)) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadAdmob();
				}
			});
		}
	}

	private void displayFullScreenAd(boolean endgame) {
		UIContext.context.getmMainScene().setChildScene(mAdvertisingScene,
				false, true, true);

		ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "displayFullScreenAd");
		ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "AMAZON INTER: "
				+ this.isAmazonAdReady + " ADMOB INTER: " + this.isAdmobAdReady);
		if (this.isAmazonAdReady) {
			ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "display INTER AMAZON");
		} else if (this.isAdmobAdReady) {
			ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "display INTER ADMOB");
			this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					XTreme10UIActivity.this.interstitialAdmob.show(XTreme10UIActivity.this); 
					// show ad admob
				}
			});
		}

		this.isAdmobAdReady = false;
		this.isAmazonAdReady = false;

		if (endgame) {
			spielBeendet = true;
			mEngine.stop();
			finish();
		} else {
			mAdvertisingScene.back();
			mAdvertisingScene = createAdvertisingScene();
			kartenAusteilen(UIContext.context.getStartSpieler() + 1);
		}
	}

	private void loadAdmob() {
		if (interstitialAdmob == null) {
			ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "fillAdmobInterstitialData");
			// Make an ad request.
		    AdRequest request = new AdRequest.Builder().build();
		 
		    // Load the interstitial ad.
		    InterstitialAd.load(XTreme10UIActivity.this,  UIConstants.ADMOBINTERSTITIALID, request,
		        new InterstitialAdLoadCallback() {
		          @Override
		          public void onAdLoaded(InterstitialAd ad) {
		        	  interstitialAdmob = ad;
		            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB onAdLoaded");
		            isAdmobAdReady = true;
		            interstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
		                @Override
		                public void onAdDismissedFullScreenContent() {
		                  // Called when fullscreen content is dismissed.
				            interstitialAdmob = null;
				            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB The ad was dismissed.");
				            isAdmobAdReady = false;
		                }

		                @Override
		                public void onAdFailedToShowFullScreenContent(AdError adError) {
		                  // Called when fullscreen content failed to show.
				            interstitialAdmob = null;
				            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB The ad failed to show.");
				            isAdmobAdReady = false;
		                }

		                @Override
		                public void onAdShowedFullScreenContent() {
		                  // Called when fullscreen content is shown.
		                  ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB The ad was shown.");
				            isAdmobAdReady = false;
		                }
		              });
		          }

		          @Override
		          public void onAdFailedToLoad(LoadAdError loadAdError) {
		            // Handle the error
		            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB onAdFailedToLoad " +loadAdError);
	            	isAdmobAdReady = false;
	            	interstitialAdmob = null;
		          }
		        });
		    
			
		}
	}

	private void fillAmazonInterstitialData() {
	}

	private boolean isFullScreenAdAvailable() {
		ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "isFullScreenAdAvailable AMAZON INTER: "
				+ this.isAmazonAdReady + " ADMOB INTER: " + this.isAdmobAdReady);
		return isAmazonAdReady || isAdmobAdReady;
	}

	/********************************************
	 * Advertising End
	 ********************************************/

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private class ExampleSocketServerDiscoveryServerListener implements
			SocketServerDiscoveryServer.ISocketServerDiscoveryServerListener<IDiscoveryData.DefaultDiscoveryData> {
		@Override
		public void onStarted(
				final SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryServer) {
			ZalvaniaLog.v("XTREMEAPP", "MP DiscoveryServer: Started.");
		}

		@Override
		public void onTerminated(
				final SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryServer) {
			ZalvaniaLog.v("XTREMEAPP", "MP DiscoveryServer: Terminated.");
		}

		@Override
		public void onException(
				final SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryServer,
				final Throwable pThrowable) {
			Debug.e(pThrowable);
			ZalvaniaLog.v("XTREMEAPP", "MP DiscoveryServer: Exception: " + pThrowable);
		}

		@Override
		public void onDiscovered(
				final SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryServer,
				final InetAddress pInetAddress, final int pPort) {
			ZalvaniaLog.v("XTREMEAPP", "MP DiscoveryServer: Discovered by: "
					+ pInetAddress.getHostAddress() + ":" + pPort);
		}
	}

	private class ExampleServerStateListener
			implements
			SocketServer.ISocketServerListener<SocketConnectionClientConnector> {
		@Override
		public void onStarted(final SocketServer<SocketConnectionClientConnector> pSocketServer) {
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Started.");
		}

		@Override
		public void onTerminated(final SocketServer<SocketConnectionClientConnector> pSocketServer) {
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Terminated.");
		}

		@Override
		public void onException(
				final SocketServer<SocketConnectionClientConnector> pSocketServer,
				final Throwable pThrowable) {
			Debug.e(pThrowable);
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Exception: " + pThrowable);
		}
	}

	private class ExampleClientConnectorListener
			implements
			SocketConnectionClientConnector.ISocketConnectionClientConnectorListener {

		@Override
		public void onStarted(final ClientConnector<SocketConnection> pClientConnector) {
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Client connected: "
					+ pClientConnector.getConnection().getSocket().getInetAddress()
							.getHostAddress());
		}

		@Override
		public void onTerminated(final ClientConnector<SocketConnection> pClientConnector) {
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Client disconnected: "
					+ pClientConnector.getConnection().getSocket().getInetAddress()
							.getHostAddress());

			// Zuerst offene Verbindungsversuche prüfen, danach die Spieler im Spiel
			boolean verbindungGefunden = false;
			Iterator<VerbindungsAufbau> it = verbindungsVersuche.iterator();
			while (it.hasNext() && !verbindungGefunden) {
				VerbindungsAufbau vAufbau = it.next();
				if (vAufbau.getIP().equals(
						pClientConnector.getConnection().getSocket()
								.getInetAddress().getHostAddress())) {
					verbindungsVersuche.remove(vAufbau);
					XTreme10UIActivity.this.toast("Bye bye "
							+ vAufbau.getNickName() + "!");
					verbindungGefunden = true;
				}
			}
			if (!verbindungGefunden) {

				ArrayList<Spieler> spielerImSpiel = UIContext.context
						.getSpiel().getSpielerListe();
				Spieler spieler;
				boolean spielerVerlassenCheck = false;
				Iterator<Spieler> itSpieler = spielerImSpiel.iterator();
				while (itSpieler.hasNext() && !spielerVerlassenCheck) {
					spieler = itSpieler.next();
					if (spieler.isMensch()
							&& spieler.getIP() != null
							&& spieler.getIP().equals(
									pClientConnector.getConnection().getSocket()
											.getInetAddress().getHostAddress())) {
						spielerVerlassenCheck = true;
						XTreme10UIActivity.this.toast("Bye bye "
								+ spieler.getAvatarname() + "!");
						// Ausgestiegenen Mitspieler durch die KI ersetzen
						spieler.setMensch(false);
						spieler.setAvatarname(spieler.getName());
						// Spielername ändern mit Namen des KI Gegners
						int idspieler = UIContext.context.getSpiel().getSpielerListe().indexOf(spieler);
						switch (idspieler) {
						case 1:
							namespieler1.setText(spieler.getName());
							namespieler1
									.setPosition(
											70 - namespieler1.getBaseWidth()
													/ 2, namespieler1.getY());
							textNameSpielerInfo.get(1).setText(
									spieler.getName());
							break;
						case 2:
							namespieler2.setText(spieler.getName());
							namespieler2
									.setPosition(
											UIConstants.CAMERA_WIDTH / 2.0f
													- namespieler2
															.getBaseWidth()
													/ 2, namespieler2.getY());
							textNameSpielerInfo.get(2).setText(
									spieler.getName());
							break;
						case 3:
							namespieler3.setText(spieler.getName());
							namespieler3
									.setPosition(
											UIConstants.CAMERA_WIDTH
													- 70
													- namespieler3
															.getBaseWidth() / 2,
											namespieler3.getY());
							textNameSpielerInfo.get(3).setText(
									spieler.getName());
							break;
						}

						if (!rundeEnde) {
							// Die KI handelt für den ausgestiegenen Spieler
							switch (UIContext.context.getSpiel().getSpielerListe().indexOf(spieler)) {
							case 1:
								if (spieler1ScheinBack.isVisible())
									machWasKI(spieler);
								break;
							case 2:
								if (spieler2ScheinBack.isVisible())
									machWasKI(spieler);
								break;
							case 3:
								if (spieler3ScheinBack.isVisible())
									machWasKI(spieler);
								break;
							}
						}
						// Andere Spieler benachrichtigen
						UebergabeMehrspieler tempumMehrspieler = new UebergabeMehrspieler();
						tempumMehrspieler.setBefehl("DISCONNECT");
						tempumMehrspieler.setAktSpieler(spieler);
						tempumMehrspieler.setSpielID(UIContext.context.getSpielID());
						tempumMehrspieler.setDeviceID(UIContext.context.getSpiel()
							.getSpielerListe().get(0).getClientID());
						XTreme10UIActivity.this
								.serverSenden(tempumMehrspieler);

					}
				}
			}
		}
	}

	private class ExampleServerConnectorListener implements
			SocketConnectionServerConnector.ISocketConnectionServerConnectorListener {
		@Override
		public void onStarted(final ServerConnector<SocketConnection> pConnector) {
			ZalvaniaLog.v("XTREMEAPP", "MP Client: Connected to server.");
			try {
				final AddClientMessage addClientMessage = (AddClientMessage) XTreme10UIActivity.this.mMessagePool
						.obtainMessage((short) 2);
				if (!server) {
					String uuid = UIConstants.CLIENTID;
					String nickname = ((XTreme10Application) XTreme10UIActivity.this
							.getApplication()).getDataBase().getNickname();
					if (!wifi) {
						addClientMessage.set("binda" + "§" + (uuid) + "§"
								+ spielID + "§" + nickname, 0);
					} else {
						addClientMessage.set("binda" + "§" + (uuid) + "§"
								+ nickname, 0);
					}
					XTreme10UIActivity.this.mServerConnector
							.sendClientMessage(addClientMessage);
					ZalvaniaLog.v("XTREMEAPP", "MP senden"
							+ addClientMessage.object);
				} else {
					addClientMessage.set("ServerBinDa" + "§"
							+ UIConstants.CLIENTID + "§"
							+ ((XTreme10Application) XTreme10UIActivity.this
									.getApplication()).getDataBase()
									.getNickname(), 0);
					XTreme10UIActivity.this.mServerConnector
							.sendClientMessage(addClientMessage);
					ZalvaniaLog.v("XTREMEAPP", "MP senden"
							+ addClientMessage.object);
				}
			} catch (IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP " + e.getMessage());
				errorVerbindung = true;
			}
		}

		@Override
		public void onTerminated(final ServerConnector<SocketConnection> pConnector) {
			ZalvaniaLog.v("XTREMEAPP", "MP Client: Disconnected from Server...");
			if (!isNeueIP) {
				finish();
			} else {
				isNeueIP = false;
			}
		}

	}

	public static class AddServerMessage extends ServerMessage {

		public int messageType;
		public String object;

		public AddServerMessage() {

		}

		public AddServerMessage(final String pObject, final int pMessageType) {
			this.messageType = pMessageType;
			this.object = pObject;
		}

		@Override
		public short getFlag() {
			return 1;
		}

		public void set(final String pObject, final int pMessageType) {
			this.messageType = pMessageType;
			this.object = pObject;
		}

		@Override
		protected void onReadTransmissionData(final DataInputStream pDataInputStream)
				throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataRead: "+ pDataInputStream.toString());
			this.object = pDataInputStream.readUTF();
			this.messageType = pDataInputStream.readInt();
			ZalvaniaLog.v("MP", this.object);
		}

		@Override
		protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream)
				throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataWrite: "+this.object+" "+ this.messageType);
			pDataOutputStream.writeUTF(this.object);
			pDataOutputStream.writeInt(this.messageType);
		}
	}

	public static class AddClientMessage extends ClientMessage {
		public int messageType;
		public String object;

		public AddClientMessage() {

		}

		public AddClientMessage(final String pObject, final int pMessageType) {
			this.messageType = pMessageType;
			this.object = pObject;
		}

		@Override
		public short getFlag() {
			return 1;
		}

		public void set(final String pObject, final int pMessageType) {
			this.messageType = pMessageType;
			this.object = pObject;
		}

		@Override
		protected void onReadTransmissionData(final DataInputStream pDataInputStream)
				throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ClientTransDataRead: "+ pDataInputStream.toString());
			this.object = pDataInputStream.readUTF();
			this.messageType = pDataInputStream.readInt();
			ZalvaniaLog.v("MP", this.object);
		}

		@Override
		protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream)
				throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ClientTransDataWrite:"+this.object +" "
							+ this.messageType);
			pDataOutputStream.writeUTF(this.object);
			pDataOutputStream.writeInt(this.messageType);
		}

	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}
}
