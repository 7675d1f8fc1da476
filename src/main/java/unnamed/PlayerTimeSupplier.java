/*
 * Callback bound to a CompositionPlayer. Its kind byte selects which of three player time values
 * get() returns. markReady records readiness per index in the player's SparseBooleanArray. Once
 * every item has reported, it raises the player's ReadyCounter maximum if the ready count has
 * reached it.
 */
package unnamed;

import android.util.SparseBooleanArray;

import androidx.media3.transformer.CompositionPlayer;

public final class PlayerTimeSupplier implements LongSupplier {
    public final byte kind;
    public final CompositionPlayer player;

    public PlayerTimeSupplier(CompositionPlayer player, byte kind) {
        this.kind = kind;
        this.player = player;
    }

    /**
     * Counting waits until the array has one entry for each item in player.c0; before that, the
     * early return leaves the counter alone. Example: with 3 items all reported and 2 of them
     * true, readyCount is 2. If maxReady is 1 it becomes 2; if it is 3, nothing changes.
     */
    public final void markReady(int index, boolean ready) {
        PlayerLog playerLog = CompositionPlayer.C0;
        CompositionPlayer player = this.player;

        SparseBooleanArray sparseBooleanArray = player.Y;
        sparseBooleanArray.put(index, ready);
        if (sparseBooleanArray.size() != player.c0.items.size()) {
            return;
        }

        int readyCount = 0;
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            if (sparseBooleanArray.get(sparseBooleanArray.keyAt(i))) {
                readyCount++;
            }
        }

        ReadyCounter readyCounter = player.e0;
        // getClass() here only acts as a null check on the counter before its field is read.
        readyCounter.getClass();
        if (readyCount < readyCounter.maxReady) {
            return;
        }
        readyCounter.maxReady = readyCount;
    }

    @Override // unnamed.LongSupplier
    public final long get() {
        byte b = this.kind;
        CompositionPlayer compositionPlayer = this.player;
        switch (b) {
            case 0:
                PlayerLog playerLog = CompositionPlayer.C0;
                return compositionPlayer.f1();
            case 1:
                PlayerLog playerLog2 = CompositionPlayer.C0;
                return compositionPlayer.e1();
            // Any kind other than 0 or 1 falls through to h1().
            default:
                PlayerLog playerLog3 = CompositionPlayer.C0;
                return compositionPlayer.h1();
        }
    }
}
