/*
 * Binds one play list row: eight views found through mapBindings, two variables (the video and a
 * click handler) and one click listener on the row root. Setters store a variable, set its dirty
 * bit and schedule a rebind. executeBindings only attaches the listener, and only on a pass after
 * invalidateAll. A click reaches onCallbackClick, which reads the current video and handler at
 * that moment and forwards the video to the handler's dispatchVideoClick.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.player.callbacks.VideoClickHandler;
import tv.renlera.fplayer.model.VideoMetadata;
import tv.renlera.allformat.player.R;

/**
 * Binds one play list row: thumbnail, played part, badge and texts. A click on the row goes to the click handler.
 */
public class ListItemPlaylistBinding extends ViewDataBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 go to the id-mapped views and slot 0 to the root, so the array size of 8
        // used in the constructor must stay one past the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbCard, 1);
        sViewsWithIds.put(R.id.fileImage, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.badgeText, 4);
        sViewsWithIds.put(R.id.durationText, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView thumbCard;
    @NonNull
    public final android.widget.ImageView fileImage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView badgeText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    // variables
    @Bindable
    protected VideoMetadata mVideo;
    /**
     * The handler is held under its own dirty bit 0x2, while the video uses 0x1. Either field may
     * be null, and a null handler makes row clicks do nothing.
     */
    @Bindable
    protected VideoClickHandler mPlaylistViewModel;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ListItemPlaylistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemPlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call passes no views and a local field count of 0, so this class keeps its own
        // view fields and observes no fields.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.thumbCard = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.fileImage = (android.widget.ImageView) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.badgeText = (android.widget.TextView) bindings[4];
        this.durationText = (android.widget.TextView) bindings[5];
        this.titleText = (android.widget.TextView) bindings[6];
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is made once with source id 1, the id onCallbackClick matches, and is
        // attached in the first binding pass.
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. It is the only bit executeBindings acts on, so
                // invalidateAll is what gets the click listener attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 1 are the ones the setters report through notifyPropertyChanged. A variable of
        // the wrong type fails the cast with ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setVideo((VideoMetadata) variable);
        }
        else if (1 == variableId) {
            setPlaylistViewModel((VideoClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable VideoMetadata video) {
        this.mVideo = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before the rebind is scheduled. That rebind
        // clears bit 0x1 without touching any view.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public VideoMetadata getVideo() {
        return mVideo;
    }

    public void setPlaylistViewModel(@Nullable VideoClickHandler playlistViewModel) {
        this.mPlaylistViewModel = playlistViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VideoClickHandler getPlaylistViewModel() {
        return mPlaylistViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are read and cleared under the lock, so a setter running meanwhile sets its
        // bit again and schedules its own pass, and no change is lost.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at click time, so a video set after the listener was attached is
        // the one reported, even with no binding pass in between.
        VideoMetadata video = this.mVideo;
        VideoClickHandler playlistViewModel = this.mPlaylistViewModel;
        switch (sourceId) {
            case 1: {
                // The video may still be null here, since only the handler is checked.
                if (playlistViewModel != null) {
                    playlistViewModel.dispatchVideoClick(video, false);
                }
                break;
            }
        }
    }

    @NonNull
    public static ListItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemPlaylistBinding>inflateInternal(inflater, R.layout.list_item_playlist, root, attachToRoot, bindingComponent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
