/*
 * Starts a merge of several prepared clips in FFmpegService. It collects each clip's path, audio
 * flag and rotation, plus the summed duration. For a remux, it picks the container from the first
 * clip. It then reserves an output file and sends a "merge" command bundle. It returns the output
 * path, or null if no file could be made.
 */
package com.torvino.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torvino.ffmpeg.FFmpegService;
import com.torvino.utils.PrepareTask;
import com.torvino.utils.NamedFile;

import java.io.File;
import java.util.ArrayList;

public class MergeLauncher {

	private Activity activity;

	public MergeLauncher(Activity activity) {
		this.activity = activity;
	}

	public String startMerge(Intent progressIntent, ArrayList<PrepareTask.PreparedMedia> medias, EncodeOptions encodeOptions, boolean onlyRemux) {
		// These arrays share index i with medias and srcFileArrays.
		int[] rotationMetadataArray         = new int[medias.size()];
		boolean[] hasAudioStreamArray       = new boolean[medias.size()];
        String containerFormat              = null;
		ArrayList<String> srcFileArrays     = new ArrayList<>(medias.size());
		int totalDuration                   = 0;

		for(int i=0; i<medias.size(); i++) {
			srcFileArrays.add(medias.get(i).path);
			hasAudioStreamArray[i]   = medias.get(i).mediaInfo.hasAudioStream();
			// Reduces large rotations, so 450 becomes 90. A negative value keeps its sign, so -90
			// stays -90.
			rotationMetadataArray[i] = medias.get(i).mediaInfo.getRotation() % 360;
			totalDuration += medias.get(i).mediaInfo.getDurationMillis();
		}

		// Only the first clip's extension and codecs are consulted. For example, mkv with h264/aac
		// gives mp4, and with amr audio gives 3gp. This overwrites encodeOptions.extension on the
		// caller's object.
		if (onlyRemux) {
            String srcExtension   = new NamedFile(medias.get(0).path).getExtension();
            String srcVideoCodec  = medias.get(0).mediaInfo.getVideoCodec();
            String srcAudioCodec  = medias.get(0).mediaInfo.getAudioCodec();
            encodeOptions.extension = MediaOperations.pickContainer(srcExtension, srcVideoCodec, srcAudioCodec);
            // Only vp8 or vp9 yields "webm"; otherwise, and always when not remuxing, the format
            // stays null.
            containerFormat = MediaOperations.webmForCodec(srcVideoCodec);
        }

		File mergedMediaFile = MediaOperations.getDefaultOutputFile(encodeOptions.extension, activity);
		if(mergedMediaFile == null) {
			return null;
		}

		String mergedFilePath = mergedMediaFile.getPath();

        Intent serviceIntent = new Intent(activity, FFmpegService.class);
        Bundle command = new Bundle();
        // Keys put after this call replace any same-named keys written by writeToBundle.
        encodeOptions.writeToBundle(command);
        command.putString("format", containerFormat);
        command.putString("type", "merge");
        command.putBoolean("quickMerge", onlyRemux);
        command.putStringArrayList("files", srcFileArrays);
        command.putString("dstFile", mergedFilePath);
        command.putInt("totalDuration", totalDuration);
        command.putBooleanArray("hasAudioStreamArray", hasAudioStreamArray);
        command.putIntArray("rotationMetadataArray", rotationMetadataArray);
        serviceIntent.putExtra("command", command);
		serviceIntent.putExtra("progressIntent", progressIntent);

		activity.startService(serviceIntent);

		return mergedFilePath;
	}
}
