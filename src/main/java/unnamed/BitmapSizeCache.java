/*
 * BitmapSizeCache is an LruCache whose entry weight depends on sizeMode. Modes 0 and 1 weigh
 * entries in bytes, while mode 2 and every other mode weigh them in whole kilobytes with a floor
 * of 1, so the capacity given to the constructor must use the same unit. Mode 0 expects a string
 * key and a bitmap, mode 1 a string key and a list of images, mode 2 a list key and a loaded
 * range, and any other mode a list key and one bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

public final class BitmapSizeCache extends LruCache {
    public final byte sizeMode;

    public BitmapSizeCache(int i, byte b) {
        super(i);
        this.sizeMode = b;
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        int mode = this.sizeMode;
        int total = 0;
        int minSize = 1;
        switch (mode) {
            case 0:
                String str = (String) key;
                Bitmap value2 = (Bitmap) value;
                str.getClass();
                value2.getClass();
                // Uses getByteCount, the pixel data size.
                return value2.getByteCount();
            case 1:
                String name = (String) key;
                List images = (List) value;
                name.getClass();
                images.getClass();
                for (ImageSource imageSource : (Iterable<ImageSource>) images) {
                    int width = imageSource.a.getWidth();
                    // Four bytes per pixel.
                    total += imageSource.a.getHeight() * width << 2;
                }
                return total;
            case 2:
                List keyList = (List) key;
                DrawContext loadedRange = (DrawContext) value;
                keyList.getClass();
                loadedRange.getClass();
                // Joins the bitmaps from a, b and d into one list; null entries add nothing.
                ArrayList bitmaps = ArrayUtils2.L0(ArrayUtils2.L0(loadedRange.a, loadedRange.b), loadedRange.d);
                int count = bitmaps.size();
                int bytes = 0;
                int index = 0;
                while (index < count) {
                    Bitmap bitmap = (Bitmap) bitmaps.get(index);
                    index++;
                    bytes += bitmap != null ? bitmap.getAllocationByteCount() : 0;
                }
                int kilobytes = bytes / 1024;
                // Rounds down to kilobytes but never below 1. For example, 3000 bytes give 2 and
                // 500 bytes give 1, so even a tiny entry counts toward the capacity.
                return kilobytes >= 1 ? kilobytes : minSize;
            default:
                List keys = (List) key;
                Bitmap bitmap2 = (Bitmap) value;
                keys.getClass();
                bitmap2.getClass();
                // Same kilobyte rounding and floor of 1 as mode 2, applied to one bitmap's
                // allocation size.
                int allocationByteCount = bitmap2.getAllocationByteCount() / 1024;
                return allocationByteCount >= 1 ? allocationByteCount : minSize;
        }
    }
}
