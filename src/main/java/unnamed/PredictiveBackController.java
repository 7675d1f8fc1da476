/*
 * Runs each back gesture as a job launched in scope: q starts one, p forwards messages into it, o
 * finishes it and n cancels it. enabled is set only by q and is cleared by o and n.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PredictiveBackController extends j3 {
    public zi2 pendingEvent;
    public final my0 scope;
    public boolean enabled;
    public i80 job;
    public rw5 task;

    public PredictiveBackController(my0 coroutineScope, rn4 source) {
        super(source);
        this.scope = coroutineScope;
        this.pendingEvent = new gg(2, null, (byte) 1);
    }

    public final void updateEnabled(boolean enabled) {
        // Turning off while m() holds and the task is still running (e() false) cancels the
        // gesture first; a and b then receive the new value in every case.
        if (!enabled && super.m()) {
            CancelToken jobScopedTask = this.task;
            if (jobScopedTask != null && !jobScopedTask.e()) {
                n();
            }
        }
        ((tz) a).e(enabled);
        ((sz) b).g(enabled);
    }

    @Override
    public final void n() {
        i80 job = this.job;
        if (job != null) {
            // The job is cancelled with an "onBack cancelled" CancellationException, the task then
            // receives a(null), and all state is cleared.
            job.e(new CancellationException("onBack cancelled"), true);
        }
        CancelToken jobScopedTask = this.task;
        if (jobScopedTask != null) {
            jobScopedTask.a(null);
        }
        this.job = null;
        this.task = null;
        this.enabled = false;
    }

    @Override
    public final void o() {
        // A job left over from an earlier o is cancelled; when no job exists, a fresh job and task
        // are started so that d(null) still has a job to receive it.
        if (this.job != null && !this.enabled) {
            n();
        }
        if (this.job == null) {
            this.enabled = false;
            this.job = MediaEditUtils.b(-2, 4, e80.SUSPEND);
            my0 appScope = this.scope;
            SuspendTask suspendTask = new SuspendTask(this, null, (byte) 12);
            this.task = ArrayFunctions.w(appScope, null, null, suspendTask, 3);
        }
        i80 job = this.job;
        if (job != null) {
            job.d(null);
        }
        this.enabled = false;
    }

    @Override
    public final void p(rz message) {
        fi5 job = this.job;
        if (job != null) {
            job.t(message);
        }
    }

    @Override
    public final void q() {
        n();
        if (super.m()) {
            this.enabled = true;
            this.job = MediaEditUtils.b(-2, 4, e80.SUSPEND);
            my0 appScope = this.scope;
            SuspendTask suspendTask = new SuspendTask(this, null, (byte) 12);
            this.task = ArrayFunctions.w(appScope, null, null, suspendTask, 3);
        }
    }
}
