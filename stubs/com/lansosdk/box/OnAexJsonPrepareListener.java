/* Stand-in for the video SDK's callback OnAexJsonPrepareListener (not in the repository). */
package com.lansosdk.box;

public interface OnAexJsonPrepareListener {
    void onPrepared(boolean isSuccess, String info);
}
