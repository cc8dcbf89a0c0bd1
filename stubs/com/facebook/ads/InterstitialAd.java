// Stand-in for the Facebook Audience Network SDK: ready once loaded.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * The listener is dropped, so onAdLoaded, onError and the display callbacks never fire here,
     * unlike the SDK.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
        // Loaded at once without a network request, where the SDK loads in the background.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Facebook", "show " + placementId);
        loaded = false;
    }

    public void destroy() {
        loaded = false;
    }
}
