package app.vpn.connected;

import app.view.binding.AbstractServerRateBinding;

import n.j.a.n_2;

import o.k;
import o.o.o.a.h;
import o.q.a.p_2;

import p.a.z;

/**
 * Shows the measured ping in the server rate view as "<n>ms", so a speedMs of 85 gives "85ms".
 */
@o.o.o.a.e(c = "com.torsabex.vpn.thunder.module.connected.ConnectedTActivity$onCreate$3$1$1$1$1", f = "ConnectedTActivity.kt", l = {}, m = "invokeSuspend")
public final class ConnectedSpeedCoroutine extends h implements p_2 {
    public final AbstractServerRateBinding binding;
    public final int speedMs;

    public ConnectedSpeedCoroutine(AbstractServerRateBinding abstractServerRateBinding, int speedMs, o.o.e<? super ConnectedSpeedCoroutine> continuation) {
        super(2, (o.o.e) continuation);
        binding = abstractServerRateBinding;
        this.speedMs = speedMs;
    }

    @Override
    public final o.o.e<o.k> a(Object value, o.o.e<?> continuation) {
        // Each start gets a fresh instance that carries the same binding and value.
        return (o.o.e<o.k>) (o.o.e) new ConnectedSpeedCoroutine(binding, speedMs, (o.o.e) continuation);
    }

    @Override
    public final Object d(Object scope, Object completion) {
        z coroutineScope = (z) scope;
        o.o.e continuation = (o.o.e) completion;
        AbstractServerRateBinding serverRateBinding = binding;
        int speed = speedMs;
        k unit = k.a;
        if (continuation != null) {
            continuation.getContext();
        }
        n_2.Z(unit);
        serverRateBinding.pingView.setText(speed + "ms");
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        n_2.Z(obj);
        binding.pingView.setText(speedMs + "ms");
        return k.a;
    }
}
