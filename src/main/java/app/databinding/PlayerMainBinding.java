/*
 * Binds the main player screen. The constructor maps 18 view slots from the inflated root, passes
 * all of them, root MotionLayout included, to the base class, tags the root and requests a rebind.
 * It accepts one variable, a FileListHandler view model, set through setVariable or setViewModel.
 * setViewModel only stores the reference. executeBindings clears the dirty flags without writing
 * any view, so the stored model is not pushed into the layout here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.replay.files.FileListHandler;
import tv.renlera.allformat.player.R;

public class PlayerMainBinding extends PlayerMainBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.mainContainerLayout, 1);
        VIEWS_WITH_IDS.put(R.id.playerLayout, 2);
        VIEWS_WITH_IDS.put(R.id.bottomPlayerControlButton, 3);
        VIEWS_WITH_IDS.put(R.id.bottomPlayerPlayButton, 4);
        VIEWS_WITH_IDS.put(R.id.bottomTitleTextView, 5);
        VIEWS_WITH_IDS.put(R.id.fragmentControlView, 6);
        VIEWS_WITH_IDS.put(R.id.plQuickMenuTitle, 7);
        VIEWS_WITH_IDS.put(R.id.quickMenuRecyclerView, 8);
        VIEWS_WITH_IDS.put(R.id.qcMore, 9);
        VIEWS_WITH_IDS.put(R.id.quick_menu_image, 10);
        VIEWS_WITH_IDS.put(R.id.quick_menu_title, 11);
        VIEWS_WITH_IDS.put(R.id.tv_quick_video_count, 12);
        VIEWS_WITH_IDS.put(R.id.iv_qc_shuffle, 13);
        VIEWS_WITH_IDS.put(R.id.iv_qc_repeat, 14);
        VIEWS_WITH_IDS.put(R.id.fragmentRecyclerView, 15);
        VIEWS_WITH_IDS.put(R.id.fragmentOverlayView, 16);
        VIEWS_WITH_IDS.put(R.id.fragmentLandscapeView, 17);
    }

    public PlayerMainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: index 0 is the root and 1 to 17 come from VIEWS_WITH_IDS. So
        // playerLayout sits at bindings[2] and is cast to PlayerLayout below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    public PlayerMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. bindings[0],
        // the root, is passed thirteenth, as a MotionLayout, and each cast must match the layout's
        // view class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (tv.renlera.fplayer.view.PlayerLayout) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1. setViewModel never sets a bit, so only this call
                // marks the binding for rebind.
                mDirtyFlags = 0x2L;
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
        // variable id of the bound view model
        if (4 == variableId) {
            // The cast throws ClassCastException if the value for this id is not a
            // FileListHandler; null passes through and is stored.
            setViewModel((FileListHandler) variable);
        }
        else {
            // Any other id is reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FileListHandler ViewModel) {
        // Stores the reference without touching mDirtyFlags or calling requestRebind.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit, so hasPendingBindings returns false until the next invalidateAll.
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
