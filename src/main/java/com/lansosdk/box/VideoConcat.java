/*
 * Joins video files into one MP4 by copying compressed samples from MediaExtractor into
 * MediaMuxer, without decoding. The muxer tracks are added from the first video and audio formats
 * seen and reused for later files. The muxer starts once both tracks exist, or at a file that has
 * video but no audio. appendFile shifts each file's timestamps by the running end time it returns.
 * concatVideo resets that state, creates the muxer, appends each file in list order, then stops
 * and releases the muxer.
 */
package com.lansosdk.box;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 视频拼接.
 */

public class VideoConcat {
	private MediaMuxer muxer;

	/**
	 * Muxer track indices are -1 until added and are shared by every appended file.
	 */
	private int videoTrackIndex=-1;
	private int audioTrackIndex=-1;
	/**
	 * The last format read; addTrack passes this field, which holds the same object as its
	 * argument at both call sites.
	 */
	private MediaFormat trackFormat;

	private boolean muxerStarted = false;
	private String outputPath=null;
	private String mimeType=null;

	/**
	 * Returns the largest shifted timestamp written. With offset 0, a last video sample at
	 * 4,960,000 and audio at 4,980,000 it returns 4,980,000, so the next file's sample at 0 is
	 * written at 4,980,000.
	 */
	private long appendFile(String file,long lastVideoTimeUS)
	{
		MediaExtractor extractor = new MediaExtractor();
		try {
			// A failure is only logged, and the method goes on with the same extractor.
			extractor.setDataSource(file);
		} catch (Exception e) { 
			LSOLog.e("error videoPath",e);
		}

		int videoIndex=-1;
		int audioIndex=-1; 
		int maxBufferSize=0; 
		
		for (int i = 0; i < extractor.getTrackCount(); i++) { 
			try { 
				trackFormat = extractor.getTrackFormat(i);
				mimeType = trackFormat.getString(MediaFormat.KEY_MIME);
				// With several video tracks, the last one is copied, but the muxer track keeps the
				// first format added.
				if (mimeType.startsWith("video/")) { 
					videoIndex = i; //设置轨道.
					// A format without KEY_MAX_INPUT_SIZE gets a 16 MiB buffer.
					maxBufferSize = trackFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ?
							trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 16777216;
					addTrack(trackFormat,true);
				}
				else if (mimeType.startsWith("audio/")) {
					audioIndex = i; //设置轨道.
					addTrack(trackFormat,false); 
				}
			}catch (Exception e) { 
				LSOLog.e(" read error " ,e);
			}
		}
		
		long lastAudioPTS=0;
		long lastVideoPTS=0;
		
		// Once MediaMuxer has started it accepts no new tracks, so an audio track from a later
		// file fails inside the try block above and is only logged.
		if(audioIndex==-1){
			if(videoIndex>=0){
				if(videoTrackIndex>=0){
					if (!muxerStarted) { 
						muxer.start();
						muxerStarted = true;
					}
				}
			}
		}
		
		// One buffer serves both tracks and is sized from the video track's input size, 16 MiB
		// when unknown.
		ByteBuffer buffer = ByteBuffer.allocate(maxBufferSize);
		if(videoIndex>=0){ 
			extractor.selectTrack(videoIndex);
			MediaCodec.BufferInfo localBufferInfo = new MediaCodec.BufferInfo();
			localBufferInfo.presentationTimeUs = 0;
			long lastVPresentationTimeUS=-1;
			while (true) { 
				int chunkSize = extractor.readSampleData(buffer, 0);
				if (chunkSize < 0) {
					extractor.unselectTrack(videoIndex);
					break;
				}
				
				int flags=extractor.getSampleFlags();
				
				long presentationTimeUS=extractor.getSampleTime();
				 // Samples whose timestamp is not above the previous one are dropped, e.g. 0,
				 // 33333, 33333 keeps two.
				 if(presentationTimeUS>lastVPresentationTimeUS){
					 lastVPresentationTimeUS=presentationTimeUS; 
					
					localBufferInfo.offset = 0; 
					localBufferInfo.size = chunkSize;
					localBufferInfo.flags = flags;
					localBufferInfo.presentationTimeUs=presentationTimeUS+lastVideoTimeUS;
					
					lastVideoPTS=localBufferInfo.presentationTimeUs;
					 
					muxer.writeSampleData(videoTrackIndex, buffer, localBufferInfo);
				 }else{ 
					 LSOLog.e("current presentation time < last presentation time. drop this video frame");
				 }
				extractor.advance();
			}

			// 音频只在有视频轨道时才写入
			if(audioIndex>=0 && audioTrackIndex>=0){
				boolean isFirstAframe=true;
				extractor.selectTrack(audioIndex);
				MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
				audioBufferInfo.presentationTimeUs = 0;
				
				long lastAPresentationTimeUS=-1;
				
				while (true) {
					int audioChunkSize = extractor.readSampleData(buffer, 0);
				 
					// A first audio sample of exactly 2 bytes is skipped without being written.
					if(isFirstAframe && audioChunkSize==2){
						extractor.advance();
						isFirstAframe=false;
						continue;
					}
					
					if (audioChunkSize < 0) {
						extractor.unselectTrack(audioIndex);
						break;
					}
					
					long presentationTimeUS=extractor.getSampleTime();
					 if(presentationTimeUS>lastAPresentationTimeUS){
						 lastAPresentationTimeUS=presentationTimeUS;
						 
						audioBufferInfo.offset = 0; 
						audioBufferInfo.size = audioChunkSize;
						// Audio is shifted by the same running offset as video.
						audioBufferInfo.presentationTimeUs=presentationTimeUS+lastVideoTimeUS;
						
						lastAudioPTS=audioBufferInfo.presentationTimeUs;
						
						muxer.writeSampleData(audioTrackIndex, buffer, audioBufferInfo);
					 }else{
						 LSOLog.w("last frame presentation > current frame presentation.drop this audio frame");
					 }
					
					extractor.advance();
				}
			} 
			extractor.release();
			return Math.max(lastVideoPTS, lastAudioPTS);
		}
		extractor.release();
		// A file without video writes nothing and leaves the offset unchanged.
		return lastVideoTimeUS;
	}

