/*
 * Turns export outcomes into analytics events and crash-report entries. Each report method
 * collects ClipPair properties in a ProductQuery and appends the shared buckets from
 * buildMediaProperties. It then hands the array to sendEvent, which puts tool, entry and surface
 * first and calls Analytics2.logEvent. Failures also set ErrorLogger custom keys and record an
 * exception scrubbed by createExportFailure and wrapWithCauses, except for three reasons that skip
 * this step. Success also increments a save counter persisted in SharedPreferences and sets
 * bucketed user properties from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Declared abstract and holding only static members, so it serves as a namespace of helpers rather
 * than something to instantiate.
 */
public abstract class ExportTelemetry {
    // Matches URLs and absolute paths so they can be scrubbed from exception messages.
    public static final PatternHolder urlPattern = new PatternHolder("(?:[a-z][a-z0-9+.-]*://|/[^/\\s:'\"]+/)[^'\"\\n]*?(?=: |['\"\\n]|$)");
    /**
     * Matches the string errorCodeOf builds for a ConversionResult carrying the NO_MP3_SOUND code;
     * reportExportFailed compares against it to skip crash reporting for that case.
     */
    public static final String ffmpegNoMp3Code = "FFMPEG_" + MediaLoadError.NO_MP3_SOUND;

    /**
     * Sends vidtrim_export_cancelled with progress bucketed into quarters, the edit reasons, the
     * requested size and the media buckets. A null progressPercent gives a null percent; 60 falls
     * in 50-74, anything negative lands in 0-24 and anything above 100 in 75-100.
     */
    public static void reportExportCancelled(Context context, ExportRequest request, ExportEntry entry,
                                             Integer progressPercent, ExportStats stats) {
        // Fails fast with a NullPointerException on a null request before any property is built.
        request.getClass();
        String toolName = request.getType();
        ProductQuery query = new ProductQuery(4);

        String percentRange = null;
        if (progressPercent != null) {
            int percent = progressPercent;
            if (percent < 25) {
                percentRange = "0-24";
            } else if (percent < 50) {
                percentRange = "25-49";
            } else if (percent < 75) {
                percentRange = "50-74";
            } else {
                percentRange = "75-100";
            }
        }
        query.add(new ClipPair("percent", percentRange));
        query.add(new ClipPair("reasons", reasonsOf(request)));
        query.add(new ClipPair("size", originalSizeOf(request)));
        query.addAll(buildMediaProperties(stats));

        ArrayList params = (ArrayList) query.params;
        sendEvent(context, "vidtrim_export_cancelled", toolName, entry,
                (ClipPair[]) params.toArray(new ClipPair[params.size()]));
    }

    /**
     * Logs vidtrim_export_failed first, then attaches crash-report keys and records a scrubbed
     * exception, except for three reasons. reason and stats must be non-null, since reason.equals
     * and stats.path are dereferenced.
     */
    public static void reportExportFailed(Context context, ExportRequest request, ExportEntry entry,
                                          ExportStats stats, String reason, Throwable error,
                                          Throwable fastError, CancelCheck cancelCheck) {
        request.getClass();
        String toolName = request.getType();
        // reencoded is true only when stats.path is exactly "fallback", the same label
        // exportMethodOf returns when its reencoded flag is set.
        boolean reencoded = ObjectUtils.equal(stats.path, "fallback");
        ProductQuery query = new ProductQuery(5);
        query.add(new ClipPair("reencoded", String.valueOf(reencoded)));
        query.add(new ClipPair("reason", reason));
        query.add(new ClipPair("reasons", reasonsOf(request)));
        query.add(new ClipPair("size", originalSizeOf(request)));
        query.addAll(buildMediaProperties(stats));

        ArrayList params = (ArrayList) query.params;
        sendEvent(context, "vidtrim_export_failed", toolName, entry,
                (ClipPair[]) params.toArray(new ClipPair[params.size()]));

        // These three reasons are still counted by the event above but return before any custom
        // keys are set or any exception is recorded.
        if (reason.equals("NO_SPACE") || reason.equals("FOREGROUND_SERVICE_TIMEOUT")
                || reason.equals(ffmpegNoMp3Code)) {
            return;
        }

        // The media summary is taken before any key is set; if check throws, an empty string
        // stands in so the crash report still goes out. A non-String result would make the cast at
        // export_media throw inside the next try, which drops the report with a warning.
        Object mediaSummary;
        try {
            mediaSummary = cancelCheck.check();
        } catch (RuntimeException reportError) {
            Log.w("ExportTelemetry", "Not reported", reportError);
            mediaSummary = "";
        }

        try {
            List prefixes = EmptyList2.prefixes;
            String safeType = toolName == null ? "" : toolName;
            ErrorLogger.setCustomKey("export_type", safeType);
            ErrorLogger.setCustomKey("export_reencoded", String.valueOf(reencoded));
            ErrorLogger.setCustomKey("export_reason", reason);

            // export_fast_reason holds the errorCodeOf code of fastError, or an empty string when
            // there was no fast-path error.
            String fastReason = null;
            if (fastError != null) {
                fastReason = errorCodeOf(fastError);
            }
            ErrorLogger.setCustomKey("export_fast_reason", fastReason == null ? "" : fastReason);
            ErrorLogger.setCustomKey("export_media", (String) mediaSummary);
            // All keys are set before the exception is recorded; with a null error,
            // createExportFailure fabricates one that names the reason.
            ErrorLogger.recordException(createExportFailure(reason, error));
        } catch (RuntimeException reportError) {
            Log.w("ExportTelemetry", "Not reported", reportError);
        }
    }

