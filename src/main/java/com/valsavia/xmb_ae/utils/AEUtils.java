/*
 * Static helpers that connect a template's layer map to its replaceable slots and to the AE
 * drawables. getReplaceTypeInfo and getReplaceTypeInfoNew build slot lists, and getReplaceInfo
 * fills empty slots with picked media paths in order. The loadReplaceSrc overloads write those
 * paths into the replace items of json layers. replaceJsonAsset then pushes each item into the
 * drawable for its layer. Layer numbers and flat positions are counted by walking the layer map,
 * so its iteration order must stay the same across these calls.
 */
package com.valsavia.xmb_ae.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dmcbig.mediapicker.entity.Media;
import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.LanSongAe.OnLSOFontAssetListener;
import com.lansosdk.aex.LSOAexImage;
import com.normedex.sdk.utils.StringUtils;
import com.valsavia.xmb_ae.base.Constant;
import com.valsavia.xmb_ae.bean.ae.AELayerVO;
import com.valsavia.xmb_ae.bean.ae.AEReplaceItemVO;
import com.valsavia.xmb_ae.bean.ae.AEReplaceVO;
import com.valsavia.xmb_ae.bean.ae.AEZipVO;
import com.valsavia.xmb_ae.bean.ae.AeReplaceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.rosuh.filepicker.filetype.VideoFileType;

/**
 * 关于AE各种动作的方法
 */
public class AEUtils {

    /**
     * 根据模版信息替换json布局中的值  (将AeReplaceVO 应用到 AELayerVO的jsonReplace中)
     */
    public static AEZipVO replaceJsonAsset(AEZipVO vo, LSOAeDrawable[] drawables) {
        // A null drawable array, a null template or a template with no content returns the
        // template unchanged.
        if ((drawables == null) || (vo == null) || (vo.total < 1)) { // 验证
            return vo;
        }

        int jsonNO = 0;
        LSOAeDrawable drawable = null;

        /**遍历layerMap*/
        Map<String, AELayerVO> layerMap = vo.getLayerMap();
        AELayerVO layerVO = null;
        for (String key : layerMap.keySet()) {
            layerVO = layerMap.get(key);

            if (layerVO != null) {
                // 如果是json资源 替换json值
                if (layerVO.getType() == AELayerVO.LayerType.json) {
                    AEReplaceVO replaceVO = layerVO.getJsonReplace();
                    jsonNO = layerVO.getJsonNO();

                    /**取出json资源层对应的drawable*/
                    if ((jsonNO >= 0) && (jsonNO < drawables.length)) {
                        drawable = drawables[jsonNO];
                    } else {
                        drawable = null;
                    }

                    // Resolves to the private overload below, because the arguments are a drawable
                    // and a replace VO.
                    replaceJsonAsset(drawable, replaceVO);
                }
            }
        }
        return vo;
    }

    /**
     * 根据 AEReplaceVO信息，将json层的各种资源（图片、视频、文字）进行替换
     */
    private static void replaceJsonAsset(LSOAeDrawable drawable, AEReplaceVO vo) {
        // 验证
        if ((drawable == null) || (vo == null) || (vo.total < 1)) {
            return;
        }

        for (AEReplaceItemVO item : vo.getRepItems()) {

            String resID = item.getResID(); // json中的资源名字 替换资源的 标致
            String path = item.getPath();   // 替换资源的路径
            String type = item.getType();   // 用来标致 替换资源的类型


            // A type such as "img" that contains "img" but not "img|video" sets a picture
            // directly.
            if (StringUtils.containsIgnoreCase(type, "img") && !StringUtils.containsIgnoreCase(type, "img|video")) { /**设置图片*/
                drawable.updateBitmap(resID, path); // 替换图片
            }

            // A plain "img" type also passes this check but matches neither "video" nor "text", so
            // nothing more happens. Types containing "img|video", and null or empty types, fall to
            // the else branch, where the path's file type decides.
            if (!StringUtils.containsIgnoreCase(type, "img|video") && !StringUtils.isNullStr(type)) {
                if (StringUtils.containsIgnoreCase(type, "video")) {
                    /**设置视频*/
                    drawable.updateVideoBitmap(resID, path);
                } else if (StringUtils.containsIgnoreCase(type, "text")) {  /**替换文字 设置文字*/
                    drawable.updateTextWithJsonText(resID, path);
                }
            } else {
                // An empty path means the slot was never filled, so the template's own asset is
                // kept.
                if (TextUtils.isEmpty(path)) {   // 模版没有 图片||视频
                    continue;
                } else {   //预览图片
                    /**通过文件后缀来验证文件是 图片/视频*/
                    VideoFileType videoFileType = new VideoFileType();
                    // A path judged to be video goes to updateVideoBitmap and any other path to
                    // updateBitmap. For example, an "img|video" slot holding a video file is
                    // replaced as video.
                    boolean verify = videoFileType.verify(path);
                    // 验证为视频格式
                    if (verify) {
                        drawable.updateVideoBitmap(resID, path); // 替换视频
                    } else {
                        drawable.updateBitmap(resID, path); // 替换图片
                    }
                }
            }

        }

        /*****************************************
         *        2. 设置字体信息
         *****************************************/
        drawable.setFontAssetListener(new OnLSOFontAssetListener() {

            @Override
            public String getFontPath(String fontName) {
                // Only the font named STHeiti.ttf maps to a file; returning null for any other
                // name gives no path for that font.
                if (fontName.equals("STHeiti.ttf")) {
                    Log.e("TAG", "------设置文字字体....: ");
                    return "/sdcard/lansongBox/STHeiti.ttf";

                } else {
                    return null;
                }
            }
        });

    }

