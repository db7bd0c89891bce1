/*
 * Exposes the ad wrapper to Godot as the "Dirichlet" plugin and relays results through two
 * signals: onInitCallback for setup and init, and onRewardCallback for the reward flow.
 * Configuration is stored in the static PluginData fields by setData, initWithApp, initWithAll or
 * loadRewardAd; initSDK and loadStoredRewardAd then read those fields. Validation failures emit
 * 500 at once on the calling thread. SDK work is posted with runOnUiThread, and its results are
 * emitted later from the wrapper's callbacks.
 */
package org.godotengine.plugin.android.dirichlet;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;
import org.godotengine.godot.plugin.UsedByGodot;
import org.json.JSONException;
import org.json.JSONObject;

public class GodotAndroidPlugin extends GodotPlugin {

  public GodotAndroidPlugin(Godot godot) {
    super(godot);
  }

  @Override
  public String getPluginName() {
    return "Dirichlet";
  }

  @Override
  public Set<SignalInfo> getPluginSignals() {
    // These two names are the only ones passed to emitSignal below, each with the (code, message)
    // pair in that order.
    Set<SignalInfo> signals = new HashSet<>();
    // init & load 都复用同一回调签名（更省事）
    signals.add(new SignalInfo("onInitCallback", Integer.class, String.class));
    signals.add(new SignalInfo("onRewardCallback", Integer.class, String.class));
    return signals;
  }

  // ------------------ 解析 JSON（支持不同 key） ------------------

  @UsedByGodot
  public void setData(String jsonStr) {
    try {
      JSONObject obj = new JSONObject(jsonStr);

      // 每个字段按顺序尝试多个 key（如 appId/mediaId/id），都没有则保留原值
      PluginData.appId        = obj.optString("appId", obj.optString("mediaId", obj.optString("id", PluginData.appId)));
      // For example, {"id":"99"} sets appId to "99" and leaves appName, mediaKey and the other
      // fields as they were.
      PluginData.appName      = obj.optString("appName", obj.optString("mediaName", obj.optString("name", PluginData.appName)));
      PluginData.mediaKey     = obj.optString("mediaKey", obj.optString("key", PluginData.mediaKey));
      PluginData.rewardCodeId = obj.optString("rewardId", obj.optString("rewardCodeId", obj.optString("spaceId", PluginData.rewardCodeId)));
      // An empty userId is harmless, because the wrapper adds a user id to the request only when
      // it is non-empty.
      PluginData.userId       = obj.optString("userId", PluginData.userId);

    } catch (JSONException e) {
      String msg = "setData JSON parse failed: " + e.getMessage() + ", raw=" + jsonStr;
      Log.e(getPluginName(), msg, e);
      // The constructor throws before any field is assigned, so a malformed string leaves
      // PluginData untouched.
      emitSignal("onInitCallback", 500, msg);
    }
  }

  // ------------------ init ------------------

  @UsedByGodot
  public void initWithApp(String appId, String appName) {
    PluginData.appId = appId;
    PluginData.appName = appName;
    initSDK();
  }

  @UsedByGodot
  public void initSDK() {
    // isBlank treats whitespace-only values as missing. rewardCodeId is not required for init and
    // appears here only in the log message.
    if (isBlank(PluginData.appId) || isBlank(PluginData.appName) || isBlank(PluginData.mediaKey)) {
      String msg = "init aborted: missing required fields, appId=[" + PluginData.appId
          + "], appName=[" + PluginData.appName
          + "], mediaKeyEmpty=" + isBlank(PluginData.mediaKey)
          + ", rewardId=[" + PluginData.rewardCodeId + "]";
      Log.e(getPluginName(), msg);
      emitSignal("onInitCallback", 500, msg);
      return;
    }

    Activity activity = getActivity();
    // getActivity returns null until Godot's activity is available; the Activity captured here
    // lets the wrapper request permissions.
    if (activity == null) {
      String msg = "init aborted: Activity is null (Godot activity not ready)";
      Log.e(getPluginName(), msg);
      emitSignal("onInitCallback", 500, msg);
      return;
    }

    // UI thread
    runOnUiThread(() -> DirichletAds.init(
        activity,
        PluginData.appId,
        PluginData.appName,
        PluginData.mediaKey,
        (code, msg) -> emitSignal("onInitCallback", code, msg == null ? "" : msg)
    ));
  }

  // ------------------ 一把梭 ------------------

  @UsedByGodot
  public void initWithAll(String appId, String appName, String rewardCodeId, String mediaKey) {
    PluginData.appId = appId;
    PluginData.appName = appName;
    PluginData.rewardCodeId = rewardCodeId;
    PluginData.mediaKey = mediaKey;

    // 一把梭只负责写入 + init
    initSDK();
  }

  // ------------------ load reward ------------------

  @UsedByGodot
  public void loadStoredRewardAd() {
    // 无参就用 PluginData.rewardCodeId
    if (isBlank(PluginData.rewardCodeId)) {
      emitSignal("onRewardCallback", 500, "Reward ad slot id is empty. Call initWithAll or loadRewardAd(id).");
      return;
    }
    loadRewardAd(PluginData.rewardCodeId);
  }

  @UsedByGodot
  public void loadRewardAd(String rewardCodeId) {
    // The id is stored before the Activity check, so loadStoredRewardAd reuses it even if this
    // load aborts. A blank id is not checked here; it reaches the wrapper's parse, which reports
    // 500 on onRewardCallback.
    PluginData.rewardCodeId = rewardCodeId;

    Activity activity = getActivity();
    if (activity == null) {
      emitSignal("onRewardCallback", 500, "Activity is null.");
      return;
    }

    runOnUiThread(() -> DirichletAds.loadRewardAd(
        activity,
        rewardCodeId,
        (code, msg) -> emitSignal("onRewardCallback", code, msg == null ? "" : msg)
    ));
  }

  private static boolean isBlank(String s) {
    // Trimming makes "   " count as blank, the same as null or "".
    return s == null || s.trim().isEmpty();
  }
}
