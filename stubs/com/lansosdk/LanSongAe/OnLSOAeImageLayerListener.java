/* Stand-in for the video SDK's callback of an AE image layer (not in the repository); its renderer,
 * which called it, is not rebuilt, and nothing in the program implements it. */
package com.lansosdk.LanSongAe;

public interface OnLSOAeImageLayerListener {
}
