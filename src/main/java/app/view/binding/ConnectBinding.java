package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torsabex.vpn.thunder.R;
import com.common.ads.ad.NativeView;

import m.l.c;
import m.l.h;
import m.q.o_2;

import app.ads.events.TitledTask;

/**
 * Root layout with one include in slot 1, the title container, and six id-mapped views in slots 2
 * to 7. The 8 in h(8) and in the j call must equal the slot count.
 */
public class ConnectBinding extends AbstractConnectBinding {
    public static final h sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        h h = new h(8);
        sIncludes = h;
        h.a(0, new String[]{"common_title_t"}, new int[]{1}, new int[]{R.layout.common_title_t});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.circle, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.button_connect, 5);
        sViewsWithIds.put(R.id.vpn_list, 6);
        sViewsWithIds.put(com.common.ads.R.id.ad, 7);
    }

    public ConnectBinding(c component, View view) {
        this(component, view, ViewDataBinding.j(component, view, 8, sIncludes, sViewsWithIds));
    }

    private ConnectBinding(c component, View view, Object[] objArr) {
        // Slots are cast by position: slot 5 becomes titleView and slot 6 statusView, so
        // reordering the id map below shifts these fields.
        super(component, view, 1, (NativeView) objArr[7], (TextView) objArr[5], (View) objArr[2], (AbstractTitleContainerBinding) objArr[1], (View) objArr[3], (ImageView) objArr[4], (TextView) objArr[6]);
        AbstractTitleContainerBinding abstractTitleContainerBinding = this.titleContainerBinding;
        if (abstractTitleContainerBinding != null) {
            abstractTitleContainerBinding.m_3 = this;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        view.setTag(m.l.j.a.dataBinding, this);
        g();
    }

    /**
     * Mask 6 covers bit 4, which g() sets, and bit 2. After g(), 4 & 6 = 4, so item is pushed into
     * the title container.
     */
    @Override
    public void b() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitledTask titledTask = this.item;
        if ((j & 6) != 0) {
            // The cast requires the slot-1 include to be a TitleContainerBinding.
            TitleContainerBinding titleContainerBinding = (TitleContainerBinding) this.titleContainerBinding;
            titleContainerBinding.item = titledTask;
            synchronized (titleContainerBinding) {
                // Sets bit 1 in the child, which its b() treats as a title refresh.
                titleContainerBinding.mDirtyFlags |= 1;
            }
            titleContainerBinding.notifyPropertyChanged(2);
            titleContainerBinding.l();
        }
        // The child's c() runs on every pass regardless of the mask.
        this.titleContainerBinding.c();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleContainerBinding.f()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 4, then resets the include before l().
     */
    @Override
    public void g() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.titleContainerBinding.g();
        l();
    }

    @Override
    public void m(o_2 lifecycleOwner) {
        super.m(lifecycleOwner);
        this.titleContainerBinding.m(lifecycleOwner);
    }
}
