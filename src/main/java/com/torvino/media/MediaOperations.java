package com.torvino.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.torvino.model.ModelHolders.ActivityTask;
import com.torvino.ffmpeg.AppResourceIds;
import com.torvino.ffmpeg.Media;
import com.torvino.ffmpeg.MediaInfo;
import com.torvino.ffmpeg.MediaInput;
import com.torvino.utils.CrashHelper;
import com.torvino.utils.FormatUtils;
import com.torvino.utils.NamedFile;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers for storage checks, output file naming, container choice, frame saving and media
 * store lookups; instances hold a context and content resolver.
 */
public class MediaOperations {

    private final static String TAG                = "VidTrim.MediaOperations";
    private final static String APP_RESERVED_NAME  = "VidTrim";

	Context				context;
	ContentResolver		resolver;
	String				completedFlagPath;


	public MediaOperations(Context context) {
		this.context      = context;
		this.resolver     = context.getContentResolver();
		this.completedFlagPath = context.getCacheDir() + "/ffmpeg.completed";

        Media.init();
	}

	/**
	 * Checks if there is enough space to store the output file.
	 * 
	 * @return True if the external storage has at least the size of the file
	 * at the path supplied, scaled by quality / divisor, free, otherwise false.
	 */
	public static boolean hasEnoughSpace(String path, long quality, long divisor) {
		// Free space is always measured on the primary external storage, not on the volume that
		// holds the path.
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());

		long availableKb;
		// Before API 18 StatFs has no getAvailableBytes, so blocks times block size is used; the
		// casts to long keep the product from overflowing int.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
			availableKb = stat.getAvailableBytes() / 1024;
		else
			availableKb = ((long)stat.getAvailableBlocks() * (long)stat.getBlockSize()) / 1024;

		// Both sides are in KiB. Example: a 20480 KiB source with quality 3 and divisor 2 needs
		// 30720 KiB free. A missing file has length 0, so the check then passes.
		long minUsable = ((new File(path).length() / 1024) * quality / divisor);

