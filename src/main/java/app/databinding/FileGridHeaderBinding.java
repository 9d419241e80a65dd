/*
 * Holds the view references for the file grid header and inflates R.layout.list_header_file_grid.
 * The layout's binding subclass passes in its seven views, and the constructor stores each once in
 * a final field, through which callers reach the header's thumbnail, title, button and arrow
 * group. Both inflate overloads end in ViewDataBinding.inflateInternal; the short one uses
 * DataBindingUtil's default component.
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

public abstract class FileGridHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CardView groupGridHouseThumb;

    @NonNull
    public final LinearLayout groupNoticeArrow;

    @NonNull
    public final ImageView ivGridHouseThumb;

    @NonNull
    public final ConstraintLayout rootGridHeader;

    @NonNull
    public final ConstraintLayout rootGridHouse;

    @NonNull
    public final TextView tvGridHouseButton;

    @NonNull
    public final TextView tvGridHouseTitle;

    /**
     * Every view parameter is stored as given, so the order here must match the order in which the
     * subclass passes its mapped views.
     */
    public FileGridHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , CardView groupGridHouseThumb
                                    , LinearLayout groupNoticeArrow
                                    , ImageView ivGridHouseThumb
                                    , ConstraintLayout rootGridHeader
                                    , ConstraintLayout rootGridHouse
                                    , TextView tvGridHouseButton
                                    , TextView tvGridHouseTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupGridHouseThumb = groupGridHouseThumb;
        this.groupNoticeArrow = groupNoticeArrow;
        this.ivGridHouseThumb = ivGridHouseThumb;
        this.rootGridHeader = rootGridHeader;
        this.rootGridHouse = rootGridHouse;
        this.tvGridHouseButton = tvGridHouseButton;
        this.tvGridHouseTitle = tvGridHouseTitle;
    }

    @NonNull
    public static FileGridHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileGridHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned object is the binding registered for this layout, cast to this type; a
        // layout bound to an unrelated class fails with ClassCastException. When attachToRoot is
        // false, root only supplies layout parameters.
        return (FileGridHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_header_file_grid, root, attachToRoot, bindingComponent);
    }

}
