package com.valsavia.xmb_ae.bean.ae;

import com.lansosdk.box.LSOAudioAsset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 解压后的AE模板：按文件名排序的json路径、按图层号排列的图层、可替换项总数及背景音乐
 */
public class AEZipVO {
    public int total;
    private List<String> jsonPathAry;
    private Map<String, AELayerVO> layerMap;
    private boolean hasBgLayer;
    private LSOAudioAsset audioAsset;

    /**
     * 整理解析结果：图层按图层号排序（LinkedHashMap），total 为各json图层可替换项之和
     */
    public static void configData(AEZipVO vo) {
        if (vo == null || vo.layerMap == null) {
            return;
        }
        List<String> keys = new ArrayList<>(vo.layerMap.keySet());
        keys.sort((a, b) -> {
            try {
                return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            } catch (NumberFormatException e) {
                return a.compareTo(b);
            }
        });
        Map<String, AELayerVO> sorted = new LinkedHashMap<>();
        int total = 0;
        for (String key : keys) {
            AELayerVO layer = vo.layerMap.get(key);
            sorted.put(key, layer);
            if (layer != null && layer.getJsonReplace() != null) {
                total += layer.getJsonReplace().total;
            }
        }
        vo.layerMap = sorted;
        vo.total = total;
    }

    public List<String> getJsonPathAry() {
        return jsonPathAry;
    }

    public void setJsonPathAry(List<String> jsonPathAry) {
        this.jsonPathAry = jsonPathAry;
    }

    public Map<String, AELayerVO> getLayerMap() {
        return layerMap;
    }

    public void setLayerMap(Map<String, AELayerVO> layerMap) {
        this.layerMap = layerMap;
    }

    public boolean isHasBgLayer() {
        return hasBgLayer;
    }

    public void setHasBgLayer(boolean hasBgLayer) {
        this.hasBgLayer = hasBgLayer;
    }

    public LSOAudioAsset getAudioAsset() {
        return audioAsset;
    }

    public void setAudioAsset(LSOAudioAsset audioAsset) {
        this.audioAsset = audioAsset;
    }

    @Override
    public String toString() {
        return "AEZipVO{" + "total=" + total + ", jsonPathAry=" + jsonPathAry + ", layerMap=" + layerMap + ", hasBgLayer=" + hasBgLayer + '}';
    }
}
