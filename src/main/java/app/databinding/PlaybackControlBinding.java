/*
 * Concrete binding for a playback control layout. It finds nine views by id: qmLayout, qmRotate,
 * the time group with its current and offset texts, the playback group, and the rewind, play and
 * forward controls. It passes them to ControllerCenterBinding and keeps the root FrameLayout as
 * rootLayout. It binds no variables, so after the constructor's invalidateAll the only work
 * executeBindings does is clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public class PlaybackControlBinding extends ControllerCenterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow these ids and slot 0 is the root, which matches the 10 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.qmLayout,1);
        sViewsWithIds.put(R.id.qmRotate,2);
        sViewsWithIds.put(R.id.time_group,3);
        sViewsWithIds.put(R.id.current_text,4);
        sViewsWithIds.put(R.id.offset_text,5);
        sViewsWithIds.put(R.id.group_playback,6);
        sViewsWithIds.put(R.id.centerCtrRw,7);
        sViewsWithIds.put(R.id.centerCtrPlay,8);
        sViewsWithIds.put(R.id.centerCtrFf,9);
    }

    public PlaybackControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PlaybackControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not in slot order. Slot 9 (the
        // forward button) comes first and slot 1 (qmLayout) comes seventh, so each cast must line
        // up with that parameter list.
        super(bindingComponent, root, 0, (tv.renlera.fplayer.view.component.SeekForwardButton) bindings[9], (android.widget.FrameLayout) bindings[8], (tv.renlera.fplayer.view.component.SeekRewindButton) bindings[7], (android.widget.TextView) bindings[4], (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[1], (tv.renlera.fplayer.view.component.RotationButton) bindings[2], (android.widget.LinearLayout) bindings[3]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then associates the root view
        // with this binding.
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
            // Clears the 0x1 flag from invalidateAll, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
