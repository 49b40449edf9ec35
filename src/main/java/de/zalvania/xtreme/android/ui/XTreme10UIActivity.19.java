package de.zalvania.xtreme.android.ui;
import android.view.KeyEvent;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.android.ui.util.UebergabeMehrspieler;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements
        MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags,
        ServerMessageFlags {

    private Sprite scheinZiehstapel;
    private Sprite scheinAblagestapel;
    public static Sprite spieler1ScheinBack;
    public static Sprite spieler2ScheinBack;
    public static Sprite spieler3ScheinBack;
    private Sprite spieler1ScheinAussetzenBack;
    private Sprite spieler2ScheinAussetzenBack;
    private Sprite spieler3ScheinAussetzenBack;
    private Sprite ichScheinAussetzenBack;
    private Sprite spieler1AussetzenDunkel;
    private Sprite spieler2AussetzenDunkel;
    private Sprite spieler3AussetzenDunkel;
    private Sprite ichScheinAussetzenDunkelBack;
    private String myAvatar;

    public static boolean beschaeftigt = false;

    /**
     * Hier stehen die Avatare, deren Sichtbarkeit den aktiven Spieler anzeigt.
     */
    public static HashMap<String, Sprite> availableAvatarsSchein = new HashMap<String, Sprite>();

    /**
     * Gibt an, wie lange eine Aussetzrunde jeweils dauert.
     */
    private float aussetzdauer = 0.5f;
    private boolean touchEnabled = true;

    private Engine mEngine;
    private Camera cam;

    private boolean spielBeendet = false;

    protected Scene mAdvertisingScene;
    protected Scene mInfoScene;
    protected MenuScene mMenuScene;
    protected Scene mRundeBeendetScene;
    private TextureRegion mBackgroundMenuTextureRegion;
    private Font mFontZalvania40;
    private Font mFontZalvania48;
    private Long roundsPlayed = 0L;

    /**
     * Hier wird KI gemacht und zwar abhängig von dem Typen des übergebenen
     * Spielers. In dieser Methode läuft alles ab, was mit der Maschine zu tun
     * hat.
     * 
     * @param aktSpieler der Spieler, der gerade am Zug ist
     */
    private void machWasKI(final Spieler aktSpieler) {

        availableAvatarsSchein.get(myAvatar).setVisible(false);
        spieler1ScheinBack.setVisible(false);
        spieler2ScheinBack.setVisible(false);
        spieler3ScheinBack.setVisible(false);

        if (!aktSpieler.isAussetzen()) {

            if (multiplayer && !server) {

                if (aktSpieler.equals(UIContext.context.getSpiel().getSpielerListe()
                        .get(0))) {
                    spieler1ScheinBack.setVisible(false);
                    spieler2ScheinBack.setVisible(false);
                    spieler3ScheinBack.setVisible(false);
                    scheinAblagestapel.setVisible(true);
                    scheinZiehstapel.setVisible(true);
                    availableAvatarsSchein.get(myAvatar).setVisible(true);

                    beschaeftigt = false;
                    UIContext.context.setAnimation(false);
                    UIContext.context.getSpiel().getSpielerListe().get(0)
                            .setSchonGezogen(false);

                    pulseStapel(UIContext.context.getSpiel().getZiehStapel()
                            .zeigeObersteKarte(), UIContext.context.getSpiel()
                            .getAblageStapel().zeigeObersteKarte());

                    doVibrate(100);

                } else if (UIContext.context.getSpiel().getSpielerListe().get(1)
                        .equals(aktSpieler)) {
                    spieler1ScheinBack.setVisible(true);
                } else if (UIContext.context.getSpiel().getSpielerListe().get(2)
                        .equals(aktSpieler)) {
                    spieler2ScheinBack.setVisible(true);
                } else if (UIContext.context.getSpiel().getSpielerListe().get(3)
                        .equals(aktSpieler)) {
                    spieler3ScheinBack.setVisible(true);
                }
                checkPuffer();

            } else {

                if (UIContext.context.getSpiel().getSpielerListe().get(1)
                        .equals(aktSpieler)) {
                    spieler1ScheinBack.setVisible(true);
                } else if (UIContext.context.getSpiel().getSpielerListe().get(2)
                        .equals(aktSpieler)) {
                    spieler2ScheinBack.setVisible(true);
                } else if (UIContext.context.getSpiel().getSpielerListe().get(3)
                        .equals(aktSpieler)) {
                    spieler3ScheinBack.setVisible(true);
                }

            }

            if (darfMachen()) {

                // In der KI-Schleife alles von der KI ausführen lassen
                if (!aktSpieler.isMensch()) {

                    // Karte ziehen
                    if (UIContext.context.isSchonGezogen() == false) {
                        Karte aktKarte = welcheKarteZiehen(aktSpieler);

                        // Soll Fehler machen.
                        if (machtFehler()
                                && UIContext.context.getSpiel().getAblageStapel()
                                        .zeigeObersteKarte() != null) {
                            if (UIContext.context.getSpiel().getAblageStapel()
                                    .zeigeObersteKarte().equals(aktKarte)) {
                                aktKarte = UIContext.context.getSpiel().getZiehStapel()
                                        .zeigeObersteKarte();
                            } else {
                                aktKarte = UIContext.context.getSpiel().getAblageStapel()
                                        .zeigeObersteKarte();
                            }
                        }

                        ziehenKarteKI(aktSpieler, aktKarte);

                    } else {

                        // Karte ablegen, d.h. erst Check ob max. möglich
                        // abgelegt
                        // werden kann, wenn ja dann los
                        ArrayList<Karte> phaseAblegenKarten = checkAblegen(aktSpieler);
                        if (aktSpieler.getHandKarten().size() == 11
                                && phaseAblegenKarten != null
                                && phaseAblegenKarten.size() > 0 && !machtFehler()) {

                            ArrayList<Karte> phaseNeu = new ArrayList<Karte>();
                            ArrayList<Karte> phaseErg = new ArrayList<Karte>();
                            boolean wurdeSchonGenullt = false;

                            for (Karte tmpKarte : phaseAblegenKarten) {
                                if (tmpKarte == null) {
                                    // null trennt die neue Phase von den
                                    // übrigen Karten
                                    wurdeSchonGenullt = true;
                                } else {
                                    if (!wurdeSchonGenullt) {
                                        phaseNeu.add(tmpKarte);
                                    } else {
                                        phaseErg.add(tmpKarte);
                                    }
                                }
                            }
                            // Wenn wurdeSchonGenullt = true, dann ist "Neue
                            // Phase" vor and. Sachen gekommen

                            phaseAblegenKI(aktSpieler, phaseNeu, phaseErg, true,
                                    null);

                        } else {

                            // Karte anlegen, wenn möglich
                            if (!checkAnlegen(aktSpieler)) {
                                // Nicht angelegt, also eine Karte wegwerfen

                                Karte aktKarte = welcheKarteWegwerfen(aktSpieler);

                                if (aktKarte.getClass() == Aussetzen.class) {
                                    // Prüfen, ob alle anderen Spieler schon
                                    // aussetzen.
                                    boolean jederSpielerIstAusgesetzt = true;
                                    for (Spieler tmpSpieler : UIContext.context
                                            .getSpiel().getSpielerListe()) {
                                        if (!tmpSpieler.equals(aktSpieler)
                                                && tmpSpieler.isAussetzen() == false) {
                                            jederSpielerIstAusgesetzt = false;
                                            break;
                                        }
                                    }

                                    if (jederSpielerIstAusgesetzt) {
                                        // Alle Aussetzen-Karten vorübergehend
                                        // aus der Hand nehmen, damit eine
                                        // andere Karte abgeworfen wird.

                                        ArrayList<Aussetzen> ausetzdeckelLeginArray = new ArrayList<Aussetzen>();
                                        Iterator<Karte> handIterator = aktSpieler
                                                .getHandKarten().iterator();
                                        while (handIterator.hasNext()) {
                                            Karte tmpKarte = handIterator.next();
                                            if (tmpKarte.getClass() == Aussetzen.class) {
                                                ausetzdeckelLeginArray
                                                        .add((Aussetzen) tmpKarte);
                                                handIterator.remove();
                                            }
                                        }

                                        // Nun ne NeueKarte holen
                                        Karte nochmalGetesteteKarte = welcheKarteWegwerfen(aktSpieler);

                                        // und nun die Spielerkarten wieder
                                        // hinzufügen
                                        for (Aussetzen tmpKarte : ausetzdeckelLeginArray) {
                                            aktSpieler.getHandKarten().add(tmpKarte);
                                        }
                                        abwurfKarteKI(aktSpieler, nochmalGetesteteKarte);

                                    } else {
                                        // Den Spieler holen, der aussetzen
                                        // soll
                                        Spieler aussetzSpieler = welchenSpielerAussetzenLassen(aktSpieler);

                                        // Bei einem Fehler wird statt des
                                        // menschlichen Spielers ein zufälliger
                                        // anderer Spieler gewählt.
                                        if (!multiplayer
                                                && aussetzSpieler.equals(UIContext.context
                                                        .getSpiel().getSpielerListe().get(0))
                                                && machtFehler()) {

                                            double zufall = Math.random();
                                            ArrayList<Spieler> erlaubteSpListe = new ArrayList<Spieler>();
                                            for (Spieler tmpSp : UIContext.context
                                                    .getSpiel().getSpielerListe()) {
                                                if (!tmpSp.isAussetzen()
                                                        && !tmpSp.equals(aktSpieler)
                                                        && !tmpSp.equals(UIContext.context
                                                                .getSpiel().getSpielerListe()
                                                                .get(0))) {
                                                    erlaubteSpListe.add(tmpSp);
                                                }
                                            }

                                            if (erlaubteSpListe.size() > 0) {
                                                if (erlaubteSpListe.size() == 2) {
                                                    if (zufall < 0.5) {
                                                        aussetzSpieler = erlaubteSpListe.get(0);
                                                    } else {
                                                        aussetzSpieler = erlaubteSpListe.get(1);
                                                    }
                                                } else {
                                                    aussetzSpieler = erlaubteSpListe.get(0);
                                                }
                                            }
                                        }

                                        werfeAussetzkarte(aktSpieler, aktKarte,
                                                aussetzSpieler);
                                    }
                                } else {
                                    // Bei einem Fehler eine andere Karte
                                    // abwerfen (kein Aussetzen, kein Joker).

                                    if (machtFehler()) {
                                        Karte nebenKarte = null;
                                        for (Karte tmpKarte : aktSpieler
                                                .getHandKarten()) {
                                            if (!tmpKarte.equals(aktKarte)
                                                    && tmpKarte.getClass() != Aussetzen.class
                                                    && tmpKarte.getClass() != Joker.class) {
                                                nebenKarte = tmpKarte;
                                                break;
                                            }
                                        }

                                        if (nebenKarte != null) {
                                            aktKarte = nebenKarte;
                                        }
                                    }

                                    abwurfKarteKI(aktSpieler, aktKarte);
                                }
                            }
                        }
                    }
                }
                checkPuffer();
            }

        } else {

            if (darfMachen()) {

                UebergabeMehrspieler uebergabe = new UebergabeMehrspieler();
                uebergabe.setBefehl("WECHSEL");
                uebergabe.setAktSpieler(getNaechsterSpieler(aktSpieler));
                uebergabe.setSpielID(UIContext.context.getSpielID());
                uebergabe.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
                        .get(0).getClientID());
                serverSenden(uebergabe);

            }
            if (multiplayer == true
                    && server == false
                    && aktSpieler == UIContext.context.getSpiel()
                            .getSpielerListe().get(0)) {

                aussetzenMensch();

            } else {

                final Sprite aussetzenDunkel;

                switch (UIContext.context.getSpiel().getSpielerListe().indexOf(
                        aktSpieler)) {
                case 0:
                    ichScheinAussetzenBack.setVisible(false);
                    aussetzenDunkel = ichScheinAussetzenDunkelBack;
                    break;
                case 1:
                    spieler1ScheinAussetzenBack.setVisible(false);
                    aussetzenDunkel = spieler1AussetzenDunkel;
                    break;
                case 2:
                    spieler2ScheinAussetzenBack.setVisible(false);
                    aussetzenDunkel = spieler2AussetzenDunkel;
                    break;
                case 3:
                    spieler3ScheinAussetzenBack.setVisible(false);
                    aussetzenDunkel = spieler3AussetzenDunkel;
                    break;
                default:
                    aussetzenDunkel = null;
                }

                if (aussetzenDunkel != null) {
                    aussetzenDunkel.setVisible(true);
                }

                DelayModifier delayM = new DelayModifier(aussetzdauer);
                delayM.addModifierListener(new IModifier.IModifierListener<IEntity>() {

                    @Override
                    public void onModifierFinished(
                            IModifier<IEntity> pModifier, IEntity pItem) {

                        // Das Aussetzen ist wieder vorbei --> Visible
                        // wieder auf false;
                        if (aussetzenDunkel != null) {
                            aussetzenDunkel.setVisible(false);
                        }

                        // Aussetzen zurücksetzen
                        aktSpieler.setAussetzen(false);

                        if (darfMachen()) {

                            final int ichID = UIContext.context.getSpiel()
                                    .getSpielerListe().indexOf(aktSpieler);

                            if (ichID < UIContext.context.getSpiel()
                                    .getSpielerListe().size() - 1) {

                                machWasKI(UIContext.context.getSpiel()
                                        .getSpielerListe().get(ichID + 1));
                            } else if (UIContext.context.getSpiel()
                                    .getSpielerListe().get(0).isAussetzen()) {
                                aussetzenMensch();
                            } else {

                                // Initialisation...
                                sendInitialData();

                                // Stapel wieder sichtbar machen
                                scheinAblagestapel.setVisible(true);
                                scheinZiehstapel.setVisible(true);

                                UIContext.context.setAnimation(false);
                                UIContext.context.getSpiel().getSpielerListe()
                                        .get(0).setSchonGezogen(false);
                                availableAvatarsSchein.get(myAvatar).setVisible(
                                        true);
                                beschaeftigt = false;
                                UIContext.context.setAnimation(false);
                                UIContext.context.getSpiel().getSpielerListe()
                                        .get(0).setSchonGezogen(false);

                                pulseStapel(UIContext.context.getSpiel()
                                        .getZiehStapel().zeigeObersteKarte(),
                                        UIContext.context.getSpiel()
                                                .getAblageStapel()
                                                .zeigeObersteKarte());

                                doVibrate(100);

                            }
                        }
                        checkPuffer();
                    }

                    @Override
                    public void onModifierStarted(
                            IModifier<IEntity> pModifier, IEntity pItem) {
                    }
                });
                UIContext.context.getmMainScene().registerEntityModifier(
                        delayM);
            }
        }
    }

    private void aussetzenMensch() {
        if (darfMachen()) {
            UebergabeMehrspieler uebergabe = new UebergabeMehrspieler();
            uebergabe.setBefehl("WECHSEL");
            uebergabe.setAktSpieler(getNaechsterSpieler(UIContext.context.getSpiel()
                    .getSpielerListe().get(0)));
            uebergabe.setSpielID(UIContext.context.getSpielID());
            uebergabe.setDeviceID(UIContext.context.getSpiel().getSpielerListe()
                    .get(0).getClientID());
            serverSenden(uebergabe);
        }
        ichScheinAussetzenBack.setVisible(false);
        ichScheinAussetzenDunkelBack.setVisible(true);
        DelayModifier delayM = new DelayModifier(aussetzdauer);
        delayM.addModifierListener(new IModifier.IModifierListener<IEntity>() {

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier,
                    IEntity pItem) {

                // Das Aussetzen ist wieder vorbei --> Visible
                // wieder auf false;
                ichScheinAussetzenDunkelBack.setVisible(false);
                UIContext.context.getSpiel().getSpielerListe().get(0).setAussetzen(
                        false);
                if (darfMachen()) {
                    machWasKI(UIContext.context.getSpiel().getSpielerListe().get(1));
                }
                checkPuffer();
            }

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier,
                    IEntity pItem) {
            }
        });
        UIContext.context.getmMainScene().registerEntityModifier(delayM);
    }

    private boolean spielFertigGestartet() {
        return (UIContext.context != null && UIContext.context.getmMainScene() != null
                && mInfoScene != null && mMenuScene != null);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (spielFertigGestartet()) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (UIContext.context.getmMainScene().hasChildScene()) {
                    if (!UIContext.context.getmMainScene().getChildScene()
                            .equals(this.mAdvertisingScene)) {
                        touchEnabled = true;
                        // Rundenende
                        if (UIContext.context.getmMainScene().getChildScene()
                                .equals(this.mRundeBeendetScene)
                                && spielBeendet) {
                            // Ende, d.h. seid FERTIG!
                            mEngine.stop();
                            finish();
                        } else if (UIContext.context.getmMainScene()
                                .getChildScene().equals(this.mRundeBeendetScene)) {
                            // naechste Runde
                            if ((roundsPlayed % 2) == 0) {
                                if (UIConstants.PRODUCTVERSION
                                        .equals(BuildProperties.PRODUCTVERSION.FREE)) {
                                    displayFullScreenAd(false);
                                } else {
                                    kartenAusteilen(UIContext.context.getStartSpieler() + 1);
                                }
                            }
                            kartenAusteilen(UIContext.context.getStartSpieler() + 1);
                        }

                        if (UIContext.context.getmMainScene().hasChildScene()) {
                            /* Remove the child scene. */
                            UIContext.context.getmMainScene().getChildScene().back();
                        }
                    }
                } else {
                    /*
                     * Attach the menu.
                     */
                    touchEnabled = false;
                    UIContext.context.getmMainScene().setChildScene(mMenuScene,
                            false, true, true);
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MENU
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Infoscreen anzeigen
                if (UIContext.context.getmMainScene().hasChildScene()) {
                    if (UIContext.context.getmMainScene().getChildScene()
                            .equals(this.mInfoScene)) {
                        touchEnabled = true;
                        mInfoScene.back();
                    }
                } else {
                    touchEnabled = false;
                    UIContext.context.getmMainScene().setChildScene(mInfoScene,
                            false, true, true);
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        } else {
            return true;
        }
    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene,
            final IMenuItem pMenuItem, float pX, float pY) {
        switch (pMenuItem.getID()) {
        case 0:
            /*
             * Close the menu and continue the game.
             */
            touchEnabled = true;
            mMenuScene.back();

            return true;
        case 1:
            /* End Activity. */
            if (UIConstants.PRODUCTVERSION
                    .equals(BuildProperties.PRODUCTVERSION.FREE)) {
                displayFullScreenAd(true);
            } else {
                spielBeendet = true;
                mEngine.stop();
                this.finish();
            }

            return true;
        default:
            return false;
        }
    }

    protected MenuScene createMenuScene() {
        final MenuScene menuScene = new MenuScene(cam);

        /* Create background sprite. */
        Sprite backGround = new Sprite(0, 0, UIConstants.CAMERA_WIDTH,
                UIConstants.CAMERA_HEIGHT, mBackgroundMenuTextureRegion);
        backGround.setZIndex(-1000);
        menuScene.attachChild(backGround);

        /* Continue the game. */
        final IMenuItem resetMenuItem = new ColorMenuItemDecorator(
                new TextMenuItem(0, mFontZalvania48, getString(R.string.forwardGameTxt)), 0f, 0f, 0f, 255f, 255f, 255f);
        resetMenuItem.setBlendFunction(GL11.GL_SRC_ALPHA,
                GL11.GL_ONE_MINUS_SRC_ALPHA);
        resetMenuItem.setPosition(UIConstants.CAMERA_WIDTH,
                UIConstants.CAMERA_HEIGHT);
        menuScene.addMenuItem(resetMenuItem);

        /* Quit the Application. */
        final IMenuItem quitMenuItem = new ColorMenuItemDecorator(
                new TextMenuItem(1, mFontZalvania48, getString(R.string.quit)), 0f, 0f, 0f, 255f, 255f, 255f);
        quitMenuItem.setBlendFunction(GL11.GL_SRC_ALPHA,
                GL11.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(quitMenuItem);

        menuScene.setMenuAnimator(new AlphaMenuAnimator());
        menuScene.buildAnimations();

        menuScene.setBackgroundEnabled(false);

        menuScene.setOnMenuItemClickListener(this);

        return menuScene;
    }

    protected Scene createAdvertisingScene() {
        final Scene advertisingScene = new Scene();

        /* Create background sprite. */
        Sprite backGround = new Sprite(0, 0, UIConstants.CAMERA_WIDTH,
                UIConstants.CAMERA_HEIGHT, mBackgroundMenuTextureRegion);
        backGround.setZIndex(-1000);
        advertisingScene.attachChild(backGround);

        /* Loading text as a TickerText. */
        TickerText advertisingTxt = new TickerText(0, 0, mFontZalvania40, "loading...",
                HorizontalAlign.CENTER, 10);

        advertisingTxt.setPosition(UIConstants.CAMERA_WIDTH / 2 - advertisingTxt.getWidth() / 2, UIConstants.CAMERA_HEIGHT / 2 - advertisingTxt.getHeight() / 2);
        advertisingScene.attachChild(advertisingTxt);

        SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
                new ParallelEntityModifier(new AlphaModifier(10f, 0.5f, 1f),
                        new ScaleModifier(10f, 0.5f, 1f)));
        advertisingTxt.registerEntityModifier(sequenceEntityModifier);
        advertisingTxt.setBlendFunction(GL11.GL_SRC_ALPHA,
                GL11.GL_ONE_MINUS_SRC_ALPHA);

        return advertisingScene;

    }

}
