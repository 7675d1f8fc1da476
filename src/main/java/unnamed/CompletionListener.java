/*
 * Single-method callback that implementers use to react to completion.
 */
package unnamed;

public interface CompletionListener {
    void onComplete();
}
