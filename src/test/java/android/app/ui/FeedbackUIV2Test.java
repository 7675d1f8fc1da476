package android.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.vo.FeedBackBean;
import com.normedex.sdk.utils.ACacheUtils;
import com.valsavia.mta.server.XmbServer;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUIV2Test {
    private XmbServer server;

    @Before
    public void startServer() throws Exception {
        server = XmbServer.start(new File("stubs/xmb-server")).connect();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static boolean has(List<FeedBackBean> list, String content) {
        for (FeedBackBean bean : list) {
            if (content.equals(bean.getContent()) && bean.getID() > 0) return true;
        }
        return false;
    }

    /** A message sent from the feedback screen comes back from the server on refresh. */
    @Test
    public void sentFeedbackAppearsOnRefresh() throws Exception {
        FeedbackUIV2 screen = Robolectric.buildActivity(FeedbackUIV2.class).setup().get();
        List<FeedBackBean> data = screen.mAdapter.getData();
        waitUntil(() -> data.size() == 1 && FeedbackUI.SenderType.developer.name().equals(data.get(0).getType()));

        ACacheUtils.setCacheValue(FeedbackUIV2.NEWS_CONTACT_KEY, "13800000000");
        ((EditText) screen.findViewById(R.id.etContent)).setText("导出的视频没有声音");
        screen.findViewById(R.id.tvSend).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.etContent)).getText().toString());

        for (int i = 0; i < 5 && !has(screen.mAdapter.getData(), "导出的视频没有声音"); i++) {
            screen.refresh();
            waitUntil(() -> !screen.mAdapter.getData().isEmpty());
        }
        assertTrue(has(screen.mAdapter.getData(), "导出的视频没有声音"));
    }
}
