package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The duration of the player controls. The layouts name this class; the code only casts to it.
 */
public class DurationTextView extends androidx.appcompat.widget.AppCompatTextView {
    public DurationTextView(Context context) {
        super(context);
    }

    public DurationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
