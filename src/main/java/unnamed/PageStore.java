/*
 * Stores pages by index and converts between page indexes and offsets.
 */
package unnamed;

public interface PageStore {

    void clear();

    boolean addPage(Page page, long pageIndex);

    Defaults getPage(long pageIndex);

    long getPageOffset(long pageIndex);

    long getPageIndex(long offset);

    void removePage(long pageIndex);
}
