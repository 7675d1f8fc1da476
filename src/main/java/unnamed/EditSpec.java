/*
 * Holds every setting of one clip edit in final fields and flattens them into a key-value map. A
 * spec comes from one of three places: the full constructor, the masked constructor that swaps
 * chosen arguments for defaults, or copy, which builds a new spec from an old one under a
 * keep-mask. toMap only reads the fields. It serializes the layers to bytes and splits each list
 * of AudioPart or VideoSoundRange into parallel primitive arrays, one array per property. equals
 * and hashCode visit every field in the same order, so they stay consistent.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Settings of one clip edit. */
public final class EditSpec {

	/**
	 * Written to the map under "start"; the masked constructor defaults it to 0.
	 */
	public final long trimStartMs;

	/**
	 * Written under "end"; defaults to 0.
	 */
	public final long trimEndMs;

	/**
	 * Written under "rotation"; defaults to 0.
	 */
	public final int rotationDegrees;

	/**
	 * Must be non-null, because hashCode calls size.hashCode() directly; only a ScaleSize puts a
	 * value under "scale".
	 */
	public final SizeSpec size;

	/**
	 * Must be non-null; hashCode dereferences it, and toMap writes its code under "vb".
	 */
	public final QualityLevel quality;

	public final int effect;

	/**
	 * Always written as a float array, even when empty, unlike adjustments.
	 */
	public final List<Float> effectParams;

	/**
	 * Must be non-null; written by enum name, and only PRESENT lets isNormalSpeedVideo return
	 * true.
	 */
	public final Presence videoSound;

	/**
	 * 1.0 is the neutral value: toMap writes null for it, and hasVideoAdjustments ignores it.
	 */
	public final float videoVolume;

	/**
	 * Null means no ranges and yields null videoSound* arrays in toMap; any non-null list, even an
	 * empty one, makes hasVideoAdjustments true.
	 */
	public final List<VideoSoundRange> videoSoundRanges;

	/**
	 * Must be non-null; toMap splits it into the parallel soundtrack* arrays.
	 */
	public final List<AudioPart> soundtrackParts;

	/**
	 * Compared with Float.compare in equals; any value above 4 makes isNormalSpeedVideo false.
	 */
	public final float speed;

	public final boolean keepPitch;

	/**
	 * The masked constructor always sets this false; copy carries it over from the source spec.
	 */
	public final boolean soundtrackLoops;

	public final boolean mirror;

	public final boolean flip;

	/**
	 * Nullable; toMap writes cropRect.get() or null.
	 */
	public final CropQuad cropRect;

	public final float straighten;

	/**
	 * Nullable; toMap writes its enum name or null.
	 */
	public final FitMode fit;

	/**
	 * The masked constructor defaults it to 0, while copy falls back to 0xFF000000 unless its bit
	 * is kept.
	 */
	public final int fitBackground;

	/**
	 * Nullable boxed value; equals and hashCode treat null as its own value.
	 */
	public final Float joinRatio;

	public final boolean joinFill;

	/**
	 * Must be non-null; its lengthMs values go to "voiceDurations", not to a FileMs key.
	 */
	public final List<AudioPart> voiceTakes;

	public final List<AudioPart> detachedSounds;

	/**
	 * Written as null when empty rather than as an empty array.
	 */
	public final List<Float> adjustments;

	/**
	 * Serialized to bytes under "layers", and only when non-empty.
	 */
	public final List<Layer> layers;

	/**
	 * Only positive values produce a "tailMs" entry.
	 */
	public final long tailMs;

	/**
	 * Null means no override; only copy and the full constructor can set it.
	 */
	public final Integer videoBitrate;

	/**
	 * Null means no override; only copy and the full constructor can set it.
	 */
	public final Integer frameRate;

	/**
	 * This flag and the three after it are written to the map as true or null, never as false.
	 */
	public final boolean reencodesQuality;

	public final boolean convertReencodes;

	public final boolean copiesUnplayableSound;

	public final boolean soundFromSidecar;

