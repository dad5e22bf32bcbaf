/*
 * Binds a rating layout. A four-slot array is filled from layout ids, slot 0 becomes the root
 * layout and slot 3 the rating bar, and the constructor ends by scheduling one rebind. No
 * variables are accepted and no fields are observed.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.akin.cleaner.hrratingstar.HrRatingBar;
import com.torsabex.vpn.thunder.R;

import androidx.databinding.DataBindingComponent;

/**
 * Layout with no includes and no data-driven views, so executeBindings() only clears the flags.
 */
public class RatingBinding extends AbstractRatingBinding {
    /**
     * Slots 1 to 3 by layout id; the count 4 passed to mapBindings covers these plus the root in
     * slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment, 1);
        sViewsWithIds.put(com.common.ads.R.id.message, 2);
        sViewsWithIds.put(R.id.my_bar, 3);
    }

    public RatingBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private RatingBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 1 and 2 go to parameters the base class does not store; slot 0 becomes rootLayout
        // and slot 3 ratingBar.
        super(component, view, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (HrRatingBar) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and requests a rebind, which executeBindings() then
        // clears.
        invalidateAll();
    }

    /**
     * Nothing to bind here. Clearing the flags is what lets hasPendingBindings() return false afterwards.
     */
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
     * Bit 1 makes hasPendingBindings() report pending work until executeBindings() runs.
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
        // Returning false reports that no observed field changed, so no rebind follows.
        return false;
    }
}
