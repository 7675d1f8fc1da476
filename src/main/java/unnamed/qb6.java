/*
 * Four int measurements taken from a g71, two of them also using an fr2.
 */
package unnamed;

public interface qb6 {
    int a(final g71 density);
    
    int b(final g71 density, final fr2 format);

    int c(final g71 density);

    int d(final g71 density, final fr2 format);
}
