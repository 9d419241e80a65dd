/*
 * Finds the overlay views shown over the player, with brightness and volume seek bar groups, their
 * labels and a center text, and hands them to GestureConsumeBinding. It has no variables.
 * invalidateAll sets one dirty bit, and executeBindings only clears it without updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.view.VerticalSeekBar;

public class PlayerOverlayBinding extends GestureConsumeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.brightSeekBarGroup, 1);
        sViewsWithIds.put(R.id.tvBright, 2);
        sViewsWithIds.put(R.id.brightSeekBar, 3);
        sViewsWithIds.put(R.id.volumeSeekBarGroup, 4);
        sViewsWithIds.put(R.id.tvVolume, 5);
        sViewsWithIds.put(R.id.volumeSeekBar, 6);
        sViewsWithIds.put(R.id.centerText, 7);
    }
    /**
     * Set to 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public PlayerOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PlayerOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass order. For example, the brightness seek bar from slot 3
        // is first and the volume group from slot 4 is last.
        super(bindingComponent, root, 0
            , (VerticalSeekBar) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (VerticalSeekBar) bindings[6]
            , (RelativeLayout) bindings[4]
            );
        // The root is a FrameLayout. It is held here and not passed to the superclass.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one dirty bit. It marks a requested rebind.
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
        // Reports any id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Only the flags are reset, which ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
