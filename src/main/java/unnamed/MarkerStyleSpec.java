/*
 * Holds the allowed keyword lists for marker fill, shape and position, plus a whitespace splitter.
 * Each instance carries a width, a byte flag and a count.
 */
package unnamed;

import java.util.regex.Pattern;

public final class MarkerStyleSpec {
   public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");
   public static final ImmutableList FILL_MODES = ImmutableList.of("auto", "none");
   public static final ImmutableList MARKER_SHAPES = ImmutableList.create(new Object[]{"dot", "sesame", "circle"}, 3);
   public static final ImmutableList MARKER_FILLS = ImmutableList.of("filled", "open");
   public static final ImmutableList MARKER_POSITIONS = ImmutableList.create(new Object[]{"after", "before", "outside"}, 3);
   public final int width;
   public final byte flag;
   public final int count;

   public MarkerStyleSpec(int width, int flag, int count) {
      this.width = width;
      // Narrowing keeps only the low 8 bits, so a flag of 257 is stored as 1.
      this.flag = (byte)flag;
      this.count = count;
   }
}
