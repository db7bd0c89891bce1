/*
 * Loads the plugin from the manifest through ExampleHost, records each emitted signal as "name
 * arg0 arg1" and checks those lines after a sequence of calls. The stub SDK decides the outcomes:
 * a media id of 0 fails init, and a good load plays through at once. resetSettings clears the
 * plugin's static settings before every test.
 */
package org.godotengine.plugin.android.dirichlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.tapsdk.tapad.group.DirichletSdk;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.SignalInfo;
import org.godotengine.plugin.android.dirichlet.example.ExampleHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drives the plugin as the example host builds it and reads the signals that it emits. */
@RunWith(RobolectricTestRunner.class)
public class GodotAndroidPluginTest {
  private final List<String> signals = new ArrayList<>();

  @Before
  public void resetSettings() {
    // These fields are static and test order is not fixed, so without this reset one test's values
    // would reach the next.
    PluginData.appId = "";
    PluginData.appName = "";
    PluginData.mediaKey = "";
    PluginData.rewardCodeId = "";
    PluginData.userId = "";
    DirichletAds.isInit = false;
  }

  private GodotAndroidPlugin load(Godot godot) throws Exception {
    // Records only the first two arguments, for example "onInitCallback 200 初始化成功".
    godot.setSignalListener((name, args) -> signals.add(name + " " + args[0] + " " + args[1]));
    return (GodotAndroidPlugin) ExampleHost.loadPlugin(godot);
  }

  private GodotAndroidPlugin load() throws Exception {
    return load(ExampleHost.newGodot());
  }

  @Test
  public void manifestRegistersTheDirichletSingletonWithItsSignals() throws Exception {
    GodotAndroidPlugin plugin = load();
    assertEquals("Dirichlet", plugin.getPluginName());
    List<String> names = new ArrayList<>();
    for (SignalInfo info : plugin.getPluginSignals()) {
      names.add(info.getName());
    }
    // getPluginSignals returns a Set with no fixed order, hence the sort.
    names.sort(null);
    assertEquals(List.of("onInitCallback", "onRewardCallback"), names);
  }

  @Test
  public void setDataFallbackKeysThenInitSucceeds() throws Exception {
    GodotAndroidPlugin plugin = load();
    // Only mediaId, name and key are given; the single 200 signal shows that they suffice.
    plugin.setData("{\"mediaId\":\"1001\",\"name\":\"Demo\",\"key\":\"k1\"}");
    plugin.initSDK();
    assertEquals(List.of("onInitCallback 200 初始化成功"), signals);
  }

  @Test
  public void scriptsReachEachCallByItsNameAlone() throws Exception {
    GodotAndroidPlugin plugin = load();
    // initWithApp alone lacks the key and aborts; setData then adds it and initSDK succeeds;
    // loadRewardAd stores "abc" even though it fails, so the stored load fails the same way.
    ExampleHost.findMethod(plugin, "initWithApp").invoke(plugin, "1001", "Demo");
    ExampleHost.findMethod(plugin, "setData").invoke(plugin, "{\"key\":\"k1\"}");
    ExampleHost.findMethod(plugin, "initSDK").invoke(plugin);
    ExampleHost.findMethod(plugin, "loadRewardAd").invoke(plugin, "abc");
    ExampleHost.findMethod(plugin, "loadStoredRewardAd").invoke(plugin);
    String failure = "onRewardCallback 500 Invalid reward space id (must be numeric): [abc]";
    assertEquals(4, signals.size());
    assertTrue(signals.get(0), signals.get(0).startsWith("onInitCallback 500 init aborted: missing required fields"));
    assertEquals(List.of("onInitCallback 200 初始化成功", failure, failure), signals.subList(1, 4));
  }

