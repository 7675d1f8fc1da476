/*
 * Asks FFmpegService to cut an MP3 from a source file between a start and end time, then returns
 * the planned output path at once. The conversion runs inside the service. The result is reported
 * through the caller's progress intent. Media.init runs in the constructor.
 */
package com.torvino.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvino.ffmpeg.FFmpegService;
import com.torvino.ffmpeg.Media;

import java.io.File;

public class AudioExtractor {

	Context context;
	ContentResolver resolver;
	Intent serviceIntent;

	public AudioExtractor(Context context) {
		this.context      = context;
		this.resolver     = context.getContentResolver();
		this.serviceIntent = new Intent(this.context, FFmpegService.class);

        Media.init();
	}

	public String startMp3Extraction(Intent progressIntent, String srcFile, String title, long startMillis, long endMillis)
	{
		// Uses "<title>.mp3" in the app folder, or a unique random-suffixed name if that exists;
		// null when no file could be created.
		File mp3audioFile = MediaOperations.getOutputFile(srcFile, title, "mp3", context);
		if(mp3audioFile == null)
		{
			return null;	
		}
		
		String mp3FilePath = mp3audioFile.getPath();
		
		Bundle command = new Bundle();
		command.putString("type", "extractmp3");
		command.putString("srcFile", srcFile);
		command.putString("dstFile", mp3FilePath);
		command.putString("title", title);
		command.putLong("start", startMillis);
		command.putLong("end", endMillis);

		// The same intent is reused on each call, so these extras replace any earlier command.
		serviceIntent.putExtra("command", command);
		serviceIntent.putExtra("progressIntent", progressIntent);

		context.startService(serviceIntent);
		
		// The service may not have written this file yet.
		return mp3FilePath;
	}

}
