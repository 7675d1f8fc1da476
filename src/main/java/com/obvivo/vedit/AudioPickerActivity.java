/*
 * Lists the device's music with an mp3, wav, m4a or aac name in a one-column list, plays an item
 * when it is tapped, and returns the tapped item to the caller. start opens the screen for a
 * result under REQ_CODE and passes a title extra. onCreate reads that title, loads and filters the
 * music list, and wires up the adapter. The click handler, the adapter's highlight and onConfirm
 * all share checkedIndex. onConfirm puts the selected Music under the "audio" extra with
 * RESULT_OK.
 */
package com.obvivo.vedit;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.vy.XSEUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.utils.FileUtils;
import com.normedex.sdk.utils.StringUtils;
import com.x1.vrd.R;
import com.obvivo.file.util.FileManager;
import com.obvivo.file.util.bean.Music;
import com.obvivo.vedit.videoutil.MyMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class AudioPickerActivity extends BaseAppCompatActivity implements BaseQuickAdapter.OnItemClickListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener{

    /**
     * Request code the caller should match in onActivityResult.
     */
    public static final int REQ_CODE = 909;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private AudioAdapter adapter;
    private List<Music> audios;
    private MyMediaPlayer mediaPlayer;
    /**
     * Position in audios of the last tapped item. It stays -1 until the first tap, and onConfirm
     * refuses to return a result while it is -1.
     */
    private int checkedIndex = -1;//-1未选
    /**
     * The title goes under the same decoded key that onCreate reads, so the two must stay in sync.
     */
    public static void start(Activity activity,String title){
        Intent intent = new Intent(activity,AudioPickerActivity.class);
        intent.putExtra(XSEUtils.decode("Pw8VbeGdxzlY%2Bhugzxy5cYxLl%2FriQ%3D%3D"),title);
        activity.startActivityForResult(intent,REQ_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_audio);
        ButterKnife.bind(this);
        hideActionBar();
        String title = getIntent().getStringExtra(XSEUtils.decode("Pw8VbeGdxzlY%2Bhugzxy5cYxLl%2FriQ%3D%3D"));
        titleBar.setTitle(title);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
              onConfirm();
            }
        });

        // The filtered list replaces the raw one, so adapter positions index straight into audios
        // in onConfirm.
        audios = FileManager.getInstance(getApplicationContext()).getMusics();
        audios = filterMusic(audios);
        adapter = new AudioAdapter(R.layout.item_audio_in_pick,audios);
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        GridLayoutManager layoutManager = new GridLayoutManager(this,1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // This activity supplies both player callbacks. onCompletion does nothing, and onError
        // returns false, which lets MediaPlayer go on to call onCompletion.
        mediaPlayer = new MyMediaPlayer(this,this);
    }

    /**
     * 只保留常见音频格式（mp3、wav、m4a、aac）的文件
     */
    private List<Music> filterMusic(List<Music> audios) {
        // Names rejected by noNullStr are dropped. The match is done on the lower-cased name, so
        // "Song.MP3" becomes "song.mp3" and is kept, while "song.flac" is not.
        List<Music> ms = new ArrayList<>();
        for (Music m:audios){
            String name = m.getName();
            if(StringUtils.noNullStr(name)){
                name = name.toLowerCase();
                if(name.endsWith(".mp3")||name.endsWith(".wav")||name.endsWith(".m4a")||name.endsWith(".aac")){
                    ms.add(m);
                }
            }
        }
        return ms;
    }

    /**
     * 点击了确定按钮
     */
    private void onConfirm() {
        if(checkedIndex==-1){
            ToastUtils.showShort("请先选择音频！");
            return;
        }

        Intent intent = new Intent();
        // The Music object travels as an intent extra, so the caller reads it back with the same
        // "audio" key.
        Music a = audios.get(checkedIndex);
        intent.putExtra("audio",a);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground. Any exception from stop is only
        // printed, so onPause always completes.
        try {
            if(mediaPlayer!=null)mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // checkedIndex is set before notifyDataSetChanged, so convert redraws every row. The pause
        // icon and gray background move to the tapped row, and the previous row is reset.
        checkedIndex = position;
        Music s = (Music) adapter.getItem(position);
        mediaPlayer.play(s.getPath());
        adapter.notifyDataSetChanged();
    }

    /**
     * Declared as an inner class so that convert can read the activity's checkedIndex and
     * resources.
     */
    public class AudioAdapter extends BaseItemDraggableAdapter<Music, BaseViewHolder>{

        public AudioAdapter(int layoutResId, List<Music> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Music item) {
            helper.setText(R.id.tv_1,item.getName());
            helper.setText(R.id.tv_2,FileUtils.getFileSize(item.getSize()));
            // Rows are recycled, so both branches always set a value. The checked row gets the
            // pause icon and light gray; every other row gets the play icon and opaque white
            // (0xffffffff).
            helper.setBackgroundRes(R.id.btn_play,helper.getAdapterPosition()==checkedIndex?R.drawable.icon_pause:R.drawable.icon_play);
            helper.setBackgroundColor(R.id.vg,helper.getAdapterPosition()==checkedIndex?getResources().getColor(R.color.colorLightGray):0xffffffff);
        }
    }
}
