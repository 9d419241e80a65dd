/*
 * Holds the views of one row in a stream dialog: two icons, a frame container, the row's
 * ConstraintLayout and three text views. The two inflate overloads build the row from the
 * item_stream_dialog_row layout through inflateInternal, and the shorter one supplies
 * DataBindingUtil's default component. The constructor sets up the base class and then stores each
 * view in its final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public abstract class StreamDialogRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * The views come by position, so callers must keep the order iconLeft, iconRight,
   * frameContainer, rowLayout, then the title, subtitle and detail texts; swapping two views of
   * the same type would still compile.
   */
  public StreamDialogRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, FrameLayout frameContainer,
      ConstraintLayout rowLayout, TextView titleText, TextView subtitleText, TextView detailText) {
    // The base class is set up first, as Java requires; _localFieldCount is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.frameContainer = frameContainer;
    this.rowLayout = rowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @NonNull
  public static StreamDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so most callers need only this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot go to the inflater; when attachToRoot is false, the row is not added
    // to the parent.
    return ViewDataBinding.<StreamDialogRowBinding>inflateInternal(inflater, R.layout.item_stream_dialog_row, root, attachToRoot, component);
  }
}
