/*
 * Callback pair taking a texture id; draw1 also returns a boolean.
 */
package com.lansosdk.box;

public interface OnYTDrawFrameListener {

    boolean draw1( int textureID, int textRawData, float[]textByte ,int width, int height);
    void draw2( int textureID);
}
