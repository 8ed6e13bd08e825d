/*
 * Shows the app-open ad full screen and then hands over to MainActivity. onCreate builds an
 * ATSplashAd for the placement taken from the intent and shows it into splash_ad_container only
 * when the SDK already holds a ready ad; otherwise it moves on at once. Later, a no-ad error or a
 * dismissal each call openMainActivity, which starts MainActivity and finishes this screen so it
 * drops off the back stack.
 */
package com.example.yitongda_mini;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.uptapgames.crazyknife.R;

import logging.AdInfoLogger;

/**
 * Shows the app-open ad that SplashActivity loaded for the placement passed as "placementId".
 * When it is dismissed, or none is ready, MainActivity opens.
 */
public class SplashAdShowActivity extends AppCompatActivity implements ATSplashExListener {
  public final String tag = "SplashAdShowActivity_log";
  public ATSplashAd splashAd;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_ad_show);
    // The placement comes only from the "placementId" extra, and this activity is passed as the
    // listener, so the SDK's events land in the overrides below.
    splashAd = new ATSplashAd(this, getIntent().getStringExtra("placementId"), this, 5000, "");
    // Without a ready ad nothing is shown and MainActivity opens straight away, so the user is
    // never left looking at an empty container.
    if (splashAd.isAdReady()) {
      splashAd.show(this, findViewById(R.id.splash_ad_container));
    } else {
      openMainActivity();
    }
  }

  /**
   * Each of the three hand-overs (no ready ad, a no-ad error, a dismissal) ends here; finish keeps
   * this screen from coming back when the user presses back in MainActivity.
   */
  public final void openMainActivity() {
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  @Override
  public void onAdLoaded(boolean isTimeout) {
    Log.i(tag, "onAdLoaded---------isTimeout:" + isTimeout);
  }

  @Override
  public void onAdLoadTimeout() {
    Log.i(tag, "onAdLoadTimeout---------");
  }

  @Override
  public void onNoAdError(AdError adError) {
    Log.i(tag, "onNoAdError---------:" + adError.getFullErrorInfo());
    openMainActivity();
  }

  @Override
  public void onAdShow(ATAdInfo entity) {
    AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdShow---------:"), tag);
  }

  @Override
  public void onAdClick(ATAdInfo entity) {
    AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdClick---------:"), tag);
  }

  @Override
  public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
    AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdDismiss---------:"), tag);
    openMainActivity();
  }

  @Override
  public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuc) {
    Log.i(tag, "onDeeplinkCallback---------：" + adInfo + " isSuccess = " + isSuc);
  }

  @Override
  public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
    AdInfoLogger.logAdInfo(adInfo, new StringBuilder("onDownloadConfirm--------- entity = "), tag);
  }
}
