/*
 * Hosts the web game in a WebView and connects it to the ad SDK. onCreate attaches a banner,
 * queues interstitial and rewarded ad setup on the main handler, loads the bundled index.html and
 * exposes this activity to page script as uptapApi. The page calls showInterstitialAd or
 * showRewardAd with the name of a global function, which is stored in jsCallbackName; outcomes
 * come back through callGameJs as a JSON object whose type is "1" when no ad can be shown and "3"
 * when a reward is granted. The static instance field is the context that the ad managers and
 * toast tasks use.
 */
package com.example.yitongda_mini;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.anythink.banner.api.ATBannerView;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.uptapgames.crazyknife.R;

import java.util.HashMap;

import ads.BannerAdListener;
import ads.InterstitialAdListener;
import ads.InterstitialAdManager;
import ads.RewardAdListener;
import ads.RewardAdManager;
import permission.PermissionHelper;
import util.ConfigLoader;
import util.ToastHelper;

public class MainActivity extends AppCompatActivity implements OnUserEarnedRewardListener {
    /**
     * Set in onCreate before any ad setup, so it refers to the most recently created MainActivity;
     * toast tasks and the deferred ad setup read it as their context.
     */
    public static MainActivity instance;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, where WebView calls
     * and toasts must happen even when a JavaScript bridge call started the work.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public WebView gameWebView;
    /**
     * Global page function that receives ad results; empty until the page calls a show method, and
     * each call overwrites it, so results go to whichever function was named last.
     */
    public String jsCallbackName = "";
    public RewardAdManager rewardManager;
    public InterstitialAdManager interstitialManager;


    /**
     * Builds a javascript: URL and loads it, which runs window.<jsCallbackName>(param) in the
     * page; param is pasted in as script text, so it must be a valid expression, e.g. name onAd
     * with {"type":"3"} gives javascript:window.onAd({"type":"3"}).
     */
    public final void callGameJs(String param) {
        String jsCode = "javascript:window." + jsCallbackName + "(" + param + ")";
        gameWebView.loadUrl(jsCode);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除系统导航栏
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // SYSTEM_UI_FLAG_IMMERSIVE 保持沉浸模式;SYSTEM_UI_FLAG_HIDE_NAVIGATION 隐藏虚拟按键
        window.setAttributes(params);
        // Assigned before the posted lambdas below run, so their manager.context = instance gets
        // this activity rather than null or an older one.
        instance = this;
        setContentView(R.layout.activity_main);


        // === TopOn sdk banner add ===
        LinearLayout bannerContainer = findViewById(R.id.bannerview);
        ATBannerView bannerView = new ATBannerView(this);
        // The placement id comes from the config map; the value is cast to String, so the config
        // must hold a string under this key.
        bannerView.setPlacementId((String) ConfigLoader.getConfig(this).get("TopOn_BannerUnitId"));
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setBannerAdListener(new BannerAdListener());
        // Logs each ad source's bidding and loading events for the banner, reusing the splash
        // screen's logger.
        bannerView.setAdSourceStatusListener(new SplashActivity.AdSourceStatusLogger());


        if (bannerContainer != null) {
            // 获取屏幕宽度和计算高度
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            // Height is width divided by 6.4 and truncated, e.g. a 1080-pixel-wide screen gives
            // 168.75, stored as 168.
            int height = (int) (width / 6.4f); // 按宽度计算高度

            // 设置布局参数
            FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(width, height);
            bannerContainer.addView(bannerView, bannerLayoutParams);
        }
        bannerView.setVisibility(View.VISIBLE);
        bannerContainer.setVisibility(View.VISIBLE);

        // Loading starts only after the view is attached and its size set, so the banner has its
        // slot when the ad arrives.
        bannerView.loadAd();

        // === TopOn sdk InterstitialAd add ===
        interstitialManager = new InterstitialAdManager();
        // Posted rather than run inline, so the manager gets its context, placement id and ad
        // object on a later main-loop turn; showInterstitialAd reads these fields and depends on
        // this setup having run.
        mainHandler.post(() -> {
            InterstitialAdManager manager = interstitialManager;
            manager.context = instance;
            manager.placementId = (String) ConfigLoader.getConfig(manager.context).get("TopOn_InterstitialUnitId");
            // The ad object and its listener are created once per manager; any further run of this
            // block reuses them and only calls load again.
            if (manager.interstitialAd == null) {
                manager.interstitialAd = new ATInterstitial(manager.context, manager.placementId);
                manager.interstitialAd.setAdListener(new InterstitialAdListener(manager));
            }
            manager.interstitialAd.load();
        });


        // === TopOn sdk RewardAd add ===
        rewardManager = new RewardAdManager();
        // Same deferred pattern as the interstitial setup, filling in the reward manager that
        // showRewardAd later reads.
        mainHandler.post(() -> {
            RewardAdManager manager = rewardManager;
            manager.context = instance;
            manager.placementId = (String) ConfigLoader.getConfig(manager.context).get("TopOn_RewardUnitId");
            if (manager.rewardVideoAd == null) {
                manager.rewardVideoAd = new ATRewardVideoAd(manager.context, manager.placementId);
                manager.rewardVideoAd.setAdListener(new RewardAdListener(manager));
            }
            // The local extras carry a user id and custom data and are set on the ad before each
            // load so that load includes them.
            HashMap<String, Object> localExtra = new HashMap<>();
            localExtra.put("user_id", "test_userid_001");
            localExtra.put("user_custom_data", "test_userdata_001");
            manager.rewardVideoAd.setLocalExtra(localExtra);
            manager.rewardVideoAd.load();
        });

        // === load web game ===
        LinearLayout container = findViewById(R.id.gameview);
        // The WebView must be the first child of the gameview container; any other first child
        // makes this cast fail.
        gameWebView = (WebView) container.getChildAt(0);
        gameWebView.loadUrl("file:///android_asset/index.html");
        // 配置 WebView
        WebSettings settings = gameWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // File URL access lets the page loaded from android_asset read other bundled files by file
        // URL, together with the general file and content access below.
        settings.setAllowFileAccessFromFileURLs(true); // 允许从文件 URL 访问
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        // Makes this object visible to page script as window.uptapApi; script can call only the
        // methods marked @JavascriptInterface.
        gameWebView.addJavascriptInterface(this, "uptapApi");

        new Handler().postDelayed(new DelayedNoOpTask(), 10000); // 不需要执行任何操作

        // 请求权限
        PermissionHelper.requestPermissions(this, SplashActivity.permissions);

    }

