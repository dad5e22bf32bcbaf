/*
 * Launches the app as the home screen would and prints the splash screen's view tree. It then
 * waits for the next activity the splash starts, builds it and prints its tree too. dump prints
 * one line per view and adds two spaces for each level.
 */
package com.torsabex.vpn.thunder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the app's start in its host. Launches the manifest's launcher activity under
 * Robolectric against the stand-ins, follows it to the next screen and prints what the user sees.
 * Run: mvn -q test -Dtest=LaunchApp   (left out of the default test run in pom.xml)
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void run() throws Exception {
        AppHost.start();
        Activity splash = AppHost.launch();
        System.out.println("Launched " + splash.getClass().getName());
        dump(splash.getWindow().getDecorView(), "  ");
        // null accepts the first activity of any class; the splash gets up to 100 steps.
        Intent next = AppHost.started(null, 100);
        if (next == null) {
            System.out.println("The splash started no other screen.");
            return;
        }
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(nextClass, next).setup().get();
        // The condition is never true, so all 20 steps run: 2 s of looper time for the screen to
        // load before it is printed.
        AppHost.idleUntil(() -> false, 20);
        System.out.println("Then " + nextClass.getName());
        dump(screen.getWindow().getDecorView(), "  ");
    }

    private static void dump(View v, String indent) {
        // A GONE view and all below it are left out; an INVISIBLE view is still printed.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
