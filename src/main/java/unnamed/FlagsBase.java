/*
 * Base for flag types; it passes NONE (zero) to the z97 constructor.
 */
package unnamed;

public abstract class FlagsBase extends z97 implements ye9 {
    public static final int NONE = 0;

    protected FlagsBase() {
        super(NONE);
    }
}
