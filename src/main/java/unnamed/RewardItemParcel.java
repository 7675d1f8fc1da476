/*
 * Wraps a reward's type and amount in a binder that answers remote calls. Transaction code 1
 * replies with the type string, code 2 replies with the amount, and any other code is declined by
 * returning false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardItemParcel extends RemoteBinder implements RewardItemApi {
    public final String type;
    public final int amount;

    public RewardItemParcel(String type, int amount) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    public RewardItemParcel(RewardItem rewardItem) {
        // A null reward falls back to an empty type and an amount of 1, so both fields are always
        // set.
        this(rewardItem != null ? rewardItem.getType() : "", rewardItem != null ? rewardItem.getAmount() : 1);
    }

    @Override // unnamed.RemoteBinder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            // Each handled reply writes the no-exception header before the value, the layout
            // Parcel readers expect.
            parcel2.writeNoException();
            parcel2.writeInt(this.amount);
            return true;
        }
        parcel2.writeNoException();
        parcel2.writeString(this.type);
        return true;
    }

    @Override // unnamed.RewardItemApi
    public final String getType() {
        return this.type;
    }

    @Override // unnamed.RewardItemApi
    public final int getAmount() {
        return this.amount;
    }
}
