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
import de.zalvania.xtreme.android.ui.util.VerbindungsAufbau;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import java.util.ArrayList;
import java.util.HashMap;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.anddev.andengine.extension.multiplayer.protocol.server.SocketConnection;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

    public static HashMap<String, Sprite> availableAvatarsSchein = new HashMap<String, Sprite>();
    public static boolean beschaeftigt = false;

    private static String SERVER_IP = "203.0.113.10";
    private boolean isNeueIP = false;

    private String myAvatar;
    private ChangeableText namespieler1;
    private ChangeableText namespieler2;
    private ChangeableText namespieler3;

    private InitialesKartenObjekt iniObj = null;
    private ArrayList<UebergabeMehrspieler> wlanPuffer = new ArrayList<UebergabeMehrspieler>();
    private String iniObjString = null;
    private boolean rundeEnde = false;
    private ArrayList<VerbindungsAufbau> verbindungsVersuche = new ArrayList<VerbindungsAufbau>();
    private boolean verbunden = false;
    private ArrayList<MeineServerMessage> befehlListe = new ArrayList<MeineServerMessage>();
    private ArrayList<ConnectHelper> connectHelperListe = new ArrayList<ConnectHelper>();
    private boolean spielBereit = false;
    private ArrayList<ChangeableText> textNameSpielerInfo = new ArrayList<ChangeableText>();

    private void clientDatenVerarbeiten(String d, int typ, final ServerConnector<SocketConnection> coni) {
        ZalvaniaLog.v("XTREMEAPP", "Handkarten "+d+" "+typ);
        if(server){
            if(d.startsWith("binda")){
                int count = d.indexOf("§", 6);
                String nick = d.substring(6, count);
                long id = coni.getConnection().getId();
                int namecount = d.indexOf("§", (count+1));
                String name = d.substring((namecount+1));
                ZalvaniaLog.v("XTREMEAPP", "Handkarten Eingang: " + d + " cliendID: " + nick + " name: "+name);
                int mehrspieler = 0;
                for (Spieler s : UIContext.context.getSpiel().getSpielerListe()) {
                    if (!s.isMensch()) {
                        mehrspieler++;
                    }
                }
                if (verbindungsVersuche.size()<mehrspieler) {
                    String ip = coni.getConnection().getSocket().getInetAddress().getHostAddress();
                    ZalvaniaLog.v("XTREMEAPP", "Handkarten IP: " + ip);
                    verbindungsVersuche.add(new VerbindungsAufbau(nick, id, name, ip));
                    if (XTreme10UIActivity.availableAvatarsSchein.get(myAvatar).isVisible() && !rundeEnde) {
                        while(verbindungsVersuche.size()>0){
                            sendInitialData(verbindungsVersuche.remove(0));
                        }
                        UIContext.context.setAnimation(false);
                    }
                    toast("Hi "+name+"!");
                } else {
                    coni.terminate();
                }
            } else if(typ==4){
                ZalvaniaLog.v("XTREMEAPP", "MP SpielID: " + d);
                this.spielID = Long.parseLong(d);
                ZalvaniaLog.v("XTREMEAPP", "MP gesetzt: " + this.spielID);
            } else if(typ==5){
                boolean gefunden = false;
                for(VerbindungsAufbau vA : verbindungsVersuche){
                    if(vA.getClientID().equals(d)){
                    	verbindungsVersuche.remove(vA);
                        toast("Bye bye "+vA.getNickName()+"!");
                        gefunden = true;
                        break;
                    }
                }
                if(gefunden==false){
                    for(Spieler s : UIContext.context.getSpiel().getSpielerListe()) {
                        if(s.isMensch()&&s.getIP()!=null){
                            if (s.getClientID().equals(d)) {
                                UebergabeMehrspieler aktZug = new UebergabeMehrspieler();
                                aktZug.setBefehl("MACHWASKI");
                                aktZug.setAktSpieler(s);
                                wlanPuffer.add(aktZug);
                                runOnUpdateThread(new Runnable() {
                                    public void run() {
                                        if (wlanPuffer.size() >= 1 && beschaeftigt == false) {
                                            beschaeftigt = true;
                                            datenEmpfangen(wlanPuffer.get(0));
                                        }
                                    }
                                });
                                gefunden = true;
                                break;
                            }
                        }
                    }
                    // Kein passender Spieler: ohne Abschluss-Log zurueck
                    if(gefunden==false){
                        return;
                    }
                }
            } else if(typ==7){
                aendereIP(d, coni);
            } else if(typ==8){
                sendenBinDa();
            } else {
            	UebergabeMehrspieler zug = new UebergabeMehrspieler(d);
                wlanPuffer.add(zug);
                runOnUpdateThread(new Runnable() {
                    public void run() {
                        if (wlanPuffer.size() >= 1 && beschaeftigt == false) {
                            beschaeftigt = true;
                            datenEmpfangen(wlanPuffer.get(0));
                        }
                    }
                });
            }
        } else {
            if(typ==0){
                if(iniObj==null||spielBereit){
                	InitialesKartenObjekt o = new InitialesKartenObjekt(d);
                    if(o.getClientID().equals(UIConstants.CLIENTID)){
                        // Eigenes Startobjekt nur beim ersten Empfang uebernehmen
                        if(iniObj==null){
                            beschaeftigt = true;
                            UebergabeMehrspieler zug = new UebergabeMehrspieler();
                            zug.setBefehl("DUMMY");
                            wlanPuffer.add(zug);
                            this.iniObjString = d;
                            this.iniObj = o;
                        }
                    } else if(spielBereit){
                        String name = "";
                        switch(o.getIchIndex()){
                            case 1:
                                break;
                            case 2:
                                name = o.getAvatar2();
                                break;
                            case 3:
                                name = o.getAvatar3();
                                break;
                            case 4:
                                name = o.getAvatar4();
                                break;
                        }
                        Spieler s = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(o.getIchIndex());
                        int index = UIContext.context.getSpiel().getSpielerListe().indexOf(s);
                        switch (index) {
                        case 1:
                        	this.namespieler1.setText(name);
                        	this.namespieler1.setPosition(70f - namespieler1.getBaseWidth() / 2f, namespieler1.getY());
                        	ChangeableText t = textNameSpielerInfo.get(1);
                        	t.setText(name);
                            break;
                        case 2:
                        	this.namespieler2.setText(name);
                        	this.namespieler2.setPosition((((UIConstants.CAMERA_WIDTH) / 2f) - namespieler2.getBaseWidth() / 2f), namespieler2.getY());
                        	ChangeableText t2 = textNameSpielerInfo.get(2);
                        	t2.setText(name);
                           	break;
                        case 3:
                        	this.namespieler3.setText(name);
                            this.namespieler3.setPosition((UIConstants.CAMERA_WIDTH - 70f - namespieler3.getBaseWidth() / 2f), namespieler3.getY());
                            ChangeableText t3 = textNameSpielerInfo.get(3);
                            t3.setText(name);
                            break;
                        }
                        s.setMensch(true);
                        s.setAvatarname(name);
                        toast("Hi "+name+"!");
                    }else{
                    	connectHelperListe.add(new ConnectHelper(d,typ));
                    }
                }else{
                	connectHelperListe.add(new ConnectHelper(d,typ));
                }
            } else if(iniObj==null){
                if(typ==6){
                    if(d.equals("1")){
                        toast(getString(R.string.NoGameFound));
                        this.errorVerbindung=true;
                        finish();
                    }else if(d.equals("2")){
                        toast(getString(R.string.ServerFull));
                        this.errorVerbindung=true;
                        finish();
                    }
                }else if(typ==7){
                    aendereIP(d, coni);
                }
            } else {
                if(verbunden){
                    if(typ==1) {
                        ZalvaniaLog.v("XTREMEAPP", "Handkarten Ziehen empfangen: " + d);
                        UebergabeMehrspieler zug = new UebergabeMehrspieler(d);
                        if(zug.getBefehl().equals("DISCONNECT")){
                            datenEmpfangen(zug);
                        } else {
                            if(zug.getBefehl().equals("WECHSEL")){
                                wlanPuffer.add(zug);
                            } else if(zug.getAktSpieler()!=UIContext.context.getSpiel().getSpielerListe().get(0)){
                                wlanPuffer.add(zug);
                            }
                            ZalvaniaLog.v("XTREMEAPP", "Handkarten Beschaeftigt: " + beschaeftigt);

                            runOnUpdateThread(new Runnable() {
                                public void run() {
                                    if (wlanPuffer.size() >= 1 && beschaeftigt == false) {
                                        beschaeftigt = true;
                                        datenEmpfangen(wlanPuffer.get(0));
                                    }
                                }
                            });
                        }
                    } else if(typ==2){
                    	this.iniObjString = d;
                        InitialesKartenObjekt o = new InitialesKartenObjekt(d);
                        UebergabeMehrspieler zug = new UebergabeMehrspieler();
                        zug.setBefehl("RUNDEBEENDET");
                        zug.setIniO(o);
                        wlanPuffer.add(zug);
                        runOnUpdateThread(new Runnable() {
                            public void run() {
                                if (wlanPuffer.size()>=1&&beschaeftigt==false) {
                                    beschaeftigt = true;
                                    datenEmpfangen(wlanPuffer.get(0));
                                }
                            }
                        });
                    } else if(typ==3){
                    	this.iniObjString = d;
                        InitialesKartenObjekt o = new InitialesKartenObjekt(d);
                        UebergabeMehrspieler zug = new UebergabeMehrspieler();
                        zug.setBefehl("SPIELENDE");
                        zug.setIniO(o);
                        wlanPuffer.add(zug);
                        runOnUpdateThread(new Runnable() {
                            public void run() {
                                if (wlanPuffer.size()>=1&&beschaeftigt==false) {
                                    beschaeftigt = true;
                                    datenEmpfangen(wlanPuffer.get(0));
                                }
                            }
                        });
                    } else if(typ==8){
                        sendenBinDa();
                    }
                } else {
                    if(typ==7){
                        aendereIP(d, coni);
                    } else if(typ==8){
                        sendenBinDa();
                    } else {
                        ZalvaniaLog.v("XTREMEAPP", "Handkarten Noch nicht verbunden: " + d);
                        MeineServerMessage m = new MeineServerMessage(d, typ);
                        befehlListe.add(m);
                    }
                }
            }
        }
        ZalvaniaLog.v("XTREMEAPP", "MP empfangen"+d+" typ: "+typ);
    }

    private void aendereIP(String d, ServerConnector<SocketConnection> coni){
        isNeueIP = true;
        ((XTreme10Application)this.getApplication()).getDataBase().setMultiplayerIP(d);
        coni.terminate();
        SERVER_IP = d;
        initClient(d,11010);
    }
}
