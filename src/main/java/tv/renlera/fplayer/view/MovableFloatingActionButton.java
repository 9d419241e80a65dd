package tv.renlera.fplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The floating download button of the download browser. The layouts name this class; the code only casts to it.
 */
public class MovableFloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {
    public MovableFloatingActionButton(Context context) {
        super(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
