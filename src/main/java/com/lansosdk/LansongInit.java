/*
 * Initializes the LanSong editor SDK once, passing the app context and a key file name taken from
 * string resources. It then sets the SDK's temporary file directory to a folder under the external
 * DCIM path.
 */
package com.lansosdk;

import android.Manifest;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.R;

import java.io.File;

public class LansongInit {

	//用于记录是否初始化完毕.
	private static boolean isInitLanso =false;  
	
	public static void initLanSo() {
	  if (!isInitLanso) {
	  	// The flag stays false while write-storage permission is missing, so a later call made
	  	// after the permission is granted retries the setup.
	  	if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
	  		LanSoEditor.initSDK(Utils.getApp(), StringUtils.getString(R.string.LanSongSDK_SecretKey_FileName));
	  		// The temp directory is the DCIM path, a separator and the export folder name from
	  		// resources.
	  		LanSoEditor.setTempFileDir(PathUtils.getExternalDcimPath() + File.separator
	  				+ StringUtils.getString(R.string.video_export_dir));
	  		isInitLanso = true;
	  	}
	  }
	}
}
