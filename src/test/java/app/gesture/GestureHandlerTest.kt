/*
 * Feeds synthetic MotionEvents to a fresh GestureHandler and reads back its gesture and direction.
 * A one-finger drag is classed by where it starts and which axis it mostly follows. A small move
 * gives nothing, and lifting clears the gesture. With two fingers, a change of spread gives a zoom
 * whose direction follows each further change.
 */
package app.gesture

import android.view.MotionEvent
import android.view.MotionEvent.PointerCoords
import android.view.MotionEvent.PointerProperties
import app.gesture.GestureHandler.Direction
import app.gesture.GestureHandler.Gesture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GestureHandlerTest {
    /** One finger down, then one move, on the default 320 x 470 pixel screen. */
    private fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float): Pair<Gesture, Direction> {
        val handler = GestureHandler()
        handler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        handler.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0))
        return handler.gesture to handler.direction
    }

    @Test
    fun aDragIsTakenByWhereItStartsAndWhichWayItGoes() {
        // On the 320-pixel width, x 20 starts at the left, 300 at the right and 160 at the centre;
        // each of these moves 100 pixels vertically.
        assertEquals(Gesture.BRIGHT to Direction.DOWN, drag(20f, 200f, 20f, 300f))
        assertEquals(Gesture.VOLUME to Direction.UP, drag(300f, 300f, 300f, 200f))
        assertEquals(Gesture.CENTER to Direction.DOWN, drag(160f, 200f, 160f, 300f))
        // A move of 100 across and 5 down is mostly horizontal, which gives a seek.
        assertEquals(Gesture.SEEK to Direction.UP, drag(100f, 200f, 200f, 205f))
    }

    @Test
    fun aSmallMoveIsNoGestureAndLiftingEndsOne() {
        // A 5 by 5 pixel move is too small to start a gesture.
        assertEquals(Gesture.NONE to Direction.NONE, drag(20f, 200f, 25f, 205f))
        val handler = GestureHandler()
        handler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 200f, 0))
        handler.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20f, 300f, 0))
        // ACTION_UP is consumed and resets the gesture to NONE.
        assertTrue(handler.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 20f, 300f, 0)))
        assertEquals(Gesture.NONE, handler.gesture)
    }

    @Test
    fun aPinchThatHoldsItsSpreadZoomsNeitherWay() {
        /** Two fingers on a level line, centred on the screen, the given pixels apart. */
        fun fingers(action: Int, spread: Float) = MotionEvent.obtain(0, 10, action, 2,
            Array(2) { i -> PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(2) { i -> PointerCoords().apply { x = 160f + (i - 0.5f) * spread; y = 200f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        // The first finger goes down at x 110, where finger 0 of a 100-pixel spread sits: 160 −
        // 0.5 × 100.
        val handler = GestureHandler()
        handler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 110f, 200f, 0))
        // Pointer index 1 is packed above the action code, marking the second finger going down.
        handler.onTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f))
        // The spread doubles from 100 to 200, which makes this a zoom.
        handler.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 200f))
        assertEquals(Gesture.ZOOM, handler.gesture)
        handler.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 220f))
        // The spread grew by 20, so the direction is UP.
        assertEquals(Direction.UP, handler.direction)
        handler.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 220f))
        // An unchanged spread gives no direction.
        assertEquals(Direction.NONE, handler.direction)
    }
}
