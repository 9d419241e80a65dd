/*
 * Keeps typed references to the views of a status layout: a close button, an open control, a
 * status image, an arrow image, two text views and their layouts. A subclass hands each view in
 * once through the constructor, and callers read the public final fields instead of looking views
 * up by id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the dialog shown when a download was queued or failed.
 */
public abstract class FragmentStreamCompleteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLinearLayout;
    @NonNull
    public final android.widget.RelativeLayout headlineLayout;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView statusImage;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * openButton is typed TextView, not Button, so only TextView methods are available on it
     * without a cast.
     */
    @NonNull
    public final android.widget.TextView openButton;

    /**
     * Arguments are positional and several share a type, so passing two of them swapped still
     * compiles but wires the wrong view to each field.
     */
    public FragmentStreamCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button closeButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.RelativeLayout contentLinearLayout
        , android.widget.RelativeLayout headlineLayout
        , android.widget.ImageView ivArrow
        , android.widget.ImageView statusImage
        , android.widget.TextView messageText
        , android.widget.TextView statusText
        , android.widget.TextView openButton
        ) {
        // Java requires the super call before any field assignment; it passes the binding
        // component, root view and count of observed local fields to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.contentLinearLayout = contentLinearLayout;
        this.headlineLayout = headlineLayout;
        this.ivArrow = ivArrow;
        this.statusImage = statusImage;
        this.messageText = messageText;
        this.statusText = statusText;
        this.openButton = openButton;
    }
}
