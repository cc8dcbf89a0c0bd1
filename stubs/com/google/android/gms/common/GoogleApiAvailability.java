// Stand-in for Google Play services' GoogleApiAvailability: Play services is part of the device,
// and this one reports it available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here, whereas Play services checks for a usable installed version and can
        // report it missing, disabled or outdated.
        return ConnectionResult.SUCCESS;
    }
}
