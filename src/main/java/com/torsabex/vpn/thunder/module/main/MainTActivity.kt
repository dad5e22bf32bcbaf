/*
 * Runs the VPN connect screen. It binds to VpnStateService, shows the service's state and error
 * state on a ConnectingStateView through updateUIBy, and drives connect and disconnect from the
 * connect button. To connect, startConnecting gets VPN consent, queues a runnable chain in
 * ConnectState.pendingTask, shows CONNECTING, waits for the model's server info and then hands the
 * profile to the service. When updateUIBy later sees CONNECTED, it runs that chain, which may show
 * a mid interstitial before opening ConnectedTActivity. The service field stays null until binding
 * completes, and calls through it are null-safe, so before then they do nothing at the service.
 */
package com.torsabex.vpn.thunder.module.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torsabex.vpn.thunder.R
import com.torsabex.vpn.thunder.module.connected.ConnectedTActivity
import com.torsabex.vpn.thunder.module.vpnlist.VpnInfoData
import com.torsabex.vpn.thunder.module.vpnlist.VpnListTActivity
import com.common.ads.ad.BaseInterAd
import com.common.ads.ad.SimpleAdCallback
import com.freetech.vpn.data.VpnProfile
import com.freetech.vpn.logic.VpnStateService
import com.google.gson.Gson
import app.popup.CallbackActivity
import app.popup.SettingsHolder
import app.view.binding.AbstractConnectBinding
import app.ads.events.TitledTask
import app.ads.select.AdSelector
import com.common.ads.ad.facebook.InterAdFB
import com.common.ads.ad.google.InterAdGG
import app.ads.select.InterAdHolder
import app.vpn.main.ConnectingStateView
import app.vpn.main.MainActivityRunnable
import app.vpn.main.MainStateUpdater
import app.vpn.main.MainViewModel
import app.vpn.main.StateChangedListener
import app.vpn.main.UserTimeoutObserver
import app.vpn.connect.AdLoaderProvider
import app.vpn.connect.ConnectAfterDelayRunnable
import app.vpn.connect.ConnectedStateRunnable
import app.vpn.connect.ConnectState
import app.vpn.connect.SecondaryAdLoaderProvider
import app.vpn.connect.VpnState
import app.util.log.DebugLog
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import java.io.File

class MainTActivity : CallbackActivity() {


    /**
     * Request code shared by startActivityForResult in startConnecting and the
     * addOnActivityResultCallback registration in onCreate, so both must use the same value.
     */
    private val RC_VPN_PREPARE = 8

    private lateinit var binding: AbstractConnectBinding
    /**
     * Its integer state drives the connect button: 0 and 3 start connecting, while 1 and 2 start
     * disconnecting. In this file, updateUIBy writes 0, 1, 3 and 4.
     */
    private lateinit var vpnUi: ConnectingStateView

    private val model: MainViewModel by viewModels()

    // Read from Java (MainStateUpdater) as a field.
    @JvmField
    var service: VpnStateService? = null

    /**
     * The profile is stored in VpnState.profile before the isConnected check, so the shared value
     * changes even when an active session makes the call return early. With no bound service,
     * nothing is sent.
     */
    private fun connect(profile: VpnProfile) {

        if(DebugLog.isEnabled){Log.e("T","connect")}
        VpnState.profile.value = profile

        if (isConnected()) return

        val data = Bundle()
        data.putSerializable("profile", profile)
        data.putInt("b01", profile.id.toInt())
        service?.connect(data, true)
    }

    private fun disconnect() {
        if(DebugLog.isEnabled){Log.e("T","disconnect")}
        service?.disconnect()
    }

    /**
     * Returns false when unbound or when any error state is set, even if the state reads
     * CONNECTED. For example, CONNECTED with an error lets connect() send a new request.
     */
    private fun isConnected(): Boolean {
        val s = service ?: return false
        if (s.getErrorState() !== VpnStateService.ErrorState.NO_ERROR) return false
        return s.getState() === VpnStateService.State.CONNECTED ||
                s.getState() === VpnStateService.State.CONNECTING
    }

