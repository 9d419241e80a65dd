/*
 * Declares the views for the recent video item and two bindable values, a FileViewModel presenter
 * and a PlayContent video, and inflates R.layout.list_item_recent_video. Subclasses must implement
 * setPresenter and setVideo. This class itself stores the card, thumbnail and title views and
 * holds the two fields without reading them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.replay.files.FileViewModel;
import app.media.db.PlayContent;
import tv.renlera.allformat.player.R;

public abstract class RecentVideoItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView titleView;

    @Bindable
    public FileViewModel presenter;

    @Bindable
    public PlayContent video;

    /**
     * The three views arrive from the subclass after mapping and are stored once in final fields.
     */
    public RecentVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , CardView card
                                     , ImageView thumbnail
                                     , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
    }

    public abstract void setPresenter(@Nullable FileViewModel presenter);

    public abstract void setVideo(@Nullable PlayContent video);

    @NonNull
    public static RecentVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecentVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout's binding to extend this class; which subclass is returned
        // depends on the layout.
        return (RecentVideoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_recent_video, root, attachToRoot, bindingComponent);
    }

}
