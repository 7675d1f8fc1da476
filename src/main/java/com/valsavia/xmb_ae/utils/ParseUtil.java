/*
 * Copies an AE template zip into the app's private AeDatas cache folder, unzips it into a folder
 * beside the copy, and builds an AEZipVO that describes the extracted files. Each public entry
 * point runs copyZipFromPath, then unZip, then a scanning method on a background thread, and
 * passes the result to an IParseCallback. The scanners group files whose base names contain _bg,
 * _json, _mvColor or _mvMask by the text before the first underscore, so all files of one layer
 * end up on the same AELayerVO. JSON files are parsed with Gson into AEConfigVO, and their assets
 * are counted into an AEReplaceVO. The newer path also counts text keyframes.
 */
package com.valsavia.xmb_ae.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.Gson;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.utils.StringUtils;
import com.valsavia.xmb_ae.bean.ae.AEConfigVO;
import com.valsavia.xmb_ae.bean.ae.AELayerVO;
import com.valsavia.xmb_ae.bean.ae.AEReplaceItemVO;
import com.valsavia.xmb_ae.bean.ae.AEReplaceVO;
import com.valsavia.xmb_ae.bean.ae.AEZipVO;
import com.valsavia.xmb_ae.bean.ae.Layers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseUtil {

    /**
     * Tag used by every log call in this class.
     */
    private static final String TAG = ParseUtil.class.getSimpleName();


    /**
     * Older entry point that runs copy, unzip and scan inside CrashApp.diskThread. The callback
     * fires only when the copy succeeds and unzip returns a list, so on a failure nothing is
     * reported and the caller is never notified.
     */
    public static void copyAndUnZipParse(final String path, final IParseCallback iParse){
        CrashApp.diskThread(new Runnable() {
            @Override
            public void run() {
                boolean copy = copyZipFromPath(path);
                if(copy){
                    // Rebuilds the cached copy's path the same way copyZipFromPath built it. For
                    // example, /sdcard/t1.zip becomes <filesDir>/<package>/AeDatas/t1.zip.
                    String zipFileT = getCachePath() +File.separator+ FileUtils.getFileName(path);
                    // A null list means extraction threw, and in that case the scan is skipped.
                    List<File> tempFiles = unZip(zipFileT);
                    if(tempFiles!=null){
                        AEZipVO aeZipVO = getAEZipInfo(zipFileT);
                        if(iParse!=null){
                            iParse.onFinish(aeZipVO);
                        }
                    }
                }
            }
        });
    }
    /**
     * Newer entry point on ThreadUtils' cached pool. Unlike copyAndUnZipParse, the callback runs
     * through onSuccess even when copy or unzip fails, and then receives null, so callers must
     * null-check the result.
     */
    public static void copyAndUnZipParseNew(final String path, final IParseCallback iParse){
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<AEZipVO>() {
            @Override
            public AEZipVO doInBackground() throws Throwable {
                boolean copy = copyZipFromPath(path);
                if(copy){
                    String zipFileT = getCachePath() +File.separator+ FileUtils.getFileName(path);
                    List<File> tempFiles = unZip(zipFileT);
                    if(tempFiles!=null){
                        // Uses getAEZipInfoNew, which also counts text keyframes as replaceable
                        // items.
                        AEZipVO aeZipVO = getAEZipInfoNew(zipFileT);
                        return aeZipVO;
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(AEZipVO result) {
                if(iParse!=null){
                    iParse.onFinish(result);
                }
            }
        });
    }




    /**
     * Copies the source zip into the cache folder under its own file name. If a file with that
     * name is already cached, it is reused without copying and true is returned, so a different
     * zip with the same name yields the earlier copy. When a copy does happen, the listener
     * returning true lets FileUtils overwrite the destination.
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
     * Builds <filesDir>/<package name>/AeDatas and creates the folder if needed. Returns null if
     * fetching the files directory throws, and returns the bare files directory if its path is
     * empty.
     */
    private static String getCachePath() {
        String ret = null;
        try{
            ret = Utils.getApp().getFilesDir().getAbsolutePath();
            if(StringUtils.noNullStr(ret)) {
                Context context = Utils.getApp();
                // Fallback folder name, used only when no context is available.
                String pkgName  = "AeCache";
                if(context!=null){
                    pkgName = context.getPackageName();
                }
                ret += File.separator + pkgName+ File.separator +"AeDatas";
                FileUtils.createOrExistsDir(ret);
            }
        }catch (Exception e){
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Extracts the zip into a sibling folder named after the zip without its extension. Returns
     * null if extraction throws, and callers treat that as failure.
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
     * For <dir>/t1.zip this returns <dir>/t1. It returns an empty string when the zip does not
     * exist.
     */
    private static String getZipFolder(String aeNameWithSuffix) {
        File file = new File(aeNameWithSuffix);
        if (file.exists()) {
            return file.getParent()+File.separator+ FileUtils.getFileNameNoExtension(aeNameWithSuffix);
        }
        return "";
    }



    /**
     * When given a zip file path, this scans the cache subfolder with the same base name, which is
     * where unZip extracted it because the zip was copied into the cache folder. Otherwise the
     * argument is treated as the folder itself. An empty or missing folder yields an empty
     * AEZipVO.
     */
    private static AEZipVO getAEZipInfo(String aeNameWithSuffix){
        AEZipVO ret = new AEZipVO();
        File   targetFile = null;
        if(FileUtils.isFile(aeNameWithSuffix)){
            targetFile = new File(getCachePath()+File.separator+ FileUtils.getFileNameNoExtension(aeNameWithSuffix));
        }else{
            targetFile = new File(aeNameWithSuffix);
        }
        // The listing is recursive, so files inside nested folders of the zip are scanned too.
        List<File> files = FileUtils.listFilesInDir(targetFile, true);
        if(files==null||files.size()<1){
            return ret;
        }
        // Sorting by file name, ignoring case, fixes the order in which jsonNO numbers are
        // assigned and decides which file of a layer is seen last.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                String name1 = o1.getName();
                String name2 = o2.getName();
                return name1.compareToIgnoreCase(name2);
            }
        });

        Map<String, AELayerVO> layerMap = new HashMap<>();
        List<String> filesJsonPath = new ArrayList<>();
        int jsonIndex = 0;
        for (File file : files) {
            String name = FileUtils.getFileNameNoExtension(file);
            // Only files whose base name contains one of these markers become layer parts. Every
            // other file, such as an image asset, is skipped here.
            if(name.contains("_bg")||name.contains("_json")
                    ||name.contains("_mvColor")||name.contains("_mvMask")){
                // The first underscore-separated segment is the layer key. For example, 1_bg,
                // 1_json and 1_mvMask all belong to layer 1.
                String[] split = name.split("_");
                AELayerVO layerVO = layerMap.get(split[0]);
                if(layerVO==null){
                    layerVO = new AELayerVO();
                }

                AELayerVO.LayerType type = AELayerVO.getLayerTypeByFileName(name);
                if(type == AELayerVO.LayerType.bg){
                        layerVO.setBgPath(file.getAbsolutePath());
                        ret.setHasBgLayer(true);
                }else if(type == AELayerVO.LayerType.json){
                        layerVO.setJsonPath(file.getAbsolutePath());
                        filesJsonPath.add(file.getAbsolutePath());
                        String json = readFile2String(file.getAbsolutePath(), "UTF-8");
                        Gson gson = new Gson();
                        AEConfigVO aeConfigVO = null;
                        try {
                            aeConfigVO = gson.fromJson(json, AEConfigVO.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If parsing fails, the path stays in the JSON list and on layerVO, but no
                        // jsonNO is assigned. If layerVO was newly created, it is also not stored
                        // in the map.
                        if(aeConfigVO==null){
                            continue;
                        }
                        // jsonNO counts only JSON files that parsed successfully, in sorted order,
                        // starting at 0.
                        layerVO.setJsonNO(jsonIndex++);
                        layerVO.setJsonConfig(aeConfigVO);
                        List<AEConfigVO.Assets> assets = aeConfigVO.getAssets();
                        if(assets!=null&&assets.size()>0){
                        AEReplaceVO aeReplaceVO = new AEReplaceVO();
                        List<AEReplaceItemVO> aeReplaceItemVOList = aeReplaceVO.getRepItems();
                        int total = 0;
                        for (AEConfigVO.Assets asset : assets) {
                            String x_type = asset.getX_type();
                            String id = asset.getId();
                            String folder = asset.getU();
                            String fileName = asset.getP();
                            // Assets that lack either a folder (u) or a file name (p) are skipped
                            // without being counted.
                            if(!StringUtils.noNullStr(folder) || !StringUtils.noNullStr(fileName)){
                                continue;
                            }
                            ++total;
                            AEReplaceItemVO aeReplaceItemVO = new AEReplaceItemVO(id,x_type);
                            // Categories are tested in this order and the first match wins. An
                            // empty x_type counts as image-or-video. An unmatched x_type is still
                            // added and counted in total but falls into no category.
                            if(StringUtils.isNullStr(x_type)){
                                ++aeReplaceVO.imgOrVideoNums;
                            }else if(StringUtils.containsIgnoreCase(x_type,"img|video")) {
                                ++aeReplaceVO.imgOrVideoNums;
                            }else if(StringUtils.containsIgnoreCase(x_type,"img")){
                                ++aeReplaceVO.imgNums;
                            }else if(StringUtils.containsIgnoreCase(x_type,"video")){
                                ++aeReplaceVO.videoNums;
                            }else if(StringUtils.containsIgnoreCase(x_type,"text")){
                                ++aeReplaceVO.textNums;
                            }
                            aeReplaceItemVOList.add(aeReplaceItemVO);
                        }
                        // total counts every kept asset, so it can exceed the sum of the category
                        // counts.
                        aeReplaceVO.total = total;
                        layerVO.setJsonReplace(aeReplaceVO);
                        }
                }else if(type == AELayerVO.LayerType.mvColor){
                        // Both matte files collapse to a single mv type, and their separate color
                        // and mask paths keep them apart.
                        type = AELayerVO.LayerType.mv;
                        layerVO.setMvColorPath(file.getAbsolutePath());
                }else if(type == AELayerVO.LayerType.mvMask){
                        type = AELayerVO.LayerType.mv;
                        layerVO.setMvMaskPath(file.getAbsolutePath());
                }
                // Each file of the same key overwrites the type, so the last file in sorted order
                // decides it. For example, 1_bg.png followed by 1_json.json leaves the type as
                // json.
                layerVO.setType(type);
                layerMap.put(split[0],layerVO);
            }
        }
        ret.setJsonPathAry(filesJsonPath);
        ret.setLayerMap(layerMap);
        AEZipVO.configData(ret);
        LogUtils.iTag(TAG,ret);
        return ret;
    }


    /**
     * Uses the same grouping as getAEZipInfo, with added guards for missing files, empty names and
     * empty splits. JSON parsing is delegated to parseJson, so text layers are counted as well.
     */
    private static AEZipVO getAEZipInfoNew(String aeNameWithSuffix){
        AEZipVO ret = new AEZipVO();
        File   targetFile = null;
        if(FileUtils.isFile(aeNameWithSuffix)){
            targetFile = new File(getCachePath()+File.separator+ FileUtils.getFileNameNoExtension(aeNameWithSuffix));
        }else{
            targetFile = new File(aeNameWithSuffix);
        }
        List<File> files = FileUtils.listFilesInDir(targetFile, true);
        if(files==null||files.size()<1){
            return ret;
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                String name1 = o1.getName();
                String name2 = o2.getName();
                return name1.compareToIgnoreCase(name2);
            }
        });

        Map<String, AELayerVO> layerMap = new HashMap<>();
        List<String> filesJsonPath = new ArrayList<>();
        int jsonIndex = 0;
        for (File file : files) {
            if(file==null || !file.exists()){
                continue;
            }
            String name = FileUtils.getFileNameNoExtension(file);
            if(TextUtils.isEmpty(name)){
                continue;
            }
            if(name.contains("_bg")||name.contains("_json")
                    ||name.contains("_mvColor")||name.contains("_mvMask")){
                String[] split = name.split("_");
                if(split.length==0){
                    continue;
                }
                String key = split[0];
                AELayerVO layerVO = layerMap.get(key);
                if(layerVO==null){
                    layerVO = new AELayerVO();
                }

                AELayerVO.LayerType type = AELayerVO.getLayerTypeByFileName(name);
                if(type == AELayerVO.LayerType.bg){
                        layerVO.setBgPath(file.getAbsolutePath());
                        ret.setHasBgLayer(true);
                }else if(type == AELayerVO.LayerType.json){
                        filesJsonPath.add(file.getAbsolutePath());
                        layerVO.setJsonPath(file.getAbsolutePath());
                        // Slot 0 holds the config and slot 1 the replace summary, and either may
                        // be null.
                        Object[] objs = parseJson(file.getAbsolutePath());
                        if(objs[0] ==null){
                            // A JSON file that fails to parse keeps its path in the list and on
                            // layerVO but gets no jsonNO, and a newly created layerVO is then not
                            // stored.
                            continue;
                        }
                        layerVO.setJsonNO(jsonIndex++);
                        layerVO.setJsonConfig((AEConfigVO) objs[0]);
                        // A null summary leaves any jsonReplace already set on this layer
                        // unchanged.
                        if(objs[1] != null){
                            layerVO.setJsonReplace((AEReplaceVO) objs[1]);
                        }
                }else if(type == AELayerVO.LayerType.mvColor){
                        type = AELayerVO.LayerType.mv;
                        layerVO.setMvColorPath(file.getAbsolutePath());
                }else if(type == AELayerVO.LayerType.mvMask){
                        type = AELayerVO.LayerType.mv;
                        layerVO.setMvMaskPath(file.getAbsolutePath());
                }
                layerVO.setType(type);
                layerMap.put(split[0],layerVO);
            }
        }
        ret.setJsonPathAry(filesJsonPath);
        ret.setLayerMap(layerMap);
        AEZipVO.configData(ret);
        LogUtils.iTag(TAG,ret);
        return ret;
    }

    /**
     * Reads the file as UTF-8, parses it into AEConfigVO, and then builds an AEReplaceVO from its
     * assets and text layers. Slot 0 is null when the text is empty or invalid JSON. Slot 1 is
     * null when the config has neither assets nor layers.
     */
    private static Object[] parseJson(String path){
        Object[] ret = new Object[2];
        String json = readFile2String(path, "UTF-8");
        AEConfigVO aeConfigVO = null;
        try {
            aeConfigVO = new Gson().fromJson(json, AEConfigVO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(aeConfigVO==null){
            return ret;
        }
        ret[0] = aeConfigVO;
        AEReplaceVO aeReplaceVO = null;
        List<AEConfigVO.Assets> assets = aeConfigVO.getAssets();
        if(assets!=null && assets.size()>0){
            aeReplaceVO = new AEReplaceVO();
            List<AEReplaceItemVO> aeReplaceItemVOList = aeReplaceVO.getRepItems();
            //解析被替换资源
            for (AEConfigVO.Assets asset : assets) {
                String x_type = asset.getX_type();
                String id = asset.getId();
                String folder = asset.getU();
                String fileName = asset.getP();
                // Assets without both a folder and a file name are not counted as replaceable.
                if(!StringUtils.noNullStr(folder) || !StringUtils.noNullStr(fileName)){
                    continue;
                }
                // total is raised here for every kept asset, before its category is chosen, so
                // unmatched x_type values still add to it.
                ++aeReplaceVO.total;
                AEReplaceItemVO aeReplaceItemVO = new AEReplaceItemVO(id,x_type);
                // The first matching category wins, and an empty x_type counts as image-or-video.
                if(StringUtils.isNullStr(x_type)){
                   ++aeReplaceVO.imgOrVideoNums;
                }else if(StringUtils.containsIgnoreCase(x_type,"img|video")) {
                    ++aeReplaceVO.imgOrVideoNums;
                }else if(StringUtils.containsIgnoreCase(x_type,"img")){
                    ++aeReplaceVO.imgNums;
                }else if(StringUtils.containsIgnoreCase(x_type,"video")){
                    ++aeReplaceVO.videoNums;
                }else if(StringUtils.containsIgnoreCase(x_type,"text")){
                    ++aeReplaceVO.textNums;
                }
                aeReplaceItemVOList.add(aeReplaceItemVO);
            }
        }

        // Each text keyframe with non-empty text adds a text item whose id is the text itself, and
        // raises both total and textNums. For example, one layer with keyframes "Hi" and "Bye"
        // adds two items, so total and textNums each rise by 2.
        List<Layers> layers = aeConfigVO.getLayers();
        if(layers!=null && layers.size()>0){
            //解析被替换文字
            if(aeReplaceVO==null){
               // The summary is created here when the config had no assets, so a text-only
               // template still gets one.
               aeReplaceVO = new AEReplaceVO();
            }
            List<AEReplaceItemVO> aeReplaceItemVOList = aeReplaceVO.getRepItems();
            for (Layers layer : layers) {
                Layers.MyT textData = layer.getT();
                if(textData ==null){
                    continue;
                }
                Layers.MyT.MyD keyframeList = textData.getD();
                if(keyframeList==null){
                    continue;
                }
                List<Layers.MyT.MyD.MyK> keyframes = keyframeList.getK();
                if(keyframes==null || keyframes.size()==0){
                    continue;
                }
                for (Layers.MyT.MyD.MyK keyframe : keyframes) {
                   Layers.MyT.MyD.MyK.MyS textDocument=keyframe.getS();
                   if(textDocument==null){
                       continue;
                   }
                   String text = textDocument.getT();
                   if(TextUtils.isEmpty(text)){
                       continue;
                   }
                    ++aeReplaceVO.total;
                    ++aeReplaceVO.textNums;
                    aeReplaceItemVOList.add(new AEReplaceItemVO(text,"text"));
                }
            }
        }
        ret[1] = aeReplaceVO;
        return ret;
    }


    /**
     * Reads the file line by line in the given charset and appends a newline after every line,
     * including the last one. Returns an empty string when the path is not a regular file. If
     * reading throws, for example for an unknown charset name, it returns whatever was read so
     * far.
     */
    public static String readFile2String(String filePath, String charsetName) {
        StringBuilder fileContent = new StringBuilder();
        File file = new File(filePath);
        InputStream is = null;
        if (file.isFile()) {
            try {
                is = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(is, charsetName);
                BufferedReader br = new BufferedReader(isr);
                String line = br.readLine();
                while (line != null) {
                    fileContent.append(line).append("\n");
                    line = br.readLine();
                }
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileContent.toString();
    }

}
