/*
 * Adapter for SeekBar's listener that sends every progress change to one abstract method and
 * leaves touch start and stop empty, so subclasses implement only that one method.
 */
package com.valsavia.xmb_ae.definterface;

import android.widget.SeekBar;

public abstract class SimpleOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser flag is dropped, so progress set from code reaches onProChanged just as a
        // drag does.
        onProChanged(progress);
    }

    protected abstract void onProChanged(int progress);

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
