/*
 * Handles the chooser screen's user actions by turning each EventSink callback into a preference
 * write, an activity launch, a model call or a coroutine task on the chooser's lifecycle scope.
 * Work that needs the application context is wrapped in a ContextTask and started with
 * Coroutines.launch, so it is tied to the chooser's lifecycle and runs after the handler returns.
 * The partial-access banner is stored as a group of "ui.chooser.access.partial_banner" keys. The
 * banner handlers read that whole group, rebuild it as a PartialBannerState, save it back in full
 * and then refresh the screen.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.widget.Toast;

import com.torvino.VidTrim.ProjectsActivity;
import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoChooser;
import com.torvino.ui.PreferencesActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * VideoChooser 画面からのイベントを処理する。
 */
public final class ChooserActions implements EventSink {

    public final VideoChooser chooser;
    public final SharedPreferences prefs;
    /**
     * Built once in the constructor; getRestartAction returns this same instance on every call.
     */
    public final ActivityAction restartAction;
    public final AllFilesAccessCallback allFilesAccess;
    public final ChooserActionRunnable mediaAccess;

    public ChooserActions(VideoChooser activity, SharedPreferences prefs) {
        this.chooser = activity;
        this.prefs = prefs;
        this.restartAction = new ActivityAction(0, activity.updateChecker, UpdateChecker.class, "restart", "restart()V", 0, (byte) 29);
        // Below SDK 30 both access handlers are null, and getAllFilesAccess and getMediaAccess
        // then return null, so callers must handle a missing handler.
        this.allFilesAccess = (Build.VERSION.SDK_INT >= 30) ? new AllFilesAccessCallback(activity, (byte) 1) : null;
        this.mediaAccess = (Build.VERSION.SDK_INT >= 30) ? new ChooserActionRunnable(activity, (byte) 3) : null;
    }

    @Override
    public void applyPreference(PlaybackEvent pref) {
        // Delegates entirely to PreferenceWriter, using the same SharedPreferences instance the
        // constructor received.
        PreferenceWriter.write(prefs, pref);
    }

    @Override
    public void closeBanner() {
        chooser.settingsState.open();
    }

    @Override
    public void exportVideo(EntrySource entry, ExportFormat format) {
        // The entry's uri, its converted playable item, its metadata and the format's options are
        // captured into one ExportCallback, which is then launched as a ContextTask. The export
        // therefore proceeds after this method returns.
        String uri = entry.uri;
        PlayableItem item = VideoChooser.toMediaSource(entry);
        EntryMetadata metadata = entry.metadata;
        ExportOptions options = format.options;
        ExportCallback export = new ExportCallback(format, metadata, options, chooser, uri, item);
        Context applicationContext = chooser.getApplicationContext();
        Coroutines.launch(LifecycleScopes.of(chooser), null, null, new ContextTask(chooser, applicationContext, export, null, (byte) 8), 3);
    }

    @Override
    public void foldPartialBanner() {
        // Every stored field is read so that save can rewrite the full state. Missing keys fall
        // back to 0, false or Long.MIN_VALUE, and Long.MIN_VALUE is what the code treats as "not
        // recorded".
        int days = prefs.getInt("ui.chooser.access.partial_banner.days", 0);
        long last = prefs.getLong("ui.chooser.access.partial_banner.last", Long.MIN_VALUE);
        long folded = prefs.getLong("ui.chooser.access.partial_banner.folded", Long.MIN_VALUE);
        int returns = prefs.getInt("ui.chooser.access.partial_banner.returns", 0);
        boolean dismissed = prefs.getBoolean("ui.chooser.access.partial_banner.dismissed", false);
        // The local day number below is found by adding the zone offset and then taking floorDiv
        // by the milliseconds in a day. For example, with a +9h offset (32400000 ms), a UTC time
        // one hour before the start of day 20000 becomes day 20000 locally.
        long now = System.currentTimeMillis();
        // ローカル時刻での通算日
        long today = Math.floorDiv(now + TimeZone.getDefault().getOffset(now), 86400000L);
        // 畳んだ日が未記録なら今日を記録し、戻り日はリセットする
        new PartialBannerState(days, returns, last, folded != Long.MIN_VALUE ? folded : today, Long.MIN_VALUE, dismissed).save(prefs);
        // The banner is refreshed first and the settings state after it, both with false, so both
        // views read the state that was just saved.
        chooser.refreshAccessBanner(false);
        chooser.settingsState.refresh(false);
    }

