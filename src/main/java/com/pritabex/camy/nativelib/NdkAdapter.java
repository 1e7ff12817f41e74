/*
 * Exposes routines implemented in the native-lib library, which is loaded when the class
 * initializes. Native code reports progress by calling onAiProgress on this instance, and that
 * value is published through a state flow that other code can observe.
 */
package com.pritabex.camy.nativelib;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NdkAdapter {
    /**
     * Holds -1 until native code first reports a value.
     */
    public final MutableStateFlow<Integer> progress = StateFlowKt.MutableStateFlow(-1);

    public final native int openVideo(String path, Object surface);

    public final native void stopVideo();

    public final native int stitchImagesPanorama(String[] inPaths, String outPath);

    public final native int getHistBitmap(Bitmap inBitmap, Bitmap resizedBitmap, int touchX, int touchY);

    public final native int decodeThumbnail(String inPaths, String outPath);

    public final native int makingAiByEqualTimeWithWaterMark(
        String[] inPaths,
        String outPath,
        String bgmPath,
        String bgTextPath,
        int padding,
        int waterMark,
        String bBox
    );

    // Called from native code to report AI processing progress
    @Keep
    private final void onAiProgress(int value) {
        // @Keep stops code shrinking from removing or renaming this method, which native code
        // looks up by name.
        progress.setValue(value);
    }

    static {
        System.loadLibrary("native-lib");
    }
}
