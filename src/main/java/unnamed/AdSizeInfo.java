/*
 * Interface that exposes a FutureTask from getSize and an integer count.
 */
package unnamed;

public interface AdSizeInfo {
    FutureTask getSize();

    int getCount();
}
