/*
 * Lets the user type a short text and returns it, trimmed, to the caller in the "data" extra with
 * RESULT_OK. A text watcher keeps the character counter, the clear icon and the length limit in
 * step on every edit. The done button is the only path that sets a result; cancel just closes the
 * screen.
 */
package com.valsavia.xmb_ae.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseActivity;

public class AeTextAddActivity extends BaseActivity {
    public AeTextAddActivity() {
        super(R.layout.activity_ae_add_text);
    }

    private EditText mEt;
    private TextView mTvFont;
    private TextView mTvHint;
    /**
     * Upper bound on characters. The counter shows it as the denominator, and the watcher
     * truncates input beyond it.
     */
    private int mMaxTextNum = 35;
    private ImageView mIvClear;

    public static void start4ReSult(Activity context, int reqCode) {
        Intent in = new Intent(context, AeTextAddActivity.class);
        context.startActivityForResult(in, reqCode);
    }


    @Override
    protected void initView() {
        mEt = findViewById(R.id.et_);
        mIvClear = findViewById(R.id.iv_clear_all);
        mTvFont = findViewById(R.id.tv_);
        mTvHint = findViewById(R.id.tv_hint);
        // The font button is hidden at start, and its click only shows a placeholder toast.
        mTvFont.setVisibility(View.INVISIBLE);
        mTvHint.setText("字数：0/" + mMaxTextNum);

        mTvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("待实现");
            }
        });
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_clear_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEt.setText("");
            }
        });
        findViewById(R.id.iv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//返回结果
                Intent in = new Intent();
                // Leading and trailing spaces are dropped from the returned text, which is empty
                // if the field is blank.
                in.putExtra("data", mEt.getText().toString().trim());
                setResult(RESULT_OK, in);
                finish();
            }
        });
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown when there is any text and hidden once the field is
                // empty. It only switches between GONE and VISIBLE.
                if (!TextUtils.isEmpty(s) && mIvClear.getVisibility() == View.GONE) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s) && mIvClear.getVisibility() == View.VISIBLE) {
                    mIvClear.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(s)) {
                    mTvHint.setText("字数：0/" + mMaxTextNum);
                    return;
                }
                // Length is counted on the trimmed text, so spaces at the edges do not count
                // towards the limit.
                int length = s.toString().trim().length();
                if (length > mMaxTextNum) {
                    // Keeps the first 35 characters of the untrimmed text and moves the cursor to
                    // the end. This setText fires the watcher again, and on that pass the
                    // shortened text is within the limit. For a 40-character paste, the field ends
                    // with 35 characters and the counter reads 35/35.
                    mEt.setText(s.toString().substring(0, mMaxTextNum));
                    mEt.setSelection(mMaxTextNum);
                    mTvHint.setText("字数：" + mMaxTextNum + "/" + mMaxTextNum);
                } else {
                    mTvHint.setText("字数：" + length + "/" + mMaxTextNum);
                }
            }
        });
        mEt.requestFocus();
    }
}
