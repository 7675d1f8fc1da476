/*
 * Keeps a tree of DependencyEntry objects under rootList and dispatches changes through it.
 * scheduleAll builds or reuses one path of entries per call and can notify the root entries of the
 * frame; dispatchChange runs dispatch over the root entries. While dispatching is true,
 * flushPending and detach leave the tree untouched and only set a pending flag, and detach also
 * queues its renderer in removals. dispatchChange performs that deferred work once dispatching is
 * cleared, so the tree is not changed while dispatch is iterating over it.
 */
package unnamed;

import java.util.List;

public final class DependencyTracker {
    /**
     * Renderers whose detach was requested during dispatch; dispatchChange detaches them and then
     * clears this set.
     */
    public final ChangeSet removals;
    /**
     * Entries collected per frame time while scheduleAll runs; emptied at the end of every call.
     */
    public final LongMap scheduled;
    public final TaskGroup rootList;
    public boolean pendingClear;
    public boolean dispatching;
    public boolean pendingRemove;
    public final Renderer owner;
    public boolean pendingRelease;

    public DependencyTracker(Renderer owner) {
        this.owner = owner;
        this.removals = new ChangeSet();
        this.rootList = new TaskGroup();
        this.scheduled = new LongMap(10);
    }

    /**
     * Builds a chain starting at rootList in which each node with needsUpdate sits under the
     * previous such node's entry. While merge is true, an existing child with an equal node is
     * reused and marked dirty. After the first miss, every later node gets a new entry. Example:
     * with an existing path A then B and nodes [A, C, D], A is reused, C is created under A and D
     * is created under C.
     */
    public final void scheduleAll(long frameTime, List nodes, boolean flushEntries) {
        boolean merge = true;
        TaskGroup parent = rootList;
        int i = 0;
        int size = nodes.size();
        while (i < size) {
            ViewRendererBase node = (ViewRendererBase) nodes.get(i);
            // Nodes that do not need an update are skipped and do not change parent.
            if (!node.needsUpdate) {
                // skip
            } else {
                DependencyEntry entry;
                // A fresh invalidateAction is installed on every scheduled node, whether its entry
                // is reused or new.
                node.invalidateAction = new InvalidateLambda(this, node, (byte) 13);
                if (merge) {
                    xh3 objectList = parent.tasks;
                    Object[] objArr2 = objectList.A;
                    int b = objectList.C;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= b) {
                            entry = null;
                            break;
                        }
                        Object obj = objArr2[i2];
                        if (!((DependencyEntry) obj).node.equals(node)) {
                            i2++;
                        } else {
                            entry = (DependencyEntry) obj;
                            break;
                        }
                    }
                    if (entry != null) {
                        entry.dirty = true;
                        entry.tracker.record(frameTime);
                        // With flushEntries, the entry is also collected under frameTime; every
                        // entry of one call uses that same key.
                        if (flushEntries) {
                            Object obj2 = scheduled.get(frameTime);
                            if (obj2 != null) {
                                final ChangeSet entries = (ChangeSet) obj2;
                                entries.add(entry);
                            } else {
                                ChangeSet entries2 = new ChangeSet();
                                scheduled.put(frameTime, entries2);
                                entries2.add(entry);
                            }
                        }
                    } else {
                        merge = false;
                        entry = new DependencyEntry(node);
                        entry.tracker.record(frameTime);
                        if (flushEntries) {
                            Object obj2 = scheduled.get(frameTime);
                            if (obj2 != null) {
                                final ChangeSet entries = (ChangeSet) obj2;
                                entries.add(entry);
                            } else {
                                ChangeSet entries2 = new ChangeSet();
                                scheduled.put(frameTime, entries2);
                                entries2.add(entry);
                            }
                        }
                        parent.tasks.d(entry);
                    }
                } else {
                    entry = new DependencyEntry(node);
                    entry.tracker.record(frameTime);
                    if (flushEntries) {
                        Object obj2 = scheduled.get(frameTime);
                        if (obj2 != null) {
                            final ChangeSet entries = (ChangeSet) obj2;
                            entries.add(entry);
                        } else {
                            ChangeSet entries2 = new ChangeSet();
                            scheduled.put(frameTime, entries2);
                            entries2.add(entry);
                        }
                    }
                    parent.tasks.d(entry);
                }
                // Descend, so the next scheduled node is matched against this entry's children.
                parent = entry;
            }
            i++;
        }
        if (flushEntries) {
            // Visit every occupied slot of the scheduled map via its control bytes
            long[] jArr = scheduled.keys;
            Object[] objArr = scheduled.values;
            long[] jArr2 = scheduled.control;
            // length is the index of the last control word scanned.
            int length = jArr2.length - 2;
            if (length >= 0) {
                int i3 = 0;
                while (true) {
                    long j = jArr2[i3];
                    if (((~(j << 7)) & j & -9187201950435737472L) != -9187201950435737472L) {
                        // i5 is 8 for every group before the last and 7 for the last, because
                        // (~(i3 - length)) >>> 31 is 1 only when i3 equals length.
                        int i5 = 8 - ((~(i3 - length)) >>> 31);
                        for (int i6 = 0; i6 < i5; i6++) {
                            // A clear top bit in the low control byte marks an occupied slot. Its
                            // index is i3 * 8 + i6, so group 2, slot 3 is index 19.
                            if ((255 & j) < 128) {
                                int i7 = (i3 << 3) + i6;
                                long timestampNs = jArr[i7];
                                ChangeSet entries = (ChangeSet) objArr[i7];
                                xh3 objectList2 = rootList.tasks;
                                Object[] elements = objectList2.A;
                                int size2 = objectList2.C;
                                // Every root entry receives each frame time with its collected
                                // entries, not only the entries below it.
                                for (int i8 = 0; i8 < size2; i8++) {
                                    Object obj3 = elements[i8];
                                    ((DependencyEntry) obj3).notifyFrame(timestampNs, entries);
                                }
                            }
                            j >>= 8;
                        }
                        if (i5 != 8) {
                            break;
                        }
                    }
                    if (i3 != length) {
                        i3++;
                    } else {
                        break;
                    }
                }
            }
        }
        // Runs even when flushEntries is false, so collected sets never carry over into the next
        // call.
        scheduled.clear();
    }

    /**
     * Returns false at once if the root group's dispatchAll refuses the holder. Otherwise it
     * returns true when any root entry's dispatchTo or isSatisfied returned true, and then applies
     * any deferred removals, clear or release.
     */
    public final boolean dispatchChange(MediaHolder mediaHolder, boolean z) {
        TaskGroup rootOwner = rootList;
        xh3 objectList = rootOwner.tasks;
        if (!rootOwner.dispatchAll((LockHandle) mediaHolder.lock, this.owner, mediaHolder, z)) {
            return false;
        }
        boolean z3 = true;
        // While this is set, detach and flushPending only record their work instead of changing
        // the tree.
        dispatching = true;
        Object[] objArr = objectList.A;
        int b = objectList.C;
        boolean z4 = false;
        for (int i = 0; i < b; i++) {
            // dispatchTo is called on every root entry before the OR is taken, so later entries
            // still run after an earlier one returned true.
            boolean z5 = ((DependencyEntry) objArr[i]).dispatchTo(mediaHolder, z);
            if (z5 || z4) {
                z4 = true;
            } else {
                z4 = false;
            }
        }
        boolean z2 = false;
        // The count is read again, so the second pass sees the list as it stands after the
        // dispatch pass.
        int b2 = objectList.C;
        for (int i2 = 0; i2 < b2; i2++) {
            boolean satisfied = ((DependencyEntry) objectList.A[i2]).isSatisfied(mediaHolder);
            if ((satisfied) || (z2)) {
                z2 = true;
            } else {
                z2 = false;
            }
        }
        TaskGroup root = this.rootList;
        root.removeFinished(mediaHolder);
        if ((!z2) && ((!z4))) {
            z3 = false;
        }
        // Cleared before the deferred work, so detach and flushPending act on the tree directly
        // instead of queuing again.
        dispatching = false;
        if (pendingRemove) {
            pendingRemove = false;
            ChangeSet entries = removals;
            int u = entries.size;
            for (int i = 0; i < u; i++) {
                // Now that dispatching is false, each queued renderer goes through the full detach
                // walk.
                ViewRendererBase node = (ViewRendererBase) entries.get(i);
                detach(node);
            }
            entries.clear();
        }
        if (pendingClear) {
            pendingClear = false;
            flushPending();
        }
        if (pendingRelease) {
            pendingRelease = false;
            rootList.tasks.j();
        }
        return z3;
    }

    /**
     * Cancels every root entry and then calls j on the root task list. During dispatch it only
     * sets pendingClear, and dispatchChange calls back here afterwards.
     */
    public final void flushPending() {
        if (dispatching) {
            pendingClear = true;
            return;
        }
        TaskGroup rootOwner = rootList;
        xh3 rootEntries = rootOwner.tasks;
        Object[] entryArr = rootEntries.A;
        int count = rootEntries.C;
        for (int i = 0; i < count; i++) {
            DependencyEntry entry = (DependencyEntry) entryArr[i];
            entry.cancel();
        }
        // When a release is already pending, j is left for dispatchChange to run.
        if (pendingRelease) {
            pendingRelease = true;
            return;
        }
        rootOwner.tasks.j();
    }

    /**
     * Removes and cancels every entry, at any depth, whose node equals renderer. The root's pool
     * serves as a work list: groups are read from the front by index, and non-matching entries are
     * appended so their children get visited. A matched entry's own children are not visited.
     */
    public final void detach(ViewRendererBase renderer) {
        if (dispatching) {
            pendingRemove = true;
            ChangeSet entries = removals;
            entries.add(renderer);
            return;
        }
        TaskGroup rootOwner = rootList;
        ChangeSet stack = rootOwner.pool;
        stack.clear();
        stack.add(rootOwner);
        int next = 0;
        while (next < stack.size) {
            TaskGroup owner = (TaskGroup) stack.getAt(next++);
            int i = 0;
            while (true) {
                xh3 rootEntries = owner.tasks;
                if (i >= rootEntries.C) {
                    break;
                }
                xh3 objectList = owner.tasks;
                DependencyEntry entry = (DependencyEntry) objectList.A[i];
                boolean z = entry.node.equals(renderer);
                // i is not advanced after m, so the same index is read again on the next pass.
                if (z) {
                    owner.tasks.m(entry);
                    entry.cancel();
                } else {
                    stack.add(entry);
                    i++;
                }
            }
        }
    }
}
