/*
 * Holds the nine views of one row and offers inflate helpers that build it from
 * item_trend_list_row. No bindable variables are declared, so callers fill the views themselves.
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
 * Views of one trend video row: rank, thumbnail, title, channel, duration and the more button.
 */
public abstract class FileRowBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout groupChecked;
    @NonNull
    public final android.widget.ImageView ivFileRowMore;
    @NonNull
    public final android.widget.ImageView ivRank;
    @NonNull
    public final android.widget.ImageView ivThumb;
    @NonNull
    public final android.widget.LinearLayout layoutRank;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvFormat;
    @NonNull
    public final android.widget.TextView tvRow;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views are stored in the order they are given. tvDuration, tvFormat, tvRow and tvTitle
     * are all TextViews, and ivFileRowMore, ivRank and ivThumb are all ImageViews, so a swapped
     * argument still compiles but wires the wrong view.
     */
    public FileRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout groupChecked
        , android.widget.ImageView ivFileRowMore
        , android.widget.ImageView ivRank
        , android.widget.ImageView ivThumb
        , android.widget.LinearLayout layoutRank
        , android.widget.TextView tvDuration
        , android.widget.TextView tvFormat
        , android.widget.TextView tvRow
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupChecked = groupChecked;
        this.ivFileRowMore = ivFileRowMore;
        this.ivRank = ivRank;
        this.ivThumb = ivThumb;
        this.layoutRank = layoutRank;
        this.tvDuration = tvDuration;
        this.tvFormat = tvFormat;
        this.tvRow = tvRow;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FileRowBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on DataBindingUtil's default component, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileRowBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the row is added to root at once. With false, root only supplies
        // the layout parameters, which is what a RecyclerView adapter needs.
        return ViewDataBinding.<FileRowBindingBase>inflateInternal(inflater, R.layout.item_trend_list_row, root, attachToRoot, bindingComponent);
    }
}