	/**
	 * Builds a spec with defaults for every argument whose bit is set in the masks; soundtrack looping
	 * starts off and the bitrate and frame rate overrides start unset.
	 */
	public EditSpec(long trimStartMs, long trimEndMs, int rotationDegrees, SizeSpec size, QualityLevel quality, int effect, List<Float> effectParams, Presence videoSound, float videoVolume, List<VideoSoundRange> videoSoundRanges, List<AudioPart> soundtrackParts, float speed, boolean keepPitch, boolean mirror, boolean flip, CropQuad cropRect, float straighten, FitMode fit, int fitBackground, Float joinRatio, boolean joinFill, List<AudioPart> voiceTakes, ArrayList<AudioPart> detachedSounds, List<Float> adjustments, ArrayList<Layer> layers, long tailMs, boolean reencodesQuality, boolean convertReencodes, boolean copiesUnplayableSound, boolean soundFromSidecar, int defaults, int moreDefaults) {
		// Each argument is replaced by its default when its bit is set. For example, defaults =
		// 0x101 resets trimStartMs to 0 and videoVolume to 1.0 and keeps every other argument. The
		// 0x80000000 test reads the sign bit, so any negative defaults value also resets
		// copiesUnplayableSound. The speed test is written with == 0 but keeps the same meaning as
		// the others: bit 0x800 set gives 1.0. moreDefaults only supplies the soundFromSidecar
		// bit.
		this(((defaults & 0x1) != 0) ? 0L : trimStartMs,
				((defaults & 0x2) != 0) ? 0L : trimEndMs,
				((defaults & 0x4) != 0) ? 0 : rotationDegrees,
				((defaults & 0x8) != 0) ? SizeSpecs.DEFAULT : size,
				((defaults & 0x10) != 0) ? QualityLevel.MEDIUM : quality,
				((defaults & 0x20) != 0) ? 0 : effect,
				((defaults & 0x40) != 0) ? EmptyList.INSTANCE : effectParams,
				((defaults & 0x80) != 0) ? Presence.PRESENT : videoSound,
				((defaults & 0x100) != 0) ? 1.0f : videoVolume,
				((defaults & 0x200) != 0) ? null : videoSoundRanges,
				((defaults & 0x400) != 0) ? EmptyList.INSTANCE : soundtrackParts,
				((defaults & 0x800) == 0) ? speed : 1.0f,
				((defaults & 0x1000) != 0) ? true : keepPitch,
				false,
				((defaults & 0x4000) != 0) ? false : mirror,
				((defaults & 0x8000) != 0) ? false : flip,
				((defaults & 0x10000) != 0) ? null : cropRect,
				((defaults & 0x20000) != 0) ? 0.0f : straighten,
				((defaults & 0x40000) != 0) ? null : fit,
				((defaults & 0x80000) != 0) ? 0 : fitBackground,
				((defaults & 0x100000) != 0) ? null : joinRatio,
				((defaults & 0x200000) != 0) ? false : joinFill,
				((defaults & 0x400000) != 0) ? EmptyList.INSTANCE : voiceTakes,
				((defaults & 0x800000) != 0) ? EmptyList.INSTANCE : detachedSounds,
				((defaults & 0x1000000) != 0) ? EmptyList.INSTANCE : adjustments,
				((defaults & 0x2000000) != 0) ? EmptyList.INSTANCE : layers,
				((defaults & 0x4000000) != 0) ? 0L : tailMs,
				null,
				null,
				((defaults & 0x20000000) != 0) ? false : reencodesQuality,
				((defaults & 0x40000000) != 0) ? false : convertReencodes,
				((defaults & 0x80000000) != 0) ? false : copiesUnplayableSound,
				((moreDefaults & 0x1) != 0) ? false : soundFromSidecar);
	}

