package com.ixlevel.doupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevel.doupai.MainActivity;
import com.ixlevel.doupai.MyApp;
import com.ixlevel.doupai.R;
import com.ixlevel.doupai.fragment.IndexFragment;
import com.ixlevel.vedit.db.LocalCache;
import com.normedex.sdk.utils.AppUtils;
import com.squareup.picasso.PicassoProvider;
import com.valsavia.mta.server.XmbServer;
import com.valsavia.mta.util.XmbOnlineConfigAgent;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Program A's start: agreement on the first start, agree or exit, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private XmbServer server;

    @Before
    public void startServer() throws Exception {
        server = XmbServer.start(new File("stubs/xmb-server")).connect();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idleFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Answers the agreement screen that the welcome screen opened, by one of its buttons. */
    private static void answerAgreement(WelcomeActivity welcome, int buttonId) {
        ShadowActivity.IntentForResult request = shadowOf(welcome).getNextStartedActivityForResult();
        shadowOf(welcome).getNextStartedActivity();
        assertEquals(DoubleAgreementActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(DoubleAgreementActivity.REQUEST_CODE, request.requestCode);
        DoubleAgreementActivity agreement = Robolectric.buildActivity(DoubleAgreementActivity.class, request.intent).setup().get();
        agreement.findViewById(buttonId).performClick();
        assertTrue(agreement.isFinishing());
        shadowOf(welcome).receiveResult(request.intent, shadowOf(agreement).getResultCode(), null);
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartAgreeLeadsToMainScreenWithTheServersConfig() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        answerAgreement(welcome, R.id.btn_agree);

        assertTrue(AppUtils.hasAgreePrivacyPolicy());
        for (int i = 0; i < 40 && !"local_service".equals(LocalCache.getAppConfigVO(MyApp.ctx).getWeixin()); i++) {
            idleFor(100);
        }
        idleFor(1100);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(welcome.getString(R.string.main_activity), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals("local_service", LocalCache.getAppConfigVO(MyApp.ctx).getWeixin());
        assertEquals("100000001", XmbOnlineConfigAgent.getConfigParams("kf_qq"));

        // the main screen: four tabs (functions, create, works, me), the functions tab shown
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixlevel.doupai.com.squareup.picasso");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(Arrays.asList("首页", "创作", "作品", "我的"), texts(main.findViewById(R.id.bottom_navigation_bar), new ArrayList<>()));
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown.add(f);
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof IndexFragment);
    }

    @Test
    public void theMainScreenShowsOnePageAfterItIsRecreated() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixlevel.doupai.com.squareup.picasso");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown.add(f);
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof IndexFragment);
    }

    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        return into;
    }

    @Test
    public void exitAtTheAgreementFinishes() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        answerAgreement(welcome, R.id.btn_exit);

        assertTrue(welcome.isFinishing());
        assertFalse(AppUtils.hasAgreePrivacyPolicy());
        assertNull(nextStarted(welcome));
    }

    @Test
    public void secondStartSkipsTheAgreement() throws Exception {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        answerAgreement(first, R.id.btn_agree);
        idleFor(1100);
        assertEquals(first.getString(R.string.main_activity), nextStarted(first));

        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(1100);
        assertEquals(first.getString(R.string.main_activity), nextStarted(second));
        assertNull(nextStarted(second));
        assertTrue(second.isFinishing());
    }
}
