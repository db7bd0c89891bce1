package org.godotengine.plugin.android.dirichlet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "org.godotengine.plugin.android.dirichlet";

  public static final String BUILD_TYPE = "release";

  public static final String GODOT_PLUGIN_NAME = "Dirichlet";
}
