package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torsabex.vpn.thunder.R;
import com.common.ads.ad.NativeView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ads.events.TitledTask;

/**
 * Root layout with one include in slot 1, the title container, and six id-mapped views in slots 2
 * to 7. The 8 in IncludedLayouts(8) and in the mapBindings call must equal the slot count.
 */
public class ConnectBinding extends AbstractConnectBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"common_title_t"}, new int[]{1}, new int[]{R.layout.common_title_t});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.button_connect, 5);
        sViewsWithIds.put(R.id.vpn_list, 6);
        sViewsWithIds.put(com.common.ads.R.id.ad, 7);
    }

    public ConnectBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private ConnectBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are cast by position: slot 5 becomes buttonConnect and slot 6 statusView, so
        // reordering the id map below shifts these fields.
        super(component, view, 1, (NativeView) bindings[7], (TextView) bindings[5], (View) bindings[2], (AbstractTitleContainerBinding) bindings[1], (View) bindings[3], (ImageView) bindings[4], (TextView) bindings[6]);
        if (this.titleContainerBinding != null) {
            setContainedBinding(this.titleContainerBinding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Mask 6 covers bit 4, which invalidateAll() sets, and bit 2. After invalidateAll(), 4 & 6 = 4, so item is pushed into
     * the title container.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitledTask titledTask = this.item;
        if ((dirtyFlags & 6) != 0) {
            // The cast requires the slot-1 include to be a TitleContainerBinding.
            TitleContainerBinding titleContainerBinding = (TitleContainerBinding) this.titleContainerBinding;
            titleContainerBinding.item = titledTask;
            synchronized (titleContainerBinding) {
                // Sets bit 1 in the child, which its executeBindings() treats as a title refresh.
                titleContainerBinding.mDirtyFlags |= 1;
            }
            titleContainerBinding.notifyPropertyChanged(2);
            titleContainerBinding.invalidateAll();
        }
        // The child's executeBindings() runs on every pass regardless of the mask.
        executeBindingsOn(this.titleContainerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleContainerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 4, then resets the include before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.titleContainerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleContainerBinding.setLifecycleOwner(lifecycleOwner);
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
