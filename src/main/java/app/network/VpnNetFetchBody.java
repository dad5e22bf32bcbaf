package app.network;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.VpnNet$getResult$r$1", f="VpnNet.kt", l={}, m="invokeSuspend")
public final class VpnNetFetchBody extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Request request;

    // Arity 2 matches Function2.
    public VpnNetFetchBody(Request request, Continuation<? super VpnNetFetchBody> e) {
        super(2, (Continuation)e);
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> e) {
        return (Continuation<Unit>)(Continuation)new VpnNetFetchBody(request, (Continuation)e);
    }

    // Each invoke builds a fresh instance, so the same lambda can run more than once.
    @Override
    public Object invoke(Object obj, Object obj1) {
        return ((VpnNetFetchBody)(Continuation)this.create(obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    // Blocks the current thread for the whole HTTP call.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            return fetchBody(obj);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // Call.execute() and ResponseBody.string() declare IOException; invokeSuspend wraps it.
    private Object fetchBody(Object obj) throws IOException {
        ResultKt.throwOnFailure(obj);
        // Executes the call and reads the body; the response is closed either way
        Response response = VpnApi.INSTANCE.getHttpClient().newCall(request).execute();
        String s;
        try {
            ResponseBody body = response.body();
            // A missing body throws here. The catch below still closes the response and rethrows
            // the original error.
            Intrinsics.checkNotNull(body);
            s = body.string();
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(response, t);
            }
        }
        // Success path: the response is closed only after the body is fully read into a string.
        CloseableKt.closeFinally(response, null);
        return s;
    }
}
