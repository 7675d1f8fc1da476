/* Stand-in for the video SDK's font callback (not in the repository): the file of a template's font. */
package com.lansosdk.LanSongAe;

public interface OnLSOFontAssetListener {
    String getFontPath(String fontName);
}
