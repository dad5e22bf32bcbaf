package app.vpn.main;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ads.config.ServerInfo;

import n.j.a.n_2;

import o.k;
import o.o.o.a.h;
import o.q.a.p_2;

import p.a.z;

/**
 * Pings every server in parallel and stores each result in that server's speed. Returns whether
 * all pings ended within 30 seconds.
 */
@o.o.o.a.e(c = "com.torsabex.vpn.thunder.module.main.MainViewModel$findIdByPing$4", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class PingAllCoroutine extends h implements p_2 {
    public final List<ServerInfo> servers;

    public PingAllCoroutine(List<ServerInfo> list, o.o.e<? super PingAllCoroutine> eVar) {
        super(2, (o.o.e) eVar);
        servers = list;
    }

    @Override
    public final o.o.e<k> a(Object value, o.o.e<?> eVar) {
        return (o.o.e<k>) (o.o.e) new PingAllCoroutine(servers, (o.o.e) eVar);
    }

    @Override
    public final Object d(Object scope, Object completion) {
        z coroutineScope = (z) scope;
        o.o.e e = (o.o.e) completion;
        List<ServerInfo> list = servers;
        k unit = k.a;
        if (e != null) {
            e.getContext();
        }
        n_2.Z(unit);
        // With a core size of 3 and an unbounded queue, the pool never grows past 3 threads, so
        // the maximum of 8 and the 10 ms keep-alive never take effect.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 8, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            threadPoolExecutor.execute(new PingRunnable((ServerInfo) it.next()));
        }
        // Queued pings still run, but no new tasks are accepted. Without this call,
        // awaitTermination would always wait the full 30 seconds.
        threadPoolExecutor.shutdown();
        try {
            // On false, servers still being pinged keep their earlier speed until their task ends.
            return threadPoolExecutor.awaitTermination(30, TimeUnit.SECONDS);
        } catch (InterruptedException interrupted) {
            throw sneakyThrow(interrupted);
        }
    }

    @Override
    public final Object f(Object obj) {
        n_2.Z(obj);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 8, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        Iterator it = servers.iterator();
        while (it.hasNext()) {
            threadPoolExecutor.execute(new PingRunnable((ServerInfo) it.next()));
        }
        threadPoolExecutor.shutdown();
        try {
            return threadPoolExecutor.awaitTermination(30, TimeUnit.SECONDS);
        } catch (InterruptedException interrupted) {
            throw sneakyThrow(interrupted);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
