// Stand-in for the MoPub SDK: init callback.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
