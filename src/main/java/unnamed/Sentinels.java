/*
 * Six distinct instances without state, told apart only by reference because equals is not
 * overridden.
 */
package unnamed;

public final class Sentinels {
    public static final Sentinels FIRST = new Sentinels();
    public static final Sentinels SECOND = new Sentinels();
    public static final Sentinels THIRD = new Sentinels();
    public static final Sentinels FOURTH = new Sentinels();
    public static final Sentinels FIFTH = new Sentinels();
    public static final Sentinels SIXTH = new Sentinels();
}
