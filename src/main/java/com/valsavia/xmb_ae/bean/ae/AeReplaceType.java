package com.valsavia.xmb_ae.bean.ae;

import java.io.Serializable;

/**
 * 描述: 替换列表中的一项：所在图层（第几层，从1起）、图层内序号、类型（120 文字, 121 图片, 122 视频, 123 图片/视频）及所选的值
 */
public class AeReplaceType implements Serializable {
    private int layerMapPosition;
    private int layerVoPosition;
    private int type;
    private int mediaType;
    private String value;

    public AeReplaceType(int layerMapPosition, int layerVoPosition, int type) {
        this.layerMapPosition = layerMapPosition;
        this.layerVoPosition = layerVoPosition;
        this.type = type;
    }

    public int getLayerMapPosition() {
        return layerMapPosition;
    }

    public int getLayerVoPosition() {
        return layerVoPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
