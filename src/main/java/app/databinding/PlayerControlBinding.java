/*
 * Binds the player's top control bar, a layout with more than one root view, and holds no
 * variables. The constructor maps eight slots across all roots, passes the first root to the
 * superclass as the binding's root, and tags every root. Binding passes only reset the dirty bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.renlera.allformat.player.R;

public class PlayerControlBinding extends LayoutControllerTopBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.control_linear, 2);
        sViewsWithIds.put(R.id.media_route_button, 3);
        sViewsWithIds.put(R.id.iv_popup, 4);
        sViewsWithIds.put(R.id.iv_audio_mode, 5);
        sViewsWithIds.put(R.id.iv_decoder, 6);
        sViewsWithIds.put(R.id.iv_player_more, 7);
    }

    public PlayerControlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // This mapBindings overload searches each root in the array; slots 1 to 7 come from the id
        // map and slot 0 from its tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    public PlayerControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view, so the array must not be empty. Slot 0, the
        // top layout, is passed in the superclass's third position.
        super(bindingComponent, roots[0], 0
            , (tv.renlera.fplayer.view.component.FoldButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (tv.renlera.fplayer.view.component.AudioModeButton) bindings[5]
            , (tv.renlera.fplayer.view.component.DecoderButton) bindings[6]
            , (tv.renlera.fplayer.view.component.OptionButton) bindings[7]
            , (tv.renlera.fplayer.view.component.PopupButton) bindings[4]
            , (tv.renlera.fplayer.view.component.CastButton) bindings[3]
            );
        this.topLayout.setTag(null);
        // Tags every root, not just roots[0], so the binding can be looked up from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass, which executeBindings clears without touching a
                // view.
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
