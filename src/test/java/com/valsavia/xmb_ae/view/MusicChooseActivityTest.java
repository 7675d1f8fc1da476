package com.valsavia.xmb_ae.view;

import static com.valsavia.xmb_ae.AeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.valsavia.xmb_ae.AeTestSupport;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.bean.VoiceBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicChooseActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A song in the device's Music folder, found by the media scanner as the host's -Dhost.media does it. */
    private static String addSong(Application app, File song, String title) throws Exception {
        File file = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC), title + ".mp3");
        file.getParentFile().mkdirs();
        Files.copy(song.toPath(), file.toPath());
        MediaStore.scanFile(app.getContentResolver(), file);
        return file.getPath();
    }

    @Test
    public void theDevicesMusicIsListedByInitialAndTheChosenSongIsReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        String path = addSong(app, AeTestSupport.music(tmp.getRoot(), "song.mp3", 2), "北京的夏天");
        MusicChooseActivity screen = Robolectric.buildActivity(MusicChooseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the music", () -> list.getAdapter().getItemCount() == 2, 10000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("B", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        VoiceBean song = (VoiceBean) shadowOf(screen).getResultIntent().getSerializableExtra("data");
        assertEquals(path, song.getUrl());
        assertEquals(2000, song.getDuration(), 100);
        assertEquals("北京的夏天", song.getName());
    }
}
