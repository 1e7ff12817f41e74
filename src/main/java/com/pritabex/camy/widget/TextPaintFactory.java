/*
 * Builds a new text Paint on each invoke: a bold typeface from the font resource via b0.j_2.a,
 * size DimensionUtil.dpToPx(context, 11), colour white, left alignment.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;

import com.pritabex.camy.R;

import app.util.DimensionUtil;
import kotlin.jvm.internal.Lambda;

public final class TextPaintFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Context context;

   @Override
   public Object invoke() {
      Paint paint = new Paint();
      paint.setTypeface(Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(this.context, R.font.inavi_rixgo), Typeface.BOLD));
      paint.setTextSize((float)DimensionUtil.dpToPx(this.context, 11));
      // -1 is the ARGB value of Color.WHITE.
      paint.setColor(-1);
      // With left alignment, the x passed to drawText marks where the text starts.
      paint.setTextAlign(Align.LEFT);
      return paint;
   }

   public TextPaintFactory(Context context) {
      super(0);
      this.context = context;
   }
}
