/*
 * Dispatches on a fixed action byte to apply one captured string to the input object. Most actions
 * cast the input to xh5, call one or two uh5 helpers with it, and return the shared unit value
 * jt6.a. Actions 8 and 9 instead turn an EditorState into a possibly updated copy. Actions 22, 24
 * and 25 use the input as an f26 connection to run a query bound to the string. Actions 18 and 19
 * return the string itself. Every failure, checked or not, leaves c unchanged through the sneaky
 * rethrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Function object over a captured string; {@code action} selects what is done with it.
 */
public final class ClickLambda implements li2 {
    /**
     * Chosen at construction and never changed, so each instance always takes the same branch. The
     * input passed to c must match the type that branch casts to, or a ClassCastException is
     * thrown.
     */
    public final byte action;

    public final String argument;

    public ClickLambda(String argument, byte action) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object c(Object o) {
        try {
            byte mode = this.action;
            // Typed null returned by the query actions when no usable value is found.
            Long noValue = null;
            // Shared result for actions whose effect lies only in the calls they make.
            jt6 unit = jt6.a;
            String value = this.argument;
            switch (mode) {
                case 0:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 1:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 2:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 3:
                    {
                        xh5 receiver = (xh5) o;
                        // The only action that calls uh5.c on the receiver before passing it the
                        // string.
                        uh5.c(receiver);
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 4:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 5:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 6:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 7:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 8:
                    {
                        EditorState state = (EditorState) o;
                        Set keys = EditorViewModel.KEY_SET;
                        // The string is stored only when nothing is pending, meaning pendingItem
                        // is null and pendingItems is empty. Otherwise the same state instance is
                        // returned, so a caller can detect "no change" by identity.
                        return state.pendingItem == null && state.pendingItems.isEmpty()
                                ? EditorState.copy(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                                null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false, false,
                                0, 0, 0L, null, null, null, this.argument, null, null, null, false, false, false, null, null, null,
                                0.0F, false, false, false, false, false, null, false, null, null, null, null, null, 0L,
                                false, null, null, null, null, 0, null, null, false, false, 0.0F, false, 0, null, 0,
                                null, 0, false, false, false, false, false, false, null, null, null, null, null, false,
                                false, false, null, null, null, null, 0, false, -1, -9, -1) : state;
                    }
                case 9:
                    {
                        EditorState state = (EditorState) o;
                        Set keys = EditorViewModel.KEY_SET;
                        TextEntry selected = state.selectedEntry();
                        // With no selected entry, the original state is returned untouched.
                        if (selected != null) {
                            Iterable entries = state.entries;
                            ArrayList list = new ArrayList<>(mk0.j0(entries, 10));
                            for (TextEntry entry : (Iterable<TextEntry>) entries) {
                                // Entries are matched by id, not by identity, so every entry
                                // sharing the selected id gets the trimmed text. All other entries
                                // are added unchanged and in their original order.
                                if (entry.id == selected.id) {
                                    // Keep at most the first three lines of the text
                                    entry = TextEntry.copy(entry, 0, null,
                                            lk0.A0(lk0.M0(lz5.Q0(value, new char[]{'\n'}), 3), "\n", null, null, null, 62),
                                            0, 0L, 0L, null, 0.0F, null, 0, null, null, null, 0L, null, 0L, null, null,
                                            null, 0.0F, null, null, null, 8388603);
                                }
                                list.add(entry);
                            }
                            // The rebuilt list replaces the entry list wholesale in a new state
                            // copy. The input state object itself is never mutated.
                            state = EditorState.copy(state, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null, null,
                                    null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, false,
                                    false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false,
                                    null, null, null, 0.0F, false, false, false, false, false, null, false, null, null,
                                    null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false,
                                    0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null,
                                    list, null, null, null, false, false, false, null, null, null, null, 0, false, -1,
                                    -1, -android.R.drawable.alert_light_frame);
                        }
                        return state;
                    }
                case 10:
                    {
                        xh5 receiver = (xh5) o;
                        // Actions 10, 11 and 13 call uh5.m instead of uh5.h.
                        uh5.m(receiver, value);
                        return unit;
                    }
                case 11:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.m(receiver, value);
                        return unit;
                    }
                case 12:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        // Same as the plain h actions, followed by uh5.p with 5. Action 26 does
                        // the same but passes 0.
                        uh5.p(receiver, 5);
                        return unit;
                    }
                case 13:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.m(receiver, value);
                        return unit;
                    }
                case 14:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 15:
                    {
                        xh5 receiver = (xh5) o;
                        // The only action that uses uh5.s.
                        uh5.s(receiver, value);
                        return unit;
                    }
                case 16:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 17:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 18:
                case 19:
                    {
                        // The input is ignored; the captured string is the result.
                        return value;
                    }
                case 20:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 21:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 22:
                    {
                        f26 connection = (f26) o;
                        // The captured string is bound to the single key placeholder. The result
                        // is a boxed Long only when h() reports true and column 0 is not SQL NULL;
                        // otherwise it is null.
                        n26 statement = connection.a("SELECT long_value FROM Preference where `key`=?");
                        try {
                            statement.a(1, value);
                            return statement.h() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : noValue;
                        } finally {
                            // The finally block closes the statement on every path, including when
                            // binding or reading throws.
                            statement.close();
                        }
                    }
                case 23:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 24:
                    {
                        f26 connection = (f26) o;
                        // Same read pattern as action 22, applied to the id of the most recently
                        // edited Project row with this source.
                        n26 statement = connection.a("SELECT id FROM Project WHERE source = ? ORDER BY edited DESC LIMIT 1");
                        try {
                            statement.a(1, value);
                            return statement.h() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : noValue;
                        } finally {
                            statement.close();
                        }
                    }
                case 25:
                    {
                        f26 connection = (f26) o;
                        n26 statement = connection.a("DELETE FROM ProjectGrant WHERE uri = ?");
                        try {
                            statement.a(1, value);
                            // The return value of h() is ignored here, so the caller gets jt6.a
                            // whether or not any rows matched.
                            statement.h();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 26:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        uh5.p(receiver, 0);
                        return unit;
                    }
                case 27:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                case 28:
                    {
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
                default:
                    {
                        // Catches every action byte without its own case, including negative
                        // values and values above 28. These get the same single uh5.h call as most
                        // numbered cases.
                        xh5 receiver = (xh5) o;
                        uh5.h(receiver, value);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler's flow analysis, because sneakyThrow
            // itself always throws first.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at runtime, so the original throwable propagates
        // as is, without being wrapped.
        throw (T) thrown;
    }
}
