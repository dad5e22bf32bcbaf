/*
 * Base binding for a dialog layout that keeps four views as final fields, each set once from the
 * constructor arguments.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    /**
     * Only the four fields are assigned; which array slot reaches which parameter is decided by
     * the call in DialogBinding, not by parameter order.
     */
    public AbstractDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView changeServer, FrameLayout parent, ImageView iv, ImageView ivClose, ConstraintLayout rootLayout2, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = changeServer;
        this.frameLayout = parent;
        this.iconView = ivClose;
        this.rootLayout = rootLayout2;
    }
}