    /**
     * Maps a throwable to a short code. An ErrorCodeException uses its message table, or "invalid
     * error code" when the code has no entry, and a ConversionResult gives FFMPEG_ plus its code.
     * Anything else gives its simple class name only when its full name starts with one of
     * EmptyList2.prefixes, otherwise OTHER. Example: with prefixes ["java.io."], an IOException
     * yields "IOException" and an IllegalStateException yields "OTHER".
     */
    public static String errorCodeOf(Throwable throwable) {
        throwable.getClass();
        if (throwable instanceof ErrorCodeException) {
            ErrorCodeException exception = (ErrorCodeException) throwable;
            int code = exception.code;
            Object message = ErrorCodeException.MESSAGES.messages.get(code);
            return message == null ? "invalid error code" : (String) message;
        }
        if (throwable instanceof ConversionResult) {
            return "FFMPEG_" + ((ConversionResult) throwable).code;
        }

        List prefixes = EmptyList2.prefixes;
        // An empty prefix list returns OTHER straight away; the list must not be null, because the
        // loop below iterates it.
        boolean allowsAll = prefixes != null && prefixes.isEmpty();
        if (allowsAll) {
            return "OTHER";
        }

        for (Object prefixObject : prefixes) {
            String prefix = (String) prefixObject;
            String className = throwable.getClass().getName();
            prefix.getClass();
            if (className.startsWith(prefix)) {
                return throwable.getClass().getSimpleName();
            }
        }
        return "OTHER";
    }

    /**
     * Puts tool, entry and surface ahead of the caller's properties and logs the event through
     * Analytics2. A null tool becomes UNKNOWN, and a missing entry, kind or source becomes
     * "unknown". The kind is lower-cased with Locale.ROOT so the value does not change with the
     * device locale, as it would for a dotted Turkish i.
     */
    public static void sendEvent(Context context, String eventName, String toolName,
                                 ExportEntry entry, ClipPair... properties) {
        ProductQuery query = new ProductQuery(4);
        query.add(new ClipPair("tool", toolName == null ? "UNKNOWN" : toolName));

        String entryKind = "unknown";
        if (entry != null) {
            EntryKind entryKindValue = entry.kind;
            if (entryKindValue != null) {
                entryKind = entryKindValue.name().toLowerCase(Locale.ROOT);
                entryKind.getClass();
            }
        }
        query.add(new ClipPair("entry", entryKind));

        String sourceLabel = "unknown";
        if (entry != null) {
            SourceKind sourceKind = entry.source;
            if (sourceKind != null) {
                sourceLabel = sourceKind.label();
            }
        }
        query.add(new ClipPair("surface", sourceLabel));
        query.addAll(properties);

        ArrayList params = (ArrayList) query.params;
        Analytics2.logEvent(context, eventName, (ClipPair[]) params.toArray(new ClipPair[params.size()]));
    }

