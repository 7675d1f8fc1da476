/* Stand-in for the video SDK's command editor (native ffmpeg in the SDK, not in the repository): runs
 * Debian's ffmpeg executable with the same arguments. The system property lanso.ffmpeg names the
 * executable (default: ffmpeg on the PATH). */
package com.lansosdk.box;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoxVideoEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private volatile Process process;
    private volatile boolean cancelled;
    /** Length of the output in µs that the progress percent refers to; 0 takes it from -t or the first input. */
    protected long expectedDurationUs;

    static String tool(String name) {
        return System.getProperty("lanso." + name, name);
    }

    /** Runs ffmpeg with these arguments; 0 on success, -1 when cancelled or not started. */
    public int executeVideoEditor(String[] cmd) {
        List<String> args = new ArrayList<>(Arrays.asList(tool("ffmpeg"), "-hide_banner", "-nostdin", "-y",
                "-progress", "pipe:1", "-nostats"));
        args.addAll(Arrays.asList(cmd));
        long totalUs = expectedDurationUs;
        int t = args.lastIndexOf("-t");
        if (totalUs <= 0 && t > 0 && t + 1 < args.size()) {
            totalUs = (long) (Double.parseDouble(args.get(t + 1)) * 1e6);
        }
        ArrayDeque<String> log = new ArrayDeque<>();
        int lastPercent = -1;
        try {
            synchronized (this) {
                if (cancelled) {
                    return -1;
                }
                process = new ProcessBuilder(args).redirectErrorStream(true).start();
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) {
                Matcher m = DURATION.matcher(line);
                if (totalUs <= 0 && m.find()) {
                    totalUs = (long) ((Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3))) * 1e6);
                }
                if (line.startsWith("out_time_us=") && totalUs > 0 && !line.endsWith("N/A")) {
                    int percent = (int) Math.max(0, Math.min(99, Long.parseLong(line.substring(12)) * 100 / totalUs));
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        onEditorProgress(percent);
                    }
                } else if (!line.contains("=") || line.contains(" ")) {
                    log.add(line);
                    if (log.size() > 20) {
                        log.poll();
                    }
                }
            }
            int rc = process.waitFor();
            if (cancelled) {
                return -1;
            }
            if (rc == 0) {
                onEditorProgress(100);
            } else {
                LSOLog.e("ffmpeg " + args.subList(7, args.size()) + " failed (" + rc + "):\n" + String.join("\n", log));
            }
            return rc;
        } catch (IOException | InterruptedException e) {
            LSOLog.e("ffmpeg could not run: " + args.get(0), e);
            return -1;
        } finally {
            process = null;
        }
    }

    /** Stops the running command; this editor runs no further command. */
    public void cancel() {
        synchronized (this) {
            cancelled = true;
            if (process != null) {
                process.destroy();
            }
        }
    }

    /** Called on the running thread with 0..100. */
    protected void onEditorProgress(int percent) {
    }

    /** Copies the video track alone (no audio) into a new mp4 in the temp folder; null on failure. */
    public static String getVideoTrack(String videoPath) {
        String dst = FileUtils2.newPathWithSuffix("mp4");
        if (new BoxVideoEditor().executeVideoEditor(new String[]{"-i", videoPath, "-map", "0:v:0", "-an", "-c:v", "copy", dst}) == 0) {
            return dst;
        }
        FileUtils2.deleteFile(dst);
        return null;
    }

    /** Joins mp4 files of the same codec parameters without re-encoding; the new path or null. */
    public String executeConcatMP4(List<String> videos) {
        try {
            java.io.File list = java.io.File.createTempFile("concat", ".txt");
            StringBuilder sb = new StringBuilder();
            for (String v : videos) {
                sb.append("file '").append(new java.io.File(v).getAbsolutePath().replace("'", "'\\''")).append("'\n");
            }
            java.nio.file.Files.write(list.toPath(), sb.toString().getBytes("UTF-8"));
            String dst = FileUtils2.newPathWithSuffix("mp4");
            int rc = executeVideoEditor(new String[]{"-f", "concat", "-safe", "0", "-i", list.getPath(), "-c", "copy", dst});
            list.delete();
            if (rc == 0) {
                return dst;
            }
            FileUtils2.deleteFile(dst);
        } catch (IOException e) {
            LSOLog.e("concat list could not be written", e);
        }
        return null;
    }
}
