package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The playback position shown while casting. The layouts name this class; the code only casts to it.
 */
public class CastCurrentTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CastCurrentTextView(Context context) {
        super(context);
    }

    public CastCurrentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
