/*
 * Shows a save dialog in which the user edits a title and picks an AudioFormat for the range
 * startMs to endMs of filePath. onCreateDialog must run restoreArguments before it builds the text
 * field that RenderContent reads. RenderContent draws cancel and save buttons, and the save action
 * captures the format currently held in formatState. onSaveInstanceState writes the same keys that
 * restoreArguments reads, so an edited title and a chosen format survive recreation.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import com.torvino.VidTrim.R;

import java.util.Objects;

public class ExportMp3ConfirmationDialog extends BaseDialogFragment {

    public String filePath;
    public String title;
    public long startMs;
    public long endMs;
    public boolean offersMp3;
    public ExportMp3Listener listener;
    public TextInputValue textFieldValue;
    /**
     * Holds the selected AudioFormat. It starts at M4A and every restoreArguments call overwrites
     * it.
     */
    public final StateHolder2 formatState = androidx.compose.runtime.e.h(AudioFormat.M4A);

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Log.d("VidTrim", "ExportMp3ConfirmationDialog.onSaveInstanceState");
        outState.putString("path", filePath);
        TextInputValue tfs = textFieldValue;
        // Saves the text as currently edited rather than the original title, and falls back to
        // title when no text field exists yet.
        CharSequence text = tfs != null ? tfs.content().text : null;
        String currentTitle = text != null ? text.toString() : title;
        outState.putString("title", currentTitle);
        outState.putLong("start",startMs);
        outState.putLong("end",endMs);
        outState.putBoolean("offersMp3",offersMp3);
        // Stored by enum name, which restoreArguments matches against AudioFormat.ENTRIES.
        outState.putString("format",((AudioFormat) ((ObservableState) formatState).getValue()).name());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A saved bundle takes precedence over the fragment arguments; with neither,
        // restoreArguments fails on requireNonNull.
        if (bundle != null) {
            restoreArguments(bundle);
        } else {
            restoreArguments(arguments);
        }
        // A null title becomes empty text; for a title "clip" the selection is packRange(0, 4) on
        // first show and packRange(4, 4) after a restore.
        String t = title != null ? title : "";
        // A fresh dialog selects the whole title, a restored one puts the cursor at its end.
        long initialSelection = (bundle == null) ? BitmapUtils.packRange(0, t.length()) : BitmapUtils.packRange(t.length(), t.length());
        textFieldValue = new TextInputValue(t, initialSelection);
        return super.onCreateDialog(bundle);
    }

    @Override
    public final void RenderContent(int $changed, Composer $composer) {
        $composer.g0(1376294326);
        TextInputValue tfs = textFieldValue;
        // Until onCreateDialog has built the text field, nothing is drawn, and the method ends
        // with the same r(false) call as the normal path.
        if (tfs == null) {
            $composer.r(false);
            return;
        }
        Object scrollState$delegate = $composer.S();
        EmptyMarker2 emptyMarker = EmptyHolder.EMPTY;
        // The ScrollState2 is created only when the composer returns EmptyHolder.EMPTY, and is
        // then handed back through p0, so later passes reuse the same instance.
        if (scrollState$delegate == emptyMarker) {
            scrollState$delegate = new ScrollState2();
            $composer.p0(scrollState$delegate);
        }
        ScrollState2 scrollState = (ScrollState2) scrollState$delegate;
        AudioFormat format = (AudioFormat) ((ObservableState) formatState).getValue();
        String saveLabel = StringResources.getString(R.string.menu_save, $composer);
        // The save action is rebuilt whenever this dialog or the format's ordinal differs from the
        // last pass, so the action dispatches with the format currently shown.
        boolean changed = $composer.i(this) | $composer.e(format.ordinal());
        Object saveAction = $composer.S();
        if (changed || saveAction == emptyMarker) {
            saveAction = new DispatchAction(this, format,(byte)12);
            $composer.p0(saveAction);
        }
        ListRow buttonForExtract = createButton(saveLabel, (CancelCheck) saveAction);
        String dialogTitle = StringResources.getString(R.string.menu_extract_mp3, $composer);
        ListRow buttonForCancel = BaseDialogFragment.createCancelButton(this, StringResources.getString(R.string.cancel,$composer));
        // Buttons are listed cancel first, then save; the content lambda receives the text field,
        // format, scroll state and save button.
        ComposeModifiers.renderDialog(
                dialogTitle,
                UiHelpers.asList(new ListRow[]{buttonForCancel,buttonForExtract}),
                R.drawable.tool_icon_extract_mp3,
                ClipUiHelpers.wrapLambda(-1350290649, new ExtractMp3Content(tfs, format, scrollState, buttonForExtract,this,(byte)2), $composer),
                $composer,
                3072,
                0
        );
        $composer.r(false);
    }

    public final void restoreArguments(Bundle args) {
        Objects.requireNonNull(args);
        filePath = args.getString("path");
        title = args.getString("title");
        // A missing title falls back to FileNameBuilder's baseName of filePath.
        if (title == null) {
            FileNameBuilder fileNameHelper = new FileNameBuilder(filePath);
            title = fileNameHelper.baseName();
        }
        // Absent times read as 0 and an absent offersMp3 as false.
        startMs = args.getLong("start",0L);
        endMs = args.getLong("end",0L);
        offersMp3 = args.getBoolean("offersMp3",false);
        AudioFormat defaultFormat = AudioFormat.M4A;
        // The saved format is honoured only when offersMp3 is true. Otherwise, or when the saved
        // name is null or matches no AudioFormat entry, the format stays M4A.
        if (offersMp3) {
            String savedFormatName = args.getString("format");
            EnumEntryList entries = AudioFormat.ENTRIES;
            EntryIterator iterator = CollectionHelpers.iterator(entries,entries);
            Object found = null;
            while (iterator.hasNext()) {
                Object n = iterator.next();
                if (ObjectUtils.areEqual(((AudioFormat)n).name(), savedFormatName)) {
                    found = n;
                    break;
                }
            }
            AudioFormat savedFormat = (AudioFormat)found;
            if (savedFormat != null) {
                defaultFormat = savedFormat;
            }
        }
        ((ObservableState) formatState).setValue(defaultFormat);
    }

    @Override
    public final void onAttach(BaseActivity context) {
        super.onAttach(context);
        try {
            // If the host does not implement ExportMp3Listener, the exception is only printed and
            // listener keeps its previous value, which is null on a first attach.
            listener = (ExportMp3Listener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

}
