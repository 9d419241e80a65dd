/*
 * Shows subtitles as the SubtitleCallback the player drives: showSubtitle sets the text, and
 * setVisible shows or hides the view, with GONE taking it out of the layout.
 */
package tv.renlera.fplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import playback.SubtitleCallback;

/**
 * Subtitle text, with a dark outline around the letters when asked so that it reads on any
 * picture.
 */
public class OutlineTextView extends AppCompatTextView implements SubtitleCallback {
    private static final float OUTLINE_RADIUS = 4f;

    public OutlineTextView(Context context) {
        super(context);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutline(boolean outline) {
        if (outline) {
            // A shadow with no offset spreads evenly on every side of each letter, so it reads as
            // an outline four pixels wide.
            setShadowLayer(OUTLINE_RADIUS, 0f, 0f, Color.BLACK);
        } else {
            // A radius of 0 removes the shadow layer.
            setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
        }
    }

    public void setSubtitleText(CharSequence text) {
        setText(text);
    }

    @Override
    public void showSubtitle(CharSequence subtitle) {
        setSubtitleText(subtitle);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
