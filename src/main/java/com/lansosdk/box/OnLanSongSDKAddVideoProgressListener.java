package com.lansosdk.box;

import java.util.List;

/**
 * Receives progress while videos are added, then the resulting layer list and a success flag.
 */
public interface OnLanSongSDKAddVideoProgressListener {
    /**
     * 添加视频的进度回调, Synthesis the progress callback added
     *
     * @param curPrecent 当前进度
     * @param sumPrecent 总进度
     * @param percent    进度的百分比
     */
    void onAddVideoProgress(int curPrecent, int sumPrecent, int percent);


    /**
     * 添加视频完成后的回调,返回Layer列表.
     *
     * @param layerArray 添加的图层列表
     * @param result     是否成功.
     */
    void onAddVideoCompleted(List<LSOLayer> layerArray, boolean result );
}
