/*
 * Connects an open ad's callbacks to the splash screen's one-time flag and exit. When the ad
 * loads, it is shown only if the shared flag is still set and the activity is not finishing.
 * Closing the ad runs the exit. A load failure does nothing here, which leaves the flag set so the
 * splash screen's timeout can still exit.
 */
package com.torsabex.vpn.thunder.module.splash;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener implements AdCallback {

  public final Function0<Boolean> onceCheck;
  public final Splash2Activity activity;
  public final Function0<Unit> toHome;

  public AdLoadListener(Function0<Boolean> onceCheck, Splash2Activity activity, Function0<Unit> toHome) {
    this.onceCheck = onceCheck;
    this.activity = activity;
    this.toHome = toHome;
  }

  @Override
  // com.common.ads.ad.AdCallback
  public void onAdClosed() {
    this.toHome.invoke();
  }

  @Override
  // com.common.ads.ad.AdCallback
  public void onAdFailedToLoad(AdException error) {
  }

  @Override
  // com.common.ads.ad.AdCallback
  public void onAdLoaded() {
    if (!this.onceCheck.invoke() || this.activity.isFinishing()) {
      return;
    }
    BaseOpenAd baseOpenAd = this.activity.openAd;
    if (baseOpenAd != null) {
      baseOpenAd.show(this.activity);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("openAd");
      throw null;
    }
  }
}
