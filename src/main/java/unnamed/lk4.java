/*
 * Declares five layout callbacks over zw3 placeables, int arrays and positions. Implementing
 * classes define how the arrays are filled and read.
 */
package unnamed;

public interface lk4 {
    void f(int size, int[] unused, int[] stateSnapshot1, m63 scrollable);

    long g(int marginalAlignment, int dynamicLength, int startPadding, boolean minWidth);

    j63 h(
            zw3[] placeables,
            m63 m,
            int[] outX,
            int startPos,
            int endPos,
            int[] outY,
            int outStart,
            int outEnd,
            int sizeOffset
    );

    int i(zw3 node);

    int j(zw3 node);
}