    /**
     * Set to 0 when startConnecting begins and to 1 once server info arrives and connect() is
     * called. runDisconnect resets the UI to DISABLED only while this is still 0.
     */
    private var connectState = 0

    /**
     * VpnState.connected is cleared first, so only a CONNECTED update leaves it true. The error
     * check wins over the state: any errorState other than NO_ERROR, including null, shows the
     * failed state 3 and returns. For example, startConnecting passes service?.getErrorState(),
     * which is null while unbound, so the screen shows failed.
     */
    fun updateUIBy(
        state: VpnStateService.State?,
        errorState: VpnStateService.ErrorState?
    ) {

        VpnState.connected= false

        if(errorState!= VpnStateService.ErrorState.NO_ERROR) {
            // The state guard keeps repeated updates from resetting the text, icon and animator
            // again.
            if (vpnUi.state != 3) {
                vpnUi.state = 3
                vpnUi.button.setText(vpnUi.context.getString(R.string.connect_t))
                vpnUi.stateIcon.setImageResource(R.drawable.state_failed_t)
                vpnUi.animator.pause()
                vpnUi.progress.isActivated = true
            }
            return
        }

        when(state){
            // DISABLED has no guard, so every DISABLED update applies its text, icon and animator
            // changes again.
            VpnStateService.State.DISABLED -> {
                vpnUi.state = 0

                vpnUi.stateIcon.setImageResource(R.drawable.state_connected_t)
                vpnUi.button.setText(vpnUi.context.getString(R.string.connect_t))
                vpnUi.animator.pause()
                vpnUi.progress.isActivated = false
            }

            VpnStateService.State.CONNECTING -> {
                if (vpnUi.state != 1) {
                    vpnUi.state = 1
                    vpnUi.button.setText(vpnUi.context.getString(R.string.cancel_t))
                    vpnUi.stateIcon.setImageResource(R.drawable.state_connected_t)

                    // A paused animator continues from where it stopped; otherwise it is started.
                    if (vpnUi.animator.isPaused()) {
                        vpnUi.animator.resume()
                    } else vpnUi.animator.start()
                    vpnUi.progress.isActivated = false
                }
            }

            // The view is not changed here; showConnected runs from the queued onConnected task or
            // when binding finds the service already connected.
            VpnStateService.State.CONNECTED -> {
                VpnState.connected= true
                // Runs the task queued by startConnecting() and then clears it, so later CONNECTED
                // updates do not run it again.
                ConnectState.pendingTask?.run()
                ConnectState.pendingTask=null

            }

            VpnStateService.State.DISCONNECTING -> {
                if (vpnUi.state != 4) {

                    vpnUi.state = 4
                    vpnUi.button.setText(vpnUi.context.getString(R.string.disconnecting_t))
                    vpnUi.animator.pause()
                    vpnUi.progress.isActivated = false
                }
            }

            else -> {}
        }

    }

