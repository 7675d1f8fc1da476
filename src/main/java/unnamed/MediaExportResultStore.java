/*
 * Persists per-work export records in the media_export_result_records preferences file, one key
 * per field under the prefix work.<uuid>.. A request to remove an original file is saved with an
 * empty state, moved to REMOVED or KEPT by markRemoved and read back as a RemoveOriginalResult.
 * The methods that read and save requests first prune records untouched for a week. SESSION_ID,
 * random for each class load, tells whether an ASKING state was written in the current run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MediaExportResultStore {
    public static final MediaExportResultStore INSTANCE = new MediaExportResultStore();
    /**
     * Compared with the stored removeOriginalProcess to tell records of this run from those
     * written under another id.
     */
    public static final String SESSION_ID;
    /**
     * Every field suffix a record may hold; pruning removes each of them for an expired prefix.
     */
    public static final List RESULT_KEYS = EntryFactory.listOf(new String[]{"state", "type", "source", "staged", "createdAt", "updatedAt", "completionNotificationPosted", "completionNotificationAt", "originalRemovalState", "originalRemovalAt", "originalRemovalProcess", "removeOriginalState", "removeOriginal", "removeOriginalGrantModes", "removeOriginalSize", "removeOriginalModified", "removeOriginalKeptReason", "removeOriginalProcess", "removeOriginalAt"});

    public static final synchronized boolean getInitialState(Context context, UUID uuid) {
        boolean commit;
        synchronized (MediaExportResultStore.class) {
            SharedPreferences.Editor edit = context.getSharedPreferences("media_export_result_records", 0).edit();
            String workKeyPrefix = workKeyPrefix(uuid);
            long currentTimeMillis = System.currentTimeMillis();
            // Sets the posted flag and stamps completionNotificationAt and updatedAt with one
            // shared time. commit writes synchronously, and its success is returned.
            commit = edit.putBoolean(workKeyPrefix + "completionNotificationPosted", true).putLong(workKeyPrefix + "completionNotificationAt", currentTimeMillis).putLong(workKeyPrefix + "updatedAt", currentTimeMillis).commit();
        }
        return commit;
    }

    public static final synchronized RemoveOriginalResult getRemoveOriginalResult(Context context, UUID uuid) {
        RemoveOriginalResult removeOriginalResult;
        synchronized (MediaExportResultStore.class) {
            uuid.getClass();
            // Pruning first means a record older than the cutoff reads as absent.
            pruneOldRecords(context);
            SharedPreferences sharedPreferences = context.getSharedPreferences("media_export_result_records", 0);
            String workKeyPrefix = workKeyPrefix(uuid);
            String string = sharedPreferences.getString(workKeyPrefix + "removeOriginalState", null);
            removeOriginalResult = null;
            // No state key means no request was saved, so the result stays null.
            if (string != null) {
                Object obj = null;
                EnumEntryList stateEntries = RemovalState.ENTRIES;
                stateEntries.getClass();
                EnumIterator enumIterator = new EnumIterator(stateEntries, (byte) 0);
                while (true) {
                    // Matches the stored string against the enum names. The empty placeholder from
                    // saveRemoveOriginal and any unknown name match nothing, so the result stays
                    // null.
                    if (!enumIterator.hasNext()) {
                        break;
                    }
                    Object next = enumIterator.next();
                    if (Objects2.areEqual(((RemovalState) next).name(), string)) {
                        obj = next;
                        break;
                    }
                }
                RemovalState removalState = (RemovalState) obj;
                if (removalState != null) {
                    String string2 = sharedPreferences.getString(workKeyPrefix + "removeOriginal", null);
                    // Without a saved URI, no result is built even when the state is known.
                    if (string2 != null) {
                        // Missing numeric fields fall back to 0 for the grant modes and to -1 for
                        // the size and the modified time.
                        RemoveOriginalRequest removeOriginalRequest = new RemoveOriginalRequest(string2, sharedPreferences.getInt(workKeyPrefix + "removeOriginalGrantModes", 0), sharedPreferences.getLong(workKeyPrefix + "removeOriginalSize", -1L), sharedPreferences.getLong(workKeyPrefix + "removeOriginalModified", -1L));
                        String string3 = sharedPreferences.getString(workKeyPrefix + "removeOriginalKeptReason", null);
                        KeptReason keptReason = null;
                        // An absent or unknown reason gives a null keptReason.
                        if (string3 != null) {
                            EnumEntryList reasonEntries = KeptReason.ENTRIES;
                            reasonEntries.getClass();
                            EnumIterator reasonIterator = new EnumIterator(reasonEntries, (byte) 0);
                            while (reasonIterator.hasNext()) {
                                Object next2 = reasonIterator.next();
                                if (Objects2.areEqual(((KeptReason) next2).name(), string3)) {
                                    keptReason = (KeptReason) next2;
                                    break;
                                }
                            }
                        }
                        // The last flag is true only for an ASKING state whose stored process id
                        // equals this run's SESSION_ID; an ASKING record written under another id
                        // yields false.
                        removeOriginalResult = new RemoveOriginalResult(removeOriginalRequest, removalState, keptReason, removalState == RemovalState.ASKING && Objects2.areEqual(sharedPreferences.getString(workKeyPrefix + "removeOriginalProcess", null), SESSION_ID));
                    }
                }
            }
        }
        return removeOriginalResult;
    }

    // Drops every record whose newest timestamp is older than seven days.
    public static final void pruneOldRecords(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("media_export_result_records", 0);
        // Cutoff is now minus 604800000 ms; a record whose newest time falls before it is dropped.
        long currentTimeMillis = System.currentTimeMillis() - 604800000;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Only keys that start with work. and end in one of the five timestamp suffixes count.
        for (String str : sharedPreferences.getAll().keySet()) {
            str.getClass();
            if (str.startsWith("work.") && (str.endsWith(".updatedAt") || str.endsWith(".createdAt") || str.endsWith(".completionNotificationAt") || str.endsWith(".originalRemovalAt") || str.endsWith(".removeOriginalAt"))) {
                // Strips the field name, so work.<uuid>.updatedAt gives the prefix work.<uuid>.
                String prefix = StringHelpers.beforeLastDot(str).concat(".");
                long j = sharedPreferences.getLong(str, 0L);
                Long l = (Long) linkedHashMap.get(prefix);
                // Keeps the newest time seen for each prefix, so one recent timestamp keeps the
                // whole record.
                linkedHashMap.put(prefix, Long.valueOf(Math.max(l != null ? l.longValue() : 0L, j)));
            }
        }
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str2 = (String) entry.getKey();
            // Removes every known field of an expired prefix, including fields that are not
            // timestamps.
            if (((Number) entry.getValue()).longValue() < currentTimeMillis) {
                Iterator it2 = RESULT_KEYS.iterator();
                while (it2.hasNext()) {
                    edit.remove(str2 + ((String) it2.next()));
                }
            }
        }
        // apply writes in the background and is not waited for. This method takes no lock itself
        // and runs under the lock of its synchronized callers.
        edit.apply();
    }

    public static final synchronized void saveRemoveOriginal(Context context, UUID uuid, RemoveOriginalRequest removeOriginalRequest) {
        synchronized (MediaExportResultStore.class) {
            removeOriginalRequest.getClass();
            pruneOldRecords(context);
            SharedPreferences sharedPreferences = context.getSharedPreferences("media_export_result_records", 0);
            String workKeyPrefix = workKeyPrefix(uuid);
            // An existing state means a request was already saved, so a second save for the same
            // uuid changes nothing.
            if (!sharedPreferences.contains(workKeyPrefix + "removeOriginalState")) {
                long currentTimeMillis = System.currentTimeMillis();
                // The empty state marks a saved request that is not yet resolved; removeOriginalAt
                // and updatedAt share one timestamp.
                sharedPreferences.edit().putString(workKeyPrefix + "removeOriginalState", "").putString(workKeyPrefix + "removeOriginal", removeOriginalRequest.uri).putInt(workKeyPrefix + "removeOriginalGrantModes", removeOriginalRequest.grantModes).putLong(workKeyPrefix + "removeOriginalSize", removeOriginalRequest.size).putLong(workKeyPrefix + "removeOriginalModified", removeOriginalRequest.modified).putLong(workKeyPrefix + "removeOriginalAt", currentTimeMillis).putLong(workKeyPrefix + "updatedAt", currentTimeMillis).commit();
            }
        }
    }

    public static String workKeyPrefix(UUID uuid) {
        return "work." + uuid + ".";
    }

    /**
     * Synchronizes on INSTANCE, which is a different monitor from the class lock that the static
     * methods take.
     */
    public final synchronized boolean markRemoved(Context context, UUID uuid, KeptReason keptReason) {
        RemovalState removalState;
        SharedPreferences sharedPreferences = context.getSharedPreferences("media_export_result_records", 0);
        String workKeyPrefix = workKeyPrefix(uuid);
        String string = sharedPreferences.getString(workKeyPrefix + "removeOriginalState", null);
        // Only an empty or ASKING state can be resolved. An absent state or any other state
        // returns false and writes nothing, so repeated calls do nothing.
        if (Objects2.areEqual(string, "") || Objects2.areEqual(string, "ASKING")) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // No reason means the original was removed; a reason means it was kept.
            if (keptReason == null) {
                removalState = RemovalState.REMOVED;
            } else {
                removalState = RemovalState.KEPT;
            }
            // A null reason clears the reason key. The process marker is dropped, and both
            // timestamps share one time.
            return edit.putString(workKeyPrefix + "removeOriginalState", removalState.name()).putString(workKeyPrefix + "removeOriginalKeptReason", keptReason != null ? keptReason.name() : null).remove(workKeyPrefix + "removeOriginalProcess").putLong(workKeyPrefix + "removeOriginalAt", currentTimeMillis).putLong(workKeyPrefix + "updatedAt", currentTimeMillis).commit();
        }
        return false;
    }

    static {
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        SESSION_ID = uuid;
    }
}
