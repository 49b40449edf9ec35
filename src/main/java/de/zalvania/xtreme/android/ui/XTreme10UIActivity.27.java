package de.zalvania.xtreme.android.ui;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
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
import java.util.ArrayList;
import java.util.HashMap;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.ClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.anddev.andengine.extension.multiplayer.protocol.server.IDiscoveryData;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnectionClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServerDiscoveryServer;
import org.anddev.andengine.extension.multiplayer.protocol.util.MessagePool;
import org.anddev.andengine.extension.multiplayer.protocol.util.WifiUtils;
import org.anddev.andengine.util.Debug;

public class XTreme10UIActivity extends ProgressLayoutGameActivity  implements
		MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags,
		ServerMessageFlags {

	public static boolean schwereKI;
	public static boolean mitAussetzen = true;
	public static boolean mitJoker = true;
	public static boolean gemeinsameStufen;

	public static boolean beschaeftigt = false;

	private SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData> mSocketServerDiscoveryServer;

	private SocketServer<SocketConnectionClientConnector> mSocketServer;
	private ServerConnector<SocketConnection> mServerConnector;

	private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();

	private ArrayList<UebergabeMehrspieler> wlanPuffer = new ArrayList<UebergabeMehrspieler>();
	
	private boolean rundeEnde = false;
	
	private ArrayList<VerbindungsAufbau> verbindungsVersuche = new ArrayList<VerbindungsAufbau>();
	
	private boolean normaleGeschwindigkeit = false;
	
	private ArrayList<ChangeableText> textNameSpielerInfo = new ArrayList<ChangeableText>();
	
	public static HashMap<String,Sprite> availableAvatarsSchein = new HashMap<String,Sprite>();
	
	private String myAvatar;
	
	private ChangeableText namespieler1;
	private ChangeableText namespieler2;
	private ChangeableText namespieler3;
	
	private class ExampleServerStateListener implements
			SocketServer.ISocketServerListener<SocketConnectionClientConnector> {
		@Override
		public void onStarted(
				final SocketServer<SocketConnectionClientConnector> pSocketServer) {
			ZalvaniaLog.v("XTREMEAPP", "MP Server: Started.");
		}

		@Override
		public void onTerminated(
				final SocketServer<SocketConnectionClientConnector> pSocketServer) {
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

	public static class AddClientMessage extends ClientMessage {

		public String object;
		public int messageType;

		public AddClientMessage() {
		}

		public AddClientMessage(final String pObject, final int pMessageType) {
			this.messageType = pMessageType;
			this.object = pObject;
		}

		public void set(final String pObject, final int pMessageType) {
			this.messageType = pMessageType;
			this.object = pObject;
		}

		@Override
		public short getFlag() {
			return 1;
		}

		@Override
		protected void onReadTransmissionData(final DataInputStream pDataInputStream)
				throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ClientTransDataRead: "+pDataInputStream.toString());
			this.object = pDataInputStream.readUTF();
			this.messageType = pDataInputStream.readInt();
			ZalvaniaLog.v("MP",this.object);
		}

		@Override
		protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream)
				throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ClientTransDataWrite:"+this.object+" "+this.messageType);
			pDataOutputStream.writeUTF(this.object);
			pDataOutputStream.writeInt(this.messageType);
		}
	}

	public static class AddServerMessage extends ServerMessage {

		public String object;
		public int messageType;

		public AddServerMessage() {
		}

		public AddServerMessage(final String pObject, final int pMessageType) {
			this.messageType = pMessageType;
			this.object = pObject;
		}

		public void set(final String pObject, final int pMessageType) {
			this.messageType = pMessageType;
			this.object = pObject;
		}

		@Override
		public short getFlag() {
			return 1;
		}

		@Override
		protected void onReadTransmissionData(final DataInputStream pDataInputStream)
				throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataRead: "+pDataInputStream.toString());
			this.object = pDataInputStream.readUTF();
			this.messageType = pDataInputStream.readInt();
			ZalvaniaLog.v("MP",this.object);
		}

		@Override
		protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream)
				throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataWrite: "+this.object+" "+this.messageType);
			pDataOutputStream.writeUTF(this.object);
			pDataOutputStream.writeInt(this.messageType);
		}
	}

	
	private void sendInitialData(VerbindungsAufbau va) {
		
		while (UIContext.context.isAnimation()) {
		}
		UIContext.context.setAnimation(true);

		// Umsetzen
		Spieler nMenschSpieler = null;

		for (Spieler sp : UIContext.context.getSpiel().getSpielerListe()) {
			if (!sp.isMensch()) {
				if (sp.getClientID()!=null) {
					if (sp.getClientID().equals(va.getClientID())) {
						nMenschSpieler = sp;
						break;
					}
				}
			}
		}
		if (nMenschSpieler==null) {
			for (Spieler sp : UIContext.context.getSpiel().getSpielerListe()) {
				if (!sp.isMensch()) {
					nMenschSpieler = sp;
					break;
				}
			}
		}
		nMenschSpieler.setMensch(true);
		//setzen der ClientID
		nMenschSpieler.setClientID(va.getClientID());
		//setzen der ConnectionID
		nMenschSpieler.setConnectionID(va.getConnectionID());
		nMenschSpieler.setIP(va.getIP());
		nMenschSpieler.setAvatarname(va.getNickName());

		switch (UIContext.context.getSpiel().getSpielerListe().indexOf(
				nMenschSpieler)) {
		case 0:
			break;
		case 1:
			this.namespieler1.setText(va.getNickName());
			this.namespieler1.setPosition(70-(this.namespieler1.getBaseWidth()/2), this.namespieler1.getY());
			textNameSpielerInfo.get(1).setText(va.getNickName());
			break;
		case 2:
			this.namespieler2.setText(va.getNickName());
			this.namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0F-(this.namespieler2.getBaseWidth()/2), this.namespieler2.getY());
			textNameSpielerInfo.get(2).setText(va.getNickName());
			break;
		case 3:
			this.namespieler3.setText(va.getNickName());
			this.namespieler3.setPosition(UIConstants.CAMERA_WIDTH-70-(this.namespieler3.getBaseWidth()/2), this.namespieler3.getY());
			textNameSpielerInfo.get(3).setText(va.getNickName());
			break;

		}
		
		// Wifi MP Data Initialisieren und senden
		
			InitialesKartenObjekt ik = new InitialesKartenObjekt();
			ik.setClientID(va.getClientID());
			ik.setIchIndex(UIContext.context.getSpiel().getSpielerListe()
					.indexOf(nMenschSpieler) + 1);
			for (Spieler zsp : UIContext.context.getSpiel().getSpielerListe()) {
				switch (UIContext.context.getSpiel().getSpielerListe().indexOf(
						zsp)) {
				case 0:
					ik.setMensch1(zsp.isMensch());
					break;
				case 1:
					ik.setMensch2(zsp.isMensch());
					break;
				case 2:
					ik.setMensch3(zsp.isMensch());
					break;
				case 3:
					ik.setMensch4(zsp.isMensch());
					break;
				}
			}

			ik.setSpielerDran(1);
			// abwurfstapel
			ik.setAblageStapel(UIContext.context.getSpiel().getAblageStapel()
					.getKarten());
			// ziehstapel
			ik.setZiehStapel(UIContext.context.getSpiel().getZiehStapel()
					.getKarten());

			// Abwurf 1 u 2

			// spieler1
			ArrayList<Abwurfort> aw = UIContext.context.getSpielerAbwurf().get(
					UIContext.context.getSpiel().getSpielerListe().get(0));
			if (aw.size() > 1) {
				ik.setAbwurf1SP1(aw.get(0).getKarten());
				ik.setAbwurf2SP1(aw.get(1).getKarten());
			} else {
				ik.setAbwurf1SP1(aw.get(0).getKarten());
				ik.setAbwurf2SP1(new ArrayList<>());
			}

			// spieler2
			ArrayList<Abwurfort> aw2 = UIContext.context.getSpielerAbwurf()
					.get(UIContext.context.getSpiel().getSpielerListe().get(1));
			if (aw2.size() > 1) {
				ik.setAbwurf1SP2(aw2.get(0).getKarten());
				ik.setAbwurf2SP2(aw2.get(1).getKarten());
			} else {
				ik.setAbwurf1SP2(aw2.get(0).getKarten());
				ik.setAbwurf2SP2(new ArrayList<>());
			}

			// spieler3
			ArrayList<Abwurfort> aw3 = UIContext.context.getSpielerAbwurf()
					.get(UIContext.context.getSpiel().getSpielerListe().get(2));
			if (aw3.size() > 1) {
				ik.setAbwurf1SP3(aw3.get(0).getKarten());
				ik.setAbwurf2SP3(aw3.get(1).getKarten());
			} else {
				ik.setAbwurf1SP3(aw3.get(0).getKarten());
				ik.setAbwurf2SP3(new ArrayList<>());
			}

			// spieler4
			ArrayList<Abwurfort> aw4 = UIContext.context.getSpielerAbwurf()
					.get(UIContext.context.getSpiel().getSpielerListe().get(3));
			if (aw4.size() > 1) {
				ik.setAbwurf1SP4(aw4.get(0).getKarten());
				ik.setAbwurf2SP4(aw4.get(1).getKarten());
			} else {
				ik.setAbwurf1SP4(aw4.get(0).getKarten());
				ik.setAbwurf2SP4(new ArrayList<>());
			}

			ik.setAvatar1(UIContext.context.getSpiel().getSpielerListe().get(0)
					.getName());
			ik.setAvatar2(UIContext.context.getSpiel().getSpielerListe().get(1)
					.getAvatarname());
			ik.setAvatar3(UIContext.context.getSpiel().getSpielerListe().get(2)
					.getAvatarname());
			ik.setAvatar4(UIContext.context.getSpiel().getSpielerListe().get(3)
					.getAvatarname());

			// Handkarten
			ik.setKartenSP1(UIContext.context.getSpiel().getSpielerListe().get(
					0).getHandKarten());
			ik.setKartenSP2(UIContext.context.getSpiel().getSpielerListe().get(
					1).getHandKarten());
			ik.setKartenSP3(UIContext.context.getSpiel().getSpielerListe().get(
					2).getHandKarten());
			ik.setKartenSP4(UIContext.context.getSpiel().getSpielerListe().get(
					3).getHandKarten());

			ik.setNickSP1(myAvatar);
			ik.setNickSP2(UIContext.context.getSpiel().getSpielerListe().get(1)
					.getName());
			ik.setNickSP3(UIContext.context.getSpiel().getSpielerListe().get(2)
					.getName());
			ik.setNickSP4(UIContext.context.getSpiel().getSpielerListe().get(3)
					.getName());

			ik.setPunkteSP1(UIContext.context.getSpiel().getSpielerListe().get(
					0).getPunkte());
			ik.setPunkteSP2(UIContext.context.getSpiel().getSpielerListe().get(
					1).getPunkte());
			ik.setPunkteSP3(UIContext.context.getSpiel().getSpielerListe().get(
					2).getPunkte());
			ik.setPunkteSP4(UIContext.context.getSpiel().getSpielerListe().get(
					3).getPunkte());

			// Erweiterung
			ik.setSchwereKI(schwereKI);
			ik.setNormaleGeschwindigkeit(normaleGeschwindigkeit);

			ik.setMitAussetzen(mitAussetzen);
		
			ik.setMitJoker(mitJoker);
			ik.setGemeinsameStufen(gemeinsameStufen);

			ik.setStufe1(UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(0)
							.getPhase()));
			ik.setStufe2(UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(1)
							.getPhase()));
			ik.setStufe3(UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(2)
							.getPhase()));
			ik.setStufe4(UIContext.context.getSpiel().getPhasen().indexOf(
					UIContext.context.getSpiel().getSpielerListe().get(3)
							.getPhase()));

			ik.setStufe1G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe1G());
			ik.setStufe2G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe2G());
			ik.setStufe3G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe3G());
			ik.setStufe4G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe4G());
			ik.setStufe5G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe5G());
			ik.setStufe6G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe6G());
			ik.setStufe7G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe7G());
			ik.setStufe8G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe8G());
			ik.setStufe9G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe9G());
			ik.setStufe10G(UIContext.context.getSpiel().getSpielerListe().get(
					ik.getIchIndex() - 1).isStufe10G());

			ik.setSpielID(UIContext.context.getSpielID());

			try {
				if (this.wifi) {
					AddServerMessage adrm = (AddServerMessage) this.mMessagePool
							.obtainMessage((short) 1);
					adrm.set(ik.getMessageString(), 0);
					this.mSocketServer.sendBroadcastServerMessage(adrm);
					this.mMessagePool.recycleMessage(adrm);
					ZalvaniaLog.v("XTREMEAPP", "MP senden"+ik.getMessageString());
				} else {
					AddClientMessage adrm = (AddClientMessage) this.mMessagePool
							.obtainMessage((short) 2);
					adrm.set(ik.getMessageString(), 0);
					this.mServerConnector.sendClientMessage(adrm);
					ZalvaniaLog.v("XTREMEAPP", "Handkarten "+adrm.object);
					ZalvaniaLog.v("XTREMEAPP", "MP senden "+adrm.object);
				}
			} catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP "+e.getMessage());
			}
	}
	
	private void initServer() {
		final XTreme10UIActivity diesesSpiel = this;
		this.mSocketServer = new SocketServer<SocketConnectionClientConnector>(
				11010, new ExampleClientConnectorListener(),
				new ExampleServerStateListener()) {

			@Override
			protected SocketConnectionClientConnector newClientConnector(
					final SocketConnection pSocketConnection)
					throws IOException {
				final SocketConnectionClientConnector clientConnector = new SocketConnectionClientConnector(
						pSocketConnection);

				clientConnector.registerClientMessage((short) 1,
						AddClientMessage.class,
						new IClientMessageHandler<SocketConnection>() {
							@Override
							public void onHandleMessage(
									final ClientConnector<SocketConnection> pClientConnector,
									final IClientMessage pClientMessage)
									throws IOException {
								final AddClientMessage addRequest = (AddClientMessage) pClientMessage;
								if (addRequest.object.startsWith("binda")) {
									
									int indexEins = addRequest.object.indexOf("§", 6);
									String clientID = addRequest.object.substring(6, indexEins);
									// nächste Stelle hinter §
									String nachStelleEins = addRequest.object.substring(indexEins + 1);
									long connID = pClientConnector
											.getConnection().getId();

									int freieSpieler = 0;

									for (Spieler sp : UIContext.context.getSpiel()
											.getSpielerListe()) {
										if (!sp.isMensch()) {
											freieSpieler++;
										}
									}

									if (verbindungsVersuche.size() < freieSpieler) {
										String ipC = pClientConnector.getConnection().getSocket().getInetAddress().getHostAddress();
										ZalvaniaLog.v("XTREMEAPP", "Handkarten IP: "+ipC);
										verbindungsVersuche.add(new VerbindungsAufbau(clientID,
												connID, nachStelleEins,ipC));
										   
										if (availableAvatarsSchein.get(myAvatar).isVisible() && !rundeEnde) {
											
											while (verbindungsVersuche.size()>0) {
												sendInitialData(verbindungsVersuche.remove(0));
											}
											
											
											UIContext.context.setAnimation(false);
										}
										
										
										diesesSpiel.toast("Hi "+nachStelleEins+"!");
										
									} else {
										final AddServerMessage adrm = (AddServerMessage) XTreme10UIActivity.this.mMessagePool.obtainMessage((short) 1);
										  adrm.set("2", 6);// messageType 6 bedeutet: Spiel ist voll
										  XTreme10UIActivity.this.mSocketServer
										  .sendBroadcastServerMessage(adrm);
										  XTreme10UIActivity.this.mMessagePool.recycleMessage(adrm);
										  ZalvaniaLog.v("XTREMEAPP", "MP senden voll");
										 // trennen
										  pClientConnector.terminate();
									}
								} else if (addRequest.messageType == 9) {
									try {
										pClientConnector.terminate();
									} catch (Exception e1) {
										ZalvaniaLog.v("XTREMEAPP", "MP registerClientMessage"+ e1.getMessage());
									}
								} else {
									final UebergabeMehrspieler ik = new UebergabeMehrspieler(
											addRequest.object);
									
									wlanPuffer.add(ik);
									diesesSpiel.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											// beschaeftigt sperrt die Verarbeitung
											// weiterer Nachrichten, bis die
											// aktuelle abgearbeitet ist
											if (wlanPuffer.size() >= 1&& beschaeftigt==false) {
												beschaeftigt = true;
												datenEmpfangen(wlanPuffer.get(0));
											}
										}
									});
								}
								ZalvaniaLog.v("XTREMEAPP", "MP empfangen"+addRequest.object);
							}
						});

				return clientConnector;
			}
		};

		this.mSocketServer.start();

		if (this.wifi) {
			try {
				final byte[] wifiIPv4Address = WifiUtils.getWifiIPv4AddressRaw(this);

				this.mSocketServerDiscoveryServer = new SocketServerDiscoveryServer<IDiscoveryData.DefaultDiscoveryData>(
						11011,
						new ExampleSocketServerDiscoveryServerListener()) {
					@Override
					protected IDiscoveryData.DefaultDiscoveryData onCreateDiscoveryResponse() {
						return new IDiscoveryData.DefaultDiscoveryData(wifiIPv4Address,
								11010);
					}
				};

				this.mSocketServerDiscoveryServer.start();
			} catch (final Throwable e) {
				ZalvaniaLog.e("XTREMEAPP", e.getMessage());
			}
		}
	}

}
