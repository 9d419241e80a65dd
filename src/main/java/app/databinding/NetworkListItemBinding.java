/*
 * Declares the binding type for a network list item. It holds the row's views and two bindable
 * variables: video metadata and a click handler. The constructor takes the views in a fixed order
 * and stores each one in a final field. The inflate methods inflate list_item_networklist and cast
 * the result. Subclasses must set the two variables, and the getters return whatever was last
 * stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.player.callbacks.VideoClickHandler;
import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.model.VideoMetadata;

public abstract class NetworkListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fileImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final RelativeLayout container;
    /**
     * Bindable, so observers can be told it changed. It is set through setMetadata in a subclass.
     */
    @Bindable
    public VideoMetadata mMetadata;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final MaterialCardView cardView;
    /**
     * The click handler variable. Like mMetadata, it is set only through the abstract setter.
     */
    @Bindable
    public VideoClickHandler mItem;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView resolutionText;
    @NonNull
    public final TextView codecText;
    @NonNull
    public final TextView fileCountText;

  /**
   * The thirteen views must come in this parameter order. Passing two TextViews the other way
   * round would quietly swap their fields, for example size and date.
   */
  public NetworkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
  , ImageView fileImage
  , TextView titleText
  , ImageView checkIcon
  , RelativeLayout container
  , ConstraintLayout itemLayout
  , MaterialCardView cardView
  , ProgressBar progressBar
  , TextView sizeText
  , TextView dateText
  , TextView durationText
  , TextView resolutionText
  , TextView codecText
  , TextView fileCountText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileImage = fileImage;
    this.titleText = titleText;
    this.checkIcon = checkIcon;
    this.container = container;
    this.itemLayout = itemLayout;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.resolutionText = resolutionText;
    this.codecText = codecText;
    this.fileCountText = fileCountText;
  }
  @NonNull
  public static NetworkListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and goes through the four-argument overload.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static NetworkListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast needs the binding made for list_item_networklist to be of this type.
    return (NetworkListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_networklist, root, attachToRoot, bindingComponent);
  }
  /**
   * Subclasses decide how storing a value marks the binding dirty and triggers a rebind.
   */
  public abstract void setMetadata(@Nullable VideoMetadata Metadata);
  public abstract void setItem(@Nullable VideoClickHandler Item);
  @Nullable
  public VideoMetadata getMetadata() {
    // Returns the stored reference, which is null until setMetadata is called.
    return mMetadata;
  }
  @Nullable
  public VideoClickHandler getItem() {
    return mItem;
  }
}
