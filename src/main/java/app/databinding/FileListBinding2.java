/*
 * Finds a file list's header views and its RecyclerView and hands them to FileListBindingBase, and
 * keeps a handler variable. No view here takes a bound value, so executeBindings only clears the
 * dirty flags that setters and invalidateAll leave behind.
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

import app.replay.files.FileListHandler;
import tv.renlera.allformat.player.R;

public class FileListBinding2 extends FileListBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.file_header, 1);
        sViewsWithIds.put(R.id.file_header_sort_icon, 2);
        sViewsWithIds.put(R.id.file_header_sort_title, 3);
        sViewsWithIds.put(R.id.file_header_line, 4);
        sViewsWithIds.put(R.id.file_header_order, 5);
        sViewsWithIds.put(R.id.fileList, 6);
    }
    /**
     * -1 until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FileListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FileListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are cast and passed in the order of the superclass parameters. For example,
        // slot 1 is the header and slot 6 is the list.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted. Any other id returns false.
        if (4 == variableId) {
            setHandler((FileListHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable FileListHandler Handler) {
        // Stores the handler only. It sets no dirty bit, sends no property change and requests no
        // rebind.
        this.handler = Handler;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // With nothing to write, clearing the flags is enough for hasPendingBindings to return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
