package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torsabex.vpn.thunder.R;
import com.common.ads.ad.NativeView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ads.events.TitledTask;

/**
 * Binds the root layout with two included layouts: slot 1 holds the title binding and slot 2 the
 * rating binding.
 */
public class ServerRateBinding extends AbstractServerRateBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a pass before invalidateAll() runs treats every mask as dirty: -1 & 12 =
     * 12.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // This 14, the 14 passed in the constructor and the highest slot 13 must stay in step.
        // Slot 0 is the root, 1 and 2 are the includes, and 3 to 13 are the views listed below.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"common_title3_t", "activity_rate_t"}, new int[]{1, 2}, new int[]{R.layout.common_title3_t, R.layout.activity_rate_t});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_server, 3);
        sViewsWithIds.put(R.id.title_delay, 4);
        sViewsWithIds.put(R.id.title_duration, 5);
        sViewsWithIds.put(R.id.item, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(com.common.ads.R.id.title, 8);
        sViewsWithIds.put(R.id.desc, 9);
        sViewsWithIds.put(R.id.ping, 10);
        sViewsWithIds.put(R.id.during, 11);
        sViewsWithIds.put(R.id.animation, 12);
        sViewsWithIds.put(com.common.ads.R.id.ad, 13);
    }

    public ServerRateBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    private ServerRateBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 2, (NativeView) bindings[13], (LottieAnimationView) bindings[12], (TextView) bindings[9], (TextView) bindings[11], (ImageView) bindings[7], (ConstraintLayout) bindings[6], (TextView) bindings[10], (AbstractRatingBinding) bindings[2], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (AbstractTextBinding) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each included binding gets this binding as its mContainingBinding. The null checks skip a missing
        // include.
        if (this.titleBinding != null) {
            setContainedBinding(this.titleBinding);
        }
        if (this.rateBinding != null) {
            setContainedBinding(this.rateBinding);
        }
        setRootTag(view);
        // Runs last so both child bindings are already assigned when invalidateAll() resets them.
        invalidateAll();
    }

    /**
     * Takes and clears the flags under the lock, then pushes item into the title binding when bit
     * 4 or 8 is set. After invalidateAll(), dirtyFlags = 8 and 8 & 12 = 8, so the push happens.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitledTask titledTask = this.item;
        if ((dirtyFlags & 12) != 0) {
            // The cast requires the slot-1 include to be a TextBinding; any other
            // AbstractTextBinding throws ClassCastException here.
            TextBinding textBinding = (TextBinding) this.titleBinding;
            textBinding.item = titledTask;
            synchronized (textBinding) {
                // Bit 1 is the child's title-only refresh bit, as its own executeBindings() reads it.
                textBinding.mDirtyFlags |= 1;
            }
            textBinding.notifyPropertyChanged(2);
            textBinding.invalidateAll();
        }
        // Both children's executeBindings() runs on every pass, whether or not the mask matched.
        executeBindingsOn(this.titleBinding);
        executeBindingsOn(this.rateBinding);
    }

    /**
     * True while this binding or either include still has dirty bits. The own check releases the
     * lock before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.rateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with exactly bit 8 rather than OR-ing, then resets both includes before
     * requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.titleBinding.invalidateAll();
        this.rateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
        this.rateBinding.setLifecycleOwner(lifecycleOwner);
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
