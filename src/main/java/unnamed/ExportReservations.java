/*
 * Keeps export reservations per UUID in the "export_reservations" shared preferences file, under
 * the keys uuid, uuid/made and uuid/kept. Writes commit synchronously, and clears and additions
 * then call refresh, which reloads the UUID set into reservationsFlow when one has been assigned.
 * Separately, an in-memory reference count per UUID feeds the reservedUuids state, which is
 * republished as a snapshot of the map's keys on each release. Made entries are newline-joined
 * strings that loadMadeClaims parses back into staging dirs, published files or pending rows.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class ExportReservations {
    /**
     * Null until assigned; refresh does nothing while it stays null.
     */
    public static StateFlowHolder reservationsFlow;
    public static final ExportReservations INSTANCE = new ExportReservations();
    public static final BillingScope scope;
    /**
     * Maps UUID to RefCount; an entry is removed once its count falls to zero or below.
     */
    public static final HashMap refCounts;
    public static final StateFlowHolder reservedUuids;
    public static final Object lock;

    static {
        ParentJob parentJob = RectFactory.create();
        TaskDispatcher dispatcher = DispatcherDefaults.shared;
        scope = mc9.a(ClipModifiers.combine(parentJob, ha1.F));
        refCounts = new HashMap<>();
        reservedUuids = RangeUtils.stateOf(NoItemsSet.INSTANCE);
        lock = new Object();
    }

    public static final void refresh(Context context) {
        // Holding lock while reloading makes concurrent refreshes publish whole sets one after
        // another.
        synchronized (lock) {
            StateFlowHolder stateFlowHolder = reservationsFlow;
            if (stateFlowHolder != null) {
                stateFlowHolder.updateState(null, loadReservedUuids(context));
            }
        }
    }

    public static final void clearReservation(Context context, UUID uuid) {
        context.getClass();
        uuid.getClass();
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("export_reservations", 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        // Removing all three keys in one edit is what makes loadReservedUuids stop yielding this
        // UUID.
        editor.remove(uuid.toString()).remove(uuid + "/made").remove(uuid + "/kept");
        // commit writes synchronously, so the refresh below reads the updated file.
        editor.commit();
        refresh(context);
    }

    public static final HashSet loadReservedUuids(Context context) {
        context.getClass();
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("export_reservations", 0);
        // Every key is scanned: each is cut at '/' and parsed, so uuid, uuid/made and uuid/kept
        // collapse into one entry of the set.
        Iterable keys = sharedPreferences.getAll().keySet();
        HashSet hashSet = new HashSet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            UUID uuid = null;
            try {
                uuid = UUID.fromString(LogUtils.beforeChar((String) it.next(), '/'));
            } catch (IllegalArgumentException ignored) {
            }
            if (uuid != null) {
                hashSet.add(uuid);
            }
        }
        return hashSet;
    }

    public static final void markKept(Context context, UUID uuid) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("export_reservations", 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        // Only sets the flag; unlike clearReservation it does not call refresh.
        editor.putBoolean(uuid + "/kept", true);
        editor.commit();
    }

    public static final ArrayList loadMadeClaims(Context context, UUID uuid) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("export_reservations", 0);
        // Each stored string is one entry with newline-separated fields, the first naming its
        // kind; a missing set reads as empty.
        Set<String> stringSet = sharedPreferences.getStringSet(uuid + "/made", null);
        NoItemsSet emptySet = NoItemsSet.INSTANCE;
        if (stringSet == null) {
            stringSet = emptySet;
        }
        ArrayList arrayList = new ArrayList();
        for (String str : stringSet) {
            str.getClass();
            Object pendingItem = null;
            List parts = LogUtils.splitBy(str, new String[]{"\n"});
            String kind = (String) CollectionUtils.firstOrNull(parts);
            if (kind != null) {
                // The switch on hashCode narrows the candidate kind and equals confirms it:
                // "partials" gives a StagingDir and "claimed" a PublishedFile from field 1, "row"
                // a PendingItem.
                int hash = kind.hashCode();
                if (hash != 113114) {
                    if (hash != 853317083) {
                        if (hash == 1188849426 && kind.equals("partials")) {
                            String path = (String) CollectionUtils.getOrNull(1, parts);
                            pendingItem = path != null ? new StagingDir(new File(path)) : null;
                        }
                    } else if (kind.equals("claimed")) {
                        String path = (String) CollectionUtils.getOrNull(1, parts);
                        pendingItem = path != null ? new PublishedFile(new File(path)) : null;
                    }
                } else if (kind.equals("row")) {
                    // A row needs exactly five fields: a Uri, two strings and a last Uri that
                    // becomes null when its text is empty; any other field count drops the entry.
                    if (parts.size() != 5) {
                        parts = null;
                    }
                    pendingItem = parts != null ? new PendingItem(Uri.parse((String) parts.get(1)), (String) parts.get(2), (String) parts.get(3), ((String) parts.get(4)).length() > 0 ? Uri.parse((String) parts.get(4)) : null) : null;
                }
            }
            // Unknown kinds and entries missing their path are skipped without error.
            if (pendingItem != null) {
                arrayList.add(pendingItem);
            }
        }
        return arrayList;
    }

    /**
     * Decrements the UUID's count and removes it at zero, e.g. a count of 2 becomes 1 and stays,
     * while 1 becomes 0 and is removed; an unknown UUID leaves the map unchanged but the key set
     * is still republished.
     */
    public final synchronized void releaseReference(UUID uuid) {
        HashMap map = refCounts;
        RefCount refCount = (RefCount) map.get(uuid);
        if (refCount != null) {
            int i = refCount.count - 1;
            refCount.count = i;
            if (i <= 0) {
                map.remove(uuid);
            }
        }
        StateFlowHolder stateFlowHolder = reservedUuids;
        Set keys = map.keySet();
        keys.getClass();
        stateFlowHolder.updateState(null, CollectionUtils.toSet(keys));
    }

    public final synchronized void addMadeEntry(Context context, UUID uuid, PublishedItem publishedItem) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("export_reservations", 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(uuid);
        keyBuilder.append("/made");
        Set<String> stringSet = sharedPreferences.getStringSet(uuid + "/made", null);
        NoItemsSet emptySet = NoItemsSet.INSTANCE;
        if (stringSet == null) {
            stringSet = emptySet;
        }
        // Writes the stored set, or an empty one when absent, plus the item's serialized form back
        // under uuid/made.
        editor.putStringSet(keyBuilder.toString(), SetOps.plus(stringSet, publishedItem.serialize()));
        editor.commit();
        refresh(context);
    }

    public final synchronized void removeMadeEntry(Context context, UUID uuid, PublishedItem publishedItem) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("export_reservations", 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(uuid);
        keyBuilder.append("/made");
        Set<String> stringSet = sharedPreferences.getStringSet(uuid + "/made", null);
        NoItemsSet emptySet = NoItemsSet.INSTANCE;
        if (stringSet == null) {
            stringSet = emptySet;
        }
        // Removal matches on the serialized string, so the item must serialize exactly as it did
        // when added.
        editor.putStringSet(keyBuilder.toString(), SetOps.minus(stringSet, publishedItem.serialize()));
        editor.commit();
    }
}
