/* Stand-in for the video SDK's media helper (not in the repository): small conversions and switches.
 * Helpers whose work belonged to the SDK's engine (codec flags, bit rate and size rules, thread
 * registration) are plain stand-ins. */
package com.lansosdk.box;

public class MediaUtils {
    /** When true, the size limit for template pictures is not checked. */
    public static boolean noImageSizeLimit = false;

    /** Milliseconds to seconds. */
    public static float toSeconds(long ms) {
        return ms / 1000f;
    }

    public static void onThreadStart(String arg0) {
    }

    public static void sleepMs(int arg0) {
        sleep(arg0);
    }

    public static void onThreadEnd(String arg0) {
    }

    public static float usToSeconds(long arg0) {
        return arg0 / 1000000f;
    }

    public static float abs(float arg0) {
        return Math.abs(arg0);
    }

    public static int getMediaFlag(com.lansosdk.box.AudioProbe arg0) {
        return 0;
    }

    public static android.graphics.Bitmap decodeBitmap(String arg0) {
        return android.graphics.BitmapFactory.decodeFile(arg0);
    }

    public static boolean isJsonFile(String arg0) {
        return arg0 != null && arg0.toLowerCase(java.util.Locale.US).endsWith(".json");
    }

    public static com.lansosdk.box.FitSize getVideoFitSize(int arg0, int arg1, int arg2, int arg3) {
        return null;
    }

    public static com.lansosdk.box.FitSize getCropFillSize(int arg0, int arg1, int arg2, int arg3) {
        return null;
    }

    public static android.graphics.Bitmap copyBitmap(android.graphics.Bitmap arg0) {
        return arg0 == null ? null : arg0.copy(arg0.getConfig(), true);
    }

    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap arg0, int arg1, int arg2) {
        return android.graphics.Bitmap.createScaledBitmap(arg0, arg1, arg2, true);
    }

    public static long getDurationUs(String arg0) {
        AudioProbe probe = new AudioProbe(arg0);
        return probe.prepare() ? probe.getDurationUs() : 0;
    }

    public static boolean isMaskFile(String arg0) {
        return false;
    }

    public static boolean getVideoSize(com.lansosdk.box.AudioProbe arg0) {
        return false;
    }

    public static void sleep(int arg0) {
        try {
            Thread.sleep(arg0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static int getSuggestBitrate(int arg0) {
        return 0;
    }

    public static int alignSize(int arg0) {
        return 0;
    }

    public static void copyBytes(byte[] arg0, int arg1, byte[] arg2, int arg3, int arg4) {
        System.arraycopy(arg0, arg1, arg2, arg3, arg4);
    }

    public static byte[] allocateBuffer(int arg0) {
        return new byte[arg0];
    }

    public static long abs(long arg0) {
        return Math.abs(arg0);
    }

    public static int alignOffset(int arg0) {
        return 0;
    }

    public static int min(int arg0, int arg1) {
        return Math.min(arg0, arg1);
    }

    public static int align(int arg0) {
        return 0;
    }

    public static int currentTimeMs() {
        return (int) android.os.SystemClock.uptimeMillis();
    }

    public static long getCutDurationUs(long arg0, long arg1, Object arg2) {
        return 0;
    }

    public static int checkBitrate(int arg0, int arg1) {
        return 0;
    }

    public static void registerTask(String arg0) {
    }

    public static void unregisterTask(String arg0) {
    }

    public static int getCompressFlag(com.lansosdk.box.AudioProbe arg0) {
        return 0;
    }

    public static boolean isCompressSupported(int arg0, Object arg1) {
        return false;
    }

    public static int getCodecType(com.lansosdk.box.AudioProbe arg0) {
        return 0;
    }

    public static void registerThread(String arg0) {
    }

    public static void unregisterThread(String arg0) {
    }

    public static int toEven(int arg0) {
        return arg0 & ~1;
    }

    public static void printLog(String arg0) {
        LSOLog.i(arg0);
    }

    public static int getSuggestBitrate(int arg0, int arg1) {
        return 0;
    }

    public static int suggestBitRate(int arg0) {
        return 0;
    }

    public static int alignSize(float arg0) {
        return 0;
    }

    public static int suggestBitrate(float arg0, int arg1) {
        return 0;
    }

    public static int alignValue(int arg0) {
        return 0;
    }

    public static int suggestBitrate(int arg0, int arg1) {
        return 0;
    }

    public static boolean needScale(int arg0, int arg1, Object arg2, Object arg3) {
        return false;
    }

    public static void initYuvBuffer(byte[] arg0, int arg1, int arg2) {
    }

    public static int getThumbnailCount(float arg0, float arg1) {
        return (int) Math.ceil(Math.max(0, arg1 - arg0));
    }

    public static float getFraction(float arg0) {
        return arg0 - (float) Math.floor(arg0);
    }

    public static android.graphics.Bitmap cropBitmap(android.graphics.Bitmap arg0, int arg1, int arg2) {
        return android.graphics.Bitmap.createBitmap(arg0, 0, 0, Math.min(arg1, arg0.getWidth()), Math.min(arg2, arg0.getHeight()));
    }

    public static boolean isSizeSupported(boolean arg0, Object arg1) {
        return false;
    }
}
