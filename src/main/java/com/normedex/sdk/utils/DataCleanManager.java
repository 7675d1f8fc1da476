/*
 * Deletes an app's cache, databases, shared preferences, files and external cache directories. The
 * path-based cleaners build /data/data paths from the static sPackageName. Only cleanAdviewCache,
 * cleanAppDatas and cleanApplicationData set it, so those cleaners must run after one of them. The
 * combined methods differ in scope: cleanAdviewCache keeps shared preferences, and
 * cleanApplicationData also removes caller-given paths.
 */
package com.normedex.sdk.utils;

import android.content.Context;
import android.os.Environment;

import com.normedex.sdk.ui.BaseUtils;

import java.io.File;

public class DataCleanManager {

	/**
	 * Package name used by every /data/data path and by the external path; it keeps its last value
	 * between calls.
	 */
	private static String sPackageName;

	public static void cleanInternalCache(Context context) {
		String internalCachePath = "/data/data/" + sPackageName + "/cache";
		deleteFilesByDirectory(new File(internalCachePath));
	}

	public static void cleanDatabases(Context context) {
		String databasePath = "/data/data/" + sPackageName + "/databases";
		deleteFilesByDirectory(new File(databasePath));
	}

	public static void cleanSharedPreference(Context context) {
		String sharePrefPath = "/data/data/" + sPackageName + "/shared_prefs";
		deleteFilesByDirectory(new File(sharePrefPath));
	}

	public static void cleanDatabaseByName(Context context, String dbName) {
		context.deleteDatabase(dbName);
	}

	public static void cleanFiles(Context context) {
		deleteFilesByDirectory(context.getFilesDir());
	}

	public static void cleanExternalCache(Context context) {

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				// Goes two levels up from the external cache directory and then into sPackageName.
				// Any exception, such as one from a null cache directory, skips the external
				// cleanup.
				String path = context.getExternalCacheDir().getAbsolutePath()
						+ "/../../" + sPackageName;
				deleteFilesByDirectory(new File(path));
			} catch (Exception e) {
			}
		}
	}

	public static void cleanCustomCache(String filePath) {
		deleteFilesByDirectory(new File(filePath));
	}

	/**
	 * 清理 /data/data/<package name> 下的 cache、databases、files 及外部缓存
	 * @param context
	 */
	public static void cleanAdviewCache(Context context) {
		sPackageName = context.getPackageName();
		cleanInternalCache(context);
		cleanExternalCache(context);
		cleanDatabases(context);
		cleanFiles(context);
	}

	public static void cleanAppDatas(Context context) {
		cleanAppDatas(context, false);
	}
	
	public static void cleanAppDatas(Context context, boolean showMsg) {
		cleanAppDatas(context, context.getPackageName(), showMsg);
	}

	/**
	 * packName affects only the path-built directories; getFilesDir and the external cache base
	 * still come from context.
	 */
	public static void cleanAppDatas(Context context, String packName, boolean showMsg) {
		if (null == context) {
			if (showMsg) {
				BaseUtils.popMyToast(context, "本地数据和缓存清空失败.");
			}
			return;
		}
		sPackageName = packName;

		cleanInternalCache(context);
		cleanExternalCache(context);
		cleanDatabases(context);
		cleanSharedPreference(context);
		cleanFiles(context);
		if (showMsg) {
			BaseUtils.popMyToast(context, "本地数据和缓存已清空.");
		}
	}

	/**
	 * 清理应用数据
	 * @param context
	 * @param filePaths
	 */
	public static void cleanApplicationData(Context context, String... filePaths) {
		sPackageName = context.getPackageName();
		cleanInternalCache(context);
		cleanExternalCache(context);
		cleanDatabases(context);
		cleanSharedPreference(context);
		cleanFiles(context);
		// Each custom path gets the same directory-only deletion as the fixed ones.
		for (String filePath:filePaths) {
			cleanCustomCache(filePath);
		}
	}

	/**
	 * Paths that do not exist, or that are plain files, are ignored.
	 */
	private static void deleteFilesByDirectory(File directory) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			FileUtils.delFolder(directory.getAbsolutePath());
		}
	}

	public static void main(String[] args) {
		cleanAdviewCache(null);

		cleanAppDatas(null);
	}
}
