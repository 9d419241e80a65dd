package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player top bar that opens the options. The layouts name this class; the code only casts to it.
 */
public class OptionButton extends androidx.appcompat.widget.AppCompatImageView {
    public OptionButton(Context context) {
        super(context);
    }

    public OptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
