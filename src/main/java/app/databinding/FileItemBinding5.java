/*
 * Connects one folder cell to its data. A folder and a click handler are set as variables, and
 * each setter marks a dirty bit and asks for a rebind. executeBindings later does only the work
 * those bits call for: the title text is rebuilt from the folder through ContentBindingAdapters,
 * and the two click listeners are attached only on a full invalidation. Clicks on the cell or its
 * menu icon come back through onCallbackClick, which reads the folder and handler as they stand at
 * that moment, so a new handler takes effect without a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.device.ContentClickHandler;
import app.main.ContentBindingAdapters;
import app.media.db.DeviceFolder;
import tv.renlera.allformat.player.R;

/**
 * Binds one folder cell of the grid: the folder title, and clicks on the cell and on its menu icon.
 */
public class FileItemBinding5 extends FolderGridItemBinding2 implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding tag are looked up by id and given these indices;
        // slots 0 to 2 are found by their tags instead.
        sViewsWithIds.put(R.id.thumbnailImageView, 3);
        sViewsWithIds.put(R.id.nameTextView, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FileItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must cover the highest index used, 4, or the casts below would read past
        // the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FileItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes menuImageView, slot 4 nameTextView and slot 3 thumbnailImageView;
        // titleText is a different view, in slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.titleText = (android.widget.TextView) bindings[1];
        // The three views cleared here are the ones found by tag, so their tags are cleared once
        // they have been mapped.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.menuImageView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 must match the cases in onCallbackClick: 1 for the whole cell and 2 for the
        // menu icon.
        mCallback1 = new callback.ClickHandler(this, 1);
        mCallback2 = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, which executeBindings takes as a request for
                // both the title and the listeners.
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
        // Id 2 is the folder and id 1 the handler; a value of the wrong type throws
        // ClassCastException, and an unknown id returns false and leaves state unchanged.
        if (2 == variableId) {
            setFolder((DeviceFolder) variable);
        }
        else if (1 == variableId) {
            setViewState((ContentClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFolder(@Nullable DeviceFolder folder) {
        this.mFolder = folder;
        synchronized(this) {
            // Bit 0x1 marks the folder. After the first pass it alone refreshes the title, since
            // 0x1 & 0x5 is nonzero while 0x1 & 0x4 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable ContentClickHandler viewState) {
        this.mViewState = viewState;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new handler changes nothing on
            // screen; it is read only when a click arrives.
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
            // The flags are copied and cleared under the lock, so a setter running at the same
            // time sets its bit for the next pass and the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceFolder folder = this.mFolder;
        if ((dirtyFlags & 0x5L) != 0) {
            ContentBindingAdapters.bindFolderTitleFormatted(this.titleText, folder);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.menuImageView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        DeviceFolder folder = this.mFolder;
        ContentClickHandler viewState = this.mViewState;
        switch (sourceId) {
            case 1: {
                // A null handler drops the click, while a null folder is passed on as it is; the
                // flag is false for the cell and true for the menu icon.
                if (viewState != null) {
                    viewState.onContentClick(folder, false);
                }
                break;
            }
            case 2: {
                if (viewState != null) {
                    viewState.onContentClick(folder, true);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
