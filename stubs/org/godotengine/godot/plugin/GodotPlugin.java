// Stand-in for the Godot engine's plugin base class: the engine's own does its part in native code.
package org.godotengine.godot.plugin;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;

import org.godotengine.godot.Godot;

public abstract class GodotPlugin {
  private final Godot godot;

  public GodotPlugin(Godot godot) {
    this.godot = godot;
  }

  public abstract String getPluginName();

  public Set<SignalInfo> getPluginSignals() {
    return Collections.emptySet();
  }

  protected Activity getActivity() {
    return godot.getActivity();
  }

  /** Runs the action on the Activity's UI thread; without an Activity it is dropped. */
  protected void runOnUiThread(Runnable action) {
    Activity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(action);
    }
  }

  /**
   * Refuses a signal that the plugin did not register or whose arguments don't match its
   * parameter types, and hands an accepted one to the connected scripts.
   */
  protected void emitSignal(String signalName, Object... signalArgs) {
    SignalInfo signal = null;
    for (SignalInfo info : getPluginSignals()) {
      if (info.getName().equals(signalName)) {
        signal = info;
      }
    }
    if (signal == null) {
      throw new IllegalArgumentException("Signal " + signalName + " is not registered by " + getPluginName());
    }
    Class<?>[] paramTypes = signal.getParamTypes();
    if (paramTypes.length != signalArgs.length) {
      throw new IllegalArgumentException("Signal " + signalName + " takes " + paramTypes.length + " arguments");
    }
    for (int i = 0; i < paramTypes.length; i++) {
      if (!paramTypes[i].isInstance(signalArgs[i])) {
        throw new IllegalArgumentException("Signal " + signalName + " argument " + i + " is not a " + paramTypes[i].getSimpleName());
      }
    }
    // Here an accepted signal reaches the listener at once, on the emitting thread; the engine's
    // class passes it to native code instead.
    Godot.SignalListener listener = godot.getSignalListener();
    if (listener != null) {
      listener.onSignal(signalName, signalArgs);
    }
  }
}
