/*
 * Wraps a native handle from LanSongFast to read a video's next audio, video and key-frame
 * timestamps, and adds a MediaExtractor check of the first video sample. prepare() must succeed
 * before the pts and reset calls have any effect; while nativeHandle is 0 they return 0 or do
 * nothing. The static helpers share one lazily created instance, so each prepare() there replaces
 * its handle. A handle is freed only by release(), a later prepare() or finalize().
 */
package com.lansosdk.box;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * 同步获取frame相关信息.此类可单例使用.
 */
public class FrameInfo {
    private LanSongFast decoder;
    /**
     * 0 means no open handle, and every method that passes it to the decoder checks for 0 first.
     */
    private long nativeHandle;

    private static Object instanceLock =new Object();
    private static FrameInfo instance=null;
    private String videoPath;

    /**
     * Lazily creates one shared instance; the static helpers all go through it, so each prepare()
     * there releases and replaces its nativeHandle.
     */
    public static FrameInfo getInstance(){
        synchronized (instanceLock){
            if(instance==null){
                instance=new FrameInfo();
            }
            return instance;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Frees a handle left open by the last prepare() when the object is collected.
        if(nativeHandle!=0){
            decoder.release(nativeHandle);
            nativeHandle=0;
        }
    }

    /**
     * 此函数可检测是否是蓝松视频. 比较V0和V1两个值是否相同.
     */
    public  static boolean isLanSongVideo2(String videoPath){
        boolean value=false;
        FrameInfo frameInfo=getInstance();

        // Returns true only when prepare() opens the file and the values from V0 and V1 are equal;
        // a failed prepare() gives false. The handle stays open on the shared instance afterwards.
        if(frameInfo.prepare(videoPath)){
            int startkey = 0;
            if (frameInfo.nativeHandle != 0) {
                startkey = frameInfo.decoder.V0(frameInfo.nativeHandle);
            }
            int endkey=0;
            if (frameInfo.nativeHandle != 0) {
                endkey = frameInfo.decoder.V1(frameInfo.nativeHandle);
            }
            if (startkey == endkey) {
                value = true;
            }
        }
        return value;
    }


    public  static boolean checkFirstFrameIsKey(String videoPath){
        // Opens the file directly; a failed setDataSource is only logged, not returned.
        MediaExtractor extractor=new MediaExtractor();
        try {
            extractor.setDataSource(videoPath);
        }catch (Exception e){
            LSOLog.e("error videoPath"+e);
        }


        int trackcount = extractor.getTrackCount();
        int videoTrack=-1;
        MediaFormat format =null;
        int inputMax = 0;

        // Keeps the last track whose mime starts with video/, along with its max input size, or 16
        // MiB when the format gives none.
        for (int i = 0; i < trackcount; ++i) {
            try {
                format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    videoTrack = i;
                    inputMax = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ?
                            format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 16777216;
                }

            } catch (Exception e) {
                LSOLog.e(" read error " + e);
            }

        }
        boolean ret=false;
        if(videoTrack!=-1){
            ByteBuffer  byteBuffer = ByteBuffer.allocate(inputMax);
            extractor.selectTrack(videoTrack);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            info.presentationTimeUs = 0;
            extractor.readSampleData(byteBuffer, 0);
            // Reads only the first sample of that track. The flags must equal exactly 1,
            // MediaExtractor.SAMPLE_FLAG_SYNC, so any other bit set alongside it gives false.
            int flag=extractor.getSampleFlags();
            if(flag==1){
                ret=true;
            }else{
                ret=false;
            }
            extractor.release();

        }else{
            LSOLog.e("not found video track. get frist frame key  error");
        }
        return ret;
    }


    /**
     * Stores the path, takes the LanSongFast instance on first use, then under this object's lock
     * releases any earlier handle and opens a new one. Returns false for a null or missing file,
     * which leaves the old handle open. It also returns false when the native prepare returns 0,
     * which leaves nativeHandle at 0.
     */
    public boolean prepare(String file) {
    	videoPath=file;
        if (decoder == null) {
            decoder = LanSongFast.getInstance();
        }
        synchronized (this) {
        	if(videoPath!=null && FileUtils2.fileExist(videoPath)){
	            release();
	            nativeHandle = decoder.prepare(videoPath);
	            if (nativeHandle != 0) {
	                return true;
	            }
        	}
        }
        return false;
    }

    public void resetVideoKeyIndex() { //重置视频关键帧位置.
        if (nativeHandle != 0) {
            decoder.resetVideoKeyIndex(nativeHandle);
        }
    }

    public void resetAudioIndex() { //重置音频帧位置.
        if (nativeHandle != 0) {
            decoder.resetAudioIndex(nativeHandle);
        }
    }

    public long getNextAudioPts() {
        long pts = 0;
        if (nativeHandle != 0) {
            pts = decoder.getNextAudioPts(nativeHandle);
        }
        return pts;
    }

    public long getNextVideoPts() {
        long pts = 0;
        if (nativeHandle != 0) {
            pts = decoder.getNextVideoPts(nativeHandle);
        }
        return pts;
    }

    public long getNextVideoKey() {
        long pts = 0;
        if (nativeHandle != 0) {
            pts = decoder.getNextVideoKey(nativeHandle);
        }
        return pts;
    }

    /**
     * The handle is zeroed after it is released, so a second call does nothing.
     */
    public void release() {
        if (nativeHandle != 0) {
            decoder.release(nativeHandle);
            nativeHandle = 0;
        }
    }

}
