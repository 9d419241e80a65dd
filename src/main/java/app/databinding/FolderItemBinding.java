/*
 * Declares the binding for a folder list row. It keeps the row's six views and two bindable
 * variables, a ContentClickHandler and a DeviceFolder. The variable setters are abstract, so a
 * subclass decides how they mark and bind views, while the getters just return the stored fields.
 * The static inflate methods create the binding from the list_item_folder layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.device.ContentClickHandler;
import app.media.db.DeviceFolder;
import tv.renlera.allformat.player.R;

public abstract class FolderItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.ImageView thumb;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.ImageView checkIcon;
    @NonNull
    public final android.widget.ImageView selectIcon;
    // variables
    @Bindable
    public ContentClickHandler mActions;
    /**
     * Both variable fields are written by the subclass setters and returned unchanged by the
     * getters; either may be null.
     */
    @Bindable
    public DeviceFolder mFolder;

    public FolderItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView name
        , android.widget.ImageView thumb
        , android.widget.TextView count
        , com.google.android.material.card.MaterialCardView card
        , android.widget.ImageView checkIcon
        , android.widget.ImageView selectIcon
        ) {
        // The views are stored after the base constructor runs, and none is checked for null here.
        super(bindingComponent, root, localFieldCount);
        this.name = name;
        this.thumb = thumb;
        this.count = count;
        this.card = card;
        this.checkIcon = checkIcon;
        this.selectIcon = selectIcon;
    }

    // setters
    public abstract void setActions(@Nullable ContentClickHandler actions);
    public abstract void setFolder(@Nullable DeviceFolder folder);

    @Nullable
    public ContentClickHandler getActions() {
        return mActions;
    }
    @Nullable
    public DeviceFolder getFolder() {
        return mFolder;
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class mapped to list_item_folder; the cast throws
        // ClassCastException if that class is not a FolderItemBinding.
        return (FolderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_folder, root, attachToRoot, bindingComponent);
    }
}
