/*
 * Binds one network server row: the server's title and type go into two text views, and a click on
 * the row reaches a listener along with the bound server. Callers set the two variables through
 * setStatus and setServer, or by id through setVariable. Each setter stores its value, marks its
 * dirty bit and requests a rebind. executeBindings then reads and clears the bits and updates only
 * the parts that depend on them, while the click handler reads the current listener and server at
 * click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.NetworkItemClickListener;
import app.media.db.NetworkServer;
import tv.renlera.allformat.player.R;

/**
 * Binds one network server row: its title and type, and row clicks to the status listener.
 */
public class ServerItemBindingImpl extends ServerItemBinding2 implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon and flag views are found by id, in slots 3 and 4. Slots 1 and 2 are the
        // two text views the layout binds to, and slot 0 is the root.
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.flagView, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ServerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two bound text views and two id-mapped images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ServerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The text views were found through binding tags, which are cleared now that the views are
        // held in fields.
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        // Built once with source id 1, the id that onCallbackClick switches on. executeBindings
        // attaches this same instance to the root.
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full bind and is kept apart from the variable bits 0x1 for
                // status and 0x2 for server.
                mDirtyFlags = 0x4L;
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
        // Id 1 goes to setStatus and id 9 to setServer; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setStatus((NetworkItemClickListener) variable);
        }
        else if (9 == variableId) {
            setServer((NetworkServer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable NetworkItemClickListener status) {
        this.serverStatus = status;
        synchronized(this) {
            // executeBindings has no step keyed on bit 0x1, because the click handler reads the
            // listener fresh on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setServer(@Nullable NetworkServer server) {
        this.server = server;
        synchronized(this) {
            // For example, after the first bind, setServer leaves the flags at 0x2. Since 0x2 &
            // 0x6 is nonzero, both texts refresh; since 0x2 & 0x4 is zero, the listener is not set
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
        NetworkServer server = this.server;
        // Mask 0x6 covers the server bit and the full-bind bit. A null server sets both texts to
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, server != null ? server.getServerTitle() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, server != null ? server.getServerType() : null);
        }
        // The listener is attached only on a full bind, since the same instance is used for the
        // life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Read into locals when the click happens, so the latest values set are used even if a
        // rebind is still pending.
        NetworkItemClickListener status = this.serverStatus;
        NetworkServer server = this.server;
        switch (sourceId) {
            case 1: {
                // With no listener the click is ignored. The server is passed as it is and may be
                // null if none was set.
                if (status != null) {
                    status.onItemClick(server);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
