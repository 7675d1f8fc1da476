/*
 * Writes a time-reversed copy of a video to a temporary MP4. prepare() must run first, because it
 * probes the file that runEntry() decodes. start() runs this object on a new thread. There
 * ReverseDecoder supplies frames, and VideoEncoder writes them with rising timestamps. When the
 * file has audio, an AudioMergeTask runs in parallel on its own thread. After joining that thread,
 * mergeAudio muxes audioPath with the encoded video and completion is reported with the final
 * path. cancel() clears the shared running flag, which stops the loop and skips the finish and
 * merge steps.
 */
package com.lansosdk.box;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频反转类.
 * 支持视频和音频的反转.
 */

public class LSOVideoReverseRunnable extends ListenerFeedback implements Runnable {

    /**
     * Set by start() and runEntry() and cleared by cancel() or a failure. The encode loop, encoder
     * finish, audio merge and completion report all check it.
     */
    private AtomicBoolean running=new AtomicBoolean(false);

    private ReverseDecoder decoder;

    private String videoPath;
    private boolean hasAudio=false;


    AudioProbe mediaInfo;

    AudioExtractor audioTrackInfo;
    String audioPath;

    Thread audioThread=null;

    public static boolean isSupport() {
        return DeviceUtils.supportsReverse();
    }
    public LSOVideoReverseRunnable(String srcVideopath){
        this.videoPath = srcVideopath;
    }

    /**
     * Takes the audio stream from srcAudioPath and the video stream from videoPath, copying both
     * without re-encoding, with the aac_adtstoasc bitstream filter applied. Returns the new path
     * on exit code 0. On failure it deletes the partial output and returns null.
     */
    private String mergeAudio(String videoPath,String srcAudioPath){

        if(videoPath!=null && srcAudioPath!=null){
            String dstVideoPath = FileUtils2.getTempMp4Path();

            List<String> cmd = new ArrayList<>();
            cmd.add("-i");
            cmd.add(srcAudioPath);
            cmd.add("-i");
            cmd.add(videoPath);
            cmd.add("-map");
            cmd.add("0:a");
            cmd.add("-map");
            cmd.add("1:v");
            ///// 时长.
            if(completedDurationUs >0){
                float duration= completedDurationUs /1000000f;
                cmd.add("-t");
                cmd.add(String.valueOf(duration));
            }
            cmd.add("-acodec");
            cmd.add("copy");
            cmd.add("-vcodec");
            cmd.add("copy");

            cmd.add("-absf");
            cmd.add("aac_adtstoasc");

            cmd.add("-y");
            cmd.add(dstVideoPath);

            int cmdLen = cmd.size();
            String[] cmdTemp = new String[cmdLen];
            for (int i = 0; i < cmd.size(); i++) {
                cmdTemp[i] = cmd.get(i);
            }
            ///////同步执行
            BoxVideoEditor editor = new BoxVideoEditor();
            int res =editor.executeVideoEditor(cmdTemp);

            if(res==0){
                return dstVideoPath;
            }else{
                LSOLog.e("AeCompositionRunnable merge audio Error.");
                FileUtils2.deleteFile(dstVideoPath);
            }
        }
        return null;
    }

    /**
     * 取消
     */
    public void cancel() {

        // Has no effect unless a run is in progress.
        if (running.get()) {
            running.set(false);
            if (decoder != null) {
                decoder.cancel();
            }
        }
    }

    public boolean prepare() {
        mediaInfo = new AudioProbe(videoPath);
        if (mediaInfo.prepare()) {
            this.hasAudio = mediaInfo.hasAudio();
            return mediaInfo.hasVideo();
        } else {
            LSOLog.e("prepare ERROR info :" + mediaInfo.toString());
        }
        return false;
    }

    @Override
    public void release() {
        cancel();
    }

    @Override
    public void run() {

        try {
            runEntry();
        } catch (Exception e) {
            // Any failure reports error 1201. runEntry has already stopped and released the
            // encoder and decoder, so release() here has nothing left to cancel.
            running.set(false);
            e.printStackTrace();
            LSOLog.e("Reverse run is error:", e);
            notifyError(1201);
            release();
        }
    }

