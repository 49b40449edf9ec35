package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Legevariante;
import de.zalvania.xtreme.phase.Stapel;
import de.zalvania.xtreme.phase.Strasse;
import de.zalvania.xtreme.util.Farbe;
import de.zalvania.xtreme.util.Util;
import java.util.ArrayList;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

    private ArrayList<Karte> welcheKartenSindAmUnwichtigsten(Spieler spieler, ArrayList<Karte> karten) {
        ArrayList<Karte> rt = new ArrayList<Karte>();

        ArrayList<Karte> karten2 = Util.sortWertKarten(karten);

        int[] kartenInWerteanzahl = new int[13];
        for (Karte karte : karten2) {
            kartenInWerteanzahl[((WertKarte) karte).getWert() - 1]++;
        }

        Object tmpgelegteKarten = UIContext.context.getSpielerAbwurf().get(spieler);
        if (tmpgelegteKarten != null && ((Abwurfort) ((ArrayList) UIContext.context.getSpielerAbwurf().get(spieler)).get(0)).getKarten().size() > 0) { //alle übrigen Karten werden abgeworfen
            for (Karte karte : spieler.getHandKarten()) {
                if (karte.getClass() != Joker.class && karte.getClass() != Aussetzen.class) {
                    rt.add(karte);
                }
            }
        } else {
            if (spieler.getPhase().getLegevarianten().size() == 1) {
                if (spieler.getPhase().getLegevarianten().get(0).getClass() == Stapel.class) { //Stapel: keine Karten vormerken
                    ((Stapel) spieler.getPhase().getLegevarianten().get(0)).isFarbenSammeln();
                } else { //Straße
                    rt.add(karten2.get(0));
                    rt.add(karten2.get(karten2.size() - 1));
                }
            } else { //darf 2 Legevarianten
                if (spieler.getPhase().getLegevarianten().get(0).getClass() == spieler.getPhase().getLegevarianten().get(1).getClass()) { //beide Legevarianten gleich
                    if (spieler.getPhase().getLegevarianten().get(0).getClass() == Strasse.class) { //beide Straße -> Karten, deren Wert doppelt vorkommt, ablegen
                        ArrayList<Integer> haeufig = new ArrayList<Integer>();
                        for (int x = 0; x < kartenInWerteanzahl.length; x++) {
                            if (kartenInWerteanzahl[x] == 2) {
                                haeufig.add(x + 1);
                            }
                        }
                        for (Karte karte : karten) {

                            if (karte.getClass() == WertKarte.class) {
                                for (Integer haeufigestbloecke : haeufig) {
                                    if (((WertKarte) karte).getWert() == haeufigestbloecke) {
                                        rt.add(karte);
                                        break;
                                    }
                                }
                            }

                        }
                    } else { // beide sind Stapel
                        if ((!((Stapel) spieler.getPhase().getLegevarianten().get(0)).isFarbenSammeln() || !((Stapel) spieler.getPhase().getLegevarianten().get(1)).isFarbenSammeln())
                                && (((Stapel) spieler.getPhase().getLegevarianten().get(0)).isFarbenSammeln() || ((Stapel) spieler.getPhase().getLegevarianten().get(1)).isFarbenSammeln())) { //genau ein Stapel sammelt Farben -> seltenste Werte und Farben ablegen
                            ArrayList<Integer> haeufig = new ArrayList<Integer>(); //Werte mit der geringsten Anzahl
                            int hmerken = 100;
                            for (int x = 0; x < 13; x++) {
                                if (kartenInWerteanzahl[x] < hmerken && kartenInWerteanzahl[x] > 0) {
                                    hmerken = kartenInWerteanzahl[x];
                                }
                            }
                            for (int x = 0; x < 13; x++) {
                                if (kartenInWerteanzahl[x] == hmerken) {
                                    haeufig.add(x + 1);
                                }
                            }
                            ArrayList<Karte> geloescht = new ArrayList<Karte>();
                            for (Karte karte : karten) {
                                if (karte.getClass() == WertKarte.class) {
                                    for (Integer haeufigestbloecke : haeufig) {
                                        if (((WertKarte) karte).getWert() == haeufigestbloecke) {
                                            geloescht.add(karte);
                                            break;
                                        }
                                    }
                                }
                            }

                            ArrayList<Karte> rt2 = new ArrayList<Karte>();
                            int gruen = 0;
                            int violett = 0;
                            int gelb = 0;
                            int rot = 0;

                            for (Karte k4 : karten2) {
                                if (k4.getClass() == WertKarte.class) {
                                    Farbe farbe = ((WertKarte) k4).getFarbe();
                                    if (farbe == Farbe.GRUEN) {
                                        gruen++;
                                    } else if (farbe == Farbe.LILA) {
                                        violett++;
                                    } else if (farbe == Farbe.GELB) {
                                        gelb++;
                                    } else if (farbe == Farbe.ROT) {
                                        rot++;
                                    }
                                }
                            }

                            int[] arr4 = {gruen, violett, gelb, rot};
                            int hmerken2 = 100;
                            for (int y = 0; y < 4; y++) {
                                if (arr4[y] < hmerken2 && arr4[y] > 0) {
                                    hmerken2 = arr4[y];
                                }
                            }
                            ArrayList<Farbe> hc2 = new ArrayList<Farbe>();
                            for (int w = 0; w < 4; w++) {
                                if (arr4[w] == hmerken2) {
                                    switch (w) {
                                        case 0:
                                            hc2.add(Farbe.GRUEN);
                                            break;
                                        case 1:
                                            hc2.add(Farbe.LILA);
                                            break;
                                        case 2:
                                            hc2.add(Farbe.GELB);
                                            break;
                                        case 3:
                                            hc2.add(Farbe.ROT);
                                            break;
                                    }
                                }
                            }
                            for (Karte k4 : karten) {
                                if (k4.getClass() == WertKarte.class) {
                                    for (Farbe farbe : hc2) {
                                        if (((WertKarte) k4).getFarbe() == farbe) {
                                            rt2.add(k4);
                                            break;
                                        }
                                    }
                                }
                            }
                            for (Karte k4 : rt2) {
                                rt.add(k4);
                            }
                            for (Karte karte : geloescht) {
                                rt.add(karte);
                            }
                        }
                    }
                } else { //beide Legevarianten unterschiedlich
                    //Stapel
                    Stapel gewuenschterStapel = null;
                    if (spieler.getPhase().getLegevarianten().get(0).getClass() == Stapel.class) {
                        gewuenschterStapel = (Stapel) spieler.getPhase().getLegevarianten().get(0);
                    } else {
                        gewuenschterStapel = (Stapel) spieler.getPhase().getLegevarianten().get(1);
                    }
                    Strasse gewuenschteStrasse = null;
                    if (!gewuenschterStapel.isFarbenSammeln()) { //Werte Stapel
                        for (Legevariante legevariante : spieler.getPhase().getLegevarianten()) {
                            if (legevariante.getClass() == Strasse.class) {
                                gewuenschteStrasse = (Strasse) legevariante;
                            }
                        }
                        ArrayList<Karte> geloeschteKarten3 = new ArrayList<Karte>();
                        ArrayList<ArrayList<Karte>> alleGroupgeloeschteKarten3 = new ArrayList<ArrayList<Karte>>();
                        ArrayList<Karte> verwendeteKarten3 = new ArrayList<Karte>();
                        //alle Legekombinationen für Straße mit dem Stapel
                        for (int i = 1; i <= 13 - (gewuenschteStrasse.getAnzahl() - 1); i++) {
                            ArrayList<Karte> gruppe3 = new ArrayList<Karte>();
                            verwendeteKarten3.clear();
                            ArrayList<Karte> benoetigteKarten3 = new ArrayList<Karte>();
                            for (Karte k3 : karten2) {
                                WertKarte wertKarte = (WertKarte) k3;
                                if (wertKarte.getWert() < i) {
                                    verwendeteKarten3.add(k3);
                                } else if (wertKarte.getWert() > i + (gewuenschteStrasse.getAnzahl() - 1)) {
                                    verwendeteKarten3.add(k3);
                                } else {
                                    boolean rein = false;
                                    for (Karte k4 : benoetigteKarten3) {
                                        if (((WertKarte) k4).getWert() == wertKarte.getWert()) {
                                            verwendeteKarten3.add(k3);
                                            rein = true;
                                            break;
                                        }
                                    }
                                    if (!rein) {
                                        benoetigteKarten3.add(k3);
                                    }
                                }
                            }
                            boolean ok = true;
                            for (int y = i; y < gewuenschteStrasse.getAnzahl() - 1 + i; y++) {
                                boolean gefunden = false;
                                for (Karte karte : benoetigteKarten3) {
                                    if (((WertKarte) karte).getWert() == y) {
                                        gefunden = true;
                                        break;
                                    }
                                }
                                if (gefunden) {
                                    ok = true;
                                } else {
                                    if (!ok) {
                                        verwendeteKarten3.clear();
                                    }
                                    ok = false;
                                }
                            }

                            if (verwendeteKarten3.size() > 0) {
                                int[] kartenInWerteanzahl2 = new int[13];
                                for (Karte karte : verwendeteKarten3) {
                                    kartenInWerteanzahl2[((WertKarte) karte).getWert() - 1]++;
                                }
                                int hmerken3 = 100;
                                for (int y = 0; y < kartenInWerteanzahl2.length; y++) {
                                    if (kartenInWerteanzahl2[y] < hmerken3 && kartenInWerteanzahl2[y] > 0) {
                                        hmerken3 = kartenInWerteanzahl2[y];
                                    }
                                }
                                ArrayList<Integer> hc3 = new ArrayList<Integer>();
                                for (int y = 0; y < 13; y++) {
                                    if (kartenInWerteanzahl2[y] == hmerken3) {
                                        hc3.add(y + 1);
                                    }
                                }
                                for (Karte karte : verwendeteKarten3) {

                                    if (karte.getClass() == WertKarte.class) {
                                        for (Integer hc : hc3) {
                                            if (((WertKarte) karte).getWert() == hc) {
                                                gruppe3.add(karte);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            alleGroupgeloeschteKarten3.add(gruppe3);
                        }
                        int startnummeger = 100;
                        for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten3) {
                            if (ergnis.size() < startnummeger) {
                                if (ergnis.size() > 0) {
                                    startnummeger = ergnis.size();
                                }
                            }
                        }
                        for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten3) {
                            if (ergnis.size() == startnummeger) {
                                for (Karte k : ergnis) {
                                    if (!geloeschteKarten3.contains(k)) {
                                        geloeschteKarten3.add(k);
                                    }
                                }
                            }
                        }
                        if (geloeschteKarten3.size() == 0) { //keine Gruppe gefunden: alle Legekombinationen ohne Lückenprüfung
                            ArrayList<ArrayList<Karte>> alleGroupgeloeschteKarten4 = new ArrayList<ArrayList<Karte>>();
                            ArrayList<Karte> verwendeteKarten4 = new ArrayList<Karte>();
                            for (int i = 1; i <= 13 - (gewuenschteStrasse.getAnzahl() - 1); i++) {
                                ArrayList<Karte> geloeschteKarten4 = new ArrayList<Karte>();
                                verwendeteKarten4.clear();
                                ArrayList<Karte> benoetigteKarten4 = new ArrayList<Karte>();
                                for (Karte k3 : karten2) {
                                    WertKarte wertKarte = (WertKarte) k3;
                                    if (wertKarte.getWert() < i) {
                                        verwendeteKarten4.add(k3);
                                    } else if (wertKarte.getWert() > gewuenschteStrasse.getAnzahl() - 1 + i) {
                                        verwendeteKarten4.add(k3);
                                    } else {
                                        boolean rein = false;
                                        for (Karte k4 : benoetigteKarten4) {
                                            if (((WertKarte) k4).getWert() == wertKarte.getWert()) {
                                                verwendeteKarten4.add(k3);
                                                rein = true;
                                                break;
                                            }
                                        }
                                        if (!rein) {
                                            benoetigteKarten4.add(k3);
                                        }
                                    }
                                }
                                int[] kartenInWerteanzahl4 = new int[13];
                                for (Karte karte : verwendeteKarten4) {
                                    kartenInWerteanzahl4[((WertKarte) karte).getWert() - 1]++;
                                }
                                int hmerken4 = 100;
                                for (int y = 0; y < 13; y++) {
                                    if (kartenInWerteanzahl4[y] < hmerken4 && kartenInWerteanzahl4[y] > 0) {
                                        hmerken4 = kartenInWerteanzahl4[y];
                                    }
                                }
                                ArrayList<Integer> hc4 = new ArrayList<Integer>();
                                for (int y = 0; y < 13; y++) {
                                    if (kartenInWerteanzahl4[y] == hmerken4) {
                                        hc4.add(y + 1);
                                    }
                                }
                                for (Karte karte : verwendeteKarten4) {
                                    if (karte.getClass() == WertKarte.class) {
                                        for (Integer hc : hc4) {
                                            if (((WertKarte) karte).getWert() == hc) {
                                                geloeschteKarten4.add(karte);
                                                break;
                                            }
                                        }
                                    }
                                }
                                alleGroupgeloeschteKarten4.add(geloeschteKarten4);
                            }
                            int startnummer4 = 100;
                            for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten4) {
                                if (ergnis.size() < startnummer4) {
                                    startnummer4 = ergnis.size();
                                }
                            }
                            for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten4) {
                                if (ergnis.size() == startnummer4) {
                                    for (Karte k : ergnis) {
                                        if (!rt.contains(k)) {
                                            rt.add(k);
                                        }
                                    }
                                }
                            }
                        } else {
                            for (Karte k : geloeschteKarten3) {
                                if (!rt.contains(k)) {
                                    rt.add(k);
                                }
                            }
                        }
                    } else { //Farben Stapel
                        for (Legevariante legevariante : spieler.getPhase().getLegevarianten()) {
                            if (legevariante.getClass() == Strasse.class) {
                                gewuenschteStrasse = (Strasse) legevariante;
                            }
                        }
                        ArrayList<Karte> geloeschteKarten3 = new ArrayList<Karte>();
                        ArrayList<ArrayList<Karte>> alleGroupgeloeschteKarten3 = new ArrayList<ArrayList<Karte>>();
                        ArrayList<Karte> verwendeteKarten3 = new ArrayList<Karte>();
                        //alle Legekombinationen für Straße mit dem Stapel
                        for (int i = 1; i <= 13 - (gewuenschteStrasse.getAnzahl() - 1); i++) {
                            ArrayList<Karte> gruppe3 = new ArrayList<Karte>();
                            verwendeteKarten3.clear();
                            ArrayList<Karte> benoetigteKarten3 = new ArrayList<Karte>();
                            for (Karte k3 : karten2) {
                                WertKarte wertKarte = (WertKarte) k3;
                                if (wertKarte.getWert() < i) {
                                    verwendeteKarten3.add(k3);
                                } else if (wertKarte.getWert() > i + (gewuenschteStrasse.getAnzahl() - 1)) {
                                    verwendeteKarten3.add(k3);
                                } else {
                                    boolean rein = false;
                                    for (Karte k4 : benoetigteKarten3) {
                                        if (((WertKarte) k4).getWert() == wertKarte.getWert()) {
                                            verwendeteKarten3.add(k3);
                                            rein = true;
                                            break;
                                        }
                                    }
                                    if (!rein) {
                                        benoetigteKarten3.add(k3);
                                    }
                                }
                            }
                            boolean ok = true;
                            for (int y = i; y < gewuenschteStrasse.getAnzahl() - 1 + i; y++) {
                                boolean gefunden = false;
                                for (Karte karte : benoetigteKarten3) {
                                    if (((WertKarte) karte).getWert() == y) {
                                        gefunden = true;
                                        break;
                                    }
                                }
                                if (gefunden) {
                                    ok = true;
                                } else {
                                    if (!ok) {
                                        verwendeteKarten3.clear();
                                    }
                                    ok = false;
                                }
                            }
                            if (verwendeteKarten3.size() > 0) {

                                int[] kartenInFarbenanzahl = new int[4];
                                for (Karte karte : verwendeteKarten3) {
                                    if (karte.getClass() == WertKarte.class) {
                                        Farbe farbe = ((WertKarte) karte).getFarbe();
                                        if (farbe == Farbe.GRUEN) {
                                            kartenInFarbenanzahl[0]++;
                                        } else if (farbe == Farbe.LILA) {
                                            kartenInFarbenanzahl[1]++;
                                        } else if (farbe == Farbe.GELB) {
                                            kartenInFarbenanzahl[2]++;
                                        } else if (farbe == Farbe.ROT) {
                                            kartenInFarbenanzahl[3]++;
                                        }
                                    }
                                }
                                int hc4 = 100;
                                for (int j = 0; j < kartenInFarbenanzahl.length; j++) {
                                    if (kartenInFarbenanzahl[j] < hc4 && kartenInFarbenanzahl[j] > 0) {
                                        hc4 = kartenInFarbenanzahl[j];
                                    }
                                }
                                ArrayList<Farbe> hc5 = new ArrayList<Farbe>();
                                for (int j = 0; j < 4; j++) {
                                    if (kartenInFarbenanzahl[j] == hc4) {
                                        switch (j) {
                                            case 0:
                                                hc5.add(Farbe.GRUEN);
                                                break;
                                            case 1:
                                                hc5.add(Farbe.LILA);
                                                break;
                                            case 2:
                                                hc5.add(Farbe.GELB);
                                                break;
                                            case 3:
                                                hc5.add(Farbe.ROT);
                                                break;
                                        }
                                    }
                                }
                                for (Karte k : verwendeteKarten3) {
                                    if (k.getClass() == WertKarte.class) {
                                        for (Farbe farbe : hc5) {
                                            if (((WertKarte) k).getFarbe() == farbe) {
                                                gruppe3.add(k);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            alleGroupgeloeschteKarten3.add(gruppe3);
                        }
                        int startnummeger = 100;
                        for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten3) {
                            if (ergnis.size() < startnummeger) {
                                if (ergnis.size() > 0) {
                                    startnummeger = ergnis.size();
                                }
                            }
                        }
                        for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten3) {
                            if (ergnis.size() == startnummeger) {
                                for (Karte k : ergnis) {
                                    if (!geloeschteKarten3.contains(k)) {
                                        geloeschteKarten3.add(k);
                                    }
                                }
                            }
                        }
                        if (geloeschteKarten3.size() == 0) { //keine Gruppe gefunden: alle Legekombinationen ohne Lückenprüfung
                            ArrayList<ArrayList<Karte>> alleGroupgeloeschteKarten4 = new ArrayList<ArrayList<Karte>>();
                            ArrayList<Karte> verwendeteKarten4 = new ArrayList<Karte>();
                            for (int i = 1; i <= 13 - (gewuenschteStrasse.getAnzahl() - 1); i++) {
                                ArrayList<Karte> geloeschteKarten4 = new ArrayList<Karte>();
                                verwendeteKarten4.clear();
                                ArrayList<Karte> benoetigteKarten4 = new ArrayList<Karte>();
                                for (Karte k3 : karten2) {
                                    WertKarte wertKarte = (WertKarte) k3;
                                    if (wertKarte.getWert() < i) {
                                        verwendeteKarten4.add(k3);
                                    } else if (wertKarte.getWert() > gewuenschteStrasse.getAnzahl() - 1 + i) {
                                        verwendeteKarten4.add(k3);
                                    } else {
                                        boolean rein = false;
                                        for (Karte k4 : benoetigteKarten4) {
                                            if (((WertKarte) k4).getWert() == wertKarte.getWert()) {
                                                verwendeteKarten4.add(k3);
                                                rein = true;
                                                break;
                                            }
                                        }
                                        if (!rein) {
                                            benoetigteKarten4.add(k3);
                                        }
                                    }
                                }
                                int[] kartenInFarbenanzahl = new int[4];
                                for (Karte karte : verwendeteKarten4) {
                                    if (karte.getClass() == WertKarte.class) {
                                        Farbe farbe = ((WertKarte) karte).getFarbe();
                                        if (farbe == Farbe.GRUEN) {
                                            kartenInFarbenanzahl[0]++;
                                        } else if (farbe == Farbe.LILA) {
                                            kartenInFarbenanzahl[1]++;
                                        } else if (farbe == Farbe.GELB) {
                                            kartenInFarbenanzahl[2]++;
                                        } else if (farbe == Farbe.ROT) {
                                            kartenInFarbenanzahl[3]++;
                                        }
                                    }
                                }
                                int hc4 = 100;
                                for (int j = 0; j < kartenInFarbenanzahl.length; j++) {
                                    if (kartenInFarbenanzahl[j] < hc4 && kartenInFarbenanzahl[j] > 0) {
                                        hc4 = kartenInFarbenanzahl[j];
                                    }
                                }
                                ArrayList<Farbe> hc5 = new ArrayList<Farbe>();
                                for (int j = 0; j < 4; j++) {
                                    if (kartenInFarbenanzahl[j] == hc4) {
                                        switch (j) {
                                            case 0:
                                                hc5.add(Farbe.GRUEN);
                                                break;
                                            case 1:
                                                hc5.add(Farbe.LILA);
                                                break;
                                            case 2:
                                                hc5.add(Farbe.GELB);
                                                break;
                                            case 3:
                                                hc5.add(Farbe.ROT);
                                                break;
                                        }
                                    }
                                }
                                for (Karte k : verwendeteKarten4) {
                                    if (k.getClass() == WertKarte.class) {
                                        for (Farbe farbe : hc5) {
                                            if (((WertKarte) k).getFarbe() == farbe) {
                                                geloeschteKarten4.add(k);
                                                break;
                                            }
                                        }
                                    }
                                }
                                alleGroupgeloeschteKarten4.add(geloeschteKarten4);
                            }
                            int startnummer4 = 100;
                            for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten4) {
                                if (ergnis.size() < startnummer4) {
                                    startnummer4 = ergnis.size();
                                }
                            }
                            for (ArrayList<Karte> ergnis : alleGroupgeloeschteKarten4) {
                                if (ergnis.size() == startnummer4) {
                                    for (Karte k : ergnis) {
                                        if (!rt.contains(k)) {
                                            rt.add(k);
                                        }
                                    }
                                }
                            }
                        } else {
                            for (Karte k : geloeschteKarten3) {
                                if (!rt.contains(k)) {
                                    rt.add(k);
                                }
                            }
                        }
                    }
                }
            }
        }

        rt = Util.sortWertKartenAbsteigend(rt);
        return rt;
    }

}
