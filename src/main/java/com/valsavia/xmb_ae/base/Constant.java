/*
 * Shared constants plus helpers that return app-private cache folders under the files directory,
 * creating each folder on first use.
 */
package com.valsavia.xmb_ae.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class Constant {


    /**
     * ae 接口
     */
    public static final String BASE_AE_URL="jCzY600XTv9Hw6i0av1NkG%2Bu9luFCIZmRrC3TEhvuUOsaUZ0Yk%3D";

    /**
     * The path is returned whether or not mkdirs succeeds, so callers get the same string either
     * way.
     */
    public static String getAeCacheFolder(Context ctx){
        File file = new File(ctx.getFilesDir()+File.separator+"cache_ae");
        if (!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getPicCacheFolder(Context ctx){
        File file = new File(ctx.getFilesDir()+File.separator+"cache_pic");
        if (!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    public static String getAudioCacheFolder(Context ctx){
        // When Utils.getApp() is non-null the package name is inserted as an extra level, giving
        // filesDir/packageName/cache_audio; otherwise the path is filesDir/cache_audio.
        File file = new File(ctx.getFilesDir()+(Utils.getApp()==null?"":File.separator+Utils.getApp().getPackageName())+File.separator+"cache_audio");
        if (!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * sp key值
     */
    public static class SPKey{
        public static final String KEY_NEVER_SHOW_ADD_BG_HINT ="isNeverShowImportBG";
    }
    /**
     * Integer type codes kept together so callers compare against these names instead of raw
     * numbers.
     */
    public static class AeReplaceType{
        public static final int TYPE_TXT =120;
        public static final int TYPE_PIC=121;
        public static final int TYPE_VIDEO=122;
        public static final int TYPE_PIC_VIDEO=123;
    }
}
