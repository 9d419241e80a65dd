/*
 * Gives a row of the item_downloader_list layout typed access to its views: two plain images, a
 * frame container, two shaped images, a circular progress bar and three text views. The code that
 * fills one row can use them without id lookups. inflate adds the default binding component and
 * forwards to inflateWithComponent. That method inflates the layout with
 * ViewDataBinding.inflateInternal and casts the result to this abstract type. Its concrete
 * subclass calls the constructor with the views it resolved.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import tv.renlera.allformat.player.R;

public abstract class DownloaderListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ShapeableImageView firstShapeImage;
    @NonNull
    public final ShapeableImageView secondShapeImage;
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;

    /**
     * Stores each resolved view once. Because the fields are final, a binding always points at the
     * views of the layout it was inflated from.
     */
    public DownloaderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, FrameLayout container, ShapeableImageView firstShapeImage, ShapeableImageView secondShapeImage, CircularProgressBar progressBar, TextView titleText, TextView subtitleText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.firstShapeImage = firstShapeImage;
        this.secondShapeImage = secondShapeImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @NonNull
    public static DownloaderListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default component, so callers get the same setup as other bindings
        // inflated without an explicit component.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownloaderListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent,
                                                                 @Nullable Object component) {
        // inflateInternal picks the binding class registered for item_downloader_list, which is
        // why the cast to this type succeeds. With attachToParent false, parent only provides
        // layout parameters for the row.
        return (DownloaderListItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_downloader_list,
                parent,
                attachToParent,
                component);
    }
}
