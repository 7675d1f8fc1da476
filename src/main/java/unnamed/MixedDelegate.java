/*
 * Implements many single-method interfaces in one class. The tag byte selects the behavior in
 * onResult and reset, and target holds the object that each method casts to its own fixed type. A
 * caller must build the delegate with a target whose type matches the interface it will call, or
 * that method throws ClassCastException. resolveSession and getProvider synchronize on this
 * instance, and resolveSession replaces target with the SignalProvider it resolves.
 */
package unnamed;

import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzcdf;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class MixedDelegate implements ResultCallback3, EventListener, SessionListener, ChannelHandler, RequestHandler, SplitStrategy, RegistrarHook, LookupHandler, PrimitiveRegistry2 {
    public final byte tag;
    public Object target;

    public MixedDelegate(Assertions assertions) {
        this.tag = (byte) 12;
        // Tag 12, with the assertions' config as the target.
        this.target = assertions.config;
    }

    public final JSONObject outputDeviceStatus(View view) {
        JSONObject json = JsonFactory.create(0, 0, 0, 0);
        int mode = StepMath.currentOutputMode();
        // Output mode 1 takes ContextUtils.defaultOutputMode; any other mode takes 2.
        // noOutputDevice is true only when b is 1. For example, mode 3 gives b 2, i2 1, and so
        // false.
        byte b = mode != 1 ? (byte) 2 : ContextUtils.defaultOutputMode;
        int i2 = b - 1;
        // A byte of 0 throws NullPointerException before any JSON is written.
        if (b == 0) {
            throw null;
        }
        try {
            json.put("noOutputDevice", i2 == 0);
        } catch (JSONException e) {
            // A JSON failure is logged, and the object is returned without the key.
            EntryFactory.warn("Error with setting output device status", e);
        }
        return json;
    }

    public final void logSinkError(Exception exc) {
        JsonParser.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        // The error is always logged; the task is posted only when the sink holder has a handler.
        SinkHolder sinkHolder = ((DeviceSession) this.target).sink;
        Handler handler = (Handler) sinkHolder.handler;
        if (handler != null) {
            handler.post(new SinkErrorTask(sinkHolder, exc, (byte) 5));
        }
    }

    @Override
    public final void attach(SessionHandleHolder sessionHandleHolder) {
        SessionHolder sessionHolder = (SessionHolder) this.target;
        SessionHandle sessionHandle = (SessionHandle) sessionHandleHolder;
        // Assignment and activation happen under the holder's lock, the same lock reset's default
        // branch takes when it clears the session.
        synchronized (sessionHolder) {
            sessionHolder.session = sessionHandle;
            sessionHandle.activate();
        }
    }

    @Override
    public final Iterator split(TextSplitter splitter, CharSequence charSequence) {
        return new SplitIterator(splitter, charSequence, (SingleCharMatcher) this.target, (byte) 0);
    }

    public final boolean isPlayStoreVersionSufficient() {
        AppServices services = (AppServices) this.target;
        int versionCode;
        try {
            // Asks for the Play Store package with flag 128. Any exception, for example from the
            // package being absent, is logged and makes the method return false.
            versionCode = PackageManagers.of(services.context).getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            AppLogger logger = services.logger;
            AppServices.checkInitialized(logger);
            logger.warn.log("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
        // Only a versionCode of 80837300 or higher counts as sufficient.
        return versionCode >= 80837300;
    }

    @Override
    public final void onComplete(TaskResult task) {
        BaseFuture future = (FutureImpl) this.target;
        // Cancellation is checked first, then success, then the exception. A failed task with no
        // exception goes to unexpectedState.
        if (task.cancelled) {
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                future.setException(exception);
            } else {
                BoxState.unexpectedState();
            }
        }
    }

    @Override
    public final FutureTask resolve(SinkHolder holder, RegistryHolder registry) {
        return resolveSession(holder, registry, null);
    }

    /**
     * An explicit provider is used as given; otherwise one is looked up in the registry by
     * holder.key. Either way it is stored in target before the new session is prepared and
     * started, all under this instance's lock.
     */
    public final synchronized FutureTask resolveSession(SinkHolder holder, RegistryHolder registry, SignalProvider signalProvider) {
        SessionFuture sessionFuture;
        if (signalProvider != null) {
            this.target = signalProvider;
        } else {
            signalProvider = (SignalProvider) registry.lookup((Key) holder.key).get();
            this.target = signalProvider;
        }
        sessionFuture = signalProvider.newSession();
        return sessionFuture.start(sessionFuture.prepare());
    }

    @Override
    public final MessageFactory getPrimitiveWrapper(Class cls) {
        // Tries the two registries in target in order, and the first that supports the class
        // produces the wrapper. If neither does, Logger2.fail is called and null is returned.
        for (int i2 = 0; i2 < 2; i2++) {
            PrimitiveRegistry2 factory = ((PrimitiveRegistry2[]) this.target)[i2];
            if (factory.supports(cls)) {
                return factory.getPrimitiveWrapper(cls);
            }
        }
        Logger2.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean supports(Class cls) {
        for (int i2 = 0; i2 < 2; i2++) {
            if (((PrimitiveRegistry2[]) this.target)[i2].supports(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onEvent(String str, int i2, String str2, boolean z) {
        AdListener listener = (AdListener) this.target;
        if (z) {
            listener.onLoaded();
        } else {
            // The length sum only presizes the builder; the text is appended below.
            StringBuilder sb = new StringBuilder(String.valueOf(i2).length() + 58 + String.valueOf(str).length() + 15 + String.valueOf(str2).length());
            sb.append("Image Web View failed to load. Error code: ");
            sb.append(i2);
            sb.append(", Description: ");
            sb.append(str);
            // A failed load reports code 1 with a message that combines the error code, the
            // description and the failing URL.
            listener.onError(new LoadErrorEvent(1, StringTemplate.appendAndBuild(sb, ", Failing URL: ", str2)));
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Tag selects target type: 0 zze, 1 ResponseData, 2 zzcdf, 8 a Pair whose second goes to
        // emit with first as an Entry; any other tag sends an IOException to an ErrorSink.
        switch (this.tag) {
            case 0:
                ((ResultReceiver) obj).receive((zze) this.target);
                break;
            case 1:
                ((ResultListener) obj).onResponse((ResponseData) this.target);
                break;
            case 2:
                ((ResultConsumer) obj).accept((zzcdf) this.target);
                break;
            case 8:
                Emitter emitter = (Emitter) obj;
                Pair pair = (Pair) this.target;
                Entry entry = (Entry) pair.first;
                emitter.emit(pair.second, entry);
                break;
            default:
                ((ErrorSink) obj).o((IOException) this.target);
                break;
        }
    }

    @Override
    public final Object getProvider() {
        SignalProvider signalProvider;
        synchronized (this) {
            signalProvider = (SignalProvider) this.target;
        }
        // Reads target under the same lock that resolveSession holds, so it never sees a provider
        // from a call that is still running.
        return signalProvider;
    }

    public MixedDelegate(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    /**
     * Only the IOException is kept. Tag 15 reaches onResult's default branch, which passes the
     * IOException to an ErrorSink.
     */
    public MixedDelegate(DataSource dataSource, LoadInfo loadInfo, BinParams binParams, IOException iOException, boolean z) {
        this.tag = (byte) 15;
        this.target = iOException;
    }

    public MixedDelegate() {
        // Tag 7 leaves target null until it is assigned.
        this.tag = (byte) 7;
    }

    @Override
    public final void reset() {
        switch (this.tag) {
            case 4:
                FutureTask future = ((Holder) this.target).persist();
                BooleanFlag flag = FlagKeys.ASYNC_PERSIST_FLAGS;
                // When the async flag is on, a logging listener runs on the background executor;
                // otherwise Preconditions.attachLogger handles the future. Both paths are labelled
                // "persistFlags".
                if (((Boolean) zzba.zzc().a(flag)).booleanValue()) {
                    ServiceLog log = new ServiceLog("persistFlags", (byte) 2);
                    Executor executor = Executors.background;
                    future.addListener(new AudioSessionRunnable(future, log, (byte) 0), executor);
                } else {
                    Preconditions.attachLogger(future, "persistFlags", Executors.background);
                }
                break;
            default:
                // Every tag except 4 treats target as a SessionHolder and clears its session under
                // the holder's lock.
                SessionHolder sessionHolder = (SessionHolder) this.target;
                synchronized (sessionHolder) {
                    sessionHolder.session = null;
                }
                break;
        }
    }

    @Override
    public final zzea load() throws LoadException {
        AdRequestConfig request = (AdRequestConfig) this.target;
        try {
            return ((Loader) request.config).loadInfo();
        } catch (RemoteException e) {
            // RemoteException is rethrown as LoadException; other exceptions propagate unchanged.
            throw new LoadException(e);
        }
    }
}
