// Stand-in for the Godot engine's description of a plugin signal: its name and parameter types.
package org.godotengine.godot.plugin;

public final class SignalInfo {
  private final String name;
  private final Class<?>[] paramTypes;

  public SignalInfo(String name, Class<?>... paramTypes) {
    this.name = name;
    this.paramTypes = paramTypes;
  }

  public String getName() {
    return name;
  }

  public Class<?>[] getParamTypes() {
    return paramTypes;
  }
}
