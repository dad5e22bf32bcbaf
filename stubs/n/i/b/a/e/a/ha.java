// Stand-in for the Google Mobile Ads SDK (shrunk names): the mediation adapter creator.
package n.i.b.a.e.a;

public final class ha {}
