/*
 * Wraps a compiled Pattern, rejects null through getClass(), and prints as the pattern's source
 * text.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class PatternWrapper extends ClipModifiers implements Serializable {

    public final Pattern pattern;

    public PatternWrapper(Pattern p) {
        super(0);
        p.getClass();
        pattern = p;
    }

    @Override
    public String toString() {
        return pattern.toString();
    }

}
