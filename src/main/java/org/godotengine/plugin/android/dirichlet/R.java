package org.godotengine.plugin.android.dirichlet;

public final class R {
  private R() {}
}
