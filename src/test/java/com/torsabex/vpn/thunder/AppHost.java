/*
 * Sets up the process the Robolectric tests run the app in. start resets the app's static state
 * through freshProcess and starts one loopback Backend on the first call. It then points both API
 * clients at that Backend, creates the VPN service and registers its binder, creates the androidx
 * startup provider and marks the process lifecycle started. launch, started, idleUntil and
 * launchMain then drive activities on the main looper, with short real sleeps so background
 * threads can finish. Tests must call start before launching anything, because the service binding
 * and base URLs are set only there.
 */
package com.torsabex.vpn.thunder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.freetech.vpn.logic.VpnStateService;
import com.google.gson.Gson;
import com.torsabex.vpn.thunder.module.main.MainTActivity;
import com.torsabex.vpn.thunder.module.vpnlist.VpnInfoData;

import com.common.ads.ad.Counter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.select.AdSelector;
import app.ads.select.InterAdHolder;
import app.network.AppApi;
import app.network.VpnApi;
import app.popup.SettingsHolder;
import app.util.log.DebugLog;
import app.vpn.connect.AdLoaderProvider;
import app.vpn.connect.ConnectState;
import app.vpn.connect.SecondaryAdLoaderProvider;
import app.vpn.connect.VpnState;
import backend.Backend;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

/**
 * What Android would do around the app in a Robolectric run: the backend stand-in on loopback with
 * the app's hosts pointed at it, the VPN service bound for real, and the startup provider created.
 */
public final class AppHost {
    /**
     * Created on the first start and reused by every later one in the JVM; its url is applied
     * again on each start because helpers such as MainHost.serve point VpnApi elsewhere.
     */
    public static Backend backend;
    /**
     * A new instance on every start; tests read its state to see what the app asked of the VPN.
     */
    public static VpnStateService vpnService;

    private AppHost() {}

    public static void start() throws Exception {
        // Runs first so counters, ad lists and VPN flags left by an earlier test do not reach the
        // service and screens created below.
        freshProcess();
        if (backend == null) {
            backend = Backend.start(0);
        }
        AppApi.INSTANCE.setBaseUrl(backend.url());
        VpnApi.INSTANCE.setBaseUrl(backend.url());
        Application app = RuntimeEnvironment.getApplication();
        // The service is created through Robolectric, and its binder is registered under its
        // component name, so the app's bindService for VpnStateService reaches this same instance
        // that tests query.
        vpnService = Robolectric.buildService(VpnStateService.class).create().get();
        ComponentName name = new ComponentName(app, VpnStateService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, vpnService.onBind(new Intent(app, VpnStateService.class)));
        // Creating InitializationProvider runs the androidx startup initializers, as process start
        // would.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // ProcessLifecycleOwner follows only the first Application of the JVM; an activity is about to start.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.STARTED);
        // VPN consent given before (Robolectric asks for it by default); a test of consent sets it again.
        ShadowVpnService.setPrepareResult(null);
    }

    /** The app's process-wide state as a new process has it (tests share one JVM). */
    public static void freshProcess() {
        // A new map drops every earlier show and click count, and the Integer.MAX_VALUE caps keep
        // ads from being held back by the limits during a test.
        Counter.INSTANCE.setCounter(new LinkedHashMap<>());
        Counter.INSTANCE.setShow_count_max(Integer.MAX_VALUE);
        Counter.INSTANCE.setClick_count_max(Integer.MAX_VALUE);
        Counter.INSTANCE.setShow_count_max_fb(Integer.MAX_VALUE);
        Counter.INSTANCE.setClick_count_max_fb(Integer.MAX_VALUE);
        // All four fields share one new empty list, and the three on the next line share another.
        AdSelector.topAds = AdSelector.midAds = AdSelector.lowAds = AdSelector.highAds = new ArrayList<>();
        AdSelector.bottomAds = AdSelector.extraAds = AdSelector.lowerAds = new ArrayList<>();
        InterAdHolder.interstitial = null;
        // Both loaders release what they hold and drop their interstitial, so no ad loaded in one
        // test is shown in the next.
        AdLoaderProvider.getLoader().release();
        AdLoaderProvider.getLoader().interAd = null;
        SecondaryAdLoaderProvider.getLoader().release();
        SecondaryAdLoaderProvider.getLoader().interAd = null;
        // The debug switch is off and its tap count and first tap time are zero, so the five-tap
        // check starts from nothing.
        DebugLog.isEnabled = false;
        DebugLog.clickCount = 0;
        DebugLog.firstClickTime = 0;
        // No connect task is pending or running, no server is selected, no profile is set and the
        // user timeout is 0.
        ConnectState.pendingTask = null;
        ConnectState.isRunning = false;
        VpnState.selectedId = 0;
        VpnState.pendingRunnables.clear();
        VpnState.profile.setValue(null);
        SettingsHolder.userTimeout.setValue(0);
    }

