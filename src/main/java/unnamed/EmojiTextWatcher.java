/*
 * Applies emoji processing only to the text that a change to the EditText inserted. onTextChanged
 * records where the inserted text starts and how long it is. afterTextChanged then processes that
 * range when the load state is 1, or registers a reusable init callback when the state is 0 or 3.
 * reprocessWithSelection processes the whole text and then restores the cursor or selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Written by onTextChanged and read by the afterTextChanged that follows it, so the two calls
     * must come in that order.
     */
    public int changeStart;
    public int changeCount;
    public EmojiInitCallback emojiWatcher;
    /**
     * True from construction; while it is false, or while the view is in edit mode,
     * afterTextChanged does nothing.
     */
    public boolean enabled;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    public static void reprocessWithSelection(EditText editText, int emojiCompatState) {
        // Nothing happens unless the state is 1 and the view is attached to a window.
        if (emojiCompatState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int previousStart = Selection.getSelectionStart(editable);
            int previousEnd = Selection.getSelectionEnd(editable);

            EmojiSupport emojiCompat = EmojiSupport.get();
            // A null editable gives an end of 0, so the range is empty.
            emojiCompat.process(0, editable == null ? 0 : editable.length(), 0, editable);
            // When both ends are valid (>= 0) the selection is restored; when only one end is
            // valid the cursor is placed at that end; when neither is valid nothing is set.
            if (previousStart >= 0) {
                if (previousEnd >= 0) {
                    Selection.setSelection(editable, previousStart, previousEnd);
                } else {
                    Selection.setSelection(editable, previousStart);
                }
            } else if (previousEnd >= 0) {
                Selection.setSelection(editable, previousEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.editText;
        if (!editText.isInEditMode() && this.enabled) {
            if (!EmojiSupport.isConfigured()) { return; }
            int start = this.changeStart;
            int count = this.changeCount;

            // A change that only deletes text has count 0 and is skipped.
            if (count > 0) {
                int emojiCompatState = EmojiSupport.get().loadState();
                if (emojiCompatState != 0) {
                    if (emojiCompatState == 1) {
                        EmojiSupport.get().process(start, start + count, 0, editable);
                        return;
                    } else if (emojiCompatState != 3) {
                        return;
                    }
                }

                EmojiSupport emojiCompat = EmojiSupport.get();
                EmojiInitCallback emojiWatcher = this.emojiWatcher;
                // The callback is created on first need and then reused, so repeated edits before
                // loading finishes register the same object.
                if (emojiWatcher == null) {
                    emojiWatcher = new EmojiInitCallback(editText);
                    this.emojiWatcher = emojiWatcher;
                }
                emojiCompat.registerInitCallback(emojiWatcher);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // n is the start of the change and n3 is the number of characters inserted; n2, the number
        // replaced, is not used.
        this.changeStart = n;
        this.changeCount = n3;
    }
}
