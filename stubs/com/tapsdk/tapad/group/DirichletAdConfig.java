// Stand-in for the Dirichlet ad SDK's account settings: the ad service can't be reached here.
package com.tapsdk.tapad.group;

public final class DirichletAdConfig {
  final long mediaId;

  private DirichletAdConfig(long mediaId) {
    this.mediaId = mediaId;
  }

  public static final class Builder {
    private long mediaId;

    public Builder withMediaId(long mediaId) {
      this.mediaId = mediaId;
      return this;
    }

    /**
     * The name, key and debug flag are dropped here; the SDK's config keeps them.
     */
    public Builder withMediaName(String mediaName) {
      return this;
    }

    public Builder withMediaKey(String mediaKey) {
      return this;
    }

    public Builder enableDebug(boolean debug) {
      return this;
    }

    public DirichletAdConfig build() {
      return new DirichletAdConfig(mediaId);
    }
  }
}
