/*
 * Binds a six-slot row layout, whose root it keeps as rootLayout while the parent receives the
 * other five views, and sends a tap on the row to a VideoClickHandler with the row's
 * VideoMetadata. setVariable maps id 2 to the metadata and id 1 to the handler. Each setter stores
 * its value, sets its own dirty bit, notifies that id and requests a rebind. The ClickHandler
 * built with source id 1 is attached to rootLayout by executeBindings only when bit 0x4 from
 * invalidateAll is set. onCallbackClick reads both values at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.player.callbacks.VideoClickHandler;
import tv.renlera.fplayer.model.VideoMetadata;
import tv.renlera.allformat.player.R;

/**
 * Binds one row of the play list inside the player. A click on the row goes to the click handler.
 */
public class VideoItemBinding2 extends PlayInlistItemBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets its slot. The root takes slot 0 without an entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.fileImage, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.durationText, 4);
        sViewsWithIds.put(R.id.titleText, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public VideoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots hold the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the card in slot 1 comes first and the title in
        // slot 5 comes last.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Made before invalidateAll so the first binding pass has a listener to set.
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit 0x4 is set. The variable bits 0x1 and 0x2 are added by the
                // setters.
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
        if (2 == variableId) {
            setVideoMetadata((VideoMetadata) variable);
        }
        else if (1 == variableId) {
            setViewModel((VideoClickHandler) variable);
        }
        else {
            // Any id other than 1 or 2 is refused.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoMetadata(@Nullable VideoMetadata videoMetadata) {
        this.mVideoMetadata = videoMetadata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VideoClickHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets the handler's bit, which executeBindings does not act on by itself, since the
            // handler is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
        // Flags of 0x1, 0x2 or 0x3 leave the view alone. The listener is set only when 0x4 is
        // among the flags.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Reading at click time means a handler set after the last rebind is still used.
        VideoMetadata videoMetadata = this.mVideoMetadata;
        VideoClickHandler viewModel = this.mViewModel;
        switch (sourceId) {
            case 1: {
                // With no handler the tap does nothing. Null metadata is passed through unchanged.
                if (viewModel != null) {
                    viewModel.dispatchVideoClick(videoMetadata, false);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
