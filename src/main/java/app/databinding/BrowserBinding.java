/*
 * Connects a browser screen layout to its views without binding any data. A static table maps
 * sixteen view ids to slots, the short constructor lets mapBindings walk the root and fill a
 * 17-slot array, and the long constructor casts each slot to its view type and passes them to the
 * superclass. After that only a dirty flag is kept: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.view.ClearEditText;
import tv.renlera.fplayer.view.MovableFloatingActionButton;

public class BrowserBinding extends BrowserLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.topBar, 1);
        viewIdsMap.put(R.id.closeButtonView, 2);
        viewIdsMap.put(R.id.webIconLayout, 3);
        viewIdsMap.put(R.id.webIconView, 4);
        viewIdsMap.put(R.id.urlField, 5);
        viewIdsMap.put(R.id.favButtonView, 6);
        viewIdsMap.put(R.id.managerButtonView, 7);
        viewIdsMap.put(R.id.container_webview, 8);
        viewIdsMap.put(R.id.webView, 9);
        viewIdsMap.put(R.id.pb_loading, 10);
        viewIdsMap.put(R.id.bottomBar, 11);
        viewIdsMap.put(R.id.webViewPrevBtn, 12);
        viewIdsMap.put(R.id.webViewNextBtn, 13);
        viewIdsMap.put(R.id.webViewRefreshBtn, 14);
        viewIdsMap.put(R.id.webViewHomeBtn, 15);
        viewIdsMap.put(R.id.float_group, 16);
    }

    public BrowserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot, 16, so a smaller count would leave no room for
        // float_group.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdsMap));
    }

    public BrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Many arguments are ImageView, so a swapped index still compiles but binds the wrong
        // view; a slot whose id is missing from the layout stays null and the cast passes the null
        // on.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (ImageView) bindings[2], (FrameLayout) bindings[8], (ImageView) bindings[6],
                (MovableFloatingActionButton) bindings[16], (ConstraintLayout) bindings[0], (ImageView) bindings[7], (ProgressBar) bindings[10],
                (RelativeLayout) bindings[1], (ClearEditText) bindings[5], (RelativeLayout) bindings[3], (ImageView) bindings[4],
                (WebView) bindings[9], (ImageView) bindings[15], (ImageView) bindings[13], (ImageView) bindings[12], (ImageView) bindings[14]);
        // Clears the layout tag that mapBindings read, then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means a rebind is pending; the field starts at -1 and the
            // constructor sets 1, so a new binding reports pending until executeBindings runs.
            mDirtyFlags = 0x1l;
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
        // Returns true for every id without storing the value; nothing here reads variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields to report
        // on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
