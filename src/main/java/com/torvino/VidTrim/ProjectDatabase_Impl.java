/*
 * Concrete project database: it lists schema migrations from version 1 to 6, reports that no
 * auto-migration specs are needed, registers SyncCoordinator with an empty collection, and tracks
 * changes to four tables. syncCoordinator is obtained through the lazy value.
 */
package com.torvino.VidTrim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ViewModelClasses;
import unnamed.TaskDispatcher;
import unnamed.LazyValue;
import unnamed.SyncCoordinator;
import unnamed.OpenHelperDelegate;
import unnamed.Migration;
import unnamed.InvalidationTracker;
import unnamed.OpenHelper;
import unnamed.EmptyCollection;

public final class ProjectDatabase_Impl extends ProjectDatabase {
    /**
     * Evaluated through TaskDispatcher when syncCoordinator first reads it.
     */
    public final LazyValue lazy = new LazyValue(new TaskDispatcher(this, (byte) 23));

    @Override
    public final List createMigrations(LinkedHashMap linkedHashMap) {
        // Each step advances one version, so a database at version 3 is upgraded by 3 to 4, 4 to 5
        // and 5 to 6.
        List arrayList = new ArrayList();
        arrayList.add(new Migration(1, 2, (byte) 10));
        arrayList.add(new Migration(2, 3, (byte) 11));
        arrayList.add(new Migration(3, 4, (byte) 12));
        arrayList.add(new Migration(4, 5, (byte) 13));
        arrayList.add(new Migration(5, 6, (byte) 14));
        return arrayList;
    }

    @Override
    public final Set requiredAutoMigrationSpecs() {
        // Empty: no auto migration needs a spec.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap autoMigrationSpecs() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(ViewModelClasses.kotlinClass(SyncCoordinator.class), EmptyCollection.INSTANCE);
        return linkedHashMap;
    }

    @Override
    public final SyncCoordinator syncCoordinator() {
        return (SyncCoordinator) this.lazy.getValue();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // Both maps start empty; the tracked tables are Project, ProjectStep, ProjectGrant and
        // PendingCleanup.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "Project", "ProjectStep", "ProjectGrant", "PendingCleanup");
    }

    @Override
    public final OpenHelper createOpenHelper() {
        return new OpenHelperDelegate(this);
    }
}
