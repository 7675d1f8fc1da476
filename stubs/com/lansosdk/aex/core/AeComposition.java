/* Stand-in for the video SDK's Aex picture slot of its renderer (not in the repository): what replaces
 * the slot's picture, a picture or a video. Drawing it was the renderer's, which is not rebuilt. */
package com.lansosdk.aex.core;

import com.lansosdk.aex.LSOAexOption;
import com.lansosdk.box.AudioProbe;
import com.lansosdk.box.ImageMedia;
import com.lansosdk.box.OnLanSongSDKThumbnailBitmapListener;

public class AeComposition {
    public ImageMedia imageMedia;
    public AudioProbe videoMedia;
    public LSOAexOption option;

    public void updateImage(ImageMedia image, LSOAexOption option) {
        imageMedia = image;
        videoMedia = null;
        this.option = option;
    }

    public void updateVideo(AudioProbe video, LSOAexOption option) {
        videoMedia = video;
        imageMedia = null;
        this.option = option;
    }

    public void clearReplacement() {
        imageMedia = null;
        videoMedia = null;
    }

    public boolean isReplaced() {
        return imageMedia != null || videoMedia != null;
    }

    /** Thumbnails were drawn by the renderer, which is not rebuilt: the listener is not called. */
    public void getThumbnailAsync(int timeMs, OnLanSongSDKThumbnailBitmapListener listener) {
    }
}
