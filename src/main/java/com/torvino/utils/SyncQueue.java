/*
 * A blocking stack on this object's monitor. put and take both work at the head, so the newest
 * item is taken first.
 */
package com.torvino.utils;

import java.util.LinkedList;
import java.util.List;

public class SyncQueue<T> {
    private List<T> items;

    public SyncQueue() {
        items = new LinkedList<T>();
    }

    public synchronized void put(T item) {
        items.add(0, item);
        // Wakes waiters only when the list goes from empty to one item.
        if (items.size() == 1 ) {
            this.notifyAll();
        }
    }

    public synchronized T take() throws InterruptedException {
        while (items.size() == 0) {
            this.wait();
        }
        return items.remove(0);
    }
}