    /**
     * 获取 替换规则
     */
    public static ArrayList<AeReplaceType> getReplaceTypeInfo(AEZipVO vo) {

        ArrayList<AeReplaceType> replaceTypes = new ArrayList<>();

        /**取出 AELayerVO  LinkedHashMap*/
        Map<String, AELayerVO> map;
        if (vo == null) {
            map = null;
        } else {
            map = vo.getLayerMap();
        }

        if (map == null || map.size() <= 0) {  // 健壮性处理
            return replaceTypes;
        }

        // Layer numbers are 1-based and count every entry, including null and non-json layers. The
        // single-slot loadReplaceSrc counts the same way.
        int layerNo = 0; // 层号
        /**遍历LinkedHashMap*/
        for (String key : map.keySet()) {
            layerNo++;
            AELayerVO layerVO = map.get(key);

            if (layerVO != null) {
                // 如果是json资源 替换json值
                if (layerVO.getType() == AELayerVO.LayerType.json) {
                    AEReplaceVO replaceVO = layerVO.getJsonReplace();  // Json替换VO  用于描述json的replace关系

                    if (replaceVO == null) {
                        continue;
                    }

                    // Only the first nonzero count among text, image, video and image-or-video is
                    // used per layer. For example, textNums 2 and imgNums 3 yield the text slots
                    // (layer, 0) and (layer, 1) and no image slots.
                    if (replaceVO.textNums != 0) {   // 文字
                        for (int position = 0; position < replaceVO.textNums; position++) {
                            replaceTypes.add(new AeReplaceType(layerNo, position, Constant.AeReplaceType.TYPE_TXT)); // 120 就是  String替换类型
                        }
                    } else if (replaceVO.imgNums != 0) {     // 图片
                        for (int position = 0; position < replaceVO.imgNums; position++) {
                            replaceTypes.add(new AeReplaceType(layerNo, position, Constant.AeReplaceType.TYPE_PIC));
                        }

                    } else if (replaceVO.videoNums != 0) {  // 视频
                        for (int position = 0; position < replaceVO.videoNums; position++) {
                            replaceTypes.add(new AeReplaceType(layerNo, position, Constant.AeReplaceType.TYPE_VIDEO));
                        }

                    } else if (replaceVO.imgOrVideoNums != 0) {  // 图片/视频
                        for (int position = 0; position < replaceVO.imgOrVideoNums; position++) {
                            replaceTypes.add(new AeReplaceType(layerNo, position, Constant.AeReplaceType.TYPE_PIC_VIDEO));
                        }
                    }
                }
            }

        }
        return replaceTypes;
    }

    /**
     * 将选择的图片给 模版实体 对应的替换标记赋值
     */
    public static AEZipVO loadReplaceSrc(AeReplaceType type, String path, AEZipVO vo) {
        // Any missing input returns null rather than the template, unlike the list overload, which
        // returns false.
        if (type == null) {
            return null;
        }

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (vo == null || vo.total == 0) {
            return null;
        }

        /**获取  Layermap  ——LinkedHashMap  */
        Map<String, AELayerVO> layerMap = vo.getLayerMap();
        if (layerMap == null || layerMap.size() == 0) {
            return null;
        }

        int layerNo = 0;
        /**遍历 Layermap */
        for (String key : layerMap.keySet()) {
            layerNo++;

            // getLayerMapPosition is compared with the same 1-based count that getReplaceTypeInfo
            // used to build the slot.
            if (layerNo == type.getLayerMapPosition()) {

                AELayerVO layerVO = layerMap.get(key);

                if (layerVO != null) {
                    if (layerVO.getType() == AELayerVO.LayerType.json) {  // json

                        AEReplaceVO replaceVO = layerVO.getJsonReplace();  // Json替换VO  用于描述json的replace关系
                        if (replaceVO == null) {
                            // Skipping here only moves on to later layers, which cannot match this
                            // number, so the template comes back with nothing set.
                            continue;
                        }

                        //获得json替换item 集合
                        List<AEReplaceItemVO> replaceItemVOList = replaceVO.getRepItems();
                        if (replaceItemVOList == null || replaceItemVOList.size() == 0) {
                            continue;
                        }

                        // A slot position past the end of the item list is ignored.
                        if (replaceItemVOList.size() <= type.getLayerVoPosition()) {
                            continue;
                        }

                        //获得相应item 并将路径添加上
                        AEReplaceItemVO replaceItemVO = replaceItemVOList.get(type.getLayerVoPosition());
                        // The item is changed in place; the following set and put calls store the
                        // same objects back.
                        replaceItemVO.setPath(path);

                        //将item集合塞回 VO 并将VO塞回 BO
                        replaceVO.setRepItems(replaceItemVOList);
                        layerVO.setJsonReplace(replaceVO);
                        // Putting a value for a key that already exists does not change the map's
                        // structure, so iteration over keySet continues normally.
                        layerMap.put(key, layerVO);
                    }
                }
            }
        }
        vo.setLayerMap(layerMap);
        return vo;
    }

