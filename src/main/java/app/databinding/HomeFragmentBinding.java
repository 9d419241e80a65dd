/*
 * Binds a home-screen layout to typed fields and accepts three data objects: a FileListHandler, a
 * RecentListModel and a NetworkViewModel. The two-argument constructor has mapBindings walk the
 * root into a 46-slot array, slot 0 the root and slots 1 to 45 the ids in sViewsWithIds. The
 * three-argument constructor casts each slot to its widget type and passes them to the base class
 * in a fixed order that does not follow slot order. setVariable routes an id to one of the three
 * setters, which store the object in the base-class fields. mDirtyFlags, locked on this, is set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.NetworkViewModel;
import app.recent.RecentListModel;
import app.replay.files.FileListHandler;

public class HomeFragmentBinding extends HomeFragmentBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 45 in the order listed, and the constructor relies on them; for
        // example, rv_recent_list in slot 4 becomes the second RecyclerView argument, after
        // rv_network_list in slot 45. Changing a number here without changing the matching cast
        // would pass the wrong view, or fail with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.groupRecentHeader, 1);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvRecentVideo, 2);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.icRecentNext, 3);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.rv_recent_list, 4);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.boxAll, 5);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.icoAll, 6);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvAll, 7);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.boxSecret, 8);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.icoSecret, 9);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvSecret, 10);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.boxDevice, 11);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.icoDevice, 12);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvDevice, 13);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.boxSdcard, 14);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.icoSdcard, 15);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvSdcard, 16);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.boxAlbum, 17);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.icoAlbum, 18);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvAlbum, 19);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.boxOutput, 20);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.icoOutput, 21);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvOutput, 22);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.trend_group, 23);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.trend_group_inner, 24);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.trend_title, 25);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.iv_ytb_search, 26);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tv_ytb_search, 27);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.groupTrendTop, 28);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvTrendTop, 29);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.cardTrendTop, 30);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.ivTrendTop, 31);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvTrendTopVideo, 32);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.groupTrendFavorite, 33);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvTrendFavorite, 34);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.cardTrendFavorite, 35);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.ivTrendFavorite, 36);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.tvTrendFavoriteVideo, 37);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.groupNetworkHeader, 38);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.titleNetwork, 39);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.icNextNext, 40);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.nt_header, 41);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.urlInputText, 42);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.clearBtn, 43);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.imgBtn, 44);
        sViewsWithIds.put(tv.renlera.allformat.player.R.id.rv_network_list, 45);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 46 is one past the highest slot, 45, leaving slot 0 for the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is set by the base-class constructor, not by slot number: the six
        // FrameLayout boxes come first, as slots 17, 5, 11, 20, 14 and 8, and the
        // AppCompatEditText from slot 42 comes last. Any change to that constructor's parameter
        // order must be matched here.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[35]
                , (androidx.cardview.widget.CardView) bindings[30]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.RelativeLayout) bindings[38]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
                , (androidx.recyclerview.widget.RecyclerView) bindings[45]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[39]
                , (android.widget.RelativeLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[42]
        );
        // Slot 0 always holds the root, so the cast to ConstraintLayout needs the layout's
        // top-level view to be of that type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // At this point the field initializer has already set mDirtyFlags to all ones;
        // invalidateAll replaces that with 0x8 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, but hasPendingBindings checks for any nonzero value, so this is
            // enough to report pending work.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs inside the lock, and the method returns false only after the lock is
            // released and the flag was 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts as true and drops to false only when the id matches none of the three branches,
        // so the caller learns whether this binding accepted the variable.
        boolean variableSet = true;
        // Variable ids as assigned in the generated BR class
        if (4 == variableId) {
            // The cast runs before the setter, so an object of the wrong type for id 4 throws
            // ClassCastException; a null passes the cast and is stored as null.
            setViewModel((FileListHandler) variable);
        } else if (5 == variableId) {
            setRecentModel((RecentListModel) variable);
        } else if (7 == variableId) {
            setTrendModel((NetworkViewModel) variable);
        } else {
            // Reached for any id other than 4, 5 or 7; nothing is stored and false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FileListHandler ViewModel) {
        // Only stores the reference; it changes neither mDirtyFlags nor the views, and it requests
        // no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setRecentModel(@Nullable RecentListModel RecentModel) {
        // Same as setViewModel: a plain store into the base-class field, with no rebind requested.
        this.mRecentModel = RecentModel;
    }

    @Override
    public void setTrendModel(@Nullable NetworkViewModel TrendModel) {
        // Stores the NetworkViewModel reference only; any view change must come from code outside
        // this method.
        this.mTrendModel = TrendModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change affects this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every dirty bit and updates no view, so the stored models have no effect on
            // the views here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
