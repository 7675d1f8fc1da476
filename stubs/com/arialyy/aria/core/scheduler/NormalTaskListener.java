package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

/**
 * Stand-in for the name that the download library (Aria, served as 3.8.16) gave its generated
 * listeners' base class in the version the app was built with; 3.8.16 calls it
 * AptNormalTaskListener, which does the work.
 */
public class NormalTaskListener<TASK extends ITask> extends AptNormalTaskListener<TASK> {
}
