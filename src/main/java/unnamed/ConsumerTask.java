/*
 * Implements a ValueCallback whose accept() runs a different routine for each kind byte, using
 * first, second, third and flag as captured inputs and the accepted value as the routine's
 * argument. Each typed constructor fixes a kind and places its arguments into the shared fields in
 * its own order, while the generic constructor is the only way to reach kinds 0, 5, 8 and the
 * default branch. Most branches draw, bind into a DbStatement, emit items or end a trace, then
 * return UnitValue.INSTANCE; kind 6 returns a new CollectTask instead.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ConsumerTask implements ValueCallback {
    public final byte kind;
    public final Object first;
    /**
     * Its meaning differs by kind: it gates the saved-position draw, the seek target, statement
     * clearing, extra bindings, haptic firing, rounding and the trace-ending call.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;

    public ConsumerTask(EditPresenter presenter, EditState state, EditorViewModel viewModel, boolean flag) {
        this.kind = (byte) 1;
        this.first = state;
        this.second = viewModel;
        this.third = presenter;
        this.flag = flag;
    }

    public ConsumerTask(Set set, CancelCheck cancelCheck, CancelCheck unusedCheck, ValueCallback valueCallback, boolean flag) {
        this.kind = (byte) 6;
        this.second = set;
        this.first = cancelCheck;
        this.third = valueCallback;
        this.flag = flag;
    }

    /**
     * Fields are stored exactly as given, so the caller must order first, second and third to
     * match the casts in the chosen accept() branch.
     */
    public ConsumerTask(byte kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    public ConsumerTask(boolean flag, HapticSink hapticSink, StateHolder2 previousValue, StateHolder2 callbackHolder) {
        this.kind = (byte) 4;
        this.flag = flag;
        this.first = hapticSink;
        this.second = previousValue;
        this.third = callbackHolder;
    }

    public ConsumerTask(boolean flag, SmoothedValue smoothedValue, ValueCallback valueCallback, CancelCheck cancelCheck) {
        this.kind = (byte) 7;
        this.flag = flag;
        this.second = smoothedValue;
        this.third = valueCallback;
        this.first = cancelCheck;
    }

    public ConsumerTask(SaveStatus saveStatus, String detachedText, boolean flag, String flaggedText) {
        this.kind = (byte) 3;
        this.first = saveStatus;
        this.second = detachedText;
        this.flag = flag;
        this.third = flaggedText;
    }

    public ConsumerTask(String description, boolean flag, CancelCheck cancelCheck, String label) {
        this.kind = (byte) 2;
        this.second = description;
        this.flag = flag;
        this.first = cancelCheck;
        this.third = label;
    }

    @Override
    public final Object accept(Object value) {
        byte kind = this.kind;
        UnitValue done = UnitValue.INSTANCE;
        boolean flag = this.flag;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                CancelCheck cancelCheck = (CancelCheck) first;
                Image2 image = (Image2) second;
                Alpha alpha = (Alpha) third;
                DrawScope scope = (DrawScope) value;
                // begin() runs before the check, so it happens even when nothing is drawn.
                scope.begin();
                FrameState frameState = scope.frameState;
                if ((Boolean) cancelCheck.check()) {
                    if (flag) {
                        long time = frameState.currentTime();
                        DecoderInfo decoder = frameState.decoder;
                        // The decoder position is saved before the flush and range change and
                        // restored in the finally block, so it comes back even if drawLayer
                        // throws.
                        long position = decoder.position();
                        decoder.codec().flush();
                        try {
                            ((Matrix2) decoder.matrix).setRange(-1.0f, 1.0f, time);
                            DrawScope2.drawLayer(scope, image, 0.0f, alpha, 46);
                        } finally {
                            ComposeHelpers.restore(decoder, position);
                        }
                    } else {
                        DrawScope2.drawLayer(scope, image, 0.0f, alpha, 46);
                    }
                }
                return done;
            }
            case 1: {
                EditState state = (EditState) first;
                EditorViewModel viewModel = (EditorViewModel) second;
                EditPresenter presenter = (EditPresenter) third;
                String id = (String) value;
                // Linear search for the first clip whose id, as a string, equals the argument;
                // found ends as null when none matches.
                Iterator iterator = state.clips.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!ObjectUtils.equalsSafe(String.valueOf(((Clip2) found).id), id));
                Clip2 clip = (Clip2) found;
                PlaceholderInfo placeholder = null;
                if (clip != null) {
                    placeholder = clip.placeholder;
                }
                if (placeholder != null) {
                    viewModel.applyTitle(placeholder.title);
                } else {
                    // Reached when no clip matches or the match has no placeholder;
                    // Integer.parseInt throws NumberFormatException for an id such as "12a".
                    int parsedId = Integer.parseInt(id);
                    EditorViewModel.applyEditAction(viewModel, new IntAction(parsedId, (byte) 13), 3);
                }
                // With flag set the seek goes to 0, otherwise to the current clip start value
                // truncated to int.
                presenter.seekTo(flag ? 0L : ((Number) viewModel.clipStarts.current.getValue()).intValue());
                return done;
            }
            case 2: {
                String description = (String) second;
                CancelCheck cancelCheck = (CancelCheck) first;
                String label = (String) third;
                DbStatement statement = (DbStatement) value;
                // The description is always bound; clearing happens only when flag is false, and
                // the label entry is added only when both cancelCheck and label are non-null.
                DbUtils.bindString(statement, description);
                if (!flag) {
                    DbUtils.clear(statement);
                }
                if (cancelCheck != null && label != null) {
                    DbUtils.bindList(statement, ListUtils.listOf(new LabelEntry(label, new CancelHandler(cancelCheck, (byte) 1))));
                }
                return done;
            }
            case 3: {
                SaveStatus status = (SaveStatus) first;
                String detachedText = (String) second;
                String flaggedText = (String) third;
                DbStatement statement = (DbStatement) value;
                // The 0 is bound on every call, detachedText only for a DETACHED status and
                // flaggedText only when flag is set, giving up to three bindings in that order.
                DbUtils.bindInt(statement, 0);
                if (status == SaveStatus.DETACHED) {
                    DbUtils.bindString(statement, detachedText);
                }
                if (flag) {
                    DbUtils.bindString(statement, flaggedText);
                }
                return done;
            }
            case 4: {
                HapticSink hapticSink = (HapticSink) first;
                StateHolder2 previousValue = (StateHolder2) second;
                StateHolder2 callbackHolder = (StateHolder2) third;
                Float current = (Float) value;
                // With flag set, previous 0.5 and current -0.3 fires because the values and signs
                // differ and previous is non-zero; previous 0 and current 0.2 does not fire
                // because previous is zero; previous 0.4 and current 0 fires. The stored callback
                // receives the value whether or not the effect fired.
                float floatValue = current;
                // Fires when the value changes to zero or crosses zero from a non-zero value.
                if (flag && floatValue != ((Number) previousValue.getValue()).floatValue() && (floatValue == 0.0f
                        || (floatValue > 0.0f) != (((Number) previousValue.getValue()).floatValue() > 0.0f)
                        && ((Number) previousValue.getValue()).floatValue() != 0.0f)) {
                    ((BaseHapticEffectsImpl) hapticSink).fire(9);
                }
                ((ValueCallback) callbackHolder.getValue()).accept(current);
                return done;
            }
            case 5: {
                ValueCallback callback = (ValueCallback) first;
                StateHolder2 firstState = (StateHolder2) second;
                StateHolder2 secondState = (StateHolder2) third;
                float floatValue = (Float) value;
                // With flag set, the rounded value is kept when both states are false or its
                // magnitude exceeds 2, otherwise 0 is passed: a rounded 2 with either state true
                // becomes 0, while 3 always stays 3.
                if (flag) {
                    int rounded = Delays.round(floatValue);
                    floatValue = !((Boolean) firstState.getValue()).booleanValue()
                            && !((Boolean) secondState.getValue()).booleanValue() || Math.abs(rounded) > 2 ? rounded : 0;
                }
                callback.accept(floatValue);
                return done;
            }
            case 6: {
                Set set = (Set) second;
                CancelCheck cancelCheck = (CancelCheck) first;
                ValueCallback callback = (ValueCallback) third;
                Input input = (Input) value;
                // It builds a CollectTask from the captured set, check, callback and flag plus the
                // accepted input.
                return new CollectTask(set, cancelCheck, input, callback, this.flag);
            }
            case 7: {
                SmoothedValue smoothedValue = (SmoothedValue) second;
                ValueCallback callback = (ValueCallback) third;
                CancelCheck cancelCheck = (CancelCheck) first;
                DbStatement statement = (DbStatement) value;
                if (!flag) {
                    DbUtils.clear(statement);
                }
                // Delays.round yields an int, and dividing by 100.0f keeps two decimal places as a
                // float, so a rounded result of 46 becomes the text 0.46.
                DbUtils.bindText(statement, String.valueOf(Delays.round(smoothedValue.animated.get() * 100.0f) / 100.0f));
                DbUtils.bindLambda(statement, new ProgressBinder(smoothedValue, callback, cancelCheck, (byte) 2));
                return done;
            }
            case 8: {
                List list = (List) first;
                TitleGroup titleGroup = (TitleGroup) second;
                ValueCallback callback = (ValueCallback) third;
                Emitter emitter = (Emitter) value;
                // The count is the list size at this moment, while the provider and binder keep
                // the list itself.
                int size = list.size();
                ItemProvider provider = new ItemProvider(list, (byte) 4);
                ItemBinder binder = new ItemBinder(list, flag, titleGroup, callback);
                emitter.emit(size, null, provider, new TrackedLambda(802480018, true, binder));
                return done;
            }
            default: {
                Stopper stopper = (Stopper) first;
                String sectionName = (String) second;
                TraceHolder traceHolder = (TraceHolder) third;
                Throwable error = (Throwable) value;
                // A StopException passes its reason to the stopper before any trace handling;
                // other throwables skip this step.
                if (error instanceof StopException) {
                    stopper.stop(((StopException) error).reason);
                }
                if (flag && sectionName != null) {
                    // Both the API 29 path and the reflective path use this same hash as the
                    // cookie.
                    int cookie = traceHolder.name.hashCode();
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Names longer than 127 characters are cut on both paths, so a
                        // 200-character name ends as its first 127.
                        AsyncTrace29.end(cookie, sectionName.length() > 127 ? sectionName.substring(0, 127) : sectionName);
                    } else {
                        if (sectionName.length() > 127) {
                            sectionName = sectionName.substring(0, 127);
                        }
                        // Below API 29 Trace.asyncTraceEnd is reached through reflection.
                        try {
                            // The Method is cached in LayerParser.cachedMethod, so the reflective
                            // lookup runs only while that cache is null.
                            Method method = LayerParser.cachedMethod;
                            if (method == null) {
                                Class[] parameterTypes = {long.class, String.class, int.class};
                                method = Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                                LayerParser.cachedMethod = method;
                            }
                            if (method == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // The method is static, so the receiver is null; the arguments are
                            // LayerParser's tag, the truncated name and the cookie.
                            method.invoke(null, LayerParser.traceTag, sectionName, cookie);
                        } catch (Exception exception) {
                            // A RuntimeException thrown by asyncTraceEnd itself is rethrown; any
                            // other cause goes to Logger3.log and accept returns null instead of
                            // UnitValue.
                            if (exception instanceof InvocationTargetException) {
                                Throwable cause = ((InvocationTargetException) exception).getCause();
                                if (cause instanceof RuntimeException) {
                                    throw (RuntimeException) cause;
                                }
                                Logger3.log(cause);
                                return null;
                            }
                            // Lookup or access failures are only logged at verbose level, and
                            // accept still returns UnitValue.
                            Log.v("Trace", "Unable to call asyncTraceEnd via reflection", exception);
                        }
                    }
                }
                return done;
            }
        }
    }
}
