/*
 * A task body whose run may fail with TaskException instead of completing normally.
 */
package unnamed;

public interface ThrowingRunnable {
    void run() throws TaskException;
}
