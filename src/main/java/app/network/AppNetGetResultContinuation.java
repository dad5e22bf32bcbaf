package app.network;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.AppNet", f="AppNet.kt", l=64, m="getResult")
public final class AppNetGetResultContinuation extends ContinuationImpl {
    public int label;
    public final AppApi net;
    public Object result;

    public AppNetGetResultContinuation(AppApi appNet, Continuation<? super AppNetGetResultContinuation> completion) {
        super((Continuation)completion);
        this.net = appNet;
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
