/*
 * Holds fixed references to the scan screen's views: a tool bar and its shadow, a title group, a
 * rescan text, a loading bar, a list group, a recycler view for the found servers, a manual entry
 * group with its icon, a divider and a next button. A subclass finds the eleven views and passes
 * them to the constructor, which stores each in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the local network scan screen: the found servers and the manual entry.
 */
public abstract class MainListBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView ivManual;
    @NonNull
    public final android.widget.LinearLayout listGroup;
    @NonNull
    public final android.widget.LinearLayout manualGroup;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView rescanBtn;
    @NonNull
    public final android.widget.RelativeLayout titleGroup;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View toolbarShadow;

    public MainListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.view.View divider
        , android.widget.ImageView ivManual
        , android.widget.LinearLayout listGroup
        , android.widget.LinearLayout manualGroup
        , android.widget.ProgressBar pbLoading
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView rescanBtn
        , android.widget.RelativeLayout titleGroup
        , androidx.appcompat.widget.Toolbar toolbar
        , android.view.View toolbarShadow
        ) {
        // Views are matched by position. listGroup and manualGroup are both LinearLayouts, and
        // divider and toolbarShadow are both plain Views, so a swap in the subclass's argument
        // order would compile and mislabel them.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.divider = divider;
        this.ivManual = ivManual;
        this.listGroup = listGroup;
        this.manualGroup = manualGroup;
        this.pbLoading = pbLoading;
        this.recyclerView = recyclerView;
        this.rescanBtn = rescanBtn;
        this.titleGroup = titleGroup;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
    }
}
