/*
 * Supplies the transition list and the composable UI pieces for the edit screen. A static table,
 * built once from EdgeKind.ENTRIES, pairs each kind with a label and optional icon.
 * getTransitionInfo looks kinds up in it, and buildJoinLabels turns each clip start into a text
 * label plus icon. The composable methods follow one fixed protocol: open a group on the composer,
 * run the body or skip it, close every opened node or group, and attach a restart lambda when a
 * recompose scope exists. Those start and end calls must stay paired and in order. The drawing
 * helpers take shape sizes from the packed canvas dimensions.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Path;

import com.torvino.VidTrim.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class TransitionPicker {
    public static final ArrayList transitions;

    // Builds the label and icon info for every transition kind, in declaration order.
    static {
        ao1 entries = EdgeKind.ENTRIES;
        ArrayList result = new ArrayList<>(uf0.p0(entries, 10));
        c1 iterator = new c1(entries, (byte) 0);
        while (iterator.hasNext()) {
            EdgeKind it = (EdgeKind) iterator.next();
            // The switch maps ordinals 0 to 7 in order, and only ordinal 0 gets a null icon. Any
            // other ordinal goes to the default branch, which calls lw1.s() and then throws.
            TransitionInfo transitionInfo = switch (it.ordinal()) {
                case 0 -> new TransitionInfo(it, R.string.edit_transition_none, (Integer) null);
                case 1 -> new TransitionInfo(it, R.string.edit_transition_fade, Integer.valueOf(R.drawable.ic_transition_fade));
                case 2 -> new TransitionInfo(it, R.string.edit_transition_dissolve, Integer.valueOf(R.drawable.ic_transition_dissolve));
                case 3 -> new TransitionInfo(it, R.string.edit_transition_slide, Integer.valueOf(R.drawable.ic_transition_slide));
                case 4 -> new TransitionInfo(it, R.string.edit_transition_wipe, Integer.valueOf(R.drawable.ic_transition_wipe));
                case 5 -> new TransitionInfo(it, R.string.edit_transition_zoom, Integer.valueOf(R.drawable.ic_transition_zoom));
                case 6 -> new TransitionInfo(it, R.string.edit_transition_blur, Integer.valueOf(R.drawable.ic_transition_blur));
                case 7 -> new TransitionInfo(it, R.string.edit_transition_flash, Integer.valueOf(R.drawable.ic_transition_flash));
                default -> {
                    lw1.s();
                    throw null;
                }
            };
            result.add(transitionInfo);
        }
        transitions = result;
    }

    public static final void JoinPreview(int i6, r62 composer) {
        composer.c0(837049001);
        // The second argument is false only when the low two bits of i6 equal 2. For example, i6 =
        // 2 gives false, while 0 or 3 give true. When S returns false, the whole body is bypassed
        // and V is called instead.
        if (composer.S(i6 & 1, (i6 & 3) != 2)) {
            b10 vertical = bp1.F;
            d40 modifierFactory = d40.a;
            xc3 colorTokens = xc3.a;
            ad3 modifier = gg6.G(lj6.d(modifierFactory.a(colorTokens, vertical), -5183623293994795008L, jk4.b(20.0F)), 14.0F, 8.0F);
            a10 verticalCenter = bp1.L;
            ok4 rowMeasurePolicy = nk4.a(new xm(8.0F, true, new sz0((byte) 7)), verticalCenter, composer, 54);
            int compoundKeyHash = Long.hashCode(composer.U);
            gv3 currentCompositionLocalScope = composer.l();
            ad3 composedModifier = st8.J(composer, modifier);
            gl0.c.getClass();
            // Each node is opened with e0. It then calls k(constructor) when composer.T is true
            // and n0 otherwise, and its measure policy, local scope, key hash and modifier are set
            // in that order. The inner box below repeats the same steps.
            composer.e0();
            boolean z = composer.T;
            oh1 constructor = xr2.s0;
            if (z) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            pk0 composableSetter = hb9.F;
            s39.I(composableSetter, composer, rowMeasurePolicy);
            pk0 composableSetter2 = hb9.E;
            s39.I(composableSetter2, composer, currentCompositionLocalScope);
            Integer hash = compoundKeyHash;
            pk0 composableSetter3 = hb9.G;
            s39.I(composableSetter3, composer, hash);
            s39.B(composer);
            pk0 composableSetter4 = hb9.D;
            s39.I(composableSetter4, composer, composedModifier);
            ad3 modifierInset = u05.j(colorTokens, 16.0F);
            i63 boxMeasurePolicy = q30.c(bp1.B, false);
            int compoundKeyHash2 = Long.hashCode(composer.U);
            gv3 currentCompositionLocalScope2 = composer.l();
            ad3 composedModifier2 = st8.J(composer, modifierInset);
            composer.e0();
            if (composer.T) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            s39.I(composableSetter, composer, boxMeasurePolicy);
            s39.I(composableSetter2, composer, currentCompositionLocalScope2);
            ar0.t(compoundKeyHash2, composer, composableSetter3, composer);
            s39.I(composableSetter4, composer, composedModifier2);
            f74.a(u05.j(colorTokens, 16.0F), -4294967296L, 2.0F, 0, 0.0F, composer, 438, 56);
            // The first p(true) closes the inner box and the second closes the outer row. They
            // must match the two opened nodes.
            composer.p(true);
            yi5.b(g4a.C(R.string.edit_join_preview_wait, composer), null, -4294967296L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, ((q53) composer.j(t53.a)).b.n, composer, 384, 0, 131066);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 recomposeScope = composer.t();
        // t() can return null, so the restart lambda is attached only when a scope exists. It
        // captures i6 so the call can be repeated with the same flags.
        if (recomposeScope != null) {
            recomposeScope.d = new pk0(i6);
        }
    }

    public static final void TransitionItem(EdgeKind edgeKind, boolean z, r35 colorScheme, r62 composer, int i6) {
        composer.c0(744274917);
        // Each argument adds one of two bits depending on the composer's change check: 4 or 2 for
        // the ordinal, 32 or 16 for z, and 256 or 128 for colorScheme. If all three are unchanged
        // and bit 0 of i6 is clear, i7 & 0x93 equals 146 and S gets false.
        int i7 = i6 | (composer.d(edgeKind.ordinal()) ? 4 : 2) | (composer.g(z) ? 32 : 16) | (composer.f(colorScheme) ? 256 : 128);
        boolean z2 = true;
        if (composer.S(i7 & 1, (i7 & 0x93) != 146)) {
            long activeColor;
            if (z) {
                // Each branch opens a group with a different key, and the single p(false) after
                // the if closes whichever one was opened.
                composer.b0(-2011339124);
                activeColor = lp.F(composer).a;
            } else {
                composer.b0(-2011337874);
                activeColor = lp.F(composer).q;
            }
            composer.p(false);
            long j = lp.F(composer).j;
            ad3 modifierPaddingAll = gg6.F(u05.k(xc3.a, 44.0F, 34.0F), 4.0F);
            // Each masked test matches only the changed bit for its argument: 256 for colorScheme,
            // 4 for the ordinal and 32 for z.
            boolean z3 = ((i7 & 0x380) == 256) | ((i7 & 0xe) == 4);
            if ((i7 & 0x70) != 32) {
                z2 = false;
            }
            boolean z4 = z3 | z2 | composer.e(activeColor) | composer.e(j);
            Object rememberedValue = composer.P();
            // The TransitionDrawer is rebuilt when any input changed, or when the slot still holds
            // the ll0.a marker. Otherwise the remembered instance is reused.
            if (z4 || rememberedValue == ll0.a) {
                rememberedValue = new TransitionDrawer(colorScheme, edgeKind, z, activeColor, j);
                composer.k0(rememberedValue);
            }
            g4a.a(modifierPaddingAll, (y42) rememberedValue, composer, 6);
        } else {
            composer.V();
        }
        yc4 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new TransitionItemUpdate(edgeKind, z, colorScheme, i6, (byte) 2);
        }
    }

    public static final TransitionInfo getTransitionInfo(EdgeKind edgeKind) {
        // Linear search that returns the first entry whose kind is the same object as edgeKind.
        // The table is built from EdgeKind.ENTRIES, so a kind taken from those entries finds a
        // match.
        ArrayList arrayList = transitions;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object next = arrayList.get(i);
            if (((TransitionInfo) next).kind == edgeKind) {
                return (TransitionInfo) next;
            }
        }
        // Reached only if no entry matches. It calls sz0.g with the message and then returns null.
        sz0.g("Collection contains no element matching the predicate.");
        return null;
    }

    // Draws a circle whose radius is taken from the canvas height.
    public static final void drawDivider(ad1 canvas2, long color, float halfHeight, float f) {
        // Nothing is drawn when halfHeight is zero or negative. The radius is the low 32 bits of
        // e(), read as a float, times 0.27, so a height of 100 gives 27.
        if (halfHeight > 0.0f) {
            ad1.V(canvas2, color, Float.intBitsToFloat((int) (canvas2.e() & 4294967295L)) * 0.27f, 0L, halfHeight,
                    new x95(f, 0.0f, 0, 0, null, 30), 100);
        }
    }

    // Draws a triangle around the canvas center, sized from the canvas height.
    public static final void drawTriangle(ad1 canvas2, long color, float halfHeight, float f) {
        if (halfHeight <= 0.0f) {
            return;
        }
        // With a height of 100, size is 32. The apex sits 32 above the t0() center, and the two
        // base corners sit 32 to the right and left, 25.6 below it. close() then joins the last
        // corner back to the apex.
        float size = Float.intBitsToFloat((int) (canvas2.e() & 4294967295L)) * 0.32f;
        hd pathHolder = kd.a();
        Path path = pathHolder.a;
        path.moveTo(Float.intBitsToFloat((int) (canvas2.t0() >> 32)), Float.intBitsToFloat((int) (canvas2.t0() & 4294967295L)) - size);
        float rightX = Float.intBitsToFloat((int) (canvas2.t0() >> 32)) + size;
        float centerY = Float.intBitsToFloat((int) (canvas2.t0() & 4294967295L));
        float bottomOffset = 0.8f * size;
        pathHolder.d(rightX, centerY + bottomOffset);
        pathHolder.d(Float.intBitsToFloat((int) (canvas2.t0() >> 32)) - size,
                Float.intBitsToFloat((int) (canvas2.t0() & 4294967295L)) + bottomOffset);
        path.close();
        ad1.A0(canvas2, pathHolder, color, halfHeight, new x95(f, 0.0f, 0, 1, null, 22), 48);
    }

    public static final r35 rememberAnimationScale(r62 composer) {
        // Both the content resolver and the nx2 are read from composer locals on every call. A
        // change in either replaces the effect below.
        ContentResolver contentResolver = ((Context) composer.j(eb.b)).getContentResolver();
        nx2 lifecycle = ((kx2) composer.j(y03.a)).g();
        Object rememberedValue = composer.P();
        l10 empty = ll0.a;
        // The first composition stores a value made by androidx.compose.runtime.e.d with a
        // starting value of 0.5. Later compositions read back that same object.
        if (rememberedValue == empty) {
            rememberedValue = androidx.compose.runtime.e.d(0.5f);
            composer.k0(rememberedValue);
        }
        r35 floatAnimator = (r35) rememberedValue;
        boolean changed = composer.h(lifecycle) | composer.h(contentResolver);
        Object rememberedValue2 = composer.P();
        // The EffectTask receives the remembered value along with the lifecycle and resolver. It
        // is rebuilt only when lifecycle or contentResolver changed, or the slot is still empty.
        if (changed || rememberedValue2 == empty) {
            EffectTask effectTask = new EffectTask(lifecycle, contentResolver, floatAnimator, null, (byte) 26);
            composer.k0(effectTask);
            rememberedValue2 = effectTask;
        }
        i42.e((m52) rememberedValue2, composer, lifecycle);
        return floatAnimator;
    }

    public static final Integer getJoinStatusRes(EditState state) {
        // A ready title clip is checked first, so it wins even when the soundtrack is short. A
        // length of 150 with no ready title gives the short message, and 200 or more gives null.
        if (state.hasReadyTitleClip()) {
            return Integer.valueOf(R.string.edit_status_join_hdr);
        }
        if (state.getSoundtrackLength() < 200L) {
            return Integer.valueOf(R.string.edit_status_join_short);
        }
        return null;
    }

    public static final ArrayList buildJoinLabels(EditState state, r62 composer) {
        List list = state.clips;
        composer.b0(935907561);
        Iterable clipStarts = state.getClipStarts();
        ArrayList arrayList = new ArrayList<>(uf0.p0(clipStarts, 10));
        int i = 0;
        // The running index i is also used as a scratch variable for the numbers passed to the
        // label. It is reset to i2 at the end of each pass.
        for (Object next : clipStarts) {
            int i2 = i + 1;
            if (i < 0) {
                u53.i0();
                throw null;
            }
            ClipEdge clipEdge = (ClipEdge) next;
            TransitionInfo transitionInfo = getTransitionInfo(clipEdge.kind);
            String transitionName = g4a.C(transitionInfo.labelRes, composer);
            // Only the NONE kind has its label lowercased, using Locale.ROOT so the result does
            // not depend on the device locale.
            if (clipEdge.kind == EdgeKind.NONE) {
                transitionName = transitionName.toLowerCase(Locale.ROOT);
            }
            // Looks up the clips before and after this start at positions i and i + 1. Either
            // lookup may give null, and each branch checks for that.
            EditClip kf = (EditClip) tf0.D0(i, list);
            EditClip kf2 = (EditClip) tf0.D0(i2, list);
            String str;
            // A titled clip before the start gives the intro label. Otherwise a titled clip after
            // it gives the outro label, numbered from the earlier clip's index or i.
            if (kf != null && !kf.isUntitled()) {
                composer.b0(-1624305221);
                str = g4a.D(R.string.timeline_join_intro, new Object[]{transitionName}, composer);
                composer.p(false);
            } else if (kf2 != null && !kf2.isUntitled()) {
                composer.b0(-1624302210);
                if (kf != null) {
                    i = state.getClipIndex(kf);
                }
                str = g4a.D(R.string.timeline_join_outro, new Object[]{i, transitionName}, composer);
                composer.p(false);
            } else {
                composer.b0(-1624298650);
                // Both neighbors are untitled or missing here. For example, at index 0 with both
                // missing, the label gets 1 and 2, from i2 and i + 2.
                Integer firstNumber = kf != null ? state.getClipIndex(kf) : i2;
                if (kf2 != null) {
                    i = state.getClipIndex(kf2);
                } else {
                    i += 2;
                }
                str = g4a.D(R.string.timeline_join, new Object[]{firstNumber, i, transitionName}, composer);
                composer.p(false);
            }
            arrayList.add(new JoinLabel(transitionInfo.iconRes, str));
            i = i2;
        }
        composer.p(false);
        return arrayList;
    }

    public static final String formatSeconds(long j, r62 composer) {
        // NumberFormat.getInstance uses the default locale, so the decimal separator follows the
        // device. The input is milliseconds, shown with exactly one fraction digit: 1500 gives 1.5
        // and 2000 gives 2.0.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(1);
        numberFormat.setMaximumFractionDigits(1);
        String str = numberFormat.format(j / 1000.0d);
        return g4a.D(R.string.edit_transition_seconds, new Object[]{str}, composer);
    }
}
