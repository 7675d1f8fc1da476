/*
 * Static wrappers around the LanSong VideoEditor and AudioEditor that each run one edit and return
 * the output file's path, or null when the source cannot be probed or a step fails. Most build a
 * MediaInfo and use prepare() as a guard, then pass MyApp.FILE_NAME_TAG and the arguments to a
 * single editor command. Some first derive arguments: rescaling a logo image, rounding sizes to
 * multiples of 16, converting milliseconds to seconds, or splitting off the video track before
 * swapping audio.
 */
package com.obvivo.vedit.videoutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lansosdk.videoeditor.AudioEditor;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;
import com.obvivo.vedit.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoFunctions {

    public static final String TAG="VideoFunctions";

    /**
     * 添加logo 返回生成的文件
     */
    public static String addLogo(VideoEditor editor, String srcPath, String logoPath, int x, int y, int w, int h) {
        // Decodes the logo, scales it to w by h, saves it as a PNG in the app cache and overlays
        // it at (x, y). Returns null if the logo cannot be opened, decoded or written.
        Bitmap bmp = null;
        try {
            FileInputStream in = new FileInputStream(logoPath);
            try {
                // decodeStream yields null for data it cannot decode, which the check below turns
                // into a null result.
                bmp = BitmapFactory.decodeStream(in);
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bmp == null) {
                return null;
            }
            // The true argument recycles the decoded source bitmap once the scaled copy exists.
            bmp = ImageUtils.scale(bmp, w, h, true);


            // A fixed file name, so each call deletes and replaces the previous logo.png rather
            // than leaving old content behind.
            File file = new File(PathUtils.getInternalAppCachePath(), "logo.png");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out;
            try {
                out = new FileOutputStream(file);
                // PNG is lossless, and Android ignores the quality argument for it.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
                Log.i(TAG, "已经保存");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        // The overlay uses the rescaled PNG, so the logo appears at w by h with its top-left
        // corner at (x, y).
        return editor.executeOverLayVideoFrame(MyApp.FILE_NAME_TAG, srcPath, file.getAbsolutePath(), x, y);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 修复logo 是将做了视频logo 的地方，恢复成原视频的背景颜色。
     */
    public static String deleteLogo(VideoEditor editor, String srcPath, int x, int y, int w, int h) {
        MediaInfo info = new MediaInfo(srcPath);
        // The probe guards every editor call; an unreadable source returns null without touching
        // the editor.
        if (info.prepare()){
            return editor.executeDeleteLogo(MyApp.FILE_NAME_TAG, srcPath, x, y, w, h);
        }
        return null;
    }

    /**
     * 添加音乐背景
     * @param videoPath 视频文件
     * @param audioPath 音频文件
     */
    public static String addBGM(VideoEditor editor, String videoPath,String audioPath) {
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()){
            // With an existing audio track, the video-only track is first extracted to a temporary
            // file, the new audio is added to that file and the temporary file is deleted. Without
            // audio, the source is passed straight to the replace step.
            if (info.isHaveAudio()) {
                String videoFile = editor.executeGetVideoTrack(MyApp.FILE_NAME_TAG, videoPath);
                String savePath = new AudioEditor().executeVideoReplaceAudio(MyApp.FILE_NAME_TAG, videoFile, audioPath);
                LanSongFileUtil.deleteFile(videoFile);
                MediaInfo.checkFile(savePath);
                return savePath;
            } else {
                return new AudioEditor().executeVideoReplaceAudio(MyApp.FILE_NAME_TAG, videoPath, audioPath);
            }
        }
        return null;
    }

    public static String videoCutByDuration(VideoEditor editor,String videoPath,float st, float cutDuration){
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()){
            return editor.executeCutVideo(MyApp.FILE_NAME_TAG, videoPath, st, cutDuration);
        }
        return null;
    }

    public static String videoCutByStartAndEnd(VideoEditor editor,String videoPath,float startMS, float endMS){
        MediaInfo info = new MediaInfo(videoPath);
        if (info.prepare()){
            // Converts milliseconds to a start and a length in seconds; startMS 1500 and endMS
            // 4000 give a start of 1.5 and a duration of 2.5.
            return editor.executeCutVideoExact(MyApp.FILE_NAME_TAG, videoPath, startMS/1000.0f, (endMS-startMS)/1000.0f);
        }
        return null;
    }



    public static String exportBGM(VideoEditor editor,String videoPath){
        // Unlike most methods here, there is no MediaInfo guard; the result is whatever the editor
        // returns.
        String save =  editor.executeGetAudioTrack(MyApp.FILE_NAME_TAG,videoPath);
        return save;
    }

    /**
     * 合并视频片段
     */
    public static String mergeVideos(VideoEditor editor,String[] videoPaths){
        return editor.executeConcatMP4(MyApp.FILE_NAME_TAG,videoPaths);
    }

    /**
     * 压缩视频
     */
    public static String compressVideo(VideoEditor editor,String videoPath,float rate){
        return editor.executeVideoCompress(MyApp.FILE_NAME_TAG,videoPath,rate);
    }
    /**
     * 裁剪视频画面
     */
    public static String cutByCrop(VideoEditor editor,String srcFile,int x,int y,int width, int height){
        MediaInfo info = new MediaInfo(srcFile);
        if (info.prepare()){
            return editor.executeCropVideoFrame(MyApp.FILE_NAME_TAG, srcFile,x,y, width,height);
        }
        return null;
    }

    /**
     * @param srcFile 源视频
     * @param w 新的宽度
     * @param h 新的高度
     */
    public static String scale(VideoEditor editor,String srcFile , int w, int h) {
        MediaInfo info = new MediaInfo(srcFile);
        if (info.prepare()){
            // Both requested dimensions are adjusted by make16Closest before scaling, so the
            // output size can differ slightly from w and h.
            int resultWidth = VideoEditor.make16Closest(w);
            int resultHeight = VideoEditor.make16Closest(h);

            return editor.executeScaleVideoFrame(MyApp.FILE_NAME_TAG, srcFile,resultWidth,resultHeight);

        }
        return null;
    }


    /**
     * 获取所有的帧（一般不要用这个，会很多）
     * @return 失败 -1
     */
    public static int demoGetAllFrames(VideoEditor editor,String vPath) {
        MediaInfo info = new MediaInfo(vPath);
        if (info.prepare()){
            // Writes frames under LanSongFileUtil.getPath() with the "img" prefix, using the codec
            // name from the probe, and returns the editor's int result, or -1 when the probe
            // fails.
            int ret = editor.executeGetAllFrames(vPath, info.vCodecName, LanSongFileUtil.getPath(), "img");
            return ret;
        }
        return -1;
    }

    /**
     * 将源视频填充 成为 (宽,高)为16倍数的新的视频。
     */
    public static String demoPaddingVideo(VideoEditor editor,String vpath) {
        MediaInfo info = new MediaInfo(vpath);
        if (info.prepare()){
            // Each padded side is the next multiple of 16; a width of 1080 becomes 1088, leaving
            // dx = 8, and dx / 2 = 4 centres the picture.
            int dstWidth = VideoEditor.make16Next(info.getWidth());
            int dstHeight = VideoEditor.make16Next(info.getHeight());
            int dx = dstWidth - info.getWidth();
            int dy = dstHeight - info.getHeight();
            // Clamped so a computed target never shrinks the frame.
            if (dx < 0) {
                dx = 0;
            }
            if (dy < 0) {
                dy = 0;
            }
            // Applies only when both sides are already aligned; 1280 by 720 becomes 1296 by 736
            // with an offset of 8 on each axis. If only one side is aligned, that side gets zero
            // padding instead.
            if(dstWidth == info.getWidth()  && dstHeight == info.getHeight()  ){//已经是16倍数了，随便扩展16（src==dst也是可以的）。
                dstWidth+=16;
                dstHeight+=16;
                dx=16;
                dy=16;
            }
            return editor.executePadVideo(MyApp.FILE_NAME_TAG, vpath, dstWidth, dstHeight, dx / 2, dy / 2);
        }
        return null;
    }


    /**
     * 获取单帧,演示这里获取中间点的某帧。
     */
    public static String demoGetOneFrame(VideoEditor editor,String vpath) {
        MediaInfo info = new MediaInfo(vpath);
        if (info.prepare()){
            // Takes the frame at half the probed video duration; a vDuration of 10 picks 5.0.
            float youWant= info.vDuration / 2.0f;
            String  saveTo =  editor.executeGetOneFrame(MyApp.FILE_NAME_TAG,vpath,youWant);
            return saveTo;
        }
        return null;
    }

}
