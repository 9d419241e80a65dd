package capture;

import android.graphics.Bitmap;

/**
 * Stand-in for the app's GL capture helpers (not here); only the receiver of a captured picture.
 */
public final class CaptureUtil {
    private CaptureUtil() {
    }

    public interface BitmapMonitor {
        void onCapture(Bitmap bitmap);
    }
}
