/*
 * Serves a reward item over binder: each transaction code returns one of two values fixed at
 * construction, the type string or the amount, under the interface descriptor given to RemoteStub.
 * Two stubs are equal when both values match.
 */
package unnamed;

import android.os.Parcel;

import java.util.Objects;

public final class RewardItemStub extends RemoteStub {
    public final String type;
    public final int amount;

    public RewardItemStub(String type, int amount) {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply) {
        // Code 1 replies with the type and code 2 with the amount; any other code returns false
        // without writing a reply.
        switch (transactionCode) {
            case 1:
                reply.writeNoException();
                reply.writeString(type);
                return true;
            case 2:
                reply.writeNoException();
                reply.writeInt(amount);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RewardItemStub)) return false;
        RewardItemStub o = (RewardItemStub) other;
        return Objects.equals(type, o.type) && Integer.valueOf(amount).equals(o.amount);
    }
}
