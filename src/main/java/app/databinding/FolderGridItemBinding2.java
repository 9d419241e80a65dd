/*
 * Holds the three views of a folder cell plus two bindable values, a folder and a click handler,
 * whose setters are left to a subclass. FileItemBinding5 stores these values in mFolder and
 * mViewState and marks them for rebinding. Static inflate helpers build the cell from
 * list_grid_item_folder.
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

/**
 * Views of one folder cell of the grid, with the folder and the handler of its clicks.
 */
public abstract class FolderGridItemBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView menuImageView;
    @NonNull
    public final android.widget.TextView nameTextView;
    @NonNull
    public final android.widget.ImageView thumbnailImageView;
    /**
     * The subclass setter writes this field and getFolder reads it; it is null until a folder is
     * set.
     */
    @Bindable
    protected DeviceFolder mFolder;
    @Bindable
    protected ContentClickHandler mViewState;

    public FolderGridItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView menuImageView
        , android.widget.TextView nameTextView
        , android.widget.ImageView thumbnailImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuImageView = menuImageView;
        this.nameTextView = nameTextView;
        this.thumbnailImageView = thumbnailImageView;
    }

    public abstract void setFolder(@Nullable DeviceFolder folder);

    /**
     * Returns whatever the last setFolder stored, including null.
     */
    @Nullable
    public DeviceFolder getFolder() {
        return mFolder;
    }

    public abstract void setViewState(@Nullable ContentClickHandler viewState);

    @Nullable
    public ContentClickHandler getViewState() {
        return mViewState;
    }

    @NonNull
    public static FolderGridItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Works like the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FolderGridItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies the layout parameters and the cell is not
        // added to it.
        return ViewDataBinding.<FolderGridItemBinding2>inflateInternal(inflater, R.layout.list_grid_item_folder, root, attachToRoot, bindingComponent);
    }
}