    /**
     * The order of checks matters. An AudioRequest wins over both flags, and reencoded wins over
     * lossless, so lossless=true with reencoded=true gives "fallback", the string the report
     * methods compare stats.path against.
     */
    public static String exportMethodOf(ExportRequest request, boolean lossless, boolean reencoded) {
        request.getClass();
        if (request instanceof unnamed.AudioRequest) {
            return "audio";
        }
        if (reencoded) {
            return "fallback";
        }
        if (lossless) {
            return "copy";
        }
        return "reencode";
    }

    /**
     * Picks one reason with fixed precedence: service timeout, then fewer than 10000 available
     * bytes, then the error's code, then NOT_PUBLISHED, else UNKNOWN. Example: availableBytes=5000
     * with a non-null error gives NO_SPACE, so the error code is never consulted. A null
     * availableBytes skips the space check.
     */
    public static String failureReasonOf(Throwable error, boolean notPublished, Long availableBytes,
                                         boolean serviceTimedOut) {
        if (serviceTimedOut) {
            return "FOREGROUND_SERVICE_TIMEOUT";
        }
        if (availableBytes != null && availableBytes < 10000L) {
            return "NO_SPACE";
        }
        if (error != null) {
            return errorCodeOf(error);
        }
        if (notPublished) {
            return "NOT_PUBLISHED";
        }
        return "UNKNOWN";
    }

    // Rebuilds the exception chain with paths and URLs scrubbed from the messages.
    public static Exception wrapWithCauses(Throwable throwable) {
        // Recurses down getCause, so the chain is rebuilt with each wrapper's cause being the
        // wrapped form of the original cause.
        throwable.getClass();
        String text;
        String className = throwable.getClass().getName();
        String message = throwable.getMessage();
        if (message != null) {
            message = urlPattern.replaceMatches(message, "<path>");
        }
        if (message == null) {
            message = "";
        }
        // Each level's text is the original class name, ": " and the scrubbed message, because the
        // wrapper is a plain Exception and the class survives only as text. A
        // FileNotFoundException with "/sdcard/a/b.mp4: open failed" becomes
        // "java.io.FileNotFoundException: <path>: open failed".
        text = HashUtils.concat(className, ": ", message);
        Throwable cause = throwable.getCause();
        Exception causeException = null;
        if (cause != null) {
            // A throwable that names itself as its cause is treated as having none, which stops
            // endless recursion on that self-reference.
            if (cause == throwable) {
                cause = null;
            }
            if (cause != null) {
                causeException = wrapWithCauses(cause);
            }
        }
        Exception wrapper = new Exception(text, causeException);
        // Copies the original frames onto the wrapper so the report points at the same code as the
        // unscrubbed exception.
        wrapper.setStackTrace(throwable.getStackTrace());
        return wrapper;
    }

