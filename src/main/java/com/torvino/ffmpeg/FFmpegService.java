/*
 * Runs an ffmpeg binary as a child process from a foreground IntentService to trim, transcode,
 * rotate, merge, extract MP3 audio, or grab a single preview frame. onHandleIntent reads the
 * "command" Bundle and probes the source file, then calls runCommand. runCommand asks buildCommand
 * for an argument array, starts the process with a wake lock and a progress notification, and may
 * run a second, "alternate" command for trim and rotate. A ProgressReader thread parses ffmpeg's
 * stderr into notification updates and EventBus ProgressEvents, and a WatchdogTask kills ffmpeg
 * when those events stop. handleCompletion then deletes or publishes the output and posts the
 * result on EventBus.
 */
package com.torvino.ffmpeg;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.torvino.media.MediaOperations;
import com.torvino.media.MediaScannerUtil;
import com.torvino.model.ModelHolders;
import com.torvino.utils.AssetInstaller;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.CrashHelper;
import com.torvino.utils.FormatUtils;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * IntentService runs onHandleIntent on a single worker thread, one intent at a time, so the
 * per-run fields below hold the state of whichever command is executing. That state is shared with
 * the ProgressReader thread, the WatchdogTask, the cancel event handler and onTaskRemoved.
 */
public class FFmpegService extends IntentService {

    /**
     * Activity intent that, when present, is opened from the result notification with ACTION_VIEW
     * and the output's media URI.
     */
    private Intent detailsIntent;
    /**
     * The running ffmpeg child. ProgressReader reads its stderr, and the watchdog, cancel events
     * and onTaskRemoved may destroy it from other threads.
     */
    private Process ffmpegProcess;
    private String operationType;
    private String outputPath;
    private String inputPath;
    private boolean overwriteOriginal;
    /**
     * When true, a ProgressReader parses stderr and the watchdog may enforce its one-minute
     * inactivity limit. buildCommand sets it to true, and the per-operation builders may switch it
     * off.
     */
    private boolean progressEnabled = false;
    /**
     * Expected output length in ms. It is the notification progress maximum and the percentage
     * divisor. A value of 0 leaves the notification indeterminate, although ProgressEvents are
     * still posted.
     */
    private int totalDurationMs = 0;
    /**
     * Set by a cancel event or by task removal. It stops the ProgressReader loop, blocks the trim
     * and rotate retries, and makes handleCompletion delete the output.
     */
    public boolean cancelled = false;
    private String fontPath;
    /**
     * File list read by ffmpeg's concat demuxer for a quick merge. It is rewritten on each quick
     * merge.
     */
    private String concatFilePath;
    /**
     * Set from FormatUtils.isProBuild. When true, the drawtext overlay is left out of transcode
     * and re-encoded merge filters.
     */
    private boolean textFilterDisabled;

    private ProgressReader progressReader;
    private ConfigChecker setupHelper;
    private MediaInfo mediaInfo;

    // pending intent for the notification that is shown during the process execution
    private PendingIntent progressPendingIntent;

    private NotificationManager notificationManager;

    private NotificationCompat.Builder notificationBuilder;
    private PowerManager.WakeLock wakeLock;

    /**
     * Full process argument list: an optional run-pie prefix followed by buildCommand's array.
     * runCommand clears it and rebuilds it on every run.
     */
    private List<String> ffmpegArgs = new ArrayList<>();

    /**
     * Both flags are reset in buildCommand and set by each builder. handleCompletion reads them to
     * decide on the media scan and on a result notification versus cancelling notification 1.
     */
    private boolean scanMediaOnFinish;
    private boolean showResultNotification;


    public FFmpegService() {
        super(FFmpegService.class.getName());
    }


