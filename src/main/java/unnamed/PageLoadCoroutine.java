/*
 * Runs one of five coroutine bodies, chosen by classId, over four captured values whose types
 * differ per body. Body 0 launches a page-load step and a peek step into the launching scope.
 * Bodies 1 and 4 atomically rewrite a text-sink or selection state and may then launch a gate
 * request. Body 2 launches a gate request only while a keep view is active. Body 3 builds title
 * clips and returns a map from builder id to resolved value. invoke always makes a fresh instance
 * through create before running invokeSuspend, so each call gets its own copy of the captured
 * values.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PageLoadCoroutine extends SuspendLambda2 implements CoroutineScope3 {
    /**
     * Selects the body in create and invokeSuspend: 0 to 3 pick their own cases, and any other
     * value falls through to the default (body 4).
     */
    public final byte classId;
    /**
     * Left non-final because create for body 0 stores the launching scope here after construction;
     * the other bodies carry a captured value here instead, which bodies 1 and 4 test for null.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor for bodies 1 to 4; body 0 uses the five-argument constructor at the end
     * of the class.
     */
    public PageLoadCoroutine(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Continuation continuation, byte i) {
        // The arity of 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.classId = i;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        // Bodies 0 and 3 return what invokeSuspend produces (a launched job or the built map); the
        // others discard it and return Unit.
        switch (b) {
            case 0:
                return ((PageLoadCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 1:
                ((PageLoadCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 2:
                ((PageLoadCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((PageLoadCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            default:
                ((PageLoadCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.classId) {
            case 0:
                // The five-argument constructor leaves receiver unset, so the next line puts the
                // scope passed to create there for invokeSuspend to launch into; the other cases
                // ignore obj and copy receiver forward.
                PageLoadCoroutine pageLoadCoroutine = new PageLoadCoroutine((PageLoader) this.first, (PageTarget) this.second, (PageAction) this.third, (PeekAction) this.fourth, continuation);
                pageLoadCoroutine.receiver = obj;
                return pageLoadCoroutine;
            case 1:
                return new PageLoadCoroutine((PendingResult) this.receiver, (TextSink) this.first, (String) this.second, (CoroutineScope) this.third, (RequestGate) this.fourth, continuation, (byte) 1);
            case 2:
                return new PageLoadCoroutine((ClipState) this.receiver, (CoroutineScope) this.first, (Cancelable) this.second, (RequestGate) this.third, (String) this.fourth, continuation, (byte) 2);
            case 3:
                return new PageLoadCoroutine((TitleKind) this.receiver, (List) this.first, (Context) this.second, (List) this.third, (Cancelable) this.fourth, continuation, (byte) 3);
            default:
                return new PageLoadCoroutine((PendingResult) this.receiver, (SelectionViewModel) this.first, (String) this.second, (CoroutineScope) this.third, (RequestGate) this.fourth, continuation, (byte) 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // Rethrows if the resume value carries a failure, so no child is launched after an
                // error.
                ResultKt.throwOnFailure(obj);
                PageLoader pageLoader = (PageLoader) this.first;
                // Both children are launched into the same scope without waiting, so the load step
                // and the peek step run concurrently.
                CoroutineLauncher.launch(coroutineScope, null, null, new PageLoadStep(pageLoader, (PageTarget) this.second, (PageAction) this.third, null, (byte) 7), 3);
                // The second job is returned, so invoke for body 0 yields the peek job and not the
                // load job.
                return CoroutineLauncher.launch(coroutineScope, null, null, new PagePeekStep(pageLoader, (PeekAction) this.fourth, null, (byte) 6), 3);
            }

            case 1:
                ResultKt.throwOnFailure(obj);
                // With a null receiver neither the state update nor the request happens.
                if (this.receiver != null) {
                    MutableValueState state = ((TextSink) this.first).state;
                    Object value;
                    // retry until the compare-and-set succeeds
                    while (!state.compareAndSet(value = state.getValue(), TextSinkState.copy((TextSinkState) value, null, false, null, null, null, false, 0, null, null, 0, null, false, null, null, null, null, null, false, null, null, false, false, null, null, false, null, null, null, 520093695))) {
                    }
                    String s = (String) this.second;
                    // A null string skips the gate request, but the state update above has already
                    // been applied.
                    if (s != null) {
                        CoroutineScope coroutineScope = (CoroutineScope) this.third;
                        RequestGate requestGate = (RequestGate) this.fourth;
                        CoroutineLauncher.launch(coroutineScope, null, null, new GateRequestStep(requestGate, s, null, (byte) 0), 3);
                    }
                }
                return unit;

            case 2: {
                ResultKt.throwOnFailure(obj);
                StateFlow stateFlow = (Cancelable) this.second;
                List defaults = ListDefaults.DEFAULT;
                // The value is read once, so a keep view that becomes active later does not
                // trigger this handling.
                if (((KeepView) stateFlow.getValue()).active) {
                    ((ClipState) this.receiver).handle(new ByteSwitchFunction((byte) 28));
                    CoroutineLauncher.launch((CoroutineScope) this.first, null, null, new GateRequestStep((RequestGate) this.third, (String) this.fourth, null, (byte) 3), 3);
                }
                return unit;
            }

            case 3: {
                Context context = (Context) this.second;
                ResultKt.throwOnFailure(obj);
                List entryDefaults = TitleEntries.DEFAULT;
                // One title clip builder is made per entry for the captured kind.
                Iterable iterable = TitleEntries.forKind((TitleKind) this.receiver);
                StateFlow titleFlow = (Cancelable) this.fourth;
                ArrayList builders = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                for (TitleEntry entry : (Iterable<TitleEntry>) iterable) {
                    TitleClipBuilder titleClipBuilder = entry.builder(Flags.STANDARD);
                    List clipDefaults = TitleClipDefaults.DEFAULT;
                    // The title flow is read again on every iteration, so builders made in the
                    // same pass can differ if the flow changes during the loop.
                    builders.add(UtilsKt.forTitle(titleClipBuilder, (String) titleFlow.getValue()));
                }
                List leading = (List) this.first;
                ArrayList items = new ArrayList<>(CollectionSizes.sizeOrDefault(builders, 10));
                int size = builders.size();
                int index = 0;
                while (index < size) {
                    Object item = builders.get(index);
                    index++;
                    items.add(AbstractRange.toItem((TitleClipBuilder) item));
                }
                // The captured leading items come first, followed by one item per builder in
                // builder order.
                ArrayList combined = ListAccess.plus(leading, items);
                TitleStyle titleStyle = new TitleStyle(0L, 0L, 0, null, null, 0, null, null, 0.0F, null, null, 0.0F, false, false, false,
                        null, 0.0F, null, 0, null, false, null, null, null, null, 0L, false, false, false, false,
                        -1, 1);
                RenderOptions renderOptions = new RenderOptions(combined, titleStyle, false, null, 24);
                LocalKey contextKey = RenderLocals.KEY;
                List extraLeading = (List) this.third;
                // Holds one null per builder, so combinedPlaceholders is extraLeading followed by
                // as many nulls as there are builders; for example, 2 extra entries and 3 builders
                // give 5 entries.
                ArrayList placeholders = new ArrayList<>(CollectionSizes.sizeOrDefault(builders, 10));
                int size1 = builders.size();
                while (i < size1) {
                    // The value read here is discarded; only the count of builders matters.
                    builders.get(i);
                    i++;
                    placeholders.add(null);
                }
                ArrayList combinedPlaceholders = ListAccess.plus(extraLeading, placeholders);
                LocalKey tintKey = TintLocals.KEY;
                // The result is keyed by TitleClipBuilder and is converted below.
                Map map = JoinKindResolver.resolve(context, renderOptions, combinedPlaceholders, false, null, TintLocals.forContext(context), 32);
                // The linked map keeps the resolver's iteration order; if two builders share a
                // builderId, the later entry replaces the earlier one.
                Map linkedHashMap = new LinkedHashMap<>(MapUtils.capacity(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    linkedHashMap.put(((TitleClipBuilder) entry.getKey()).builderId, entry.getValue());
                }
                return linkedHashMap;
            }

            default:
                ResultKt.throwOnFailure(obj);
                if (this.receiver != null) {
                    // Same pattern as body 1, applied to the selection state.
                    MutableValueState state = ((SelectionViewModel) this.first).state;
                    Object value;
                    // retry until the compare-and-set succeeds
                    while (!state.compareAndSet(value = state.getValue(), SelectionState.copy((SelectionState) value, null, null, null, null, 15))) {
                    }
                    String s = (String) this.second;
                    if (s != null) {
                        CoroutineScope coroutineScope = (CoroutineScope) this.third;
                        RequestGate requestGate = (RequestGate) this.fourth;
                        CoroutineLauncher.launch(coroutineScope, null, null, new GateRequestStep(requestGate, s, null, (byte) 4), 3);
                    }
                }
                return unit;
        }
    }

    /**
     * Constructor for body 0; receiver stays unset until create assigns the scope.
     */
    public PageLoadCoroutine(PageLoader pageLoader, PageTarget pageTarget, PageAction pageAction, PeekAction peekAction, Continuation continuation) {
        super(2, continuation);
        this.classId = 0;
        this.first = pageLoader;
        this.second = pageTarget;
        this.third = pageAction;
        this.fourth = peekAction;
    }
}
