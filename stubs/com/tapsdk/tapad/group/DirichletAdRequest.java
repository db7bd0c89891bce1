// Stand-in for the Dirichlet ad SDK's ad request: the ad service can't be reached here.
package com.tapsdk.tapad.group;

public final class DirichletAdRequest {
  final long spaceId;
  final String rewardName;
  final int rewardAmount;

  private DirichletAdRequest(Builder b) {
    spaceId = b.spaceId;
    rewardName = b.rewardName;
    rewardAmount = b.rewardAmount;
  }

  public static final class Builder {
    private long spaceId;
    private String rewardName;
    private int rewardAmount;

    public Builder withSpaceId(long spaceId) {
      this.spaceId = spaceId;
      return this;
    }

    public Builder withRewardName(String rewardName) {
      this.rewardName = rewardName;
      return this;
    }

    public Builder withRewardAmount(int rewardAmount) {
      this.rewardAmount = rewardAmount;
      return this;
    }

    /**
     * The user id is dropped in this stub; the SDK's request carries it.
     */
    public Builder withUserId(String userId) {
      return this;
    }

    public DirichletAdRequest build() {
      return new DirichletAdRequest(this);
    }
  }
}
