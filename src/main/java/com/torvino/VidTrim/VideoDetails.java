/*
 * Shows the details and editing tools for one video. initDetails turns a view, edit or video-send
 * intent into a canonical file path, fills the name and folder text, starts a ThumbnailLoader for
 * the header image and asks MediaOperations to probe the file in the background. The probe result
 * arrives on the EventBus as a ModelHolders.ActivityTask; it fills the duration, size, codec and
 * bitrate fields and is kept in videoInfo. Each tool button calls onToolSelected, which either
 * opens another screen and finishes this one, or opens a rename, delete or MP3 export dialog.
 * Rename and MP3 export report back through onRenamed and onExportConfirmed.
 */
package com.torvino.VidTrim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvino.thumbs.ThumbnailCache;
import com.torvino.model.ModelHolders;
import com.torvino.ffmpeg.MediaInfo;
import com.torvino.toolbar.CollapsingToolbarHelper;
import com.torvino.media.MediaOperations;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.ui.MainApplication;
import com.torvino.ui.adapter.EditAction;
import com.torvino.ui.dialog.DeleteConfirmationDialog;
import com.torvino.ui.dialog.ExportMp3ConfirmationDialog;
import com.torvino.ui.dialog.MessageDialog;
import com.torvino.ui.dialog.OngoingOperationDialog;
import com.torvino.ui.dialog.RenameDialog;
import com.torvino.utils.BuyProSnack;
import com.torvino.utils.CrashHelper;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.ExportDialogs;
import com.torvino.utils.FormatUtils;
import com.torvino.utils.InitRedirect;
import com.torvino.utils.NamedFile;
import com.torvino.utils.RateSnack;
import com.torvino.utils.ThumbnailLoader;
import com.torvino.utils.VideoWallSnack;
import com.ipaulpro.afilechooser.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.ligi.snackengage.SnackEngage;

