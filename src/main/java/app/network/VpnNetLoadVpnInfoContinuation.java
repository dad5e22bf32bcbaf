package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.VpnNet", f="VpnNet.kt", l=37, m="loadVpnInfo")
public final class VpnNetLoadVpnInfoContinuation extends ContinuationImpl {
    public int label;
    public final VpnApi net;
    public Object result;

    public VpnNetLoadVpnInfoContinuation(VpnApi vpnNet, Continuation<? super VpnNetLoadVpnInfoContinuation> e) {
        super((Continuation)e);
        this.net = vpnNet;
    }

    /**
     * Setting the sign bit marks a resumption, so fetchVpnInfo reuses this object's label and
     * result. The 0 argument is fixed.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return net.fetchVpnInfo(0, this);
    }
}
