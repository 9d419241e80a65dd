/*
 * Wires a layout of nine view slots into the brightness option binding. The one-argument
 * constructor gathers the views into the array, and the other hands slots 0 to 8 to the base in
 * its parameter order, clears the root's tag and schedules a first pass. There are no variables or
 * observed fields, so the dirty flags only track whether that pass has run. invalidateAll sets bit
 * 0x1, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tv.renlera.allformat.player.R;

/**
 * No viewOutside field is declared here. The one used below is inherited, and its view arrives
 * through the root slot bindings[0] in the super call.
 */
public class BrightControlBinding extends FragmentOptionBrightnessBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array mapBindings fills. Slot 0 is the root and the
        // highest slot here is 8, which gives the array size of 9 passed below.
        sViewsWithIds.put(R.id.bright_layout, 1);
        sViewsWithIds.put(R.id.input_file_path_textview, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.groupLine, 4);
        sViewsWithIds.put(R.id.seekBarBright, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.tvBright, 8);
    }

    public BrightControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BrightControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, not slot order, so slot 1 comes
        // first and slot 3 second. A view of the wrong type in a slot makes its cast throw
        // ClassCastException, while two swapped slots of the same type would bind the wrong view
        // without any error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Relies on the base having stored the root, since this class never assigns viewOutside.
        this.viewOutside.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the single 0x1 bit and requests the first
        // rebind, so hasPendingBindings reports true until executeBindings runs.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag. No view takes a value from data, so the pass only makes
            // hasPendingBindings report false afterwards.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
