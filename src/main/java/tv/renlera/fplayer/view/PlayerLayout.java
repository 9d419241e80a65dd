package tv.renlera.fplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The frame of the player screen that holds the video. The layouts name this class; the code only casts to it.
 */
public class PlayerLayout extends android.widget.FrameLayout {
    public PlayerLayout(Context context) {
        super(context);
    }

    public PlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
