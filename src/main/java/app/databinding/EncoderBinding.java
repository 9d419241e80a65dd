/*
 * Connects an encoder layout's five views to the superclass without binding data. mapBindings
 * fills a five-slot array from the four-entry id table plus the root in slot 0, and the long
 * constructor casts the slots, including a RangedProgressBar, into superclass order. The
 * dirty-flag methods only track whether a rebind is pending.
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

import tv.renlera.allformat.player.R;
import tv.renlera.replay.ui.player.encoder.RangedProgressBar;

public class EncoderBinding extends EncoderLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.repeat_layout, 1);
        viewIdsMap.put(R.id.videoCutTextView, 2);
        viewIdsMap.put(R.id.encoderFragmentClose, 3);
        viewIdsMap.put(R.id.rangedProgressBar, 4);
    }

    public EncoderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one past the highest slot, 4, which holds rangedProgressBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    public EncoderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 are both ConstraintLayout, so swapping them would compile but bind the
        // wrong view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (RangedProgressBar) bindings[4],
                (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        // Clears the layout tag mapBindings read, then ties this binding to root.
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
        // Accepts every id and drops the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
