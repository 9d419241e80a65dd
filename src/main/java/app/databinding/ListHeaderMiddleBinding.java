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
 * Base for the middle list header layout. It holds final view references and no variables.
 */
public abstract class ListHeaderMiddleBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final CardView thumbCard;
    @NonNull
    public final LinearLayout thumbGroup;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final ConstraintLayout rootItemLayout;
    @NonNull
    public final ConstraintLayout arrowLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView buttonText;

    /**
     * Each argument is stored once. The fields are final and cannot be swapped after construction.
     */
    public ListHeaderMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView, CardView thumbCard, LinearLayout thumbGroup, ImageView thumbImage, ConstraintLayout rootItemLayout, ConstraintLayout arrowLayout, TextView titleText, TextView buttonText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.headerView = headerView;
        this.thumbCard = thumbCard;
        this.thumbGroup = thumbGroup;
        this.thumbImage = thumbImage;
        this.rootItemLayout = rootItemLayout;
        this.arrowLayout = arrowLayout;
        this.titleText = titleText;
        this.buttonText = buttonText;
    }

    @NonNull
    public static ListHeaderMiddleBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListHeaderMiddleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if this layout's binding is not a ListHeaderMiddleBinding.
        return (ListHeaderMiddleBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.list_header_middle,
                parent,
                attachToParent,
                component);
    }
}
