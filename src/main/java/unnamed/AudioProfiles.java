/*
 * Reads a device's audio profiles and returns the distinct channel masks of the profiles that pass
 * the encapsulation and format filters.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public abstract class AudioProfiles {
    public static final DefaultValues defaultChannelMasks = FrozenList.of(12);

    // Collects the channel masks of non-encapsulated profiles with a supported format.
    public static FrozenList supportedChannelMasks(AudioDeviceInfo info) {
        List<AudioProfile> audioProfiles = info.getAudioProfiles();
        // Orders masks in descending order of the key that EXTRACTOR derives from each one; masks
        // with equal keys collapse into one entry.
        TreeSet masks = new TreeSet<>(Comparator.comparing(ChannelMaskKey.EXTRACTOR).reversed());
        for (AudioProfile profile : audioProfiles) {
            if (profile.getEncapsulationType() != 1 && StringsHolder.isSupportedFormat(profile.getFormat())) {
                int[] channelMasks = profile.getChannelMasks();
                for (int mask : channelMasks) {
                    masks.add(mask);
                }
            }
        }
        // Copies the masks in set order, giving an empty list when no profile qualifies.
        return FrozenList.copyOf(masks);
    }
}
