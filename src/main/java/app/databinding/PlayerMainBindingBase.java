/*
 * Holds the views of the player screen as public final fields, plus one bindable FileListHandler
 * named viewModel. A subclass finds all eighteen views and passes them to the constructor in
 * declaration order, and the constructor stores each one in the field of the same name. Swapping
 * two arguments of the same type, such as the two RecyclerViews, would put the wrong view in a
 * field without any error.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.replay.files.FileListHandler;

/**
 * Views of the player screen: the player, its control and overlay frames, the quick menu and the play list.
 */
public abstract class PlayerMainBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView bottomPlayerControlButton;
    @NonNull
    public final android.widget.ImageView bottomPlayerPlayButton;
    @NonNull
    public final android.widget.TextView bottomTitleTextView;
    @NonNull
    public final android.widget.FrameLayout fragmentControlView;
    @NonNull
    public final android.widget.FrameLayout fragmentLandscapeView;
    @NonNull
    public final android.widget.FrameLayout fragmentOverlayView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fragmentRecyclerView;
    @NonNull
    public final android.widget.ImageView ivQcRepeat;
    @NonNull
    public final android.widget.ImageView ivQcShuffle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainerLayout;
    @NonNull
    public final android.widget.TextView plQuickMenuTitle;
    @NonNull
    public final tv.renlera.fplayer.view.PlayerLayout playerLayout;
    /**
     * rootLayout is typed as a MotionLayout, so its motion API is available without a cast.
     * mainContainerLayout and qcMore are typed as plain ConstraintLayouts.
     */
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qcMore;
    @NonNull
    public final android.widget.ImageView quickMenuImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView quickMenuRecyclerView;
    @NonNull
    public final android.widget.TextView quickMenuTitle;
    @NonNull
    public final android.widget.TextView tvQuickVideoCount;
    /**
     * The field is protected and has no getter, so only subclasses and classes in this package can
     * read the handler.
     */
    @Bindable
    protected FileListHandler viewModel;

    public PlayerMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bottomPlayerControlButton
        , android.widget.ImageView bottomPlayerPlayButton
        , android.widget.TextView bottomTitleTextView
        , android.widget.FrameLayout fragmentControlView
        , android.widget.FrameLayout fragmentLandscapeView
        , android.widget.FrameLayout fragmentOverlayView
        , androidx.recyclerview.widget.RecyclerView fragmentRecyclerView
        , android.widget.ImageView ivQcRepeat
        , android.widget.ImageView ivQcShuffle
        , androidx.constraintlayout.widget.ConstraintLayout mainContainerLayout
        , android.widget.TextView plQuickMenuTitle
        , tv.renlera.fplayer.view.PlayerLayout playerLayout
        , androidx.constraintlayout.motion.widget.MotionLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout qcMore
        , android.widget.ImageView quickMenuImage
        , androidx.recyclerview.widget.RecyclerView quickMenuRecyclerView
        , android.widget.TextView quickMenuTitle
        , android.widget.TextView tvQuickVideoCount
        ) {
        // _localFieldCount is passed to ViewDataBinding unchanged. It sets how many observable
        // fields the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPlayerControlButton = bottomPlayerControlButton;
        this.bottomPlayerPlayButton = bottomPlayerPlayButton;
        this.bottomTitleTextView = bottomTitleTextView;
        this.fragmentControlView = fragmentControlView;
        this.fragmentLandscapeView = fragmentLandscapeView;
        this.fragmentOverlayView = fragmentOverlayView;
        this.fragmentRecyclerView = fragmentRecyclerView;
        this.ivQcRepeat = ivQcRepeat;
        this.ivQcShuffle = ivQcShuffle;
        this.mainContainerLayout = mainContainerLayout;
        this.plQuickMenuTitle = plQuickMenuTitle;
        this.playerLayout = playerLayout;
        this.rootLayout = rootLayout;
        this.qcMore = qcMore;
        this.quickMenuImage = quickMenuImage;
        this.quickMenuRecyclerView = quickMenuRecyclerView;
        this.quickMenuTitle = quickMenuTitle;
        this.tvQuickVideoCount = tvQuickVideoCount;
    }

    /**
     * Accepts null. This class does nothing with the value, leaving storage and rebinding to the
     * subclass that implements it.
     */
    public abstract void setViewModel(@Nullable FileListHandler viewModel);
}
