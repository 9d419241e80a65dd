package tv.renlera.fplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The URL field of the download browser. The layouts name this class; the code only casts to it.
 */
public class ClearEditText extends androidx.appcompat.widget.AppCompatEditText {
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
