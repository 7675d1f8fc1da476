/*
 * Receives media that another app shares or opens with SEND, EDIT or VIEW, turns its content or
 * file URI into a path, and records which app sent it. onSetup restores handedOff, mp3Staged and
 * sender from saved state and otherwise derives the sender. It then either shows the notSupported
 * dialog or sets the composed content and launches the processing coroutines. onExport passes a
 * request to Navigator, and once handed off, onStop finishes the screen. A staged file in
 * mp3Staged is deleted when the activity finishes unless a pending export has taken it over.
 */
package com.torvino.VidTrim;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AssetFlag;
import unnamed.FragmentHost;
import unnamed.CoroutineRunner;
import unnamed.ViewModelClasses;
import unnamed.FragmentLifecycleListener;
import unnamed.ComposeModifiers;
import unnamed.ComposableLambda;
import unnamed.LogCallback;
import unnamed.AudioFormat;
import unnamed.ArrayFunctions;
import unnamed.ObjectUtils;
import unnamed.UiHelpers;
import unnamed.CoroutineTask;
import unnamed.LogUtils;
import unnamed.ExportMp3Listener;
import unnamed.Failure;
import unnamed.ThumbnailLoader;
import unnamed.DialogCoroutine;
import unnamed.ExternalEntryDialogSupplier;
import unnamed.ExternalEntryComposable;
import unnamed.ExportSource;
import unnamed.ExternalEntryImageLoader;
import unnamed.Named;
import unnamed.Navigator;
import unnamed.ViewModelFactory;
import unnamed.Job;
import unnamed.ActionHandler;
import unnamed.MediaTimelineUtils;
import unnamed.ComposeBridge;
import unnamed.ExternalEntryViewModel;
import unnamed.ExportRequest;
import unnamed.MediaSourceState;
import unnamed.ExportResult;
import unnamed.ViewModelLazy;

public final class ExternalEntry extends FragmentHost implements ExportMp3Listener, Named {
    public static final int DEFAULT_VALUE = 0;
    /**
     * True once an export was passed to Navigator and not rejected; persisted across recreation
     * and checked in onStop.
     */
    public boolean handedOff;
    public Job exportJob;
    public ExternalEntryImageLoader imageLoader;
    /**
     * Path of a staged file that onDestroy deletes when finishing; null once an export owns it.
     */
    public String mp3Staged;
    /**
     * Display name of the sending app, or the SHARED_FROM extra for internal launches; null when
     * unknown.
     */
    public String sender;
    public final String screenName = "shared";
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(ViewModelClasses.kotlinClass(ExternalEntryViewModel.class), new ViewModelFactory(this, (byte) 1), new ViewModelFactory(this, (byte) 0), new ViewModelFactory(this, (byte) 2));
    public final MediaSourceState mediaState = new MediaSourceState(this);

    @Override
    public final void onExport(String userPath, String suggestedName, long start, long end, AudioFormat format) {
        // Both values must be non-null; otherwise the call does nothing.
        if (userPath != null && suggestedName != null) {
            // Set before the call and kept for any result except REJECTED.
            this.handedOff = true;
            ExportResult result = Navigator.startExport(this, new ExportRequest(userPath, suggestedName, start, end, format), true, ExportSource.SHARED, new LogCallback(this, (byte) 24));
            if (result == ExportResult.PENDING) {
                // the export now owns the staged file, so onDestroy must not delete it
                if (userPath.equals(this.mp3Staged)) {
                    this.mp3Staged = null;
                }
                Toast.makeText(this, R.string.export_starting_message, 0).show();
                return;
            }
            // On rejection handedOff is cleared, so onStop no longer finishes the screen.
            if (result == ExportResult.REJECTED) {
                this.handedOff = false;
                Toast.makeText(this, R.string.save_status_failed, 0).show();
            }
        }
    }

