/* Stand-in for the media-picker library's screen (com.dmcBig:mediapicker, not served): lists the device's
 * videos (select_mode 102) or pictures (100) from the media store, newest first; the user ticks up to
 * max_select_count of them and confirms. Result code 19901026 with ArrayList<Media> "select_result". */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;

public class PickerActivity extends Activity {
    public static final int RESULT_CODE = 19901026;
    private final ArrayList<Media> medias = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean images = getIntent().getIntExtra("select_mode", 102) == 100;
        final int max = getIntent().getIntExtra("max_select_count", 1);
        setTitle(images ? "选择图片" : "选择视频");
        Uri uri = images ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        ArrayList<String> names = new ArrayList<>();
        if (c != null) {
            while (c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) {
                    medias.add(new Media(path, new File(path).getName(), c.getLong(1)));
                    names.add(new File(path).getName());
                }
            }
            c.close();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(max > 1 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, max > 1 ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, names));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            ArrayList<Media> result = new ArrayList<>();
            for (int i = 0; i < medias.size() && result.size() < max; i++) {
                if (listView.isItemChecked(i)) {
                    result.add(medias.get(i));
                }
            }
            setResult(RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", result));
            finish();
        });
        root.addView(done);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
