/*
 * Runs audio cutting and video audio-track replacement on a cached background thread through one
 * shared AudioEditor, and reports results to caller listeners. getInstance() gives the single
 * helper, and init() must run on it before executeCut or executeMergeVideoWithAudio, because both
 * report failure at once while the editor is null. Each execute call stores its listener in the
 * shared mFFmpegExecuteListener field, which the editor's progress callback reads. So a newer call
 * takes over the progress reports of any job still running.
 */
package com.valsavia.xmb_ae.utils.audiocut;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lansosdk.videoeditor.AudioEditor;
import com.valsavia.xmb_ae.bean.VoiceBean;
import com.valsavia.xmb_ae.definterface.FFmpegExecuteListener;
import com.valsavia.xmb_ae.definterface.MusicExecuteListener;
import com.valsavia.xmb_ae.definterface.VideoExecuteListener;

import java.io.File;

/**
 * 描述：音频剪切助手
 */
public class AudioEditHelper {

    private static AudioEditHelper instance;

    private FFmpegExecuteListener mFFmpegExecuteListener;
    /**
     * Read only by the progress callback, which adds one to it to give the step number sent with
     * each progress report.
     */
    private int mCount;

    public static AudioEditHelper getInstance() {
        if (instance == null) {
            synchronized (AudioEditHelper.class) {
                if (instance == null) {
                    instance = new AudioEditHelper();
                }
            }
        }
        return instance;
    }

    private AudioEditor mAudioEditor;

    public AudioEditHelper init() {
        // Creating the editor only once keeps repeated init() calls from replacing it or
        // registering a second progress listener.
        if (null == mAudioEditor) {
            mAudioEditor = new AudioEditor();
            mAudioEditor.setOnAudioEditorProgressListener(new AudioEditor.onAudioEditorProgressListener() {
                @Override
                public void onProgress(AudioEditor audioEditor, final int progress) {
                    if (mFFmpegExecuteListener != null) {
                        mFFmpegExecuteListener.onProgress(progress, mCount + 1);
                    }
                }
            });
        }
        // Returns the static singleton rather than this, so chaining works as long as init is
        // called on the object from getInstance().
        return instance;
    }

    /**
     * 音频剪切 异步执行
     */
    public void executeCut(final VoiceBean voiceBean, final String targetFile, final float beginTime,
                                   final float endTime, final MusicExecuteListener listener) {
        if (mAudioEditor == null) {
            listener.onFinish(1);
            return;
        }
        mFFmpegExecuteListener = listener;
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // A null bean or a missing source file yields null instead of a cut, which
                // onSuccess treats as a failed cut and answers with onFinish(1, null).
                if (voiceBean != null && FileUtils.isFileExists(voiceBean.getUrl())) {
                    return mAudioEditor.executeCutAudio1(new File(voiceBean.getUrl()).getAbsolutePath(), targetFile, beginTime, endTime);
                }
                return null;
            }

            @Override
            public void onSuccess(Boolean path1) {
                if (Boolean.TRUE.equals(path1)) {
                    // On success the same bean is changed to point at the cut file, so the caller
                    // gets back its own object with the new path.
                    voiceBean.setUrl(targetFile);
                }
                listener.onFinish(1, Boolean.TRUE.equals(path1) ? voiceBean : null);
            }
        });

    }

    /**
     * 替换视频音轨 异步执行
     */
    public void executeMergeVideoWithAudio(final String video, final String audio, final VideoExecuteListener listener) {
        if (mAudioEditor == null) {
            listener.onFinish(null);
            return;
        }
        mFFmpegExecuteListener = listener;
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return mAudioEditor.executeVideoReplaceAudio(video, audio);
            }

            @Override
            public void onSuccess(String path) {
                listener.onFinish(path);
            }
        });
    }


}
