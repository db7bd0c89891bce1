// Example host: does the engine's part and no more, under Robolectric. It wraps an Activity in the
// Godot stand-in, loads the plugin the way the engine does, then reads calls from standard input,
// one JSON array a line (method name, then its string arguments), and prints each emitted signal
// as "signalName arg arg".
package org.godotengine.plugin.android.dirichlet.example;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.UsedByGodot;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
  /**
   * A meta-data element whose android:name starts with this prefix names a plugin class in its
   * android:value.
   */
  private static final String PLUGIN_PREFIX = "org.godotengine.plugin.v2.";

  /**
   * Runs the run() test through JUnit so that Robolectric supplies the Android classes; the exit
   * status is 0 only if it passed.
   */
  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(ExampleHost.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /** Builds each plugin that the manifest registers with the given Godot object; returns the last. */
  public static GodotPlugin loadPlugin(Godot godot) throws Exception {
    // The path is relative to the working directory, so the host must start in the module folder.
    NodeList metaData = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("meta-data");
    GodotPlugin plugin = null;
    for (int i = 0; i < metaData.getLength(); i++) {
      Element e = (Element) metaData.item(i);
      // The parser is not namespace-aware by default, so the literal name android:name matches.
      if (e.getAttribute("android:name").startsWith(PLUGIN_PREFIX)) {
        // Every match is built around the same Godot object, but only the last is returned; with
        // no match the result is null.
        plugin = (GodotPlugin) Class.forName(e.getAttribute("android:value"))
            .getConstructor(Godot.class).newInstance(godot);
      }
    }
    return plugin;
  }

  public static Godot newGodot() {
    return new Godot(Robolectric.buildActivity(Activity.class).setup().get());
  }

  @Test
  public void run() throws Exception {
    // UTF-8 with auto-flush on the raw output descriptor, so each signal line shows at once and
    // non-ASCII messages print intact.
    PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
    Godot godot = newGodot();
    // Set before loading so that the listener is in place for the first signal.
    godot.setSignalListener((signalName, signalArgs) -> {
      StringBuilder line = new StringBuilder(signalName);
      for (Object arg : signalArgs) {
        line.append(' ').append(arg);
      }
      out.println(line);
    });
    GodotPlugin plugin = loadPlugin(godot);

    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      if (line.isBlank()) {
        continue;
      }
      // ["loadRewardAd","abc"] gives the name loadRewardAd and callArgs {"abc"}; arguments always
      // go in as strings.
      JSONArray call = new JSONArray(line);
      Object[] callArgs = new Object[call.length() - 1];
      for (int i = 0; i < callArgs.length; i++) {
        callArgs[i] = call.getString(i + 1);
      }
      Method method = findMethod(plugin, call.getString(0));
      // Only the count is checked; a mismatch is reported and reading goes on.
      if (method == null || method.getParameterCount() != callArgs.length) {
        System.err.println("no method " + call.getString(0) + " taking " + callArgs.length + " arguments");
      } else {
        // An exception thrown by the method ends the test, so main exits with 1.
        method.invoke(plugin, callArgs);
      }
    }
  }

  /** Finds a method that scripts may call by its name alone, as the engine registers them. */
  public static Method findMethod(GodotPlugin plugin, String name) {
    // Only public methods are seen, inherited ones included; among overloads sharing a name, the
    // last met in getMethods() order wins, and that order is unspecified.
    Map<String, Method> methods = new HashMap<>();
    for (Method m : plugin.getClass().getMethods()) {
      if (m.isAnnotationPresent(UsedByGodot.class)) {
        methods.put(m.getName(), m);
      }
    }
    return methods.get(name);
  }
}
