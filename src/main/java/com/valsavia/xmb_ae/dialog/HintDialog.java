/*
 * Shows a one-button hint dialog with a title, a message and an optional "don't show again"
 * checkbox, assembled through the nested Builder. Builder only stores settings; its show()
 * constructs a HintDialog, hands the settings to init and displays it. The view fields are looked
 * up in initView and must already be set when init runs, because init writes straight into them. A
 * button click runs the caller's listener, dismisses the dialog and, only when the checkbox was
 * shown, saves its checked state in shared preferences under "isNeverShowImportBG".
 */
package com.valsavia.xmb_ae.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.valsavia.xmb_ae.R;

public class HintDialog extends BaseDialog{

    private TextView mTvTitle ;
    private TextView mTvContent;
    private CheckBox mCheckBox;
    private TextView mTvCheckBox;
    private TextView mTvRight;
    public HintDialog(Context context) {
        super(context, R.layout.dialog_hint);
    }
    @Override
    protected void initView(View view) {
        mTvTitle = view.findViewById(R.id.title);
        mTvContent = view.findViewById(R.id.content);
        mCheckBox = view.findViewById(R.id.checkBox);
        mTvCheckBox = view.findViewById(R.id.tv_checkBox);
        mTvRight = view.findViewById(R.id.btn_right);
    }
    /**
     * Null or empty title, content or button text is written as an empty string, so any of the
     * three may be left unset on the Builder.
     */
    private void init(String title,String content,String strPositive,View.OnClickListener onClickListener, boolean isShowCB){
        mTvTitle.setText(TextUtils.isEmpty(title)? "": title);
        mTvContent.setText(TextUtils.isEmpty(content)? "": content);
        mTvRight.setText(TextUtils.isEmpty(strPositive)? "": strPositive);
        // INVISIBLE rather than GONE hides the checkbox and its label but keeps the space they
        // occupy in the layout.
        mCheckBox.setVisibility(isShowCB? View.VISIBLE: View.INVISIBLE);
        mTvCheckBox.setVisibility(isShowCB? View.VISIBLE: View.INVISIBLE);
        mTvRight.setOnClickListener(v->{
            if( null != onClickListener ){
                onClickListener.onClick(v);
            }
            // The listener runs before dismissal and the preference write comes last, so the saved
            // value is the box state at the moment of the click.
            dialog.dismiss();
            if( isShowCB) {//记录禁止显示
                SPUtils.getInstance().put("isNeverShowImportBG", mCheckBox.isChecked());
            }
        });
    }
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String strPositive;
        private View.OnClickListener onClickListener;
        /**
         * Stays false unless showNeverShowAgainCheckBox is called; there is no way to turn it back
         * off on the same Builder.
         */
        private boolean isShowCB;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }


        public Builder setPositiveBtn(final String strPositive, View.OnClickListener onClickListener) {
            this.strPositive = strPositive;
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder showNeverShowAgainCheckBox() {
            isShowCB = true;
            return this;
        }

        private HintDialog create() {
            final HintDialog hintDialog = new HintDialog(context);
            hintDialog.init(title, message, strPositive, onClickListener, isShowCB);
            return hintDialog;
        }

        /**
         * Each call builds a new dialog from the current settings; the returned instance lets the
         * caller dismiss it later.
         */
        public HintDialog show() {
            HintDialog hintDialog = create();
            hintDialog.show();
            return hintDialog;
        }
    }
}
