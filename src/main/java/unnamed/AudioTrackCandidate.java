/*
 * Scores one audio track against selection parameters so candidates can be ranked and
 * deduplicated. The constructor computes every ranking input once: matches against preferred
 * languages, system locales and preferred MIME types, bitrate and sample-rate limits, capability
 * bits from formatSupport, and a selection level of 0, 1 or 2. compareTo walks those fields in a
 * fixed priority through a comparison chain. isDuplicateOf treats two tracks as interchangeable
 * when sample rate, MIME type, channel count and both capability flags match.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.Format;

import java.util.Objects;

public final class AudioTrackCandidate extends TrackCandidate implements Comparable {
    public final SelectionParameters constants;
    public final int languageIndex;
    public final int languageScore;
    public final int flagScore;
    public final boolean isFormatSupported;
    public final boolean isSuitable;
    public final byte selectionLevel;
    public final boolean isAutoSelect;
    public final boolean hasOutlineFlag;
    public final boolean isImmersive;
    public final int sampleRate;
    public final int channelCount;
    public final int channelScore;
    public final int bitrate;
    public final int mimeIndex;
    public final boolean isHardwareAccelerated;
    public final boolean isTunnelingSupported;
    public final String label;
    public final int localeIndex;
    public final int localeScore;
    public final boolean ignoreLanguage;

    public AudioTrackCandidate(int rendererIndex, TrackGroup group, int trackIndex, SelectionParameters constants, int formatSupport, boolean exceedsCapabilities, FormatFilter formatFilter, int ignored) {
        super(rendererIndex, group, trackIndex);
        this.constants = constants;
        boolean allowMultiChannel = constants.multiChannelAllowed;
        StringList preferredMimeTypes = constants.preferredMimeTypes;
        StringList preferredLanguages = constants.preferredLanguages;
        // Renderer support bits tested for level 2; allowing multi-channel widens the mask from 16
        // to 24.
        int supportMask = allowMultiChannel ? 24 : 16;
        this.ignoreLanguage = false;
        this.label = TrackUtil.formatLabel(this.format.d);
        this.isFormatSupported = RendererSupport.isSupported(formatSupport, false);
        // Scans preferred languages in order and keeps the first with a positive score; with none,
        // the index stays Integer.MAX_VALUE and the score 0. For example, preferences en, fr where
        // only fr scores 3 give index 1 and score 3.
        int bestLangIdx = Integer.MAX_VALUE;
        int bestLangScore = 0;
        int i = 0;
        while (true) {
            if (i >= preferredLanguages.size) {
                bestLangScore = 0;
                break;
            }
            bestLangScore = TrackUtil.computeLanguageScore(this.format, (String) preferredLanguages.get(i), false);
            if (bestLangScore <= 0) {
                i++;
            } else {
                bestLangIdx = i;
                break;
            }
        }
        this.languageIndex = bestLangIdx;
        this.languageScore = bestLangScore;
        this.flagScore = (this.format.f != 0 && this.format.f == 0) ? Integer.MAX_VALUE : 0;
        this.channelScore = TrackUtil.computeChannelScore(this.format, constants.maxChannelCount);
        this.isAutoSelect = this.format.f == 0 || (this.format.f & 1) != 0;
        this.hasOutlineFlag = (this.format.e & 1) != 0;
        Format b2 = this.format;
        String mime = b2.p;
        this.isImmersive = mime != null && (mime.equals("audio/eac3-joc") || mime.equals("audio/ac4") || mime.equals("audio/iamf"));
        this.sampleRate = b2.J;
        this.channelCount = b2.L;
        this.bitrate = b2.k;
        // A value of -1 means unknown and passes its limit; the format filter must also accept the
        // format.
        this.isSuitable = (this.bitrate == -1 || this.bitrate <= constants.maxBitrate) && (this.sampleRate == -1 || this.sampleRate <= constants.maxSampleRate) && formatFilter.apply(b2);
        // System locale tags are split on commas and normalized, then matched like the preferred
        // languages, with the first positive score winning.
        String[] systemLocales = Resources.getSystem().getConfiguration().getLocales().toLanguageTags().split(",", -1);
        for (int j = 0; j < systemLocales.length; j++) {
            systemLocales[j] = AspectMath.normalizeLanguage(systemLocales[j]);
        }
        int bestLocaleIdx = Integer.MAX_VALUE;
        int bestLocaleScore = 0;
        int k = 0;
        while (true) {
            if (k >= systemLocales.length) {
                bestLocaleScore = 0;
                break;
            }
            bestLocaleScore = TrackUtil.computeLanguageScore(this.format, systemLocales[k], false);
            if (bestLocaleScore <= 0) {
                k++;
            } else {
                bestLocaleIdx = k;
                break;
            }
        }
        this.localeIndex = bestLocaleIdx;
        this.localeScore = bestLocaleScore;
        // Position of the format's MIME type in the preferred list, lower ranking higher; stays
        // MAX_VALUE when absent or when the MIME type is null.
        int mimeIdx = Integer.MAX_VALUE;
        for (int l = 0; l < preferredMimeTypes.size; l++) {
            if (this.format.p != null && this.format.p.equals(preferredMimeTypes.get(l))) {
                mimeIdx = l;
                break;
            }
        }
        this.mimeIndex = mimeIdx;
        // Hardware acceleration requires bit 128 set and bit 256 clear within the 0x180 field.
        this.isHardwareAccelerated = (formatSupport & 0x180) == 128;
        this.isTunnelingSupported = (formatSupport & 64) == 64;
        boolean wantsAdaptive = this.isSuitable;
        SelectionParameters tc = this.constants;
        boolean forceApply = tc.requireSupport;
        AudioConfig cap = tc.audioConfig;
        byte selLevel = 0;
        // 0: not selectable, 1: selectable as fallback, 2: fully supported
        if (RendererSupport.isSupported(formatSupport, forceApply) && (wantsAdaptive || tc.allowFallback)) {
            cap.getClass();
            // Level 2 needs plain support, suitability, a known bitrate, tunneling not disabled,
            // capabilities not exceeded unless allowed, and a bit in supportMask; a track that
            // passes the outer check but not all of these gets 1.
            selLevel = (byte) (RendererSupport.isSupported(formatSupport, false) && wantsAdaptive && this.format.k != -1 && !tc.disableTunneling && (tc.allowExceeding || !exceedsCapabilities) && (formatSupport & supportMask) != 0 ? 2 : 1);
        }
        this.selectionLevel = selLevel;
    }

    @Override
    public final int getSelectionLevel() {
        return this.selectionLevel;
    }

    @Override
    public final boolean isDuplicateOf(TrackCandidate other) {
        AudioTrackCandidate other2 = (AudioTrackCandidate) other;
        Format f1 = other2.format;
        this.constants.getClass();
        Format f2 = this.format;
        // This track needs a known sample rate, so a -1 rate is never a duplicate. Since
        // ignoreLanguage is always false here, a null or differing MIME type also rules a
        // duplicate out.
        if (f2.J != -1 && f2.J == f1.J) {
            if (!this.ignoreLanguage && (f2.p == null || !TextUtils.equals(f2.p, f1.p))) {
                return false;
            }
            if (f2.L != -1 && f2.L == f1.L && this.isHardwareAccelerated == other2.isHardwareAccelerated && this.isTunnelingSupported == other2.isTunnelingSupported) {
                return true;
            }
        }
        return false;
    }

    public final int compareCandidates(AudioTrackCandidate other) {
        SortOrder choose;
        // Tracks that are both suitable and supported use TrackUtil.ordering; the rest use its
        // reverse, which flips which end of sample rate, channel count and bitrate wins.
        if (this.isSuitable && this.isFormatSupported) {
            choose = TrackUtil.ordering;
        } else {
            choose = TrackUtil.ordering.reversed();
        }
        boolean thisSupported = this.isFormatSupported;
        boolean otherSupported = other.isFormatSupported;
        int thisBitrate = this.bitrate;
        int otherBitrate = other.bitrate;
        // Earlier comparisons dominate: support, language match, flags, channel score, locale
        // match, suitability and MIME preference in that order, with later fields only breaking
        // ties.
        ComparisonChain chain = ComparisonChain.START.compareBoolean(thisSupported, otherSupported).compareWith(Integer.valueOf(this.languageIndex), Integer.valueOf(other.languageIndex), NullsLastOrder.INSTANCE).compare(this.languageScore, other.languageScore).compare(this.flagScore, other.flagScore).compareWith(Integer.valueOf(this.channelScore), Integer.valueOf(other.channelScore), NullsLastOrder.INSTANCE).compareBoolean(this.hasOutlineFlag, other.hasOutlineFlag).compareBoolean(this.isAutoSelect, other.isAutoSelect).compareWith(Integer.valueOf(this.localeIndex), Integer.valueOf(other.localeIndex), NullsLastOrder.INSTANCE).compare(this.localeScore, other.localeScore).compareBoolean(this.isSuitable, other.isSuitable).compareWith(Integer.valueOf(this.mimeIndex), Integer.valueOf(other.mimeIndex), NullsLastOrder.INSTANCE);
        this.constants.getClass();
        // Capability and immersive flags rank next, then sample rate and channel count under the
        // chosen order.
        chain = chain.compareBoolean(this.isHardwareAccelerated, other.isHardwareAccelerated).compareBoolean(this.isTunnelingSupported, other.isTunnelingSupported).compareBoolean(this.isImmersive, other.isImmersive);
        chain = chain.compareWith(Integer.valueOf(this.sampleRate), Integer.valueOf(other.sampleRate), choose).compareWith(Integer.valueOf(this.channelCount), Integer.valueOf(other.channelCount), choose);
        // Bitrate is only compared between tracks of the same language
        if (Objects.equals(this.label, other.label)) {
            chain = chain.compareWith(Integer.valueOf(thisBitrate), Integer.valueOf(otherBitrate), choose);
        }
        return chain.result();
    }

    @Override
    public final int compareTo(Object other) {
        // The argument must be an AudioTrackCandidate or the cast fails.
        return compareCandidates((AudioTrackCandidate) other);
    }
}
