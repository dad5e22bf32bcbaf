// Stand-in for the Google Mobile Ads SDK (shrunk names): the client builder.
package n.i.b.a.e.a;

public final class wm2 {}
