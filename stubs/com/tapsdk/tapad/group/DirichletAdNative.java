// Stand-in for the Dirichlet ad SDK's ad loader: the ad service can't be reached here. A load fails
// unless the last init succeeded and the space id is positive; otherwise the ad loads at once.
package com.tapsdk.tapad.group;

import com.tapsdk.tapad.group.ads.DirichletRewardVideoAd;

public final class DirichletAdNative {
  public static final int NOT_INITIALIZED = 401;
  public static final int INVALID_SPACE_ID = 402;

  DirichletAdNative() {}

  public interface RewardVideoAdListener {
    void onRewardVideoAdLoad(DirichletRewardVideoAd ad);

    void onError(int code, String msg);
  }

  /**
   * Here the listener runs before this method returns; the SDK calls it once the load over the
   * network ends.
   */
  public void loadRewardVideoAd(DirichletAdRequest request, RewardVideoAdListener listener) {
    if (!DirichletSdk.initialized) {
      listener.onError(NOT_INITIALIZED, "sdk is not initialized");
    } else if (request.spaceId <= 0) {
      listener.onError(INVALID_SPACE_ID, "space id must be positive: " + request.spaceId);
    } else {
      listener.onRewardVideoAdLoad(new DirichletRewardVideoAd(request.rewardAmount, request.rewardName));
    }
  }
}
