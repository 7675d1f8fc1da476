/*
 * The older generation's player (com.torvino.VidTrim.VideoPlayer) that ActivityLauncher's
 * PLAY_VIDEO opens: the current generation's class of that name (com/torvino/VidTrim/VideoPlayer.java,
 * a Media3 player) stays out of the build, and this file lies here, apart from it, because the two
 * share the name.
 */
package com.torvino.VidTrim;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.torvino.main.MainActivity;
import com.torvino.ui.dialog.CantPlayVideoDialog;

/** Plays the video of the VIEW intent's URI with the platform's player and controls. */
public class VideoPlayer extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);

        Uri videoUri = getIntent().getData();
        if (videoUri == null) {
            new CantPlayVideoDialog().show(getSupportFragmentManager(), null);
            return;
        }
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                new CantPlayVideoDialog().show(getSupportFragmentManager(), null);
                return true;
            }
        });
        videoView.setVideoURI(videoUri);
        videoView.start();
    }
}
