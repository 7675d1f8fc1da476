/* Stand-in for the video SDK's media probe (native in the SDK, not in the repository): reads a file's
 * streams with Debian's ffprobe (system property lanso.ffprobe, default: ffprobe on the PATH). */
package com.lansosdk.box;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;

public class BoxMediaInfo implements Serializable {
    public final String filePath;
    public String fileName;
    public String fileSuffix;

    public float vDuration;
    public int vWidth;
    public int vHeight;
    public int vCodecWidth;
    public int vCodecHeight;
    public float vFrameRate;
    public int vBitRate;
    public int vTotalFrames;
    public float vRotateAngle;
    public String vCodecName;
    public String vPixelFmt;

    public float aDuration;
    public int aSampleRate;
    public int aChannels;
    public int aBitRate;
    public String aCodecName;

    private boolean prepared;

    public BoxMediaInfo(String path) {
        filePath = path;
    }

    /** Probes the file; true when it holds an audio or a video stream. */
    public boolean prepare() {
        if (prepared) {
            return true;
        }
        if (filePath == null || !new File(filePath).isFile()) {
            return false;
        }
        File f = new File(filePath);
        fileName = f.getName();
        fileSuffix = FileUtils2.getFileSuffix(filePath);
        try {
            Process p = new ProcessBuilder(BoxVideoEditor.tool("ffprobe"), "-v", "error", "-print_format", "json",
                    "-show_format", "-show_streams", filePath).redirectErrorStream(false).start();
            JsonObject root;
            try (Reader r = new InputStreamReader(p.getInputStream(), "UTF-8")) {
                root = new JsonParser().parse(r).getAsJsonObject();
            }
            p.waitFor();
            float formatDuration = num(root.getAsJsonObject("format"), "duration");
            JsonArray streams = root.has("streams") ? root.getAsJsonArray("streams") : new JsonArray();
            for (JsonElement e : streams) {
                JsonObject s = e.getAsJsonObject();
                String type = str(s, "codec_type");
                boolean picture = s.has("disposition") && num(s.getAsJsonObject("disposition"), "attached_pic") > 0;
                if ("video".equals(type) && vCodecName == null && !picture) {
                    vCodecName = str(s, "codec_name");
                    vPixelFmt = str(s, "pix_fmt");
                    vCodecWidth = (int) num(s, "width");
                    vCodecHeight = (int) num(s, "height");
                    vDuration = num(s, "duration") > 0 ? num(s, "duration") : formatDuration;
                    vBitRate = (int) num(s, "bit_rate");
                    vTotalFrames = (int) num(s, "nb_frames");
                    vFrameRate = rate(str(s, "avg_frame_rate"));
                    if (vFrameRate <= 0) {
                        vFrameRate = rate(str(s, "r_frame_rate"));
                    }
                    vRotateAngle = rotation(s);
                    boolean turned = Math.abs(vRotateAngle) % 180 == 90;
                    vWidth = turned ? vCodecHeight : vCodecWidth;
                    vHeight = turned ? vCodecWidth : vCodecHeight;
                } else if ("audio".equals(type) && aCodecName == null) {
                    aCodecName = str(s, "codec_name");
                    aSampleRate = (int) num(s, "sample_rate");
                    aChannels = (int) num(s, "channels");
                    aBitRate = (int) num(s, "bit_rate");
                    aDuration = num(s, "duration") > 0 ? num(s, "duration") : formatDuration;
                }
            }
            prepared = vCodecName != null || aCodecName != null;
        } catch (Exception e) {
            LSOLog.e("ffprobe could not read " + filePath, e);
        }
        return prepared;
    }

    public boolean hasAudio() {
        return aCodecName != null;
    }

    public boolean hasVideo() {
        return vCodecName != null;
    }

    /** The width as shown, rotation applied. */
    public int getWidth() {
        return vWidth;
    }

    public int getHeight() {
        return vHeight;
    }

    public long getDurationUs() {
        return (long) (Math.max(vDuration, aDuration) * 1e6);
    }

    private static float rotation(JsonObject s) {
        if (s.has("tags") && s.getAsJsonObject("tags").has("rotate")) {
            return num(s.getAsJsonObject("tags"), "rotate");
        }
        if (s.has("side_data_list")) {
            for (JsonElement d : s.getAsJsonArray("side_data_list")) {
                if (d.getAsJsonObject().has("rotation")) {
                    return -num(d.getAsJsonObject(), "rotation");
                }
            }
        }
        return 0;
    }

    private static float rate(String r) {
        if (r == null || !r.contains("/")) {
            return 0;
        }
        String[] p = r.split("/");
        float den = Float.parseFloat(p[1]);
        return den == 0 ? 0 : Float.parseFloat(p[0]) / den;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsString() : null;
    }

    private static float num(JsonObject o, String key) {
        try {
            return o != null && o.has(key) ? Float.parseFloat(o.get(key).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "file:" + filePath + " video:" + vCodecName + " " + vWidth + "x" + vHeight + " " + vDuration + "s "
                + vFrameRate + "fps rotate:" + vRotateAngle + " audio:" + aCodecName + " " + aSampleRate + "Hz "
                + aChannels + "ch " + aDuration + "s";
    }
}
