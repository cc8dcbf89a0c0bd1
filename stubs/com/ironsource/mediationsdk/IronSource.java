// Stand-in for the IronSource SDK: ready once loaded; init makes offerwall and rewarded video available.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static boolean interstitialReady, offerwallAvailable, rewardedVideoAvailable;

    public static void init(Activity activity, String appKey) {
        offerwallAvailable = true;
        rewardedVideoAvailable = true;
    }

    /**
     * Listeners are dropped, so no callback ever fires, unlike IronSource, which reports
     * availability, credits and rewards through them.
     */
    public static void setInterstitialListener(InterstitialListener listener) {
    }

    /**
     * Ready at once, without init or network.
     */
    public static void loadInterstitial() {
        interstitialReady = true;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placement) {
        Log.i("IronSource", "show " + placement);
        interstitialReady = false;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall(String placement) {
        Log.i("IronSource", "show " + placement);
        offerwallAvailable = false;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo(String placement) {
        Log.i("IronSource", "show " + placement);
        rewardedVideoAvailable = false;
    }
}
