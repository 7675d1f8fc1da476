/*
 * Mutable pair of a key and its main-axis size, printed by toString, plus one shared DefaultPool
 * created when the class initializes.
 */
package unnamed;

public final class CachedItem
{
    public static final DefaultPool EMPTY_POOL;
    public Object key;
    public int mainAxisSize;

    static {
        EMPTY_POOL = new DefaultPool();
    }

    @Override
    public final String toString() {
        final Object key = this.key;
        final int mainAxisSize = this.mainAxisSize;
        final StringBuilder sb = new StringBuilder();
        sb.append("CachedItem(key=");
        sb.append(key);
        sb.append(", mainAxisSize=");
        sb.append(mainAxisSize);
        sb.append(")");
        return sb.toString();
    }
}
