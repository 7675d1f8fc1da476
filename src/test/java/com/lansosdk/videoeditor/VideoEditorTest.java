package com.lansosdk.videoeditor;

import static com.lansosdk.videoeditor.TestMedia.colourAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lansosdk.box.LanSoEditorBox;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Each VideoEditor job on a short video made by ffmpeg (red then blue, green box top left, with sound). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoEditorTest {
    private static final int RED = 0, GREEN = 1, BLUE = 2;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String src;
    private File out;
    private VideoEditor editor;

    @Before
    public void setUp() throws Exception {
        src = TestMedia.video(tmp.getRoot(), "src.mp4", 2);
        out = tmp.newFolder("out");
        LanSoEditor.setTempFileDir(out.getPath());
        editor = new VideoEditor();
    }

    /** A new file of the job in the temp folder, probed. */
    private MediaInfo result(String path) {
        assertNotNull(path);
        assertEquals(out.getPath(), new File(path).getParent());
        MediaInfo info = new MediaInfo(path);
        assertTrue(path, info.prepare());
        return info;
    }

    @Test
    public void mediaInfoProbesTheVideo() throws Exception {
        MediaInfo info = new MediaInfo(src);
        assertTrue(info.prepare());
        assertEquals(320, info.getWidth());
        assertEquals(240, info.getHeight());
        assertEquals(2.0, info.vDuration, 0.1);
        assertEquals("h264", info.vCodecName);
        assertTrue(info.isHaveAudio());
        assertFalse(new MediaInfo(tmp.newFile("empty.mp4").getPath()).prepare());
        assertFalse(new MediaInfo(new File(tmp.getRoot(), "none.mp4").getPath()).prepare());
    }

    @Test
    public void cutVideoExactKeepsTheAskedPartWithSound() throws Exception {
        MediaInfo info = result(editor.executeCutVideoExact(src, 1.2f, 0.6f));
        assertEquals(0.6, info.vDuration, 0.08);
        assertTrue(info.isHaveAudio());
        assertEquals(BLUE, colourAt(info.filePath, 0, 300, 200));
    }

    @Test
    public void adjustSpeedChangesTheLengthOfVideoAndSound() throws Exception {
        MediaInfo info = result(editor.executeAdjustVideoSpeed(src, 2f));
        assertEquals(1.0, info.vDuration, 0.1);
        assertEquals(1.0, info.aDuration, 0.1);
    }

    @Test
    public void compressLowersTheBitRateAndKeepsTheSize() throws Exception {
        MediaInfo before = new MediaInfo(src);
        before.prepare();
        MediaInfo info = result(editor.executeVideoCompress(src, 0.3f));
        assertEquals(320, info.getWidth());
        assertTrue(info.vBitRate + " vs " + before.vBitRate, info.vBitRate < before.vBitRate * 0.6);
    }

    @Test
    public void concatJoinsTheVideosInOrder() throws Exception {
        String small = new VideoEditor().executeScaleVideoFrame(src, 160, 128);
        MediaInfo info = result(editor.executeConcatMP4(new String[]{src, small}));
        assertEquals(4.0, info.vDuration, 0.15);
        assertEquals(320, info.getWidth());
        assertEquals(BLUE, colourAt(info.filePath, 3.5f, 300, 200));
        assertEquals(GREEN, colourAt(info.filePath, 0.5f, 20, 20));
    }

    @Test
    public void rotateTurnsTheFrame() throws Exception {
        MediaInfo cw = result(editor.executeVideoRotate90Clockwise(src));
        assertEquals(240, cw.getWidth());
        assertEquals(320, cw.getHeight());
        assertEquals(GREEN, colourAt(cw.filePath, 0, 200, 20));
        MediaInfo ccw = result(editor.executeVideoRotate90CounterClockwise(src));
        assertEquals(GREEN, colourAt(ccw.filePath, 0, 20, 300));
    }

    @Test
    public void flipsMirrorTheFrame() throws Exception {
        assertEquals(GREEN, colourAt(result(editor.executeVideoRotateHorizontally(src)).filePath, 0, 300, 20));
        assertEquals(GREEN, colourAt(result(editor.executeVideoRotateVertically(src)).filePath, 0, 20, 220));
    }

    @Test
    public void reverseStartsWithTheEnd() throws Exception {
        MediaInfo info = result(editor.executeVideoReverse(src));
        assertEquals(2.0, info.vDuration, 0.1);
        assertTrue(info.isHaveAudio());
        assertEquals(BLUE, colourAt(info.filePath, 0, 300, 200));
    }

    @Test
    public void overlayCropDeleteLogoAndScaleWorkOnTheFrame() throws Exception {
        File png = new File(tmp.getRoot(), "logo.png");
        TestMedia.ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=40x40", "-frames:v", "1", png.getPath());
        MediaInfo logo = result(editor.executeOverLayVideoFrame(src, png.getPath(), 250, 150));
        assertEquals(BLUE, colourAt(logo.filePath, 0, 270, 170));
        assertTrue(logo.isHaveAudio());

        MediaInfo crop = result(editor.executeCropVideoFrame(src, 100, 80, 20, 10));
        assertEquals(100, crop.getWidth());
        assertEquals(80, crop.getHeight());
        assertEquals(GREEN, colourAt(crop.filePath, 1.5f, 90, 70));

        int[] sharp = TestMedia.pixel(src, 0, 158, 60);
        int[] blurred = TestMedia.pixel(result(editor.executeDeleteLogo(src, 130, 30, 60, 60)).filePath, 0, 158, 60);
        assertTrue(blurred[0] > sharp[0] + 40);

        MediaInfo scaled = result(editor.executeScaleVideoFrame(src, VideoEditor.make16Closest(730), VideoEditor.make16Closest(250)));
        assertEquals(736, scaled.getWidth());
        assertEquals(256, scaled.getHeight());
    }

    @Test
    public void tracksAreTakenApart() throws Exception {
        MediaInfo video = result(editor.executeGetVideoTrack(src));
        assertFalse(video.isHaveAudio());
        assertEquals("h264", video.vCodecName);
        MediaInfo audio = result(editor.executeGetAudioTrack(src));
        assertTrue(audio.filePath.endsWith(".m4a"));
        assertFalse(audio.hasVideo());
        assertEquals(2.0, audio.aDuration, 0.1);
    }

    @Test
    public void multiplesOf16() {
        assertEquals(736, VideoEditor.make16Closest(730));
        assertEquals(720, VideoEditor.make16Closest(727));
        assertEquals(1920, VideoEditor.make16Closest(1920));
        assertEquals(1088, VideoEditor.make16Next(1080));
        assertEquals(1920, VideoEditor.make16Next(1920));
    }

    @Test
    public void progressReachesTheListenerOnTheMainThreadAndCancelStopsTheJob() throws Exception {
        String longer = TestMedia.video(tmp.getRoot(), "long.mp4", 40);
        final List<Integer> percents = new ArrayList<>();
        editor.setOnProgressListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                percents.add(percent);
            }
        });
        assertNotNull(editor.executeVideoRotateHorizontally(src));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, (int) percents.get(percents.size() - 1));

        percents.clear();
        int files = out.list().length;
        final String[] result = {"not finished"};
        Thread job = new Thread(() -> result[0] = editor.executeConcatMP4(new String[]{longer, longer, longer}));
        job.start();
        while (percents.isEmpty() && job.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        editor.cancel();
        job.join();
        assertNull(result[0]);
        assertEquals(files, out.list().length);
    }
}
