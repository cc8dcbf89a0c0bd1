/*
 * Wraps several ad SDKs behind static calls keyed by a network name: setAdNetwork picks the
 * network, loadAd creates and loads that network's ad and remembers the calling Activity,
 * isAdReady asks the matching SDK, and showAd or showRewardOrAd displays it. All state sits in
 * static fields shared by every caller, so the working order is setAdNetwork, then loadAd, then
 * isAdReady and a show call, and finally destroyAd. Click or leave-app callbacks from six of the
 * nine networks add one to a per-day counter in SharedPreferences, which getTodayClicks reads
 * back. showRewardOrAd can first route through the cracking screen, whose result returns through
 * handleActivityResult.
 */
package com.Zensario.lovely.hd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.sql.Date;

public class AdHelper {
    /**
     * Activity passed to the most recent loadAd; showRewardOrAd starts the cracking screen from
     * it, and the MoPub and StartApp setup use it.
     */
    private static Activity currentActivity;
    /**
     * Same object as currentActivity, held as a Context for Toasts, SharedPreferences and the
     * Leadbolt calls; it stays null until loadAd runs, so click callbacks and showRewardOrAd need
     * an earlier loadAd.
     */
    private static Context appContext;
    /**
     * Only the ad field that matches adNetwork is set by loadAd; the other fields keep whatever an
     * earlier load left in them.
     */
    private static com.facebook.ads.InterstitialAd facebookAd;
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private static AdRequest adRequest;
    private static MoPubInterstitial moPubInterstitial;
    private static StartAppAd startAppAd;
    /**
     * Number of loadAd calls since the last resetLoadCount; isAdReady returns false while it is
     * zero, before any ad field is read.
     */
    private static int loadCount;
    /**
     * Lower-cased network key; every switch in this class compares it against lower-case literals,
     * so it must be set before loadAd, isAdReady, showAd or destroyAd can pick a network.
     */
    private static String adNetwork;

    public static void setAdNetwork(String network) {
        // Lower-casing lets a caller pass "AdMob" and still match "admob"; a null argument throws
        // NullPointerException here.
        adNetwork = network.toLowerCase();
    }

    public static void resetLoadCount() {
        // After this, isAdReady returns false until the next loadAd.
        loadCount = 0;
    }

    /**
     * Reads today's counter written by the click callbacks. The key is a fixed prefix plus the
     * yyyy-mm-dd text of java.sql.Date with the hyphens removed, so each local calendar day gets
     * its own key and the count starts from 0 on a new day; a missing key yields 0.
     */
    public static long getTodayClicks(Activity activity) {
        Date todayDate = new Date(System.currentTimeMillis());
        String prefName;
        prefName = "ladyboys" + todayDate.toString().replace("-", "");
        SharedPreferences spref = activity.getSharedPreferences("beaches", Context.MODE_PRIVATE);
        return spref.getLong(prefName, 0);
    }

