/*
 * Binds a title inside a container: executeBindings() copies item's title into the text view when
 * bit 1 or 2 is dirty, and does nothing else. ConnectBinding sets item and bit 1, then calls
 * invalidateAll(), which leaves the flags at 2. Either bit triggers the refresh, and no variables
 * or observed fields are handled.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torsabex.vpn.thunder.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.ads.events.TitledTask;

public class TitleContainerBinding extends AbstractTitleContainerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Unlike the sibling bindings this field has no initializer; it is 0 until the constructor
     * sets -1, and then invalidateAll() sets 2.
     */
    public long mDirtyFlags;
    public final FrameLayout frameLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 2);
    }

    public TitleContainerBinding(DataBindingComponent component, View view) {
        // Three slots: 0 is the root FrameLayout, 1 the title, and 2 the container mapped from its
        // id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private TitleContainerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 becomes titleView and slot 2 rootLayout; the container gets no tag reset below.
        super(component, view, 0, (TextView) bindings[1], (ConstraintLayout) bindings[2]);
        // All bits are set here, but invalidateAll() below overwrites them with 2.
        this.mDirtyFlags = -1;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bit 1 (a parent push) or bit 2 (from invalidateAll()) refreshes the title. Any other bit on its own does
     * nothing.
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
        // Example: flags of 4 give 4 & 3 = 0, so the title stays null and setText below is
        // skipped. Flags of 2 with a null item set the text to null.
        if (!((dirtyFlags & 3) == 0 || titledTask == null)) {
            title = titledTask.title;
        } else {
            title = null;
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
            // Replaces any pending value; bit 2 alone is enough for a full refresh here.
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
