/*
 * Draws a horizontal bar with a progress fill and a selected range between two draggable knobs,
 * masking the parts of the bar outside the range. While a knob is held, a rounded label above it
 * shows its value. All geometry is recomputed on each draw from the view size and display density:
 * knobs are 24x48dp and sit at the bottom of the view, and the bar is inset by one knob width on
 * each side. A touch-down picks a knob, moves drag it while keeping rangeMin between start and
 * end, and up or cancel releases it, with the listener told at each down and each up or cancel.
 * Setting progressMax or rangeMin resets the range to the whole bar, so values set earlier are
 * lost.
 */
package tv.renlera.replay.ui.player.encoder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt
import tv.renlera.allformat.player.R

class RangedProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Called on every ACTION_DOWN and on every ACTION_UP or ACTION_CANCEL, even when the touch
     * misses both knobs.
     */
    var onRangeTouchListener: OnRangeTouchListener? = null
    /**
     * Converts a range bound into label text; when it is null, the raw Long is printed.
     */
    var rangeTextFormatter: RangeTextFormatter? = null
    private val progressMaxPaint: Paint
    private val progressPaint: Paint
    private val rangeMaskPaint: Paint
    private val rangeTextPaint: Paint
    private val rangeTextBackgroundPaint: Paint
    /**
     * A single touch-down sets at most one of these two flags, and onDraw shows a label only for
     * the knob whose flag is set.
     */
    var knobRangeStartTouched = false
    var knobRangeEndTouched = false

    var progress: Long = 0L
        set(value) {
            // Clamped to 0..progressMax; with progressMax 100, setting 150 stores 100.
            field = when {
                value < 0 -> 0
                value > progressMax -> progressMax
                else -> value
            }
            invalidate()
        }

    var progressMax: Long = 100
        set(value) {
            // Values below 1 become 1, so the percentage divisions below never divide by zero. Any
            // assignment also resets progress to 0 and the range to 0..max. Only the valid branch
            // assigns rangeMin, and that setter resets the range again.
            when {
                value < 1 -> {
                    field = 1
                    progress = 0
                    rangeStart = progress
                    rangeEnd = field
                }
                else -> {
                    field = value
                    progress = 0
                    rangeStart = progress
                    rangeEnd = field
                    rangeMin = 0
                }
            }
            invalidate()
        }

    /**
     * The smallest gap that dragging keeps between rangeStart and rangeEnd. It is enforced only in
     * onTouchEvent, not by the range setters.
     */
    var rangeMin: Long = 0L
        set(value) {
            field = when {
                value < 0 -> 0
                value > progressMax -> progressMax
                else -> value
            }
            // Every assignment widens the range back to 0..progressMax.
            rangeStart = 0
            rangeEnd = progressMax
            invalidate()
        }

    var rangeStart: Long = progress
        set(value) {
            // The upper bound is the current rangeEnd, so start may equal end; with rangeEnd 80,
            // setting 95 stores 80.
            field = when {
                value < 0 -> 0
                value >= rangeEnd -> rangeEnd
                else -> value
            }
            invalidate()
        }

    var rangeEnd: Long = 100
        set(value) {
            // The checks run in order, so a value of 0 becomes 1 even when rangeStart is 0. With
            // max 100 and start 30, setting 10 stores 30 and setting 120 stores 100.
            field = when {
                value < 1 -> 1
                value > progressMax -> progressMax
                value < rangeStart -> rangeStart
                else -> value
            }
            invalidate()
        }

    var progressMaxColor = Color.parseColor("#0086FF")
        set(value) {
            field = value
            progressMaxPaint.color = value
            invalidate()
        }

    var progressColor = Color.parseColor("#FFFFFF")
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }

    var rangeMaskColor = Color.parseColor("#000000")
        set(value) {
            field = value
            rangeMaskPaint.color = value
            invalidate()
        }

    var rangeTextColor = Color.WHITE
        set(value) {
            field = value
            rangeTextPaint.color = value
            invalidate()
        }

    var rangeTextBackgroundColor = Color.BLACK
        set(value) {
            field = value
            rangeTextBackgroundPaint.color = value
            // Assigning a color to a Paint also replaces its alpha, so alpha 76 (about 30%
            // opacity) is applied again afterwards.
            rangeTextBackgroundPaint.alpha = 76
            invalidate()
        }

    var rangeKnobColor = Color.parseColor("#333B4D")
        set(value) {
            field = value
            invalidate()
        }

    var rangeKnobColorActive = Color.parseColor("#0086FF")
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Property initializers do not run the setters, so each Paint takes its starting color here.
     */
    init {
        progressMaxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressMaxColor
        }
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
        }
        rangeMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = rangeMaskColor
        }
        rangeTextPaint = Paint().apply {
            color = rangeTextColor
            // Paint text size is in raw pixels and is not scaled by density.
            textSize = 48f
        }
        rangeTextBackgroundPaint = Paint().apply {
            color = rangeTextBackgroundColor
            alpha = 76
        }

    }

    /**
     * Draw order gives the layering: full track, then progress fill, then the two masks over the
     * parts outside the range, then the knobs, then any label.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(getLineRectProgressMax(), progressMaxPaint)
        canvas.drawRect(getLineRectProgress(), progressPaint)
        canvas.drawRect(getMaskRectRangeStart(), rangeMaskPaint)
        canvas.drawRect(getMaskRectRangeEnd(), rangeMaskPaint)
        getDrawableKnobRangeStart()?.draw(canvas)
        getDrawableKnobRangeEnd()?.draw(canvas)

        if (knobRangeEndTouched) {
            val rangeText = rangeTextFormatter?.format(rangeEnd.toFloat()) ?: rangeEnd.toString()
            val rangeTextRect = Rect()
            rangeTextPaint.getTextBounds(rangeText, 0, rangeText.length, rangeTextRect)
            val rangeTextBackgroundRect = RectF()
            // The box holds the text with 40px padding and sits 40px above the knob top. For text
            // 100px wide and a knob centered at 300, it spans 210 to 390.
            rangeTextBackgroundRect.set(
                getRectKnobRangeEnd().centerX() - rangeTextRect.width() / 2 - 40f,
                getRectKnobRangeEnd().top - rangeTextRect.height() - 2 * 40f,
                getRectKnobRangeEnd().centerX() + rangeTextRect.width() / 2 + 40f,
                getRectKnobRangeEnd().top - 40f
            )
            // If the box spills past an edge, it is moved back inside the view without changing
            // its width. Width is read before either edge is changed.
            if (rangeTextBackgroundRect.left < 0) {
                rangeTextBackgroundRect.right = rangeTextBackgroundRect.width()
                rangeTextBackgroundRect.left = 0f
            }
            if (rangeTextBackgroundRect.right > width) {
                rangeTextBackgroundRect.left = width - rangeTextBackgroundRect.width()
                rangeTextBackgroundRect.right = width.toFloat()
            }
            canvas.drawRoundRect(
                rangeTextBackgroundRect,
                40f,
                40f,
                rangeTextBackgroundPaint
            )
            // Text starts 40px inside the box's left edge, with its baseline 20px above the box
            // bottom.
            canvas.drawText(
                rangeText,
                rangeTextBackgroundRect.left + 40f,
                rangeTextBackgroundRect.bottom - 40f / 2f,
                rangeTextPaint
            )
        }

        // Same label layout as the end knob's label, anchored on the start knob.
        if (knobRangeStartTouched) {
            val rangeText = rangeTextFormatter?.format(rangeStart.toFloat()) ?: rangeStart.toString()
            val rangeTextRect = Rect()
            rangeTextPaint.getTextBounds(rangeText, 0, rangeText.length, rangeTextRect)
            val centerX = getRectKnobRangeStart().centerX()
            val top = getRectKnobRangeStart().top
            val rangeTextBackgroundRect = RectF()
            rangeTextBackgroundRect.set(
                centerX - rangeTextRect.width() / 2 - 40f,
                top - rangeTextRect.height() - 2 * 40f,
                centerX + rangeTextRect.width() / 2 + 40f,
                top - 40f
            )
            if (rangeTextBackgroundRect.left < 0) {
                rangeTextBackgroundRect.right = rangeTextBackgroundRect.width()
                rangeTextBackgroundRect.left = 0f
            }
            if (rangeTextBackgroundRect.right > width) {
                rangeTextBackgroundRect.left = width - rangeTextBackgroundRect.width()
                rangeTextBackgroundRect.right = width.toFloat()
            }
            canvas.drawRoundRect(
                rangeTextBackgroundRect,
                40f,
                40f,
                rangeTextBackgroundPaint
            )
            canvas.drawText(
                rangeText,
                rangeTextBackgroundRect.left + 40f,
                rangeTextBackgroundRect.bottom - 40f / 2f,
                rangeTextPaint
            )
        }

        super.onDraw(canvas)
    }

    /**
     * Loads a fresh drawable on each call, which happens once per frame from onDraw, and fits it
     * to the start knob rect. If the result is null, the safe calls skip both positioning and
     * drawing.
     */
    fun getDrawableKnobRangeStart(): Drawable? {
        return context.getDrawable(R.drawable.ic_dragbar_left_24x48)?.apply {
            val rect = getRectKnobRangeStart()
            setBounds(
                rect.left.toInt(),
                rect.top.toInt(),
                rect.right.toInt(),
                rect.bottom.toInt()
            )
        }
    }

    fun getDrawableKnobRangeEnd(): Drawable? {
        return context.getDrawable(R.drawable.ic_dragbar_right_24x48)?.apply {
            val rect = getRectKnobRangeEnd()
            setBounds(
                rect.left.toInt(),
                rect.top.toInt(),
                rect.right.toInt(),
                rect.bottom.toInt()
            )
        }
    }

    /**
     * The fill ends at the progress fraction of the inset width. At density 2 (48px insets) on a
     * 1000px-wide view, progress 25 of 100 gives a right edge of 48 + 904*0.25 = 274.
     */
    fun getLineRectProgress(): RectF {
        return RectF().apply {
            set(
                getRectWithPadLeft(),
                getHeightMiddle() + getRectHeightHalf(),
                getRectWithPadWidth() * getProgressPercentage() + getPadLeft(),
                getHeightMiddle() - getRectHeightHalf()
            )
        }
    }

    fun getLineRectProgressMax(): RectF {
        return RectF().apply {
            set(
                getRectWithPadLeft(),
                getHeightMiddle() + getRectHeightHalf(),
                getRectWithPadRight(),
                getHeightMiddle() - getRectHeightHalf()
            )
        }
    }

    /**
     * Covers the bar from the rangeEnd position to the right inset.
     */
    fun getMaskRectRangeEnd(): RectF {
        return RectF().apply {
            set(
                getRectWithPadWidth() * getRangeEndPercentage() + getPadLeft(),
                getHeightMiddle() + getRectHeightHalf(),
                getRectWithPadRight(),
                getHeightMiddle() - getRectHeightHalf()
            )
        }
    }

    /**
     * Covers the bar from the left inset to the rangeStart position.
     */
    fun getMaskRectRangeStart(): RectF {
        return RectF().apply {
            set(
                getRectWithPadLeft(),
                getHeightMiddle() + getRectHeightHalf(),
                getRectWithPadWidth() * getRangeStartPercentage() + getPadLeft(),
                getHeightMiddle() - getRectHeightHalf()
            )
        }
    }

    /**
     * The knob's right edge matches the start mask's right edge, so the knob sits just left of the
     * range start, in the bottom knob-height band of the view.
     */
    fun getRectKnobRangeStart(): RectF {
        return RectF().apply {
            set(
                getMaskRectRangeStart().right - getKnobWidth(),
                height - getKnobHeight(),
                getMaskRectRangeStart().right,
                height.toFloat()
            )
        }
    }

    /**
     * Hit area is twice the knob size around its center; a 48x96px knob gets a 96x192px target, so
     * nearby knobs' areas can overlap.
     */
    fun getRectKnobRangeStartExpanded(): RectF {
        return getRectKnobRangeStart().run {
            RectF(
                centerX() - getKnobWidth(),
                centerY() - getKnobHeight(),
                centerX() + getKnobWidth(),
                centerY() + getKnobHeight(),
            )
        }
    }

    /**
     * The knob's left edge matches the end mask's left edge, so the knob sits just right of the
     * range end.
     */
    fun getRectKnobRangeEnd(): RectF {
        return RectF().apply {
            set(
                getMaskRectRangeEnd().left,
                height - getKnobHeight(),
                getMaskRectRangeEnd().left + getKnobWidth(),
                height.toFloat()
            )
        }
    }

    fun getRectKnobRangeEndExpanded(): RectF {
        return getRectKnobRangeEnd().run {
            RectF(
                centerX() - getKnobWidth(),
                centerY() - getKnobHeight(),
                centerX() + getKnobWidth(),
                centerY() + getKnobHeight(),
            )
        }
    }

    private fun getRectHeightHalf() = getRectHeight() / 2

    /**
     * Vertical center of the bottom knob band: with height 200px and 96px knobs it is 152, so the
     * 20px bar spans 142 to 162.
     */
    private fun getHeightMiddle() = height - getKnobHeight() / 2

    private fun getRectWithPadLeft() = 0 + getPadLeft()

    private fun getRectWithPadRight() = width.toFloat() - getPadRight()

    /**
     * One knob width is reserved on each side, so a knob at 0 or at max still fits inside the
     * view.
     */
    private fun getRectWithPadWidth() = width - getPadLeft() - getPadRight()

    private fun getPadLeft() = getKnobWidth()

    private fun getPadRight() = getKnobWidth()

    private fun getRectHeight() = 20f

    /**
     * Progress is clamped to 0..progressMax and progressMax is at least 1, so the result lies in
     * 0..1.
     */
    private fun getProgressPercentage(): Float {
        return try {
            progress.toFloat() / progressMax.toFloat()
        } catch (e: Exception) {
            0f
        }
    }

    private fun getRangeStartPercentage(): Float {
        return try {
            rangeStart.toFloat() / progressMax.toFloat()
        } catch (e: Exception) {
            0f
        }
    }

    private fun getRangeEndPercentage(): Float {
        return try {
            rangeEnd.toFloat() / progressMax.toFloat()
        } catch (e: Exception) {
            0f
        }
    }

    private fun getKnobHeight() = dpToPx(48).toFloat()

    private fun getKnobWidth() = dpToPx(24).toFloat()

    fun dpToPx(dp: Int): Int {
        // Uses the logical display density. At a density of 2, 48dp becomes 96px.
        val dpi = resources.displayMetrics.density
        return (dp * dpi).roundToInt()
    }

    /**
     * Returns true for every event, so the view keeps the whole gesture, including touches that
     * miss both knobs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val p = PointF(it.x, it.y)
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    when {
                        // The end knob is tested first, so where the enlarged hit areas overlap,
                        // the end knob is picked.
                        getRectKnobRangeEndExpanded().contains(
                            it.x,
                            it.y
                        ) -> if (!knobRangeStartTouched) {
                            knobRangeEndTouched = true
                        }
                        getRectKnobRangeStartExpanded().contains(it.x, it.y) -> if (!knobRangeEndTouched) {
                            knobRangeStartTouched = true
                        }
                    }
                    onRangeTouchListener?.onRangeTouchStart(this)
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (knobRangeStartTouched) {
                        // Finger x becomes a value, then start is held at least rangeMin below
                        // end. With max 100, end 60 and rangeMin 10, a fraction of 0.55 gives 55;
                        // since 60-55 < 10, start becomes 50. The setter then clamps the result
                        // and redraws.
                        val progressTmp = (toFraction(it.x) * progressMax).toLong()
                        rangeStart = when {
                            (rangeEnd - progressTmp) < rangeMin -> rangeEnd - rangeMin
                            else -> progressTmp
                        }
                    } else if (knobRangeEndTouched) {
                        // Mirror rule: end is held at least rangeMin above start before the setter
                        // clamps it to 1..progressMax.
                        val progressTmp = (toFraction(it.x) * progressMax).toLong()
                        rangeEnd = when {
                            (progressTmp - rangeStart) < rangeMin -> rangeStart + rangeMin
                            else -> progressTmp
                        }
                    }

                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Clearing both flags hides the label on the next draw.
                    knobRangeStartTouched = false
                    knobRangeEndTouched = false
                    onRangeTouchListener?.onRangeTouchEnd(this)
                    invalidate()
                }
            }
        }
        return true
    }

    /**
     * Left of 0 gives 0 and right of the right inset gives 1. Otherwise x is measured from the
     * left inset over the inset width, so 500px on a 1000px view with 48px insets gives 452/904 =
     * 0.5. Points inside the left inset give a negative fraction, which the drag code and setters
     * then bound.
     */
    fun toFraction(x: Float): Float {
        return when {
            x < 0 -> 0f
            x > getRectWithPadRight() -> 1f
            else -> (x - getPadLeft()) / getRectWithPadWidth()
        }
    }

    fun setRangeTouchListener(onRangeTouchListener: OnRangeTouchListener) {
        this.onRangeTouchListener = onRangeTouchListener
    }

    override fun setOnTouchListener(l: View.OnTouchListener?) {
        super.setOnTouchListener(l)
    }

    interface OnRangeTouchListener {
        fun onRangeTouchStart(progressBarView: RangedProgressBar)
        fun onRangeTouchEnd(progressBarView: RangedProgressBar)
    }

    /**
     * Receives the Long range bound converted to Float.
     */
    interface RangeTextFormatter {
        fun format(progress: Float): String
    }
}
