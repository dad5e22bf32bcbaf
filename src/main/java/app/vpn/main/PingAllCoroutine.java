/*
 * Pings every server in a list in parallel and waits for the results, which each PingRunnable
 * writes into the speed field of its own ServerInfo. invoke and invokeSuspend run the same steps:
 * queue one task per server on a new pool, shut the pool down, then block the calling thread for
 * up to 30 seconds. The returned Boolean tells whether all pings finished in time.
 */
package app.vpn.main;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ads.config.ServerInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torsabex.vpn.thunder.module.main.MainViewModel$findIdByPing$4", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class PingAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<ServerInfo> servers;

    public PingAllCoroutine(List<ServerInfo> list, Continuation<? super PingAllCoroutine> completion) {
        super(2, (Continuation) completion);
        servers = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PingAllCoroutine(servers, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Because the queue is unbounded, the pool never grows past its 3 core threads, so with 10
        // servers at most 3 pings run at once while 7 wait.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 8, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        Iterator<ServerInfo> it = servers.iterator();
        while (it.hasNext()) {
            threadPoolExecutor.execute(new PingRunnable(it.next()));
        }
        // shutdown stops new submissions but lets queued tasks run, and awaitTermination needs it
        // to be able to return true.
        threadPoolExecutor.shutdown();
        try {
            // Returns false after 30 seconds if pings are still running; those pings go on and may
            // still update speeds later.
            return threadPoolExecutor.awaitTermination(30, TimeUnit.SECONDS);
        } catch (InterruptedException interrupted) {
            throw sneakyThrow(interrupted);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 8, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        Iterator<ServerInfo> it = servers.iterator();
        while (it.hasNext()) {
            threadPoolExecutor.execute(new PingRunnable(it.next()));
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
        // The cast is unchecked and erased, so the original InterruptedException itself
        // propagates.
        throw (T) thrown;
    }
}
