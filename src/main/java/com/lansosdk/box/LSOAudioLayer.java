/*
 * Maps project time onto an AudioPlayer through an AudioCutter, which turns elapsed time since
 * startTimeOfComp into a position inside the cut range. A layer built from a path creates its
 * player at once; one built from an AudioProbe has no player until deleteTempFiles() extracts the
 * audio, and that call reapplies any cut range, looping and paused state set earlier.
 * updatePlayback is called with each new time and seeks, starts or pauses the player; pause,
 * resume and setStopRequested hold it still through the paused flag.
 */
package com.lansosdk.box;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 音频图层, 实现了音频的剪切,控制其播放和暂停. <br/>
 * LSOAudioLayer的剪切, 不对原始音频资源src源文件做剪切.
 */
public class LSOAudioLayer extends LSOObject {

    private String audioPath;// 播放用的音频文件
    private String sourcePath;// 原始音频文件资源

    private boolean playing; // 音频播放状态标志
    private AtomicBoolean paused = new AtomicBoolean(false);// 暂停状态

    private float audioVolume = 1.0f;// 当前音量大小
    private AudioPlayer player;// 音频播放对象

    private long displayDurationUs = 0;// 实际的显示时长
    private long originalDurationUs;// 音频原始显示时长
    private long startTimeOfComp = 0;// 当前在工程图层中的开始时间.
    private long endTime;// 结束时间, 用于循环播放.

    /**
     * Written while the player is already running, so resume() can seek to the latest position.
     */
    private long pendingSeekUs = -1;// 如果unpause时, 需要seek,则记录这个时间.

    // 是否循环
    private AtomicBoolean looping = new AtomicBoolean(false);

    private AudioCutter cutRange;// 音频剪切的对象.

    public LSOAudioLayer(AudioProbe audioInfo, boolean disable) {

        this.sourcePath = audioInfo.filePath;
        paused.set(disable);
        // Only sourcePath is set here, so getAudioFilePath() returns null and updatePlayback does
        // nothing until deleteTempFiles() runs.
        this.originalDurationUs = (long) (audioInfo.aDuration * 1000 * 1000);
        this.displayDurationUs = originalDurationUs;
        cutRange = new AudioCutter(this.displayDurationUs);
    }

    /**
     * 构造函数, 给出一个音频文件, 增加到图层
     *
     * @param audioPath 音频文件路径
     * @param duration  音频原始时长
     * @param disable   是否以暂停状态创建.
     */
    public LSOAudioLayer(String audioPath, long duration, boolean disable) {

        this.audioPath = audioPath;
        this.paused.set(disable);

        this.originalDurationUs = duration;
        this.displayDurationUs = this.originalDurationUs;

        this.cutRange = new AudioCutter(this.displayDurationUs);
        player = new AudioPlayer(this.audioPath, this.displayDurationUs);
        player.prepare();
        if (this.paused.get()) { // 暂停状态的话,就立即停止播放.
            this.player.pause();
        }
    }


    /**
     * 从原始文件中提取音频, 并创建播放器.
     */
    protected final void deleteTempFiles() {

        this.audioPath = new AudioExtractor().extract(this.sourcePath);

        this.player = new AudioPlayer(this.audioPath, this.displayDurationUs);
        this.player.prepare();
        // The display and original durations differ only after setCutDurationUs, so this replays a
        // cut made before the player existed.
        if (this.displayDurationUs != this.originalDurationUs) {
            this.player.setCutRange(this.cutRange.getCutStartUs(), this.cutRange.getCutEndUs());
        }
        if (this.looping.get()) {
            this.player.setLooping(true);
        }
        if (this.paused.get()) { // 暂停状态的话,就立即停止播放.
            this.player.pause();
        }
    }

    /**
     * 设置结束时间, 用于循环时计算显示时长.
     */
    protected final void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    private boolean stopRequested;

    /**
     * 设置是否需要停止.
     */
    protected final void setStopRequested(boolean stop) {
        this.stopRequested = stop;
        if (stop) {
            // Stopping also sets paused, so updatePlayback returns early until resume() clears it.
            this.paused.set(true);
            if (this.player != null) {
                this.player.pause();
            }
        }
    }

    protected final String getAudioFilePath() {
        return audioPath;
    }

    /**
     * 根据当前播放的时间, 更新播放的位置/控制播放
     */
    final void updatePlayback(long curTimeUs) {

        if (this.paused.get()) {
            return;
        }

        if (player == null) {
            return;
        }

        // Example: start 2,000,000 us and now 3,000,000 us pass curUs 1,000,000 us to the cutter;
        // before the start the player is paused if it was playing.
        if (curTimeUs >= this.startTimeOfComp) {
            if (this.stopRequested) {
                this.player.pause();
                this.playing = false;
                return;
            }

            final long curUs = curTimeUs - this.startTimeOfComp;// 在工程中已经播放的时长

            long playTimeUs = this.cutRange.getPlayTimeUs(curUs);//根据剪切的区域, 得到播放器中的时间点.
            // A negative result means the time lies outside the playable range, and the player is
            // paused.
            if (playTimeUs >= 0) {
                // A stopped player is seeked to the mapped position and started, so playback lines
                // up with project time on the first frame in range.
                if (!this.player.isPlaying()) {
                    this.player.seekTo(playTimeUs);//如果没有播放,则设置开始播放时间.
                    this.player.start();
                    this.playing = true;
                } else {

                    // While the player is running, it is re-seeked only after the cut range
                    // changed; otherwise the position is just remembered.
                    if (this.cutRange.rangeChanged.get()) {
                        this.cutRange.rangeChanged.set(false);
                        this.player.seekTo(playTimeUs);
                        this.player.start();
                        this.playing = true;
                    } else {
                        this.pendingSeekUs = playTimeUs;
                    }
                }
            } else {
                if (this.playing) {
                    this.player.pause();
                    this.playing = false;
                }
            }
        } else if (this.playing) {
            this.player.pause();
            this.playing = false;
        }
    }

