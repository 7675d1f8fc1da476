/*
 * Default factories that check image dimensions, then build a CreatedImage or MappedImage and pass
 * this factory into it.
 */
package unnamed;

import java.util.Map;

public interface ImageFactory extends DensityScope {

    default Animation2 createImage(
        int width, int height,
        ColorType colorType,
        AlphaType alphaType,
        BitmapConstructor bitmapConstructor
    ) {
        // Masking with 0xFF000000 catches any value outside 0 to 16777215. For example, 16777216
        // is 0x01000000, and -1 has all high bits set, so both give a nonzero result. The error is
        // reported, but if reportError returns, the image is still built.
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            ComposeLog.reportError("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new CreatedImage(width, height, colorType, alphaType, this, bitmapConstructor);
    }


    default Animation2 createImageFromMap(
        int width, int height,
        Map map,
        ValueCallback callback
    ) {
        // Pure delegation, so an override of buildImageFromMap changes both entry points.
        return buildImageFromMap(width, height, map, callback);
    }


    default Animation2 buildImageFromMap(
        int width, int height,
        Map map,
        ValueCallback callback
    ) {
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            ComposeLog.reportError("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new MappedImage(width, height, map, this, callback);
    }
}
