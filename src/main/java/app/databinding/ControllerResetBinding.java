/*
 * Gives typed access to the views of the layout_controller_reset layout: three icons, the controls
 * container, three button rows and three text views. Callers can use them without looking up ids.
 * inflate supplies the default binding component and forwards to inflateWithComponent. That method
 * inflates the layout through ViewDataBinding.inflateInternal and casts the result to this
 * abstract type. A concrete subclass passes the resolved views to the constructor, which stores
 * each one once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public abstract class ControllerResetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final RelativeLayout controlsLayout;
    @NonNull
    public final LinearLayoutCompat resetButton;
    @NonNull
    public final LinearLayoutCompat cancelButton;
    @NonNull
    public final LinearLayoutCompat confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView hintText;

    /**
     * Takes views already found in the inflated layout and keeps them as final fields.
     * _localFieldCount goes straight to ViewDataBinding for its own tracking of observed fields.
     */
    public ControllerResetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, RelativeLayout controlsLayout, LinearLayoutCompat resetButton, LinearLayoutCompat cancelButton, LinearLayoutCompat confirmButton, TextView titleText, TextView messageText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.controlsLayout = controlsLayout;
        this.resetButton = resetButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    @NonNull
    public static ControllerResetBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil's default component, so any component installed with
        // setDefaultComponent is applied without the caller naming it.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ControllerResetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only because inflateInternal builds the binding registered for
        // layout_controller_reset, which extends this class. When attachToParent is true the
        // inflated root is added to parent; otherwise parent only supplies layout parameters.
        return (ControllerResetBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.layout_controller_reset,
                parent,
                attachToParent,
                component);
    }
}
