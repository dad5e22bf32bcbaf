// Stand-in for the Facebook Audience Network SDK: the ad-choices view of a native ad (empty here).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /**
     * Ignores the ad and layout and shows nothing, unlike the SDK's view, which shows the
     * ad-choices icon.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
