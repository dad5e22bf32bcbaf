/*
 * Shows a splash screen that tries to display one open ad and then finishes itself. onCreate
 * styles the status bar and calls showAd. showAd picks an ad position, builds the ad through a
 * provider looked up by network and type, attaches an AdLoadListener and starts loading. A shared
 * read-and-clear flag lets either the load callback or a 3000 ms timeout act, but not both. With
 * no position or no provider, the activity finishes after 2000 ms.
 */
package com.torsabex.vpn.thunder.module.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.torsabex.vpn.thunder.R;
import com.common.ads.ad.BaseOpenAd;
import com.gyf.immersionbar.ImmersionBar;

import app.popup.CallbackActivity;
import app.ads.select.AdSelector;
import ads.config.Position;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class Splash2Activity extends CallbackActivity {

  /**
   * Package-visible so AdLoadListener can show it. It is null until showAd assigns it, and the
   * reads below throw if it is still null.
   */
  BaseOpenAd openAd;

  /**
   * Posts finish on the main looper after delay milliseconds, so a delay of 0 still runs only
   * after the current callback returns.
   */
  private final void actionToHome(long delay) {
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override // java.lang.Runnable
      public final void run() {
        Splash2Activity.finishActivity(Splash2Activity.this);
      }
    }, delay);

  }

  private static final void finishActivity(Splash2Activity activity) {
    activity.finish();

  }

  private static final void showAdFallback(Splash2Activity activity) {
    activity.actionToHome(2000);

  }

  private final void showAd() {
    final Position ad = AdSelector.pickAd(AdSelector.topAds);
    if (ad == null) {
      showAdFallback(this);
      return;
    }
    // The provider key joins the network and the ad type with a dash, e.g. network "x" and type
    // "y" give "x-y".
    String key = ad.getAdv() + "-" + ad.getAd_type();
    final Function3<Context, String, String, BaseOpenAd> block = AdSelector.providerMap().get(key);
    if (block == null) {
      showAdFallback(this);
      return;
    }
    this.openAd = block.invoke(this, ad.getPos_id(), ad.getCode());
    final class ToHome extends Lambda<Unit> implements Function0<Unit> {
      ToHome() {
        super(0);
      }

      @Override
      public Unit invoke() {
        Splash2Activity.this.actionToHome(0);
        return Unit.INSTANCE;
      }
    }
    final Function0<Unit> toHome = new ToHome();
    // Only the first of "ad loaded" and the timeout gets to act
    Ref.BooleanRef flag = new Ref.BooleanRef();
    flag.element = true;
    final Function0<Boolean> onceCheck = new ReadAndClearFlag(flag);
    BaseOpenAd baseOpenAd = this.openAd;
    if (baseOpenAd == null) {
      Intrinsics.throwUninitializedPropertyAccessException("openAd");
      throw null;
    }
    baseOpenAd.setAdListener(new AdLoadListener(onceCheck, this, toHome));
    BaseOpenAd baseOpenAd2 = this.openAd;
    if (baseOpenAd2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("openAd");
      throw null;
    }
    baseOpenAd2.loadAd();
    // If the ad loaded first, the flag is already cleared and this does nothing, so the activity
    // finishes only when the ad closes. Otherwise this finishes it.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override // java.lang.Runnable
      public final void run() {
        Splash2Activity.finishOnTimeout(onceCheck, toHome);
      }
    }, 3000);

  }

  private static final void finishOnTimeout(Function0<Boolean> onceCheck, Function0<Unit> toHome) {
    Intrinsics.checkNotNullParameter(onceCheck, "$once");
    Intrinsics.checkNotNullParameter(toHome, "$end");
    if (onceCheck.invoke()) {
      toHome.invoke();
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_t);
    ImmersionBar bar = ImmersionBar.with(this);
    bar.statusBarDarkFont(true, 0.2f);
    bar.transparentStatusBar();
    bar.init();
    showAd();

  }

  @Override
  public void _$_clearFindViewByIdCache() {
  }

}