    /**
     * Also entered again from the RC_VPN_PREPARE result callback, so it must be safe to call more
     * than once.
     */
    fun startConnecting(){
        if(DebugLog.isEnabled){Log.e("T","con 111")}

        // A non-null Intent means the user must grant VPN consent first. Its result comes back
        // through the RC_VPN_PREPARE callback, which calls startConnecting() again.
        val consentIntent = VpnService.prepare(this)
        if (consentIntent != null) {
            startActivityForResult(consentIntent, RC_VPN_PREPARE)
            return
        }
        val activity = this@MainTActivity
        // Records the connect start time. If the mid interstitial is loaded, it is shown, and
        // ConnectedTActivity opens only when the ad closes, at which point the next mid ad starts
        // loading. If no ad is loaded, the screen opens at once.
        val onConnected = Runnable {

            vpnUi.showConnected()
            VpnState.connectStartTime = System.currentTimeMillis()


            val ad = AdLoaderProvider.getLoader().getInterAd()
            if(ad?.isLoaded()==true){
                AdLoaderProvider.getLoader().getInterAd()?.show()

                AdLoaderProvider.getLoader().getInterAd()?.setAdListener(object : SimpleAdCallback(){
                    override fun onAdClosed() {
                        AdLoaderProvider.getLoader().loadInterAd(activity, AdSelector.pickAd(AdSelector.midAds))
                        startActivity(Intent(activity, ConnectedTActivity::class.java))
                    }

                })
            }else{
                startActivity(Intent(activity, ConnectedTActivity::class.java))
            }

        }

        val connectedTask = ConnectedStateRunnable(onConnected)

        val connectTask = ConnectAfterDelayRunnable(this, connectedTask)

        // The chain ConnectAfterDelayRunnable, then ConnectedStateRunnable, then onConnected
        // waits here until updateUIBy sees CONNECTED.
        ConnectState.pendingTask = connectTask

        // Marks the attempt as not yet handed to the service, so a cancel before the server info
        // arrives also resets the button.
        connectState = 0

        // Shows CONNECTING before the service has started. The service's current error state is
        // passed along, so an existing error shows failed instead.
        updateUIBy(VpnStateService.State.CONNECTING, service?.getErrorState())

        // Server info that ended in a failed fetch is loaded again, as opening the screen does.
        if (model.getVpnInfo().isInitialized && model.getVpnInfo().value == null) model.loadVpnInfo(VpnState.selectedId)

        // A null value means the fetch failed. In that case an error observer reports
        // SERVICE_UNAVAILABLE and fetches again, and posting the result back into this LiveData
        // fires this observer again. A non-null value connects once, and then all of this
        // activity's observers on the LiveData are removed, so later reloads do not reconnect.
        model.getVpnInfo().observe(activity) {
            if(DebugLog.isEnabled){Log.e("T","load vpn: "+it)}
            if (it == null) {
                model.errorLiveData.observe(activity) {
                    if(DebugLog.isEnabled){Log.e("T","load vpn error: "+it)}
                    updateUIBy(service?.getState(), VpnStateService.ErrorState.SERVICE_UNAVAILABLE)
                    // The new instance means the observer just added on the old one hears no later
                    // errors. The next null value adds a fresh observer on the new instance.
                    model.errorLiveData = MutableLiveData()
                    val vpnInfo = model.getVpnInfo()
                    model.viewModelScope.launch {
                        vpnInfo.postValue(model.fetchVpnInfo())
                    }
                }
                return@observe
            }

            connectState = 1
            connect(it.toVpnInfo())

            model.getVpnInfo().removeObservers(activity)
        }

    }

