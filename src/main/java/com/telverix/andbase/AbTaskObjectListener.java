/*
 * Object variant: getObject's value, computed on a worker thread, is later passed to update.
 */
package com.telverix.andbase;

public abstract class AbTaskObjectListener extends AbTaskListener {
    public abstract <T> T getObject();

    public abstract <T> void update(T t);
}
