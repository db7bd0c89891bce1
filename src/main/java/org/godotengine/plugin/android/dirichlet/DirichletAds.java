/*
 * Wraps the Dirichlet ad SDK in two static entry points that report results to a callback as an
 * integer code plus a message. init checks the context and the numeric media id, asks for
 * permissions when given an Activity, and switches to the application context. It then builds the
 * SDK config, with debug mode following the app's debuggable flag, and records success in isInit.
 * loadRewardAd parses the slot id and builds a request with a fixed reward and an optional user id
 * from PluginData. On load it chains straight into showRewardAd, so one call both loads and
 * displays the ad. Codes used: 200/201 loaded and about to play, 202–204 show, click and close,
 * 207/208 reward verified or not, 500 for local failures.
 */
package org.godotengine.plugin.android.dirichlet;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.tapsdk.tapad.group.DirichletAdConfig;
import com.tapsdk.tapad.group.DirichletAdManager;
import com.tapsdk.tapad.group.DirichletAdNative;
import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.DirichletSdk;
import com.tapsdk.tapad.group.ads.DirichletRewardVideoAd;

public final class DirichletAds {
  private static final String TAG = "Dirichlet SDK";

  /**
   * Set from the SDK's init listener: true after onInitSuccess and reset to false by onInitFail.
   */
  public static boolean isInit = false;

  private DirichletAds() {}

  public interface AdCallback {
    void onResult(int code, String message);
  }

  public interface InitCallback {
    void onResult(int code, String message);
  }

  public static void init(Context context, String mediaId, String mediaName, String mediaKey, InitCallback callback) {
    if (context == null) {
      String msg = "init aborted: context is null";
      Log.e(TAG, msg);
      callback.onResult(500, msg);
      return;
    }

    long mid;
    try {
      // Trimming tolerates padding, so " 12345 " parses to 12345. Empty or non-numeric text ends
      // here with code 500, before any SDK call.
      mid = Long.parseLong(mediaId.trim());
    } catch (NumberFormatException e) {
      String msg = "Invalid mediaId (must be numeric): [" + mediaId + "]";
      Log.e(TAG, msg, e);
      callback.onResult(500, msg);
      return;
    }

    // The permission request needs an Activity, so it must run before the context is replaced by
    // the application context below.
    if (context instanceof Activity) {
      DirichletAdManager.get().requestPermissionIfNecessary((Activity) context);
    }

    Context appCtx = context.getApplicationContext();
    if (appCtx != null) context = appCtx;

    String pkg = context.getPackageName();

    // The debug flag comes from the FLAG_DEBUGGABLE bit of the installed app, so a debuggable
    // build turns SDK debugging on and other builds turn it off.
    DirichletAdConfig adConfig = new DirichletAdConfig.Builder()
        .withMediaId(mid)
        .withMediaName(mediaName)
        .withMediaKey(mediaKey)
        .enableDebug((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        .build();

    // Only the key's length is logged, not the key itself.
    Log.d(TAG, "init start mediaId=" + mid
        + ", mediaName=" + mediaName
        + ", mediaKeyLen=" + (mediaKey == null ? 0 : mediaKey.length())
        + ", package=" + pkg);

    DirichletSdk.init(context, adConfig, new DirichletSdk.InitListener() {
      @Override
      public void onInitSuccess() {
        isInit = true;
        Log.d(TAG, "init success");
        callback.onResult(200, "初始化成功");
      }

      @Override
      public void onInitFail(int code, String msg) {
        isInit = false;

        // 关键输出：SDK 回调 code/msg，加上当前上下文便于你定位
        String m = "SDK onInitFail code=" + code + ", msg=" + (msg == null ? "" : msg)
            + ", mediaId=" + mediaId + ", mediaName=" + mediaName + ", package=" + pkg;

        Log.e(TAG, m);
        // The SDK's own failure code is passed through unchanged, so callers can receive codes
        // other than 200 and 500 here.
        callback.onResult(code, m);
      }
    });
  }

  public static void loadRewardAd(Activity activity, String spaceId, AdCallback callback) {
    final long sid;
    try {
      sid = Long.parseLong(spaceId.trim());
    } catch (NumberFormatException e) {
      callback.onResult(500, "Invalid reward space id (must be numeric): [" + spaceId + "]");
      return;
    }

    DirichletAdNative adNative = DirichletAdManager.get().createAdNative(activity);

    DirichletAdRequest.Builder b = new DirichletAdRequest.Builder()
        .withSpaceId(sid)
        .withRewardName("reward")
        .withRewardAmount(1);

    if (PluginData.userId != null && !PluginData.userId.isEmpty()) {
      b.withUserId(PluginData.userId);
    }

    DirichletAdRequest req = b.build();

    adNative.loadRewardVideoAd(req, new DirichletAdNative.RewardVideoAdListener() {
      @Override
      public void onRewardVideoAdLoad(DirichletRewardVideoAd ad) {
        Log.d(TAG, "onRewardVideoAdLoad spaceId=" + spaceId);
        // Two callbacks fire back to back before the show starts: 200, then 201.
        callback.onResult(200, "广告加载成功");
        callback.onResult(201, "广告即将播放");
        showRewardAd(activity, ad, callback);
      }

      @Override
      public void onError(int code, String msg) {
        String m = "Reward load error sdkCode=" + code + ", msg=" + (msg == null ? "" : msg)
            + ", spaceId=" + spaceId;
        callback.onResult(500, m);
      }
    });
  }

  private static void showRewardAd(Activity activity, DirichletRewardVideoAd ad, AdCallback callback) {
    // An ad that is null or reports itself invalid is never shown; the caller gets 500 instead of
    // the 202–208 sequence.
    if (ad == null || !ad.isValid()) {
      callback.onResult(500, "Reward ad is null or invalid.");
      return;
    }

    ad.setRewardAdInteractionListener(new DirichletRewardVideoAd.RewardAdInteractionListener() {
      @Override
      public void onAdShow() {
        callback.onResult(202, "广告展示");
      }

      @Override
      public void onAdClick() {
        callback.onResult(203, "广告点击");
      }

      @Override
      public void onAdClose() {
        callback.onResult(204, "广告关闭");
        // The ad is destroyed only after close has been reported, so each loaded ad is shown at
        // most once.
        ad.destroy();
      }

      @Override
      public void onRewardVerify(boolean verified, int amount, String name, int sdkCode, String sdkMsg) {
        if (verified) {
          // The message joins the amount and the name, e.g. "1 reward" for the request built
          // above.
          callback.onResult(207, amount + " " + (name == null ? "" : name));
        } else {
          callback.onResult(208, "奖励未验证通过: sdkCode=" + sdkCode + ", msg=" + (sdkMsg == null ? "" : sdkMsg));
        }
      }
    });

    ad.showRewardVideoAd(activity);
  }
}
