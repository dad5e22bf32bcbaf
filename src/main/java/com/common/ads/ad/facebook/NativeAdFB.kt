/*
 * Wraps one Facebook native ad for the ad layer. load() requests the ad with a listener that
 * passes results to the inherited adListener, and show() later draws the ad into a container the
 * caller supplies. Requests and outcomes are recorded on a per-position counter created with the
 * tag "FB". The listener object retries failed loads by itself. show() stores the container so
 * that a later click can hide it. Nothing here checks that load() succeeded before show() inflates
 * the ad views.
 */
package com.common.ads.ad.facebook

import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.util.log.DebugLog
import com.common.ads.R
import com.common.ads.ad.AdException
import com.common.ads.ad.Counter
import com.common.ads.ad.base.BaseNativeAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import app.task.DelayedTask
import java.util.ArrayList

class NativeAdFB(val context: Context, val adId: String, position: String) :
    BaseNativeAd() {

    /**
     * Created once per instance from the position; request, load, show and click events are
     * recorded on it.
     */
    private val counter = Counter.INSTANCE.create(position, "FB")
    /**
     * The same NativeAd object is used for the first load, every retry and every show, and the
     * listener callbacks compare against it by reference.
     */
    private val nativeAd = NativeAd(context, adId)
    /**
     * Remembered by show() so that onAdClicked can hide the container the ad was last drawn into;
     * it stays null until show() runs.
     */
    private var container: ViewGroup? = null

    override fun load() {
        counter.onRequest()
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(object : NativeAdListener {
                    // Shared by all attempts because each retry reuses this same listener object.
                    // onError pre-decrements it, so errors move it 3 → 2 (retry), 2 → 1 (retry),
                    // then 1 → 0 (stop), which gives at most three load requests per load() call.
                    var retryCount = 3

                    override fun onError(ad: Ad, adError: AdError) {
                        // Callbacks that belong to any other ad object are ignored.
                        if (nativeAd != ad) return

                        // Debug log, plus a toast when running on the main thread.
                        val text = "FB -> native_ad: error: ${adError.errorMessage}"
                        if (DebugLog.isEnabled) {
                            Log.d("T", "log: $text")
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(DebugLog.app, text, Toast.LENGTH_SHORT).show()
                            }
                        }
                        // Every error is forwarded, including errors that are followed by a retry,
                        // so the listener can see several failures for a single load().
                        adListener?.onAdFailedToLoad(AdException(adError.errorMessage))

                        // Retry loading after a short delay while retries are left.
                        if (--retryCount > 0) {
                            // Runs after 2000 ms with the count already decremented, e.g. the
                            // first retry logs 2.
                            DelayedTask.schedule(2000) {
                                val msg = "onAdFailedToLoad: request -> $retryCount"
                                if (DebugLog.isEnabled) {
                                    Log.d("T", "log: $msg")
                                    if (Looper.getMainLooper() == Looper.myLooper()) {
                                        Toast.makeText(DebugLog.app, msg, Toast.LENGTH_SHORT).show()
                                    }
                                }
                                // Passing this keeps retryCount running across attempts instead of
                                // resetting it to 3.
                                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(this).build())
                            }
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                        if (nativeAd != ad) return
                        // The load is counted before the listener is told, so the counter is
                        // already updated when adListener.onAdLoaded runs.
                        counter.onLoad()
                        val text = "FB -> native_ad: loaded"
                        if (DebugLog.isEnabled) {
                            Log.d("T", "log: $text")
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(DebugLog.app, text, Toast.LENGTH_SHORT).show()
                            }
                        }
                        adListener?.onAdLoaded()
                    }

                    override fun onAdClicked(ad: Ad) {
                        if (nativeAd != ad) return
                        val text = "Native ad clicked!"
                        if (DebugLog.isEnabled) {
                            Log.d("T", "log: $text")
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(DebugLog.app, text, Toast.LENGTH_SHORT).show()
                            }
                        }
                        // The click is recorded and reported to the listener through onAdClosed.
                        // If Counter then reports no further Facebook ads available, the stored
                        // container is hidden.
                        counter.onClick()
                        adListener?.onAdClosed()
                        if (!Counter.INSTANCE.isFbAdAvailable()) {
                            container?.visibility = View.GONE
                        }
                    }

                    // Impressions are neither counted nor forwarded here; show() records the show
                    // itself.
                    override fun onLoggingImpression(ad: Ad) {
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                        if (nativeAd != ad) return
                        val text = "FB -> native_ad: onMediaDownloaded"
                        if (DebugLog.isEnabled) {
                            Log.d("T", "log: $text")
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(DebugLog.app, text, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
                .build()
        )
    }

    /**
     * Makes the container visible, then replaces whatever it held with the inflated ad.
     */
    override fun show(container: ViewGroup) {
        this.container = container
        counter.onShow()
        container.visibility = View.VISIBLE
        inflateAd(container, nativeAd)
    }

    /**
     * Inflates the native ad into the given container.
     */
    private fun inflateAd(adContainer: ViewGroup, nativeAd: NativeAd) {
        val text = "FB -> native_ad: show"
        if (DebugLog.isEnabled) {
            Log.d("T", "log: $text")
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(DebugLog.app, text, Toast.LENGTH_SHORT).show()
            }
        }

        // Unregister last ad
        nativeAd.unregisterView()

        // Add the Ad view into the ad container, in place of an ad shown there before.
        val nativeAdLayout = NativeAdLayout(context)
        // Clearing the container first means repeated show() calls leave only one ad layout in it.
        adContainer.removeAllViews()
        adContainer.addView(nativeAdLayout)

        // Inflate the Ad view.
        val inflater = LayoutInflater.from(adContainer.context)
        // Inflated with attachToRoot false so that layout params come from nativeAdLayout, then
        // added explicitly on the next line.
        val adView = inflater.inflate(R.layout.ad_native_fb, nativeAdLayout, false) as LinearLayout
        nativeAdLayout.addView(adView)

        // Add the AdOptionsView
        val choicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(adContainer.context, nativeAd, nativeAdLayout)
        choicesContainer.removeAllViews()
        // Index 0 places the options view first in the choices container, which was emptied just
        // before.
        choicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val iconAdView = adView.findViewById<MediaView>(R.id.icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.primary)
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.secondary)
        // Same view as the secondary text, so the body text below is written into R.id.secondary
        // and no other text goes there.
        val nativeAdBody = nativeAdSocialContext
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.cta)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction

        // Register the Title and CTA button to listen for clicks.
        val clickableViews: MutableList<View?> = ArrayList()
        // Only the title and the button are registered as clickable; the media view and the icon
        // are passed to the SDK separately below.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // adView is the root view the SDK tracks for this ad, and the media view and icon are
        // handed over for the SDK to fill.
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            iconAdView,
            clickableViews
        )
    }
}
