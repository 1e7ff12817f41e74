/*
 * Kotlin form of DimensionUtil.dpToPx for callers that write context.dpToPx(n).
 */
package app.util

import android.content.Context

fun Context.dpToPx(dp: Int): Int = DimensionUtil.dpToPx(this, dp)
