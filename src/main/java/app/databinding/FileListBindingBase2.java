/*
 * Holds the views of a list screen that adds three media-type image views and an empty-state
 * layout to a sort header and a RecyclerView. It has no bindable variables, so a subclass only has
 * to supply the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the output list: the media type buttons, the sort header, the file list and its empty view.
 */
public abstract class FileListBindingBase2 extends ViewDataBinding {
    /**
     * Like every view field here this one is final and non-null, so the reference stays the same
     * for the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView emptyImg;
    @NonNull
    public final android.widget.RelativeLayout emptyList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fileHeader;
    @NonNull
    public final android.view.View fileHeaderLine;
    @NonNull
    public final android.widget.ImageView fileHeaderOrder;
    @NonNull
    public final android.widget.ImageView fileHeaderSortIcon;
    @NonNull
    public final android.widget.TextView fileHeaderSortTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileList;
    @NonNull
    public final android.widget.ImageView outputGroupAudio;
    @NonNull
    public final android.widget.ImageView outputGroupImage;
    @NonNull
    public final android.widget.ImageView outputGroupVideo;

    /**
     * Eleven views arrive in a fixed order and are stored as they are given. Many share a type,
     * such as the six ImageViews, so passing two of them in swapped places still compiles but
     * wires the wrong views to the fields.
     */
    public FileListBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView emptyImg
        , android.widget.RelativeLayout emptyList
        , androidx.constraintlayout.widget.ConstraintLayout fileHeader
        , android.view.View fileHeaderLine
        , android.widget.ImageView fileHeaderOrder
        , android.widget.ImageView fileHeaderSortIcon
        , android.widget.TextView fileHeaderSortTitle
        , androidx.recyclerview.widget.RecyclerView fileList
        , android.widget.ImageView outputGroupAudio
        , android.widget.ImageView outputGroupImage
        , android.widget.ImageView outputGroupVideo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImg = emptyImg;
        this.emptyList = emptyList;
        this.fileHeader = fileHeader;
        this.fileHeaderLine = fileHeaderLine;
        this.fileHeaderOrder = fileHeaderOrder;
        this.fileHeaderSortIcon = fileHeaderSortIcon;
        this.fileHeaderSortTitle = fileHeaderSortTitle;
        this.fileList = fileList;
        this.outputGroupAudio = outputGroupAudio;
        this.outputGroupImage = outputGroupImage;
        this.outputGroupVideo = outputGroupVideo;
    }
}
