/*
 * Locates video files on external storage. findDouYinVideo joins the external storage root with
 * the config's douyin path, lists that directory's direct children larger than 50 KB and, if none
 * are found, retries once on a variant path. A separate instance-level scan walks fixed
 * directories with a case-insensitive mp4 extension filter.
 */
package com.obvivo.vedit.videoutil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.obvivo.vedit.MyApp;
import com.obvivo.vedit.db.LocalCache;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class LocalVideoFinder {

    private static String getDouYinVideoPath() {
        // Plain concatenation with no separator, so the configured path has to start with "/" to
        // form a valid directory.
        String douyin = PathUtils.getExternalStoragePath()+ LocalCache.getAppConfigVO(MyApp.ctx).getDouyinPath();
        LogUtils.i("douyin:"+douyin);
        return douyin;
    }
    public static List<File> findDouYinVideo() {
        // Stays null if an exception is thrown before the listing completes, so callers must
        // handle a null result.
        List<File> files = null;
        try {
            String douYinVideoPath = getDouYinVideoPath();
            // The false argument keeps the listing to the directory's direct children.
            files = FileUtils.listFilesInDirWithFilter(douYinVideoPath, new DouYinVideoFileFilter(), false);
            if (files == null || files.size() < 1) {
                // String.replace swaps every occurrence; a path without "cache/cache" is
                // unchanged, so the retry lists the same directory again.
                String TMP = douYinVideoPath.replace("cache/cache", "cache/video/cache");
                files = FileUtils.listFilesInDirWithFilter(TMP, new DouYinVideoFileFilter(), false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return files;
    }


    private final static String[] MP4_DIRS = new String[]
            {
                    "/storage/emulated/0/tencent/MicroMsg/WeiXin/",
                    "/storage/emulated/0/tencent/MobileQQ/shortvideo/"
            };


    private ArrayList<File> findByMP4() {
        ArrayList<File> files = new ArrayList<File>();
        for (int i = 0; i < MP4_DIRS.length; i++) {
            FileUtils.listFilesInDirWithFilter(MP4_DIRS[i],new VideoFileFilter(),true);
        }
        return files;
    }


    /**
     * An inner, non-static class, so it can only be created from an instance, as findByMP4 does.
     */
    class VideoFileFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            // The match ignores case, so "CLIP.MP4" is accepted as well as "clip.mp4".
            if (FileUtils.getFileExtension(pathname).equalsIgnoreCase("mp4")) {
                return true;
            }
            return false;
        }
    }


    static class DouYinVideoFileFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            // The threshold is 50 * 1024 = 51200 bytes; anything at or below it is skipped.
            if (pathname.length() > 50 * 1024) {
                return true;
            }
            return false;
        }
    }
}