    /**
     * Wraps the progress intent in a PendingIntent for the progress notification. It then clears
     * stale sticky results, posts Position(1), runs the command and reports completion.
     * Position(2) is posted only after handleCompletion returns, so a subscriber that sees it can
     * already read the sticky result. Intents without a "command" Bundle do nothing.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Both extras are optional Intents. NEW_TASK is needed to start an activity from a service
        // context, and CLEAR_TOP reuses an existing instance of the target activity.
        Intent progressIntent = intent.getParcelableExtra("progressIntent");
        detailsIntent = intent.getParcelableExtra("detailsIntent");

        if (detailsIntent != null) {
            detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        if (progressIntent != null) {
            progressIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            progressPendingIntent = PendingIntent.getActivity(this, 0, progressIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // The Bundle keys read here and in the builders ("type", "srcFile", "dstFile", "start",
        // "end", "alternate", ...) form the service's request format.
        final Bundle commandArgs = intent.getBundleExtra("command");

        if (commandArgs != null) {
            operationType = commandArgs.getString("type");
            inputPath = commandArgs.getString("srcFile");
            if(inputPath != null) {
                // The probe result feeds durations, rotation, fps, audio presence and the trim
                // retry's codec check. When "srcFile" is missing it keeps its previous value.
                mediaInfo = MediaOperations.probeMediaInfo(inputPath);
            }
            // Removing the previous sticky results first keeps subscribers from mistaking an older
            // run's outcome for this one.
            EventBus.getDefault().removeStickyEvent(ModelHolders.Mp3ExportResult.class);
            EventBus.getDefault().removeStickyEvent(ModelHolders.OperationResult.class);
            EventBus.getDefault().postSticky(new ModelHolders.Position(1));
            // Reset per intent, because a cancel during an earlier run would otherwise carry over.
            cancelled = false;
            int result = runCommand(commandArgs);
            handleCompletion(result);
            EventBus.getDefault().postSticky(new ModelHolders.Position(2));
        }
    }


    /**
     * Returns ffmpeg's exit code, or -1 if building or starting the process threw. The wake lock,
     * watchdog and foreground state are scoped to this call by the finally block. After a
     * non-cancelled first attempt it may call itself once with "alternate" set. Because the inner
     * call sees isAlternativeCommand as true, it never retries again, so there are at most two
     * runs per intent.
     */
    private int runCommand(Bundle commandArgs) {
        Notification notification;
        boolean isAlternativeCommand = commandArgs.getBoolean("alternate", false);
        int result = -1;

        String title = getProgressTitle();
        // Starts as an indeterminate progress bar. ProgressReader later replaces it under the same
        // id 1 with determinate progress.
        notification = notificationBuilder
                .setProgress(0, 0, true)
                .setTicker(title)
                .setContentTitle(title)
                .build();
        // FLAG_NO_CLEAR keeps the user from swiping away the notification while ffmpeg runs.
        notification.flags |= Notification.FLAG_NO_CLEAR;

        // Clearing before re-adding the run-pie prefix keeps arguments from an earlier run or the
        // retry out of this command.
        ffmpegArgs.clear();
        addPieRunner(ffmpegArgs);
        // Foreground status keeps the process alive during long encodes and must be paired with
        // the stopForeground in finally.
        startForeground(1, notification);
        wakeLock.acquire();

        Process killerProcess = null;
        // The watchdog starts before ffmpeg and is cancelled in finally. Its cancel(true)
        // interrupts the 60 s sleep, so the task ends promptly.
        WatchdogTask watchdogTask = new WatchdogTask();
        watchdogTask.execute();

        try {
            // buildCommand also sets outputPath, progressEnabled, totalDurationMs and the
            // completion flags that later steps read.
            String[] commandArray = buildCommand(commandArgs);

            ffmpegArgs.addAll(Arrays.asList(commandArray));

            logCommand(ffmpegArgs);
            ProcessBuilder processBuilder = new ProcessBuilder(ffmpegArgs);

            // let the ffmpeg binary find the app's native libraries
            processBuilder
                    .environment()
                    .put("LD_LIBRARY_PATH", getApplicationContext().getApplicationInfo().nativeLibraryDir);
            // The working directory is ConfigChecker.workDir, so the relative "./ffmpeg" and
            // "./run-pie" paths resolve there.
            ffmpegProcess = processBuilder
                    .directory(new File(ConfigChecker.workDir))
                    .start();

            // Only returns a process below API 14. The finally block destroys it, so the shell
            // loop does not outlive this run.
            killerProcess = startKillerProcess();
            if (progressEnabled) {
                progressReader = new ProgressReader();
                progressReader.start();
            }

            // Blocks the worker thread until ffmpeg exits, whether normally or after destroy()
            // from a cancel, task removal or the watchdog.
            result = ffmpegProcess.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            destroyProcess(killerProcess);
            watchdogTask.cancel(true);
            stopForeground(true);
            wakeLock.release();
        }
        CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "Finished processes!!!");
        // Joining waits for the reader to drain stderr and post its last update. Without this, a
        // late progress notify on id 1 could overwrite the result notification that
        // handleCompletion posts.
        if (progressReader != null) {
            try {
                progressReader.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Retries are skipped after a user cancel and inside a retry itself.
        if (!cancelled && !isAlternativeCommand) {
            if (operationType.equals("trim") && result != 0) {
                // for a trim operation, if "AMR codec not supported" failure occurs,
                // re-run the same command without trying to copy
                // the audio stream
                if (mediaInfo.getAudioCodec().contains("amr")) {
                    // Setting "alternate" makes buildTrimCommand re-encode the audio to AAC
                    // instead of stream-copying it. The same Bundle is reused, so the other
                    // arguments are unchanged.
                    commandArgs.putBoolean("alternate", true);
                    result = runCommand(commandArgs);
                }
            } else if (operationType.equals("rotate")) {
                // for a rotate operation, check if the output file has the
                // expected rotation. If not, re-run the ffmpeg command without using
                // rotation metadata and re-coding the file instead.
                String outputFile = commandArgs.getString("dstFile");
                int desiredRotation = commandArgs.getInt("rotation");
                // Both sides are normalised before comparing. For example, a request of -90
                // becomes 270 and matches a probed 270.
                desiredRotation = positiveMod(desiredRotation, 360);

                // The probe reads the "dstFile" from the Bundle, which is the path the
                // metadata-only rotate wrote to.
                int actualRotation = MediaOperations
                        .probeMediaInfo(outputFile)
                        .getRotation();
                actualRotation = positiveMod(actualRotation, 360);
                if (actualRotation != desiredRotation) {
                    // The alternate rotate deletes that output and re-encodes with a rotation
                    // filter into a new unique mp4 path.
                    commandArgs.putBoolean("alternate", true);
                    result = runCommand(commandArgs);
                }
            }
        }
        return result;
    }


    /**
     * On Android 4.4 (API 19) and lower add run-pie to the ffmpegArgs list to
     * launch ffmpeg as Position Independent Executable (PIE)
     */
    private void addPieRunner(List<String> ffmpegArgs) {
        // Above KITKAT the list is left unchanged. On KITKAT and below, "./run-pie" becomes
        // argv[0] and ffmpeg's path becomes its first argument.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            return;
        }
        ffmpegArgs.add("./run-pie");
    }


    /**
     * Starts a shell that polls /proc for this service's pid every 2 seconds and then sends kill
     * -9 to ffmpeg. This keeps ffmpeg from outliving the service process. Returns null on API 14+,
     * when the ffmpeg pid cannot be read, or when exec fails.
     */
    private Process startKillerProcess() {
        // only used below Android 4.0 (API 14)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return null;
        }

        // we need the ffmpeg pid
        int ffmpegPid = getProcessId(ffmpegProcess);
        if (ffmpegPid == -1) {
            return null;
        }

        // get the pid of the FFmpegService (current) process
        // so ffmpeg is killed once this process is gone
        int currentPid = android.os.Process.myPid();
        String[] commandArgs;
        // For example, a service pid of 1234 and an ffmpeg pid of 5678 give: while [ -d /proc/1234
        // ];do sleep 2;done; kill -9 5678.
        String layout = "while [ -d /proc/%d ];do sleep 2;done; kill -9 %d";
        String command = String.format(Locale.ENGLISH, layout, currentPid, ffmpegPid);
        commandArgs = new String[]{
                "/system/bin/sh",
                "-c",
                command
        };

