/*
 * Lays out a row as a composable lambda body: it builds the row node from the caller's modifier
 * and arrangement, then fills it with an animated leading slot, the trailing content and an
 * animated nested slot. Each node is opened the same way: read the compound key hash and
 * composition context, create or reuse the node, then set its measure policy, context, hash and
 * modifier. The two optional slots share the four spring specs, and each one appears or disappears
 * through EntryFactory.showAnimated when its content turns null or non-null. When the content is
 * null, a zero-width spacer holds the slot's place.
 */
package unnamed;

public final class AnimatedSectionContent implements BinaryFunction {
    public final ModifierChain modifier;
    public final SpacedArrangement textStyle;
    public final ComposableLambda leadingContent;
    /**
     * Spec for the horizontal expand when either optional slot enters; it is used only as an
     * animation spec, never as a padding value.
     */
    public final SpringSpec startPadding;
    /**
     * Spec for the fade-in that runs alongside the enter expand of both slots.
     */
    public final SpringSpec topPadding;
    /**
     * Spec for the horizontal shrink when either optional slot exits.
     */
    public final SpringSpec endPadding;
    /**
     * Spec for the fade-out that runs alongside the exit shrink of both slots.
     */
    public final SpringSpec bottomPadding;
    /**
     * Passed together with leadingContent to the lambda that draws the leading slot.
     */
    public final long containerColor;
    public final ComposableLambda trailingContent;
    public final BinaryFunction nestedContent;

    /**
     * Passed together with nestedContent to the lambda that draws the nested slot.
     */
    public final long nestedColor;

