/*
 * Shows a list dialog of video edit functions and, once one is picked, builds a
 * VideoEditParameterBean for it and opens VideoEditActivity with that bean. show loads the labels
 * from R.array.function_list and passes the tapped label text to startFunction. startFunction
 * identifies the function by comparing that text with each function's own string resource. The
 * array entries must therefore equal those strings, ignoring case, or the pick falls through every
 * branch.
 */
package com.ixlevel.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ixlevel.constant.Constant;
import com.ixlevel.doupai.R;
import com.ixlevel.doupai.activity.VideoEditActivity;
import com.ixlevel.vedit.bean.VideoEditParameterBean;

public class EditVideoFunctionDialog {
    /**
     * Static entry point that builds the dialog on the given activity and shows it at once;
     * videoPath is captured for the click handler.
     */
    public static void show(final Activity activity, final String videoPath) {
        // array is final so the anonymous listener can index it with the tapped position.
        final String[] array= activity.getResources().getStringArray(R.array.function_list);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("视频编辑选择：")
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position of the tapped row, so it indexes the same array
                        // that fed setItems.
                        String item = array[which];
                        startFunction(activity, item, videoPath);
                    }
                });
        // Builder.show creates and displays the dialog; no reference to it is kept here, and a
        // setItems list dismisses itself when a row is tapped.
        builder.show();
    }

    /**
     * Can also be called directly with a label, but item must be non-null because equalsIgnoreCase
     * is called on it. Branches are tested in order and the first matching string resource wins.
     * Each branch sets the title, type and tip, plus whichever open flags that function needs.
     */
    public static void startFunction(Activity activity, String item, final String videoPath) {
        // The video path is set before any matching, so even an unmatched label yields a bean that
        // carries the path.
        VideoEditParameterBean parameterBean = new VideoEditParameterBean();
        parameterBean.setVideoPath(videoPath);
        // Each label is resolved through the activity at call time, from the same resources that
        // supplied the dialog array.
        if (item.equalsIgnoreCase(activity.getString(R.string.blur_watermark))) {
            //去水印(模糊处理)
            parameterBean.setTitle(R.string.blur_watermark);
            parameterBean.setType(Constant.Type.TYPE_REMOVE_LOGO_BY_FUZZY);
            parameterBean.setTip(R.string.tip_blur_watermark);

            // Both watermark-removal branches open a drag view; they differ only in the layout
            // given for it and in the type.
            parameterBean.setOpenDragView(true);
            parameterBean.setDragViewLayout(R.layout.drag_blur_watermaker);
            // setVIPFunction(true) is called here and in most other branches; only the
            // cut_duration, extract_bgm, v_flip and rotate branches leave it unset.
            parameterBean.setVIPFunction(true);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.cut_watermark))) {
            //去水印(截取处理)
            parameterBean.setTitle(R.string.cut_watermark);
            parameterBean.setType(Constant.Type.TYPE_REMOVE_LOGO_BY_CUT);
            parameterBean.setTip(R.string.tip_cut_watermark);
            parameterBean.setOpenDragView(true);
            parameterBean.setDragViewLayout(R.layout.drag_pic);
            parameterBean.setVIPFunction(true);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.cut_duration))) {
            //截取时长
            parameterBean.setOpenCutDuration(true);
            parameterBean.setTitle(R.string.cut_duration);
            parameterBean.setType(Constant.Type.TYPE_CUTTER);
            parameterBean.setTip(R.string.tip_cut_duration);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.add_bgm))) {
            //加入背景音乐
            parameterBean.setOpenPickAudio(true);
            parameterBean.setTitle(R.string.add_bgm);
            parameterBean.setType(Constant.Type.TYPE_ADD_MUSIC_TO_VIDEO);
            parameterBean.setTip(R.string.tip_add_bgm);
            parameterBean.setVIPFunction(true);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.compress))) {
            //压缩
            parameterBean.setOpenCompress(true);
            parameterBean.setTitle(R.string.compress);
            parameterBean.setType(Constant.Type.TYPE_VIDEO_COMPRESS);
            parameterBean.setTip(R.string.tip_compress);
            parameterBean.setVIPFunction(true);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.extract_bgm))) {
            //提取音乐
            parameterBean.setTitle(R.string.extract_bgm);
            // Extraction sets no open flag, so only the title, type, tip and path reach the editor
            // screen.
            parameterBean.setType(Constant.Type.TYPE_EXTRACT_MUSIC);
            parameterBean.setTip(R.string.tip_extract_bgm);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.merge))) {
            //合并视频
            parameterBean.setTitle(R.string.merge);
            parameterBean.setType(Constant.Type.TYPE_VIDEO_JOINT);
            parameterBean.setTip(R.string.tip_merge);
            parameterBean.setOpenMergeVideo(true);
            parameterBean.setVIPFunction(true);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.scale))) {
            //缩放
            parameterBean.setOpenScale(true);
            parameterBean.setTitle(R.string.scale);
            parameterBean.setType(Constant.Type.TYPE_FBL_ADJUST);
            parameterBean.setTip(R.string.tip_scale);
            parameterBean.setVIPFunction(true);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.add_watermark))) {
            //添加水印
            parameterBean.setTitle(R.string.add_watermark);
            parameterBean.setType(Constant.Type.TYPE_ADD_LOGO);
            parameterBean.setTip(R.string.tip_add_watermark);
            parameterBean.setOpenAddPic(true);
            parameterBean.setVIPFunction(true);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.speed))) {
            //加速、减速
            parameterBean.setOpenSpeed(true);
            parameterBean.setTitle(R.string.speed);
            parameterBean.setType(Constant.Type.TYPE_CHANGE_SPEED);
            parameterBean.setTip(R.string.tip_speed);
            parameterBean.setVIPFunction(true);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.h_flip))) {
            //水平翻转
            parameterBean.setTitle(R.string.h_flip);
            // The flip branches set no open flag; the two differ in type and in whether
            // setVIPFunction is called.
            parameterBean.setType(Constant.Type.TYPE_HORIZONTAL_ROTATE);
            parameterBean.setTip(R.string.tip_h_flip);
            parameterBean.setVIPFunction(true);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.v_flip))) {
            //垂直翻转
            parameterBean.setTitle(R.string.v_flip);
            parameterBean.setType(Constant.Type.TYPE_VERTICAL_ROTATE);
            parameterBean.setTip(R.string.tip_v_flip);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.rotate))) {
            //旋转
            parameterBean.setOpenRotate(true);
            parameterBean.setTitle(R.string.rotate);
            parameterBean.setType(Constant.Type.TYPE_ROTATE_FRAMES);
            parameterBean.setTip(R.string.tip_rotate);
        } else if (item.equalsIgnoreCase(activity.getString(R.string.reverse))) {
            //逆转方向
            parameterBean.setTitle(R.string.reverse);
            parameterBean.setType(Constant.Type.TYPE_VIDEO_REVERSE);
            parameterBean.setTip(R.string.tip_reverse);
            parameterBean.setVIPFunction(true);
        }

        // Runs after the chain whether or not a branch matched, so an unmatched item still starts
        // VideoEditActivity with a bean holding only the video path.
        VideoEditActivity.start(activity, parameterBean);
    }
}
