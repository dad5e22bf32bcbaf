/*
 * A coroutine body that writes a measured ping time into the pingView of a server-rate row, so a
 * speed of 85 is shown as "85ms". create copies the binding and speed into a fresh instance for
 * each start. Both invoke and invokeSuspend set the text directly and finish without suspending.
 */
package app.vpn.connected;

import app.view.binding.AbstractServerRateBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torsabex.vpn.thunder.module.connected.ConnectedTActivity$onCreate$3$1$1$1$1", f = "ConnectedTActivity.kt", l = {}, m = "invokeSuspend")
public final class ConnectedSpeedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AbstractServerRateBinding binding;
    public final int speedMs;

    public ConnectedSpeedCoroutine(AbstractServerRateBinding binding, int speedMs, Continuation<? super ConnectedSpeedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
        this.speedMs = speedMs;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets its own instance. The value argument is ignored because the binding and
        // the speed are all the state the body needs.
        return (Continuation<Unit>) (Continuation) new ConnectedSpeedCoroutine(binding, speedMs, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResultKt.throwOnFailure(Unit.INSTANCE);
        binding.pingView.setText(speedMs + "ms");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        binding.pingView.setText(speedMs + "ms");
        return Unit.INSTANCE;
    }
}
