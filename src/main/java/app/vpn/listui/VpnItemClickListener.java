/*
 * Handles a tap on one server row. If the tapped server differs from the current one, the choice
 * is recorded in the shared VpnState, its id and a JSON copy of the entry are saved in the "vpn"
 * preferences, and each pending runnable in VpnState is run. The list screen closes either way.
 */
package app.vpn.listui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.vpn.connect.VpnState;

import com.torsabex.vpn.thunder.module.vpnlist.VpnInfoData;
import com.torsabex.vpn.thunder.module.vpnlist.VpnListTActivity;
import com.google.gson.Gson;

import java.util.Iterator;

public final class VpnItemClickListener implements View.OnClickListener {

    public final VpnListTActivity activity;

    public final VpnInfoData item;

    public VpnItemClickListener(VpnListTActivity activity, VpnInfoData vpnInfoData) {
        this.activity = activity;
        item = vpnInfoData;
    }

    @Override
    public final void onClick(View view) {
        // Only a different server is stored and announced to the listeners
        if (VpnState.selectedId != item.getId()) {
            VpnState.selectedId = item.getId();
            VpnState.currentVpnInfo = item;
            // The in-memory state is updated first, and apply writes to disk in the background.
            SharedPreferences.Editor editor = activity.getSharedPreferences("vpn", Context.MODE_PRIVATE).edit();
            editor.putInt("vpn_id", VpnState.selectedId);
            editor.putString("vpn_item", new Gson().toJson(item));
            editor.apply();
            // Runnables run on the click thread, in the collection's iteration order, after the
            // new selection is already visible in VpnState.
            Iterator<Runnable> iterator = VpnState.pendingRunnables.iterator();
            while (iterator.hasNext()) {
                iterator.next().run();
            }
        }
        // Tapping the current server also closes the screen, with no write.
        activity.finish();
    }

}