        try {
            return Runtime.getRuntime().exec(commandArgs);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Null is accepted because startKillerProcess returns null in most cases.
     */
    private void destroyProcess(Process p) {
        if (p == null) {
            return;
        }
        p.destroy();
    }


    /**
     * Return the positive modulus value of n % m
     */
    private int positiveMod(int n, int m) {
        // Adding m before the second modulus maps negative remainders into [0, m). For example,
        // -90 gives (-90 + 360) % 360 = 270, and 450 gives (90 + 360) % 360 = 90.
        return (n % m + m) % m;
    }


    /**
     * Registers for cancel events and computes the font and concat-file paths. It also creates the
     * low-importance progress channel on Android 8.0+ and prepares the builder and wake lock
     * shared by all runs. If the assets are not up to date or ConfigChecker is not ready, the
     * service stops itself.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("FFmpegService", "onCreate");
        EventBus.getDefault().register(this);

        fontPath = getApplication().getFilesDir() + "/vidtrim/LobsterTwo-Bold.ttf";
        // ensureCacheDir creates the directory and its .nomedia marker on first use, so the concat
        // list file can be opened later.
        concatFilePath = ensureCacheDir() + File.separator + "concat-files.txt";
        textFilterDisabled = FormatUtils.isProBuild(getApplicationContext());

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // notification channel is available on Android 8.0+
        String channelId = getString(AppResourceIds.StringIds.not_chan_progress_id);
        String channelDescription = getString(AppResourceIds.StringIds.not_chan_progress_description);
        // The channel is created only once. An existing channel is left alone, and its settings
        // cannot be changed after creation anyway.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (notificationManager.getNotificationChannel(channelId) == null)) {
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelDescription, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        // A single builder is reused for the progress updates and the result notification, so any
        // field set on one appears on the other unless overwritten.
        notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(AppResourceIds.DrawableIds.ic_vidtrim_notification);

        // partial wake lock keeps the CPU running while ffmpeg executes
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off. runCommand acquires and
        // releases it around each ffmpeg run.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FFmpegService");

        // stop the service unless the assets are installed and setup is ready
        boolean shouldStopService = true;
        if (AssetInstaller.isUpToDate(this)) {
            setupHelper = new ConfigChecker(this);
            if (setupHelper.isReady()) {
                // runCommand clears the list before every run and adds the runner again, so the
                // command it starts does not depend on this call.
                addPieRunner(this.ffmpegArgs);
                shouldStopService = false;
            }
        }
        if (shouldStopService) {
            stopSelf();
        }
    }


    /**
     * Runs on the main thread when the app's task is removed from recents. It marks the run
     * cancelled and kills ffmpeg, so the blocked waitFor in runCommand returns. handleCompletion
     * with -1 then deletes any partial output and cancels notification 1.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "onTaskRemoved!!!");
        cancelled = true;
        if (ffmpegProcess != null) {
            ffmpegProcess.destroy();
        }
        handleCompletion(-1);
    }


    /**
     * Drops foreground status and stops receiving cancel events once the service is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("FFmpegService", "onDestroy");
        stopForeground(true);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Resets the per-run flags to defaults, then dispatches on operationType. Each builder
     * overrides the flags it needs and sets inputPath and outputPath. Unknown types return null.
     */
    private String[] buildCommand(Bundle commandArgs) {
        overwriteOriginal = false;
        progressEnabled = true;
        scanMediaOnFinish = false;
        showResultNotification = false;
        totalDurationMs = 0;
        if (operationType.equals("trim")) {
            return buildTrimCommand(commandArgs);
        } else if (operationType.equals("transcode")) {
            return buildTranscodeCommand(commandArgs);
        } else if (operationType.equals("effectpreview")) {
            return buildEffectPreviewCommand(commandArgs);
        } else if (operationType.equals("extractmp3")) {
            return buildExtractMp3Command(commandArgs);
        } else if (operationType.equals("rotate")) {
            return buildRotateCommand(commandArgs);
        } else if (operationType.equals("merge")) {
            return buildMergeCommand(commandArgs);
        }
        return null;
    }


    /**
     * Rotate and merge have no specific string and fall back to the generic in-progress title.
     */
    private String getProgressTitle() {
        if (operationType.equals("trim")) {
            return getString(AppResourceIds.StringIds.trimming);
        } else if (operationType.equals("transcode")) {
            return getString(AppResourceIds.StringIds.transcoding);
        } else if (operationType.equals("effectpreview")) {
            return getString(AppResourceIds.StringIds.getting_effect_preview);
        }
        else if (operationType.equals("extractmp3")) {
            return getString(AppResourceIds.StringIds.exporting_mp3);
        }
        return getString(AppResourceIds.StringIds.operation_in_progress);
    }


    /**
     * Returns null for effectpreview and unknown types. Effect previews never show a result
     * notification, so that null is not displayed.
     */
    private String getCompletedTitle() {
        if (operationType.equals("trim")) {
            return getString(AppResourceIds.StringIds.trim_completed);
        } else if (operationType.equals("transcode")) {
            return getString(AppResourceIds.StringIds.transcode_completed);
        }
        else if (operationType.equals("extractmp3")) {
            return getString(AppResourceIds.StringIds.export_mp3_completed);
        }
        else if (operationType.equals("rotate")) {
            return getString(AppResourceIds.StringIds.rotation_completed);
        }
        else if (operationType.equals("merge")) {
            return getString(AppResourceIds.StringIds.merge_completed);
        }
        return null;
    }


    /**
     * Produces stereo 44.1 kHz, 128 kb/s MP3 with the video stream dropped (-vn) and a TITLE tag.
     * Start and end are in ms, and start == end means the whole track.
     */
    private String[] buildExtractMp3Command(Bundle commandArgs) {
        inputPath = commandArgs.getString("srcFile");
        outputPath = commandArgs.getString("dstFile");
        long startMs = commandArgs.getLong("start");
        long endMs = commandArgs.getLong("end");
        String title = commandArgs.getString("title");

        progressEnabled = true;
        scanMediaOnFinish = true;
        showResultNotification = true;

        // no selection: extract the entire audio track
        if (startMs == endMs) {
            // For example, start = end = 5000 with a 180000 ms file gives start 0 and end 180000.
            // That is encoded as -ss 0.000 -t 180.000.
            startMs = 0;
            endMs = mediaInfo.getDurationMillis();
        }
        long durationMs = endMs - startMs;

        // The cast to int bounds ProgressReader's divisor. It is the span being exported, not the
        // file length.
        totalDurationMs = (int) durationMs;
        Log.i("FFmpegService", "Extracting mp3 srcFile: " + inputPath + " dstFile: " + outputPath + " start: " + startMs + " end: " + endMs);

        String[] commandArray;
        // After the adjustment above, this branch is taken only when the resulting end is zero,
        // for example when start and end were equal and the probed duration was 0.
        if (startMs == 0 && endMs == 0) {
            commandArray = new String[]{
                    "./ffmpeg",
                    "-i", inputPath,
                    "-vn", "-acodec", "libmp3lame",
                    "-b:a", "128k",
                    "-ar", "44100",
                    "-ac", "2",
                    "-metadata", "TITLE=" + title,
                    "-strict", "experimental",
                    "-y", outputPath
            };
        } else {
            // construct string for -ss argument from seconds and milliseconds
            // in ffmpegs argument format ss.m
            String positionStartString = String.format(Locale.ENGLISH, "%d.%03d",
                    startMs / 1000L,
                    startMs % 1000L);

            // construct string for -t argument from seconds and milliseconds
            // in ffmpegs argument format ss.m
            String positionDurationString = String.format(Locale.ENGLISH, "%d.%03d",
                    durationMs / 1000L,
                    durationMs % 1000L);

            // -ss before -i seeks the input before decoding. -t then limits the output to the
            // selected span.
            commandArray = new String[]{
                    "./ffmpeg",
                    "-ss", positionStartString,
                    "-i", inputPath,
                    "-vn", "-acodec", "libmp3lame",
                    "-b:a", "128k",
                    "-ar", "44100",
                    "-ac", "2",
                    "-metadata", "TITLE=" + title,
                    "-t", positionDurationString,
                    "-strict", "experimental",
                    "-y", outputPath
            };
        }

        return commandArray;
    }


    /**
     * Joins the "files" list, either by stream copy through the concat demuxer ("quickMerge") or
     * by re-encoding through a concat filter graph. The re-encode path scales every input to a
     * 16:9 frame. It needs "hasAudioStreamArray" and "rotationMetadataArray" to have an entry for
     * each file, and it takes the progress total from "totalDuration".
     */
    private String[] buildMergeCommand(Bundle commandArgs) {
        String[]  commandArray;
        List<String> files = commandArgs.getStringArrayList("files");
        boolean[] hasAudioStreamArray = commandArgs.getBooleanArray ("hasAudioStreamArray");
        int[] rotationMetadataArray = commandArgs.getIntArray("rotationMetadataArray");
        outputPath = commandArgs.getString("dstFile");
        Boolean quickMerge = commandArgs.getBoolean("quickMerge");
        String format = commandArgs.getString("format", null);
        progressEnabled = true;
        scanMediaOnFinish = true;
        showResultNotification = true;
        totalDurationMs = commandArgs.getInt("totalDuration");
        List<String> ffmpegArgs = new LinkedList<String>();

        // Quick merge does no re-encoding, so the inputs are expected to share codecs and
        // parameters for the copy to play back correctly.
        if (quickMerge) {
            File concatFile = new File(concatFilePath);
            // Deleting first means the list holds only this merge's files.
            concatFile.delete();
            PrintWriter writer;
            try {
                writer = new PrintWriter(concatFilePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Returning null here makes runCommand fail before any process is started.
                return null;
            }
            for (String file : files) {
                // escape single quotes for the concat demuxer file list
                String escapedFile = file.replace("'", "'\\''");
                CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "adding file: " + escapedFile);
                writer.println("file '" + escapedFile + "'");
            }
            writer.flush();
            writer.close();
            ffmpegArgs.add("./ffmpeg");
            ffmpegArgs.add("-f");
            ffmpegArgs.add("concat");
            // -safe 0 lets the concat list contain absolute paths.
            ffmpegArgs.add("-safe");
            ffmpegArgs.add("0");
            ffmpegArgs.add("-i");
            ffmpegArgs.add(concatFilePath);
            ffmpegArgs.add("-c");
            ffmpegArgs.add("copy");
            ffmpegArgs.add("-strict");
            ffmpegArgs.add("experimental");
            if(format != null && !format.isEmpty()) {
                ffmpegArgs.add("-f");
                ffmpegArgs.add(format);
            }
            ffmpegArgs.add("-y");
            ffmpegArgs.add(outputPath);
            commandArray = ffmpegArgs.toArray(new String[ffmpegArgs.size()]);
        } else {
            // "scale" is the output height in pixels as a string, and "qv", "ab" and "fps" are
            // passed through unchanged as ffmpeg values.
            String scale = commandArgs.getString("scale");
            String qv = commandArgs.getString("qv");
            String ab = commandArgs.getString("ab");
            String fps = commandArgs.getString("fps");

            String fairuseTextFilter = "";
            if (!textFilterDisabled) {
                // The overlay size is one fourteenth of the output height, and it is also used as
                // the margin from the bottom-right corner. For example, scale "720" gives fontsize
                // 51 at x=(w-tw-51), y=(h-th-51).
                int textSize = Integer.valueOf(scale) / 14;
                fairuseTextFilter = ",drawtext=fontfile=" + fontPath + ":" +
                        "text='VidTrim':fontcolor=white@1.0:fontsize=" + textSize +":" +
                        "x=(w-tw-" + textSize + "):y=(h-th-" + textSize + ")";
            }

            String cpuCount = "" + Runtime.getRuntime().availableProcessors();
            String sscale = "";
            String filter = "";
            String silentAudio = "";

            ffmpegArgs.add("./ffmpeg");
            ffmpegArgs.add("-threads");
            ffmpegArgs.add(cpuCount);

            // Each file adds its own -i argument, so stream labels [c:v] and [c:a] follow list
            // order.
            for (int c = 0; c < files.size(); c++) {

                ffmpegArgs.add("-i");
                ffmpegArgs.add(files.get(c));

                // Only the values 90, 180 and 270 produce a filter. Any other value, negatives
                // included, leaves the frame unrotated and adds no comma.
                String rotationFilter = rotationFilter(rotationMetadataArray[c]);
                if (!rotationFilter.isEmpty()) {
                    rotationFilter = rotationFilter + ",";
                }

                // The pad expression centres the frame on a 16:9 canvas. Wider inputs keep their
                // width and gain height. Others keep their height and gain width, so a 720x1280
                // portrait clip becomes about 2275x1280 with side bars. The result is then scaled
                // to scale*16/9 by scale with square pixels, so the concat filter receives
                // matching sizes.
                sscale= sscale +
                        "["+c+":v]" +
                        rotationFilter +
                        "pad='if(gt(a,16/9),iw,ih*16/9)'" +
                        ":'if(gt(a,16/9),iw*9/16,ih)'" +
                        ":(ow-iw)/2:(oh-ih)/2" +
                        ",scale=" + scale + "*16/9" + ":" + scale +
                        ",setdar=dar=16/9" +
                        ",setsar=sar=1/1" +
                        fairuseTextFilter + "[v"+c+"];";

                // The concat filter takes its inputs interleaved per segment as video then audio.
                // For example, [v0][0:a][v1][a1] is the list for two files where the second has no
                // audio.
                filter = filter + "[v"+c+"]";

                // Files without an audio stream get a silent one from the anullsrc filter
                // so the concat filter has an audio input for every file.
                if (hasAudioStreamArray[c]) {
                    // Use the actual sound stream when it exists.
                    filter = filter + "[" + c + ":a]";
                } else {
                    // 1 second of silence labeled [a<c>]
                    silentAudio = silentAudio + "anullsrc,atrim=duration=1[a"+c+"];";
                    filter = filter + "[a"+c+"]";
                }
            }
            // Silent sources come first, then the per-file video chains, then the concat input
            // list. For two files with only the second silent, this gives
            // anullsrc,atrim=duration=1[a1];[0:v]...[v0];[1:v]...[v1];[v0][0:a][v1][a1]concat=n=2:v=1:a=1[v][a].
            String filterComplex = silentAudio + sscale;
            filterComplex = filterComplex + filter;
            // n must equal the number of segments, and each segment must have exactly one video
            // and one audio input to match v=1:a=1.
            filterComplex = filterComplex + "concat=n=" + files.size() +":v=1:a=1[v][a]";

            List<String> filterMappingArgs =
                    new ArrayList<String>(Arrays.asList("-filter_complex", filterComplex, "-map", "[v]", "-map", "[a]"));
            ffmpegArgs.addAll(filterMappingArgs);

            List<String> miscellaneousArgs;
            miscellaneousArgs = new ArrayList<String>(Arrays.asList(
                    "-vcodec", "mpeg4",
                    "-q:v", qv,
                    "-r", fps,
                    "-acodec", "aac",
                    "-b:a", ab,
                    "-ar", "44100",
                    "-strict", "experimental",
                    "-y", outputPath));
            ffmpegArgs.addAll(miscellaneousArgs);
            commandArray = ffmpegArgs.toArray(new String[ffmpegArgs.size()]);
        }

        return commandArray;
    }


    /**
     * Without "alternate", it stream-copies and sets only the rotate metadata on the first video
     * stream. Progress stays off in that case, so no reader runs and the watchdog never times out.
     * With "alternate" and a non-zero rotation, the frames are physically rotated and re-encoded,
     * and progress tracking is enabled.
     */
    private String[] buildRotateCommand(Bundle commandArgs) {
        String[] commandArray;
        inputPath = commandArgs.getString("srcFile");
        outputPath = commandArgs.getString("dstFile");
        int rotation = commandArgs.getInt("rotation");
        rotation = positiveMod(rotation, 360);
        // A rotation that normalises to 0 always takes the metadata-only path, even on a retry.
        boolean alternative = commandArgs.getBoolean("alternate", false) && rotation > 0;
        progressEnabled = alternative;
        scanMediaOnFinish = true;
        showResultNotification = true;
        totalDurationMs = (int) mediaInfo.getDurationMillis();

        String cpuCount = "" + Runtime.getRuntime().availableProcessors();
        if (!alternative) {
            commandArray = new String[]{
                    "./ffmpeg",
                    "-threads", cpuCount,
                    "-i", inputPath,
                    "-metadata:s:v:0", "rotate=" + rotation,
                    "-vcodec", "copy",
                    "-acodec", "copy",
                    "-strict", "experimental",
                    "-y", outputPath
            };
        } else {
            // The metadata-only output is deleted and replaced by a new unique mp4 path.
            // handleCompletion and the result event therefore report the new path.
            new File(outputPath).delete();
            outputPath = MediaOperations
                    .createUniqueOutputFile(inputPath, "mp4", this)
                    .getPath();
            String rotationFilter = rotationFilter(rotation);
            // rotate=0 clears the source's rotation tag, so players do not rotate the
            // already-transposed frames a second time.
            commandArray = new String[]{
                    "./ffmpeg",
                    "-threads", cpuCount,
                    "-i", inputPath,
                    "-metadata:s:v:0", "rotate=0",
                    "-vf", rotationFilter,
                    "-vcodec", "mpeg4",
                    "-q:v", "2",
                    "-acodec", "aac",
                    "-ac", "2",
                    "-ar", "44100",
                    "-ab", "128k",
                    "-strict", "experimental",
                    "-y", outputPath
            };
        }

        return commandArray;
    }


    /**
     * Cuts the span [start, end) in ms with stream copy for both video and audio. On the retry
     * after a failure, "alternate" re-encodes the audio to stereo 44.1 kHz AAC at 96k while video
     * stays copied. If "overwriteOriginal" is set, handleCompletion swaps the result in for the
     * source.
     */
    private String[] buildTrimCommand(Bundle commandArgs) {
        inputPath = commandArgs.getString("srcFile");
        outputPath = commandArgs.getString("dstFile");
        overwriteOriginal = commandArgs.getBoolean("overwriteOriginal");
        long startMs = commandArgs.getLong("start");
        long endMs = commandArgs.getLong("end");
        boolean reencodeAudio = commandArgs.getBoolean("alternate", false);
        String format = commandArgs.getString("format", null);
        progressEnabled = true;
        scanMediaOnFinish = true;
        showResultNotification = true;
        // For example, start 83456 and end 88463 give -ss 83.456 and -t 5.007. %03d keeps leading
        // zeros in the millisecond part.
        long durationMs = endMs - startMs;

        totalDurationMs = (int) durationMs;
        Log.i("FFmpegService", "Trimming srcFile: " + inputPath + " dstFile: " + outputPath + " start: " + startMs + " end: " + endMs);

        // construct string for -ss argument from seconds and milliseconds
        // in ffmpegs argument format ss.m
        String positionStartString = String.format(Locale.ENGLISH, "%d.%03d",
                startMs / 1000L,
                startMs % 1000L);

        // construct string for -t argument from seconds and milliseconds
        // in ffmpegs argument format ss.m
        String positionDuractionString = String.format(Locale.ENGLISH, "%d.%03d",
                durationMs / 1000L,
                durationMs % 1000L);

        String cpuCount = "" + Runtime.getRuntime().availableProcessors();
        List<String> ffmpegArgs = new LinkedList<String>();
        ffmpegArgs.add("./ffmpeg");
        ffmpegArgs.add("-threads");
        ffmpegArgs.add(cpuCount);
        // Seeking before -i with stream copy makes the cut start at a seekable point of the input.
        ffmpegArgs.add("-ss");
        ffmpegArgs.add(positionStartString);
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath);
        ffmpegArgs.add("-vcodec");
        ffmpegArgs.add("copy");
        ffmpegArgs.add("-acodec");
        if (!reencodeAudio) {
            ffmpegArgs.add("copy");
        } else {
            ffmpegArgs.add("aac");
            ffmpegArgs.add("-ac");
            ffmpegArgs.add("2");
            ffmpegArgs.add("-ar");
            ffmpegArgs.add("44100");
            ffmpegArgs.add("-ab");
            ffmpegArgs.add("96k");
        }
        ffmpegArgs.add("-t");
        ffmpegArgs.add(positionDuractionString);
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("experimental");
        // An optional container name forces the output format with -f instead of inferring it from
        // the output extension.
        if(format != null && !format.isEmpty()) {
            ffmpegArgs.add("-f");
            ffmpegArgs.add(format);
        }
        ffmpegArgs.add("-y");
        ffmpegArgs.add(outputPath);
        return ffmpegArgs.toArray(new String[ffmpegArgs.size()]);
    }


