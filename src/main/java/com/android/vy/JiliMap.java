/*
 * Keeps one reward video per string key and records, per key, whether its flow has ended. add
 * builds a JiliBean, whose RewardVideo starts loading in its constructor; the bean's listener
 * marks the entry finished on reward, not-ready or popping error. showAd shows the keyed video and
 * marks it finished if showing throws, so a caller polling isRewardVideoFinish does not wait
 * forever.
 */
package com.android.vy;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class JiliMap {
    private HashMap<String, JiliBean> map = new HashMap<>();

    public void add(Activity activity, String flag) {
        JiliBean jiliBean = new JiliBean(activity);
        // A repeated flag replaces the earlier bean and its video.
        map.put(flag, jiliBean);
    }

    public void showAd(String flag) {
        JiliBean jiliBean = map.get(flag);
        // For an unknown flag jiliBean is null; the resulting exception is caught and nothing is
        // marked.
        try {
            jiliBean
                    .getRewardVideo()
                    .showAd();
        } catch (Exception e) {
            if (jiliBean != null) {
                jiliBean.setRewardVideoFinish(true);
            }
        }
    }

    public boolean isRewardVideoFinish(String flag) {
        // Throws NullPointerException for a flag that was never added.
        return map.get(flag).isRewardVideoFinish();
    }

    public class JiliBean {
        private RewardVideo rewardVideo;
        /**
         * Starts false and is only ever set true by the listener or by a failed show.
         */
        private boolean isRewardVideoFinish;

        public JiliBean(Activity activity) {
            rewardVideo = new RewardVideo(activity, true, new AbstractRewardVideo.XmbRewardVideoADListener() {
                @Override
                public void onNotReady() {
                    isRewardVideoFinish = true;
                }

                @Override
                public void onPoppingError() {
                    isRewardVideoFinish = true;
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    isRewardVideoFinish = true;
                }
            });
        }

        public RewardVideo getRewardVideo() {
            return rewardVideo;
        }

        public void setRewardVideo(RewardVideo rewardVideo) {
            this.rewardVideo = rewardVideo;
        }

        public boolean isRewardVideoFinish() {
            return isRewardVideoFinish;
        }

        public void setRewardVideoFinish(boolean rewardVideoFinish) {
            isRewardVideoFinish = rewardVideoFinish;
        }
    }
}