public class VideoDetails extends AdBaseActivity
		implements ExportMp3ConfirmationDialog.ExportMp3Listener, RenameDialog.RenameListener {

	/**
	 * Built in initDetails over the details and header layouts; later code uses it to set the
	 * secondary title, both at start-up and after a rename.
	 */
	CollapsingToolbarHelper detailsLayout;

	/**
	 * Taken from the intent's data or its EXTRA_STREAM extra; it stays null for a send intent
	 * whose type is not video.
	 */
	Uri videoUri;
	/**
	 * The canonical path of the video, or null when it can't be resolved. onRenamed replaces it,
	 * so later tool launches use the new name.
	 */
	String videoPath;
	/**
	 * Stays null until the probe event arrives, so a tool tapped before then logs its action with
	 * a null info.
	 */
	MediaInfo videoInfo;

	ImageView headerImage;
	/**
	 * Created and started in initDetails and quit in onDestroy. It stays null whenever initDetails
	 * returns early, hence the null check on destroy.
	 */
	ThumbnailLoader headerLoader;

	TextView fileNameView;

	/**
	 * Created with no arguments inside initDetails, which runs on the main thread, so it is bound
	 * to the main looper.
	 */
	Handler handler;

	Fragment detailsFragment;
	ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers before the start-up checks, so onDestroy's unconditional unregister always has
		// a matching register.
		EventBus.getDefault().register(this);

		// The checks short-circuit: each runs only if the previous one passed, and if any returns
		// false the screen is left uninitialized.
		if (PermissionsChecker.ensureStoragePermission(this)
				&& InitRedirect.redirectToInitIfNeeded(this, R.drawable.ic_launcher_high)
				&& new ConfigChecker(this).check()) {

			initDetails();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Guards the case where initDetails never reached the loader setup.
		if (headerLoader != null) {
			headerLoader.quit();
			headerLoader = null;
		}
	}

	protected void initDetails() {
		detailsLayout = new CollapsingToolbarHelper(this, R.layout.video_details, R.layout.details_header);
		headerImage = (ImageView) this.findViewById(R.id.image_header);

		Intent intent = this.getIntent();
		// Sets the result code first, so every early exit below reports the same result.
		setResult(RESULT_FIRST_USER);

		String action = intent.getAction();
		String type = intent.getType();

		// A send intent with a null type fails the second test and falls into the exit branch. A
		// send intent with a non-video type leaves videoUri null and later shows the not-supported
		// dialog.
		if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_EDIT.equals(action)) {
			videoUri = intent.getData();
		} else if (Intent.ACTION_SEND.equals(action) && type != null) {
			if (type.startsWith("video/")) {
				videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
			}
		} else {
			Log.e("VidTrim.Details", "Unknown action, exiting");
			finish();
			return;
		}

		if (videoUri != null) {
			CrashHelper.logWithLevel(Log.DEBUG, "VidTrim.Details", "Opening uri: " + videoUri.toString());
			videoPath = null;
			try {
				// A failure to resolve the URI is only logged; the path stays null and the check
				// below handles it.
				videoPath = FileUtils.getPath(this, videoUri);
			} catch (Exception e) {
				CrashHelper.logException(e);
			}
		}

		if (videoPath != null) {
			try {
				// Normalizes the path, so "/a/./b.mp4" becomes "/a/b.mp4". A failure keeps the
				// path as it was.
				String canonicalPath = new File(videoPath).getCanonicalPath();
				if (!canonicalPath.equals(videoPath)) {
					videoPath = canonicalPath;
				}
			} catch (Exception e) {
				CrashHelper.logException(e);
			}
		}

		// Shows the dialog and returns without finishing. None of the tools, fields or loaders
		// below are set up in this case.
		if (videoPath == null) {
			CrashHelper.logException(new Exception("Video path is null! Showing not supported dialog."));
			MessageDialog.newInstance(
					getString(R.string.not_supported),
					getString(R.string.not_supported_dialog_message),
					false, true).show(getSupportFragmentManager(), "notSupportedDialog");
			return;
		}

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		detailsFragment = getSupportFragmentManager().findFragmentById(R.id.video_details_fragment);
		// Needs the fragment declared in the layout to have already created its view; otherwise
		// getView would be null here.
		progressBar = (ProgressBar) detailsFragment.getView().findViewById(R.id.progressBar);

		loadAdInto(detailsFragment.getView(), R.id.adView);

		// NamedFile splits the path into file name, parent folder and base name. These fill the
		// two text fields and the title.
		NamedFile namedFile = new NamedFile(videoPath);
		fileNameView = setDetailText(R.id.fileName, namedFile.getName());
		setDetailText(R.id.filePath, namedFile.getParentPath());
		detailsLayout.setTitle2(namedFile.getBaseName());

		buildToolMenu();

		handler = new Handler();
		ThumbnailCache cache = ((MainApplication) getApplication()).getThumbnailCache();
		headerLoader = new ThumbnailLoader(this, handler, cache);
		// The loader is started before the first thumbnail request is queued on it.
		headerLoader.start();
		headerLoader.loadThumbnail(videoPath, headerImage);

		MediaOperations.scanFile(getApplicationContext(), videoPath, null);
		// The probe result comes back asynchronously as an ActivityTask handled in
		// onEventMainThread.
		MediaOperations.probeInfoAsync(this, videoPath);

		SnackEngage.from(this)
				.withSnack(new VideoWallSnack())
				.withSnack(new BuyProSnack())
				.withSnack(new RateSnack())
				.build()
				.engageWhenAppropriate();
	}

	/**
	 * Buttons are added to the tool row in this array's order. Each one carries the action type
	 * that onToolSelected switches on.
	 */
	private void buildToolMenu() {
		addToolButtons(new EditAction[]{
				new EditAction(EditAction.ActionType.TRIM, getString(R.string.menu_trim),
						R.drawable.tool_icon_trim),
				new EditAction(EditAction.ActionType.TRANSCODE, getString(R.string.menu_transcode),
						R.drawable.tool_icon_transcode),
				new EditAction(EditAction.ActionType.MERGE, getString(R.string.menu_merge),
						R.drawable.tool_icon_join),
				new EditAction(EditAction.ActionType.EXTRACT_MP3, getString(R.string.menu_extract_mp3),
						R.drawable.tool_icon_extract_mp3),
				new EditAction(EditAction.ActionType.GRAB_FRAME, getString(R.string.menu_grab_frame),
						R.drawable.tool_icon_extract_frame),
				new EditAction(EditAction.ActionType.EFFECTS, getString(R.string.menu_effects),
						R.drawable.tool_icon_effects),
				new EditAction(EditAction.ActionType.ROTATE, getString(R.string.menu_rotate),
						R.drawable.tool_icon_rotate),
				new EditAction(EditAction.ActionType.SQUARE, getString(R.string.menu_square),
						R.drawable.tool_icon_square),
				new EditAction(EditAction.ActionType.SHARE, getString(R.string.menu_share),
						R.drawable.tool_icon_share),
				new EditAction(EditAction.ActionType.RENAME, getString(R.string.menu_rename),
						R.drawable.tool_icon_rename),
				new EditAction(EditAction.ActionType.DELETE, getString(R.string.menu_delete),
						R.drawable.tool_icon_delete)
		});
	}

	private void addToolButtons(EditAction[] actions) {
		final LinearLayout toolsLayout = (LinearLayout) findViewById(R.id.toolbarLayout);
		final LayoutInflater inflater = getLayoutInflater();
		for (final EditAction action : actions) {
			// Inflating with a null root means the item is added without the root layout params
			// from tools_item.
			final View view = inflater.inflate(R.layout.tools_item, null);
			final ImageView image = (ImageView) view.findViewById(R.id.imageView);
			final TextView text = (TextView) view.findViewById(R.id.textView);
			image.setImageResource(action.iconRes);
			text.setText(action.title);
			view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The final loop variable is captured, so each button reports its own
						// action type.
						onToolSelected(action.action);
					}
			});
			toolsLayout.addView(view);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.vid_details_menu, menu);

		// The base menu call comes after the details menu is inflated, so its items are added to
		// the same menu.
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Bundle bundle = new Bundle();
		// Handle item selection
		switch (item.getItemId()) {
			case android.R.id.home:
				Intent upIntent = NavUtils.getParentActivityIntent(this);
				// When this screen was opened from another app's task, the parent stack is rebuilt
				// in a new task. Otherwise the user navigates up within the current task. In both
				// cases the screen finishes.
				if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
					TaskStackBuilder.create(this)
							.addNextIntentWithParentStack(upIntent)
							.startActivities();
				} else {
					NavUtils.navigateUpTo(this, upIntent);
				}
				finish();
				return true;
			case R.id.menu_play:
				ActivityLauncher.launch(this, ActivityLauncher.VideoAction.PLAY_VIDEO, videoPath);
				return true;
			case R.id.menu_about:
				ActivityLauncher.showAboutDialog(getSupportFragmentManager());
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Most editing tools first check for an ongoing operation; if a dialog is shown for one,
	 * nothing else happens. Otherwise the action is logged with the current videoInfo, the tool
	 * screen is launched and this activity finishes. Share, rename and delete skip that check. MP3
	 * export leaves this screen open, and it finishes only in onExportConfirmed.
	 */
	public void onToolSelected(EditAction.ActionType action) {
		Bundle bundle = new Bundle();

		switch (action) {
			case TRIM:
				if ( ! OngoingOperationDialog.showIfOngoing(getSupportFragmentManager())) {
					ActivityLauncher.logAction(ActivityLauncher.VideoAction.TRIM_VIDEO, videoPath, videoInfo);
					ActivityLauncher.launch(this, ActivityLauncher.VideoAction.TRIM_VIDEO, videoPath);
					finish();
				}
				break;
			case SQUARE:
				if ( ! OngoingOperationDialog.showIfOngoing(getSupportFragmentManager())) {
					ActivityLauncher.logAction(ActivityLauncher.VideoAction.SQUARE_VIDEO, videoPath, videoInfo);
					ActivityLauncher.launch(this, ActivityLauncher.VideoAction.SQUARE_VIDEO, videoPath);
					finish();
				}
				break;
			case TRANSCODE:
				if ( ! OngoingOperationDialog.showIfOngoing(getSupportFragmentManager())) {
					ActivityLauncher.logAction(ActivityLauncher.VideoAction.TRANSCODE_VIDEO, videoPath, videoInfo);
					ActivityLauncher.launch(this, ActivityLauncher.VideoAction.TRANSCODE_VIDEO, videoPath);
					finish();
				}
				break;
			case EXTRACT_MP3:
				if ( ! OngoingOperationDialog.showIfOngoing(getSupportFragmentManager())) {
					ExportDialogs.showExportDialog(this, videoPath);
				}
				break;
			case MERGE:
				if ( ! OngoingOperationDialog.showIfOngoing(getSupportFragmentManager())) {
					ActivityLauncher.logAction(ActivityLauncher.VideoAction.VIDEO_MERGE, videoPath, videoInfo);
					ActivityLauncher.launch(this, ActivityLauncher.VideoAction.VIDEO_MERGE, videoPath);
					finish();
				}
				break;
			case GRAB_FRAME:
				if ( ! OngoingOperationDialog.showIfOngoing(getSupportFragmentManager())) {
					ActivityLauncher.logAction(ActivityLauncher.VideoAction.GRAB_FRAME, videoPath, videoInfo);
					ActivityLauncher.launch(this, ActivityLauncher.VideoAction.GRAB_FRAME, videoPath);
					finish();
				}
				break;
			case EFFECTS:
				if ( ! OngoingOperationDialog.showIfOngoing(getSupportFragmentManager())) {
					ActivityLauncher.logAction(ActivityLauncher.VideoAction.VIDEO_EFFECTS, videoPath, videoInfo);
					ActivityLauncher.launch(this, ActivityLauncher.VideoAction.VIDEO_EFFECTS, videoPath);
					finish();
				}
				break;
			case ROTATE:
				if ( ! OngoingOperationDialog.showIfOngoing(getSupportFragmentManager())) {
					ActivityLauncher.logAction(ActivityLauncher.VideoAction.ROTATE, videoPath, videoInfo);
					ActivityLauncher.launch(this, ActivityLauncher.VideoAction.ROTATE, videoPath);
					finish();
				}
				break;
			case SHARE:
				ActivityLauncher.launch(this, ActivityLauncher.VideoAction.SHARE_VIDEO, videoPath);
				break;
			case RENAME:
				RenameDialog renameDialog = new RenameDialog();
				// Both dialogs read the target file from the "path" argument.
				bundle.putString("path", videoPath);
				renameDialog.setArguments(bundle);
				renameDialog.show(getSupportFragmentManager(), "detailsRenameDialog");
				break;
			case DELETE:
				DeleteConfirmationDialog deleteDialog = new DeleteConfirmationDialog();
				bundle.putString("path", videoPath);
				deleteDialog.setArguments(bundle);
				deleteDialog.show(getSupportFragmentManager(), "detailsDeleteDialog");
				break;
		}
	}

	/**
	 * Returns the view so a caller can keep it for later updates, as fileNameView does for
	 * renames.
	 */
	private TextView setDetailText(int res, String value) {
		TextView t = (TextView) this.findViewById(res);
		t.setText(value);
		return t;
	}

	@Override
	public void onRenamed(String newName) {
		// Rebuilds the path from the old parent folder and extension. For example, parent "/m" and
		// extension "mp4" renamed to "trip" give "/m/trip.mp4"; the name field then shows
		// "trip.mp4" and the title shows "trip".
		NamedFile oldFile = new NamedFile(videoPath);
		videoPath = oldFile.getParentPath() + "/" + newName + "." + oldFile.getExtension();
		fileNameView.setText(newName + "." + oldFile.getExtension());

		detailsLayout.setTitle2(newName);
	}

	@Override
	public void onExportConfirmed(String path, String title, long start, long end) {
		// Hands the file, title and start and end range to saveMp3, then closes the details
		// screen.
		ActivityLauncher.saveMp3(this, new ModelHolders.MediaItem(path, title, start, end));
		finish();
	}

	public void onEventMainThread(ModelHolders.ActivityTask task) {
		// A null mediaInfo for this activity means probing failed, so the file is reported as not
		// supported. Events meant for other activities are ignored.
		if (task.mediaInfo == null && task.activity == this) {
			MessageDialog.newInstance(
					getString(R.string.not_supported),
					getString(R.string.not_supported_dialog_message),
					false, true).show(getSupportFragmentManager(), "notSupportedDialog");
			return;
		}
		// The activity check keeps a probe started by another screen from overwriting these
		// fields.
		if (task.mediaInfo != null && task.activity == this) {
			videoInfo = task.mediaInfo;
			setDetailText(R.id.duration, FormatUtils.formatTime(videoInfo.getDurationMillis()));
			setDetailText(R.id.pictureSize, videoInfo.getPictureSize());
			setDetailText(R.id.fileSize, FormatUtils.formatSize(videoInfo.getFileSize()));
			// The rotation value is shown with " CW" appended, so 90 is displayed as "90 CW".
			setDetailText(R.id.rotation, videoInfo.getRotation()+" CW");
			// The frame rate goes through FormatUtils.truncate with 2 as its second argument
			// before " fps" is appended.
			setDetailText(R.id.frameRate, FormatUtils.truncate(videoInfo.getFps(), 2) + " fps");
			setDetailText(R.id.audioCodec, videoInfo.getAudioCodec());
			setDetailText(R.id.videoCodec, videoInfo.getVideoCodec());
			setDetailText(R.id.videoBitrate, videoInfo.getVideoBitrate());
			setDetailText(R.id.audioBitrate, videoInfo.getAudioBitrate());
		}
	}
}
