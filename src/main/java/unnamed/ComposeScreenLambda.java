/*
 * Bundles many small screen-building routines behind one BinaryFunction. combine() switches on a
 * byte slot, and the three Object fields hold each routine's captured values, cast to the types
 * that routine expects. Most branches take a Composer and an Integer of change flags and ask
 * shouldExecute whether to run. If it says yes, they emit layout nodes, text and buttons through
 * the Composer; if not, they call skipToGroupEnd. A few branches instead take a canvas scope,
 * floats or longs to draw a border, dispatch a scroll or set a trim range. Every branch, including
 * the private helpers it routes to, returns Unit.INSTANCE.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A single instance serves exactly one routine, chosen at construction by slot. The fields are
 * final, so to change what a routine captures you build a new instance rather than mutate this
 * one.
 */
public final class ComposeScreenLambda implements BinaryFunction {
    // Selects which of the bundled composable bodies combine() runs.
    public final byte slot;
    /**
     * What these hold depends entirely on slot. Each case casts them to its own types, so a wrong
     * pairing of slot and captures only fails at combine time, as a ClassCastException.
     */
    public final Object first, second, third;

    /**
     * Stores type as the slot and keeps the captures in argument order. No check ties the slot to
     * the capture types, so callers must pass the objects the matching case casts to.
     */
    public ComposeScreenLambda(byte type, int dummy, Object first, Object second, Object third) {
        this.slot = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same result as the other general constructor, with the slot given last. The captures keep
     * their order as first, second and third.
     */
    public ComposeScreenLambda(Object first, Object second, Object third, byte type) {
        this.slot = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes the slot at 3, the border-drawing case, which reads first, second and third as bounds,
     * outline and brush. That is exactly the order stored here; the node argument is not stored.
     */
    public ComposeScreenLambda(BorderNode node, DrawBounds bounds, RoundedOutline outline, OutlineBrush brush) {
        this.slot = 3;
        this.first = bounds;
        this.second = outline;
        this.third = brush;
    }

    /**
     * Fixes the slot at 25, so combine routes to renderContainerItem. That method reads first as
     * the ValueState, second as the ModifierChain and third as the content lambda, matching the
     * assignments here; the marker is not stored.
     */
    public ComposeScreenLambda(ValueState state, OverloadMarker marker, ModifierChain modifierChain, ComposableLambda composableLambda) {
        this.slot = 25;
        this.first = state;
        this.second = modifierChain;
        this.third = composableLambda;
    }

    /**
     * The meaning of p1 and p2 depends on slot. Most cases expect a Composer and an Integer of
     * change flags. Slot 3 expects a CanvasScope and a Float stroke width, slot 22 a pair of
     * Floats, and slot 24 a pair of Longs. Any slot value without its own case falls to default.
     */
    @Override
    public final Object combine(Object p1, Object p2) {
        // Cases 20, 23, 25, 26 and 27 delegate to private methods below. The rest run inline.
        switch (slot) {
            case 0: {
                ProThanksComposable proThanks = (ProThanksComposable) first;
                OffsetResolver offsetResolver = (OffsetResolver) second;
                DialogAction action = (DialogAction) third;
                Composer composer = (Composer) p1;
                // The low bit of the flags, and whether the low two bits differ from 2, go to
                // shouldExecute. For example, flags 2 give (0, false) and flags 3 give (1, true).
                // When it returns false the whole body is skipped and skipToGroupEnd runs instead.
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // The outer column scrolls with a remembered position, applies inset padding,
                    // then pads 16 on all sides.
                    ScrollPosition scrollPosition = Scrolling.rememberPosition(composer);
                    Modifier2 p = MediaUtils.paddingAll(UiSupport.insetPadding(Scrolling.scrollable(ColorTokens.INSTANCE, scrollPosition, true)), 16.0f);
                    // The outer column spaces its children 12 apart and centres them horizontally.
                    ColumnPolicy columnPolicy = Columns.measurePolicy(new SpacedArrangement(12.0f, true, new AlignFunction((byte) 7)), PlayerOverlay2.CENTER_HORIZONTALLY, composer, 54);
                    // The hash is taken from the composer's current compound key before the node
                    // opens, so it identifies this node's position.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    // materialize resolves the modifier chain against the composer before the node
                    // receives it.
                    Modifier2 q = StepMath.materialize(composer, p);
                    ComposeStatics.COMPANION.getClass();
                    // Node emission order: open a reusable node, then create it on first insertion
                    // or reuse the existing one. Next set the measure policy, local map, key hash
                    // and modifier, emit the children, and finally close with endGroup(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, columnPolicy);
                    ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap);
                    // This case sets the key hash through CanvasUtils.setKeyHash. Several other
                    // cases do the same job inline with set followed by updateKeyHash.
                    CanvasUtils.setKeyHash(keyHash, composer, ComposeNodeFactories.SET_KEY_HASH, composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, q);
                    // The header is emitted as the first child of the column, above the title and
                    // body texts.
                    proThanks.header(8, composer);
                    String C = StringTemplate.string(R.string.pro_thanks_title, composer);
                    TypographyTokens g = ((ThemeHolder) composer.consume(LocalTheme.THEME)).typography.headline;
                    // The semantics block is built only when the slot reads the EMPTY marker.
                    // Later passes reuse the stored object.
                    Object t = composer.rememberedValue();
                    if (t == RememberedSlots.EMPTY) {
                        t = new SemanticsBlock((byte) 22);
                        composer.updateRememberedValue(t);
                    }
                    // The title uses the theme's headline style and the remembered semantics
                    // modifier. All other text parameters are left at their zero or null defaults.
                    TextBlock.text(C, TextStyle2.semantics(ColorTokens.INSTANCE, false, (Transform) t), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, g, composer, 0, 0, 131068);
                    String C2 = StringTemplate.string(R.string.pro_thanks_body, composer);
                    TypographyTokens k = ((ThemeHolder) composer.consume(LocalTheme.THEME)).typography.body;
                    // The body text takes its colour from offsetResolver.bodyColor and the body
                    // typography.
                    TextBlock.text(C2, null, offsetResolver.bodyColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, k, composer, 0, 0, 130042);
                    // Four string resource ids, kept in this order; the chunking below pairs them
                    // up in sequence.
                    List benefits = Lists.listOf(new Integer[]{Integer.valueOf(R.string.pro_benefit_no_ads), Integer.valueOf(R.string.pro_benefit_full_hd), Integer.valueOf(R.string.pro_thanks_no_mark), Integer.valueOf(R.string.pro_benefit_titles)});
                    FillModifier fill = Modifier4.FILL_WIDTH;
                    // The inner benefits column fills the width, spaces its rows 8 apart and
                    // aligns them to the start.
                    ColumnPolicy benefitsPolicy = Columns.measurePolicy(new SpacedArrangement(8.0f, true, new AlignFunction((byte) 7)), PlayerOverlay2.START, composer, 6);
                    int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap2 = composer.currentLocalMap();
                    Modifier2 q2 = StepMath.materialize(composer, fill);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, benefitsPolicy);
                    ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap2);
                    CanvasUtils.setKeyHash(keyHash2, composer, ComposeNodeFactories.SET_KEY_HASH, composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, q2);
                    // The row loop sits inside its own replace group, so the number of rows can
                    // vary between passes.
                    composer.startReplaceGroup(-790886693);
                    // Benefits are laid out two per row.
                    ArrayList rows = ListUtils.chunked(2, benefits);
                    // chunked(2, ...) turns the four ids into 2 rows of 2. With an odd count, the
                    // last row would hold a single item.
                    int size = rows.size();
                    for (int i = 0; i < size; i++) {
                        List list = (List) rows.get(i);
                        Modifier2 u = ComposeHelpers.defaultModifier();
                        // Each row is its own node, with 8 spacing and top alignment, emitted in
                        // the same order as the outer column.
                        RowPolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(8.0f, true, new AlignFunction((byte) 7)), PlayerOverlay2.TOP, composer, 6);
                        int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap3 = composer.currentLocalMap();
                        Modifier2 q3 = StepMath.materialize(composer, u);
                        ComposeStatics.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, rowPolicy);
                        ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap3);
                        CanvasUtils.setKeyHash(keyHash3, composer, ComposeNodeFactories.SET_KEY_HASH, composer);
                        ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, q3);
                        // The per-row replace group wraps that row's benefit items.
                        composer.startReplaceGroup(711988917);
                        for (Number num : (List<Number>) list) {
                            // Each item gets weight 1 and fills its size, so the items in a row
                            // share the width equally. Each id is resolved to its string on every
                            // pass.
                            proThanks.benefitRow(StringTemplate.string(num.intValue(), composer), new WeightModifier(1.0f, true).then(Modifier4.FILL_SIZE), composer, 512);
                        }
                        // Groups close innermost first: the per-row replace group, then the row
                        // node.
                        composer.endGroup(false);
                        composer.endGroup(true);
                    }
                    // This closes the loop's replace group, then the benefits column node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    // The confirm button calls action.onClick. It fills the width, has 4 of top
                    // padding and a minimum height of 52, and uses the theme's medium shape. Its
                    // label comes from ButtonLabel wrapping the same action.
                    TimeSupplier c = action.onClick;
                    CornerShape shape = ((ThemeHolder) composer.consume(LocalTheme.THEME)).shapes.medium;
                    Button2.button(c, Modifier4.minHeight(MediaUtils.paddingSides(ColorTokens.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 13).then(Modifier4.FILL_WIDTH), 52.0f, 0.0f, 2), false, shape,
                            null, null, null, null, ClampMath.composableLambda(-1320137461, new ButtonLabel(action, (byte) 2), composer), composer, 805306416,
                            500);
                    // This closes the outer column node, the first node this case opened.
                    composer.endGroup(true);
                    return Unit.INSTANCE;
                }
                // Skipping leaves the previously emitted content of this group in place.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                ComposableLambda composableLambda = (ComposableLambda) first;
                ComposableLambda composableLambda2 = (ComposableLambda) second;
                ComposableLambda composableLambda3 = (ComposableLambda) third;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // The index state starts at page 0.
                    IndexState indexState = ChooserUi.rememberIndexState(0, composer);
                    Object t = composer.rememberedValue();
                    if (t == RememberedSlots.EMPTY) {
                        // The controller is remembered with no key. It stays bound to the first
                        // IndexState seen, even if a later pass yields a different one.
                        t = new IndexController(indexState);
                        composer.updateRememberedValue(t);
                    }
                    IndexController controller = (IndexController) t;
                    FillModifier fill = Modifier4.FILL_WIDTH;
                    // Three pages: the first two lambdas as given, and the third wrapped in
                    // PageContent so it can reach the controller.
                    List contents = Lists.listOf(new BinaryFunction[]{composableLambda, composableLambda2, ClampMath.composableLambda(-1333331860, new PageContent(composableLambda3, controller, (byte) 18), composer)});
                    Object t2 = composer.rememberedValue();
                    if (t2 == RememberedSlots.EMPTY) {
                        // The measure source is built once from the remembered controller, so it
                        // shares that controller's state.
                        t2 = new PagerMeasureSource(controller);
                        composer.updateRememberedValue(t2);
                    }
                    MeasureSource source = (MeasureSource) t2;
                    ContentList contentList = new ContentList(contents, (byte) 0);
                    // The content list is rebuilt on every pass. Only the measure objects around
                    // it are remembered.
                    ComposableLambda combined = new ComposableLambda(1271844412, true, contentList);
                    Object t3 = composer.rememberedValue();
                    if (t3 == RememberedSlots.EMPTY) {
                        // The measure policy wraps the remembered source and is itself remembered
                        // once.
                        t3 = new StateMeasurePolicy(source);
                        composer.updateRememberedValue(t3);
                    }
                    MeasurePolicy2 i = (MeasurePolicy2) t3;
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    Modifier2 q = StepMath.materialize(composer, fill);
                    ComposeStatics.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, i);
                    ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap);
                    // The key hash is boxed, stored on the node, and then updateKeyHash runs. This
                    // replaces the helper used in case 0.
                    Integer integer = keyHash;
                    ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, integer);
                    ComposerUtils.updateKeyHash(composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, q);
                    // All three pages are emitted as children of the node set up above.
                    FloatUtil.invokeContent(0, combined, composer, true);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier2 modifier2 = (Modifier2) first;
                ValueState value = (ValueState) second;
                ComposableLambda composableLambda = (ComposableLambda) third;
                Composer composer = (Composer) p1;
                Integer num = (Integer) p2;
                if (composer.shouldExecute(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    Object t = composer.rememberedValue();
                    if (t == RememberedSlots.EMPTY) {
                        // The size recorder holds the ValueState and is attached through
                        // onPositioned. Positioning of this box is therefore reported to that
                        // state.
                        t = new SizeRecorder(value, (byte) 0);
                        composer.updateRememberedValue(t);
                    }
                    Modifier2 positioned = LayoutKit.onPositioned(modifier2, (Transform) t);
                    // A box aligned to the top start. Its content is emitted by invokeContent
                    // below.
                    MeasurePolicy2 i = Boxes.measurePolicy(PlayerOverlay2.TOP_START, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    Modifier2 q = StepMath.materialize(composer, positioned);
                    ComposeStatics.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, i);
                    ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap);
                    Integer integer = keyHash;
                    ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, integer);
                    ComposerUtils.updateKeyHash(composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, q);
                    FloatUtil.invokeContent(0, composableLambda, composer, true);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                DrawBounds bounds = (DrawBounds) first;
                RoundedOutline outline = (RoundedOutline) second;
                OutlineBrush brush = (OutlineBrush) third;
                CanvasScope scope = (CanvasScope) p1;
                // p2 is the requested stroke width. Negative values are treated as 0 before the
                // cap is applied.
                float floatValue = ((Float) p2).floatValue();
                // Empty bounds draw nothing, and the branch returns straight away.
                boolean empty = bounds.isEmpty();
                float bottom = bounds.bottom;
                float right = bounds.right;
                float top = bounds.top;
                float left = bounds.left;
                if (!empty) {
                    // The stroke may not be wider than half of the smaller side.
                    float min = Math.min((float) Math.ceil(floatValue < 0.0f ? 0.0f : floatValue),
                            (float) Math.ceil(bounds.minDimension() / 2.0f));
                    // Example: bounds 100 by 40 with a width of 4.5 give ceil 5 against a cap of
                    // ceil(40/2) = 20, so the stroke is 5.
                    float stroke;
                    if (min < 0.0f) {
                        stroke = 0.0f;
                    } else {
                        stroke = min;
                    }
                    // Insetting by half the stroke keeps a stroke centred on the path inside the
                    // bounds. With a stroke of 5 the rect starts 2.5 in from the edge.
                    float halfStroke = stroke / 2.0f;
                    float insetTop = top + halfStroke;
                    // Two floats are packed into a long, x in the high 32 bits and y in the low
                    // 32. For the example above this is (left+2.5, top+2.5).
                    long topLeft = (long) Float.floatToRawIntBits(left + halfStroke) << 32
                            | Float.floatToRawIntBits(insetTop) & 0xffffffffL;
                    // The size shrinks by one full stroke on each axis, so 100 by 40 becomes 95 by
                    // 35.
                    long size = (long) Float.floatToRawIntBits(right - left - stroke) << 32
                            | Float.floatToRawIntBits(bottom - top - stroke) & 0xffffffffL;
                    // Filled when the two strokes overlap. For example, a min side of 9 caps the
                    // stroke at ceil(4.5) = 5, and 10 > 9, so the whole rect is filled.
                    boolean filled = stroke * 2.0f > bounds.minDimension();
                    // The corner radius is packed the same way, and only its high half, the x
                    // radius, is compared with halfStroke.
                    long radius = outline.cornerRadius;
                    // The paint carries the stroke width and is used only by the stroked path at
                    // the end.
                    Paint2 paint = new Paint2(stroke, 0.0f, 0, 0, null, 30);
                    if (filled) {
                        // In the filled case the brush fills the full bounds with the original
                        // radius, and no stroke paint is used.
                        CanvasScope.drawRoundRect(scope, brush, bounds.topLeft(), bounds.size(), radius, null, 240);
                    } else if (Float.intBitsToFloat((int) (radius >> 32)) < halfStroke) {
                        // Corners too tight for a stroke: fill and clip out the inner area instead.
                        float clipLeft = left + stroke;
                        // The inner clip rect is inset by a full stroke on each side, so only a
                        // band of one stroke width remains visible.
                        float clipTop = top + stroke;
                        float clipRight = right - stroke;
                        float clipBottom = bottom - stroke;
                        Canvas3 canvas = scope.drawContext();
                        long savedSize = canvas.getSize();
                        // The canvas state is saved before clipping and restored in finally, so
                        // the clip cannot outlive this draw even if drawing throws.
                        canvas.getCanvas().save();
                        try {
                            ((DrawTransform) canvas.transform).clipRect(clipLeft, clipTop, clipRight, clipBottom, 0);
                            CanvasScope.drawRoundRect(scope, brush, bounds.topLeft(), bounds.size(), radius, null, 240);
                        } finally {
                            CanvasUtils.restore(canvas, savedSize);
                        }
                    } else {
                        // In the normal case the inset rect is stroked with the paint. The radius
                        // is reduced via shrinkRadius by halfStroke to match the inset.
                        CanvasScope.drawRoundRect(scope, brush, topLeft, size, MediaUtils.shrinkRadius(halfStroke, radius), paint, 208);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ChooserVideo chooserViewModel = (ChooserVideo) first;
                ChooserState state = (ChooserState) second;
                VideoKey onEvent = (VideoKey) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // This forwarding case does not consult shouldExecute. It always calls the chooser
                // content with a fixed value from changedFlags(1) in place of the incoming flags.
                ChooserUi.chooserContent(chooserViewModel, state, onEvent, composer, ComposeHelpers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                LoadDescriptor state2 = (LoadDescriptor) first;
                Modifier2 modifier3 = (Modifier2) second;
                TimeSupplier retry = (TimeSupplier) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Forwards to the loading content with the same fixed flag value, without a skip
                // check.
                ChooserUi.loadingContent(state2, modifier3, retry, composer, ComposeHelpers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                List selectedVideos = (List) first;
                VideoActionHandler onEvent = (VideoActionHandler) second;
                ReadableState hasMediaPermissions = (ReadableState) third;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // A null selection shows the new-project action. A non-null one emits only an
                    // empty group with its own key, so each branch keeps a distinct group.
                    if (selectedVideos == null) {
                        composer.startReplaceGroup(-1125229015);
                        String C = StringTemplate.string(R.string.new_project, composer);
                        // The bound onNewProject reference is rebuilt when the onEvent instance
                        // changes, or when the slot is still empty.
                        boolean h2 = composer.changedInstance(onEvent);
                        Object t4 = composer.rememberedValue();
                        if (h2 || t4 == RememberedSlots.EMPTY) {
                            t4 = new BoundMethodRef(0, onEvent, VideoActionHandler.class, "onNewProject", "onNewProject()V", 0, (byte) 3);
                            composer.updateRememberedValue(t4);
                        }
                        MethodRef action = (MethodRef) t4;
                        // The button's modifier carries the test tag chooser.pick, with label
                        // semantics added on top.
                        Modifier2 tagged = ComposerUtils.testTag(ColorTokens.INSTANCE, "chooser.pick");
                        // The label semantics are rebuilt whenever the resolved string changes, so
                        // the semantics stay in step with the current text.
                        boolean changed = composer.changed(C);
                        Object t5 = composer.rememberedValue();
                        if (changed || t5 == RememberedSlots.EMPTY) {
                            t5 = new LabelSemantics(C, (byte) 5);
                            composer.updateRememberedValue(t5);
                        }
                        Modifier2 b3 = TextStyle2.semantics(tagged, false, (Transform) t5);
                        // The permission state is read and negated here, and the result is passed
                        // as the button's boolean argument.
                        boolean booleanValue = !((Boolean) hasMediaPermissions.getValue()).booleanValue();
                        LocalKey themeKey = LocalTheme.THEME;
                        // Both colours are read from the same theme entry, which is consumed
                        // twice.
                        long primary = ((ThemeHolder) composer.consume(themeKey)).colors.primary;
                        long onPrimary = ((ThemeHolder) composer.consume(themeKey)).colors.onPrimary;
                        LayoutKit.actionButton(ClampMath.composableLambda(588143803, new LabelText(C, (byte) 0), composer),
                                ClampMath.composableLambda(-476823428, new LabelIcon(C, hasMediaPermissions, (byte) 10), composer), (TimeSupplier) action, b3, booleanValue, null, primary, onPrimary,
                                null, composer, 54);
                        composer.endGroup(false);
                    } else {
                        // An empty group keeps the group structure in step with the other branch.
                        composer.startReplaceGroup(-1124478474);
                        composer.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 7: {
                List selectedVideos2 = (List) first;
                ReadableState isEditingMode = (ValueState) second;
                ReadableState hasMediaPermissions2 = (ValueState) third;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // Title choice: with a selection, the text depends on mode and count; with no
                    // selection, the app name shows only when media permission is held.
                    if (selectedVideos2 != null) {
                        composer.startReplaceGroup(-1448329773);
                        String str;
                        // Outside pick mode, the count is formatted into chooser_selected. In pick
                        // mode, an empty list shows new_project, and 3 items, say, use the
                        // chooser_picked plural for quantity 3.
                        if (!((SelectionMode) isEditingMode.getValue()).isPickMode()) {
                            composer.startReplaceGroup(-1847833591);
                            str = StringTemplate.format(R.string.chooser_selected, new Object[]{Integer.valueOf(selectedVideos2.size())}, composer);
                            composer.endGroup(false);
                        } else if (selectedVideos2.isEmpty()) {
                            // groupString opens and closes its own keyed group around the lookup,
                            // matching the explicit groups in the sibling branches.
                            str = CanvasUtils.groupString(composer, -1847830124, R.string.new_project, composer, false);
                        } else {
                            composer.startReplaceGroup(-1847827746);
                            str = StringTemplate.plural(R.plurals.chooser_picked, selectedVideos2.size(), new Object[]{Integer.valueOf(selectedVideos2.size())}, composer);
                            composer.endGroup(false);
                        }
                        Object t6 = composer.rememberedValue();
                        // Both title branches remember their own TitleSemantics, built with
                        // different tags, once per slot.
                        if (t6 == RememberedSlots.EMPTY) {
                            t6 = new TitleSemantics((byte) 11);
                            composer.updateRememberedValue(t6);
                        }
                        // Both title texts pass the same trailing arguments, so they render with
                        // matching layout settings.
                        TextBlock.text(str, TextStyle2.semantics(ColorTokens.INSTANCE, false, (Transform) t6), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241660);
                        composer.endGroup(false);
                    } else if (((Boolean) hasMediaPermissions2.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1447617672);
                        String C3 = StringTemplate.string(R.string.app_name, composer);
                        Object t7 = composer.rememberedValue();
                        if (t7 == RememberedSlots.EMPTY) {
                            t7 = new TitleSemantics((byte) 12);
                            composer.updateRememberedValue(t7);
                        }
                        TextBlock.text(C3, TextStyle2.semantics(ColorTokens.INSTANCE, false, (Transform) t7), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241660);
                        composer.endGroup(false);
                    } else {
                        // With no selection and no permission, only an empty group is emitted.
                        composer.startReplaceGroup(-1447359566);
                        composer.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 8: {
                List selectedVideos3 = (List) first;
                ActionLogger onBackPressed = (ActionLogger) second;
                ValueState hasMediaPermissions3 = (ValueState) third;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // The icon button appears only while a selection exists. Its action is a
                    // reference to endSelecting on the captured handler.
                    if (selectedVideos3 != null) {
                        composer.startReplaceGroup(1121898474);
                        boolean h3 = composer.changedInstance(onBackPressed);
                        Object t8 = composer.rememberedValue();
                        if (h3 || t8 == RememberedSlots.EMPTY) {
                            // The reference is rebuilt if the handler instance changes between
                            // passes.
                            t8 = new BoundMethodRef(0, onBackPressed, ActionLogger.class, "endSelecting", "endSelecting()V", 0, (byte) 6);
                            composer.updateRememberedValue(t8);
                        }
                        ComposableKeyEmitter.iconButton((TimeSupplier) ((MethodRef) t8), null, false, null, null, ClampMath.composableLambda(-570104789, new SelectionIcon(hasMediaPermissions3, (byte) 1), composer), composer, 1572864, 62);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1122273264);
                        composer.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 9: {
                ComposeViewContext composeViewContext = (ComposeViewContext) first;
                ComposeHostView hostView = (ComposeHostView) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Forwards to the host context with changedFlags(521), without checking the
                // incoming flags.
                composeViewContext.provide(hostView, content, composer, ComposeHelpers.changedFlags(521));
                return Unit.INSTANCE;
            }
            case 10: {
                Modifier2 modifier4 = (Modifier2) first;
                TaggedRange playerState = (TaggedRange) second;
                ComposableLambda overlay = (ComposableLambda) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Forwards to playerContent with changedFlags(449), without a skip check.
                Check.playerContent(modifier4, playerState, overlay, composer, ComposeHelpers.changedFlags(449));
                return Unit.INSTANCE;
            }
            case 11: {
                List state3 = (List) first;
                FitMode onCancel = (FitMode) second;
                Transform onApply = (Transform) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Forwards to cropScreen with changedFlags(1).
                CropComposablesKt.cropScreen(state3, onCancel, onApply, composer, ComposeHelpers.changedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                BorderSpec state4 = (BorderSpec) first;
                TimeSupplier onRetry = (TimeSupplier) second;
                VideoTrimmerActions callbacks = (VideoTrimmerActions) third;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // When the state is present the button shows the dismiss icon and calls
                    // onRetry. Otherwise it shows the back icon bound to callbacks.onBack.
                    if (state4 != null) {
                        composer.startReplaceGroup(-1639772882);
                        ComposableKeyEmitter.iconButton(onRetry, null, false, null, null, Check.DISMISS_ICON, composer, 1572864, 62);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1639602382);
                        // The onBack reference is remembered and rebuilt only when the callbacks
                        // instance changes.
                        boolean changed = composer.changedInstance(callbacks);
                        Object t9 = composer.rememberedValue();
                        if (changed || t9 == RememberedSlots.EMPTY) {
                            t9 = new BoundMethodRef(0, callbacks, VideoTrimmerActions.class, "onBack", "onBack()V", 0, (byte) 24);
                            composer.updateRememberedValue(t9);
                        }
                        ComposableKeyEmitter.iconButton((TimeSupplier) ((MethodRef) t9), null, false, null, null, Check.BACK_ICON, composer, 1572864, 62);
                        composer.endGroup(false);
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 13: {
                EditState state5 = (EditState) first;
                EditorViewModel viewModel = (EditorViewModel) second;
                TimeSupplier onOpenSpeed = (TimeSupplier) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Forwards to the edit panel with changedFlags(73). Case 14 below passes the same
                // value to the scrolling variant.
                EditPanelKt.panel(state5, viewModel, onOpenSpeed, composer, ComposeHelpers.changedFlags(73));
                return Unit.INSTANCE;
            }
            case 14: {
                EditState state6 = (EditState) first;
                EditorViewModel viewModel2 = (EditorViewModel) second;
                ScrollPosition scrollPosition = (ScrollPosition) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                EditPanelKt.scrollPanel(state6, viewModel2, scrollPosition, composer, ComposeHelpers.changedFlags(73));
                return Unit.INSTANCE;
            }
            case 15: {
                Holder screen = (Holder) first;
                EdgeKind targetState = (EdgeKind) second;
                FloatAnimator leaveAnim = (FloatAnimator) third;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    EdgeKind current = screen.current;
                    // The item is told whether the target equals the holder's current kind. The
                    // current kind is read from the holder on each pass.
                    TransitionPicker.transitionItem(current, targetState == current, leaveAnim, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 16: {
                BorderSpec restore = (BorderSpec) first;
                ValueState onEvent = (ValueState) second;
                VideoTrimmerActions callbacks = (VideoTrimmerActions) third;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // The title comes from the captured spec's titleRes. The two button labels are
                    // fixed resources.
                    String title = StringTemplate.string(restore.titleRes, composer);
                    String keepLabel = StringTemplate.string(R.string.quick_keep_editing, composer);
                    boolean keepChanged = composer.changed(onEvent);
                    Object keep = composer.rememberedValue();
                    // The keep action resets the captured state. It is rebuilt when that state
                    // changes.
                    if (keepChanged || keep == RememberedSlots.EMPTY) {
                        keep = new ValueReset(onEvent, (byte) 20);
                        composer.updateRememberedValue(keep);
                    }
                    DialogAction button1 = new DialogAction(keepLabel, false, (TimeSupplier) keep);
                    String discardLabel = StringTemplate.string(R.string.quick_discard, composer);
                    // With a non-short-circuiting OR, both change checks run on every pass,
                    // whatever the first returns.
                    boolean discardChanged = composer.changed(onEvent) | composer.changedInstance(callbacks);
                    Object discard = composer.rememberedValue();
                    if (discardChanged || discard == RememberedSlots.EMPTY) {
                        discard = new PairedCallback(callbacks, onEvent, (byte) 2);
                        composer.updateRememberedValue(discard);
                    }
                    DialogAction button2 = new DialogAction(discardLabel, true, (TimeSupplier) discard);
                    DialogAction[] buttonsArray = {button1, button2};
                    // The dialog gets the two actions in order, keep then discard. Only discard is
                    // built with the true flag.
                    ExtractorSetup.choiceDialog(title, Lists.listOf(buttonsArray), null, MediaUtils2.ICON, composer, 3072, 4);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 17: {
                List items = (List) first;
                Transform onEvent = (Transform) third;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A chip row that scrolls with its own remembered position, spacing chips 8
                    // apart.
                    Modifier2 scrollModifier = Scrolling.scrollable(ColorTokens.INSTANCE, Scrolling.rememberPosition(composer), false);
                    RowPolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(8.0f, true, new AlignFunction((byte) 7)), PlayerOverlay2.TOP, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    Modifier2 rowModifier = StepMath.materialize(composer, scrollModifier);
                    ComposeStatics.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, rowPolicy);
                    ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap);
                    Integer integer = keyHash;
                    ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, integer);
                    ComposerUtils.updateKeyHash(composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, rowModifier);
                    composer.startReplaceGroup(917431305);
                    // Each pair supplies the value to select (first) and an int passed to
                    // FormatLabel for the chip's label (second).
                    for (Pair2 pair : (Iterable<Pair2>) items) {
                        Object format = pair.first;
                        int namePickerTitle = ((Number) pair.second).intValue();
                        // A chip is selected when its value equals the second field. That field is
                        // the currently chosen value and is never cast here.
                        boolean isSelected = UiSupport.areEqual(format, second);
                        // The per-chip callback is rebuilt when onEvent or this chip's value
                        // changes. It pairs the two so selecting a chip reports its own value.
                        boolean shouldUpdateOnEvent = composer.changed(onEvent) | composer.changedInstance(format);
                        Object t10 = composer.rememberedValue();
                        if (shouldUpdateOnEvent || t10 == RememberedSlots.EMPTY) {
                            t10 = new PairedCallback(onEvent, format, (byte) 21);
                            composer.updateRememberedValue(t10);
                        }
                        SelectableChip.chip(isSelected, (TimeSupplier) t10, ClampMath.composableLambda(-2108863293, new FormatLabel(namePickerTitle, (byte) 7), composer), null, false, null,
                                null, null, null, null, null, null, null, composer, 384, 16376);
                    }
                    // This closes the loop group, then the row node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 18: {
                Holder2 state7 = (Holder2) first;
                MutableStateHolder showPicker = (MutableStateHolder) second;
                String idDimensionText = (String) third;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    LocalKey themeKey = LocalTheme.THEME;
                    // The card has the theme surface colour on a shape with corners of 16, padded
                    // 12 inside.
                    Modifier2 cardModifier = MediaUtils.paddingAll(UriMetadataUtil.background(ColorTokens.INSTANCE, ((ThemeHolder) composer.consume(themeKey)).colors.surface, Corners.rounded(16.0f)), 12.0f);
                    HorizontalAlignment alignment = PlayerOverlay2.CENTER_HORIZONTALLY;
                    ColumnPolicy columnPolicy = Columns.measurePolicy(LayoutKit.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    Modifier2 columnModifier = StepMath.materialize(composer, cardModifier);
                    ComposeStatics.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, columnPolicy);
                    ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap);
                    Integer integer = keyHash;
                    ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, integer);
                    ComposerUtils.updateKeyHash(composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, columnModifier);
                    Modifier2 idChip = Modifier4.size(ColorTokens.INSTANCE, 96.0f);
                    // The toggle callback is rebuilt only when the showPicker holder changes.
                    boolean shouldUpdateOnEvent = composer.changed(showPicker);
                    Object t11 = composer.rememberedValue();
                    if (shouldUpdateOnEvent || t11 == RememberedSlots.EMPTY) {
                        t11 = new PickerToggle(showPicker, (byte) 1);
                        composer.updateRememberedValue(t11);
                    }
                    // The id chip is sized 96 and toggles the picker when tapped. The dimension
                    // text sits beneath it in the same column.
                    ProjectIdViews.idChip(state7, idChip, (TimeSupplier) t11, composer, 48);
                    TextBlock.text(idDimensionText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeHolder) composer.consume(themeKey)).typography.body, composer,
                            0, 0, 131070);
                    composer.endGroup(true);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 19: {
                Modifier2 modifier5 = (Modifier2) first;
                ScrollPosition scrollPosition = (ScrollPosition) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer composer = (Composer) p1;
                if (composer.shouldExecute(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // Vertical padding of 8 comes first, then the max intrinsic height, then
                    // scrolling with the caller's position.
                    Modifier2 contentModifier = Scrolling.scrollable(ComposeHelpers.intrinsicHeight(MediaUtils.paddingSymmetric(modifier5, 0.0f, 8.0f, 1), IntrinsicSize.Max), scrollPosition, true);
                    ColumnPolicy columnPolicy = Columns.measurePolicy(LayoutKit.DEFAULT_ARRANGEMENT, PlayerOverlay2.START, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    Modifier2 columnModifier = StepMath.materialize(composer, contentModifier);
                    ComposeStatics.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, columnPolicy);
                    ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap);
                    Integer integer = keyHash;
                    ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, integer);
                    ComposerUtils.updateKeyHash(composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, columnModifier);
                    // The content lambda runs with the column scope object as its receiver. This
                    // column node is then closed.
                    content.invoke(ColumnContent.INSTANCE, composer, 6);
                    composer.endGroup(true);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 20: {
                // Slot 20 builds the bar with a back button, a title and an optional action.
                return renderProThanks(p1, p2);
            }
            case 21: {
                ProThanksComposable composable = (ProThanksComposable) first;
                String title = (String) second;
                Modifier2 modifier6 = (Modifier2) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Forwards one benefit row with changedFlags(513).
                composable.benefitRow(title, modifier6, composer, ComposeHelpers.changedFlags(513));
                return Unit.INSTANCE;
            }
            case 22: {
                PointerOffset pointer = (PointerOffset) first;
                UpScroll scroll = (UpScroll) second;
                ScrollNode node = (ScrollNode) third;
                // p1 is the total drag so far. pointer.consumed is the part already applied by
                // earlier calls.
                float value = ((Float) p1).floatValue();
                ((Float) p2).floatValue();
                // Only the part of the drag not yet applied is dispatched.
                long delta = scroll.toDelta(scroll.toOffset(value - pointer.consumed));
                UpScroll scroller = node.scroller;
                // The scroller reports how much it actually applied, converted back to a float
                // along the same axis.
                float applied = scroll.toFloat(scroll.fromDelta(scroller.dispatchScroll(scroller.scrollScope, delta, 1)));
                // Example: total 30 with 10 consumed dispatches 20. If 15 is applied, consumed
                // becomes 25, and a later call with 30 dispatches only 5.
                pointer.consumed += applied;
                return Unit.INSTANCE;
            }
            case 23: {
                // Slot 23 lays out two sections under a row measure policy.
                return renderSectionList(p1, p2);
            }
            case 24: {
                EditorViewModel viewModel = (EditorViewModel) first;
                VideoTrimmerActions callbacks = (VideoTrimmerActions) second;
                PlaybackPosition position = (PlaybackPosition) third;
                long start = ((Long) p1).longValue();
                long end = ((Long) p2).longValue();

                // getClass() throws NullPointerException on a null view model, before the range is
                // set.
                viewModel.getClass();
                viewModel.setRange(new TimeRange(start, end));
                // Seeks to whichever end moved. With anchor 1000, the range 1000 to 5000 seeks to
                // 5000, while 2000 to 5000 seeks to 2000.
                callbacks.seekTo(start == position.anchor ? end : start);

                return Unit.INSTANCE;
            }
            case 25: {
                // The constructor taking a ValueState and a ModifierChain leads here.
                return renderContainerItem(p1, p2);
            }
            case 26: {
                return applyStyle(p1, p2);
            }
            case 27: {
                return showDialog(p1, p2);
            }
            default: {
                // Reached by slot 28 and any other byte value without a case, negative ones
                // included.
                HostViewHolder holder = (HostViewHolder) first;
                ComposeViewContext composeViewContext = (ComposeViewContext) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComposeHostView hostView = holder.view;
                    // The first effect is rebuilt when the holder instance changes, and is
                    // launched with the host view as its key.
                    boolean changed = composer.changedInstance(holder);
                    Object effect = composer.rememberedValue();
                    if (changed || effect == RememberedSlots.EMPTY) {
                        effect = new HostEffect(holder, null, (byte) 0);
                        composer.updateRememberedValue(effect);
                    }
                    BinaryFunction firstEffect = (BinaryFunction) effect;
                    Class hostClass = ComposeHostView.viewClass;
                    Defaults4.launchEffect(firstEffect, composer, hostView);
                    boolean changed2 = composer.changedInstance(holder);
                    Object effect2 = composer.rememberedValue();
                    if (changed2 || effect2 == RememberedSlots.EMPTY) {
                        // A second effect, built with a different tag, is remembered and launched
                        // the same way after the first.
                        effect2 = new HostEffect(holder, null, (byte) 1);
                        composer.updateRememberedValue(effect2);
                    }
                    Defaults4.launchEffect((BinaryFunction) effect2, composer, hostView);
                    // The host view is provided to the content with the fixed flag value 520.
                    composeViewContext.provide(hostView, content, composer, 520);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Lays out a bar row: a back icon, a title taking the remaining width, and an action button
     * only when onAction is non-null. The empty group in the null case keeps each branch in its
     * own group.
     */
    private final Object renderProThanks(Object composerArg, Object changedArg) {
        TimeSupplier onBack = (TimeSupplier) first;
        String title = (String) second;
        TimeSupplier onAction = (TimeSupplier) third;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();

        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ColorTokens root = ColorTokens.INSTANCE;
            // The bar fills the width on the bar background colour, with horizontal padding of 4.
            Modifier2 barModifier = MediaUtils.paddingSymmetric(UriMetadataUtil.background(Modifier4.fillWidth(root, 1.0f), BarColors.BACKGROUND, Shapes.DEFAULT), 4.0f, 0.0f, 2);

            VerticalAlignment alignment = PlayerOverlay2.CENTER_VERTICALLY;
            // The row spaces its children 4 apart and centres them vertically.
            RowPolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(4.0f, true, new AlignFunction((byte) 7)), alignment, composer, 54);

            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();

            Modifier2 rowModifier = StepMath.materialize(composer, barModifier);

            ComposeStatics.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap);
            Integer num = keyHash;
            ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, num);
            ComposerUtils.updateKeyHash(composer);
            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, rowModifier);

            ComposableKeyEmitter.iconButton(onBack, null, false, null, null, Lists.ICON_CONTENT, composer, 1572864, 62);

            TypographyTokens style = ((ThemeHolder) composer.consume(LocalTheme.THEME)).typography.title;

            // Weight 1 makes the title absorb all width not used by the icon and the optional
            // button.
            WeightModifier weight = new WeightModifier(1.0f, true);
            Object semantics = composer.rememberedValue();
            if (semantics == RememberedSlots.EMPTY) {
                semantics = new SemanticsBlock((byte) 18);
                composer.updateRememberedValue(semantics);
            }

            TextBlock.text(title, TextStyle2.semantics(weight, false, (Transform) semantics), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, style, composer, 0, 24960,
                    110588);

            if (onAction != null) {
                composer.startReplaceGroup(714900498);
                // The action button gets horizontal content padding of 16 and 8 of end spacing.
                ModifierChain padding = MediaUtils.paddingValues(2, 16.0f);
                Button2.button(onAction, MediaUtils.paddingSides(root, 0.0f, 0.0f, 8.0f, 0.0f, 11), false, null, null, null, null, padding, Lists.BUTTON_CONTENT, composer, 817889328,
                        380);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(715148436);
                composer.endGroup(false);
            }
            // This closes the row node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Lays out two content lambdas as one node whose measure policy drives a row over the captured
     * IndexState. The effect scope, row policy and wrapping policy are each remembered once, in
     * that order.
     */
    private final Object renderSectionList(Object composerArg, Object changedArg) {
        ComposableLambda content = (ComposableLambda) first;
        ComposableLambda state = (ComposableLambda) second;
        IndexState indexState = (IndexState) third;

        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();

        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Object scope = composer.rememberedValue();
            if (scope == RememberedSlots.EMPTY) {
                // The scope is created on the first pass only, so the row policy below always gets
                // the same scope.
                scope = Defaults4.rememberScope(composer);
                composer.updateRememberedValue(scope);
            }

            EffectScope effectScope = (EffectScope) scope;

            Object rowState = composer.rememberedValue();
            if (rowState == RememberedSlots.EMPTY) {
                // The row policy is bound to the first scope and IndexState it sees, and is never
                // rebuilt.
                rowState = new RowMeasurePolicy(effectScope, indexState);
                composer.updateRememberedValue(rowState);
            }

            RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) rowState;

            Modifier2 modifier = ComposeHelpers.defaultModifier();

            // The content list is rebuilt on every pass from the two captured lambdas.
            List units = Lists.listOf(new BinaryFunction[]{content, state});

            ContentList contentList = new ContentList(units, (byte) 0);

            ComposableLambda composableLambda = new ComposableLambda(1271844412, true, contentList);

            Object policy = composer.rememberedValue();
            if (policy == RememberedSlots.EMPTY) {
                policy = new StateMeasurePolicy(rowMeasurePolicy);
                composer.updateRememberedValue(policy);
            }

            MeasurePolicy2 measurePolicy = (MeasurePolicy2) policy;

            int keyHash = Long.hashCode(composer.compoundKeyHash);

            LocalMap localMap = composer.currentLocalMap();

            Modifier2 materialized = StepMath.materialize(composer, modifier);

            ComposeStatics.COMPANION.getClass();

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap);

            Integer composite = keyHash;

            ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, composite);

            ComposerUtils.updateKeyHash(composer);

            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);

            // Both lambdas are emitted as children of the node configured above.
            FloatUtil.invokeContent(0, composableLambda, composer, true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Emits a box tagged Container, whose layout modifier gets the captured state's value getter
     * and the modifier chain. The content lambda is emitted inside the box.
     */
    private final Object renderContainerItem(Object composerArg, Object changedArg) {
        ValueState value = (ValueState) first;
        ModifierChain modifier = (ModifierChain) second;
        ComposableLambda content = (ComposableLambda) third;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();

        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier2 tagged = ByteRange.tagged(ColorTokens.INSTANCE, "Container");
            // The state is wrapped as a property reference to its getValue, rather than its
            // current value being read here.
            ValueReference reference = new ValueReference(value, ValueState.class, "value", "getValue()Ljava/lang/Object;", 0);
            Modifier2 laidOut = Check.layout(tagged, new LayoutElement(reference, modifier, (byte) 26));

            // The box is aligned to the top start, as in case 2.
            MeasurePolicy2 measurePolicy = Boxes.measurePolicy(PlayerOverlay2.TOP_START, true);

            int keyHash = Long.hashCode(composer.compoundKeyHash);

            LocalMap localMap = composer.currentLocalMap();
            Modifier2 materialized = StepMath.materialize(composer, laidOut);
            ComposeStatics.COMPANION.getClass();
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composer, localMap);

            Integer abInt = keyHash;

            ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, abInt);

            ComposerUtils.updateKeyHash(composer);

            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);

            FloatUtil.invokeContent(0, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Hands the item array and selection callback to the captured state's content, with
     * changedFlags(513). The incoming flags are read but not forwarded.
     */
    private final Object applyStyle(Object composerArg, Object changedArg) {
        GeneralState screenState = (GeneralState) this.first;
        Object[] itemContent = (Object[]) this.second;
        Transform onSelect = (Transform) third;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        screenState.content(itemContent, onSelect, composer, ComposeHelpers.changedFlags(513));

        return Unit.INSTANCE;
    }

    /**
     * Shows the message with the captured text, confirm action and modifier, passing
     * changedFlags(1). The incoming flags are not used.
     */
    private final Object showDialog(Object composerArg, Object changedArg) {
        String idDimensionText = (String) this.first;
        TimeSupplier onConfirm = (TimeSupplier) this.second;
        Modifier2 modifier = (Modifier2) this.third;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        ActionMessage.show(idDimensionText, onConfirm, modifier, composer, ComposeHelpers.changedFlags(1));

        return Unit.INSTANCE;
    }
}
