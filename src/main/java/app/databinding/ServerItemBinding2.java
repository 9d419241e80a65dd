/*
 * Abstract binding for the list_item_server row. It exposes the icon, flag, name and address views
 * as final fields. It also holds two bindable variables: the NetworkServer shown and a
 * NetworkItemClickListener kept in serverStatus. Concrete subclasses provide setServer and
 * setStatus. inflate adds the default binding component and forwards to inflateWithComponent,
 * which inflates the layout and casts the result to this type.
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

public abstract class ServerItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView flagView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @Bindable
    public NetworkServer server;
    @Bindable
    public NetworkItemClickListener serverStatus;

    /**
     * Keeps the four views resolved from the inflated row. The two bindable variables stay unset
     * until the setters run.
     */
    public ServerItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ImageView flagView, TextView nameText, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.iconView = iconView;
        this.flagView = flagView;
        this.nameText = nameText;
        this.addressText = addressText;
    }

    @NonNull
    public static ServerItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil's default component, so a component installed globally is applied
        // here.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServerItemBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal builds the binding registered for list_item_server, which is why the
        // cast to this abstract type succeeds.
        return (ServerItemBinding2) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.list_item_server,
                parent,
                attachToParent,
                component);
    }

    public abstract void setStatus(@Nullable NetworkItemClickListener statue);

    public abstract void setServer(@Nullable NetworkServer server);
}
