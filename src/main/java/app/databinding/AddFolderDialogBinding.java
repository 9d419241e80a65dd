/*
 * Binds the views of a dialog layout to typed fields: a title, two text-entry fields, two labels
 * and two buttons, with no data variables. The two-argument constructor has mapBindings walk the
 * root view into an eight-slot array, and the three-argument constructor casts each slot and
 * passes it to the base class. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags, and each reads or writes it under a lock on this. invalidateAll marks the flag and
 * asks for a rebind, and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public class AddFolderDialogBinding extends AddFolderDialogBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array, and the slot number picks the cast
        // below; for example, cancelButton goes to slot 7 and becomes the first TextView passed to
        // super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDlGuideTitle, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.urlField, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.folderField, 5);
        sViewsWithIds.put(R.id.insertButton, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AddFolderDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 leaves slot 0 for the root layout and slots 1 to 7 for the ids put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AddFolderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field initializer runs when super returns, so by this point the flag is
        // all ones; this call then sets it to 0x1, which is still nonzero and so still counts as
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // This layout declares no variables; every id is reported as handled.
            return true;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
