/*
 * Binds the stream complete layout. Nine view slots are taken from the inflated root, and the root
 * plus eight named views are handed to the base class. The constructor clears the root layout's
 * tag, stores the binding on the view and marks the binding dirty. With no variables and no
 * observed fields, executeBindings does nothing but clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public class StreamCompBinding extends FragmentStreamCompleteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_arrow, 1);
        VIEWS_WITH_IDS.put(R.id.headlineLayout, 2);
        VIEWS_WITH_IDS.put(R.id.tv_stream_comp_title, 3);
        VIEWS_WITH_IDS.put(R.id.contentLinearLayout, 4);
        VIEWS_WITH_IDS.put(R.id.iv_check, 5);
        VIEWS_WITH_IDS.put(R.id.tv_content_title, 6);
        VIEWS_WITH_IDS.put(R.id.tv_stream_comp_view, 7);
        VIEWS_WITH_IDS.put(R.id.closeButton, 8);
    }

    public StreamCompBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 for the root and 1 to 8 for the ids above. closeButton, mapped
        // to 8, is the highest index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    public StreamCompBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // closeButton (slot 8) goes first as a Button and the root (slot 0) second. The order must
        // match the base constructor's parameters, and each cast must match the layout's view
        // class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the all-ones initial flag value with a single bit before a rebind is
        // scheduled.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
