/*
 * Base binding for a title row with an icon and a title text. Both views are final; item is
 * mutable, starts null, and TitleBinding reads it for the title and the click actions.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ads.events.TitledTask;

public abstract class AbstractTitleBinding extends ViewDataBinding {
    public final ImageView iconView;
    public TitledTask item;
    public final TextView titleView;

    public AbstractTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
