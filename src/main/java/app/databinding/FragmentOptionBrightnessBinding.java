/*
 * Holds the views of a panel inside layoutContent: a SeekBar with its TextView, two images, a
 * close button and a divider view. It has no bindable variables, so a subclass only supplies the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the brightness option panel. viewOutside is the root, which covers the screen around the panel.
 */
public abstract class FragmentOptionBrightnessBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewOutside;
    @NonNull
    public final android.view.View groupLine;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.TextView inputFilePathTextview;
    @NonNull
    public final android.widget.SeekBar seekbarBrightness;
    @NonNull
    public final android.widget.TextView tvBrightness;

    /**
     * The views are stored in the order given, and that order differs from the volume panel's,
     * where layoutContent comes last. layoutContent and viewOutside are both ConstraintLayouts,
     * imageView2 and imageView3 are both ImageViews, and the two TextViews share a type, so
     * swapping any pair still compiles but wires the wrong views.
     */
    public FragmentOptionBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , android.widget.ImageView btnClose
        , androidx.constraintlayout.widget.ConstraintLayout viewOutside
        , android.view.View groupLine
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView3
        , android.widget.TextView inputFilePathTextview
        , android.widget.SeekBar seekbarBrightness
        , android.widget.TextView tvBrightness
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.btnClose = btnClose;
        this.viewOutside = viewOutside;
        this.groupLine = groupLine;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.inputFilePathTextview = inputFilePathTextview;
        this.seekbarBrightness = seekbarBrightness;
        this.tvBrightness = tvBrightness;
    }
}
