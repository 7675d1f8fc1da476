/*
 * Records audio into a temporary .wav path. start() creates a RecordThread bound to this recorder,
 * takes the semaphore, raises the recording flag and waits for the first frame time. stop() clears
 * the flag, joins the thread, releases the semaphore, and then writes a header sized from the
 * file's length over the start of the file. The static helpers take the recorder as an argument
 * and work on its stream fields.
 */
package com.lansosdk.box;

import android.media.AudioRecord;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class LSOAudioRecorder {
    private RecordThread recordThread;
    volatile AtomicBoolean recording;

    protected volatile long firstFrameTime = 0;
    protected volatile long lastFrameTime = 0;

    AudioRecord audioRecord;

    FileOutputStream fileStream = null;// 写PCM数据的文件流.
    BufferedOutputStream bufferedStream = null;
    private Semaphore recordLock = new Semaphore(1); // 录音同步锁

    String wavPath=null;
    private boolean threadCreated=false;
    public LSOAudioRecorder() {
        this.recording = new AtomicBoolean(false);
    }

    /**
     * 打开写入PCM数据的文件.
     */
    static void openOutputFile(LSOAudioRecorder recorder, File file) {
        try {
            recorder.fileStream = new FileOutputStream(file);
            recorder.bufferedStream = new BufferedOutputStream(recorder.fileStream);
            recorder.fileStream = null;
        } catch (IOException e) {
            LSOLog.e("video yuvEncoder cannot open write file: ", e);
        }
    }

    /**
     * 写入PCM数据.
     */
    static void writeData(LSOAudioRecorder recorder, byte[] data) {
        BufferedOutputStream stream = recorder.bufferedStream;
        String message;
        if (stream != null) {
            try {
                stream.write(data);
                return;
            } catch (IOException e) {
                message = " write file error." + e;
            }
        } else {
            message = "video encoder write file error bos is null";
        }
        LSOLog.e(message);
    }

    static void processData(byte[] input, byte[] output, int length) {
        // Delegates to LayerShader with the same buffers and length.
        LayerShader.gxo7(input, output, length);
    }

    /**
     * 关闭写入的文件.
     */
    static void closeOutputFile(LSOAudioRecorder recorder) {
        try {
            BufferedOutputStream stream = recorder.bufferedStream;
            if (stream != null) {
                stream.close();
            }
            FileOutputStream output = recorder.fileStream;
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            // Close failures are rethrown unchecked instead of being logged like write failures.
            throw new RuntimeException(e);
        }
    }

    public boolean isRecording() {
        return this.recording.get();
    }

    public void release(){
        if(recording.get()){
            stop();
        }
    }

    public void start() {

        // Calling start while already recording does nothing.
        if(recording.get()){
            return ;
        }

        // The wav path and the thread are created again once the previous thread has finished.
        if(!threadCreated || !this.recordThread.isAlive()){
            wavPath=FileUtils2.createFile(LanSoEditorBox.getTempFileDir(), ".wav");

            this.recordThread=new RecordThread(this);

            threadCreated=true;
        }

        try {
            this.recordLock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.recording.set(true);
        this.recordThread.start();

        // 等待录音线程拿到第一帧, 最多约3秒.
        for (int i=0; firstFrameTime == 0 && i<30*10; i++) {
            MediaUtils.sleepMs(10);
        }
    }

    public String stop(){

        if(recording.get()){
            try {
                this.recording.set(false);
                // The join waits at most 2 s; the semaphore is released in finally even if joining
                // fails.
                this.recordThread.join(2000);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.recordLock.release();
            }
        }
        if(FileUtils2.fileExist(wavPath)){
            File file = new File(wavPath);
            int length= (int) file.length();

            // The header length comes from the whole file size cast to int and overwrites the
            // first bytes of the file; the path is returned even if this write fails.
            byte[] header= VideoProcessor.createWavHeader(length);
            try {
                RandomAccessFile waveFile = new RandomAccessFile(wavPath,"rw");
                waveFile.seek(0);
                waveFile.write(header);
                waveFile.close();
                return wavPath;
            } catch (IOException e) {
                e.printStackTrace();
                LSOLog.e("AudioPadSaveWav::convert to audio wav file is error.");
                return wavPath;
            }
        }else{
            // No file at the path, or no start() yet, returns null.
            return null;
        }
    }

}
