/*
 * Finds the views of a main list screen and hands them to MainListBindingBase. These views include
 * a toolbar, a rescan button, a loading bar, a list group, a manual group and a RecyclerView.
 * Nothing is bound from variables. invalidateAll sets one dirty bit, and executeBindings only
 * clears it, so hasPendingBindings goes false after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.renlera.allformat.player.R;

public class MainListBinding extends MainListBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_shadow, 2);
        sViewsWithIds.put(R.id.titleGroup, 3);
        sViewsWithIds.put(R.id.rescanBtn, 4);
        sViewsWithIds.put(R.id.pbLoading, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.listGroup, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.manualGroup, 9);
        sViewsWithIds.put(R.id.ivManual, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
    }
    /**
     * -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public MainListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, the Button
        // from slot 11 comes first and the shadow View from slot 2 comes last.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (View) bindings[6]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (View) bindings[2]
            );
        // The root is a RelativeLayout. It is kept here rather than passed to the superclass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit. It marks that a rebind was requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // There are no bound values to write, so only the flags are reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