    /**
     * Re-encodes video to MPEG-4 at quality "qv", frame rate "fps" and height "scale", with an
     * optional user filter and the drawtext overlay unless textFilterDisabled. Audio is AAC at
     * "ab", either kept, dropped, or mixed with an external "soundTrack". The progress total is
     * the probed source duration.
     */
    private String[] buildTranscodeCommand(Bundle commandArgs) {
        String[] commandArray;
        inputPath = commandArgs.getString("srcFile");
        outputPath = commandArgs.getString("dstFile");

        String soundTrack = commandArgs.getString("soundTrack");

        boolean keepOriginalAudio = commandArgs.getBoolean ("keepOriginalAudio", true);
        String scale = commandArgs.getString ("scale");
        String vb = commandArgs.getString ("vb");
        String qv = commandArgs.getString ("qv");
        String ab = commandArgs.getString ("ab");
        String fps = commandArgs.getString ("fps");
        String filter = commandArgs.getString ("filter");

        progressEnabled = true;
        scanMediaOnFinish = true;
        showResultNotification = true;
        totalDurationMs = (int) mediaInfo.getDurationMillis();

        Log.i("FFmpegService", "Transcoding srcFile: " + inputPath + " dstFile: " + outputPath + " vb: " + vb + " ab: " + ab);
        // Both rates are rounded to 3 decimals before comparing. For example, fps "30" with a
        // 29.97 fps source becomes "29.97". A probed fps of 0 or a non-numeric fps string keeps
        // the requested value.
        try {
            // Reduce the frame rate to the input video frame rate if the requested one
            // is higher than the input video frame rate.
            double desiredFps = Math.round(Double.parseDouble(fps) * 1000.0) / 1000.0;
            double inputVideoFps = mediaInfo.getFps();
            inputVideoFps = Math.round(inputVideoFps * 1000.0) / 1000.0;
            if((inputVideoFps > 0) && (inputVideoFps < desiredFps)) fps =  Double.toString(inputVideoFps);
        } catch (NumberFormatException e) {
            // Ignore exception and use original value
        }

        // -2 asks ffmpeg for the width that keeps the aspect ratio and is divisible by 2. The user
        // filter is appended after scaling and after the overlay.
        String fairuseTextFilter;
        if (textFilterDisabled) {
            if (filter == null || filter.equals("")) {
                fairuseTextFilter = "scale=-2:" + scale;
            } else {
                fairuseTextFilter = "scale=-2:" + scale + "," + filter;
            }
        } else {
            int textSize = Integer.valueOf(scale) / 14;
            fairuseTextFilter = "scale=-2:" + scale + "," +
                    "drawtext=fontfile=" + fontPath + ":" +
                    "text='VidTrim':fontcolor=white@1.0:fontsize=" + textSize + ":" +
                    "x=(w-tw-" + textSize + "):y=(h-th-" + textSize + ")";
            if (filter != null && !filter.equals("")) {
                fairuseTextFilter = fairuseTextFilter + "," + filter;
            }
        }


        // With an external track, amix's duration=first ends the audio when the first mixed input
        // ends.
        String cpuCount = "" + Runtime.getRuntime().availableProcessors();
        // soundTrack is not null when an external sound track is added to the video.
        if (soundTrack != null) {
            // When the source has audio and the original audio is not kept, it is scaled to zero
            // volume and still mixed. This keeps the amix input count at 2.
            if (mediaInfo.hasAudioStream()) {
                if (keepOriginalAudio) {
                    // Mix the external sound track with the original audio.
                    commandArray = new String[]{
                            "./ffmpeg",
                            "-threads", cpuCount,
                            "-i", inputPath,
                            "-i", soundTrack,
                            "-vcodec", "mpeg4",
                            "-q:v", qv,
                            "-r", fps,
                            "-vf", fairuseTextFilter,
                            "-acodec", "aac",
                            "-b:a", ab,
                            "-ar", "44100",
                            "-filter_complex", "amix=inputs=2:duration=first",
                            "-strict", "experimental",
                            "-y", outputPath
                    };
                } else {
                    // Use the external sound track and silence the original audio.
                    commandArray = new String[]{
                            "./ffmpeg",
                            "-threads", cpuCount,
                            "-i", inputPath,
                            "-i", soundTrack,
                            "-vcodec", "mpeg4",
                            "-q:v", qv,
                            "-r", fps,
                            "-vf", fairuseTextFilter,
                            "-acodec", "aac",
                            "-b:a", ab,
                            "-ar", "44100",
                            "-filter_complex", "[0:a]volume=volume=0[voldown];[voldown]amix=inputs=2:duration=first",
                            "-strict", "experimental",
                            "-y", outputPath
                    };
                }
            } else {
                // Input has no audio stream: mix the sound track with silence.
                commandArray = new String[]{
                        "./ffmpeg",
                        "-threads", cpuCount,
                        "-i", inputPath,
                        "-i", soundTrack,
                        "-vcodec", "mpeg4",
                        "-q:v", qv,
                        "-r", fps,
                        "-vf", fairuseTextFilter,
                        "-acodec", "aac",
                        "-b:a", ab,
                        "-ar", "44100",
                        "-filter_complex", "anullsrc[an];[1][an]amix=inputs=2:duration=first",
                        "-strict", "experimental",
                        "-y", outputPath
                };
            }
        }
        else {
            // Without an external track, the original audio is either re-encoded to AAC or dropped
            // with -an.
            if (keepOriginalAudio) {
                commandArray = new String[]{
                        "./ffmpeg",
                        "-threads", cpuCount,
                        "-i", inputPath,
                        "-vcodec", "mpeg4",
                        "-q:v", qv,
                        "-r", fps,
                        "-vf", fairuseTextFilter,
                        "-acodec", "aac",
                        "-b:a", ab,
                        "-ar", "44100",
                        "-strict", "experimental",
                        "-y", outputPath
                };
            } else {
                // Transcode the video and drop the original sound track.
                commandArray = new String[]{
                        "./ffmpeg",
                        "-threads", cpuCount,
                        "-i", inputPath,
                        "-vcodec", "mpeg4",
                        "-q:v", qv,
                        "-r", fps,
                        "-vf", fairuseTextFilter,
                        "-an",
                        "-strict", "experimental",
                        "-y", outputPath
                };
            }
        }
        return commandArray;
    }


