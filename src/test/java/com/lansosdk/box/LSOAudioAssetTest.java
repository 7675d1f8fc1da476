package com.lansosdk.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LSOAudioAssetTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String make(String name, String source) throws Exception {
        String path = new File(tmp.getRoot(), name).getPath();
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", source, path).inheritIO().start();
        assertEquals(0, p.waitFor());
        return path;
    }

    @Test
    public void audioAssetNeedsAnAudioTrack() throws Exception {
        LanSoEditorBox.setTempFileDir(tmp.newFolder("out").getPath());
        LSOAudioAsset asset = new LSOAudioAsset(make("a.m4a", "sine=d=1.5"));
        assertEquals(1_500_000, asset.getDurationUs(), 50_000);
        asset.release();
        try {
            new LSOAudioAsset(make("v.mp4", "color=d=1"));
            fail("a video without sound is no audio asset");
        } catch (Exception expected) {
        }
    }

    @Test
    public void releasingALayerKeepsTheUsersAudioFile() throws Exception {
        LanSoEditorBox.setTempFileDir(tmp.newFolder("out").getPath());
        LSOAudioAsset asset = new LSOAudioAsset(make("music.m4a", "sine=d=1.5"));
        LSOAudioLayer layer = new LSOAudioLayer(asset.getAudioPath(), asset.getDurationUs(), false);
        layer.release();
        assertTrue(new File(asset.getAudioPath()).isFile());
        asset.release();
    }
}
