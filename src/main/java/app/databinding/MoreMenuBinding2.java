/*
 * Connects the video action sheet layout to the data binding runtime: a coordinator layout root,
 * nine linear layouts and three texts. mapBindings fills a thirteen-slot array, and the
 * constructor hands twelve views to MoreMenuBindingBase, keeps the root itself, tags the root with
 * this binding and schedules a first pass. With no variables, setVariable accepts no id and
 * executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

/**
 * Binds the sheet of actions on one video.
 */
public class MoreMenuBinding2 extends MoreMenuBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 follow layout order, with slot 0 being the root. The 13 passed to
        // mapBindings is one past the highest slot and must grow with this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moreMenuTitle, 1);
        sViewsWithIds.put(R.id.moreMenuResume, 2);
        sViewsWithIds.put(R.id.moreMenuPlay, 3);
        sViewsWithIds.put(R.id.moreMenuPlayText, 4);
        sViewsWithIds.put(R.id.moreMenuPlayAudio, 5);
        sViewsWithIds.put(R.id.moreMenuCodecInfo, 6);
        sViewsWithIds.put(R.id.moreMenuRename, 7);
        sViewsWithIds.put(R.id.moreMenuSecret, 8);
        sViewsWithIds.put(R.id.moreMenuSecretText, 9);
        sViewsWithIds.put(R.id.moreMenuSelect, 10);
        sViewsWithIds.put(R.id.moreMenuShare, 11);
        sViewsWithIds.put(R.id.moreMenuDelete, 12);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public MoreMenuBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MoreMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the nine linear layouts first and the three text views last, each
        // group in its own parameter order, so slots arrive out of sequence. A text view slot such
        // as 4 or 9 cast as a layout fails at run time with ClassCastException, while two swapped
        // layouts would go unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and hasPendingBindings stays true from here until
                // executeBindings clears it.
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
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
