/*
 * Picks one of three BottomSheets calls by kind: 0 calls showEditSheet, 1 calls showSimpleSheet,
 * and any other value calls showSheet. The six untyped arguments are cast to an edit state, a view
 * model, a presenter, a Boolean, the composer and an int of caller flags. Each branch first builds
 * a bitmask from those flags. It then either renders the sheet with the derived flags or tells the
 * composer to skip to the end of the group. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import java.util.Set;

/**
 * Composable lambda: renders one of three sheets, selected by {@link #kind}.
 */
public final class ComposableBlock implements Function6
{

    /**
     * Only 0 and 1 are matched explicitly; every other value takes the default branch.
     */
    public final byte kind;

    public ComposableBlock(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6)
    {
        EditState editState = (EditState) p1;
        EditorViewModel viewModel = (EditorViewModel) p2;
        EditPresenter presenter = (EditPresenter) p3;
        Boolean flag = (Boolean) p4;
        final Composer composer = (Composer) p5;
        int changed = ((Integer) p6).intValue();
        // Starts as the caller's flags; a parameter's bits are added below only when the caller
        // left its slot unset.
        int bitmask = changed;

        switch (kind)
        {
            case 0:
                // Each parameter has a two-bit slot: 6 for editState, 0x30 for viewModel and 0x180
                // for presenter. When a slot is zero, the composer is asked; the higher bit of the
                // slot records changed and the lower bit unchanged. The bit just above the slot
                // (8, 0x40, 0x200) selects changedInstance over changed. Example: with changed =
                // 0, a changed editState adds 4, and an unchanged one adds 2.
                if ((changed & 6) == 0)
                {
                    bitmask |= ((changed & 8) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 4 : 2;
                }
                if ((changed & 0x30) == 0)
                {
                    bitmask |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
                }
                if ((changed & 0x180) == 0)
                {
                    bitmask |= ((changed & 0x200) == 0 ? composer.changed(presenter) : composer.changedInstance(presenter)) ? 256 : 128;
                }
                // Renders unless the masked bits equal the fixed pattern; bitmask & 1 is passed
                // along as the first argument.
                if (composer.shouldExecute(bitmask & 1, (bitmask & 0x2093) != 8338))
                {
                    Set basicTools = EditorViewModel.basicTools;
                    // The forwarded flags keep the three parameter slots (0xe, 0x70, 0x380) and
                    // always add 0x48. The two false values, the null and the 56 are fixed
                    // arguments.
                    BottomSheets.showEditSheet(editState, viewModel, presenter, false, false,
                            null, composer, bitmask & 0xe | 0x48 | bitmask & 0x70 | bitmask & 0x380, 56);
                }
                else
                {
                    // When the composer declines to execute, the group is skipped and no sheet is
                    // rendered.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // This sheet takes only editState and viewModel, so only two slots are computed
                // and the presenter argument is not consulted.
                if ((changed & 6) == 0)
                {
                    bitmask |= ((changed & 8) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 4 : 2;
                }
                if ((changed & 0x30) == 0)
                {
                    bitmask |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
                }
                // The mask 0x2013 leaves out the presenter slot that the other branches test.
                if (composer.shouldExecute(bitmask & 1, (bitmask & 0x2013) != 8210))
                {
                    Set basicTools = EditorViewModel.basicTools;
                    BottomSheets.showSimpleSheet(editState, viewModel, composer,
                            bitmask & 0xe | 0x48 | bitmask & 0x70);
                }
                else
                {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Same flag handling as case 0, but showSheet receives no fixed extra arguments.
                if ((changed & 6) == 0)
                {
                    bitmask |= ((changed & 8) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 4 : 2;
                }
                if ((changed & 0x30) == 0)
                {
                    bitmask |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
                }
                if ((changed & 0x180) == 0)
                {
                    bitmask |= ((changed & 0x200) == 0 ? composer.changed(presenter) : composer.changedInstance(presenter)) ? 256 : 128;
                }
                if (composer.shouldExecute(bitmask & 1, (bitmask & 0x2093) != 8338))
                {
                    Set basicTools = EditorViewModel.basicTools;
                    BottomSheets.showSheet(editState, viewModel, presenter, composer,
                            bitmask & 0xe | 0x48 | bitmask & 0x70 | bitmask & 0x380);
                }
                else
                {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
