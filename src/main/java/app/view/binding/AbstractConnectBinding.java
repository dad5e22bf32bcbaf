package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.ads.ad.NativeView;

import app.ads.events.TitledTask;

/**
 * Base for the connect screen binding. item is a plain field, so assigning it marks nothing dirty.
 */
public abstract class AbstractConnectBinding extends ViewDataBinding {
    public final NativeView adView;
    public final TextView titleView;
    public TitledTask item;
    public final View bottomView;
    public final View dividerView;
    public final ImageView iconView;
    public final TextView statusView;
    public final AbstractTitleContainerBinding titleContainerBinding;

    /**
     * The subclass passes array slots in this exact order. circle is stored as dividerView and
     * progress as bottomView.
     */
    public AbstractConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, NativeView adView, TextView titleView, View circle, AbstractTitleContainerBinding titleContainerBinding, View progress, ImageView iconView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.titleView = titleView;
        this.dividerView = circle;
        this.titleContainerBinding = titleContainerBinding;
        this.bottomView = progress;
        this.iconView = iconView;
        this.statusView = statusView;
    }
}
