package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player top bar that moves playback to the popup player. The layouts name this class; the code only casts to it.
 */
public class PopupButton extends androidx.appcompat.widget.AppCompatImageView {
    public PopupButton(Context context) {
        super(context);
    }

    public PopupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