    /**
     * Stores the Activity, increments loadCount and starts loading an ad for the current
     * adNetwork. Any exception, including the NullPointerException from switching on a null
     * adNetwork, is printed and swallowed.
     */
    public static void loadAd(String adUnitId, Activity activity) {
        try {
            // Both fields are overwritten on every call, so callbacks registered by an earlier
            // load read the newest Activity.
            currentActivity = activity;
            appContext = activity;
            // Incremented before the switch, so it grows even when the switch throws or falls to
            // default.
            loadCount++;
            switch (adNetwork) {
                case "admob":
                    // A fresh AdMob interstitial and request replace any earlier ones on every
                    // call.
                    adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                    adMobInterstitial.setAdUnitId(adUnitId);
                    adRequest = new AdRequest.Builder().build();
                    adMobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Toast.makeText(appContext, "geek: " + errorCode, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // This listener has no click callback, so leaving the app after a tap
                            // is what gets counted. The read, add one and apply sequence stores 1
                            // when today's key is absent, 2 on the next event, and so on.
                            Date todayDate = new Date(System.currentTimeMillis());
                            String prefName;
                            prefName = "ladyboys" + todayDate.toString().replace("-", "");
                            SharedPreferences spref = appContext.getSharedPreferences("beaches", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edi = spref.edit();
                            edi.putLong(prefName, 1 + spref.getLong(prefName, 0));
                            edi.apply();
                        }

                        @Override
                        public void onAdClosed() {

                        }
                    });
                    adMobInterstitial.loadAd(adRequest);
                    break;
                case "facebook":
                    // The Facebook interstitial takes the ad unit id in its constructor instead of
                    // a setter.
                    facebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                    facebookAd.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Toast.makeText(appContext, "geek: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Same per-day counter update as in the AdMob branch.
                            Date todayDate = new Date(System.currentTimeMillis());
                            String prefName;
                            prefName = "ladyboys" + todayDate.toString().replace("-", "");
                            SharedPreferences spref = appContext.getSharedPreferences("beaches", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edi = spref.edit();
                            edi.putLong(prefName, 1 + spref.getLong(prefName, 0));
                            edi.apply();
                        }
                    });
                    facebookAd.loadAd();
                    break;
                case "leadbolt_reward":
                    // Of these callbacks only onModuleClicked does any work: it bumps today's
                    // counter.
                    AppTracker.setModuleListener(new AppModuleListener() {
                        @Override
                        public void onModuleLoaded(String s) {

                        }

                        @Override
                        public void onModuleFailed(String s, String s1, boolean b) {

                        }

                        @Override
                        public void onModuleClosed(String s, boolean b) {

                        }

                        @Override
                        public void onModuleClicked(String s) {
                            Date todayDate = new Date(System.currentTimeMillis());
                            String prefName;
                            prefName = "ladyboys" + todayDate.toString().replace("-", "");
                            SharedPreferences spref = appContext.getSharedPreferences("beaches", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edi = spref.edit();
                            edi.putLong(prefName, 1 + spref.getLong(prefName, 0));
                            edi.apply();
                        }

                        @Override
                        public void onModuleCached(String s) {

                        }
                    });
                    // adUnitId is used as the app key for the session, and the module is cached
                    // under the name "reward", the same name isAdReady and showAd query.
                    AppTracker.startSession(appContext, adUnitId, true);
                    AppTracker.loadModuleToCache(appContext, "reward");
                    break;
                case "mopub":
                    SdkConfiguration sdkConfiguration;
                    // MoPub is configured with the ad unit id itself as the configuration id.
                    sdkConfiguration = new SdkConfiguration
                            .Builder(adUnitId)
                            .build();

                    // The interstitial is created and loaded right after initializeSdk returns,
                    // without waiting for onInitializationFinished.
                    MoPub.initializeSdk(currentActivity, sdkConfiguration, new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                        }
                    });
                    moPubInterstitial = new MoPubInterstitial(currentActivity, adUnitId);
                    moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            // This Toast uses currentActivity while the other branches use
                            // appContext; both fields hold the same object.
                            Toast.makeText(currentActivity, "sandals " + errorCode.toString(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {
                            // Same per-day counter update as in the AdMob branch.
                            Date todayDate = new Date(System.currentTimeMillis());
                            String prefName;
                            prefName = "ladyboys" + todayDate.toString().replace("-", "");
                            SharedPreferences spref = appContext.getSharedPreferences("beaches", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edi = spref.edit();
                            edi.putLong(prefName, 1 + spref.getLong(prefName, 0));
                            edi.apply();
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                        }
                    });

                    moPubInterstitial.load();
                    break;
                case "startapp":
                    // adUnitId serves as the StartApp app id; a consent record is stored with the
                    // current time and a false flag, and the SDK's own splash and automatic
                    // interstitials are disabled.
                    StartAppSDK.init(currentActivity, adUnitId, false);
                    StartAppSDK.setUserConsent (currentActivity,
                            "pas",
                            System.currentTimeMillis(),
                            false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();
                    startAppAd = new StartAppAd(currentActivity);
                    // The plain "startapp" key loads an offer-wall ad, not a standard
                    // interstitial.
                    startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                    break;
                case "startapp_reward":
                    // Same setup as "startapp"; only the ad mode passed to loadAd differs.
                    StartAppSDK.init(currentActivity, adUnitId, false);
                    StartAppSDK.setUserConsent (currentActivity,
                            "pas",
                            System.currentTimeMillis(),
                            false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();
                    startAppAd = new StartAppAd(currentActivity);
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                    break;
                case "ironsource":
                    // IronSource.init runs on every loadAd for each of the three IronSource keys.
                    IronSource.init(activity, adUnitId);
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override
                        public void onInterstitialAdReady() {
                        }

                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                            Toast.makeText(appContext, "Error: " + ironSourceError.getErrorCode() + " " + ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialAdOpened() {
                        }

                        @Override
                        public void onInterstitialAdClosed() {
                            // Requests a new interstitial after each close, so a later isAdReady
                            // can find a fresh one.
                            IronSource.loadInterstitial();
                        }

                        @Override
                        public void onInterstitialAdShowSucceeded() {
                        }

                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onInterstitialAdClicked() {
                        }
                    });
                    // Of the three IronSource branches, only this one calls a load method after
                    // init.
                    IronSource.loadInterstitial();
                    break;
                case "ironsource_offer":
                    IronSource.init(activity, adUnitId);
                    // Only init and this listener run here; readiness is read later through
                    // isOfferwallAvailable.
                    IronSource.setOfferwallListener(new OfferwallListener() {
                        @Override
                        public void onOfferwallAvailable(boolean b) {
                        }

                        @Override
                        public void onOfferwallOpened() {
                        }

                        @Override
                        public void onOfferwallShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public boolean onOfferwallAdCredited(int i, int i1, boolean b) {
                            // The credit values are ignored; true is returned for every credit
                            // event.
                            return true;
                        }

                        @Override
                        public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onOfferwallClosed() {
                        }
                    });
                    break;
                case "ironsource_reward":
                    IronSource.init(activity, adUnitId);
                    // Every rewarded-video callback is empty, so rewards and clicks from this
                    // network are not counted.
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdOpened() {
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean b) {
                        }

                        @Override
                        public void onRewardedVideoAdStarted() {
                        }

                        @Override
                        public void onRewardedVideoAdEnded() {
                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {
                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {
                        }
                    });
                    break;
                default:
                    // An unknown key only prints a marker; loadCount has still been increased.
                    System.out.println("exhibitor");
                    break;
            }
        } catch (Exception e) {
            // Callers get no signal that loading failed.
            System.out.println("vibhishan");
        }

    }

    /**
     * Returns false before any loadAd since the last reset, for an unknown key, or when any
     * exception occurs, such as a null ad field or a null adNetwork; otherwise it asks the current
     * network's SDK. Both StartApp keys check the shared startAppAd, and Leadbolt checks the
     * module cached in loadAd.
     */
    public static boolean isAdReady() {
        try {
            if (loadCount == 0) {
                return false;
            } else {
                switch (adNetwork) {
                    case "admob":
                        return adMobInterstitial.isLoaded();
                    case "facebook":
                        return facebookAd.isAdLoaded();
                    case "leadbolt_reward":
                        return AppTracker.isAdReady("reward");
                    case "mopub":
                        return moPubInterstitial.isReady();
                    case "startapp":
                        return startAppAd.isReady();
                    case "startapp_reward":
                        return startAppAd.isReady();
                    case "ironsource":
                        return IronSource.isInterstitialReady();
                    case "ironsource_offer":
                        return IronSource.isOfferwallAvailable();
                    case "ironsource_reward":
                        return IronSource.isRewardedVideoAvailable();
                    default:
                        System.out.println("exhibitor");
                        return false;
                }
            }
        } catch (Exception e) {
            System.out.println("vibhishan");
            return false;
        }
    }

    /**
     * With a non-zero rewardDelay, opens the cracking screen first and shows the ad only if that
     * screen returns RESULT_OK through handleActivityResult. With zero, shows the ad immediately.
     * Exceptions are printed and swallowed.
     */
    public static void showRewardOrAd(long rewardDelay) {
        try {
            if (rewardDelay != 0) {
                // The delay travels as a long extra to the cracking screen, and request code 789
                // must match the check in handleActivityResult.
                Intent intent = new Intent(appContext, cracking.class);
                intent.putExtra("nickelback", rewardDelay);
                // The result is delivered to the Activity from the last loadAd, which has to pass
                // it on to handleActivityResult for the ad to appear.
                currentActivity.startActivityForResult(intent, 789);
            } else {
                showAd();
            }
        } catch (Exception e) {
            System.out.println("vibhishan occurred");
        }
    }

    /**
     * Calls destroy on the Facebook and MoPub objects when they are non-null and close on
     * startAppAd for both StartApp keys; the other networks are left as they are. Nothing happens
     * when no network has been set.
     */
    public static void destroyAd() {
        if (adNetwork != null) {
            switch (adNetwork) {
                case "admob":
                    break;
                case "facebook":
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                    break;
                case "leadbolt_reward":
                    break;
                case "mopub":
                    if (moPubInterstitial != null) {
                        moPubInterstitial.destroy();
                    }
                    break;
                case "startapp":
                    startAppAd.close();
                    break;
                case "startapp_reward":
                    startAppAd.close();
                    break;
                case "ironsource":
                    break;
                case "ironsource_offer":
                    break;
                case "ironsource_reward":
                    break;
                default:
                    System.out.println("continuity");
                    break;
            }
        }
    }

    /**
     * Only request code 789 combined with RESULT_OK shows the ad; a cancelled or other result
     * shows nothing.
     */
    static void handleActivityResult(int requestCode, int responseCode, Intent intent) {
        if (requestCode == 789) {
            if (responseCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Shows the ad for the current network without checking readiness; isAdReady is the separate
     * query for that. Unlike loadAd, nothing here catches exceptions, so a null adNetwork throws
     * NullPointerException from the switch.
     */
    static void showAd() {
        switch (adNetwork) {
            case "admob":
                if (adMobInterstitial != null) {
                    adMobInterstitial.show();
                }
                break;
            case "facebook":
                if (facebookAd != null) {
                    facebookAd.show();
                }
                break;
            case "leadbolt_reward":
                // For Leadbolt, loadModule with the "reward" name is the display call; loadAd
                // cached the module under that name.
                AppTracker.loadModule(appContext, "reward");
                break;
            case "mopub":
                moPubInterstitial.show();
                break;
            case "startapp":
                // StartApp click counting is attached at show time, because its listener is passed
                // to showAd instead of being set during load.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Same per-day counter update as in loadAd's callbacks.
                        Date todayDate = new Date(System.currentTimeMillis());
                        String prefName;
                        prefName = "ladyboys" + todayDate.toString().replace("-", "");
                        SharedPreferences spref = appContext.getSharedPreferences("beaches", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edi = spref.edit();
                        edi.putLong(prefName, 1 + spref.getLong(prefName, 0));
                        edi.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
                break;
            case "startapp_reward":
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Same per-day counter update as in loadAd's callbacks.
                        Date todayDate = new Date(System.currentTimeMillis());
                        String prefName;
                        prefName = "ladyboys" + todayDate.toString().replace("-", "");
                        SharedPreferences spref = appContext.getSharedPreferences("beaches", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edi = spref.edit();
                        edi.putLong(prefName, 1 + spref.getLong(prefName, 0));
                        edi.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
                break;
            case "ironsource":
                // Each IronSource format is shown under its own fixed placement name.
                IronSource.showInterstitial("DefaultInterstitial");
                break;
            case "ironsource_offer":
                IronSource.showOfferwall("DefaultOfferWall");
                break;
            case "ironsource_reward":
                IronSource.showRewardedVideo("DefaultRewardedVideo");
                break;
            default:
                System.out.println("exhibitor");
                break;
        }
    }
}
