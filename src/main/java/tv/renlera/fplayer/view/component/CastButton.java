package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player top bar that starts casting. The layouts name this class; the code only casts to it.
 */
public class CastButton extends androidx.appcompat.widget.AppCompatImageView {
    public CastButton(Context context) {
        super(context);
    }

    public CastButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
