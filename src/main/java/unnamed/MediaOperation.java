/*
 * Composable media operation that supports predicate checks and folding. Combining it with the
 * identity returns this unchanged.
 */
package unnamed;

public interface MediaOperation {
    default MediaOperation combine(MediaOperation other) {
        return other == OperationIdentity.INSTANCE ? this : new CombinedOperation(this, other);
    }

    boolean matchesAll(UnaryFunction predicate);

    Object fold(BinaryFunction operation, Object initial);
}
