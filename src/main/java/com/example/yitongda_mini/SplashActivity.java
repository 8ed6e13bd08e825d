/*
 * Launch screen that inflates and checks its own layout, requests the storage permissions and
 * loads a splash ad. Each step of the view check updates missingId, so the exception thrown at the
 * end names the first view that is absent. After that, the ad listener decides where to go: a
 * loaded ad that is ready opens SplashAdShowActivity with the placement id, and a load error
 * finishes this screen and opens MainActivity. A load timeout is only logged. AdSourceStatusLogger
 * and the permissions array are static, so MainActivity reuses them for its banner and its own
 * permission request.
 */
package com.example.yitongda_mini;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.uptapgames.crazyknife.R;

import java.util.HashMap;

import databinding.ActivitySplashBinding;
import logging.AdInfoLogger;
import permission.PermissionHelper;
import util.ConfigLoader;
import views.ViewFinder;

public class SplashActivity extends AppCompatActivity {

  /**
   * Created in onCreate; the listener checks its readiness before opening the show screen.
   */
  public ATSplashAd splashAd;
  /**
   * Read from the config key TopOn_AppOpenUnitId and forwarded to SplashAdShowActivity as the
   * placementId extra.
   */
  public String placementId;
  public ActivitySplashBinding binding;
  /**
   * Storage permissions asked for here and again by MainActivity through the same array.
   */
  public static String[] permissions = new String[] {
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.WRITE_EXTERNAL_STORAGE"
  };
  private Handler myhandler = new Handler(Looper.getMainLooper());

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The full-screen flag hides the status bar; the immersive-sticky and hide-navigation flags
    // hide the navigation bar, and a swipe shows the bars only for a moment.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    View decorView = getWindow().getDecorView();
    int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    decorView.setSystemUiVisibility(uiOptions);

    // 逐个查找必需的子视图，缺失时抛出异常
    View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
    // Starts at the first id checked and moves on before each later lookup, e.g. name and image
    // found but timer missing leaves it at R.id.timer.
    int missingId = R.id.gamename;
    TextView gameName = (TextView) ViewFinder.findView(R.id.gamename, rootView);
    if (gameName != null) {
      missingId = R.id.splash_activity_image;
      // The image is only checked for presence; the binding does not keep a reference to it.
      if (ViewFinder.findView(R.id.splash_activity_image, rootView) != null) {
        missingId = R.id.timer;
        TextView timer = (TextView) ViewFinder.findView(R.id.timer, rootView);
        if (timer != null) {
          // The inflated root is cast, so the splash layout's root element must be a
          // ConstraintLayout.
          ConstraintLayout layout = (ConstraintLayout) rootView;
          binding = new ActivitySplashBinding(layout, gameName, timer);
          setContentView(layout);


          // 申请文件读写权限
          PermissionHelper.requestPermissions(this, permissions);


          // 显示游戏名，数据加载中
          String texname = "game_CrazyKnife".replace("game_", "");
          // The text shown is the fixed string with its game_ prefix removed.
          binding.gamename.setText(texname);
          placementId = (String) ConfigLoader.getConfig(this).get("TopOn_AppOpenUnitId");
          // The status text stays in place until the listener leaves this screen.
          binding.timer.setText("Initializing data……");


          // === TopOn setting ===
          splashAd = new ATSplashAd(
            this,
            placementId,
            new SplashAdListener(),
            5000,
            "");

          // The flag ad_click_confirm_status is set to true as a local extra on the splash ad
          // before it loads.
          HashMap<String, Object> localParams = new HashMap<>();
          localParams.put("ad_click_confirm_status", true);
          splashAd.setLocalExtra(localParams);

          // Per-source bidding and loading events for the splash ad go to the same static logger
          // the banner uses.
          splashAd.setAdSourceStatusListener(new AdSourceStatusLogger());


          // === TopOn sdk load splash ad ===
          if (splashAd != null) {
            splashAd.loadAd();
          }
          // Returning here skips the throw below, so it is reached only when one of the three
          // lookups returned null.
          return;
        }
      }
    }
    // getResourceName gives the id in package:type/name form, so the message names the missing
    // view.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }


