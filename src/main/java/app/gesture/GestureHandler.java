/*
 * Turns raw touch events on a full-screen surface into one recognised gesture and a stream of step
 * directions. onTouchEvent records a start point on the first touch, or sets ignoreGesture when
 * that touch lands in the rounded-edge margin, and passes moves to handleMove. handleMove first
 * locks in a gesture once a movement threshold is crossed, then reports UP or DOWN for each
 * further step, moving the anchor after every step. setGesture tells the listener about each
 * gesture change. Callers read getGesture and getDirection after each event.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.fileutil.ScreenUtils;
import tv.renlera.allformat.player.R;
import tv.renlera.replay.ReplayApplication;

public class GestureHandler {

    /**
     * setGesture calls this for every change, including NONE at the start of each touch.
     */
    public interface GestureListener {
        void onGesture(Gesture gesture);
    }

    public enum EdgeState {
        NONE,
        START_UP,
        START_DOWN,
        END_UP,
        END_DOWN
    }

    public enum Gesture {
        NONE,
        BRIGHT,
        VOLUME,
        CENTER,
        SEEK,
        ZOOM,
        SPEED
    }
    /**
     * The meaning depends on the gesture: for SEEK UP is rightward, for BRIGHT, VOLUME and CENTER
     * UP is the finger rising, for ZOOM UP is spreading, and for SPEED DOWN is both fingers moving
     * down.
     */
    public enum Direction {
        NONE,
        UP,
        DOWN
    }

    public PointF startPoint;
    public Gesture gesture;
    public Direction direction;
    /**
     * Each threshold is a dimension resource in pixels, doubled. If gesture_trigger_distance
     * resolves to 15px, triggerDistance is 30, so SEEK steps need 30/10 = 3px and ZOOM steps need
     * 3.0px.
     */
    public int triggerDistance;
    public int brightnessDistance;
    public int volumeDistance;
    public int speedDistance;

    public GestureListener listener = null;

    public GestureHandler() {
        gesture = Gesture.NONE;
        direction = Direction.NONE;
        triggerDistance = ReplayApplication.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.gesture_trigger_distance) * 2;
        speedDistance = triggerDistance;
        brightnessDistance = ReplayApplication.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.gesture_trigger_bright_distance) * 2;
        volumeDistance = ReplayApplication.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.gesture_trigger_volume_distance) * 2;
    }

    /**
     * Pointer 0 and pointer 1 in view coordinates, used as the baseline for two-finger gestures.
     * It is null until two pointers are seen and is cleared on UP or CANCEL.
     */
    public Pair<PointF, PointF> pinchPoints;

    /**
     * While this is true, moves are not handled, so a touch that starts in the edge margin
     * produces no gesture until it ends.
     */
    public boolean ignoreGesture;

    // ignoreGesture = false; 엣지영역을 시작점으로 가진 제스쳐가 발생하면 true가 된다.
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts unrecognised, and the listener hears NONE.
                setGesture(Gesture.NONE);
                WindowManager windowManager = (WindowManager) ReplayApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
                if( windowManager != null && ScreenUtils.hasRoundedEdges(windowManager) ) {
                    //엣지의 폭
                    int edgeRoundSize = ScreenUtils.getEdgeRoundSize(windowManager);
                    //처음 터치포인트가 엣지부분이내 있다면 제스쳐 무력화
                    Point size = new Point();
                    windowManager.getDefaultDisplay().getRealSize(size);
                    // The usable area is inset by edgeRoundSize at the sides and by half of it at
                    // the top and bottom. With a 1080x2340 display and a size of 40, the rect is
                    // (40, 20, 1040, 2320), so a touch at x=30 is ignored.
                    RectF rectF = new RectF( edgeRoundSize, edgeRoundSize/2, size.x - edgeRoundSize, size.y - edgeRoundSize/2);
                    if( !rectF.contains(event.getX(), event.getY())) {
                        ignoreGesture = true;
                    }else {
                        startPoint = new PointF(event.getRawX(), event.getRawY());
                    }
                }else {
                    startPoint = new PointF(event.getRawX(), event.getRawY());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the lifting pointer. The baselines are taken again here
                // so the next move is measured from this point rather than from before the lift.
                if (event.getPointerCount() == 2)
                    savePinchPoints(event);
                if (event.getPointerCount() == 1)
                    startPoint = new PointF(event.getRawX(), event.getRawY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if(!ignoreGesture)
                    return handleMove(event);
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A baseline is taken only while nothing is recognised, so an ongoing one-finger
                // gesture is not disturbed.
                if (gesture == Gesture.NONE && event.getPointerCount() == 2) {
                    savePinchPoints(event);
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Returning true only when a gesture was active lets the caller tell the end of a
                // gesture from a plain tap.
                ignoreGesture = false;
                pinchPoints = null;
                if (gesture != Gesture.NONE) {
                    gesture = Gesture.NONE;
                    return true;
                }
                return false;
            default:
                return false;
        }
        return false;
    }

    /**
     * Needs at least two pointers in the event.
     */
    public final double pointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt((x * x) + (y * y));
    }

    /**
     * Needs pinchPoints to be set, which savePinchPoints does.
     */
    public final double savedPinchDistance() {
        float x = pinchPoints.first.x - pinchPoints.second.x;
        float y = pinchPoints.first.y - pinchPoints.second.y;
        return Math.sqrt((x * x) + (y * y));
    }

    public final void savePinchPoints(MotionEvent event) {
        pinchPoints = new Pair<>(
                new PointF(event.getX(0), event.getY(0)),
                new PointF(event.getX(1), event.getY(1))
        );
    }

    public final boolean handleMove(MotionEvent event) {
        // The direction is cleared first, so it describes only this event's step.
        direction = Direction.NONE;
        if (startPoint == null)
            return false;

        WindowManager win = (WindowManager) ReplayApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = win.getDefaultDisplay();
        int width = display.getWidth();

        final float posX = event.getRawX();
        final float posY = event.getRawY();

        final float startX = startPoint.x;
        final float startY = startPoint.y;

        final float deltaX = posX - startX;
        final float deltaY = posY - startY;

        // This is the recognition phase: at most one gesture is chosen per event, in the order
        // tested below.
        if (gesture == Gesture.NONE) {
            if (event.getPointerCount() > 1) {
                if (event.getPointerCount() == 2) {
                    if (pinchPoints != null) {
                        float d1 = Math.abs(event.getY(0) - pinchPoints.first.y);
                        float d2 = Math.abs(event.getY(1) - pinchPoints.second.y);
                        // SPEED needs both fingers to move vertically past speedDistance and is
                        // tested before ZOOM. With a threshold of 30, two fingers each dragged
                        // 40px are SPEED even if the gap between them stays the same.
                        if (d1 > speedDistance && d2 > speedDistance) {
                            setGesture(Gesture.SPEED);
                        } else if (Math.abs(pointerDistance(event) - savedPinchDistance()) > triggerDistance) {
                            setGesture(Gesture.ZOOM);
                        }
                    } else {
                        // The first two-finger move without a baseline only records positions.
                        savePinchPoints(event);
                    }
                }
            } else if (Math.abs(deltaX) > triggerDistance) {
                setGesture(Gesture.SEEK);
                direction = deltaX > 0 ? Direction.UP : Direction.DOWN;
            } else if (Math.abs(deltaY) > brightnessDistance && Math.abs(deltaX) <= brightnessDistance) {
                float left = width / 4f;
                float right = width - left;
                if (startX <= left) {
                    setGesture(Gesture.BRIGHT);
                    direction = deltaY > 0 ? Direction.DOWN : Direction.UP;
                } else if (Math.abs(deltaY) > volumeDistance) {
                    if (startX >= right) {
                        setGesture(Gesture.VOLUME);
                    } else {
                        setGesture(Gesture.CENTER);
                    }
                    direction = deltaY > 0 ? Direction.DOWN : Direction.UP;
                }
            }
        } else {
            // This is the tracking phase: the gesture stays fixed and only the direction is
            // updated.
            if (event.getPointerCount() > 1) {
                if (event.getPointerCount() == 2) {
                    if (gesture == Gesture.ZOOM) {
                        // The change in finger spread since the last baseline must go past a tenth
                        // of triggerDistance either way.
                        double nd = pointerDistance(event) - savedPinchDistance();
                        float distance = triggerDistance / 10f;
                        if (nd > distance) {
                            direction = Direction.UP;
                        } else if (nd < -distance) {
                            direction = Direction.DOWN;
                        }
                    } else if (gesture == Gesture.SPEED) {
                        // The signed movements must agree: both down gives DOWN, both up gives UP,
                        // and anything mixed or small gives NONE.
                        float d1 = event.getY(0) - pinchPoints.first.y;
                        float d2 = event.getY(1) - pinchPoints.second.y;

                        float distance = triggerDistance / 10f;
                        if (d1 > distance && d2 > distance) {
                            direction = Direction.DOWN;
                        } else if (d1 < -distance && d2 < -distance) {
                            direction = Direction.UP;
                        } else {
                            direction = Direction.NONE;
                        }
                    }
                }
            } else {
                if (gesture == Gesture.SEEK) {
                    // This is integer division, so a triggerDistance of 35 gives a step of 3px.
                    if (Math.abs(deltaX) > triggerDistance / 10) {
                        direction = deltaX > 0 ? Direction.UP : Direction.DOWN;
                    }
                } else if (gesture == Gesture.BRIGHT) {
                    // Steps are dropped while horizontal drift is too large.
                    if (Math.abs(deltaX) > triggerDistance) {
                        // ignore
                    } else if (Math.abs(deltaY) > brightnessDistance) {
                        direction = deltaY > 0 ? Direction.DOWN : Direction.UP;
                    }
                } else if (gesture == Gesture.VOLUME || gesture == Gesture.CENTER) {
                    if (Math.abs(deltaY) > volumeDistance) {
                        direction = deltaY > 0 ? Direction.DOWN : Direction.UP;
                    }
                }
            }
        }

        // The anchor moves after each reported step, so the next step needs a fresh threshold of
        // movement. With BRIGHT at 60px, one DOWN is reported for each further 60px dragged, not
        // one for every event.
        if (direction != Direction.NONE) {
            if (event.getPointerCount() == 2) {
                savePinchPoints(event);
            } else if (event.getPointerCount() == 1) {
                startPoint = new PointF(event.getRawX(), event.getRawY());
            }
        }

        // This is true while any gesture is recognised, even on events that report no step.
        return gesture != Gesture.NONE;
    }

    /**
     * ACTION_UP and ACTION_CANCEL clear the field directly, without calling this.
     */
    public final void setGesture(final Gesture next) {
        this.gesture = next;
        if (this.listener != null) {
            this.listener.onGesture(next);
        }
    }

    /**
     * Holds the step from the most recent move, or NONE if that move crossed no step threshold.
     */
    public Direction getDirection() {
        return direction;
    }

    public Gesture getGesture() {
        return gesture;
    }
}
