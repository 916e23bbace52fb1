/*
 * Implements AudioTarget by holding the Android Context given at construction.
 */
package com.s.en;

import android.content.Context;

public final class ContextAudioTarget implements AudioTarget {
    private final Context context;

    public ContextAudioTarget(Context context) {
        this.context = context;
    }
}