    /**
     * Builds a comma-joined list of lower-cased reason names. SingleEditRequest uses the tracks
     * from MixCalculator.computeMix, and ClipsRequest uses the JoinCalculator issues, falling back
     * to clips_differ when there are none and the clips are not uniform. MergeRequest gives merge
     * and AudioRequest gives an empty list. Any other type is reported as unsupported and yields
     * null.
     */
    public static String reasonsOf(ExportRequest request) {
        request.getClass();
        List reasons;
        if (request instanceof unnamed.SingleEditRequest) {
            SingleEditRequest editRequest = (SingleEditRequest) request;
            MutableArgList tracks = MixCalculator.computeMix(editRequest.spec, Long.MAX_VALUE).tracks;
            ArrayList mapped = new ArrayList<>(CollectionUtils2.boundedSize(tracks, 10));
            reasons = mapped;
            ListIterator iterator = tracks.listIterator(0);
            while (true) {
                ListCursor cursor = (ListCursor) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                EditReason reason = (EditReason) cursor.next();
                String name = reason.name().toLowerCase(Locale.ROOT);
                name.getClass();
                mapped.add(name);
            }
        } else {
            boolean clipsRequest = request instanceof unnamed.ClipsRequest;
            // Starting from the empty list lets AudioRequest, and ClipsRequests without issues
            // whose clips are uniform, fall through with nothing to join.
            reasons = EmptyCollection.EMPTY;
            if (clipsRequest) {
                ClipsRequest clipsRequestValue = (ClipsRequest) request;
                MutableArgList joins = JoinCalculator.computeJoins(clipsRequestValue.clips,
                        clipsRequestValue.spec, clipsRequestValue.joins);
                ArrayList mapped = new ArrayList<>(CollectionUtils2.boundedSize(joins, 10));
                ListIterator iterator = joins.listIterator(0);
                while (true) {
                    ListCursor cursor = (ListCursor) iterator;
                    if (!cursor.hasNext()) {
                        break;
                    }
                    JoinIssue issue = (JoinIssue) cursor.next();
                    String name = issue.kind.name().toLowerCase(Locale.ROOT);
                    name.getClass();
                    mapped.add(name);
                }
                // Join issues take precedence; clips_differ is used only when no issue was found
                // and the request is flagged non-uniform.
                if (mapped.isEmpty()) {
                    if (!clipsRequestValue.uniform) {
                        reasons = UiHelpers.singletonListOf("clips_differ");
                    }
                } else {
                    reasons = mapped;
                }
            } else if (request instanceof unnamed.MergeRequest) {
                reasons = UiHelpers.singletonListOf("merge");
            } else if (!(request instanceof unnamed.AudioRequest)) {
                Errors.reportUnsupported();
                return null;
            }
        }

        // Copying, removing duplicates and sorting make the result independent of the order in
        // which tracks or joins were produced, and repeated names appear once.
        List copied = CollectionUtils.copyOf(reasons);
        List distinct = CollectionUtils.distinctValues(copied);
        List sorted = CollectionUtils.sortedValues(distinct);
        return CollectionUtils.joinToString(sorted, ",", null, null, null, 62);
    }

    /**
     * With a real error this only scrubs it through wrapWithCauses. With none, it fabricates an
     * IllegalStateException whose message names the reason. Its top stack frame is a synthetic
     * ExportFailure frame whose method name is the reason, so failures without an exception still
     * carry the reason in the trace.
     */
    public static Exception createExportFailure(String reason, Throwable error) {
        if (error == null) {
            error = new IllegalStateException("Export failed: ".concat(reason));
            StackTraceElement element = new StackTraceElement(
                    "com.torvino.media.ExportFailure", reason, null, -1);
            StackTraceElement[] frames = {element};
            StackTraceElement[] existing = error.getStackTrace();
            existing.getClass();
            int existingSize = existing.length;
            // Arrays.copyOf grows the one-element frame array to n+1 and keeps the synthetic frame
            // at index 0, then the n existing frames are copied in from index 1: three frames
            // become [synthetic, f0, f1, f2].
            Object[] merged = Arrays.copyOf(frames, existingSize + 1);
            System.arraycopy(existing, 0, merged, 1, existingSize);
            error.setStackTrace((StackTraceElement[]) merged);
        }
        return wrapWithCauses(error);
    }

