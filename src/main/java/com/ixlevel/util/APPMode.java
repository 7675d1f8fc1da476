package com.ixlevel.util;

import com.normedex.sdk.utils.Spu;

/**
 * 界面模式：0 普通模式，1 长辈模式（字体放大、功能单列）。存于 Spu 的 app_mode，SDK 的 BaseUtils.isOldMode 读取同一值
 */
public class APPMode {
    public static final String MODE_KEY = "app_mode";

    public static int getCurrentMode() {
        return "1".equals(Spu.loadV(null, MODE_KEY)) ? 1 : 0;
    }

    public static void setMode(int mode) {
        Spu.saveV(null, MODE_KEY, String.valueOf(mode));
    }
}
