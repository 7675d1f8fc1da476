/*
 * Composable content that lays out one project entry inside the given padding: it opens a layout
 * node with a default-aligned box policy, sets its policy, locals, hash and modifier, then calls
 * ProjectListItems.item with actions built from the summary id and a handler cached in the
 * composer.
 */
package unnamed;

import java.util.Set;

public final class ProjectSummaryContent
implements ComposeLambda {
    public final CancelCheck navigator;
    public final li2 onBack;
    public final ProjectSummary args;
    public final ProgressState viewModel;
    public final li2 onContinue;
    public final ProjectMenuState summaryRef;
    public final Set keys;

    public ProjectSummaryContent(ProjectSummary projectSummary, ProjectMenuState projectMenuState, CancelCheck cancelCheck, ProgressState progressState, Set set, li2 onContinue, li2 onBack) {
        this.args = projectSummary;
        this.summaryRef = projectMenuState;
        this.navigator = cancelCheck;
        this.viewModel = progressState;
        this.keys = set;
        this.onContinue = onContinue;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ContentPadding padding = (ContentPadding)object;
        kk2 composer = (kk2)object2;
        int flags = (Integer)object3;
        padding.getClass();
        // When neither bit of mask 6 is set, one is added from composer.g(padding): 4 if it
        // returns true, otherwise 2.
        if ((flags & 6) == 0) {
            flags |= composer.g(padding) ? 4 : 2;
        }
        // The body runs only when X returns true; its arguments are bit 0 of flags and whether
        // flags & 0x13 differs from 18, so flags 0x12 passes false.
        if (composer.X(flags & 1, (flags & 0x13) != 18)) {
            MediaOperation modifier = ContentPadding.modifierFor(padding);
            LayoutPolicy policy = BoxFactory.create(Alignments.defaultAlignment, false);
            int hash = Long.hashCode(composer.U);
            LocalValueMap locals = composer.m();
            MediaOperation resolvedModifier = Analytics2.resolve(composer, modifier);
            MediaConstants.defaultValue.getClass();
            composer.j0();
            if (composer.T) {
                composer.l(LayoutNodeState.factory);
            } else {
                composer.s0();
            }
            // The four values are applied in this order, with markUpdated called between the hash
            // and the modifier.
            Converters.set(CompatHelper.policySetter, composer, policy);
            Converters.set(CompatHelper.localsSetter, composer, locals);
            Integer hashValue = hash;
            Converters.set(CompatHelper.hashSetter, composer, hashValue);
            Converters.markUpdated(composer);
            Converters.set(CompatHelper.modifierSetter, composer, resolvedModifier);
            ProjectSummary summary = this.args;
            long id = summary.id;
            ActionHandlerBuilder actions = ArrayFunctions.actionsFor(this.keys, this.onContinue, this.onBack, id);
            ProjectMenuState menuState = this.summaryRef;
            boolean changed = composer.i(menuState);
            Object cached = composer.S();
            // A new ExportActionHandler with menuState as receiver and the name onContinue is
            // built and stored through p0 only when i returns true or nothing was cached;
            // otherwise the cached one is reused.
            if (changed || cached == EmptyHolder.EMPTY) {
                ExportActionHandler handler = new ExportActionHandler(1, menuState, ProjectMenuState.class, "onContinue", "onContinue(Lcom/example/clipapp/ProjectSummary;)V", 0, (byte)23);
                composer.p0(handler);
                cached = handler;
            }
            ProjectListItems.item(summary, actions, (li2)(ActionCallback)cached, this.navigator, this.viewModel, composer, 8);
            composer.r(true);
        } else {
            // When X returns false, only a0 is called and none of the layout calls run.
            composer.a0();
        }
        return UnitValue.INSTANCE;
    }
}
