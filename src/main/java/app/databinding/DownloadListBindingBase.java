/*
 * Holds the views of the download list screen, so code can reach each one through a field instead
 * of looking it up. The constructor takes every view once and keeps it in a final field, so a
 * binding holds the same views for its whole life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the download list screen.
 */
public abstract class DownloadListBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView emptyListTextView;
    @NonNull
    public final android.widget.RelativeLayout emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDownloadList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public DownloadListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView emptyListTextView
        , android.widget.RelativeLayout emptyView
        , androidx.recyclerview.widget.RecyclerView rvDownloadList
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The component, the root view and the count of observed fields go to ViewDataBinding;
        // this class only keeps the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyListTextView = emptyListTextView;
        this.emptyView = emptyView;
        this.rvDownloadList = rvDownloadList;
        this.toolbar = toolbar;
    }
}
