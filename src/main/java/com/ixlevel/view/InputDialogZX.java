package com.ixlevel.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * 账号注销用的输入对话框，与 InputDialog 相同，点确定时把输入交给 OnOkListener
 */
public class InputDialogZX {
    private final AlertDialog dialog;
    private final EditText editText;

    public interface OnOkListener {
        void onInputBack(InputDialogZX dialog, String inputText);
    }

    public InputDialogZX(Context context, String title, String hint, String text, String ok, String cancel, final OnOkListener listener) {
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setText(text);
        editText.setSingleLine(true);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(ok, null)
                .setNegativeButton(cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                v -> listener.onInputBack(InputDialogZX.this, editText.getText().toString())));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
