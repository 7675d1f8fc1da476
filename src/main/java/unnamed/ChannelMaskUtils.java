/*
 * Collects the channel masks from an audio device's profiles, without duplicates, into a sorted
 * set and wraps the set with vf2.o.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public abstract class ChannelMaskUtils {
    public static final af4 DEFAULT_CHANNEL_MASKS = vf2.s(12);

    public static vf2 getSupportedChannelMasks(AudioDeviceInfo audioDeviceInfo) {
        List<AudioProfile> audioProfiles = audioDeviceInfo.getAudioProfiles();
        // The TreeSet drops masks reported by several profiles and orders the rest by the reversed
        // key comparison.
        TreeSet<Integer> treeSet = new TreeSet(Comparator.comparing(new wo((byte) 0)).reversed());
        for (AudioProfile audioProfile : audioProfiles) {
            // Profiles with encapsulation type 1 are skipped, as are formats that qz5.G rejects.
            if (audioProfile.getEncapsulationType() != 1 && qz5.G(audioProfile.getFormat())) {
                for (int i : audioProfile.getChannelMasks()) {
                    treeSet.add(Integer.valueOf(i));
                }
            }
        }
        return vf2.o(treeSet);
    }
}
