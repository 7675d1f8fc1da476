/*
 * Future that, while still pending, describes itself by the tag of the completer its handle refers
 * to.
 */
package unnamed;

/**
 * Future whose pending description reports the tag of its completer.
 */
public final class CompleterFuture extends BaseFuture {

    public final CompleterHandle completer;

    public CompleterFuture(CompleterHandle completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        // The handle's reference can be cleared once the completer is collected; in that case a
        // fixed notice is returned instead of a tag.
        FutureCompleter completerRef = (FutureCompleter) completer.reference.get();
        if (completerRef == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completerRef.tag + "]";
    }
}
