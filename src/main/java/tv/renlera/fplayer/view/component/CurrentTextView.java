package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The playback position of the player controls. The layouts name this class; the code only casts to it.
 */
public class CurrentTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CurrentTextView(Context context) {
        super(context);
    }

    public CurrentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
