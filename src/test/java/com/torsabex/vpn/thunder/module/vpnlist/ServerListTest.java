/*
 * Robolectric tests of the server list screen VpnListTActivity against the loopback backend that
 * AppHost runs. One test opens the list from the main screen while a session runs, waits for the
 * ping run, and checks rows and icons before refreshing. It then picks a server and checks what
 * the pick changes: the stored choice, the main-screen label, the interstitial, the ended session
 * and a new server fetch. The other tests repick the row already chosen, and point VpnApi at a
 * port that never answers or that refuses. The helpers read rows through the data binding of each
 * laid-out view holder, so the list must be shown first.
 */
package com.torsabex.vpn.thunder.module.vpnlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.freetech.vpn.logic.VpnStateService;
import com.torsabex.vpn.thunder.AppHost;
import com.torsabex.vpn.thunder.R;
import com.torsabex.vpn.thunder.module.connected.ConnectedTActivity;
import com.torsabex.vpn.thunder.module.main.MainTActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.select.InterAdHolder;
import app.network.VpnApi;
import app.view.binding.AbstractRowBinding;
import app.view.binding.TitleBinding;
import app.vpn.connect.VpnState;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /**
     * Auto connect's title and description with an empty ping field, in the form rows builds.
     */
    private static final String AUTO = "Auto connect|Fastest server near you|";
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void serverListOpenedFromMainScreenPingsPicksAndCloses() throws Exception {
        // A session runs on the server chosen before (as a pick stores it), to be given up for the new pick.
        MainTActivity main = AppHost.connectSaved(new VpnInfoData(1, null, "United States", "New York", "127.0.0.2", 0));
        // The connected screen must start before the list opens, so the pick below has a live
        // CONNECTED session to end.
        assertNotNull(AppHost.started(ConnectedTActivity.class, 100));
        assertEquals(VpnStateService.State.CONNECTED, AppHost.vpnService.getState());

        main.findViewById(R.id.vpn_list).performClick();
        // The intent the main screen just started is taken from the shadow's queue and used to
        // build the list, so the list gets whatever extras the click put there.
        ActivityController<VpnListTActivity> controller = Robolectric.buildActivity(VpnListTActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        VpnListTActivity list = controller.get();
        pingsDone(list);
        // The first server row is checked because the connected server's id is 1. Tokyo shows no
        // ping text, while every other server shows some count of ms.
        assertEquals(Arrays.asList(AUTO, "United States|New York|N ms|checked", "United States|Dallas|N ms", "Germany|Frankfurt|N ms",
                "Singapore|Singapore|N ms", "United Kingdom|London|N ms", "Japan|Tokyo|"), rows(list));
        // Icons: the bundled one for auto connect and servers without one, the backend's through Glide for the others.
        assertTrue(AppHost.idleUntil(() -> row(list, 1).iconView.getDrawable() != null && row(list, 6).iconView.getDrawable() != null, 50));
        // A request for the icon path shows the backend's icons were fetched over HTTP.
        assertTrue(AppHost.backend.requests("/icons/flag.png") > 0);
        Bitmap bundled = ((BitmapDrawable) app.getDrawable(R.drawable.splash_icon_small)).getBitmap();
        // sameAs compares pixels: Dallas at row 2 has the bundled icon and New York at row 1 a
        // different one.
        assertTrue(((BitmapDrawable) row(list, 2).iconView.getDrawable()).getBitmap().sameAs(bundled));
        assertFalse(((BitmapDrawable) row(list, 1).iconView.getDrawable()).getBitmap().sameAs(bundled));

        // Refresh pings again: a row whose earlier ping failed (-1) shows the new one.
        ((VpnListTActivity.VpnListAdapter) list.getBinding().listView.getAdapter()).items.get(3).setPing(-1);
        list.getBinding().titleBinding.iconView.performClick();
        // Refresh stays disabled while a ping run is going; pingsDone waits for it to come back.
        assertFalse(list.getBinding().titleBinding.iconView.isEnabled());
        pingsDone(list);
        assertEquals("Germany|Frankfurt|N ms", rows(list).get(3));

        // The count is taken before the pick, so the wait below can tell that a new fetch of
        // server 3 came after it.
        int fetches = AppHost.backend.requests("/app/api/v1/c03/c0001/3");
        // The interstitial is loaded now and not loaded once the list is destroyed, so the pick or
        // the close uses it up.
        assertTrue(InterAdHolder.interstitial.isLoaded());
        row(list, 3).getRoot().performClick();
        SharedPreferences prefs = app.getSharedPreferences("vpn", Context.MODE_PRIVATE);
        // Picking Frankfurt stores its id 3 and its whole item in the preferences named vpn.
        assertEquals(3, prefs.getInt("vpn_id", 0));
        assertTrue(prefs.getString("vpn_item", "").contains("Frankfurt"));
        assertEquals("Germany >>", ((TextView) main.findViewById(R.id.vpn_list)).getText().toString());
        assertTrue(list.isFinishing());
        // Robolectric runs no lifecycle on finish, so the controller drives pause, stop and
        // destroy before the checks that follow.
        controller.pause().stop().destroy();
        assertFalse(InterAdHolder.interstitial.isLoaded());
        // The old session must reach DISABLED and server 3 must be fetched again.
        assertTrue(AppHost.idleUntil(() -> AppHost.vpnService.getState() == VpnStateService.State.DISABLED
                && AppHost.backend.requests("/app/api/v1/c03/c0001/3") > fetches, 100));

        main.findViewById(R.id.vpn_list).performClick();
        VpnListTActivity again = Robolectric.buildActivity(VpnListTActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((TitleBinding) again.getBinding().titleBinding).actionView.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void repickingTheChosenRowStoresNothingAndRunsNoListener() throws Exception {
        // With id 3 chosen and one pending runnable counting its runs, picking row 3 again must
        // keep the id, write no preference and run nothing, yet still close the list.
        VpnState.selectedId = 3;
        int[] runs = {0};
        VpnState.pendingRunnables.add(() -> runs[0]++);
        ActivityController<VpnListTActivity> controller = Robolectric.buildActivity(VpnListTActivity.class).setup();
        VpnListTActivity list = controller.get();
        assertTrue(AppHost.idleUntil(() -> list.getBinding().listView.getAdapter() != null, 100));
        assertEquals(View.VISIBLE, row(list, 3).checkView.getVisibility());

        row(list, 3).getRoot().performClick();
        assertEquals(3, VpnState.selectedId);
        assertFalse(app.getSharedPreferences("vpn", Context.MODE_PRIVATE).contains("vpn_id"));
        assertEquals(0, runs[0]);
        assertTrue(list.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void listThatNeverLoads() throws Exception {
        // No answer: the list stays loading; refresh has nothing to ping.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            VpnApi.INSTANCE.setBaseUrl("http://127.0.0.1:" + silent.getLocalPort());
            ActivityController<VpnListTActivity> controller = Robolectric.buildActivity(VpnListTActivity.class).setup();
            VpnListTActivity list = controller.get();
            // The condition is never true, so this idles the whole 10 with the request still
            // pending.
            AppHost.idleUntil(() -> false, 10);
            assertEquals(View.VISIBLE, list.getBinding().progressBar.getVisibility());
            assertNull(list.getBinding().listView.getAdapter());
            list.getBinding().titleBinding.iconView.performClick();
            // Refresh stays enabled because there are no rows to ping.
            assertTrue(list.getBinding().titleBinding.iconView.isEnabled());
            controller.pause().stop().destroy();
        }

        // A failed answer: loading ends with auto connect alone, and no ping run starts.
        int closed;
        try (ServerSocket gone = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The port is read and the socket closed at once, so nothing listens there and the
            // request is refused.
            closed = gone.getLocalPort();
        }
        VpnApi.INSTANCE.setBaseUrl("http://127.0.0.1:" + closed);
        VpnListTActivity list = Robolectric.buildActivity(VpnListTActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> list.getBinding().listView.getAdapter() != null, 100));
        assertEquals(View.GONE, list.getBinding().progressBar.getVisibility());
        // Only auto connect is shown, and it is checked.
        assertEquals(Arrays.asList(AUTO + "|checked"), rows(list));
        assertTrue(list.getBinding().titleBinding.iconView.isEnabled());
    }

    /** Waits until the list is shown and its ping run has refreshed it (refresh enabled again). */
    private static void pingsDone(VpnListTActivity list) throws InterruptedException {
        assertTrue(AppHost.idleUntil(() -> list.getBinding().listView.getAdapter() != null
                && list.getBinding().titleBinding.iconView.isEnabled(), 100));
        // The never-true condition idles the full 2 after the run ends, so work posted as it
        // finished also runs before rows are read.
        AppHost.idleUntil(() -> false, 2);
    }

    private static AbstractRowBinding row(VpnListTActivity list, int position) {
        RecyclerView.ViewHolder holder = list.getBinding().listView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out; the
        // assert fails the test there rather than at a later NullPointerException.
        assertNotNull(holder);
        return DataBindingUtil.getBinding(holder.itemView);
    }

    /** Each row as the user reads it: title|desc|ping, "N ms" for any ping, "|checked" on the chosen row. */
    private static List<String> rows(VpnListTActivity list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getBinding().listView.getAdapter().getItemCount(); i++) {
            AbstractRowBinding row = row(list, i);
            // The regex replaces only a whole "digits then ms" text, so any ping reads as N ms
            // while an empty or other text stays as it is.
            rows.add(row.titleView.getText() + "|" + row.descView.getText() + "|" + row.delayView.getText().toString().replaceAll("^\\d+ms$", "N ms")
                    + (row.checkView.getVisibility() == View.VISIBLE ? "|checked" : ""));
        }
        return rows;
    }
}
