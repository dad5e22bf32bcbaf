/*
 * DebugLog.app is assigned before AdSdk.init, so anything that reads it from then on, AppConfig
 * included, finds the application.
 */
package com.torsabex.vpn.thunder;

import android.app.Application;

import com.common.ads.AdSdk;

import app.util.log.DebugLog;

/** The app's process start: sets the application reference the code reads and starts the ad SDKs. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.app = this;
        AdSdk.INSTANCE.init(this);
    }
}
