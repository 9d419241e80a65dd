/*
 * Binds the house header item to its superclass, ListHeaderFileBinding. The id table gives seven
 * views slots 1 to 7, mapBindings fills an eight-slot array with the root in slot 0, and the
 * constructor passes the views on in the superclass's parameter order. There are no variables, so
 * the dirty flag only records that a rebind is pending after construction or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import tv.renlera.allformat.player.R;

public class HouseItemBinding extends ListHeaderFileBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // empty_view takes slot 2 and is passed first as a plain View. The other slots follow the
        // superclass's parameter order, not slot order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_house, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.group_house_thumb, 3);
        sViewsWithIds.put(R.id.iv_house_thumb, 4);
        sViewsWithIds.put(R.id.tv_house_title, 5);
        sViewsWithIds.put(R.id.tv_house_button, 6);
        sViewsWithIds.put(R.id.group_notice_arrow, 7);
    }

    public long mDirtyFlags = -1L;

    public HouseItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public HouseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // rootHeader is the inherited field for slot 0. Clearing its marker tag leaves only the
        // binding that setRootTag stores on root.
        this.rootHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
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
        boolean variableSet = true;
        return variableSet;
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
}
