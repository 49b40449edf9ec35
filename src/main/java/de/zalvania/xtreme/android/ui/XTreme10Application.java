/*
 * Sets up process-wide state when the app starts, and holds the one ad view and the one database
 * that all activities share. onCreate fills static fields in UIConstants in this order: a stored
 * client id, a gender taken from the saved avatar, ad unit ids chosen by store, font sizes, and
 * store-specific rate, buy and invite links. Activities then call getAdView with their lifecycle
 * state to get the cached ad view, paused or resumed. They call getDataBase to get the database,
 * which is opened lazily. destroyApplication releases both, and after that either getter builds a
 * fresh instance.
 */
package de.zalvania.xtreme.android.ui;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import de.zalvania.xtreme.android.database.DataBase;
import de.zalvania.xtreme.android.ui.util.ApplicationHelper;
import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.UIConstants;

import java.util.Locale;

public class XTreme10Application extends Application {

    /**
     * Shared across activities; it is created by the first getAdView or loadNewAmazonAd call and
     * cleared only by destroyApplication.
     */
    private ViewGroup mAdView = null;

    /**
     * Opened on demand by getDataBase and closed by destroyApplication.
     */
    private DataBase mDataBase;

    @Override
    public void onCreate() {
        super.onCreate();
        ZalvaniaLog.v("XTREMEAPP", "onApplicationCreate");

        // clientID
        UIConstants.CLIENTID = this.getSharedPreferences("XT10Pref", MODE_PRIVATE).getString("ClientID",null);
        // The client id is generated once and stored in the XT10Pref preferences, so later starts
        // read the same value. apply writes in the background, but the static field is set right
        // away.
        if (UIConstants.CLIENTID==null) {
            SharedPreferences.Editor editor = this.getSharedPreferences("XT10Pref", MODE_PRIVATE).edit();
            UIConstants.CLIENTID = ApplicationHelper.generateClientId();
            editor.putString("ClientID", UIConstants.CLIENTID);
            editor.apply();
        }

        // geschlecht
        if (getDataBase().getAvatar()!=null) {
            if (getDataBase().getAvatar().equals("Bernd") || getDataBase().getAvatar().equals("Horst")) {
                UIConstants.GENDER = "M";
            } else {
                UIConstants.GENDER = "F";
            }
        }

        ZalvaniaLog.v("XTREMEAPP","CLIENTID: "+UIConstants.CLIENTID);

        // Firebase Analytics
        ApplicationHelper.initFirebaseAnalytics(this);

        // AdView
        if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
            // Reached only for the free product version; other versions leave the ad ids as they
            // were.
            ZalvaniaLog.v("XTREMEAPP_ADVERTISING","TESTADS "+UIConstants.TESTADS);
            if (UIConstants.BIVANILOGENABLED) {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "BIVANILOGENABLED");
            }
            // Every store except Amazon, Samsung included, takes the Google ids, and only that
            // branch initializes the Mobile Ads SDK.
            if (UIConstants.BUILD4MARKET.equals(BuildProperties.BULD4MARKET.AMAZONMARKET)) {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING","ADS AMAZONMARKET");
                UIConstants.ADMOBAPPID = "ADMOB_APP_ID_AMAZON";
                UIConstants.ADMOBBANNERID = "ADMOB_BANNER_ID_AMAZON";
                UIConstants.ADMOBINTERSTITIALID = "ADMOB_INTERSTITIAL_ID_AMAZON";
            } else {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING","ADS GOOGLEMARKET");
                UIConstants.ADMOBAPPID = "ADMOB_APP_ID_GOOGLE";
                UIConstants.ADMOBBANNERID = "ADMOB_BANNER_ID_GOOGLE";
                UIConstants.ADMOBINTERSTITIALID = "ADMOB_INTERSTITIAL_ID_GOOGLE";
                MobileAds.initialize(getApplicationContext());
            }
            // With test ads on, only the banner id is replaced by a fixed id; the app and
            // interstitial ids keep their store values.
            if (UIConstants.TESTADS) {
                UIConstants.ADMOBBANNERID = "ca-app-pub-3940256099942544/6300978111";
            }
            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOBAPPID: " + UIConstants.ADMOBAPPID);
            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOBBANNERID: " + UIConstants.ADMOBBANNERID);
            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOBINTERSTITIALID: " + UIConstants.ADMOBINTERSTITIALID);
        }


        // Fontsize
        UIConstants.FONTSIZETOP = 34;
        ZalvaniaLog.v("XTREMEAPP","FONTSIZETOP: "+UIConstants.FONTSIZETOP);
        // The top font size is fixed at 34, while the menu size depends on the device's default
        // locale.
        UIConstants.FONTSIZEMENU = ApplicationHelper.setDefaultTextSize(Locale.getDefault());
        ZalvaniaLog.v("XTREMEAPP","FONTSIZEMENU: "+UIConstants.FONTSIZEMENU);

        // Urls
        if (UIConstants.BUILD4MARKET.equals(BuildProperties.BULD4MARKET.GOOGLEMARKET)) {
            // If BUILD4MARKET matches none of the three stores, RATEURL and BUYURL keep their
            // previous values.
            UIConstants.RATEURL = UIConstants.GOOGLEPLAYRATEURL;
            UIConstants.BUYURL = "market://details?id=de.zalvania.xtreme.android.ui";
        } else if (UIConstants.BUILD4MARKET.equals(BuildProperties.BULD4MARKET.AMAZONMARKET)) {
            UIConstants.RATEURL = UIConstants.AMAZONRATEURL;
            UIConstants.BUYURL = "amzn://apps/android?p=de.zalvania.xtreme.android.ui";
        } else if (UIConstants.BUILD4MARKET.equals(BuildProperties.BULD4MARKET.SAMSUNGMARKET)) {
            UIConstants.RATEURL = UIConstants.SAMSUNGRATEURL;
            UIConstants.BUYURL = "samsungapps://ProductDetail/de.zalvania.xtreme.android.ui";
        }
        ZalvaniaLog.v("XTREMEAPP","RATEURL: "+UIConstants.RATEURL);
        ZalvaniaLog.v("XTREMEAPP","BUYURL: "+UIConstants.BUYURL);
        // The invite link puts the store and the product version in as query parameters.
        UIConstants.INVITEURL = "https://games.example/XTreme10/index.html?store="+UIConstants.BUILD4MARKET+"&gamepackage="+UIConstants.PRODUCTVERSION;
        ZalvaniaLog.v("XTREMEAPP","INVITEURL: "+UIConstants.INVITEURL);

        ZalvaniaLog.v("XTREMEAPP","GENDER: "+UIConstants.GENDER);

    }

    /**
     * Returns the shared ad view and creates it on first use: Amazon builds get the demo-package
     * view, Samsung and every other store get the free-package view. The application argument is
     * used only at creation; later calls reuse the cached view whatever they pass. The activity
     * state then pauses or resumes the view, but only on Google builds, where it is cast to
     * AdView.
     */
    public ViewGroup getAdView(Application application, Activity activity, ApplicationHelper.ActivityState activityState) {
        ZalvaniaLog.v("XTREMEAPP","getAdView "+activity.getLocalClassName());

        if (mAdView == null) {
            if (UIConstants.BUILD4MARKET.equals(BuildProperties.BULD4MARKET.AMAZONMARKET)) {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING","getAdView AMAZON");
                mAdView = ApplicationHelper.initAdViewDemoPackage(application);
            } else if (UIConstants.BUILD4MARKET.equals(BuildProperties.BULD4MARKET.SAMSUNGMARKET)) {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING","getAdView SAMSUNG");
                mAdView = ApplicationHelper.initAdViewFreePackage(application);
            } else {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING","getAdView FREE");
                mAdView = ApplicationHelper.initAdViewFreePackage(application);
            }
        }

        if (activityState.equals(ApplicationHelper.ActivityState.ONRESUME)) {
            if (UIConstants.BUILD4MARKET.equals(BuildProperties.BULD4MARKET.GOOGLEMARKET)) {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "getAdView ONRESUME");
                ((AdView) mAdView).resume();
            }
        } else if (activityState.equals(ApplicationHelper.ActivityState.ONPAUSE)) {
            if (UIConstants.BUILD4MARKET.equals(BuildProperties.BULD4MARKET.GOOGLEMARKET)) {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "getAdView ONPAUSE");
                ((AdView) mAdView).pause();
            }
        }

        return mAdView;
    }

    /**
     * Synchronized so that concurrent first calls create only one DataBase; the instance lives
     * until destroyApplication closes it.
     */
    public synchronized DataBase getDataBase() {
        ZalvaniaLog.v("XTREMEAPP","getDataBase");

        if (mDataBase == null) {
            mDataBase = new DataBase(this);
        }
        return mDataBase;
    }

    /**
     * Amazon views are dropped without a destroy call, while other stores destroy the AdView
     * first. Setting both fields to null lets getAdView and getDataBase rebuild them if the
     * process keeps running.
     */
    public void destroyApplication() {
        ZalvaniaLog.v("XTREMEAPP","destroyApplication");

        if (mAdView!=null) {
            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "mAdView DESTROY");
            if (UIConstants.BUILD4MARKET.equals(BuildProperties.BULD4MARKET.AMAZONMARKET)) {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "mAdView DESTROY AMAZON");
            } else {
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "mAdView DESTROY ADMOB");
                ((AdView) mAdView).destroy();

            }
            mAdView = null;
        }

        if(mDataBase != null) {
            mDataBase.close();
            mDataBase = null;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ZalvaniaLog.v("XTREMEAPP","LowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ZalvaniaLog.v("XTREMEAPP","onTrimMemory "+level);
    }


    /**
     * Creates the demo-package ad view only when none is cached; an existing view is kept and not
     * replaced.
     */
    public void loadNewAmazonAd(Activity activity) {
        ZalvaniaLog.v("XTREMEAPP_ADVERTISING","AMAZON loadNewAmazonAd from: "+activity.getLocalClassName());
        if (mAdView==null) {
            mAdView = ApplicationHelper.initAdViewDemoPackage(activity.getApplication());
        }
    }
}
