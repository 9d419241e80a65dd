/*
 * Abstract holder for eight views of the trends screen layout: two lists, the empty-state views
 * and the layout containers. A concrete binding locates them and passes them to the constructor.
 * This class only stores the views, and leaves binding logic such as dirty flags and variables to
 * a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the trends screen: the region tabs, the region setup frame and the video list.
 */
public abstract class RegionListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout emptyView;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final android.widget.RelativeLayout regionListLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView regionListView;
    @NonNull
    public final android.widget.FrameLayout regionSetupFrame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * The views are stored in the order of the arguments. Both RecyclerViews share a type, as do
     * both RelativeLayouts, so swapping regionListView with rvList, or emptyView with
     * regionListLayout, would still compile but would wire the wrong view.
     */
    public RegionListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout emptyView
        , android.widget.ImageView ivEmpty
        , android.widget.LinearLayout listLayout
        , android.widget.RelativeLayout regionListLayout
        , androidx.recyclerview.widget.RecyclerView regionListView
        , android.widget.FrameLayout regionSetupFrame
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView tvEmpty
        ) {
        // The local field count goes to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivEmpty = ivEmpty;
        this.listLayout = listLayout;
        this.regionListLayout = regionListLayout;
        this.regionListView = regionListView;
        this.regionSetupFrame = regionSetupFrame;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }
}
