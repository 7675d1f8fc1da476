package com.torvino.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;
import com.torvino.model.ModelHolders;
import com.torvino.utils.AssetInstaller;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The "device" of program B's tests: media store, permissions, installed tools, videos made by ffmpeg. */
public final class TrimmerDevice {
    private TrimmerDevice() {
    }

    /** Storage permission granted, the media store up, and the tools installed as InitActivity does it. */
    public static Application boot() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");
        // each test has new app files, while the installer's "installed" flag stays from the one before
        ReflectionHelpers.setStaticField(AssetInstaller.class, "installed", false);
        assertEquals(0, AssetInstaller.install(app));
        for (Class<?> c : new Class<?>[]{ModelHolders.OperationResult.class, ModelHolders.Mp3ExportResult.class, ModelHolders.Position.class}) {
            EventBus.getDefault().removeStickyEvent(c);
        }
        return app;
    }

    /** A test-pattern video with sound, every frame a key frame, in the device's Movies folder and its media store. */
    public static String video(String name, int seconds, String... extra) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File f = new File(dir, name);
        String[] base = {"ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "libx264", "-g", "1",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest"};
        String[] cmd = new String[base.length + extra.length + 1];
        System.arraycopy(base, 0, cmd, 0, base.length);
        System.arraycopy(extra, 0, cmd, base.length, extra.length);
        cmd[cmd.length - 1] = f.getPath();
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        MediaStore.scanFile(RuntimeEnvironment.getApplication().getContentResolver(), f);
        return f.getPath();
    }

    /** Runs the job the program handed to FFmpegService; returns the output path it reports (null on failure). */
    public static String runJob() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FFmpegService.class.getName(), intent.getComponent().getClassName());
        FFmpegService service = Robolectric.buildService(FFmpegService.class, intent).create().get();
        service.onHandleIntent(intent);
        ModelHolders.OperationResult entry = EventBus.getDefault().getStickyEvent(ModelHolders.OperationResult.class);
        ModelHolders.Mp3ExportResult info = EventBus.getDefault().getStickyEvent(ModelHolders.Mp3ExportResult.class);
        return entry != null ? entry.outputPath : info != null ? info.outputPath : null;
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** ffprobe's answer for one entry, e.g. "format=duration" or "stream=width,height". */
    public static String probe(String path, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "csv=p=0", path).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    public static long durationMs(String path) throws Exception {
        return Math.round(Double.parseDouble(probe(path, "format=duration")) * 1000);
    }
}