	private void addTrack(MediaFormat mediaFormat,boolean isVideoTrack){
		 
		if(mediaFormat!=null){
			if(isVideoTrack){
				if(videoTrackIndex==-1){
					videoTrackIndex = muxer.addTrack(trackFormat);
				}
			}else{
				if(audioTrackIndex==-1){
					audioTrackIndex = muxer.addTrack(trackFormat);
				}
			}
			
			// Starting needs both tracks here; a file with video only is started in appendFile
			// instead.
			if(videoTrackIndex>=0 && audioTrackIndex>=0){
				if (!muxerStarted) { 
					muxer.start();
					muxerStarted = true;
				}
			} 
		}
	}
	
	/*
	 * 检查第一个帧数据是否是关键帧.
	 */
	public static boolean checkFirstFrameIsKey(String videoPath){
		// Uses the last video track; a failed open is only logged.
		MediaExtractor extractor = new MediaExtractor();
		try {
			extractor.setDataSource(videoPath);
		} catch (Exception e) { 
			LSOLog.e("error videoPath",e);
		}
		int videoIndex=-1;
		int maxBufferSize=0; 
		
		for (int i = 0; i < extractor.getTrackCount(); i++) { 
			try { 
				MediaFormat format = extractor.getTrackFormat(i);
				String mime = format.getString(MediaFormat.KEY_MIME);
				if (mime.startsWith("video/")) {
					videoIndex = i; //设置轨道.
					maxBufferSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ?
							format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 16777216;
				}
			}catch (Exception e) {
				LSOLog.e(" read error " ,e);
			}
		}
		boolean ret=false;
		if(videoIndex!=-1){
			ByteBuffer buffer = ByteBuffer.allocate(maxBufferSize);
			extractor.selectTrack(videoIndex);
			MediaCodec.BufferInfo localBufferInfo = new MediaCodec.BufferInfo();
			localBufferInfo.presentationTimeUs = 0;
			extractor.readSampleData(buffer, 0);
			int inputBufIndexFlags=extractor.getSampleFlags();
			// An exact comparison, so a first sample carrying any other flag bits as well counts
			// as not a key frame.
			ret=(inputBufIndexFlags == MediaCodec.BUFFER_FLAG_KEY_FRAME);
			extractor.release(); 
		}else{
			LSOLog.e("not found video track. get frist frame key  error");
			extractor.release();
		}
		return ret;
	}
	 
	/**
	 * 将列表中的视频依次拼接为一个视频.
	 * <p>
	 * 本函数是同步执行的.因此需要放到线程中
	 * 
	 * @param concatFiles
	 * @param outputPath
	 * @return
	 */ 
	public  boolean concatVideo(List<String> concatFiles,   String outputPath)
	{
		// Reset so one instance can run several concatenations in turn.
		muxerStarted = false;
		videoTrackIndex=-1;
		audioTrackIndex=-1;
		long finalTimeUS=0;
		if(outputPath==null){
			return false;
		}else{
			FileUtils2.prepareOutputFile(outputPath);
			this.outputPath=outputPath;
		}
		
		try {
			muxer = new MediaMuxer(this.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return false;
		} 
		
		// An empty list never starts the muxer; it is just released.
		for(String file:concatFiles){
			finalTimeUS=appendFile(file, finalTimeUS);
		}
		
		if(muxer!=null)
		{
			// stop is called only on a started muxer.
			if(muxerStarted){
				muxer.stop();
				muxerStarted=false;
			}
			muxer.release();
			muxer = null;
		} 
		// Returns true once the muxer is created; per-file errors are only logged.
		return true;
	}
	 
}
