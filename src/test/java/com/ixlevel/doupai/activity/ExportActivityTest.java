package com.ixlevel.doupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.evtatro.sdk.payment.PayVipActivity;
import com.evtatro.sdk.payment.PayVipActivityTest;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.ixlevel.doupai.R;
import com.ixlevel.vedit.bean.ExportParameterBean;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.MediaInfo;
import com.valsavia.mta.server.XmbServer;
import com.valsavia.mta.util.XMBOkHttp;

import okhttp3.Dispatcher;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each of the 14 functions run by the export screen on a short video that ffmpeg makes; each ends on the result
 * screen with a new file. The user has VIP from a paid order, as the editor's gate asks (VideoEditActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayVipActivityTest.PaidPayTask.class)
public class ExportActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String src;
    private File out;
    private XmbServer server;

    /** Runs the main looper, its clock going with real time, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The view showing that text (e.g. a title bar's button, a list's row), clicked. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** VIP as a paid order gives it: the VIP page of the local server's plans, paid through the billing stand-in set to paid. */
    public static void buyVip() throws Exception {
        PayVipActivity page = Robolectric.buildActivity(PayVipActivity.class).setup().get();
        waitFor("the plans", () -> ((TextView) page.findViewById(R.id.tvPrice)).getText().length() > 0);
        ((EditText) page.findViewById(R.id.etContactPhone)).setText("13800001111");
        page.findViewById(R.id.tvbtnPay).performClick();
        // the orders the app keeps are written when its queries after the payment answer
        waitFor("VIP from the paid order", () -> page.isFinishing() && idle(XMBOkHttp.getClient().dispatcher()) && OrderBeanV2.hasViP());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static boolean idle(Dispatcher requests) {
        return requests.queuedCallsCount() + requests.runningCallsCount() == 0;
    }

    public static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** A 320x240 video with sound, seconds long. */
    public static String video(File dir, String name, int seconds) throws Exception {
        String path = new File(dir, name).getPath();
        ffmpeg("-f", "lavfi", "-i", "testsrc=s=320x240:r=25:d=" + seconds, "-f", "lavfi", "-i", "sine=f=440:d=" + seconds,
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", path);
        return path;
    }

    @Before
    public void setUp() throws Exception {
        src = video(tmp.getRoot(), "src.mp4", 2);
        out = tmp.newFolder("out");
        LanSoEditor.setTempFileDir(out.getPath());
        server = XmbServer.start(new File("stubs/xmb-server")).connect();
        buyVip();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ExportParameterBean bean(int title) {
        ExportParameterBean bean = new ExportParameterBean();
        bean.setTitle(title);
        bean.setMediaInfo(new MediaInfo(src));
        return bean;
    }

    /** Starts the export screen and waits for the result screen; returns its intent. */
    public static Intent export(ExportParameterBean bean) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class).putExtra("exportParameterBean", bean);
        Robolectric.buildActivity(ExportActivity.class, intent).setup();
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                assertEquals(SucExportActivity.class.getName(), next.getComponent().getClassName());
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the export did not end");
    }

    private MediaInfo video(Intent result) {
        String path = result.getStringExtra("dstVideo");
        assertNotNull(path);
        assertEquals(out.getPath(), new File(path).getParent());
        MediaInfo info = new MediaInfo(path);
        assertTrue(info.prepare());
        return info;
    }

    @Test
    public void cutDurationKeepsTheChosenPart() throws Exception {
        ExportParameterBean bean = bean(R.string.cut_duration);
        bean.setTimeBegin(500);
        bean.setTimeEnd(1500);
        assertEquals(1.0, video(export(bean)).vDuration, 0.15);
    }

    @Test
    public void speedTwoHalvesTheDuration() throws Exception {
        ExportParameterBean bean = bean(R.string.speed);
        bean.setSpeed(2.0f);
        assertEquals(1.0, video(export(bean)).vDuration, 0.15);
    }

    @Test
    public void rotateSwapsWidthAndHeight() throws Exception {
        ExportParameterBean bean = bean(R.string.rotate);
        bean.setRotate(1);
        MediaInfo info = video(export(bean));
        assertEquals(240, info.getWidth());
        assertEquals(320, info.getHeight());
        bean.setRotate(2);
        assertEquals(320, video(export(bean)).getHeight());
    }

    @Test
    public void flipsAndReverseKeepSizeAndLength() throws Exception {
        for (int title : new int[]{R.string.h_flip, R.string.v_flip, R.string.reverse}) {
            MediaInfo info = video(export(bean(title)));
            assertEquals(320, info.getWidth());
            assertEquals(2.0, info.vDuration, 0.15);
        }
    }

    @Test
    public void compressMakesASmallerFile() throws Exception {
        ExportParameterBean bean = bean(R.string.compress);
        bean.setCompressRate(0.3f);
        MediaInfo info = video(export(bean));
        assertTrue(new File(info.filePath).length() < new File(src).length());
    }

    @Test
    public void mergeOfTwoGivesTheSum() throws Exception {
        ExportParameterBean bean = new ExportParameterBean();
        bean.setTitle(R.string.merge);
        bean.setVideos(new String[]{src, video(tmp.getRoot(), "second.mp4", 1)});
        assertEquals(3.0, video(export(bean)).vDuration, 0.2);
    }

    @Test
    public void scaleGivesTheAskedSizeInSixteens() throws Exception {
        ExportParameterBean bean = bean(R.string.scale);
        bean.setScaleWidth(160);
        bean.setScaleHeight(118);
        MediaInfo info = video(export(bean));
        assertEquals(160, info.getWidth());
        assertEquals(112, info.getHeight());
    }

    @Test
    public void watermarkFunctionsWorkOnTheChosenBox() throws Exception {
        ExportParameterBean crop = bean(R.string.cut_watermark);
        crop.setCutX(10);
        crop.setCutY(20);
        crop.setCutWidth(200);
        crop.setCutHeight(100);
        MediaInfo info = video(export(crop));
        assertEquals(200, info.getWidth());
        assertEquals(100, info.getHeight());

        ExportParameterBean blur = bean(R.string.blur_watermark);
        blur.setCutX(10);
        blur.setCutY(20);
        blur.setCutWidth(100);
        blur.setCutHeight(50);
        assertEquals(320, video(export(blur)).getWidth());

        String logo = new File(tmp.getRoot(), "logo.png").getPath();
        ffmpeg("-f", "lavfi", "-i", "color=c=yellow:s=64x64", "-frames:v", "1", logo);
        ExportParameterBean add = bean(R.string.add_watermark);
        add.setLogoImgPath(logo);
        add.setCutX(10);
        add.setCutY(20);
        add.setCutWidth(64);
        add.setCutHeight(32);
        assertEquals(240, video(export(add)).getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy graphics decode any file as a picture
    public void aLogoThatIsNoPictureEndsInTheFailureDialog() throws Exception {
        ExportParameterBean add = bean(R.string.add_watermark);
        add.setLogoImgPath(tmp.newFile("logo.png").getPath());
        add.setCutWidth(64);
        add.setCutHeight(32);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class).putExtra("exportParameterBean", add);
        Robolectric.buildActivity(ExportActivity.class, intent).setup();
        waitFor("the failure dialog", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.ERROR_TYPE);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anInterruptedExportShowsNothingMore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class).putExtra("exportParameterBean", bean(R.string.reverse));
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class, intent).setup().get();
        activity.onBackPressed();
        SweetAlertDialog interrupt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.WARNING_TYPE, interrupt.getAlerType());
        interrupt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // the job ends (cancelled or done) within a few seconds; nothing may follow on the closed screen
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(interrupt, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void musicIsAddedOrExtracted() throws Exception {
        String music = new File(tmp.getRoot(), "music.m4a").getPath();
        ffmpeg("-f", "lavfi", "-i", "sine=f=880:d=5", "-c:a", "aac", music);
        ExportParameterBean add = bean(R.string.add_bgm);
        add.setAudioSrc(music);
        MediaInfo info = video(export(add));
        assertTrue(info.isHaveAudio());
        assertEquals(2.0, info.aDuration, 0.2);

        Intent result = export(bean(R.string.extract_bgm));
        assertNull(result.getStringExtra("dstVideo"));
        String audio = result.getStringExtra("dstAudio");
        assertNotNull(audio);
        MediaInfo probe = new MediaInfo(audio);
        probe.prepare();
        assertTrue(probe.isHaveAudio());
        assertFalse(probe.vWidth > 0);
    }
}
