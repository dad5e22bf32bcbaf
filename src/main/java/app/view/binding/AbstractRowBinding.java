/*
 * Base binding for a list row with an icon, title, description, check mark and delay text, each
 * held in a final field set once. RowBinding fills these from slots 1 to 5 of its binding array.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRowBinding extends ViewDataBinding {
    public final ImageView checkView;
    public final TextView delayView;
    public final TextView descView;
    public final ImageView iconView;
    public final TextView titleView;

    /**
     * Each argument goes straight to its field. The subclass decides which slot feeds which
     * parameter.
     */
    public AbstractRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIcon, TextView title, TextView desc, ImageView check, TextView delay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = imageIcon;
        this.titleView = title;
        this.descView = desc;
        this.checkView = check;
        this.delayView = delay;
    }
}
