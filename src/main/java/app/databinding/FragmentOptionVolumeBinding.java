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
 * Views of the volume option panel. viewOutside is the root, which covers the screen around the panel.
 */
public abstract class FragmentOptionVolumeBinding extends ViewDataBinding {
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
    public final android.widget.SeekBar seekbarVolume;
    @NonNull
    public final android.widget.TextView tvVolume;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    /**
     * Here layoutContent comes last, unlike in the brightness panel. viewOutside and layoutContent
     * are both ConstraintLayouts, btnClose, imageView2 and imageView3 are all ImageViews, and
     * inputFilePathTextview and tvVolume are both TextViews, so a swapped argument still compiles
     * but wires the wrong view.
     */
    public FragmentOptionVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , androidx.constraintlayout.widget.ConstraintLayout viewOutside
        , android.view.View groupLine
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView3
        , android.widget.TextView inputFilePathTextview
        , android.widget.SeekBar seekbarVolume
        , android.widget.TextView tvVolume
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.viewOutside = viewOutside;
        this.groupLine = groupLine;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.inputFilePathTextview = inputFilePathTextview;
        this.seekbarVolume = seekbarVolume;
        this.tvVolume = tvVolume;
        this.layoutContent = layoutContent;
    }
}
