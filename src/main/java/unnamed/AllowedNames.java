/*
 * Builds one shared set, at class load, from ConstantsHolder.VALUES.allNames().
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class AllowedNames {
   public static final HashSet ALLOWED_NAMES = new HashSet<>(Arrays.asList(ConstantsHolder.VALUES.allNames()));
}
