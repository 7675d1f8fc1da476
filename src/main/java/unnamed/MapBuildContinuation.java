/*
 * Coroutine step that combines a ClipPair and a Map into a MappedClipPair. invoke builds a fresh
 * instance for each call and runs it at once, so the stored fields never carry over between calls.
 */
package unnamed;

import java.util.Map;

public final class MapBuildContinuation extends SuspendLambda implements ErrorHandler {
    public ClipPair pair;
    public Map map;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ClipPair pair = (ClipPair) obj;
        Map map = (Map) obj2;
        ((Number) obj3).intValue();
        byte b = 4;
        Continuation continuation = (Continuation) obj4;
        MapBuildContinuation lambda = new MapBuildContinuation(b, continuation);
        lambda.pair = pair;
        lambda.map = map;
        Unit unit = Unit.INSTANCE;
        return lambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ClipPair pair = this.pair;
        Map map = this.map;
        // Rethrows if the incoming result is a failure, before the pair is used.
        ResultKt.throwOnFailure(obj);
        return new MappedClipPair(pair.first, pair.second, map);
    }

    public MapBuildContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }
}
