/*
 * Holds one grid row's thumbnail, title text, format text and more icon, stored as found by a
 * subclass. It also offers inflate, which builds the row from a fixed layout resource and returns
 * the binding that data binding attaches to it. The one-argument form uses the default binding
 * component.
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
 * Views of one trend video in the grid: thumbnail, title, channel and the more button.
 */
public abstract class TrendGridListRowBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivFileRowMore;
    @NonNull
    public final android.widget.ImageView ivThumb;
    @NonNull
    public final android.widget.TextView tvFormat;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * ivFileRowMore and ivThumb are both ImageViews, so passing them in swapped order compiles and
     * runs with the wrong images.
     */
    public TrendGridListRowBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFileRowMore
        , android.widget.ImageView ivThumb
        , android.widget.TextView tvFormat
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFileRowMore = ivFileRowMore;
        this.ivThumb = ivThumb;
        this.tvFormat = tvFormat;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TrendGridListRowBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument form with the default binding component, so both
        // forms inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrendGridListRowBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot behaves as in LayoutInflater. The returned binding is the class data
        // binding maps to item_trend_grid_list_row, cast to this base type.
        return ViewDataBinding.<TrendGridListRowBase>inflateInternal(inflater, R.layout.item_trend_grid_list_row, root, attachToRoot, bindingComponent);
    }
}
