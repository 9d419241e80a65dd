/*
 * Binds a clickable list row for a NetworkServer: the row holds a root layout and one button, and
 * a click on the button is forwarded to a NetworkItemClickListener together with the current
 * server. Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings
 * later takes a snapshot of the bits and, on the initial pass, attaches the click listener. The
 * listener reads both variables only when a click happens, so changing them needs no rebinding of
 * the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import app.media.db.NetworkServer;
import app.actions.NetworkItemClickListener;

public class ActionButtonBinding extends ListItemServerEmptyBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ActionButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id map: slot 0 is the root layout and slot 1 the button. Both are found
        // by tag, so both get their tags cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // clickListener is assigned first, so it is set by the time the pass requested here
        // attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, which leaves only the listener-wiring bit that
                // executeBindings acts on.
                dirtyFlags = 0x4L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((NetworkItemClickListener) variable);
        }
        else if (9 == variableId) {
            setServerItem((NetworkServer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NetworkItemClickListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setServerItem(@Nullable NetworkServer serverItem) {
        this.mServerItem = serverItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and reset under the lock and then used outside it, so a setter
            // running during this pass leaves its bit for the next one.
            this.dirtyFlags = 0;
        }
        // Only 0x4 rewires the button; a snapshot holding just 0x1 or 0x2 from a setter binds
        // nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId , android.view.View view) {
        NetworkItemClickListener viewModel = this.mViewModel;
        NetworkServer serverItem = this.mServerItem;

        // With no view model the click is dropped; a null serverItem is passed on as is.
        if (viewModel != null) {
            viewModel.onItemClick(serverItem);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): serverItem
        flag 2 (0x4L): null
    flag mapping end*/
}
