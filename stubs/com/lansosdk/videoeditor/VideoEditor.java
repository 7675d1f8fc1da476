/* Stand-in for the video SDK's VideoEditor (not in the repository): each job runs Debian's ffmpeg
 * (through BoxVideoEditor), writes a new file in the temp folder (LanSoEditorBox.getTempFileDir) and
 * returns its path, or null when it fails or is cancelled. Progress goes to the listener on the main thread. */
package com.lansosdk.videoeditor;

import android.os.Handler;
import android.os.Looper;

import com.lansosdk.box.BoxMediaInfo;
import com.lansosdk.box.BoxVideoEditor;
import com.lansosdk.box.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoEditor extends BoxVideoEditor {
    private static final String[] H264 = {"-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p"};
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private onVideoEditorProgressListener progressListener;

    public void setOnProgressListener(onVideoEditorProgressListener listener) {
        progressListener = listener;
    }

    @Override
    protected void onEditorProgress(final int percent) {
        final onVideoEditorProgressListener l = progressListener;
        if (l != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onProgress(VideoEditor.this, percent);
                }
            });
        }
    }

    /** The multiple of 16 nearest to value (730 gives 736). */
    public static int make16Closest(int value) {
        return Math.round(value / 16f) * 16;
    }

    /** The multiple of 16 at or above value (1080 gives 1088). */
    public static int make16Next(int value) {
        return (value + 15) / 16 * 16;
    }

    /** Runs ffmpeg with args and a new output file of this suffix; its path, or null. */
    private String run(String suffix, float outSeconds, String... args) {
        String dst = FileUtils2.newPathWithSuffix(suffix);
        List<String> cmd = new ArrayList<>(Arrays.asList(args));
        cmd.add(dst);
        expectedDurationUs = (long) (outSeconds * 1e6);
        if (executeVideoEditor(cmd.toArray(new String[0])) == 0 && new File(dst).length() > 0) {
            return dst;
        }
        FileUtils2.deleteFile(dst);
        return null;
    }

    /** Re-encodes the video through the filter vf, copying the audio. */
    private String filterVideo(String src, float outSeconds, String vf) {
        List<String> a = new ArrayList<>(Arrays.asList("-i", src, "-vf", vf));
        a.addAll(Arrays.asList(H264));
        a.addAll(Arrays.asList("-c:a", "copy"));
        return run("mp4", outSeconds, a.toArray(new String[0]));
    }

    private static BoxMediaInfo probe(String src) {
        BoxMediaInfo info = new BoxMediaInfo(src);
        return info.prepare() ? info : null;
    }

    private static float seconds(BoxMediaInfo info) {
        return info == null ? 0 : info.getDurationUs() / 1e6f;
    }

    private static int even(int v) {
        return v & ~1;
    }

    /** Frame-exact cut from startS, durationS long, audio included (re-encoded). */
    public String executeCutVideoExact(String src, float startS, float durationS) {
        List<String> a = new ArrayList<>(Arrays.asList("-ss", String.valueOf(startS), "-i", src, "-t", String.valueOf(durationS)));
        a.addAll(Arrays.asList(H264));
        a.addAll(Arrays.asList("-c:a", "aac"));
        return run("mp4", durationS, a.toArray(new String[0]));
    }

    /** Cut at key frames, without re-encoding. */
    public String executeCutVideo(String src, float startS, float durationS) {
        return run("mp4", durationS, "-ss", String.valueOf(startS), "-i", src, "-t", String.valueOf(durationS),
                "-c", "copy", "-avoid_negative_ts", "make_zero");
    }

    /** Plays video and audio speed times as fast. */
    public String executeAdjustVideoSpeed(String src, float speed) {
        BoxMediaInfo info = probe(src);
        if (info == null || speed <= 0) {
            return null;
        }
        List<String> a = new ArrayList<>(Arrays.asList("-i", src, "-filter:v", "setpts=PTS/" + speed));
        a.addAll(info.hasAudio() ? Arrays.asList("-filter:a", "atempo=" + speed) : Arrays.asList("-an"));
        a.addAll(Arrays.asList(H264));
        return run("mp4", seconds(info) / speed, a.toArray(new String[0]));
    }

    /** Re-encodes at ratio times the source's video bit rate, size kept. */
    public String executeVideoCompress(String src, float ratio) {
        BoxMediaInfo info = probe(src);
        if (info == null || !info.hasVideo()) {
            return null;
        }
        float seconds = seconds(info);
        long bitRate = info.vBitRate > 0 ? info.vBitRate : (long) (new File(src).length() * 8 / Math.max(seconds, 0.1f));
        List<String> a = new ArrayList<>(Arrays.asList("-i", src));
        a.addAll(Arrays.asList(H264));
        a.addAll(Arrays.asList("-b:v", String.valueOf((long) (bitRate * ratio)), "-c:a", "copy"));
        return run("mp4", seconds, a.toArray(new String[0]));
    }

    /** Joins the videos one after another, each fitted into the first one's size. */
    public String executeConcatMP4(String[] videos) {
        if (videos == null || videos.length == 0) {
            return null;
        }
        BoxMediaInfo first = probe(videos[0]);
        if (first == null || !first.hasVideo()) {
            return null;
        }
        int w = even(first.getWidth()), h = even(first.getHeight());
        float fps = first.vFrameRate > 0 ? first.vFrameRate : 25;
        boolean audio = true;
        float total = 0;
        List<String> a = new ArrayList<>();
        for (String v : videos) {
            BoxMediaInfo info = probe(v);
            if (info == null || !info.hasVideo()) {
                return null;
            }
            audio &= info.hasAudio();
            total += seconds(info);
            a.addAll(Arrays.asList("-i", v));
        }
        StringBuilder graph = new StringBuilder();
        StringBuilder inputs = new StringBuilder();
        for (int i = 0; i < videos.length; i++) {
            graph.append(String.format("[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=%s[v%d];",
                    i, w, h, w, h, fps, i));
            inputs.append("[v").append(i).append(']');
            if (audio) {
                graph.append(String.format("[%d:a]aformat=sample_rates=44100:channel_layouts=stereo[a%d];", i, i));
                inputs.append("[a").append(i).append(']');
            }
        }
        graph.append(inputs).append("concat=n=").append(videos.length).append(":v=1:a=").append(audio ? 1 : 0)
                .append(audio ? "[v][a]" : "[v]");
        a.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
        if (audio) {
            a.addAll(Arrays.asList("-map", "[a]", "-c:a", "aac"));
        }
        a.addAll(Arrays.asList(H264));
        return run("mp4", total, a.toArray(new String[0]));
    }

    public String executeVideoRotate90Clockwise(String src) {
        return filterVideo(src, seconds(probe(src)), "transpose=1");
    }

    public String executeVideoRotate90CounterClockwise(String src) {
        return filterVideo(src, seconds(probe(src)), "transpose=2");
    }

    /** Mirrors top to bottom. */
    public String executeVideoRotateVertically(String src) {
        return filterVideo(src, seconds(probe(src)), "vflip");
    }

    /** Mirrors left to right. */
    public String executeVideoRotateHorizontally(String src) {
        return filterVideo(src, seconds(probe(src)), "hflip");
    }

    /** Plays the video (and its audio) backwards. */
    public String executeVideoReverse(String src) {
        BoxMediaInfo info = probe(src);
        if (info == null) {
            return null;
        }
        List<String> a = new ArrayList<>(Arrays.asList("-i", src, "-vf", "reverse"));
        a.addAll(info.hasAudio() ? Arrays.asList("-af", "areverse") : Arrays.asList("-an"));
        a.addAll(Arrays.asList(H264));
        return run("mp4", seconds(info), a.toArray(new String[0]));
    }

    /** Draws the picture at (x, y) on every frame. */
    public String executeOverLayVideoFrame(String src, String picture, int x, int y) {
        List<String> a = new ArrayList<>(Arrays.asList("-i", src, "-i", picture, "-filter_complex",
                "[0:v][1:v]overlay=" + x + ":" + y + "[v]", "-map", "[v]", "-map", "0:a?", "-c:a", "copy"));
        a.addAll(Arrays.asList(H264));
        return run("mp4", seconds(probe(src)), a.toArray(new String[0]));
    }

    /** Keeps the cropWidth x cropHeight area at (x, y). */
    public String executeCropVideoFrame(String src, int cropWidth, int cropHeight, int x, int y) {
        return filterVideo(src, seconds(probe(src)), "crop=" + even(cropWidth) + ":" + even(cropHeight) + ":" + x + ":" + y);
    }

    /** Blurs the w x h area at (x, y) on every frame. */
    public String executeDeleteLogo(String src, int x, int y, int w, int h) {
        List<String> a = new ArrayList<>(Arrays.asList("-i", src, "-filter_complex",
                "[0:v]split[a][b];[b]crop=" + w + ":" + h + ":" + x + ":" + y + ",gblur=sigma=10[c];[a][c]overlay=" + x + ":" + y + "[v]",
                "-map", "[v]", "-map", "0:a?", "-c:a", "copy"));
        a.addAll(Arrays.asList(H264));
        return run("mp4", seconds(probe(src)), a.toArray(new String[0]));
    }

    /** The video track alone, not re-encoded. */
    public String executeGetVideoTrack(String src) {
        return run("mp4", seconds(probe(src)), "-i", src, "-map", "0:v:0", "-c", "copy");
    }

    /** The audio track alone: copied into .m4a (AAC) or .mp3, other codecs re-encoded to AAC. */
    public String executeGetAudioTrack(String src) {
        BoxMediaInfo info = probe(src);
        if (info == null || !info.hasAudio()) {
            return null;
        }
        if ("mp3".equals(info.aCodecName)) {
            return run("mp3", info.aDuration, "-i", src, "-map", "0:a:0", "-c:a", "copy");
        }
        return run("m4a", info.aDuration, "-i", src, "-map", "0:a:0", "-c:a", "aac".equals(info.aCodecName) ? "copy" : "aac");
    }

    public String executeScaleVideoFrame(String src, int width, int height) {
        return filterVideo(src, seconds(probe(src)), "scale=" + even(width) + ":" + even(height));
    }

    /** Puts the video at (x, y) on a black width x height frame. */
    public String executePadVideo(String src, int width, int height, int x, int y) {
        return filterVideo(src, seconds(probe(src)), "pad=" + even(width) + ":" + even(height) + ":" + x + ":" + y);
    }

    /** The frame at the given second, as a PNG. */
    public String executeGetOneFrame(String src, float second) {
        return run("png", 0, "-ss", String.valueOf(second), "-i", src, "-frames:v", "1");
    }

    /** Writes every frame of the video as dir/prefix_0001.jpeg ...; the number of frames, or -1. */
    public int executeGetAllFrames(String src, String dir, String prefix) {
        File d = new File(dir);
        d.mkdirs();
        expectedDurationUs = 0;
        if (executeVideoEditor(new String[]{"-i", src, new File(d, prefix + "_%04d.jpeg").getPath()}) != 0) {
            return -1;
        }
        File[] frames = d.listFiles((f, name) -> name.startsWith(prefix + "_") && name.endsWith(".jpeg"));
        return frames == null ? -1 : frames.length;
    }
}
