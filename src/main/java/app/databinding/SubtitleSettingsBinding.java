/*
 * Binds the subtitle settings panel, which has no variables. The constructor resolves sixteen view
 * slots, passes them to the superclass and clears the root's tag, and binding passes only reset
 * the dirty bits. Slot 0, the root layout, is found by its tag. Slots 1 to 15 come from viewIdMap,
 * which plays the part of the id map that other bindings call sViewsWithIds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.renlera.allformat.player.R;

public class SubtitleSettingsBinding extends SubtitleLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor casts, so the map and the casts must change
        // together.
        viewIdMap.put(R.id.subs_track_layout, 1);
        viewIdMap.put(R.id.input_file_path_textview, 2);
        viewIdMap.put(R.id.btnClose, 3);
        viewIdMap.put(R.id.groupLine, 4);
        viewIdMap.put(R.id.subtitleGroup, 5);
        viewIdMap.put(R.id.groupBgColor, 6);
        viewIdMap.put(R.id.ivBgColor, 7);
        viewIdMap.put(R.id.groupBgTrans, 8);
        viewIdMap.put(R.id.tvBgTrans, 9);
        viewIdMap.put(R.id.groupFontColor, 10);
        viewIdMap.put(R.id.ivFontColor, 11);
        viewIdMap.put(R.id.groupFontSytle, 12);
        viewIdMap.put(R.id.tvFontStyle, 13);
        viewIdMap.put(R.id.groupFontScale, 14);
        viewIdMap.put(R.id.tvFontScale, 15);
    }

    public SubtitleSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, one more than the highest index in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    public SubtitleSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Five RelativeLayouts, five TextViews,
        // two CircleImageViews and two ConstraintLayouts share types, so a swapped index compiles
        // but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (tv.renlera.fplayer.view.CircleImageView) bindings[7]
            , (tv.renlera.fplayer.view.CircleImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Only slot 0 was found by tag, so only its tag is cleared.
        this.subtitleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: the one bit marks a pending pass, which executeBindings
                // clears without binding anything.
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
        // There are no variables: nothing is stored and true comes back for any id.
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
