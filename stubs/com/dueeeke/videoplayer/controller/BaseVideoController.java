package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DKVideoPlayer's controller (not served): a layer over the video holding the control
 * components and passing the player's states on to them.
 */
public abstract class BaseVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    private ControlWrapper wrapper;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    protected abstract int getLayoutId();

    public abstract boolean showNetWarning();

    /** isPrivate: the component's view is not added to this controller (it lies elsewhere on screen). */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.add(component);
        if (wrapper != null) {
            component.attach(wrapper);
        }
        if (!isPrivate) {
            addView(component.getView(), 0);
        }
    }

    public void setMediaPlayer(ControlWrapper controlWrapper) {
        wrapper = controlWrapper;
        for (IControlComponent c : components) {
            c.attach(controlWrapper);
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent c : components) {
            c.onPlayStateChanged(playState);
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent c : components) {
            c.onPlayerStateChanged(playerState);
        }
    }
}
