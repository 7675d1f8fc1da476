/*
 * Holds a current rx5 that update replaces. By default merge returns null.
 */
package unnamed;

public interface ResourceHandle {
    default rx5 merge(rx5 handles, rx5 handles2, rx5 handles3) {
        return null;
    }

    void update(rx5 handles);

    rx5 current();
}
