package tv.renlera.medialibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Stand-in for the native FFmpeg render view (a GL surface that the native decoder draws into).
 * It is a plain SurfaceView that keeps the size of the last frame it was asked to draw; a capture
 * gives a black picture of that size, since no picture is decoded here.
 */
public class FFSurfaceView extends SurfaceView {

    public enum RenderMode {
        NORMAL,
        MIRROR
    }

    public interface FFBitmapMonitor {
        void onFFBitmapCreated(Bitmap bitmap);
    }

    private long codecPtr = 0L;
    private int frameWidth = 0;
    private int frameHeight = 0;

    public FFSurfaceView(Context context) {
        super(context);
    }

    public void addCallback(SurfaceHolder.Callback callback) {
        getHolder().addCallback(callback);
    }

    public void onResume() {
    }

    public void setPtr(long ptr) {
        codecPtr = ptr;
    }

    public void pauseAndReleaseCodecPointer() {
        codecPtr = 0L;
    }

    public void requestFrameRender(int width, int height, boolean renderingPaused, RenderMode mode) {
        frameWidth = width;
        frameHeight = height;
    }

    /** False until a frame was drawn; otherwise the picture goes to the monitor. */
    public boolean requestCaptureView(FFBitmapMonitor monitor) {
        if (codecPtr == 0L || frameWidth <= 0 || frameHeight <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        monitor.onFFBitmapCreated(bitmap);
        return true;
    }
}
