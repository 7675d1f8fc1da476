/*
 * Receives changes to the left handle, right handle and play position, each as milliseconds plus a
 * user flag.
 */
package com.torvino.utils;

/**
 * TrimmerBar passes times in milliseconds.
 */
public interface TrimmerListener {

    public void onLeftChanged(int milliseconds, boolean fromUser);

    public void onRightChanged(int milliseconds, boolean fromUser);

    public void onProgressChanged(int milliseconds, boolean fromUser);
}
