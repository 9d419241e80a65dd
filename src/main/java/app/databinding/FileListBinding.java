/*
 * Connects a file list layout to its views without data. The six-entry id table lets mapBindings
 * fill a seven-slot array, slots 1 to 6 go to the superclass, and slot 0 is kept here as
 * rootLayout. Only a dirty flag is tracked, and executeBindings clears it without updating views.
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
import androidx.recyclerview.widget.RecyclerView;

import tv.renlera.allformat.player.R;

public class FileListBinding extends FileListLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdsMap.put(R.id.file_header, 1);
        viewIdsMap.put(R.id.file_header_sort_icon, 2);
        viewIdsMap.put(R.id.file_header_sort_title, 3);
        viewIdsMap.put(R.id.file_header_line, 4);
        viewIdsMap.put(R.id.file_header_order, 5);
        viewIdsMap.put(R.id.fileList, 6);
    }

    public FileListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one past the highest slot, 6, which holds fileList.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsMap));
    }

    public FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: file_header_line in slot 4 goes in as a plain
        // View, and the two ImageView slots, 5 and 2, must not be swapped or each field gets the
        // other's view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (View) bindings[4], (ImageView) bindings[5], (ImageView) bindings[2],
                (TextView) bindings[3], (RecyclerView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag read by mapBindings before tagging root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag starts at -1 and is set to 1 here during construction, so
            // hasPendingBindings is true until executeBindings resets it to 0.
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
