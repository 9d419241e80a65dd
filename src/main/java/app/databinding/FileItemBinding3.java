/*
 * Binds one folder row: it finds the row's views, keeps a folder and a click-handler variable, and
 * on each rebind writes the folder's formatted title into the count text and attaches two click
 * listeners. The setters store a value, set a dirty bit and request a rebind. executeBindings
 * later reads and clears the bits under the object's lock, then updates only the views whose
 * inputs changed. Clicks come back through onCallbackClick: source 1 is the whole row and source 2
 * is the select icon, and both pass the current folder to the handler with a different flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.device.ContentClickHandler;
import app.main.ContentBindingAdapters;
import app.media.db.DeviceFolder;
import callback.ClickHandler;
import tv.renlera.allformat.player.R;

public class FileItemBinding3 extends FolderItemBinding implements ClickHandler.ClickCallback {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view ids their slots in the bindings array. Slots 3 to 6 are found by id alone, while
     * slots 0 to 2 are found through their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCheck, 3);
        sViewsWithIds.put(R.id.group_thumb, 4);
        sViewsWithIds.put(R.id.file_image, 5);
        sViewsWithIds.put(R.id.file_count, 6);
    }
    /**
     * Bit 0x1 marks the folder, 0x2 the actions, and 0x4 a full refresh. The starting -1 is
     * replaced in the constructor, which calls invalidateAll and so leaves only 0x4 set.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    public FileItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, numbered 0 to 6. Slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FileItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order the superclass parameters expect, not in slot order.
        // Swapping two casts would give the wrong view to a field.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        // The tag was only needed to find the view while mapping. Clearing it leaves no binding
        // tag on the view.
        this.count.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectIcon.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. With 0x4 set, both branches of executeBindings
                // run, because 0x4 & 0x5 and 0x4 & 0x4 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the flags.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setFolder and id 1 to setActions. Any other id returns false, so the caller
        // knows this layout has no such variable.
        if (2 == variableId) {
            setFolder((DeviceFolder) variable);
        }
        else if (1 == variableId) {
            setActions((ContentClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolder(@Nullable DeviceFolder Folder) {
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the folder, id 2, changed. This happens
        // before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setActions(@Nullable ContentClickHandler Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DeviceFolder Folder = mFolder;
                ContentClickHandler Actions = mActions;
                boolean ActionsJavaLangObjectNull = false;

                ActionsJavaLangObjectNull = (Actions) != (null);
                // With no handler set, the click is ignored.
                if (ActionsJavaLangObjectNull) {




                    // false marks a row click. The select icon path below passes true.
                    Actions.onContentClick(Folder, false);
                }
                break;
            }
            case 2: {
                DeviceFolder Folder = mFolder;
                ContentClickHandler Actions = mActions;
                boolean ActionsJavaLangObjectNull = false;

                ActionsJavaLangObjectNull = (Actions) != (null);
                if (ActionsJavaLangObjectNull) {




                    Actions.onContentClick(Folder, true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during binding
        // then sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceFolder folder = this.mFolder;
        // 0x5 means the folder bit or the refresh bit. For example, after setFolder alone the
        // flags are 0x1: the title is rebound and the listener branch is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            ContentBindingAdapters.bindFolderTitleFormatted(this.count, folder);
        }
        // The listener objects are final, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(firstClickListener);
            this.selectIcon.setOnClickListener(secondClickListener);
        }
    }
}
