package com.valsavia.xmb_ae.utils;

import static com.valsavia.xmb_ae.AeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtatro.sdk.payment.db.UserLoginDb;
import com.ixlevel.doupai.R;
import com.valsavia.mta.server.XmbServer;
import com.valsavia.xmb_ae.view.UserLoginActivity;
import com.valsavia.xmb_ae.view.UserRegisterActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayUtilsTest {
    @Test
    public void buyingVipWithoutAnAccountAsksToLogInThenRegistersAndLogsIn() throws Exception {
        XmbServer server = XmbServer.start(new File("stubs/xmb-server")).connect();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayUtils.gotoBuyViPUI(screen);
        waitFor("the login prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), next.getComponent().getClassName());
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, next).setup().get();
        ((TextView) register.findViewById(R.id.et_username)).setText("13900003333");
        ((TextView) register.findViewById(R.id.tv_psk)).setText("secret1");
        ((TextView) register.findViewById(R.id.tv_psk2)).setText("secret1");
        ((CheckBox) register.findViewById(R.id.cb_register_sign)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        waitFor("the registration", () -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // program A's own login screen, the registered user filled in
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
        assertEquals("13900003333", ((TextView) login.findViewById(R.id.et_username)).getText().toString());
        ((CheckBox) login.findViewById(R.id.cb_register_sign)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the login", UserLoginDb::isLogin, 5000);
        assertEquals("13900003333", UserLoginDb.getUserName());
        server.stop();
    }
}
