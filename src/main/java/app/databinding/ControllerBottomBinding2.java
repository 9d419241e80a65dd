/*
 * Binds the bottom controller bar. The static table gives each of 24 view ids a slot, mapBindings
 * fills a 25-slot array from the inflated tree, and the constructor passes every slot to the
 * superclass in that constructor's parameter order, with slot 0 as the bottom content layout. The
 * binding has no variables or observed fields. Its dirty flag only marks that a rebind was
 * requested after construction or invalidateAll, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import tv.renlera.allformat.player.R;

public class ControllerBottomBinding2 extends ControllerBottomBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are positions in the binding array, not list order: the subtitle setting
        // button has 19 and the track button 18, and the constructor reads them back by those
        // numbers. Renumbering an id therefore means changing the matching cast below and, for a
        // new highest slot, the size 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_full_bottom_cast_progress, 1);
        sViewsWithIds.put(R.id.tv_cast_current, 2);
        sViewsWithIds.put(R.id.tv_cast_total, 3);
        sViewsWithIds.put(R.id.group_full_bottom_progress, 4);
        sViewsWithIds.put(R.id.tv_current, 5);
        sViewsWithIds.put(R.id.tv_total, 6);
        sViewsWithIds.put(R.id.ranged_progress_bar_overlay_full, 7);
        sViewsWithIds.put(R.id.ivPrevBackButton, 8);
        sViewsWithIds.put(R.id.group_bottom_btn, 9);
        sViewsWithIds.put(R.id.audio_scroll_view, 10);
        sViewsWithIds.put(R.id.audio_linear_layout, 11);
        sViewsWithIds.put(R.id.iv_audio_mode_speed, 12);
        sViewsWithIds.put(R.id.iv_audio_mode_repeat, 13);
        sViewsWithIds.put(R.id.iv_audio_mode_track, 14);
        sViewsWithIds.put(R.id.cast_scroll_view, 15);
        sViewsWithIds.put(R.id.cast_linear_layout, 16);
        sViewsWithIds.put(R.id.cast_subs_file_button, 17);
        sViewsWithIds.put(R.id.cast_subs_setting_button, 19);
        sViewsWithIds.put(R.id.cast_subs_track_button, 18);
        sViewsWithIds.put(R.id.cast_timer_button, 20);
        sViewsWithIds.put(R.id.h_scroll_view, 21);
        sViewsWithIds.put(R.id.quick_linear_layout, 22);
        sViewsWithIds.put(R.id.listThumb, 23);
        sViewsWithIds.put(R.id.plist, 24);
    }

    /**
     * Starts at -1 so every bit is set before the constructor runs; invalidateAll then narrows it
     * to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ControllerBottomBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size must be at least one past the highest slot, which is 24 for plist, so that
        // every mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public ControllerBottomBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, so slot 0, the root,
        // comes eleventh. A cast that does not match the view's real class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.HorizontalScrollView) bindings[10]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.HorizontalScrollView) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.HorizontalScrollView) bindings[21]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (tv.renlera.fplayer.view.component.PrevBackButton) bindings[8]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.LinearLayout) bindings[22]
                , (tv.renlera.fplayer.view.component.ControllerRangeOverlay) bindings[7]
                , (tv.renlera.fplayer.view.component.CastCurrentTextView) bindings[2]
                , (tv.renlera.fplayer.view.component.CastDurationTextView) bindings[3]
                , (tv.renlera.fplayer.view.component.CurrentTextView) bindings[5]
                , (tv.renlera.fplayer.view.component.DurationTextView) bindings[6]
        );
        // bottomContentLayout is the superclass field filled from slot 0. Its marker tag is
        // cleared before setRootTag records this binding on root.
        this.bottomContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while a rebind requested by invalidateAll has not yet been carried out by
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
