/*
 * Binds the file browser screen. The constructor gathers fourteen view slots, passes thirteen to
 * the base, keeps the root as rootLayout, and builds one click listener before requesting the
 * first rebind. Setting presenter or showEmpty stores the value, marks its flag bit, notifies
 * listeners and asks for a rebind. However, executeBindings only acts on bit 0x4, which
 * invalidateAll sets, to attach the listener to clearButton. The stored variables are read later,
 * when clearButton is clicked, and handed to the presenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.search.SearchViewModel;
import tv.renlera.allformat.player.R;

/**
 * Binds the file browser layout. It has two variables, presenter and showEmpty, and one click
 * callback routed through onCallbackClick.
 */
public class FileBrowserBinding extends FileBrowserBindingBase implements callback.ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 13. Slot 0 is the root and slot 1 is clearButton, which has no entry
        // here, so mapBindings is asked for 14 slots.
        sViewsWithIds.put(R.id.emptyList, 2);
        sViewsWithIds.put(R.id.empty_img, 3);
        sViewsWithIds.put(R.id.empty_message, 4);
        sViewsWithIds.put(R.id.search_header, 5);
        sViewsWithIds.put(R.id.search_header_title, 6);
        sViewsWithIds.put(R.id.group_history_tab, 7);
        sViewsWithIds.put(R.id.tab_local, 8);
        sViewsWithIds.put(R.id.tab_trend, 9);
        sViewsWithIds.put(R.id.search_header_line, 10);
        sViewsWithIds.put(R.id.file_list, 11);
        sViewsWithIds.put(R.id.search_loading, 12);
        sViewsWithIds.put(R.id.webView, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FileBrowserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FileBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.webkit.WebView) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and clearButton are the two slots without an id entry. Their tags are cleared
        // once mapBindings has placed them in the array.
        this.rootLayout.setTag(null);
        this.clearButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the one that makes executeBindings attach the click listener.
                // Assigning rather than OR-ing also drops the all-ones start value.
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

    // variable ids: 8 is presenter, 6 is showEmpty
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setPresenter((SearchViewModel) variable);
        }
        else if (6 == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SearchViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks presenter as changed. executeBindings never tests this bit, so the
            // rebind only clears it, while onCallbackClick picks up the new value on the next
            // click.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding under id 8, the same id setVariable
        // dispatches on for presenter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            // Bit 0x2 marks showEmpty. Like presenter, it leads to no view update and is only read
            // when clearButton is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Copies and then clears the flags under the lock. A setter running during the pass
            // therefore sets its bit for the next pass instead of having it lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x4, so the listener is set. After only
        // setShowEmpty they are 0x2, and nothing is written.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clearButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        SearchViewModel presenter = mPresenter;
        // showEmpty
        java.lang.Boolean showEmpty = mShowEmpty;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // The variables are read into locals at click time, so a later setter call cannot change
        // them between the null check and the call. With no presenter the click is ignored, and a
        // null showEmpty is passed on as it is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onHeaderClearButtonClick(showEmpty);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): showEmpty
        flag 2 (0x4L): null
    flag mapping end*/
}
