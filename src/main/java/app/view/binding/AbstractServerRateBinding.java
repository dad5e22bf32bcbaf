package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.ads.ad.NativeView;

import app.ads.events.TitledTask;

/**
 * Base for the server-rating screen binding. Its views are fixed at construction. Only item can be
 * reassigned, and writing it sets no dirty bit, so ServerRateBinding.executeBindings() passes the new value on
 * only when it sees bit 4 or 8.
 */
public abstract class AbstractServerRateBinding extends ViewDataBinding {
    public final NativeView adView;
    public final LottieAnimationView animationView;
    public final TextView descView;
    public final TextView durationView;
    public TitledTask item;
    public final TextView pingView;
    public final AbstractRatingBinding rateBinding;
    public final TextView titleView;
    public final AbstractTextBinding titleBinding;

    /**
     * Parameter order must match the array slots ServerRateBinding casts, for example slot 13 to
     * NativeView and slot 1 to AbstractTextBinding.
     */
    public AbstractServerRateBinding(Object _bindingComponent, View _root, int _localFieldCount, NativeView adView, LottieAnimationView animationView, TextView descView, TextView durationView, ImageView iconView, ConstraintLayout item, TextView pingView, AbstractRatingBinding rateBinding, TextView titleView, TextView delayTitleView, TextView durationTitleView, TextView serverTitleView, AbstractTextBinding titleBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.animationView = animationView;
        this.descView = descView;
        this.durationView = durationView;
        this.pingView = pingView;
        this.rateBinding = rateBinding;
        this.titleView = titleView;
        this.titleBinding = titleBinding;
    }
}
