/*
 * Binds one grid cell for a media file: it maps the root and three child views by id, holds a file
 * item and a file view model set as binding variables, and forwards a tap on the root to the view
 * model. Setters record dirty bits and request a rebind, and executeBindings later consumes them.
 * Only the full-invalidation bit changes a view, by installing the click listener. The callback
 * reads the current item and model when the tap happens, so later setter calls take effect without
 * installing the listener again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.db.PlayContent;
import app.replay.files.FileViewModel;
import tv.renlera.allformat.player.R;

/**
 * Binds one file cell of the grid. A click on the cell goes to the file view model.
 */
public class GridItemBindingImpl extends ListGridItemFileBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 holds the root, which is why the
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fileImage, 1);
        sViewsWithIds.put(R.id.checkImage, 2);
        sViewsWithIds.put(R.id.durationText, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public GridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 2, 3, 1 to follow the parent constructor's argument order rather than
        // slot order; the 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view,
        // where the data binding library looks it up.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is the value onCallbackClick switches on; another callback would need its
        // own id and its own case there.
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind; it replaces the all-ones start value, so the first
                // executeBindings sees exactly 0x4 unless a setter has added its bit.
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
        // Ids 2 and 1 match the property ids the setters pass to notifyPropertyChanged; any other
        // id returns false so the caller knows the variable was not taken, and a wrong type under
        // a known id fails at the cast.
        if (2 == variableId) {
            setFileItem((PlayContent) variable);
        }
        else if (1 == variableId) {
            setFileViewModel((FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFileItem(@Nullable PlayContent fileItem) {
        this.mFileItem = fileItem;
        synchronized(this) {
            // Bit 0x1 records the item change; executeBindings does not act on it, because the
            // click callback reads the item at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFileViewModel(@Nullable FileViewModel fileViewModel) {
        this.mFileViewModel = fileViewModel;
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
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a fresh binding given an item holds 0x4 | 0x1 = 0x5, so the listener is set; a
        // later setFileItem leaves only 0x1 and the listener is left as it was.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Reads both fields into locals once, so the null check and the call use the same values
        // even if a setter runs in between.
        PlayContent fileItem = this.mFileItem;
        FileViewModel fileViewModel = this.mFileViewModel;
        switch (sourceId) {
            case 1: {
                if (fileViewModel != null) {
                    // With no view model the tap is dropped; the item is passed as is and may be
                    // null.
                    fileViewModel.onItemClick(fileItem, false);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
