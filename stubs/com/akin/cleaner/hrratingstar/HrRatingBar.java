// Stand-in for the star rating widget com.akin.cleaner.hrratingstar.HrRatingBar: a plain View.
package com.akin.cleaner.hrratingstar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HrRatingBar extends View {
    /** Rating change listener; the app's implementation declares no methods. */
    public interface a {
    }

    public HrRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(a listener) {
    }
}
