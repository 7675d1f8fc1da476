package com.valsavia.xmb_ae.video.cache;

import android.content.Context;

import com.normedex.crash.utils.CrashApp;
import com.valsavia.mta.util.XMBOkHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 演示视频预加载：已缓存的视频播放本地文件，未缓存的播放网络地址并在后台缓存，下次播放本地文件
 */
public class PreloadManager {
    private static PreloadManager sInstance;
    private final File mCacheDir;
    private final Set<String> mLoading = new HashSet<>();

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getCacheDir(), "video-cache");
        mCacheDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public String getPlayUrl(String url) {
        File file = new File(mCacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
        if (file.isFile()) {
            return file.getAbsolutePath();
        }
        preload(url, file);
        return url;
    }

    private void preload(final String url, final File file) {
        synchronized (mLoading) {
            if (!mLoading.add(url)) {
                return;
            }
        }
        CrashApp.diskThread(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getPath() + ".part");
                try (Response response = XMBOkHttp.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) > 0) {
                                out.write(buf, 0, n);
                            }
                        }
                        part.renameTo(file);
                    }
                } catch (Exception e) {
                    part.delete();
                } finally {
                    synchronized (mLoading) {
                        mLoading.remove(url);
                    }
                }
            }
        });
    }
}
