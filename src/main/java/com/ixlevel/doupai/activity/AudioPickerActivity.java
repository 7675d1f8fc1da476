/*
 * Lets the user choose one audio file from the device's music list and returns it to the caller.
 * onCreate loads the list from FileManager and keeps only .mp3, .wav, .m4a and .aac entries. It
 * shows them in a one-column list. Tapping a row stores its position in checkedIndex, plays the
 * file through MyMediaPlayer and redraws the rows so the chosen one is highlighted. The title
 * bar's right button returns the chosen Music under "audio" with RESULT_OK, and playback stops
 * whenever the screen pauses.
 */
package com.ixlevel.doupai.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixlevel.doupai.R;
import com.ixlevel.file.util.FileManager;
import com.ixlevel.file.util.bean.Music;
import com.ixlevel.vedit.videoutil.MyMediaPlayer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioPickerActivity extends BaseAppCompatActivity implements BaseQuickAdapter.OnItemClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Request code that start passes to startActivityForResult, so the caller can match the result
     * in onActivityResult.
     */
    public static final int REQ_CODE = 909;
    TitleBar titleBar;
    RecyclerView rv;
    /**
     * Filtered list shared by the adapter and onConfirm, so an adapter position is also a valid
     * index here.
     */
    private List<Music> audios;
    private AudioAdapter adapter;
    private MyMediaPlayer mediaPlayer;
    /**
     * -1 means nothing is picked yet and makes onConfirm refuse. Otherwise it is the adapter
     * position that convert compares against to draw the pause icon and grey background.
     */
    private int checkedIndex = -1;

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, AudioPickerActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pick_audio);
        ButterKnife.bind(this);

        getSupportActionBar().hide();

        String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                AudioPickerActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                onConfirm();
            }
        });

        audios = FileManager.getInstance(getApplicationContext()).getMusics();
        // The raw list is replaced before the adapter is built, so click positions line up with
        // the indices onConfirm reads.
        audios = filterMusic(audios);
        adapter = new AudioAdapter(R.layout.item_audio_in_pick, audios);

        // A grid with a span count of 1 in vertical orientation behaves as a plain single-column
        // list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        mediaPlayer = new MyMediaPlayer(this, this);
    }

    /**
     * Compares the lower-cased name, so the extension check ignores case: "Song.MP3" becomes
     * "song.mp3" and is kept, while "clip.ogg" is dropped. The result is a new list, and the input
     * list is left unchanged.
     */
    private List<Music> filterMusic(List<Music> audios) {
        List<Music> list = new ArrayList<>();
        for (Music audio : audios) {
            String name = audio.getName().toLowerCase();
            if (name.endsWith(".mp3") || name.endsWith(".wav") || name.endsWith(".m4a") || name.endsWith(".aac")) {
                list.add(audio);
            }
        }
        return list;
    }

    /**
     * The toast asks the user to pick an audio file first. On success the Music object is put
     * straight into the result Intent, so it must be a type putExtra accepts.
     */
    private void onConfirm() {
        if (checkedIndex == -1) {
            ToastUtils.showShort("请先选择音频！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("audio", audios.get(checkedIndex));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground. Any exception from stop, such as
        // one from a player in the wrong state, is printed rather than allowed to crash onPause.
        try {
            if (mediaPlayer != null)
                mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // checkedIndex is set before the full refresh, so convert sees the new value and the
        // previously chosen row loses its highlight.
        checkedIndex = position;
        Music item = (Music) adapter.getItem(position);
        mediaPlayer.play(item.getPath());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call
        // onCompletion.
        return false;
    }

    public class AudioAdapter extends BaseItemDraggableAdapter<Music, BaseViewHolder> {
        public AudioAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Music item) {
            helper.setText(R.id.tv_1, item.getName());
            helper.setText(R.id.tv_2, FileUtils.getFileSize(item.getSize()));
            helper.setBackgroundRes(R.id.btn_play, helper.getAdapterPosition() == checkedIndex ? R.drawable.icon_pause : R.drawable.icon_play);
            // A colour value of -1 is 0xFFFFFFFF, which is opaque white, so rows that are not
            // chosen get a white background.
            helper.setBackgroundColor(R.id.vg, helper.getAdapterPosition() == checkedIndex ? getResources().getColor(R.color.colorLightGray) : -1);
        }
    }
}
