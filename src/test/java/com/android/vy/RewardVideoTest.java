package com.android.vy;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With no ad to show, the reward video tells its caller so and grants nothing. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @Test
    public void withNoAdTheCallerHearsNotReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean notReady = new AtomicBoolean();
        RewardVideo video = new RewardVideo(activity, true, new AbstractRewardVideo.XmbRewardVideoADListener() {
            @Override
            public void onNotReady() {
                notReady.set(true);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                fail("rewarded without an ad");
            }

            @Override
            public void onPoppingError() {
            }
        });
        video.showAd();

        assertTrue(notReady.get());
    }
}
