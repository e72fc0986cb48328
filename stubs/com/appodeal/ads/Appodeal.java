// Stand-in for the Appodeal ad SDK, which no registry serves here: an ad service is not rebuilt.
// It holds only the two calls the activities make and shows no ad; it lets the app's code run.
package com.appodeal.ads;

import android.app.Activity;

public final class Appodeal {
    private Appodeal() {
    }

    /** Stands in for the SDK's set-up with the app key and the ad types; does nothing. */
    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    /** Stands in for showing an ad of the given types on the activity; shows none. */
    public static void show(Activity activity, int adTypes) {
    }
}