    /**
     * Writes a single frame at "percent" of the source duration, scaled to "height" and rotated to
     * match the source's rotation tag, with the optional "filter" applied last. Progress is
     * disabled, so no reader runs and the watchdog never times out.
     */
    private String[] buildEffectPreviewCommand(Bundle commandArgs) {
        String[] commandArray;
        inputPath = commandArgs.getString("srcFile");
        outputPath = commandArgs.getString("dstFile");
        String filter = commandArgs.getString("filter");
        int percent = commandArgs.getInt("percent");
        int height = commandArgs.getInt("height");

        progressEnabled = false;
        // For example, a 60000 ms file at 25 percent gives offset 15000 and -ss 15.000.
        // Multiplying before dividing keeps the millisecond precision.
        long offset = mediaInfo.getDurationMillis() * (long) percent / 100;

        // construct string for ffmpegs -ss argument as: ss.m
        String positionString = String.format(Locale.ENGLISH, "%d.%03d",
                offset / 1000L,
                offset % 1000L);

        String rotationFilter = null;
        int inputVideoRotation = mediaInfo.getRotation();
        // transpose=1 turns the frame 90 degrees clockwise, transpose=2 turns it 90 degrees
        // counter-clockwise, and two transpose=2 steps make 180 degrees. Other rotation values
        // leave rotationFilter null.
        if (inputVideoRotation != 0 && inputVideoRotation != 360) {
            if (inputVideoRotation == 90) {
                rotationFilter = "transpose=1";
            } else if (inputVideoRotation == 180) {
                rotationFilter = "transpose=2,transpose=2";
            } else if (inputVideoRotation == 270) {
                rotationFilter = "transpose=2";
            }
        }

        // Scaling runs before the transpose, so "height" applies to the unrotated frame.
        String effectPreviewFilterString;
        if (filter == null || filter.isEmpty()) {
            if (rotationFilter != null) {
                effectPreviewFilterString = "scale=-2:" + height + "," + rotationFilter;
            } else {
                effectPreviewFilterString = "scale=-2:" + height;
            }
        } else {
            if (rotationFilter != null) {
                effectPreviewFilterString = "scale=-2:" + height + "," + rotationFilter + "," + filter;
            } else {
                effectPreviewFilterString = "scale=-2:" + height + "," + filter;
            }
        }

        // -frames:v 1 stops after one frame. handleCompletion decodes that file into a Bitmap for
        // the ThumbnailHolder event.
        commandArray = new String[]{
                "./ffmpeg",
                "-ss", positionString,
                "-i", inputPath,
                "-vsync", "0",
                "-vf", effectPreviewFilterString,
                "-frames:v", "1",
                "-strict", "experimental",
                "-y", outputPath
        };

        return commandArray;
    }


