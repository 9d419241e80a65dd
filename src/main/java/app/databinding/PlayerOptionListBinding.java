/*
 * Holds the root ConstraintLayout and a RecyclerView for a player option list and inflates the
 * layout_player_option layout. The three-argument inflate forwards to the four-argument one with
 * DataBindingUtil's default component, and that one calls inflateInternal. The constructor sets up
 * the base class first, then stores both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.renlera.allformat.player.R;

public abstract class PlayerOptionListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the list view of the layout; adapter and layout manager setup are left to the code
   * that inflates it.
   */
  @NonNull
  public final RecyclerView listView;

  public PlayerOptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView listView) {
    // Must run before the field assignments, as Java requires super to come first;
    // _localFieldCount goes to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
  }

  @NonNull
  public static PlayerOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers pass only the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_player_option into the given parent; whether it is attached depends on
    // attachToRoot.
    return ViewDataBinding.<PlayerOptionListBinding>inflateInternal(inflater, R.layout.layout_player_option, root, attachToRoot, component);
  }
}
