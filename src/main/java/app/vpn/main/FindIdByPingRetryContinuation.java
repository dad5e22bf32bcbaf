package app.vpn.main;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torsabex.vpn.thunder.module.main.MainViewModel", f = "MainViewModel.kt", l = {76}, m = "findIdByPing")
public final class FindIdByPingRetryContinuation extends ContinuationImpl {
    public long startTime;
    public final MainViewModel viewModel;
    public Object servers;
    public Object result;
    public int label;

    public FindIdByPingRetryContinuation(MainViewModel mainViewModel, Continuation<? super FindIdByPingRetryContinuation> completion) {
        super((Continuation) completion);
        viewModel = mainViewModel;
    }

    // Sets the sign bit of label to mark a resumed call. pickFastestVpn keeps its own frame and
    // resumes this one only with its finished result, which is handed on; calling pickFastestVpn
    // again would start over.
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
