package unnamed;

/**
 * Editor callbacks with no-op defaults; resolveValue simply runs the given check and returns its
 * result.
 */
public interface EditorCallbacks
{
    DefaultEditorCallbacks fallback = DefaultEditorCallbacks.INSTANCE;

    default void onRangeChanged(PendingItem destination, PendingItem source) {}

    default void onStateChanged(PublishedItem before) {}

    default Object resolveValue(CancelCheck check) {
        return check.invoke();
    }

}