    /**
     * 为 模版 赋值   根据多图静音选择 给模版赋值   先进先出
     */
    public static Boolean loadReplaceSrc(List<AeReplaceType> types, AEZipVO vo) {

        // Becomes true only once at least one non-empty path has been written.
        Boolean jurgement = false;

        if (types == null || types.size() == 0) {
            return jurgement;
        }

        if (vo == null || vo.total == 0) {
            return jurgement;
        }

        // 跨所有层累计的已取用位置
        int size = 0;
        /**获取  Layermap  ——LinkedHashMap  */
        Map<String, AELayerVO> layerMap = vo.getLayerMap();
        if (layerMap == null || layerMap.size() == 0) {
            return jurgement;
        }

        /**遍历 Layermap */
        for (String key : layerMap.keySet()) {

            AELayerVO layerVO = layerMap.get(key);

            if (layerVO != null) {
                if (layerVO.getType() == AELayerVO.LayerType.json) {  // json

                    AEReplaceVO replaceVO = layerVO.getJsonReplace();  // Json替换VO  用于描述json的replace关系
                    if (replaceVO == null) {
                        continue;
                    }

                    //获得json替换item 集合
                    List<AEReplaceItemVO> replaceItemVOList = replaceVO.getRepItems();
                    for (AEReplaceItemVO replaceItemVO : replaceItemVOList) {
                        // Items take values in order until types runs out. For example, with
                        // layers of 2 and 3 items and 4 types, the first layer gets types 0 and 1,
                        // the second layer's first two items get 2 and 3, and its third item is
                        // left as it was.
                        if (types.size() > size) {
                            String path = types.get(size).getValue();
                            // An empty value is still written, which clears any earlier path on
                            // that item.
                            replaceItemVO.setPath(path);

                            if (!TextUtils.isEmpty(path)) {
                                jurgement = true;   //如果存在一个路径 那么 就返回true
                            }

                            size++;
                        }
                    }

                    //将item集合塞回 VO 并将VO塞回 BO
                    replaceVO.setRepItems(replaceItemVOList);
                    layerVO.setJsonReplace(replaceVO);
                    layerMap.put(key, layerVO);
                }
            }

        }
        vo.setLayerMap(layerMap);

        return jurgement;
    }

    /**
     * 获取各个素材属性信息，把所选图片视频的路径按顺序填入未填充的替换项
     */
    public static ArrayList<AeReplaceType> getReplaceInfo(List<AeReplaceType> typeList, ArrayList<Media> medias) {

        ArrayList<AeReplaceType> replaceTypes = new ArrayList<>();

        if (typeList == null || typeList.size() == 0) {  // 健壮性处理
            return replaceTypes;
        }

        int size = 0;
        // Slots that already hold a value are kept as they are and do not consume a media item.
        for (AeReplaceType type : typeList) {
            
            //如果填充过 不理会
            if (!TextUtils.isEmpty(type.getValue())) {
                replaceTypes.add(type);
                continue;
            }

            // Media are consumed in order. Once they run out, the remaining empty slots stay
            // empty; for example, slots [filled, empty, empty] with one media fill only the second
            // slot.
            if (medias.size() > size) {
                Media media = medias.get(size);
                if (!TextUtils.isEmpty(media.path)) {  // 有path才赋值
                    //将 path set到type里面去
                    type.setValue(media.path);
                }
                // A media with an empty path still uses up its turn, so its slot stays empty.
                size++;
            }
            replaceTypes.add(type);
        }
        return replaceTypes;
    }

    /**
     * 获取 替换规则 New
     */
    public static ArrayList<AeReplaceType> getReplaceTypeInfoNew(List<LSOAexImage> replaceTypeInfo) {
        ArrayList<AeReplaceType> replaceTypes = new ArrayList<>();

        if (replaceTypeInfo == null || replaceTypeInfo.size() == 0) {  // 健壮性处理
            return replaceTypes;
        }

        // Every slot gets layer 0 and position 0, so a slot is identified only by its place in the
        // list and by whether it is video or picture.
        for (LSOAexImage aexImage : replaceTypeInfo) {
            if (aexImage.isVideo()) {
                replaceTypes.add(new AeReplaceType(0, 0, Constant.AeReplaceType.TYPE_VIDEO));
            } else {
                replaceTypes.add(new AeReplaceType(0, 0, Constant.AeReplaceType.TYPE_PIC));
            }
        }
        return replaceTypes;
    }


}
