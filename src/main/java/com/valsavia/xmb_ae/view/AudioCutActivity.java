/*
 * Lets the user pick a stretch of an audio track, whose width is fixed by a given video duration,
 * then preview it and cut it. The track arrives as a VoiceBean in the "data" extra and the
 * duration in milliseconds in "duration". PlayerHelper plays the track, and a Timer firing every
 * 125 ms maps the player position onto a seek bar that counts from the left edge of the
 * MusicIntercept range. Pressing a range thumb pauses playback and resets the bar, and picking
 * another track through MusicChooseActivity reloads the range and the player. The cut result, or
 * the unchanged bean, is returned with RESULT_OK, and onDestroy stops the timer and releases the
 * player.
 */
package com.valsavia.xmb_ae.view;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseActivity;
import com.valsavia.xmb_ae.base.Constant;
import com.valsavia.xmb_ae.bean.VoiceBean;
import com.valsavia.xmb_ae.definterface.MusicExecuteListener;
import com.valsavia.xmb_ae.dialog.LoadingDialog;
import com.valsavia.xmb_ae.helper.PlayerHelper;
import com.valsavia.xmb_ae.utils.DateUtils;
import com.valsavia.xmb_ae.utils.audiocut.AudioEditHelper;
import com.valsavia.xmb_ae.widget.MusicIntercept;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AudioCutActivity extends BaseActivity {
    public AudioCutActivity() {
        super(R.layout.activity_audio_cut);
    }

    private MusicIntercept mMusicIntercept;


    /**
     * The duration is passed as a long in milliseconds. initView stops setup when it is zero.
     */
    public static void start4Result(Activity context, VoiceBean data, long mVideoDuration, int reqCode) {
        Intent in = new Intent(context, AudioCutActivity.class);
        in.putExtra("data", data);
        in.putExtra("duration", mVideoDuration);
        context.startActivityForResult(in, reqCode);
    }

    private TextView mTvSelecedTime;
    private TextView mTvAllowSelecedTime;
    private ImageView mIvSoundsController;
    private SeekBar mSeekBar;
    /**
     * The passed duration divided by 1000, so 15000 becomes 15.0. It sets the right edge and the
     * fixed width of the range, and it is used for the cut end.
     */
    private float mDuration;
    private TextView mTvName;
    private VoiceBean mVoiceBean;
    private TextView mTvStartTimeBottom;
    private TextView mTvEndTimeBottom;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initView() {
        // Without a track, setup stops here before any view is bound.
        mVoiceBean = (VoiceBean) getIntent().getSerializableExtra("data");
        if (mVoiceBean == null) {
            return;
        }
        try {
            // The player reports readiness through a callback, which sets the seek bar maximum to
            // the whole track length. The thumb handlers and the timer later narrow that maximum
            // to the selected range.
            if (mPlayerHelper == null)
                mPlayerHelper = PlayerHelper.getIntance();
            mPlayerHelper.setResource(mVoiceBean.getUrl(), new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mSeekBar.setMax(mPlayerHelper.getDuration());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("音频加载失败");
        }
        long mVideoDuration = getIntent().getLongExtra("duration", 0);
        if (mVideoDuration == 0) {
            return;
        }
        mDuration = (float) mVideoDuration / 1000f;
        // Views are bound only after the duration check, so restoreView can use mDuration to set
        // up the range.
        findView();
    }

    private void findView() {
        mTvName = findViewById(R.id.tv_name);
        mTvSelecedTime = findViewById(R.id.tv_seleced_time);
        mTvAllowSelecedTime = findViewById(R.id.tv_allow_seleced_time);

        mMusicIntercept = findViewById(R.id.range_seekbar);
        mIvSoundsController = findViewById(R.id.iv_sounds_controller);
        mSeekBar = findViewById(R.id.seekBar);
        mTvStartTimeBottom = findViewById(R.id.tv_start_time_bottom);
        mTvEndTimeBottom = findViewById(R.id.tv_end_time_bottom);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSetResult();
            }
        });
        findViewById(R.id.ll_import).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the track chooser. Its pick comes back in onActivityResult under
                // REQUEST_CODE_ADD_BG_MUSIC.
                MusicChooseActivity.start(AudioCutActivity.this, REQUEST_CODE_ADD_BG_MUSIC);
            }
        });
        findViewById(R.id.iv_sounds_controller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVoiceBean == null || TextUtils.isEmpty(mVoiceBean.getUrl())) {
                    ToastUtils.showShort("请选择音乐！");
                    return;
                }
                if (mPlayerHelper == null) {
                    return;
                }
                // mIsPlaying decides whether this button pauses or plays. doPlay and doPause keep
                // it in step with the icon.
                if (mIsPlaying) {
                    doPause();
                } else {
                    doPlay();
                }
            }
        });
        findViewById(R.id.btn_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCutMusic();
            }
        });

        // Pressing a thumb pauses playback and rewinds the bar. Releasing it resizes the bar to
        // the new range width and seeks the player to the range start. Moving it updates the
        // displayed width.
        mMusicIntercept.setThumbListener(new MusicIntercept.ThumbListener() {
            @Override
            public void onClickMinThumb(Number minValue, Number maxValue) {
                restPlayBar();
            }

            @Override
            public void onClickMaxThumb() {
                restPlayBar();
            }

            @Override
            public void onUpMinThumb(Number minValue, Number maxValue) {
                // The bar counts from the range start, so its maximum is the range width: a range
                // from 2000 to 17000 gives 15000.
                mSeekBar.setMax(maxValue.intValue() - minValue.intValue());
                mPlayerHelper.seekTo(Float.valueOf(mMusicIntercept.getSelectedAbsoluteLeftValue()).intValue());
            }

            @Override
            public void onUpMaxThumb(Number minValue, Number maxValue) {
                mSeekBar.setMax(maxValue.intValue() - minValue.intValue());
                mPlayerHelper.seekTo(Float.valueOf(mMusicIntercept.getSelectedAbsoluteLeftValue()).intValue());
            }

            @Override
            public void onMinMove(Number minValue, Number maxValue) {
                mTvEndTimeBottom.setText(DateUtils.formatTime_millisecond(maxValue.intValue() - minValue.intValue()));
            }

            @Override
            public void onMaxMove(Number minValue, Number maxValue) {
                mTvEndTimeBottom.setText(DateUtils.formatTime_millisecond(maxValue.intValue() - minValue.intValue()));
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the user drags the bar, the timer task skips its updates so it does not
                // overwrite the drag position.
                isSeekBarChanging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBarChanging = false;
                // Adds the range start back to the relative progress: progress 3000 on a range
                // starting at 2000 seeks to 5000.
                mPlayerHelper.seekTo(seekBar.getProgress() + Float.valueOf(mMusicIntercept.getSelectedAbsoluteLeftValue()).intValue());
            }
        });
        restoreView(mVoiceBean);
        mTvAllowSelecedTime.setText("最大可选时长：" + DateUtils.formatTime_millisecond(Float.valueOf(mDuration).intValue()));
    }

    /**
     * Returns whatever mVoiceBean currently holds. That is the cut track after a successful cut,
     * or the incoming or chosen track when export is pressed directly.
     */
    private void doSetResult() {
        Intent in = new Intent();
        in.putExtra("data", mVoiceBean);
        setResult(RESULT_OK, in);
        finish();
    }

    /**
     * Any exception here is printed and ignored, so thumb presses do not end the screen.
     */
    private void restPlayBar() {
        try {
            doPause();
            mSeekBar.setProgress(0);
            mTvStartTimeBottom.setText("00:00:00");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doPause() {
        try {
            mPlayerHelper.pause();
            cancleUpdatePlayBar();
            mIvSoundsController.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_normal));
            mIsPlaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A cancelled Timer cannot schedule new tasks, so it is dropped here and startUpdatePlayBar
     * builds a fresh one.
     */
    private void cancleUpdatePlayBar() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }

    /**
     * Playback starts first and then jumps to the left range value, so the preview begins at the
     * left thumb.
     */
    private void doPlay() {
        try {
            mPlayerHelper.play();
            startUpdatePlayBar();
            mPlayerHelper.seekTo(Float.valueOf(mMusicIntercept.getSelectedAbsoluteLeftValue()).intValue());
            mIvSoundsController.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_normal));
            mIsPlaying = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True between touch start and release on the seek bar, and read by the timer task.
     */
    private boolean isSeekBarChanging;
    private PlayerHelper mPlayerHelper;
    private Timer mTimer;
    private boolean mIsPlaying;

    private void startUpdatePlayBar() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // The task runs on a timer thread and switches to the UI thread before touching views.
        // Example: with left 2000, right 17000 and position 5000, the bar gets max 15000 and
        // progress 3000. Once the position reaches 17000, playback pauses and the label shows the
        // full width.
        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isSeekBarChanging) {
                                            return;
                                        }
                                        try {
                                            int currentPosition = mPlayerHelper.getCurrentPosition();
                                            int leftValue = Float.valueOf(mMusicIntercept.getSelectedAbsoluteLeftValue()).intValue();
                                            int rightValue = Float.valueOf(mMusicIntercept.getSelectedAbsoluteRightValue()).intValue();
                                            mSeekBar.setMax(rightValue - leftValue);
                                            mSeekBar.setProgress(currentPosition - leftValue);
                                            // Reaching the right edge ends the preview, so
                                            // playback stops at the end of the selection.
                                            if (currentPosition >= rightValue) {//复位
                                                doPause();
                                                mTvStartTimeBottom.setText(DateUtils.formatTime_millisecond(rightValue - leftValue));
                                            } else {
                                                mTvStartTimeBottom.setText(DateUtils.formatTime_millisecond(currentPosition - leftValue));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }
                , 0, 125);
    }

    private void doCutMusic() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.showProgress(false, "正在为您剪切音乐,请您稍等...");
        // The cut is written to a file named cache with the source's suffix, inside the audio
        // cache folder, so every cut of the same suffix uses the same path.
        File outPut = new File(Constant.getAudioCacheFolder(context), "cache." + getFileSuffix(mVoiceBean.getUrl()));
        FileUtils.createOrExistsFile(outPut);
        // The cut start passed to the helper is the left range value divided by 1000.
        float start = mMusicIntercept.getSelectedAbsoluteLeftValue() / 1000f;
        AudioEditHelper.getInstance().init().executeCut(mVoiceBean,
                outPut.getAbsolutePath(), start, (start + mDuration / 1000f), new MusicExecuteListener() {
                    @Override
                    public void onProgress(int progress, int total) {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.setProgress(progress + "%");
                        }
                    }

                    @Override
                    public void onFinish(int code, VoiceBean... beans) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        // On success, the cut track replaces mVoiceBean and is returned at once.
                        // On failure, the screen stays open with the old track.
                        if (beans != null && beans[0] != null) {
                            ToastUtils.showShort("剪切成功");
                            mVoiceBean = beans[0];
                            doSetResult();
                        } else {
                            ToastUtils.showShort("剪切失败");
                        }
                    }
                });
    }

    private static final int REQUEST_CODE_ADD_BG_MUSIC = 889;

    /**
     * Returns the text after the last dot, "mp3" when there is no dot, and "" for null. For
     * example, "song.m4a" gives "m4a" and "song" gives "mp3".
     */
    public static String getFileSuffix(String path) {
        if (path == null) return "";
        int extPosi = path.lastIndexOf('.');
        if (extPosi > -1) {
            return path.substring(extPosi + 1);
        } else return "mp3";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no intent are ignored before the request code is checked.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD_BG_MUSIC) {
            VoiceBean vbBeans = (VoiceBean) data.getSerializableExtra("data");
            if (vbBeans == null) {
                ToastUtils.showShort("选择失败");
                return;
            } else {
                // The views and range are rebuilt for the new track before the player loads it. If
                // loading fails, a toast is shown but the new bean stays selected.
                restoreView(vbBeans);
                try {
                    mPlayerHelper.setResource(vbBeans.getUrl(), new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mSeekBar.setMax(mPlayerHelper.getDuration());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("音频加载失败");
                }
            }
        }
    }

    /**
     * Makes the given track current and stops playback. It then resets both thumbs, sets the range
     * limit to the track length, and sets the right edge and fixed selection width to mDuration.
     */
    private void restoreView(VoiceBean vbBeans) {
        mVoiceBean = vbBeans;
        restPlayBar();
        mTvName.setText(mVoiceBean.getName());
        mMusicIntercept.restorePercentSelectedMinValue();
        mMusicIntercept.restorePercentSelectedMaxValue();
        mMusicIntercept.setAbsoluteMaxValue(mVoiceBean.getDuration());
        mMusicIntercept.setSelectedAbsoluteRightValue(mDuration);
        mMusicIntercept.setFixedSelectedAbsoluteValue(mDuration);
        mTvEndTimeBottom.setText(DateUtils.formatTime_millisecond(Float.valueOf(mDuration).intValue()));
        mTvSelecedTime.setText("音频总时长:" + DateUtils.formatTime_millisecond(mVoiceBean.getDuration()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
        if (mPlayerHelper != null) {
            mPlayerHelper.onDestroy();
        }
    }
}
