/*
 * Binds one file row: it keeps a PlayContent video and a FileViewModel presenter, writes the
 * formatted title into titleView, and sends taps on the root layout to the presenter. Setters
 * record what changed in mDirtyFlags and request a rebind: 0x1 is the video, 0x2 the presenter,
 * and 0x4 means everything. executeBindings takes and clears those flags under the lock and
 * updates only what they cover. Taps reach onCallbackClick through a ClickHandler with source id
 * 1, and that method reads the current fields at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.media.db.PlayContent;
import app.replay.files.FileViewModel;
import app.main.ContentBindingAdapters;
import tv.renlera.allformat.player.R;

public class FileItemBinding extends RecentVideoItemBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any binding
     * runs.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public void setPresenter(@Nullable FileViewModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // No step in executeBindings reacts to this bit, because onCallbackClick reads
            // presenter on every tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable PlayContent video) {
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id setVariable routes to setVideo, just as 1 routes to setPresenter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Ids map to slots in the bindings array. Slot 0 is the root layout, slot 1 the title
        // view, and slots 2 and 3 these two ids, hence the 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView,2);
        sViewsWithIds.put(R.id.fileImage,3);
    }

    public FileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[1]);
        // The title view's tag is cleared once mapBindings has located it, and setRootTag then
        // links the root view to this binding.
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Sets 0x4 so the first executeBindings both writes the title and attaches clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                    setVideo((PlayContent) variable);
        }
        else if (1 == variableId) {
                    setPresenter((FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // binding leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayContent Video = this.video;
        // video changed or everything invalidated
        if ((dirtyFlags & 0x5L) != 0) {
            // After invalidateAll, dirtyFlags is 0x4, and 0x4 & 0x5 is non-zero, so the title is
            // written with whatever video holds, even before setVideo.
            ContentBindingAdapters.bindContentTitleFormatted(this.titleView,Video);
        }
        // click listener is only attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg) {
            PlayContent video = this.video;
            FileViewModel presenter = this.presenter;
            boolean presenterJavaLangObjectNull = presenter != null;

            // Taps do nothing until a presenter is set. The video is passed as it stands and may
            // be null.
            if (presenterJavaLangObjectNull) {
                presenter.onItemClick(video, false);
            }
    }
}
