/*
 * Provides the small working arrow for portrait segments in progress: it keeps the Context and, on
 * invoke, passes it with a fixed integer to a0.a_2.c_2.b and returns that Drawable.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pritabex.camy.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkingSmallArrowDrawableProvider extends Lambda<Drawable> implements Function0<Drawable> {
    public final Context context;

    public WorkingSmallArrowDrawableProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        Context context = this.context;
        return ContextCompat.getDrawable(context, R.drawable.motion_arrow_working_small);
    }
}
