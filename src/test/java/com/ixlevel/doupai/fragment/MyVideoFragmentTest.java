package com.ixlevel.doupai.fragment;

import static com.ixlevel.doupai.activity.ExportActivityTest.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.ixlevel.doupai.MainActivity;
import com.ixlevel.doupai.R;
import com.ixlevel.doupai.activity.ExportActivityTest;
import com.ixlevel.doupai.activity.SucExportActivity;
import com.ixlevel.vedit.bean.ExportParameterBean;
import com.lansosdk.LansongInit;
import com.lansosdk.videoeditor.MediaInfo;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The works tab: an exported video is listed there, opened from the result screen; it can be renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixlevel.doupai.com.squareup.picasso");
        LansongInit.initLanSo();
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void anExportIsListedRenamedAndDeleted() throws Exception {
        ExportParameterBean bean = new ExportParameterBean();
        bean.setTitle(R.string.v_flip);
        bean.setMediaInfo(new MediaInfo(ExportActivityTest.video(tmp.getRoot(), "src.mp4", 1)));
        Intent result = ExportActivityTest.export(bean);
        File video = new File(result.getStringExtra("dstVideo"));

        // the result screen's "my works" opens the main screen on its works tab
        SucExportActivity done = Robolectric.buildActivity(SucExportActivity.class, result).setup().get();
        done.findViewById(R.id.btn_video_list).performClick();
        Intent works = shadowOf(done).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.newIntent(works);
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyVideoFragment && !f.isHidden()) tab = f.getView();
        }
        assertTrue(shows(tab, video.getName()));

        click(tab, video.getName());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重命名");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(rename).setText("holiday");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File renamed = new File(video.getParent(), "holiday.mp4");
        assertTrue(renamed.isFile());
        assertTrue(shows(tab, "holiday.mp4"));

        click(tab, "holiday.mp4");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(renamed.exists());
        assertFalse(shows(tab, "holiday.mp4"));
    }

    private static EditText findEdit(Dialog dialog) {
        ArrayList<View> all = dialog.getWindow().getDecorView().getTouchables();
        for (View v : all) {
            if (v instanceof EditText) return (EditText) v;
        }
        throw new AssertionError("no input field");
    }
}
