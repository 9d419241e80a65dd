/*
 * Holds the four views of the player option setting row (two images, a switch and a text view),
 * each set once in the constructor. inflate passes the default binding component to
 * inflateWithComponent. That method inflates the item_player_option_setting layout through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public abstract class ItemPlayerOptionSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final Switch optionSwitch;
    @NonNull
    public final TextView title;
    /**
     * Subclasses pass the views in this order: icon, menuImage, optionSwitch, title. The
     * component, root and local field count come first and go straight to ViewDataBinding.
     */
    public ItemPlayerOptionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ImageView menuImage, Switch optionSwitch, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.menuImage = menuImage;
        this.optionSwitch = optionSwitch;
        this.title = title;
    }

    @NonNull
    public static ItemPlayerOptionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Callers without a component of their own get whatever DataBindingUtil holds as the
        // default, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemPlayerOptionSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not of this
        // type.
        return (ItemPlayerOptionSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_player_option_setting, root, attachToRoot, bindingComponent);
    }
}