    @Override
    public ValueCallback getAllFilesAccess() {
        return allFilesAccess;
    }

    @Override
    public CancelCheck getMediaAccess() {
        return mediaAccess;
    }

    @Override
    public CancelCheck getRestartAction() {
        return restartAction;
    }

    @Override
    public void hidePartialBanner() {
        // Unlike foldPartialBanner, which resets the return day, this handler keeps every stored
        // value, including return_day, and only sets dismissed to true.
        int days = prefs.getInt("ui.chooser.access.partial_banner.days", 0);
        long last = prefs.getLong("ui.chooser.access.partial_banner.last", Long.MIN_VALUE);
        long folded = prefs.getLong("ui.chooser.access.partial_banner.folded", Long.MIN_VALUE);
        int returns = prefs.getInt("ui.chooser.access.partial_banner.returns", 0);
        long returnDay = prefs.getLong("ui.chooser.access.partial_banner.return_day", Long.MIN_VALUE);
        // dismissed を立てて保存する
        new PartialBannerState(days, returns, last, folded, returnDay, true).save(prefs);
        chooser.refreshAccessBanner(false);
    }

    @Override
    public void onIntroAnswered(boolean grant) {
        // The answered flag is written even when the user declines; only an accepted intro goes on
        // to open the settings.
        prefs.edit().putBoolean("ui.chooser.access.intro_answered", true).apply();
        if (grant) chooser.settingsState.open();
    }