  @Test
  public void setDataMalformedJsonChangesNothing() throws Exception {
    GodotAndroidPlugin plugin = load();
    plugin.setData("{\"appId\":\"1001\"}");
    // This call is missing its closing brace, so it emits the parse failure and leaves appId at
    // 1001; the valid call before it emitted nothing.
    plugin.setData("{\"appId\":\"2002\"");
    assertEquals("1001", PluginData.appId);
    assertEquals(1, signals.size());
    assertTrue(signals.get(0), signals.get(0).startsWith("onInitCallback 500 setData JSON parse failed"));
  }

  @Test
  public void initWithAppStoresIdAndNameEvenWhenItAborts() throws Exception {
    load().initWithApp("1001", "Demo");
    assertEquals("1001", PluginData.appId);
    assertEquals("Demo", PluginData.appName);
    assertTrue(signals.get(0), signals.get(0).startsWith("onInitCallback 500 init aborted: missing required fields"));
  }

  @Test
  public void initWithoutActivityAborts() throws Exception {
    load(new Godot(null)).initWithAll("1001", "Demo", "2002", "k1");
    assertTrue(signals.get(0), signals.get(0).startsWith("onInitCallback 500 init aborted: Activity is null"));
  }

  @Test
  public void mediaIdMustBeNumericAfterTrimming() throws Exception {
    GodotAndroidPlugin plugin = load();
    plugin.initWithAll("12a", "Demo", "2002", "k1");
    // "12a" is rejected and shown raw in brackets; " 1001 " passes once trimmed.
    plugin.initWithAll(" 1001 ", "Demo", "2002", "k1");
    assertEquals(List.of(
        "onInitCallback 500 Invalid mediaId (must be numeric): [12a]",
        "onInitCallback 200 初始化成功"), signals);
  }

  @Test
  public void sdkInitFailureKeepsItsOwnCode() throws Exception {
    // "0" is numeric, but the stub SDK refuses ids that are not positive, and its code 400
    // replaces 500 in the signal.
    load().initWithAll("0", "Demo", "2002", "k1");
    int code = DirichletSdk.INVALID_MEDIA_ID;
    assertTrue(signals.get(0), signals.get(0).startsWith("onInitCallback " + code + " SDK onInitFail code=" + code));
  }

  @Test
  public void rewardAdLoadsShowsRewardsAndCloses() throws Exception {
    GodotAndroidPlugin plugin = load();
    // The third argument must be the slot id that loadStoredRewardAd reuses, since resetSettings
    // leaves the stored one empty and an empty id fails.
    plugin.initWithAll("1001", "Demo", "2002", "k1");
    signals.clear();
    plugin.loadStoredRewardAd();
    // The stub ad echoes the request's reward amount and name, so "1 reward" comes from the
    // request the plugin built.
    assertEquals(List.of(
        "onRewardCallback 200 广告加载成功",
        "onRewardCallback 201 广告即将播放",
        "onRewardCallback 202 广告展示",
        "onRewardCallback 207 1 reward",
        "onRewardCallback 204 广告关闭"), signals);
  }

  @Test
  public void loadWithoutStoredSlotIdFails() throws Exception {
    load().loadStoredRewardAd();
    assertTrue(signals.get(0), signals.get(0).startsWith("onRewardCallback 500 Reward ad slot id is empty"));
  }

  @Test
  public void nonNumericSlotIdFailsAndIsKeptForTheNextLoad() throws Exception {
    GodotAndroidPlugin plugin = load();
    plugin.loadRewardAd("abc");
    plugin.loadStoredRewardAd();
    String failure = "onRewardCallback 500 Invalid reward space id (must be numeric): [abc]";
    assertEquals(List.of(failure, failure), signals);
  }

  @Test
  public void loadAfterFailedInitReportsTheSdkError() throws Exception {
    GodotAndroidPlugin plugin = load();
    // DirichletSdk.initialized is static and resetSettings does not clear it, so this failing init
    // is what sets it false before the load.
    plugin.initWithAll("0", "Demo", "2002", "k1");
    signals.clear();
    plugin.loadStoredRewardAd();
    assertTrue(signals.get(0), signals.get(0).startsWith("onRewardCallback 500 Reward load error sdkCode="));
  }
}
