/*
 * Loading the class sets DEFAULT_FLAGS to zero and initializes LayoutInfo3 once.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        LayoutInfo3.INSTANCE.initialize();
    }
}
