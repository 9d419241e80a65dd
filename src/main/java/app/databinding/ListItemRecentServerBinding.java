/*
 * Abstract binding for a recent-server list item with two bindable values, a NetworkServer and a
 * NetworkItemClickListener, plus three views. A subclass supplies the setters, the getters just
 * return the backing fields, and the inflate overloads build the binding from
 * R.layout.list_item_recent_server.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.actions.NetworkItemClickListener;
import app.media.db.NetworkServer;
import tv.renlera.allformat.player.R;

public abstract class ListItemRecentServerBinding extends ViewDataBinding {
    /**
     * Public and mutable; getServerItem returns whatever is stored here, which is null until a
     * setter or a direct write assigns it.
     */
    @Bindable
    public NetworkServer mServerItem;
    @Bindable
    public NetworkItemClickListener mServerStatus;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;

    public ListItemRecentServerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView iconView, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    /**
     * What storing a value or null does is decided by the subclass; this class only declares the
     * setter.
     */
    public abstract void setServerStatus(@Nullable NetworkItemClickListener serverStatus);

    @Nullable
    public NetworkItemClickListener getServerStatus() {
        return mServerStatus;
    }

    public abstract void setServerItem(@Nullable NetworkServer serverItem);

    @Nullable
    public NetworkServer getServerItem() {
        return mServerItem;
    }

    @NonNull
    public static ListItemRecentServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemRecentServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemRecentServerBinding>inflateInternal(inflater, R.layout.list_item_recent_server, root, attachToRoot, bindingComponent);
    }
}
