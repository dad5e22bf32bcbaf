package app.network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import n.j.a.n_2;

import q.r0;
import q.w0;
import q.z0;

@DebugMetadata(c="com.torsabex.vpn.thunder.net.AppNet$getResult$r$1", f="AppNet.kt", l={}, m="invokeSuspend")
public final class AppNetFetchBody extends SuspendLambda implements Function2 {
    public final r0 request;

    // Arity 2 matches Function2.
    public AppNetFetchBody(r0 request, Continuation<? super AppNetFetchBody> e) {
        super(2, (Continuation)e);
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> e) {
        return (Continuation<Unit>)(Continuation)new AppNetFetchBody(request, (Continuation)e);
    }

    // Each invoke builds a fresh instance, so the same lambda can run more than once.
    @Override
    public Object invoke(Object obj, Object obj1) {
        return ((AppNetFetchBody)this.create(obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    // Blocks the current thread for the whole HTTP call.
    @Override
    public final Object invokeSuspend(Object obj) {
        n_2.Z(obj);
        // Executes the call and reads the body; the response is closed either way
        w0 response = ((q.d1.g.j)AppApi.httpClient.a(request)).b();
        String s;
        try {
            z0 body = response.k;
            // A missing body throws here. The catch below still closes the response and rethrows
            // the original error.
            Intrinsics.checkNotNull(body);
            s = body.r();
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                n_2.j(response, t);
            }
        }
        // Success path: the response is closed only after the body is fully read into a string.
        n_2.j(response, null);
        return s;
    }
}