  /**
   * listener to listen for ad griven events.
   */
  public final class SplashAdListener implements ATSplashExListener {

    @Override
    public void onAdLoaded(boolean isTimeout) {
      Log.i("SplashActivity_log", "onAdLoaded" + "---------" + "isTimeout:" + isTimeout);
      // Opens the show screen only when the ad reports ready; this activity is not finished here,
      // so it stays behind the show screen.
      if (splashAd.isAdReady()) {
        Intent intent = new Intent(SplashActivity.this, SplashAdShowActivity.class);
        intent.putExtra("placementId", placementId);
        startActivity(intent);
      }
    }

    @Override
    public void onAdLoadTimeout() {
      // Only logs; this callback neither changes screens nor retries.
      Log.i("SplashActivity_log", "onAdLoadTimeout" + "---------");
    }

    @Override
    public void onNoAdError(AdError adError) {
      Log.i("SplashActivity_log", "onNoAdError" + "---------:" + adError.getFullErrorInfo());
      // finish only asks for the activity to close, so the startActivity call after it still runs
      // and MainActivity replaces this screen.
      Intent intent = new Intent(SplashActivity.this, MainActivity.class);
      finish();

      startActivity(intent);

    }

    @Override
    public void onAdShow(ATAdInfo entity) {
      AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdShow---------:"), "SplashActivity_log");
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
      AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdClick---------:"), "SplashActivity_log");
    }

    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
      // Only logs; dismissal does not cause navigation from here.
      AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdDismiss---------:"), "SplashActivity_log");
    }

    /**
     * callback when a deeplink is called.
     *
     * @param adInfo The ad's basic information.
     * @param isSuc  true: success, false: fail.
     */
    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuc) {
      Log.i("SplashActivity_log", "onDeeplinkCallback" + "---------：" + adInfo.toString() + " isSuccess = " + isSuc);
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo adInfo,  ATNetworkConfirmInfo networkConfirmInfo) {
      // Only logs the ad info; the context and the network confirm info are not used.
      AdInfoLogger.logAdInfo(adInfo, new StringBuilder("onDownloadConfirm--------- entity = "), "SplashActivity_log");
    }

  }

  /**
   * Static so MainActivity's banner can create one without a splash instance; every event is
   * logged under the simple class name as its tag.
   */
  public static final class AdSourceStatusLogger implements ATAdSourceStatusListener {
    public final String tag = AdSourceStatusLogger.class.getSimpleName();

    public AdSourceStatusLogger() {
    }

    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo entity) {
      AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdSourceBiddingAttempt: "), this.tag);
    }

    @Override
    public void onAdSourceBiddingFilled(ATAdInfo entity) {
      AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdSourceBiddingFilled: "), this.tag);
    }

    @Override
    public void onAdSourceBiddingFail(ATAdInfo entity, AdError adError) {
      AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdSourceBiddingFail Info: "), this.tag);
      // The error details are logged only when an error object is passed; the ad info is logged
      // either way.
      if (null != adError) {
        Log.i(this.tag, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
      }
    }

    @Override
    public void onAdSourceAttempt(ATAdInfo entity) {
      AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdSourceAttempt: "), this.tag);
    }

    @Override
    public void onAdSourceLoadFilled(ATAdInfo entity) {
      AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdSourceLoadFilled: "), this.tag);
    }

    @Override
    public void onAdSourceLoadFail(ATAdInfo entity, AdError adError) {
      AdInfoLogger.logAdInfo(entity, new StringBuilder("onAdSourceLoadFail Info: "), this.tag);
      // The full error info follows the ad info, so each load failure writes two log lines.
      Log.i(this.tag, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
    }
  }
}
