/*
 * Connects VideoEditActivity's 36 view fields to views found in a source view tree and routes
 * clicks on btn_play, btn_pick_audio and btn_pick_img to its onViewClicked through debouncing
 * listeners; unbind clears them all. Each of the three click sources is also a StateButton field.
 * Besides the three radio groups, nine individual radio buttons are bound as fields, so the
 * activity can reach specific options directly. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.ixlevel.doupai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevel.doupai.R;
import com.ixlevel.view.DragView;
import com.ixlevel.view.StateButton;
import com.hjq.bar.TitleBar;
import com.jaygoo.widget.RangeSeekBar;
import com.lansosdk.videoeditor.TextureRenderView;

public class VideoEditActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a second call finds null and throws.
   */
  private VideoEditActivity target;

  /**
   * Kept only so unbind can remove the listeners of the three clickable buttons.
   */
  private View btnPlayView;

  private View btnPickAudioView;

  private View btnPickImgView;

  @UiThread
  public VideoEditActivity_ViewBinding(VideoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
    // target is final so the three anonymous listeners can capture it.
    this.target = target;

    // Each typed lookup fails when the id is missing from the layout or the view cannot be cast to
    // the declared type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The TextureRenderView field textureView is found under the id surface.
    target.textureView = Utils.findRequiredViewAsType(source, R.id.surface, "field 'textureView'", TextureRenderView.class);
    View view;
    // One local is reused for each clickable view: it becomes the typed field, the stored view for
    // unbinding, and the listener's host.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", StateButton.class);
    btnPlayView = view;
    // All three buttons share onViewClicked, which receives the tapped view, so the handler must
    // distinguish them by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
    target.tvTimeBegin = Utils.findRequiredViewAsType(source, R.id.tv_time_begin, "field 'tvTimeBegin'", TextView.class);
    target.tvTimeCur = Utils.findRequiredViewAsType(source, R.id.tv_time_cur, "field 'tvTimeCur'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    // Two RangeSeekBar fields are bound, seekbarRange and seekbarTime, from separate ids.
    target.seekbarRange = Utils.findRequiredViewAsType(source, R.id.seekbar_range, "field 'seekbarRange'", RangeSeekBar.class);
    target.seekbarTime = Utils.findRequiredViewAsType(source, R.id.seekbar_time, "field 'seekbarTime'", RangeSeekBar.class);
    target.rgCompress = Utils.findRequiredViewAsType(source, R.id.rg_compress, "field 'rgCompress'", RadioGroup.class);
    target.rgRotate = Utils.findRequiredViewAsType(source, R.id.rg_rotate, "field 'rgRotate'", RadioGroup.class);
    target.rgSpeed = Utils.findRequiredViewAsType(source, R.id.rg_speed, "field 'rgSpeed'", RadioGroup.class);
    target.tvSpeedTip = Utils.findRequiredViewAsType(source, R.id.tv_speed_tip, "field 'tvSpeedTip'", TextView.class);
    // The compress options are bound both as the rgCompress group and as three separate buttons;
    // the rotate and speed groups likewise get their buttons bound individually, two for rotate
    // and four for speed.
    target.rbCompressBlur = Utils.findRequiredViewAsType(source, R.id.rb_compress_blur, "field 'rbCompressBlur'", RadioButton.class);
    target.rbCompressNormal = Utils.findRequiredViewAsType(source, R.id.rb_compress_normal, "field 'rbCompressNormal'", RadioButton.class);
    target.rbCompressClear = Utils.findRequiredViewAsType(source, R.id.rb_compress_clear, "field 'rbCompressClear'", RadioButton.class);
    target.rbRotate90 = Utils.findRequiredViewAsType(source, R.id.rb_rotate_90, "field 'rbRotate90'", RadioButton.class);
    target.rbRotate270 = Utils.findRequiredViewAsType(source, R.id.rb_rotate_270, "field 'rbRotate270'", RadioButton.class);
    target.rbSpeed05 = Utils.findRequiredViewAsType(source, R.id.rb_speed_0_5, "field 'rbSpeed05'", RadioButton.class);
    target.rbSpeed075 = Utils.findRequiredViewAsType(source, R.id.rb_speed_0_75, "field 'rbSpeed075'", RadioButton.class);
    target.rbSpeed15 = Utils.findRequiredViewAsType(source, R.id.rb_speed_1_5, "field 'rbSpeed15'", RadioButton.class);
    target.rbSpeed2 = Utils.findRequiredViewAsType(source, R.id.rb_speed_2, "field 'rbSpeed2'", RadioButton.class);
    // btn_pick_audio is bound as btnPickAudio and given the same forwarding listener as the play
    // button.
    view = Utils.findRequiredView(source, R.id.btn_pick_audio, "field 'btnPickAudio' and method 'onViewClicked'");
    target.btnPickAudio = Utils.castView(view, R.id.btn_pick_audio, "field 'btnPickAudio'", StateButton.class);
    btnPickAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPickAudio = Utils.findRequiredViewAsType(source, R.id.tv_pick_audio, "field 'tvPickAudio'", TextView.class);
    target.vgPickAudio = Utils.findRequiredViewAsType(source, R.id.vg_pick_audio, "field 'vgPickAudio'", RelativeLayout.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.vgScale = Utils.findRequiredViewAsType(source, R.id.vg_scale, "field 'vgScale'", LinearLayout.class);
    // The width and height inputs are separate EditText fields; their text is only bound here, not
    // read.
    target.etScaleWidth = Utils.findRequiredViewAsType(source, R.id.et_scale_width, "field 'etScaleWidth'", EditText.class);
    target.etScaleHeight = Utils.findRequiredViewAsType(source, R.id.et_scale_height, "field 'etScaleHeight'", EditText.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", DragView.class);
    // btn_pick_img follows the same three-step pattern as btn_pick_audio.
    view = Utils.findRequiredView(source, R.id.btn_pick_img, "field 'btnPickImg' and method 'onViewClicked'");
    target.btnPickImg = Utils.castView(view, R.id.btn_pick_img, "field 'btnPickImg'", StateButton.class);
    btnPickImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPickImg = Utils.findRequiredViewAsType(source, R.id.tv_pick_img, "field 'tvPickImg'", TextView.class);
    target.vgPickImg = Utils.findRequiredViewAsType(source, R.id.vg_pick_img, "field 'vgPickImg'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.vgTip = Utils.findRequiredViewAsType(source, R.id.vg_tip, "field 'vgTip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears all 36 fields before detaching the three listeners; once done, the activity's view
    // fields stay null until a new binding is made.
    VideoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textureView = null;
    target.btnPlay = null;
    target.layoutPlayer = null;
    target.tvTimeBegin = null;
    target.tvTimeCur = null;
    target.tvTimeEnd = null;
    target.layoutEdit = null;
    target.seekbarRange = null;
    target.seekbarTime = null;
    target.rgCompress = null;
    target.rgRotate = null;
    target.rgSpeed = null;
    target.tvSpeedTip = null;
    target.rbCompressBlur = null;
    target.rbCompressNormal = null;
    target.rbCompressClear = null;
    target.rbRotate90 = null;
    target.rbRotate270 = null;
    target.rbSpeed05 = null;
    target.rbSpeed075 = null;
    target.rbSpeed15 = null;
    target.rbSpeed2 = null;
    target.btnPickAudio = null;
    target.tvPickAudio = null;
    target.vgPickAudio = null;
    target.tvScale = null;
    target.vgScale = null;
    target.etScaleWidth = null;
    target.etScaleHeight = null;
    target.dragView = null;
    target.btnPickImg = null;
    target.tvPickImg = null;
    target.vgPickImg = null;
    target.tvTip = null;
    target.vgTip = null;

    // Removing each listener drops the anonymous class that captured the activity, so these views
    // no longer reference it.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnPickAudioView.setOnClickListener(null);
    btnPickAudioView = null;
    btnPickImgView.setOnClickListener(null);
    btnPickImgView = null;
  }
}
