/*
 * Binds a title layout with an icon: executeBindings() writes item's title to the text view and
 * attaches a click handler to the icon, and onItemClick runs item's primary action. Bit 2 attaches
 * the listener and refreshes the text, while bit 1 refreshes the text only. ServerRateBinding sets
 * item and bit 1, then calls invalidateAll(), which overwrites the flags with 2.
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

public class TextBinding extends AbstractTextBinding implements OnItemClickListener {
    public final View.OnClickListener clickListener;
    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public long mDirtyFlags = -1;

    public TextBinding(DataBindingComponent component, View view) {
        // Three slots and no include or id maps: slot 0 is the root FrameLayout, 1 the icon and 2
        // the title.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private TextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[2]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Created after the views are set and before invalidateAll(), so the first pass has a
        // listener to attach.
        this.clickListener = new ItemClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int pos, View view) {
        TitledTask titledTask = this.item;
        if ((titledTask != null) && titledTask.primaryAction != null) {
            titledTask.primaryAction.run();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitledTask titledTask = this.item;
        // Title is read only when bit 1 or 2 is set and item is non-null; with a null item the
        // text is set to null.
        if (!((dirtyFlags & 3) == 0 || titledTask == null)) {
            title = titledTask.title;
        } else {
            title = null;
        }
        // After invalidateAll() the flags are 2: 2 & 2 attaches the listener and 2 & 3 refreshes
        // the title. Flags of 1 skip the listener.
        if ((dirtyFlags & 2) != 0) {
            this.iconView.setOnClickListener(this.clickListener);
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
            // Replaces any pending bit rather than OR-ing; bit 2 covers both the listener and the
            // title, so no step is skipped.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