		if(availableKb >= minUsable)
			return true;
		else
			return false;
	}

	/**
	 * Gets the amount of free space where the supplied file resides.
	 * @param path Path of the file to be stored.
	 * @return The amount of available storage space in bytes.
	 */
	public static long getFreeSpace(String path) {
		// Unlike hasEnoughSpace, this measures the volume holding the file's parent directory and
		// returns bytes, not KiB.
		long availableBytes;

		try {
			StatFs stat = new StatFs(new File(path).getParent());

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
				availableBytes = stat.getAvailableBytes();
			else
				availableBytes = ((long) stat.getAvailableBlocks() * (long) stat.getBlockSize());
		}
		catch(IllegalArgumentException ex) {
			CrashHelper.logException(ex);
			// If StatFs rejects the directory, space is reported as unlimited so callers do not
			// block the operation.
			availableBytes = Long.MAX_VALUE;
		}

        return availableBytes;
	}

    /**
     * Keeps mp4, 3gp and 3g2 as they are. Any other extension is mapped to 3gp or mp4 only when
     * the video codec fits those containers and the audio is not PCM, ADPCM or Vorbis; otherwise
     * the source extension is kept.
     */
    public static String pickContainer(String extension, String videoCodec, String audioCodec) {
        String container = extension;

        if (!extension.equals("mp4") && !extension.equals("3gp") &&
            !extension.equals("3g2")) {

            if ((videoCodec.equals("h263") || videoCodec.equals("h264") ||
                 videoCodec.equals("mpeg4")) &&
                !audioCodec.startsWith("pcm") && !audioCodec.startsWith("adpcm") &&
                !audioCodec.startsWith("vorbis")) {

                // AMR audio selects 3gp; every other accepted audio codec selects mp4.
                if (audioCodec.contains("amr")) {
                    container = "3gp";

                } else {
                    container = "mp4";
                }
            }
        }

        return container;
    }

    /**
     * Return an output container type required for a specified codec when
     * none can be found in MPEG-4 or 3GPP containers (.mp4, .3gp, .3g2).
     * @param codec An audio/video codec name that cannot be included in an MP4
     *      or 3GPP container.
     * @return The container required to support the specified codec.
     */
    public static String webmForCodec(String codec) {
        // Returns null for every codec except vp8 and vp9, so callers must accept a null container
        // format.
        if (codec.equals("vp8") ||codec.equals("vp9")) {
            return "webm";
        }

        return null;
    }

    /**
     * Queries if we can create temporary files in a directory.
     *
     * @param path The path of a file where a temporary file will attempt to be
     *             created in the same directory.
     * @return True if possible.
     */
    public static boolean canWriteToDir(String path) {
        try {
            // The probe file is deleted at once; any IOException, such as a missing or read-only
            // directory, gives false.
            File f = File.createTempFile(APP_RESERVED_NAME, ".tmp", new File(path).getParentFile());
            if (f != null) {
                f.delete();
                return true;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return false;
    }

	/**
	 * Gets the default output file path for the merged file.
	 */
	public static File getDefaultOutputFile(String extension, Context context) {
		// Only the base name "VidTrim" of this path is used; the output lands in the app-name
		// folder with a random suffix.
		return createUniqueOutputFile(
                Environment.getExternalStorageDirectory().getPath() + "/" +
                context.getString(AppResourceIds.StringIds.app_name) +  "/VidTrim.mp4",
                extension, context);
	}

	/**
	 * Gets a unique output file path for the merged file.
	 */
	public static File createUniqueOutputFile(String originalName, String extension, Context context) {
		// The output always goes to the app-name folder on external storage; only the base name of
		// originalName is kept.
		NamedFile f = new NamedFile(originalName);
		String filename = f.getBaseNameWithoutSuffix();

		File dstDir = new File(Environment.getExternalStorageDirectory().getPath() +
							   "/" + context.getString(AppResourceIds.StringIds.app_name));

		dstDir.mkdirs();

		File dstFile;

		// Names look like "<base>_NNNN.<ext>" with a zero-padded random number from 0000 to 9999.
		String dstPath = dstDir.getAbsolutePath() + "/" + filename + "_";
		Random rand    = new Random();

		// Find a new filename that isn't already used
		dstFile = new File(String.format(Locale.ENGLISH, "%s%04d.%s", dstPath, rand.nextInt(10000), extension));
		// Retries random suffixes until a free name is found; this only ends if at least one of
		// the 10000 names is unused.
		while(dstFile.exists()) {
			dstFile = new File(String.format(Locale.ENGLISH, "%s%04d.%s", dstPath, rand.nextInt(10000), extension));
		}

		try {
			// Creating the file reserves the name; null is returned if that fails, so callers must
			// check for null.
			if (!dstFile.createNewFile()) {
				Log.e(TAG, "Could not create a new temp file for: " + originalName);
				dstFile = null;
			}
		} catch (IOException e) {
			Log.e(TAG, "Could not create a new temp file for: " + originalName);
			e.printStackTrace();
			dstFile = null;
		}

		return dstFile;
	}

	/**
	 * Uses "<title>.<ext>" in the app-name folder when it is free, otherwise falls back to a
	 * randomly suffixed unique name.
	 */
	public static File getOutputFile(String originalName, String title, String extension, Context context) {
		NamedFile f = new NamedFile(originalName);
		File dstDir = new File(Environment.getExternalStorageDirectory().getPath() +
                               "/" + context.getString(AppResourceIds.StringIds.app_name));
		dstDir.mkdirs();

		File dstFile = new File(dstDir, title + "."+extension);
		if(!dstFile.exists()) {
			return dstFile;
		}

		return createUniqueOutputFile(f.getParentPath()+ "/" + title + "."+extension, extension, context);
	}

	/**
	 * Scales the bitmap if it is taller than the height specified.
	 * @param bmp The source bitmap
	 * @param yDimension The desired height of the scaled bitmap.
	 * @return Returns either the source bitmap or a scaled version.
	 */
	public static Bitmap scaleBitmap(Bitmap bmp, int yDimension, boolean recycleOriginal) {
		Bitmap scaledImage = bmp;

		try {
			// Never upscales: a bitmap already shorter than yDimension is returned unchanged and
			// not recycled.
			if(yDimension > bmp.getHeight())
				return scaledImage;

			// Get new size
			int newWidth = bmp.getWidth() * yDimension / bmp.getHeight();

			scaledImage = Bitmap.createScaledBitmap(bmp, newWidth, yDimension, false);

			// Recycle only after the scaled copy exists; if scaling ran out of memory, the
			// original is returned intact.
			if(recycleOriginal && scaledImage != bmp)
				bmp.recycle();
		} catch (OutOfMemoryError ex) {
			CrashHelper.logException(ex);
		}

		return scaledImage;
	}

	public static String buildFileInfo(String srcFile, MediaInfo mediaInfo) {
		NamedFile srcMedia  = new NamedFile(srcFile);

		// Gives a comma-separated "Key: value, " list; with null mediaInfo only the extension is
		// included.
		String infoDetail = "";

		infoDetail = infoDetail.concat("File Extension: " + srcMedia.getExtension() + ", ");

		if(mediaInfo != null) {
			infoDetail = infoDetail.concat("Duration: " + mediaInfo.getDuration() + ", ");
			infoDetail = infoDetail.concat("Picture Size: " + mediaInfo.getPictureSize() + ", ");
			infoDetail = infoDetail.concat("File Size: " + FormatUtils.formatSize(mediaInfo.getFileSize()) + ", ");
			infoDetail = infoDetail.concat("Frame Rate: " + FormatUtils.truncate(mediaInfo.getFps(), 2) + " fps, ");

			infoDetail = infoDetail.concat("Audio Codec: " + mediaInfo.getAudioCodec() + ", ");
			infoDetail = infoDetail.concat("Video Codec: " + mediaInfo.getVideoCodec() + ", ");
			infoDetail = infoDetail.concat("Video Bitrate: " + mediaInfo.getVideoBitrate() + ", ");
			infoDetail = infoDetail.concat("Audio Bitrate: " + mediaInfo.getAudioBitrate() + ", ");
		}

		return infoDetail;
	}

	public static String buildDebugInfo(Context context, String srcFile) {
		String infoDetail = "";

		Media.init();
		MediaInfo mediaInfo = new MediaInfo();
		MediaInput media = new MediaInput();

		// Returns an empty string when the file cannot be opened or probed; device and app details
		// are added only on success.
		if(media.open(srcFile) && media.getMediaInfo(mediaInfo)) {
			infoDetail = buildFileInfo(srcFile, mediaInfo);

			infoDetail = infoDetail.concat("SDK: " + android.os.Build.VERSION.SDK_INT + ", ");
			infoDetail = infoDetail.concat("Release: " + android.os.Build.VERSION.RELEASE + ", ");
			infoDetail = infoDetail.concat("Device: " + android.os.Build.DEVICE + ", ");
			infoDetail = infoDetail.concat("Board: " + android.os.Build.BOARD + ", ");
			infoDetail = infoDetail.concat("Model: " + android.os.Build.MODEL + ", ");
			infoDetail = infoDetail.concat("Product: " + android.os.Build.PRODUCT + ", ");
			infoDetail = infoDetail.concat("Manufacturer: " + android.os.Build.MANUFACTURER + ", ");
			infoDetail = infoDetail.concat("App: " + context.getString(AppResourceIds.StringIds.app_name) + ", ");

			try {
				// GET_META_DATA is the flags argument passed to getPackageInfo; only versionName is read.
				String version = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
				infoDetail = infoDetail.concat("App Ver: " + version + ", ");
			}
			catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		media.close();

		return infoDetail;
	}

	public static MediaInfo probeMediaInfo(String srcFile) {
		Media.init();
		MediaInfo mediaInfo = new MediaInfo();
		MediaInput media = new MediaInput();

		// When open fails, an empty MediaInfo is returned rather than null.
		if (media.open(srcFile)) {
            media.getMediaInfo(mediaInfo);
            media.close();
		}

        return mediaInfo;
	}

	/**
	 * Asynchronous version of {@code probeMediaInfo} run through the
	 * {@link android.os.AsyncTask} framework.  The result is posted on the
	 * {@link EventBus} unless the requesting activity is finishing.
	 *
	 * @param activity The activity that requested the information.
	 * @param srcFile The file to be probed.
	 */
	public static void probeInfoAsync(final Activity activity, final String srcFile) {
		// The probe runs off the UI thread; delivery happens on the UI thread in onPostExecute.
		new AsyncTask<Void, Void, MediaInfo>() {

			@Override
			protected MediaInfo doInBackground(Void... params) {
				Media.init();
				MediaInfo mediaInfo = new MediaInfo();
				MediaInput media = new MediaInput();
		
				// The input is closed on both the success and failure paths.
				if(media.open(srcFile) && media.getMediaInfo(mediaInfo)) {
					media.close();
					return mediaInfo;
				}
				else {
					media.close();
					return null;
				}
			}

			@Override
			protected void onPostExecute(MediaInfo mediaInfo) {
				deliver(mediaInfo);
			}

			/**
			 * Deliver the result back to the requesting activity if it is still
			 * available.
			 *
			 * @param mediaInfo The probe results or null if it was not
			 *      successfully obtained.
			 */
			protected void deliver(MediaInfo mediaInfo) {
				// Results, including a null failure result, are dropped for a finishing activity
				// so no event reaches a dead screen.
				if(!activity.isFinishing()) {
					EventBus.getDefault().post(new ActivityTask(activity, mediaInfo));
				}
			}
			
		}.execute();
	}
	
	public static void scanFile(Context context, String path, ScanCompletionListener listener) {
		MediaScanListener msl       = new MediaScanListener(path, listener);
		MediaScannerConnection msc  = new MediaScannerConnection(context, msl);
		// The listener needs the connection to call scanFile, so it must be set before connect()
		// can fire onMediaScannerConnected.
		msl.connection = msc;
		msc.connect();
	}

	/**
	 * Bridges MediaScannerConnection callbacks to a ScanCompletionListener for a single path. The
	 * connection is disconnected after the scan.
	 */
	static class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
		MediaScannerConnection	connection;
		String					path;
		ScanCompletionListener	listener;

		public MediaScanListener(String path, ScanCompletionListener listener) {
			this.path     = path;
			this.listener = listener;
		}

		@Override
		public void onMediaScannerConnected() {
			// A null MIME type lets the scanner infer the type from the file extension.
			connection.scanFile(path, null);
		}

		@Override
		public void onScanCompleted(String path, Uri uri) {
			if(listener != null) {
				listener.onMediaScanned(path, uri);
			}
			connection.disconnect();
		}
	}

    public static Uri getVideoContentUri(String path) {
        // Only paths that start with the external storage path map to the external volume; every
        // other path uses the internal content URI.
        if (path.indexOf(android.os.Environment.getExternalStorageDirectory().getPath()) == 0) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            return MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        }
    }

    public static Uri getImageContentUri(String path) {
        if (path.indexOf(android.os.Environment.getExternalStorageDirectory().getPath()) == 0) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            return MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
    }

    public static Uri getAudioContentUri(String path) {
        if (path.indexOf(android.os.Environment.getExternalStorageDirectory().getPath()) == 0) {
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            return MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        }
    }

    public static Uri findVideoUri(Context context, String filePath) {
        Cursor c;
        Uri uri;
        String[] projection;

        projection = new String[] { MediaStore.Video.Media._ID };
        uri = getVideoContentUri(filePath);
        try {
            // Looks up the row by exact file path in the _data column; the first match is used.
            c = context.getContentResolver().query(uri, projection, "_data=? ", new String[]{filePath}, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    int id = c.getInt(c.getColumnIndex(MediaStore.Video.Media._ID));
                    c.close();
                    return ContentUris.withAppendedId(uri, id);
                }
                c.close();
            }
        } catch (SecurityException ex) {
            // Ignore this exception.
        }

        return null;
    }

    public static Uri findImageUri(Context context, String filePath) {
        Cursor c;
        Uri uri;
        String[] projection;

        projection = new String[] { MediaStore.Images.Media._ID };
        uri = getImageContentUri(filePath);
        try {
            c = context.getContentResolver().query(uri, projection, "_data=? ", new String[]{filePath}, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    int id = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID));
                    c.close();
                    return ContentUris.withAppendedId(uri, id);
                }
                c.close();
            }
        } catch (SecurityException ex) {
            // Ignore this exception.
        }

        return null;
    }

    public static Uri findAudioUri(Context context, String filePath) {
        Cursor c;
        Uri uri;
        String[] projection;

        projection = new String[] { MediaStore.Audio.Media._ID };
        uri = getAudioContentUri(filePath);
        try {
            c = context.getContentResolver().query(uri, projection, "_data=? ", new String[]{filePath}, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    int id = c.getInt(c.getColumnIndex(MediaStore.Audio.Media._ID));
                    c.close();
                    return ContentUris.withAppendedId(uri, id);
                }
                c.close();
            }
        } catch (SecurityException ex) {
            // Ignore this exception.
        }

        return null;
    }

    /**
     * Tries the video, image and audio tables in that order; returns null when none has the path.
     */
    public static Uri findMediaUri(Context context, String filePath) {
        Uri uri = null;

        if ((uri = findVideoUri(context, filePath)) != null) {
            return uri;
        } else if ((uri = findImageUri(context, filePath)) != null) {
            return uri;
        } else if ((uri = findAudioUri(context, filePath)) != null) {
            return uri;
        } else {
            return uri;
        }
    }

    /**
	 * Gets the file mime type from its extension.
	 * @param url The file path.
	 * @return The mime type, or null if it is unknown.
	 */
	public static String getMimeType(String url)
	{
	    String type = null;
		// Extensions are lowercased first, so "MP4" and "mp4" resolve to the same type.
		String extension = new NamedFile(url).getExtension();
	    if (extension != null)
	    {
	        extension = extension.toLowerCase(Locale.ROOT);
	        MimeTypeMap mime = MimeTypeMap.getSingleton();
	        type = mime.getMimeTypeFromExtension(extension);
	    }
	    return type;
	}

	private void updateMediaStore(String oldMediaPath, String newMediaPath) {
		NamedFile f					= new NamedFile(newMediaPath);
		// Despite the variable name, getBaseName is used here, so the title keeps whatever the
		// helper returns.
		String filenameWithoutSuffix	= f.getBaseName();
		
		ContentValues values = new ContentValues();
		
		values.put(MediaStore.MediaColumns.DATA, newMediaPath);
		values.put(MediaStore.MediaColumns.TITLE, filenameWithoutSuffix);
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, filenameWithoutSuffix);

		// Only the video table is updated, and rows are matched on the old path.
		resolver.update(getVideoContentUri(newMediaPath), values, MediaStore.MediaColumns.DATA + " =?", new String[]{oldMediaPath});
	}
	
	public boolean renameMedia(String mediaPath, String newFilename) {
		// Blank names are rejected before anything on disk is touched.
		if(newFilename.trim().equals("")) return false;

		// Try and rename the file in the filesystem
		NamedFile f				= new NamedFile(mediaPath);
		String newFullPath		= f.getParentPath() + "/" + newFilename + "." + f.getExtension();
		File newFile			= new File(newFullPath);
		File originalFile		= new File(mediaPath);

		// Refuses to overwrite an existing file; the media store is updated only after a
		// successful rename.
		if(newFile.exists() || !originalFile.renameTo(newFile))
			return false;

		// Update media database
		updateMediaStore(mediaPath, newFullPath);

		return true;
	}
	
	/**
	 * Saves the frame image to a file in the external storage directory, and
	 * then scans it.
	 * 
	 * @param frameName The file path whose base name is used for the frame.
	 * @param frameImage The image of the frame to save.
	 * @return The path of the scanned frame, empty if there is no image, or
	 *      null if it could not be saved.
	 */
	public String saveFrame(String frameName, Bitmap frameImage) {
		// Stays empty when there is no image, so callers can tell "nothing to save" from a
		// failure, which returns null.
		String path = "";

		if(frameImage != null)
		{
		    NamedFile f                 = new NamedFile(frameName);
			String filenameWithoutSuffix	= f.getBaseNameWithoutSuffix();

			File dstDir = new File(Environment.getExternalStorageDirectory().getPath() +
			                       "/"  + context.getString(AppResourceIds.StringIds.app_name));

			dstDir.mkdirs();

            // Temp file prefixes need at least three characters
            String prefix = filenameWithoutSuffix.length() < 3 ?
                filenameWithoutSuffix + "vidtrim" : filenameWithoutSuffix;
			File file;

			try {
				// createTempFile adds a unique suffix, so repeated saves of the same frame never
				// collide.
				file = File.createTempFile(prefix + "_", ".jpg", dstDir);
				FileOutputStream out = new FileOutputStream(file);
				// JPEG quality 100 keeps the most detail at the cost of file size.
				frameImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
			}
			catch(IOException ex) {
				Log.v(TAG, "Could not save frame!");
				return null;
			}

			path = file.getPath();
			// Blocks for up to 5 seconds for the scan; the path is returned even if the scan times
			// out.
			new MediaScannerUtil(context).scanAndWait(path, 5000);
		}
		
		return path;
	}
}
