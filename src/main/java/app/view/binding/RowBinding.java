/*
 * Binds a list row layout by id into a six-slot array. Slots 1 to 5 go to the base class and slot
 * 0 is kept as the root LinearLayout. After construction one rebind is pending; setVariable
 * rejects every id and onFieldChange reports no change.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torsabex.vpn.thunder.R;

import androidx.databinding.DataBindingComponent;

/**
 * Row layout with no data-driven views, so executeBindings() only clears the flags.
 */
public class RowBinding extends AbstractRowBinding {
    /**
     * Layout id to slot; these slots must agree with the cast order in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 1);
        sViewsWithIds.put(com.common.ads.R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.check, 4);
        sViewsWithIds.put(R.id.delay, 5);
    }

    public RowBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private RowBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot n feeds the nth view parameter: 1 icon, 2 title, 3 description, 4 check, 5 delay. A
        // view of another type in the layout throws ClassCastException here.
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag follows the tag reset so the root points at this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the only work a pass does; hasPendingBindings() then returns false.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
