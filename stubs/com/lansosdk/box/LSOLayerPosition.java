/* Stand-in for the video SDK's layer positions (not in the repository). */
package com.lansosdk.box;

public enum LSOLayerPosition {
    NONE, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM, CENTER, TOP, BOTTOM, LEFT, RIGHT
}
