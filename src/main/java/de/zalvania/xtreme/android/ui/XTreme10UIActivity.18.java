package de.zalvania.xtreme.android.ui;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnectionClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.anddev.andengine.extension.multiplayer.protocol.util.MessagePool;

public class XTreme10UIActivity extends ProgressLayoutGameActivity
	implements MenuScene.IOnMenuItemClickListener,Scene.IOnSceneTouchListener,ClientMessageFlags,ServerMessageFlags	 {

	/**
	 * Wenn anfaengerKI gesetzt ist, hat die KI eine gewisse Wahrscheinlichkeit (zur Zeit 25%) 
	 * einen Fehler zur machen (z.B. beim abwerfen oder legen oder Aussetzkarte auswerfen)
	 */
	public static boolean anfaengerKI = false;
	public static Sprite spieler1ScheinBack;
	public static Sprite spieler2ScheinBack;
	public static Sprite spieler3ScheinBack;
	
	private SocketServer<SocketConnectionClientConnector> mSocketServer;
	private ServerConnector<SocketConnection> mServerConnector;
	private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();
	private InitialesKartenObjekt iniObj = null;
	private boolean rundeEnde = false;
	
	
	
	private ChangeableText namespieler1;
	private ChangeableText namespieler2;
	private ChangeableText namespieler3;
	


	private ArrayList<ChangeableText> textNameSpielerInfo = new ArrayList<ChangeableText>();

	public static class AddClientMessage extends ClientMessage {
		// ===========================================================
		// Fields
		// ===========================================================

		public int messageType;
		public String object;

		// ===========================================================
		// Constructors
		// ===========================================================

		public AddClientMessage() {
			
		}

		public AddClientMessage(String object, int messageType) {
			this.messageType = messageType;
			this.object = object;
		}

		// ===========================================================
		// Getter & Setter
		// ===========================================================

		public void set(String object, int messageType) {
			this.messageType = messageType;
			this.object = object;
		}

		// ===========================================================
		// Methods for/from SuperClass/Interfaces
		// ===========================================================

		
		@Override
		protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException	{
			ZalvaniaLog.v("XTREMEAPP", "MP ClientTransDataRead: " + pDataInputStream.toString());
			this.object = pDataInputStream.readUTF();
			this.messageType = pDataInputStream.readInt();
			ZalvaniaLog.v("MP", this.object);
		}

		@Override
		protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ClientTransDataWrite:" + this.object + " " + this.messageType);
			pDataOutputStream.writeUTF(this.object);
			pDataOutputStream.writeInt(this.messageType);
		}

		@Override
		public short getFlag() {
			return 1;
		}
	}
	
	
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

		public AddServerMessage(String object, int messageType) {
			this.messageType = messageType;
			this.object = object;
		}

		// ===========================================================
		// Getter & Setter
		// ===========================================================

		public void set(String object, int messageType) {
			this.messageType = messageType;
			this.object = object;
		}

		// ===========================================================
		// Methods for/from SuperClass/Interfaces
		// ===========================================================

		
		@Override
		protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException	{
			ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataRead: " + pDataInputStream.toString());
			this.object = pDataInputStream.readUTF();
			this.messageType = pDataInputStream.readInt();
			ZalvaniaLog.v("MP", this.object);
		}

		@Override
		protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
			ZalvaniaLog.v("XTREMEAPP", "MP ServerTransDataWrite: " + this.object + " " + this.messageType);
			pDataOutputStream.writeUTF(this.object);
			pDataOutputStream.writeInt(this.messageType);
		}

		@Override
		public short getFlag() {
			return 1;
		}
	}
	
	
	private void datenEmpfangen(UebergabeMehrspieler datenObjekt) {
		Spieler aktSpieler = datenObjekt.getAktSpieler();

		/*
		 * Aktionen: ziehen, ablegen, anlegen, abwerfen, wechsel NachKI,
		 * automatische KI
		 */
		if (datenObjekt.getBefehl().equals("ZIEHEN")) { // Datenobjekt: Spieler
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
				ziehenKarteKI(aktSpieler, datenObjekt.getAktKarte());
			}
			
		} else if (datenObjekt.getBefehl().equals("ABLEGEN")) {
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
			ZalvaniaLog.v("XTREMEAPP", "Handkarten RichtigRum: "+datenObjekt.isLegeRichtigRum());
			phaseAblegenKI(aktSpieler, datenObjekt.getKarten1(), datenObjekt.getKarten2(),datenObjekt.isLegeRichtigRum(),null);
		} 
		} else if (datenObjekt.getBefehl().equals("ANLEGEN")) {
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
			anlegenKarteKI(aktSpieler, datenObjekt.getAktKarte(), datenObjekt.getAbwurf(), datenObjekt.isLinks());
		} 
		} else if (datenObjekt.getBefehl().equals("ABWERFEN")) {
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
			abwurfKarteKI(aktSpieler, datenObjekt.getAktKarte());
		}
		} else if (datenObjekt.getBefehl().equals("AUSSETZEN")) {
			
			if(datenObjekt.getAktSpieler() != UIContext.context.getSpiel().getSpielerListe().get(0) ) {
			werfeAussetzkarte(aktSpieler, datenObjekt.getAktKarte(),
					datenObjekt.getZielSpieler());
		}
		} else if (datenObjekt.getBefehl().equals("WECHSEL")) {
			
			machWasKI(aktSpieler);
			
		} else if (datenObjekt.getBefehl().equals("RUNDEBEENDET") || datenObjekt.getBefehl().equals("SPIELENDE")) {
			
			
			int ichIndex = iniObj.getIchIndex(); //eigenen ichIndex sichern
			
		
			iniObj = datenObjekt.getIniO();
			iniObj.setIchIndex(ichIndex);
			
		
			//fange das nochmal neu an mit dem startspieler
			switch(iniObj.getIchIndex()) {
				case 2 :
					switch (iniObj.getSpielerDran()) {
					case 1 :
						UIContext.context.setStartSpieler(3);
						break;
						case 2 : 
							UIContext.context.setStartSpieler(0);
						break;
						
						case 3 :
							UIContext.context.setStartSpieler(1);
						break;
					
							case 4 :
						UIContext.context.setStartSpieler(2);
					
					}
				break;
				
				case 3 :
					switch (iniObj.getSpielerDran()) {
					case 1 :
						UIContext.context.setStartSpieler(2);
						break;
						case 2 : 
							UIContext.context.setStartSpieler(3);
						break;
						
						case 3 :
							UIContext.context.setStartSpieler(0);
						break;
					
							case 4 :
						UIContext.context.setStartSpieler(1);
					
					
					} 
				break;
				
				case 4:
					switch (iniObj.getSpielerDran()) {
					case 1 :
						UIContext.context.setStartSpieler(1);
						break;
						case 2 : 
							UIContext.context.setStartSpieler(2);
						break;
						
						case 3 :
						UIContext.context.setStartSpieler(3);
						break;
					
							case 4 :
						UIContext.context.setStartSpieler(0);
					}
					break;
			
			}

			doRundeBeendet();
			

		} else if (datenObjekt.getBefehl().equals("DISCONNECT")) {
			
			//Flagge zeigen, dass der Spieler nun eine KI spielt
			toast("Bye bye "+aktSpieler.getAvatarname()+"!");
			aktSpieler.setMensch(false);
			aktSpieler.setAvatarname(datenObjekt.getAktSpieler().getName()); 
			
			int spielerIndex = UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler);
			
			switch(spielerIndex) {
			case 1 :
	
				namespieler1.setText(aktSpieler.getName());
		        namespieler1.setPosition(70-namespieler1.getBaseWidth()/2, namespieler1.getY());
				textNameSpielerInfo.get(1).setText(aktSpieler.getName());	
				break;
				
			case 2 :
				namespieler2.setText(aktSpieler.getName());
		        namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0F - namespieler2.getBaseWidth()/2, namespieler2.getY());
				textNameSpielerInfo.get(2).setText(aktSpieler.getName());	
				
				break;
			
			case 3 :
				namespieler3.setText(aktSpieler.getName());
		        namespieler3.setPosition(UIConstants.CAMERA_WIDTH-70-namespieler3.getBaseWidth()/2, namespieler3.getY());
				textNameSpielerInfo.get(3).setText(aktSpieler.getName());
				
				break;
			
		
			}
			
		}
		else if (datenObjekt.getBefehl().equals("KARTENMISCHEN")) {
			
			UIContext.context.getSpiel().getAblageStapel().setKarten(datenObjekt.getKarten1());
			UIContext.context.getSpiel().getZiehStapel().setKarten(datenObjekt.getKarten2());
			
			for(Karte k : UIContext.context.getSpiel().getZiehStapel().getKarten()) {
				k.setInSceneInit(false);
				k.sichtbar = false;
			}
			
			for(Karte k : UIContext.context.getSpiel().getAblageStapel().getKarten()) {
				k.setInSceneInit(false);
				k.sichtbar = true;
			}
			
			UIContext.context.getSpiel().getZiehStapel().getKarten().get(UIContext.context.getSpiel().getZiehStapel().getKarten().size()-1).setInScene(true);
			UIContext.context.getSpiel().getZiehStapel().getKarten().get(UIContext.context.getSpiel().getZiehStapel().getKarten().size()-2).setInScene(true);
			UIContext.context.getSpiel().getAblageStapel().getKarten().get(UIContext.context.getSpiel().getAblageStapel().getKarten().size()-1).setInScene(true);
			UIContext.context.getSpiel().getAblageStapel().getKarten().get(UIContext.context.getSpiel().getAblageStapel().getKarten().size()-2).setInScene(true);
			
			UIHelper.setZIndexAbZiehStapel(UIContext.context.getSpiel().getZiehStapel());
			UIContext.context.getSpGroup().sortChildren();
			UIHelper.setAblageUndZiehstapelPositionen();
			checkPuffer();
			
		} else if (datenObjekt.getBefehl().equals("MACHWASKI")) {
			
			//Flagge zeigen, dass der Spieler nun eine KI spielt
			toast("Bye bye "+aktSpieler.getAvatarname()+"!");
			aktSpieler.setMensch(false);
			aktSpieler.setAvatarname(aktSpieler.getName());
			
			int spielerIndex = UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler);
			
			switch(spielerIndex) {
			case 1 :
	
				namespieler1.setText(aktSpieler.getName());
		        namespieler1.setPosition(70-namespieler1.getBaseWidth()/2, namespieler1.getY());
				textNameSpielerInfo.get(1).setText(aktSpieler.getName());	
				break;
				
			case 2 :
				namespieler2.setText(aktSpieler.getName());
		        namespieler2.setPosition(UIConstants.CAMERA_WIDTH/2.0F - namespieler2.getBaseWidth()/2, namespieler2.getY());
				textNameSpielerInfo.get(2).setText(aktSpieler.getName());	
				
				break;
			
			case 3 :
				namespieler3.setText(aktSpieler.getName());
		        namespieler3.setPosition(UIConstants.CAMERA_WIDTH-70-namespieler3.getBaseWidth()/2, namespieler3.getY());
				textNameSpielerInfo.get(3).setText(aktSpieler.getName());
				
				break;
			
		
			}
			
			if(!rundeEnde) {
				switch(UIContext.context.getSpiel().getSpielerListe().indexOf(aktSpieler)) {
				case 1 :
					if (spieler1ScheinBack.isVisible()) { //wenn nicht, dann unsere Aktion zu Ende!!
						machWasKI(aktSpieler);
					}
					break;
					
				case 2 :
					if (spieler2ScheinBack.isVisible()) { //wenn nicht, dann unsere Aktion zu Ende!!
						machWasKI(aktSpieler);
					}
					break;
				
				case 3 :
					if (spieler3ScheinBack.isVisible()) { //wenn nicht, dann unsere Aktion zu Ende!!
						machWasKI(aktSpieler);
					}
					break;
				
			
				}
			}
			
			UebergabeMehrspieler objekt = new UebergabeMehrspieler();
			objekt.setBefehl("DISCONNECT");
			objekt.setAktSpieler(aktSpieler);
			objekt.setSpielID(UIContext.context.getSpielID());
			objekt.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			
			serverSenden(objekt);
			checkPuffer();
		} 
		
		
	}
	
	private void clientSenden(UebergabeMehrspieler data) {
		

		if(multiplayer) {
		
			try {
				data.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
				final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
						.obtainMessage((short) 2);
				clientMessage.set(data.getMessageString(),1);
				
				this.mServerConnector.sendClientMessage(clientMessage);
				ZalvaniaLog.v("XTREMEAPP", "MP senden" + clientMessage.object);
			} catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP "+e.getMessage());
			}

		
		}
	}
	
	private void sendenBinDa() {
		
		if(multiplayer) {
		
			try {
				UebergabeMehrspieler data = new UebergabeMehrspieler();
				data.setBefehl("EGON");
				data.setSpielID(UIContext.context.getSpielID());
				data.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
				final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
						.obtainMessage((short) 2);
				clientMessage.set(data.getMessageString(),8);
				
				this.mServerConnector.sendClientMessage(clientMessage);
				ZalvaniaLog.v("XTREMEAPP", "MP senden" + clientMessage.object);
			} catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP "+e.getMessage());
			}

		
		}
	}
	
	
	public void serverSenden(UebergabeMehrspieler data) {
		
		   if(multiplayer) {
			   
			   data.setDeviceID(UIContext.context.getSpiel().getSpielerListe().get(0).getClientID());
			   
			   try {
				   if (wifi) { 
						final AddServerMessage serverMessage = (AddServerMessage) this.mMessagePool.obtainMessage((short) 1);
						serverMessage.set(data.getMessageString(),1);
						this.mSocketServer.sendBroadcastServerMessage(serverMessage);
						this.mMessagePool.recycleMessage(serverMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+data.getMessageString());
				   } else {
						final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
								.obtainMessage((short) 2);
						clientMessage.set(data.getMessageString(),1);
						this.mServerConnector.sendClientMessage(clientMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+clientMessage.object);
				   }
				
			   } catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP " +e.getMessage());
			}
		   }
	    
	}
	
	private void serverSendenInitData(InitialesKartenObjekt data) {
		   
		   if(multiplayer) {
			   
			   try {
				   if (wifi) { 
						final AddServerMessage serverMessage = (AddServerMessage) this.mMessagePool.obtainMessage((short) 1);
						serverMessage.set(data.getMessageString(),2);
						this.mSocketServer.sendBroadcastServerMessage(serverMessage);
						this.mMessagePool.recycleMessage(serverMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+data.getMessageString());
				   } else {
						final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
								.obtainMessage((short) 2);
						clientMessage.set(data.getMessageString(),2);
						this.mServerConnector.sendClientMessage(clientMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+clientMessage.object);
				   }
				
			   } catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP " +e.getMessage());
			}
		   }
	    
	}
	
	private void serverSendenEnde(InitialesKartenObjekt data) {
		   
		   if(multiplayer) {
			   
			   try {
				   if (wifi) { 
						final AddServerMessage serverMessage = (AddServerMessage) this.mMessagePool.obtainMessage((short) 1);
						serverMessage.set(data.getMessageString(),3);
						this.mSocketServer.sendBroadcastServerMessage(serverMessage);
						this.mMessagePool.recycleMessage(serverMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+data.getMessageString());
				   } else {
						final AddClientMessage clientMessage = (AddClientMessage) this.mMessagePool
								.obtainMessage((short) 2);
						clientMessage.set(data.getMessageString(),3);
						this.mServerConnector.sendClientMessage(clientMessage);
						ZalvaniaLog.v("XTREMEAPP", "MP senden"+clientMessage.object);
				   }
				
			   } catch (final IOException e) {
				ZalvaniaLog.v("XTREMEAPP", "MP " +e.getMessage());
			}
		   }
	    
	}
	
	/**
	 * 75% Wahrscheinlichkeit, ansonsten wird ein Fehler gemacht
	 */
	private boolean isWahrscheinlich() {
		
		double faktor = Math.random();
		
		if (faktor <= 0.75) {
			return true;
		} else {
			return false;
		}
	}
	
	
	private boolean machtFehler() {
		
		if (anfaengerKI != true) {
			return false;
		} else {
			
			if (!isWahrscheinlich()) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	
	
	
}
