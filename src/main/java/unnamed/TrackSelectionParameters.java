/*
 * Holds selection options taken from a CacheConfig: the constructor copies seven booleans and two
 * sparse arrays into fields, and SelectionParametersBase handles the rest. equals compares the
 * superclass state, the booleans, the key set of rendererDisabledFlags and every override map
 * entry by entry. hashCode mixes only the superclass hash and the booleans. buildUpon goes the
 * other way and produces a CacheConfig from this instance.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TrackSelectionParameters extends SelectionParametersBase {
    static {
        // DEFAULT is the result of a CacheConfig built with its no-argument constructor.
        DEFAULT = new TrackSelectionParameters(new CacheConfig());
        // Touches qz5's static state.
        String utilValue = qz5.a;
    }

    public static final TrackSelectionParameters DEFAULT;
    public final SparseArray selectionOverrides;
    public final SparseBooleanArray rendererDisabledFlags;
    public final boolean allowVideoMixedMimeTypes;
    public final boolean allowAudioMixedMimeTypes;
    public final boolean allowTextMixedMimeTypes;
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;
    public final boolean exceedRendererCapabilities;
    public final boolean exceedVideoConstraints;

    public TrackSelectionParameters(final CacheConfig config) {
        super(config);
        // Each boolean is taken straight from the CacheConfig field on the right, which has a
        // different name. The two arrays are stored as references, not copied.
        allowVideoMixedMimeTypes = config.includeHeaders;
        allowAudioMixedMimeTypes = config.includeCookies;
        allowTextMixedMimeTypes = config.followRedirects;
        forceLowestBitrate = config.verifyHost;
        forceHighestSupportedBitrate = config.cacheResponses;
        exceedRendererCapabilities = config.trackTiming;
        exceedVideoConstraints = config.logEnabled;
        selectionOverrides = config.headersByKey;
        rendererDisabledFlags = config.flagsByKey;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this check accepts only exact TrackSelectionParameters instances.
        if (obj == null || TrackSelectionParameters.class != obj.getClass()) {
            return false;
        }
        final TrackSelectionParameters other = (TrackSelectionParameters) obj;
        if (!(super.equals(other) &&
                allowVideoMixedMimeTypes == other.allowVideoMixedMimeTypes &&
                allowAudioMixedMimeTypes == other.allowAudioMixedMimeTypes &&
                allowTextMixedMimeTypes == other.allowTextMixedMimeTypes &&
                forceLowestBitrate == other.forceLowestBitrate &&
                forceHighestSupportedBitrate == other.forceHighestSupportedBitrate &&
                exceedRendererCapabilities == other.exceedRendererCapabilities &&
                exceedVideoConstraints == other.exceedVideoConstraints)) {
            return false;
        }

        final SparseBooleanArray otherRendererDisabledFlags = other.rendererDisabledFlags;
        final SparseBooleanArray thisRendererDisabledFlags = rendererDisabledFlags;
        // Once the sizes match, finding every key of this array in the other proves the key sets
        // are identical. The stored booleans themselves are not compared.
        final int size = thisRendererDisabledFlags.size();
        if (otherRendererDisabledFlags.size() != size) {
            return false;
        }
        for (int index = 0; index < size; index += 1) {
            if (otherRendererDisabledFlags
                    .indexOfKey(thisRendererDisabledFlags.keyAt(index)) < 0) {
                return false;
            }
        }

        final SparseArray otherSelectionOverrides = other.selectionOverrides;
        final SparseArray thisSelectionOverrides = selectionOverrides;
        final int size1 = thisSelectionOverrides.size();
        if (otherSelectionOverrides.size() != size1) {
            return false;
        }
        // For each renderer key, both override maps must have the same size and equal values under
        // every key. containsKey tells a missing key apart from one mapped to null.
        for (int index = 0; index < size1; index += 1) {
            final int otherIndex =
                    otherSelectionOverrides.indexOfKey(thisSelectionOverrides.keyAt(index));
            if (otherIndex < 0) {
                return false;
            }
            final Map override = (Map) thisSelectionOverrides.valueAt(index);
            final Map otherOverride = (Map) otherSelectionOverrides.valueAt(otherIndex);
            final int overrideSize = override.size();
            if (otherOverride.size() != overrideSize) {
                return false;
            }
            for (final Map.Entry entry : (Set<Map.Entry>) override.entrySet()) {
                final Object primaryKey = entry.getKey();
                if (!otherOverride.containsKey(primaryKey) ||
                        !Objects.equals(entry.getValue(), otherOverride.get(primaryKey))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The multipliers 961 and 28629151 are 31² and 31⁵. Each true flag adds 1 before the next
        // multiply, and the arithmetic wraps on int overflow. The sparse arrays do not contribute
        // to the hash.
        return (((((((((super.hashCode() + 31) * 31) +
                (allowVideoMixedMimeTypes ? 1 : 0)) *
                961 + (allowAudioMixedMimeTypes ? 1 : 0)) *
                961 + (allowTextMixedMimeTypes ? 1 : 0)) *
                28629151 + (forceLowestBitrate ? 1 : 0)) *
                31 + (forceHighestSupportedBitrate ? 1 : 0)) *
                31 + (exceedRendererCapabilities ? 1 : 0)) *
                961 + (exceedVideoConstraints ? 1 : 0)) * 31;
    }

    /**
     * Returns a CacheConfig built from this instance, the same type the constructor reads from.
     */
    @Override
    public final SelectionParametersBuilder buildUpon() {
        return new CacheConfig(this);
    }
}
