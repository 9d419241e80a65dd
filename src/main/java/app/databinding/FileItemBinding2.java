/*
 * Binds a file list row to a PlayContent and a FileViewModel. Setting fileInfo marks bit 0x1, and
 * the next pass formats size, title, time and played progress through ContentBindingAdapters. The
 * initial pass (bit 0x4) does the same and also attaches two click listeners. Clicks on the row
 * and on the more button both go to the view model's onItemClick with the current fileInfo,
 * differing only in the boolean. The view model is read only at click time, so setting it changes
 * no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.ContentBindingAdapters;
import callback.ClickHandler;
import app.replay.files.FileViewModel;
import app.media.db.PlayContent;
import tv.renlera.allformat.player.R;

public class FileItemBinding2 extends ListItemFileBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 10 are found by id and slots 0 to 5 by tag, which is why exactly those six
        // views have their tags cleared below.
        sViewsWithIds.put(R.id.ivCheck, 6);
        sViewsWithIds.put(R.id.group_thumb, 7);
        sViewsWithIds.put(R.id.file_image, 8);
        sViewsWithIds.put(R.id.file_subs, 9);
        sViewsWithIds.put(R.id.file_date, 10);
    }
    // views
    @NonNull
    public final android.widget.TextView timeText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener thumbClickListener;
    @Nullable
    public final android.view.View.OnClickListener checkClickListener;

    public FileItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexed 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FileItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; slot 0, the root, arrives as
        // itemLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.sizeText.setTag(null);
        this.pathText.setTag(null);
        this.itemLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.progressBar.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // listeners
        this.checkClickListener = new ClickHandler(this, 2);
        this.thumbClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 alone. Because executeBindings tests fileInfo with mask 0x5, this
                // one bit makes it run the text and progress adapters as well as wire the
                // listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; unknown ids return
        // false.
        if (2 == variableId) {
            setFileInfo((PlayContent) variable);
        }
        else if (1 == variableId) {
            setViewModel((FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so the rebind requested here updates no
            // view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFileInfo(@Nullable PlayContent fileInfo) {
        this.mFileInfo = fileInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayContent fileInfo = this.mFileInfo;
        // 0x5 covers fileInfo and the initial pass. For example, after setFileInfo the snapshot is
        // 0x1: 0x1 & 0x5 is nonzero, so the adapters run, while 0x1 & 0x4 is 0, so the listeners
        // stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // Each adapter gets fileInfo as is, null included.
            ContentBindingAdapters.bindContentDescFormatted(this.sizeText, fileInfo);
            ContentBindingAdapters.bindContentTitleFormatted(this.pathText, fileInfo);
            ContentBindingAdapters.bindContentTimeFormatted(this.timeText, fileInfo);
            ContentBindingAdapters.bindContentPlayedPercent(this.progressBar, fileInfo);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(thumbClickListener);
            this.moreButton.setOnClickListener(checkClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId , android.view.View view) {
        FileViewModel viewModel = this.mViewModel;
        PlayContent fileInfo = this.mFileInfo;

        // Without a view model the click is ignored, and any source id other than 1 or 2 matches
        // no case.
        if (viewModel != null) {
            // 2: more button, 1: item layout
            switch(sourceId) {
                case 2: {
                    viewModel.onItemClick(fileInfo, true);
                    break;
                }
                case 1: {
                    viewModel.onItemClick(fileInfo, false);
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
