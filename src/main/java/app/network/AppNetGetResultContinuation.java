package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.AppNet", f="AppNet.kt", l=64, m="getResult")
public final class AppNetGetResultContinuation extends ContinuationImpl {
    public int label;
    public final AppApi net;
    public Object result;

    public AppNetGetResultContinuation(AppApi appNet, Continuation<? super AppNetGetResultContinuation> e) {
        super((Continuation)e);
        this.net = appNet;
    }

    /**
     * Setting the sign bit marks a resumption, so executeRequest reuses this object's label and
     * result instead of starting over.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return net.executeRequest(null, this);
    }
}
