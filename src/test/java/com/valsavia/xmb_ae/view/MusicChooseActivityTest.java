package com.valsavia.xmb_ae.view;

import static com.valsavia.xmb_ae.AeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

    /** A song in the device's media store, its file where the store puts it. */
    private static String addSong(Application app, File song, String title, long durationMs) throws Exception {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Audio.Media.TITLE, title);
        v.put(MediaStore.Audio.Media.DISPLAY_NAME, song.getName());
        v.put(MediaStore.Audio.Media.DURATION, durationMs);
        v.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        v.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        v.put(MediaStore.Audio.Media.SIZE, song.length());
        Uri row = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        try (Cursor c = app.getContentResolver().query(row, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            Files.copy(song.toPath(), file.toPath());
            return file.getPath();
        }
    }

    @Test
    public void theDevicesMusicIsListedByInitialAndTheChosenSongIsReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String path = addSong(app, AeTestSupport.music(tmp.getRoot(), "song.mp3", 2), "北京的夏天", 2000);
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
        assertEquals(2000, song.getDuration());
        assertEquals("北京的夏天", song.getName());
    }
}
