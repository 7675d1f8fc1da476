/* Stand-in for the video SDK's engine part FilterStage (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FilterStage {
    public void release() {
    }

    public void drawFrame(int arg0) {
    }

    public int getTextureId() {
        return 0;
    }

    public FilterStage(int arg0, int arg1, int arg2, int arg3) {
    }

    public void setFilter(com.lansosdk.LanSongFilter.LanSongFilter arg0) {
    }

    public void setFilter(com.lansosdk.LanSongFilter.LSOXMaskBlendFilter arg0) {
    }

    public void setInputTexture(int arg0) {
    }

    public int render() {
        return 0;
    }

    public void setFilter(com.lansosdk.LanSongFilter.LanSongScreenBlendFilter arg0) {
    }

    public Object getOutputTexture() {
        return null;
    }

    public FilterStage(int arg0, int arg1, int arg2, int arg3, byte arg4) {
    }

    public int render(int texture) {
        return 0;
    }
}