	/**
	 * Copies the spec: a field whose bit is set in the masks comes from the spec, the others from the
	 * given values or their defaults.
	 */
	public static EditSpec copy(EditSpec spec, List<VideoSoundRange> videoSoundRanges, List<AudioPart> soundtrackParts, Float joinRatio, boolean joinFill, List<AudioPart> voiceTakes, List<AudioPart> detachedSounds, Integer videoBitrate, Integer frameRate, int keep, int moreKeep) {
		// The keep bits use the same positions as the masked constructor's defaults bits for the
		// same fields. For example, keep = 0x18 keeps size and quality. Every field without a keep
		// bit is always taken from spec.
		SizeSpec size = ((keep & 0x8) != 0) ? spec.size : SizeSpecs.DEFAULT;
		QualityLevel quality = ((keep & 0x10) != 0) ? spec.quality : QualityLevel.MEDIUM;
		// Without its bit, the video's sound becomes REMOVED, not the constructor's PRESENT.
		Presence videoSound = ((keep & 0x80) != 0) ? spec.videoSound : Presence.REMOVED;
		List<VideoSoundRange> ranges = ((keep & 0x200) != 0) ? spec.videoSoundRanges : videoSoundRanges;
		List<AudioPart> parts = ((keep & 0x400) != 0) ? spec.soundtrackParts : soundtrackParts;
		// Without its bit, the background becomes the literal 0xFF000000.
		int fitBackground = ((keep & 0x80000) != 0) ? spec.fitBackground : 0xFF000000;
		Float ratio = ((keep & 0x100000) != 0) ? spec.joinRatio : joinRatio;
		boolean fill = ((keep & 0x200000) != 0) ? spec.joinFill : joinFill;
		List<AudioPart> takes = ((keep & 0x400000) != 0) ? spec.voiceTakes : voiceTakes;
		List<AudioPart> detached = ((keep & 0x800000) != 0) ? spec.detachedSounds : detachedSounds;
		// Layers have no replacement argument, so an unkept copy has no layers.
		List<Layer> layers = ((keep & 0x2000000) != 0) ? spec.layers : EmptyList.INSTANCE;
		// Bits 0x8000000 and 0x10000000 choose between the spec's and the given bitrate and frame
		// rate.
		Integer bitrate = ((keep & 0x8000000) != 0) ? spec.videoBitrate : videoBitrate;
		Integer rate = ((keep & 0x10000000) != 0) ? spec.frameRate : frameRate;
		boolean reencodes = ((keep & 0x20000000) != 0) ? spec.reencodesQuality : false;
		boolean sidecar = ((moreKeep & 0x1) != 0) ? spec.soundFromSidecar : false;
		// soundtrackLoops is taken from spec here, so a copy can keep looping on; the masked
		// constructor cannot set it.
		return new EditSpec(spec.trimStartMs, spec.trimEndMs, spec.rotationDegrees, size, quality, spec.effect, spec.effectParams, videoSound, spec.videoVolume, ranges, parts, spec.speed, spec.keepPitch, spec.soundtrackLoops, spec.mirror, spec.flip, spec.cropRect, spec.straighten, spec.fit, fitBackground, ratio, fill, takes, detached, spec.adjustments, layers, spec.tailMs, bitrate, rate, reencodes, spec.convertReencodes, spec.copiesUnplayableSound, sidecar);
	}

	/**
	 * True when ranges exist, even an empty list, or when the volume is anything other than
	 * exactly 1.0.
	 */
	public final boolean hasVideoAdjustments() {
		return ((videoSoundRanges != null) || (videoVolume != 1.0f));
	}

	/** Whether the video's own sound is present and the speed is at most 4. */
	public final boolean isNormalSpeedVideo() {
		// A speed of exactly 4.0 still passes, and a NaN speed fails because the comparison is
		// false.
		return ((videoSound == Presence.PRESENT) && (speed <= 4.0f));
	}

