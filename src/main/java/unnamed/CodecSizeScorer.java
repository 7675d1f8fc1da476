/*
 * Scores a codec by how closely a size it supports matches the requested width and height for a
 * MIME type.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Size;

public final class CodecSizeScorer implements CodecScorer {
    public final String mimeType;
    public final int width;
    public final int height;
    public final boolean approximate;

    public CodecSizeScorer(int width, int height, String mimeType, boolean approximate) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.approximate = approximate;
    }

    // Lower scores mean a closer match; Integer.MAX_VALUE means no match.
    @Override
    public final int score(MediaCodecInfo info) {
        String type = mimeType;
        int requestedWidth = width;
        int requestedHeight = height;
        Size size = CodecSizes.supportedSize(info, type, requestedWidth, requestedHeight);
        if (size != null) {
            // Approximate mode scores by the difference in area: a request of 1920x1080 against a
            // supported 1920x1088 gives |2073600 - 2088960| = 15360.
            if (approximate) {
                int supportedWidth = size.getWidth();
                return Math.abs(requestedWidth * requestedHeight - size.getHeight() * supportedWidth);
            }
            // Exact mode gives 0 only for an identical size; any other size, or no supported size,
            // scores Integer.MAX_VALUE.
            if (size.getWidth() == requestedWidth && size.getHeight() == requestedHeight) {
                return 0;
            }
        }
        return Integer.MAX_VALUE;
    }
}
