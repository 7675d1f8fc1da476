/*
 * Contract for awaiting frames, collecting or observing values through continuations, and
 * dispatching a scope.
 */
package unnamed;

public interface PointerDispatcher {
    Object awaitFrame(Continuation continuation);

    Object collect(ValueMapper valueMapper, Continuation continuation);

    Object dispatch(Scope2 scope2);

    ProjectFlow getScope();

    Object observe(BinaryFunction binaryFunction, Continuation continuation);
}
