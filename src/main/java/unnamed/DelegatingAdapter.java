/*
 * Routes many unrelated callback interfaces through one class. Each constructor fixes a kind byte
 * and a target object, and every interface method casts target to the type it expects and forwards
 * to it. A method only works on an instance whose target has the matching type; on any other
 * instance the cast throws ClassCastException. zza, onDataReady, onOmidError and dispatchTo branch
 * on kind because two kinds share one interface. Other members run whole flows inline: parsing a
 * deferred deep link response, building the audio and video renderers, and mapping overlay event
 * codes to named overlay events.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class DelegatingAdapter
	implements RewardItem, HttpResponseCallback, ResultCallback, NativeViewListener, OverlayEventListener,
		zzg, RequestResolver, ResponseConverter, EventListener, ItemConsumer,
		NetworkResponseListener, SessionStopListener, ResponseInfoSource, InstanceSupplier {

	/**
	 * Picks the branch in the methods that switch on kind; the fixed constructors set 2, 9, 14, 19
	 * or 20, while the byte constructor takes whatever the caller passes.
	 */
	public final byte kind;
	/**
	 * The one delegate every method casts and forwards to; its runtime type must match the
	 * interface method being called.
	 */
	public final Object target;

	public DelegatingAdapter(Parent parent) {
		kind = 2;
		ServiceFactory factory = parent.serviceFactory;
		// The service factory is wrapped with kind 22 before joining the other five providers; the
		// argument order below is the one CompositeFactory expects.
		FactoryWrapper wrapper = new FactoryWrapper(factory, (byte) 22);
		RootProvider primary = parent.rootProvider;
		ConfigProvider secondary = parent.configProvider;
		LazyProvider tertiary = parent.tertiaryProvider;
		LazyProvider quaternary = parent.quaternaryProvider;
		LazyProvider quinary = parent.quinaryProvider;
		target = new CompositeFactory(primary, secondary, wrapper, tertiary, quaternary, quinary, (byte) 5);
	}

	public DelegatingAdapter(Matcher matcher) {
		kind = 14;
		// getClass makes a null matcher fail here with NullPointerException rather than at some
		// later use.
		matcher.getClass();
		target = matcher;
	}

	public DelegatingAdapter(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	public DelegatingAdapter(PlayerHost host, PlaybackEvent event, PlaybackClock clock) {
		kind = 19;
		// Only the event is kept; host and clock are accepted but not stored.
		target = event;
	}

	public DelegatingAdapter() {
		kind = 20;
		// A fresh counter starting at zero.
		target = new AtomicInteger();
	}

	public DelegatingAdapter(AdModule module, AdComponent component) {
		kind = 9;
		// Only the component is stored; the module is not kept.
		target = component;
	}

	private void reportFailure(Throwable e) {}

	/**
	 * Copies the event message into the overlay's a field unless the message is empty or the
	 * overlayTextDisabled flag reads true, then acts on the event code.
	 */
	public final void applyOverlayEvent(OverlayEvent overlayEvent) {
		zzz overlay = (zzz) this.target;
		String text = overlayEvent.message;
		int code = overlayEvent.code;

		if (!TextUtils.isEmpty(text)) {
			IntConfigKey flag = ConfigKeys.overlayTextDisabled;
			if (!((Boolean) zzba.zzc().read(flag))) {
				overlay.a = text;
			}
		}

		// Codes 8152, 8153 and 8155 each fire a named event with an empty map. 8157 clears a, b
		// and e, so a message that arrives with 8157 is set above and cleared at once. 8160 to
		// 8162 fire a failure event that carries the code as a string: code 8161 sends
		// error="8161". Any other code changes nothing beyond the message.
		switch (code) {
			case 8152:
				overlay.b("onLMDOverlayOpened", new HashMap<>());
				break;
			case 8153:
				overlay.b("onLMDOverlayClicked", new HashMap<>());
				break;
			case 8155:
				overlay.b("onLMDOverlayClose", new HashMap<>());
				break;
			case 8157:
				overlay.a = null;
				overlay.b = null;
				overlay.e = false;
				break;
			case 8160:
			case 8161:
			case 8162:
				HashMap map = new HashMap<>();
				map.put("error", String.valueOf(code));
				overlay.b("onLMDOverlayFailedToOpen", map);
				break;
			default:
				break;
		}
	}

	@Override
	public final ComponentBuilder resolveRequest(RequestSpec request) {
		return ((DelegateResolver) this.target).resolve(request);
	}

	@Override
	public final void onDeferredLinkResponse(int status, IOException exception, byte[] body) {
		MeasurementHost owner = (MeasurementHost) this.target;
		AnalyticsLogger analytics = owner.analytics;
		ConfigStore config = owner.config;
		LogHub log = owner.log;
		int httpCode = 304;

		// Only 200, 204 and 304 pass. Status 500, for example, logs a warning and returns before
		// the fetched flag is set.
		if (status != 200 && status != 204 && status != httpCode) {
			MeasurementHost.checkInitialized(log);
			log.warn.logArgs(status, exception, "Network Request for Deferred Deep Link failed. response, exception");
			return;
		}

		// A non-null exception also aborts, even when the status was accepted.
		if (exception != null) {
			MeasurementHost.checkInitialized(log);
			log.warn.logArgs(status, exception, "Network Request for Deferred Deep Link failed. response, exception");
			return;
		}

		PersistedState state = owner.state;
		MeasurementHost.checkPresent(state);
		// Set before the body checks, so an empty or unparsable response still counts as fetched.
		state.deferredLinkFetched.set(true);

		if (body == null || body.length == 0) {
			MeasurementHost.checkInitialized(log);
			log.verbose.log("Deferred Deep Link response empty.");
			return;
		}

		// Decodes the body with the platform default charset.
		String responseText = new String(body);

		try {
			JSONObject json = new JSONObject(responseText);
			// A missing deeplink key gives the empty default, which ends processing just below.
			String deeplink = json.optString("deeplink", "");

			if (TextUtils.isEmpty(deeplink)) {
				MeasurementHost.checkInitialized(log);
				log.verbose.log("Deferred Deep Link is empty.");
				return;
			}

			String gclid = json.optString("gclid", "");
			String gbraid = json.optString("gbraid", "");
			String gadSource = json.optString("gad_source", "");
			// A missing timestamp falls back to 0.0 and is still passed to recordDeepLink.
			double timestamp = json.optDouble("timestamp", 0.0);

			Bundle bundle = new Bundle();
			LinkUtils validator = owner.validator;
			MeasurementHost.checkPresent(validator);

			// An invalid link is never recorded. Its campaign event is logged only when the
			// campaign flag is on and the app id passes shouldAttributeCampaign, and
			// addCampaignParams gets false.
			if (!validator.isValidDeepLink(deeplink)) {
				MeasurementHost.checkInitialized(log);
				log.warn.logThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deeplink);
				FlagInit.ensureLoaded();
				boolean deepLinkKill = config.isEnabled(null, MeasurementFlags.deferredDeepLinkCampaign);
				if (deepLinkKill && LinkUtils.shouldAttributeCampaign(owner.getIdentity().getAppId())) {
					validator.addCampaignParams(bundle, Uri.parse(deeplink), false);
					bundle.putString("_cis", "ddp");
					analytics.logEvent("auto", bundle, "_cmp");
				}
				return;
			}

			// gbraid and gad_source are added only when non-empty, while gclid is always put, even
			// as an empty string.
			if (!TextUtils.isEmpty(gbraid)) {
				bundle.putString("gbraid", gbraid);
			}
			if (!TextUtils.isEmpty(gadSource)) {
				bundle.putString("gad_source", gadSource);
			}
			bundle.putString("gclid", gclid);
			bundle.putString("_cis", "ddp");

			FlagInit.ensureLoaded();
			// Same gate as on the invalid path, but here addCampaignParams gets true.
			if (config.isEnabled(null, MeasurementFlags.deferredDeepLinkCampaign) && LinkUtils.shouldAttributeCampaign(owner.getIdentity().getAppId())) {
				validator.addCampaignParams(bundle, Uri.parse(deeplink), true);
			}

			// The _cmp event is logged whether or not campaign params were added, and only after
			// that is the link recorded.
			analytics.logEvent("auto", bundle, "_cmp");
			validator.recordDeepLink(deeplink, timestamp);
		} catch (JSONException e) {
			MeasurementHost.checkInitialized(log);
			log.error.logArg("Failed to parse the Deferred Deep Link response. exception", e);
		}
	}

	@Override
	public final void onSessionStop(StopEvent stop) {
		RequestThrottle session = (RequestThrottle) this.target;
		// inFlight is cleared under the throttle's own lock, the same lock it is guarded by
		// elsewhere.
		synchronized (session.lock) {
			session.inFlight = false;
		}
	}

	@Override
	public final void onNetworkResponse(String url, int status, IOException exception, byte[] body, Map headers) {
		((NetworkResponseHandler) this.target).handleResponse(url, status, exception, body, headers);
	}

	/**
	 * Builds one audio renderer and one video renderer that share the handler and context. The
	 * returned array always holds audio at index 0 and video at index 1.
	 */
	public final MediaRenderer[] createRenderers(Handler handler, RendererListener videoListener, RendererListener audioListener) {
		Context context = ((ContextHolder) this.target).context;
		OutputSinkBuilder sinkBuilder = new OutputSinkBuilder(context, (byte) 3);
		// The builder may be used only once: the check throws if built is already set, and the
		// flag is set right after it.
		Checks.checkState(!sinkBuilder.built);
		sinkBuilder.built = true;
		// Default processing chain: silence trimming followed by speed/pitch adjustment
		if ((ProcessorChain) sinkBuilder.processorChain == null) {
			SampleProcessor[] extraProcessors = new SampleProcessor[0];
			SilenceTrimmer silence = new SilenceTrimmer();
			silence.mode = 0;
			silence.pendingBytes = 0;
			silence.paddingBytes = 0;
			silence.paddingBuffer = silence.holdBuffer = ByteArrays.EMPTY;
			SpeedProcessor speed = new SpeedProcessor();
			speed.speed = 1.0F;
			speed.pitch = 1.0F;
			PcmFormat unset = PcmFormat.NOT_SET;
			speed.pendingInputFormat = unset;
			speed.pendingOutputFormat = unset;
			speed.inputFormat = unset;
			speed.outputFormat = unset;
			speed.outputBuffer = speed.buffer = SampleProcessor.EMPTY_BUFFER;
			// -1 marks that no output sample rate is pending.
			speed.pendingOutputSampleRate = -1;
			ProcessorChain chain = new ProcessorChain();
			// No extra processors are supplied, so the arraycopy copies nothing and the array
			// holds exactly the two default processors in this order.
			SampleProcessor[] processors = new SampleProcessor[2];
			chain.processors = processors;
			System.arraycopy(extraProcessors, 0, processors, 0, 0);
			chain.silenceTrimmer = silence;
			chain.speedProcessor = speed;
			processors[0] = silence;
			processors[1] = speed;
			sinkBuilder.processorChain = chain;
		}
		CapabilitiesMonitor monitor = (CapabilitiesMonitor) sinkBuilder.capabilitiesMonitor;
		RouteProvider routes = (RouteProvider) sinkBuilder.routeProvider;
		// With no monitor, a missing route provider and track factory get defaults and a new
		// monitor is built. If a monitor was supplied, neither of those may also be set.
		if (monitor == null) {
			if (routes == null) {
				sinkBuilder.routeProvider = new RouteProvider(context, (byte) 1);
			}
			if ((TrackFactory) sinkBuilder.trackFactory == null) {
				sinkBuilder.trackFactory = TrackFactory.DEFAULT;
			}
			MonitorConfig config = new MonitorConfig(0);
			OutputCapabilities fallback = null;
			// With a null context, capabilities are first set to DEFAULT and then replaced by the
			// builder's own capabilities, because appContext is also null. A null application
			// context from a non-null context sets them to null.
			config.appContext = context != null ? context.getApplicationContext() : null;
			if (context == null) {
				config.capabilities = OutputCapabilities.DEFAULT;
			}
			if (context == null) {
				fallback = (OutputCapabilities) sinkBuilder.capabilities;
			}
			Context appContext = (Context) config.appContext;
			if (appContext == null) {
				config.capabilities = fallback;
			}
			if ((config.routeProvider = (RouteProvider) sinkBuilder.routeProvider) == null) {
				config.routeProvider = new RouteProvider(appContext, (byte) 1);
			}
			sinkBuilder.capabilitiesMonitor = new CapabilitiesMonitor(config);
		} else {
			Checks.checkState(routes == null);
			Checks.checkState((TrackFactory) sinkBuilder.trackFactory == null);
		}
		OutputSink sink = new OutputSink(sinkBuilder);
		// Audio and video each get their own ContextBoundFactory of kind 28.
		ContextBoundFactory codecFactory = new ContextBoundFactory(context, (byte) 28);
		SoundRenderer audioRenderer = new SoundRenderer(context, codecFactory, handler, audioListener, sink);
		FrameRendererConfig videoConfig = new FrameRendererConfig();
		videoConfig.context = context;
		videoConfig.codecFactory = new ContextBoundFactory(context, (byte) 28);
		videoConfig.handler = handler;
		videoConfig.listener = videoListener;
		Checks.checkState(!videoConfig.built);
		Handler configHandler = (Handler) videoConfig.handler;
		RendererListener configListener = (RendererListener) videoConfig.listener;
		// Handler and listener must be both null or both set. Both come from the caller, so
		// passing one without the other throws here.
		Checks.checkState(configHandler == null ? configListener == null : configListener != null);
		videoConfig.built = true;
		return new MediaRenderer[]{audioRenderer, new FrameRenderer(videoConfig)};
	}

	/**
	 * Marks the preconnect task failed, then reports the exception only when the
	 * preconnectErrorLogging flag reads true.
	 */
	public final void onPreconnectFailure(RemoteException e) {
		((PreconnectTask) this.target).markFailed();
		IntConfigKey flag = ConfigKeys.preconnectErrorLogging;
		if (((Boolean) zzba.zzc().read(flag))) {
			zzt.zzh().reportException("Preconnect Remote", e);
		}
	}

	@Override
	public final void zzc() {
		// Records on the event tracker, then dispatches notifyListener while holding the emitter's
		// monitor.
		AdComponent owner = (AdComponent) this.target;
		owner.getEventTracker().record();
		EventDispatcher callback = (AdEventEmitter) owner.emitterProvider.get();
		synchronized (callback) {
			callback.dispatch(AdListenerActions.notifyListener);
		}
	}

	@Override
	public final void onRecordReceived(String name, int count, String value, boolean flag) {
		// All four arguments are ignored; the overlay's F field, when non-null, receives
		// onOverlayAction.
		zzm overlay = (zzm) this.target;
		AdHandle listener = overlay.F;
		if (listener != null) {
			listener.onOverlayAction();
		}
	}

	@Override
	public final int getAmount() {
		RewardItemHolder item = (RewardItemHolder) this.target;
		if (item != null) {
			try {
				return item.getRewardAmount();
			} catch (RemoteException e) {
				zzo.zzj("Could not forward getAmount to RewardItem", e);
			}
		}
		return 0;
	}

	@Override
	public final String getType() {
		RewardItemHolder item = (RewardItemHolder) this.target;
		if (item != null) {
			try {
				return item.getRewardType();
			} catch (RemoteException e) {
				zzo.zzj("Could not forward getType to RewardItem", e);
			}
		}
		return null;
	}

	@Override
	public final JSONObject getNullJsonPrimary() {
		return null;
	}

	@Override
	public final JSONObject getNullJsonSecondary() {
		return null;
	}

	@Override
	public final void zza() {
		IntConfigKey flag;
		switch (kind) {
			case 6:
				MediaViewHost built = (MediaViewHost) this.target;
				NativeAdSession holder = built.session;
				if (holder != null) {
					synchronized (holder) {
						holder.viewTracker.untrack("_videoMediaView");
					}
				}
				break;
			default:
				flag = ConfigKeys.ptardLogging;
				if ((Boolean) zzba.zzc().read(flag)) {
					PreconnectTask event = (PreconnectTask) this.target;
					Interpreter payload = ((EventReporter) event.reporter).createPayload();
					payload.put("action", "ptard");
					payload.put("ptard", "r");
					payload.report();
				}
				break;
		}
	}

	@Override
	public final void zzb() {
		// The click listener is fetched from the provider on every call, not cached.
		AdComponent owner = (AdComponent) this.target;
		AdClickListener ad = (AdClickListener) owner.clickListenerProvider.get();
		ad.onAdClicked();
	}

	@Override
	public final void onDataReady(Object data) {
		switch (kind) {
			case 3:
				Boolean flag = (Boolean) data;
				CallbackHolder holder = (CallbackHolder) this.target;
				holder.callback.invoke();
				break;
			default:
				NativeAdSession owner = (NativeAdSession) this.target;
				SessionState lock = owner.state;
				// The handle is stored and the pending result read in two separate blocks on the
				// same state object, so the read sees the stored handle.
				synchronized (lock) {
					lock.adHandle = (AdHandle) data;
				}
				SessionState channel = owner.state;
				PendingResult listener;
				synchronized (channel) {
					listener = channel.pendingResult;
				}
				Attribution match = owner.resolveAttribution("Google", true);
				// When there is no pending result, nothing is completed or cancelled;
				// cancel(false) runs only when the attribution is null.
				if (match != null && listener != null) {
					listener.set(match);
				} else if (listener != null) {
					listener.cancel(false);
				}
				break;
		}
	}

	@Override
	public final void onOmidError(Throwable e) {
		// Kind 3 swallows the error; other kinds report it only when omidErrorLogging reads true.
		switch (kind) {
			case 3:
				break;
			default:
				IntConfigKey flag = ConfigKeys.omidErrorLogging;
				if ((Boolean) zzba.zzc().read(flag)) {
					zzt.zzh().reportError("omid native display exp", e);
				}
				break;
		}
	}

	@Override
	public final void onViewAttached(View view) {}

	@Override
	public final void onTouch(MotionEvent event) {}

	@Override
	public final zzea getResponseInfo() {
		return ((AdHandle) this.target).getResponseInfo();
	}

	@Override
	public final Object createPlaybackContext() {
		ContextBoundFactory factory = (ContextBoundFactory) this.target;
		ContextSource context = (ContextSource) factory.source;
		Context app = (Context) context.context;
		PlaybackContext ctx = new PlaybackContext(app);
		return ctx;
	}

	@Override
	public final Object convert(Object data) {
		Boolean enabled = (Boolean) AdFlags.releaseFlag.getValue();
		if (enabled.booleanValue()) {
			((Releasable) this.target).release();
		}
		return data;
	}

	/**
	 * The parameter shadows the field. Kind 4 hands the stored AdRequest to a RequestSink, and
	 * every other kind hands the stored PlaybackEvent to an EventSink.
	 */
	public final void dispatchTo(Object target) {
		byte type = this.kind;
		Object self = this.target;
		switch (type) {
			case 4:
				RequestSink sink = (RequestSink) target;
				AdRequest request = (AdRequest) self;
				sink.accept(request);
				break;
			default:
				EventSink eventSink = (EventSink) target;
				PlaybackEvent event = (PlaybackEvent) self;
				eventSink.onEvent(event);
				break;
		}
	}
}
