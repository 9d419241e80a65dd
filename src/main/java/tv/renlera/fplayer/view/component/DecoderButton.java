package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player top bar that picks the decoder. The layouts name this class; the code only casts to it.
 */
public class DecoderButton extends androidx.appcompat.widget.AppCompatImageView {
    public DecoderButton(Context context) {
        super(context);
    }

    public DecoderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
