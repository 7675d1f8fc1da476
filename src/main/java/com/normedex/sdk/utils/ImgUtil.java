package com.normedex.sdk.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.normedex.crash.utils.CrashApp;
import com.valsavia.mta.util.XMBOkHttp;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ImgUtil {

    /**
     * 下载图片到相册目录
     */
    public static void donwloadImg(final Context context, final String url) {
        XMBOkHttp.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CrashApp.mainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("图片保存失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                final File file = new File(dir, System.currentTimeMillis() + ".jpg");
                final boolean ok = response.isSuccessful() && FileIOUtils.writeFileFromIS(file, response.body().byteStream());
                response.close();
                CrashApp.mainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(ok ? "图片已保存至 " + file.getAbsolutePath() : "图片保存失败");
                    }
                });
            }
        });
    }
}
