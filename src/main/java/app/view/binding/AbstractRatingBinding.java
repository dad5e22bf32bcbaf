/*
 * Base binding for a rating layout that keeps only the rating bar and root layout as fields.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.akin.cleaner.hrratingstar.HrRatingBar;

public abstract class AbstractRatingBinding extends ViewDataBinding {
    public final HrRatingBar ratingBar;
    public final ConstraintLayout rootLayout;

    /**
     * The icon and title arguments are not kept, and the parameter named item receives the root
     * ConstraintLayout and becomes rootLayout.
     */
    public AbstractRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ConstraintLayout item, TextView titleView, HrRatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = item;
        this.ratingBar = ratingBar;
    }
}
