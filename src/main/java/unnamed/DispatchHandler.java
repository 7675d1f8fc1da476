/*
 * Implements one Callback whose behavior is fixed per instance by a mode byte, with dispatch
 * switching on it. Most modes take a database connection, run one SQL statement, map its rows to
 * counts, ids, strings, PendingCleanupEntry or ProjectEntity objects, and close the statement in a
 * finally block. Other modes test ClipState flags, clear or set values on a DbStatement, return a
 * ProjectSummary id or format an Integer. The fallback mode builds an ImageView from a Context.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public final class DispatchHandler implements Callback {
    // Selects which callback body dispatch runs.
    public final byte mode;

    /**
     * The editorScope argument is not stored. Every instance built this way has mode 25, so its
     * dispatch casts the input to ComponentHolder and throws ExceptionWithCode(0).
     */
    public DispatchHandler(EditorScope editorScope) {
        this.mode = (byte) 25;
    }

    @Override
    public final Object dispatch(Object obj) {
        // Mode values outside 0 to 28, negative bytes included, reach the default branch and build
        // an ImageView.
        byte b = this.mode;
        // i serves as the count result in the COUNT cases, where it stays 0 if no row comes back,
        // and as a column index in the row-mapping cases.
        int i = 0;
        // Cases that only have side effects return this shared Unit.
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                // Applies SchemaDef.DEFAULT to the given statement.
                DbUtils.applySchema((DbStatement) obj, SchemaDef.DEFAULT);
                return unit;
            case 1: {
                // getClass() makes a null input throw NullPointerException before the cast and the
                // query.
                obj.getClass();
                SqliteStatement query = ((DbConnection) obj).query("SELECT COUNT(*) FROM Project WHERE kept = 1");
                try {
                    // If step yields no row, the count stays 0.
                    if (query.step()) {
                        i = (int) query.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    // The finally block closes the statement on every path, including exceptions
                    // from column lookup or the getters.
                    query.close();
                }
            }
            case 2: {
                obj.getClass();
                SqliteStatement query = ((DbConnection) obj).query("SELECT * FROM PendingCleanup");
                try {
                    // Column indices are resolved once before the loop. A missing column throws
                    // before any row is read.
                    i = MediaTimelineUtils.columnIndexOrThrow(query, "");
                    int sourcesIndex = MediaTimelineUtils.columnIndexOrThrow(query, "sources");
                    List arrayList = new ArrayList();
                    while (query.step()) {
                        // Each row adds one entry built from the sources text and the long read at
                        // index i, in result order. An empty table gives an empty list.
                        arrayList.add(new PendingCleanupEntry(query.getText(sourcesIndex), query.getLong(i)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 3: {
                obj.getClass();
                // Returns only the most recently edited project that is not kept, or null when
                // there is none.
                SqliteStatement query = ((DbConnection) obj).query("SELECT * FROM Project WHERE kept = 0 ORDER BY edited DESC LIMIT 1");
                try {
                    i = MediaTimelineUtils.columnIndexOrThrow(query, "");
                    int titleIndex = MediaTimelineUtils.columnIndexOrThrow(query, "title");
                    int givenNameIndex = MediaTimelineUtils.columnIndexOrThrow(query, "givenName");
                    int createdIndex = MediaTimelineUtils.columnIndexOrThrow(query, "created");
                    int editedIndex = MediaTimelineUtils.columnIndexOrThrow(query, "edited");
                    int thumbnailIndex = MediaTimelineUtils.columnIndexOrThrow(query, "thumbnail");
                    int savedAsVideoIndex = MediaTimelineUtils.columnIndexOrThrow(query, "savedAsVideo");
                    int currentIndexIndex = MediaTimelineUtils.columnIndexOrThrow(query, "currentIndex");
                    int sourceIndex = MediaTimelineUtils.columnIndexOrThrow(query, "source");
                    int sourcesIndex = MediaTimelineUtils.columnIndexOrThrow(query, "sources");
                    int zoomIndex = MediaTimelineUtils.columnIndexOrThrow(query, "zoom");
                    int markRemovedByAdIndex = MediaTimelineUtils.columnIndexOrThrow(query, "markRemovedByAd");
                    int sizesUnlockedByAdIndex = MediaTimelineUtils.columnIndexOrThrow(query, "sizesUnlockedByAd");
                    int keptIndex = MediaTimelineUtils.columnIndexOrThrow(query, "kept");
                    int savedStepIndex = MediaTimelineUtils.columnIndexOrThrow(query, "savedStep");
                    // Nullable columns go through isNull and become null. zoom is read as a double
                    // and narrowed to float. The three flag columns are read as long, cast to int
                    // and tested against zero, so a stored 1 becomes true and 0 becomes false.
                    if (query.step()) {
                        obj = new ProjectEntity(query.getLong(i), query.getText(titleIndex), query.isNull(givenNameIndex) ? null : query.getText(givenNameIndex), query.getLong(createdIndex), query.getLong(editedIndex), query.isNull(thumbnailIndex) ? null : query.getText(thumbnailIndex), query.isNull(savedAsVideoIndex) ? null : Long.valueOf(query.getLong(savedAsVideoIndex)), query.getLong(currentIndexIndex), query.getText(sourceIndex), query.getText(sourcesIndex), query.isNull(zoomIndex) ? null : Float.valueOf((float) query.getDouble(zoomIndex)), ((int) query.getLong(markRemovedByAdIndex)) != 0, ((int) query.getLong(sizesUnlockedByAdIndex)) != 0, ((int) query.getLong(keptIndex)) != 0, query.isNull(savedStepIndex) ? null : Long.valueOf(query.getLong(savedStepIndex)));
                    } else {
                        obj = null;
                    }
                    return obj;
                } finally {
                    query.close();
                }
            }
            case 4: {
                obj.getClass();
                // Returns every uri as a String, one per row. No rows gives an empty list.
                SqliteStatement query = ((DbConnection) obj).query("SELECT uri FROM ProjectGrant");
                try {
                    List arrayList = new ArrayList();
                    while (query.step()) {
                        arrayList.add(query.getText(0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 5: {
                obj.getClass();
                // A single step runs the delete. It removes PendingCleanup rows whose id also
                // appears in Project, and the caller gets Unit, not a row count.
                SqliteStatement query = ((DbConnection) obj).query("DELETE FROM PendingCleanup WHERE id IN (SELECT id FROM Project)");
                try {
                    query.step();
                    return unit;
                } finally {
                    query.close();
                }
            }
            case 6: {
                obj.getClass();
                // Each project id is boxed to Long, in the order the query returns them.
                SqliteStatement query = ((DbConnection) obj).query("SELECT id FROM Project");
                try {
                    List arrayList = new ArrayList();
                    while (query.step()) {
                        arrayList.add(Long.valueOf(query.getLong(0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 7: {
                obj.getClass();
                // Returns all kept projects, newest edit first, mapped the same way as the
                // single-row case above.
                SqliteStatement query = ((DbConnection) obj).query("SELECT * FROM Project WHERE kept = 1 ORDER BY edited DESC");
                try {
                    i = MediaTimelineUtils.columnIndexOrThrow(query, "");
                    int titleIndex = MediaTimelineUtils.columnIndexOrThrow(query, "title");
                    int givenNameIndex = MediaTimelineUtils.columnIndexOrThrow(query, "givenName");
                    int createdIndex = MediaTimelineUtils.columnIndexOrThrow(query, "created");
                    int editedIndex = MediaTimelineUtils.columnIndexOrThrow(query, "edited");
                    int thumbnailIndex = MediaTimelineUtils.columnIndexOrThrow(query, "thumbnail");
                    int savedAsVideoIndex = MediaTimelineUtils.columnIndexOrThrow(query, "savedAsVideo");
                    int currentIndexIndex = MediaTimelineUtils.columnIndexOrThrow(query, "currentIndex");
                    int sourceIndex = MediaTimelineUtils.columnIndexOrThrow(query, "source");
                    int sourcesIndex = MediaTimelineUtils.columnIndexOrThrow(query, "sources");
                    int zoomIndex = MediaTimelineUtils.columnIndexOrThrow(query, "zoom");
                    int markRemovedByAdIndex = MediaTimelineUtils.columnIndexOrThrow(query, "markRemovedByAd");
                    int sizesUnlockedByAdIndex = MediaTimelineUtils.columnIndexOrThrow(query, "sizesUnlockedByAd");
                    int keptIndex = MediaTimelineUtils.columnIndexOrThrow(query, "kept");
                    int savedStepIndex = MediaTimelineUtils.columnIndexOrThrow(query, "savedStep");
                    List arrayList = new ArrayList();
                    while (query.step()) {
                        arrayList.add(new ProjectEntity(query.getLong(i), query.getText(titleIndex), query.isNull(givenNameIndex) ? null : query.getText(givenNameIndex), query.getLong(createdIndex), query.getLong(editedIndex), query.isNull(thumbnailIndex) ? null : query.getText(thumbnailIndex), query.isNull(savedAsVideoIndex) ? null : Long.valueOf(query.getLong(savedAsVideoIndex)), query.getLong(currentIndexIndex), query.getText(sourceIndex), query.getText(sourcesIndex), query.isNull(zoomIndex) ? null : Float.valueOf((float) query.getDouble(zoomIndex)), ((int) query.getLong(markRemovedByAdIndex)) != 0, ((int) query.getLong(sizesUnlockedByAdIndex)) != 0, ((int) query.getLong(keptIndex)) != 0, query.isNull(savedStepIndex) ? null : Long.valueOf(query.getLong(savedStepIndex))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 8: {
                obj.getClass();
                // Runs the same query and returns the same count as case 1.
                SqliteStatement query = ((DbConnection) obj).query("SELECT COUNT(*) FROM Project WHERE kept = 1");
                try {
                    if (query.step()) {
                        i = (int) query.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    query.close();
                }
            }
            case 9: {
                obj.getClass();
                // Returns all projects that are not kept. The query has no ORDER BY, so the list
                // order is not fixed by this SQL.
                SqliteStatement query = ((DbConnection) obj).query("SELECT * FROM Project WHERE kept = 0");
                try {
                    i = MediaTimelineUtils.columnIndexOrThrow(query, "");
                    int titleIndex = MediaTimelineUtils.columnIndexOrThrow(query, "title");
                    int givenNameIndex = MediaTimelineUtils.columnIndexOrThrow(query, "givenName");
                    int createdIndex = MediaTimelineUtils.columnIndexOrThrow(query, "created");
                    int editedIndex = MediaTimelineUtils.columnIndexOrThrow(query, "edited");
                    int thumbnailIndex = MediaTimelineUtils.columnIndexOrThrow(query, "thumbnail");
                    int savedAsVideoIndex = MediaTimelineUtils.columnIndexOrThrow(query, "savedAsVideo");
                    int currentIndexIndex = MediaTimelineUtils.columnIndexOrThrow(query, "currentIndex");
                    int sourceIndex = MediaTimelineUtils.columnIndexOrThrow(query, "source");
                    int sourcesIndex = MediaTimelineUtils.columnIndexOrThrow(query, "sources");
                    int zoomIndex = MediaTimelineUtils.columnIndexOrThrow(query, "zoom");
                    int markRemovedByAdIndex = MediaTimelineUtils.columnIndexOrThrow(query, "markRemovedByAd");
                    int sizesUnlockedByAdIndex = MediaTimelineUtils.columnIndexOrThrow(query, "sizesUnlockedByAd");
                    int keptIndex = MediaTimelineUtils.columnIndexOrThrow(query, "kept");
                    int savedStepIndex = MediaTimelineUtils.columnIndexOrThrow(query, "savedStep");
                    List arrayList = new ArrayList();
                    while (query.step()) {
                        arrayList.add(new ProjectEntity(query.getLong(i), query.getText(titleIndex), query.isNull(givenNameIndex) ? null : query.getText(givenNameIndex), query.getLong(createdIndex), query.getLong(editedIndex), query.isNull(thumbnailIndex) ? null : query.getText(thumbnailIndex), query.isNull(savedAsVideoIndex) ? null : Long.valueOf(query.getLong(savedAsVideoIndex)), query.getLong(currentIndexIndex), query.getText(sourceIndex), query.getText(sourcesIndex), query.isNull(zoomIndex) ? null : Float.valueOf((float) query.getDouble(zoomIndex)), ((int) query.getLong(markRemovedByAdIndex)) != 0, ((int) query.getLong(sizesUnlockedByAdIndex)) != 0, ((int) query.getLong(keptIndex)) != 0, query.isNull(savedStepIndex) ? null : Long.valueOf(query.getLong(savedStepIndex))));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 10: {
                ClipState clip = (ClipState) obj;
                clip.getClass();
                // For example, trimStart 0 and trimEnd 5000 with duration 5000 gives false, while
                // trimEnd 4000 gives true.
                return Boolean.valueOf(clip.trimStart > 0 || clip.trimEnd < clip.duration);
            }
            case 11: {
                ClipState clip = (ClipState) obj;
                clip.getClass();
                // The comparison is exact, so a speed of 0.999 counts as changed.
                return Boolean.valueOf(!(clip.speed == 1.0f));
            }
            case 12: {
                ClipState clip = (ClipState) obj;
                clip.getClass();
                // Any one of these is enough: muted, reversed, a nonzero volume or a set effect. A
                // clip with volume 0 and nothing else set gives false.
                return Boolean.valueOf(clip.muted || clip.reversed || clip.volume != 0.0f || clip.effect != null);
            }
            case 13:
                // Cases 13, 15, 17 and 28 all clear the statement through DbUtils.clearAll.
                DbUtils.clearAll((DbStatement) obj);
                return unit;
            case 14:
                ((ProjectSummary) obj).getClass();
                // Cases 14 and 18 both return the summary's id unchanged.
                return ((ProjectSummary) obj).id;
            case 15:
                DbUtils.clearAll((DbStatement) obj);
                return unit;
            case 16:
                obj.getClass();
                // Sets the flag under testTagsFlag to Boolean.TRUE on the statement.
                StatementKey flagKey = ClipUiHelpers.testTagsFlag;
                // The property metadata is read but not used further.
                PropertyRef property = DbStatementProperties.properties[0];
                ((DbStatement) obj).put(flagKey, Boolean.TRUE);
                return unit;
            case 17:
                DbUtils.clearAll((DbStatement) obj);
                return unit;
            case 18:
                ((ProjectSummary) obj).getClass();
                return ((ProjectSummary) obj).id;
            case 19:
                // Cases 19 to 22 and 27 only reject null and return Unit. Case 26 returns Unit
                // without checking.
                obj.getClass();
                return unit;
            case 20:
                obj.getClass();
                return unit;
            case 21:
                obj.getClass();
                return unit;
            case 22:
                obj.getClass();
                return unit;
            case 23:
                // Unboxing throws NullPointerException on null. Negative values print in two's
                // complement, so 255 gives "ff" and -1 gives "ffffffff".
                return Integer.toHexString((Integer) obj);
            case 24:
                // Each call creates a new EmptyResult.
                return new EmptyResult();
            case 25:
                ((ComponentHolder) obj).getClass();
                // The cast fails on a non-ComponentHolder input, and a null input throws
                // NullPointerException. Otherwise this mode always throws ExceptionWithCode(0).
                throw new ExceptionWithCode(0);
            case 26:
                return unit;
            case 27:
                obj.getClass();
                return unit;
            case 28:
                DbUtils.clearAll((DbStatement) obj);
                return unit;
            default:
                Context context = (Context) obj;
                context.getClass();
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, which hides the image from
                // accessibility services.
                imageView.setImportantForAccessibility(2);
                return imageView;
        }
    }

    /**
     * Here the caller chooses the mode, unlike the other constructor, which fixes it at 25.
     */
    public DispatchHandler(byte mode) {
        this.mode = mode;
    }
}
