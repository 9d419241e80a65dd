/*
 * Binds a bottom-sheet layout rooted at a CoordinatorLayout to typed fields: an inner sheet
 * container, a title, a divider and four LinearLayout groups, with no data variables. mapBindings
 * fills an eight-slot array from the root view, and the three-argument constructor casts the slots
 * into the base class. mDirtyFlags, read and written under a lock on this, links invalidateAll
 * (mark and request rebind), hasPendingBindings (test) and executeBindings (clear, with no view
 * updates).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public class BottomSheetSourceBinding extends BottomSheetSourceBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which cast applies in the constructor; groupUrl lands in
        // slot 4 and reaches super as the fourth view argument, after groupFtp in slot 5 and
        // groupSmb in slot 6.
        sViewsWithIds.put(R.id.standard_bottom_sheet, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.divider2, 3);
        sViewsWithIds.put(R.id.groupUrl, 4);
        sViewsWithIds.put(R.id.groupFtp, 5);
        sViewsWithIds.put(R.id.groupSmb, 6);
        sViewsWithIds.put(R.id.groupWebdav, 7);
    }
    @NonNull
    public final CoordinatorLayout rootLayout;

    public BottomSheetSourceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is one past the highest slot, 7, with slot 0 reserved for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BottomSheetSourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag stores this binding on the root view
        // so the binding can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Any nonzero value counts as pending, including the all-ones initial value and the
            // 0x1 set by invalidateAll.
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
            // Clearing to 0 is the only effect, so after this call hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
