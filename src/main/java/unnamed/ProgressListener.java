/*
 * Callback pair for work that reports integer progress and completion.
 */
package unnamed;

public interface ProgressListener {
    void onComplete();

    void onProgress(int progress);
}
