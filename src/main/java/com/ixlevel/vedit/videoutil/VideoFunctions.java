/*
 * Static wrappers that run LanSong VideoEditor and AudioEditor operations on a video path and
 * return the path of the output file. Most of them first check the source with MediaInfo.prepare
 * and return null (or -1 for the frame dump) when it fails. exportBGM, mergeVideos and
 * compressVideo pass their arguments straight to the editor without that check. The methods below
 * the demo marker show frame extraction, padding to multiples of 16 and single-frame capture.
 */
package com.ixlevel.vedit.videoutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lansosdk.videoeditor.AudioEditor;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 视频编辑的一些例子
 */
public class VideoFunctions {

    public static final String TAG = "VideoFunctions";

    /**
     * The logo is scaled to targetWidth x targetHeight, saved as logo.png in the app cache, and
     * overlaid at (ox, oy). The method returns null only when the logo file cannot be opened, decoded or saved.
     */
    public static String addLogo(VideoEditor editor, String path, String logopath, int ox, int oy, int targetWidth, int targetHeight) {


        //读取图片
        InputStream inputStream = null;
        // Stays null when the file cannot be decoded as an image, which makes the method return
        // null.
        Bitmap nc_logo = null;
        try {
            inputStream = new FileInputStream(logopath);
            nc_logo = BitmapFactory.decodeStream(inputStream);
            if (nc_logo == null) {
                return null;
            }
            //放大缩小
            nc_logo = ImageUtils.scale(nc_logo, targetWidth, targetHeight, true);
            //保存图片成文件
            File file = new File(PathUtils.getInternalAppCachePath(), "logo.png");
            // The file name is fixed, so each call replaces the logo saved by the previous call.
            if (file.exists()) {
                file.delete();
            }

            try {
                FileOutputStream os = new FileOutputStream(file);
                // PNG is lossless, and Android ignores the quality argument for it, so 90 has no
                // effect here.
                nc_logo.compress(Bitmap.CompressFormat.PNG, 90, os);
                os.flush();
                os.close();
                Log.i(TAG, "已经保存");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            //在该视频上叠加水印图片
            String dstPath = editor.executeOverLayVideoFrame(path, file.getAbsolutePath(), ox, oy);
            return dstPath;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the logo stream on every path, including the early null
            // returns.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 去除视频指定区域的logo
     */
    public static String deleteLogo(VideoEditor editor, String path, int ox, int oy, int targetWidth, int targetHeight) {
        // The editor only runs when MediaInfo can read the source; otherwise null is returned.
        MediaInfo info = new MediaInfo(path);
        if (info.prepare()) {
            String dstPath = editor.executeDeleteLogo(path, ox, oy, targetWidth, targetHeight);
            return dstPath;
        }
        return null;
    }

    /**
     * 添加视频背景音乐
     */
    public static String addBGM(VideoEditor editor, String videoSrc, String bgmSrc) {
        MediaInfo info = new MediaInfo(videoSrc);
        if (info.prepare()) {
            // The video's own audio must be removed first, so its video-only track is extracted
            // and used as the input for the audio replacement.
            if (info.isHaveAudio()) {
                // 原视频带音频时，先取出纯视频轨再替换音频
                String temp = editor.executeGetVideoTrack(videoSrc);
                String dstPath = new AudioEditor().executeVideoReplaceAudio(temp, bgmSrc);
                // The temporary video-only file is deleted once the merged output exists.
                LanSongFileUtil.deleteFile(temp);
                MediaInfo.checkFile(dstPath);
                return dstPath;
            } else {
                // With no audio in the source, the music is added to the original file directly
                // and no temporary file is made.
                String dstPath = new AudioEditor().executeVideoReplaceAudio(videoSrc, bgmSrc);
                return dstPath;
            }
        }
        return null;
    }


    /**
     * 剪切视频,使用视频的持续时间
     */
    public static String videoCutByDuration(VideoEditor editor, String srcVideoPath, float startTime, float endTime) {
        MediaInfo info = new MediaInfo(srcVideoPath);
        if (info.prepare()) {
            // startTime and endTime are passed to the editor unchanged, without the division used
            // in the exact cut.
            String dstPath = editor.executeCutVideo(srcVideoPath, startTime, endTime);
            return dstPath;
        }
        return null;
    }


    /**
     * 按开始和结束时间(毫秒)精确剪切视频
     */
    public static String videoCutByStartAndEnd(VideoEditor editor, String videoPath, float startTime, float endTime) {
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()) {
            // Milliseconds become a start time and a length in seconds: a start of 2000 and an end
            // of 5000 give a start of 2.0 and a length of 3.0.
            String dstPath = editor.executeCutVideoExact(videoPath, startTime / 1000, (endTime - startTime) / 1000);
            return dstPath;
        }
        return null;
    }

    public static String exportBGM(VideoEditor editor, String videoPath) {
        // This and the next two wrappers skip the MediaInfo check and return whatever the editor
        // returns.
        return editor.executeGetAudioTrack(videoPath);
    }


    public static String mergeVideos(VideoEditor editor, String[] videos) {
        return editor.executeConcatMP4(videos);
    }


    /**
     * 压缩视频
     */
    public static String compressVideo(VideoEditor editor, String srcVideoPath, float outWHRatio) {
        return editor.executeVideoCompress(srcVideoPath, outWHRatio);
    }


    /**
     * 裁剪视频画面
     */
    public static String cutByCrop(VideoEditor editor, String videoPath, int cropWidth, int cropHeight, int x, int y) {
        MediaInfo info = new MediaInfo(videoPath);
        // Output is cropWidth by cropHeight, taken from position (x, y) of the source frame.
        if (info.prepare()) {
            String dstPath = editor.executeCropVideoFrame(videoPath, cropWidth, cropHeight, x, y);
            return dstPath;
        }
        return null;
    }

    /**
     * 缩放视频画面，宽高取最接近的16的倍数
     */
    public static String scale(VideoEditor editor, String videoPath, int w, int h) {
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()) {
            // Both sides are rounded independently, so the output aspect ratio can differ slightly
            // from w:h.
            String dstPath = editor.executeScaleVideoFrame(videoPath, VideoEditor.make16Closest(w),
                    VideoEditor.make16Closest(h));
            return dstPath;
        }
        return null;
    }


    /**
     * 以下为演示代码
     **/

    public static int demoGetAllFrames(VideoEditor editor, String videoPath) {
        //演示从视频中获取所有的帧为图片
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()) {
            // Frames are written to LanSongFileUtil.getPath() under the "img" prefix; the method
            // returns -1 when the source cannot be read.
            return editor.executeGetAllFrames(videoPath, LanSongFileUtil.getPath(), "img");

        }
        return -1;
    }

