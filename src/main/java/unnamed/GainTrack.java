/*
 * Records per-source gains in a table that lives on the player and is created there on first use,
 * so tracks sharing a player share one table. It also remembers which other sources this track has
 * touched. Density and font scale are read straight from the player.
 */
package unnamed;

import java.util.Arrays;

public final class GainTrack implements DensityConverter {
    public final AudioSource source;
    public final GainPlayer player;
    public boolean paused;
    public long maxTime = 0L;
    public long minTime = 9223372034707292159L;
    public ObjectList pendingSet;

    public GainTrack(GainPlayer player, AudioSource source) {
        this.player = player;
        this.source = source;
    }

    @Override
    public final float getDensity() {
        return player.getDensity();
    }

    public final void setSourceGain(AudioSource audioSource, float gain) {
        GainPlayer player = this.player;
        GainTable table = player.gainTable;
        if (table == null) {
            table = new GainTable();
            player.gainTable = table;
        }
        // A negative index means a new key: it is appended at position size with flag 3, and the
        // three parallel arrays are doubled together when full, e.g. from 4 to 8, so their indices
        // stay aligned.
        int index = ArrayUtils.binarySearch(audioSource, (AudioSource[]) table.keys);
        if (index < 0) {
            int size = table.size;
            AudioSource[] keys = (AudioSource[]) table.keys;
            if (size == keys.length) {
                int newCapacity = size << 1;
                table.keys = (AudioSource[]) Arrays.copyOf(keys, newCapacity);
                table.values = Arrays.copyOf((float[]) table.values, newCapacity);
                table.flags = Arrays.copyOf((byte[]) table.flags, newCapacity);
            }

            ((AudioSource[]) table.keys)[size] = audioSource;
            ((byte[]) table.flags)[size] = 3;
            ((float[]) table.values)[size] = gain;
            table.size++;
        }
        else {
            float[] values = (float[]) table.values;
            // An unchanged gain only turns flag 2 into 0; a new gain overwrites the value and sets
            // flag 1.
            if (values[index] == gain) {
                byte[] flags = (byte[]) table.flags;
                if (flags[index] == 2) {
                    flags[index] = 0;
                }
            }
            else {
                values[index] = gain;
                ((byte[]) table.flags)[index] = 1;
            }
        }

        AudioSource source = this.source;
        // The track's own source is never recorded, and each other source is listed once.
        if (source != null && !ObjectUtils.areEqual(audioSource, source)) {
            ObjectList pendingSet = this.pendingSet;
            if (pendingSet == null) {
                pendingSet = new ObjectList(2);
                this.pendingSet = pendingSet;
            }

            if (!pendingSet.contains(audioSource)) {
                pendingSet.add(audioSource);
            }
        }
    }

    @Override
    public final float getFontScale() {
        return player.getFontScale();
    }
}
