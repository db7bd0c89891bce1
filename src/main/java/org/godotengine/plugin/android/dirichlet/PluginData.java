package org.godotengine.plugin.android.dirichlet;

/**
 * Process-wide settings. Each setter overwrites them, and init and load read the latest values.
 */
public final class PluginData {
  private PluginData() {}

  public static String appId = "";            // 对应 TapAd 的 mediaId
  public static String appName = "";          // 对应 TapAd 的 mediaName
  public static String mediaKey = "";         // TapAd
  public static String rewardCodeId = "";     // 对应 TapAd 的 spaceId（奖励位）
  public static String userId = "";           // 可选：透传 userId
}
