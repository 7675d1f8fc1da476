/* Stand-in for the media-picker library's screen (com.dmcBig:mediapicker, not served): lists the device's
 * videos (select_mode 102), pictures (100) or both (101) from the media store, newest first; the user ticks up to
 * max_select_count of them and confirms. Result code 19901026 with ArrayList<Media> "select_result". */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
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
        int mode = getIntent().getIntExtra("select_mode", 102);
        final int max = getIntent().getIntExtra("max_select_count", 1);
        setTitle(mode == 100 ? "选择图片" : mode == 101 ? "选择图片/视频" : "选择视频");
        String type = MediaStore.Files.FileColumns.MEDIA_TYPE;
        String selection = mode == 100 ? type + "=1" : mode == 101 ? type + " IN (1,3)" : type + "=3";
        Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.SIZE, type}, selection, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        ArrayList<String> names = new ArrayList<>();
        if (c != null) {
            while (c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) {
                    medias.add(new Media(path, new File(path).getName(), c.getLong(1), c.getInt(2)));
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
