// Stand-in for the Godot engine's Godot object, as its Android plugins see it: the engine itself
// can't run here. The host makes it around the game's Activity and sets the listener that stands
// in for the scripts connected to the plugins' signals.
package org.godotengine.godot;

import android.app.Activity;

public class Godot {
  /** Receives every signal that a plugin emits and the engine accepts. */
  public interface SignalListener {
    void onSignal(String signalName, Object... args);
  }

  private final Activity activity;
  private SignalListener signalListener;

  public Godot(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() {
    return activity;
  }

  /**
   * The engine's Godot class has no such listener; there, signals reach scripts through native
   * code.
   */
  public void setSignalListener(SignalListener listener) {
    signalListener = listener;
  }

  public SignalListener getSignalListener() {
    return signalListener;
  }
}