    /**
     * Records the command line under the "last_ffmpeg_command" key
     * @param commandList ffmpeg command list
     */
    private void logCommand(List<String> commandList) {
        // Each argument is prefixed with a space. For example, [./ffmpeg, -i, a.mp4] becomes "
        // ./ffmpeg -i a.mp4".
        String command = "";
        for (String ffmpegArg : commandList) {
            command += " " + ffmpegArg;
        }
        CrashHelper.setCustomKey("last_ffmpeg_command", command);
    }


    /**
     * Synchronized because it is called from the worker thread after waitFor and from the main
     * thread in onTaskRemoved. It deletes the output on cancel or failure and otherwise finalises
     * it: optional overwrite, media scan, and the result notification. It then posts the
     * operation-specific result event.
     */
    private synchronized void handleCompletion(int returnCode) {
        CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "FFMpeg exit: " + returnCode + " isCancelled: " + cancelled);
        // Long.MAX_VALUE means "not measured". Free space is only read on cancel or failure, so
        // subscribers can tell a full disk apart from other failures.
        long freeSpace = Long.MAX_VALUE;
        // Nulling outputPath marks failure for the rest of this method and in the posted result.
        if ((cancelled || returnCode != 0) && outputPath != null) {
            freeSpace = MediaOperations.getFreeSpace(outputPath);
            CrashHelper.logWithLevel(Log.DEBUG, "FFmpegService", "Operation cancelled or failed. Free disk space: " + freeSpace);
            new File(outputPath).delete();
            outputPath = null;
        }

