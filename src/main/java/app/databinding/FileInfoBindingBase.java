/*
 * Keeps the views of the media information panel as final fields: a close button, the outer root
 * and an inner info layout, a divider, and two text views for the file path and the details. The
 * constructor stores each view once, after the base binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the media information panel.
 */
public abstract class FileInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View groupLine;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    @NonNull
    public final android.widget.TextView inputFilePathTextview;
    @NonNull
    public final android.widget.TextView tvInfo;

    /**
     * The two ConstraintLayout arguments, the outer root and the info layout, are adjacent only by
     * position. Swapping them still compiles.
     */
    public FileInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View groupLine
        , androidx.constraintlayout.widget.ConstraintLayout infoLayout
        , android.widget.TextView inputFilePathTextview
        , android.widget.TextView tvInfo
        ) {
        // Base binding first, then the six view fields in argument order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.rootLayout = rootLayout;
        this.groupLine = groupLine;
        this.infoLayout = infoLayout;
        this.inputFilePathTextview = inputFilePathTextview;
        this.tvInfo = tvInfo;
    }
}
