// Stand-in for the Google Mobile Ads SDK (shrunk names): tells one listener the status.
package n.i.b.a.e.a;

import n.i.b.a.a.b0.c;

public final class tp2 implements Runnable {
    private final rp2 rp;
    private final c listener;

    public tp2(rp2 rp, c listener) {
        this.rp = rp;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(rp.i);
    }
}
