package render;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the app's OpenGL render view, which draws the decoder's frames with its own
 * effects and reports GL errors to its owner.
 * Here it is a plain SurfaceView sized to the video.
 */
public class CaptureRenderView extends SurfaceView {
    /** No GL runs here, so no GL error ever reaches onError. */
    public CaptureRenderView(Context context, Function1<Exception, Unit> onError) {
        super(context);
    }

    public void addSurfaceCallback(SurfaceHolder.Callback callback) {
        getHolder().addCallback(callback);
    }

    public void setVideoSize(int width, int height, int unAppliedRotationDegrees, boolean changedAspect) {
        if (width <= 0 || height <= 0) {
            return;
        }
        boolean rotated = unAppliedRotationDegrees == 90 || unAppliedRotationDegrees == 270;
        getHolder().setFixedSize(rotated ? height : width, rotated ? width : height);
    }
}
