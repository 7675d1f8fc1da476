/*
 * Two layout orientations, Vertical and Horizontal, with ordinals 0 and 1.
 */
package unnamed;

public enum LayoutOrientation {
    Vertical,
    Horizontal;
}
