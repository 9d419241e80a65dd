package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player centre controls that seeks back. The layouts name this class; the code only casts to it.
 */
public class SeekRewindButton extends androidx.appcompat.widget.AppCompatImageView {
    public SeekRewindButton(Context context) {
        super(context);
    }

    public SeekRewindButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
