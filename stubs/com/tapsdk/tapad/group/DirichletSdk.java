// Stand-in for the Dirichlet ad SDK's start: the ad service can't be reached here. Init fails with
// INVALID_MEDIA_ID when the media id is not positive and succeeds otherwise.
package com.tapsdk.tapad.group;

import android.content.Context;

public final class DirichletSdk {
  public static final int INVALID_MEDIA_ID = 400;

  static boolean initialized = false;

  private DirichletSdk() {}

  public interface InitListener {
    void onInitSuccess();

    void onInitFail(int code, String msg);
  }

  public static void init(Context context, DirichletAdConfig config, InitListener listener) {
    initialized = config.mediaId > 0;
    if (initialized) {
      listener.onInitSuccess();
    } else {
      listener.onInitFail(INVALID_MEDIA_ID, "media id must be positive: " + config.mediaId);
    }
  }
}