    /**
     * Converts raw ExportStats into coarse buckets plus a few raw values. It always returns the
     * same 13 properties in a fixed order, and a value that cannot be derived is carried as null
     * rather than left out.
     */
    public static ClipPair[] buildMediaProperties(ExportStats stats) {
        Integer videoMode = stats.videoMode;
        String path = stats.path;
        ClipPair pathProperty = new ClipPair("path", path);

        long durationMs = stats.durationMs;
        String durationRange;
        // Bounds are exclusive upper limits in milliseconds, while the labels are seconds: 4999 ms
        // gives 0-5 and 5000 ms gives 5-15. Negative durations also land in 0-5.
        if (durationMs < 5000L) {
            durationRange = "0-5";
        } else if (durationMs < 15000L) {
            durationRange = "5-15";
        } else if (durationMs < 30000L) {
            durationRange = "15-30";
        } else if (durationMs < 60000L) {
            durationRange = "30-60";
        } else if (durationMs < 180000L) {
            durationRange = "60-180";
        } else if (durationMs < 600000L) {
            durationRange = "180-600";
        } else {
            durationRange = "600+";
        }
        ClipPair durationRangeProperty = new ClipPair("seconds", durationRange);

        // export_seconds clamps negatives to 0 and truncates, so 12999 ms gives 12.
        Long durationSeconds = (durationMs < 0L ? 0L : durationMs) / 1000L;
        ClipPair durationSecondsProperty = new ClipPair("export_seconds", durationSeconds);

        String videoLabel = null;
        // Modes 1, 2 and 3 map to transcoded, copied and mixed, any other non-null value maps to
        // none, and null stays null; audio below uses the same mapping.
        if (videoMode != null) {
            int videoModeValue = videoMode;
            if (videoModeValue == 1) {
                videoLabel = "transcoded";
            } else if (videoModeValue == 2) {
                videoLabel = "copied";
            } else if (videoModeValue == 3) {
                videoLabel = "mixed";
            } else {
                videoLabel = "none";
            }
        }
        ClipPair videoProperty = new ClipPair("video", videoLabel);

        String audioLabel = null;
        Number audioMode = stats.audioMode;
        if (audioMode != null) {
            int audioModeValue = audioMode.intValue();
            if (audioModeValue == 1) {
                audioLabel = "transcoded";
            } else if (audioModeValue == 2) {
                audioLabel = "copied";
            } else if (audioModeValue == 3) {
                audioLabel = "mixed";
            } else {
                audioLabel = "none";
            }
        }
        ClipPair audioProperty = new ClipPair("audio", audioLabel);

        String encoder = stats.encoder;
        // The encoder is kept only when the video mode is 1 or 3, the transcoded and mixed cases.
        // A null mode or any other mode clears it.
        if (encoder != null
                && (videoMode == null || videoMode.intValue() != 1)
                && (videoMode == null || videoMode.intValue() != 3)) {
            encoder = null;
        }
        ClipPair encoderProperty = new ClipPair("encoder", encoder);

        String speedRange = null;
        long mediaDurationMs = stats.mediaDurationMs;
        // The ratio is mediaDurationMs divided by durationMs and needs both to be positive, else
        // speed is null. For example, 60000 ms over 20000 ms gives 3.0, which falls in 2-5x.
        if (mediaDurationMs > 0L && durationMs > 0L) {
            double ratio = (double) mediaDurationMs / durationMs;
            if (ratio < 0.5) {
                speedRange = "0-0.5x";
            } else if (ratio < 1.0) {
                speedRange = "0.5-1x";
            } else if (ratio < 2.0) {
                speedRange = "1-2x";
            } else if (ratio < 5.0) {
                speedRange = "2-5x";
            } else if (ratio < 10.0) {
                speedRange = "5-10x";
            } else if (ratio < 30.0) {
                speedRange = "10-30x";
            } else {
                speedRange = "30x+";
            }
        }
        ClipPair speedRangeProperty = new ClipPair("speed", speedRange);

        // media_seconds is null unless mediaDurationMs is positive, and otherwise truncated to
        // seconds: 1500 gives 1.
        Long mediaDurationSeconds = mediaDurationMs > 0L ? mediaDurationMs : null;
        if (mediaDurationSeconds != null) {
            mediaDurationSeconds = mediaDurationSeconds / 1000L;
        }
        ClipPair mediaDurationSecondsProperty = new ClipPair("media_seconds", mediaDurationSeconds);

        int width = stats.width;
        int height = stats.height;
        // The short side picks the out_height bucket, so 1920x1080 gives 1080. If the short side
        // is not positive, the long side is bucketed instead, so 0x720 gives 720. When both sides
        // are non-positive the value stays null.
        int sourceShortSide = Math.min(width, height);
        Integer shortSide = sourceShortSide > 0 ? sourceShortSide : null;

        String heroBucket = null;
        if (shortSide != null) {
            int shortSideValue = shortSide;
            if (shortSideValue < 600) {
                heroBucket = "480";
            } else if (shortSideValue < 900) {
                heroBucket = "720";
            } else if (shortSideValue < 1260) {
                heroBucket = "1080";
            } else if (shortSideValue < 1800) {
                heroBucket = "1440";
            } else {
                heroBucket = "2160";
            }
        } else {
            int longSide = Math.max(width, height);
            Integer longSideOrNull = longSide > 0 ? longSide : null;
            if (longSideOrNull != null) {
                int longSideValue = longSideOrNull;
                if (longSideValue < 600) {
                    heroBucket = "480";
                } else if (longSideValue < 900) {
                    heroBucket = "720";
                } else if (longSideValue < 1260) {
                    heroBucket = "1080";
                } else if (longSideValue < 1800) {
                    heroBucket = "1440";
                } else {
                    heroBucket = "2160";
                }
            }
        }
        ClipPair heroBucketProperty = new ClipPair("out_height", heroBucket);

        ClipPair fastReasonProperty = new ClipPair("fast_reason", stats.fastReason);
        ClipPair copierProperty = new ClipPair("copier", stats.copier);
        ClipPair containerProperty = new ClipPair("container", stats.container);
        ClipPair audioCodecProperty = new ClipPair("audio_codec", stats.audioCodec);
        // This is the order in which the properties reach the event, after the caller's own
        // entries.
        return new ClipPair[]{
                pathProperty,
                durationRangeProperty,
                durationSecondsProperty,
                videoProperty,
                audioProperty,
                encoderProperty,
                speedRangeProperty,
                mediaDurationSecondsProperty,
                heroBucketProperty,
                fastReasonProperty,
                copierProperty,
                containerProperty,
                audioCodecProperty
        };
    }

