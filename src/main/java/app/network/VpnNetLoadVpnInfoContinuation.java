package app.network;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.VpnNet", f="VpnNet.kt", l=37, m="loadVpnInfo")
public final class VpnNetLoadVpnInfoContinuation extends ContinuationImpl {
    public int label;
    public final VpnApi net;
    public Object result;

    public VpnNetLoadVpnInfoContinuation(VpnApi vpnNet, Continuation<? super VpnNetLoadVpnInfoContinuation> completion) {
        super((Continuation)completion);
        this.net = vpnNet;
    }

    /**
     * Setting the sign bit marks a resumption. fetchVpnInfo keeps its own frame and resumes this
     * one only with its finished result, which is handed on; calling fetchVpnInfo again would start
     * over.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
