// Stand-in for the MoPub SDK: init finishes at once.
package com.mopub.common;

import android.content.Context;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        // Calls back at once on the caller's thread, whereas MoPub's init finishes asynchronously.
        listener.onInitializationFinished();
    }
}
