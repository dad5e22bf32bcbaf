package app.network;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.VpnNet", f="VpnNet.kt", l=61, m="getResult")
public final class VpnNetGetResultContinuation extends ContinuationImpl {
    public int label;
    public final VpnApi net;
    public Object result;

    public VpnNetGetResultContinuation(VpnApi vpnNet, Continuation<? super VpnNetGetResultContinuation> completion) {
        super((Continuation)completion);
        this.net = vpnNet;
    }

    /**
     * Setting the sign bit marks a resumption. executeRequest keeps its own frame and resumes this
     * one only with its finished result, which is handed on; calling executeRequest again would
     * start over.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
