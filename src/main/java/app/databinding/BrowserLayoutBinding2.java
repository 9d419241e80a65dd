/*
 * Holds the seven views of the download home as final fields, stored once by the constructor.
 * These are the top bar with its URL field and site icon, the web view frame, and the list of
 * favourite sites inside its wrapping layout. The home list is a RecyclerView, so its contents
 * come from whatever adapter a caller sets on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the download home: the URL bar and the list of favourite sites over the web view frame.
 */
public abstract class BrowserLayoutBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout containerWebview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeListView;
    @NonNull
    public final android.widget.LinearLayout homeListViewLayout;
    @NonNull
    public final android.widget.RelativeLayout topBar;
    @NonNull
    public final tv.renlera.fplayer.view.ClearEditText urlField;
    @NonNull
    public final android.widget.RelativeLayout webIconLayout;
    @NonNull
    public final android.widget.ImageView webIconView;

    /**
     * Arguments are stored in the order given. The two RelativeLayouts and the other same-typed
     * views would be swapped without a compile error if a caller reordered them.
     */
    public BrowserLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout containerWebview
        , androidx.recyclerview.widget.RecyclerView homeListView
        , android.widget.LinearLayout homeListViewLayout
        , android.widget.RelativeLayout topBar
        , tv.renlera.fplayer.view.ClearEditText urlField
        , android.widget.RelativeLayout webIconLayout
        , android.widget.ImageView webIconView
        ) {
        // The base binding is built from the root and field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerWebview = containerWebview;
        this.homeListView = homeListView;
        this.homeListViewLayout = homeListViewLayout;
        this.topBar = topBar;
        this.urlField = urlField;
        this.webIconLayout = webIconLayout;
        this.webIconView = webIconView;
    }
}
