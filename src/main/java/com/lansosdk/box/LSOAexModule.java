/*
 * Holds the settings for rendering an AEX composition: the JSON path, an optional audio track and
 * volume, an optional background video, an optional MV video pair, and the images that can be
 * swapped out. prepareAsync loads the JSON in the background and reports through a
 * JsonPrepareCallback bound to this module. The size getters, the image and text lists and
 * updatePathAtIndex all read aexComposition, so it has to be set before they are called. Images
 * are replaced by their index in the list that aexComposition returns.
 */
package com.lansosdk.box;

import android.content.Context;

import com.lansosdk.aex.AexComposition;
import com.lansosdk.aex.AexText;
import com.lansosdk.aex.LSOAexImage;
import com.lansosdk.aex.LSOAexOption;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Aex的处理, 目前有如下功能: 1、使用默认图片导出Aex 2、使用不同图片去替换Aex中已经ZIP过的图片, 返回不同的视频. 3、使用MV video导出Aex.
 * 
 *
 */
public class LSOAexModule {
	protected AexComposition aexComposition;
	protected String audioPath;
	protected LSOVideoAsset backgroundVideo;
	protected LSOMVAsset mvVideo;
	OnAexJsonPrepareListener jsonPrepareListener = null;
	private float audioVolume = 1.0f;
	private String jsonPath = null;

	public LSOAexModule(String aexJsonName) {
		jsonPath = aexJsonName;
	}

	public long getDurationUs() {
		return aexComposition.getDurationUs();
	}

	/**
	 * Falls back to 100 when no JSON data has been loaded; getWith does the same.
	 */
	public int getHeight() {
		if (aexComposition.jsonData != null) {
			return aexComposition.jsonData.getHeight();
		}
		return 100;
	}

	public int getWith() {
		if (aexComposition.jsonData != null) {
			return aexComposition.jsonData.getWidth();
		}
		return 100;
	}

	/**
	 * The path is kept only if the file exists, probes successfully and has an audio track.
	 * Otherwise the earlier path stays, and nothing reports the failure.
	 */
	public void addAudioPath(String audioPath) {
		AudioProbe audioProbe = new AudioProbe(audioPath);
		boolean isSupport = false;
		if (FileUtils2.isFileExist(audioPath)) {
			if (audioProbe.prepare()) {
				if (audioProbe.hasAudio()) {
					isSupport = true;
				}
			}
		}
		if (isSupport) {
			this.audioPath = audioPath;
		}
	}

	/**
	 * 调用本函数, 之前先用getAexImageList获取需要替换的图片, 将这个返回的列表中
	 * 每一个LSOAexImage的路径用updatePathAtIndex进行更新.
	 */
	public List<LSOAexImage> getReplacedAexImageList() {
		// Returns a new list holding the same image objects, so reordering it leaves the
		// composition alone, while updates made to the images reach it.
		synchronized (this) {
			List<LSOAexImage> newList = new ArrayList<LSOAexImage>();
			List<LSOAexImage> list = aexComposition.getImageList();
			for (LSOAexImage tmp : list) {
				newList.add(tmp);
			}
			return newList;
		}
	}

	public List<AexText> getAexTextList() {
		synchronized (this) {
			// Null when no JSON data has been loaded.
			return (aexComposition.jsonData != null) ? aexComposition.jsonData.getTextList() : null;
		}
	}

	public List<LSOAexImage> getAexImageList() {
		synchronized (this) {
			// Returns the composition's own list, not a copy.
			return aexComposition.getImageList();
		}
	}

	/**
	 * 需要导出的音量大小.
	 */
	public void setAudioVolume(float volume) {
		audioVolume = volume;
	}

	public float getAudioVolume() {
		return audioVolume;
	}

	public void setBackGroundVideo(String videoPath) throws Exception {
		// A missing file leaves backgroundVideo unchanged; setMvVideo does the same and needs both
		// files present.
		if (FileUtils2.isFileExist(videoPath)) {
			backgroundVideo = new LSOVideoAsset(videoPath);
		}
	}

	public void prepareAsync(Context context, OnAexJsonPrepareListener listener) {
		jsonPrepareListener = listener;
		// The listener is stored first so the callback created here can reach it when loading
		// finishes.
		com.lansosdk.LanSongAe.loader.AeJsonLoader.loadAsync(context, jsonPath, new JsonPrepareCallback(this));
	}

	public void setMvVideo(String alphaPath, String colorPath) throws Exception {
		if (FileUtils2.isFileExist(alphaPath) && FileUtils2.isFileExist(colorPath)) {
			mvVideo = new LSOMVAsset(alphaPath, colorPath);
		}
	}

	public static boolean fileExist(String path) {
		if (path == null)
			return false;

		File file = new File(path);
		if (file.exists()) {
			return true;
		}
		return false;
	}

	/**
	 * 注意: 1 正确的路径 2 更新时用对LSOAexImage图片的index进行更新.
	 * 
	 * @throws Exception
	 */
	public void updatePathAtIndex(int index, String path) throws Exception {
		// A path that doesn't exist, or an index at or past the list size, throws with the size in
		// the message. For example, with 3 images, index 2 updates the last image and index 3
		// throws.
		if (fileExist(path) && index < aexComposition.getImageList().size()) {
			LSOAexImage tmp = aexComposition.getImageList().get(index);
			tmp.updatePath(path, null);
		} else {
			throw new Exception("updatePathAtIndex error.max size is :" + aexComposition.getImageList().size() + " path is " + path);
		}
	}

	public void updatePathAtIndex(int index, String path, LSOAexOption option) throws Exception {
		if (fileExist(path) && index < aexComposition.getImageList().size()) {
			LSOAexImage tmp = aexComposition.getImageList().get(index);
			// Same checks as the other overload, but the option is passed through to updatePath
			// where that overload passes null.
			tmp.updatePath(path, option);
		} else {
			throw new Exception("updatePathAtIndex error.max size is :" + aexComposition.getImageList().size() + " path is " + path);
		}
	}

	@Override
	public String toString() {
		// Builds one line per replaceable image with its id, size, start time and duration; the
		// result is empty when there is no composition.
		String info = "";
		if (aexComposition != null) {
			List<LSOAexImage> list = aexComposition.getImageList();
			for (LSOAexImage tmp : list) {
				info = info + "* \u56fe\u7247\u540d\u5b57: " + tmp.getImageId() + " width: " + tmp.getWidth() + " height: " + tmp.getHeight() + " \u5f00\u59cb\u65f6\u95f4(start Time):" + tmp.getStartTimeS() + " \u65f6\u957f(duration):" + tmp.getDurationS();
				info = info + "\n";
			}
		}
		return info;
	}
}
