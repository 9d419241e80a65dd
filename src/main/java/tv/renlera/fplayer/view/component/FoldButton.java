package tv.renlera.fplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button of the player top bar that folds the player. The layouts name this class; the code only casts to it.
 */
public class FoldButton extends androidx.appcompat.widget.AppCompatImageView {
    public FoldButton(Context context) {
        super(context);
    }

    public FoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
