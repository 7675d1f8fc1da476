/* Stand-in for the video SDK's engine part DeviceCapability (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class DeviceCapability {
    private static final DeviceCapability INSTANCE = new DeviceCapability();

    public static DeviceCapability getInstance() {
        return INSTANCE;
    }

    public boolean contains(String arg0) {
        return false;
    }

    public Object put(String arg0, int arg1, com.lansosdk.box.VideoFile arg2) {
        return null;
    }

    public com.lansosdk.box.EffectConfig get(String arg0) {
        return null;
    }

    public boolean isChecked(String arg0) {
        return false;
    }

    public Object getMaxDecodeSize() {
        return null;
    }
}
