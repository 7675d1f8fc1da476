/*
 * Hosts the clip picker screen. onCreate prepares the window and binds the TextSink view model to
 * the default shared preferences unless the lazily loaded settings were restored. It then loads
 * the view model and, on a fresh start, initializes it with an empty collection and those
 * settings. Next it starts a ThumbnailLoader on the main looper, hands it with a SettingsStore to
 * the composed content, and launches a coroutine in the lifecycle scope. The loader is released in
 * onDestroy, and onResume reloads the view model.
 */
package com.torvino.VidTrim;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.BaseActivity;
import unnamed.CoroutineRunner;
import unnamed.ViewModelClasses;
import unnamed.ComposableLambda;
import unnamed.LogCallback;
import unnamed.ArrayFunctions;
import unnamed.DeviceFormat;
import unnamed.LazyValue;
import unnamed.ThumbnailLoader;
import unnamed.Named;
import unnamed.Converters;
import unnamed.ViewModelLazy;
import unnamed.ComposeBridge;
import unnamed.MediaTimelineUtils;
import unnamed.ResultLauncher;
import unnamed.EmptyCollection;
import unnamed.ActivityResultContract;
import unnamed.ContentHolder;
import unnamed.SettingsStore;
import unnamed.SettingsProvider;
import unnamed.ViewModelStoreSource;
import unnamed.AppComponent;
import unnamed.SettingsState;
import unnamed.SettingsBinder;
import unnamed.LayoutMode;
import unnamed.ClipPickerCallback;
import unnamed.TextSink;

public final class ClipPickerActivity extends BaseActivity implements Named {
    public static final int DEFAULT_VALUE = 0;
    public ThumbnailLoader thumbnailLoader;
    public final String screenName = "clip_picker";
    /**
     * Resolved on the first getViewModel call; the three ViewModelStoreSource instances differ
     * only by their byte tag.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(ViewModelClasses.kotlinClass(TextSink.class), new ViewModelStoreSource(this, (byte) 1), new ViewModelStoreSource(this, (byte) 0), new ViewModelStoreSource(this, (byte) 2));
    public final LazyValue settingsLazy = new LazyValue(new SettingsProvider(this, (byte) 0));
    public final ContentHolder contentHolder = new ContentHolder(this, new SettingsProvider(this, (byte) 1));
    public final ResultLauncher launcher = registerForResult(new LogCallback(this, (byte) 5), new ActivityResultContract((byte) 5));

    @Override
    public final String getName() {
        return this.screenName;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Converters.prepareWindow(this);
        // Same file name and private mode (0) that Android uses for an app's default preferences.
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", 0);
        // Binding happens only when the settings state is not marked restored.
        if (!((SettingsState) this.settingsLazy.getValue()).restored) {
            SettingsBinder.bind(getViewModel(), sharedPreferences);
        }
        refreshState();
        // Only on a fresh start, not on recreation from saved state.
        if (bundle == null) {
            getViewModel().initialize(EmptyCollection.INSTANCE, (SettingsState) this.settingsLazy.getValue());
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Application application = getApplication();
        // Throws ClassCastException if the application is not VidTrimApplication.
        AppComponent appComponent = ((VidTrimApplication) application).component;
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(this, handler, appComponent);
        thumbnailLoader.start();
        // Kept in the field so onDestroy can release it.
        this.thumbnailLoader = thumbnailLoader;
        SettingsStore settingsStore = new SettingsStore(this, sharedPreferences);
        ComposeBridge.setContent(this, new ComposableLambda(-425618137, true, new ClipPickerCallback(this, settingsStore, thumbnailLoader, (byte) 0)));
        ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null, new CoroutineRunner(this, null, (byte) 2), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ThumbnailLoader thumbnailLoader = this.thumbnailLoader;
        // Null when onCreate did not reach the assignment of the field.
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after every return to the foreground, repeating the load done in onCreate.
        refreshState();
    }

    public final TextSink getViewModel() {
        return (TextSink) this.viewModelLazy.getValue();
    }

    public final void refreshState() {
        getViewModel().load(DeviceFormat.forActivity(this), 0L, false, LayoutMode.FULL);
    }
}
