/*
 * Base binding for a single-title layout: titleView is fixed at construction, while item starts
 * null and TextBinding reads it on each executeBindings() pass.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ads.events.TitledTask;

public abstract class AbstractTextBinding extends ViewDataBinding {
    public TitledTask item;
    public final TextView titleView;

    public AbstractTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
