/*
 * Holds one of two unrelated setups in the same Object fields, chosen by constructor; each method
 * casts those fields back to the types its constructor stored. With the texture-source
 * constructor, switchToInput picks the session registered for an input type and builds a shader
 * program matched to the input and output color info. It links that program between the session's
 * texture source and the output stage through a new FrameRelay, then hands the stream to the
 * source; release frees the sessions' sources and programs. With the overlay constructor,
 * showOverlay gathers audio settings, config and identifiers into an AdOverlayInfoParcel and shows
 * it. The pipeline field must hold an OutputStage before switchToInput runs.
 */
package unnamed;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.GLES20;
import android.util.SparseArray;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.ads.internal.zzt;
import com.torvino.VidTrim.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class EncoderManager implements SessionListener {
   public final Object context;
   public final Object colorConfig;
   public final Object factory;
   public final Object sink;
   public final Object listener;
   public final Object executor;
   /**
    * SparseArray of PlayerSession keyed by input type in the texture-source role, AudioSettings in
    * the overlay role, and an empty HashMap from the no-argument constructor.
    */
   public final Object encoders;
   /**
    * The texture-source constructor leaves this unset, yet switchToInput casts it to OutputStage
    * and calls getClass on it before anything else, so an OutputStage must be assigned first; in
    * the overlay role it holds OverlayExtras.
    */
   public Object pipeline;
   /**
    * Set to the active TextureSource by each switchToInput; in the overlay role it is the
    * OverlayCallback handed to the overlay display call.
    */
   public Object callback;
   /**
    * In the texture-source role it is copied onto external-input GL programs; in the overlay role
    * it decides whether audio settings are resolved and read in showOverlay.
    */
   public boolean useHdrPipeline;

   /**
    * Registers one PlayerSession per input type: an external texture source under keys 1 and 4, a
    * bitmap source under 2 and a texture-id source under 3, all sharing the time supplier and
    * frame task executor. No program is built here; switchToInput builds one on each switch.
    */
   public EncoderManager(
      Context context,
      VideoColorInfo outputColor,
      TimeSupplier provider,
      FrameTaskExecutor taskExecutor,
      Executor errorExecutor,
      DelegatingListener errorListener,
      boolean externalFlag,
      boolean useHdrPipeline,
      boolean bitmapFlag
   ) throws TimestampedException {
      this.context = context;
      this.colorConfig = outputColor;
      this.factory = provider;
      this.sink = taskExecutor;
      this.executor = errorExecutor;
      this.listener = errorListener;
      this.encoders = new SparseArray<>();
      this.useHdrPipeline = useHdrPipeline;
      // Input types 1 and 4 share the external texture source.
      PlayerSession externalSession = new PlayerSession(new ExternalTextureSource(provider, taskExecutor, externalFlag, useHdrPipeline));
      ((SparseArray) this.encoders).put(1, externalSession);
      ((SparseArray) this.encoders).put(4, externalSession);
      ((SparseArray) this.encoders).put(2, new PlayerSession(new BitmapTextureSource(provider, taskExecutor, bitmapFlag)));
      ((SparseArray) this.encoders).put(3, new PlayerSession(new TexIdTextureSource(provider, taskExecutor)));
   }

   /**
    * Visits every key, so the session shared by keys 1 and 4 is seen twice; setting its active
    * flag before releasing makes the second visit skip it, and a session already flagged is
    * skipped too.
    */
   public final void release() throws TimestampedException {
      SparseArray array = (SparseArray) this.encoders;
      for (int index = 0; index < array.size(); index++) {
         PlayerSession session = (PlayerSession) array.get(array.keyAt(index));
         if (!session.active) {
            session.active = true;
            session.owner.release();
            Encoder program = session.pending;
            if (program != null) {
               program.release();
            }
         }
      }
   }

   /**
    * Makes inputType the only session that forwards frames and gives it a newly built program.
    * Example: switching from 2 to 1 disables the bitmap session's relay, builds an
    * external-texture program, releases the external session's previous program if any, and
    * attaches a new relay to the output stage. Throws TimestampedException for an unsupported type
    * or for HDR external input without the YUV target extension.
    */
   public final void switchToInput(int inputType, InputStreamInfo info) throws TimestampedException {
      ((OutputStage) this.pipeline).getClass();
      SparseArray array = (SparseArray) this.encoders;
      String debugInfo = TimeUtil.DEBUG_INFO;
      // Only keys put by the texture-source constructor, 1 to 4, pass this check; any other type
      // fails before any relay is touched.
      SupportUtils.checkArgumentWithValue(inputType, "Input type not registered: %s", array.indexOfKey(inputType) >= 0);

      // Every relay is disabled first so the previously active input stops forwarding; only the
      // chosen session's new relay is enabled further down.
      for (int index = 0; index < array.size(); index++) {
         FrameRelay relay = ((PlayerSession) array.get(array.keyAt(index))).listener;
         if (relay != null) {
            relay.enabled = false;
         }
      }

      PlayerSession session = (PlayerSession) array.get(inputType);
      VideoColorInfo inputColor = info.format.colorInfo;
      // The stream format must carry color info; a null value throws here, before any GL work.
      inputColor.getClass();
      int transfer = inputColor.colorTransfer;
      VideoColorInfo outputColor = (VideoColorInfo) this.colorConfig;
      Context appContext = (Context) this.context;
      Encoder program;
      build: {
         // Type 1 skips this block and goes straight to the external-texture path; types 2 and 3
         // build an internal-texture program and leave the block; type 4 falls through to the
         // external path; any other type throws.
         if (inputType != 1) {
            if (inputType == 2 || inputType == 3) {
               ArraySeq defaults = Encoder.DEFAULT_LIST;
               // Transfer 2 is accepted only for bitmap input, so texture-id input with that
               // transfer fails this state check.
               SupportUtils.checkState(transfer != 2 || inputType == 2);
               boolean hdr = VideoColorInfo.isTransferHdr(inputColor);
               int ultraHdr;
               // Ultra HDR output applies only to bitmap input when the output color space is 6;
               // texture-id input with the same output takes the HDR or SDR path.
               if (inputType == 2 && outputColor.colorSpace == 6) {
                  ultraHdr = 1;
               } else {
                  ultraHdr = 0;
               }

               // The ES2 vertex shader is used only when the input is neither HDR nor ultra HDR.
               // Example: type 3 with SDR input gets the ES2 vertex and SDR internal fragment
               // shaders; type 2 with output space 6 gets the ES3 vertex and ultra HDR fragment
               // shaders whatever the input transfer.
               GlProgram glProgram = Encoder.createProgram(
                  appContext,
                  !hdr && ultraHdr == 0 ? R.raw.vertex_shader_transformation_es2 : R.raw.vertex_shader_transformation_es3,
                  ultraHdr != 0
                     ? R.raw.fragment_shader_transformation_ultra_hdr_es3
                     : hdr ? R.raw.fragment_shader_transformation_hdr_internal_es3 : R.raw.fragment_shader_transformation_sdr_internal_es2
               );
               if (ultraHdr == 0) {
                  // Outside the ultra HDR case the input must be HDR or have transfer 2 or 3, and
                  // that transfer value is passed to the shader.
                  SupportUtils.checkArgument(hdr || transfer == 2 || transfer == 3);
                  glProgram.setIntUniform(transfer, "uInputColorTransfer");
               }

               if (hdr) {
                  // HDR input gets tone mapping to SDR switched on (1) unless the output color
                  // space is 6, which switches it off (0).
                  glProgram.setIntUniform(outputColor.colorSpace != 6 ? 1 : 0, "uApplyHdrToSdrToneMapping");
               }

               SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
               ArraySeq empty = ArraySeq.EMPTY;
               // Bitmap input gets one PresetTransform; texture-id input gets no extra transforms.
               program = Encoder.create(glProgram, inputColor, outputColor, inputType == 2 ? ImmutableSeq.of(new PresetTransform((byte) 0)) : empty);
               break build;
            }

            if (inputType != 4) {
               String message = Strings2.appendNumber(inputType, "Unsupported input type ");
               throw new TimestampedException(message);
            }
         }

         // External path for types 1 and 4: HDR input uses the ES3 YUV fragment shader and must
         // pass the extension check below, while SDR input uses ES2 shaders and sets no uniforms.
         boolean hdrPipeline = this.useHdrPipeline;
         ArraySeq defaults = Encoder.DEFAULT_LIST;
         boolean hdr = VideoColorInfo.isTransferHdr(inputColor);
         int fragmentShader;
         int vertexShader;
         if (hdr) {
            fragmentShader = R.raw.fragment_shader_transformation_external_yuv_es3;
            vertexShader = R.raw.vertex_shader_transformation_es3;
         } else {
            fragmentShader = R.raw.fragment_shader_transformation_sdr_external_es2;
            vertexShader = R.raw.vertex_shader_transformation_es2;
         }

         GlProgram glProgram = Encoder.createProgram(appContext, vertexShader, fragmentShader);
         yuvReady: {
            if (hdr) {
               extensionCheck: {
                  String extensions;
                  if (Objects.equals(EGL14.eglGetCurrentContext(), EGL14.EGL_NO_CONTEXT)) {
                     // No current context: a temporary one is needed to query the GL extensions.
                     try {
                        EGLDisplay display = GlHelper.createDisplay();
                        EGLContext tempContext = GlHelper.createContext(EGL14.EGL_NO_CONTEXT, display, 2, GlHelper.CONFIG_ATTRIBUTES);
                        GlHelper.makeCurrent(tempContext, display);
                        extensions = GLES20.glGetString(7939);
                        GlHelper.destroyContext(tempContext, display);
                     } catch (ValidationException e) {
                        // Failing to create or bind the temporary context ends the check and leads
                        // to the extension-required exception below.
                        break extensionCheck;
                     }
                  } else {
                     extensions = GLES20.glGetString(7939);
                  }

                  // A null extension string, or one without GL_EXT_YUV_target, also ends in that
                  // exception.
                  if (extensions != null && extensions.contains("GL_EXT_YUV_target")) {
                     // Color range 1 selects the RANGE_ONE matrix; any other range uses the
                     // default YUV-to-RGB matrix.
                     glProgram.setFloatsUniform(
                        "uYuvToRgbColorTransform", inputColor.colorRange == 1 ? Encoder.RANGE_ONE_YUV_MATRIX : Encoder.DEFAULT_YUV_MATRIX
                     );
                     glProgram.setIntUniform(transfer, "uInputColorTransfer");
                     glProgram.setIntUniform(outputColor.colorSpace != 6 ? 1 : 0, "uApplyHdrToSdrToneMapping");
                     break yuvReady;
                  }
               }

               throw new TimestampedException("The EXT_YUV_target extension is required for HDR editing input.");
            }
         }

         // Only external-texture programs receive the HDR pipeline flag; internal-texture programs
         // skip this step.
         glProgram.useHdrPipeline = hdrPipeline;
         SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
         program = Encoder.create(glProgram, inputColor, outputColor, ArraySeq.EMPTY);
      }

      Executor errorExecutor = (Executor) this.executor;
      DelegatingListener errorListener = (DelegatingListener) this.listener;
      // Errors from the program are routed to the manager's error executor and listener.
      program.executor = errorExecutor;
      program.listener = errorListener;
      TextureSource source = session.owner;
      Encoder previous = session.pending;
      // The session's previous program is released before being replaced, so switching back to a
      // type always builds a fresh program.
      if (previous != null) {
         previous.release();
      }

      session.pending = program;
      // Source and program are linked both ways: the source samples through the program, and the
      // program gets the source as its input listener.
      source.setSamplingProgram(program);
      program.setInputListener(source);
      TimeSupplier provider = (TimeSupplier) this.factory;
      Encoder current = session.pending;
      current.getClass();
      OutputStage output = (OutputStage) this.pipeline;
      FrameTaskExecutor taskExecutor = (FrameTaskExecutor) this.sink;
      FrameRelay relay = new FrameRelay();
      // The relay forwards into a CodecFactory built over the current program, output stage and
      // task executor, and is then set as the program's output listener.
      relay.target = new CodecFactory(provider, current, output, taskExecutor);
      session.listener = relay;
      ShaderProgramBase base = session.pending;
      base.getClass();
      base.outputListener = relay;
      FrameRelay activeRelay = session.listener;
      // Re-enables only this session's relay after all relays were disabled above.
      if (activeRelay != null) {
         activeRelay.enabled = true;
      }

      OutputStage outputStage = (OutputStage) this.pipeline;
      activeRelay.getClass();
      outputStage.attach(activeRelay);
      TextureSource activeSource = session.owner;
      this.callback = activeSource;
      // The second argument is true only for type 4, which is all that tells the shared external
      // source apart from type 1.
      activeSource.onInputStream(info, inputType == 4);
   }

   /**
    * Overlay role: builds the overlay settings object from audio settings and config, then shows
    * the overlay. The context parameter is what the overlay opens on, while the context field is
    * used only for the zzL check. closeHandler may be null; when present it is prepared before the
    * overlay is built.
    */
   @Override
   public final void showOverlay(boolean z, Context context, CloseHandler closeHandler) {
      AudioSettings settings = (AudioSettings) this.encoders;
      AdHandle handle = (AdHandle) Providers.unwrap((Function1Like) this.factory);
      AdWebViewHost host = (AdWebViewHost) this.listener;
      host.setActive(true);
      boolean enabled = this.useHdrPipeline;
      boolean settingsRead = false;
      // Audio settings are resolved only when useHdrPipeline is true; otherwise resolved stays
      // false.
      boolean resolved = enabled ? settings.resolve(false) : false;
      zzt.zzc();
      boolean zzL = zzs.zzL((Context) this.context);
      boolean settingEnabled;
      // Net effect: with the flag false, settingEnabled is false and level is 0.0; with it true,
      // settingEnabled copies settings.enabled and level is read from settings, each read under
      // the settings lock.
      if (enabled) {
         boolean current;
         synchronized (settings) {
            current = settings.enabled;
         }

         if (!current) {
            settingEnabled = false;
            settingsRead = true;
         } else {
            settingsRead = true;
            settingEnabled = settingsRead;
         }
      } else {
         settingEnabled = settingsRead;
      }

      float level;
      if (settingsRead) {
         synchronized (settings) {
            level = settings.level;
         }
      } else {
         level = 0.0F;
      }

      AdConfig config = (AdConfig) this.sink;
      boolean overlayFlag = config.overlayFlag;
      // Arguments in order: resolved, zzL, settingEnabled, level, a fixed -1, the caller's z, the
      // config's overlay flag and a fixed false.
      zzl zzl1 = new zzl(resolved, zzL, settingEnabled, level, -1, z, overlayFlag, false);
      if (closeHandler != null) {
         closeHandler.prepare();
      }

      zzt.zzb();
      Object creator = AdOverlayInfoParcel.CREATOR;
      // The overlay listener comes from the handle unwrapped from the factory field, which must be
      // an AdHandleImpl for this cast to hold.
      OverlayListener overlayListener = (OverlayListener) ((AdHandleImpl) handle).listenerProvider.zzb();
      int orientation = config.orientation;
      VersionInfoParcel parcel = (VersionInfoParcel) this.colorConfig;
      String url = config.url;
      AdIdentifiers ids = config.ids;
      String secondaryId = ids.secondaryId;
      String primaryId = ids.primaryId;
      AdRequestData requestData = (AdRequestData) this.executor;
      // Extras are passed only when the config reports enabled; otherwise the parcel gets null.
      OverlayExtras extras = config.isEnabled() ? (OverlayExtras) this.pipeline : null;
      String token = requestData.token;
      String hostValue = host.zzn();
      zzn.zza(
         context,
         new AdOverlayInfoParcel(
            null, overlayListener, null, host, orientation, parcel, url, zzl1, secondaryId, primaryId, token, closeHandler, extras, hostValue
         ),
         true,
         (OverlayCallback) this.callback
      );
   }

   /**
    * Returns the config that the overlay constructor stored in the sink field.
    */
   @Override
   public final AdConfig zzb() {
      return (AdConfig) this.sink;
   }

   /**
    * Fills the final fields with empty collections and callback with a WeakHashMap; switchToInput
    * and showOverlay cast these fields to other types, so they need an instance from one of the
    * other constructors.
    */
   public EncoderManager() {
      this.context = new HashMap<>();
      this.colorConfig = new HashMap<>();
      this.factory = new HashMap<>();
      this.sink = new HashSet<>();
      this.listener = new HashSet<>();
      this.executor = new HashSet<>();
      this.encoders = new HashMap<>();
      this.pipeline = new HashSet<>();
      this.callback = new WeakHashMap<>();
   }

   /**
    * Overlay role: the same fields hold the context, version parcel, handle provider, config, web
    * view host, request data, audio settings, extras and overlay callback.
    */
   public EncoderManager(
      Context context,
      VersionInfoParcel parcel,
      Function1Like provider,
      AdConfig config,
      AdWebViewHost host,
      AdRequestData requestData,
      boolean useHdrPipeline,
      AudioSettings settings,
      OverlayExtras extras,
      OverlayCallback overlayCallback
   ) {
      this.context = context;
      this.colorConfig = parcel;
      this.factory = provider;
      this.sink = config;
      this.listener = host;
      this.executor = requestData;
      this.encoders = settings;
      this.useHdrPipeline = useHdrPipeline;
      this.pipeline = extras;
      this.callback = overlayCallback;
   }
}
