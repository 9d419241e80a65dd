/*
 * Concrete binding for a grid header layout. It finds the layout's seven views and passes them to
 * FileGridHeaderBinding, and it carries no variables or expressions of its own. The constructor
 * maps views by id into a seven-slot array, hands them to the superclass, clears the header root's
 * tag and marks the binding dirty. executeBindings then only clears that mark, so
 * hasPendingBindings reports false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public class GridHouseBinding extends FileGridHeaderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids and slot 0 is the root, which gives the count of 7
        // passed to mapBindings.
        sViewsWithIds.put(R.id.root_grid_house,1);
        sViewsWithIds.put(R.id.group_grid_house_thumb,2);
        sViewsWithIds.put(R.id.iv_grid_house_thumb,3);
        sViewsWithIds.put(R.id.tv_grid_house_title,4);
        sViewsWithIds.put(R.id.tv_grid_house_button,5);
        sViewsWithIds.put(R.id.group_notice_arrow,6);
    }

    public GridHouseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public GridHouseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the id at that slot naming a view of the expected type. A mismatch
        // fails here with ClassCastException.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[2], (android.widget.LinearLayout) bindings[6], (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]);
        this.rootGridHeader.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 flag, so hasPendingBindings is true until the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the flag that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
}
