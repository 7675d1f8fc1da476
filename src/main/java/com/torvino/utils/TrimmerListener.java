package com.torvino.utils;

/**
 * Despite the parameter name, TrimmerBar passes times in milliseconds.
 */
public interface TrimmerListener {

    public void onLeftChanged(int pixelOffset, boolean fromUser);

    public void onRightChanged(int pixelOffset, boolean fromUser);

    public void onProgressChanged(int pixelOffset, boolean fromUser);
}