    /**
     * 暂停音频
     */
    protected final void pause() {
        if (!this.paused.get()) {
            this.paused.set(true);
            if (this.player != null) {
                this.player.pause();
            }
        }
    }

    /**
     * 恢复播放
     */
    protected final void resume() {
        if (this.paused.get()) {
            this.paused.set(false);
            // The player is not started here; the next updatePlayback starts it if it is not
            // playing.
            if (this.pendingSeekUs >= 0) {
                this.player.seekTo(this.pendingSeekUs);
            }
        }
    }

    protected final boolean isCutRangeValid() {
        return this.cutRange.isValid();
    }

    /**
     * 获取当前的音量
     */
    public float getAudioVolume() {
        return audioVolume;
    }

    /**
     * 获取当前裁剪的结束点的位置 单位:us
     */
    public long getCutEndTimeUs() {
        return this.cutRange.getCutEndUs();
    }

    /**
     * 获取当前的剪切的开始点的位置 单位:us
     */
    public long getCutStartTimeUs() {
        return this.cutRange.getCutStartUs();
    }

    /**
     * 获取当前音频在视频中的显示时长
     */
    public long getDisplayDurationUs() {
        if (this.looping.get()) {
            // When looping, the length runs to the end time set by setEndTime, so end 10,000,000
            // us and start 2,000,000 us give 8,000,000 us.
            return this.endTime - this.startTimeOfComp;
        } else {
            return this.displayDurationUs;
        }
    }

    /**
     * 获取当前的绑定的原始音频时长
     */
    public long getOriginalDurationUs() {
        return originalDurationUs;
    }

    /**
     * 获取当前在工程图层的开始时间, 单位:us
     */
    public long getStartTimeOfComp() {
        return this.startTimeOfComp;
    }


    @Override
    public void release() {
        super.release();
        // This deletes the file extracted from the source; a file passed to the path
        // constructor is kept.
        if (this.sourcePath != null) {
            FileUtils2.deleteFile(this.audioPath);
        }

        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    /**
     * 设置当前音量的大小<br>
     * 最大不能大于5.0f
     */
    public void setAudioVolume(float audioVolume) {
        // Values above 5.0f are logged, then stored and passed to the player as given.
        if (audioVolume > 5.0f) {
            LSOLog.e("setAudioVolume error. audio volume max value is 5.0f");
        }
        this.audioVolume = audioVolume;
        if (this.player != null) {
            this.player.setVolume(audioVolume);
        }
    }

    /**
     * 剪切当前音频中的指定位置. 设置音频的剪切区域, 范围是0----原始音频的时长 单位:us<br/>
     *
     * @param cutStartTimeUs 开始位置, 单位:us
     * @param cutEndTimeUs   结束位置, 单位:us (如果结束时间大于总时长,则实际为总时长)
     */
    public void setCutDurationUs(long cutStartTimeUs, long cutEndTimeUs) {

        // The range is clamped to 0..originalDurationUs: on a 10 s clip, (-1 s, 12 s) becomes
        // 0..10,000,000 us.
        if (cutEndTimeUs > this.originalDurationUs) {
            cutEndTimeUs = originalDurationUs;
        }
        if (cutStartTimeUs < 0) {
            cutStartTimeUs = 0;
        }
        // The span must exceed 300,000 us: 1,000,000..1,200,000 is rejected with a log and changes
        // nothing.
        if (cutEndTimeUs > cutStartTimeUs + (300 * 1000)) {
            this.cutRange.setRange(cutStartTimeUs, cutEndTimeUs);
            if (this.player != null) {
                this.player.setCutRange(cutStartTimeUs, cutEndTimeUs);
            }
            // The display duration is read back from the cutter, so it reflects whatever range the
            // cutter kept.
            this.displayDurationUs = this.cutRange.getCutEndUs() - this.cutRange.getCutStartUs();
        } else {
            LSOLog.e("The minimum time is at least 300ms 裁剪至少300毫秒. ");
        }
    }

    /**
     * 是否循环播放
     *
     * @param loop
     */
    public void setLooping(boolean loop) {
        this.looping.set(loop);
        this.cutRange.setLooping(loop);
        if (this.player != null) {
            this.player.setLooping(loop);
        }
    }

    /**
     * 设置当前音频片段在当前视频工程中的开始时间, 单位:us
     */
    public void setStartTimeOfComp(long startTimeOfComp) {
        // Negative start times are ignored silently and the old value stays.
        if (startTimeOfComp >= 0) {
            this.startTimeOfComp = startTimeOfComp;
        }
    }
}
