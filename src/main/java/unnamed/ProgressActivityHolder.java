/*
 * Keeps one final reference to a progress activity, set at construction.
 */
package unnamed;

import com.torvino.VidTrim.ProgressActivity;

public final class ProgressActivityHolder {
    public final ProgressActivity activity;

    public ProgressActivityHolder(ProgressActivity progressActivity) {
        this.activity = progressActivity;
    }
}
