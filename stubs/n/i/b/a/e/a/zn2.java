// Stand-in for the Google Mobile Ads SDK (shrunk names): the ad manager that loads and shows one interstitial or app-open ad.
package n.i.b.a.e.a;

import android.os.RemoteException;

import n.i.b.a.a.a;
import n.i.b.a.a.c;
import n.i.b.a.a.m_2;
import n.i.b.a.a.o_2;

public final class zn2 {
    private final String adUnitId;
    private c adListener;
    private vg2 appOpenCallback;
    private boolean loading;
    private boolean loaded;

    public zn2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Whether a load is pending. */
    public boolean s() throws RemoteException {
        return loading;
    }

    /** Sets the app-open orientation. */
    public void S1(vm2 orientation) throws RemoteException {}

    /** Sets the app-open load callback. */
    public void e1(vg2 callback) throws RemoteException {
        appOpenCallback = callback;
    }

    /** Loads an ad. */
    public boolean X1(jm2 request) throws RemoteException {
        load();
        return true;
    }

    /** Shows the loaded app-open ad; the callbacks hear it dismissed, or failed when none is loaded. */
    public void k1(n.i.b.a.c.c activity, xg2.Callbacks callbacks) throws RemoteException {
        boolean shown = loaded;
        loaded = false;
        post(() -> {
            m_2 callback = callbacks.e;
            if (shown) {
                callback.onAdDismissedFullScreenContent();
            } else {
                callback.onAdFailedToShowFullScreenContent(new a("The ad is not loaded or was already shown."));
            }
        });
    }

    public void setAdListener(c listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Answers on the main looper: loaded for a non-blank unit id, else "No fill.". */
    public void load() {
        loading = true;
        post(() -> {
            loading = false;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                o_2 error = new o_2("No fill.");
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                if (appOpenCallback != null) {
                    appOpenCallback.callback.onAppOpenAdFailedToLoad(error);
                }
            } else {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (appOpenCallback != null) {
                    appOpenCallback.callback.onAppOpenAdLoaded(new xg2(this));
                }
            }
        });
    }

    /** Shows the loaded interstitial; the listener hears it closed. */
    public void showInterstitial() {
        if (!loaded) {
            return;
        }
        loaded = false;
        post(() -> adListener.onAdClosed());
    }

    private static void post(Runnable action) {
        ij.a.post(action);
    }
}