    /**
     * Returns the scale value as text when the request's size spec is a ScaleSize, and "original"
     * for any other non-null spec. It returns null for requests other than SingleEditRequest and
     * ClipsRequest, and when the spec has no size.
     */
    public static String originalSizeOf(ExportRequest request) {
        request.getClass();
        SizeSpec sizeSpec = null;
        if (request instanceof unnamed.SingleEditRequest) {
            SingleEditRequest editRequest = (SingleEditRequest) request;
            sizeSpec = editRequest.spec.size;
        } else if (request instanceof unnamed.ClipsRequest) {
            ClipsRequest clipsRequest = (ClipsRequest) request;
            sizeSpec = clipsRequest.spec.size;
        }
        if (sizeSpec == null) {
            return null;
        }

        ScaleSize scaleSize = null;
        if (sizeSpec instanceof unnamed.ScaleSize) {
            scaleSize = (ScaleSize) sizeSpec;
        }
        if (scaleSize != null) {
            String value = String.valueOf(scaleSize.value);
            if (value != null) {
                return value;
            }
        }
        return "original";
    }

    /**
     * Sends vidtrim_export_started with only path, reasons and size, without the media buckets the
     * other reports add.
     */
    public static void reportStarted(Context context, ExportRequest request, ExportEntry entry,
                                     String path) {
        request.getClass();
        sendEvent(context, "vidtrim_export_started", request.getType(), entry,
                new ClipPair("path", path),
                new ClipPair("reasons", reasonsOf(request)),
                new ClipPair("size", originalSizeOf(request)));
    }

