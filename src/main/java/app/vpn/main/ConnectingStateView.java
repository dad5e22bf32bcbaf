/*
 * Drives the connect screen's status widgets: a state icon, the action button's text and a
 * spinning progress view. The constructor rejects null arguments and sets up an endless rotation
 * animator on the progress view. showConnected switches all three widgets to the connected look
 * and stops the spin. state records which look is applied, so calling again changes nothing.
 */
package app.vpn.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.binding.AbstractConnectBinding;

import com.torsabex.vpn.thunder.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectingStateView {
    public ConnectingStateView(Context context, AbstractConnectBinding binding, ImageView stateIcon, TextView button, View progress) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(stateIcon, "stateIcon");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.context = context;
        this.stateIcon = stateIcon;
        this.button = button;
        this.progress = progress;
        // Makes one full turn every 2000 ms and repeats without end at constant speed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(progress, "rotation", new float[]{0.0f, 360.0f}).setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        this.animator = animator;
    }

    public final void showConnected() {
        // The guard makes the call idempotent: while state is already 2, every view update is
        // skipped.
        if (state != 2) {
            state = 2;
            stateIcon.setImageResource(R.drawable.state_connected_t);
            button.setText(context.getString(R.string.disconnect_t));
            // pause keeps the current rotation angle instead of snapping back to 0 degrees.
            animator.pause();
            progress.setActivated(false);
        }
    }

    public final TextView button;
    public final ObjectAnimator animator;
    public final Context context;
    public final View progress;
    public final ImageView stateIcon;
    /**
     * Starts at 0, and showConnected sets it to 2.
     */
    public int state;
}
