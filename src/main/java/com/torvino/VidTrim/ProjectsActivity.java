/*
 * Shows the projects screen: onSetup prepares the window and sets Compose content built from a
 * ViewModelRequest for this activity. When the enter transition ends, the shared TransitionState
 * flag is set to TRUE.
 */
package com.torvino.VidTrim;

import android.os.Bundle;

import unnamed.FragmentHost;
import unnamed.ViewModelClasses;
import unnamed.ComposableLambda;
import unnamed.ViewModelHolder;
import unnamed.ViewModelRequest;
import unnamed.ProjectsViewModel;
import unnamed.Named;
import unnamed.Converters;
import unnamed.ViewModelLazy;
import unnamed.ComposeBridge;
import unnamed.MutableStateImpl;
import unnamed.ComposeLambda2;
import unnamed.TransitionState;

public final class ProjectsActivity extends FragmentHost implements Named {
    public static final int DEFAULT_VALUE = 0;
    public final String screenName = "projects";
    /**
     * ProjectsViewModel resolved lazily through three ViewModelHolder tags.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(ViewModelClasses.kotlinClass(ProjectsViewModel.class), new ViewModelHolder(this, (byte) 1), new ViewModelHolder(this, (byte) 0), new ViewModelHolder(this, (byte) 2));

    @Override
    public final String getName() {
        return this.screenName;
    }

    /**
     * TransitionState.enterAnimationDone is static shared state; nothing here sets it back to
     * false.
     */
    @Override
    public final void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        ((MutableStateImpl) TransitionState.enterAnimationDone).setValue(Boolean.TRUE);
    }

    @Override
    public final void onSetup(Bundle bundle) {
        Converters.prepareWindow(this);
        // The request and this activity are what the composed content receives.
        ViewModelRequest viewModelRequest = new ViewModelRequest(this);
        ComposeLambda2 composeLambda2 = new ComposeLambda2(this, viewModelRequest, (byte) 9);
        ComposeBridge.setContent(this, new ComposableLambda(1506959944, true, composeLambda2));
    }
}
