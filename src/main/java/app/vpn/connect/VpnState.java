/*
 * Static fields hold process-wide VPN connection state, so any code can read or change it without
 * an instance.
 */
package app.vpn.connect;

import com.torsabex.vpn.thunder.module.vpnlist.VpnInfoData;
import com.freetech.vpn.data.VpnProfile;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

public abstract class VpnState {
    public static boolean connected;
    public static int selectedId;

    public static VpnInfoData currentVpnInfo;
    /**
     * As a LiveData, the profile lets observers see each new value that is set or posted.
     */
    public static MutableLiveData<VpnProfile> profile = new MutableLiveData<>();
    public static int retryCount;
    public static final VpnState INSTANCE = null;
    public static final List<Runnable> pendingRunnables = new ArrayList<>();
    public static long connectStartTime;
}
