/*
 * Runs one of thirty three-argument bodies, chosen by the byte fixed at construction. Most bodies
 * cast b to r62 and c to an Integer of bit flags. They pass bit 0 and a masked comparison to
 * composer.S, then emit content when S returns true or call composer.V otherwise, and return the
 * shared jy5.a value. Cases 1 and 2 instead take an m63 receiver, an e63 and jo0 constraints,
 * measure with a padded constraint and return receiver.H's result. The text cases look up a string
 * resource with g4a.C and hand it to a drawing call.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class ComposeLambdaDispatcher implements n52 {
    /**
     * Selector read on every call to e. Values 0–28 pick a numbered case, and every other byte
     * value, including negatives, runs the default body.
     */
    public final byte opcode;

    public ComposeLambdaDispatcher(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object e(Object a, Object b, Object c) {
        byte op = opcode;
        um1 emptyMap = um1.A;
        xc3 modifier = xc3.a;
        jy5 unit = jy5.a;
        switch (op) {
            case 0: {
                rp0 toolbarItem = (rp0) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                
                // When bits 1–2 of param (mask 6) are both clear, composer.f(toolbarItem) decides
                // which one to set: 4 if it returns true, 2 otherwise. Bits already set are kept
                // as given.
                int flags = param;
                if ((param & 6) == 0) {
                    flags |= composer.f(toolbarItem) ? 4 : 2;
                }
                // Bit 0 and whether flags & 19 differs from 18 go to S. Example: param 0 with f
                // true gives flags 4 and 4 & 19 = 4, so the second argument is true. Param 16 with
                // f false gives flags 18, so it is false and the first argument is 0.
                if (composer.S(flags & 1, (flags & 19) != 18)) {
                    // Builds the modifier chain on xc3.a through gg6.H, u05.a and the tp0 values,
                    // then passes it with toolbarItem.c and zga.D to q30.a.
                    q30.a(lj6.d(u05.e(gg6.H(modifier, 0.0F, tp0.g, 1).d(u05.a), tp0.f), toolbarItem.c, zga.D), composer, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                m63 receiver = (m63) a;
                e63 subcompose = (e63) b;
                jo0 constraints = (jo0) c;
                
                // subtract is twice the value q0 returns for 10.0F. It becomes the first argument
                // of ko0.i, with 0 as the second and the incoming constraint word as the third.
                int p = receiver.q0(10.0F);
                long widthLimit = constraints.a;
                int subtract = p << 1;

                zw3 placeable = subcompose.C(ko0.i(subtract, 0, widthLimit));
                // The reported width takes subtract off the measured width, while height passes
                // through. Example: p 25 and placeable.A 300 give subtract 50 and width 250.
                int width = placeable.A - subtract;
                int height = placeable.B;

                // The same p goes to PlaceLambda with mode 0 here and mode 1 in case 2, matching
                // which dimension was reduced.
                return receiver.H(width, height, emptyMap, new PlaceLambda(placeable, p, (byte) 0));
            }
            case 2: {
                m63 receiver = (m63) a;
                e63 subcompose = (e63) b;
                jo0 constraints = (jo0) c;
                
                int p = receiver.q0(10.0F);
                long heightLimit = constraints.a;
                int subtract = p << 1;
                
                // Mirrors case 1: subtract goes into the second argument of ko0.i and is taken off
                // placeable.B instead of the width. Example: p 10 and placeable.B 120 give height
                // 100.
                zw3 placeable = subcompose.C(ko0.i(0, subtract, heightLimit));
                int width = placeable.A;
                int height = placeable.B - subtract;
                
                return receiver.H(width, height, emptyMap, new PlaceLambda(placeable, p, (byte) 1));
            }
            case 3: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                // Emits nothing. composer.V is called only when S returns false, and scope is
                // never read.
                if (!composer.S(param & 1, (param & 17) != 16)) {
                    composer.V();
                }
                return unit;
            }
            case 4: {
                m52 content = (m52) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                
                int flags = param;
                // Same flag derivation as case 0, but the test uses composer.h on the content
                // object.
                if ((param & 6) == 0) {
                    flags |= composer.h(content) ? 4 : 2;
                }
                if (composer.S(flags & 1, (flags & 19) != 18)) {
                    // flags & 14 forwards bits 1–3, including any bit set above, to content.j. Bit
                    // 0 and bit 4 are not passed on.
                    content.j(composer, flags & 14);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 5: {
                zh0 host = (zh0) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                // getClass() throws NullPointerException when a is null, before any composer call
                // is made.
                host.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    // This case hands the looked-up text to m47.c rather than to yi5.b.
                    String text = g4a.C(R.string.cant_play_video_message, composer);
                    m47.c(text, composer, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 6: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.chooser_from_phone, composer);
                    // Reads the t53.a local as q53 and passes its a.d color as the third yi5.b
                    // argument. The last constant then differs from the one used by the plain text
                    // cases that pass 0 there.
                    oh0 colors = ((q53) composer.j(t53.a)).a;
                    hx5 unused = o92.a;
                    yi5.b(text, null, colors.d, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    // Plain text shape: resource text, every optional yi5.b argument null or 0,
                    // and 262142 as the last constant. Cases 10–14, 17–19, 23–28 and the default
                    // repeat it with other strings.
                    String text = g4a.C(R.string.new_project, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 8: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    // Draws the ic_open_in_new painter at u05.j(modifier, 18.0F), then the
                    // open_from_files text with 8.0F in the first gg6.J padding slot.
                    os3 painter = m47.N(R.drawable.ic_open_in_new, 0, composer);
                    ad3 mod = u05.j(modifier, 18.0F);
                    wd2.b(painter, null, mod, 0L, composer, 440, 8);
                    
                    String text = g4a.C(R.string.open_from_files, composer);
                    ad3 padded = gg6.J(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14);
                    // Passing the padded modifier comes with 48 in the first trailing int and
                    // 262140 as the last argument, unlike the 0 and 262142 used when no modifier
                    // is passed.
                    yi5.b(text, padded, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 9: {
                l25 pair = (l25) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                pair.getClass();
                
                int flags = param;
                // Same flag derivation as case 0, testing composer.f(pair).
                if ((param & 6) == 0) {
                    flags |= composer.f(pair) ? 4 : 2;
                }
                if (composer.S(flags & 1, (flags & 19) != 18)) {
                    // The branch depends only on the runtime type of pair.a. j42 values get the
                    // padded q30 layout below, and anything else goes to sc4.g.
                    Object first = pair.a;
                    if (first instanceof j42) {
                        // Each branch opens with b0 and its own constant, and both reach the
                        // single composer.p(false) after the if. Any new branch needs its own b0
                        // call to keep that pairing.
                        composer.b0(1611727389);
                        ad3 padded = gg6.G(modifier, 16.0F, 8.0F);
                        i63 measure = q30.c(bp1.B, false);
                        
                        // Long.hashCode folds composer.U into an int as (int)(U ^ (U >>> 32)). The
                        // result is stored under hb9.G below.
                        int menuRootId = Long.hashCode(composer.U);
                        gv3 compLocals = composer.l();
                        ad3 mod = st8.J(composer, padded);
                        
                        // From e0 to p(true) the calls run in a set order. First e0, then
                        // k(xr2.s0) when composer.T is true or n0 otherwise. Then come the three
                        // s39.I stores, s39.B, the modifier store under hb9.D, the i42.c content
                        // and finally p(true).
                        composer.e0();
                        if (composer.T) {
                            composer.k(xr2.s0);
                        } else {
                            composer.n0();
                        }
                        
                        s39.I(hb9.F, composer, measure);
                        s39.I(hb9.E, composer, compLocals);
                        s39.I(hb9.G, composer, Integer.valueOf(menuRootId));
                        s39.B(composer);
                        
                        s39.I(hb9.D, composer, mod);
                        
                        // Content receives flags & 14, as in case 22.
                        i42.c(pair, composer, flags & 14);
                        
                        composer.p(true);
                    } else {
                        composer.b0(1611730042);
                        // Non-j42 pairs go to sc4.g with null and zero for the other arguments and
                        // flags & 14 last.
                        sc4.g(pair, null, null, 0L, 0L, 0L, 0L, 0L, composer, flags & 14);
                    }
                    composer.p(false);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 10: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.not_now, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 11: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.access_allow, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 12: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    // Same not_now text and arguments as case 10.
                    String text = g4a.C(R.string.not_now, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 13: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.edit_done, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 14: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.cancel, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 15: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.menu_edit, composer);
                    q53 theme = (q53) composer.j(t53.a);
                    // Passes theme.b.h in the style slot and switches the last constant to 131070.
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, theme.b.h, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 16: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    os3 painter = m47.N(R.drawable.ic_delete, 0, composer);
                    // The icon modifier applies gg6.J with 8.0F in the third padding slot and then
                    // u05.j at 20.0F. The delete text follows with theme.b.h, as in case 15.
                    ad3 mod = u05.j(gg6.J(modifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), 20.0F);
                    wd2.b(painter, null, mod, 0L, composer, 440, 8);

                    String text = g4a.C(R.string.edit_delete_video, composer);
                    q53 theme = (q53) composer.j(t53.a);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, theme.b.h, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 17: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.edit_replace, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 18: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.edit_remove, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 19: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.edit_save, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 20: {
                zh0 host = (zh0) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                host.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.quick_discard_body, composer);
                    q53 theme = (q53) composer.j(t53.a);
                    // Style comes from theme.b.k and color from theme2.a.s. composer.j(t53.a) is
                    // called once for each.
                    yj5 style = theme.b.k;
                    q53 theme2 = (q53) composer.j(t53.a);
                    yi5.b(text, null, theme2.a.s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 21: {
                zh0 host = (zh0) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                host.getClass();
                // Like case 3, this case emits nothing beyond calling V when S returns false; host
                // is only null-checked.
                if (!composer.S(param & 1, (param & 17) != 16)) {
                    composer.V();
                }
                return unit;
            }
            case 22: {
                l25 pair = (l25) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                pair.getClass();
                
                int flags = param;
                // Same derivation as case 9, but pair goes straight to i42.c with no j42 type
                // check and no b0/p pairing.
                if ((param & 6) == 0) {
                    flags |= composer.f(pair) ? 4 : 2;
                }
                if (composer.S(flags & 1, (flags & 19) != 18)) {
                    i42.c(pair, composer, flags & 14);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 23: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.quick_save_frame, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 24: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    // Same cancel resource and arguments as case 14.
                    String text = g4a.C(R.string.cancel, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 25: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.edit_detach, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 26: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.buy_pro, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 27: {
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.keep_replace_action, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 28: { 
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.keep_leave_keep, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                // Reached for opcode 29 and every value not listed above, including negative
                // bytes.
                pk4 scope = (pk4) a;
                r62 composer = (r62) b;
                int param = ((Integer) c).intValue();
                scope.getClass();
                if (composer.S(param & 1, (param & 17) != 16)) {
                    String text = g4a.C(R.string.project_save_as_video, composer);
                    yi5.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
