package unnamed;

import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Composable pieces of the edit panel. Every composable takes the composer and a flags int last.
 * The flags hold one 3-bit slot per parameter, with slot k under mask 7 << (3k+1). In each slot
 * the lowest bit means unchanged and the next means changed: slot 0 is 2 or 4, and slot 1 (0x70)
 * is 16 or 32. A non-zero slot from the caller means the callee does not compare that argument
 * itself.
 */
public abstract class EditPanelKt {
    public static final List aspectRatioEntries;
    public static final List clipRows;
    public static final fr5 colors;
    public static final List labelList;
    public static final float chipHeight;
    public static final float itemSpacing;
    public static final List speedOptions;
    public static final float smallSpacing;
    public static final Set keys;

    /**
     * The state must hold a non-null Boolean, because unboxing null throws NullPointerException.
     * The other readers below follow the same rule.
     */
    public static final boolean stateValue(q75 state) {
        return (Boolean) state.getValue();
    }

    public static final void allToolsButton(EditorViewModel viewModel, r62 composer, int flags) {
        composer.c0(-67156699);
        int changed;
        // When the caller leaves slot 0 empty, the view model is compared here. Bit 8 picks
        // composer.h over composer.f for that comparison.
        if ((flags & 6) == 0) {
            changed = (((flags & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        // The body is skipped only when bits 0-1 read exactly 2, that is, slot 0 says unchanged
        // and bit 0 is clear.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // The button is offered only while the all-tools view is closed. The empty branch
            // still opens and closes its own keyed group.
            if (!viewModel.allToolsOpen) {
                composer.b0(-113075786);
                String stringResource = g4a.C(R.string.quick_all_tools, composer);
                String stringResource2 = g4a.C(R.string.quick_all_tools_description, composer);
                // The stored click handler is rebuilt when slot 0 reads changed (4), or when bit 8
                // is set and composer.h reports a change. Otherwise the stored instance is reused.
                boolean invalid = (changed & 0xe) == 4 || (changed & 8) != 0 && composer.h(viewModel);
                Object rememberedValue = composer.P();
                // ll0.a marks an empty slot, so the first run always creates and stores the
                // handler.
                if (invalid || rememberedValue == ll0.a) {
                    rememberedValue = new TimeSupplier(0, viewModel, EditorViewModel.class, "allTools", "allTools()V", 0,
                            (byte) 28);
                    composer.k0(rememberedValue);
                }
                quickToolItem(stringResource, stringResource2, R.drawable.ic_apps, (w42) (x52) rememberedValue, composer, 0);
            } else {
                composer.b0(789757277);
            }
            composer.p(false);
        } else {
            composer.V();
        }
        // The restart update captures the caller's flags, not the computed ones, so a rerun
        // replays the call with the original slot values.
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new QuickToolsUpdate(viewModel, flags);
        }
    }

    public static final boolean readState(q75 state) {
        return (Boolean) state.getValue();
    }

    public static final void quickToolItem(String s, String s2, int i, w42 onClick, r62 composer, int n) {
        composer.c0(-537178569);
        int changed = n | (composer.f(s) ? 4 : 2) | (composer.f(s2) ? 32 : 16) | (composer.d(i) ? 256 : 128)
                | (composer.h(onClick) ? 2048 : 1024);
        // Skipping needs all four slots to read unchanged: 1170 is 2 | 16 | 128 | 1024. The 0x493
        // mask also tests bit 0.
        if (composer.S(changed & 1, (changed & 0x493) != 1170)) {
            xc3 empty = xc3.a;
            // changed & 0xe passes the title's slot through as text. changed << 6 & 0x1c00 moves
            // the description's slot from bits 4-6 to slot 3 at bits 10-12, so 32 becomes 2048.
            // 0xc001b0 pre-fills the constant active, enabled and content-lambda slots, so
            // settingCard neither compares them nor lets them block skipping. The trailing 96
            // (0x60) selects the defaults for maxLines and horizontalPadding.
            settingCard(s, true, true, s2, o08.p(u05.o(empty, 64.0F, 0.0F, 2), false, null, new oj4(0), onClick, 11), 0,
                    0.0F, is7.M(190061611, new PaddingApplier(i, (byte) 3), composer), composer,
                    changed & 0xe | 0xc001b0 | changed << 6 & 0x1c00, 96);
            zga.g(u05.e(empty, 48.0F), 0.0F, ((q53) composer.j(t53.a)).a.B, composer, 6);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ToolItemUpdate(s, s2, i, onClick, n, (byte) 8);
        }
    }

    public static final boolean isStateSet(q75 state) {
        return (Boolean) state.getValue();
    }

    public static final void settingCard(String text, boolean active, boolean enabled, String contentDescriptionText,
            ad3 modifier2, int maxLines, float horizontalPadding, ik0 composableLambda, r62 composer, int n, int n2) {
        composer.c0(-455993364);
        // Text, description and modifier are always compared here. Active and enabled are compared
        // only when the caller left their slots empty.
        int changed = (composer.f(text) ? 4 : 2) | n;
        if ((n & 0x30) == 0) {
            changed |= composer.g(active) ? 32 : 16;
        }
        int changed2 = ((n & 0x180) == 0 ? changed | (composer.g(enabled) ? 256 : 128) : changed)
                | (composer.f(contentDescriptionText) ? 2048 : 1024) | (composer.f(modifier2) ? 16384 : 8192);
        // n2 flags defaulted parameters: 0x20 for maxLines (slot 5) and 0x40 for horizontalPadding
        // (slot 6). A defaulted slot is pre-filled so it never blocks skipping.
        int maxLinesDefault = n2 & 0x20;
        int dirty;
        if (maxLinesDefault != 0) {
            dirty = changed2 | 0x30000;
        } else {
            dirty = changed2 | (composer.d(maxLines) ? 131072 : 65536);
        }
        int paddingDefault = n2 & 0x40;
        if (paddingDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & n) == 0) {
            dirty |= composer.c(horizontalPadding) ? 1048576 : 524288;
        }
        // 4793490 is 0x492492. All eight slots, including the content lambda at bits 22-24, must
        // read unchanged and bit 0 must be clear for the card to be skipped.
        if (composer.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // Defaults take effect only in the rendered branch: one line and a horizontal padding
            // of 4.0.
            maxLines = maxLinesDefault != 0 ? 1 : maxLines;
            if (paddingDefault != 0) {
                horizontalPadding = 4.0F;
            }
            z00 horizontalCenter = bp1.O;
            ad3 sized = u05.o(u05.f(modifier2, 60.0F, 0.0F, 2), 48.0F, 0.0F, 2);
            xc3 empty = xc3.a;
            ad3 semantics;
            // A null description adds no semantics. Both branches open and close their own keyed
            // group.
            if (contentDescriptionText != null) {
                composer.b0(-122943974);
                // 2048 is the changed value of slot 3, so the semantics lambda is rebuilt only
                // when the description changes.
                boolean invalid = (dirty & 0x1c00) == 2048;
                Object rememberedValue = composer.P();
                if (invalid || rememberedValue == ll0.a) {
                    rememberedValue = new DescriptionSemantics(contentDescriptionText, (byte) 26);
                    composer.k0(rememberedValue);
                }
                semantics = xs4.b(empty, false, (y42) rememberedValue);
                composer.p(false);
            } else {
                composer.b0(-122942348);
                composer.p(false);
                semantics = empty;
            }
            // Disabled cards are drawn at reduced opacity.
            ad3 cardModifier = gg6.J(cx0.d(sized.d(semantics), enabled ? 1.0F : 0.45F), horizontalPadding, 4.0F,
                    horizontalPadding, 0.0F, 8);
            yh0 measure = wh0.a(rw5.c, horizontalCenter, composer, 48);
            int hashCode = Long.hashCode(composer.U);
            gv3 compositionLocals = composer.l();
            ad3 composeModifierWith = st8.J(composer, cardModifier);
            composer.e0();
            // A new node is created only while inserting and is otherwise reused. The measure
            // policy, locals, key hash and modifier are then set in this fixed order.
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            s39.I(hb9.F, composer, measure);
            s39.I(hb9.E, composer, compositionLocals);
            Integer compositeKeyHash = hashCode;
            s39.I(hb9.G, composer, compositeKeyHash);
            s39.B(composer);
            s39.I(hb9.D, composer, composeModifierWith);
            composer.b0(-188795486);
            // The content lambda is emitted before the text, so it comes first in the layout.
            composableLambda.j(composer, 6);
            oe1 themeLocal = t53.a;
            yj5 baseStyle = ((q53) composer.j(themeLocal)).b.n;
            r12 fontWeight;
            long textColor;
            // Active cards use the fixed weight r12.G and palette colour d. Inactive cards keep
            // the base style's own weight and use colour q.
            if (active) {
                composer.b0(-2084296962);
                composer.p(false);
                fontWeight = r12.G;
                composer.b0(-2084293092);
                oh0 palette = ((q53) composer.j(themeLocal)).a;
                hx5 colorToken = o92.a;
                textColor = palette.d;
            } else {
                composer.b0(-2084295328);
                fontWeight = ((q53) composer.j(themeLocal)).b.n.a.c;
                composer.p(false);
                composer.b0(-2084291873);
                textColor = ((q53) composer.j(themeLocal)).a.q;
            }
            composer.p(false);
            yj5 textStyle = yj5.a(baseStyle, textColor, 0L, fontWeight, null, 0L, null, 0, 0L, null, 16744442);
            // A maxLines of 0 or 1 takes the auto-size path, so any value below 2 renders a single
            // line.
            if (maxLines > 1) {
                composer.b0(-188438336);
                // dirty >> 3 & 0xe000 passes the maxLines slot along, moved down from bits 16-18
                // to bits 13-15.
                yi5.b(text, gg6.J(empty, 0.0F, 2.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L, 2, false,
                        maxLines, 0, textStyle, composer, dirty & 0xe | 0x30, dirty >> 3 & 0xe000 | 0x180, 110588);
                composer.p(false);
            } else {
                composer.b0(-188273044);
                composer.p(false);
                // A single line shrinks its font size to fit.
                long minSize = zga.z(9);
                long maxSize = textStyle.a.b;
                long stepSize = zga.y(0.5);
                jt autoSize = new jt(minSize, maxSize, stepSize);
                qk2.e(text, gg6.J(empty, 0.0F, 2.0F, 0.0F, 0.0F, 13), textStyle, 2, false, 1, 0, autoSize, composer,
                        dirty & 0xe | 0x1b6030, 392);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // The update keeps n2, so defaulted parameters are defaulted again on the next run
            // instead of being treated as given values.
            endRestartGroup.d = new SettingCardUpdate(text, active, enabled, contentDescriptionText, modifier2, maxLines,
                    horizontalPadding, composableLambda, n, n2);
        }
    }

    public static final boolean stateFlag(q75 state) {
        return (Boolean) state.getValue();
    }

    public static final void indicatorDot(c40 boxScope, r62 composer, int flags) {
        composer.c0(1743239845);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.f(boxScope) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            ad3 modifier = u05.j(gg6.J(boxScope.a(xc3.a, bp1.D), 0.0F, 0.0F, 8.0F, 0.0F, 11), 12.0F);
            long color = ((q53) composer.j(t53.a)).a.F;
            ik4 shape = jk4.a;
            q30.a(lj6.d(gg6.F(lj6.d(modifier, color, shape), 2.0F), ko5.Q(composer), shape), composer, 0);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DotUpdate(boxScope, flags, (byte) 2);
        }
    }

    public static final boolean currentStateFlag(q75 state) {
        return (Boolean) state.getValue();
    }

    public static final void editOnClipsRows(int n, EditState editState, boolean clipSelection, y42 valueMapper,
            y42 valueMapper2, n52 suspendFunction3, r62 composer, int n2) {
        composer.c0(-638965486);
        int changed = (composer.d(n) ? 4 : 2) | n2 | (composer.h(editState) ? 32 : 16);
        if ((n2 & 0x180) == 0) {
            changed |= composer.g(clipSelection) ? 256 : 128;
        }
        int dirty = ((n2 & 0xc00) == 0 ? changed | (composer.h(valueMapper) ? 2048 : 1024) : changed)
                | (composer.h(suspendFunction3) ? 131072 : 65536);
        yc4 endRestartGroup;
        EditOnClipsUpdate update;
        // Skipping needs slots 0-3 and 5 to read unchanged: 74898 is 0x12492.
        if (composer.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            ClipEdge start = TransitionUtils.defaultEdge;
            Object shared = TransitionUtils.commonValue(editState.clips, valueMapper);
            // With selection on and a non-null shared value, the per-clip rows collapse into one
            // all-clips row.
            if (clipSelection && shared != null) {
                composer.b0(-125485646);
                // If valueMapper2 rejects the shared value, nothing is drawn, but the method still
                // returns early, so no per-clip rows appear either.
                if ((Boolean) valueMapper2.c(shared)) {
                    composer.b0(134500317);
                    // dirty >> 12 & 0x70 moves suspendFunction3's slot from bits 16-18 into slot 1
                    // for the label lambda, so 131072 becomes 32.
                    MediaUiUtils.LabelValueRow(n, g4a.D(R.string.edit_on_all_clips,
                            new Object[]{suspendFunction3.e(shared, composer, dirty >> 12 & 0x70)}, composer), composer,
                            dirty & 0xe);
                } else {
                    composer.b0(-125385392);
                }
                composer.p(false);
                composer.p(false);
                // The early exit must still close both groups and register its own restart update,
                // marked with byte 0 where the normal exit uses 1.
                endRestartGroup = composer.t();
                if (endRestartGroup != null) {
                    update = new EditOnClipsUpdate(n, editState, clipSelection, valueMapper, valueMapper2, suspendFunction3,
                            n2, (byte) 0);
                    endRestartGroup.d = update;
                    return;
                }
                return;
            }
            composer.b0(-125364560);
            composer.p(false);
            Iterator iterator = editState.clips.iterator();
            int n3 = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int n4 = n3 + 1;
                if (n3 < 0) {
                    u53.i0();
                    throw null;
                }
                EditClip editClip = (EditClip) next;
                Object transform = valueMapper.c(editClip);
                // A clip gets a row only when it is shown and its mapped value passes
                // valueMapper2. The label uses resolveClipIndex, not the loop position.
                if (editClip.isShown() && (Boolean) valueMapper2.c(transform)) {
                    composer.b0(-378157652);
                    MediaUiUtils.LabelValueRow(n, g4a.D(R.string.edit_on_clip,
                            new Object[]{suspendFunction3.e(transform, composer, dirty >> 12 & 0x70),
                                    editState.resolveClipIndex(editClip)}, composer), composer, dirty & 0xe);
                } else {
                    composer.b0(1162098285);
                }
                composer.p(false);
                n3 = n4;
            }
        } else {
            composer.V();
        }
        endRestartGroup = composer.t();
        if (endRestartGroup == null) {
            return;
        }
        update = new EditOnClipsUpdate(n, editState, clipSelection, valueMapper, valueMapper2, suspendFunction3, n2,
                (byte) 1);
        endRestartGroup.d = update;
    }

    // Returns one more than the numbered clips counted, so valid results start at 1.
    public static final int countActiveClipsUpTo(EditState editState, int n) {
        int n2 = 0;
        // A negative n returns 0, which lies below every counted result.
        if (n < 0) {
            return 0;
        }
        List clips = tf0.Q0(editState.clips, n);
        if (!clips.isEmpty()) {
            Iterator iterator = clips.iterator();
            while (iterator.hasNext()) {
                // Only numbered clips count. The ++n2 < 0 test throws through u53.h0() if the
                // count overflows.
                if (((EditClip) iterator.next()).isNumbered() && ++n2 < 0) {
                    u53.h0();
                    throw null;
                }
            }
        }
        // An empty or unmatched range still yields 1.
        n2++;
        return n2;
    }

    public static final void convertOptions(EditState editState, EditorViewModel editorViewModel, r62 composer, int n) {
        composer.c0(-1152497018);
        int changed = (composer.h(editState) ? 4 : 2) | n | (composer.h(editorViewModel) ? 32 : 16);
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            ClipSummary y0 = editState.summary();
            Set keptKeys = EditorViewModel.KEPT_KEYS;
            int viewModelChanged = changed & 0x70;
            ConvertPart convertPart = resolveConvertPart(y0, editorViewModel, composer);
            // A frame rate of zero or below has no value to show and falls back to the dash
            // placeholder.
            int fps = y0.frameRate.value;
            Number value = fps;
            if (fps <= 0) {
                value = null;
            }
            String string;
            if (value != null) {
                int scaledSize = u53.d0(value.intValue() * y0.frameRateFactor);
                // The scaled rate is floored at 1, so a small factor never shows 0.
                string = String.valueOf(scaledSize < 1 ? 1 : scaledSize);
                if (string == null) {
                    string = "\u2013";
                }
            } else {
                string = "\u2013";
            }
            String stringResource = g4a.C(R.string.edit_tab_size, composer);
            // The handler is rebuilt at once when slot 1 reads changed (32); otherwise composer.h
            // decides. The two handlers below repeat this test, each in its own slot.
            boolean b = viewModelChanged == 32 || composer.h(editorViewModel);
            Object rememberedValue = composer.P();
            l10 empty = ll0.a;
            if (b || rememberedValue == empty) {
                rememberedValue = new ClickActionHandler(editorViewModel, (byte) 7);
                composer.k0(rememberedValue);
            }
            w42 onSizeClick = (w42) rememberedValue;
            // A null resolution labels the size tab as original.
            Number a2 = y0.resolution;
            String stringResource2 = g4a.C(
                    a2 != null ? MediaUiUtils.getResolutionLabelRes(a2.intValue()) : R.string.edit_size_original, composer);
            // Only one ConvertPart is compared against, so at most one tab is marked selected.
            Boolean value3 = convertPart == ConvertPart.SIZE;
            Message2 message2 = new Message2(stringResource, onSizeClick, null, stringResource2, null, null, value3, false,
                    null, null, false, 16244);
            String stringResource3 = g4a.C(R.string.edit_frame_rate, composer);
            boolean b2 = viewModelChanged == 32 || composer.h(editorViewModel);
            Object rememberedValue2 = composer.P();
            if (b2 || rememberedValue2 == empty) {
                rememberedValue2 = new ClickActionHandler(editorViewModel, (byte) 8);
                composer.k0(rememberedValue2);
            }
            w42 onFrameRateClick = (w42) rememberedValue2;
            Boolean value5 = convertPart == ConvertPart.FRAME_RATE;
            Message2 message3 = new Message2(stringResource3, onFrameRateClick, null, string, null, null, value5, false,
                    null, null, false, 16244);
            String stringResource4 = g4a.C(R.string.quick_convert_quality, composer);
            boolean b3 = viewModelChanged == 32 || composer.h(editorViewModel);
            Object rememberedValue3 = composer.P();
            if (b3 || rememberedValue3 == empty) {
                rememberedValue3 = new ClickActionHandler(editorViewModel, (byte) 10);
                composer.k0(rememberedValue3);
            }
            w42 onQualityClick = (w42) rememberedValue3;
            String stringResource5 = g4a.C(MediaUiUtils.getQualityStringRes(y0.quality), composer);
            Boolean value7 = convertPart == ConvertPart.QUALITY;
            Message2[] items = new Message2[3];
            items[0] = message2;
            items[1] = message3;
            boolean isHdrSource = y0.isHdrSource();
            // The HDR flag is carried only by the quality tab.
            items[2] = new Message2(stringResource4, onQualityClick, null, stringResource5, null, null, value7, isHdrSource,
                    null, null, false, 15220);
            Iterable itemList = u53.J(items);
            a10 verticalCenter = bp1.L;
            um start = rw5.a;
            ok4 measure = nk4.a(start, verticalCenter, composer, 48);
            int hashCode = Long.hashCode(composer.U);
            gv3 compositionLocals = composer.l();
            ad3 composeModifierWith = st8.J(composer, xc3.a);
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            pk0 setMeasurePolicy = hb9.F;
            s39.I(setMeasurePolicy, composer, measure);
            pk0 setCompositionLocals = hb9.E;
            s39.I(setCompositionLocals, composer, compositionLocals);
            Integer compositeKeyHash = hashCode;
            pk0 setCompositeKeyHash = hb9.G;
            s39.I(setCompositeKeyHash, composer, compositeKeyHash);
            s39.B(composer);
            pk0 setModifier = hb9.D;
            s39.I(setModifier, composer, composeModifierWith);
            // 8 makes allToolsButton compare with composer.h. changed >> 3 & 0xe moves the view
            // model's slot from slot 1 down to slot 0.
            allToolsButton(editorViewModel, composer, 8 | changed >> 3 & 0xe);
            ad3 weight = uh8.A(new ns2(1.0F, true));
            ok4 measure2 = nk4.a(start, bp1.K, composer, 0);
            int hashCode2 = Long.hashCode(composer.U);
            gv3 compositionLocals2 = composer.l();
            ad3 composeModifierWith2 = st8.J(composer, weight);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, measure2);
            s39.I(setCompositionLocals, composer, compositionLocals2);
            ar0.t(hashCode2, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, composeModifierWith2);
            composer.b0(-597125632);
            for (Message2 item : (Iterable<Message2>) itemList) {
                optionTab(item, new ns2(1.0F, true), composer, 0);
            }
            // Groups close in reverse order: the loop group first, then the inner row, then the
            // outer row.
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ConvertOptionsUpdate(editState, editorViewModel, n, (byte) 7);
        }
    }

    public static final Message2 volumeItem(EditState editState, EditorViewModel editorViewModel, r62 composer, int n) {
        String stringResource = g4a.C(R.string.edit_volume, composer);
        // The handler is rebuilt when slot 1 reads changed (32), or when the slot holds neither
        // 16, 32 nor 48 and composer.h reports a change. A slot of 16 or 48 reuses the stored
        // handler.
        boolean b = (n & 0x70 ^ 0x30) > 32 && composer.h(editorViewModel) || (n & 0x30) == 32;
        Object rememberedValue = composer.P();
        if (b || rememberedValue == ll0.a) {
            TrimActionDispatcher value = new TrimActionDispatcher(0, editorViewModel, EditorViewModel.class,
                    "toggleVolumeOpen", "toggleVolumeOpen()V", 0, (byte) 5);
            composer.k0(value);
            rememberedValue = value;
        }
        // This is a plain function rather than a restartable group. It returns the tab data and
        // registers no restart update.
        w42 onClick = (w42) (x52) rememberedValue;
        Integer icon = R.drawable.ic_volume_up;
        Boolean selected = editState.volumeOpen;
        return new Message2(stringResource, onClick, icon, null, null, null, selected, false, null, null, false, 15736);
    }

    public static final void editSettingsPanel(EditState editState, EditorViewModel editorViewModel,
            VideoTrimmerActions videoTrimmerActions, boolean highResolutionAllowed, r62 composer, int n) {
        composer.c0(-50541282);
        int changed;
        // Bits 8, 0x40 and 0x200 choose composer.h for editState, the view model and the actions
        // respectively.
        if ((n & 6) == 0) {
            changed = (((n & 8) == 0 ? composer.f(editState) : composer.h(editState)) ? 4 : 2) | n;
        } else {
            changed = n;
        }
        if ((n & 0x30) == 0) {
            changed |= ((n & 0x40) == 0 ? composer.f(editorViewModel) : composer.h(editorViewModel)) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            changed |= ((n & 0x200) == 0 ? composer.f(videoTrimmerActions) : composer.h(videoTrimmerActions)) ? 256 : 128;
        }
        int dirty = (n & 0xc00) == 0 ? changed | (composer.g(highResolutionAllowed) ? 2048 : 1024) : changed;
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ClipSummary y0 = editState.summary();
            Integer a = y0.resolution;
            xc3 empty = xc3.a;
            ad3 padded = gg6.H(empty, 0.0F, 8.0F, 1);
            yh0 measure = wh0.a(rw5.c, bp1.N, composer, 0);
            int hashCode = Long.hashCode(composer.U);
            gv3 compositionLocals = composer.l();
            ad3 composeModifierWith = st8.J(composer, padded);
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            pk0 setMeasurePolicy = hb9.F;
            s39.I(setMeasurePolicy, composer, measure);
            pk0 setCompositionLocals = hb9.E;
            s39.I(setCompositionLocals, composer, compositionLocals);
            Integer compositeKeyHash = hashCode;
            pk0 setCompositeKeyHash = hb9.G;
            s39.I(setCompositeKeyHash, composer, compositeKeyHash);
            s39.B(composer);
            pk0 setModifier = hb9.D;
            s39.I(setModifier, composer, composeModifierWith);
            Set keptKeys = EditorViewModel.KEPT_KEYS;
            int viewModelChanged = dirty & 0x70;
            // The body follows resolveConvertPart: ordinal 0 shows the size chips, 1 the
            // frame-rate picker and 2 the quality list. Any other ordinal reaches lw1.s() and
            // returns.
            int ordinal = resolveConvertPart(y0, editorViewModel, composer).ordinal();
            l10 defaultValue = ll0.a;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.b0(-380750371);
                        composer.p(false);
                        lw1.s();
                        return;
                    }
                    composer.b0(-380723039);
                    composer.b0(-380720901);
                    ao1 entries;
                    // Labels are built in Quality.ENTRIES order, so the current quality's ordinal
                    // indexes its own label.
                    ArrayList list = new ArrayList<>(uf0.p0(entries = Quality.ENTRIES, 10));
                    EnumIterator iterator = new EnumIterator(entries, (byte) 0);
                    while (iterator.hasNext()) {
                        list.add(g4a.C(MediaUiUtils.getQualityStringRes((Quality) iterator.next()), composer));
                    }
                    composer.p(false);
                    int selectedQuality = y0.quality.ordinal();
                    // The handler is rebuilt on 32 in slot 1, or when bit 0x40 is set and
                    // composer.h reports a change.
                    boolean b2 = viewModelChanged == 32 || (dirty & 0x40) != 0 && composer.h(editorViewModel);
                    Object rememberedValue = composer.P();
                    if (b2 || rememberedValue == defaultValue) {
                        rememberedValue = new TimelineActionHandler(editorViewModel, (byte) 1);
                        composer.k0(rememberedValue);
                    }
                    OptionControls.optionSelector(list, selectedQuality, (y42) rememberedValue, composer, 0);
                    composer.p(false);
                } else {
                    composer.b0(1082383552);
                    FrameRate frameRate = y0.frameRate;
                    composer.b0(1082383552);
                    boolean b3 = viewModelChanged == 32 || (dirty & 0x40) != 0 && composer.h(editorViewModel);
                    Object rememberedValue2 = composer.P();
                    if (b3 || rememberedValue2 == defaultValue) {
                        DispatchTask5 value2 = new DispatchTask5(1, editorViewModel, EditorViewModel.class, "setFrameRate",
                                "setFrameRate(I)V", 0, (byte) 16);
                        composer.k0(value2);
                        rememberedValue2 = value2;
                    }
                    MediaUiUtils.FrameRatePicker(frameRate, (y42) (x52) rememberedValue2, composer, 8);
                    composer.p(false);
                    composer.p(false);
                }
            } else {
                composer.b0(-380747983);
                ad3 applyScrollModifier = pz0.B(empty, pz0.x(composer), false);
                ok4 measure2 = nk4.a(new xm(8.0F, true, new sz0((byte) 7)), bp1.K, composer, 6);
                int hashCode2 = Long.hashCode(composer.U);
                gv3 compositionLocals2 = composer.l();
                ad3 composeModifierWith2 = st8.J(composer, applyScrollModifier);
                composer.e0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                s39.I(setMeasurePolicy, composer, measure2);
                s39.I(setCompositionLocals, composer, compositionLocals2);
                ar0.t(hashCode2, composer, setCompositeKeyHash, composer);
                s39.I(setModifier, composer, composeModifierWith2);
                // The original chip is selected only when no resolution is set.
                boolean b4 = a == null;
                int actionsChanged = dirty & 0x380;
                boolean b5 = actionsChanged == 256 || (dirty & 0x200) != 0 && composer.h(videoTrimmerActions);
                Object rememberedValue3 = composer.P();
                if (b5 || rememberedValue3 == defaultValue) {
                    rememberedValue3 = new LabelFromOptions(videoTrimmerActions, (byte) 0);
                    composer.k0(rememberedValue3);
                }
                OptionControls.optionChip(b4, (w42) rememberedValue3, g4a.C(R.string.edit_size_original, composer), null,
                        null, composer, 0, 24);
                composer.b0(-1960968057);
                ArrayList resolutions = y0.resolutions;
                int size = resolutions.size();
                int index = 0;
                while (index < size) {
                    Object element = resolutions.get(index);
                    index++;
                    int intValue = ((Number) element).intValue();
                    boolean b6 = a != null && a.intValue() == intValue;
                    // The non-short-circuit | makes composer.d run for every chip, so each pass
                    // makes the same calls. A change in the chip's resolution also rebuilds its
                    // handler.
                    boolean b7 = (actionsChanged == 256 || (dirty & 0x200) != 0 && composer.h(videoTrimmerActions))
                            | composer.d(intValue);
                    Object rememberedValue4 = composer.P();
                    if (b7 || rememberedValue4 == defaultValue) {
                        rememberedValue4 = new ResolutionOptionUpdate(videoTrimmerActions, intValue, (byte) 1);
                        composer.k0(rememberedValue4);
                    }
                    // Resolutions of 1080 and above are still listed with their handler, but they
                    // carry the badge when high resolution is not allowed.
                    OptionControls.optionChip(b6, (w42) rememberedValue4,
                            g4a.C(MediaUiUtils.getResolutionLabelRes(intValue), composer), null,
                            intValue >= 1080 && !highResolutionAllowed ? AppUiMediaUtils.highResolutionBadge : null,
                            composer, 0, 8);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new EditSettingsPanelUpdate(editState, editorViewModel, videoTrimmerActions,
                    highResolutionAllowed, n);
        }
    }
}
