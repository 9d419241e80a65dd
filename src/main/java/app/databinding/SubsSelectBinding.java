/*
 * Concrete binding for a subtitle selection layout. It finds eight views by id: a path text, close
 * button, divider line, settings and track buttons, a RecyclerView list and a confirm button. It
 * passes them, with the root ConstraintLayout, to SubsSelectBindingBase. It has no variables or
 * expressions. The constructor's invalidateAll marks it dirty, and executeBindings only clears
 * that flag, so hasPendingBindings is false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public class SubsSelectBinding extends SubsSelectBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow these ids and slot 0 is the root, hence the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.subs_select_layout,1);
        sViewsWithIds.put(R.id.input_file_path_textview,2);
        sViewsWithIds.put(R.id.btnClose,3);
        sViewsWithIds.put(R.id.groupLine,4);
        sViewsWithIds.put(R.id.btnSubsSetting,5);
        sViewsWithIds.put(R.id.btnSubsTrack,6);
        sViewsWithIds.put(R.id.rvList,7);
        sViewsWithIds.put(R.id.confirm_button,8);
    }

    public SubsSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SubsSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 (close button)
        // is passed first and slot 0 (root) fifth. A layout whose view at an id has a different
        // type fails with ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
 (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[4], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        // rootLayout is the superclass field filled from slot 0. Its tag is cleared after mapping,
        // and setRootTag links root to this binding.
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
            // Nothing to bind, so this only resets the flag that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
}
