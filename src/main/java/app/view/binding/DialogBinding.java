package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.common.ads.R;

import m.l.c;
import m.l.h;

/**
 * Dialog layout with no data-driven views, so b() only clears the flags.
 */
public class DialogBinding extends AbstractDialogBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // Ids come from two R classes: slot 1 uses the ads library's id, the rest use this app's.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.parent, 1);
        sViewsWithIds.put(com.torsabex.vpn.thunder.R.id.iv, 2);
        sViewsWithIds.put(com.torsabex.vpn.thunder.R.id.tv, 3);
        sViewsWithIds.put(com.torsabex.vpn.thunder.R.id.iv_close, 4);
        sViewsWithIds.put(com.torsabex.vpn.thunder.R.id.changeServer, 5);
    }

    public DialogBinding(c component, View view) {
        // Six slots: 0 is the root frame, and 1 to 5 come from the id map.
        this(component, view, ViewDataBinding.j(component, view, 6, (h) null, sViewsWithIds));
    }

    private DialogBinding(c component, View view, Object[] objArr) {
        super(component, view, 0, (TextView) objArr[5], (FrameLayout) objArr[0], (ImageView) objArr[2], (ImageView) objArr[4], (ConstraintLayout) objArr[1], (TextView) objArr[3]);
        // Clears the root frame's tag before this binding tags view.
        this.frameLayout.setTag((Object) null);
        view.setTag(m.l.j.a.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 1 keeps f() true until b() clears it.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        l();
    }
}
