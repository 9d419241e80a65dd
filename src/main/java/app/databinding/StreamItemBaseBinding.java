/*
 * Holds the title text, size text, download icon and ConstraintLayout root of one stream row. A
 * subclass finds the views and passes them in. The constructor only stores the references and
 * checks none of them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one stream row: title, size and download icon.
 */
public abstract class StreamItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivStreamDown;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvStreamSize;
    @NonNull
    public final android.widget.TextView tvStreamTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field listeners
     * by it. The two TextViews share a type, so swapping them raises no cast error.
     */
    public StreamItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivStreamDown
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tvStreamSize
        , android.widget.TextView tvStreamTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStreamDown = ivStreamDown;
        this.rootLayout = rootLayout;
        this.tvStreamSize = tvStreamSize;
        this.tvStreamTitle = tvStreamTitle;
    }
}
