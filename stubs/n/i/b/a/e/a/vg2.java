// Stand-in for the Google Mobile Ads SDK (shrunk names): carries the app-open load callback to the ad manager.
package n.i.b.a.e.a;

public final class vg2 {
    final n.i.b.a.a.w.a callback;

    public vg2(n.i.b.a.a.w.a callback, String adUnitId) {
        this.callback = callback;
    }
}
