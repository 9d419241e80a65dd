/*
 * Connects a region list layout to its views with no data. The eight-entry id table lets
 * mapBindings fill a nine-slot array, slots 1 to 8 go to the superclass, and slot 0 becomes this
 * class's rootLayout. A dirty flag marks a pending rebind, and executeBindings clears it without
 * updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.renlera.allformat.player.R;

public class RegionListBinding extends RegionListLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdsMap.put(R.id.listLayout, 1);
        viewIdsMap.put(R.id.region_list_layout, 2);
        viewIdsMap.put(R.id.region_list_view, 3);
        viewIdsMap.put(R.id.region_setup_frame, 4);
        viewIdsMap.put(R.id.rv_list, 5);
        viewIdsMap.put(R.id.empty_view, 6);
        viewIdsMap.put(R.id.iv_empty, 7);
        viewIdsMap.put(R.id.tv_empty, 8);
    }

    public RegionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one past the highest slot, 8, which holds tv_empty.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsMap));
    }

    public RegionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: empty_view in slot 6 comes first. Slots 3 and
        // 5 are both RecyclerView and slots 6 and 2 are both RelativeLayout, so swapping either
        // pair compiles but binds the wrong view.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[1],
                (RelativeLayout) bindings[2], (RecyclerView) bindings[3], (FrameLayout) bindings[4], (RecyclerView) bindings[5],
                (TextView) bindings[8]);
        // Slot 0 has no id entry and holds the root ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
