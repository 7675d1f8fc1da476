package com.lansosdk.LanSongAe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LSOLoadAeJsonsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A Bodymovin template: w x h, 25 fps, 75 frames, one picture and two texts. */
    public static String template(File dir, String name, int w, int h) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), ("{\"v\":\"5.5.2\",\"fr\":25,\"ip\":0,\"op\":75,\"w\":" + w + ",\"h\":" + h + ",\"ddd\":0,"
                + "\"assets\":[{\"id\":\"image_0\",\"w\":200,\"h\":100,\"u\":\"images/\",\"p\":\"img_0.png\",\"e\":0}],"
                + "\"fonts\":{\"list\":[{\"fName\":\"STHeiti\",\"fFamily\":\"STHeiti\"}]},"
                + "\"layers\":[{\"ty\":5,\"nm\":\"title\",\"ip\":0,\"op\":75,\"t\":{\"d\":{\"k\":[{\"s\":{\"t\":\"Hello\",\"f\":\"STHeiti\",\"s\":40},\"t\":0}]}}},"
                + "{\"ty\":5,\"nm\":\"name\",\"ip\":0,\"op\":75,\"t\":{\"d\":{\"k\":[{\"s\":{\"t\":\"World\",\"f\":\"STHeiti\",\"s\":30},\"t\":0}]}}},"
                + "{\"ty\":2,\"nm\":\"photo\",\"refId\":\"image_0\",\"ip\":10,\"op\":60}]}").getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    private LSOAeDrawable[] load(String... paths) {
        final LSOAeDrawable[][] result = {null};
        final boolean[] called = {false};
        LSOLoadAeJsons.loadAsync(RuntimeEnvironment.getApplication(), paths, drawables -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            called[0] = true;
            result[0] = drawables;
        });
        for (int i = 0; i < 500 && !called[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(called[0]);
        return result[0];
    }

    @Test
    public void templateLoadsWithItsSizeLengthTextsAndPictures() throws Exception {
        LSOAeDrawable[] d = load(template(tmp.getRoot(), "1_json.json", 720, 1280), template(tmp.getRoot(), "2_json.json", 360, 640));
        assertEquals(2, d.length);
        assertEquals(720, d[0].getJsonWidth());
        assertEquals(1280, d[0].getJsonHeight());
        assertEquals(360, d[1].getJsonWidth());
        assertEquals(3_000_000, d[0].getDurationUS());
        assertEquals(25, d[0].getJsonFrameRate(), 0);
        assertArrayEquals(new String[]{"World", "Hello"}, d[0].getJsonTexts().stream().map(t -> t.text).toArray());
        assertEquals(200, d[0].getJsonImages().get("image_0").width);
        assertEquals(60, d[0].getAllAeImageLayer().get(0).endFrame);

        assertTrue(d[0].updateTextWithJsonText("World", "Mine"));
        assertEquals("Mine", d[0].getJsonTexts().get(0).text);
        assertFalse(d[0].updateTextWithJsonText("World", "Again"));
        assertFalse(d[0].updateBitmap("image_0", new File(tmp.getRoot(), "missing.png").getPath()));
        assertTrue(d[0].updateBitmap("image_0", template(tmp.getRoot(), "any_file", 1, 1)));
    }

    @Test
    public void aFileThatIsNoTemplateGivesNull() throws Exception {
        File bad = tmp.newFile("bad.json");
        Files.write(bad.toPath(), "{\"w\":1}".getBytes(StandardCharsets.UTF_8));
        assertNull(load(template(tmp.getRoot(), "1_json.json", 10, 10), bad.getPath()));
    }
}