    /**
     * 当视频的宽或者高不是16的整数倍时,
     * 演示视频PAD一个边框,使之成为16的整数倍;
     * <p>
     * 比如你希望把视频变为640*480的高宽。
     * 用如下方法先把视频变换一次。然后传递给蓝松更多的功能接口,即可正常使用了。
     *
     * @param editor
     * @param videoPath
     * @return
     */
    public static String demoPaddingVideo(VideoEditor editor, String videoPath) {
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()) {
            int outVWidth = VideoEditor.make16Next(info.getWidth());
            int outVHeight = VideoEditor.make16Next(info.getHeight());
            // When make16Next leaves both sides unchanged, for example 640x480, the frame gets a
            // 16-pixel margin anyway: 656x496 with the video placed at (8, 8).
            if ((outVWidth == info.getWidth()) && (outVHeight == info.getHeight())) {
                return editor.executePadVideo(videoPath, outVWidth + 16, outVHeight + 16, 8, 8);
            } else {
                // Negative differences are clamped to 0, and half of each difference goes on the
                // left or top; if make16Next turns a width of 630 into 640, the left pad is 10 / 2
                // = 5.
                int padLeftWidth = (outVWidth - info.getWidth()) < 0 ? (0) : (outVWidth - info.getWidth());
                int padTopHeight = (outVHeight - info.getHeight()) < 0 ? (0) : (outVHeight - info.getHeight());

                return editor.executePadVideo(videoPath, outVWidth, outVHeight, padLeftWidth / 2, padTopHeight / 2);
            }
        }
        return null;
    }

    /**
     * 从视频中获取一帧的图片
     */
    public static String demoGetOneFrame(VideoEditor editor, String videoPath) {
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()) {
            // The frame is taken at half of vDuration, for example 5.0 when vDuration is 10.
            return editor.executeGetOneFrame(videoPath, info.vDuration / 2.0f);
        }
        return null;
    }


}
