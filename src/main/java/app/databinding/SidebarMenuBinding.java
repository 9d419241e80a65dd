/*
 * Binds the sidebar menu layout. The constructor resolves 72 view slots from the inflated root
 * through VIEWS_WITH_IDS. It hands slots 1 to 71 to the base class in that class's own argument
 * order and keeps slot 0, the root ConstraintLayout, in its own rootLayout field. After tagging
 * the root it calls invalidateAll, which sets a dirty bit and schedules a rebind. The binding
 * handles no variables and watches no observable fields, so executeBindings only clears the dirty
 * bits and leaves every view as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SidebarMenuBinding extends HomeMenuBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Maps each view id in the layout to a fixed slot in the array that mapBindings fills.
        // Slot 0 is left for the root, so the ids use 1 to 71 and the array must have 72 entries.
        VIEWS_WITH_IDS = new SparseIntArray();
        // group_logo at slot 1 is passed to the base constructor as its fifth argument, cast to
        // RelativeLayout.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_logo, 1);
        // sd_logo at slot 2 reaches the base class as an ImageView, fourth from last.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_logo, 2);
        // videoGuideLink at slot 3 is the last base argument and must be a LinearLayout in the
        // layout, unlike the RelativeLayout groups around it.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.videoGuideLink, 3);
        // sd_group_iap at slot 4 opens the mixed run of base arguments, right after the
        // twenty-eight ImageViews.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_iap, 4);
        // tvIap at slot 5 is the second-to-last base argument, a TextView.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.tvIap, 5);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_iap_arrow, 6);
        // group_home_menu_arrow at slot 7 is the first base argument. A changed view class here
        // breaks the RelativeLayout cast at construction.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_home_menu_arrow, 7);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_setting_home_title, 8);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_home_menu_arrow, 9);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_main_home, 10);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_home_menu_home, 11);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_home_menu_home, 12);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_main_all, 13);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_home_menu_all, 14);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_home_menu_all, 15);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_main_network, 16);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_home_menu_network, 17);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_home_menu_network, 18);
        // group_sd_group_storage_arrow at slot 19 is the eighth base argument. Its title at slot
        // 20 and arrow icon at slot 21 are passed much later.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_sd_group_storage_arrow, 19);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_storage_title, 20);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_sd_group_storage_arrow, 21);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_storage_otg, 22);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_storage_otg, 23);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_storage_all, 24);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_storage_all, 25);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_indicator_video, 26);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_home_indicator_video, 27);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_storage_internal, 28);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_storage_internal, 29);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_storage_external, 30);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_storage_external, 31);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_secret, 32);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_secret, 33);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_storage_camera, 34);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_storage_camera, 35);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_storage_output, 36);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_storage_output, 37);
        // Slot 38 is the tenth and last of the leading RelativeLayout arguments.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_sd_group_view_arrow, 38);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_view_title, 39);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_sd_group_view_arrow, 40);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_view_menu, 41);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_view_menu, 42);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_indicator_all, 43);
        // Slot 44, iv_home_indicator_menu, sits among the ImageView arguments, while its group at
        // slot 43 is the second base argument.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_home_indicator_menu, 44);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_view_recent, 45);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_view_recent, 46);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_view_history, 47);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_view_history, 48);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_sd_group_trend_arrow, 49);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_trend_title, 50);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_sd_group_trend_arrow, 51);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_trend_top, 52);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_trend_top, 53);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_trend_favorite, 54);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_trend_favorite, 55);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_sd_group_network_arrow, 56);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_network_title, 57);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_sd_group_network_arrow, 58);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_network_list, 59);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_network_list, 60);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_indicator_network, 61);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_home_indicator_network, 62);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_network_add, 63);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_network_add, 64);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.group_sd_group_search_arrow, 65);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_search_title, 66);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_sd_group_search_arrow, 67);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_search_local, 68);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_search_local, 69);
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.sd_group_search_trend, 70);
        // The highest slot is 71. Adding an id here means raising the size passed to mapBindings
        // and adding a matching argument to the base constructor call.
        VIEWS_WITH_IDS.put(tv.renlera.allformat.player.R.id.iv_group_search_trend, 71);
    }
    /**
     * Holds slot 0, the root ConstraintLayout. It is assigned in the three-argument constructor
     * after the base constructor returns.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SidebarMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 72 as the slot count and a null INCLUDES, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, INCLUDES, VIEWS_WITH_IDS));
    }
    public SidebarMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order. Ten RelativeLayouts
        // come first, then twenty-eight ImageViews, then a mix of RelativeLayouts and TextViews.
        // The list ends with two ImageViews, two TextViews and the LinearLayout. Slots 1 to 71 are
        // each passed once and slot 0 is kept out. Every cast must match the view's class in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.TextView) bindings[66]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Must come before the setTag call below, since rootLayout is final and is read there.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings or the
        // read in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, which holds from construction until executeBindings
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is handled: both arguments are ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only resets mDirtyFlags to zero. No view is read or written, so a rebind leaves the sidebar
     * exactly as inflated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Always returns false, because no observable fields are registered; the base was given a
     * local field count of 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
