/*
 * Runs TextProcessor over a TextView's text again once initialization finishes. This happens only
 * while the view still has the given filter installed and is attached. onInitialized posts run to
 * the view's handler. run replaces the text and restores the selection when processing returns a
 * different sequence.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Once initialized, reprocesses the text of a {@link TextView} that still carries the given filter.
 *
 * <p>It holds only weak references to the {@link TextView} and to the filter.
 */
public final class DeferredInputFilterApplier extends LayerParser implements Runnable {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public DeferredInputFilterApplier(TextView textView, ProcessingInputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public final void onInitialized() {
        View textView = (TextView) viewRef.get();
        // The weakly held view may already be gone, and without a handler there is nothing to post
        // to, so the work is dropped.
        if (textView == null) return;
        Handler handler = textView.getHandler();
        if (handler == null) return;
        handler.post(this);
    }

    @Override
    public final void run() {
        TextView textView = (TextView) viewRef.get();
        InputFilter inputFilter = (InputFilter) filterRef.get();
        if (inputFilter == null || textView == null) return;
        InputFilter[] inputFilters = textView.getFilters();
        if (inputFilters == null) return;
        for (int i = 0; i < inputFilters.length; ++i) {
            // Filters are matched by identity, so an equal but distinct filter instance does not
            // count.
            if (inputFilters[i] != inputFilter) continue;
            if (!textView.isAttachedToWindow()) return;
            CharSequence charSequence = textView.getText();
            TextProcessor processor = TextProcessor.getInstance();
            // A null text is processed with length 0.
            int length = 0;
            if (charSequence != null) {
                length = charSequence.length();
            }
            CharSequence processed = processor.process(0, length, 0, charSequence);
            // Getting the same instance back means nothing changed, so the view is left untouched.
            if (charSequence == processed) return;
            // The selection is read from the processed text before setText and reapplied
            // afterwards. Start 3 and end 7 restore a 3..7 range. A start alone places the cursor
            // there, an end alone places it at the end, and with neither nothing is set.
            int selectionStart = Selection.getSelectionStart(processed);
            int selectionEnd = Selection.getSelectionEnd(processed);
            textView.setText(processed);
            if (!(processed instanceof Spannable)) {
                return;
            }
            Spannable spannable = (Spannable) processed;
            if (selectionStart >= 0) {
                if (selectionEnd >= 0) {
                    Selection.setSelection(spannable, selectionStart, selectionEnd);
                    return;
                }
                Selection.setSelection(spannable, selectionStart);
                return;
            }
            if (selectionEnd < 0) return;
            Selection.setSelection(spannable, selectionEnd);
            return;
        }
    }
}
