// Stand-in for the Google Mobile Ads SDK (shrunk names): a feature flag with its value.
package n.i.b.a.e.a;

public final class c0<T> {
    final T value;

    c0(T value) {
        this.value = value;
    }
}
