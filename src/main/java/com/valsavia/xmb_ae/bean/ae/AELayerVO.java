/*
 * Describes one layer of a template: a static helper picks the layer kind from markers in a file
 * name, and the instance keeps the path or parsed data that fits that kind. Each kind uses its own
 * fields per their notes, bgPath for bg, the json fields for json, and mvColorPath or mvMaskPath
 * for the mv kinds, while fields a kind does not use stay null. toS, which toString returns,
 * builds a one-line summary showing only the fields that are set.
 */
package com.valsavia.xmb_ae.bean.ae;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.normedex.sdk.utils.StringUtils;

import java.io.Serializable;

/**
 * 描述:AE模板中的图层信息
 */
public class AELayerVO implements Serializable {
    public enum LayerType {
        bg,         //背景
        json,       //json动画
        mv,         //mv动画
        mvColor,    //mv_颜色
        mvMask,     //mv_遮罩
        unknown     //未知类型
    }
    private LayerType type;     //类型
    private String bgPath;      //bg
    private String jsonPath;    //json
    private AEConfigVO jsonConfig;  //json
    private LSOAeDrawable jsonDrawable; //json
    private AEReplaceVO jsonReplace;    //json
    /**
     * Reads -1 until setJsonNO is called, and toS prints it either way.
     */
    private int jsonNO = -1;        //json序号
    private String mvColorPath; //mvColor
    private String mvMaskPath;  //mvMask

    /**
     * 根据文件名中的标记(_bg,_json,_mvColor,_mvMask)获取AE图层类型
     */
    public static LayerType getLayerTypeByFileName(String filePath) {
        // Checks run in a fixed order and the first hit wins, so a path holding both markers, such
        // as a_json_bg.mp4, yields bg; matching ignores case, so x_JSON.zip yields json. A path
        // with none of the four markers, including one with only _mv, yields unknown, and this
        // method never returns LayerType.mv.
        LayerType type = LayerType.unknown;
        if (StringUtils.containsIgnoreCase(filePath, "_bg"))
            type = LayerType.bg;
        else if (StringUtils.containsIgnoreCase(filePath, "_json"))
            type = LayerType.json;
        else if (StringUtils.containsIgnoreCase(filePath, "_mvColor"))
            type = LayerType.mvColor;
        else if (StringUtils.containsIgnoreCase(filePath, "_mvMask"))
            type = LayerType.mvMask;

        return type;
    }

    public String toS() {
        // StringBuffer synchronizes each append, but the buffer is local to this call and no other
        // thread shares it.
        StringBuffer sb = new StringBuffer();
        sb.append("AELayerVO【");
        sb.append("type=");
        sb.append(type);
        sb.append(",");
        // Only type and jsonNO are printed unconditionally; each other field appears only when it
        // passes the null or empty check.
        if (StringUtils.noNullStr(bgPath)) {
            sb.append("bgPath=");
            sb.append(bgPath);
            sb.append(",");
        }
        if (StringUtils.noNullStr(jsonPath)) {
            sb.append("jsonPath=");
            sb.append(jsonPath);
            sb.append(",");
        }
        if (jsonDrawable != null) {
            sb.append("jsonDrawable=");
            sb.append(jsonDrawable);
            sb.append(",");
        }
        if (jsonConfig != null) {
            sb.append("jsonConfig=");
            sb.append(jsonConfig);
            sb.append(",");
        }
        if (jsonReplace != null) {
            sb.append("jsonReplace=");
            sb.append(jsonReplace);
            sb.append(",");
        }
        sb.append("jsonNO=");
        sb.append(jsonNO);
        sb.append(",");
        if (StringUtils.noNullStr(mvColorPath)) {
            sb.append("mvColorPath=");
            sb.append(mvColorPath);
            sb.append(",");
        }
        if (StringUtils.noNullStr(mvMaskPath)) {
            sb.append("mvMaskPath=");
            sb.append(mvMaskPath);
            sb.append(",");
        }
        // Every entry ends with a comma, so the text closes as ,】.
        sb.append("】");
        return sb.toString();
    }

    @Override
    public String toString() {
        return toS();
    }

    public LayerType getType() {
        return type;
    }

    public void setType(LayerType type) {
        this.type = type;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public AEConfigVO getJsonConfig() {
        return jsonConfig;
    }

    public void setJsonConfig(AEConfigVO jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public String getMvColorPath() {
        return mvColorPath;
    }

    public void setMvColorPath(String mvColorPath) {
        this.mvColorPath = mvColorPath;
    }

    public String getMvMaskPath() {
        return mvMaskPath;
    }

    public void setMvMaskPath(String mvMaskPath) {
        this.mvMaskPath = mvMaskPath;
    }

    public LSOAeDrawable getJsonDrawable() {
        return jsonDrawable;
    }

    public void setJsonDrawable(LSOAeDrawable jsonDrawable) {
        this.jsonDrawable = jsonDrawable;
    }

    public AEReplaceVO getJsonReplace() {
        return jsonReplace;
    }

    public void setJsonReplace(AEReplaceVO jsonReplace) {
        this.jsonReplace = jsonReplace;
    }

    public int getJsonNO() {
        return jsonNO;
    }

    public void setJsonNO(int jsonNO) {
        this.jsonNO = jsonNO;
    }

}
