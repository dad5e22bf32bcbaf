package app.network;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.AppNet", f="AppNet.kt", l=53, m="loadAdConfig")
public final class AppNetLoadAdConfigContinuation extends ContinuationImpl {
    public int label;
    public final AppApi net;
    public Object result;

    public AppNetLoadAdConfigContinuation(AppApi appNet, Continuation<? super AppNetLoadAdConfigContinuation> completion) {
        super((Continuation)completion);
        this.net = appNet;
    }

    /**
     * Setting the sign bit marks a resumption. fetchAdConfig keeps its own frame and resumes this
     * one only with its finished result, which is handed on; calling fetchAdConfig again would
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
