package unnamed;

/**
 * Result of a move.
 */
public enum MoveResult {
    /**
     * Reordering the constants changes their ordinal() values.
     */
    MOVED,
    FAILED,
    DEFERRED
}
