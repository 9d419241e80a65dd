/*
 * Holds an icon and a label for one row of an option-track list and inflates that row's layout.
 * Both inflate overloads end in inflateInternal with the list_item_option_track layout, and the
 * shorter overload supplies the default binding component. The constructor stores the two views
 * after the base class is set up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public abstract class OptionTrackItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  public OptionTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelView) {
    // The base class must be set up before the view fields are assigned; _localFieldCount is
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @NonNull
  public static OptionTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers only need the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed to the inflater; with a null parent, nothing is
    // attached.
    return ViewDataBinding.<OptionTrackItemBinding>inflateInternal(inflater, R.layout.list_item_option_track, root, attachToRoot, component);
  }
}
