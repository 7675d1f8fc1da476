package com.ixlevel.doupai.activity;

import static com.ixlevel.doupai.activity.ExportActivityTest.buyVip;
import static com.ixlevel.doupai.activity.ExportActivityTest.click;
import static com.ixlevel.doupai.activity.ExportActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.evtatro.sdk.payment.PayVipActivityTest;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.ixlevel.doupai.R;
import com.ixlevel.vedit.bean.ExportParameterBean;
import com.ixlevel.view.EditVideoFunctionDialog;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.server.XmbServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** The editor's export button: a free function exports for anyone; a VIP function, with paying on, only after a paid order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayVipActivityTest.PaidPayTask.class)
public class VideoEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private XmbServer server;
    private String src;

    @Before
    public void setUp() throws Exception {
        server = XmbServer.start(new File("stubs/xmb-server")).connect();
        src = ExportActivityTest.video(tmp.getRoot(), "src.mp4", 1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // paying on: the server's VIP configuration, as the start loads it, and the online switch C1 that goes with it
        AdSwitchUtils.Sws.C1.flag = true;
        OrderBeanV2.updateOrderBean();
        waitFor("the pay switch", OrderBeanV2::hasPay);
    }

    @After
    public void stopServer() {
        AdSwitchUtils.Sws.C1.flag = false;
        server.stop();
    }

    /** The editor of a function on the video, as the works tab's edit dialog opens it. */
    private Activity editor(int function) {
        Activity screen = Robolectric.buildActivity(PickVideoActivity.class).setup().get();
        EditVideoFunctionDialog.startFunction(screen, screen.getString(function), src);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
    }

    private static ExportParameterBean exportStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(ExportActivity.class.getName(), next.getComponent().getClassName());
        return (ExportParameterBean) next.getSerializableExtra("exportParameterBean");
    }

    @Test
    public void aFreeFunctionExportsWithoutVip() {
        Activity editor = editor(R.string.rotate);
        click(editor.getWindow().getDecorView(), "导出");

        ExportParameterBean bean = exportStarted();
        assertEquals(R.string.rotate, bean.getTitle());
        assertEquals(1, bean.getRotate());
        assertEquals(src, bean.getMediaInfo().filePath);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aVipFunctionExportsOnlyAfterAPaidOrder() throws Exception {
        Activity editor = editor(R.string.h_flip);
        click(editor.getWindow().getDecorView(), "导出");
        assertNull(exportStarted());

        buyVip();
        click(editor.getWindow().getDecorView(), "导出");
        ExportParameterBean bean = exportStarted();
        assertEquals(R.string.h_flip, bean.getTitle());
        assertTrue(bean.isVIPFunction());
    }
}