    @Override
    public final String getName() {
        return this.screenName;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ThumbnailLoader loader = this.imageLoader;
        if (loader != null) {
            loader.release();
        }
        this.imageLoader = null;
        // Only when finishing: during a configuration change the path survives in the saved bundle
        // and the file is kept.
        if (isFinishing()) {
            UiHelpers.deleteStagedFile(this, this.mp3Staged);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys are read back in onSetup.
        bundle.putBoolean("handedOff", this.handedOff);
        bundle.putString("mp3Staged", this.mp3Staged);
        bundle.putString("sender", this.sender);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A configuration change recreates the activity instead of leaving it, so only a real stop
        // after hand-off finishes it.
        if (this.handedOff && !isChangingConfigurations()) {
            finish();
        }
    }

    @Override
    public final void onSetup(Bundle bundle) {
        // Stays null unless a referrer host yields a non-blank label.
        Object label = null;
        this.handedOff = bundle != null ? bundle.getBoolean("handedOff") : false;
        this.mp3Staged = bundle != null ? bundle.getString("mp3Staged") : null;
        Object senderValue = bundle != null ? bundle.getString("sender") : null;
        // Derived only when the saved state held no sender.
        if (senderValue == null) {
            // getCallingPackage is non-null only for launches made for a result, so a plain
            // internal start falls through to the referrer branch.
            if (ObjectUtils.areEqual(getCallingPackage(), getPackageName())) {
                senderValue = getIntent().getStringExtra("com.torvino.VidTrim.extra.SHARED_FROM");
            } else {
                // Any Throwable, such as an unknown package from getApplicationInfo, becomes a
                // Failure and then a null sender.
                try {
                    Uri referrer = getReferrer();
                    if (referrer != null) {
                        if (!ObjectUtils.areEqual(referrer.getScheme(), "android-app")) {
                            referrer = null;
                        }
                        if (referrer != null) {
                            String host = referrer.getHost();
                            if (host != null) {
                                // The app's own package is not reported as a sender.
                                if (host.equals(getPackageName())) {
                                    host = null;
                                }
                                if (host != null) {
                                    String applicationLabel = getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(host, 0)).toString();
                                    // A blank label is treated as no label.
                                    if (LogUtils.isBlank(applicationLabel)) {
                                        applicationLabel = null;
                                    }
                                    label = applicationLabel;
                                }
                            }
                        }
                        senderValue = label;
                    } else {
                        senderValue = null;
                    }
                } catch (Throwable error) {
                    senderValue = new Failure(error);
                }
                if (senderValue instanceof Failure) {
                    senderValue = null;
                }
                senderValue = (String) senderValue;
            }
        }
        this.sender = (String) senderValue;
        ((CopyOnWriteArrayList) getSupportFragmentManager().m.E).add(new AssetFlag(new FragmentLifecycleListener(this, (byte) 1), false));
        // dialogs restored with the saved state are not started a second time
        boolean dialogRestored = bundle != null && (getSupportFragmentManager().findFragmentByTag("exportOptionsDialog") != null || getSupportFragmentManager().findFragmentByTag("notSupportedDialog") != null);
        String action = getIntent().getAction();
        // Other actions leave uri null and lead to the notSupported dialog.
        Uri uri = (action != null && (action.equals("android.intent.action.SEND") || action.equals("android.intent.action.EDIT") || action.equals("android.intent.action.VIEW"))) ? ComposeModifiers.getSharedUri(getIntent()) : null;
        String path;
        if (ObjectUtils.areEqual(uri != null ? uri.getScheme() : null, "content")) {
            path = uri.toString();
        } else {
            path = (uri == null || !"file".equals(uri.getScheme())) ? null : uri.getPath();
        }
        if (uri == null || path == null) {
            if (!dialogRestored) {
                ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null, new DialogCoroutine(this, "notSupportedDialog", new ExternalEntryDialogSupplier(this, (byte) 0), null, (byte) 19), 3);
            }
            return;
        }
        // Launched on every setup with a usable URI, including recreation.
        ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null, new CoroutineRunner(this, null, (byte) 11), 3);
        ExternalEntryComposable externalEntryComposable = new ExternalEntryComposable(this, (byte) 0);
        ComposeBridge.setContent(this, new ComposableLambda(965505492, true, externalEntryComposable));
        // The ActionHandler carrying action, URI and path runs only when no dialog was restored.
        if (!dialogRestored) {
            ActionHandler actionHandler = new ActionHandler(this, action, uri, path, (byte) 3);
            Context applicationContext = getApplicationContext();
            ArrayFunctions.launch(MediaTimelineUtils.lifecycleScope(this), null, null, new CoroutineTask(this, applicationContext, actionHandler, null, (byte) 8), 3);
        }
    }

    public final ExternalEntryViewModel getViewModel() {
        return (ExternalEntryViewModel) this.viewModelLazy.getValue();
    }
}
