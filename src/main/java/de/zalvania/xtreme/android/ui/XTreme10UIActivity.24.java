package de.zalvania.xtreme.android.ui;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.ConnectHelper;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.MeineServerMessage;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ConnectionCloseServerMessage;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.anddev.andengine.extension.multiplayer.protocol.client.SocketServerDiscoveryClient;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.SocketConnectionServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.IDiscoveryData;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnectionClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServerDiscoveryServer;
import org.anddev.andengine.extension.multiplayer.protocol.util.IPUtils;
import org.anddev.andengine.extension.multiplayer.protocol.util.WifiUtils;
import org.anddev.andengine.util.Debug;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

	public static boolean beschaeftigt = false;

	private InitialesKartenObjekt iniObj = null;
	private ArrayList<UebergabeMehrspieler> wlanPuffer = new ArrayList<UebergabeMehrspieler>();
	private String iniObjString = null;
	private boolean verbunden = false;
	private ArrayList<MeineServerMessage> befehlListe = new ArrayList<MeineServerMessage>();
	private ArrayList<ConnectHelper> connectHelperListe = new ArrayList<ConnectHelper>();
	private boolean spielBereit = false;
	private ArrayList<ChangeableText> textNameSpielerInfo = new ArrayList<ChangeableText>();

	private ChangeableText namespieler1;
	private ChangeableText namespieler2;
	private ChangeableText namespieler3;

	private ServerConnector<SocketConnection> mServerConnector;
	private SocketServer<SocketConnectionClientConnector> mSocketServer;
	private SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> mSocketServerDiscoveryServer;
	private SocketServerDiscoveryClient<IDiscoveryData.DefaultDiscoveryData> mSocketServerDiscoveryClient;

	// ======================= Mehrspieler =======================
	public static class AddServerMessage extends ServerMessage {
		// ===========================================================
		// Fields
		// ===========================================================

		public int messageType;
		public String object;

		// ===========================================================
		// Constructors
		// ===========================================================

		public AddServerMessage() {
		}

		public AddServerMessage(final String pObject, final int typ) {
			this.messageType = typ;
			this.object = pObject;
		}

		public void set(final String pObject, final int typ) {
			this.messageType = typ;
			this.object = pObject;
		}

		// ===========================================================
		// Methods for/from SuperClass/Interfaces
		// ===========================================================

		@Override
		protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataRead: " + pDataInputStream.toString());
			this.object = pDataInputStream.readUTF();
			this.messageType = pDataInputStream.readInt();
			ZalvaniaLog.v("MP", this.object);
		}

		@Override
		protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream)
			throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataWrite: " + this.object + " " + this.messageType);
			pDataOutputStream.writeUTF(this.object);
			pDataOutputStream.writeInt(this.messageType);
		}

		@Override
		public short getFlag() {
			return 1;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(this.mSocketServer != null) {
			try {
				this.mSocketServer.sendBroadcastServerMessage(new ConnectionCloseServerMessage());
			} catch (IOException e) {
				ZalvaniaLog.e("XTREMEAPP", e.getMessage());
			}
			this.mSocketServer.terminate();
		}

		if(this.mSocketServerDiscoveryServer != null) {
			this.mSocketServerDiscoveryServer.terminate();
		}

		if(this.mServerConnector != null) {
			this.mServerConnector.terminate();
		}

		if(this.mSocketServerDiscoveryClient != null) {
			this.mSocketServerDiscoveryClient.terminate();
		}
		errorVerbindung = true;
	}

	private void initServerDiscovery() {
		ZalvaniaLog.v("XTREMEAPP", "Handkarten Discovery started");
		try {
			mSocketServerDiscoveryClient = new SocketServerDiscoveryClient<IDiscoveryData.DefaultDiscoveryData>(WifiUtils.getBroadcastIPAddressRaw(this), 11011, 11012, IDiscoveryData.DefaultDiscoveryData.class, new SocketServerDiscoveryClient.ISocketServerDiscoveryClientListener<IDiscoveryData.DefaultDiscoveryData>() {
				@Override
				public void onDiscovery(final SocketServerDiscoveryClient<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryClient, final IDiscoveryData.DefaultDiscoveryData pDiscoveryData) {
					try {
						final String serverIP = IPUtils.ipAddressToString(pDiscoveryData.getServerIP());
						initObjectAvailable = true;
						initClient(serverIP, pDiscoveryData.getServerPort());
					} catch (final UnknownHostException e) {
						ZalvaniaLog.e("XTREMEAPP", e.getMessage());
						errorVerbindung = true;
					}
				}

				@Override
				public void onTimeout(final SocketServerDiscoveryClient<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryClient, final SocketTimeoutException pSocketTimeoutException) {
					Debug.e(pSocketTimeoutException);
					toast(getString(R.string.Timeout));
					initObjectAvailable = false;
					errorVerbindung = true;
				}

				@Override
				public void onException(final SocketServerDiscoveryClient<IDiscoveryData.DefaultDiscoveryData> pSocketServerDiscoveryClient, final Throwable pThrowable) {
					Debug.e(pThrowable);
					errorVerbindung = true;
				}
			});
			mSocketServerDiscoveryClient.discoverAsync();
		} catch (Throwable e) {
			ZalvaniaLog.e("XTREMEAPP", e.getMessage());
			errorVerbindung = true;
		}
	}

	private void initClient(final String pServerIP, final int pServerPort) {
		try {
			mServerConnector = new SocketConnectionServerConnector(new SocketConnection(new Socket(pServerIP, pServerPort)), new ExampleServerConnectorListener()) {
			};
			mServerConnector.registerServerMessage((short) -32768, ConnectionCloseServerMessage.class, new IServerMessageHandler<SocketConnection>() {

				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					finish();
				}
			});
			mServerConnector.registerServerMessage((short) 1, AddServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final AddServerMessage addServerMessage = (AddServerMessage)pServerMessage;

					// Nachrichtentyp 9 beendet die Verbindung
					if(addServerMessage.messageType == 9){
						try{
							pServerConnector.terminate();
						}catch(Exception e){
							ZalvaniaLog.v("XTREMEAPP", "MP registerServerMessage"+e.getMessage());
						}
					}else{
						clientDatenVerarbeiten(addServerMessage.object, addServerMessage.messageType, pServerConnector);
					}
				}
			});
			mServerConnector.getConnection().start();
		} catch (Throwable e) {
			ZalvaniaLog.e("XTREMEAPP", e.getMessage());
			toast(this.getString(R.string.serverDown));
			errorVerbindung = true;
			finish();
		}
	}

	private void clientDatenVerarbeiten(final String nachrichtString, final int nachrichtTyp) {
		ZalvaniaLog.v("XTREMEAPP", "Handkarten " + nachrichtString + " " + nachrichtTyp);
		if(nachrichtTyp == 0){
			if(iniObj == null){
				InitialesKartenObjekt tempObj = new InitialesKartenObjekt(nachrichtString);
				if(tempObj.getClientID().equals(UIConstants.CLIENTID)){
					beschaeftigt = true;
					UebergabeMehrspieler daten = new UebergabeMehrspieler();
					daten.setBefehl("DUMMY");
					this.wlanPuffer.add(daten);
					iniObjString = nachrichtString;
					iniObj = tempObj;
				}else if(spielBereit){
					String text = "";
					switch (tempObj.getIchIndex()) {
					case 2:
						text = tempObj.getAvatar2();
						break;
					case 3:
						text = tempObj.getAvatar3();
						break;
					case 4:
						text = tempObj.getAvatar4();
						break;
					}
					Spieler tempSpieler = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(tempObj.getIchIndex());
					final int turnierteilnehmer = UIContext.context.getSpiel().getSpielerListe().indexOf(tempSpieler);
					switch (turnierteilnehmer) {
					case 3:
						namespieler3.setText(text);
						namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70 - namespieler3.getBaseWidth()/2, namespieler3.getY());
						textNameSpielerInfo.get(3).setText(text);
						break;
					case 2:
						namespieler2.setText(text);
						namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0f - namespieler2.getBaseWidth()/2, namespieler2.getY());
						textNameSpielerInfo.get(2).setText(text);
						break;
					case 1:
						namespieler1.setText(text);
						namespieler1.setPosition(70 - namespieler1.getBaseWidth()/2, namespieler1.getY());
						textNameSpielerInfo.get(1).setText(text);
						break;
					}
					tempSpieler.setMensch(true);
					tempSpieler.setAvatarname(text);
					this.toast("Hi "+text+"!");
				}else{
					connectHelperListe.add(new ConnectHelper(nachrichtString, nachrichtTyp));
				}
			}else if(spielBereit){
				InitialesKartenObjekt tempObj = new InitialesKartenObjekt(nachrichtString);
				if(!tempObj.getClientID().equals(UIConstants.CLIENTID)){
					String text = "";
					switch (tempObj.getIchIndex()) {
					case 2:
						text = tempObj.getAvatar2();
						break;
					case 3:
						text = tempObj.getAvatar3();
						break;
					case 4:
						text = tempObj.getAvatar4();
						break;
					}
					Spieler tempSpieler = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(tempObj.getIchIndex());
					final int turnierteilnehmer = UIContext.context.getSpiel().getSpielerListe().indexOf(tempSpieler);
					switch (turnierteilnehmer) {
					case 3:
						namespieler3.setText(text);
						namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70 - namespieler3.getBaseWidth()/2, namespieler3.getY());
						textNameSpielerInfo.get(3).setText(text);
						break;
					case 2:
						namespieler2.setText(text);
						namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0f - namespieler2.getBaseWidth()/2, namespieler2.getY());
						textNameSpielerInfo.get(2).setText(text);
						break;
					case 1:
						namespieler1.setText(text);
						namespieler1.setPosition(70 - namespieler1.getBaseWidth()/2, namespieler1.getY());
						textNameSpielerInfo.get(1).setText(text);
						break;
					}
					tempSpieler.setMensch(true);
					tempSpieler.setAvatarname(text);
					this.toast("Hi "+text+"!");
				}
			}else{
				connectHelperListe.add(new ConnectHelper(nachrichtString, nachrichtTyp));
			}
		}else{
			if(iniObj != null){
				if(!verbunden){
					ZalvaniaLog.v("XTREMEAPP", "Handkarten Noch nicht verbunden: " + nachrichtString);
					befehlListe.add( new MeineServerMessage(nachrichtString, nachrichtTyp));
				}else{
					if(nachrichtTyp == 1) {
						UebergabeMehrspieler daten = new UebergabeMehrspieler(nachrichtString);
						if(daten.getBefehl().equals("DISCONNECT")) {
							datenEmpfangen(daten);
						} else {
							if (!daten.getBefehl().equals("WECHSEL")) {
								if(daten.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0))
									this.wlanPuffer.add(daten);
							} else {
								this.wlanPuffer.add(daten);
							}
							ZalvaniaLog.v("XTREMEAPP", "Handkarten Beschaeftigt: " + beschaeftigt);
							runOnUpdateThread(new Runnable() {
								@Override
								public void run () {
									if(wlanPuffer.size() >= 1 && !beschaeftigt) {
										beschaeftigt = true;
										datenEmpfangen(wlanPuffer.get(0));
									}
								}
							});
						}
					} else if(nachrichtTyp == 2) {
						iniObjString = nachrichtString;
						InitialesKartenObjekt tempObj = new InitialesKartenObjekt(nachrichtString);
						UebergabeMehrspieler daten = new UebergabeMehrspieler();
						daten.setBefehl("RUNDEBEENDET");
						daten.setIniO(tempObj);
						this.wlanPuffer.add(daten);
						runOnUpdateThread(new Runnable() {
							@Override
							public void run () {
								if(wlanPuffer.size() >= 1 && !beschaeftigt) {
									beschaeftigt = true;
									datenEmpfangen(wlanPuffer.get(0));
								}
							}
						});
					} else if(nachrichtTyp == 3) {
						iniObjString = nachrichtString;
						InitialesKartenObjekt tempObj = new InitialesKartenObjekt(nachrichtString);
						UebergabeMehrspieler daten = new UebergabeMehrspieler();
						daten.setBefehl("SPIELENDE");
						daten.setIniO(tempObj);
						this.wlanPuffer.add(daten);
						runOnUpdateThread(new Runnable() {
							@Override
							public void run () {
								if(wlanPuffer.size() >= 1 && !beschaeftigt) {
									beschaeftigt = true;
									datenEmpfangen(wlanPuffer.get(0));
								}
							}
						});
					}
				}
			}
		}
		ZalvaniaLog.v("XTREMEAPP", "MP empfangen"+nachrichtString);
	}

}
