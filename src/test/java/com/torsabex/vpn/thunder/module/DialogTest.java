/*
 * Checks how the ad dialog activity closes. Each case opens a new DialogAdTActivity, taps one view
 * and reads isFinishing. After a change-server tap, it reads the shadow's queue of started
 * activities in order.
 */
package com.torsabex.vpn.thunder.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.torsabex.vpn.thunder.AppHost;
import com.torsabex.vpn.thunder.R;
import com.torsabex.vpn.thunder.module.main.MainTActivity;
import com.torsabex.vpn.thunder.module.splash.Splash2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Test
    public void dialogClosesFromIconOrOutsideAndChangeServerOpensMainAndSplash2() throws Exception {
        AppHost.start();
        Activity closed = open();
        // A tap inside the dialog keeps it open.
        closed.findViewById(com.common.ads.R.id.parent).performClick();
        // The inner container consumes the tap, so the activity keeps running.
        assertFalse(closed.isFinishing());
        // The close icon finishes the dialog at once.
        closed.findViewById(R.id.iv_close).performClick();
        assertTrue(closed.isFinishing());

        Activity outside = open();
        // The dimmed frame around the dialog.
        ((ViewGroup) outside.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(outside.isFinishing());

        Activity change = open();
        change.findViewById(R.id.changeServer).performClick();
        // Newest first: Splash2Activity opens over the main screen.
        assertEquals(Splash2Activity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainTActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The queue is empty after the two screens, so the tap started exactly two activities.
        assertNull(shadowOf(change).getNextStartedActivity());
        assertTrue(change.isFinishing());
    }

    /**
     * A new activity on every call, so one that a case has finished is never reused.
     */
    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogAdTActivity.class);
        return Robolectric.buildActivity(DialogAdTActivity.class, intent).setup().get();
    }
}
