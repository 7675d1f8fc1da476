package com.normedex.sdk.ui.aid;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String msg) {
        super(context);
        setMessage(msg);
        setCancelable(false);
    }

    public void changeText(Object msg) {
        setMessage(MyTipDialog.getMyResString(getContext(), msg));
    }
}
