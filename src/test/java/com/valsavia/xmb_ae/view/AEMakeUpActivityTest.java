package com.valsavia.xmb_ae.view;

import static com.valsavia.xmb_ae.AeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.LanSongAe.LSOAeText;
import com.lansosdk.videoeditor.AECompositionView;
import com.lansosdk.videoeditor.MediaInfo;
import com.valsavia.mta.server.XmbServer;
import com.valsavia.xmb_ae.AeTestSupport;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.bean.VoiceBean;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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

@RunWith(RobolectricTestRunner.class)
public class AEMakeUpActivityTest {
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

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Taps a replace slot and answers the screen it starts with the given result. */
    private ShadowActivity.IntentForResult tapSlot(AEMakeUpActivity editor, RecyclerView slots, int position) {
        slots.measure(0, 0);
        slots.layout(0, 0, 1080, 200);
        slots.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    @Test
    public void aNewTextPictureAndMusicReachTheExportWhichEndsOnTheResultScreen() throws Exception {
        File picture = AeTestSupport.picture(tmp.getRoot(), "photo.png");
        File song = AeTestSupport.music(tmp.getRoot(), "song.mp3", 2);
        Intent start = new Intent(app, AEMakeUpActivity.class).putExtra("zip", AeTestSupport.templateZip(tmp.getRoot()).getPath())
                .putExtra("data", AeTestSupport.bean("hot", 0));
        AEMakeUpActivity editor = Robolectric.buildActivity(AEMakeUpActivity.class, start).setup().get();
        RecyclerView slots = editor.findViewById(R.id.recyclerView);
        waitFor("the template's slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 2, 10000);

        // the picture slot opens the media picker for pictures
        ShadowActivity.IntentForResult pick = tapSlot(editor, slots, 0);
        assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(100, pick.intent.getIntExtra("select_mode", 0));
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(picture.getPath(), picture.getName(), picture.length(), 1));
        shadowOf(editor).receiveResult(pick.intent, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));

        // the text slot opens the text screen
        ShadowActivity.IntentForResult write = tapSlot(editor, slots, 0 + 1);
        AeTextAddActivity textScreen = Robolectric.buildActivity(AeTextAddActivity.class, write.intent).setup().get();
        ((EditText) textScreen.findViewById(R.id.et_)).setText("新的祝福");
        textScreen.findViewById(R.id.iv_done).performClick();
        shadowOf(editor).receiveResult(write.intent, shadowOf(textScreen).getResultCode(), shadowOf(textScreen).getResultIntent());

        // music shorter than the template is used as it is
        editor.findViewById(R.id.btn_choose).performClick();
        ShadowActivity.IntentForResult music = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MusicChooseActivity.class.getName(), music.intent.getComponent().getClassName());
        VoiceBean bean = new VoiceBean("S", "1KB", song.getPath(), 2000, "", "song", "", "mp3", "song.mp3", "", "");
        shadowOf(editor).receiveResult(music.intent, Activity.RESULT_OK, new Intent().putExtra("data", bean));
        assertEquals("song", ((TextView) editor.findViewById(R.id.tv_music)).getText().toString());

        editor.findViewById(R.id.tv_export).performClick();
        AECompositionView composition = editor.findViewById(R.id.aec);
        waitFor("the export to start", composition::isRunning, 10000);
        List<String> texts = new ArrayList<>();
        List<String> pictures = new ArrayList<>();
        for (Object layer : (List<?>) field(composition, "layers")) {
            LSOAeDrawable drawable = (LSOAeDrawable) field(layer, "drawable");
            if (drawable != null) {
                for (LSOAeText t : drawable.getJsonTexts()) {
                    texts.add(t.text);
                }
                drawable.getJsonImages().values().forEach(i -> pictures.add(i.updatePath));
            }
        }
        assertEquals(List.of("新的祝福"), texts);
        assertEquals(List.of(picture.getPath()), pictures);

        Intent[] next = {null};
        waitFor("the result screen", () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(AeExportResultActivity.class.getName())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        }, 60000);
        MediaInfo info = new MediaInfo(next[0].getStringExtra("data"));
        assertTrue(info.prepare());
        assertEquals(360, info.getWidth());
        assertEquals(640, info.getHeight());
        assertEquals(3.0, info.vDuration, 0.1);
        assertTrue("the music is in the video", info.isHaveAudio());

        AeExportResultActivity result = Robolectric.buildActivity(AeExportResultActivity.class, next[0]).setup().get();
        assertEquals("视频时长：3.0秒", ((TextView) result.findViewById(R.id.tv_video_info_1)).getText().toString());
    }

    @Test
    public void musicThatIsResetIsNotMergedIntoTheExport() throws Exception {
        File picture = AeTestSupport.picture(tmp.getRoot(), "photo.png");
        File song = AeTestSupport.music(tmp.getRoot(), "song.mp3", 2);
        Intent start = new Intent(app, AEMakeUpActivity.class).putExtra("zip", AeTestSupport.templateZip(tmp.getRoot()).getPath())
                .putExtra("data", AeTestSupport.bean("hot", 0));
        AEMakeUpActivity editor = Robolectric.buildActivity(AEMakeUpActivity.class, start).setup().get();
        RecyclerView slots = editor.findViewById(R.id.recyclerView);
        waitFor("the template's slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 2, 10000);
        ShadowActivity.IntentForResult pick = tapSlot(editor, slots, 0);
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(picture.getPath(), picture.getName(), picture.length(), 1));
        shadowOf(editor).receiveResult(pick.intent, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));

        editor.findViewById(R.id.btn_choose).performClick();
        ShadowActivity.IntentForResult music = shadowOf(editor).getNextStartedActivityForResult();
        VoiceBean bean = new VoiceBean("S", "1KB", song.getPath(), 2000, "", "song", "", "mp3", "song.mp3", "", "");
        shadowOf(editor).receiveResult(music.intent, Activity.RESULT_OK, new Intent().putExtra("data", bean));
        editor.findViewById(R.id.btn_reset).performClick();
        assertEquals("默认", ((TextView) editor.findViewById(R.id.tv_music)).getText().toString());

        editor.findViewById(R.id.tv_export).performClick();
        Intent[] next = {null};
        waitFor("the result screen", () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(AeExportResultActivity.class.getName())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        }, 60000);
        MediaInfo info = new MediaInfo(next[0].getStringExtra("data"));
        assertTrue(info.prepare());
        assertFalse("the reset music is not in the video", info.isHaveAudio());
    }
}
