package com.normedex.sdk.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * SDK 界面基类（不依赖 AppCompat）
 */
public class BaseActivity extends Activity {
    protected Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
    }

    public Activity getActivity() {
        return this;
    }
}
