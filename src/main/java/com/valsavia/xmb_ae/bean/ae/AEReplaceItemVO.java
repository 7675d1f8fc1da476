package com.valsavia.xmb_ae.bean.ae;

import java.io.Serializable;

/**
 * 描述: AE模板中的一个可替换项：资源id（文字为原文字）、类型（img、video、img|video、text）及替换成的路径或文字
 */
public class AEReplaceItemVO implements Serializable {
    private String resID;
    private String type;
    private String path;

    public AEReplaceItemVO(String resID, String type) {
        this.resID = resID;
        this.type = type;
    }

    public String getResID() {
        return resID;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "AEReplaceItemVO{" + "resID='" + resID + '\'' + ", type='" + type + '\'' + ", path='" + path + '\'' + '}';
    }
}
