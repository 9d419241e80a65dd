/*
 * Holds the views of a panel with a close icon, a title text, a divider line, a list and two
 * ConstraintLayouts. The views arrive already found, and the constructor only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the sleep timer panel.
 */
public abstract class SubsTrackBindingBase2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View groupLine;
    @NonNull
    public final android.widget.TextView inputFilePathTextview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subsTrackLayout;

    /**
     * rootLayout and subsTrackLayout share a type, so passing them in the wrong order compiles and
     * silently gives each field the other's view.
     */
    public SubsTrackBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View groupLine
        , android.widget.TextView inputFilePathTextview
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.constraintlayout.widget.ConstraintLayout subsTrackLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.rootLayout = rootLayout;
        this.groupLine = groupLine;
        this.inputFilePathTextview = inputFilePathTextview;
        this.rvList = rvList;
        this.subsTrackLayout = subsTrackLayout;
    }
}
