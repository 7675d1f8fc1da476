/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout and filling its
 * background, three text views and two icons from XML attributes. Every constructor ends in the
 * three-argument one, which reads the styled attributes, hands them to initView and then recycles
 * them. After construction the setters change texts, the right icon and the right text's click
 * handler. A tap on the placeholder area calls onBackPressed on the hosting Activity.
 */
package com.ixlevel.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevel.doupai.R;

public class TitleLayout extends RelativeLayout {

    private View mView;
    private View mPlaceHolder;
    private ImageView mIvBack;
    private ImageView mIvRight;
    private TextView mTvTitle;
    private TextView mTvTitleLeft;
    private TextView mTvTitleRight;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义的属性,并暂时用一个数组保存起来。
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);

        initView(context, typedArray);
        // Recycled only after initView has read every value, since the array must not be used once
        // recycled.
        typedArray.recycle();
    }

    /**
     * 初始化控件
     */
    private void initView(final Context context, TypedArray typedArray) {
        // Values are read by position in the styleable array; a missing attribute yields the given
        // default, so the bar falls back to a resource colour, no text, plain typeface, the
        // default back icon and no right icon (0).
        int bgColor = typedArray.getColor(0,
                getResources().getColor(com.torvino.VidTrim.R.color.editTitleBarBG));
        String titleString = typedArray.getString(7);
        boolean titleIsBold = typedArray.getBoolean(8, false);
        String leftString = typedArray.getString(2);
        boolean leftIsBold = typedArray.getBoolean(3, false);
        String rightString = typedArray.getString(5);
        boolean rightIsBold = typedArray.getBoolean(6, false);
        int backResId = typedArray.getResourceId(1, com.valsavia.xmb_ae.R.drawable.icon_back);
        int rightResId = typedArray.getResourceId(4, 0);

        // Inflated without a parent, so the root element's layout params are dropped; the params
        // passed to addView below supply width and height instead.
        mView = LayoutInflater.from(context).inflate(com.torvino.VidTrim.R.layout.layout_title, null, false);
        mPlaceHolder = mView.findViewById(com.torvino.VidTrim.R.id.view_placeholder);
        mIvBack = mView.findViewById(com.torvino.VidTrim.R.id.iv_back);
        mIvRight = mView.findViewById(com.torvino.VidTrim.R.id.iv_more);
        mTvTitle = mView.findViewById(com.torvino.VidTrim.R.id.tv_title);
        mTvTitleLeft = mView.findViewById(com.torvino.VidTrim.R.id.tv_title_left);
        mTvTitleRight = mView.findViewById(com.torvino.VidTrim.R.id.tv_title_right);
        mView.setBackgroundColor(bgColor);
        // Text is set only for a non-empty attribute, so otherwise the layout file's own text
        // stays.
        if (!TextUtils.isEmpty(titleString)) {
            mTvTitle.setText(titleString);
        }
        if (titleIsBold) {
            mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (!TextUtils.isEmpty(leftString)) {
            mTvTitleLeft.setText(leftString);
        }
        if (leftIsBold) {
            mTvTitleLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (!TextUtils.isEmpty(rightString)) {
            mTvTitleRight.setText(rightString);
        }
        if (rightIsBold) {
            mTvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        mIvBack.setImageResource(backResId);
        // Zero means no attribute was given, and the right icon keeps what the layout file sets.
        if (rightResId != 0) {
            mIvRight.setImageResource(rightResId);
        }
        // The tap acts as Back only when the context is an Activity; with any other context it
        // does nothing.
        mPlaceHolder.setOnClickListener(v -> {
                    if (context instanceof Activity) {
                        ((Activity) context).onBackPressed();
                    }
                }
        );
        addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Null or empty input clears the title to an empty string.
     */
    public void setTitle(String str) {
        if (mTvTitle != null) {
            mTvTitle.setText(TextUtils.isEmpty(str) ? "" : str);
        }
    }

    public void setTitleLeft(String str) {
        if (mTvTitleLeft != null) {
            mTvTitleLeft.setText(TextUtils.isEmpty(str) ? "" : str);
        }
    }

    public void setTitleRight(String str) {
        if (mTvTitleRight != null) {
            mTvTitleRight.setText(TextUtils.isEmpty(str) ? "" : str);
        }
    }

    public void setImageRight(int resId) {
        if (mIvRight != null) {
            mIvRight.setImageResource(resId);
        }
    }

    /**
     * The listener goes on the right text, not on the right icon.
     */
    public void setRightClick(OnClickListener clickListener) {
        if (mTvTitleRight != null) {
            mTvTitleRight.setOnClickListener(clickListener);
        }
    }
}
