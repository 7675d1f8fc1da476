package com.ixlevel.vedit.videoutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyMediaPlayerTest {
    /** Plays url (stopping while the load thread still waits, if asked) and waits for that thread. */
    private static void playAndWait(MyMediaPlayer player, String url, boolean stopWhileLoading) throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        synchronized (player) { // the load thread waits here as behind a slow prepare
            player.play(url);
            if (stopWhileLoading) player.stop();
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t)) t.join(5000);
        }
    }

    @Test
    public void aClipStillLoadingWhenTheScreenStopsThePlayerDoesNotStartAfterwards() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        MyMediaPlayer player = new MyMediaPlayer();
        Field field = MyMediaPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer media = (MediaPlayer) field.get(player);

        playAndWait(player, "/sdcard/Music/a.mp3", false);
        assertTrue(media.isPlaying());
        playAndWait(player, "/sdcard/Music/b.mp3", true); // picked b, then left the screen (onPause)
        assertFalse(media.isPlaying());
    }
}
