/* Stand-in for the video SDK's callback onDrawPadSizeChangedListener (not in the repository). */
package com.lansosdk.box;

public interface onDrawPadSizeChangedListener {
    void onSizeChanged(int width, int height);
}
