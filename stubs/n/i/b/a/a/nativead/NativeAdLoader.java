// Stand-in for the Google Mobile Ads SDK: the native ad loader.
package n.i.b.a.a.nativead;

import android.content.Context;

import n.i.b.a.a.o_2;
import n.i.b.a.e.a.ij;

public final class NativeAdLoader {
    public interface Listener {
        void onNativeAdLoaded(NativeAd nativeAd);

        void onAdFailedToLoad(o_2 loadAdError);
    }

    private final String adUnitId;

    public NativeAdLoader(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper: an ad for a non-blank unit id, else "No fill.". */
    public void load(Listener listener) {
        ij.a.post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onAdFailedToLoad(new o_2("No fill."));
            } else {
                listener.onNativeAdLoaded(new NativeAd(adUnitId));
            }
        });
    }
}
