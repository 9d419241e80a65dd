package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player bottom bar that goes back to the previous video. The layouts name this class; the code only casts to it.
 */
public class PrevBackButton extends androidx.appcompat.widget.AppCompatImageView {
    public PrevBackButton(Context context) {
        super(context);
    }

    public PrevBackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
