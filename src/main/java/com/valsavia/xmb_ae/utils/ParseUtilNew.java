/*
 * Copies an AE zip into the same AeDatas cache folder that ParseUtil uses, unzips it beside the
 * copy, and records one path per layer kind in an AeZipDemo. copyAndUnZipParseNew runs
 * copyZipFromPath, unZip and getAEZipInfo in that order on ThreadUtils' cached pool. It then
 * passes the result, or null on failure, to IParseCallbackNew. Unlike ParseUtil, this class does
 * not group files by layer key and does not parse JSON.
 */
package com.valsavia.xmb_ae.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ZipUtils;
import com.normedex.sdk.utils.StringUtils;
import com.valsavia.xmb_ae.bean.ae.AELayerVO;
import com.valsavia.xmb_ae.bean.ae_new.AeZipDemo;

import java.io.File;
import java.util.List;

public class ParseUtilNew {

    /**
     * The tag comes from ParseUtil, so both classes log under the same tag.
     */
    private static final String TAG = ParseUtil.class.getSimpleName();

    /**
     * The callback is invoked through onSuccess whenever the background work does not throw. A
     * null result means the copy failed, the extraction failed, or the folder was empty.
     */
    public static void copyAndUnZipParseNew(final String path, final IParseCallbackNew iParse){
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<AeZipDemo>() {
            @Override
            public AeZipDemo doInBackground() throws Throwable {
                boolean copy = copyZipFromPath(path);
                if(copy){
                    String zipFileT = getCachePath() +File.separator+ FileUtils.getFileName(path);
                    List<File> tempFiles = unZip(zipFileT);
                    if(tempFiles!=null){
                        AeZipDemo aeZipDemo = getAEZipInfo(zipFileT);
                        return aeZipDemo;
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(AeZipDemo result) {
                if(iParse!=null){
                    iParse.onFinish(result);
                }
            }
        });
    }

    /**
     * Builds the same path as ParseUtil's cache folder, so both classes share cached zips and
     * extracted folders that have the same file name.
     */
    private static String getCachePath() {
        String ret = null;
        try{
            ret = Utils.getApp().getFilesDir().getAbsolutePath();
            if(StringUtils.noNullStr(ret)) {
                Context context = Utils.getApp();
                String pkgName  = "AeCache";
                if(context!=null){
                    pkgName = context.getPackageName();
                }
                ret += File.separator + pkgName + File.separator + "AeDatas";
                FileUtils.createOrExistsDir(ret);
            }
        }catch (Exception e){
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * If a cached file with the same name already exists, it is reused without copying and true is
     * returned.
     */
    private static boolean copyZipFromPath(String path) {
        String toPath = getCachePath() + File.separator+FileUtils.getFileName(path);
        boolean copy = FileUtils.isFileExists(toPath);
        if(!copy){
            copy = FileUtils.copy(path, toPath, new FileUtils.OnReplaceListener() {
                @Override
                public boolean onReplace(File srcFile, File destFile) {
                    return true;
                }
            });
        }
        LogUtils.iTag(TAG,"copy is "+copy);
        return copy;
    }

    /**
     * Returns null if extraction throws, and the caller then reports null.
     */
    private static List<File> unZip(String aeNameWithSuffix) {
        List<File> ret = null;
        try {
            ret = ZipUtils.unzipFile(aeNameWithSuffix, getZipFolder(aeNameWithSuffix));
            LogUtils.iTag(TAG,"unzip is ok");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * For <dir>/t1.zip this returns <dir>/t1, or an empty string when the zip does not exist.
     */
    private static String getZipFolder(String aeNameWithSuffix) {
        File file = new File(aeNameWithSuffix);
        if (file.exists()) {
            return file.getParent()+File.separator+ FileUtils.getFileNameNoExtension(aeNameWithSuffix);
        }
        return "";
    }

    /**
     * Returns null, not an empty object, when the folder is missing or empty. The listing is
     * unsorted and each matching file overwrites its slot, so with several layers only the last
     * listed file of each kind is kept.
     */
    private static AeZipDemo getAEZipInfo(String aeNameWithSuffix){
        File   targetFile = null;
        if(FileUtils.isFile(aeNameWithSuffix)){
            targetFile = new File(getCachePath()+File.separator+ FileUtils.getFileNameNoExtension(aeNameWithSuffix));
        }else{
            targetFile = new File(aeNameWithSuffix);
        }
        List<File> files = FileUtils.listFilesInDir(targetFile, true);
        if(files==null||files.size()<1){
            return null;
        }
        AeZipDemo aeZipDemo = new AeZipDemo();
        for (File file : files) {
            if(!file.exists()){
                continue;
            }
            String name = FileUtils.getFileNameNoExtension(file);
            // Only files whose base name contains one of these markers are recorded, and any other
            // file is skipped.
            if(name.contains("_bg")||name.contains("_json")
                    ||name.contains("_mvColor")||name.contains("_mvMask")){
                AELayerVO.LayerType type = AELayerVO.getLayerTypeByFileName(name);
                if(type ==AELayerVO.LayerType.bg){
                    aeZipDemo.setBg(file.getAbsolutePath());
                }else if(type ==AELayerVO.LayerType.json){
                    aeZipDemo.setJson(file.getAbsolutePath());
                }else if(type ==AELayerVO.LayerType.mvColor){
                    aeZipDemo.setMvColor(file.getAbsolutePath());
                }else if(type ==AELayerVO.LayerType.mvMask){
                    aeZipDemo.setMvMask(file.getAbsolutePath());
                }
            }
        }
        return aeZipDemo;
    }
}
