package app.fileutil

import android.content.Context
import android.content.res.Resources

/** Density-independent pixels to screen pixels, rounded. */
fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

/** Screen pixels to scale-independent pixels, e.g. a text size to the value setTextSize(SP) takes. */
fun pxToSp(context: Context, px: Float): Float = px / context.resources.displayMetrics.scaledDensity