        EventBus.getDefault().post(new ModelHolders.NullState());

        if (outputPath != null) {
            // The original is deleted first. outputPath switches to the original path only if the
            // rename succeeds, so the notification and event name the file that actually exists.
            if (overwriteOriginal) {
                File original = new File(inputPath);
                if (original.delete()) {
                    // rename trimmed file to replace original
                    if (new File(outputPath).renameTo(new File(inputPath))) outputPath = inputPath;
                }
            }
            // Scanning before building the notification lets findMediaUri resolve the new file.
            // The wait is capped at 5 seconds.
            if (scanMediaOnFinish) {
                // scan for new media file
                MediaScannerUtil scannerUtil = new MediaScannerUtil(getApplicationContext());
                // 5 seconds max timeout to scan media
                scannerUtil.scanAndWait(outputPath, 5 * 1000);
            }

            // The same builder used for progress is updated in place. The progress bar is removed,
            // the title and text are replaced, and auto-cancel is turned on, so tapping the result
            // dismisses it.
            if (showResultNotification) {
                if (detailsIntent != null) {
                    detailsIntent.setAction(Intent.ACTION_VIEW);
                    detailsIntent.setData(MediaOperations.findMediaUri(this, outputPath));
                    PendingIntent pi = PendingIntent.getActivity(this, 0, detailsIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    notificationBuilder.setContentIntent(pi);
                } else {
                    // if we have no details activity to launch then just invoke VIEW intent
                    // on the output path
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(MediaOperations.findMediaUri(this, outputPath),
                            MediaOperations.getMimeType(outputPath));
                    PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    notificationBuilder.setContentIntent(pi);
                }
                notificationBuilder.setProgress(0, 0, false);
                notificationBuilder.setContentTitle(getCompletedTitle());
                notificationBuilder.setContentText(outputPath);
                notificationBuilder.setTicker(getCompletedTitle());
                notificationBuilder.setSubText(getString(AppResourceIds.StringIds.click_to_see_result));
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(outputPath));
                notificationBuilder.setAutoCancel(true);
                // Notification id 1 is shared with the progress updates, so the result replaces
                // the progress notification.
                notificationManager.notify(1, notificationBuilder.build());
            } else {
                // Without a result notification, the progress notification under id 1 is removed
                // instead.
                notificationManager.cancel(1);
            }
            incrementCompletionCount();
        }
        else {
            notificationManager.cancel(1);
        }

        if (operationType != null) {
            if (operationType.equals("effectpreview")) {
                // On failure outputPath is null here, so the posted holder may carry no bitmap.
                Bitmap th = BitmapFactory.decodeFile(outputPath);
                EventBus.getDefault().post(new ModelHolders.ThumbnailHolder(th));
            }
            else if(operationType.equals("extractmp3")) {
                // The result events are sticky, so a screen that subscribes after completion still
                // receives them. onHandleIntent removes them before the next run.
                EventBus.getDefault().postSticky(new ModelHolders.Mp3ExportResult(
                        operationType,
                        inputPath,
                        outputPath,
                        cancelled,
                        freeSpace
                ));
            }
            else {
                EventBus.getDefault().postSticky(new ModelHolders.OperationResult(
                        operationType,
                        inputPath,
                        outputPath,
                        cancelled,
                        freeSpace
                ));
            }
        }

        CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "handleFFmpegProcessCompletion completed");
    }


    /**
     * Bumps the count on the existing sticky LoadInterstitialEvent, or posts a new one when none
     * exists. Re-posting the same object as sticky notifies subscribers of the change.
     */
    private void incrementCompletionCount() {
        // increment completion count
        ModelHolders.LoadInterstitialEvent counter = EventBus.getDefault().getStickyEvent(ModelHolders.LoadInterstitialEvent.class);
        if (counter != null) {
            counter.count++;
        } else {
            counter = new ModelHolders.LoadInterstitialEvent();
        }
        EventBus.getDefault().postSticky(counter);
    }


    /**
     * Reads the private "pid" field by reflection. This works only when the Process is a
     * java.lang.UNIXProcess. Any other class, a null process or a reflection failure returns -1,
     * and startKillerProcess then skips the killer.
     */
    private static int getProcessId(Process process) {
        if (process == null) {
            return -1;
        }

        Class<?> processClass = process.getClass();
        if (!processClass.getName().equals("java.lang.UNIXProcess")) {
            return -1;
        }

        int pid = -1;
        try {
            Field field = processClass.getDeclaredField("pid");
            field.setAccessible(true);
            pid = field.getInt(process);
        } catch (Throwable e) {
        }

        return pid;
    }


    /**
     * Listen for a {@link ModelHolders.CancelTranscodeEvent} event and invoke {@link Process#destroy()}
     * if {@link ModelHolders.CancelTranscodeEvent#enabled} is true
     * @param event cancel event
     */
    @SuppressWarnings("unused")
    public void onEvent(ModelHolders.CancelTranscodeEvent event) {
        // Events with enabled false are ignored. Otherwise ffmpeg is destroyed, and runCommand's
        // waitFor returns with a non-zero code that handleCompletion treats as cancelled.
        CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "CancelTranscodeEvent received");
        if (event.enabled) {
            cancelled = true;
            if (ffmpegProcess != null) {
                ffmpegProcess.destroy();
            }
        }
    }


    /**
     * Returns the directory used for the concat file list, creating it
     * with a .nomedia file if needed.
     * @return path to the application cache directory
     */
    private String ensureCacheDir() {
        // getCacheDir() is preferred, with a fallback below the files directory
        String videoCacheDirPath;
        // The directory is created only if missing. mkdirs returns true only when it actually
        // created it, so the .nomedia marker is written once at creation.
        File cacheDir = getCacheDir();
        if (cacheDir != null) {
            videoCacheDirPath = cacheDir.getAbsolutePath();
        } else {
            videoCacheDirPath = getApplication().getFilesDir() + "/vidtrim";
        }
        // Create videoCacheDir directory if it doesn't exist and
        // create a .nomedia file in the directory so media
        // files do not get added to the MediaStore content provider
        if ((new File(videoCacheDirPath)).mkdirs()) {
            File noMediaFile = new File(videoCacheDirPath, ".nomedia");
            try {
                noMediaFile.createNewFile();
            } catch (IOException e) {
                Log.e("FFmpegService", "Failed creating .nomedia file");
            }
        }
        return videoCacheDirPath;
    }


    /**
     * Maps 90, 180 and 270 to transpose filters with the same meaning as in the effect preview.
     * Any other value, including 0, 360 and negatives, gives an empty string that callers treat as
     * "no rotation".
     */
    private String rotationFilter(int rotation) {
        String rotationFilter = "";
        if (rotation == 90) {
            rotationFilter = "transpose=1";
        } else if (rotation == 180) {
            rotationFilter = "transpose=2,transpose=2";
        } else if (rotation == 270) {
            rotationFilter = "transpose=2";
        }
        return rotationFilter;
    }


    /**
     * Reads ffmpeg's stderr line by line until EOF or cancellation. It turns each "time="
     * timestamp into elapsed milliseconds, updates notification 1 when a total is known, and posts
     * a ProgressEvent. Those events are what reset the watchdog's inactivity timer.
     */
    private class ProgressReader extends Thread {
        @Override
        public void run() {
            // The lookbehind matches only the digits, colons and dots after "time=", so group() is
            // the bare timestamp.
            Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
            String line;
            BufferedReader r = new BufferedReader(new InputStreamReader(ffmpegProcess.getErrorStream()));
            int progress = 0;
            try {
                // The cancelled check is evaluated before each read. After destroy(), the stream
                // reaching EOF ends the loop either way.
                while (!cancelled && ((line = r.readLine()) != null)) {
                    // skip the frequent frame=/size= status lines
                    if (!line.startsWith("frame=") && !line.startsWith("size=")) {
                        // Other stderr lines are sent to the crash log as breadcrumbs.
                        CrashHelper.logMessage(line);
                    }
                    // attempt to match text like: "time=00:00:00.00"
                    Matcher m = pattern.matcher(line);
                    if (m.find()) {
                        String timecode = m.group();
                        try {
                            String[] tokens = timecode.split(":");
                            if (tokens != null && tokens.length == 3) {
                                // For example, "00:01:23.45" splits into 0 h, 1 min and 23.45 s,
                                // which gives (0 + 60 + 23.45) * 1000 = 83450 ms. A malformed
                                // token keeps the previous progress value.
                                progress = (int) ((Integer.parseInt(tokens[0]) * 3600
                                        + Integer.parseInt(tokens[1]) * 60 + Double.parseDouble(tokens[2]))
                                        * 1000);
                            }
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                        if (totalDurationMs > 0) {
                            // Integer percent. For example, progress 83450 with a total of 166900
                            // gives 8345000 / 166900 = 50%.
                            int percentage = progress * 100;
                            Log.d("FFmpegService", "Progress: " + (percentage / totalDurationMs) + "%");

                            notificationBuilder.setProgress(totalDurationMs, progress, false);
                            notificationBuilder.setSubText((percentage / totalDurationMs) + "%");
                            if (progressPendingIntent != null) {
                                notificationBuilder.setContentIntent(progressPendingIntent);
                            }
                            notificationBuilder.setAutoCancel(false);
                            notificationManager.notify(1, notificationBuilder.build());
                        }
                        // Posted even when totalDurationMs is 0, so the watchdog still sees
                        // activity.
                        EventBus.getDefault().post(new ModelHolders.ProgressEvent(totalDurationMs, progress));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * AsyncTask for destroying the ffmpeg {@link Process} if it reports
     * no progress for a minute
     */
    public class WatchdogTask extends AsyncTask<Void, Void, Void> {

        /**
         * Wall-clock time of the last ProgressEvent, or of the task start if no events have
         * arrived.
         */
        private long lastActivityTime;

        @Override
        protected void onPreExecute() {
            lastActivityTime = System.currentTimeMillis();
            // The task registers itself on EventBus so it receives the ProgressEvents posted by
            // ProgressReader. It unregisters in both onPostExecute and onCancelled, so every exit
            // path unregisters exactly once.
            EventBus.getDefault().register(this);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // One minute is both the sleep length and the inactivity limit. A stall is therefore
            // detected between about 60 and 120 seconds after the last event.
            long interval = 60000L;
            while (!isCancelled()) {
                try {
                    // cancel(true) from runCommand interrupts this sleep. isCancelled is then true
                    // and the loop exits.
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "WatchdogThread sleep interrupted.");
                }
                // With a 60 s sleep and a 60 s limit, a kill needs a full interval with no ProgressEvent
                // event. Operations without a progress reader (effect preview, plain rotate) post
                // no events, so the limit applies only when progress is enabled.
                if (progressEnabled && System.currentTimeMillis() - lastActivityTime > interval) {
                    CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "WatchdogThread timed out. Destroying FFMpeg process.");
                    if(ffmpegProcess != null) {
                        ffmpegProcess.destroy();
                    }
                    // After a timeout kill the loop ends, and onPostExecute unregisters the task.
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "WatchdogThread finished.");
            EventBus.getDefault().unregister(this);
        }

        @Override
        protected void onCancelled() {
            CrashHelper.logWithLevel(Log.VERBOSE, "FFmpegService", "WatchdogThread cancelled.");
            EventBus.getDefault().unregister(this);
        }

        /**
         * Listen for offset updates and update the lastActivityTime
         * @param event offset indicating progress
         */
        @SuppressWarnings("unused")
        public void onEvent(ModelHolders.ProgressEvent event) {
            // EventBus calls this whenever ProgressReader posts an event. Each event pushes the
            // timeout back by a full minute.
            lastActivityTime = System.currentTimeMillis();
        }
    }
}
