package com.valsavia.mta.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ui.FeedbackUI;

import com.normedex.sdk.ui.vo.FeedBackBean;
import com.valsavia.mta.server.XmbServer;
import com.valsavia.mta.vo.OnlineConfigBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XMBApiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private XmbServer server;

    @Before
    public void startServer() throws Exception {
        File root = folder.getRoot();
        new File(root, "mta").mkdirs();
        Files.write(new File(root, "mta/online_config.json").toPath(),
                "[{\"config_key\":\"kf_qq\",\"config_value\":\"12345\"}]".getBytes(StandardCharsets.UTF_8));
        server = XmbServer.start(root).connect();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T> T await(Object[] box, CountDownLatch latch) throws InterruptedException {
        assertTrue("no answer from the local server", latch.await(10, TimeUnit.SECONDS));
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    private static <T> XMBApiCallback<T> into(final Object[] box, final CountDownLatch latch) {
        return new XMBApiCallback<T>() {
            @Override
            public void onFailure(Call call, Exception e) {
                box[0] = e;
                latch.countDown();
            }

            @Override
            public void onResponse(T t, Call call, Response response) {
                box[0] = t;
                latch.countDown();
            }
        };
    }

    /** The online config the server's file holds is fetched and cached under the app key. */
    @Test
    public void onlineConfigIsFetchedAndCached() throws Exception {
        Object[] box = new Object[1];
        CountDownLatch latch = new CountDownLatch(1);
        XMBApi.updateOnlineConfig(into(box, latch), "key1");
        ArrayList<OnlineConfigBean> list = await(box, latch);
        assertEquals(1, list.size());
        assertEquals("12345", XmbOnlineConfigAgent.getConfigParams("key1", "kf_qq"));
    }

    /** A message sent as feedback comes back in the device's list, as the user's. */
    @Test
    public void sentFeedbackIsQueried() throws Exception {
        Object[] box = new Object[1];
        CountDownLatch sent = new CountDownLatch(1);
        XMBApi.request(XMBApi.FEEDBACK_SEND, java.util.Collections.singletonMap("content", "hello"), Object.class, into(box, sent));
        await(box, sent);
        CountDownLatch latch = new CountDownLatch(1);
        XMBApi.queryFeedback(into(box, latch));
        List<FeedBackBean> list = await(box, latch);
        assertEquals(1, list.size());
        assertEquals("hello", list.get(0).getContent());
        assertEquals(FeedbackUI.SenderType.user.name(), list.get(0).getType());
    }
}