    public AnimatedSectionContent(ModifierChain modifier, SpacedArrangement textStyle, ComposableLambda leadingContent, SpringSpec startPadding, SpringSpec topPadding, SpringSpec endPadding, SpringSpec bottomPadding, long containerColor, ComposableLambda trailingContent, BinaryFunction nestedContent, long nestedColor) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.leadingContent = leadingContent;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
        this.containerColor = containerColor;
        this.trailingContent = trailingContent;
        this.nestedContent = nestedContent;
        this.nestedColor = nestedColor;
    }

    /**
     * Receives the Composer and the changed-flags bitmask boxed as an Integer, and always returns
     * Unit.
     */
    @Override // unnamed.BinaryFunction
    public final Object combine(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs only when the composer decides it must; it is told whether the low two
        // bits of changed differ from 2. Otherwise the whole group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ColorTokens colorTokens = ColorTokens.INSTANCE;
            // The caller's modifier is combined with a height limit of 0 to 1000 and a minimum
            // size of 32, so the row never collapses below that size.
            Modifier2 sizedModifier = MediaUtils.applyPaddingValues(
                    Modifier4.minSize(Modifier4.heightIn(colorTokens, 0.0f, 1000.0f, 1), 32.0f, 1),
                    this.modifier);
            // The row arranges children with the caller's SpacedArrangement and centres them
            // vertically.
            ThemeProvider rowMeasurePolicy = ComposableRemember.rowPolicy(this.textStyle, PreviewBuilder.VERTICAL_CENTER, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext context = composer.getCompositionContext();
            Modifier2 rowModifier = StepMath.composeNode(composer, sizedModifier);
            ComposeStatics.COMPANION.getClass();
            composer.endReplaceableGroup();
            // A node is created only on the first composition; on later passes the existing node
            // is reused, and the setters below update it in place.
            if (composer.inserting) {
                composer.createNode(Ripple.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, rowMeasurePolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_CONTEXT, composer, context);
            Integer boxedKeyHash = keyHash;
            ComposerUtils.set(ComposeNodeFactories.SET_HASH, composer, boxedKeyHash);
            ComposerUtils.syncNode(composer);
            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, rowModifier);
            // A box aligned top-start hosts the leading slot, so the slot's enter and exit
            // animations stay inside a fixed container.
            MeasurePolicy2 leadingBoxPolicy = BoxKt.boxMeasurePolicy(PreviewBuilder.TOP_START, false);
            int leadingKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext leadingContext = composer.getCompositionContext();
            Modifier2 leadingModifier = StepMath.composeNode(composer, colorTokens);
            composer.endReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(Ripple.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, leadingBoxPolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_CONTEXT, composer, leadingContext);
            StringTemplate.updateHash(leadingKeyHash, composer, ComposeNodeFactories.SET_HASH, composer);
            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, leadingModifier);
            // Visibility follows nullness alone: a non-null leadingContent animates in, and a null
            // one animates out.
            boolean z = this.leadingContent != null;
            PaddingKey paddingKey = PreviewBuilder.HORIZONTAL_START;
            // The slot enters by expanding from the start edge plus a fade-in, and exits by
            // shrinking toward the same edge plus a fade-out.
            PaddingScope enterStart = PaddingModifiers.enterHorizontally(this.startPadding, paddingKey, 12);
            SpringSpec topSpec = this.topPadding;
            PaddingScope enterStartFaded = enterStart.plus(PaddingModifiers.enterFade(topSpec, 0.0f, 2));
            SpringSpec endSpec = this.endPadding;
            ExitGuard exitGuard = PaddingModifiers.exitHorizontally(endSpec, paddingKey, 12);
            SpringSpec bottomSpec = this.bottomPadding;
            EntryFactory.showAnimated(z, null, enterStartFaded, exitGuard.plus(PaddingModifiers.exitFade(bottomSpec, 0.0f, 2)), null, ClampMath.rememberLambda(-181659180, new AnimatedSectionLambda(this.leadingContent, this.containerColor, (byte) 0), composer), composer, 1572870);
            // The null and non-null branches use different group keys, so switching between them
            // replaces the group's slots rather than mixing them; the spacer is added only in the
            // null branch.
            if (this.leadingContent == null) {
                composer.startReplaceableGroup(-37113233);
                DividerComposable.spacer(composer, Modifier4.width(colorTokens, 0.0f));
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(-37029626);
                composer.endNode(false);
            }
            composer.endNode(true);
            // A weight of 1 without fill makes this inner row take the width left over after the
            // leading box.
            WeightModifier weightModifier = new WeightModifier(1.0f, false);
            ThemeProvider weightedRowPolicy = ComposableRemember.rowPolicy(FillMaxSizeModifier.INSTANCE, PreviewBuilder.VERTICAL_CENTER, composer, 54);
            int weightedKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext weightedContext = composer.getCompositionContext();
            Modifier2 modifier2WeightModifier = StepMath.composeNode(composer, weightModifier);
            composer.endReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(Ripple.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, weightedRowPolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_CONTEXT, composer, weightedContext);
            StringTemplate.updateHash(weightedKeyHash, composer, ComposeNodeFactories.SET_HASH, composer);
            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, modifier2WeightModifier);
            // The trailing content is invoked directly, with no visibility animation, unlike the
            // two optional slots.
            CommonOps.invokeContent(0, this.trailingContent, composer, true);
            MeasurePolicy2 trailingBoxPolicy = BoxKt.boxMeasurePolicy(PreviewBuilder.TOP_START, false);
            int trailingKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext trailingContext = composer.getCompositionContext();
            Modifier2 trailingModifier = StepMath.composeNode(composer, colorTokens);
            composer.endReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(Ripple.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, trailingBoxPolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_CONTEXT, composer, trailingContext);
            StringTemplate.updateHash(trailingKeyHash, composer, ComposeNodeFactories.SET_HASH, composer);
            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, trailingModifier);
            // The nested slot mirrors the leading one but anchors its expand and shrink to the end
            // edge, and uses the same four specs.
            boolean z2 = this.nestedContent != null;
            PaddingKey paddingKey2 = PreviewBuilder.HORIZONTAL_END;
            EntryFactory.showAnimated(z2, null, PaddingModifiers.enterHorizontally(this.startPadding, paddingKey2, 12).plus(PaddingModifiers.enterFade(topSpec, 0.0f, 2)), PaddingModifiers.exitHorizontally(endSpec, paddingKey2, 12).plus(PaddingModifiers.exitFade(bottomSpec, 0.0f, 2)), null, ClampMath.rememberLambda(-1090690805, new AnimatedSectionLambda(this.nestedContent, this.nestedColor, (byte) 1), composer), composer, 1572870);
            if (this.nestedContent == null) {
                composer.startReplaceableGroup(-1514776840);
                DividerComposable.spacer(composer, Modifier4.width(colorTokens, 0.0f));
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(-1514693233);
                composer.endNode(false);
            }
            composer.endNode(true);
            composer.endNode(true);
        } else {
            // When composition is skipped, the composer jumps past the group and keeps the
            // previously emitted nodes.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
