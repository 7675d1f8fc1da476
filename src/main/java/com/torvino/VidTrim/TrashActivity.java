/*
 * Shows the trash screen on API 30 and above and finishes at once on older devices. onSetup
 * attaches the ad slot, starts a ThumbnailLoader on the main looper, listens for trash action
 * results and sets the Compose content. It then decides banner visibility from the current state
 * and launches a page coroutine. The SelectionViewModel is refreshed on every resume, and the
 * loader is released in onDestroy.
 */
package com.torvino.VidTrim;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import unnamed.ContentHolder;
import unnamed.BrowserHolder;
import unnamed.ViewModelClasses;
import unnamed.ComposableLambda;
import unnamed.TrashState;
import unnamed.SelectionViewModel;
import unnamed.ArrayFunctions;
import unnamed.ThumbnailLoader;
import unnamed.Named;
import unnamed.BaseAdActivity;
import unnamed.AppComponent;
import unnamed.ViewModelLazy;
import unnamed.TrashActivityHolder;
import unnamed.MediaTimelineUtils;
import unnamed.TrashViewModelSource;
import unnamed.TrashRoute;
import unnamed.TrashCoroutine;
import unnamed.TrashPageHolder;
import unnamed.TrashKind;

public final class TrashActivity extends BaseAdActivity implements Named {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onSetup passes the SDK check.
     */
    public ThumbnailLoader thumbnailLoader;
    public final String screenName = "trash";
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(ViewModelClasses.kotlinClass(SelectionViewModel.class), new TrashViewModelSource(this, (byte) 1), new TrashViewModelSource(this, (byte) 0), new TrashViewModelSource(this, (byte) 2));
    public final ContentHolder contentHolder = new ContentHolder(this, new TrashRoute(this, (byte) 20));

    public final SelectionViewModel getViewModel() {
        return (SelectionViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final String getName() {
        return this.screenName;
    }

    @Override
    public final void onDestroy() {
        // Released before the superclass teardown; null when onSetup finished early.
        ThumbnailLoader thumbnailLoader = this.thumbnailLoader;
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the view model each time the screen comes back to the foreground.
        getViewModel().refresh();
    }

    @Override
    public final void onSetup(Bundle bundle) {
        // Below API 30 nothing else in onSetup runs, so thumbnailLoader stays null.
        if (Build.VERSION.SDK_INT < 30) {
            finish();
            return;
        }
        setContentView(R.layout.trash_activity);
        View view = findViewById(R.id.adSlot);
        BaseAdActivity.attachTo(this, (ViewGroup) view);
        Application application = getApplication();
        // Throws ClassCastException if the application is not VidTrimApplication.
        AppComponent appComponent = ((VidTrimApplication) application).component;
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(this, new Handler(Looper.getMainLooper()), appComponent);
        thumbnailLoader.start();
        this.thumbnailLoader = thumbnailLoader;
        // Results posted under this key reach BrowserHolder, tied to this activity's lifecycle.
        getSupportFragmentManager().setFragmentResultListener("com.torvino.VidTrim.TrashAction.result", this, new BrowserHolder(this, (byte) 19));
        TrashActivityHolder trashActivityHolder = new TrashActivityHolder(this);
        ((ComposeView) findViewById(R.id.trashContent)).setContent(new ComposableLambda(1685051893, true, new TrashCoroutine(this, trashActivityHolder, appComponent, thumbnailLoader, (byte) 0)));
        // Reads the state once at setup: the banner shows only when loading is false and there are
        // at least 6 items, e.g. 5 items hides it and 6 shows it.
        TrashState state = (TrashState) getViewModel().store.state.getValue();
        setBannerVisible(!state.loading && state.getItems().size() >= 6);
        ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null, new TrashPageHolder(this, null, (byte) 3), 3);
        loadPendingBanner();
    }

    /**
     * Identifies this screen as the TRASH kind.
     */
    @Override
    public final TrashKind getKind() {
        return TrashKind.TRASH;
    }
}
