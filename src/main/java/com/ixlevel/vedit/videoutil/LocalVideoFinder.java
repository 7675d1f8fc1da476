/*
 * Scans fixed or configured directories on external storage for video files from several other
 * apps and returns them as File lists. Each finder pairs a directory with a FileFilter and calls
 * blankj FileUtils.listFilesInDirWithFilter, some recursively and some not. The Douyin finder
 * reads its directories from the cached app config and merges the results of every directory into
 * one list.
 */
package com.ixlevel.vedit.videoutil;

import android.os.Environment;
import android.text.TextUtils;

import com.ixlevel.doupai.MyApp;
import com.ixlevel.vedit.db.LocalCache;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 将所有视频资源查询器放到该类
 */
public class LocalVideoFinder {

    /**
     * 查询微信视频资料
     */
    public static List<File> findWechatVideo() {
        // The directory is built from the external storage root plus a fixed relative path.
        String current = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = current + "/Pictures/WeiXin";
        // The final true makes the listing recursive, so subfolders of the WeiXin folder are
        // scanned as well.
        return FileUtils.listFilesInDirWithFilter(path, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // Zero-length files are dropped before any name check.
                if (pathname.length() == 0) {
                    return false;
                }
                if (pathname.isDirectory()) {
                    return false;
                }
                // The match is case-sensitive and has no dot, so "video.MP4" is rejected while any
                // name ending in "mp4" is accepted.
                if (pathname.getName().endsWith("mp4")) {
                    return true;
                }
                return false;
            }
        }, true);
    }

    //查询手机QQ短视频
    public static List<File> findQQVideo() {
        String current = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = current + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/shortvideo";
        return FileUtils.listFilesInDirWithFilter(path, new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Unlike the WeChat filter, this one checks the extension, and it accepts any
                // extension that contains "mp4".
                String fileExtension = FileUtils.getFileExtension(file);
                if (TextUtils.isEmpty(fileExtension)) {
                    return false;
                }
                return fileExtension.contains("mp4");
            }
        }, true);
    }

    //查询淘宝视频
    public static List<File> findTaobaoVideo() {
        String current = PathUtils.getExternalStoragePath();
        String path = current + "/Android/data/com.taobao.taobao/cache/video-cache";
        return FileUtils.listFilesInDirWithFilter(path, new FileFilter() {
            @Override
            public boolean accept(File file) {
                // No name check is done: any file larger than 100 * 1024 = 102400 bytes counts as
                // a video, and the listing is not recursive.
                return file.length() > 100 * 1024;
            }
        }, false);
    }


    /**
     * 查询抖音视频，目录来自应用配置
     */
    public static List<File> findDouYinVideo() {
        // Each configured entry is appended straight onto the storage root, so entries need a
        // leading "/" to form a valid path.
        String[] douyinPaths = LocalCache.getAppConfigVO(MyApp.ctx).getDouyinPaths();
        List<File> list = new ArrayList<>();
        for (String path : douyinPaths) {
            path = PathUtils.getExternalStoragePath() + path;
            List<File> files = FileUtils.listFilesInDirWithFilter(path, new DouYinVideoFileFilter(), false);
            // A null result for one directory is skipped, so the remaining directories still add
            // to the list.
            if (files != null) {
                list.addAll(files);
            }
        }
        return list;
    }


    /**
     * Uses the same 102400-byte size threshold as the Taobao finder.
     */
    static class DouYinVideoFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            return file.length() > 100 * 1024;
        }
    }

}
