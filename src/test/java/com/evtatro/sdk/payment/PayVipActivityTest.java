package com.evtatro.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.OpenMtaSDK.R;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.PayDlgVO;
import com.evtatro.sdk.payment.vo.ViPConfigVO;
import com.valsavia.mta.server.XmbServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The VIP page: the server's plans, and paying through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayVipActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private XmbServer server;
    private ActivityController<PayVipActivity> controller;

    /** The billing SDK set to paid: this test's code alone does so. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            String tradeNo = orderInfo.substring(orderInfo.indexOf('=') + 1, orderInfo.indexOf('&'));
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + tradeNo + "\",\"trade_status\":\"TRADE_SUCCESS\"}}");
            return result;
        }
    }

    @Before
    public void startServer() throws Exception {
        File config = new File(folder.getRoot(), "static/vedit/vip_config.json");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("{\"pay_switch\":true,\"def_vip_index\":1,\"vips\":["
                + "{\"name\":\"周卡\",\"cur_price\":3.0,\"old_price\":6.0,\"vip_days\":7},"
                + "{\"name\":\"半年卡\",\"cur_price\":40.0,\"old_price\":90.0,\"vip_days\":180}]}").getBytes(StandardCharsets.UTF_8));
        server = XmbServer.start(folder.getRoot()).connect();
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the latest toast (utilcode's toasts carry it in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private PayVipActivity open() throws InterruptedException {
        controller = Robolectric.buildActivity(PayVipActivity.class).setup();
        PayVipActivity page = controller.get();
        await(() -> ((TextView) page.findViewById(R.id.tvPrice)).getText().length() > 0);
        return page;
    }

    private void pay(PayVipActivity page) {
        ((EditText) page.findViewById(R.id.etContactPhone)).setText("13800001111");
        page.findViewById(R.id.tvbtnPay).performClick();
    }

    @Test
    public void listsThePlansTheServerGives() throws Exception {
        PayVipActivity page = open();

        assertEquals(2, page.mAdapter.getData().size());
        assertEquals("周卡", page.mAdapter.getData().get(0).getName());
        assertEquals("半年卡", page.mCurViPItem.getName());
        assertEquals("¥ 40.0", ((TextView) page.findViewById(R.id.tvPrice)).getText().toString().replace('\u00a0', ' ').trim().replaceAll("\\s+", " "));
        assertTrue(ViPConfigVO.getAllViPConfig().isPaySwitch());
    }

    @Test
    public void tappingPayWhileThePlansLoadDoesNothing() throws Exception {
        CountDownLatch loaded = new CountDownLatch(1);
        server.handle("/static/vedit/vip_config.json", r -> {
            loaded.await();
            return XmbServer.fail(404, "later");
        });
        try {
            controller = Robolectric.buildActivity(PayVipActivity.class).setup();
            pay(controller.get());

            assertFalse(controller.get().isFinishing());
        } finally {
            loaded.countDown();
        }
    }

    @Test
    public void payingEndsUnpaidWithNoViP() throws Exception {
        PayVipActivity page = open();
        pay(page);

        await(() -> "支付取消！".equals(toast()));
        assertFalse(page.isFinishing());
        assertFalse(OrderBeanV2.hasViP());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidOrderGivesViPAndItsDialog() throws Exception {
        PayVipActivity page = open();
        pay(page);

        await(page::isFinishing);
        Intent dialog = shadowOf(page).getNextStartedActivity();
        assertEquals(PayDlgActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(page.getString(R.string.pay_suc_dlg_back_title), ((PayDlgVO) dialog.getSerializableExtra("paydlgvo")).getTitle());
        await(() -> OrderBeanV2.hasViP() && OrderBeanV2.getOrderBeans() != null);
    }

    @Test
    public void theDialogStillAnswersAfterTheScreenTurns() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] sure = {false};
        PayDlgActivity.start(host, new PayDlgVO("title", "content", "ok"), new IPayDlgDefCallback() {
            @Override
            public void sure() {
                sure[0] = true;
            }
        });
        ActivityController<PayDlgActivity> dialog = Robolectric.buildActivity(PayDlgActivity.class, shadowOf(host).getNextStartedActivity()).setup();

        Configuration turned = new Configuration(host.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        dialog.configurationChange(turned);
        dialog.get().findViewById(R.id.tv_ok).performClick();

        assertTrue(sure[0]);
        assertFalse(dialog.get().isFinishing());
        dialog.pause().stop().destroy();
    }
}
