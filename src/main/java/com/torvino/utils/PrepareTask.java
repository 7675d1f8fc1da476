/*
 * Opens a media path on a background thread, reads its MediaInfo, and hands the result to a
 * PrepareListener on the UI thread. doInBackground initializes the Media library, opens the input,
 * fills in the info and closes the input. onPostExecute then passes the result to deliver, which
 * calls the listener.
 */
package com.torvino.utils;

import android.os.AsyncTask;

import com.torvino.ffmpeg.Media;
import com.torvino.ffmpeg.MediaInfo;
import com.torvino.ffmpeg.MediaInput;

public class PrepareTask extends AsyncTask<String, Integer, PrepareTask.PreparedMedia> {

    private final PrepareListener listener;

    public interface PrepareListener {
        void onPrepared(PreparedMedia session);
    }

    /**
     * A non-static inner class, so each instance holds a reference to the task that created it.
     */
    public class PreparedMedia {
        public String path;
        public MediaInfo mediaInfo;
    }

    public PrepareTask(PrepareListener listener) {
        this.listener = listener;
    }

    /**
     * Only the first path argument is used. An empty argument list fails with an index exception
     * on the worker thread.
     */
    @Override
    protected PreparedMedia doInBackground(String... paths) {
        String path = paths[0];

        // Initialize the Media library
        Media.init();

        // Create the MediaInfo instance
        MediaInfo mediaInfo = new MediaInfo();

        // Open the specified path for input
        MediaInput mediaInput = new MediaInput();
        // A null return reaches the listener as null, so the listener must handle a failed open or
        // info read.
        if (!mediaInput.open(path)) {
            return null;
        }

        // Retrieve media information
        if (!mediaInput.getMediaInfo(mediaInfo)) {
            mediaInput.close();
            return null;
        }

        // Close the input path
        mediaInput.close();

        PreparedMedia preparedMedia = new PreparedMedia();
        preparedMedia.path = path;
        preparedMedia.mediaInfo = mediaInfo;

        return preparedMedia;
    }

    @Override
    protected void onPostExecute(PreparedMedia session) {
        deliver(session);
    }

    /**
     * With no listener, the result is dropped.
     */
    protected void deliver(PreparedMedia session) {
        if (listener != null) {
            listener.onPrepared(session);
        }
    }
}
