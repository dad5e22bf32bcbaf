/*
 * Base binding for a connect screen that holds an ad view, a connect button, progress, divider,
 * state icon, status text and an included title container. Each of these is final and set once at
 * construction, and ConnectBinding.executeBindings() reads item and hands it to the title
 * container.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.ads.ad.NativeView;

import app.ads.events.TitledTask;

public abstract class AbstractConnectBinding extends ViewDataBinding {
    public final NativeView adView;
    public final TextView buttonConnect;
    /**
     * Not final and not set by the constructor, so it stays null until assigned; assigning it
     * marks nothing dirty.
     */
    public TitledTask item;
    public final View progress;
    public final View dividerView;
    public final ImageView state;
    public final TextView statusView;
    public final AbstractTitleContainerBinding titleContainerBinding;

    /**
     * The subclass passes array slots in this exact order. circle is stored as dividerView.
     */
    public AbstractConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, NativeView adView, TextView buttonConnect, View circle, AbstractTitleContainerBinding titleContainerBinding, View progress, ImageView state, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.buttonConnect = buttonConnect;
        this.dividerView = circle;
        this.titleContainerBinding = titleContainerBinding;
        this.progress = progress;
        this.state = state;
        this.statusView = statusView;
    }
}
