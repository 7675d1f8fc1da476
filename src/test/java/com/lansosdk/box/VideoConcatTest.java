package com.lansosdk.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoConcatTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aVideoFormatWithoutMaxInputSizeIsStillCopied() throws Exception {
        // Robolectric's extractor serves this track for the path; its format has no max-input-size.
        String in = new File(tmp.getRoot(), "in.mp4").getPath();
        byte[] sample = {0, 0, 0, 1, 0x65, 1, 2, 3, 4, 5};
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(in), MediaFormat.createVideoFormat("video/avc", 320, 240), sample);
        File out = new File(tmp.getRoot(), "out.mp4");
        assertTrue(new VideoConcat().concatVideo(Collections.singletonList(in), out.getPath()));
        assertEquals(sample.length, out.length());
    }
}
