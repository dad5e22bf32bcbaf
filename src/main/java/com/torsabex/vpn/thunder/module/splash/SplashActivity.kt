/*
 * Splash screen that waits for ad placement data from VpnViewModel, tries to show one open ad and
 * then moves to MainTActivity. next() attaches two observers: one rebuilds the placement lists and
 * starts showAd(), and the other copies server limits into Counter, SettingsHolder and AppConfig.
 * showAd() sets a 3-second fallback, picks an ad from topAds and builds its loader through
 * providerMap(). A loaded ad is shown, and closing it leads home. adShown is the only flag shared
 * between the ad callback and the fallback.
 */
package com.torsabex.vpn.thunder.module.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import app.util.log.DebugLog
import app.popup.CallbackActivity
import app.popup.SettingsHolder
import app.ads.select.AdSelector.applyCodeToAds
import app.ads.select.AdSelector.bottomAds
import app.ads.select.AdSelector.extraAds
import app.ads.select.AdSelector.highAds
import app.ads.select.AdSelector.lowAds
import app.ads.select.AdSelector.lowerAds
import app.ads.select.AdSelector.midAds
import app.ads.select.AdSelector.pickAd
import app.ads.select.AdSelector.providerMap
import app.ads.select.AdSelector.topAds
import app.ads.events.AppConfig
import app.vpn.viewmodel.VpnViewModel
import com.torsabex.vpn.thunder.R
import com.torsabex.vpn.thunder.module.main.MainTActivity
import com.common.ads.ad.AdCallback
import com.common.ads.ad.AdException
import com.common.ads.ad.BaseOpenAd
import com.common.ads.ad.Counter
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : CallbackActivity() {
    private var openAd: BaseOpenAd? = null
    private var adShown = false

    private val model: VpnViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * Every adHolderLiveData emission rebuilds all seven ad lists and starts a new showAd round,
     * with its own 3-second fallback and its own ad load.
     */
    fun next() {
        model.adHolderLiveData.observe(this) { adHolder ->
            val pos = adHolder?.pos ?: mapOf()
            // Each list is built from its own code; a null holder or a null pos gives an empty
            // map.
            topAds = applyCodeToAds("8001", pos)
            midAds = applyCodeToAds("8002", pos)
            lowAds = applyCodeToAds("8003", pos)
            bottomAds = applyCodeToAds("8005", pos)
            lowerAds = applyCodeToAds("8007", pos)
            highAds = applyCodeToAds("8004", pos)
            extraAds = applyCodeToAds("8006", pos)
            showAd()
        }

        // The ad configuration is observed for the whole process, not only this screen.
        model.adLiveData.observe(ProcessLifecycleOwner.get()) { ad ->
            ad ?: return@observe
            // Each limit is overwritten only when its field is non-null; fields that are absent
            // keep their previous value.
            ad.google_show_count?.let {
                Counter.INSTANCE.show_count_max = it
            }
            ad.google_click_count?.let {
                Counter.INSTANCE.click_count_max = it
            }

            ad.fb_show_count?.let {
                Counter.INSTANCE.show_count_max_fb = it
            }
            ad.fb_click_count?.let {
                Counter.INSTANCE.click_count_max_fb = it
            }

            ad.user_timeout?.let {
                SettingsHolder.userTimeout.value = it
            }
            // Stored even when every field above was null.
            AppConfig.adConfig = ad
            val text = ad.toString()
            if (DebugLog.isEnabled) {
                Log.e("T", text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_t)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).transparentStatusBar().init()

        model.adHolderLiveData
        model.adLiveData

        next()
    }

    private fun showAd() {
        // Fall back to the home screen when no open ad is ready in time.
        Handler(Looper.getMainLooper()).postDelayed({
            // Only a loaded ad suppresses this. Once actionToHome has finished the activity, a
            // late onAdLoaded returns early on isFinishing.
            if (!adShown) {
                actionToHome()
            }
        }, 3000)

        // Returning here still leaves the fallback in place, so having no ad or no provider means
        // going home after 3 seconds.
        val ad = pickAd(topAds) ?: return
        // The key is adv and ad_type joined by a hyphen; e.g. adv "a" with ad_type "b" looks up
        // "a-b".
        val provider = providerMap()[ad.adv + "-" + ad.ad_type] ?: return
        val openAd = provider(this, ad.pos_id, ad.code)
        this.openAd = openAd
        openAd.setAdListener(object : AdCallback {
            override fun onAdClosed() {
                // to main activity
                actionToHome()
            }

            override fun onAdLoaded() {
                if (isFinishing) return
                // Set before show() so that the pending fallback sees it and does not navigate
                // away.
                adShown = true
                openAd.show(this@SplashActivity)
            }

            // Load failures are left to the 3-second fallback.
            override fun onAdFailedToLoad(error: AdException?) {
            }
        })
        openAd.loadAd()
    }

    private fun actionToHome(delay: Long = 0) {
        // Always posted, even with a delay of 0, so navigation runs after the current main-thread
        // message.
        Handler(Looper.getMainLooper()).postDelayed({
            Intent(this, MainTActivity::class.java).apply {
                startActivity(this)
                finish()
            }
        }, delay)
    }
}
