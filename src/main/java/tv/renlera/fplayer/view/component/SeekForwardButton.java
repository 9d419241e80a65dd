package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player centre controls that seeks forward. The layouts name this class; the code only casts to it.
 */
public class SeekForwardButton extends androidx.appcompat.widget.AppCompatImageView {
    public SeekForwardButton(Context context) {
        super(context);
    }

    public SeekForwardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
