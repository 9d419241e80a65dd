/*
 * Holds the views of one grid cell (a check mark, a duration text and a thumbnail) plus two
 * bindable variables: the file shown and a file view model. Subclasses supply the views and
 * implement the setters. The static inflate methods build the cell from list_grid_item_file
 * through the data binding runtime and return it typed as this class.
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

import app.media.db.PlayContent;
import app.replay.files.FileViewModel;
import tv.renlera.allformat.player.R;

/**
 * Views of one file cell of the grid, with the file and the view model that takes its clicks.
 */
public abstract class ListGridItemFileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView checkImage;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.ImageView fileImage;
    /**
     * Both variables stay null until a subclass setter stores them, and the getters just return
     * whatever was last set.
     */
    @Bindable
    protected PlayContent mFileItem;
    @Bindable
    protected FileViewModel mFileViewModel;

    public ListGridItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkImage
        , android.widget.TextView durationText
        , android.widget.ImageView fileImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.durationText = durationText;
        this.fileImage = fileImage;
    }

    public abstract void setFileItem(@Nullable PlayContent fileItem);

    @Nullable
    public PlayContent getFileItem() {
        return mFileItem;
    }

    public abstract void setFileViewModel(@Nullable FileViewModel fileViewModel);

    @Nullable
    public FileViewModel getFileViewModel() {
        return mFileViewModel;
    }

    @NonNull
    public static ListGridItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component from DataBindingUtil, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListGridItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: true adds the cell to root, while false only uses
        // root for layout params.
        return ViewDataBinding.<ListGridItemFileBinding>inflateInternal(inflater, R.layout.list_grid_item_file, root, attachToRoot, bindingComponent);
    }
}
