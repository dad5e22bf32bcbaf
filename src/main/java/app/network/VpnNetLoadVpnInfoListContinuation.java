package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.VpnNet", f="VpnNet.kt", l=51, m="loadVpnInfoList")
public final class VpnNetLoadVpnInfoListContinuation extends ContinuationImpl {
    public int label;
    public final VpnApi net;
    public Object result;

    public VpnNetLoadVpnInfoListContinuation(VpnApi vpnNet, Continuation<? super VpnNetLoadVpnInfoListContinuation> e) {
        super((Continuation)e);
        this.net = vpnNet;
    }

    /**
     * Setting the sign bit marks a resumption, so fetchVpnInfoList reuses this object's label and
     * result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return net.fetchVpnInfoList(this);
    }
}
