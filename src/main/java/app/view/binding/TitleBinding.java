/*
 * Binds a title row with an action view and an icon. executeBindings() shows item's title and
 * attaches two click handlers, one per view, and onItemClick runs the matching action of item.
 * Both handlers are built with this binding and an id, so one method serves both views.
 * ListBinding sets item and bit 1, then calls invalidateAll(), which sets the flags to 2 and so
 * causes a full pass.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.ui.list.ItemClickHandler;
import app.ui.list.OnItemClickListener;
import app.ads.events.TitledTask;

public class TitleBinding extends AbstractTitleBinding implements OnItemClickListener {
    public final View.OnClickListener clickListener;
    public final View.OnClickListener secondaryClickListener;
    public long mDirtyFlags = -1;
    public final FrameLayout frameLayout;
    public final ImageView actionView;

    public TitleBinding(DataBindingComponent component, View view) {
        // Four slots and no maps: slot 0 is the root FrameLayout, 1 the action view, 2 the title
        // and 3 the icon.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private TitleBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[3], (TextView) bindings[2]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.actionView = (ImageView) bindings[1];
        this.actionView.setTag(null);
        // The tags on every bound view are cleared before setRootTag.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Id 2 goes to the icon view and id 1 to the action view; executeBindings() attaches them.
        this.secondaryClickListener = new ItemClickHandler(this, 2);
        this.clickListener = new ItemClickHandler(this, 1);
        // Runs last so the listeners exist when the first pass attaches them; the flags go from -1
        // to 2.
        invalidateAll();
    }

    // 1 runs the item's primary action, 2 its secondary action
    @Override
    public final void onItemClick(int pos, View view) {
        boolean hasItem = true;
        // Example: pos 2, with item set and a non-null secondaryAction, runs that action; pos 3 or
        // any other value does nothing.
        if (pos != 1) {
            if (pos == 2) {
                TitledTask titledTask = this.item;
                if (titledTask == null) {
                    hasItem = false;
                }
                // hasItem is false when item is null, so short-circuit evaluation stops before
                // secondaryAction is read.
                if (hasItem && titledTask.secondaryAction != null) {
                    titledTask.secondaryAction.run();
                }
            }
        } else {
            TitledTask titledTask = this.item;
            if (titledTask == null) {
                hasItem = false;
            }
            // The same short-circuit guards the read of primaryAction when item is null.
            if (hasItem && titledTask.primaryAction != null) {
                titledTask.primaryAction.run();
            }
        }
    }

    /**
     * Bit 2, set by invalidateAll() and by the initial -1, attaches the click listeners; bit 1 or 2 refreshes
     * the title. A parent push sets only 1: 1 & 2 = 0 leaves the listeners, and 1 & 3 = 1 updates
     * the text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitledTask titledTask = this.item;
        // A null item yields a null title string, which is still passed to TextViewBindingAdapter.setText.
        if (!((dirtyFlags & 3) == 0 || titledTask == null)) {
            title = titledTask.title;
        } else {
            title = null;
        }
        if ((dirtyFlags & 2) != 0) {
            this.actionView.setOnClickListener(this.clickListener);
            this.iconView.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 rather than OR-ing replaces any pending bit 1, since bit 2 already covers
            // the title refresh.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
