// Stand-in for the Facebook Audience Network SDK: what its ads share, a placement id and the load's answer.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class LoadableAd implements Ad {
    final String placementId;
    boolean loaded;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    /** Answers on the main looper: loaded for a non-blank placement id, else "No fill". */
    final void answerLoad(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Fill depends only on the placement id, with no network request as in the SDK.
            loaded = placementId != null && !placementId.trim().isEmpty();
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }
}
