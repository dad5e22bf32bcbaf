// Stand-in for the Google Mobile Ads SDK (shrunk names): the ad request builder.
package n.i.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public final class mp2 {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
