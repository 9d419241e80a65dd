package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The overlay over the player progress that marks the repeat range. The layouts name this class; the code only casts to it.
 */
public class ControllerRangeOverlay extends android.view.View {
    public ControllerRangeOverlay(Context context) {
        super(context);
    }

    public ControllerRangeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
