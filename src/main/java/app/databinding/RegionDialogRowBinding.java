/*
 * Declares the binding for a region dialog row, holding its flag image and title text; the static
 * inflate methods build it from item_region_dialog_row.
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

public abstract class RegionDialogRowBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView flag;
    @NonNull
    public final android.widget.TextView title;

    public RegionDialogRowBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView flag
        , android.widget.TextView title
        ) {
        // Both views are stored unchanged after the base constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.flag = flag;
        this.title = title;
    }

    @NonNull
    public static RegionDialogRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegionDialogRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if item_region_dialog_row maps to some other binding class.
        return (RegionDialogRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_region_dialog_row, root, attachToRoot, bindingComponent);
    }
}
