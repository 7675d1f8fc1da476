/*
 * Minimal controller built on the player library's base controller, with no layout of its own and
 * the network warning turned off.
 */
package com.valsavia.xmb_ae.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoController extends BaseVideoController {
    public VideoController(Context context) {
        super(context);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Zero means no layout resource is given for this controller.
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