	/**
	 * Returns at the first non-empty list: soundtrack, then voice, then detached. All three lists
	 * must be non-null; the masked constructor supplies EmptyList for defaulted ones.
	 */
	public final boolean hasSoundParts() {
		if (!soundtrackParts.isEmpty()) {
			return true;
		}
		if (!voiceTakes.isEmpty()) {
			return true;
		}
		if (!detachedSounds.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Flattens the spec into a map: the serialized layers (if any), the tail length (if positive),
	 * then one key per setting.
	 */
	public final LinkedHashMap<String, Object> toMap() throws IOException {
		// The shared empty map stands in for the layers and tail entries when they are absent.
		Map emptyEntries = EmptyMap.INSTANCE;
		Map layersEntry;
		if (layers.isEmpty()) {
			layersEntry = emptyEntries;
		} else {
			// The layer list is written with Java serialization into an in-memory buffer, and
			// those bytes become the map value.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(buffer);
			try {
				// Presized from the layer count so the list does not grow while filling.
				ArrayList<Map> layerMaps = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(layers, 10));
				for (Layer layer : layers) {
					// Each layer's raw data is parsed into a property map, which is then copied
					// entry by entry.
					LayerProperties properties = LayerParser.parse(layer.data);
					Map<Object, Object> entries = new LinkedHashMap<>(MapUtils.mapCapacity(properties.entryCount));
					for (Object item : properties.entrySet()) {
						Map.Entry entry = (Map.Entry) item;
						Object key = entry.getKey();
						Object value = entry.getValue();
						// List values are copied into plain ArrayLists.
						if (value instanceof List) {
							value = new ArrayList<>((Collection) value);
						}
						entries.put(key, value);
					}
					// startMs is added after the parsed entries, so it replaces any "startMs" key
					// the parsed data held.
					Long startMs = layer.startMs;
					Map withStart;
					// With no parsed entries, a singleton map carries only startMs.
					if (entries.isEmpty()) {
						withStart = Collections.singletonMap("startMs", startMs);
					} else {
						LinkedHashMap<Object, Object> merged = new LinkedHashMap<>(entries);
						merged.put("startMs", startMs);
						withStart = merged;
					}
					// Either branch is rewrapped in a HashMap, so every stored layer map has the
					// same type; insertion order is not kept.
					layerMaps.add(new HashMap(withStart));
				}
				// The whole list goes out as one object, so a reader gets it back with a single
				// readObject.
				out.writeObject(new ArrayList<>(layerMaps));
			} catch (Throwable e) {
				CloseableUtils.closeFinally(out, e);
				throw e;
			}
			// Closing flushes the object stream's buffered data into the byte buffer. Reading the
			// bytes before this could give a truncated stream.
			out.close();
			byte[] bytes = buffer.toByteArray();
			layersEntry = Collections.singletonMap("layers", bytes);
		}
		Map tailEntry = emptyEntries;
		// Zero or negative tail lengths add no entry.
		if (tailMs > 0L) {
			tailEntry = Collections.singletonMap("tailMs", tailMs);
		}
		LinkedHashMap head = MapUtils.plus(layersEntry, tailEntry);

		// Index i of every soundtrack* array describes soundtrackParts.get(i). Each loop walks the
		// list in the same order, so all nine arrays have equal length; two parts give nine arrays
		// of length 2.
		ArrayList<String> soundtrackPaths = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(soundtrackParts, 10));
		for (AudioPart part : soundtrackParts) {
			soundtrackPaths.add(part.path);
		}
		ArrayList<Long> soundtrackStarts = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(soundtrackParts, 10));
		for (AudioPart part : soundtrackParts) {
			soundtrackStarts.add(Long.valueOf(part.startMs));
		}
		ArrayList<Long> soundtrackFileMs = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(soundtrackParts, 10));
		for (AudioPart part : soundtrackParts) {
			soundtrackFileMs.add(Long.valueOf(part.lengthMs));
		}
		ArrayList<Long> soundtrackFroms = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(soundtrackParts, 10));
		for (AudioPart part : soundtrackParts) {
			soundtrackFroms.add(Long.valueOf(part.fromMs));
		}
		ArrayList<Long> soundtrackTos = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(soundtrackParts, 10));
		for (AudioPart part : soundtrackParts) {
			soundtrackTos.add(Long.valueOf(part.toMs));
		}
		ArrayList<Float> soundtrackVolumes = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(soundtrackParts, 10));
		for (AudioPart part : soundtrackParts) {
			soundtrackVolumes.add(Float.valueOf(part.volume));
		}
		ArrayList<Boolean> soundtrackFades = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(soundtrackParts, 10));
		for (AudioPart part : soundtrackParts) {
			soundtrackFades.add(Boolean.valueOf(part.fade));
		}
		ArrayList<Float> soundtrackSpeeds = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(soundtrackParts, 10));
		for (AudioPart part : soundtrackParts) {
			soundtrackSpeeds.add(Float.valueOf(part.speed));
		}
		ArrayList<Boolean> soundtrackPitches = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(soundtrackParts, 10));
		for (AudioPart part : soundtrackParts) {
			soundtrackPitches.add(Boolean.valueOf(part.pitch));
		}

		// The voice arrays follow the same index rule, but lengthMs is stored as "voiceDurations".
		ArrayList<String> voicePaths = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(voiceTakes, 10));
		for (AudioPart part : voiceTakes) {
			voicePaths.add(part.path);
		}
		ArrayList<Long> voiceStarts = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(voiceTakes, 10));
		for (AudioPart part : voiceTakes) {
			voiceStarts.add(Long.valueOf(part.startMs));
		}
		ArrayList<Long> voiceDurations = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(voiceTakes, 10));
		for (AudioPart part : voiceTakes) {
			voiceDurations.add(Long.valueOf(part.lengthMs));
		}
		ArrayList<Long> voiceFroms = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(voiceTakes, 10));
		for (AudioPart part : voiceTakes) {
			voiceFroms.add(Long.valueOf(part.fromMs));
		}
		ArrayList<Long> voiceTos = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(voiceTakes, 10));
		for (AudioPart part : voiceTakes) {
			voiceTos.add(Long.valueOf(part.toMs));
		}
		ArrayList<Float> voiceVolumes = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(voiceTakes, 10));
		for (AudioPart part : voiceTakes) {
			voiceVolumes.add(Float.valueOf(part.volume));
		}
		ArrayList<Boolean> voiceFades = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(voiceTakes, 10));
		for (AudioPart part : voiceTakes) {
			voiceFades.add(Boolean.valueOf(part.fade));
		}
		ArrayList<Float> voiceSpeeds = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(voiceTakes, 10));
		for (AudioPart part : voiceTakes) {
			voiceSpeeds.add(Float.valueOf(part.speed));
		}
		ArrayList<Boolean> voicePitches = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(voiceTakes, 10));
		for (AudioPart part : voiceTakes) {
			voicePitches.add(Boolean.valueOf(part.pitch));
		}

		// The detached arrays use the soundtrack naming again: lengthMs goes to "detachedFileMs".
		ArrayList<String> detachedPaths = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(detachedSounds, 10));
		for (AudioPart part : detachedSounds) {
			detachedPaths.add(part.path);
		}
		ArrayList<Long> detachedStarts = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(detachedSounds, 10));
		for (AudioPart part : detachedSounds) {
			detachedStarts.add(Long.valueOf(part.startMs));
		}
		ArrayList<Long> detachedFileMs = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(detachedSounds, 10));
		for (AudioPart part : detachedSounds) {
			detachedFileMs.add(Long.valueOf(part.lengthMs));
		}
		ArrayList<Long> detachedFroms = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(detachedSounds, 10));
		for (AudioPart part : detachedSounds) {
			detachedFroms.add(Long.valueOf(part.fromMs));
		}
		ArrayList<Long> detachedTos = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(detachedSounds, 10));
		for (AudioPart part : detachedSounds) {
			detachedTos.add(Long.valueOf(part.toMs));
		}
		ArrayList<Float> detachedVolumes = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(detachedSounds, 10));
		for (AudioPart part : detachedSounds) {
			detachedVolumes.add(Float.valueOf(part.volume));
		}
		ArrayList<Boolean> detachedFades = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(detachedSounds, 10));
		for (AudioPart part : detachedSounds) {
			detachedFades.add(Boolean.valueOf(part.fade));
		}
		ArrayList<Float> detachedSpeeds = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(detachedSounds, 10));
		for (AudioPart part : detachedSounds) {
			detachedSpeeds.add(Float.valueOf(part.speed));
		}
		ArrayList<Boolean> detachedPitches = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(detachedSounds, 10));
		for (AudioPart part : detachedSounds) {
			detachedPitches.add(Boolean.valueOf(part.pitch));
		}

		// When videoSoundRanges is null, all four videoSound* arrays are null. An empty list gives
		// four zero-length arrays, so a reader can tell the two cases apart.
		long[] videoSoundStarts;
		if (videoSoundRanges != null) {
			ArrayList<Long> values = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(videoSoundRanges, 10));
			for (VideoSoundRange range : videoSoundRanges) {
				values.add(Long.valueOf(range.startMs));
			}
			videoSoundStarts = CollectionUtils.toLongArray(values);
		} else {
			videoSoundStarts = null;
		}
		long[] videoSoundEnds;
		if (videoSoundRanges != null) {
			ArrayList<Long> values = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(videoSoundRanges, 10));
			for (VideoSoundRange range : videoSoundRanges) {
				values.add(Long.valueOf(range.endMs));
			}
			videoSoundEnds = CollectionUtils.toLongArray(values);
		} else {
			videoSoundEnds = null;
		}
		float[] videoSoundVolumes;
		if (videoSoundRanges != null) {
			ArrayList<Float> values = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(videoSoundRanges, 10));
			for (VideoSoundRange range : videoSoundRanges) {
				values.add(Float.valueOf(range.volume));
			}
			videoSoundVolumes = CollectionUtils.toFloatArray(values);
		} else {
			videoSoundVolumes = null;
		}
		boolean[] videoSoundFades;
		if (videoSoundRanges != null) {
			ArrayList<Boolean> values = new ArrayList<>(CollectionsJvm.collectionSizeOrDefault(videoSoundRanges, 10));
			for (VideoSoundRange range : videoSoundRanges) {
				values.add(Boolean.valueOf(range.fade));
			}
			videoSoundFades = CollectionUtils.toBooleanArray(values);
		} else {
			videoSoundFades = null;
		}

		// The head entries (layers, tailMs) come first, then the settings. Several values become
		// null at their neutral state: scale for a non-ScaleSize size, each false flag,
		// videoVolume at 1.0, empty adjustments, and a null crop or fit. effectParams and the
		// audio arrays are always present.
		return MapUtils.plus(head, MapUtils.mapOf(new MapPair[] {
				new MapPair("start", trimStartMs),
				new MapPair("end", trimEndMs),
				new MapPair("rotation", rotationDegrees),
				new MapPair("scale", (size instanceof ScaleSize) ? String.valueOf(((ScaleSize) size).value) : null),
				new MapPair("vb", quality.code),
				new MapPair("videoBitrateBps", videoBitrate),
				new MapPair("frameRate", frameRate),
				new MapPair("reencodesQuality", (!reencodesQuality ? null : true)),
				new MapPair("convertReencodes", (!convertReencodes ? null : true)),
				new MapPair("copiesUnplayableSound", (!copiesUnplayableSound ? null : true)),
				new MapPair("soundFromSidecar", (!soundFromSidecar ? null : true)),
				new MapPair("effect", effect),
				new MapPair("effectParams", CollectionUtils.toFloatArray(effectParams)),
				new MapPair("adjustments", (adjustments.isEmpty() ? null : CollectionUtils.toFloatArray(adjustments))),
				new MapPair("videoSound", videoSound.name()),
				new MapPair("videoVolume", (videoVolume == 1.0f ? null : videoVolume)),
				new MapPair("speed", speed),
				new MapPair("keepPitch", keepPitch),
				new MapPair("soundtrackLoops", soundtrackLoops),
				new MapPair("mirror", mirror),
				new MapPair("flip", flip),
				new MapPair("crop", ((cropRect) != null ? cropRect.get() : null)),
				new MapPair("straighten", straighten),
				new MapPair("fit", ((fit) != null ? fit.name() : null)),
				new MapPair("fitBackground", fitBackground),
				new MapPair("joinRatio", joinRatio),
				new MapPair("joinFill", joinFill),
				new MapPair("soundtrackPaths", soundtrackPaths.toArray(new String[0])),
				new MapPair("soundtrackStarts", CollectionUtils.toLongArray(soundtrackStarts)),
				new MapPair("soundtrackFileMs", CollectionUtils.toLongArray(soundtrackFileMs)),
				new MapPair("soundtrackFroms", CollectionUtils.toLongArray(soundtrackFroms)),
				new MapPair("soundtrackTos", CollectionUtils.toLongArray(soundtrackTos)),
				new MapPair("soundtrackVolumes", CollectionUtils.toFloatArray(soundtrackVolumes)),
				new MapPair("soundtrackFades", CollectionUtils.toBooleanArray(soundtrackFades)),
				new MapPair("soundtrackSpeeds", CollectionUtils.toFloatArray(soundtrackSpeeds)),
				new MapPair("soundtrackPitches", CollectionUtils.toBooleanArray(soundtrackPitches)),
				new MapPair("voicePaths", voicePaths.toArray(new String[0])),
				new MapPair("voiceStarts", CollectionUtils.toLongArray(voiceStarts)),
				new MapPair("voiceDurations", CollectionUtils.toLongArray(voiceDurations)),
				new MapPair("voiceFroms", CollectionUtils.toLongArray(voiceFroms)),
				new MapPair("voiceTos", CollectionUtils.toLongArray(voiceTos)),
				new MapPair("voiceVolumes", CollectionUtils.toFloatArray(voiceVolumes)),
				new MapPair("voiceFades", CollectionUtils.toBooleanArray(voiceFades)),
				new MapPair("voiceSpeeds", CollectionUtils.toFloatArray(voiceSpeeds)),
				new MapPair("voicePitches", CollectionUtils.toBooleanArray(voicePitches)),
				new MapPair("detachedPaths", detachedPaths.toArray(new String[0])),
				new MapPair("detachedStarts", CollectionUtils.toLongArray(detachedStarts)),
				new MapPair("detachedFileMs", CollectionUtils.toLongArray(detachedFileMs)),
				new MapPair("detachedFroms", CollectionUtils.toLongArray(detachedFroms)),
				new MapPair("detachedTos", CollectionUtils.toLongArray(detachedTos)),
				new MapPair("detachedVolumes", CollectionUtils.toFloatArray(detachedVolumes)),
				new MapPair("detachedFades", CollectionUtils.toBooleanArray(detachedFades)),
				new MapPair("detachedSpeeds", CollectionUtils.toFloatArray(detachedSpeeds)),
				new MapPair("detachedPitches", CollectionUtils.toBooleanArray(detachedPitches)),
				new MapPair("videoSoundStarts", videoSoundStarts),
				new MapPair("videoSoundEnds", videoSoundEnds),
				new MapPair("videoSoundVolumes", videoSoundVolumes),
				new MapPair("videoSoundFades", videoSoundFades)
		}));
	}

	/**
	 * Compares every field in declaration order and stops at the first difference. Floats use
	 * Float.compare, so NaN equals NaN, and 0.0f differs from -0.0f.
	 */
	@Override
	public final boolean equals(Object obj) {
		if ((obj == this)) {
			return true;
		}
		EditSpec other;
		if (!(obj instanceof EditSpec)) {
			return false;

		}
		other = ((EditSpec) (obj));
		if (this.trimStartMs != other.trimStartMs) {
			return false;
		}
		if (this.trimEndMs != other.trimEndMs) {
			return false;
		}
		if (this.rotationDegrees != other.rotationDegrees) {
			return false;
		}
		if (!Equality.areEqual(size, other.size)) {
			return false;
		}
		if ((quality != other.quality)) {
			return false;
		}
		if (effect != other.effect) {
			return false;
		}
		if (!Equality.areEqual(effectParams, other.effectParams)) {
			return false;
		}
		if ((videoSound != other.videoSound)) {
			return false;
		}
		if (!(Float.compare(videoVolume, other.videoVolume) == 0)) {
			return false;
		}
		if (!Equality.areEqual(videoSoundRanges, other.videoSoundRanges)) {
			return false;
		}
		if (!Equality.areEqual(soundtrackParts, other.soundtrackParts)) {
			return false;
		}
		if (!(Float.compare(speed, other.speed) == 0)) {
			return false;
		}
		if (keepPitch != other.keepPitch) {
			return false;
		}
		if (soundtrackLoops != other.soundtrackLoops) {
			return false;
		}
		if (mirror != other.mirror) {
			return false;
		}
		if (flip != other.flip) {
			return false;
		}
		if (!Equality.areEqual(cropRect, other.cropRect)) {
			return false;
		}
		if (!(Float.compare(straighten, other.straighten) == 0)) {
			return false;
		}
		if (fit != other.fit) {
			return false;
		}
		if (fitBackground != other.fitBackground) {
			return false;
		}
		if (!Equality.areEqual(joinRatio, other.joinRatio)) {
			return false;
		}
		if (joinFill != other.joinFill) {
			return false;
		}
		if (!Equality.areEqual(voiceTakes, other.voiceTakes)) {
			return false;
		}
		if (!Equality.areEqual(detachedSounds, other.detachedSounds)) {
			return false;
		}
		if (!Equality.areEqual(adjustments, other.adjustments)) {
			return false;
		}
		if (!Equality.areEqual(layers, other.layers)) {
			return false;
		}
		if (tailMs != other.tailMs) {
			return false;
		}
		if (!Equality.areEqual(videoBitrate, other.videoBitrate)) {
			return false;
		}
		if (!Equality.areEqual(frameRate, other.frameRate)) {
			return false;
		}
		if (reencodesQuality != other.reencodesQuality) {
			return false;
		}
		if (convertReencodes != other.convertReencodes) {
			return false;
		}
		if (copiesUnplayableSound != other.copiesUnplayableSound) {
			return false;
		}
		if (soundFromSidecar != other.soundFromSidecar) {
			return false;
		}
		return true;
	}

	/**
	 * Folds the fields into one int, multiplying by 31 at each step, in the same order as equals.
	 * size, quality and videoVolume's sibling videoSound are dereferenced directly. Nullable
	 * fields such as videoSoundRanges, cropRect, fit, joinRatio, videoBitrate and frameRate add 0
	 * when null.
	 */
	@Override
	public final int hashCode() {
		int result = Long.hashCode(trimStartMs) * 31;
		result = DataClassSupport.mixLong(trimEndMs, result, 31);
		result = HashMixer.mixInt(rotationDegrees, result, 31);
		result = (size.hashCode() + result) * 31;
		result = (quality.hashCode() + result) * 31;
		result = DataClassSupport.mixList(HashMixer.mixInt(effect, result, 31), 31, effectParams);
		result = (videoSound.hashCode() + result) * 31;
		result = HashMixer.mixFloat(videoVolume, result, 31);
		result = DataClassSupport.mixList((result + (videoSoundRanges == null ? 0 : videoSoundRanges.hashCode())) * 31, 31, soundtrackParts);
		result = HashMixer.mixFloat(speed, result, 31);
		result = HashMixer.mixBoolean(result, 31, keepPitch);
		result = HashMixer.mixBoolean(result, 31, soundtrackLoops);
		result = HashMixer.mixBoolean(result, 31, mirror);
		result = HashMixer.mixBoolean(result, 31, flip);
		result = (result + (cropRect == null ? 0 : cropRect.hashCode())) * 31;
		result = HashMixer.mixFloat(straighten, result, 31);
		result = (result + (fit == null ? 0 : fit.hashCode())) * 31;
		result = HashMixer.mixInt(fitBackground, result, 31);
		result = (result + (joinRatio == null ? 0 : joinRatio.hashCode())) * 31;
		result = HashMixer.mixBoolean(result, 31, joinFill);
		result = DataClassSupport.mixList(result, 31, voiceTakes);
		result = DataClassSupport.mixList(result, 31, detachedSounds);
		result = DataClassSupport.mixList(result, 31, adjustments);
		result = DataClassSupport.mixList(result, 31, layers);
		result = DataClassSupport.mixLong(tailMs, result, 31);
		result = (result + (videoBitrate == null ? 0 : videoBitrate.hashCode())) * 31;
		result = (result + (frameRate == null ? 0 : frameRate.hashCode())) * 31;
		result = HashMixer.mixBoolean(result, 31, reencodesQuality);
		result = HashMixer.mixBoolean(result, 31, convertReencodes);
		result = HashMixer.mixBoolean(result, 31, copiesUnplayableSound);
		// The last field is added without a further multiply.
		return Boolean.hashCode(soundFromSidecar) + result;
	}

	/**
	 * Lists every field by name in declaration order; layers and the audio lists print through
	 * their own toString.
	 */
	@Override
	public final String toString() {
		return "EditSpec(trimStartMs=" + trimStartMs + ", " + "trimEndMs=" + trimEndMs + ", " + "rotationDegrees=" + rotationDegrees + ", " + "size=" + size + ", " + "quality=" + quality + ", " + "effect=" + effect + ", " + "effectParams=" + effectParams + ", " + "videoSound=" + videoSound + ", " + "videoVolume=" + videoVolume + ", " + "videoSoundRanges=" + videoSoundRanges + ", " + "soundtrackParts=" + soundtrackParts + ", " + "speed=" + speed + ", " + "keepPitch=" + keepPitch + ", " + "soundtrackLoops=" + soundtrackLoops + ", " + "mirror=" + mirror + ", " + "flip=" + flip + ", " + "cropRect=" + cropRect + ", " + "straighten=" + straighten + ", " + "fit=" + fit + ", " + "fitBackground=" + fitBackground + ", " + "joinRatio=" + joinRatio + ", " + "joinFill=" + joinFill + ", " + "voiceTakes=" + voiceTakes + ", " + "detachedSounds=" + detachedSounds + ", " + "adjustments=" + adjustments + ", " + "layers=" + layers + ", " + "tailMs=" + tailMs + ", " + "videoBitrate=" + videoBitrate + ", " + "frameRate=" + frameRate + ", " + "reencodesQuality=" + reencodesQuality + ", " + "convertReencodes=" + convertReencodes + ", " + "copiesUnplayableSound=" + copiesUnplayableSound + ", " + "soundFromSidecar=" + soundFromSidecar + ")";
	}

	/**
	 * Stores each argument as given, with no defaults and no checks. List arguments are kept by
	 * reference, so a caller that mutates a list it passed also changes this spec.
	 */
	public EditSpec(long trimStartMs, long trimEndMs, int rotationDegrees, SizeSpec size, QualityLevel quality, int effect, List<Float> effectParams, Presence videoSound, float videoVolume, List<VideoSoundRange> videoSoundRanges, List<AudioPart> soundtrackParts, float speed, boolean keepPitch, boolean soundtrackLoops, boolean mirror, boolean flip, CropQuad cropRect, float straighten, FitMode fit, int fitBackground, Float joinRatio, boolean joinFill, List<AudioPart> voiceTakes, List<AudioPart> detachedSounds, List<Float> adjustments, List<Layer> layers, long tailMs, Integer videoBitrate, Integer frameRate, boolean reencodesQuality, boolean convertReencodes, boolean copiesUnplayableSound, boolean soundFromSidecar) {
		this.trimStartMs = trimStartMs;
		this.trimEndMs = trimEndMs;
		this.rotationDegrees = rotationDegrees;
		this.size = size;
		this.quality = quality;
		this.effect = effect;
		this.effectParams = effectParams;
		this.videoSound = videoSound;
		this.videoVolume = videoVolume;
		this.videoSoundRanges = videoSoundRanges;
		this.soundtrackParts = soundtrackParts;
		this.speed = speed;
		this.keepPitch = keepPitch;
		this.soundtrackLoops = soundtrackLoops;
		this.mirror = mirror;
		this.flip = flip;
		this.cropRect = cropRect;
		this.straighten = straighten;
		this.fit = fit;
		this.fitBackground = fitBackground;
		this.joinRatio = joinRatio;
		this.joinFill = joinFill;
		this.voiceTakes = voiceTakes;
		this.detachedSounds = detachedSounds;
		this.adjustments = adjustments;
		this.layers = layers;
		this.tailMs = tailMs;
		this.videoBitrate = videoBitrate;
		this.frameRate = frameRate;
		this.reencodesQuality = reencodesQuality;
		this.convertReencodes = convertReencodes;
		this.copiesUnplayableSound = copiesUnplayableSound;
		this.soundFromSidecar = soundFromSidecar;
	}
}
