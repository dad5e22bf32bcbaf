/*
 * Measures the latency of each server entry on a worker pool off the main thread and hands the
 * results to the UI. invoke submits one PingRunnable per entry that has an address, waits for the
 * pool, then posts a RefreshRunnable unless the activity's stop flag is set. The flag is checked
 * while submitting and again after waiting.
 */
package com.torsabex.vpn.thunder.module.vpnlist;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.widget.ImageView;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.util.log.DebugLog;
import app.vpn.listui.PingRunnable;
import app.vpn.listui.RefreshRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Pings every server in parallel and refreshes the list once all pings are done or 30 seconds have passed. */
public final class PingAllTask extends Lambda implements Function0 {
    public final VpnListTActivity activity;
    public final ObjectAnimator animator;
    public final List<VpnInfoData> items;
    public final ImageView view;

    public PingAllTask(List<VpnInfoData> items, VpnListTActivity activity, ObjectAnimator animator, ImageView view) {
        super(0);
        this.items = items;
        this.activity = activity;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public Object invoke() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // With an unbounded queue the pool never grows past its 3 core threads, so at most 3
            // pings run at once and the rest wait in order.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 8, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
            for (VpnInfoData vpnInfoData : this.items) {
                // Pings already submitted still run after shutdown; only the refresh is skipped.
                if (this.activity.getStop()) {
                    threadPoolExecutor.shutdown();
                    return Unit.INSTANCE;
                }
                String vpn = vpnInfoData.getVpn();
                // Entries without an address, such as the auto-connect row, are skipped.
                if (vpn != null) {
                    threadPoolExecutor.submit(new PingRunnable(vpnInfoData, vpn));
                }
            }
            threadPoolExecutor.shutdown();
            // The boolean result is ignored, so after 30 seconds the refresh is posted even if
            // some pings are still running.
            threadPoolExecutor.awaitTermination(30, TimeUnit.SECONDS);
            if (!this.activity.getStop()) {
                this.activity.runOnUiThread(new RefreshRunnable(this.activity, this.animator, this.view));
                String message = Intrinsics.stringPlus("onLoadCompleted: consume: ", System.currentTimeMillis() - currentTimeMillis);
                if (DebugLog.isEnabled) {
                    Log.e("T", message);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
