package app.gesture

import android.graphics.RectF

/** A position out of a total, e.g. seconds played of a video's length. */
data class Progress(val position: Int, val total: Int)

/** The A-B repeat range in seconds; -1 on both ends means none. */
data class RepeatProgress(val start: Int, val end: Int)

/** How far the zoomed picture is panned, and the area it may move in. */
data class Translate(val offset: Pair<Float, Float> = 0f to 0f, val bounds: RectF = RectF()) {
    fun withTransform(offset: Pair<Float, Float>, bounds: RectF): Translate = copy(offset = offset, bounds = RectF(bounds))
}

/** Whether a picker asked for from the controls opens or closes. */
enum class ControlsVisibility {
    SHOW,
    HIDE
}

/** A hardware key pressed or released on the player screen. */
data class KeyAction(val keyCode: Int, val pressed: Boolean)
