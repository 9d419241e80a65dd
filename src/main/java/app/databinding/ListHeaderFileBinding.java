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

/**
 * Abstract binding for R.layout.list_header_file. It exposes eight views of the sort header as
 * final fields.
 */
public abstract class ListHeaderFileBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView sortIcon;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ConstraintLayout orderLayout;
    @NonNull
    public final TextView sortTitle;
    @NonNull
    public final TextView orderText;

    /**
     * Fields are stored in parameter order as given. A subclass must pass each view in the
     * matching position, because several share a type (two ConstraintLayouts, two TextViews) and a
     * swap would still compile.
     */
    public ListHeaderFileBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, CardView cardView, LinearLayout contentLayout, ImageView sortIcon, ConstraintLayout titleLayout, ConstraintLayout orderLayout, TextView sortTitle, TextView orderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.sortIcon = sortIcon;
        this.titleLayout = titleLayout;
        this.orderLayout = orderLayout;
        this.sortTitle = sortTitle;
        this.orderText = orderText;
    }

    /**
     * Falls back to the default DataBindingUtil component.
     */
    @NonNull
    public static ListHeaderFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListHeaderFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates list_header_file and casts the result to this binding type.
        return ViewDataBinding.<ListHeaderFileBinding>inflateInternal(inflater, R.layout.list_header_file, root, attachToRoot, bindingComponent);
    }
}
