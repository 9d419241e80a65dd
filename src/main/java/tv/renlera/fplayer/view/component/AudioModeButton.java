package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player top bar that switches to audio only. The layouts name this class; the code only casts to it.
 */
public class AudioModeButton extends androidx.appcompat.widget.AppCompatImageView {
    public AudioModeButton(Context context) {
        super(context);
    }

    public AudioModeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
