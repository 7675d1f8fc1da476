/* Stand-in for the video SDK's AE template core (not in the repository). It reads the template's JSON
 * (Bodymovin: w, h, fr, ip, op, assets, layers) for its size, length, texts and pictures, and keeps
 * what replaces them. Drawing the animation was the SDK's renderer, which is not rebuilt. */
package com.lansosdk.LanSongAe;

import android.graphics.Bitmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansosdk.box.FileUtils2;
import com.lansosdk.box.LSOAeCompositionAsset;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LanSoEditorBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AeDrawableCore {
    public LSOTextDelegate textDelegate;

    private final String jsonPath;
    private final int width;
    private final int height;
    private final float frameRate;
    private int inFrame;
    private int outFrame;
    private final Map<String, LSOAeImage> images = new LinkedHashMap<>();
    private final ArrayList<LSOAeImageLayer> imageLayers = new ArrayList<>();
    private final ArrayList<LSOAeText> texts = new ArrayList<>();
    private OnLSOFontAssetListener fontAssetListener;
    private OnLSOAeTextListener textListener;
    private String fontFilePath;
    private int currentFrame;

    /** Reads the template JSON at jsonPath. */
    public AeDrawableCore(String jsonPath) throws IOException {
        this.jsonPath = jsonPath;
        JsonObject root;
        try (Reader r = new InputStreamReader(new java.io.FileInputStream(jsonPath), "UTF-8")) {
            root = new JsonParser().parse(r).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("not an AE json: " + jsonPath, e);
        }
        width = root.get("w").getAsInt();
        height = root.get("h").getAsInt();
        frameRate = root.get("fr").getAsFloat();
        inFrame = (int) root.get("ip").getAsFloat();
        outFrame = (int) root.get("op").getAsFloat();
        String dir = new File(jsonPath).getParent();
        List<JsonArray> layerLists = new ArrayList<>();
        if (root.has("layers")) {
            layerLists.add(root.getAsJsonArray("layers"));
        }
        if (root.has("assets")) {
            for (JsonElement e : root.getAsJsonArray("assets")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("p") && a.has("w")) {
                    String u = a.has("u") ? a.get("u").getAsString() : "";
                    String path = a.get("p").getAsString();
                    images.put(a.get("id").getAsString(), new LSOAeImage(a.get("id").getAsString(), a.get("w").getAsInt(),
                            a.get("h").getAsInt(), new File(new File(dir, u), path).getPath()));
                } else if (a.has("layers")) {
                    layerLists.add(a.getAsJsonArray("layers"));
                }
            }
        }
        for (JsonArray layers : layerLists) {
            for (JsonElement e : layers) {
                readLayer(e.getAsJsonObject());
            }
        }
    }

    private void readLayer(JsonObject layer) {
        int type = layer.has("ty") ? layer.get("ty").getAsInt() : -1;
        String name = layer.has("nm") ? layer.get("nm").getAsString() : null;
        if (type == 2 && layer.has("refId") && images.containsKey(layer.get("refId").getAsString())) {
            LSOAeImage image = images.get(layer.get("refId").getAsString());
            imageLayers.add(new LSOAeImageLayer(name, image.imageId, image.width, image.height,
                    layer.has("ip") ? (int) layer.get("ip").getAsFloat() : inFrame,
                    layer.has("op") ? (int) layer.get("op").getAsFloat() : outFrame));
        } else if (type == 5 && layer.has("t")) {
            JsonArray keys = layer.getAsJsonObject("t").getAsJsonObject("d").getAsJsonArray("k");
            if (keys.size() > 0) {
                JsonObject s = keys.get(0).getAsJsonObject().getAsJsonObject("s");
                // in drawing order: a template draws its last layer first (the app maps its texts from the end)
                texts.add(0, new LSOAeText(s.has("t") ? s.get("t").getAsString() : "", name,
                        s.has("f") ? s.get("f").getAsString() : null, s.has("s") ? s.get("s").getAsFloat() : 0));
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public int getTotalFrames() {
        return outFrame - inFrame;
    }

    /** The length in ms: the frames from in to out point at the frame rate. */
    public long getDuration() {
        return (long) (getTotalFrames() * 1000L / frameRate);
    }

    /** Keeps only the frames from beginFrame to endFrame. */
    public void setCutFrame(int beginFrame, int endFrame) {
        if (beginFrame >= 0 && endFrame > beginFrame) {
            inFrame = beginFrame;
            outFrame = endFrame;
        }
    }

    public Map<String, LSOAeImage> getImages() {
        return images;
    }

    public ArrayList<LSOAeImageLayer> getAllImageLayers() {
        return imageLayers;
    }

    public List<LSOAeText> getTexts() {
        return texts;
    }

    public ArrayList<LSOAeText> getAllTextLayers() {
        return texts;
    }

    /** Replaces the text that now reads textId with text; false when no text reads textId. */
    public boolean updateText(String textId, String text) {
        for (LSOAeText t : texts) {
            if (t.text.equals(textId)) {
                t.text = text;
                return true;
            }
        }
        return false;
    }

    public boolean updateBitmapById(String imageId, String imagePath) {
        return updateBitmapById(imageId, imagePath, false);
    }

    public boolean updateBitmapById(String imageId, String imagePath, boolean isSaveToFile) {
        LSOAeImage image = images.get(imageId);
        if (image == null || !FileUtils2.fileExist(imagePath)) {
            LSOLog.e("updateBitmap error. image id:" + imageId + " path:" + imagePath);
            return false;
        }
        image.updatePath = imagePath;
        image.updateBitmap = null;
        image.videoPath = null;
        return true;
    }

    public boolean updateBitmapById(String imageId, Bitmap bitmap) {
        return updateBitmapById(imageId, bitmap, false);
    }

    /** isSaveToFile writes the bitmap into a PNG in the temp folder and keeps the file instead. */
    public boolean updateBitmapById(String imageId, Bitmap bitmap, boolean isSaveToFile) {
        LSOAeImage image = images.get(imageId);
        if (image == null || bitmap == null) {
            return false;
        }
        if (isSaveToFile) {
            String png = FileUtils2.createFile(LanSoEditorBox.getTempFileDir(), ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                LSOLog.e("updateBitmap save error", e);
                return false;
            }
            return updateBitmapById(imageId, png);
        }
        image.updateBitmap = bitmap;
        image.updatePath = null;
        image.videoPath = null;
        return true;
    }

    private String imageIdOfLayer(String layerName) {
        for (LSOAeImageLayer layer : imageLayers) {
            if (layerName != null && layerName.equals(layer.layerName)) {
                return layer.imgId;
            }
        }
        return null;
    }

    public boolean updateBitmapByName(String layerName, Bitmap bitmap) {
        return updateBitmapById(imageIdOfLayer(layerName), bitmap, false);
    }

    public boolean updateBitmapByName(String layerName, Bitmap bitmap, boolean isSaveToFile) {
        return updateBitmapById(imageIdOfLayer(layerName), bitmap, isSaveToFile);
    }

    public boolean updateBitmapByName(String layerName, String imagePath) {
        return updateBitmapById(imageIdOfLayer(layerName), imagePath, false);
    }

    public boolean updateBitmapByName(String layerName, String imagePath, boolean isSaveToFile) {
        return updateBitmapById(imageIdOfLayer(layerName), imagePath, isSaveToFile);
    }

    /** Shows the video's frames in place of the picture imageId. */
    public boolean updateVideoById(String imageId, String videoPath, LSOAEVideoSetting setting) {
        LSOAeImage image = images.get(imageId);
        if (image == null || !FileUtils2.fileExist(videoPath)) {
            LSOLog.e("updateVideoBitmap error. image id:" + imageId + " path:" + videoPath);
            return false;
        }
        image.videoPath = videoPath;
        image.videoSetting = setting;
        image.updatePath = null;
        image.updateBitmap = null;
        return true;
    }

    public boolean updateVideoByName(String layerName, String videoPath, LSOAEVideoSetting setting) {
        return updateVideoById(imageIdOfLayer(layerName), videoPath, setting);
    }

    /** Shows another template's composition in place of the picture imageId: kept as its drawable. */
    public boolean updateImageByCompositionAsset(String imageId, LSOAeCompositionAsset asset) {
        LSOAeImage image = images.get(imageId);
        if (image == null) {
            return false;
        }
        image.compositionAsset = asset;
        return true;
    }

    public void setFontAssetListener(OnLSOFontAssetListener listener) {
        fontAssetListener = listener;
    }

    public void setFontFilePath(String path) {
        fontFilePath = path;
    }

    public void setImageLayerListenerById(String imageId, OnLSOAeImageLayerListener listener) {
        for (LSOAeImageLayer layer : imageLayers) {
            if (layer.imgId.equals(imageId)) {
                layer.listener = listener;
            }
        }
    }

    public void setImageLayerListenerByName(String layerName, OnLSOAeImageLayerListener listener) {
        for (LSOAeImageLayer layer : imageLayers) {
            if (layerName != null && layerName.equals(layer.layerName)) {
                layer.listener = listener;
            }
        }
    }

    public void setTextListener(OnLSOAeTextListener listener) {
        textListener = listener;
    }

    public void release() {
        for (LSOAeImage image : images.values()) {
            image.updateBitmap = null;
        }
    }

    @Override
    public String toString() {
        return jsonPath + " " + width + "x" + height + " " + frameRate + "fps frames " + inFrame + "-" + outFrame
                + " images:" + images.size() + " texts:" + texts.size();
    }

    /** Another name for the template's size and length, as the SDK's renderers read them. */
    public int getAeWidth() {
        return width;
    }

    public int getAeHeight() {
        return height;
    }

    public int getLayerWidth() {
        return width;
    }

    public int getLayerHeight() {
        return height;
    }

    public long getDurationMs() {
        return getDuration();
    }

    public int getFrameCount() {
        return getTotalFrames();
    }

    public int getStartFrame() {
        return inFrame;
    }

    public long getFrameDurationUs() {
        return (long) (1000000 / frameRate);
    }

    public ArrayList<LSOAeImageLayer> getImageLayers() {
        return imageLayers;
    }

    /** The template at jsonPath, or null when it cannot be read. */
    public static AeDrawableCore create(String jsonPath) {
        try {
            return new AeDrawableCore(jsonPath);
        } catch (IOException e) {
            LSOLog.e("AE json load error: " + jsonPath, e);
            return null;
        }
    }

    public void setImage(String imageId, Bitmap bitmap) {
        updateBitmapById(imageId, bitmap);
    }

    /** The frame the renderer draws next. */
    public void setFrame(int frame) {
        currentFrame = frame;
    }

    public boolean isLastFrame() {
        return currentFrame >= outFrame - 1;
    }

    /** Drawing was the SDK's renderer, which is not rebuilt: these draw and load nothing. */
    public void draw(android.graphics.Canvas canvas) {
    }

    public void load(Object composition) {
    }

    public void setDefaultBitmap(Bitmap bitmap) {
    }

    public AeJsonComposition getComposition() {
        return null;
    }
}
