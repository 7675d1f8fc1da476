package com.lansosdk.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioEditorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        LanSoEditor.setTempFileDir(tmp.newFolder("out").getPath());
    }

    private String music(String name, float seconds) throws Exception {
        String path = new File(tmp.getRoot(), name).getPath();
        TestMedia.ffmpeg("-f", "lavfi", "-i", "sine=f=330:d=" + seconds, path);
        return path;
    }

    @Test
    public void cutAudioWritesTheAskedPart() throws Exception {
        String src = music("song.mp3", 3);
        String dst = new File(tmp.getRoot(), "cache.mp3").getPath();
        assertTrue(new AudioEditor().executeCutAudio1(src, dst, 0.5f, 2.0f));
        MediaInfo info = new MediaInfo(dst);
        assertTrue(info.prepare());
        assertEquals("mp3", info.aCodecName);
        assertEquals(1.5, info.aDuration, 0.05);
        assertFalse(new AudioEditor().executeCutAudio1(src, dst, 2.0f, 2.0f));
    }

    @Test
    public void replaceAudioKeepsTheVideoLength() throws Exception {
        String video = TestMedia.video(tmp.getRoot(), "v.mp4", 2);
        for (float seconds : new float[]{5, 1}) {
            MediaInfo info = new MediaInfo(new AudioEditor().executeVideoReplaceAudio(video, music(seconds + ".m4a", seconds)));
            assertTrue(info.prepare());
            assertEquals(2.0, info.vDuration, 0.1);
            assertEquals(Math.min(2, seconds), info.aDuration, 0.1);
        }
        String silent = new VideoEditor().executeGetVideoTrack(video);
        assertNotNull(silent);
        assertNull(new AudioEditor().executeVideoReplaceAudio(video, silent));
    }
}
