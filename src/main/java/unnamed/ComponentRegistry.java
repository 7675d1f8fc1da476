/*
 * Implements many small callback interfaces in one class, and the $classId byte chosen at
 * construction picks the behaviour wherever a method has more than one. It offers static helpers
 * that throw coded, index, state and I/O exceptions whose messages join a prefix with a value. It
 * also encodes session events to bytes, reports a failure result with code 1003 to a ResultSink,
 * and finds optional extractor constructors by reflection. Finally it resolves dependencies for a
 * DependencyContainer, such as a user-agent publisher and shared scheduled executors.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.torvino.VidTrim.EditActivity;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentRegistry implements
        FloatTransform,
        EventTransformer,
        ResultListener,
        ActivityResultHandler,
        TypedConsumer,
        ComponentProvider,
        RemoteRequest {
    /**
     * Selects the case in bottomNavActionFired, findExtractorConstructor and get. Any value a
     * method does not handle falls to that method's default.
     */
    public final byte $classId;

    public ComponentRegistry(byte b) {
        this.$classId = b;
    }

    /**
     * obj is accepted but not stored; only the id is kept.
     */
    public ComponentRegistry(Object obj, byte b) {
        this.$classId = b;
    }

    public static void throwError() {
        throw new CodedException((byte) 3);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalState(String str, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwIoException(String str, Object obj) throws IOException {
        // The message is the prefix followed by String.valueOf-style text for obj, so a null obj
        // gives the prefix plus "null".
        String message = new StringBuilder(str).append(obj).toString();
        throw new IOException(message);
    }

    public static void throwIoExceptionWithDetail(String str, Object obj) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).toString());
    }

    @Override
    public final float ctof(float f) {
        return f;
    }

    @Override
    public final Object apply(Object obj) {
        String str;
        SessionEvent sessionEvent = (SessionEvent) obj;
        // Encodes the event to a string with the shared encoder, then returns that string's bytes
        // in CharsetHolder.CHARSET.
        str = SessionEvents.ENCODER.encode(sessionEvent);
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
        return str.getBytes(CharsetHolder.CHARSET);
    }

    @Override
    public final void afterProjectAction(String str, List list) {
        Set set = EditorViewModel.registeredKeys;
    }

    @Override
    public final void bottomNavActionFired(Object obj) {
        switch (this.$classId) {
            case 0:
                break;
            case 1:
                break;
            // Ids 0 and 1 ignore the call. Every other id sends a failure that carries
            // ErrorStatus(1) and code 1003.
            default:
                ((ResultSink) obj).deliver(Results.failure(new ErrorStatus(1), 1003));
                break;
        }
    }

    public final Constructor findExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.$classId) {
            // Id 3 returns the FLAC extractor's int constructor only when
            // FlacLibrary.isAvailable() returns TRUE, and null otherwise, so callers must handle
            // null. Looking classes up by name means a missing class shows up as
            // ClassNotFoundException instead of a link failure.
            case 3:
                Constructor constructor = null;
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE});
                }
                return constructor;
        }
        // Every other id returns the no-arg MidiExtractor constructor, and throws
        // ClassNotFoundException when that class is absent.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    @Override
    public final void accept(Object obj) {
        EditActivityCompanion companion = EditActivity.Companion;
    }

    @Override
    public final Object get(DependencyContainer container) {
        switch (this.$classId) {
            case 8: {
                Set versions = container.setOf(QualifiedKey.of(LibraryVersionInfo.class));
                LibraryVersionRegistry registry = LibraryVersionRegistry.instance;
                // Lazy creation with a second check under the class lock, so callers that race
                // past the first check still end up with one registry.
                if (registry == null) {
                    synchronized (LibraryVersionRegistry.class) {
                        registry = LibraryVersionRegistry.instance;
                        if (registry == null) {
                            registry = new LibraryVersionRegistry((byte) 0);
                            LibraryVersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentPublisher(versions, registry);
            }
            // Ids 18 to 20 return the executors held in ExecutorsRegistrar's lazy fields a, c and
            // b. Any other id returns the main-thread executor.
            case 18:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default: {
                LazyValue lazyValue = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            }
        }
    }

    /**
     * Wraps the completion in a TaskResultCallback and submits it to the sink passed as obj.
     */
    @Override
    public final void execute(Object obj, TaskCompletion taskCompletion) {
        ((ResultSink) obj).submit(new TaskResultCallback(taskCompletion));
    }
}
