package com.ixlevel.doupai.activity;

import static com.ixlevel.doupai.activity.ExportActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixlevel.doupai.MainActivity;
import com.ixlevel.doupai.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Elder mode, switched on from the me tab: after the restart the main screen's text is half as large again. */
@RunWith(RobolectricTestRunner.class)
public class OldManModeActivityTest {
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixlevel.doupai.com.squareup.picasso");
    }

    private static MainActivity meTab(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        click(main.findViewById(R.id.bottom_navigation_bar), "我的");
        return main;
    }

    @Test
    public void elderModeFromTheMeTabEnlargesTextAfterTheRestart() {
        MainActivity main = meTab(null);
        assertEquals("未开启", ((TextView) main.findViewById(R.id.tv_old_man_toggle)).getText().toString());
        assertEquals(1.0f, main.getResources().getConfiguration().fontScale, 0.01f);

        main.findViewById(R.id.item_old_man_mode).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OldManModeActivity mode = Robolectric.buildActivity(OldManModeActivity.class, next).setup().get();
        TextView button = mode.findViewById(R.id.btn_change_mode);
        assertEquals("开启长辈模式", button.getText().toString());
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent restart = shadowOf(mode).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity again = meTab(restart);
        assertEquals(1.5f, again.getResources().getConfiguration().fontScale, 0.01f);
        assertEquals("已开启", ((TextView) again.findViewById(R.id.tv_old_man_toggle)).getText().toString());
    }
}