    public void runEntry() throws Exception {
        this.running.set(true);
        this.decoder = new ReverseDecoder(mediaInfo);
        VideoEncoder videoEncoder = null;
        String dstPath;
        try {
        if (this.decoder.prepare() == false) {
            throw new Exception("video reverse decoder is error. ");
        }
        
        dstPath = FileUtils2.getTempMp4Path();
        videoEncoder = new VideoEncoder();
        
        // The bitrate is suggested from the pixel count. The encoder matches the source size and
        // frame rate, and the source rotation is carried over.
        int encodeBitrate =MediaUtils.getSuggestBitrate(mediaInfo.vWidth*mediaInfo.vHeight, 0);
        videoEncoder.init(mediaInfo.vWidth, mediaInfo.vHeight, (int)mediaInfo.vFrameRate, encodeBitrate, dstPath);
        videoEncoder.setRotation( (int) (mediaInfo.vRotateAngle));


        // Holds one YUV 4:2:0 frame (width*height*3/2 bytes), reused for every frame.
        byte[] data = new byte[mediaInfo.vWidth * mediaInfo.vHeight * 3 / 2];//每一帧的数据.

        long curPtsUs=0;
        long lastPtsUs=-1;
        
        if (hasAudio) {
        	
            audioThread = new Thread(new AudioMergeTask(this ));
            audioThread.start();
        }

        boolean isYuvData= false;// 是否获得视频的一帧.
        // Polls the decoder. When no frame is pending or the encoder is not ready, it sleeps 100
        // ms before retrying.
        while (!decoder.isEnd() && running.get()) {

            if (decoder.hasFrame()) { // 获得视频的一帧.
            	curPtsUs = decoder.readFrame(data);
            	isYuvData=true;
            }

            if (isYuvData && videoEncoder.isReady() && running.get()) {

                videoEncoder.beginFrame();

                long decoderPtsUs=decoder.getCurrentPtsUs();
                this.completedDurationUs = decoderPtsUs;// 对外提供已经处理或者已经生成的时长, 注意:倒放的这里最后一帧应该是原始视频的起始帧.
                // The output timestamp is the decoder's current position minus the frame's pts,
                // e.g. 10,000,000 - 9,960,000 = 40,000 us.
                long frameTime=decoderPtsUs-curPtsUs;
                
                // Frames whose timestamp is not above the last written one are dropped and logged,
                // keeping encoder timestamps strictly increasing. lastPtsUs starts at -1, so a
                // first frame at 0 passes.
                if(frameTime>lastPtsUs){
                    notifyProgress(frameTime);// 对外的倒放也是从0到结束的时间戳
                    videoEncoder.encodeFrame(data, frameTime);
                    lastPtsUs = frameTime;
                }else{
                    LSOLog.e("-reverse----错误I帧--------------------------------: ");
                }
                isYuvData=false;
            } else {
                MediaUtils.sleepMs(100);
            }
        }
       
        // finish() runs only when not cancelled. stop() and the decoder cleanup in the finally
        // block run on every path.
        if (running.get()) {
            videoEncoder.finish();
        }
        } finally {
        if (videoEncoder != null) {
            videoEncoder.stop();
        }
        decoder.release();
        decoder.close();
        }

        

        if(this.audioThread!=null){
        	try {
        		// Waits at most 30 s for the audio task. After that, the merge uses whatever
        		// audioPath holds.
        		this.audioThread.join(30000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	this.audioThread=null;
		}
        
        // A cancelled run skips the merge and the completed callback, but notifyFinished() is
        // still sent.
        if(running.get()){
        	
        	//将音频和视频合并
        	if(this.audioPath !=null){
        		 String dst2 = mergeAudio(dstPath,audioPath);
        		 // If merging fails, the video-only file is reported instead.
        		 if(dst2!=null){
        			 FileUtils2.deleteFile(dstPath);
        			 dstPath=dst2;
        		 }
        	}
        	notifyCompleted(dstPath);
        }
        
        notifyFinished();
    }


    public boolean start() {
        // compareAndSet ensures that a second call during a run starts no new thread. The return
        // value is the flag after the attempt.
        if (this.running.compareAndSet(false, true)) {
            new Thread(this).start();
        }
        return this.running.get();
    }
}
