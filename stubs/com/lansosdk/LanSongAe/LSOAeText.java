/* Stand-in for the video SDK's AE text (not in the repository): one text of a template's text layers. */
package com.lansosdk.LanSongAe;

public class LSOAeText {
    /** The text as the template shows it; updateTextWithJsonText changes it. */
    public String text;
    public final String layerName;
    public final String fontName;
    public final float fontSize;

    public LSOAeText(String text, String layerName, String fontName, float fontSize) {
        this.text = text;
        this.layerName = layerName;
        this.fontName = fontName;
        this.fontSize = fontSize;
    }

    @Override
    public String toString() {
        return "text:" + text + " layer:" + layerName + " font:" + fontName + " size:" + fontSize;
    }
}
