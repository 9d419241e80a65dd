/*
 * Holds the views of a screen with a tool bar (a check box and three icons), a RecyclerView, and a
 * loading overlay with its progress bar. It has no bindable variables, so a subclass only supplies
 * the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the file selection screen: its tool bar of actions, the list and the loading overlay.
 */
public abstract class FileSelectionBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox ivCheck;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivMove;
    @NonNull
    public final android.widget.ProgressBar pbBar;
    @NonNull
    public final android.widget.RelativeLayout pbLoading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.RelativeLayout toolbar;

    /**
     * The views are stored in the order they are given. ivClose, ivDelete and ivMove are all
     * ImageViews, and pbLoading and toolbar are both RelativeLayouts, so swapping two of them
     * still compiles but wires the wrong views.
     */
    public FileSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox ivCheck
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivMove
        , android.widget.ProgressBar pbBar
        , android.widget.RelativeLayout pbLoading
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.RelativeLayout toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.ivClose = ivClose;
        this.ivDelete = ivDelete;
        this.ivMove = ivMove;
        this.pbBar = pbBar;
        this.pbLoading = pbLoading;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }
}
