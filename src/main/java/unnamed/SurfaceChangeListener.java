/*
 * Reschedules the view's progress updater for 150 ms after each surface change; creation and
 * destruction only null-check the holder.
 */
package unnamed;

import android.view.SurfaceHolder;

public final class SurfaceChangeListener implements SurfaceHolder.Callback
{
    public final CompositionVideoView view;

    public SurfaceChangeListener(final CompositionVideoView view) {
        this.view = view;
    }

    @Override
    public final void surfaceChanged(final SurfaceHolder surfaceHolder, final int n, final int n2, final int n3) {
        surfaceHolder.getClass();
        final CompositionVideoView view = this.view;
        final Runnable progressUpdater = view.progressUpdater;
        // Removing the pending post first means a burst of changes leads to a single run, 150 ms
        // after the last change.
        view.removeCallbacks(progressUpdater);
        view.postDelayed(progressUpdater, 150L);
    }

    @Override
    public final void surfaceCreated(final SurfaceHolder surfaceHolder) {
        surfaceHolder.getClass();
    }

    @Override
    public final void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        surfaceHolder.getClass();
    }
}
