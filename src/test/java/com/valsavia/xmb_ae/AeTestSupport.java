package com.valsavia.xmb_ae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.PicassoProvider;
import com.valsavia.mta.server.XmbServer;
import com.valsavia.xmb_ae.bean.AEBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The local server with the create tab's data, a template zip, media made with ffmpeg, and waiting on the app. */
public final class AeTestSupport {
    public static final File SERVER_ROOT = new File("stubs/xmb-server");

    private AeTestSupport() {
    }

    /** The local server, with what a device has: the picture loader's provider from the manifest, free storage. */
    public static XmbServer server() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixlevel.doupai.com.squareup.picasso");
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        return XmbServer.start(SERVER_ROOT).connect();
    }

    /** A template of the served group file static/ae/group/NAME.json. */
    public static AEBean bean(String group, int index) throws Exception {
        String json = new String(Files.readAllBytes(new File(SERVER_ROOT, "static/ae/group/" + group + ".json").toPath()), StandardCharsets.UTF_8);
        List<AEBean> beans = new Gson().fromJson(json, new TypeToken<ArrayList<AEBean>>() {
        }.getType());
        return beans.get(index);
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (background work posts to it). */
    public static void waitFor(String what, BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * A template zip as section 3.1 names its files: 1_json.json holds a picture (x_type img), 3_json.json
     * the text "生日快乐"; 360x640, 25 fps, 75 frames.
     */
    public static File templateZip(File dir) throws Exception {
        String head = "{\"v\":\"5.5.2\",\"fr\":25,\"ip\":0,\"op\":75,\"w\":360,\"h\":640,\"ddd\":0,";
        String picture = head + "\"assets\":[{\"id\":\"image_0\",\"w\":360,\"h\":640,\"u\":\"images/\",\"p\":\"img_0.jpg\",\"x_type\":\"img\"}],"
                + "\"layers\":[{\"ty\":2,\"nm\":\"photo\",\"refId\":\"image_0\",\"ip\":0,\"op\":75}]}";
        String text = head + "\"assets\":[],\"layers\":[{\"ty\":5,\"nm\":\"title\",\"ip\":0,\"op\":75,"
                + "\"t\":{\"d\":{\"k\":[{\"s\":{\"t\":\"生日快乐\",\"f\":\"STHeiti\",\"s\":48},\"t\":0}]}}}]}";
        File zip = new File(dir, "template.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String[] e : new String[][]{{"1_json.json", picture}, {"3_json.json", text}}) {
                out.putNextEntry(new ZipEntry(e[0]));
                out.write(e[1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return zip;
    }

    public static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        assertEquals("ffmpeg " + cmd, 0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** A sine tone of the given length, as an mp3. */
    public static File music(File dir, String name, float seconds) throws Exception {
        File f = new File(dir, name);
        ffmpeg("-f", "lavfi", "-i", "sine=f=440:d=" + seconds, "-c:a", "libmp3lame", f.getPath());
        return f;
    }

    /** A 90x160 picture of one colour. */
    public static File picture(File dir, String name) throws Exception {
        File f = new File(dir, name);
        ffmpeg("-f", "lavfi", "-i", "color=c=orange:s=90x160:d=1", "-frames:v", "1", f.getPath());
        return f;
    }
}
