/*
 * Holds the icon and rate text of one playback speed row, and inflates that row from
 * list_item_option_play_rate. A subclass supplies the views. Callers use the three-argument
 * inflate, which forwards the default component to the four-argument form, itself marked
 * deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

/**
 * Views of one playback speed row.
 */
public abstract class ListItemOptionPlayRateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mIconView;
    @NonNull
    public final android.widget.TextView mRateTextView;

    public ListItemOptionPlayRateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mIconView
        , android.widget.TextView mRateTextView
        ) {
        // The local field count sizes ViewDataBinding's tracking of observed fields, and the two
        // views are then fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconView = mIconView;
        this.mRateTextView = mRateTextView;
    }

    @NonNull
    public static ListItemOptionPlayRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemOptionPlayRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The type argument makes the runtime's result come back as this binding class.
        return ViewDataBinding.<ListItemOptionPlayRateBinding>inflateInternal(inflater, R.layout.list_item_option_play_rate, root, attachToRoot, bindingComponent);
    }
}
