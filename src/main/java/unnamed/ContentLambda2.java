/*
 * Holds four values and, in e(), runs one of four UI bodies chosen by kind: a delete confirmation,
 * a row of selectable string items, a tab icon, and a storage-access explanation with two actions.
 * Every branch receives its receiver, the kk2 composer and an int flags value as e's three
 * arguments, and it returns jt6.a. Each branch first asks kk.X whether to do the work. When kk.X
 * declines, only kk.a0() runs. Callback objects are cached through kk.S() and kk.p0. They are
 * rebuilt only when an input checked with kk.g, kk.e or kk.i changes, or when the cached slot
 * holds iq0.a.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ContentLambda2 implements aj2 {
    public final byte kind;
    /**
     * The type of data depends on kind: a DeleteDialog for 0, a List of Strings for 1, a TabEntry
     * for 2, and a String title otherwise.
     */
    public final Object data;
    /**
     * Used as the item count for the delete plurals, the selected position in the item row, this
     * tab's position, or the value the access steps compare against.
     */
    public final int index;
    /**
     * Holds a dx5 for kinds 0 and 2, an li2 selection callback for kind 1, and an
     * AccessSettingsState otherwise.
     */
    public final Object state;

    /**
     * Arguments are stored in a different order from their declaration: o goes to data, i to
     * index, o1 to state and b to kind.
     */
    public ContentLambda2(Object o, int i, Object o1, byte b) {
        // kind selects which of the composable bodies in e() runs
        kind = b;
        data = o;
        index = i;
        state = o1;
    }

    @Override
    public final Object e(Object second, Object third, Object fourth) {
        switch (kind) {
            case 0: {
                DeleteDialog re = (DeleteDialog) data;
                dx5 dx = (r14) state;
                rm0 rm = (rm0) second;
                kk2 kk = (kk2) third;
                int intValue = (Integer) fourth;

                rm.getClass();
                // Bit 0 of the flags goes to kk.X with a second value that is false only when bits
                // 0 and 4 equal exactly 16. When kk.X returns false nothing is emitted and kk.a0()
                // runs.
                if (kk.X(intValue & 1, (intValue & 0x11) != 16)) {
                    // The 44-size modifier is combined with the theme's colors.y and t75.a, and
                    // t61.E later turns the result into the node's modifier.
                    sw3 sw = tp5.l(pw3.D, 44.0f);
                    im1 a2 = AppLocals.theme;
                    sw3 sw1 = r77.i(sw, ((AppTheme) kk.k(a2)).colors.y, t75.a);

                    cp3 cp = p60.c(x5a.I, false);
                    int hashCode = Long.hashCode(kk.U);
                    og4 og = kk.m();

                    sw3 sw2 = t61.E(kk, sw1);

                    dq0.c.getClass();
                    // kk.j0() opens the node that kk.r(true) closes after the icon. kk.T chooses
                    // between kk.l(k93.v0) and kk.s0().
                    kk.j0();

                    if (kk.T) {
                        kk.l(k93.v0);
                    } else {
                        kk.s0();
                    }

                    // The node's cp, og, hash and modifier are set in this order, with r5b.O
                    // between the hash and the modifier. The default branch repeats the same
                    // sequence.
                    r5b.R(hq2.K, kk, cp);
                    r5b.R(hq2.J, kk, og);
                    r5b.R(hq2.L, kk, hashCode);
                    r5b.O(kk);
                    r5b.R(hq2.I, kk, sw2);
                    // Draws ic_delete at size 22, tinted with colors.w.
                    eu2.a(i13.B(R.drawable.ic_delete, 0, kk), null, tp5.l(pw3.D, 22.0f), ((AppTheme) kk.k(a2)).colors.w, kk, 440, 0);

                    kk.r(true);
                    // A null re.I counts as zero projects, so the extra line is skipped. Otherwise
                    // the int stored under "inProjects" is used.
                    int inProjects = re.I != null ? re.I.getInt("inProjects") : 0;
                    if (inProjects > 0) {
                        kk.g0(568430239);

                        String s2;
                        // With several items the plural gets inProjects as both quantity and
                        // format argument, so 2 selects the plural text for 2. A single item uses
                        // the fixed delete_video_in_project string instead.
                        if (re.multiple) {
                            kk.g0(-258756265);
                            s2 = av8.y(R.plurals.delete_items_in_projects, inProjects, new Object[]{inProjects}, kk);
                            kk.r(false);
                        } else {
                            s2 = ComposeStrings.groupedString(kk, -258752905, R.string.delete_video_in_project, kk, false);
                        }
                        ds9.g(s2, kk, 0);
                        kk.r(false);
                    } else {
                        kk.g0(568672411);
                        kk.r(false);
                    }

                    // Here index is the number of items: with index 3, both the title and the
                    // message plurals receive quantity 3 and argument 3.
                    if (re.multiple) {
                        kk.g0(568704806);
                        ds9.h(av8.y(R.plurals.delete_items_title, (int) index, new Object[]{(int) index}, kk), null, kk, 48);
                        ds9.g(av8.y(R.plurals.delete_items_message, (int) index, new Object[]{(int) index}, kk), kk, 0);
                        kk.r(false);
                    } else {
                        kk.g0(568921341);
                        ds9.h(av8.E(R.string.delete_video_title, kk), null, kk, 48);
                        String s = (String) dx.getValue();

                        String s3;
                        // A null value from dx falls back to delete_video_message_unnamed.
                        // Otherwise the value itself is shown, and an empty kk.g0/kk.r(false) pair
                        // is still emitted.
                        if (s == null) {
                            s3 = ComposeStrings.groupedString(kk, -258738596, R.string.delete_video_message_unnamed, kk, false);
                        } else {
                            kk.g0(-258738937);
                            kk.r(false);
                            s3 = s;
                        }
                        ds9.g(s3, kk, 0);
                        kk.r(false);
                    }
                } else {
                    kk.a0();
                }

                return jt6.a;
            }
            case 1: {
                List list = (List) data;
                li2 li = (li2) state;
                zo5 zo = (zo5) second;
                kk2 kk = (kk2) third;
                int intValue = (Integer) fourth;

                zo.getClass();
                // When bits 1–2 of the flags are clear, they are filled from kk.g(zo): 4 if it
                // reports a change, 2 otherwise. For example, flags 0 with no change become 2, and
                // 2 & 0x13 is 2 rather than 18, so kk.X gets true as its second argument.
                if ((intValue & 6) == 0) {
                    intValue = (kk.g(zo) ? 4 : 2) | intValue;
                }

                if (kk.X(intValue & 1, (intValue & 0x13) != 18)) {
                    int idx = 0;
                    for (Object item : list) {
                        // idx turns negative only after int overflow. In that case io9.c0() runs
                        // and throw null raises a NullPointerException.
                        if (idx < 0) {
                            io9.c0();
                            throw null;
                        }

                        String s = (String) item;
                        // Exactly one item is selected when index matches a position. If index
                        // matches none, no item is selected.
                        boolean selected = index == idx;

                        // The single | evaluates both sides, so kk.e(idx) is still called when
                        // kk.g(li) already returns true.
                        boolean changed = kk.g(li) | kk.e(idx);
                        Object next = kk.S();
                        if (changed || next == iq0.a) {
                            final li2 callback = li;
                            final int i = idx;
                            // Each item's click object captures li and its own position, and is
                            // rebuilt when either one changes.
                            next = new rl0(callback, i, (byte) 2);
                            kk.p0(next);
                        }
                        ji2 ji = (ji2) next;
                        rc4 a2 = ef5.a;
                        int count = list.size();

                        ml5 ml = cm5.a(6, kk);
                        ml.getClass();
                        s75 s1 = (s75) ml;
                        ml5 ml2 = s1;

                        // Chooses the ml5 by position. A lone item keeps s1 unchanged. With three
                        // items, position 0 gets s75.b(..., 9), position 1 gets io9.j and position
                        // 2 gets s75.b(..., 6).
                        if (count != 1) {
                            if (idx == 0) {
                                ml2 = s75.b(s1, null, ql5.i, ql5.i, null, 9);
                            } else if (idx == count - 1) {
                                ml2 = s75.b(s1, ql5.i, null, null, ql5.i, 6);
                            } else {
                                ml2 = io9.j;
                            }
                        }

                        // Both border values read the same field B of u97.s(kk). The six disabled
                        // values come from ds9.c with zero arguments and km0.u.
                        long activeContainer = u97.s(kk).a;
                        long activeContent = u97.s(kk).b;
                        long activeBorder = u97.s(kk).B;
                        long inactiveContainer = u97.s(kk).F;
                        long inactiveContent = u97.s(kk).q;
                        long inactiveBorder = u97.s(kk).B;
                        s55 unspecified = km0.u;
                        long disabledActiveContainer = ds9.c(0f, 0f, 0f, 0f, unspecified);
                        long disabledActiveContent = ds9.c(0f, 0f, 0f, 0f, unspecified);
                        long disabledActiveBorder = ds9.c(0f, 0f, 0f, 0f, unspecified);
                        long disabledInactiveContainer = ds9.c(0f, 0f, 0f, 0f, unspecified);
                        long disabledInactiveContent = ds9.c(0f, 0f, 0f, 0f, unspecified);
                        long disabledInactiveBorder = ds9.c(0f, 0f, 0f, 0f, unspecified);
                        gm0 scheme = ((AppTheme) kk.k(AppLocals.theme)).colors;
                        bf5 defaults = scheme.j0;
                        // The default bf5 is built from the scheme only when scheme.j0 is null and
                        // is stored there, so later items and later runs reuse it.
                        if (defaults == null) {
                            defaults = new bf5(hm0.b(scheme, 31), hm0.b(scheme, 14), hm0.b(scheme, 23), 0L, hm0.b(scheme, 17),
                                    hm0.b(scheme, 23), hm0.b(scheme, 31), sk0.b(0.38f, hm0.b(scheme, 17)),
                                    sk0.b(0.12f, hm0.b(scheme, 23)), 0L, sk0.b(0.38f, hm0.b(scheme, 17)),
                                    sk0.b(0.12f, hm0.b(scheme, 23)));
                            scheme.j0 = defaults;
                        }

                        // 16L marks an unspecified colour, which falls back to the scheme's cached defaults
                        bf5 ws = new bf5(
                                activeContainer != 16L ? activeContainer : defaults.a,
                                activeContent != 16L ? activeContent : defaults.b,
                                activeBorder != 16L ? activeBorder : defaults.c,
                                inactiveContainer != 16L ? inactiveContainer : defaults.d,
                                inactiveContent != 16L ? inactiveContent : defaults.e,
                                inactiveBorder != 16L ? inactiveBorder : defaults.f,
                                disabledActiveContainer != 16L ? disabledActiveContainer : defaults.g,
                                disabledActiveContent != 16L ? disabledActiveContent : defaults.h,
                                disabledActiveBorder != 16L ? disabledActiveBorder : defaults.i,
                                disabledInactiveContainer != 16L ? disabledInactiveContainer : defaults.j,
                                disabledInactiveContent != 16L ? disabledInactiveContent : defaults.k,
                                disabledInactiveBorder != 16L ? disabledInactiveBorder : defaults.l
                        );

                        // The label is passed as a content object wrapping s. The last argument
                        // forwards only bits 1–3 of the flags.
                        sr6.h(
                                zo,
                                selected,
                                ji,
                                ml2,
                                null,
                                false,
                                ws,
                                null,
                                null,
                                zn.c,
                                h00.j0(175939496, new bg0(s, (byte) 4), kk),
                                kk,
                                (intValue & 14)
                        );

                        idx++;
                    }
                } else {
                    kk.a0();
                }

                return jt6.a;
            }
            case 2: {
                TabEntry ry = (TabEntry) data;
                dx5 dx = (dx5) state;
                rm0 rm = (rm0) second;
                kk2 kk = (kk2) third;
                int intValue = (Integer) fourth;

                rm.getClass();
                if (kk.X(intValue & 1, (intValue & 0x11) != 16)) {
                    // Entries without a source show the history icon. Entries with a source show
                    // the icon mapped from source.id.
                    if (ry.source == null) {
                        kk.g0(-1093266467);
                        od4 od = i13.B(R.drawable.ic_history, 0, kk);

                        sw3 sw = tp5.l(pw3.D, 24f);
                        long q;
                        // The history icon uses colors.q when the dx value equals this tab's index
                        // and colors.s otherwise. Each branch opens its own group, which the
                        // following kk.r(false) closes.
                        if (((Number) dx.getValue()).intValue() == this.index) {
                            kk.g0(1350211302);
                            q = ((AppTheme) kk.k(AppLocals.theme)).colors.q;
                        } else {
                            kk.g0(1350212621);
                            q = ((AppTheme) kk.k(AppLocals.theme)).colors.s;
                        }
                        kk.r(false);

                        eu2.a(od, null, sw, q, kk, 440, 0);
                        kk.r(false);
                    } else {
                        kk.g0(-1093030960);

                        Map map = SourceIcons.icons;
                        String s = ry.source.id;

                        // If the id is missing from SourceIcons.icons, cf4.x runs and e returns
                        // null instead of jt6.a.
                        Integer j = (Integer) SourceIcons.icons.get(s);
                        if (j != null) {
                            int footerKey = j.intValue();

                            od4 od = i13.B(footerKey, 0, kk);
                            sw3 sw = tp5.l(pw3.D, 26f);

                            // The click object pairs this tab's index with dx and is rebuilt when
                            // either changes. u97.v attaches it to the 26-size modifier.
                            boolean changed = kk.e(index) | kk.g(dx);
                            Object next = kk.S();

                            if (changed || next == iq0.a) {
                                final int click = index;
                                final dx5 dx2 = dx;

                                next = new ml0(click, dx2, (byte) 6);

                                kk.p0(next);
                            }

                            li2 li = (li2) next;

                            i13.a(
                                    od,
                                    u97.v(sw, li),
                                    null,
                                    null,
                                    0f,
                                    kk,
                                    56,
                                    120
                            );

                            kk.r(false);
                        } else {
                            cf4.x("Required value was null.");
                            return null;
                        }
                    }
                } else {
                    kk.a0();
                }
                return jt6.a;
            }
            default: {
                String s = (String) data;
                AccessSettingsState af = (AccessSettingsState) state;
                rm0 rm = (rm0) second;
                kk2 kk = (kk2) third;
                int intValue = (Integer) fourth;

                rm.getClass();
                if (kk.X(intValue & 1, (intValue & 0x11) != 16)) {
                    im1 a2 = AppLocals.theme;
                    hc6 g = ((AppTheme) kk.k(a2)).typography.g;
                    Object next = kk.S();

                    // No inputs are compared here, so the jb3 is built only while the slot holds
                    // iq0.a and is reused after that.
                    if (next == iq0.a) {
                        next = new jb3((byte) 8);
                        kk.p0(next);
                    }

                    li2 li = (li2) next;

                    // Shows title s in typography g, then the body string in typography k,
                    // coloured with colors.s.
                    ib6.b(s, mh5.b(pw3.D, false, li), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, g, kk, 0, 0, 131068);

                    String s2 = av8.E(R.string.access_settings_body, kk);
                    hc6 k = ((AppTheme) kk.k(a2)).typography.k;

                    ib6.b(s2, null, ((AppTheme) kk.k(a2)).colors.s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, k, kk, 0, 0, 131066);

                    qm0 qm = om0.a(new wo(8.0f, true, new w61((byte) 10)), x5a.Q, kk, 6);
                    int hashCode = Long.hashCode(kk.U);

                    og4 og = kk.m();
                    sw3 sw = t61.E(kk, pw3.D);
                    dq0.c.getClass();
                    kk.j0();

                    if (kk.T) {
                        kk.l(k93.v0);
                    } else {
                        kk.s0();
                    }

                    r5b.R(hq2.K, kk, qm);
                    r5b.R(hq2.J, kk, og);
                    r5b.R(hq2.L, kk, hashCode);
                    r5b.O(kk);
                    r5b.R(hq2.I, kk, sw);

                    kk.g0(180981139);

                    // The second step's text depends on index: 31 gives access_step_files_media
                    // and 33 gives access_step_photos_videos. The third step uses access_allow_all
                    // only from 34 upward, so 33 still gets access_step_allow.
                    int declined = index >= 33
                            ? R.string.access_step_photos_videos
                            : (index >= 30 ? R.string.access_step_files_media : R.string.access_step_storage);
                    int allowText = index >= 34 ? R.string.access_allow_all : R.string.access_step_allow;

                    // Steps are numbered from 1, so the three resources become steps 1, 2 and 3.
                    Iterator it = io9.P(new Integer[]{R.string.access_step_permissions, declined, allowText}).iterator();
                    int idxx = 0;
                    while (it.hasNext()) {
                        Object step = it.next();
                        if (idxx < 0) {
                            io9.c0();
                            throw null;
                        }
                        AccessSteps.Step(idxx + 1, ((Number) step).intValue(), kk, 0);
                        idxx++;
                    }

                    // kk.r(false) closes the step group, and kk.r(true) closes the node opened by
                    // kk.j0().
                    kk.r(false);
                    kk.r(true);

                    // The extra note appears only when index is at least 33. Otherwise an empty
                    // group is opened so that the following kk.r(false) still has a match.
                    if (index >= 33) {
                        kk.g0(1334619258);
                        AccessSteps.ExtraNote(index, 6, kk);
                    } else {
                        kk.g0(-1576460584);
                    }

                    kk.r(false);
                    // Both action objects are bound to af's openSettings and dismissSettings
                    // methods, and each is rebuilt when kk.i(af) reports a change.
                    boolean changed = kk.i(af);
                    next = kk.S();

                    if (changed || next == iq0.a) {
                        next = new zt1(0, af, AccessSettingsState.class, "openSettings", "openSettings()V", 0, (byte) 18);
                        kk.p0(next);
                    }

                    ji2 ljj = (ji2) (kj2) next;
                    // openSettings drives h13.j on a full-width modifier of height 48.
                    // dismissSettings drives h13.A with the b90 from pn2.f.
                    h13.j(ljj, tp5.h(tp5.e(pw3.D, 1f), 48f, 0f, 2), false, null, null, null, null, null, vz0.f, kk, 805306416, 508);

                    boolean changed2 = kk.i(af);
                    Object next2 = kk.S();

                    if (changed2 || next2 == iq0.a) {
                        next2 = new zt1(0, af, AccessSettingsState.class, "dismissSettings", "dismissSettings()V", 0, (byte) 19);
                        kk.p0(next2);
                    }

                    ji2 ji = (ji2) (kj2) next2;
                    b90 b2 = pn2.f(kk);
                    sw3 sw2 = tp5.e(pw3.D, 1f);

                    h13.A(ji, sw2, false, null, b2, null, vz0.g, kk, 805306416, 492);
                } else {
                    kk.a0();
                }

                return jt6.a;
            }
        }
    }
}