    @Override
    public void onMenuAction(List entries, MenuAction action) {
        // 先頭の項目が無ければ何もしない
        EntrySource entry = (EntrySource) Lists.firstOrNull(entries);
        if (entry == null) return;

        // The switch selects a branch by MenuAction ordinal, so reordering the enum's constants
        // changes which branch runs; an ordinal above 5 falls through and does nothing.
        switch (action.ordinal()) {
            // Projects are loaded first and the entry callback runs with them. The sheet is reset
            // straight after the launch, without waiting for the task to finish.
            case 0 -> {
                EntryCallback afterProjectsCalled = new EntryCallback(entry, chooser);
                ProjectsCallback callWithProjects = new ProjectsCallback(chooser, entry, afterProjectsCalled, (byte) 0);
                Context applicationContext = chooser.getApplicationContext();
                Coroutines.launch(LifecycleScopes.of(chooser), null, null, new ContextTask(chooser, applicationContext, callWithProjects, null, (byte) 8), 3);
                ChooserModel.resetSheet(chooser.getChooserModel(), null);
            }
            // Same flow as case 0, except that the follow-up callback receives the whole entries
            // list instead of only the first entry.
            case 1 -> {
                EntriesCallback filteredEntries = new EntriesCallback(chooser, entries, (byte) 0);
                ProjectsCallback callWithProjects = new ProjectsCallback(chooser, entry, filteredEntries, (byte) 0);
                Context applicationContext = chooser.getApplicationContext();
                Coroutines.launch(LifecycleScopes.of(chooser), null, null, new ContextTask(chooser, applicationContext, callWithProjects, null, (byte) 8), 3);
                ChooserModel.resetSheet(chooser.getChooserModel(), null);
            }
            case 2 -> {
                // The sheet is reset before the model opens the first entry's uri.
                ChooserModel.resetSheet(chooser.getChooserModel(), null);
                chooser.getChooserModel().openPath(entry.uri, true);
            }
            // Unlike cases 0–2, this branch leaves the sheet open.
            case 3 -> {
                EntryCallback entryTask = new EntryCallback(chooser, entry);
                Context applicationContext = chooser.getApplicationContext();
                Coroutines.launch(LifecycleScopes.of(chooser), null, null, new ContextTask(chooser, applicationContext, entryTask, null, (byte) 8), 3);
            }
            case 4 -> {
                EntrySource soleVideo = (EntrySource) Lists.first(entries);
                // Only a single VIDEO entry goes to the player's share action. A single PHOTO, or
                // any list of two or more entries, goes through the generic share intent below.
                if (entries.size() == 1 && soleVideo.mediaType == MediaType.VIDEO) {
                    Players.launcher.launch(chooser, PlayerAction.SHARE_VIDEO, VideoChooser.toMediaSource(soleVideo));
                } else {
                    // The list is presized from the collection size, or from 10 when the size is
                    // not known.
                    List<Uri> uris = new ArrayList<>(Iterables.collectionSizeOrDefault(entries, 10));
                    Iterator entryIterator = entries.iterator();
                    while (entryIterator.hasNext()) {
                        EntrySource e = (EntrySource) entryIterator.next();
                        uris.add(Uri.parse(e.uri));
                    }

                    ArrayList uriList = new ArrayList(uris);
                    // SEND is used for exactly one uri and SEND_MULTIPLE otherwise. For example, a
                    // single photo reaches this branch and uses SEND.
                    Intent intent = new Intent(uriList.size() == 1 ? "android.intent.action.SEND" : "android.intent.action.SEND_MULTIPLE");
                    // すべて PHOTO なら image/*、すべて VIDEO なら video/*、混在なら */*
                    String mimeType;
                    pickType:
                    {
                        Iterator photoIterator = entries.iterator();
                        while (photoIterator.hasNext()) {
                            EntrySource it = (EntrySource) photoIterator.next();
                            if (it.mediaType != MediaType.PHOTO) {
                                Iterator videoIterator = entries.iterator();
                                while (videoIterator.hasNext()) {
                                    EntrySource other = (EntrySource) videoIterator.next();
                                    if (other.mediaType != MediaType.VIDEO) {
                                        mimeType = "*/*";
                                        break pickType;
                                    }
                                }
                                mimeType = "video/*";
                                break pickType;
                            }
                        }
                        mimeType = "image/*";
                    }

                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // app read the shared uris.
                    Intent shareIntent = intent.setType(mimeType).addFlags(1);
                    if (uriList.size() == 1) {
                        shareIntent.putExtra("android.intent.extra.STREAM", (Parcelable) uriList.get(0));
                    } else {
                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uriList);
                    }
                    // The ClipData carries the first uri plus every later one, so the read grant
                    // covers each shared uri. uriList is non-empty here because entries had a
                    // first element.
                    ClipData clip = ClipData.newUri(chooser.getContentResolver(), "media", (Uri) uriList.get(0));
                    Iterator tailIterator = ((List<Uri>) Lists.drop(uriList, 1)).iterator();
                    while (tailIterator.hasNext()) {
                        Uri tail = (Uri) tailIterator.next();
                        clip.addItem(new ClipData.Item(tail));
                    }

                    shareIntent.setClipData(clip);
                    // If no activity can handle the share chooser, a short toast is shown instead
                    // of crashing.
                    try {
                        chooser.startActivity(Intent.createChooser(shareIntent, chooser.getString(R.string.menu_share)));
                    } catch (ActivityNotFoundException notFound) {
                        Toast.makeText(chooser, R.string.sharing_not_supported, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // This branch launches the EntriesTask directly, with no ContextTask wrapper, and does
            // not reset the sheet.
            case 5 -> Coroutines.launch(LifecycleScopes.of(chooser), null, null, new EntriesTask(chooser, entries, null, (byte) 6), 3);
        }
    }

    @Override
    public void onNewProjectClicked() {
        ChooserUiState currentState = (ChooserUiState) chooser.getChooserModel().store.state.getValue();
        // The button counts as enabled only when the model is not busy, nothing is selected and no
        // items are pending.
        boolean enabledNow = !currentState.busy
                && currentState.selection.isEmpty()
                && currentState.pendingItems.isEmpty();
        // The NEW_PROJECT sheet appears only under limited access with the button disabled. Every
        // other case, including a disabled button without limited access, opens the media picker.
        if (currentState.access.limited && !enabledNow) {
            // 制限中でボタンが無効なら NEW_PROJECT のシートを出す
            chooser.getChooserModel().showSheet(EmptyCollection.INSTANCE, SheetType.NEW_PROJECT);
        } else {
            chooser.openFileWith(chooser.mediaPickerLauncher);
        }
    }

    @Override
    public void playVideo(EntrySource entry) {
        PlayerLauncher launcher = Players.launcher;
        // Playback uses the same converted media source as sharing a single video, but with the
        // PLAY_VIDEO action.
        launcher.launch(chooser, PlayerAction.PLAY_VIDEO, VideoChooser.toMediaSource(entry));
    }

    @Override
    public void openFolder(ProjectSummary folderSummary) {
        // The folder summary is handed to a ChooserCallback and launched in a ContextTask, like
        // the other context-bound actions.
        ChooserCallback action = new ChooserCallback(chooser, folderSummary, (byte) 11);
        Context applicationContext = chooser.getApplicationContext();
        Coroutines.launch(LifecycleScopes.of(chooser), null, null, new ContextTask(chooser, applicationContext, action, null, (byte) 8), 3);
    }

    @Override
    public void openPreferences() {
        Intent intent = new Intent(chooser, PreferencesActivity.class);
        chooser.startActivity(intent);
    }

    @Override
    public void openProjects() {
        Intent intent = new Intent(chooser, ProjectsActivity.class);
        chooser.startActivity(intent);
    }

    /**
     * The fast path needs exactly one path and exactly one entry whose uri equals that path and
     * whose type is VIDEO. For example, paths ["a"] with entries [VIDEO uri "a"] opens directly.
     * Anything else, such as two paths or a PHOTO entry, goes to PathsCallback.
     */
    @Override
    public void openSelection(List paths, List entries) {
        // 単一選択が VIDEO ならモデル側でそのまま開く
        String selected = (String) Lists.singleOrNull(paths);
        EntrySource selectedEntry = null;
        if (selected != null) {
            EntrySource candidate = (EntrySource) Lists.singleOrNull(entries);
            if (candidate != null && Equality.areEqual(candidate.uri, selected)) {
                selectedEntry = candidate;
            }
            MediaType selectedType = selectedEntry != null ? selectedEntry.mediaType : null;
            if (selectedType == MediaType.VIDEO) {
                ChooserModel.resetSheet(chooser.getChooserModel(), null);
                ChooserModel model = chooser.getChooserModel();
                // The token is completed before it is passed to openVideo, so the model is never
                // left waiting on it.
                CancelToken done = Deferreds.create();
                done.complete(UnitValue.INSTANCE);
                model.openVideo(selected, done);
                return;
            }
        }

        // With no paths at all the method returns without doing anything. Otherwise the first path
        // and the full path list go to PathsCallback.
        String path = (String) Lists.firstOrNull(paths);
        if (path == null) return;
        PathsCallback openPaths = new PathsCallback(chooser, path, paths, (byte) 29);
        Context applicationContext = chooser.getApplicationContext();
        Coroutines.launch(LifecycleScopes.of(chooser), null, null, new ContextTask(chooser, applicationContext, openPaths, null, (byte) 8), 3);
    }

    @Override
    public void pickFiles() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("video/*");
        // Flags 1 and 2 grant read and write permission on the returned uri. The result comes back
        // through startActivityForResult with request code 2.
        intent.addFlags(1);
        intent.addFlags(2);
        chooser.startActivityForResult(Intent.createChooser(intent, chooser.getString(R.string.open_from_files)), 2);
    }

    @Override
    public void recordNotNow() {
        // Stores wall-clock milliseconds, which can be compared against System.currentTimeMillis
        // readings later.
        prefs.edit().putLong("ui.chooser.access.not_now_at", System.currentTimeMillis()).apply();
    }

    @Override
    public void showFileMenu() {
        chooser.openFileWith(chooser.fileLauncher);
    }

    @Override
    public void showKeepProDialog() {
        DialogFactory dialogFactory = new DialogFactory((byte) 6);
        // The dialog is built from a DialogFactory and shown through a coroutine under the tag
        // "keepProDialog".
        Coroutines.launch(LifecycleScopes.of(chooser), null, null, new ShowDialogTask(chooser, "keepProDialog", dialogFactory, null, (byte) 19), 3);
    }

    @Override
    public void showSortDialog() {
        SortSettingDialog sortDialog = new SortSettingDialog();
        sortDialog.show(chooser.fragmentManager(), "sortSettingDialog");
    }

    @Override
    public void toggleLayoutMode() {
        int currentLayoutMode = prefs.getInt("ui.chooser.layout.mode", 0);
        // Only 0 maps to 1; any other stored value, for example 2, is written back as 0.
        int toggledMode = currentLayoutMode == 0 ? 1 : 0;
        prefs.edit().putInt("ui.chooser.layout.mode", toggledMode).apply();
    }
}
