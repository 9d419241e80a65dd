/*
 * Abstract holder for a settings group's list view, which a subclass finds in its layout and
 * passes to this constructor once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The list of one settings group.
 */
public abstract class RecyclerListBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * The local field count goes straight to ViewDataBinding. The list view is stored as given
     * and, being final, is never replaced.
     */
    public RecyclerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }
}
