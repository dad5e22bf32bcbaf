/*
 * Builds one screen from shared VPN state. onCreate reads VpnState for the title and the start
 * time. It starts a one-second ticker on the main looper and registers the ticker's removal with
 * CallbackActivity's destroy callbacks. It then runs the ping in lifecycleScope on the IO
 * dispatcher, which happens only when a profile is present and is cancelled with the screen.
 * Finally it wires the finish button and the rating bar, and fills the ad view from the 8006
 * placement.
 */
package com.torsabex.vpn.thunder.module.connected

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ads.events.TitledTask
import app.ads.select.AdSelector
import app.popup.CallbackActivity
import app.view.binding.AbstractServerRateBinding
import app.vpn.connect.VpnState
import app.vpn.connected.ConnectedFinishRunnable
import app.vpn.connected.ConnectedRatingListener
import app.vpn.connected.pingCoroutine
import com.gyf.immersionbar.ImmersionBar
import com.torsabex.vpn.thunder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shown once the VPN is connected: the server, the time connected, the ping to the connected
 * gateway, a rating bar and a native ad.
 */
class ConnectedTActivity : CallbackActivity() {

    private lateinit var binding: AbstractServerRateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connected_t)
        // Without a lifecycle owner, LiveData used in the layout's expressions wouldn't update the
        // views.
        binding.setLifecycleOwner(this)
        binding.item = TitledTask(getString(R.string.app_name)).apply {
            primaryAction = ConnectedFinishRunnable(this@ConnectedTActivity)
        }
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).transparentStatusBar().init()

        // A server picked in the list shows as listed. Auto connect (no id above 0) shows the
        // country of the profile handed to the VPN service; its city is not known there.
        val picked = VpnState.selectedId > 0
        // With a picked server, a null currentVpnInfo leaves both texts null.
        binding.titleView.text = if (picked) VpnState.currentVpnInfo?.title else VpnState.profile.value?.name
        binding.descView.text = if (picked) VpnState.currentVpnInfo?.desc else null

        // Connected time, refreshed every second until the screen is gone.
        val handler = Handler(Looper.getMainLooper())
        val ticker = object : Runnable {
            override fun run() {
                // Example: 3725 s elapsed shows as 01:02:05. Hours don't wrap, so 100 hours shows
                // as 100:00:00.
                val seconds = (System.currentTimeMillis() - VpnState.connectStartTime) / 1000
                binding.durationView.text =
                    String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                // The ticker reposts itself on each run; calling run directly below fills the text
                // before the first second passes.
                handler.postDelayed(this, 1000)
            }
        }
        ticker.run()
        // Without this removal, the self-posting runnable would keep writing to the destroyed
        // screen's binding and keep it reachable.
        addOnDestroyCallback { handler.removeCallbacks(ticker) }

        // Ping of the connected gateway, off the main thread.
        VpnState.profile.value?.let { profile ->
            lifecycleScope.launch(Dispatchers.IO) { pingCoroutine(profile, binding) }
        }

        binding.rateBinding.ratingBar.setOnRatingChangeListener(ConnectedRatingListener(this))

        // pickAd gives null when the list is empty or every entry is capped or has zero ratio;
        // that, or an adv this switch doesn't match, leaves the ad view untouched.
        val item = AdSelector.pickAd(AdSelector.extraAds)
        // The position's code goes along with its unit id, so the ad's counts land under that
        // position.
        when (item?.adv) {
            "google" -> binding.adView.ggAd(item.pos_id, item.code)
            "FB" -> binding.adView.fbAd(item.pos_id, item.code)
            else -> {}
        }
    }
}
