/*
 * Declares the binding type for the invalid-codec layout, which holds two image views. Its inflate
 * methods inflate that layout and return the binding created for it, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public abstract class InvalidCodecBinding extends ViewDataBinding {
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;

  /**
   * Stores the two views after the base class has set up the root. The order of the arguments
   * decides which view becomes primary.
   */
  public InvalidCodecBinding(Object _bindingComponent, View _root, int _localFieldCount
  , ImageView primaryIcon
  , ImageView secondaryIcon
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
  }
  /**
   * Uses the default binding component, then goes through the overload below.
   */
  @NonNull
  public static InvalidCodecBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static InvalidCodecBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the binding made for layout_invalid_codec is of this type. Otherwise
    // it throws ClassCastException.
    return (InvalidCodecBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_invalid_codec, root, attachToRoot, bindingComponent);
  }
}
