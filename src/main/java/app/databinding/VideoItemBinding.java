/*
 * Binds a row of thirteen mapped views, handing all but none of its own to the parent constructor,
 * and routes a tap on the row to a VideoClickHandler along with the row's VideoMetadata. Each of
 * the two variables comes in through setVariable or its setter, which stores it, sets its own
 * dirty bit, notifies the change and requests a rebind. The click listener is a ClickHandler that
 * calls back into onCallbackClick with source id 1. executeBindings attaches it to itemLayout only
 * when bit 0x4, the one invalidateAll sets, is dirty. Both values are read at click time, so later
 * setter calls take effect without a rebind.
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
 * Binds one remote file row. A click on the row goes to the click handler.
 */
public class VideoItemBinding extends NetworkListItemBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and needs no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.fileImage, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.sizeText, 5);
        sViewsWithIds.put(R.id.checkIcon, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.resolutionText, 8);
        sViewsWithIds.put(R.id.codecText, 9);
        sViewsWithIds.put(R.id.dateText, 10);
        sViewsWithIds.put(R.id.durationText, 11);
        sViewsWithIds.put(R.id.fileCountText, 12);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root at 0 plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not slot order. For example, slot
        // 2 (fileImage) goes first and slot 0, the root, goes fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is the case onCallbackClick handles. The listener is made before
        // invalidateAll, so the first executeBindings has it to attach.
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the listener bit. 0x1 and 0x2 belong to the metadata and the handler.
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
        // Id 2 is the metadata and id 1 the handler, matching the ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (2 == variableId) {
            setMetadata((VideoMetadata) variable);
        }
        else if (1 == variableId) {
            setItem((VideoClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMetadata(@Nullable VideoMetadata metadata) {
        this.mMetadata = metadata;
        synchronized(this) {
            // Only marks the metadata as changed. executeBindings does no work for this bit alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable VideoClickHandler item) {
        this.mItem = item;
        synchronized(this) {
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
        // Only the listener bit leads to work. Flags 0x3, from both setters, skip this block,
        // while 0x7 or the 0x4 left by invalidateAll attach the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Both values are read when the click happens, so the most recent setter values are used
        // with no rebind needed.
        VideoMetadata metadata = this.mMetadata;
        VideoClickHandler item = this.mItem;
        switch (sourceId) {
            case 1: {
                // A null handler drops the click. Null metadata is still passed on.
                if (item != null) {
                    item.dispatchVideoClick(metadata, false);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
