/*
 * Groups unrelated single-method callbacks in one class. create picks a component for a
 * ComponentLookup by the type byte, apply encodes a SessionEvent to UTF-8 bytes, the
 * player-listener methods forward an unexpected failure or an event set, onError logs a settings
 * failure, and identity returns its float. The static helpers throw IllegalStateException,
 * IOException, IndexOutOfBoundsException or SpanException, most of them with a message built from
 * their arguments. Only create reads type, and the constructor that takes an owner stores just the
 * byte.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements ConstructorProvider, ValueTransformer, ComponentCreator, ErrorListener, FloatMapping, ListenerInvocation, ListenerAction {
    public final byte type;

    public ComponentFactory(byte b) {
        this.type = b;
    }

    public ComponentFactory(Object owner, byte b) {
        this.type = b;
    }

    public static void throwUnsupported() {
        throw new SpanException((byte) 4);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalState(String message, Object detail) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(detail);
        // Calling toString on the String changes nothing, so the message is message followed by
        // String.valueOf(detail): "Bad state: " and 3 give "Bad state: 3".
        throw new IllegalStateException(sb.toString().toString());
    }

    @Override
    public final void onError(Exception e) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }

    public static void throwUncheckedIo(String message) {
        // The IOException is caught only so it can pass through rethrowUnchecked, so callers
        // receive a checked IOException even though no throws clause is declared.
        try {
            throw new IOException(message);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void throwIllegalStateDetail(String message, Object detail) {
        StringBuilder sbT = new StringBuilder(message);
        sbT.append(detail);
        throw new IllegalStateException(sbT.toString());
    }

    public static void throwIoExceptionWithDetail(String message, Object detail) throws IOException {
        StringBuilder sbT = new StringBuilder(message);
        sbT.append(detail);
        throw new IOException(sbT.toString());
    }

    public static void throwIoException(String message, Object detail) throws IOException {
        StringBuilder sbT = new StringBuilder(message);
        sbT.append(detail);
        throw new IOException(sbT.toString());
    }

    @Override
    public final Constructor getMidiExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // The class is resolved by name at run time, so a missing class throws
        // ClassNotFoundException and a class that does not extend Extension throws
        // ClassCastException; the null argument list selects the public no-argument constructor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extension.class).getConstructor(null);
    }

    @Override
    public final Object apply(Object obj) {
        String strQ = ReportFactory.encoder.encode((SessionEvent) obj);
        // getClass throws NullPointerException if encode returned null, before anything is logged
        // or encoded.
        strQ.getClass();
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
        byte[] bytes = strQ.getBytes(CharsetConstants.UTF_8);
        bytes.getClass();
        return bytes;
    }

    @Override
    public final float identity(float f) {
        return f;
    }

    /**
     * Builds a PlaybackFailure through createUnexpected from a PlaybackCause of 1 and code 1003,
     * then hands it to the listener's onPlayerError.
     */
    @Override
    public final void reportFailure(Object obj) {
        ((PlayerEventListener) obj).onPlayerError(PlaybackFailure.createUnexpected(new PlaybackCause(1), 1003));
    }

    @Override
    public final Object create(ComponentLookup registry) {
        // Any type value that matches no case uses the default branch.
        switch (this.type) {
            case 3:
                {
                    Set setB = registry.allOf(QualifiedType.of(VersionEntry.class));
                    ManagerHolder managerHolder = ManagerHolder.instance;
                    // Double-checked initialization: the unlocked read skips the lock once an
                    // instance exists, and the second read under the ManagerHolder.class lock
                    // stops two racing callers from each building one.
                    if (managerHolder == null) {
                        synchronized (ManagerHolder.class) {
                            managerHolder = ManagerHolder.instance;
                            if (managerHolder == null) {
                                managerHolder = new ManagerHolder((byte) 0);
                                ManagerHolder.instance = managerHolder;
                            }
                        }
                    }
                    return new VersionPublisher(setB, managerHolder);
                }
            case 12:
                // Cases 12 to 14 each read a different static field of ExecutorsRegistrar and cast
                // the value to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 13:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 15:
                {
                    LazyValue lazyValue = ExecutorsRegistrar.a;
                    // Case 15 ignores the registry and always returns the shared
                    // InlineExecutor.INSTANCE.
                    return InlineExecutor.INSTANCE;
                }
            case 26:
                return FirebaseInstallationsRegistrar.a(registry);
            case 28:
                return FirebaseSessionsRegistrar.b(registry);
            default:
                return FirebaseSessionsRegistrar.a(registry);
        }
    }

    /**
     * Wraps the flag set in a new PlayerEvents and passes it to the listener's onEvents.
     */
    @Override
    public final void registerListener(Object obj, EventFlagSet eventFlagSet) {
        ((PlayerEventListener) obj).onEvents(new PlayerEvents(eventFlagSet));
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
