/*
 * Builds a themed thanks sheet in Compose. Content reads an "action" and a "label" from the
 * arguments bundle, remembers a click handler built from them, and renders the sheet. IconBadge
 * draws the app icon with a circular check badge, and StatusRow draws a check icon beside a text
 * label. Each composable wraps its work in a restart group, skips its body when the composer
 * reports no relevant change, and registers a restart block with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;

public final class ProThanksComposable extends ComposableBase {
    @Override
    public final void Content(int $changed, ComposeContext $composer) {
        $composer.startRestartGroup(-124346794);
        // Bit 4 marks this object as changed and bit 2 as unchanged, OR'd into the caller's flags;
        // with $changed 0 and no change, changed is 2.
        int changed = ($composer.changed(this) ? 4 : 2) | $changed;
        boolean canUseRealMnemonic = true;
        // The second argument is false only when the low two bits equal 2, meaning this object was
        // reported unchanged.
        if ($composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            BaseBundle args = getArgs();
            EnumEntryList entries = ThanksAction.ENTRIES;
            EnumIterator iterator = StringTemplate.iterate(entries, entries);
            Object obj2;
            // First action whose name matches the "action" argument, or null.
            do {
                if (!iterator.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = iterator.next();
            } while (!Objects2.areEqual(((ThanksAction) obj2).name(), args.getString("action")));
            // A missing or unmatched "action" argument falls back to CONTINUE.
            ThanksAction result2 = (ThanksAction) obj2;
            if (result2 == null) {
                result2 = ThanksAction.CONTINUE;
            }
            $composer.startReplaceGroup(761822894);
            String label = args.getString("label");
            // A null label becomes empty, so both a missing and an empty label end up using the
            // string resource below.
            if (label == null) {
                label = "";
            }
            if (label.length() == 0) {
                label = StringResources.stringResource(com.torvino.VidTrim.R.string.pro_thanks_continue, $composer);
            }
            $composer.endGroup(false);
            // The handler is rebuilt when this object was flagged changed (masked bits equal 4),
            // or the action ordinal or the args bundle changed.
            boolean invalid = ((changed & 0xe) != 4 ? false : canUseRealMnemonic)
                    | $composer.changedInt(result2.ordinal()) | $composer.changedInstance(args);
            Object rememberedValue = $composer.rememberedValue();
            // EMPTY marks a slot with nothing remembered yet, so the first composition always
            // creates the handler.
            if (invalid || rememberedValue == ComposerSentinel.EMPTY) {
                rememberedValue = new TaskDispatcher(this, result2, args, (byte) 20);
                $composer.updateRememberedValue(rememberedValue);
            }
            ActionContent m = createButton(label, (TimeSupplier) rememberedValue);
            ColorPalette colors2 = ((ThemeHolder) $composer.consume(LocalTheme.LOCAL)).colors;
            long containerColor = colors2.sheetColor;
            ShapeSpec shape = ShapeAppearanceFactory.sheetShape();
            // The sheet fills the width and uses the theme's sheet color and shape; its inner
            // content is a remembered composable lambda over the colors and button.
            SheetSurface.render(Objects2.rootModifier().then(Modifier4.fillWidth), shape, containerColor, 0L, 0.0F, 0.0F,
                    ClampMath.composableLambda(524019505, new ComposeScreenLambda(this, colors2, m, (byte) 0), $composer),
                    $composer, 12582912, 120);
        } else {
            $composer.skipToGroupEnd();
        }
        // A null scope means nothing can restart this group; otherwise the block reruns Content
        // with the same flags, tagged 0, where IconBadge uses 1.
        RestartScope up = $composer.endRestartGroup();
        if (up != null) {
            up.block = new ProThanksRestart(this, $changed, (byte) 0);
        }
    }

    public final void IconBadge(int $changed, ComposeContext $composer) {
        $composer.startRestartGroup(1692004457);
        // This composable takes no parameters, so only the caller's low flag bit decides whether
        // the body runs.
        int changed = $changed & 1;
        if ($composer.shouldExecute(changed, changed != 0)) {
            Context context = (Context) $composer.consume(AndroidLocals.CONTEXT);
            Object obj = $composer.rememberedValue();
            // The app icon is loaded and converted to a bitmap only once, when the slot is still
            // empty; later compositions reuse the remembered image.
            if (obj == ComposerSentinel.EMPTY) {
                Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
                Bitmap bitmap = DrawableBitmaps.toBitmap(icon, 4);
                obj = new BitmapImage(bitmap);
                $composer.updateRememberedValue(obj);
            }
            BitmapImage painter = (BitmapImage) obj;
            ColorPalette colors2 = ((ThemeHolder) $composer.consume(LocalTheme.LOCAL)).colors;
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            // Outer box of size 72 with padding arguments 0, 8, 0, 0; the icon inside it is 64.
            Modifier2 modifier2 = Modifier4.size(MediaUtils.paddingDefault(modifierRoot, 0.0F, 8.0F, 0.0F, 0.0F, 13), 72.0F);
            MeasurePolicyRef measurePolicy = BoxPolicies.boxPolicy(PreviewBuilder.boxAlign, false);
            int currentCompositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocalMap();
            Modifier2 materialized = StepMath.materialize($composer, modifier2);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory factory = NodeFactories.CONSTRUCTOR;
            // A new layout node is created while inserting; otherwise the existing node at this
            // position is reused before its properties are set.
            if (inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // The measure policy, local map, key hash and modifier setters are kept in locals
            // because the nested badge node below reuses them.
            ComposableSetter setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
            NodeUpdates.set(setMeasurePolicy, $composer, measurePolicy);
            ComposableSetter setLocalMap = ComposeNodeFactories.SET_LOCAL_MAP;
            NodeUpdates.set(setLocalMap, $composer, localMap);
            Integer keyHash = currentCompositeKeyHash;
            ComposableSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            NodeUpdates.set(setKeyHash, $composer, keyHash);
            NodeUpdates.finishKeyHash($composer);
            ComposableSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
            NodeUpdates.set(setModifier, $composer, materialized);
            ImageComposable.image(painter, Modifier4.size(modifierRoot, 64.0F), null, $composer, 432, 248);
            AlignmentKey alignment2 = PreviewBuilder.badgeAlign;
            // The 26-size badge is aligned within the outer box, given a 2-wide circular border in
            // the sheet color, padded by 2, then filled with the badge color.
            Modifier2 modifier3 = Modifier4.size(BoxScopeImpl.INSTANCE.align(modifierRoot, alignment2), 26.0F);
            long containerColor = colors2.sheetColor;
            ShapeSpec circleShape = ShapeAppearanceFactory.CIRCLE;
            Modifier2 modifier5 = UriMetadataUtil.withLayerOffset(
                    MediaUtils.paddingAll(BorderModifiers.border(modifier3, 2.0F, containerColor, circleShape), 2.0F),
                    colors2.badgeColor, circleShape);
            MeasurePolicyRef measurePolicy2 = BoxPolicies.boxPolicy(PreviewBuilder.centerAlign, false);
            int currentCompositeKeyHash2 = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap2 = $composer.currentLocalMap();
            Modifier2 materialized2 = StepMath.materialize($composer, modifier5);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, measurePolicy2);
            NodeUpdates.set(setLocalMap, $composer, localMap2);
            StringTemplate.setKeyHash(currentCompositeKeyHash2, $composer, setKeyHash, $composer);
            NodeUpdates.set(setModifier, $composer, materialized2);
            // A check icon of size 14 is centered in the badge and tinted with the badge icon
            // color.
            IconComposable.icon(PainterResources.painterResource(com.torvino.VidTrim.R.drawable.ic_check, 0, $composer), null,
                    Modifier4.size(modifierRoot, 14.0F), colors2.badgeIconColor, $composer, 440, 0);
            // The first close ends the badge node and the second ends the outer box, the reverse
            // of the order they were started.
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope up = $composer.endRestartGroup();
        if (up != null) {
            up.block = new ProThanksRestart(this, $changed, (byte) 1);
        }
    }

    public final void StatusRow(String label, Modifier2 modifier, ComposeContext $composer, int $changed) {
        $composer.startRestartGroup(1843341520);
        // Bits 4 or 2 report whether label changed, and bits 32 or 16 whether modifier changed.
        int changed = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changed(modifier) ? 32 : 16);
        // 0x13 masks the low bit and the two "unchanged" bits; 18 means both label (2) and
        // modifier (16) are unchanged with the low bit clear, so the body may be skipped.
        if ($composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            LocalKey value = LocalTheme.LOCAL;
            ColorPalette colors2 = ((ThemeHolder) $composer.consume(value)).colors;
            // Row height is at least 52, with the theme's row color and shape as background and
            // padding of 12 and 8 inside.
            Modifier2 modifier2 = MediaUtils.paddingXY(UriMetadataUtil.withLayerOffset(Modifier4.minHeight(modifier, 52.0F, 0.0F, 2),
                    colors2.rowColor, ((ThemeHolder) $composer.consume(value)).shapes.rowShape), 12.0F, 8.0F);
            // Children are spaced 8 apart and aligned by the shared row alignment.
            RowPolicy rowPolicy = ComposableRemember.rowPolicy(new SpacedArrangement(8.0F, true, new LayoutLambda((byte) 7)),
                    PreviewBuilder.rowAlign, $composer, 54);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = $composer.currentLocalMap();
            Modifier2 materialized = StepMath.materialize($composer, modifier2);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(ComposeNodeFactories.SET_MEASURE_POLICY, $composer, rowPolicy);
            NodeUpdates.set(ComposeNodeFactories.SET_LOCAL_MAP, $composer, currentCompositionLocalMap);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeNodeFactories.SET_KEY_HASH, $composer, keyHash);
            NodeUpdates.finishKeyHash($composer);
            NodeUpdates.set(ComposeNodeFactories.SET_MODIFIER, $composer, materialized);
            PainterRef checkPainter = PainterResources.painterResource(com.torvino.VidTrim.R.drawable.ic_check, 0, $composer);
            Modifier2 iconModifier = Modifier4.size(ModifierRoot.INSTANCE, 18.0F);
            IconComposable.icon(checkPainter, null, iconModifier, colors2.rowIconColor, $composer, 440, 0);
            // changed & 0xe passes the label's change bits on to the text so it can skip when the
            // label did not change.
            TextBlock.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((ThemeHolder) $composer.consume(value)).typography.body, $composer, changed & 0xe, 0, 131070);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope up = $composer.endRestartGroup();
        if (up != null) {
            // The restart block captures label and modifier so the row can be recomposed with the
            // same inputs.
            up.block = new ComposeScreenLambda((byte) 21, $changed, this, label, modifier);
        }
    }
}
