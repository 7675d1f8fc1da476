/* Stand-in for the video SDK's thumbnail callback (not in the repository); the renderer that made the
 * thumbnails is not rebuilt, and nothing in the program implements it. */
package com.lansosdk.box;

public interface OnLanSongSDKThumbnailBitmapListener {
}
