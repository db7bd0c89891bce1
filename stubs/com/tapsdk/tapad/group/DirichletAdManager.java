// Stand-in for the Dirichlet ad SDK's entry point: the ad service can't be reached here.
package com.tapsdk.tapad.group;

import android.app.Activity;

public final class DirichletAdManager {
  private static final DirichletAdManager INSTANCE = new DirichletAdManager();

  private DirichletAdManager() {}

  public static DirichletAdManager get() {
    return INSTANCE;
  }

  /** The stand-in needs no device permission, so it asks for none. */
  public void requestPermissionIfNecessary(Activity activity) {}

  public DirichletAdNative createAdNative(Activity activity) {
    return new DirichletAdNative();
  }
}
