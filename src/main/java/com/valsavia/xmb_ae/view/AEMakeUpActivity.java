/*
 * Edits and exports a downloaded animation template: the intent carries a template zip path and an
 * AEBean, and the zip is parsed off the main thread into mAeZipVO. The parsed template fills a
 * ReplaceDelegate list of replaceable slots; tapping a slot opens a text or media picker, and
 * onActivityResult writes the result back into that slot. Preview and export both go through
 * loadZip2StarAE, which reloads the JSON compositions, sizes the AECompositionView and then lets
 * startAEPreview stack layers, swap texts and either play or export. Chosen background music is
 * kept both as an audio asset for preview and as mAudioPath, which export merges into the video
 * after rendering.
 */
package com.valsavia.xmb_ae.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dmcbig.mediapicker.entity.Media;
import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.LanSongAe.LSOAeText;
import com.lansosdk.LanSongAe.LSOLoadAeJsons;
import com.lansosdk.LanSongAe.OnLSOAeJsonLoadedListener;
import com.lansosdk.box.LSOAudioAsset;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKExportProgressListener;
import com.lansosdk.box.OnLanSongSDKProgressListener;
import com.lansosdk.box.OnLanSongSDKRenderProgressListener;
import com.lansosdk.box.onDrawPadSizeChangedListener;
import com.lansosdk.videoeditor.AECompositionView;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.nb.utils.NbFileUtils;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.StringUtils;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.base.BaseActivity;
import com.valsavia.xmb_ae.bean.AEBean;
import com.valsavia.xmb_ae.bean.VoiceBean;
import com.valsavia.xmb_ae.bean.ae.AELayerVO;
import com.valsavia.xmb_ae.bean.ae.AEReplaceItemVO;
import com.valsavia.xmb_ae.bean.ae.AEReplaceVO;
import com.valsavia.xmb_ae.bean.ae.AEZipVO;
import com.valsavia.xmb_ae.bean.ae.AeReplaceType;
import com.valsavia.xmb_ae.definterface.PermissionRequestCallBack;
import com.valsavia.xmb_ae.definterface.ReplaceDelegateCallBack;
import com.valsavia.xmb_ae.definterface.VideoExecuteListener;
import com.valsavia.xmb_ae.delegate.ReplaceDelegate;
import com.valsavia.xmb_ae.utils.AEUtils;
import com.valsavia.xmb_ae.utils.DateUtils;
import com.valsavia.xmb_ae.utils.FilePickerUtil;
import com.valsavia.xmb_ae.utils.IParseCallback;
import com.valsavia.xmb_ae.utils.ParseUtil;
import com.valsavia.xmb_ae.utils.audiocut.AudioEditHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AEMakeUpActivity extends BaseActivity {

    /**
     * These request codes are also the slot type values: the item click switch compares
     * AeReplaceType.getType() against them, so changing one changes which picker a template slot
     * opens.
     */
    private static final int REQUEST_CODE_ADD_TEXT = 120;
    private static final int REQUEST_CODE_ADD_IMG = 121;
    private static final int REQUEST_CODE_ADD_VIDEO = 122;
    private static final int REQUEST_CODE_ADD_IMG_VIDEO = 123;
    private static final int REQUEST_CODE_ADD_BG_MUSIC = 889;
    private static final int REQUEST_CODE_CUT_BG_MUSIC = 890;

    /**
     * Absolute path of the template zip, read from the "zip" extra; analyzeZip does nothing useful
     * if it is empty or not a file.
     */
    private String mZipPath;
    private AECompositionView mAeView;
    private LinearLayout mLLPb;
    private ImageView mIvPb;
    private ProgressBar mPb;
    /**
     * Parsed template; it stays null until parsing succeeds, and loadZip2StarAE, addBGM and the
     * reset button all check for that.
     */
    private AEZipVO mAeZipVO;
    private AEBean mAeBean;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private TextView mTvMusic;
    /**
     * Template length in microseconds, taken from the first composition's getDurationUS; it stays
     * 0 if the JSON load yields nothing, and is used as the limit for background music.
     */
    private long mBgDuration;

    /**
     * Slot state saved on item click and read back in onActivityResult, because the picker result
     * arrives in a separate callback with no slot information.
     */
    private AeReplaceType mCurrentAeReplaceType;
    /**
     * True when the tapped slot had no value yet; the picker then allows several picks that fill
     * all empty slots at once.
     */
    private boolean isMultipleChoose;
    private int mCurrentPosition;

    private ReplaceDelegate mReplaceDelegate;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Launches the editor only when the downloaded file exists; a null file shows a
     * download-failed toast instead of opening an empty screen.
     */
    public static void start(Activity activity, File file, AEBean data) {
        if (file != null) {
            Intent intent = new Intent(activity, AEMakeUpActivity.class);
            intent.putExtra("zip", file.getAbsolutePath());
            intent.putExtra("data", data);
            BaseUtils.startActivity(intent);
        } else {
            ToastUtils.showLong("下载模板失败，请再试一次~");
        }
    }

    /**
     * Path of the chosen background music; when it is non-empty, export runs an extra audio merge
     * after the template video is written, and reset sets it back to null.
     */
    private String mAudioPath;

    public AEMakeUpActivity() {
        super(R.layout.activity_ae_makeup);
    }

    /**
     * Reads the extras before wiring the views, because findViewAndInit uses mAeBean for the title
     * and analyzeZip needs mZipPath.
     */
    @Override
    protected void initView() {
        mZipPath = getIntent().getStringExtra("zip");
        mAeBean = (AEBean) getIntent().getSerializableExtra("data");
        findViewAndInit();
        analyzeZip();
    }

    /**
     * Binds every control once. The listeners refer to fields such as mLLPb that are assigned
     * later in this method, which works because clicks can only come after it returns.
     */
    private void findViewAndInit() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title))
                .setText(mAeBean == null || TextUtils.isEmpty(mAeBean.getTemplate_name())
                        ? "" : mAeBean.getTemplate_name());
        findViewById(R.id.tv_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadZip2StarAE(false);
            }
        });
        mAeView = findViewById(R.id.aec);
        // Tapping the preview area shows or hides the playback bar.
        findViewById(R.id.fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLLPb.getVisibility() == View.GONE) {
                    mLLPb.setVisibility(View.VISIBLE);
                } else {
                    mLLPb.setVisibility(View.GONE);
                }
            }
        });
        mLLPb = findViewById(R.id.ll_pb);
        mIvPb = findViewById(R.id.iv_pb);
        // Passes the current playing state, so switchPlayState pauses a playing preview, resumes a
        // paused one, or rebuilds the preview when nothing is running.
        mIvPb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayState(mAeView.isPlaying());
            }
        });
        mPb = findViewById(R.id.pb);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvMusic = findViewById(R.id.tv_music);
        // The music picker opens only after storage read and write permissions are granted; a
        // denial shows a short toast.
        findViewById(R.id.btn_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPermissionsRequest(new PermissionRequestCallBack() {
                    @Override
                    public void onSuccess() {
                        MusicChooseActivity.start(AEMakeUpActivity.this, REQUEST_CODE_ADD_BG_MUSIC);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("请给与权限");
                    }
                }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});

            }
        });
        // Drops the custom music from both the parsed template and mAudioPath, then cancels the
        // running composition so the next preview or export uses the template's own audio.
        findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvMusic.setText("默认");
                mAudioPath = null;
                if (mAeZipVO != null) {
                    mAeZipVO.setAudioAsset(null);
                }
                reSetAe();
            }
        });
        findViewById(R.id.btn_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadZip2StarAE(true);
            }
        });
    }

    /**
     * An empty path gives a toast; a path that is not a file does nothing and shows no loading
     * dialog. The parse callback is moved to the main thread before any view is touched. A null
     * result or a total of 0 counts as a failed parse and closes the screen.
     */
    private void analyzeZip() {
        if (StringUtils.isNullStr(mZipPath)) {
            ToastUtils.showLong("文件路径不能为空");
        } else if (NbFileUtils.isFile(mZipPath)) {
            showLoading("加载中...");
            ParseUtil.copyAndUnZipParseNew(mZipPath, new IParseCallback() {
                @Override
                public void onFinish(final AEZipVO aeZipVO) {
                    CrashApp.mainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (aeZipVO == null || aeZipVO.total == 0) {
                                dismissLoading();
                                ToastUtils.showShort("解析失败");
                                finish();
                            } else {
                                mAeZipVO = aeZipVO;
                                // The duration load is asynchronous and also dismisses the loading
                                // dialog, so the dialog can close from either call, whichever
                                // finishes last.
                                loadZipGetDuration();
                                updateViewAfterAnalyzeZip();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the slot list once parsing is done. Long-press dragging goes through
     * mItemTouchHelper, tapping opens the picker for the slot type, and the data comes from
     * AEUtils.getReplaceTypeInfo. The loading dialog is dismissed only after the list is filled.
     */
    private void updateViewAfterAnalyzeZip() {
        mReplaceDelegate = new ReplaceDelegate(this, new ReplaceDelegateCallBack() {
            @Override
            public void onItemDrag(BaseViewHolder helper) {
                if (mItemTouchHelper != null) {
                    mItemTouchHelper.startDrag(helper);
                }
                helper.itemView.setScaleX(1.2f);
                helper.itemView.setScaleY(1.2f);
            }
        });
        mReplaceDelegate.setOnItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-slot picks are capped at one item, while multi-picks are capped by
                // getEmptySize. For example, with five slots of which three are empty, tapping an
                // empty one allows three files to be picked.
                int emptySize = 1;
                mCurrentPosition = position;
                List<AeReplaceType> data = adapter.getData();
                mCurrentAeReplaceType = data.get(position);
                isMultipleChoose = TextUtils.isEmpty(mCurrentAeReplaceType.getValue());
                switch (mCurrentAeReplaceType.getType()) {
                    // Each media case passes a different media-kind argument to the picker and
                    // uses the slot type as the request code, so onActivityResult receives the
                    // type back.
                    case REQUEST_CODE_ADD_TEXT:
                        AeTextAddActivity.start4ReSult(AEMakeUpActivity.this, REQUEST_CODE_ADD_TEXT);
                        break;
                    case REQUEST_CODE_ADD_IMG:
                        FilePickerUtil.gotoMediaFilePicker(getActivity(),
                                100,
                                isMultipleChoose ? getEmptySize(data) : emptySize,
                                REQUEST_CODE_ADD_IMG);
                        break;
                    case REQUEST_CODE_ADD_VIDEO:
                        FilePickerUtil.gotoMediaFilePicker(getActivity(),
                                102,
                                isMultipleChoose ? getEmptySize(data) : emptySize,
                                REQUEST_CODE_ADD_VIDEO);
                        break;
                    case REQUEST_CODE_ADD_IMG_VIDEO:
                        FilePickerUtil.gotoMediaFilePicker(getActivity(),
                                101,
                                isMultipleChoose ? getEmptySize(data) : emptySize,
                                REQUEST_CODE_ADD_IMG_VIDEO);
                        break;
                }
                // The preview is paused so it does not keep playing while the picker screen is
                // open.
                mAeView.pausePreview();
            }
        });
        //实现拖拽功能
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            View currentView;

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //dragFlags：拖拽方向，swipeFlags：侧滑删除方向
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position(源)
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder(目标)
                int toPosition = target.getAdapterPosition();
                // Moves the item with a chain of neighbour swaps instead of one swap, so the items
                // in between shift by one. For example, moving from 1 to 3 swaps (1,2) and then
                // (2,3): the dragged item ends at 3 and the old items 2 and 3 become 1 and 2,
                // which matches what notifyItemMoved animates.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mReplaceDelegate.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        //拖拽后将两个数据交换，这样才能对上第一个方法的item
                        Collections.swap(mReplaceDelegate.getData(), i, i - 1);
                    }
                }
                mReplaceDelegate.getAdapter().notifyItemMoved(fromPosition, toPosition);
                // Remembered so the drag scale can be undone when the drag goes idle; a drag that
                // never moves leaves this unset.
                currentView = viewHolder.itemView;
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //判断状态是否为空闲状态
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && currentView != null) {
                    currentView.setScaleX(1f);
                    currentView.setScaleY(1f);
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(mReplaceDelegate.getRecyclerView());
        // The touch helper must be attached before the data is added, so that the list can be
        // dragged as soon as it is shown.
        mReplaceDelegate.addData(AEUtils.getReplaceTypeInfo(mAeZipVO));
        dismissLoading();
    }

    /**
     * Counts slots whose value is empty (null or ""); a null or empty list gives 0.
     */
    private int getEmptySize(List<AeReplaceType> data) {
        int result = 0;
        if (data == null || data.size() == 0) {
            return result;
        }
        for (AeReplaceType datum : data) {
            if (TextUtils.isEmpty(datum.getValue())) {
                result++;
            }
        }
        return result;
    }

    /**
     * 计算背景音乐的时长
     */
    private void loadZipGetDuration() {
        // Loads every JSON of the template but reads only the first composition. Its duration sets
        // mBgDuration and the end-time label; this happens before any preview has started, so the
        // music limit is known early.
        List<String> jsonPathAry = mAeZipVO.getJsonPathAry();
        if (jsonPathAry != null && jsonPathAry.size() != 0) {
            LSOLoadAeJsons.loadAsync(getApplicationContext(),
                    jsonPathAry.toArray(new String[0]),
                    new OnLSOAeJsonLoadedListener() {
                        @Override
                        public void onCompositionsLoaded(LSOAeDrawable[] composition) {
                            if (composition == null || composition.length == 0) {
                                dismissLoading();
                            } else {
                                LSOAeDrawable drawable = composition[0];
                                mBgDuration = drawable.getDurationUS();
                                mTvEndTime.setText(DateUtils.formatTime_billisecond(mBgDuration));
                                dismissLoading();
                            }
                        }
                    });
        } else {
            dismissLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns early, so any result that carries no data, including cancelled
        // pickers, is ignored.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_TEXT) {
            String result = data.getStringExtra("data");
            updateUI(requestCode, result, 0);
        } else if (resultCode == 19901026) {
            ArrayList<Media> result = data.getParcelableArrayListExtra("select_result");
            if (result == null || result.size() == 0) {
                return;
            }
            if (isMultipleChoose) {
                updateUI(result);
            } else {
                Media media = result.get(0);
                if (media == null) {
                    return;
                }
                updateUI(requestCode, media.path, media.mediaType);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_BG_MUSIC) {
            VoiceBean result = (VoiceBean) data.getSerializableExtra("data");
            if (result == null) {
                return;
            }
            // The music duration is multiplied by 1000 so it can be compared with mBgDuration in
            // microseconds. For example, 30000 becomes 30,000,000; against a 15,000,000 template
            // that opens AudioCutActivity with the template length, while shorter music is added
            // directly. If mBgDuration stayed 0, any positive duration goes to the cutter.
            long voiceDuration = ((long) result.getDuration()) * 1000;
            if (voiceDuration > mBgDuration) {
                AudioCutActivity.start4Result(this, result, mBgDuration, REQUEST_CODE_CUT_BG_MUSIC);
            } else {
                addBGM(result.getUrl(), result.getName());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CUT_BG_MUSIC) {
            // The cut screen returns the trimmed clip as a VoiceBean, which is added the same way
            // as uncut music.
            VoiceBean result = (VoiceBean) data.getSerializableExtra("data");
            if (result == null) {
                return;
            }
            addBGM(result.getUrl(), result.getName());
        }
    }

    /**
     * Updates the slot saved at click time in place and stores it back at mCurrentPosition. The
     * size check skips the write if the list has become shorter since the click. Text results pass
     * a media type of 0.
     */
    private void updateUI(int requestCode, String result, int mediaType) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (mReplaceDelegate != null && mCurrentAeReplaceType != null) {
            mCurrentAeReplaceType.setType(requestCode);
            mCurrentAeReplaceType.setMediaType(mediaType);
            mCurrentAeReplaceType.setValue(result);
            List<AeReplaceType> data = mReplaceDelegate.getData();
            if (data.size() > mCurrentPosition) {
                data.set(mCurrentPosition, mCurrentAeReplaceType);
                mReplaceDelegate.getAdapter().notifyItemChanged(mCurrentPosition);
            }
        }
    }

    /**
     * A multi-pick fills the empty slots through AEUtils.getReplaceInfo, and the whole list is
     * replaced, so every row is rebound, not only the tapped one.
     */
    private void updateUI(ArrayList<Media> result) {
        if (mReplaceDelegate != null) {
            ArrayList<AeReplaceType> replaceInfo = AEUtils.getReplaceInfo(mReplaceDelegate.getData(), result);
            mReplaceDelegate.clearData();
            mReplaceDelegate.addData(replaceInfo);
        }
    }

    private void addBGM(String result, String name) {
        // The label is set to the failure text first, so an empty path, a missing template or an
        // exception while creating the audio asset all leave it showing failure; only success
        // replaces it with the track name.
        mTvMusic.setText("添加失败");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (mAeZipVO == null) {
            return;
        }
        try {
            mAeZipVO.setAudioAsset(new LSOAudioAsset(result));
            mAudioPath = result;
            // The running composition is cancelled so that the next preview or export is rebuilt
            // with the new audio asset.
            reSetAe();
            mTvMusic.setText(TextUtils.isEmpty(name) ? "" : name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared entry for preview (true) and export (false). Nothing happens until parsing has built
     * mReplaceDelegate. AEUtils.loadReplaceSrc must accept the slots, otherwise the user is asked
     * to add material. A running composition is cancelled, the JSON files are loaded again, and
     * the view is resized to the first composition's JSON size before startAEPreview runs in the
     * size callback.
     */
    public void loadZip2StarAE(boolean isPreView) {
        // 模板尚未解析完成时不处理
        if (mReplaceDelegate == null) {
            return;
        }
        // 判断合成控件或者解析后的合成信息类是否产生销毁等问题.
        if (!AEUtils.loadReplaceSrc(mReplaceDelegate.getData(), mAeZipVO)) {
            ToastUtils.showShort("请添加素材");
            return;
        }
        if (mAeZipVO == null) {
            return;
        }
        if (mAeView == null) {
            return;
        }

        if (mAeView.isRunning()) {
            reSetAe();
        }
        List<String> jsonPath = mAeZipVO.getJsonPathAry();
        if (jsonPath != null && jsonPath.size() > 0) {
            showLoading(isPreView ? "加载中..." : "准备中...");
            LSOLoadAeJsons.loadAsync(this.getApplicationContext(), jsonPath.toArray(new String[0]), new OnLSOAeJsonLoadedListener() {
                @Override
                public void onCompositionsLoaded(final LSOAeDrawable[] composition) {
                    if (null == composition || composition.length == 0) {
                        dismissLoading();
                    } else {
                        // Both the draw pad size and the layer setup depend on composition[0], so
                        // a null or empty result only closes the loading dialog.
                        AECompositionView.printDrawableInfo(composition[0]);
                        mAeView.setDrawPadSize(composition[0].getJsonWidth(), composition[0].getJsonHeight(),
                                new onDrawPadSizeChangedListener() {
                                    @Override
                                    public void onSizeChanged(int width, int height) {
                                        startAEPreview(composition, isPreView);
                                    }
                                });
                    }
                }
            });
        } else {
            ToastUtils.showLong("Json图层加载错误，请重试！");
        }
    }

    /**
     * Stacks layers by their numeric map key. With a background layer, keys 1 to 5 go to the first
     * to fifth slots of the view; without one, each key moves up by one, so key 1 uses
     * addSecondLayer and only keys 1 to 4 are supported. Other keys show a toast. A key that is
     * not a number throws NumberFormatException, which ends in the preview-failed toast.
     */
    private void startAEPreview(LSOAeDrawable[] composition, boolean isPreview) {
        try {
            AEZipVO aeZipVO = AEUtils.replaceJsonAsset(mAeZipVO, composition);
            Map<String, AELayerVO> mAELayerMap = aeZipVO.getLayerMap();
            Set<String> layerKeys = mAELayerMap.keySet();
            boolean hasBgLayer = aeZipVO.isHasBgLayer();
            for (String key : layerKeys) {
                AELayerVO layerVO = mAELayerMap.get(key);
                if (layerVO == null) {
                    continue;
                }
                int layerNo = Integer.parseInt(key);
                int jsonNO = layerVO.getJsonNO();
                LSOAeDrawable currentAeDrawable = null;
                // A JSON index outside the loaded compositions leaves the drawable null; layers
                // that need a drawable are then skipped, and so is their text replacement.
                if (jsonNO >= 0 && jsonNO < composition.length) {
                    currentAeDrawable = composition[jsonNO];
                }
                String bgPath = layerVO.getBgPath();
                String mvColorPath = layerVO.getMvColorPath();
                String mvMaskPath = layerVO.getMvMaskPath();
                if (hasBgLayer) {
                    if (layerNo == 1) {
                        try {
                            if (StringUtils.noNullStr(bgPath)) {
                                mAeView.addFirstLayer(bgPath);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (layerNo == 2) {
                        if (currentAeDrawable != null) {
                            mAeView.addSecondLayer(currentAeDrawable);
                        }
                    } else if (layerNo == 3) {
                        // Video overlay layers need both the colour file and the mask file; if
                        // either one is missing, the layer is left out.
                        if (StringUtils.noNullStr(mvColorPath) && StringUtils.noNullStr(mvMaskPath)) {
                            mAeView.addThirdLayer(mvColorPath, mvMaskPath);
                        }
                    } else if (layerNo == 4) {
                        if (currentAeDrawable != null) {
                            mAeView.addForthLayer(currentAeDrawable);
                        }
                    } else if (layerNo == 5) {
                        if (StringUtils.noNullStr(mvColorPath) && StringUtils.noNullStr(mvMaskPath)) {
                            mAeView.addFifthLayer(mvColorPath, mvMaskPath);
                        }
                    } else {
                        ToastUtils.showLong(String.format("第%d图层暂时不支持叠加（最多支持五层），敬请期待！！！", layerNo));
                    }
                } else {
                    if (layerNo == 1) {
                        if (currentAeDrawable != null) {
                            mAeView.addSecondLayer(currentAeDrawable);
                        }
                    } else if (layerNo == 2) {
                        if (StringUtils.noNullStr(mvColorPath) && StringUtils.noNullStr(mvMaskPath)) {
                            mAeView.addThirdLayer(mvColorPath, mvMaskPath);
                        }
                    } else if (layerNo == 3) {
                        if (currentAeDrawable != null) {
                            mAeView.addForthLayer(currentAeDrawable);
                        }
                    } else if (layerNo == 4) {
                        if (StringUtils.noNullStr(mvColorPath) && StringUtils.noNullStr(mvMaskPath)) {
                            mAeView.addFifthLayer(mvColorPath, mvMaskPath);
                        }
                    } else {
                        ToastUtils.showLong(String.format("第%d图层暂时不支持叠加（最多支持五层），敬请期待！！！", layerNo));
                    }
                }
                // 下面是设置图层文字列表
                AEReplaceVO jsonReplace = layerVO.getJsonReplace();
                if (jsonReplace == null) {
                    continue;
                }
                List<AEReplaceItemVO> repItems = jsonReplace.getRepItems();
                if (repItems == null || repItems.size() == 0) {
                    continue;
                }
                List<LSOAeText> jsonTexts = currentAeDrawable == null ? null : currentAeDrawable.getJsonTexts();
                if (jsonTexts == null || jsonTexts.size() == 0) {
                    continue;
                }
                // 替换项按顺序对应倒序的图层文字
                int n = jsonTexts.size();
                for (AEReplaceItemVO repItem : repItems) {
                    if (--n < 0) {
                        break;
                    }
                    if (TextUtils.isEmpty(repItem.getPath())) {
                        continue;
                    }
                    currentAeDrawable.updateTextWithJsonText(jsonTexts.get(n).text, repItem.getPath());
                }
            }
            // Template audio is attached only for preview; export writes the video without it and
            // adds mAudioPath afterwards through AudioEditHelper.
            if (aeZipVO.getAudioAsset() != null && isPreview) {
                mAeView.addAeModuleAudio(aeZipVO.getAudioAsset());// main audio.
            }
            if (isPreview) {
                mAeView.setPreviewLooping(true);
                mAeView.setOnLanSongSDKErrorListener(new OnLanSongSDKErrorListener() {

                    @Override
                    public void onLanSongSDKError(int errorCode) {
                        reSetAe();
                        dismissLoading();
                        releaseWakeLock();
                        showDialog(getActivity(), "执行错误");
                    }
                });
                mAeView.setOnLanSongSDKRenderProgressListener(new OnLanSongSDKRenderProgressListener() {
                    @Override
                    public void onLanSongSDKRenderProgress(long pts, int percent) {
                        // Render progress drives the secondary bar and the loading message. At 99
                        // percent or more the dialog closes and switchPlayState(false) resumes
                        // playback.
                        mPb.setSecondaryProgress(percent);
                        setMsg("渲染中" + percent + "%");
                        if (percent >= 99) {
                            dismissLoading();
                            releaseWakeLock();
                            switchPlayState(false);
                        }
                    }
                });
                mAeView.setOnLanSongSDKProgressListener(new OnLanSongSDKProgressListener() {
                    @Override
                    public void onLanSongSDKProgress(long ptsUs, int percent) {
                        mTvStartTime.setText(DateUtils.formatTime_billisecond(ptsUs));
                        mPb.setProgress(percent);
                    }
                });
                // Preview needs a valid layout and a successful start. switchPlayState(true) then
                // pauses the running preview, so playback waits for the render listener to resume
                // it, and the bar and time labels are reset to 0 and the composition length.
                if (mAeView.isLayoutValid() && mAeView.startPreview()) {
                    acquireWakeLock();
                    switchPlayState(true);
                    mPb.setProgress(0);
                    mTvStartTime.setText(DateUtils.formatTime_billisecond(0));
                    mTvEndTime.setText(DateUtils.formatTime_billisecond(mAeView.getAeDurationUs()));
                    mIvPb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_pause_ae));
                } else {
                    dismissLoading();
                    BaseActivity.showDialog(getActivity(), "预览开启失败");
                }
            } else {
                // Export uses the same error handling as preview: cancel, close the dialog, let
                // the screen turn off again and show an error dialog.
                mAeView.setOnLanSongSDKErrorListener(new OnLanSongSDKErrorListener() {

                    @Override
                    public void onLanSongSDKError(int errorCode) {
                        reSetAe();
                        dismissLoading();
                        releaseWakeLock();
                        showDialog(getActivity(), "执行错误");
                    }
                });
                mAeView.setOnLanSongSDKExportProgressListener(new OnLanSongSDKExportProgressListener() {
                    @Override
                    public void onLanSongSDKExportProgress(long pts, int percent) {
                        setMsg("导出中" + percent + "%");
                    }
                });

                // Once the export finishes, the composition is cancelled and the screen may turn
                // off again. The output file is then either shown at once or, if background music
                // was chosen, merged with mAudioPath first; the merged file is the one shown. A
                // missing output file only gives a toast.
                mAeView.setOnLanSongSDKCompletedListener(new OnLanSongSDKCompletedListener() {
                    @Override
                    public void onLanSongSDKCompleted(String dstVideo) {
                        reSetAe();
                        releaseWakeLock();
                        mIvPb.setImageDrawable(ContextCompat.getDrawable(AEMakeUpActivity.this, R.drawable.icon_play_ae));
                        if (FileUtils.isFileExists(dstVideo)) {
                            if (TextUtils.isEmpty(mAudioPath)) {
                                dismissLoading();
                                AeExportResultActivity.start(AEMakeUpActivity.this, dstVideo);
                                finish();
                            } else {
                                // 再执行合成操作
                                AudioEditHelper.getInstance().init().executeMergeVideoWithAudio(dstVideo, mAudioPath, new VideoExecuteListener() {
                                    @Override
                                    public void onFinish(String videoPath) {
                                        dismissLoading();
                                        AeExportResultActivity.start(AEMakeUpActivity.this, videoPath);
                                        finish();
                                    }

                                    @Override
                                    public void onProgress(int time, int duration) {
                                        setMsg("导出中" + time + "%");
                                    }
                                });
                            }
                        } else {
                            dismissLoading();
                            ToastUtils.showShort("导出失败,目标文件不存在,请重试 ");
                        }
                    }
                });

                // Export needs startPreview to succeed first; the screen is kept on only when
                // startExport also reports success.
                if (mAeView.isLayoutValid() && mAeView.startPreview()) {
                    if (!mAeView.startExport()) {
                        ToastUtils.showShort("导出执行失败,请查看打印信息.");
                        dismissLoading();
                    } else {
                        acquireWakeLock();
                    }
                } else {
                    dismissLoading();
                    ToastUtils.showShort("导出失败");
                }
            }
        } catch (NumberFormatException e) {
            dismissLoading();
            ToastUtils.showShort("预览失败");
            e.printStackTrace();
        }
    }

    /**
     * The argument is the current playing state, not the state wanted. If the view is not running,
     * the whole preview is rebuilt through loadZip2StarAE(true). If it is running, true pauses and
     * false resumes, and the icon is switched to match.
     */
    private void switchPlayState(boolean isPlaying) {
        if (mAeView == null) {
            return;
        }
        if (!mAeView.isRunning()) {
            mIvPb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_play_ae));
            loadZip2StarAE(true);
        } else {
            if (isPlaying) {
                mAeView.pausePreview();
                mIvPb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_play_ae));
            } else {
                mAeView.resumePreview();
                mIvPb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_pause_ae));
            }
        }
    }

    /**
     * Cancels the current preview or export. The reset button, a new preview, new music, errors
     * and export completion all use this before the view is set up again.
     */
    private void reSetAe() {
        if (mAeView != null) {
            mAeView.cancel();
        }
    }

    /**
     * Keeps the screen on through the window flag while a preview or export runs; no system wake
     * lock is taken.
     */
    private void acquireWakeLock() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void releaseWakeLock() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAeView != null) {
            mAeView.release();
        }
    }
}
