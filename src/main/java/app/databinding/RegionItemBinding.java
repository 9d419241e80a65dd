/*
 * Declares the binding type for a region list row with a root layout and a name text. Its inflate
 * methods inflate item_region_list and return the binding created for it, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public abstract class RegionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
  /**
   * This view is stored separately from the root view passed to super.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The layout comes before the text here. Callers must pass them in this order.
   */
  public RegionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
  , RelativeLayout rootLayout
  , TextView nameText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }
  @NonNull
  public static RegionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component through the overload below.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static RegionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the binding for item_region_list is of this type.
    return (RegionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_region_list, root, attachToRoot, bindingComponent);
  }
}
