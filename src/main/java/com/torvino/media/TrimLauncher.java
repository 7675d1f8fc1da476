/*
 * Starts a trim job in FFmpegService: it probes the source's codecs, lets MediaOperations pick an
 * output extension and format, reserves a unique output file, and sends a command Bundle with
 * start, end and the overwrite flag. The constructor calls Media.init, ahead of any probe in
 * startTrim.
 */
package com.torvino.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvino.ffmpeg.FFmpegService;
import com.torvino.ffmpeg.Media;
import com.torvino.ffmpeg.MediaInfo;
import com.torvino.utils.NamedFile;

import java.io.File;

public class TrimLauncher 
{
	Intent serviceIntent;
	Context context;
	ContentResolver contentResolver;
	
	public TrimLauncher(Context context) 
	{
		this.context = context;
		this.contentResolver = context.getContentResolver();
		this.serviceIntent = new Intent(context, FFmpegService.class);
        Media.init();
	}

	public void startTrim(Intent progressIntent, Intent detailsIntent, String path, long start, long end, boolean overwriteOriginal)
	{
        NamedFile src = new NamedFile(path);
        // The probed MediaInfo is used without a null check; its video and audio codecs choose the
        // extension, and the video codec alone the format.
        MediaInfo m = MediaOperations.probeMediaInfo(path);
        String inputExt = src.getExtension();
        String vcodec = m.getVideoCodec();
        String acodec = m.getAudioCodec();
        String ext = MediaOperations.pickContainer(inputExt, vcodec, acodec);
        String format = MediaOperations.webmForCodec(vcodec);
		File o = MediaOperations.createUniqueOutputFile(path, ext, context);
        if(o == null) {
            // Returns without starting the service or telling the caller when no output file can
            // be made.
            return;
        }
        final String trimmedVideoPath = o.getPath();
		Bundle b = new Bundle();
		b.putString("type", "trim");
        b.putBoolean("alternate", false);
		b.putString("srcFile", path);
		b.putString("dstFile", trimmedVideoPath);
		// overwriteOriginal is sent as "overwriteOriginal".
		b.putBoolean("overwriteOriginal", overwriteOriginal);
		b.putLong("start", start);
		b.putLong("end", end);
        b.putString("format", format);
		serviceIntent.putExtra("command", b);
		serviceIntent.putExtra("progressIntent", progressIntent);
		serviceIntent.putExtra("detailsIntent", detailsIntent);
		context.startService(serviceIntent);	
	}
}
