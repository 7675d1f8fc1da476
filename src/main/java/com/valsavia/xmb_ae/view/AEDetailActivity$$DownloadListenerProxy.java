/*
 * Forwards Aria download callbacks for an AEDetailActivity to its start1, running1, fail1 and
 * complete1 methods. setListener must store the activity before any callback arrives, or the
 * forwarding calls dereference a null obj. The failure's exception is not passed on.
 */
package com.valsavia.xmb_ae.view;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class AEDetailActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private AEDetailActivity obj;

  @Override public void onTaskStart(DownloadTask task) {
    obj.start1(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running1(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.fail1(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.complete1(task);
  }

  @Override public void setListener(Object object) {
    obj = (AEDetailActivity)object;
  }
}
