/*
 * Gives callers, as final fields, the close and clear buttons, two ConstraintLayouts, a plain View
 * named groupLine, inputFilePathTextview and a RecyclerView. The constructor only stores the views
 * that a subclass passes in. No data variables are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the playback speed panel.
 */
public abstract class PlayLateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.ImageView clearButton;
    /**
     * rootLayout and playLateLayout are two separate ConstraintLayout references. The constructor
     * assigns each one from its own argument, so the order of those arguments must stay as
     * declared.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View groupLine;
    @NonNull
    public final android.widget.TextView inputFilePathTextview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playLateLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    public PlayLateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.ImageView clearButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View groupLine
        , android.widget.TextView inputFilePathTextview
        , androidx.constraintlayout.widget.ConstraintLayout playLateLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.groupLine = groupLine;
        this.inputFilePathTextview = inputFilePathTextview;
        this.playLateLayout = playLateLayout;
        this.rvList = rvList;
    }
}
