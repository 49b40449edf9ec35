package de.zalvania.xtreme.android.ui;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.InitialesKartenObjekt;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.VerbindungsAufbau;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;
import org.anddev.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnectionClientConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.anddev.andengine.extension.multiplayer.protocol.util.MessagePool;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements
        MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags,
        ServerMessageFlags {

    private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();
    private ServerConnector<SocketConnection> mServerConnector;
    private SocketServer<SocketConnectionClientConnector> mSocketServer;
    private ArrayList<VerbindungsAufbau> verbindungsVersuche = new ArrayList<VerbindungsAufbau>();
    public static boolean mitJoker = true;
    private boolean normaleGeschwindigkeit = false;
    public static boolean mitAussetzen = true;
    public static boolean gemeinsameStufen = false;
    private String myAvatar;
    private ChangeableText namespieler1;
    private ChangeableText namespieler2;
    private ChangeableText namespieler3;
    private ArrayList<ChangeableText> textNameSpielerInfo = new ArrayList<ChangeableText>();
    public static boolean schwereKI = false;

    public static class AddClientMessage extends ClientMessage {
        // ===========================================================
        // Felder
        // ===========================================================

        public int messageType;
        public String object;

        // ===========================================================
        // Konstruktor
        // ===========================================================

        public AddClientMessage() {

        }

        public AddClientMessage(final String pObject, final int pMessageType) {
            this.messageType = pMessageType;
            this.object = pObject;
        }

        // ===========================================================
        // Getter & Setter
        // ===========================================================

        public void set(final String pObject, final int pMessageType) {
            this.messageType = pMessageType;
            this.object = pObject;
        }

        @Override
        public short getFlag() {
            return 1;
        }

        // ===========================================================
        // Methoden für Interface/Superklasse
        // ===========================================================

        @Override
        protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
            ZalvaniaLog.v("XTREMEAPP","MP ClientTransDataRead: " + pDataInputStream.toString());
            this.object = pDataInputStream.readUTF();
            this.messageType = pDataInputStream.readInt();
            ZalvaniaLog.v("MP", this.object);
        }

        @Override
        protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
            ZalvaniaLog.v("XTREMEAPP","MP ClientTransDataWrite:" + this.object + " "+ this.messageType);
            pDataOutputStream.writeUTF(this.object);
            pDataOutputStream.writeInt(this.messageType);
        }

    }

    public static class AddServerMessage extends ServerMessage {
        // ===========================================================
        // Felder
        // ===========================================================

        public int messageType;
        public String object;

        // ===========================================================
        // Konstruktor
        // ===========================================================

        public AddServerMessage() {

        }

        public AddServerMessage(final String pObject, final int pMessageType) {
            this.messageType = pMessageType;
            this.object = pObject;
        }

        // ===========================================================
        // Getter & Setter
        // ===========================================================

        public void set(final String pObject, final int pMessageType) {
            this.messageType = pMessageType;
            this.object = pObject;
        }

        @Override
        public short getFlag() {
            return 1;
        }

        // ===========================================================
        // Methoden für Interface/Superklasse
        // ===========================================================

        @Override
        protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
            ZalvaniaLog.v("XTREMEAPP","MP ServerTransDataRead: " + pDataInputStream.toString());
            this.object = pDataInputStream.readUTF();
            this.messageType = pDataInputStream.readInt();
            ZalvaniaLog.v("MP",this.object);
        }

        @Override
        protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
            ZalvaniaLog.v("XTREMEAPP","MP ServerTransDataWrite: " + this.object + " " + this.messageType);
            pDataOutputStream.writeUTF(this.object);
            pDataOutputStream.writeInt(this.messageType);
        }

    }

    private void sendInitialData()
    {
        if (verbindungsVersuche.size() > 0) {
            UIContext.context.setAnimation(true);
            for (VerbindungsAufbau pro: verbindungsVersuche)
            {
                // Spieler, dem die Verbindung zugeordnet wird
                Spieler spieler = null;

                // Schauen wir mal ob es schon einen Spieler mit der richtigen ClientID gibt
                for (Spieler ts: UIContext.context.getSpiel().getSpielerListe())
                {
                    if (!ts.isMensch()) {
                        if (ts.getClientID() != null) {
                            if (ts.getClientID().equals(pro.getClientID())) {
                                spieler = ts;
                                break;
                            }
                        }
                    }
                }

                // Wenn wir keinen "gefunden" (zugewiesen) haben nehmen wir den ersten noch nicht
                // vergebenen
                if (spieler == null) {
                    for (Spieler ts: UIContext.context.getSpiel().getSpielerListe())
                    {
                        if (!ts.isMensch()) {
                            spieler = ts;
                            break;
                        }
                    }
                }

                spieler.setMensch(true);
                spieler.setClientID(pro.getClientID());
                spieler.setConnectionID(pro.getConnectionID());
                spieler.setIP(pro.getIP());
                spieler.setAvatarname(pro.getNickName());

                // Wir geben ihm mal seinen richtigen Namen
                int in = UIContext.context.getSpiel().getSpielerListe().indexOf(spieler);
                switch (in)
                {
                case 1:
                    namespieler1.setText(pro.getNickName());
                    namespieler1.setPosition(70.0F - namespieler1.getBaseWidth() / 2.0F, namespieler1.getY());
                    textNameSpielerInfo.get(in).setText(pro.getNickName());
                    break;
                case 2:
                    namespieler2.setText(pro.getNickName());
                    namespieler2.setPosition(UIConstants.CAMERA_WIDTH / 2.0F - namespieler2.getBaseWidth() / 2.0F, namespieler2.getY());
                    textNameSpielerInfo.get(in).setText(pro.getNickName());
                    break;
                case 3:
                    namespieler3.setText(pro.getNickName());
                    namespieler3.setPosition(UIConstants.CAMERA_WIDTH - 70.0F - namespieler3.getBaseWidth() / 2.0F, namespieler3.getY());
                    textNameSpielerInfo.get(in).setText(pro.getNickName());
                    break;
                }

                // Client bekommt die benötigten Informationen gesendet wie er sie zum starten des
                // Multiplayerspiels braucht
                InitialesKartenObjekt inikartenobjekt = new InitialesKartenObjekt();

                // ClientID des Verbindungsversuchs setzen
                inikartenobjekt.setClientID(pro.getClientID());

                // Meine Spielerposition bestimmen
                inikartenobjekt.setIchIndex(UIContext.context.getSpiel().getSpielerListe().indexOf(spieler) + 1);

                // Einsetzen wo ein Mensch ist und wo nicht
                for (Spieler pr: UIContext.context.getSpiel().getSpielerListe())
                {
                    switch (UIContext.context.getSpiel().getSpielerListe().indexOf(pr))
                    {
                    case 0:
                        inikartenobjekt.setMensch1(pr.isMensch());
                        break;
                    case 1:
                        inikartenobjekt.setMensch2(pr.isMensch());
                        break;
                    case 2:
                        inikartenobjekt.setMensch3(pr.isMensch());
                        break;
                    case 3:
                        inikartenobjekt.setMensch4(pr.isMensch());
                        break;
                    }
                }

                inikartenobjekt.setSpielerDran(1);

                inikartenobjekt.setAblageStapel(UIContext.context.getSpiel().getAblageStapel()
                        .getKarten());
                inikartenobjekt.setZiehStapel(UIContext.context.getSpiel().getZiehStapel()
                        .getKarten());

                ArrayList<Abwurfort> tmp1 = (ArrayList<Abwurfort>) UIContext.context.getSpielerAbwurf().get(
                        UIContext.context.getSpiel().getSpielerListe().get(0));
                if (tmp1.size() > 1) {
                    inikartenobjekt.setAbwurf1SP1(tmp1.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP1(tmp1.get(1).getKarten());
                } else {
                    inikartenobjekt.setAbwurf1SP1(tmp1.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP1(new ArrayList<>());
                }
                ArrayList<Abwurfort> tmp2 = (ArrayList<Abwurfort>) UIContext.context.getSpielerAbwurf().get(
                        UIContext.context.getSpiel().getSpielerListe().get(1));
                if (tmp2.size() > 1) {
                    inikartenobjekt.setAbwurf1SP2(tmp2.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP2(tmp2.get(1).getKarten());
                } else {
                    inikartenobjekt.setAbwurf1SP2(tmp2.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP2(new ArrayList<>());
                }
                ArrayList<Abwurfort> tmp3 = (ArrayList<Abwurfort>) UIContext.context.getSpielerAbwurf().get(
                        UIContext.context.getSpiel().getSpielerListe().get(2));
                if (tmp3.size() > 1) {
                    inikartenobjekt.setAbwurf1SP3(tmp3.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP3(tmp3.get(1).getKarten());
                } else {
                    inikartenobjekt.setAbwurf1SP3(tmp3.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP3(new ArrayList<>());
                }
                ArrayList<Abwurfort> tmp4 = (ArrayList<Abwurfort>) UIContext.context.getSpielerAbwurf().get(
                        UIContext.context.getSpiel().getSpielerListe().get(3));
                if (tmp4.size() > 1) {
                    inikartenobjekt.setAbwurf1SP4(tmp4.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP4(tmp4.get(1).getKarten());
                } else {
                    inikartenobjekt.setAbwurf1SP4(tmp4.get(0).getKarten());
                    inikartenobjekt.setAbwurf2SP4(new ArrayList<>());
                }

                inikartenobjekt.setAvatar1(UIContext.context.getSpiel().getSpielerListe().get(0).getName());
                inikartenobjekt.setAvatar2(UIContext.context.getSpiel().getSpielerListe().get(1).getAvatarname());
                inikartenobjekt.setAvatar3(UIContext.context.getSpiel().getSpielerListe().get(2).getAvatarname());
                inikartenobjekt.setAvatar4(UIContext.context.getSpiel().getSpielerListe().get(3).getAvatarname());

                inikartenobjekt.setKartenSP1(UIContext.context.getSpiel().getSpielerListe().get(0)
                        .getHandKarten());
                inikartenobjekt.setKartenSP2(UIContext.context.getSpiel().getSpielerListe().get(1)
                        .getHandKarten());
                inikartenobjekt.setKartenSP3(UIContext.context.getSpiel().getSpielerListe().get(2)
                        .getHandKarten());
                inikartenobjekt.setKartenSP4(UIContext.context.getSpiel().getSpielerListe().get(3)
                        .getHandKarten());
                inikartenobjekt.setNickSP1(myAvatar);
                inikartenobjekt.setNickSP2(UIContext.context.getSpiel().getSpielerListe().get(1).getName());
                inikartenobjekt.setNickSP3(UIContext.context.getSpiel().getSpielerListe().get(2).getName());
                inikartenobjekt.setNickSP4(UIContext.context.getSpiel().getSpielerListe().get(3).getName());
                inikartenobjekt.setPunkteSP1(UIContext.context.getSpiel().getSpielerListe().get(0)
                        .getPunkte());
                inikartenobjekt.setPunkteSP2(UIContext.context.getSpiel().getSpielerListe().get(1)
                        .getPunkte());
                inikartenobjekt.setPunkteSP3(UIContext.context.getSpiel().getSpielerListe().get(2)
                        .getPunkte());
                inikartenobjekt.setPunkteSP4(UIContext.context.getSpiel().getSpielerListe().get(3)
                        .getPunkte());

                inikartenobjekt.setSchwereKI(schwereKI);
                inikartenobjekt.setNormaleGeschwindigkeit(normaleGeschwindigkeit);
                inikartenobjekt.setMitAussetzen(mitAussetzen);
                inikartenobjekt.setMitJoker(mitJoker);
                inikartenobjekt.setGemeinsameStufen(gemeinsameStufen);

                inikartenobjekt.setStufe1(UIContext.context.getSpiel().getPhasen()
                        .indexOf(UIContext.context.getSpiel().getSpielerListe().get(0).getPhase()));
                inikartenobjekt.setStufe2(UIContext.context.getSpiel().getPhasen()
                        .indexOf(UIContext.context.getSpiel().getSpielerListe().get(1).getPhase()));
                inikartenobjekt.setStufe3(UIContext.context.getSpiel().getPhasen()
                        .indexOf(UIContext.context.getSpiel().getSpielerListe().get(2).getPhase()));
                inikartenobjekt.setStufe4(UIContext.context.getSpiel().getPhasen()
                        .indexOf(UIContext.context.getSpiel().getSpielerListe().get(3).getPhase()));
                inikartenobjekt.setStufe1G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe1G());
                inikartenobjekt.setStufe2G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe2G());
                inikartenobjekt.setStufe3G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe3G());
                inikartenobjekt.setStufe4G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe4G());
                inikartenobjekt.setStufe5G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe5G());
                inikartenobjekt.setStufe6G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe6G());
                inikartenobjekt.setStufe7G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe7G());
                inikartenobjekt.setStufe8G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe8G());
                inikartenobjekt.setStufe9G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe9G());
                inikartenobjekt.setStufe10G(UIContext.context.getSpiel().getSpielerListe()
                        .get(inikartenobjekt.getIchIndex() - 1).isStufe10G());
                try
                {
                    if (wifi) {
                        AddServerMessage addServerMessage = (AddServerMessage) this.mMessagePool.obtainMessage((short) 1);
                        addServerMessage.set(inikartenobjekt.getMessageString(), 0);
                        this.mSocketServer.sendBroadcastServerMessage(addServerMessage);
                        this.mMessagePool.recycleMessage(addServerMessage);
                        ZalvaniaLog.v("XTREMEAPP","MP senden" + inikartenobjekt.getMessageString());
                    } else {
                        inikartenobjekt.setSpielID(UIContext.context.getSpielID());
                        final AddClientMessage addClientMessage = (AddClientMessage) this.mMessagePool.obtainMessage((short) 2);
                        addClientMessage.set(inikartenobjekt.getMessageString(), 0);
                        this.mServerConnector.sendClientMessage(addClientMessage);
                        ZalvaniaLog.v("XTREMEAPP","MP senden" + addClientMessage.object);
                    }
                }
                catch (IOException e)
                {
                    ZalvaniaLog.v("XTREMEAPP","MP " + e.getMessage());
                }
            }
            verbindungsVersuche.clear();
        }
    }

}
