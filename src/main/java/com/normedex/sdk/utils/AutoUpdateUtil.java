/*
 * Checks for a newer app build described by a JSON remote setting, offers it in a dialog, then
 * downloads, verifies and installs the APK. checkUpdate parses the setting into UpdateConfigBean
 * and compares its versionCode with the installed one. The confirm button requests external
 * storage write access through XMBPermissionUtil, and only a grant leads to downloadAndInstall.
 * The download runs asynchronously on OkHttp and writes a file at the external storage root. It
 * installs that file only when isSameSignedPackage finds the same package name and the same
 * signing certificates as the running app.
 */
package com.normedex.sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.vvv.utils.AdSwitchUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自动更新的工具类
 */
public class AutoUpdateUtil {

    /**
     * isSilent suits background checks. It suppresses the up-to-date message and shows the offer
     * only when the config has isAutoTip set.
     */
    public static void checkUpdate(final Activity act, boolean isSilent) {
        final UpdateConfigBean updateConfigBean = GsonUtils.fromJson(AdSwitchUtils.Vs.update_config.value, UpdateConfigBean.class);
        // A null parse result counts as no update. Example: installed versionCode 12 with config
        // versionCode 12 is up to date, while config 13 offers the update.
        if (null == updateConfigBean
                || com.blankj.utilcode.util.AppUtils.getAppVersionCode() >= updateConfigBean.versionCode) {
            if (!isSilent) {
                new AlertDialog.Builder(act)
                        .setMessage("当前已经是最新版本")
                        .setPositiveButton("确定", null)
                        .show();
            }
            return;
        } else {
            if (isSilent && !updateConfigBean.isAutoTip()) {
                return;
            }
        }

        // The message shown is the config's des field.
        AlertDialog.Builder builder = new AlertDialog.Builder(act)
                .setTitle("发现新版本")
                .setMessage(updateConfigBean.getDes())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XMBPermissionUtil.PermissionCallback cb = new XMBPermissionUtil.PermissionCallback() {

                            @Override
                            public void whenGrant() {
                                ToastUtils.showLong("下载中，请稍后...");
                                downloadAndInstall(updateConfigBean.getApkUrl());
                            }
                        };

                        // The download starts only from whenGrant.
                        XMBPermissionUtil.doRequestPermissions(cb, act, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
        // A forced update gets no cancel button and cannot be dismissed with the back key, so
        // updating is the only action offered.
        if (updateConfigBean.isForceUpdate()) {
            builder.setCancelable(false);
        } else {
            builder.setCancelable(true).setNegativeButton("取消", null);
        }
        builder.show();

    }

    private static void downloadAndInstall(final String url) {
        // A config without apkUrl does nothing here, although the downloading toast has already
        // been shown.
        if (null == url) {
            return;
        }

        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue returns at once; both callbacks run later on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call pCall, IOException pE) {
                ToastUtils.showLong("下载失败，请重试！");
            }

            @Override
            public void onResponse(Call pCall, Response pResponse) throws IOException {
                InputStream is = pResponse.body().byteStream();
                FileOutputStream fos = null;
                int len = 0;
                // The file name is fixed, so each download overwrites the previous one.
                String path = Environment.getExternalStorageDirectory() + File.separator + "banmi_330.apk";
                File file = new File(path);
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                } finally {
                    // The nested finally blocks close the file, the body stream and the response
                    // in that order, and each close runs even if an earlier one throws.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        try {
                            is.close();
                        } finally {
                            pResponse.close();
                        }
                    }
                }

                // A file that fails the signature check is deleted and reported as a failed
                // download instead of being installed.
                if (!isSameSignedPackage(file)) {
                    file.delete();
                    ToastUtils.showLong("下载失败，请重试！");
                    return;
                }

                com.blankj.utilcode.util.AppUtils.installApp(file);

                // The event carrying the download URL is sent after the install call returns.
                XMBEventUtils.send(XMBEventUtils.EventType.update_apk, url);
            }
        });
    }

    /**
     * Returns true only when the APK declares this app's package name and its signature set equals
     * the installed app's; comparing sets ignores the order of signatures. An unreadable archive,
     * an archive without signatures or a missing installed package gives false.
     */
    private static boolean isSameSignedPackage(File apk) {
        Context ctx = Utils.getApp();
        PackageManager pm = ctx.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !ctx.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = installed.signatures;
            return own != null && own.length > 0
                    && new HashSet<>(Arrays.asList(own)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gson target for the update setting; its fields are matched to JSON keys by their names.
     */
    public class UpdateConfigBean implements Serializable {
        private int versionCode;

        public int getVersionCode() {
            return versionCode;
        }
        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        private String apkUrl;

        public String getApkUrl() { return apkUrl; }
        public void setApkUrl(String apkUrl) { this.apkUrl = apkUrl; }

        private boolean isAutoTip;

        public boolean isAutoTip() { return isAutoTip; }
        public void setAutoTip(boolean autoTip) { isAutoTip = autoTip; }

        private boolean isForceUpdate;

        public boolean isForceUpdate() { return isForceUpdate; }
        public void setForceUpdate(boolean forceUpdate) { isForceUpdate = forceUpdate; }

        private String des;

        public String getDes() {
            return des;
        }
        public void setDes(String des) {
            this.des = des;
        }

    }
}
