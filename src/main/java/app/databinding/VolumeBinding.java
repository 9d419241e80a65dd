/*
 * Binds the volume option panel, which has no variables. Nine view slots are resolved and passed
 * to the superclass, and the root's tag is cleared; after that, every binding pass only resets the
 * dirty bits. Slots 1 to 8 come from viewIdMap and slot 0, the root, from its tag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.renlera.allformat.player.R;

public class VolumeBinding extends FragmentOptionVolumeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // The slot numbers here are the indexes the constructor casts from, so keep both in step.
        viewIdMap.put(R.id.volumn_layout, 1);
        viewIdMap.put(R.id.input_file_path_textview, 2);
        viewIdMap.put(R.id.btnClose, 3);
        viewIdMap.put(R.id.groupLine, 4);
        viewIdMap.put(R.id.seekBarVolume, 5);
        viewIdMap.put(R.id.imageView2, 6);
        viewIdMap.put(R.id.imageView3, 7);
        viewIdMap.put(R.id.tvVolume, 8);
    }

    public VolumeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexed 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    public VolumeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The root in slot 0 is passed as the
        // superclass's second view, and the ConstraintLayout in slot 1 as its last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // viewOutside holds the slot-0 root, the only view found by tag, so it alone has its tag
        // cleared.
        this.viewOutside.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and any id returns true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
