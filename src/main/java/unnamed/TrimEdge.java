package unnamed;

/**
 * Four values: no edge, start edge, end edge, or both.
 */
public enum TrimEdge {
    NONE,
    START,
    END,
    BOTH;
}
