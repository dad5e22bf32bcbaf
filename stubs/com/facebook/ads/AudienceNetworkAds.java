// Stand-in for the Facebook Audience Network SDK: its start (nothing to set up here).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}

    /**
     * Does nothing here, whereas the SDK's initialize sets up the Audience Network.
     */
    public static void initialize(Context context) {}
}
