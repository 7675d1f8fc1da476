package com.normedex.sdk.ui.aid;

import android.support.v4.app.Fragment;

/**
 * 底部导航的一项：图标、标题和页面
 */
public class BNItem {
    public int id;
    public String title;
    public Fragment fragment;

    public BNItem(int id, String title, Fragment fragment) {
        this.id = id;
        this.title = title;
        this.fragment = fragment;
    }
}
