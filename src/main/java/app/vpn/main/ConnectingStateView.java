package app.vpn.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.binding.AbstractConnectBinding;

import com.torsabex.vpn.thunder.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectingStateView {
    public ConnectingStateView(Context context, AbstractConnectBinding abstractConnectBinding, ImageView imageView, TextView textView, View view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(abstractConnectBinding, "binding");
        Intrinsics.checkNotNullParameter(imageView, "stateIcon");
        Intrinsics.checkNotNullParameter(textView, "button");
        Intrinsics.checkNotNullParameter(view, "progress");
        this.context = context;
        stateIcon = imageView;
        button = textView;
        progress = view;
        // Makes one full turn every 2000 ms and repeats without end at constant speed. The repeat
        // mode value 1 is ValueAnimator.RESTART.
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0f, 360.0f}).setDuration(2000);
        duration.setRepeatCount(-1);
        duration.setRepeatMode(1);
        duration.setInterpolator(new LinearInterpolator());
        Intrinsics.checkNotNullExpressionValue(duration, "ofFloat(progress, \"rotation\", 0f, 360f).apply {\n        duration = 2000\n        repeatCount = ValueAnimator.INFINITE\n        repeatMode = ValueAnimator.RESTART\n        interpolator = LinearInterpolator()\n    }");
        animator = duration;
    }

    public final void showConnected() {
        // state starts at 0 and 2 marks connected, so repeated calls do nothing after the first.
        if (state != 2) {
            state = 2;
            stateIcon.setImageResource(R.drawable.state_connected_t);
            button.setText(context.getString(R.string.disconnect_t));
            // Pausing leaves the spinner at its current angle instead of resetting it.
            animator.pause();
            progress.setActivated(false);
        }
    }

    public final TextView button;
    public final ObjectAnimator animator;
    public final Context context;
    public final View progress;
    public final ImageView stateIcon;
    public int state;
}