    @Override
    public final void onPointerCaptureChanged(boolean captured) {
        super.onPointerCaptureChanged(captured);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Keeps the WebView's pause and resume in step with the activity lifecycle.
        gameWebView.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        gameWebView.onPause();
    }

    /**
     * callbackName names the page callback; param2 is not read. Without a ready ad it reports
     * {"type":"1"} and shows a toast.
     */
    @JavascriptInterface
    public void showInterstitialAd(String callbackName, String param2) {
        // Turns the manager's failure report into the page reply: type 1 and a toast, both posted
        // to the main handler because bridge methods run off the UI thread.
        final class InterstitialCallbackImpl implements InterstitialAdManager.InterstitialCallback
        {
            public final void onFailure(String reason)
            {
                Log.e("山炮啊", "onFailure--->"+ reason);
                // 插屏广告展示失败处理，如没有可用广告或展示错误
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callGameJs("{\"type\":\"1\"}");
                        ToastHelper.show(instance,"Sorry, No Ads available.Please try again later.");

                    }
                });

            }
        }
        // Stored before the ad is shown or fails, so whatever the manager reports for this call
        // reaches this caller's function.
        jsCallbackName = callbackName;
        // A new callback replaces the previous one on every call, so only the latest caller's
        // callback hears from the manager.
        interstitialManager.callback = new InterstitialCallbackImpl();
        // Marks entry into an ad scenario for this placement with an empty scenario id, before
        // readiness is checked.
        ATInterstitial.entryAdScenario(interstitialManager.placementId, "");
        // show needs an Activity, so the stored context, which the deferred setup set to instance,
        // is cast back.
        if (interstitialManager.interstitialAd.isAdReady()) {
            interstitialManager.interstitialAd.show((Activity) interstitialManager.context);
        } else if (interstitialManager.callback != null) {
            interstitialManager.callback.onFailure("no ads!");
        }
    }

    /**
     * callbackName names the page callback. Reward ends in {"type":"3"} after a 1 s delay; no ad
     * ends in {"type":"1"} plus a toast.
     */
    @JavascriptInterface
    public void showRewardAd(String callbackName) {
        // onRewarded answers type 3 after a 1000 ms delay; onNoAd posts NoAdTask to the main
        // handler, which answers type 1 and shows a toast.
        final class RewardCallbackImpl implements RewardAdManager.RewardCallback
        {
            public final void onRewarded() {
                //动画完毕，通知游戏兑换
                new Handler().postDelayed( new CompletionNotifier(MainActivity.this), 1000);

            }
            public final void onNoAd()
            {
                mainHandler.post(new NoAdTask(MainActivity.this));
            }
        }
        // As in showInterstitialAd, the callback name and callback are set before the ready check
        // so either outcome reaches this caller.
        jsCallbackName = callbackName;
        rewardManager.callback = new RewardCallbackImpl();
        ATRewardVideoAd.entryAdScenario(rewardManager.placementId, "");
        if (rewardManager.rewardVideoAd.isAdReady()) {
            // The cast relies on the context set by the deferred reward setup in onCreate.
            rewardManager.rewardVideoAd.show((Activity) rewardManager.context);
        } else if (rewardManager.callback != null) {
            rewardManager.callback.onNoAd();
        }
    }

    @JavascriptInterface
    public void showGameView() {
    }

    /**
     * Reward listener from the Google Mobile Ads API; it replies type 3 through the main handler,
     * so the WebView call runs on the UI thread.
     */
    @Override
    public final void onUserEarnedReward(@NonNull RewardItem reward) {
        // 奖励逻辑
        Log.i("奖励获得了","User earned reward.");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callGameJs("{\"type\":\"3\"}");
            }
        });

    }

    @JavascriptInterface
    public void showTip(String message) {
        // Bridge calls arrive on a non-UI thread, so the toast is handed to runOnUiThread wrapped
        // in ShowTipTask.
        runOnUiThread(new ShowTipTask(message));
    }




}
