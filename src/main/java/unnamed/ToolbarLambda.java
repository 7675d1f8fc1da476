/*
 * Composes a node measured by a FieldMeasurePolicy built from the captured state, then draws
 * selection handles and, in cursor mode, a cursor layer. The node is created or reused, and then
 * its measure policy, locals, composite key hash and modifier are set in that order before it is
 * ended. Whether the handles show and whether the cursor layer draws both depend on toolState's
 * handle mode and the enabled flag. When the composer reports that the body need not run, all of
 * it is skipped.
 */
package unnamed;

public final class ToolbarLambda implements BinaryFunction {

   public final PendingRequest editorState;
   public final RequestCallback toolState;
   public final boolean enabled;
   public final PaletteSpec palette;
   public final ContentPadding contentPadding;
   public final ValueMapper onAction;
   public final FrameRequest shapeSet;
   public final PositionMapper typographySet;
   public final IconSet iconSet;
   public final ThumbnailSource dimensions;
   public final int changeId;

   public ToolbarLambda(
         PendingRequest editorState,
         RequestCallback toolState,
         boolean enabled,
         PaletteSpec palette,
         ContentPadding contentPadding,
         ValueMapper onAction,
         FrameRequest shapeSet,
         PositionMapper typographySet,
         IconSet iconSet,
         ThumbnailSource dimensions,
         int changeId
   ) {
      this.editorState = editorState;
      this.toolState = toolState;
      this.enabled = enabled;
      this.palette = palette;
      this.contentPadding = contentPadding;
      this.onAction = onAction;
      this.shapeSet = shapeSet;
      this.typographySet = typographySet;
      this.iconSet = iconSet;
      this.dimensions = dimensions;
      this.changeId = changeId;
   }

   @Override
   public final Object combine(Object a, Object changed) {
      UiComposer composer = (UiComposer) a;
      int changedBits = ((Integer) changed).intValue();
      boolean showHandles = true;
      // Bit 0 of changedBits and whether the low two bits differ from 2 decide whether to run. For
      // example, changedBits 2 gives 0 and false.
      if (!composer.shouldExecute(changedBits & 1, (changedBits & 3) != 2)) {
         composer.skipToGroupEnd();
      } else {
         FieldMeasurePolicy measurePolicy = new FieldMeasurePolicy(
               this.toolState, this.editorState, this.palette,
               this.contentPadding, this.onAction, this.shapeSet,
               this.typographySet, this.iconSet, this.dimensions,
               this.changeId
         );

         // Long.hashCode folds the 64-bit compound key hash into the int stored on the node.
         int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValues localValues = composer.currentLocals();
         Modifier2 modifier = StepMath.resolveModifier(composer, ColorTokens.DEFAULT);
         UiNodeFactory.INSTANCE.getClass();
         composer.startReusableNode();

         // A new node is created only while inserting; otherwise the existing node is reused.
         if (composer.inserting) {
            composer.createNode(NodeConstructors.DEFAULT);
         } else {
            composer.useNode();
         }

         FrameUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, measurePolicy);
         FrameUtils.set(ComposeNodeFactories.SET_LOCALS, composer, localValues);

         FrameUtils.set(ComposeNodeFactories.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(compositeKeyHash));
         FrameUtils.prepareModifier(composer);
         FrameUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, modifier);
         // Closes the node opened by startReusableNode before the handle and cursor content is
         // composed.
         composer.end(true);

         // Handles show only while a handle mode is active, the anchor is attached and the field is enabled
         HandleMode handleMode = this.toolState.getHandleMode();
         if (handleMode != HandleMode.None && this.toolState.getLayoutAnchor() != null) {
            LayoutAnchor anchor = this.toolState.getLayoutAnchor();
            // For example, Cursor mode with an attached anchor but enabled false still hides the
            // handles.
            if (!anchor.isAttached() || !this.enabled) {
               showHandles = false;
            }
         } else {
            showHandles = false;
         }

         MediaUiUtils.TextSelectionHandles(this.editorState, showHandles, composer, 8);
         // Each branch opens and closes a replace group with its own key, so the composer can tell
         // the cursor and no-cursor cases apart.
         if (this.toolState.getHandleMode() == HandleMode.Cursor && this.enabled) {
            composer.startReplaceGroup(-713478774);
            MediaUiUtils.TextCursorLayer(this.editorState, composer, 8);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-713401894);
            composer.end(false);
         }
      }
      return UnitResult.INSTANCE;
   }
}
