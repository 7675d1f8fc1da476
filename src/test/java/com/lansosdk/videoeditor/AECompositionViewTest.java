package com.lansosdk.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.LanSongAe.LSOLoadAeJsonsTest;
import com.lansosdk.LanSongAe.AeDrawableCore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AECompositionViewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void exportWritesAVideoOfTheTemplatesSizeAndLength() throws Exception {
        File out = tmp.newFolder("out");
        LanSoEditor.setTempFileDir(out.getPath());
        String bg = TestMedia.video(tmp.getRoot(), "1_bg.mp4", 1);
        String mvColor = TestMedia.video(tmp.getRoot(), "3_mvColor.mp4", 1);
        String mvMask = new File(tmp.getRoot(), "3_mvMask.mp4").getPath();
        TestMedia.ffmpeg("-f", "lavfi", "-i", "color=c=white:s=320x240:r=25:d=1,drawbox=x=0:y=0:w=320:h=120:color=black:t=fill",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", mvMask);
        LSOAeDrawable drawable = new LSOAeDrawable(new AeDrawableCore(LSOLoadAeJsonsTest.template(tmp.getRoot(), "2_json.json", 360, 640)));

        AECompositionView view = new AECompositionView(RuntimeEnvironment.getApplication());
        final int[] size = new int[2];
        view.setDrawPadSize(360, 640, (w, h) -> {
            size[0] = w;
            size[1] = h;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(640, size[1]);
        view.addFirstLayer(bg);
        view.addSecondLayer(drawable);
        view.addThirdLayer(mvColor, mvMask);
        final List<String> done = new ArrayList<>();
        final List<Integer> percents = new ArrayList<>();
        view.setOnLanSongSDKExportProgressListener((pts, percent) -> percents.add(percent));
        view.setOnLanSongSDKCompletedListener(done::add);
        view.setOnLanSongSDKErrorListener(code -> done.add("error " + code));
        assertTrue(view.startPreview());
        assertTrue(view.isRunning());
        assertTrue(view.startExport());
        for (int i = 0; i < 3000 && done.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, done.size());
        assertEquals(out.getPath(), new File(done.get(0)).getParent());
        assertEquals(100, (int) percents.get(percents.size() - 1));
        assertFalse(view.isRunning());
        MediaInfo info = new MediaInfo(done.get(0));
        assertTrue(info.prepare());
        assertEquals(360, info.getWidth());
        assertEquals(640, info.getHeight());
        assertEquals(3.0, info.vDuration, 0.1);
        assertEquals(25, info.vFrameRate, 0.5);
        assertFalse(info.isHaveAudio());
        // The MV colour video shows only where its mask is white (the lower half).
        assertEquals(0, TestMedia.colourAt(done.get(0), 0.2f, 350, 600));
        // Above it the looped background shows: blue in the second half of each second.
        assertEquals(2, TestMedia.colourAt(done.get(0), 2.75f, 350, 100));
    }
}
