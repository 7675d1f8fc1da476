/*
 * Connects VideoEditActivityNew's view fields to views found in a source view tree, and routes
 * clicks from six views to its single onViewClicked handler through debouncing listeners; unbind
 * clears the fields and listeners again. Only btn_play is both a field and a click source, while
 * btn_pick_audio, btn_pick_img, iv_close_hint, tv_set_start and tv_set_end get listeners without
 * fields. The one-argument constructor searches the window's decor view, so the content view must
 * be set first, and each required lookup fails when its id is absent.
 */
package com.ixlevel.doupai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevel.doupai.R;
import com.ixlevel.view.DragView;
import com.ixlevel.view.FrameSelectorView;
import com.ixlevel.view.ObservableHorizontalScrollView;
import com.ixlevel.view.StateButton;
import com.ixlevel.view.TitleLayout;
import com.lansosdk.videoeditor.LSOConcatCompositionView;

public class VideoEditActivityNew_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it first, so a repeat call throws instead of clearing twice.
   */
  private VideoEditActivityNew target;

  /**
   * These six references exist only so unbind can detach each view's click listener; they are
   * private to this binding.
   */
  private View btnPlayView;

  private View btnPickAudioView;

  private View btnPickImgView;

  private View ivCloseHintView;

  private View tvSetStartView;

  private View tvSetEndView;

  @UiThread
  public VideoEditActivityNew_ViewBinding(VideoEditActivityNew target) {
    // Uses the decor view as the lookup root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEditActivityNew_ViewBinding(final VideoEditActivityNew target, View source) {
    // target is final so the anonymous listeners below can capture it; they call into the activity
    // for as long as the views hold them.
    this.target = target;

    // Each typed lookup fails if the id is missing or the view cannot be cast to the declared
    // type.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", TitleLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", LSOConcatCompositionView.class);
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'mDragView'", DragView.class);
    // mViewCenter is looked up without a type check, so it is held as a plain View.
    target.mViewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'mViewCenter'");
    target.mTvTimeCur = Utils.findRequiredViewAsType(source, R.id.tv_time_cur, "field 'mTvTimeCur'", TextView.class);
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    target.mRecyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recyclerViewTime, "field 'mRecyclerViewTime'", RecyclerView.class);
    target.mFlRc = Utils.findRequiredViewAsType(source, R.id.fl_rc, "field 'mFlRc'", FrameLayout.class);
    // The field mRecyclerViewPic takes the view with id recyclerView, not one named after the
    // field.
    target.mRecyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerViewPic'", RecyclerView.class);
    target.mFrameSelector = Utils.findRequiredViewAsType(source, R.id.frame_selector, "field 'mFrameSelector'", FrameSelectorView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableHorizontalScrollView.class);
    // One local is reused for every view that also gets a click listener.
    View view;
    // The same view becomes the btnPlay field, the stored btnPlayView for unbinding, and a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", StateButton.class);
    btnPlayView = view;
    // Every listener here forwards to the same onViewClicked, which receives the tapped view and
    // has to tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlFunction = Utils.findRequiredViewAsType(source, R.id.fl_function, "field 'mFlFunction'", FrameLayout.class);
    target.mLlVCut = Utils.findRequiredViewAsType(source, R.id.ll_v_cut, "field 'mLlVCut'", LinearLayout.class);
    target.mTvPickImg = Utils.findRequiredViewAsType(source, R.id.tv_pick_img, "field 'mTvPickImg'", TextView.class);
    target.mLlVAddLogo = Utils.findRequiredViewAsType(source, R.id.ll_v_add_logo, "field 'mLlVAddLogo'", LinearLayout.class);
    // Radio groups are bound as groups only; their individual buttons are not fields here.
    target.mRgSpeed = Utils.findRequiredViewAsType(source, R.id.rg_speed, "field 'mRgSpeed'", RadioGroup.class);
    target.mLlVChangeSpeed = Utils.findRequiredViewAsType(source, R.id.ll_v_change_speed, "field 'mLlVChangeSpeed'", LinearLayout.class);
    target.mTvPickAudio = Utils.findRequiredViewAsType(source, R.id.tv_pick_audio, "field 'mTvPickAudio'", TextView.class);
    target.mLlVAddAduio = Utils.findRequiredViewAsType(source, R.id.ll_v_add_aduio, "field 'mLlVAddAduio'", LinearLayout.class);
    target.mRgCompress = Utils.findRequiredViewAsType(source, R.id.rg_compress, "field 'mRgCompress'", RadioGroup.class);
    target.mLlVCompress = Utils.findRequiredViewAsType(source, R.id.ll_v_compress, "field 'mLlVCompress'", LinearLayout.class);
    target.mTvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'mTvScale'", TextView.class);
    target.mEtScaleWidth = Utils.findRequiredViewAsType(source, R.id.et_scale_width, "field 'mEtScaleWidth'", EditText.class);
    target.mEtScaleHeight = Utils.findRequiredViewAsType(source, R.id.et_scale_height, "field 'mEtScaleHeight'", EditText.class);
    target.mLlVFbl = Utils.findRequiredViewAsType(source, R.id.ll_v_fbl, "field 'mLlVFbl'", LinearLayout.class);
    target.mRgRotate = Utils.findRequiredViewAsType(source, R.id.rg_rotate, "field 'mRgRotate'", RadioGroup.class);
    target.mLlVRotate = Utils.findRequiredViewAsType(source, R.id.ll_v_rotate, "field 'mLlVRotate'", LinearLayout.class);
    // From here on, five views get a listener only; no field of the activity points at them.
    view = Utils.findRequiredView(source, R.id.btn_pick_audio, "method 'onViewClicked'");
    btnPickAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pick_img, "method 'onViewClicked'");
    btnPickImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_hint, "method 'onViewClicked'");
    ivCloseHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_start, "method 'onViewClicked'");
    tvSetStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_end, "method 'onViewClicked'");
    tvSetEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the 29 bound fields, then detaches the six listeners; after this the activity's view
   * fields are null until it binds again.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoEditActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mTvTip = null;
    target.mPreview = null;
    target.mDragView = null;
    target.mViewCenter = null;
    target.mTvTimeCur = null;
    target.mTvTimeEnd = null;
    target.mRecyclerViewTime = null;
    target.mFlRc = null;
    target.mRecyclerViewPic = null;
    target.mFrameSelector = null;
    target.mScrollView = null;
    target.btnPlay = null;
    target.mFlFunction = null;
    target.mLlVCut = null;
    target.mTvPickImg = null;
    target.mLlVAddLogo = null;
    target.mRgSpeed = null;
    target.mLlVChangeSpeed = null;
    target.mTvPickAudio = null;
    target.mLlVAddAduio = null;
    target.mRgCompress = null;
    target.mLlVCompress = null;
    target.mTvScale = null;
    target.mEtScaleWidth = null;
    target.mEtScaleHeight = null;
    target.mLlVFbl = null;
    target.mRgRotate = null;
    target.mLlVRotate = null;

    // Detaching the listeners releases the anonymous classes that capture the activity, so the
    // views stop keeping it reachable.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnPickAudioView.setOnClickListener(null);
    btnPickAudioView = null;
    btnPickImgView.setOnClickListener(null);
    btnPickImgView = null;
    ivCloseHintView.setOnClickListener(null);
    ivCloseHintView = null;
    tvSetStartView.setOnClickListener(null);
    tvSetStartView = null;
    tvSetEndView.setOnClickListener(null);
    tvSetEndView = null;
  }
}
