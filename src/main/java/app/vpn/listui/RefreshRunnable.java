/*
 * Finishes a refresh of the server list: it redraws every row, stops the refresh animation and
 * re-enables the refresh button.
 */
package app.vpn.listui;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsabex.vpn.thunder.module.vpnlist.VpnListTActivity;

public final class RefreshRunnable implements Runnable {

    public final VpnListTActivity activity;

    public final ObjectAnimator animator;

    public final ImageView refreshButton;

    public RefreshRunnable(VpnListTActivity activity, ObjectAnimator objectAnimator, ImageView refresh) {
        this.activity = activity;
        this.animator = objectAnimator;
        this.refreshButton = refresh;
    }

    @Override
    public final void run() {
        // When the activity is finishing or destroyed, nothing is touched, and the animator and
        // button are left as they are.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            RecyclerView.Adapter adapter = activity.getBinding().listView.getAdapter();
            if (adapter != null) {
                // Rebinds every row; a list without an adapter is skipped, but the animation still
                // ends and the button is still enabled.
                adapter.notifyDataSetChanged();
            }
            animator.end();
            refreshButton.setEnabled(true);
        }
    }

}
