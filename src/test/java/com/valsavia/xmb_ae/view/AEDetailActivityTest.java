package com.valsavia.xmb_ae.view;

import static com.valsavia.xmb_ae.AeTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.evtatro.sdk.payment.vo.ViPConfigVO;
import com.google.gson.Gson;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.server.XmbServer;
import com.valsavia.xmb_ae.AeTestSupport;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.Constant;
import com.valsavia.xmb_ae.bean.AEBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AEDetailActivityTest {
    private XmbServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AeTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        AdSwitchUtils.Sws.C1.flag = false;
    }

    private AEDetailActivity open(AEBean bean) {
        return Robolectric.buildActivity(AEDetailActivity.class, new Intent(app, AEDetailActivity.class).putExtra("data", bean)).setup().get();
    }

    @Test
    public void makeTheSameDownloadsTheTemplateAndOpensItInTheEditor() throws Exception {
        AEBean bean = AeTestSupport.bean("hot", 0);
        AEDetailActivity activity = open(bean);
        activity.findViewById(R.id.btn_make).performClick();

        Intent[] next = {null};
        waitFor("the editor", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000);
        assertEquals(AEMakeUpActivity.class.getName(), next[0].getComponent().getClassName());
        File zip = new File(next[0].getStringExtra("zip"));
        assertEquals(new File(Constant.getAeCacheFolder(app), bean.getTemplate_zip().hashCode() + ".zip"), zip);
        assertArrayEquals(Files.readAllBytes(new File(AeTestSupport.SERVER_ROOT, "static/ae/zip/birthday.zip").toPath()), Files.readAllBytes(zip.toPath()));
        assertEquals(bean.getTemplate_name(), ((AEBean) next[0].getSerializableExtra("data")).getTemplate_name());
    }

    @Test
    public void aVipTemplateAsksToBuyVipWhenPaymentIsOnAndNothingIsDownloaded() throws Exception {
        // the server's VIP configuration with payment on, and the online switch C1 that goes with it
        ViPConfigVO.setViPConfig(new Gson().fromJson("{\"pay_switch\":true}", ViPConfigVO.class));
        AdSwitchUtils.Sws.C1.flag = true;
        AEBean bean = AeTestSupport.bean("vip", 0);
        assertTrue(bean.isVipTemplate());

        AEDetailActivity activity = open(bean);
        activity.findViewById(R.id.btn_make).performClick();
        waitFor("the purchase prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(Constant.getAeCacheFolder(app), bean.getTemplate_zip().hashCode() + ".zip").exists());
    }
}
