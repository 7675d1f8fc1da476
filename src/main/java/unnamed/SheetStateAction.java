/*
 * Runs one of four sheet actions, chosen by kind, each time getNowMillis is called, and always
 * returns Unit. Kind 0 calls onSettled at once when the controller's current value has ordinal 1;
 * otherwise it launches a lambda chosen by that ordinal. Kinds 1 and 2 first ask
 * confirmValueChange whether Hidden is allowed, and only then launch a lambda whose completion
 * handler wraps onSettled. Every other kind checks for Expanded with a PartiallyExpanded anchor
 * and launches one of two lambdas, only the second of which triggers onSettled on completion. All
 * launches go through the shared scope.
 */
package unnamed;

public final class SheetStateAction implements TimeSupplier {
    // Selects which sheet action getNowMillis() performs
    public final byte kind;
    public final SheetController2 controller;
    public final CoroutineScope scope;
    public final TimeSupplier onSettled;

    /**
     * This constructor always sets kind 0; the other takes its parameters in a different order.
     */
    public SheetStateAction(SheetController2 sheetController, TimeSupplier onSettled, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.controller = sheetController;
        this.onSettled = onSettled;
        this.scope = coroutineScope;
    }

    @Override
    public final Object getNowMillis() {
        SelectionValue2 hidden = SelectionValue2.Hidden;
        Unit unit = Unit.INSTANCE;
        TimeSupplier onSettled = this.onSettled;
        CoroutineScope coroutineScope = this.scope;
        SheetController2 sheetController = this.controller;
        switch (this.kind) {
            case 0: {
                // Ordinal 1 settles synchronously, ordinal 2 launches lambda 2, and any other
                // ordinal launches lambda 3.
                int ordinal = sheetController.currentValue().ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ClampMath.launch(coroutineScope, null, null, new SwitchingSuspendLambda(sheetController, null, (byte) 3), 3);
                    } else {
                        ClampMath.launch(coroutineScope, null, null, new SwitchingSuspendLambda(sheetController, null, (byte) 2), 3);
                    }
                } else {
                    onSettled.getNowMillis();
                }
                return unit;
            }
            case 1:
                // If the check returns false, nothing is launched and onSettled is never called.
                if ((Boolean) sheetController.confirmValueChange.invoke(hidden)) {
                    ClampMath.launch(coroutineScope, null, null, new SwitchingSuspendLambda(sheetController, null, (byte) 6), 3).invokeOnCompletion(new WaitCompletion(sheetController, onSettled, (byte) 0));
                }
                return unit;
            case 2:
                if ((Boolean) sheetController.confirmValueChange.invoke(hidden)) {
                    ClampMath.launch(coroutineScope, null, null, new SwitchingSuspendLambda(sheetController, null, (byte) 9), 3).invokeOnCompletion(new WaitCompletion(sheetController, onSettled, (byte) 2));
                }
                return unit;
            default:
                // Both conditions must hold; an expanded sheet without a PartiallyExpanded anchor
                // takes the else branch.
                if (sheetController.currentValue() == SelectionValue2.Expanded && sheetController.anchoredState.anchors().hasAnchorFor(SelectionValue2.PartiallyExpanded)) {
                    ClampMath.launch(coroutineScope, null, null, new SwitchingSuspendLambda(sheetController, null, (byte) 10), 3);
                } else {
                    ClampMath.launch(coroutineScope, null, null, new SwitchingSuspendLambda(sheetController, null, (byte) 11), 3).invokeOnCompletion(new OptionAction(onSettled, (byte) 4));
                }
                return unit;
        }
    }

    public SheetStateAction(SheetController2 sheetController, CoroutineScope coroutineScope, TimeSupplier onSettled, byte kind) {
        this.kind = kind;
        this.controller = sheetController;
        this.scope = coroutineScope;
        this.onSettled = onSettled;
    }
}
