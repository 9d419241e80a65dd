/*
 * Binds the main activity layout, which has no variables. The constructor resolves twelve view
 * slots, passes them to the superclass and clears the root's tag, and every binding pass only
 * resets the dirty bits. Slot 0, the root layout, is found by its tag, and slots 1 to 11 by the id
 * map.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.renlera.allformat.player.R;

public class MainActivityBinding extends MainLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put ties a view id to the slot index the constructor reads, so changing an index
        // here needs the same change in the casts below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.containerProgress, 2);
        sViewsWithIds.put(R.id.syncProgressBar, 3);
        sViewsWithIds.put(R.id.tab_line, 4);
        sViewsWithIds.put(R.id.group_tab, 5);
        sViewsWithIds.put(R.id.group_perm, 6);
        sViewsWithIds.put(R.id.playerFragmentContainer, 7);
        sViewsWithIds.put(R.id.sideView, 8);
        sViewsWithIds.put(R.id.sideContainerView, 9);
        sViewsWithIds.put(R.id.mainLoadingLayout, 10);
        sViewsWithIds.put(R.id.mainLoadingProgress, 11);
    }

    public MainActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count, 12, is one more than the highest slot in the map, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the superclass parameter order. The three FrameLayouts (slots 2, 7, 10)
        // and the three ConstraintLayouts (slots 0, 8, 9) share types, so a wrong index compiles
        // but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Only slot 0 was found by tag, so it alone needs its tag cleared.
        this.mainLayout.setTag(null);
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
        // There are no variables: nothing is stored and any id returns true.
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
