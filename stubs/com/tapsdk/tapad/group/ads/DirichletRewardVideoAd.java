// Stand-in for the Dirichlet ad SDK's rewarded video: the ad service can't be reached here. Showing
// it plays through at once: shown, reward verified with the request's amount and name, closed.
package com.tapsdk.tapad.group.ads;

import android.app.Activity;

public final class DirichletRewardVideoAd {
  private final int rewardAmount;
  private final String rewardName;
  private boolean valid = true;
  private RewardAdInteractionListener listener;

  public DirichletRewardVideoAd(int rewardAmount, String rewardName) {
    this.rewardAmount = rewardAmount;
    this.rewardName = rewardName;
  }

  public interface RewardAdInteractionListener {
    void onAdShow();

    /**
     * onAdClick is never called in this stub, whereas the SDK calls it when the user taps the ad.
     */
    void onAdClick();

    void onAdClose();

    void onRewardVerify(boolean verified, int amount, String name, int sdkCode, String sdkMsg);
  }

  public boolean isValid() {
    return valid;
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showRewardVideoAd(Activity activity) {
    if (!valid || listener == null) {
      return;
    }
    listener.onAdShow();
    listener.onRewardVerify(true, rewardAmount, rewardName, 0, "");
    listener.onAdClose();
  }

  public void destroy() {
    valid = false;
    listener = null;
  }
}
