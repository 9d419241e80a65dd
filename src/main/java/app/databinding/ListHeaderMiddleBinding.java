/*
 * Gives the list_header_middle layout typed access to its views. These are a spacer view, a
 * thumbnail card with its image, a notice-arrow group, two ConstraintLayout roots, and a title and
 * button text. The views are held as final fields set once by the constructor. inflate adds the
 * default binding component and forwards to inflateWithComponent, which inflates the layout with
 * ViewDataBinding.inflateInternal. The result is cast to this abstract type, and the subclass
 * registered for the layout supplies the resolved views.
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

public abstract class ListHeaderMiddleBinding extends ViewDataBinding {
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

    /**
     * Receives views already found in the inflated layout. rootHeader and rootHouse are separate
     * fields, so callers can reach the outer root and the inner group independently.
     */
    public ListHeaderMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, CardView groupHouseThumb, LinearLayout groupNoticeArrow, ImageView ivHouseThumb, ConstraintLayout rootHeader, ConstraintLayout rootHouse, TextView tvHouseButton, TextView tvHouseTitle) {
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
    public static ListHeaderMiddleBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil, so callers need not pass one.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListHeaderMiddleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast is valid because inflateInternal builds the binding registered for
        // list_header_middle. When attachToParent is true, the inflated root is also added to
        // parent.
        return (ListHeaderMiddleBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.list_header_middle,
                parent,
                attachToParent,
                component);
    }
}
