/*
 * Binds a dialog layout by id. mapBindings fills a six-slot array from the id map, the constructor
 * hands those slots to the base class, and it then forces one rebind. No variables or observed
 * fields exist, so setVariable and onFieldChange always return false.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.common.ads.R;

import androidx.databinding.DataBindingComponent;

/**
 * Dialog layout with no data-driven views, so executeBindings() only clears the flags.
 */
public class DialogBinding extends AbstractDialogBinding {
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is not in the map and is cast
     * to the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(com.torsabex.vpn.thunder.R.id.iv, 2);
        sViewsWithIds.put(com.torsabex.vpn.thunder.R.id.tv, 3);
        sViewsWithIds.put(com.torsabex.vpn.thunder.R.id.iv_close, 4);
        sViewsWithIds.put(com.torsabex.vpn.thunder.R.id.changeServer, 5);
    }

    public DialogBinding(DataBindingComponent component, View view) {
        // The 6 is the slot count and must exceed the highest slot in sViewsWithIds, here 5; null
        // means no included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are cast by position: slot 5 becomes titleView, slot 0 frameLayout, slot 1
        // rootLayout and slot 4 iconView.
        super(component, view, 0, (TextView) bindings[5], (FrameLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[3]);
        // The root's tag is cleared, then setRootTag(view) links the view back to this binding.
        this.frameLayout.setTag(null);
        setRootTag(view);
        // Runs last so the first frame sees pending work: flags go from -1 to 1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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

    /**
     * Bit 1 keeps hasPendingBindings() true until executeBindings() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
