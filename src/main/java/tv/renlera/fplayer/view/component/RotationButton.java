package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player centre controls that turns the screen. The layouts name this class; the code only casts to it.
 */
public class RotationButton extends androidx.appcompat.widget.AppCompatImageView {
    public RotationButton(Context context) {
        super(context);
    }

    public RotationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
