/*
 * The live view drawn by the native player: a TextureView whose surface OpenVideoTask hands, with the
 * stream address, to the native library's openVideo.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.pritabex.camy.nativelib.NdkAdapter;

public final class PreviewVideoPlayerViewFFmpeg extends TextureView {

    public static final int DEFAULT_VALUE = 0;

    public final NdkAdapter ndkAdapter = new NdkAdapter();

    public PreviewVideoPlayerViewFFmpeg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
