package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.akin.cleaner.hrratingstar.HrRatingBar;
import com.torsabex.vpn.thunder.R;

import m.l.c;
import m.l.h;

/**
 * Layout with no includes and no data-driven views, so b() only clears the flags.
 */
public class RatingBinding extends AbstractRatingBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.comment, 1);
        sViewsWithIds.put(com.common.ads.R.id.message, 2);
        sViewsWithIds.put(R.id.my_bar, 3);
    }

    public RatingBinding(c component, View view) {
        // Four slots: 0 is the root, and 1 to 3 come from the id map above.
        this(component, view, ViewDataBinding.j(component, view, 4, (h) null, sViewsWithIds));
    }

    private RatingBinding(c component, View view, Object[] objArr) {
        super(component, view, 0, (ImageView) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[2], (HrRatingBar) objArr[3]);
        // Clears the root's own tag before this binding tags view.
        this.rootLayout.setTag((Object) null);
        view.setTag(m.l.j.a.dataBinding, this);
        g();
    }

    /**
     * Nothing to bind here. Clearing the flags is what lets f() return false afterwards.
     */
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
     * Bit 1 makes f() report pending work until b() runs.
     */
    @Override
    public void g() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        l();
    }
}
