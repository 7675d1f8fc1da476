/*
 * Holds one shared default tint built from four float components.
 */
package unnamed;

public abstract class DefaultColors {

        public static final j21 DEFAULT_TINT = new j21(
                0.1f,
                0.1f,
                0.0f,
                1.0f
        );
}
