/*
 * Static helpers for two platform calls: scoping a JobScheduler to a fixed namespace, and binding
 * a SurfaceView's surface lifetime.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.view.SurfaceView;

public abstract class JobSchedulerCompat {
    public static JobScheduler withWorkNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void enableSurfaceLifecycle(SurfaceView s) {
        // The surface is created when the view attaches and destroyed when it detaches, not tied
        // to visibility.
        s.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
    }
}
