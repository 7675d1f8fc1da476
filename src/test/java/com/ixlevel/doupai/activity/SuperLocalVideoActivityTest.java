package com.ixlevel.doupai.activity;

import static com.ixlevel.doupai.activity.ExportActivityTest.buyVip;
import static com.ixlevel.doupai.activity.ExportActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evtatro.sdk.payment.PayVipActivityTest;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.ixlevel.doupai.MainActivity;
import com.ixlevel.doupai.R;
import com.lansosdk.LansongInit;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.squareup.picasso.PicassoProvider;
import com.valsavia.mta.server.XmbServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cached videos of another app (WeChat's), opened from the functions tab: listed, exported as a copy once VIP, deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayVipActivityTest.PaidPayTask.class)
public class SuperLocalVideoActivityTest {
    private XmbServer server;

    @Before
    public void setUp() throws Exception {
        server = XmbServer.start(new File("stubs/xmb-server")).connect();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixlevel.doupai.com.squareup.picasso");
        LansongInit.initLanSo();
        // paying on (it shows the cached-video buttons): the server's VIP configuration and the online switch C1
        AdSwitchUtils.Sws.C1.flag = true;
        OrderBeanV2.updateOrderBean();
        waitFor("the pay switch", OrderBeanV2::hasPay);
    }

    @After
    public void stop() {
        AdSwitchUtils.Sws.C1.flag = false;
        server.stop();
    }

    private static int copies() {
        File[] copies = new File(LanSongFileUtil.getCreateFileDir()).listFiles((dir, name) -> name.startsWith("导出_"));
        return copies == null ? 0 : copies.length;
    }

    @Test
    public void weChatsCachedVideosAreListedExportedAndDeleted() throws Exception {
        File cache = new File(Environment.getExternalStorageDirectory(), "Pictures/WeiXin");
        cache.mkdirs();
        File cached = new File(ExportActivityTest.video(cache, "wx_1.mp4", 1));
        int before = copies();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.vg_h_items).getVisibility());
        main.findViewById(R.id.btn_wechat_video).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SuperLocalVideoActivity list = Robolectric.buildActivity(SuperLocalVideoActivity.class, intent).setup().get();
        waitFor("the cached video", () -> list.findViewById(R.id.iv_export) != null);

        list.findViewById(R.id.iv_export).performClick();
        assertEquals(before, copies());
        buyVip();
        list.findViewById(R.id.iv_export).performClick();
        assertEquals(before + 1, copies());

        list.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertNull(list.findViewById(R.id.iv_export));
    }

    @Test
    public void aCachedVideoGoneSinceTheListingIsNotReportedExported() throws Exception {
        File cache = new File(Environment.getExternalStorageDirectory(), "Pictures/WeiXin");
        cache.mkdirs();
        File cached = new File(ExportActivityTest.video(cache, "wx_2.mp4", 1));
        int before = copies();
        buyVip();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuperLocalVideoActivity.class)
                .putExtra("startType", SuperLocalVideoActivity.START_TYPE_WECHAT);
        SuperLocalVideoActivity list = Robolectric.buildActivity(SuperLocalVideoActivity.class, intent).setup().get();
        waitFor("the cached video", () -> list.findViewById(R.id.iv_export) != null);
        assertTrue(cached.delete());
        Dialog shown = ShadowDialog.getLatestDialog();

        list.findViewById(R.id.iv_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, copies());
        assertSame("no success dialog", shown, ShadowDialog.getLatestDialog());
        // utilcode's toast carries its text in its own view
        assertEquals("导出失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }
}
