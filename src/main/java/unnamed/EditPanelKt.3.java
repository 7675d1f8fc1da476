package unnamed;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EditPanelKt {

    public static final List clipRows;
    public static final List labelList;
    public static final TabLabel colors;
    public static final List aspectRatioEntries;
    public static final float smallSpacing;
    public static final float itemSpacing;
    public static final float largeSpacing;
    public static final float iconSize;
    public static final float iconSize2;
    public static final float strokeWidth;
    public static final List speedOptions;
    public static final float chipHeight;
    public static final float columnSpacing;
    public static final Set keys;

    public static final void ClipItem(Message2 clip, Modifier2 modifier, r62 composer, int changed) {
        composer.c0(1895589354);
        // The clip slot is always queried, even when the caller's bits already describe it. The
        // modifier slot is queried only when bits 0x30 are clear.
        int dirty = changed | (composer.h(clip) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }

        // Each parameter uses a slot of three bits. 18 is the value of both slots when they report
        // no change (2 | 16). Only then can the body be skipped, and only if bit 0 also allows it.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            boolean selected = ObjectEquality.areEqual(clip.selected, Boolean.TRUE);
            Boolean selectedState = clip.selected;
            Modifier2 base = ColorTokens.INSTANCE;
            VideoTrimHelper empty = Defaults4.EMPTY;

            Modifier2 clickModifier;
            // Which click behaviour a clip gets depends on its flags. A null selection means plain
            // click only; markSelected means a click plus a selected semantics flag; toggleable
            // means toggle semantics; anything else means selectable.
            if (selectedState == null) {
                composer.b0(595240759);
                composer.p(false);
                clickModifier = ResourceSource.clickable(base, clip.enabled, null, new SemanticRole(0), clip.onClick, 10);
            } else if (clip.markSelected) {
                composer.b0(595246821);
                Modifier2 clickable = ResourceSource.clickable(base, clip.enabled, null, new SemanticRole(0), clip.onClick, 10);
                boolean changedSelected = composer.g(selected);
                Object remembered = composer.P();
                // The semantics object is rebuilt only when the selected flag changes or the slot
                // has never been filled.
                if (changedSelected || remembered == empty) {
                    remembered = new SelectedStateSemantics((byte) 0, selected);
                    composer.k0(remembered);
                }

                clickModifier = SemanticsModifiers.semantics(clickable, false, (ValueMapper) remembered);
                composer.p(false);
            } else if (clip.toggleable) {
                composer.b0(595248919);
                boolean enabled = clip.enabled;
                SemanticRole role = new SemanticRole(2);
                boolean changedClip = composer.h(clip);
                Object remembered = composer.P();
                // The toggle callback is remembered per clip instance, so a new clip object always
                // gets a fresh callback.
                if (changedClip || remembered == empty) {
                    remembered = new ClipToggleCallback(clip, (byte) 22);
                    composer.k0(remembered);
                }

                clickModifier = ModifierHelpers.toggleable(base, selected, enabled, role, (ValueMapper) remembered, 8);
                composer.p(false);
            } else {
                composer.b0(595252353);
                composer.p(false);
                clickModifier = ObjectEquality.selectable(base, selected, clip.enabled, new SemanticRole(3), clip.onClick, 8);
            }

            Action2 longPressAction = clip.onLongPress;
            // A long-press handler is kept only while the clip is disabled. An enabled clip, or
            // one without onLongPress, gets no pointer input here and falls back to the base
            // modifier below.
            if (longPressAction == null || clip.enabled) {
                longPressAction = null;
            }

            Modifier2 longPress;
            if (longPressAction == null) {
                composer.b0(1273117006);
                composer.p(false);
                longPress = null;
            } else {
                composer.b0(1273117007);
                boolean changedAction = composer.f(longPressAction);
                Object remembered = composer.P();
                if (changedAction || remembered == empty) {
                    remembered = new ClipPointerHandler(longPressAction, (byte) 0);
                    composer.k0(remembered);
                }

                longPress = PointerInputModifiers.pointerInput(base, longPressAction, (PointerInputEventHandler) remembered);
                composer.p(false);
            }

            if (longPress == null) {
                longPress = base;
            }

            if (clip.wide) {
                composer.b0(595265912);
                float fontScale = ((g71) composer.j(UiLocals.density)).Y();
                // The value read from the density local is floored at 1, so the minimum width
                // never drops below chipHeight. At 1.3 it grows to chipHeight * 1.3.
                float scale = fontScale < 1.0F ? 1.0F : fontScale;
                base = Modifier4.minWidth(base, chipHeight * scale + 0.0F);
            } else {
                composer.b0(595268530);
            }

            composer.p(false);
            i63 measurePolicy = q30.c(CompositionLocals.center, false);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            Modifier2 materialized = StepMath.materialize(composer, modifier);
            ComposeStatics.marker.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(Ripple.initializer);
            } else {
                composer.n0();
            }

            FrameUtils.set(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy);
            FrameUtils.set(ComposeNodeFactories.setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            FrameUtils.set(ComposeNodeFactories.setKeyHash, composer, keyHashBoxed);
            FrameUtils.syncNode(composer);
            FrameUtils.set(ComposeNodeFactories.setModifier, composer, materialized);
            TooltipHost.box(ComposerUtils.positionProvider(composer),
                    ClampMath.composableLambda(777300837, new SettingsContentLambda(clip, (byte) 5), composer),
                    TooltipHost.rememberState(composer), Modifier4.fillWidth, false,
                    ClampMath.composableLambda(1524432973,
                            new ClipItemContent(clip, selected, base, clickModifier, longPress), composer),
                    composer, 100666416, 240);
            composer.p(true);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        if (scope != null) {
            // The restart block keeps the caller's original changed bits, not the locally computed
            // dirty value.
            scope.block = new ClipItemRestart(clip, modifier, changed);
        }
    }

    public static final void TabHeader(EditTabState tab, EditState state, EditorViewModel viewModel,
                                        VideoTrimmerActions actions, boolean showQuickTools, r62 composer, int changed) {
        ComposableSetter setModifier = ComposeNodeFactories.setModifier;
        ComposableSetter setKeyHash = ComposeNodeFactories.setKeyHash;
        ComposableSetter setLocals = ComposeNodeFactories.setLocals;
        ComposableSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
        RowArrangement arrangement = rw5.a;
        composer.c0(-2083832987);
        int flags = changed;
        if ((changed & 6) == 0) {
            flags = (composer.f(tab) ? 4 : 2) | changed;
        }

        if ((changed & 0x30) == 0) {
            flags |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            flags |= ((changed & 0x200) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            flags |= ((changed & 0x1000) == 0 ? composer.f(actions) : composer.h(actions)) ? 2048 : 1024;
        }

        int dirty = (changed & 0x6000) == 0 ? flags | (composer.g(showQuickTools) ? 16384 : 8192) : flags;
        // 9362 is the low "unchanged" value in all five parameter slots (2, 16, 128, 1024, 8192).
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            Set limited = EditorViewModel.limitedTools;
            int viewModelBits = dirty & 0x380;
            List items = buildMenuItems(tab, state, viewModel, actions, composer,
                    dirty & 0xe | 0x40 | dirty & 0x70 | 0x200 | viewModelBits | dirty & 0x1c00);
            SnapMode mode = tab.mode;
            int titleRes;
            // Title precedence runs in this order: speed, audio source (trim first), clip sound,
            // custom motion, layer animation, indicator, title kind, then the snap mode.
            if (tab.speed) {
                titleRes = R.string.edit_tab_speed;
            } else {
                BindingState audioSource = tab.audioSource;
                titleRes = R.string.edit_clip_sound;
                if (audioSource != null) {
                    if (tab.audioTrim) {
                        titleRes = R.string.edit_tab_trim;
                    } else {
                        // Ordinal 0 keeps edit_clip_sound, 1 is the soundtrack and 2 is the voice.
                        // Any other ordinal goes to noWhenBranch and leaves the method.
                        int ordinal = audioSource.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Logger2.noWhenBranch();
                                    return;
                                }
                                titleRes = R.string.edit_voice;
                            } else {
                                titleRes = R.string.soundtrack;
                            }
                        }
                    }
                } else if (!tab.clipSound) {
                    if (tab.customMotion) {
                        titleRes = R.string.edit_motion_custom;
                    } else if (tab.layerAnimation) {
                        titleRes = R.string.layer_animate;
                    } else {
                        IndicatorType indicator = tab.indicator;
                        if (indicator != null) {
                            titleRes = br2.p(indicator);
                        } else {
                            TitleKind titleKind = tab.titleKind;
                            titleRes = R.string.title_intro;
                            if (titleKind != null) {
                                List titles = TitleSheetKt.titles;
                                if (titleKind != TitleKind.INTRO) {
                                    titleRes = R.string.title_outro;
                                }
                            } else if (mode != SnapMode.TITLES) {
                                if (mode == SnapMode.JOIN) {
                                    titleRes = R.string.edit_tab_join;
                                } else {
                                    // labelList entries come before colors, so on a duplicate mode
                                    // the labelList label wins. A mode found in neither list ends
                                    // in noSuchElement.
                                    ArrayList labels = ArrayUtils2.plus(labelList, colors);

                                    int labelCount = labels.size();
                                    int index = 0;
                                    TabLabel label;
                                    do {
                                        if (index >= labelCount) {
                                            Check.noSuchElement("Collection contains no element matching the predicate.");
                                            return;
                                        }

                                        Object element = labels.get(index);
                                        index++;
                                        label = (TabLabel) element;
                                    } while (label.mode != mode);

                                    titleRes = label.label;
                                }
                            }
                        }
                    }
                }
            }

            RowPolicy rowPolicy = RowLayouts.rowPolicy(arrangement, CompositionLocals.centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ColorTokens emptyModifier = ColorTokens.INSTANCE;
            Modifier2 materialized = StepMath.materialize(composer, emptyModifier);
            ComposeStatics.marker.getClass();
            composer.e0();
            boolean inserting = composer.T;
            NodeInitializer nodeInitializer = Ripple.initializer;
            if (inserting) {
                composer.k(nodeInitializer);
            } else {
                composer.n0();
            }

            FrameUtils.set(setMeasurePolicy, composer, rowPolicy);
            FrameUtils.set(setLocals, composer, locals);
            CanvasUtils.applyKeyHash(keyHash, composer, setKeyHash, composer);
            FrameUtils.set(setModifier, composer, materialized);
            VideoTrimHelper empty = Defaults4.EMPTY;
            if (showQuickTools) {
                composer.b0(-615681000);
                Set limitedAgain = EditorViewModel.limitedTools;
                // dirty >> 6 & 0xe moves viewModel's slot (bits 7 to 9) down to bits 1 to 3 for
                // the callee's first parameter.
                quickTools(viewModel, composer, 8 | dirty >> 6 & 0xe);
                composer.p(false);
            } else {
                composer.b0(-615679977);
                String title = StringResources.stringResource(titleRes, composer);
                String backLabel = StringResources.stringResource(R.string.edit_back_to_tools, composer);
                // The back reference is rebuilt when viewModel's slot says it changed (256), or
                // when the caller flagged it for h() and h() reports a change.
                int invalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.h(viewModel)) ? 0 : 1;
                Object backAction = composer.P();
                if (invalid != 0 || backAction == empty) {
                    WrappedRef backRef = new WrappedRef(0, viewModel, EditorViewModel.class, "back",
                            "back()V", 0, (byte) 26);
                    composer.k0(backRef);
                    backAction = backRef;
                }

                x52 backCallable = (x52) backAction;
                toolItem(title, backLabel, R.drawable.ic_arrow_back, (Action2) backCallable, composer, 0);
                composer.p(false);
            }

            int itemCount = items.size();

            // Three to five plain items share the width evenly; anything else goes into a scrolling row.
            rowDone:
            {
                useScrollingRow:
                {
                    if (3 <= itemCount && itemCount < 6) {
                        if (!items.isEmpty()) {
                            for (Message2 item : (List<Message2>) items) {
                                // A single wide or badged item sends the whole list to the
                                // scrolling row at 342.
                                if (!item.wide && item.badge == null) {
                                    continue;
                                }
                                break useScrollingRow;
                            }
                        }

                        composer.b0(-1905899884);
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        RowPolicy innerPolicy = RowLayouts.rowPolicy(arrangement, CompositionLocals.top, composer, 0);
                        int innerKeyHash = Long.hashCode(composer.U);
                        gv3 innerLocals = composer.l();
                        Modifier2 innerMaterialized = StepMath.materialize(composer, weight);
                        ComposeStatics.marker.getClass();
                        composer.e0();
                        if (composer.T) {
                            composer.k(nodeInitializer);
                        } else {
                            composer.n0();
                        }

                        FrameUtils.set(setMeasurePolicy, composer, innerPolicy);
                        FrameUtils.set(setLocals, composer, innerLocals);
                        CanvasUtils.applyKeyHash(innerKeyHash, composer, setKeyHash, composer);
                        FrameUtils.set(setModifier, composer, innerMaterialized);
                        composer.b0(-1953583235);
                        Iterator iterator = items.iterator();

                        while (iterator.hasNext()) {
                            ClipItem((Message2) iterator.next(), new WeightModifier(1.0F, true), composer, 0);
                        }

                        composer.p(false);
                        composer.p(true);
                        composer.p(false);
                        break rowDone;
                    }
                }
                composer.b0(-1905712365);
                int selectedIndex = -1;
                int index = 0;

                for (Iterator iterator = items.iterator(); iterator.hasNext(); index++) {
                    Message2 item = (Message2) iterator.next();

                    // Only the first item whose selected flag is TRUE and that is neither
                    // toggleable nor markSelected counts as the scroll target. selectedIndex stays
                    // at -1 when no item matches.
                    if (ObjectEquality.areEqual(item.selected, Boolean.TRUE) && !item.toggleable && !item.markSelected) {
                        selectedIndex = index;
                        break;
                    }
                }

                RippleTokens listState = SwipeState.remember(composer);
                // The scroll effect is recreated, and so relaunched, whenever the selected index
                // or the list state changes.
                boolean invalidEffect = composer.d(selectedIndex) | composer.f(listState);
                Object effect = composer.P();
                if (invalidEffect || effect == empty) {
                    ScrollToSelected scroll = new ScrollToSelected(selectedIndex, listState, null);
                    composer.k0(scroll);
                    effect = scroll;
                }

                Function2Like.launchedEffect((m52) effect, composer, jy5.a);
                long background = ((ThemeHolder) composer.j(LocalTheme.current)).colors.surfaceColor;

                boolean rtl;
                if (composer.j(UiLocals.layoutDirection) == BodyFormat.Rtl) {
                    rtl = true;
                } else {
                    rtl = false;
                }

                SpacingSpec spacing = MediaUtils.spacing(2, 4.0F);
                WeightModifier weight = new WeightModifier(1.0F, true);
                // The selection marker is added only when an item was found to scroll to.
                Modifier2 rowModifier = weight.then(selectedIndex >= 0 ? EdgeModifiers.selectionMarker(emptyModifier) : emptyModifier);
                // The edge fade depends on the surface color, the list state and the layout
                // direction, so a change to any of them rebuilds it.
                boolean invalidFade = composer.e(background) | composer.f(listState) | composer.g(rtl);
                Object fade = composer.P();
                if (invalidFade || fade == empty) {
                    ListEdgeFade fadeLambda = new ListEdgeFade(listState, rtl, background);
                    composer.k0(fadeLambda);
                    fade = fadeLambda;
                }

                Modifier2 fadedModifier = ModifierHelpers.drawOverlay(rowModifier, (ValueMapper) fade);
                // Row content is keyed on the items list instance. A new list from buildMenuItems
                // always rebuilds it.
                boolean changedItems = composer.h(items);
                Object content = composer.P();
                if (changedItems || content == empty) {
                    MenuRowContent rowContent = new MenuRowContent(items, (byte) 0);
                    composer.k0(rowContent);
                    content = rowContent;
                }

                LazyRowKit.lazyRow(fadedModifier, listState, spacing, null, null, null, false, null, null,
                        (ValueMapper) content, composer, 384, 1016);
                composer.p(false);
            }

            composer.p(true);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        if (scope != null) {
            scope.block = new TabHeaderRestart(tab, state, viewModel, actions, showQuickTools, changed);
        }
    }

    // Draws a gradient strip of the given width at the start, or at the end when fromEnd is set.
    public static final void drawShimmer(ShimmerTarget target, float width, long color, boolean fromEnd) {
        ad1 scope = target.drawScope;
        float start;
        List stops;
        // When drawing from the end, the stops run from 0L to the given color, so the color sits
        // at the far edge. When drawing from the start, the order is reversed, so the color sits
        // at x = 0.
        if (fromEnd) {
            // The high 32 bits of the area size are read as a float and the strip width is taken
            // off it, so the strip ends at the right edge. For example, an area 300 wide and a
            // width of 24 gives a start of 276 and a gradient from 276 to 300.
            start = Float.intBitsToFloat((int) (scope.e() >> 32)) - width;
            stops = u53.J(new Color2[]{new Color2(0L),
                    new Color2(color)});
        } else {
            stops = u53.J(new Color2[]{new Color2(color),
                    new Color2(0L)});
            start = 0.0F;
        }

        // Offsets pack x into the high 32 bits and leave y at 0 in the low bits, so the gradient
        // runs horizontally along the top edge's x range.
        long startOffset = (long) Float.floatToRawIntBits(start) << 32;
        long endOffset = (long) Float.floatToRawIntBits(start + width) << 32;
        GradientBrush brush = new GradientBrush(startOffset, endOffset, stops);
        long topLeft = (long) Float.floatToRawIntBits(start) << 32;
        float height = Float.intBitsToFloat((int) (scope.e() & 0xffffffffL));
        // The size packs width into the high 32 bits and the full area height into the low 32
        // bits; the mask stops a negative height's sign bits from spilling into the width half.
        ad1.E0(target, brush, topLeft, (long) Float.floatToRawIntBits(width) << 32 |
                Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null, 120);
    }

    public static final void Thumbnail(Bitmap bitmap, boolean selected, r62 composer, int changed) {
        composer.c0(287858092);
        // Both slots are always queried here; the caller's bits never let either one be skipped.
        int dirty = (composer.h(bitmap) ? 4 : 2) | changed | (composer.g(selected) ? 32 : 16);

        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            ColorTokens base = ColorTokens.INSTANCE;
            Modifier2 sized = Modifier4.size(base, 44.0F, 34.0F);
            long borderColor;
            if (selected) {
                composer.b0(1753724755);
                borderColor = ((ThemeHolder) composer.j(LocalTheme.current)).colors.primary;
                composer.p(false);
            } else {
                composer.b0(1753725367);
                composer.p(false);
                borderColor = 0L;
            }

            // The border stays 2.0 wide whether the thumbnail is selected or not, so selecting it
            // changes only the color and never the layout. The padding keeps the image inside the
            // border.
            Modifier2 framed = MediaUtils.padding(MeLite.border(sized, 2.0F, borderColor, jk4.b(10.0F)), 2.0F);
            i63 measurePolicy = q30.c(CompositionLocals.center, false);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            Modifier2 materialized = StepMath.materialize(composer, framed);
            ComposeStatics.marker.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(Ripple.initializer);
            } else {
                composer.n0();
            }

            FrameUtils.set(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy);
            FrameUtils.set(ComposeNodeFactories.setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            FrameUtils.set(ComposeNodeFactories.setKeyHash, composer, keyHashBoxed);
            FrameUtils.syncNode(composer);
            FrameUtils.set(ComposeNodeFactories.setModifier, composer, materialized);
            Modifier2 imageModifier = ComposerUtils.clip(Modifier4.fillSize(base, 1.0F), jk4.b(8.0F));
            // A null bitmap shows a box filled with the theme's placeholder color, in the same
            // clipped shape the image would have used.
            if (bitmap != null) {
                composer.b0(-1048840221);
                ImageBox.image(new ImageSource(bitmap), imageModifier, DefaultValues.crop, composer, 24624, 232);
                composer.p(false);
            } else {
                composer.b0(-1048713369);
                Modifier2 placeholder = LayoutUtils2.background(imageModifier,
                        ((ThemeHolder) composer.j(LocalTheme.current)).colors.placeholder, BasicShapes.rectangle);
                q30.a(placeholder, composer, 0);
                composer.p(false);
            }

            composer.p(true);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        if (scope != null) {
            // The restart block reuses the original changed bits together with the same bitmap and
            // selection.
            scope.block = new ThumbnailRestart(bitmap, selected, changed, (byte) 6);
        }
    }

    public static final void ToggleButton(int changed, EditState state, EditorViewModel viewModel, Action2 onClick,
                                           r62 composer, boolean active) {
        composer.c0(-506200207);
        // The parameter order differs from the other composables here. active takes the first slot
        // (4/2), and the changed bits come first in the signature.
        int dirty = (composer.g(active) ? 4 : 2) | changed
                | (composer.h(state) ? 32 : 16)
                | (composer.h(viewModel) ? 256 : 128)
                | (composer.h(onClick) ? 2048 : 1024);
        boolean checked = true;
        // 1170 is the four slots' "unchanged" value (2 | 16 | 128 | 1024).
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            WindowFrame frame = (WindowFrame) state.activeFrame.getValue();
            int atZero;
            if (frame == null) {
                composer.b0(-580008545);
                composer.p(false);
                atZero = 0;
            } else {
                composer.b0(-1127086918);
                // The frame is sampled at the current position from positionFlow, so the toggle
                // follows playback.
                atZero = frame.valueAt(((Number) androidx.compose.runtime.e.b(viewModel.positionFlow, composer)
                        .getValue()).intValue()) == 0.0F ? 1 : 0;
                composer.p(false);
            }

            // The toggle is checked only when active is true and the frame's value at the current
            // position is not 0. With no active frame, checked simply follows active.
            if (!active || atZero != 0) {
                checked = false;
            }

            // dirty >> 3 & 0x380 moves onClick's slot (bits 10 to 12) down to bits 7 to 9, which
            // match render's third parameter.
            VerticalCheck.render(checked, state.toggleState(), onClick, composer, dirty >> 3 & 0x380);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        if (scope != null) {
            scope.block = new ToggleButtonRestart(active, state, viewModel, onClick, changed);
        }
    }

    public static final void TransitionBar(EditState state, EditorViewModel viewModel, VideoTrimmerActions actions,
                                            TrackState track, BorderSpec border, r62 composer, int changed) {
        composer.c0(-358334481);
        int dirty = changed | (composer.h(state) ? 4 : 2)
                | (composer.h(viewModel) ? 32 : 16)
                | (composer.f(actions) ? 256 : 128)
                | (composer.f(track) ? 2048 : 1024);
        int rtlSign = -1;
        // A null border is tracked as ordinal -1, so switching between null and a value still
        // marks this slot as changed.
        int borderOrdinal = border == null ? -1 : border.ordinal();
        dirty |= (composer.d(borderOrdinal) ? 16384 : 8192);
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            // direction is -1 under a right-to-left layout and 1 otherwise; it is passed to the
            // bar content.
            int direction = rtlSign;
            if (composer.j(UiLocals.layoutDirection) != BodyFormat.Rtl) {
                direction = 1;
            }

            long background = ((ThemeHolder) composer.j(LocalTheme.current)).colors.surfaceColor;
            Surfaces.surface(null, null, background, 0L, 0.0F, 0.0F,
                    ClampMath.composableLambda(2114100724,
                            new TransitionBarContent(state, direction, border, viewModel, actions, track), composer),
                    composer, 12582912, 123);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        if (scope != null) {
            scope.block = new TransitionBarRestart(state, viewModel, actions, track, border, changed, (byte) 2);
        }
    }

}