    /**
     * Sends vidtrim_export_succeeded with a feature list detected from the spec and, for a
     * ClipsRequest, from its clips and joins. It then increments the persisted save counter and
     * sets user properties from it. Other request types report an empty feature string.
     */
    public static void reportSucceeded(Context context, ExportRequest request, ExportEntry entry,
                                       ExportStats stats) {
        request.getClass();
        String toolName = request.getType();
        ProductQuery query = new ProductQuery(5);
        ArrayList params = (ArrayList) query.params;

        boolean reencoded = ObjectUtils.equal(stats.path, "fallback");
        query.add(new ClipPair("reencoded", String.valueOf(reencoded)));

        String featuresText;
        if (request instanceof unnamed.SingleEditRequest || request instanceof unnamed.ClipsRequest) {
            EditSpec spec;
            if (request instanceof unnamed.SingleEditRequest) {
                spec = ((SingleEditRequest) request).spec;
            } else {
                spec = ((ClipsRequest) request).spec;
            }

            ClipsRequest clipsRequest = null;
            if (request instanceof unnamed.ClipsRequest) {
                clipsRequest = (ClipsRequest) request;
            }
            // A SingleEditRequest has no clip list, so only its spec is checked and every clip
            // loop below sees an empty list.
            List clips = clipsRequest != null ? clipsRequest.clips : null;
            if (clips == null) {
                clips = EmptyCollection.EMPTY;
            }

            // Clips without an overlay or title.
            ArrayList calcClipList = new ArrayList();
            for (Object clipObject : clips) {
                ClipSpec clip = (ClipSpec) clipObject;
                if (clip.overlay == null && clip.title == null) {
                    calcClipList.add(clipObject);
                }
            }

            FeatureList features = new FeatureList();

            // Each feature counts if the spec has it, otherwise if any clip does. Trim, mute and
            // volume consult only the clips without an overlay or title, while speed, rotate,
            // crop, adjust and effect consult every clip.
            boolean hasTrim = spec.trimStartMs > 0L || spec.trimEndMs > 0L;
            if (!hasTrim && !calcClipList.isEmpty()) {
                for (Object clipObject : calcClipList) {
                    ClipSpec clip = (ClipSpec) clipObject;
                    if (clip.trimStartMs > 0L || clip.trimEndMs > 0L) {
                        hasTrim = true;
                        break;
                    }
                }
            }
            if (hasTrim) {
                features.add("trim");
            }

            boolean hasSpeed = spec.speed != 1.0f;
            if (!hasSpeed && !clips.isEmpty()) {
                for (Object clipObject : clips) {
                    ClipSpec clip = (ClipSpec) clipObject;
                    if (clip.speed != 1.0f) {
                        hasSpeed = true;
                        break;
                    }
                }
            }
            if (hasSpeed) {
                features.add("speed");
            }

            // Rotation is normalised into 0..359 before testing: -90 gives 270 and counts, while
            // 720 gives 0 and does not.
            boolean hasRotate = (spec.rotationDegrees % 360 + 360) % 360 != 0
                    || spec.mirror || spec.flip || spec.straighten != 0.0f;
            if (!hasRotate && !clips.isEmpty()) {
                for (Object clipObject : clips) {
                    ClipSpec clip = (ClipSpec) clipObject;
                    if ((clip.rotationDegrees % 360 + 360) % 360 != 0
                            || clip.mirror || clip.flip || clip.straighten != 0.0f) {
                        hasRotate = true;
                        break;
                    }
                }
            }
            if (hasRotate) {
                features.add("rotate");
            }

            // On the spec, a crop rectangle, fit or join ratio counts as crop, but on clips only
            // cropRect is checked.
            boolean hasCrop = spec.cropRect != null || spec.fit != null || spec.joinRatio != null;
            if (!hasCrop && !clips.isEmpty()) {
                for (Object clipObject : clips) {
                    ClipSpec clip = (ClipSpec) clipObject;
                    if (clip.cropRect != null) {
                        hasCrop = true;
                        break;
                    }
                }
            }
            if (hasCrop) {
                features.add("crop");
            }

            // size and fps are judged on the spec alone, never on individual clips.
            if (!ObjectUtils.equal(spec.size, SizeDefaults.ORIGINAL)) {
                features.add("size");
            }
            if (spec.frameRate != null) {
                features.add("fps");
            }

            boolean hasAdjust = CompatHelper.anyBelowTargetExcluding(spec.adjustments, null);
            if (!hasAdjust && !clips.isEmpty()) {
                for (Object clipObject : clips) {
                    ClipSpec clip = (ClipSpec) clipObject;
                    if (CompatHelper.anyBelowTargetExcluding(clip.adjustments, null)) {
                        hasAdjust = true;
                        break;
                    }
                }
            }
            if (hasAdjust) {
                features.add("adjust");
            }

            boolean hasEffect = spec.effect != 0;
            if (!hasEffect && !clips.isEmpty()) {
                for (Object clipObject : clips) {
                    ClipSpec clip = (ClipSpec) clipObject;
                    if (clip.effect != 0) {
                        hasEffect = true;
                        break;
                    }
                }
            }
            if (hasEffect) {
                features.add("effect");
            }

            // mute is set when the spec's video sound is not PRESENT and copiesUnplayableSound is
            // false, or when a plain clip is muted or has zero volume.
            boolean hasMute = !(spec.videoSound == Presence.PRESENT || spec.copiesUnplayableSound);
            if (!hasMute && !calcClipList.isEmpty()) {
                for (Object clipObject : calcClipList) {
                    ClipSpec clip = (ClipSpec) clipObject;
                    if (clip.muted || clip.volume == 0.0f) {
                        hasMute = true;
                        break;
                    }
                }
            }
            if (hasMute) {
                features.add("mute");
            }

            // For plain clips, volume means unmuted with a level other than 0 and 1.0, so a clip
            // counted as mute never also counts here.
            boolean hasVolume = spec.hasVideoAdjustments();
            if (!hasVolume && !calcClipList.isEmpty()) {
                for (Object clipObject : calcClipList) {
                    ClipSpec clip = (ClipSpec) clipObject;
                    if (!clip.muted && clip.volume != 0.0f && clip.volume != 1.0f) {
                        hasVolume = true;
                        break;
                    }
                }
            }
            if (hasVolume) {
                features.add("volume");
            }

            if (!spec.soundtrackParts.isEmpty()) {
                features.add("music");
            }
            if (!spec.voiceTakes.isEmpty()) {
                features.add("voice");
            }
            if (!spec.layers.isEmpty()) {
                features.add("layers");
            }

            boolean hasTitles = false;
            for (Object clipObject : clips) {
                ClipSpec clip = (ClipSpec) clipObject;
                if (clip.title != null) {
                    hasTitles = true;
                    break;
                }
            }
            if (hasTitles) {
                features.add("titles");
            }

            // Needs more than one clip, so a ClipsRequest with a single clip does not report
            // clips.
            if (clips.size() > 1) {
                features.add("clips");
            }

            boolean hasTransition = false;
            ClipsRequest clipsRequestValue = null;
            if (request instanceof unnamed.ClipsRequest) {
                clipsRequestValue = (ClipsRequest) request;
            }
            if (clipsRequestValue != null) {
                List transitionList = clipsRequestValue.joins;
                if (transitionList != null && !transitionList.isEmpty()) {
                    Iterator iterator = transitionList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        JoinInfo join = (JoinInfo) iterator.next();
                        // A join counts as a transition only when its kind is not
                        // JoinPosition.NONE.
                        if (join.kind != JoinPosition.NONE) {
                            hasTransition = true;
                            break;
                        }
                    }
                }
            }
            if (hasTransition) {
                features.add("transition");
            }

            // Features are sorted before joining, so the string does not depend on the order of
            // detection above.
            featuresText = CollectionUtils.joinToString(
                    CollectionUtils.sortedValues(ErrorLogger.snapshot(features)), ",", null, null, null, 62);
        } else {
            featuresText = "";
        }

