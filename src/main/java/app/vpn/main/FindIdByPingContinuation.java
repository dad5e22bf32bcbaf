package app.vpn.main;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torsabex.vpn.thunder.module.main.MainViewModel", f = "MainViewModel.kt", l = {52, 63, 68}, m = "findIdByPing")
public final class FindIdByPingContinuation extends ContinuationImpl {
    public long startTime;
    public final MainViewModel viewModel;
    public Object servers;
    public Object best;
    public Object result;
    public int label;

    public FindIdByPingContinuation(MainViewModel mainViewModel, Continuation<? super FindIdByPingContinuation> completion) {
        super((Continuation) completion);
        viewModel = mainViewModel;
    }

    // Sets the sign bit of label to mark a resumed call. selectBestVpn keeps its own frame and
    // resumes this one only with its finished result, which is handed on; calling selectBestVpn
    // again would start over.
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
