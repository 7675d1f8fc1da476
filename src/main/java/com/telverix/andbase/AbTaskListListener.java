/*
 * List variant: getList runs on the worker thread and update receives that list on the handler
 * thread.
 */
package com.telverix.andbase;

import java.util.List;

/** 后台线程方式之后刷新集合 */
public abstract class AbTaskListListener extends AbTaskListener {
    public abstract List<?> getList();

    public abstract void update(List<?> list);
}
