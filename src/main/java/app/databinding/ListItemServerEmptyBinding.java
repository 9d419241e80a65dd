/*
 * Holds the action button of an empty server list item, together with two bindable values: a
 * NetworkItemClickListener stored as mViewModel and a NetworkServer. The setters are abstract and
 * left to a subclass, and the getters return the fields as they are, null until set. inflate uses
 * the default component and inflates list_item_server_empty through inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.media.db.NetworkServer;
import app.actions.NetworkItemClickListener;
import tv.renlera.allformat.player.R;

public abstract class ListItemServerEmptyBinding extends ViewDataBinding {

    /**
     * Typed as a click listener despite its name. getViewModel returns it unchanged, and a direct
     * write skips setViewModel.
     */
    @Bindable
    public NetworkItemClickListener mViewModel;
    @Bindable
    public NetworkServer mServerItem;
    @NonNull
    public final Button actionButton;
    /**
     * The single button is the only view kept here. The root and local field count pass straight
     * to ViewDataBinding.
     */
    public ListItemServerEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setViewModel(@Nullable NetworkItemClickListener viewModel);
    @Nullable
    public NetworkItemClickListener getViewModel() {
        return mViewModel;
    }
    public abstract void setServerItem(@Nullable NetworkServer serverItem);
    @Nullable
    public NetworkServer getServerItem() {
        return mServerItem;
    }

    @NonNull
    public static ListItemServerEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ListItemServerEmptyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding produced for list_item_server_empty is
        // not of this type.
        return (ListItemServerEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_server_empty, root, attachToRoot, bindingComponent);
    }
}
