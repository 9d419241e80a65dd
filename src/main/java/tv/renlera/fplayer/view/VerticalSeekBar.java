package tv.renlera.fplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The brightness and volume bars of the gesture overlay. The layouts name this class; the code only
 * casts to it.
 */
public class VerticalSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
