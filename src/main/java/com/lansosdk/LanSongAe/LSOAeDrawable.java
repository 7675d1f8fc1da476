/*
 * Wraps an AeDrawableCore and forwards template queries, listener registration, and image, video
 * and text replacement to it, checking every call for a missing core. With no core, the getters
 * return fixed fallbacks (duration 1000, frame rate 15, size 100 x 100, one frame). Collection
 * getters return null and update methods return false. After release() clears the core, every
 * method takes these fallback paths. The core is exposed by reference through the public field and
 * getAeDrawable(), so outside code can also change it directly.
 */
package com.lansosdk.LanSongAe;

import android.graphics.Bitmap;

import com.lansosdk.box.LSOAeCompositionAsset;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.MediaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LSOAeDrawable {
    /**
     * Public and mutable; release() sets it to null, which sends every method below into its null
     * branch.
     */
    public AeDrawableCore aeDrawable;

    /**
     * A null core is accepted; the instance then answers only with fallbacks and false results.
     */
    public LSOAeDrawable(AeDrawableCore aeDrawable) {
        this.aeDrawable = aeDrawable;
    }

    /**
     * Returns the core's list as is, or null when there is no core, so callers must check before
     * iterating.
     */
    public ArrayList getALLTextLayers() {
        if (aeDrawable != null) {
            return aeDrawable.getAllTextLayers();
        }
        return null;
    }

    /**
     * 获取底层的AeDrawable
     * */
    public AeDrawableCore getAeDrawable() {
        return aeDrawable;
    }

    /**
     * 获取所有图层
     */
    public ArrayList<LSOAeImageLayer> getAllAeImageLayer() {
        if (aeDrawable != null) {
            return aeDrawable.getAllImageLayers();
        }
        return null;
    }

    /**
     * 获取AE动画时长,单位是us.
     */
    public long getDurationUS() {
        // The fallback of 1000 applies only without a core; otherwise the core's duration is
        // multiplied by 1000L, so 3000 becomes 3,000,000, and the long literal keeps the product
        // in long arithmetic.
        long result = 1000L;
        if (aeDrawable != null) {
            result = aeDrawable.getDuration() * 1000L;
        }
        return result;
    }

    /**
     * 获取模板的帧率;
     */
    public float getJsonFrameRate() {
        // 15 is used only when there is no core; the core's own rate is returned unchanged.
        float defRate = 15;
        if (aeDrawable != null) {
            return aeDrawable.getFrameRate();
        }
        return defRate;
    }

    /**
     * JsonHeight
     */
    public int getJsonHeight() {
        if (aeDrawable != null) {
            return aeDrawable.getHeight();
        }
        // Both width and height fall back to 100, so a released drawable reports a 100 x 100
        // canvas instead of failing.
        return 100;
    }

    /**
     * 获取你本次模板包含的所有图片层,需要导入的图片数组
     */
    public Map<String, LSOAeImage> getJsonImages() {
        if (aeDrawable != null) {
            return aeDrawable.getImages();
        }
        return null;
    }

    /**
     * 获取'模板'中的文字
     * */
    public List<LSOAeText> getJsonTexts() {
        if (aeDrawable != null) {
            return aeDrawable.getTexts();
        }
        return null;
    }

    /**
     * JsonWidth
     */
    public int getJsonWidth() {
        if (aeDrawable != null) {
            return aeDrawable.getWidth();
        }
        return 100;
    }

    /**
     * 获取总帧数;
     */
    public int getTotalFrame() {
        if (aeDrawable != null) {
            return aeDrawable.getTotalFrames();
        }
        // Fallback of a single frame when no core is present.
        return 1;
    }

    /**
     * 检测本模板中图片的宽高和是否超过'lanSongAe'规定的最大范围.
     * <p>
     * 只记录第一个超出范围的图片.
     */
    public boolean isImageOutMaxValue() {
        // A global switch in MediaUtils turns this size check off entirely.
        if (MediaUtils.noImageSizeLimit) {
            return false;
        }
        if (aeDrawable != null && aeDrawable.getAllImageLayers().size() > 0) {
            for (LSOAeImageLayer imageLayer : aeDrawable.getAllImageLayers()) {
                // Checks each layer's pixel area against 1200 * 1920 = 2,304,000; a 1500 x 1600
                // layer (2,400,000) is logged, while 1080 x 1920 (2,073,600) passes, and the break
                // means only the first oversized layer is reported.
                if (imageLayer.imageHeight * imageLayer.imageWidth > 1200 * 1920) {
                    LSOLog.e("AE Export Image is Exceeding the maximum value;  max is 1200x1920.(AE模板中的图片宽高太大,被限制了.最大是1200x1920) image_id:" + imageLayer.imgId + "; size " + imageLayer.width + " x " + imageLayer.height);
                    break;
                }
            }
        }
        return false;
    }

    /**
     * 释放所有的资源.
     */
    public void release() {
        // Setting the field to null after releasing the core makes a second release() call do
        // nothing.
        if (aeDrawable != null) {
            aeDrawable.release();
            aeDrawable = null;
        }
    }

    /**
     * 设置模板动画裁剪;
     */
    public void setCutFrame(int beginFrame, int endFrame) {
        // Frame numbers are passed through unchecked; when there is no core, the call is only
        // logged.
        if(aeDrawable !=null){
            aeDrawable.setCutFrame(beginFrame, endFrame);
        }else{
            LSOLog.e("LSOAeDrawable setCutFrame errror. drawable is null");
        }
    }

    public void setFontAssetListener(OnLSOFontAssetListener assetListener) {
        if (aeDrawable !=null) {
            aeDrawable.setFontAssetListener(assetListener);
        }
    }

    /**
     * 设置字体文件的路径;
     */
    public void setFontFilePath(String filePath) {
        // With no core the path is dropped silently, unlike setCutFrame, which logs the failure.
        if (aeDrawable != null) {
            aeDrawable.setFontFilePath(filePath);
        }
    }

    /**
     * 通过图片的id,来监听.
     * <p>
     * 当编辑该图层时, 会回调该监听器;
     */
    public void setOnLSOAeImageLayerListenerById(final String imageID, OnLSOAeImageLayerListener listener) {
        if(aeDrawable !=null){
            // The listener is keyed by image ID; the by-name variant below keys it by layer name
            // instead.
            aeDrawable.setImageLayerListenerById(imageID, listener);
        }
    }

    /**
     * 通过图片图层的名字, 来监听.
     * <p>
     * 当编辑该图层时, 会回调该监听器;
     */
    public void setOnLSOAeImageLayerListenerByLayerName(final String layerName, OnLSOAeImageLayerListener listener) {
        if(aeDrawable !=null){
            aeDrawable.setImageLayerListenerByName(layerName, listener);
        }
    }

    /**
     * 设置监听器,用于获取文字.
     */
    public void setOnLSOAeTextListener(OnLSOAeTextListener textListener) {
        if (aeDrawable != null) {
            aeDrawable.setTextListener(textListener);
        }
    }

    /**
     * 设置TextDelegate;
     * <p>
     * 可以在该类的实例中,实现文字的动态返回.
     */
    public void setTextDelegate(LSOTextDelegate textDelegate) {
        if(aeDrawable !=null){
            // Assigned directly to the core's public field rather than through a setter.
            aeDrawable.textDelegate=textDelegate;
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * 根据图片的ID来更新bitmap
     */
    public boolean updateBitmap(String imageID, Bitmap bitmap) {
        // Every updateBitmap overload returns the core's own success flag, or false when there is
        // no core; the isSaveToFile variants pass that flag through unchanged.
        if (aeDrawable != null) {
            return aeDrawable.updateBitmapById(imageID, bitmap);
        }
        return false;
    }

    /**
     * 根据图片的ID来更新bitmap
     */
    public boolean updateBitmap(String imageID, Bitmap bitmap, boolean isSaveToFile) {
        if (aeDrawable != null) {
            return aeDrawable.updateBitmapById(imageID, bitmap, isSaveToFile);
        }
        return false;
    }

    /**
     * 根据图片的id来更新bitmap
     */
    public boolean updateBitmap(String imageID, String imagePath) {
        if (aeDrawable != null) {
            return aeDrawable.updateBitmapById(imageID, imagePath);
        }
        return false;
    }

    /**
     * 根据图片的id来更新bitmap
     */
    public boolean updateBitmap(String imageID, String imagePath, boolean isSaveToFile) {
        if (aeDrawable != null) {
            return aeDrawable.updateBitmapById(imageID, imagePath, isSaveToFile);
        }
        return false;
    }

    /**
     * 根据图片图层的name来更新bitmap;
     */
    public boolean updateBitmapByName(String layerName, Bitmap bitmap) {
        // Same as updateBitmap, but the target is found by layer name instead of by image ID.
        if (aeDrawable != null) {
            return aeDrawable.updateBitmapByName(layerName, bitmap);
        }
        return false;
    }

    /**
     * 根据图片图层的name来更新bitmap;
     */
    public boolean updateBitmapByName(String layerName, Bitmap bitmap, boolean isSaveToFile) {

        if (aeDrawable != null) {
            return aeDrawable.updateBitmapByName(layerName, bitmap, isSaveToFile);
        }
        return false;
    }

    /**
     * 根据图片图层name来更新bitmap;
     */
    public boolean updateBitmapByName(String layerName, String imagePath) {
        if (aeDrawable != null) {
            return aeDrawable.updateBitmapByName(layerName, imagePath);
        }
        return false;
    }

    /**
     * 根据图片图层name来更新bitmap;
     */
    public boolean updateBitmapByName(String layerName, String imagePath, boolean isSaveToFile) {
        if (aeDrawable != null) {
            return aeDrawable.updateBitmapByName(layerName, imagePath, isSaveToFile);
        }
        return false;
    }

    /**
     * 替换图片.使用该模板中LSOAeCompositionAsset中的Drawable.
     */
    public boolean updateImageIdByAeCompositionAsset(String imageId, LSOAeCompositionAsset compositionAsset) {
        // Conditions short-circuit in order: prepare() runs only when both the core and the asset
        // exist. The asset's drawable is then compared with this wrapper by equals, which here
        // means the same instance, so a template cannot be its own replacement. Any failed
        // condition reaches the error log, but a false from the core itself is returned without
        // logging.
        if (aeDrawable != null && compositionAsset != null && compositionAsset.prepare()
                && !this.equals(compositionAsset.getDrawable())) {
            return aeDrawable.updateImageByCompositionAsset(imageId, compositionAsset);
        }
        LSOLog.e("drawable updateImageIdByAeCompAsset error. image id:" + imageId);
        return false;
    }

    /**
     * 根据文字的ID进行更换文字.
     */
    public boolean updateTextWithJsonText(String textId, String text) {
        if (aeDrawable != null) {
            // Returns the core's result for the text ID, or false when there is no core.
            return aeDrawable.updateText(textId, text);
        }
        return false;
    }

    /**
     * 根据图片图层ID,将视频文件更新.
     */
    public boolean updateVideoBitmap(String assestId, String videoPath) {
        if (aeDrawable != null) {
            // Equivalent to the three-argument overload with a null video setting.
            return aeDrawable.updateVideoById(assestId, videoPath, null);
        }
        return false;
    }

    public boolean updateVideoBitmap(String assestId, String videoPath, LSOAEVideoSetting aeVideoSetting) {
        if (aeDrawable != null) {
            return aeDrawable.updateVideoById(assestId, videoPath, aeVideoSetting);
        }
        return false;
    }

    /**
     * 根据图片图层名称,将视频文件更新.
     */
    public boolean updateVideoBitmapByName(String layerName, String videoPath) {
        if (aeDrawable != null) {
            // Equivalent to the three-argument by-name overload with a null video setting.
            return aeDrawable.updateVideoByName(layerName, videoPath, null);
        }
        return false;
    }

    public boolean updateVideoBitmapByName(String layerName, String videoPath, LSOAEVideoSetting aeVideoSetting) {
        if (aeDrawable != null) {
            return aeDrawable.updateVideoByName(layerName, videoPath, aeVideoSetting);
        }
        return false;
    }

}
