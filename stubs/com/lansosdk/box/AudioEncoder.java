/* Stand-in for the video SDK's audio decoder of an LSOAudioAsset (not in the repository): start()
 * decodes the audio into a WAV file in the temp folder (the form the SDK's mixer read), release()
 * deletes it. */
package com.lansosdk.box;

public class AudioEncoder {
    private final String input;
    private final BoxVideoEditor editor = new BoxVideoEditor();
    private String wavPath;

    public AudioEncoder(String input) {
        this.input = input;
    }

    public boolean prepare() {
        return FileUtils2.fileExist(input);
    }

    public void start() {
        wavPath = FileUtils2.newPathWithSuffix("wav");
        new Thread(new Runnable() {
            @Override
            public void run() {
                editor.executeVideoEditor(new String[]{"-i", input, "-vn", "-acodec", "pcm_s16le", wavPath});
            }
        }, "AudioEncoder").start();
    }

    public void release() {
        editor.cancel();
        FileUtils2.deleteFile(wavPath);
    }
}
