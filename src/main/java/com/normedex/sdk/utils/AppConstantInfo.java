/*
 * Holds fixed names and paths: media folders under "MainFrameLib" on external storage and
 * extension lists joined with "@@". The paths are computed once, when the class is loaded.
 */
package com.normedex.sdk.utils;

public class AppConstantInfo
{
	public final static String ENCRYPT_TYPE = "encrypt_type";
	public final static String SPLIT_CHAR = "@@";

	/**
	 * Appending "/" and then collapsing "//" avoids a doubled slash when the storage path already
	 * ends with one.
	 */
	public final static String RootDirPath   = (FunUtils.getExternalStoragePath() +"/").replaceAll("//", "/") + "MainFrameLib";
	public final static String ImageDirPath  = RootDirPath+"/images";
	public final static String VideoDirPath  = RootDirPath+"/videos";
	public final static String AudioDirPath  = RootDirPath+"/audios";

	public final static String VideoExts = FunUtils.concatString(SPLIT_CHAR, ".h264", ".mp4");
	public final static String ImageExts = FunUtils.concatString(SPLIT_CHAR, ".jpg", ".jpeg", ".png", ".gif");
}
