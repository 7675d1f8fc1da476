/*
 * Lists the device's videos from the MediaStore in a GridView and offers actions on a chosen
 * video. onCreateView inflates the layout, starts a thumbnail loader and initialises a cursor
 * loader; query results reach onLoadFinished, which feeds them to whichever adapter setLayoutMode
 * installed, while setSortOrder rebuilds the ORDER BY clause and restarts the same loader.
 * Adapters ask thumbnailCallback for each item's image, which comes from the in-memory cache or is
 * queued on the thumbnail loader. A tap opens the details screen; a long press opens a contextual
 * action mode whose items launch operations on the selected path, most of them only when no other
 * operation is running.
 */
package com.torvino.VidTrim;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvino.thumbs.ThumbnailCache;
import com.torvino.ui.MainApplication;
import com.torvino.ui.dialog.DeleteConfirmationDialog;
import com.torvino.ui.dialog.OngoingOperationDialog;
import com.torvino.ui.dialog.RenameDialog;
import com.torvino.utils.GridViewAdapter;
import com.torvino.utils.ListViewAdapter;
import com.torvino.utils.NamedFile;
import com.torvino.utils.ThumbnailLoader;
import com.torvino.utils.Video;
import com.torvino.utils.VideoListener;

import java.io.File;

public class VideoChooserFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private ProgressBar loadingBar;
    private GridView contentView;
    private ViewGroup emptyView;
    /**
     * Set by both tap and long press from the tapped cell's thumbnail view; selectedPath is the
     * path it reported at that time and is exposed through getSelectedPath.
     */
    private Video selectedVideo;
    private String selectedPath;
    private ActionMode actionMode;
    /**
     * Null until setSortOrder runs, in which case the CursorLoader passes no ORDER BY and the
     * provider's default order applies.
     */
    private String sortOrder;
    /**
     * Assigned only in setLayoutMode, so a layout mode must be set before onLoadFinished or
     * onLoaderReset runs.
     */
    private CursorAdapter adapter;
    private ThumbnailLoader thumbnailLoader;
    private ThumbnailCache bitmapCache;
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_chooser_fragment, container, false);
        initialize(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.thumbnailLoader != null) {
            this.thumbnailLoader.quit();
        }
        this.bitmapCache.close();
    }

    protected void initialize(View view) {
        // The thumbnail cache comes from the application object rather than being created here,
        // and thumbnailCallback reads from it on every bind.
        this.bitmapCache = ((MainApplication) getActivity().getApplication()).getThumbnailCache();
        // A Handler made with no arguments is bound to the calling thread's looper; onCreateView
        // runs on the main thread, so the loader receives a main-thread handler.
        handler = new Handler();

        this.thumbnailLoader = new ThumbnailLoader(getActivity(), this.handler, this.bitmapCache);
        // The loader is started before the cursor query begins, so thumbnail requests from the
        // first bind find it running.
        this.thumbnailLoader.start();

        bindViews(view);
        // Loader id 0 is the same id setSortOrder and setLayoutMode restart, so every reload
        // replaces this one query.
        getLoaderManager().initLoader(0, null, this);
    }

    public void setEmptyState(boolean empty) {
        // The message is chosen in order: if /emmc exists the no_videos_found_htc text wins,
        // otherwise unmounted external storage gives storage_not_mounted, otherwise
        // no_videos_found.
        if (empty) {
            String message = getString(R.string.no_videos_found);
            if (new File("/emmc").exists()) {
                message = getString(R.string.no_videos_found_htc);
            } else if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                message = getString(R.string.storage_not_mounted);
            }
            TextView emptyText = (TextView) this.emptyView.findViewById(R.id.emptyTextView);
            emptyText.setText(message);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public void bindViews(View view) {
        this.loadingBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.emptyView = (ViewGroup) view.findViewById(R.id.emptyView);
        this.contentView = (GridView) view.findViewById(R.id.chooserContentView);
        this.contentView.setOnItemClickListener(this);
        this.contentView.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any open action mode is closed first so its menu does not stay bound to a previously
        // long-pressed video.
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
        // The path comes from the cell's videoThumbnail child, which is a Video view, not from the
        // position or row id.
        this.selectedVideo = (Video) view.findViewById(R.id.videoThumbnail);
        this.selectedPath = this.selectedVideo.getPath();
        ActivityLauncher.launch(getActivity(), ActivityLauncher.VideoAction.SHOW_DETAILS_VIDEO, this.selectedPath, this.selectedVideo);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.selectedVideo = (Video) view.findViewById(R.id.videoThumbnail);
        this.selectedPath = this.selectedVideo.getPath();
        // The callback captures the path at long-press time, so its menu actions keep working on
        // that file even if the selection changes afterwards.
        this.actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new ActionModeCallback(this.selectedPath));
        return true;
    }

    public String getSelectedPath() {
        return this.selectedPath;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATE_ADDED
        };

        // Queries all videos on external storage with no selection filter, ordered by sortOrder.
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, this.sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // swapCursor does not close the previous cursor; the loader owns and closes the cursors it
        // delivers.
        this.adapter.swapCursor(data);
        if (this.loadingBar.getVisibility() == View.VISIBLE) {
            this.loadingBar.setVisibility(View.GONE);
        }
        // A null cursor and an empty one are treated alike and both show the empty view.
        if (data == null || data.getCount() == 0) {
            setEmptyState(true);
        } else {
            setEmptyState(false);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference before the loader closes its cursor.
        this.adapter.swapCursor(null);
    }

    public void setSortOrder(int order, boolean directionDesc) {
        // Order 0 and any unknown value sort by DATE_ADDED, 1 by TITLE ignoring case, 2 by SIZE
        // and 3 by DURATION.
        switch (order) {
            case 0:
                this.sortOrder = MediaStore.Video.Media.DATE_ADDED;
                break;
            case 1:
                this.sortOrder = MediaStore.Video.Media.TITLE + " COLLATE NOCASE";
                break;
            case 2:
                this.sortOrder = MediaStore.Video.Media.SIZE;
                break;
            case 3:
                this.sortOrder = MediaStore.Video.Media.DURATION;
                break;
            default:
                this.sortOrder = MediaStore.Video.Media.DATE_ADDED;
                break;
        }

        // The direction is appended after a space; for example order 3 with directionDesc false
        // gives the DURATION column followed by " ASC", and order 1 with true gives TITLE plus "
        // COLLATE NOCASE DESC".
        String part = this.sortOrder;
        StringBuilder orderBy = new StringBuilder().append(part).append(" ");
        part = directionDesc ? "DESC" : "ASC";
        this.sortOrder = orderBy.append(part).toString();
        // Restarting the loader reruns the query with the new clause; the result arrives through
        // onLoadFinished.
        getLoaderManager().restartLoader(0, null, this);
    }

    public void setLayoutMode(int mode) {
        // Mode 0 installs the grid adapter and 1 the list adapter, each with its own column width;
        // any other value keeps the current adapter.
        switch (mode) {
            case 0:
                this.adapter = new GridViewAdapter(getActivity(), this.thumbnailCallback);
                this.contentView.setAdapter(this.adapter);
                this.contentView.setColumnWidth(getResources().getDimensionPixelSize(R.dimen.chooser_column_width_grid));
                break;
            case 1:
                this.adapter = new ListViewAdapter(getActivity(), this.thumbnailCallback);
                this.contentView.setAdapter(this.adapter);
                this.contentView.setColumnWidth(getResources().getDimensionPixelSize(R.dimen.chooser_column_width_list));
                break;
        }
        this.adapter.notifyDataSetChanged();
        // The query is restarted so the freshly installed adapter receives a cursor through
        // onLoadFinished.
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Called for each bound item; a cached bitmap is set at once, otherwise the view is cleared
     * and a background load is queued for its path.
     */
    private final VideoListener thumbnailCallback = new VideoListener() {
        @Override
        public void onVideoPicked(final Video video) {
            Bitmap bitmap = bitmapCache.getFromMemory(video.getPath());
            if (bitmap != null) {
                video.setImageBitmap(bitmap);
            } else {
                // Clearing first stops a reused cell from showing the previous video's thumbnail
                // while the new one loads.
                video.setImageBitmap(null);
                thumbnailLoader.loadThumbnail(video.getPath(), video);
            }
        }
    };

    /**
     * Holds the long-pressed path for the lifetime of one action mode and maps each menu item to
     * an operation on it.
     */
    private final class ActionModeCallback implements ActionMode.Callback {
        public String path;

        public ActionModeCallback(String path) {
            this.path = path;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            VideoChooserFragment.this.getActivity().getMenuInflater()
                    .inflate(R.menu.vid_chooser_action_menu, menu);
            // The mode's title is the file's base name and its subtitle is the parent path.
            mode.setTitle(new NamedFile(this.path).getBaseName());
            mode.setSubtitle(new NamedFile(this.path).getParentPath());
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the action mode nothing was updated; the menu stays as
            // inflated.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // One Bundle is made per click; only the rename and delete branches fill it, with the
            // path under "path".
            Bundle args = new Bundle();
            switch (item.getItemId()) {
                case R.id.menu_trim:
                    // The trim screen opens only when showIfOngoing returns false; otherwise that
                    // dialog is shown in its place.
                    if (!OngoingOperationDialog.showIfOngoing(VideoChooserFragment.this.getActivity().getSupportFragmentManager())) {
                        ActivityLauncher.launch(VideoChooserFragment.this.getActivity(), ActivityLauncher.VideoAction.TRIM_VIDEO, this.path);
                    }
                    break;
                // MP3 extraction goes through the hosting activity's openMediaPath instead of
                // ActivityLauncher, so this branch requires the host to be a VideoChooser.
                case R.id.menu_extract_mp3:
                    if (!OngoingOperationDialog.showIfOngoing(VideoChooserFragment.this.getActivity().getSupportFragmentManager())) {
                        ((VideoChooser) VideoChooserFragment.this.getActivity()).openMediaPath(this.path);
                    }
                    break;
                case R.id.menu_frame_grab:
                    if (!OngoingOperationDialog.showIfOngoing(VideoChooserFragment.this.getActivity().getSupportFragmentManager())) {
                        ActivityLauncher.launch(VideoChooserFragment.this.getActivity(), ActivityLauncher.VideoAction.GRAB_FRAME, this.path);
                    }
                    break;
                // Rename, delete and share run without the ongoing-operation check that guards the
                // other actions.
                case R.id.menu_rename: {
                    RenameDialog dialog = new RenameDialog();
                    args.putString("path", this.path);
                    dialog.setArguments(args);
                    dialog.show(VideoChooserFragment.this.getActivity().getSupportFragmentManager(), "chooserRenameDialog");
                    break;
                }
                case R.id.menu_delete: {
                    DeleteConfirmationDialog dialog = new DeleteConfirmationDialog();
                    args.putString("path", this.path);
                    dialog.setArguments(args);
                    dialog.show(VideoChooserFragment.this.getActivity().getSupportFragmentManager(), "chooserDeleteDialog");
                    break;
                }
                case R.id.menu_rotate:
                    if (!OngoingOperationDialog.showIfOngoing(VideoChooserFragment.this.getActivity().getSupportFragmentManager())) {
                        ActivityLauncher.launch(VideoChooserFragment.this.getActivity(), ActivityLauncher.VideoAction.ROTATE, this.path);
                    }
                    break;
                case R.id.menu_share:
                    ActivityLauncher.launch(VideoChooserFragment.this.getActivity(), ActivityLauncher.VideoAction.SHARE_VIDEO, this.path);
                    break;
                case R.id.menu_transcode:
                    if (!OngoingOperationDialog.showIfOngoing(VideoChooserFragment.this.getActivity().getSupportFragmentManager())) {
                        ActivityLauncher.launch(VideoChooserFragment.this.getActivity(), ActivityLauncher.VideoAction.TRANSCODE_VIDEO, this.path);
                    }
                    break;
                case R.id.menu_merge:
                    if (!OngoingOperationDialog.showIfOngoing(VideoChooserFragment.this.getActivity().getSupportFragmentManager())) {
                        ActivityLauncher.launch(VideoChooserFragment.this.getActivity(), ActivityLauncher.VideoAction.VIDEO_MERGE, this.path);
                    }
                    break;
                case R.id.menu_effects:
                    if (!OngoingOperationDialog.showIfOngoing(VideoChooserFragment.this.getActivity().getSupportFragmentManager())) {
                        ActivityLauncher.launch(VideoChooserFragment.this.getActivity(), ActivityLauncher.VideoAction.VIDEO_EFFECTS, this.path);
                    }
                    break;
                // Unknown items return false and leave the action mode open.
                default:
                    return false;
            }
            // Every handled item closes the action mode, whether it launched something or showed
            // the ongoing-operation dialog.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }
}
