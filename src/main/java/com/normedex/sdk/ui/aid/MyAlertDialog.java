/*
 * Shows a full-screen loading dialog inflated from a layout, placed at the bottom of the window
 * and optionally raised to a toast-type window. The timed show overloads call show(isTOP) to build
 * the window and content, then post an End message to mHandler after a delay. When that message
 * arrives, the handler dismisses the dialog and calls sure() on the callback carried in the
 * message, if there is one. setTip works only after a show has inflated the layout and found the
 * tip view.
 */
package com.normedex.sdk.ui.aid;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.aid.MyTipDialog.IDialogMethod;

public class MyAlertDialog extends AlertDialog {
    Context mContext;
    TextView mTvTip;

    final boolean DEF_IS_TOP = false;
    final long DEF_SHOW_TIME = 800;// ms

    /**
     * Only End messages have an effect here: the dialog is dismissed first and the callback runs
     * after that. Begin, Fail and Sucess reach the handler and do nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == VMsg.Begin.ordinal()) {

            } else if (msg.what == VMsg.End.ordinal()) {
                dismiss();
                // msg.obj is null when no callback was passed, so instanceof fails and the dialog
                // is only dismissed.
                if (msg.obj instanceof IDialogMethod) {
                    ((IDialogMethod) msg.obj).sure();
                }
            } else if (msg.what == VMsg.Fail.ordinal()) {

            } else if (msg.what == VMsg.Sucess.ordinal()) {

            }
        }
    };

    /**
     * The ordinals serve as Message.what codes, and both the sender and the handler use ordinal(),
     * so the codes always match.
     */
    public static enum VMsg {
        Begin, End, Fail, Sucess
    }

    public MyAlertDialog(Context context) {
        super(context, R.style.MyAlertDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//must be call
    }

    @Override
    public void show() {
        show(DEF_IS_TOP);
    }

    /**
     * The window type must be set before super.show(), because the window is added during show.
     * Size, padding and content are changed after it; MATCH_PARENT is used for both width and
     * height despite the variable's name.
     */
    public void show(boolean isTOP) {
        try {
            if (isTOP) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            }
            super.show();
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            int OneAllWidth = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = OneAllWidth;
            params.height = OneAllWidth;
            this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            this.getWindow().setAttributes(params);
            View vDialogView = LayoutInflater.from(mContext).inflate(R.layout.xmta_mpd_loading_full, null);
            this.setContentView(vDialogView);
            // mTvTip is assigned only here, so setTip does nothing until the first successful
            // show.
            mTvTip = (TextView) vDialogView.findViewById(R.id.adTip);
        } catch (Exception e) {
        }

    }

    public void show(IDialogMethod method) {
        show(DEF_IS_TOP, DEF_SHOW_TIME, method);
    }

    public void show(long currentTime, IDialogMethod method) {
        show(DEF_IS_TOP, currentTime, method);
    }

    public void show(boolean isTOP, IDialogMethod method) {
        show(isTOP, DEF_SHOW_TIME, method);
    }

    public void show(boolean isTOP, long currentTime, IDialogMethod method) {
        try {
            show(isTOP);
            setCancelable(false);
            // Dismiss after the delay and notify the callback
            Message msg = mHandler.obtainMessage(VMsg.End.ordinal());
            msg.obj = method;
            // A negative delay is clamped to zero. For example, -5 gives an immediate dismiss, and
            // the default overloads wait 800 ms.
            mHandler.sendMessageDelayed(msg, currentTime < 0 ? 0 : currentTime);
        } catch (Exception e) {

        }
    }

    public void setTip(String msgTip) {
        if (mTvTip != null) {
            mTvTip.setText(msgTip);
        }
    }

}
