/*
 * Abstract holder for the eight views of the list_header_file layout. The constructor stores what
 * a subclass passes into final fields, and the inflate overloads build the binding from
 * R.layout.list_header_file, with the three-argument one adding the default component. No data or
 * variables are handled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public abstract class ListHeaderFileBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;
    @NonNull
    public final CardView groupHouseThumb;
    @NonNull
    public final LinearLayout groupNoticeArrow;
    @NonNull
    public final ImageView ivHouseThumb;
    @NonNull
    public final ConstraintLayout rootHeader;
    @NonNull
    public final ConstraintLayout rootHouse;
    @NonNull
    public final TextView tvHouseButton;
    @NonNull
    public final TextView tvHouseTitle;

    public ListHeaderFileBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, CardView groupHouseThumb, LinearLayout groupNoticeArrow, ImageView ivHouseThumb, ConstraintLayout rootHeader, ConstraintLayout rootHouse, TextView tvHouseButton, TextView tvHouseTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.groupHouseThumb = groupHouseThumb;
        this.groupNoticeArrow = groupNoticeArrow;
        this.ivHouseThumb = ivHouseThumb;
        this.rootHeader = rootHeader;
        this.rootHouse = rootHouse;
        this.tvHouseButton = tvHouseButton;
        this.tvHouseTitle = tvHouseTitle;
    }

    @NonNull
    public static ListHeaderFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListHeaderFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The component is passed through as Object unchecked; this overload is deprecated in
        // favour of the three-argument one.
        return ViewDataBinding.<ListHeaderFileBinding>inflateInternal(inflater, R.layout.list_header_file, root, attachToRoot, bindingComponent);
    }
}
