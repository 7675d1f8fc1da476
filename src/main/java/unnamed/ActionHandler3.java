/*
 * Two-argument callback bound to one PlayerController, with the kind byte picking the action. Kind
 * 0 handles a pasted clip: it focuses the controller, hides the selection, joins the clip's text
 * items and replaces the text state with the result, then returns TRUE. Any other kind launches a
 * FocusChangeTask in the controller's coroutine scope with the new focus state and flag, and
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.content.ClipData;

public final class ActionHandler3 implements SuspendFunction2 {
    public final byte kind;
    public final PlayerController controller;

    public ActionHandler3(PlayerController controller, byte b) {
        this.kind = b;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String text = null;
        PlayerController playerController = this.controller;
        switch (this.kind) {
            case 0: {
                ClipEntry clipEntry = (ClipEntry) obj;
                playerController.ensureFocused();
                playerController.selectionController.hide();
                ClipData clipData = clipEntry.clipData;
                int itemCount = clipData.getItemCount();
                // Becomes 1 at the first item with non-null text and stays 1 after that.
                int hasText = 0;
                for (int i = 0; i < itemCount; i++) {
                    if (hasText == 0 && clipData.getItemAt(i).getText() == null) {
                        hasText = 0;
                    } else {
                        hasText = 1;
                    }
                }
                if (hasText != 0) {
                    StringBuilder builder = new StringBuilder();
                    int count = clipData.getItemCount();
                    int appended = 0;
                    // Joins the non-null item texts with newlines; for example, items "a", null
                    // and "b" give "a\nb".
                    for (int i = 0; i < count; i++) {
                        CharSequence itemText = clipData.getItemAt(i).getText();
                        if (itemText != null) {
                            if (appended != 0) {
                                builder.append("\n");
                            }
                            builder.append(itemText);
                            appended = 1;
                        }
                    }
                    text = builder.toString();
                }
                NodeUtils.invalidate(playerController);
                // text stays null when no item has text, so nothing is replaced, but TRUE is still
                // returned.
                if (text != null) {
                    TextEditing.replaceText(playerController.textState, text, false, false, 30);
                }
                return Boolean.TRUE;
            }
            default: {
                FocusState focusState = (FocusState) obj;
                boolean booleanValue = (Boolean) obj2;
                CoroutineScopeHandle scope = playerController.getCoroutineScope();
                FocusChangeTask task = new FocusChangeTask(focusState, playerController, booleanValue, null);
                ArrayFunctions.launch(scope, null, StartMode.UNDISPATCHED, task, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
