/*
 * Concrete binding for a subtitle track layout. It finds seven views by id: a path text, close
 * button, divider line, settings and file buttons, and a RecyclerView list. It passes them, with
 * the root ConstraintLayout, to SubsTrackBindingBase. It binds no variables. The constructor's
 * invalidateAll sets one dirty flag, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public class SubsTrackBinding extends SubsTrackBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from these ids and slot 0 is the root, so mapBindings fills 8 slots.
        sViewsWithIds.put(R.id.subs_track_layout,1);
        sViewsWithIds.put(R.id.input_file_path_textview,2);
        sViewsWithIds.put(R.id.btnClose,3);
        sViewsWithIds.put(R.id.groupLine,4);
        sViewsWithIds.put(R.id.btnSubsSetting,5);
        sViewsWithIds.put(R.id.btnSubsFile,6);
        sViewsWithIds.put(R.id.rvList,7);
    }

    public SubsTrackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SubsTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects btnSubsFile (slot 6) before btnSubsSetting (slot 5), so the casts
        // follow its parameter order rather than slot order.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
 (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[4], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        // rootLayout is the superclass field set from slot 0. Its tag is cleared after mapping,
        // and setRootTag then ties the root view to this binding.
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
            // No expressions exist, so executing the bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
