// Stand-in for the Google Mobile Ads SDK (shrunk names): a loaded app-open ad.
package n.i.b.a.a.w;

public abstract class b {}
