/*
 * Size-measuring contract whose minimum size defaults to 0.
 */
package unnamed;

public interface SizeProvider {
   default int getMinSize(LayoutDensity density, int size) {
      return 0;
   }

   int measure(LayoutDensity density, int size);

   boolean isEnabled();
}
