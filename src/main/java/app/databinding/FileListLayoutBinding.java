/*
 * Holds the views of a list screen made of a sort header and a RecyclerView. It has no bindable
 * variables, which leaves a subclass only to supply the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the album list: the sort header and the file list.
 */
public abstract class FileListLayoutBinding extends ViewDataBinding {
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

    /**
     * The six views are stored in the order they are given. fileHeaderOrder and fileHeaderSortIcon
     * share a type, so swapping them still compiles but wires each field to the other view.
     */
    public FileListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout fileHeader
        , android.view.View fileHeaderLine
        , android.widget.ImageView fileHeaderOrder
        , android.widget.ImageView fileHeaderSortIcon
        , android.widget.TextView fileHeaderSortTitle
        , androidx.recyclerview.widget.RecyclerView fileList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileHeader = fileHeader;
        this.fileHeaderLine = fileHeaderLine;
        this.fileHeaderOrder = fileHeaderOrder;
        this.fileHeaderSortIcon = fileHeaderSortIcon;
        this.fileHeaderSortTitle = fileHeaderSortTitle;
        this.fileList = fileList;
    }
}
