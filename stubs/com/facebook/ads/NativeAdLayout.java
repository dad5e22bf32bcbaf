// Stand-in for the Facebook Audience Network SDK: the layout that holds a native ad's views.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Only the Context constructor exists here, so unlike the Audience Network class, which also has a
 * (Context, AttributeSet) constructor, this stub cannot be inflated from an XML layout.
 */
public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
