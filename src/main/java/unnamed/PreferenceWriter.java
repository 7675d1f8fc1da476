/*
 * Callback whose kind picks one of three jobs for a name and value. Kinds 0 to 4 and 6, plus any
 * other kind not listed, bind name and then value to a DbStatement; kind 0 and the default skip
 * the value when it is null. Kind 5 returns a copy of an EventState with its attributes map
 * updated. Kinds 7 and 8 add a PathEntry to a set or remove one from it, keyed by the canonical
 * form of name. Each DbStatement and set kind returns UnitResult.INSTANCE.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferenceWriter implements Callback {
    public final byte kind;
    public final String name;
    public final String value;

    public PreferenceWriter(String name, String value, byte kind) {
        this.kind = kind;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object apply(Object input) {
        UnitResult done = UnitResult.INSTANCE;
        String value = this.value;
        String name = this.name;
        switch (this.kind) {
            case 0: {
                DbStatement statement = (DbStatement)input;
                statement.getClass();
                // Name is always bound first; value binding, if any, follows.
                DbUtils.bindName(statement, name);
                // A null value is simply not bound here, so the statement keeps whatever the value
                // parameter already had.
                if (value != null) {
                    DbUtils.bindValue(statement, value);
                }
                return done;
            }
            case 1: {
                DbStatement statement = (DbStatement)input;
                statement.getClass();
                DbUtils.bindName(statement, name);
                // Kinds 1, 2, 3, 4 and 6 bind value unconditionally, even when it is null.
                DbUtils.bindValue(statement, value);
                return done;
            }
            case 2: {
                DbStatement statement = (DbStatement)input;
                statement.getClass();
                DbUtils.bindName(statement, name);
                DbUtils.bindValue(statement, value);
                return done;
            }
            case 3: {
                DbStatement statement = (DbStatement)input;
                statement.getClass();
                DbUtils.bindName(statement, name);
                DbUtils.bindValue(statement, value);
                return done;
            }
            case 4: {
                DbStatement statement = (DbStatement)input;
                statement.getClass();
                DbUtils.bindName(statement, name);
                DbUtils.bindValue(statement, value);
                return done;
            }
            case 5: {
                EventState state = (EventState)input;
                Set defaults = SharedSets.DEFAULT_SET;
                state.getClass();
                // These getClass calls throw NullPointerException early if name or value is null.
                name.getClass();
                value.getClass();
                // Flattens multi-line values; "a\nb" becomes "a b" before shortening with a limit
                // of 40.
                String singleLine = value.replace('\n', ' ');
                singleLine.getClass();
                String shortened = StringHelpers.take(40, singleLine);
                int length = shortened.length();
                Map current = state.attributes;
                Map map;
                if (length == 0) {
                    // an empty value removes the entry
                    map = MapHelpers.without(name, current);
                } else {
                    current.getClass();
                    // An empty map becomes an immutable single-entry map; a non-empty one is
                    // copied into a LinkedHashMap. In both cases the original map is left
                    // unchanged and insertion order is kept.
                    if (current.isEmpty()) {
                        map = Collections.singletonMap(name, shortened);
                        map.getClass();
                    } else {
                        AbstractMap copy = new LinkedHashMap<>(current);
                        copy.put(name, shortened);
                        map = copy;
                    }
                }
                // Only the attributes map is replaced; the other arguments are passed as null or 0
                // together with the fixed 251.
                return EventState.copy(state, map, null, null, null, null, 0L, 251);
            }
            case 6: {
                DbStatement statement = (DbStatement)input;
                statement.getClass();
                DbUtils.bindName(statement, name);
                DbUtils.bindValue(statement, value);
                return done;
            }
            case 7: {
                Set set = (Set)input;
                set.getClass();
                Collection collection = (Collection)set;
                try {
                    // Resolves dots and relative parts so different spellings of one path produce
                    // the same PathEntry.
                    String canonicalPath = new File(name).getCanonicalPath();
                    canonicalPath.getClass();
                    name = canonicalPath;
                } catch (IOException e) {
                    // keeps the path as given when it cannot be resolved
                }
                // The mutation goes through the Set cast to Collection; kind 8 below removes an
                // entry built the same way, so matching depends on both canonicalising alike.
                collection.add(new PathEntry(name, value));
                return done;
            }
            case 8: {
                Set set = (Set)input;
                set.getClass();
                Collection collection = (Collection)set;
                try {
                    String canonicalPath = new File(name).getCanonicalPath();
                    canonicalPath.getClass();
                    name = canonicalPath;
                } catch (IOException e) {
                    // keeps the path as given when it cannot be resolved
                }
                // If canonicalisation failed in one call but not the other, the names differ and
                // nothing is removed.
                collection.remove(new PathEntry(name, value));
                return done;
            }
            default: {
                // Any kind above 8 behaves like kind 0, binding value only when it is non-null.
                DbStatement statement = (DbStatement)input;
                statement.getClass();
                DbUtils.bindName(statement, name);
                if (value != null) {
                    DbUtils.bindValue(statement, value);
                }
                return done;
            }
        }
    }
}
