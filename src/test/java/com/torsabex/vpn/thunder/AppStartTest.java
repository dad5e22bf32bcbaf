package com.torsabex.vpn.thunder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.torsabex.vpn.thunder.module.main.MainTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the manifest's launcher activity runs in its host and leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherReachesMainScreenWithItsLayout() throws Exception {
        AppHost.start();
        AppHost.launch();
        Intent next = AppHost.started(MainTActivity.class, 100);
        assertNotNull(next);
        assertEquals(MainTActivity.class.getName(), next.getComponent().getClassName());
        MainTActivity main = Robolectric.buildActivity(MainTActivity.class, next).setup().get();
        TextView button = main.findViewById(R.id.button_connect);
        assertNotNull(button);
        assertEquals(main.getString(R.string.connect_t), button.getText().toString());
    }
}
