package com.valsavia.xmb_ae.view;

import static com.valsavia.xmb_ae.AeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;

import com.lansosdk.videoeditor.MediaInfo;
import com.valsavia.mta.server.XmbServer;
import com.valsavia.xmb_ae.AeTestSupport;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.bean.VoiceBean;
import com.valsavia.xmb_ae.helper.PlayerHelper;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioCutActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private XmbServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AeTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void musicLongerThanTheTemplateIsCutToTheTemplatesLength() throws Exception {
        File song = AeTestSupport.music(tmp.getRoot(), "song.mp3", 10);
        Intent start = new Intent(app, AEMakeUpActivity.class).putExtra("zip", AeTestSupport.templateZip(tmp.getRoot()).getPath())
                .putExtra("data", AeTestSupport.bean("hot", 0));
        AEMakeUpActivity editor = Robolectric.buildActivity(AEMakeUpActivity.class, start).setup().get();
        RecyclerView slots = editor.findViewById(R.id.recyclerView);
        waitFor("the template", () -> slots.getAdapter().getItemCount() == 2, 10000);
        editor.findViewById(R.id.btn_choose).performClick();
        ShadowActivity.IntentForResult music = shadowOf(editor).getNextStartedActivityForResult();
        VoiceBean bean = new VoiceBean("S", "10KB", song.getPath(), 10000, "", "song", "", "mp3", "song.mp3", "", "");
        shadowOf(editor).receiveResult(music.intent, Activity.RESULT_OK, new Intent().putExtra("data", bean));

        ShadowActivity.IntentForResult cut = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AudioCutActivity.class.getName(), cut.intent.getComponent().getClassName());
        assertEquals(3_000_000, cut.intent.getLongExtra("duration", 0));
        AudioCutActivity cutter = Robolectric.buildActivity(AudioCutActivity.class, cut.intent).setup().get();
        cutter.findViewById(R.id.btn_preview).performClick();
        waitFor("the cut", cutter::isFinishing, 20000);

        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());
        VoiceBean result = (VoiceBean) shadowOf(cutter).getResultIntent().getSerializableExtra("data");
        assertEquals("cache.mp3", new File(result.getUrl()).getName());
        MediaInfo info = new MediaInfo(result.getUrl());
        assertTrue(info.prepare());
        assertEquals(3.0, info.aDuration, 0.1);
    }

    @Test
    public void importedMusicIsWhatThePlayerPlays() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        File first = AeTestSupport.music(tmp.getRoot(), "first.mp3", 10);
        File second = AeTestSupport.music(tmp.getRoot(), "second.mp3", 10);
        Intent start = new Intent(app, AudioCutActivity.class).putExtra("duration", 3_000_000L)
                .putExtra("data", new VoiceBean("F", "10KB", first.getPath(), 10000, "", "first", "", "mp3", "first.mp3", "", ""));
        AudioCutActivity cutter = Robolectric.buildActivity(AudioCutActivity.class, start).setup().get();

        cutter.findViewById(R.id.ll_import).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(cutter).getNextStartedActivityForResult();
        assertEquals(MusicChooseActivity.class.getName(), choose.intent.getComponent().getClassName());
        VoiceBean picked = new VoiceBean("S", "10KB", second.getPath(), 10000, "", "second", "", "mp3", "second.mp3", "", "");
        shadowOf(cutter).receiveResult(choose.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));

        MediaPlayer player = ReflectionHelpers.getField(PlayerHelper.getIntance(), "mPlayer");
        assertEquals(DataSource.toDataSource(second.getPath()), shadowOf(player).getDataSource());
    }
}
