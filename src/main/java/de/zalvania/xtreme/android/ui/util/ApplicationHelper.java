/*
 * Static helpers for app start-up. They give a text size per language, a random 16-character hex
 * client id, an AdMob banner for the free build and none for the demo build, and package info.
 * They also set up Firebase Analytics and give layout parameters for the banner. Ad and analytics
 * setup read their ids from UIConstants, and the demo variant returns null, so callers must cope
 * with a missing AdView.
 */
package de.zalvania.xtreme.android.ui.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.Random;

public class ApplicationHelper {

    /**
     * Maps the locale's language code to a size: 32 for de, en and ko, 22 for es and fr, and 18
     * for ja, pt and any other code; fallback is true only in that last case and shows in the log
     * line.
     */
    public static int setDefaultTextSize(final Locale loc){
        String lanuageAbbrev = loc.getLanguage();
        boolean fallback = false;
        int size;
        switch (lanuageAbbrev){
            case "de":
                size = 32;
                break;
            case "en":
                size = 32;
                break;
            case "es":
                size = 22;
                break;
            case "fr":
                size = 22;
                break;
            case "ja":
                size = 18;
                break;
            case "ko":
                size = 32;
                break;
            case "pt":
                size = 18;
                break;
            default:
                size = 18;
                fallback = true;
        }

        ZalvaniaLog.v("XTREMEAPP", "LA " + lanuageAbbrev +  " unsupported." + " " + fallback + " " + "Fallback to default: 18");
        return size;
    }

    /**
     * Generate client id for current Session
     * @return SessionId
     */
    public static String generateClientId() {
        // Appends the hex form of random ints until there are more than 16 characters. Each append
        // adds 1 to 8 characters, and negative ints give 8 through two's complement, so taking the
        // first 16 never runs short.
        Random random= new Random();
        StringBuilder result = new StringBuilder();
        while(result.length () <= 16) {
            result.append(Integer.toHexString(random.nextInt ()));
        }

        ZalvaniaLog.v("XTREMEAPP", "generateClientId" + " " + result.toString().substring(0,16));
        return result.toString ().substring (0, 16);
    }

    public static AdView initAdViewFreePackage(final Application xTremeApplication){
        ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "initAdView" + " " + "initAdViewFreePackage");

        // The listener only logs; loadAd starts an asynchronous request, so the view is returned
        // before any ad has loaded.
        final AdView adView = new AdView(xTremeApplication);
        adView.setAdUnitId(UIConstants.ADMOBBANNERID);
        adView.setAdSize(AdSize.SMART_BANNER);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB BANNER" + " " + "onAdClosed");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB BANNER" + " " + "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "ADMOB BANNER" + " " + "onAdLoaded");
            }
        };

        adView.setAdListener(adListener);
        adView.loadAd(adRequest);

        return adView;
    }

    /**
     * Always returns null, so callers get no banner view to attach.
     */
    public static AdView initAdViewDemoPackage(final Application xTremeApplication){
        ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "initAdView" + " " + "initAdViewDemoPackage");
        return null;
    }

    /**
     * Returns null and logs an error when the package manager does not know this app's own package
     * name; otherwise it logs the version name and code.
     */
    static PackageInfo getPackageInfo(final Activity A){
        PackageInfo pi = null;
        try {
            pi = A.getPackageManager().getPackageInfo(A.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (final PackageManager.NameNotFoundException nameNotFoundException) {
            ZalvaniaLog.v("XTREMEAPP", "getVersionCode " + nameNotFoundException.getMessage());
        }

        if (pi != null){
            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "PackageInfo versionName: " + pi.versionName);
            ZalvaniaLog.v("XTREMEAPP_ADVERTISING", "PackageInfo versionCode: " + pi.versionCode);
        } else {
            ZalvaniaLog.e("XTREMEAPP_ADVERTISING", "PackageInfo is null");
        }

        return pi;
    }

    public static void initFirebaseAnalytics(final Application xTremeApplication){
        ZalvaniaLog.v("XTREMEAPP", "initFirebaseAnalytics");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(xTremeApplication);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Ties analytics to whatever client id UIConstants holds when this runs.
        firebaseAnalytics.setUserId(UIConstants.CLIENTID);
    }

    /**
     * Full width, height taken from the content.
     */
    public static LinearLayout.LayoutParams getAdvertisingLayoutPramans(){
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lifecycle marker, with NONE for no recorded state.
     */
    public enum ActivityState{
        ONPAUSE,ONRESUME,NONE;
    }


}
