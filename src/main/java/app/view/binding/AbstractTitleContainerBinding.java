/*
 * Base binding for a title placed inside a ConstraintLayout container. The two views are final,
 * while item starts null and TitleContainerBinding.executeBindings() reads its title when bit 1 or
 * 2 is dirty.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ads.events.TitledTask;

public abstract class AbstractTitleContainerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public TitledTask item;
    public final TextView titleView;

    public AbstractTitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ConstraintLayout titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rootLayout = titleContainer;
    }
}
