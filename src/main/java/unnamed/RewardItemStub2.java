/*
 * Wraps a reward type and amount and exposes both through getters and through onTransact, which
 * answers remote calls by code.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Implements {@link RewardItemHolder} to provide a {@link RewardItem}.
 */
public final class RewardItemStub2 extends RemoteStub implements
    RewardItemHolder {
  public final String type;
  public final int amount;

  public RewardItemStub2(final RewardItem rewardItem) {
    // A null rewardItem yields an empty type and an amount of 1.
    this((rewardItem != null) ? rewardItem.getType() : "",
        (rewardItem != null) ? rewardItem.getAmount() : 1);
  }

  public RewardItemStub2(final String type, final int amount) {
    super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    this.type = type;
    this.amount = amount;
  }

  @Override
  public final boolean onTransact(
      final int code,
      final Parcel dataPos,
      final Parcel reply) {
    // Code 1 replies with the type and code 2 with the amount, each after writeNoException; any
    // other code returns false as unhandled.
    switch (code) {
      case 1: {
        reply.writeNoException();
        reply.writeString(this.type);
        return true;
      }

      case 2: {
        reply.writeNoException();
        reply.writeInt(this.amount);
        return true;
      }

      default: {
        return false;
      }
    }
  }

  @Override
  public String getType() {
    return this.type;
  }

  @Override
  public int getAmount() {
    return this.amount;
  }
}
