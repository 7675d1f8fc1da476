/*
 * Bundles many unrelated roles behind one class. The kind byte set by a constructor selects the
 * role, and the four untyped slots, first to fourth, hold that role's state. Roles include parsing
 * an ad-server JSON response, decoding run-length palette bitmaps into subtitle cues, and
 * evaluating multi-dimension animation vectors. Others lay clips onto two alternating sequences
 * with overlapping transitions, schedule callbacks on a main-thread Handler, handle ad open
 * actions and URL pings, and persist an upload list to a file. Methods cast the slots to the types
 * stored by the matching constructor, so call each method only on an instance of its own kind.
 * get, handleAction and fail switch on kind to pick their role.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.hsdp.IHsdpDeepLinkServiceWrapper;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzn;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.overlay.zzaa;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zzbp;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.google.android.gms.internal.ads.zzcfu;
import com.google.android.play.core.hsdp.service.HsdpShimActivity;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.Inflater;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerResponse implements ObjectSupplier, ResultListener, ValueCallback, ObjectProvider, EventHandler, TaskRunnable2, ErrorReporter, Loadable {
  /**
   * Built lazily by getQueryGenerator under the class lock and then shared by every caller. A null
   * result is not cached, so the next call tries again.
   */
  public static QueryGenerator queryGenerator;
  /**
   * Kind-9 instance created on the first getInstance call and returned on every later call.
   */
  public static ServerResponse instance;
  /**
   * Selects the role. The constructor that set it decides which types the four slots hold, and
   * get, handleAction and fail branch on it.
   */
  public byte kind;
  /**
   * Four role-specific slots. Their meaning is fixed only by the constructor that filled them and
   * the methods written for that kind.
   */
  public Object first;
  public Object second;
  public Object third;
  public Object fourth;

  /**
   * Kind 9 gets a lock object and a Handler on the main looper that routes its messages to
   * ManagerCallback. Kind 17 gets the two ByteScanner buffers and the CueBuilder used by
   * decodeFrame. Any other kind gets the ByteCursor variants used by decodeFrames. For the decoder
   * roles, fourth stays null until the first decode creates the Inflater.
   */
  public ServerResponse(byte kind) {
    this.kind = kind;
    switch (kind) {
      case 9:
        this.first = new Object();
        this.second = new Handler(Looper.getMainLooper(), new ManagerCallback(this, (byte) 0));
        return;
      case 17:
        this.first = new ByteScanner();
        this.second = new ByteScanner();
        this.third = new CueBuilder((byte) 1);
        return;
      default:
        this.first = new ByteCursor();
        this.second = new ByteCursor();
        this.third = new CueBuilder((byte) 0);
        return;
    }
  }

  /**
   * Sets only the kind and leaves every slot null, for roles that fill the slots themselves or
   * need none.
   */
  public ServerResponse(byte kind, boolean unused) {
    this.kind = kind;
  }

  public ServerResponse(Alignment alignment, TypedHolder typedHolder, RetryPolicy retryPolicy, FileRecordStore fileRecordStore) {
    this.kind = (byte) 6;
    // A null alignment becomes Alignment.EMPTY, so later readers of first never see null. A
    // non-null one is passed through Defaults.copyOf.
    this.first = alignment != null ? Defaults.copyOf(alignment) : Alignment.EMPTY;
    this.second = typedHolder;
    this.third = retryPolicy;
    this.fourth = fileRecordStore;
  }

  public ServerResponse(RateProvider rateProvider) {
    this.kind = (byte) 12;
    this.first = rateProvider;
  }

  public ServerResponse(Object first, Object second, Object third, Object fourth, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Same as the five-argument constructor but takes fourth as its first argument. The boolean only
   * selects this overload and is not stored.
   */
  public ServerResponse(Object fourth, Object first, Object second, Object third, byte kind, boolean shifted) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public ServerResponse(Context context) {
    this.kind = (byte) 2;
    // Keeps the application context rather than the given one. A null context leaves first null
    // and puts Fallbacks.DEFAULT in fourth, while second stays null in both cases.
    this.first = context != null ? context.getApplicationContext() : null;
    this.third = DefaultValues.INITIAL;
    if (context == null) {
      this.fourth = Fallbacks.DEFAULT;
    }
  }

  public ServerResponse(Context context, RequestQueue requestQueue) {
    this.kind = (byte) 5;
    this.first = context;
    this.second = requestQueue;
    this.third = Alignment.EMPTY;
    this.fourth = EmptyOptions.INSTANCE;
  }

  public ServerResponse(Context context, FileStore fileStore) {
    this.kind = (byte) 8;
    // Unfair lock used by runLocked to serialize work on the upload list in third.
    this.fourth = new ReentrantLock(false);
    this.first = context;
    this.second = fileStore;
    int sdk = Build.VERSION.SDK_INT;
    // Below SDK 37 the upload file is not read at all and the list starts empty.
    if (sdk < 37) {
      this.third = new ArrayList();
      return;
    }
    List uploads;
    File file = fileStore.getFile("out-of-band-uploads");
    if (file.exists()) {
      try (Stream<String> lines = Files.lines(file.toPath())) {
        // Each line of the file is mapped by UploadEntryFunction 3 and expanded by
        // UploadEntryFunction 4, and whatever that yields is collected. The try-with-resources
        // closes the line stream even when reading fails.
        uploads = (List) lines.map(new UploadEntryFunction((byte) 3)).flatMap(new UploadEntryFunction((byte) 4)).collect(Collectors.toList());
      } catch (IOException e) {
        Log.e("FirebaseCrashlytics", "Unable to read in-progress upload file", null);
        // A read failure is logged and treated like a missing file, giving an empty list.
        uploads = new ArrayList();
      }
    } else {
      uploads = new ArrayList();
    }
    // Copied into a new ArrayList because Collectors.toList makes no promise that its list is
    // mutable.
    this.third = new ArrayList(uploads);
  }

  /**
   * Keeps what onError needs to build the fallback intent: the fallback URL, the package name and
   * the parameters. It also keeps the activity that the three callbacks update and finish.
   */
  public ServerResponse(HsdpShimActivity hsdpShimActivity, String fallbackUrl, String packageName, HashMap<String, String> params) {
    this.kind = (byte) 18;
    this.fourth = fallbackUrl;
    this.first = packageName;
    this.second = params;
    this.third = hsdpShimActivity;
  }

  /**
   * Lays clips on a timeline. durations holds one length per clip, and edges holds the transition
   * after each clip, where a missing entry or null counts as no transition. second receives start
   * times, third end times and fourth the sequence index (0 or 1) of each clip. Both times are in
   * units 1000 times those of the inputs.
   */
  public ServerResponse(ArrayList durations, List edges) {
    this.kind = (byte) 11;
    this.first = edges;
    this.second = new long[durations.size()];
    this.third = new long[durations.size()];
    this.fourth = new int[durations.size()];
    // Each item alternates to the other sequence when a transition leads into the next one.
    for (int index = durations.size() - 2; -1 < index; index--) {
      ClipEdge edge = (ClipEdge) ArrayUtils2.getOrNull(index, (List) this.first);
      long transition = edge != null ? edge.getTransitionDuration() : 0L;
      int[] sequences = (int[]) this.fourth;
      sequences[index] = transition > 0L ? 1 - sequences[index + 1] : sequences[index + 1];
    }
    long start = 0;
    int i = 0;
    for (Object duration : durations) {
      int next = i + 1;
      // Guard for the counter wrapping past Integer.MAX_VALUE. Lists.throwIndexOverflow is
      // expected to throw, and the throw null makes the path end either way.
      if (i < 0) {
        Lists.throwIndexOverflow();
        throw null;
      }
      long durationMs = ((Number) duration).longValue();
      ((long[]) this.second)[i] = start;
      long end = (durationMs * 1000) + start;
      ((long[]) this.third)[i] = end;
      ClipEdge edge = (ClipEdge) ArrayUtils2.getOrNull(i, (List) this.first);
      // The next clip starts before this one ends by the transition length, giving the overlap.
      // Example with durations [2000, 3000, 1000] and a 500 transition after clip 0: the starts
      // are 0, 1,500,000 and 4,500,000, and the ends are 2,000,000, 4,500,000 and 5,500,000.
      start = end - (1000 * (edge != null ? edge.getTransitionDuration() : 0L));
      i = next;
    }
  }

  /**
   * Kind 1 builder state. Gate starts as Gate.EMPTY and fourth (the PeriodKey) starts null; build
   * checks both.
   */
  public ServerResponse(androidx.media3.common.b format) {
    this.kind = (byte) 1;
    this.first = format;
    this.second = null;
    this.third = Gate.EMPTY;
    this.fourth = null;
  }

  /**
   * Kind 19 handler for an open action. handleAction takes the URL and uses these parameters, the
   * ad view, the action name and the owning handler. fail reports through the same kind.
   */
  public ServerResponse(OpenGmsgHandler handler, Map map, zza adView, String action) {
    this.kind = (byte) 19;
    this.first = map;
    this.second = adView;
    this.fourth = action;
    this.third = handler;
  }

  public ServerResponse(AnimationSpec spec) {
    // Wraps the spec in a Region of kind 17 and passes it on as the RateProvider for a kind-12
    // instance.
    this(new Region(spec, (byte) 17));
  }

  public ServerResponse(AdTaskContext taskContext, UrlPingRequest request, String url, zzv reporter) {
    this.kind = (byte) 21;
    this.first = request;
    this.fourth = url;
    this.second = reporter;
    // Rejects a null task context right away rather than at the first handleAction or fail.
    Objects.requireNonNull(taskContext);
    this.third = taskContext;
  }

  public ServerResponse(ManagerHolder managerHolder, CacheEntry cacheEntry) {
    this.kind = (byte) 10;
    this.first = managerHolder;
    this.second = cacheEntry;
    // third is a private lock that guards the token-to-runnable map in fourth. scheduleTimeout and
    // cancelDelayed both synchronize on it.
    this.third = new Object();
    this.fourth = new LinkedHashMap();
  }

  /**
   * Kind 27 signal collector. collectSignals reads the context, the set of signal sources, the
   * executor that combines results and the reporter that receives traces.
   */
  public ServerResponse(Context context, BackgroundExecutor executor, Set sources, TraceReporter reporter) {
    this.kind = (byte) 27;
    this.first = context;
    this.third = executor;
    this.second = sources;
    this.fourth = reporter;
  }

  /**
   * Only the renderer types, groups, selected indices and unmapped groups are kept in the four
   * slots.
   */
  public ServerResponse(int[] rendererTypes, TrackGroups[] groups, int[] selectedIndices, int[][][] overrides, TrackGroups unmappedGroups) {
    this.kind = (byte) 15;
    this.first = rendererTypes;
    this.second = groups;
    this.third = selectedIndices;
    this.fourth = unmappedGroups;
  }

  /**
   * Streams the response without building a full tree. Top-level "responses" and "actions" are
   * read; any other key is skipped. When the Boolean read for RECORD_SIGNAL_TIMINGS is true and a
   * bundle is given, the parse start time is stored in it.
   */
  public ServerResponse(JsonReader reader, Bundle bundle) throws IOException, JSONException {
    this.kind = (byte) 28;
    this.fourth = bundle;
    if ((Boolean) zzba.zzc().get(Flags.RECORD_SIGNAL_TIMINGS) && bundle != null) {
      bundle.putLong("server-response-parse-start", System.currentTimeMillis());
    }
    // Stays the shared empty list when no "ad_configs" array appears.
    List adConfigurations = Collections.EMPTY_LIST;
    ArrayList actions = new ArrayList<>();
    reader.beginObject();
    CommonConfiguration common = null;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if ("responses".equals(name)) {
        // Only one element of the "responses" array is read. A second element would make endArray
        // throw, and parse turns that into a ResponseParseException.
        reader.beginArray();
        reader.beginObject();
        while (reader.hasNext()) {
          String responseField = reader.nextName();
          if ("ad_configs".equals(responseField)) {
            ArrayList configurations = new ArrayList<>();
            // Assigned before the array is read, so a later "ad_configs" key in the same object
            // replaces an earlier one instead of appending to it.
            adConfigurations = configurations;
            reader.beginArray();
            while (reader.hasNext()) {
              configurations.add(new AdConfiguration(reader));
            }
            reader.endArray();
            continue;
          }
          if (responseField.equals("common")) {
            common = new CommonConfiguration(reader);
            // The normalize start and end times carried by the common section are copied into the
            // bundle only when their flag is on and a bundle exists.
            if ((Boolean) zzba.zzc().get(Flags.RECORD_NORMALIZE_TIMINGS) && bundle != null) {
              bundle.putLong("normalize-ad-response-start", common.normalizeStart);
              bundle.putLong("normalize-ad-response-end", common.normalizeEnd);
            }
            continue;
          }
          reader.skipValue();
        }
        reader.endObject();
        reader.endArray();
        continue;
      }
      if (name.equals("actions")) {
        reader.beginArray();
        while (reader.hasNext()) {
          reader.beginObject();
          String actionName = null;
          JSONObject info = null;
          while (reader.hasNext()) {
            String actionField = reader.nextName();
            if ("name".equals(actionField)) {
              actionName = reader.nextString();
              continue;
            }
            if ("info".equals(actionField)) {
              info = zzbp.zzd(reader);
              continue;
            }
            reader.skipValue();
          }
          // An action with no "name" is dropped silently. A missing "info" is kept as null.
          if (actionName != null) {
            actions.add(new ResponseAction(info, actionName));
          }
          reader.endObject();
        }
        reader.endArray();
        continue;
      }
      reader.skipValue();
    }
    this.third = actions;
    this.first = adConfigurations;
    // A missing "common" section is replaced by one parsed from an empty JSON object, so second is
    // never null after parsing.
    this.second = common == null ? new CommonConfiguration(new JsonReader(new StringReader("{}"))) : common;
  }

  private final void handleError(Throwable th) {
  }

  /**
   * Rewrites the upload metadata file with one line per upload, each produced by
   * UploadEntryFunction 2 and joined with newlines. If the file is missing it is created first,
   * and a failed creation returns false without writing. Any I/O failure is logged and also
   * returns false.
   */
  public static boolean flushOutOfBandUploads(FileStore fileStore, ArrayList uploads) {
    File file = fileStore.getFile("out-of-band-uploads");
    try {
      if (!file.exists()) {
        boolean created = false;
        try {
          created = fileStore.getFile("out-of-band-uploads").createNewFile();
        } catch (IOException e) {
          Log.e("FirebaseCrashlytics", "Unable to create the in progress upload metadata file!", null);
        }
        if (!created) {
          return false;
        }
      }
      // The whole content is written in one call with no open options passed.
      FileUtils.write(file.toPath(), ((String) uploads.stream().map(new UploadEntryFunction((byte) 2)).collect(Collectors.joining("\n"))).getBytes(), new OpenOption[0]);
      return true;
    } catch (IOException e) {
      Log.e("FirebaseCrashlytics", "Unable to flush the in progress upload metadata file!", null);
      return false;
    }
  }

  /**
   * Creates the kind-9 instance on first use. No lock is taken here.
   */
  public static ServerResponse getInstance() {
    if (instance == null) {
      ServerResponse created = new ServerResponse((byte) 9);
      instance = created;
    }
    return instance;
  }

  /**
   * Parses the whole reader into a kind-28 instance. Every parsing failure, including malformed
   * numbers and unexpected structure, becomes one ResponseParseException carrying the cause. The
   * reader is closed in all cases.
   */
  public static ServerResponse parse(Reader reader, Bundle bundle) throws ResponseParseException {
    try {
      return new ServerResponse(new JsonReader(reader), bundle);
    } catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError e) {
      throw new ResponseParseException("unable to parse ServerResponse", e);
    } finally {
      MediaChooserUtils.closeQuietly(reader);
    }
  }

  /**
   * Creation and the store both happen inside the class lock, so concurrent first callers share a
   * single generator. The lock is held while zzb().zzi runs.
   */
  public static QueryGenerator getQueryGenerator(Context context) {
    QueryGenerator generator;
    synchronized (ServerResponse.class) {
      generator = queryGenerator;
      if (generator == null) {
        generator = zzay.zzb().zzi(context, new AdapterCreator());
        queryGenerator = generator;
      }
    }
    return generator;
  }

  /**
   * Starts every signal source that is not disabled and combines their tasks into one result. The
   * transform runs SignalCombiner on the executor in third. When tracing is enabled, the trace is
   * subscribed to the result and reported to the reporter in fourth.
   */
  public final ListenableResult collectSignals(Bundle bundle, Object signals) {
    PerformanceTrace trace = PerformanceTrace.create((Context) this.first, 8);
    trace.zza();
    Set sources = (Set) this.second;
    ArrayList futures = new ArrayList(sources.size());
    List disabledSources = new ArrayList();
    // The flag holds a comma-separated list. Example: "3,7" skips each source whose zzb() value,
    // turned into a string, equals "3" or "7". An empty value disables nothing.
    if (!((String) zzba.zzc().get(Flags.DISABLED_SIGNAL_SOURCES)).isEmpty()) {
      disabledSources = Arrays.asList(((String) zzba.zzc().get(Flags.DISABLED_SIGNAL_SOURCES)).split(","));
    }
    Bundle timings = new Bundle();
    if ((Boolean) zzba.zzc().get(Flags.RECORD_SIGNAL_TIMINGS) && bundle != null) {
      long currentTimeMillis = System.currentTimeMillis();
      // The start key tells client signals (a Bundle) apart from other signals, so their timings
      // do not overwrite each other.
      if (signals instanceof Bundle) {
        bundle.putLong("client-signals-start", currentTimeMillis);
      } else {
        bundle.putLong("gms-signals-start", currentTimeMillis);
      }
    }
    for (SignalSource source : (Set<SignalSource>) sources) {
      if (!disabledSources.contains(String.valueOf(source.zzb()))) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ListenableTask task = source.zza();
        // Each listener captures the moment its task was started and runs on the direct executor.
        // It can therefore record that source's timing into the shared timings bundle as soon as
        // the task completes.
        SignalTimingListener listener = new SignalTimingListener(this, elapsedRealtime, source, timings);
        task.addListener(listener, AdExecutors.direct);
        futures.add(task);
      }
    }
    ListenableResult result = TaggedLogger.successfulAsList(futures).transform(new SignalCombiner(futures, signals, bundle, timings, (byte) 2), (BackgroundExecutor) this.third);
    if (TraceConfig.isEnabled()) {
      TraceUtils.subscribeWithParams(result, (TraceReporter) this.fourth, trace, false);
    }
    return result;
  }

  /**
   * Builds a request from the context in first, the AdFormat in second, an optional request parcel
   * in third and the string in fourth. It then asks the shared query generator to produce query
   * info. Failures are reported to the callback with a message: a missing generator, or a
   * RemoteException from the call.
   */
  public final void generateQueryInfo(QueryInfoGenerationCallback queryInfoGenerationCallback) {
    zzm adRequest;
    long currentTimeMillis = System.currentTimeMillis();
    Context context = (Context) this.first;
    QueryGenerator generator = getQueryGenerator(context);
    if (generator == null) {
      queryInfoGenerationCallback.onFailure("Internal Error, query info generator is null.");
      return;
    }
    ObjectWrapper wrappedContext = new ObjectWrapper(context);
    zzeh requestParcel = (zzeh) this.third;
    // Without a stored parcel, a fresh request is built with the current time. With one, the time
    // is written into the stored parcel before it is converted, so the parcel is changed in place.
    if (requestParcel == null) {
      zzn builder = new zzn();
      builder.zzi(currentTimeMillis);
      adRequest = builder.zza();
    } else {
      requestParcel.zzp(currentTimeMillis);
      adRequest = zzq.zza.zza(context, requestParcel);
    }
    zzcfu requestInfo = new zzcfu((String) this.fourth, ((AdFormat) this.second).name(), null, adRequest);
    try {
      generator.zze(wrappedContext, requestInfo, new SignalCallbackStub(this, queryInfoGenerationCallback));
    } catch (RemoteException e) {
      queryInfoGenerationCallback.onFailure("Internal Error.");
    }
  }

  /**
   * If the gate has entries and a period key is set, the key's uid must be found in the gate,
   * meaning its index is not -1. MediaUiUtils.ensureCondition receives the result of that check.
   * The builder itself is then handed to FormatTrackKey.
   */
  public final FormatTrackKey build() {
    if (!((Gate) this.third).isEmpty()) {
      PeriodKey periodKey = (PeriodKey) this.fourth;
      if (periodKey != null) {
        MediaUiUtils.ensureCondition(((Gate) this.third).getIndexOfPeriod(periodKey.uid) != -1);
      }
    }
    return new FormatTrackKey(this);
  }

  /**
   * Removes the runnable under the map lock but cancels it on the handler outside the lock. An
   * unknown token, or one whose timeout already ran, gives null and nothing is cancelled.
   */
  public final void cancelDelayed(WorkToken token) {
    Runnable runnable;
    synchronized (this.third) {
      runnable = (Runnable) ((LinkedHashMap) this.fourth).remove(token);
    }
    if (runnable != null) {
      ((Handler) ((ManagerHolder) this.first).handler).removeCallbacks(runnable);
    }
  }

  @Override
  public final long computeMax(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
    // Returns the longest duration over all dimensions, with each dimension timed by its own entry
    // from the RateProvider. A zero-size vector gives 0.
    int size = initial.size();
    long max = 0L;
    for (int i = 0; i < size; i++) {
      max = Math.max(max, ((RateProvider) this.first).get(i).getDurationNanos(initial.get(i), target.get(i), initialVelocity.get(i)));
    }
    return max;
  }

  /**
   * If the weakly held callback still exists, any pending messages for this record are removed.
   * Message 1 is then sent to the main handler with the event code and the callback's target, and
   * true is returned. A collected callback returns false and changes nothing.
   */
  public final boolean dispatchMessage(WeakIndexedRef record, int event) {
    DismissCallback callback = (DismissCallback) record.ref.get();
    if (callback != null) {
      ((Handler) this.second).removeCallbacksAndMessages(record);
      Handler handler = MainHandlerHolder.handler;
      handler.sendMessage(handler.obtainMessage(1, event, 0, callback.target));
      return true;
    }
    return false;
  }

  @Override
  public final void decodeFrame(byte[] data, int offset, int length, CueOutput output) {
    ByteScanner buffer = (ByteScanner) this.first;
    // The scanner limit is offset + length, so bytes after the frame in the shared array are never
    // read.
    buffer.reset(offset + length, data);
    buffer.setPosition(offset);
    Inflater inflater = (Inflater) this.fourth;
    // The Inflater is created on first use and reused for every later frame.
    if (inflater == null) {
      inflater = new Inflater();
      this.fourth = inflater;
    }
    ByteScanner inflated = (ByteScanner) this.second;
    // If the frame inflates, the scanner is pointed at the inflated bytes instead. Otherwise the
    // raw bytes are parsed as they are.
    if (SubtitleUtil.inflate(buffer, inflated, inflater)) {
      buffer.reset(inflated.limit, inflated.data);
    }
    CueBuilder builder = (CueBuilder) this.third;
    ByteScanner bitmapData = (ByteScanner) builder.bitmapData;
    // Clears all state left from the previous frame, so a bitmap can only be built from sections
    // of this frame.
    builder.planeWidth = 0;
    builder.planeHeight = 0;
    builder.bitmapX = 0;
    builder.bitmapY = 0;
    builder.bitmapWidth = 0;
    builder.bitmapHeight = 0;
    bitmapData.resize(0);
    builder.colorsSet = false;
    int[] colors = builder.colors;
    ArrayList cues = new ArrayList();
    // Each section is a type byte, a two-byte length and its body. Fewer than 3 bytes left cannot
    // form a header, which ends the loop.
    while (buffer.bytesLeft() >= 3) {
      int limit = buffer.limit;
      int sectionType = buffer.readUnsignedByte();
      int sectionLength = buffer.readUnsignedShort();
      int nextSection = buffer.position + sectionLength;
      Cue cue;
      // A section that claims to run past the data jumps to the limit. That ends the loop and
      // drops the truncated section.
      if (nextSection > limit) {
        buffer.setPosition(limit);
        cue = null;
      } else {
        if (sectionType != 128) {
          switch (sectionType) {
            case 20:
              // A palette body is 2 header bytes followed by 5-byte entries (index, Y, Cr, Cb,
              // alpha), so its length mod 5 must be 2. Integer division drops the 2. Example: a
              // length of 12 gives 2 entries. Any other length leaves the palette untouched.
              if (sectionLength % 5 == 2) {
                buffer.skipBytes(2);
                // Every index the palette does not list stays 0, which is fully transparent black.
                Arrays.fill(colors, 0);
                int entryCount = sectionLength / 5;
                for (int entry = 0; entry < entryCount; entry++) {
                  int index = buffer.readUnsignedByte();
                  int luma = buffer.readUnsignedByte();
                  int cr = buffer.readUnsignedByte();
                  int cb = buffer.readUnsignedByte();
                  int alpha = buffer.readUnsignedByte();
                  // YCbCr palette entry to ARGB
                  double y = luma;
                  // Converts with clamping to 0..255. Example: Y=128, Cr=128, Cb=128 gives offsets
                  // of 0 and the grey 128,128,128. With alpha 255 the entry becomes 0xFF808080.
                  double crOffset = cr - 128;
                  int red = Math.max(0, Math.min((int) (1.402 * crOffset + y), 255)) << 16;
                  double cbOffset = cb - 128;
                  colors[index] = alpha << 24 | red
                      | Math.max(0, Math.min((int) (y - 0.34414 * cbOffset - crOffset * 0.71414), 255)) << 8
                      | Math.max(0, Math.min((int) (y + 1.772 * cbOffset), 255));
                }
                builder.colorsSet = true;
              }
              cue = null;
              break;
            case 21:
              // The flag byte after the 3 skipped bytes marks the first fragment of an object with
              // bit 0x80. Only the first fragment carries a 3-byte total length plus 2-byte width
              // and height, so it needs at least 7 more bytes.
              if (sectionLength >= 4) {
                buffer.skipBytes(3);
                int firstFragment = buffer.readUnsignedByte() & 0x80;
                int remaining = sectionLength - 4;
                if (firstFragment != 0) {
                  if (remaining < 7) {
                    cue = null;
                    break;
                  }
                  int totalLength = buffer.readUnsignedInt24();
                  if (totalLength < 4) {
                    cue = null;
                    break;
                  }
                  builder.bitmapWidth = buffer.readUnsignedShort();
                  builder.bitmapHeight = buffer.readUnsignedShort();
                  // The total length counts the 4 width and height bytes, so the buffer is sized
                  // without them. The payload after them is sectionLength - 11 (the 4 header bytes
                  // plus the 7 just read).
                  totalLength -= 4;
                  bitmapData.resize(totalLength);
                  remaining = sectionLength - 11;
                }
                int position = bitmapData.position;
                int bitmapLimit = bitmapData.limit;
                // Fragments append at the buffer's position, and the copy is capped at the space
                // left. Bytes beyond the declared total are ignored.
                if (position < bitmapLimit && remaining > 0) {
                  int bytesToRead = Math.min(remaining, bitmapLimit - position);
                  buffer.readBytes(bitmapData.data, position, bytesToRead);
                  bitmapData.setPosition(position + bytesToRead);
                }
              }
              cue = null;
              break;
            case 22:
              // A body shorter than 19 bytes is ignored. Otherwise it gives the plane width and
              // height, 11 skipped bytes, and the bitmap's x and y.
              if (sectionLength >= 19) {
                builder.planeWidth = buffer.readUnsignedShort();
                builder.planeHeight = buffer.readUnsignedShort();
                buffer.skipBytes(11);
                builder.bitmapX = buffer.readUnsignedShort();
                builder.bitmapY = buffer.readUnsignedShort();
              }
              cue = null;
              break;
            default:
              cue = null;
              break;
          }
        } else {
          int bitmapLimit;
          // A cue is emitted only when the plane size, the bitmap size and the palette are all set
          // and every declared bitmap byte has arrived (position == limit). Otherwise the section
          // just clears the state.
          if (builder.planeWidth != 0 && builder.planeHeight != 0 && builder.bitmapWidth != 0 && builder.bitmapHeight != 0
              && (bitmapLimit = bitmapData.limit) != 0 && bitmapData.position == bitmapLimit && builder.colorsSet) {
            bitmapData.setPosition(0);
            int pixelCount = builder.bitmapWidth * builder.bitmapHeight;
            int[] pixels = new int[pixelCount];
            int pixel = 0;
            // Run-length decoding of the palette indices
            while (pixel < pixelCount) {
              int colorIndex = bitmapData.readUnsignedByte();
              if (colorIndex != 0) {
                pixels[pixel] = colors[colorIndex];
                pixel++;
                continue;
              }
              int switchBits = bitmapData.readUnsignedByte();
              if (switchBits != 0) {
                int runLength = switchBits & 0x3f;
                if ((switchBits & 0x40) != 0) {
                  runLength = runLength << 8 | bitmapData.readUnsignedByte();
                }
                int color = (switchBits & 0x80) == 0 ? colors[0] : colors[bitmapData.readUnsignedByte()];
                int runEnd = pixel + runLength;
                Arrays.fill(pixels, pixel, runEnd, color);
                pixel = runEnd;
              }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, builder.bitmapWidth, builder.bitmapHeight, Bitmap.Config.ARGB_8888);
            float bitmapX = builder.bitmapX;
            float planeWidth = builder.planeWidth;
            float bitmapY = builder.bitmapY;
            float planeHeight = builder.planeHeight;
            float width = builder.bitmapWidth / planeWidth;
            float height = builder.bitmapHeight / planeHeight;
            // Position and size are fractions of the plane. Example: x = 480 on a plane 1920 wide
            // gives a horizontal position of 0.25.
            cue = new Cue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE,
                -3.4028235E38F, width, height, Integer.MIN_VALUE, 0.0F, 0);
          } else {
            cue = null;
          }
          // Cleared after each end section, whether or not a cue was made, so a second bitmap in
          // the same frame must send all its sections again.
          builder.planeWidth = 0;
          builder.planeHeight = 0;
          builder.bitmapX = 0;
          builder.bitmapY = 0;
          builder.bitmapWidth = 0;
          builder.bitmapHeight = 0;
          bitmapData.resize(0);
          builder.colorsSet = false;
        }
        // Skips any bytes of the section that were not read, so the next header is found even when
        // a body is longer than expected.
        buffer.setPosition(nextSection);
      }
      if (cue != null) {
        cues.add(cue);
      }
    }
    // All cues from the frame go out in one batch, which may be empty.
    output.consume(new CuesWithTiming(-9223372036854775807L, -9223372036854775807L, cues));
  }

  @Override
  public final Object get() {
    // Kind 4 builds a TransportUploader from two holders and two suppliers. Every other kind
    // builds a CompositeTask from four providers, each of whose get is called now.
    switch (this.kind) {
      case 4:
        return new TransportUploader((TimeSource) ((InstanceHolder) this.first).instance, (EventStore) ((ObjectSupplier) this.second).get(), (SchedulerConfig) ((InstanceHolder) this.third).instance, (StoreSettings) ((ObjectSupplier) this.fourth).get());
      default:
        return new CompositeTask((Executor) ((ObjectProvider) this.first).get(), (ServiceProvider) ((ObjectProvider) this.second).get(), (CodecFactory) ((AppSetIdStore) this.third).get(), (ServiceProvider) ((ObjectProvider) this.fourth).get(), (byte) 13);
    }
  }

  @Override
  public final void handleAction(Object obj) {
    boolean customTabsAvailable = false;
    switch (this.kind) {
      // Opens something for an ad web view according to the action name in fourth. The parameters
      // in first drive each branch, and obj is the URL, which may be null.
      case 19: {
        String url = (String) obj;
        // The URL is written into the parameter map itself under "u" when the flag is on, so later
        // readers of the map see it too.
        if ((Boolean) zzba.zzc().get(Flags.FORWARD_URL_PARAM)) {
          ((Map) this.first).put("u", url);
        }
        OpenGmsgHandler handler = (OpenGmsgHandler) this.third;
        zza adView = (zza) this.second;
        Map map = (Map) this.first;
        String action = (String) this.fourth;
        WebView2 webView = (WebView2) adView;
        AdConfiguration configuration = webView.getAdConfiguration();
        CommonConfiguration common = webView.getCommonConfiguration();
        String responseId = "";
        boolean useLinkHandler;
        // The response id and the link-handler choice come only when the view has both
        // configurations. Otherwise the id stays empty and the link handler is never tried.
        if (configuration != null && common != null) {
          responseId = common.responseId;
          useLinkHandler = configuration.shouldUseLinkHandler();
        } else {
          useLinkHandler = false;
        }
        boolean sendClick;
        // "sc" equal to "0" turns off click reporting, and "ig_cl" equal to "true" asks to ignore
        // the click. Each is honoured only when its flag is on.
        if ((Boolean) zzba.zzc().get(Flags.HONOR_SEND_CLICK_PARAM) && map.containsKey("sc") && ((String) map.get("sc")).equals("0")) {
          sendClick = false;
        } else {
          sendClick = true;
        }
        boolean ignoreClick;
        if ((Boolean) zzba.zzc().get(Flags.HONOR_IGNORE_CLICK_PARAM) && map.containsKey("ig_cl")
            && ((String) map.get("ig_cl")).equals("true")) {
          ignoreClick = true;
        } else {
          ignoreClick = false;
        }
        if ("expand".equalsIgnoreCase(action)) {
          // Expanding an already expanded view is logged and ignored. Otherwise the view expands
          // with the parsed properties, and "custom_close" equal to "1" requests a custom close.
          if (webView.isExpanded()) {
            zzo.zzi("Cannot expand WebView that is already expanded.");
          } else {
            handler.markOpened(false);
            boolean customClose = "1".equals(map.get("custom_close"));
            webView.expand(OpenGmsgHandler.parseProperties(map), customClose, sendClick);
          }
        } else if ("webapp".equalsIgnoreCase(action)) {
          handler.markOpened(false);
          boolean allowedForLockScreen = (Boolean) zzba.zzc().get(Flags.ALLOW_LOCK_SCREEN_WEBAPP)
              && Objects.equals(map.get("is_allowed_for_lock_screen"), "1");
          // With a URL the web app opens from it. Without one it opens from the "html" and
          // "baseurl" parameters. The lock-screen permission needs both its flag and
          // "is_allowed_for_lock_screen" equal to "1".
          if (url != null) {
            webView.openWebAppUrl("1".equals(map.get("custom_close")), OpenGmsgHandler.parseProperties(map), url, sendClick, allowedForLockScreen);
          } else {
            webView.openWebAppHtml("1".equals(map.get("custom_close")), OpenGmsgHandler.parseProperties(map), (String) map.get("html"),
                (String) map.get("baseurl"), sendClick);
          }
        } else if ("chrome_custom_tab".equalsIgnoreCase(action)) {
          Context context = webView.getContext();
          // The opt-out flag reports failure 10 and skips the custom tab. Control then falls
          // through to the browser fallback below.
          if ((Boolean) zzba.zzc().get(Flags.CUSTOM_TAB_OPT_OUT)) {
            zze.zza("User opt out chrome custom tab.");
            handler.reportFailure(10);
          } else {
            // With the package check on, custom tabs count as available only when a providing
            // package is found and it is not this app's own package.
            if ((Boolean) zzba.zzc().get(Flags.CHECK_CUSTOM_TAB_PACKAGE)) {
              String packageName = BrowserPackages.findCustomTabsPackage(context);
              if (packageName != null && !context.getPackageName().equals(packageName)) {
                customTabsAvailable = true;
              }
            } else {
              customTabsAvailable = CustomTabSupport.isAvailable(context);
            }
            if (customTabsAvailable) {
              handler.markOpened(true);
              // An empty URL reports failure 7 and returns without trying the browser fallback.
              if (TextUtils.isEmpty(url)) {
                zzo.zzi("Cannot open browser with null or empty url");
                handler.reportFailure(7);
                return;
              }
              Uri uri = Uri.parse(url);
              Uri finalUri = OpenGmsgHandler.finalizeUri(OpenGmsgHandler.appendSignals(webView.getContext(), webView.getClickSignals(), uri, webView.zzE(), webView.zzj(), webView.zzT()));
              // The link handler is tried first, and a successful open ends the action. A failed
              // one falls back to the custom-tab overlay.
              if (useLinkHandler && handler.linkHandler != null && handler.openWithLinkHandler(adView, webView.getContext(), finalUri.toString(), responseId)) {
                return;
              }
              handler.overlayListener = new CustomTabListener(handler);
              String finalUrl = finalUri.toString();
              zzaa listener = handler.overlayListener;
              Bundle bundle = new Bundle();
              // "cct_init_h" and "cct_bp" become the integer entries "h" and "cbp". A value that
              // does not parse is logged and reported, and that entry is left out.
              if ((Boolean) zzba.zzc().get(Flags.CUSTOM_TAB_CONFIG_ENABLED)) {
                if (map.containsKey("cct_init_h")) {
                  try {
                    bundle.putInt("h", Integer.parseInt((String) map.get("cct_init_h")));
                  } catch (NumberFormatException e) {
                    zze.zzb("Invalid cct initial height parameter.", e);
                    zzt.zzh().reportException("OpenGmsgHandler.getChromeCustomTabConfigBundle", e);
                  }
                }
                if (map.containsKey("cct_bp")) {
                  try {
                    bundle.putInt("cbp", Integer.parseInt((String) map.get("cct_bp")));
                  } catch (NumberFormatException e) {
                    zze.zzb("Invalid cct close button position parameter.", e);
                    zzt.zzh().reportException("OpenGmsgHandler.getChromeCustomTabConfigBundle", e);
                  }
                }
              }
              ObjectWrapper wrappedListener = new ObjectWrapper(listener);
              webView.openOverlay(new zzc(null, finalUrl, null, null, null, null, null, null, wrappedListener, true, bundle), sendClick, ignoreClick,
                  responseId);
              return;
            }
            // Failure 4 marks custom tabs as unavailable. Both this case and the opt-out case then
            // open a browser with the two extra parameters set.
            handler.reportFailure(4);
          }
          map.put("use_first_package", "true");
          map.put("use_running_process", "true");
          handler.openInBrowser(adView, map, useLinkHandler, responseId, sendClick, ignoreClick);
        } else if ("app".equalsIgnoreCase(action) && "true".equalsIgnoreCase((String) map.get("system_browser"))) {
          handler.openInBrowser(adView, map, useLinkHandler, responseId, sendClick, ignoreClick);
        } else if ("open_app".equalsIgnoreCase(action)) {
          // Without the flag, open_app does nothing. With it, "p" names the package, and a missing
          // package, package manager or launch intent is logged or skipped without opening
          // anything.
          if ((Boolean) zzba.zzc().get(Flags.OPEN_APP_ENABLED)) {
            handler.markOpened(true);
            String packageName = (String) map.get("p");
            if (packageName == null) {
              zzo.zzi("Package name missing from open app action.");
            } else if (!useLinkHandler || handler.linkHandler == null || !handler.openWithLinkHandler(adView, webView.getContext(), packageName, responseId)) {
              PackageManager packageManager = webView.getContext().getPackageManager();
              if (packageManager == null) {
                zzo.zzi("Cannot get package manager from open app action.");
              } else {
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                if (launchIntentForPackage != null) {
                  zzaa listener = handler.overlayListener;
                  webView.openOverlay(new zzc(launchIntentForPackage, listener), sendClick, ignoreClick, responseId);
                }
              }
            }
          }
        } else {
          handler.markOpened(true);
          String intentUrl = (String) map.get("intent_url");
          Bundle extraQueryParams = null;
          Intent intent = null;
          // A malformed "intent_url" is logged and treated as absent, so the plain URL path is
          // used instead.
          if (!TextUtils.isEmpty(intentUrl)) {
            try {
              intent = Intent.parseUri(intentUrl, 0);
            } catch (URISyntaxException e) {
              String urlText = String.valueOf(intentUrl);
              zzo.zzg("Error parsing the url: ".concat(urlText), e);
              intent = null;
            }
          }
          if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            // Click signals are added to the intent's data URI unless it is empty. setData clears
            // any MIME type, so a non-empty type is put back only when KEEP_INTENT_TYPE is on.
            if (!Uri.EMPTY.equals(data)) {
              Uri uri = OpenGmsgHandler.finalizeUri(OpenGmsgHandler.appendSignals(webView.getContext(), webView.getClickSignals(), data, webView.zzE(), webView.zzj(), webView.zzT()));
              if (TextUtils.isEmpty(intent.getType()) || !(Boolean) zzba.zzc().get(Flags.KEEP_INTENT_TYPE)) {
                intent.setData(uri);
              } else {
                intent.setDataAndType(uri, intent.getType());
              }
            }
          }
          // Async mode needs its flag, the action "intent_async" and an "event_id" parameter.
          boolean async = (Boolean) zzba.zzc().get(Flags.INTENT_ASYNC_ENABLED) && "intent_async".equalsIgnoreCase(action)
              && map.containsKey("event_id");
          clickDelay: {
            if ((Boolean) zzba.zzc().get(Flags.CLICK_DELAY_ENABLED)) {
              ClickDelayTracker tracker = handler.clickDelayTracker;
              if (tracker != null) {
                int delayMs;
                // Under the tracker lock: a delay of 0 or less, or a delay already scheduled,
                // skips the rest of the block. Otherwise the click time is recorded and the
                // scheduled flag is set. The task is scheduled after the lock is released.
                synchronized (tracker.lock) {
                  delayMs = tracker.webView.clickDelayMs;
                  if (delayMs <= 0 || tracker.scheduled) {
                    break clickDelay;
                  }
                  ClientBase client = tracker.client;
                  long currentTimeMillis = System.currentTimeMillis();
                  client.reset();
                  ((ClickState) client.state).setClickTime(currentTimeMillis);
                  tracker.scheduled = true;
                }
                tracker.scheduler.schedule(new DelayedClickTask(tracker, (byte) 3), delayMs, TimeUnit.MILLISECONDS);
              }
            }
          }
          hsdp: {
            // Taken only with its flag, a service, "hf" equal to "2" and an "hstp" target. "hsr"
            // and "hseqp" must be present, though they may be empty. On success the method returns
            // and skips the intent path below.
            if ((Boolean) zzba.zzc().get(Flags.HSDP_ENABLED) && handler.hsdpService != null && map.get("hf") != null
                && ((String) map.get("hf")).equals("2") && map.get("hstp") != null) {
              Throwable error;
              try {
                String hsdpTarget = (String) map.get("hstp");
                String hsdpReferrer = (String) map.get("hsr");
                String hsdpExtraParams = (String) map.get("hseqp");
                boolean hsdpAutoTrigger = ((String) map.getOrDefault("hsat", "false")).equals("true");
                if (hsdpReferrer == null || hsdpExtraParams == null) {
                  zze.zza("HSDP service parameters missing.");
                  break hsdp;
                }
                if (!TextUtils.isEmpty(hsdpExtraParams)) {
                  try {
                    // Extra query parameters come from "hseqp" parsed as JSON. A parse error is
                    // logged and reported, and the open continues without them.
                    extraQueryParams = zzbp.zzl(new JSONObject(hsdpExtraParams));
                  } catch (JSONException e) {
                    if (zzo.zzm(4)) {
                      Log.i("Ads", "Failed to parse extra query params", e);
                    }
                    zzt.zzh().reportException("OpenGmsgHandler.parseHsdpExtraQueryParams", e);
                  }
                }
                HsdpServiceProvider serviceProvider = handler.hsdpService;
                Context context = webView.getContext();
                HsdpDialogCallback hsdpDialogCallback = new HsdpDialogCallback(handler, responseId);
                IHsdpDeepLinkServiceWrapper wrapper = serviceProvider.getWrapper(context);
                // A null wrapper skips the open, but the click is still reported according to
                // sendClick and the two flags.
                if (wrapper != null) {
                  wrapper.open(new ObjectWrapper(context), hsdpTarget, hsdpReferrer, extraQueryParams, hsdpAutoTrigger, hsdpDialogCallback);
                }
                if (!sendClick) {
                  return;
                }
                if ((Boolean) zzba.zzc().get(Flags.HSDP_REPORT_CLICK)) {
                  ((ClickReporter) adView).reportClick();
                }
                if ((Boolean) zzba.zzc().get(Flags.HSDP_NOTIFY_AD_CLICKED)) {
                  adView.onAdClicked();
                }
                return;
              } catch (Throwable e) {
                error = e;
              }
              if ((Boolean) zzba.zzc().get(Flags.HSDP_UNSAMPLED_ERRORS)) {
                ErrorLoggers.unsampled(webView.getContext()).logError("HsdpServiceUnsampled.invokeOpen", error);
              } else {
                ErrorLoggers.sampled(webView.getContext()).logError("HsdpService.invokeOpen", error);
              }
            }
          }
          HashMap asyncResults = new HashMap();
          // In async mode a new overlay listener takes over the click report, so sendClick is
          // forced to false here to keep the click from being counted twice.
          if (async) {
            handler.overlayListener = new AsyncIntentListener(handler, sendClick, adView, asyncResults, map);
            sendClick = false;
          }
          if (intent != null) {
            // A link-handler success in async mode answers the page at once with
            // "openIntentAsync", mapping the event id to true.
            if (useLinkHandler && handler.linkHandler != null && handler.openWithLinkHandler(adView, webView.getContext(), intent.getData().toString(), responseId)) {
              if (async) {
                asyncResults.put((String) map.get("event_id"), Boolean.TRUE);
                ((GmsgDispatcher) adView).dispatch("openIntentAsync", asyncResults);
              }
            } else {
              zzaa listener = handler.overlayListener;
              webView.openOverlay(new zzc(intent, listener), sendClick, ignoreClick, responseId);
            }
          } else {
            // Signals are appended only to a non-empty URL. The intent for the overlay is then
            // built from the "i", "m", "p", "c", "f" and "e" parameters together with that URL.
            if (!TextUtils.isEmpty(url)) {
              Uri uri = Uri.parse(url);
              url = OpenGmsgHandler.finalizeUri(OpenGmsgHandler.appendSignals(webView.getContext(), webView.getClickSignals(), uri, webView.zzE(), webView.zzj(), webView.zzT())).toString();
            }
            if (useLinkHandler && handler.linkHandler != null && handler.openWithLinkHandler(adView, webView.getContext(), url, responseId)) {
              if (async) {
                asyncResults.put((String) map.get("event_id"), Boolean.TRUE);
                ((GmsgDispatcher) adView).dispatch("openIntentAsync", asyncResults);
              }
            } else {
              String intentAction = (String) map.get("i");
              String mimeType = (String) map.get("m");
              String packageName = (String) map.get("p");
              String component = (String) map.get("c");
              String flags = (String) map.get("f");
              String extras = (String) map.get("e");
              zzaa listener = handler.overlayListener;
              webView.openOverlay(new zzc(intentAction, url, mimeType, packageName, component, flags, extras, listener), sendClick, ignoreClick, responseId);
            }
          }
        }
        return;
      }
      // Pings the URL on the task queue from the task context, not on the calling thread.
      case 21: {
        UrlPingRequest request = (UrlPingRequest) this.first;
        String url = (String) obj;
        zzv reporter = (zzv) this.second;
        PingTask task = new PingTask((byte) 14, request, url, reporter, false);
        ((AdTaskContext) this.third).taskQueue.submit(task);
        return;
      }
      case 23: {
        WebView2 webView = (WebView2) obj;
        AdConfiguration configuration = (AdConfiguration) this.first;
        // Gives the web view both configurations. Listener attachment and the "/logScionEvent"
        // handler each depend on their flag and on the view having a client.
        webView.setConfigurations(configuration, (CommonConfiguration) this.second);
        AdWebViewClient client = webView.zzP();
        if ((Boolean) zzba.zzc().get(Flags.ATTACH_EVENT_LISTENERS) && client != null) {
          AdTaskContext taskContext = (AdTaskContext) this.third;
          AdResponseParams params = (AdResponseParams) this.fourth;
          ListenerRegistry registry = params.registry;
          client.attachPrimaryListener(taskContext, registry, params.primaryListener);
          client.attachSecondaryListener(taskContext, registry, params.secondaryListener);
        }
        if ((Boolean) zzba.zzc().get(Flags.LOG_SCION_EVENTS) && client != null) {
          WebView2 clientWebView = client.webView;
          if (zzt.zzD().isEnabled(clientWebView.getContext())) {
            // The old handler is removed before a new one is added, so repeated calls leave one
            // handler bound to the current configuration's parameters.
            client.removeHandler("/logScionEvent");
            Map scionParams = configuration.scionParams;
            Context context = clientWebView.getContext();
            client.addHandler("/logScionEvent", new ScionEventHandler(context, scionParams, (byte) 1));
          }
        }
        return;
      }
      default: {
        UrlPingRequest request = (UrlPingRequest) this.fourth;
        PerformanceTrace trace = (PerformanceTrace) this.first;
        com.google.android.gms.ads.internal.util.client.zzt status = (com.google.android.gms.ads.internal.util.client.zzt) obj;
        // Ends the trace with success only for a SUCCESS status. Without a reporter the trace
        // record goes to the request's sink; with one it is added and flushed at once.
        if (trace != null) {
          trace.zzd(status == com.google.android.gms.ads.internal.util.client.zzt.SUCCESS);
          TraceReporter reporter = (TraceReporter) this.second;
          if (reporter == null) {
            TraceRecord record = trace.zzm();
            request.traceSink.record(record);
          } else {
            reporter.add(trace);
            reporter.flush();
          }
        }
        PaidEventNotifier notifier = (PaidEventNotifier) this.third;
        if (notifier != null) {
          // Reads a paid-event value from the ad response JSON, with missing keys giving empty
          // strings or 0. Unknown type and precision names map to 0.
          String response = request.adResponse.zzb();
          if (!TextUtils.isEmpty(response)) {
            try {
              JSONObject jsonObject = new JSONObject(response);
              String typeName = jsonObject.optString("type");
              String precisionName = jsonObject.optString("precision");
              String currency = jsonObject.optString("currency");
              long value = jsonObject.optLong("value", 0L);
              int type;
              switch (typeName) {
                case "CPC":
                  type = 2;
                  break;
                case "CPM":
                  type = 1;
                  break;
                case "ONE_PIXEL":
                  // ONE_PIXEL values are divided by 1000 with integer division. Example: 5000
                  // becomes 5, and 999 becomes 0.
                  value /= 1000L;
                  type = 3;
                  break;
                default:
                  type = 0;
                  break;
              }
              int precision;
              switch (precisionName) {
                case "ESTIMATED":
                  precision = 1;
                  break;
                case "PRECISE":
                  precision = 3;
                  break;
                case "PUBLISHER_PROVIDED":
                  precision = 2;
                  break;
                default:
                  precision = 0;
                  break;
              }
              com.google.android.gms.ads.internal.client.zzt adValue = new com.google.android.gms.ads.internal.client.zzt(type, precision, currency, value);
              // compareAndSet allows only one paid-event notification for each notifier, even when
              // several pings succeed. A JSON error is reported and no event is sent.
              if (com.google.android.gms.ads.nonagon.signalgeneration.zzv.zza(notifier.settings) && notifier.config.paidEventsEnabled
                  && notifier.paidEventReported.compareAndSet(false, true)) {
                notifier.notifyListeners(new PaidEventCall(adValue, (byte) 4));
              }
              return;
            } catch (JSONException e) {
              zzt.zzh().reportException("UrlPinger.pingUrl", e);
            }
          }
        }
        return;
      }
    }
  }

  @Override
  public final AnimVector computeValue(long playTimeNanos, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
    // The output vector is created once, from initial, and reused. Every call overwrites and
    // returns the same object, so a caller that keeps a result must copy it before the next call.
    AnimVector vector = (AnimVector) this.second;
    if (vector == null) {
      vector = initial.newVector();
      this.second = vector;
    }
    // The loop runs over the cached vector's size, which is fixed by the first call's vectors.
    int size = vector.size();
    for (int i = 0; i < size; i++) {
      ((AnimVector) this.second).set(i, ((RateProvider) this.first).get(i).getValue(initial.get(i), target.get(i), initialVelocity.get(i), playTimeNanos));
    }
    AnimVector valueVector = (AnimVector) this.second;
    if (valueVector != null) {
      return valueVector;
    }
    Objects2.throwUninitialized("valueVector");
    throw null;
  }

  @Override
  public final AnimVector computeVelocity(long playTimeNanos, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
    // Same caching as computeValue, with the velocity vector kept in third and first created from
    // initialVelocity.
    AnimVector vector = (AnimVector) this.third;
    if (vector == null) {
      vector = initialVelocity.newVector();
      this.third = vector;
    }
    int size = vector.size();
    for (int i = 0; i < size; i++) {
      ((AnimVector) this.third).set(i, ((RateProvider) this.first).get(i).getVelocity(initial.get(i), target.get(i), initialVelocity.get(i), playTimeNanos));
    }
    AnimVector velocityVector = (AnimVector) this.third;
    if (velocityVector != null) {
      return velocityVector;
    }
    Objects2.throwUninitialized("velocityVector");
    throw null;
  }

  @Override
  public final AnimVector computeEndVelocity(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
    // Same caching again, with the end-velocity vector kept in fourth. Each dimension's end
    // velocity comes from its own entry of the RateProvider.
    AnimVector vector = (AnimVector) this.fourth;
    if (vector == null) {
      vector = initialVelocity.newVector();
      this.fourth = vector;
    }
    int size = vector.size();
    for (int i = 0; i < size; i++) {
      ((AnimVector) this.fourth).set(i, ((RateProvider) this.first).get(i).getEndVelocity(initial.get(i), target.get(i), initialVelocity.get(i)));
    }
    AnimVector endVelocityVector = (AnimVector) this.fourth;
    if (endVelocityVector != null) {
      return endVelocityVector;
    }
    Objects2.throwUninitialized("endVelocityVector");
    throw null;
  }

  @Override
  public final void decodeFrames(byte[] data, int offset, int length, OutputOptions options, CueConsumer consumer) {
    CueBuilder builder = (CueBuilder) this.third;
    int[] colors = builder.colors;
    ByteCursor bitmapData = (ByteCursor) builder.bitmapData;
    ByteCursor inflated = (ByteCursor) this.second;
    ByteCursor buffer = (ByteCursor) this.first;
    buffer.reset(offset + length, data);
    buffer.setPosition(offset);
    Inflater inflater = (Inflater) this.fourth;
    if (inflater == null) {
      inflater = new Inflater();
      this.fourth = inflater;
    }
    // Inflation is tried only when data remains and its first byte is 120. Anything else is parsed
    // raw.
    if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120 && TimeUtil.inflate(buffer, inflated, inflater)) {
      buffer.reset(inflated.limit, inflated.data);
    }
    builder.planeWidth = 0;
    builder.planeHeight = 0;
    builder.bitmapX = 0;
    builder.bitmapY = 0;
    builder.bitmapWidth = 0;
    builder.bitmapHeight = 0;
    bitmapData.resize(0);
    builder.colorsSet = false;
    ArrayList cues = new ArrayList();
    while (buffer.bytesLeft() >= 3) {
      int limit = buffer.limit;
      int sectionType = buffer.readUnsignedByte();
      int sectionLength = buffer.readUnsignedShort();
      int nextSection = buffer.position + sectionLength;
      MediaCue cue;
      if (nextSection > limit) {
        buffer.setPosition(limit);
        cue = null;
      } else {
        if (sectionType != 128) {
          switch (sectionType) {
            case 20:
              if (sectionLength % 5 == 2) {
                buffer.skipBytes(2);
                Arrays.fill(colors, 0);
                int entryCount = sectionLength / 5;
                for (int entry = 0; entry < entryCount; entry++) {
                  int index = buffer.readUnsignedByte();
                  int luma = buffer.readUnsignedByte();
                  int cr = buffer.readUnsignedByte();
                  int cb = buffer.readUnsignedByte();
                  int alpha = buffer.readUnsignedByte();
                  // YCbCr palette entry to ARGB
                  double y = luma;
                  double crOffset = cr - 128;
                  double cbOffset = cb - 128;
                  colors[index] = alpha << 24 | TimeUtil.constrainValue((int) (1.402 * crOffset + y), 0, 255) << 16
                      | TimeUtil.constrainValue((int) (y - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8
                      | TimeUtil.constrainValue((int) (cbOffset * 1.772 + y), 0, 255);
                }
                builder.colorsSet = true;
              }
              break;
            case 21:
              if (sectionLength >= 4) {
                buffer.skipBytes(3);
                // The 0x80 bit of the flag byte marks the first fragment, which carries the 7
                // bytes of total length and size.
                int firstFragment = (buffer.readUnsignedByte() & 0x80) != 0 ? 1 : 0;
                int remaining = sectionLength - 4;
                if (firstFragment != 0) {
                  if (remaining < 7) {
                    break;
                  }
                  int totalLength = buffer.readUnsignedInt24();
                  if (totalLength < 4) {
                    break;
                  }
                  builder.bitmapWidth = buffer.readUnsignedShort();
                  builder.bitmapHeight = buffer.readUnsignedShort();
                  totalLength -= 4;
                  bitmapData.resize(totalLength);
                  remaining = sectionLength - 11;
                }
                int position = bitmapData.position;
                int bitmapLimit = bitmapData.limit;
                if (position < bitmapLimit && remaining > 0) {
                  int bytesToRead = Math.min(remaining, bitmapLimit - position);
                  buffer.readBytes(bitmapData.data, position, bytesToRead);
                  bitmapData.setPosition(position + bytesToRead);
                }
              }
              break;
            case 22:
              if (sectionLength >= 19) {
                builder.planeWidth = buffer.readUnsignedShort();
                builder.planeHeight = buffer.readUnsignedShort();
                buffer.skipBytes(11);
                builder.bitmapX = buffer.readUnsignedShort();
                builder.bitmapY = buffer.readUnsignedShort();
              }
              break;
            default:
              break;
          }
          // No section other than the end section yields a cue.
          cue = null;
        } else {
          int bitmapLimit;
          if (builder.planeWidth != 0 && builder.planeHeight != 0 && builder.bitmapWidth != 0 && builder.bitmapHeight != 0
              && (bitmapLimit = bitmapData.limit) != 0 && bitmapData.position == bitmapLimit && builder.colorsSet) {
            bitmapData.setPosition(0);
            int pixelCount = builder.bitmapWidth * builder.bitmapHeight;
            int[] pixels = new int[pixelCount];
            int pixel = 0;
            // Run-length decoding of the palette indices
            while (pixel < pixelCount) {
              int colorIndex = bitmapData.readUnsignedByte();
              int next;
              if (colorIndex != 0) {
                next = pixel + 1;
                pixels[pixel] = colors[colorIndex];
              } else {
                int switchBits = bitmapData.readUnsignedByte();
                // A zero switch byte adds no pixel and loops straight to the next byte, leaving
                // the pixel count unchanged.
                if (switchBits == 0) {
                  continue;
                }
                // Bit 0x40 widens the run to 14 bits with the next byte. Example: switch 0x45
                // followed by 0x10 gives (5 << 8) | 16 = 1296.
                int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f : (switchBits & 0x3f) << 8 | bitmapData.readUnsignedByte();
                int color = (switchBits & 0x80) == 0 ? colors[0] : colors[bitmapData.readUnsignedByte()];
                next = runLength + pixel;
                Arrays.fill(pixels, pixel, next, color);
              }
              pixel = next;
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, builder.bitmapWidth, builder.bitmapHeight, Bitmap.Config.ARGB_8888);
            float bitmapX = builder.bitmapX;
            float planeWidth = builder.planeWidth;
            float bitmapY = builder.bitmapY;
            float planeHeight = builder.planeHeight;
            float width = builder.bitmapWidth / planeWidth;
            float height = builder.bitmapHeight / planeHeight;
            cue = new MediaCue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE,
                -3.4028235E38F, width, height, false, -16777216, Integer.MIN_VALUE, 0.0F, 0);
          } else {
            cue = null;
          }
          builder.planeWidth = 0;
          builder.planeHeight = 0;
          builder.bitmapX = 0;
          builder.bitmapY = 0;
          builder.bitmapWidth = 0;
          builder.bitmapHeight = 0;
          bitmapData.resize(0);
          builder.colorsSet = false;
        }
        buffer.setPosition(nextSection);
      }
      if (cue != null) {
        cues.add(cue);
      }
    }
    // The frame's cues go to the consumer in one batch, which may be empty.
    consumer.accept(new MediaCuesWithTiming(-9223372036854775807L, -9223372036854775807L, cues));
  }

  /**
   * Returns the end time of the last clip, which is the length of the whole timeline. With no
   * clips ErrorUtils.fail is called, and 0 is returned if it does not throw.
   */
  public final long lastTimestamp() {
    long[] endTimes = (long[]) this.third;
    if (endTimes.length != 0) {
      return endTimes[endTimes.length - 1];
    }
    ErrorUtils.fail("Array is empty.");
    return 0L;
  }

  public final boolean isCurrent(DismissCallback callback) {
    WeakIndexedRef record = (WeakIndexedRef) this.third;
    // True only when the current record still refers to this same callback object. A null callback
    // or a collected reference gives false.
    return record != null && callback != null && record.ref.get() == callback;
  }

  public final Object runLocked(Supplier supplier) {
    ReentrantLock lock = (ReentrantLock) this.fourth;
    // The unlock is in finally, so an exception from the supplier still releases the lock.
    lock.lock();
    try {
      return supplier.get();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final void onDismissed(Bundle bundle) {
    HsdpShimActivity hsdpShimActivity = (HsdpShimActivity) this.third;
    if (Log.isLoggable("HsdpShimActivity", 4)) {
      Log.i("HsdpShimActivity", "HSDP service based UI dismissed. hasBeenShown=" + hsdpShimActivity.B);
    }
    // A dismiss counts only if onShown has run (setting B) or the bundle carries dldpRedirect.
    // Otherwise it is logged and ignored, and the activity stays open.
    if (!hsdpShimActivity.B && !bundle.getBoolean("dldpRedirect", false)) {
      Log.i("HsdpShimActivity", "Ignore dismiss before shown (likely temporary reuse cleanup)");
    } else {
      Log.i("HsdpShimActivity", "Finish the shim activity.");
      hsdpShimActivity.A = null;
      hsdpShimActivity.finish();
    }
  }

  @Override
  public final void onError(Bundle bundle) {
    Log.e("HsdpShimActivity", "HSDP service based UI error: " + String.valueOf(bundle) + ". Finish the shim activity.");
    String fallbackUrl = (String) this.fourth;
    String packageName = (String) this.first;
    HashMap map = (HashMap) this.second;
    HsdpShimActivity hsdpShimActivity = (HsdpShimActivity) this.third;
    // Launches the fallback intent from the stored URL, package and parameters before finishing,
    // so the user still lands somewhere after the error.
    hsdpShimActivity.startActivityForResult(HsdpIntents.createFallbackIntent(fallbackUrl, packageName, map), 0);
    hsdpShimActivity.A = null;
    hsdpShimActivity.B = false;
    hsdpShimActivity.finish();
  }

  @Override
  public final void onShown(Bundle bundle) {
    Log.i("HsdpShimActivity", "HSDP service based UI shown");
    ((HsdpShimActivity) this.third).B = true;
  }

  @Override
  public final void fail(Throwable th) {
    // Kind 19 only reports the error, kind 21 queues a failure task, and kind 23 ignores it. Every
    // other kind ends the trace as failed and records it the way handleAction does for a ping
    // result.
    switch (this.kind) {
      case 19:
        zzt.zzh().reportException("OpenGmsgHandler.attributionReportingManager", th);
        return;
      case 21: {
        PingFailureTask task = new PingFailureTask(this, th, (UrlPingRequest) this.first, (String) this.fourth, (zzv) this.second, (byte) 3);
        ((AdTaskContext) this.third).taskQueue.submit(task);
        return;
      }
      case 23:
        break;
      default: {
        PerformanceTrace trace = (PerformanceTrace) this.first;
        if (trace != null) {
          trace.zzd(false);
          TraceReporter reporter = (TraceReporter) this.second;
          if (reporter == null) {
            UrlPingRequest request = (UrlPingRequest) this.fourth;
            TraceRecord record = trace.zzm();
            request.traceSink.record(record);
            break;
          }
          reporter.add(trace);
          reporter.flush();
        }
        break;
      }
    }
  }

  @Override
  public final void load() throws AdLoadException {
    ((RequestHandler) ((ErrorMessages) this.first).handler).handle((AdRequest) this.second, (AdConfiguration) this.third, (AdRequestConfig) this.fourth);
  }

  public final void scheduleMessage(WeakIndexedRef record) {
    Handler handler = (Handler) this.second;
    // record.index holds the duration. -2 is never scheduled, -1 becomes 1500 ms, 0 or any other
    // non-positive value becomes 2750 ms, and a positive value is used as milliseconds. Earlier
    // messages for the record are removed first, so only one timeout is pending.
    int duration = record.index;
    if (duration != -2) {
      if (duration <= 0) {
        duration = duration == -1 ? 1500 : 2750;
      }
      handler.removeCallbacksAndMessages(record);
      handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }
  }

  /**
   * Builds one sequence's track. It puts that sequence's clips in order and fills the time between
   * them with gaps, then pads to the timeline end. items and enabled must line up with the
   * constructor's durations index for index.
   */
  public final ClipEdgeResult buildSequence(int sequence, ArrayList items, ArrayList enabled) {
    Integer secondTrack = 2;
    int[] sequences = (int[]) this.fourth;
    IntRange indices = Lists.indices(items);
    boolean found = false;
    if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
      IntIterator iterator = (IntIterator) indices.iterator();
      while (iterator.hasNext) {
        int index = iterator.nextInt();
        // Looks for an enabled clip in this sequence. If one exists the holder gets tracks 1 and
        // 2, otherwise only track 2.
        if (sequences[index] == sequence && (Boolean) enabled.get(index)) {
          found = true;
          break;
        }
      }
    }
    MediaHolder holder = new MediaHolder(found ? ArrayUtils.toList(new Integer[]{Integer.valueOf(1), secondTrack}) : EditorUtils.listOf(secondTrack));
    long end = 0L;
    int i = 0;
    for (Object item : items) {
      int next = i + 1;
      if (i < 0) {
        Lists.throwIndexOverflow();
        throw null;
      }
      SequenceItem sequenceItem = (SequenceItem) item;
      if (sequences[i] == sequence) {
        long start = ((long[]) this.second)[i];
        // A gap is queued only when the next clip starts after the previous one ended. Example
        // with the constructor's timeline: sequence 0 gets a 1,500,000 gap before clip 1 and none
        // before clip 2, ending at 5,500,000.
        if (start > end) {
          holder.queueGap(start - end);
        }
        ((ItemList) holder.lock).add(sequenceItem);
        end = ((long[]) this.third)[i];
      }
      i = next;
    }
    // Pads to the timeline end, so both sequences last equally long. Example: sequence 1 ends at
    // 2,000,000 and gets a 3,500,000 gap.
    if (end < lastTimestamp()) {
      holder.queueGap(lastTimestamp() - end);
    }
    return new ClipEdgeResult(holder);
  }

  /**
   * Promotes the pending record in fourth to current in third and posts message 0 with its
   * callback's target to the main handler. If the callback was collected, current is cleared
   * instead. The pending slot is emptied in both cases.
   */
  public final void flushPending() {
    WeakIndexedRef record = (WeakIndexedRef) this.fourth;
    if (record != null) {
      this.third = record;
      this.fourth = null;
      DismissCallback callback = (DismissCallback) record.ref.get();
      if (callback != null) {
        Handler handler = MainHandlerHolder.handler;
        handler.sendMessage(handler.obtainMessage(0, callback.target));
      } else {
        this.third = null;
      }
    }
  }

  public final void scheduleTimeout(WorkToken token) {
    // Stores the runnable under the token while holding the map lock so that cancelDelayed can
    // find it. It is then posted outside the lock with a delay of 5,400,000 ms, which is 90
    // minutes.
    TimeoutRunnable runnable = new TimeoutRunnable(this, token, (byte) 17);
    synchronized (this.third) {
      ((LinkedHashMap) this.fourth).put(token, runnable);
    }
    ((Handler) ((ManagerHolder) this.first).handler).postDelayed(runnable, 5400000L);
  }
}
