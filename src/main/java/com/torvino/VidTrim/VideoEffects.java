/*
 * Lets the user pick a filter for a video opened through a file URI, preview it on a single frame,
 * and then export with that filter. initView resolves the path, wires the strength seek bar and
 * builds the effect gallery. Each selection or strength change calls applyEffect, which locks the
 * controls while EffectPreviewHelper renders. A ThumbnailHolder event then shows the bitmap, or
 * the can't-preview text, and unlocks them. Saving passes a trial check and then opens export
 * options; a Dimensions event starts ProgressActivity and an FFmpegLauncher transcode, with
 * VideoDetails as the callback, and the screen finishes.
 */
package com.torvino.VidTrim;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvino.model.ModelHolders;
import com.torvino.toolbar.ToolbarHelper;
import com.torvino.media.EffectPreviewHelper;
import com.torvino.media.EncodeOptions;
import com.torvino.media.FFmpegLauncher;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.ui.dialog.ExportOptionsDialog;
import com.torvino.ui.dialog.TrialWarningDialog;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.InitRedirect;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

public class VideoEffects extends AdBaseActivity {

	private ToolbarHelper layoutHelper;

	private Uri videoUri;
	private String videoPath;

	private ProgressBar progressBar;
	private ImageView previewImage;
	private TextView cantPreviewText;

	private LinearLayout effectsGallery;

	/**
	 * The filter index applied to the preview and to the export. It starts at 0, the same index as
	 * the first gallery item.
	 */
	private int selectedEffect;
	/**
	 * Seeds the seek bar's initial position and changes only when a drag on it ends.
	 */
	private int effectStrength = 10;
	/**
	 * The highlighted gallery image. It is null until the first tap, so the initial effect has no
	 * highlight.
	 */
	private View selectedView;

	/**
	 * Copied from the Dimensions event just before they build the EncodeOptions.
	 */
	private int scaleIndex;
	private int qualityIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers before the start-up checks, matching the unconditional unregister in
		// onDestroy.
		EventBus.getDefault().register(this);

		if (PermissionsChecker.ensureStoragePermission(this)
				&& InitRedirect.redirectToInitIfNeeded(this, R.drawable.ic_launcher_high)
				&& new ConfigChecker(this).check()) {

			initView();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

	}

	protected void initView() {
		layoutHelper = new ToolbarHelper(this, R.layout.video_effects);
		Intent intent = this.getIntent();

		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			videoUri = intent.getData();
			// Only a file-scheme URI yields a path. Any other scheme leaves videoPath null, and
			// the check below finishes the screen.
			if (videoUri != null && "file".equals(videoUri.getScheme())) {
				videoPath = videoUri.getPath();
				try {
					// Normalizes the path, so "/a/./b.mp4" becomes "/a/b.mp4". On IOException the
					// path is kept unchanged.
					String canonicalPath = new File(videoPath).getCanonicalPath();
					if (!canonicalPath.equals(videoPath)) {
						videoPath = canonicalPath;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			Log.e("VidTrim.Effects", "Unknown action, exiting");
			finish();
			return;
		}
		if (videoPath == null) {
			Log.e("VidTrim.Effects", "Unknown data, exiting");
			finish();
			return;
		}

		loadAdView(R.id.adView);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		previewImage = (ImageView) this.findViewById(R.id.effectPreview);
		cantPreviewText = (TextView) this.findViewById(R.id.textViewCantPreview);

		SeekBar effectSeekBar = (SeekBar) this.findViewById(R.id.seekBar);
		effectSeekBar.setProgress(effectStrength);
		effectSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The strength is read only when the drag ends, so a drag triggers one preview
				// render rather than one per step.
				effectStrength = seekBar.getProgress();
				applyEffect(selectedEffect, videoPath, effectStrength);
			}
		});

		addEffectItems();
		// Renders the first preview with index 0, which matches the default selectedEffect.
		applyEffect(0, videoPath, effectStrength);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Each item pairs a thumbnail drawable with the filter index passed to EncodeOptions. The
	 * gallery shows the items in call order, not in index order.
	 */
	private void addEffectItems() {
		addEffectItem(R.drawable.no_effect, 0);
		addEffectItem(R.drawable.gray_effect, 3);
		addEffectItem(R.drawable.luma_effect, 2);
		addEffectItem(R.drawable.vintage_effect, 20);
		addEffectItem(R.drawable.vignette_effect, 11);
		addEffectItem(R.drawable.xross_pro_effect, 19);
		addEffectItem(R.drawable.blur_effect, 7);
		addEffectItem(R.drawable.sharpen_effect, 21);
		addEffectItem(R.drawable.negate_effect, 1);
		addEffectItem(R.drawable.swapuv_effect, 8);
		addEffectItem(R.drawable.edge_detect_effect, 6);
	}

