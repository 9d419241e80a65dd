/*
 * Connects the play_late layout to its views with no data. mapBindings fills a seven-slot array
 * from the six-entry id table, and the constructor casts the slots into superclass order. A dirty
 * flag records a pending rebind, which executeBindings clears without updating views.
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

public class PlayLateBinding extends PlayLateLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.play_late_layout, 1);
        viewIdsMap.put(R.id.input_file_path_textview, 2);
        viewIdsMap.put(R.id.clear_button, 3);
        viewIdsMap.put(R.id.btnClose, 4);
        viewIdsMap.put(R.id.groupLine, 5);
        viewIdsMap.put(R.id.rvList, 6);
    }

    public PlayLateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one past the highest slot, 6, which holds rvList.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsMap));
    }

    public PlayLateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is not slot order: btnClose in slot 4 comes first, then clear_button in
        // slot 3; both are ImageView, so swapping them compiles but binds the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[5],
                (TextView) bindings[2], (ConstraintLayout) bindings[1], (RecyclerView) bindings[6]);
        // Clears the layout tag mapBindings read, then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 so hasPendingBindings is true until executeBindings runs.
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
