/*
 * Holds the views of the repeat range panel shown in landscape: a close image, a
 * RangedProgressBar, a text view and two ConstraintLayouts. Each view is passed to the constructor
 * once and kept in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the repeat range panel shown in landscape.
 */
public abstract class EncoderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView encoderFragmentClose;
    @NonNull
    public final tv.renlera.replay.ui.player.encoder.RangedProgressBar rangedProgressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout repeatLayout;
    @NonNull
    public final android.widget.TextView videoCutTextView;

    /**
     * The views come in the order the fields are declared. rootLayout and repeatLayout share one
     * type, so swapping those two arguments would still compile but would store each layout under
     * the other's name.
     */
    public EncoderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView encoderFragmentClose
        , tv.renlera.replay.ui.player.encoder.RangedProgressBar rangedProgressBar
        , androidx.constraintlayout.widget.ConstraintLayout repeatLayout
        , android.widget.TextView videoCutTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.encoderFragmentClose = encoderFragmentClose;
        this.rangedProgressBar = rangedProgressBar;
        this.repeatLayout = repeatLayout;
        this.videoCutTextView = videoCutTextView;
    }
}
