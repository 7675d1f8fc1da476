/* Stand-in for the video SDK's callback for an AE text (not in the repository); its renderer, which
 * called it, is not rebuilt, and nothing in the program implements it. */
package com.lansosdk.LanSongAe;

public interface OnLSOAeTextListener {
}
