/*
 * Captures stereo 16-bit microphone audio at 44,100 Hz and forwards it in two stages. A recording
 * thread reads chunks into a blocking queue, and a processing thread takes them, optionally
 * changes their speed, and passes them to the sink and the listener. Both threads run while
 * started is true. recording separately decides whether taken chunks are forwarded, so audio
 * captured between start() and resume() is discarded. stop() joins both threads before releasing
 * the resampler and the ring buffer.
 */
package com.lansosdk.box;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class MicLine {

    AudioRecord recorder;

    private RecordThread2 recordThread;

    protected boolean recording = false;
    /**
     * Wall-clock microseconds of the first successful read; start() polls it to learn that capture
     * has begun.
     */
    protected volatile long firstSampleTime = 0;

    private FileOutputStream debugStream = null;
    private BufferedOutputStream debugBuffer = null;
    /**
     * Holds one permit, taken by start and given back by stop.
     */
    private Semaphore threadSemaphore = new Semaphore(1);

    volatile boolean started = false;
    LinkedBlockingQueue<AudioChunk> dataQueue = new LinkedBlockingQueue<AudioChunk>();

    AudioResampler resampler;
    byte[] processBuffer;
    private ReadThread processThread = null;

    private boolean hasSink = false;

    AudioSink sink = null;

    float volume = 1f;
    /**
     * Microseconds of audio read before the latest chunk. After 176,400 bytes, which is 44,100
     * four-byte frames, it is 1,000,000 us.
     */
    protected volatile long bufferTime;
    AudioRingBuffer ringBuffer = null;
    byte[] chunk = new byte[4096];

    private final boolean debugEnabled;

    protected MicLine() {
        debugEnabled = false;
    }

    /**
     * Repeated calls return at once while started. recording is left false, so chunks taken before
     * resume() are dropped.
     */
    protected final void start() {
        if (started) {
            return;
        }

        resampler = new AudioResampler();
        // 441,000 bytes is 2.5 s of 44,100 Hz stereo 16-bit audio, and each incoming chunk is at
        // most 4,096 bytes.
        processBuffer = new byte[441000];
        ringBuffer = new AudioRingBuffer();

        try {
            threadSemaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        started = true;
        processThread = new ReadThread();

        recordThread = new RecordThread2();
        processThread.start();

        recordThread.start();

        recording = false;

        int waitTimes = 0;

        // 阻塞等待首个采样, 最多约 3 秒
        while (firstSampleTime == 0 && waitTimes < 300) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) { // do nothing...
            }
            waitTimes++;
        }

        // If the recorder fails to initialise, its thread exits and firstSampleTime stays 0, so
        // start returns only after the full wait.
        if (firstSampleTime == 0) {
            LSOLog.e("AudioRecord is wait out time...may be donot record mic");
        }
    }

    protected final void setSink(AudioSink sink) {
        this.sink = sink;
        this.hasSink = true;
    }

    protected final boolean isStarted() {
        return this.started;
    }

    protected final void resume() {
        this.recording = true;
    }

    protected final void pause() {
        this.recording = false;
    }

    /**
     * Clearing started ends the record loop after its current read. The processing thread
     * continues until the queue is empty, and recording is cleared only after both joins, so
     * queued chunks are still forwarded if recording was on.
     */
    protected final void stop() {

        if (started) {
            started = false;
            try {
                recordThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                threadSemaphore.release();
            }
        }

        if (processThread != null) {
            try {
                processThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        recording = false;

        if (resampler != null) {
            resampler.release();
            resampler = null;
        }
        if (ringBuffer != null) {
            ringBuffer.release();
            ringBuffer = null;
        }

    }

    protected final void stopIfStarted() {
        if (started) {
            stop();
        }
    }

    onMicDataListener micDataListener = null;

    public void setOnMicDataListener(onMicDataListener l) {
        // null is ignored, so a listener cannot be removed through this setter.
        if (l != null) {
            this.micDataListener = l;
        }
    }

    float sampleSpeed = 1.0f;

    /**
     * 调整音频的播放速度.调整后音的调无变化,即声音的高低不发生变化.
     *
     * @param rate 说明: 0.5--2.0f
     */
    public void setSampleSpeed(float rate) {
        // Out-of-range values reset the speed instead of clamping it, so 2.5 gives 1.0, not 2.0.
        if (rate >= 0.5f && rate <= 2.0f) {
            this.sampleSpeed = rate;
        } else {
            this.sampleSpeed = 1.0f;
            LSOLog.w("samplerate  set error.range is:0.5f--2.0f");
        }
    }

    public void setVolume(float volume) {
        // Zero and negative values are ignored, and the previous volume is kept.
        if (volume > 0f) {
            this.volume = volume;
        }
    }

    /**
     * 将 mic 数据按变速处理后写入环形缓冲, 再按 4096 字节分块送给 sink.
     */
    private void sendToSink(byte[] data) {
        if (resampler != null) {
            System.arraycopy(data, 0, processBuffer, 0, data.length);
            int length = data.length;
            float speed = sampleSpeed;
            if (speed != 1.0f) {
                // The field is read once into a local, so stop() setting it to null between the
                // check and the call is not seen.
                AudioResampler resampler = this.resampler;
                if (resampler != null) {
                    length = resampler.resample(processBuffer, data.length, speed);
                }
            }
            // Resampled data of any length goes into the ring buffer, and the sink is then fed
            // fixed 4,096-byte chunks until it refuses one or the buffer runs short.
            ringBuffer.write(processBuffer, length);
            while (ringBuffer.read(chunk) && sink.writeSample(chunk)) {
                // 直到缓冲数据不足或 sink 不再接收
            }
        }
    }

    private static void processSamples(byte[] src, byte[] dst, int length) {
        LayerShader.gxo7(src, dst, length);
    }

    private static boolean isDebugOutputEnabled() {
        return false;
    }

    private class RecordThread2 extends Thread {
        @Override
        public void run() {
            // The recorder buffer is at least 4,096 bytes, matching the read size below.
            int minSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, 4096));
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                recorder.release();
                recorder = null;
                return;
            }
            recorder.startRecording();
            long sumReadSize = 0;
            byte[] buffer = new byte[4096];
            while (started) {
                int readSize = recorder.read(buffer, 0, buffer.length);
                if (readSize <= 0) {
                    continue;
                }
                // 双声道 16 位, 每个采样 4 字节
                bufferTime = 1000000L * (sumReadSize / 4) / 44100;
                if (firstSampleTime == 0) {
                    firstSampleTime = System.currentTimeMillis() * 1000;
                }
                sumReadSize += readSize;
                // A copy trimmed to readSize is queued because buffer is reused by the next read.
                dataQueue.offer(new AudioChunk(Arrays.copyOf(buffer, readSize)));
            }
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    private class ReadThread extends Thread {
        @Override
        public void run() {
            while (started || !dataQueue.isEmpty()) {
                AudioChunk audioChunk;
                try {
                    // The 100 ms timeout lets the loop recheck started when no data arrives.
                    audioChunk = dataQueue.poll(100, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    audioChunk = null;
                }
                // Chunks taken while not recording are discarded, not requeued.
                if (audioChunk == null || !recording) {
                    continue;
                }
                byte[] data = audioChunk.data;
                if (hasSink && sink != null) {
                    sendToSink(data);
                }
                if (micDataListener != null) {
                    // The listener gets the original chunk, not the speed-adjusted data sent to
                    // the sink.
                    micDataListener.onMicCallback(data, data.length);
                }
            }
        }
    }

}
