/*
 * Provides the full-size working arrow for landscape segments in progress: it keeps the Context
 * and, on invoke, returns a0.a_2.c_2.b's Drawable for a fixed integer.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pritabex.camy.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkingArrowDrawableProvider extends Lambda<Drawable> implements Function0<Drawable> {
    public final Context context;

    public WorkingArrowDrawableProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        Context context = this.context;
        return ContextCompat.getDrawable(context, R.drawable.motion_arrow_working);
    }
}
