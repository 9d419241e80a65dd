/*
 * Holds the ten views of a file list item and two bindable values, a FileViewModel and a
 * PlayContent. Both values are read back through getters and set through abstract setters that a
 * subclass implements. The views are fixed in the constructor, while the bindable fields stay
 * public and mutable. inflate defers to inflateWithComponent with the default component, which
 * inflates list_item_file and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.media.db.PlayContent;
import app.replay.files.FileViewModel;
import tv.renlera.allformat.player.R;

public abstract class ListItemFileBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView fileImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView pathText;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView moreButton;
    @Bindable
    public FileViewModel mViewModel;
    /**
     * Same as mViewModel: writing this field directly bypasses setFileInfo.
     */
    @Bindable
    public PlayContent mFileInfo;
    /**
     * Views must come in this parameter order. The four TextViews and the three ImageViews share
     * types, so a swap among them compiles, runs and binds the wrong view.
     */
    public ListItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView sizeText, ImageView fileImage, TextView dateText, TextView pathText, ConstraintLayout itemLayout, MaterialCardView cardView, ImageView iconImage, ProgressBar progressBar, ImageView moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.fileImage = fileImage;
        this.dateText = dateText;
        this.pathText = pathText;
        this.itemLayout = itemLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.moreButton = moreButton;
    }
    public abstract void setViewModel(@Nullable FileViewModel viewModel);
    public abstract void setFileInfo(@Nullable PlayContent fileInfo);
    @Nullable
    public FileViewModel getViewModel() {
        // Returns the last stored value, which is null until a setter or a direct write sets it.
        return mViewModel;
    }
    @Nullable
    public PlayContent getFileInfo() {
        return mFileInfo;
    }

    @NonNull
    public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ListItemFileBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding produced for list_item_file is not of
        // this type.
        return (ListItemFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_file, root, attachToRoot, bindingComponent);
    }
}