	private void addEffectItem(int res, final int filterIndex) {
		// The gallery view is looked up once, on the first item, and reused for the rest.
		if (effectsGallery == null) {
			effectsGallery = (LinearLayout) this.findViewById(R.id.effectsGallery);
		}
		final View view = getLayoutInflater().inflate(R.layout.effect_item, null);
		final TextView title = (TextView) view.findViewById(R.id.textView);
		title.setText(EncodeOptions.getFilterName(filterIndex));
		final ImageView imageView = (ImageView) view.findViewById(R.id.effectPreview);
		imageView.setImageResource(res);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Keeps a single highlight: the previous image's background is cleared before the
				// tapped one is marked.
				if (selectedView != null) {
					selectedView.setBackgroundResource(R.color.transparent);
				}
				selectedView = view;
				selectedView.setBackgroundResource(R.drawable.effect_item_background_shape);
				selectedEffect = filterIndex;
				applyEffect(selectedEffect, videoPath, effectStrength);
			}
		});
		effectsGallery.addView(view);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.vid_effects_menu, menu);

		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.menu_save:
				TrialWarningDialog warningDialog = new TrialWarningDialog();
				// When checkTrialCount(this, 2) returns true, the warning dialog is shown instead.
				// Otherwise the Marker handler is called directly with a fresh Marker, which opens
				// the export options.
				if (warningDialog.checkTrialCount(this, 2))
					warningDialog.show(getSupportFragmentManager(), "trialWarningDialog");
				else
					onEvent(new ModelHolders.Marker());
				return true;
			case R.id.menu_about:
				ActivityLauncher.showAboutDialog(getSupportFragmentManager());
				return true;
			case android.R.id.home:
				NavUtils.navigateUpFromSameTask(this);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Called directly from the save menu, and also registered as an EventBus handler for Marker
	 * events.
	 */
	public void onEvent(ModelHolders.Marker markers) {
		if (markers != null) {
			final ExportOptionsDialog fragment = new ExportOptionsDialog();
			fragment.show(getSupportFragmentManager(), "exportOptionsDialog");
		}
	}

	public void onEvent(ModelHolders.Dimensions dimensions) {
		if (dimensions != null) {
			this.scaleIndex = dimensions.scaleIndex;
			this.qualityIndex = dimensions.qualityIndex;
			// The progress intent is started first and then also handed to the launcher along with
			// the VideoDetails callback. The screen then finishes.
			Intent progressIntent = new Intent(this, ProgressActivity.class);
			progressIntent.putExtra("title", getString(R.string.transcoding));
			progressIntent.putExtra("path", videoPath);
			startActivity(progressIntent);

			FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
			// The analytics event name is "filter_" followed by the selected filter's name.
			analytics.logEvent("filter_"+EncodeOptions.getFilterName(selectedEffect), null);

			FFmpegLauncher launcher = new FFmpegLauncher(this);
			EncodeOptions options = new EncodeOptions(scaleIndex, qualityIndex);
			// The filter index is set on the options after construction, since the constructor
			// takes only the scale and quality indices.
			options.filterIndex = selectedEffect;

			Intent callback = new Intent(this, VideoDetails.class);
			launcher.startTranscode(progressIntent, callback, videoPath, options);
			finish();
		}
	}

	/**
	 * Hides the can't-preview text and locks the controls until a ThumbnailHolder event arrives.
	 * The preview size comes from a dimension resource.
	 */
	public void applyEffect(int effectIndex, String filePath, int strength) {
		cantPreviewText.setVisibility(View.GONE);
		setGalleryEnabled(false);
		new EffectPreviewHelper(this).renderPreview(filePath, effectIndex, strength, this.getResources().getDimensionPixelSize(R.dimen.videoFrameSizeInDetails));
	}

	private void showPreview(Bitmap bitmap) {
		previewImage.setImageBitmap(bitmap);
		setGalleryEnabled(true);
	}

	/**
	 * The progress bar is visible only while the controls are disabled. The seek bar and every
	 * gallery image are switched together.
	 */
	private void setGalleryEnabled(boolean enabled) {
		if (enabled) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
		this.findViewById(R.id.seekBar).setEnabled(enabled);
		long count = effectsGallery.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = effectsGallery.getChildAt(i);
			ImageView imageView = (ImageView) view.findViewById(R.id.effectPreview);
			imageView.setEnabled(enabled);
		}
	}

	/**
	 * A null bitmap shows the can't-preview text and leaves the previous preview image in place.
	 * Both branches unlock the controls.
	 */
	public void onEventMainThread(ModelHolders.ThumbnailHolder holder) {
		if (holder.bitmap != null) {
			showPreview(holder.bitmap);
		} else {
			cantPreviewText.setVisibility(View.VISIBLE);
			setGalleryEnabled(true);
		}
	}
}
