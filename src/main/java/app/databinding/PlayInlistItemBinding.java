/*
 * Holds the card, duration text, file image, progress bar and title text of one playlist row. It
 * also holds two bindable values: the VideoMetadata shown and the VideoClickHandler stored as
 * mViewModel. A subclass implements the two setters. The getters return the protected fields
 * unchanged, so each is null until something sets it. Rows are created through inflate, which uses
 * the list_item_play_inlist layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.player.callbacks.VideoClickHandler;
import tv.renlera.fplayer.model.VideoMetadata;
import tv.renlera.allformat.player.R;

/**
 * Views of one row of the play list inside the player, with its video and click handler.
 */
public abstract class PlayInlistItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.ImageView fileImage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    protected VideoMetadata mVideoMetadata;
    @Bindable
    protected VideoClickHandler mViewModel;

    public PlayInlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.TextView durationText
        , android.widget.ImageView fileImage
        , android.widget.ProgressBar progressBar
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.durationText = durationText;
        this.fileImage = fileImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    public abstract void setVideoMetadata(@Nullable VideoMetadata videoMetadata);

    @Nullable
    public VideoMetadata getVideoMetadata() {
        return mVideoMetadata;
    }

    public abstract void setViewModel(@Nullable VideoClickHandler viewModel);

    @Nullable
    public VideoClickHandler getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PlayInlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, so callers do not need to
        // supply a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayInlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates list_item_play_inlist into root, attaching the view only when
        // attachToRoot is true. It returns the binding typed as PlayInlistItemBinding.
        return ViewDataBinding.<PlayInlistItemBinding>inflateInternal(inflater, R.layout.list_item_play_inlist, root, attachToRoot, bindingComponent);
    }
}
