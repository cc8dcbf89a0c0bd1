// Stand-in for the StartApp SDK: ready once loaded.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd {
    private AdMode mode;
    private boolean ready;

    public enum AdMode {
        OFFERWALL,
        REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdMode mode) {
        this.mode = mode;
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Only logs and ignores the listener, so adDisplayed, adHidden and adNotDisplayed never
     * arrive, unlike StartApp.
     */
    public void showAd(AdDisplayListener listener) {
        Log.i("StartApp", "show " + mode);
        ready = false;
    }

    public void close() {
        ready = false;
    }
}
