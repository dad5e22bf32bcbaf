package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.AppNet", f="AppNet.kt", l=38, m="loadAdHolder")
public final class AppNetLoadAdHolderContinuation extends ContinuationImpl {
    public int label;
    public final AppApi net;
    public Object result;

    public AppNetLoadAdHolderContinuation(AppApi appNet, Continuation<? super AppNetLoadAdHolderContinuation> e) {
        super((Continuation)e);
        this.net = appNet;
    }

    /**
     * Setting the sign bit marks a resumption, so fetchAdHolder reuses this object's label and
     * result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return net.fetchAdHolder(this);
    }
}