    /** Starts the manifest's launcher activity, as the home screen would. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity that answers the launcher intent; get(0) throws when the
        // manifest has none.
        ResolveInfo found = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> cls = Class.forName(found.activityInfo.name).asSubclass(Activity.class);
        // The intent gets the resolved class name, so the activity is built with the same intent
        // the home screen would send; setup runs it up to resumed and visible.
        return Robolectric.buildActivity(cls, main.setClassName(app, found.activityInfo.name)).setup().get();
    }

    /** The next started activity of this class (any, for null), the main looper run until one is started; null when none. */
    public static Intent started(Class<?> cls, int steps) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Started intents of other classes are taken off the queue and dropped while
            // searching, so a later call will not see them.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (cls == null || cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, steps);
        // Still null when every step has passed with no match, e.g. 100 steps, i.e. 10 s of looper
        // time.
        return found[0];
    }

    /** Stores this server as chosen before, as a pick in the list does (null: none, auto connect). */
    public static void save(VpnInfoData saved) {
        // clear() comes first, so a null pick also removes any earlier vpn_id and vpn_item; commit
        // writes at once, before the app reads the file.
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("vpn", Context.MODE_PRIVATE).edit().clear();
        if (saved != null) prefs.putInt("vpn_id", saved.getId()).putString("vpn_item", new Gson().toJson(saved));
        prefs.commit();
    }

    /** From the launcher: runs the splash until it opens the main screen, then that screen until it is bound to the VPN service. */
    public static MainTActivity launchMain() throws Exception {
        launch();
        // The splash gets up to 100 steps (10 s of looper time) to start the main screen; the
        // splash itself is left as launched.
        Intent next = started(MainTActivity.class, 100);
        assertNotNull(next);
        MainTActivity main = Robolectric.buildActivity(MainTActivity.class, next).setup().get();
        // service is set on the main screen once its binding to the VPN service completes; 20
        // steps allow 2 s of looper time.
        assertTrue(idleUntil(() -> main.service != null, 20));
        return main;
    }

    /** The main screen with this server chosen before (null: none), and its connect button tapped. */
    public static MainTActivity connectSaved(VpnInfoData saved) throws Exception {
        // Must come before launchMain, so the screen finds the pick when it starts.
        save(saved);
        MainTActivity main = launchMain();
        main.findViewById(R.id.button_connect).performClick();
        return main;
    }

    /**
     * Moves the main looper clock ahead by ms and runs what falls due, with no real wait.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts of the visible text views in this view and below, in order. */
    public static String texts(View v) {
        // List.toString gives text such as "[Thunder VPN, Connect]".
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, List<String> out) {
        // Only a TextView's own visibility is checked; children of a hidden group are still
        // visited.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper (its clock in steps of 100 ms) while background work goes on, until done. */
    public static boolean idleUntil(BooleanSupplier done, int steps) throws InterruptedException {
        // done is checked after each 100 ms of looper time; e.g. 50 steps allow 5 s of looper time
        // and about 1 s of real sleep.
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            // The real 20 ms sleep lets work on other threads, such as requests and pings, move on
            // before the looper runs again.
            Thread.sleep(20);
        }
        return false;
    }
}
