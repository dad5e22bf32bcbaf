// Stand-in for the Google Mobile Ads SDK (shrunk names): the initialization status.
package n.i.b.a.a.b0;

public interface b {}
