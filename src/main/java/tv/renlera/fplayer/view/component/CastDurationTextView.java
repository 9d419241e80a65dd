package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The duration shown while casting. The layouts name this class; the code only casts to it.
 */
public class CastDurationTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CastDurationTextView(Context context) {
        super(context);
    }

    public CastDurationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
