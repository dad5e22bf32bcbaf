/*
 * Runs one OkHttp request as a suspend lambda and returns the response body as a String. create
 * builds a fresh instance bound to the same request for each coroutine start, and invoke runs that
 * instance at once. invokeSuspend executes the call synchronously on whatever thread runs the
 * coroutine and rethrows I/O failures unchecked.
 */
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

@DebugMetadata(c="com.torsabex.vpn.thunder.net.AppNet$getResult$r$1", f="AppNet.kt", l={}, m="invokeSuspend")
public final class AppNetFetchBody extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Request request;

    public AppNetFetchBody(Request request, Continuation<? super AppNetFetchBody> completion) {
        super(2, (Continuation)completion);
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is ignored; only the request is carried over to the new instance.
        return (Continuation<Unit>)(Continuation)new AppNetFetchBody(request, (Continuation)completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Starts with Unit, since the lambda takes no input from its caller.
        return ((AppNetFetchBody)(Continuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            return fetchBody(obj);
        } catch (IOException e) {
            // The caller sees a RuntimeException whose cause is the original IOException.
            throw new RuntimeException(e);
        }
    }

    // Call.execute() and ResponseBody.string() declare IOException; invokeSuspend wraps it.
    private Object fetchBody(Object obj) throws IOException {
        // A failed Result handed in is rethrown before any network work starts.
        ResultKt.throwOnFailure(obj);
        // Executes the call and reads the body; the response is closed either way
        Response response = AppApi.INSTANCE.getHttpClient().newCall(request).execute();
        String text;
        try {
            ResponseBody body = response.body();
            // A null body throws NullPointerException, which the catch below handles by closing
            // the response with that cause.
            Intrinsics.checkNotNull(body);
            text = body.string();
        } catch (Throwable t) {
            try {
                // Rethrowing inside try lets closeFinally close the response with the original
                // failure, adding any close error to it as suppressed.
                throw t;
            } finally {
                CloseableKt.closeFinally(response, t);
            }
        }
        // On success the response is closed with no cause, so a close failure propagates.
        CloseableKt.closeFinally(response, null);
        return text;
    }
}
