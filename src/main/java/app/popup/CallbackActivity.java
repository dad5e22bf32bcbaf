/*
 * Lets code outside an activity attach cleanup and result handlers without subclassing it. Destroy
 * callbacks run once, in registration order, after the superclass's onDestroy, and are then
 * dropped. Result callbacks are keyed by request code and run only for RESULT_OK.
 */
package app.popup;

import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

/** Base of every screen: runs registered callbacks on destroy and on a successful activity result. */
public class CallbackActivity extends ComponentActivity {
    private final List<Runnable> destroyCallbacks = new ArrayList<>();
    private final SparseArray<Runnable> resultCallbacks = new SparseArray<>();

    public final void addOnDestroyCallback(Runnable callback) {
        destroyCallbacks.add(callback);
    }

    public final void addOnActivityResultCallback(int requestCode, Runnable callback) {
        // A second registration under the same request code replaces the earlier one.
        resultCallbacks.put(requestCode, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Runnable callback = resultCallbacks.get(requestCode);
        // Cancelled or other result codes, and request codes with nothing registered, are ignored.
        if (callback != null && resultCode == RESULT_OK) {
            callback.run();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop runs over a copy, so a callback that registers another doesn't disturb it; a
        // callback added this way is cleared right after without running.
        for (Runnable callback : new ArrayList<>(destroyCallbacks)) {
            callback.run();
        }
        destroyCallbacks.clear();
    }

    public void _$_clearFindViewByIdCache() {
    }
}
