package capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.TextureView;

/**
 * Stand-in for the app's GL texture view that can capture its picture. Nothing is drawn into it
 * here, so a capture is a black picture of the view's size.
 */
public class CaptureTextureView extends TextureView {

    public CaptureTextureView(Context context) {
        super(context);
    }

    public void onResume() {
    }

    public boolean requestCapture(CaptureUtil.BitmapMonitor monitor) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        monitor.onCapture(bitmap);
        return true;
    }
}
