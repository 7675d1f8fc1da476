package com.evtatro.sdk.payment;

import static com.evtatro.sdk.payment.PayVipActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;
import com.valsavia.mta.server.XmbServer;
import com.valsavia.mta.util.ResultBean;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Register, log in, log out, change the password and delete the account against the local server. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    private static final String PHONE = "13900002222";
    private XmbServer server;

    @Before
    public void startServer() throws Exception {
        server = XmbServer.start(new File("stubs/xmb-server")).connect();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Waits for the activity's latest dialog and returns it. */
    private static AlertDialog dialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in on the login screen and waits for the server's answer. */
    private static UserLoginActivity login(String user, String psk) throws InterruptedException {
        UserLoginActivity login = open(UserLoginActivity.class);
        type(login, R.id.et_username, user);
        type(login, R.id.et_psk, psk);
        ((CheckBox) login.findViewById(R.id.cb_login_sign)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> login.progress.getVisibility() != android.view.View.VISIBLE);
        return login;
    }

    private static void register(String user, String psk) throws InterruptedException {
        AtomicReference<ResultBean> answer = new AtomicReference<>();
        PayWebAPI.registerOrBindViP(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(ResultBean bean, Call call, Response response) {
                answer.set(bean);
            }
        }, "com.ixlevel.doupai", user, psk);
        await(() -> answer.get() != null);
        assertEquals(200, answer.get().getResult_code());
    }

    @Test
    public void registerThenLoginKeepsTheUser() throws Exception {
        UserRegisterActivity register = open(UserRegisterActivity.class);
        type(register, R.id.et_username, PHONE);
        type(register, R.id.tv_psk, "secret1");
        type(register, R.id.tv_psk2, "secret1");
        ((CheckBox) register.findViewById(R.id.cb_register_sign)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        confirm(dialog());

        Intent toLogin = nextStarted(register);
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        assertEquals(PHONE, ((TextView) login.findViewById(R.id.et_username)).getText().toString());
        assertEquals("secret1", ((TextView) login.findViewById(R.id.et_psk)).getText().toString());
        ((CheckBox) login.findViewById(R.id.cb_login_sign)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        await(UserLoginDb::isLogin);
        assertEquals(PHONE, UserLoginDb.getUserName());
        assertEquals(PHONE, UserDb.getUserName());
        assertTrue(UserLoginDb.isLoginSuccess());
    }

    @Test
    public void aWrongPasswordLogsNoOneIn() throws Exception {
        register(PHONE, "secret1");
        login(PHONE, "secret2");

        assertTrue(dialog().isShowing());
        assertFalse(UserLoginDb.isLogin());
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        register(PHONE, "secret1");
        login(PHONE, "secret1");
        assertTrue(UserLoginDb.isLogin());

        UserPersonalDataActivity mine = open(UserPersonalDataActivity.class);
        assertEquals(PHONE, ((TextView) mine.findViewById(R.id.tvUserName)).getText().toString());
        mine.findViewById(R.id.rlLogoff).performClick();
        confirm(dialog());

        assertNull(UserLoginDb.get());
        assertFalse(UserLoginDb.isLogin());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        register(PHONE, "secret1");
        login(PHONE, "secret1");

        UserUpdatePskActivity update = open(UserUpdatePskActivity.class);
        type(update, R.id.etOldPsk, "secret1");
        type(update, R.id.tv_psk, "secret9");
        type(update, R.id.tv_psk2, "secret9");
        update.findViewById(R.id.btnUpdatePsk).performClick();
        confirm(dialog());
        assertFalse(UserLoginDb.isLogin());

        login(PHONE, "secret1");
        assertFalse(UserLoginDb.isLogin());
        login(PHONE, "secret9");
        await(UserLoginDb::isLogin);
    }

    @Test
    public void deletedAccountCannotLogIn() throws Exception {
        register(PHONE, "secret1");
        login(PHONE, "secret1");

        UserDestroyActivity destroy = open(UserDestroyActivity.class);
        ((CheckBox) destroy.findViewById(R.id.cb_user_destroy_sign)).setChecked(true);
        destroy.findViewById(R.id.btn_apply_for_user_destroy).performClick();
        type(destroy, R.id.et_username, PHONE);
        type(destroy, R.id.et_psk, "secret1");
        type(destroy, R.id.et_reason, "不再使用");
        destroy.findViewById(R.id.btn_confirm_user_destroy).performClick();

        await(() -> UserLoginDb.get() == null);
        assertNull(UserDb.get());
        login(PHONE, "secret1");
        assertFalse(UserLoginDb.isLogin());
    }

    @Test
    public void aLoginElsewhereEndsThisSession() throws Exception {
        register(PHONE, "secret1");
        login(PHONE, "secret1");
        AtomicReference<ResultBean> other = new AtomicReference<>();
        PayWebAPI.userLogin(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(ResultBean bean, Call call, Response response) {
                other.set(bean);
            }
        }, "com.ixlevel.doupai", PHONE, "secret1");
        await(() -> other.get() != null);

        PayWebAPI.queryOrder(null);
        await(() -> !UserLoginDb.isLoginSuccess());
        assertEquals("-1", UserLoginDb.getLoginState());
        Activity host = open(Activity.class);
        PayUtils.gotoPersonalDataUI(host);
        assertEquals(host.getString(R.string.xuser_mine_login_fail_title), shadowOf(dialog()).getTitle());
        for (Intent next = nextStarted(host); next != null; next = nextStarted(host)) {
            assertFalse(next.getComponent().getClassName().equals(UserPersonalDataActivity.class.getName()));
        }
    }

    @Test
    public void aRegisterAnswerAfterTheScreenIsLeftShowsNoDialogButKeepsTheUser() throws Exception {
        com.valsavia.xmb_ae.view.UserRegisterActivity register = open(com.valsavia.xmb_ae.view.UserRegisterActivity.class);
        type(register, R.id.et_username, PHONE);
        type(register, R.id.tv_psk, "secret1");
        type(register, R.id.tv_psk2, "secret1");
        ((CheckBox) register.findViewById(R.id.cb_register_sign)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        register.onBackPressed();
        assertTrue(register.isFinishing());

        await(() -> register.findViewById(R.id.progress).getVisibility() != android.view.View.VISIBLE);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PHONE, UserDb.getUserName());
    }
}
