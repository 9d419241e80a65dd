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
 * Base binding for list_header_file_grid. It exposes the header card and icon, two constraint
 * areas, and the title and subtitle labels.
 */
public abstract class FileGridHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CardView headerCard;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    /**
     * Views are stored exactly as given, so callers must pass them in this parameter order.
     */
    public FileGridHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , CardView headerCard
                                    , LinearLayout headerLayout
                                    , ImageView headerIcon
                                    , ConstraintLayout contentLayout
                                    , ConstraintLayout actionLayout
                                    , TextView titleLabel
                                    , TextView subtitleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerCard = headerCard;
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    @NonNull
    public static FileGridHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileGridHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast ties this class to list_header_file_grid, and a mismatch throws
        // ClassCastException.
        return (FileGridHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_header_file_grid, root, attachToRoot, bindingComponent);
    }

}