    /**
     * Clearing pendingTask first means a CONNECTED update that arrives later no longer opens the
     * connected screen. If ConnectState.isRunning is set, it is cleared, and the low-tier ad load
     * is passed the callback and 3000. Otherwise the callback runs at once.
     */
    fun startDisconnecting() {

        if(DebugLog.isEnabled){Log.e("T","dis 111")}
        val callback = MainActivityRunnable(this)

        ConnectState.pendingTask = null

        AdLoaderProvider.getLoader().release()

        if(ConnectState.isRunning){
            ConnectState.isRunning = false

            SecondaryAdLoaderProvider.getLoader().loadInterAd(this, AdSelector.pickAd(AdSelector.lowAds), callback, 3000)
        }else{
            callback.run()
        }



    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        val activity = this

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_t)
        binding.setLifecycleOwner(this);
        binding.item = TitledTask(getString(R.string.app_name))

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).transparentStatusBar()
            .init()

        // The bottom banner type depends on adv: "google" or "FB". A null pick or any other value
        // shows no banner.
        val item = AdSelector.pickAd(AdSelector.bottomAds)

        when(item?.adv){
            "google"-> binding.adView.ggAd(item!!.pos_id, item.code)
            "FB" -> binding.adView.fbAd(item!!.pos_id, item.code)
            else->{}
        }

        // Opens the server list and starts loading a high-tier interstitial into InterAdHolder
        // only when none is already loaded or loading. If adv is not in the map, the holder is set
        // to null.
        binding.statusView.setOnClickListener {

            startActivity(Intent(this, VpnListTActivity::class.java))

            val item = AdSelector.pickAd(AdSelector.highAds)
            if(item!=null && InterAdHolder.interstitial?.isLoaded()!=true
                && InterAdHolder.interstitial?.isLoading()!=true){

                val interstitial = mapOf<String, (Context, String) -> BaseInterAd?>(
                    "FB" to { context, posId -> InterAdFB(context, posId, item.code) },
                    "google" to { context, posId -> InterAdGG(context, posId, item.code) },

                )[item!!.adv]?.invoke(applicationContext, item!!.pos_id)
                InterAdHolder.interstitial = interstitial
                interstitial?.loadAd()
            }

        }
        vpnUi = ConnectingStateView(this, binding, binding.state, binding.buttonConnect, binding.progress)

        // States outside 0 to 3, such as 4 while disconnecting, ignore taps.
        binding.buttonConnect.setOnClickListener {

            if(vpnUi.state == 0){
                startConnecting()
            }else if(vpnUi.state == 1){
                startDisconnecting()
            }else if(vpnUi.state == 2){
                startDisconnecting()
            }else if(vpnUi.state == 3){
                startConnecting()
            }

        }

        // The divider forwards its taps to the connect button.
        binding.dividerView.setOnClickListener {
            binding.buttonConnect.performClick()

        }

        // Restores the selected server: the id defaults to 0. With no saved "vpn_item" JSON, a
        // placeholder titled auto_connect_t is used. loadVpnInfo then fills the LiveData that
        // startConnecting waits on.
        val prefs = getSharedPreferences("vpn", MODE_PRIVATE)
        VpnState.selectedId=prefs.getInt("vpn_id",0)
        val jsonInfo =  prefs.getString("vpn_item",null)
        val info = if(jsonInfo==null){
            VpnInfoData(VpnState.selectedId, null, getString(R.string.auto_connect_t), null, null, -1)
        }else{
            Gson()
                .fromJson(jsonInfo, VpnInfoData::class.java)
        }
        VpnState.currentVpnInfo = info
        model.loadVpnInfo(VpnState.selectedId)
        binding.statusView.setText(VpnState.currentVpnInfo.title+" >>")

        binding.titleContainerBinding.titleView.apply {

            // Five taps within two seconds turn on debug logging.
            setOnClickListener {

                // Once logging is on, further taps are ignored.
                if (DebugLog.isEnabled) return@setOnClickListener

                // Trace: the first tap sets firstClickTime and count 1, and each tap under 2000 ms
                // after it adds one, so the fifth reaches 5. A tap at 2000 ms or later resets the
                // count to 0 and firstClickTime to 0, so the next tap starts a new window.
                val currentTimeMillis = System.currentTimeMillis()
                if (DebugLog.firstClickTime == 0L) DebugLog.firstClickTime =
                    currentTimeMillis
                if (currentTimeMillis - DebugLog.firstClickTime < 2000L) DebugLog.clickCount++
                else {
                    DebugLog.clickCount = 0
                    DebugLog.firstClickTime = 0

                }
                Log.e("T","onclick: "+ DebugLog.clickCount)
                if (DebugLog.clickCount >= 5) {
                    DebugLog.isEnabled = true

                    if (DebugLog.isEnabled) {
                        Log.e("T", "log: " + "open log")
                        // The Toast is shown only when called on the main thread.
                        if (Looper.getMainLooper() == Looper.myLooper())
                            Toast.makeText(DebugLog.app, "open log", Toast.LENGTH_SHORT).show()
                    }

                    // Creates an empty "log" file in the app's files directory if it does not
                    // exist.
                    val logFile = File(DebugLog.app.filesDir, "log")
                    if (!logFile.exists()) logFile.createNewFile()
                }
            }
        }

        // When the selected server changes, this updates the label, drops an active connection and
        // reloads info for the new id. It is removed on destroy, so it never runs against a
        // destroyed screen.
        val onServerChanged = kotlinx.coroutines.Runnable {
            binding.statusView.setText(VpnState.currentVpnInfo.title+" >>")
            if (isConnected()) disconnect()
            model.loadVpnInfo(VpnState.selectedId)
        }
        VpnState.pendingRunnables.add(onServerChanged)
        addOnDestroyCallback{
            VpnState.pendingRunnables.remove(onServerChanged)
        }

        val stateUpdaterRunnable = MainStateUpdater(this)
        // One listener object, so the one registered is the one removed.
        val stateListener = StateChangedListener(stateUpdaterRunnable)

        val serviceConnection: ServiceConnection =
            object : ServiceConnection {
                override fun onServiceConnected(
                    componentName: ComponentName?,
                    iBinder: IBinder?
                ) {
                    // Assumes the binder is VpnStateService.LocalBinder. If getService gives null,
                    // nothing else is set up.
                    service = (iBinder as VpnStateService.LocalBinder).getService()
                    val vpnStateService = service ?: return

                    // The observer is tied to this activity's lifecycle, so it stops when the
                    // screen is destroyed.
                    SettingsHolder.userTimeout.observe(this@MainTActivity,UserTimeoutObserver(vpnStateService))

                    // A service that is already connected when the screen binds gets the connected
                    // view directly, because updateUIBy does not change the view for CONNECTED.
                    if(vpnStateService.getState() === VpnStateService.State.CONNECTED){
                        vpnUi.showConnected()
                    }

                    updateUIBy(vpnStateService.getState(), vpnStateService.getErrorState())
                    // Registered after the first updateUIBy, so the screen reflects the current
                    // state before any change events arrive.
                    vpnStateService.registerListener(stateListener)
                }


                // Called when the service's process goes away unexpectedly. Clearing the field
                // makes the later null-safe calls do nothing.
                override fun onServiceDisconnected(componentName: ComponentName?) {
                    service?.unregisterListener(stateListener)
                    service = null
                }
            }

        bindService(
            Intent(this, VpnStateService::class.java), serviceConnection,
            BIND_AUTO_CREATE
        )
        // Pairs with the bindService call above. The service may outlive this screen, so it stops
        // telling it of state changes.
        addOnDestroyCallback{

            service?.unregisterListener(stateListener)
            unbindService(serviceConnection)

        }



        // startConnecting calls VpnService.prepare again, so it proceeds only once consent has
        // been granted.
        addOnActivityResultCallback(RC_VPN_PREPARE) { startConnecting() }


        // Preloads both interstitials: the mid one is shown by onConnected and the low one by
        // runDisconnect.
        SecondaryAdLoaderProvider.getLoader().loadInterAd(this, AdSelector.pickAd(AdSelector.lowAds))
        AdLoaderProvider.getLoader().loadInterAd(this, AdSelector.pickAd(AdSelector.midAds))


    }

    companion object{

        /**
         * Shows the low-tier interstitial if it is loaded, without waiting for it to close. The
         * button is reset to DISABLED only while connectState is 0. The observers are removed so
         * that a fetch still in progress cannot start a connection after the cancel. Then the
         * service is told to disconnect.
         */
        fun runDisconnect(activity: MainTActivity){

            val ad = SecondaryAdLoaderProvider.getLoader().getInterAd()
            if(ad?.isLoaded()==true){
                SecondaryAdLoaderProvider.getLoader().getInterAd()?.show()

                SecondaryAdLoaderProvider.getLoader().getInterAd()?.setAdListener(object : SimpleAdCallback(){
                    override fun onAdClosed() {

                    }
                })
            }


            if(activity.connectState == 0){

                activity.updateUIBy(
                    VpnStateService.State.DISABLED,
                    activity.service?.getErrorState()
                )
            }

            activity.model.getVpnInfo().removeObservers(activity)
            activity.model.errorLiveData.removeObservers(activity)

            activity!!.disconnect()
        }

    }



}
