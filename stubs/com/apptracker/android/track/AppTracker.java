// Stand-in for the Leadbolt AppTracker SDK: a cached placement is ready.
package com.apptracker.android.track;

import android.content.Context;
import android.util.Log;

import com.apptracker.android.listener.AppModuleListener;

public class AppTracker {
    private static String cachedPlacement;

    /**
     * The listener is dropped, so no module callback ever fires in this stub, unlike the Leadbolt
     * SDK, which reports loads, clicks and closes through it.
     */
    public static void setModuleListener(AppModuleListener listener) {
    }

    public static void startSession(Context context, String apiKey, boolean autoCache) {
    }

    public static void loadModuleToCache(Context context, String placement) {
        // Ready at once with no request, whereas the SDK caches the module in the background; only
        // one placement is kept.
        cachedPlacement = placement;
    }

    public static boolean isAdReady(String placement) {
        return placement.equals(cachedPlacement);
    }

    public static void loadModule(Context context, String placement) {
        Log.i("Leadbolt", "show " + placement);
        cachedPlacement = null;
    }
}
