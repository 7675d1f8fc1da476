/*
 * Mutable record of bytes, a name, items and millisecond times. attributes starts as the immutable
 * empty map, so it must be replaced rather than filled.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EntryRecord {
    public byte[] data;
    public long startMs;
    public long endMs;
    public String name;
    public List items;
    public long durationMs;
    public long positionMs;

    public Map attributes = Collections.emptyMap();
}
