package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): the refresh header, drawn as nothing.
 */
public class BezierRadarHeader extends View {
    public BezierRadarHeader(Context context) {
        super(context);
    }
}
