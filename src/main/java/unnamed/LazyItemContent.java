/*
 * Renders one project row of a lazy list. call receives the item scope, index, composer and change
 * flags, then either emits a box node wrapping the project item or skips the group when nothing
 * changed. The project is taken from items at the given index. The row's actions are built from
 * keys and the two callbacks for that project's id, and sheet and shape are passed through to the
 * renderer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class LazyItemContent implements ErrorHandler {
    public final ArrayList items;
    public final ProjectMenuState sheet;
    public final ProgressState shape;
    public final Set keys;
    public final ValueCallback leading;
    public final ValueCallback trailing;

    public LazyItemContent(
        ArrayList items,
        ProjectMenuState sheet,
        ProgressState shape,
        Set keys,
        ValueCallback leading,
        ValueCallback trailing
    ) {
        this.items = items;
        this.sheet = sheet;
        this.shape = shape;
        this.keys = keys;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object call(Object itemScope, Object index, Object composer, Object changed) {
        ItemScope paddingValuesModifier = (ItemScope) itemScope;
        int i = ((Number) index).intValue();
        UiComposer composer2 = (UiComposer) composer;
        int flags = ((Number) changed).intValue();
        // When the caller gave no information for the scope (bits 6 clear), it is compared here: 4
        // marks it changed and 2 unchanged.
        if ((flags & 6) == 0) {
            flags |= composer2.changed(paddingValuesModifier) ? 4 : 2;
        }
        // The index is handled the same way in bits 48: 32 marks it changed and 16 unchanged.
        if ((flags & 48) == 0) {
            flags |= composer2.changedInt(i) ? 32 : 16;
        }
        // Mask 147 tests the unchanged markers 2 and 16 together with 128 and bit 1. For example,
        // flags 146 skip the row, while 144, where the scope is not marked unchanged, runs it.
        if (composer2.shouldExecute(flags & 1, (flags & 147) != 146)) {
            ProjectItem project = (ProjectItem) this.items.get(i);
            composer2.startReplaceGroup(-607874944);
            MediaOperation modifier = ItemScope.baseModifier(paddingValuesModifier);
            IntrinsicsMeasurePolicy boxMeasurePolicy = BoxFactory.measurePolicy(Alignments.DEFAULT_ALIGNMENT, false);
            int keyHash = Long.hashCode(composer2.compoundKeyHash);
            LocalValues applier = composer2.currentLocals();
            MediaOperation modifier2 = Analytics2.materialize(composer2, modifier);
            MediaConstants.NODE_FACTORY.getClass();
            composer2.startNode();
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composer2.inserting) {
                composer2.createNode(LayoutNodeState.FACTORY);
            } else {
                composer2.useNode();
            }
            // The measure policy, locals, key hash and modifier are each applied to the current
            // node through Converters.update.
            Converters.update(
                CompatHelper.SET_MEASURE_POLICY,
                composer2,
                boxMeasurePolicy
            );
            Converters.update(CompatHelper.SET_LOCALS, composer2, applier);
            Integer valueOf = keyHash;
            Converters.update(CompatHelper.SET_KEY_HASH, composer2, (Object) valueOf);
            Converters.finishNodeSetup(composer2);
            Converters.update(CompatHelper.SET_MODIFIER, composer2, (Object) modifier2);
            ProjectMenuState sheet = this.sheet;
            ItemActions actions = ArrayFunctions.buildActions(
                this.keys,
                this.leading,
                this.trailing,
                project.id
            );
            // A project id missing from the list of items would already have thrown at items.get,
            // since i must be a valid index.
            ProjectListItems.render(project, sheet, actions, this.shape, composer2, 8);
            // The two endGroup calls close what startNode and startReplaceGroup opened, in reverse
            // order.
            composer2.endGroup(true);
            composer2.endGroup(false);
        } else {
            // Nothing is emitted; the composer jumps to the end of this group.
            composer2.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
