/*
 * Wraps the older-generation TrimmerBar with three time labels and relays its handle and position
 * events to one outer TrimmerListener. initViews inflates the layout and registers an inner
 * listener on the bar. That listener drops every event until setRange has run, then calls this
 * view's own TrimmerListener methods, which update the start or end label and pass the event on.
 * setCurrentPosition pushes playback time the other way, into the label and the bar.
 */
package com.torvino.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvino.ffmpeg.AppResourceIds;
import com.torvino.utils.FormatUtils;
import com.torvino.utils.TrimmerBar;
import com.torvino.utils.TrimmerListener;

public class TrimmerView extends FrameLayout implements TrimmerListener {

    /**
     * Stays false until the first setRange and is never reset after that.
     */
    private boolean ready = false;

    private TextView currentPosView;
    private TextView startPosView;
    private TextView endPosView;
    private TrimmerBar trimmerBar;

    private int startPos;
    private int endPos;

    private TrimmerListener listener;

    public TrimmerView(Context context) {
        super(context);
        initViews();
    }

    public TrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TrimmerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Every constructor calls this, so the label and bar fields are set before any other method
     * can run.
     */
    private void initViews() {
        inflate(getContext(), AppResourceIds.LayoutIds.trimmer_view, this);

        currentPosView = (TextView) findViewById(AppResourceIds.ViewIds.currentPosText);
        startPosView = (TextView) findViewById(AppResourceIds.ViewIds.startPosText);
        endPosView = (TextView) findViewById(AppResourceIds.ViewIds.endPosText);
        trimmerBar = (TrimmerBar) findViewById(AppResourceIds.ViewIds.trimmerBar);

        // Bar events are forwarded only after the range has been set

        trimmerBar.setListener(new TrimmerListener() {
            @Override
            public void onLeftChanged(int milliseconds, boolean fromUser) {
                if (ready) {
                    TrimmerView.this.onLeftChanged(milliseconds, fromUser);
                }
            }

            @Override
            public void onRightChanged(int milliseconds, boolean fromUser) {
                if (ready) {
                    TrimmerView.this.onRightChanged(milliseconds, fromUser);
                }
            }

            @Override
            public void onProgressChanged(int milliseconds, boolean fromUser) {
                if (ready) {
                    TrimmerView.this.onProgressChanged(milliseconds, fromUser);
                    // The position label follows the bar once ready is set, whether or not an
                    // outer listener exists.
                    currentPosView.setText(" " + FormatUtils.formatTime(milliseconds, true));
                }
            }
        });
    }

    /**
     * Sets the trimmer range and enables forwarding of bar events.
     */
    public void setRange(int startPos, int endPos, int duration) {
        this.startPos = startPos;
        this.endPos = endPos;
        startPosView.setText(FormatUtils.formatTime(this.startPos, true));
        endPosView.setText(FormatUtils.formatTime(this.endPos, true));
        trimmerBar.setRange(this.startPos, this.endPos, duration);

        // Raised only after the labels and the bar hold the new range.
        ready = true;
    }

    public void setListener(TrimmerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLeftChanged(int milliseconds, boolean fromUser) {
        // With no outer listener, the stored start and its label stay as they were. Set a listener
        // first if the labels should follow the handles.
        if (listener != null) {
            startPos = milliseconds;
            startPosView.setText(FormatUtils.formatTime(startPos, true));
            listener.onLeftChanged(milliseconds, fromUser);
        }
    }

    @Override
    public void onRightChanged(int milliseconds, boolean fromUser) {
        // Follows the same rule as onLeftChanged, for the end value.
        if (listener != null) {
            endPos = milliseconds;
            endPosView.setText(FormatUtils.formatTime(endPos, true));
            listener.onRightChanged(milliseconds, fromUser);
        }
    }

    @Override
    public void onProgressChanged(int milliseconds, boolean fromUser) {
        if (listener != null) {
            listener.onProgressChanged(milliseconds, fromUser);
        }
    }

    /**
     * Used for playback updates from outside. The text gets the same leading space as the
     * bar-driven update, so both look alike.
     */
    public void setCurrentPosition(int milliseconds) {
        currentPosView.setText(" " + FormatUtils.formatTime(milliseconds, true));
        trimmerBar.setCurrentPosition(milliseconds);
    }
}
