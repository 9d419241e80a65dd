package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plain seek bar of the lock screen. The layouts name this class; the code only casts to it.
 */
public class SimpleProgressSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {
    public SimpleProgressSeekBar(Context context) {
        super(context);
    }

    public SimpleProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
