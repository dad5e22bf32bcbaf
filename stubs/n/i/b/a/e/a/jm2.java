// Stand-in for the Google Mobile Ads SDK (shrunk names): an ad request as the ad manager takes it.
package n.i.b.a.e.a;

import android.content.Context;

public final class jm2 {
    public static jm2 a(Context context, jp2 request) {
        return new jm2();
    }
}
