/*
 * One-method callback, visible only inside this package, that signals some work is done.
 */
package com.torvino.utils;

interface Callback {
    void onDone();
}
