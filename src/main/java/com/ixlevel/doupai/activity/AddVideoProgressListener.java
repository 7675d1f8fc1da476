/*
 * Relays the LanSong SDK's add-video progress and completion callbacks to a VideoEditActivityNew,
 * posting each UI change through the activity's runOnUiThread.
 */
package com.ixlevel.doupai.activity;

import com.lansosdk.box.OnLanSongSDKAddVideoProgressListener;

import java.util.List;

class AddVideoProgressListener implements OnLanSongSDKAddVideoProgressListener {
    final VideoEditActivityNew activity;

    AddVideoProgressListener(VideoEditActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onAddVideoProgress(int videoIndex, int videoPts, int videoDuration) {
        activity.runOnUiThread(() -> activity.showLoadingTxt("正在加载视频, 进度:" + videoIndex + "%(" + videoPts + "/" + videoDuration + ")"));
    }

    @Override
    public void onAddVideoCompleted(List list, boolean b) {
        // A null or empty result only dismisses the loading indicator.
        if (list == null || list.size() == 0) {
            activity.runOnUiThread(() -> activity.dismissLoading());
            return;
        }
        // Both steps share one UI-thread task, so the activity receives the list before the
        // loading indicator is dismissed; the boolean flag is not read.
        activity.runOnUiThread(() -> {
            activity.onVideoAddComplete(list);
            activity.dismissLoading();
        });
    }
}
