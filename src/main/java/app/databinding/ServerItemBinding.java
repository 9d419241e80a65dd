/*
 * Binds a recent-server row. The root layout gets a click listener, the title and subtitle
 * TextViews show the NetworkServer's title and type, and a click is forwarded to a
 * NetworkItemClickListener together with the current server. Each setter stores its value, sets
 * its own dirty bit (0x1 for the listener, 0x2 for the item) and requests a rebind; 0x4 marks a
 * full rebind. executeBindings reads the collected bits once and updates only the views they
 * affect.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.actions.NetworkItemClickListener;
import callback.ClickHandler;
import app.media.db.NetworkServer;
import tv.renlera.allformat.player.R;

public class ServerItemBinding extends ListItemRecentServerBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only server_image is found by id, in slot 3. The root and the two TextViews are found
        // through their layout tags in slots 0 to 2, which is why their tags are cleared below.
        sViewsWithIds.put(R.id.server_image, 3);
    }

    public long mDirtyFlags = -1L;
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ServerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ServerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // The listener below is built once, with this binding as its callback and id 1, and is
        // final. executeBindings only attaches it, and onCallbackClick ignores the id.
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // binding variable ids: 1 is the click listener, 9 the server item
        if (1 == variableId) {
            setServerStatus((NetworkItemClickListener) variable);
        } else if (9 == variableId) {
            setServerItem((NetworkServer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServerStatus(@Nullable NetworkItemClickListener ServerStatus) {
        this.mServerStatus = ServerStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable routes to this setter, so observers of
        // this binding hear of the change before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setServerItem(@Nullable NetworkServer ServerItem) {
        this.mServerItem = ServerItem;
        synchronized (this) {
            // OR-ing keeps any bits already pending, so setting the item after invalidateAll still
            // yields 0x6 and a single pass updates everything.
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringOfServerItemServerTitle = null;
        NetworkServer serverItem = mServerItem;
        java.lang.String serverItemServerTypeServerItemServerTitle = null;

        // 0x6 means the item changed or a full rebind. A listener change alone (0x1) touches no
        // view, because onCallbackClick reads the listener at click time.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null item leaves both strings null, so the texts are cleared rather than left
            // showing the previous server.
            if (serverItem != null) {
                // read serverItem.serverType
                serverItemServerTypeServerItemServerTitle = serverItem.getServerType();
                // read serverItem.serverTitle
                stringOfServerItemServerTitle = serverItem.getServerTitle();
            }
        }
        // The listener never changes, so it is attached only on a full rebind, such as the one the
        // constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringOfServerItemServerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, serverItemServerTypeServerItemServerTitle);
        }
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        // localize variables for thread safety
        boolean serverStatusJavaLangObjectNull = false;
        NetworkServer serverItem = mServerItem;
        NetworkItemClickListener serverStatus = mServerStatus;


        serverStatusJavaLangObjectNull = (serverStatus) != (null);
        // With no listener set, a click does nothing; a null item is still passed to the listener
        // as is.
        if (serverStatusJavaLangObjectNull) {


            serverStatus.onItemClick(serverItem);
        }
    }
}
