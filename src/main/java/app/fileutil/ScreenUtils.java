package app.fileutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowManager;

import tv.renlera.replay.ReplayApplication;

/**
 * The size of the screen, the rounded corners that some screens have, where a touch that starts
 * is no gesture, and the brightness a window shows.
 */
public class ScreenUtils {
    /** The window's brightness, 0..1; with no override set on it (-1), the system brightness. */
    public static float windowBrightness(Activity activity) {
        float level = activity.getWindow().getAttributes().screenBrightness;
        return level < 0f ? Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f : level;
    }

    public static boolean hasRoundedEdges(WindowManager windowManager) {
        return getEdgeRoundSize(windowManager) > 0;
    }

    /** The largest corner radius of the display in pixels; 0 on a square screen. */
    public static int getEdgeRoundSize(WindowManager windowManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        int size = 0;
        int[] positions = {RoundedCorner.POSITION_TOP_LEFT, RoundedCorner.POSITION_TOP_RIGHT,
                RoundedCorner.POSITION_BOTTOM_RIGHT, RoundedCorner.POSITION_BOTTOM_LEFT};
        for (int position : positions) {
            RoundedCorner corner = display.getRoundedCorner(position);
            if (corner != null) {
                size = Math.max(size, corner.getRadius());
            }
        }
        return size;
    }

    /** The full size of the screen in pixels, system bars included. */
    public static Point getScreenSize() {
        WindowManager windowManager = (WindowManager) ReplayApplication.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return size;
    }
}