        query.add(new ClipPair("features", featuresText));
        query.add(new ClipPair("reasons", reasonsOf(request)));
        query.add(new ClipPair("size", originalSizeOf(request)));
        query.addAll(buildMediaProperties(stats));
        sendEvent(context, "vidtrim_export_succeeded", toolName, entry,
                (ClipPair[]) params.toArray(new ClipPair[params.size()]));

        // The counter lives in the export_telemetry preferences under saves. It is read,
        // incremented and written back with apply, which persists asynchronously. If anything here
        // throws, saveCount stays 0 and the user properties below are skipped.
        int saveCount = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences("export_telemetry", 0);
            saveCount = prefs.getInt("saves", 0) + 1;
            SharedPreferences.Editor editor = prefs.edit();
            editor.getClass();
            editor.putInt("saves", saveCount);
            editor.apply();
        } catch (RuntimeException prefsError) {
            Log.w("ExportTelemetry", "Not reported", prefsError);
        }

        if (saveCount != 0) {
            // Buckets are 1, 2-5, 6-20 and 21+, so the seventh save reports 6-20.
            String saveCountBucket = saveCount <= 1 ? "1"
                    : saveCount <= 5 ? "2-5"
                    : saveCount <= 20 ? "6-20"
                    : "21+";
            Analytics2.setUserProperty(context, "save_count", saveCountBucket);

            // first_surface is written only when the counter reaches 1, recording the surface of
            // the first counted successful export.
            if (saveCount == 1) {
                String surface = "unknown";
                if (entry != null) {
                    SourceKind sourceKind = entry.source;
                    if (sourceKind != null) {
                        surface = sourceKind.label();
                    }
                }
                Analytics2.setUserProperty(context, "first_surface", surface);
            }
        }
    }
}
