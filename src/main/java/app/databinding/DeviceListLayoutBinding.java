/*
 * Keeps the views of a remote folder listing as final fields: a header row, the list, and an
 * overlay for loading. The header holds a sort title and icon, an order toggle, an up-folder icon
 * and a divider line. The constructor stores each view once, after the base binding is built;
 * showing, sorting and loading are left to the code that uses these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a remote folder listing: the sort header, the list and its loading overlay.
 */
public abstract class DeviceListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout deviceHeader;
    @NonNull
    public final android.view.View deviceHeaderLine;
    @NonNull
    public final android.widget.ImageView deviceHeaderOrder;
    @NonNull
    public final android.widget.ImageView deviceHeaderSortIcon;
    @NonNull
    public final android.widget.TextView deviceHeaderSortTitle;
    @NonNull
    public final android.widget.ImageView deviceHeaderUpfolerIcon;
    /**
     * Typed as a RelativeLayout, not a ProgressBar. Show or hide it as a container; ProgressBar
     * methods are not available on this field.
     */
    @NonNull
    public final android.widget.RelativeLayout pbLoading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * The four ImageView arguments share a type, so their order must match the caller's order
     * exactly or the icons are silently swapped.
     */
    public DeviceListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout deviceHeader
        , android.view.View deviceHeaderLine
        , android.widget.ImageView deviceHeaderOrder
        , android.widget.ImageView deviceHeaderSortIcon
        , android.widget.TextView deviceHeaderSortTitle
        , android.widget.ImageView deviceHeaderUpfolerIcon
        , android.widget.RelativeLayout pbLoading
        , androidx.recyclerview.widget.RecyclerView rvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceHeader = deviceHeader;
        this.deviceHeaderLine = deviceHeaderLine;
        this.deviceHeaderOrder = deviceHeaderOrder;
        this.deviceHeaderSortIcon = deviceHeaderSortIcon;
        this.deviceHeaderSortTitle = deviceHeaderSortTitle;
        this.deviceHeaderUpfolerIcon = deviceHeaderUpfolerIcon;
        this.pbLoading = pbLoading;
        this.rvList = rvList;
    }
}
