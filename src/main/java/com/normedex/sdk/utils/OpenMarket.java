package com.normedex.sdk.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.aid.MyTipDialog;

public class OpenMarket {
    /**
     * 跳转至应用市场
     */
    public static void go(Context ctx) {
        try {
            Uri uri = Uri.parse("market://details?id=" + ctx.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            BaseUtils.startActivity(ctx, intent);
        } catch (Exception e) {
            ToastUtils.showShort("无法加载应用市场");
        }
    }

    /**
     * 跳转应用市场
     * @param packageName 目标app的包名
     */
    public static void go(Context context, String packageName){
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            BaseUtils.startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("无法加载应用市场");
        }

    }

    /**
     * 跳转应用市场，并进入目标APP商城详情页
     * @param markPackageName 要前往的市场app的包名
     * @param packageName 目标app的包名
     */
    public static void go(final Context ctx, final String packageName, final String markPackageName) {
        try {
            Intent intent = new Intent();
            // setPackage restricts resolution to this one store app, so the launch fails if that
            // app is not installed.
            intent.setPackage(markPackageName);//这里是要跳转的某个市场包名
            intent.setAction(Intent.ACTION_VIEW);
            String sb = "market://details?id=" +// 要跳转到的app应用详情页
                    packageName;
            Uri uri = Uri.parse(sb);
            intent.setData(uri);
            BaseUtils.startActivity(ctx, intent);
        } catch (Exception e) {
            MyTipDialog.popDialog(ctx, "【" + markPackageName + "】该市场App不存在，是否前往安装？", "前往安装", "取消", new MyTipDialog.DialogMethod() {
                @Override
                public void sure() {
                    OpenMarket.go(ctx, markPackageName);
                }
            });
        }
    }
}
