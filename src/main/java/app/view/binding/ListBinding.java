package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsabex.vpn.thunder.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ads.events.TitledTask;

/**
 * Root layout with one include, the title row in slot 1, plus the list in slot 2 and the progress
 * bar in slot 3. The 4 in IncludedLayouts(4) and in the mapBindings call must match.
 */
public class ListBinding extends AbstractListBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_title2_t"}, new int[]{1}, new int[]{R.layout.common_title2_t});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    public ListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (RecyclerView) bindings[2], (AbstractTitleBinding) bindings[1], (ProgressBar) bindings[3]);
        // The include's mContainingBinding points back to this binding; this is skipped when the include is null.
        if (this.titleBinding != null) {
            setContainedBinding(this.titleBinding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Mask 6 matches bit 4 from invalidateAll() and bit 2. After invalidateAll(), 4 & 6 = 4, so item goes to the title
     * row. The row's executeBindings() runs on every pass.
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
            // The cast requires slot 1 to be a TitleBinding.
            TitleBinding titleBinding = (TitleBinding) this.titleBinding;
            titleBinding.item = titledTask;
            synchronized (titleBinding) {
                // Bit 1 makes the row refresh its title text without re-attaching its click
                // listeners.
                titleBinding.mDirtyFlags |= 1;
            }
            titleBinding.notifyPropertyChanged(2);
            titleBinding.invalidateAll();
        }
        executeBindingsOn(this.titleBinding);
    }

    /**
     * The own lock is released before the include is asked.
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
        return false;
    }

    /**
     * Overwrites the flags with 4 and resets the include before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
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
