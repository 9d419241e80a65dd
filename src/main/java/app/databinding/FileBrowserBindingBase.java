/*
 * Holds the views of the search screen as final fields, along with two bindable values. The views
 * are the header with its clear button and tabs, the result list, a loading bar, a web view, and
 * an empty-state group with image and message. mPresenter holds the search view model and
 * mShowEmpty a flag for the empty state. Both are written only through abstract setters that a
 * subclass implements, and the constructor stores the thirteen views once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchViewModel;

/**
 * Views of the search screen, with the search view model and the empty state it binds.
 */
public abstract class FileBrowserBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView emptyImg;
    @NonNull
    public final android.widget.RelativeLayout emptyList;
    @NonNull
    public final android.widget.TextView emptyMessage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileList;
    @NonNull
    public final android.widget.LinearLayout groupHistoryTab;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchHeader;
    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.TextView searchHeaderLine;
    @NonNull
    public final android.widget.TextView searchHeaderTitle;
    @NonNull
    public final android.widget.ProgressBar searchLoading;
    @NonNull
    public final android.widget.ImageView tabLocal;
    @NonNull
    public final android.widget.ImageView tabTrend;
    @NonNull
    public final android.webkit.WebView webView;
    @Bindable
    protected SearchViewModel mPresenter;
    /**
     * A boxed Boolean, so null is possible alongside true and false. Check for null before
     * unboxing it.
     */
    @Bindable
    protected java.lang.Boolean mShowEmpty;

    /**
     * Thirteen views are stored in argument order. The four ImageView and three TextView arguments
     * share types, so a reordered call compiles but swaps views.
     */
    public FileBrowserBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView emptyImg
        , android.widget.RelativeLayout emptyList
        , android.widget.TextView emptyMessage
        , androidx.recyclerview.widget.RecyclerView fileList
        , android.widget.LinearLayout groupHistoryTab
        , androidx.constraintlayout.widget.ConstraintLayout searchHeader
        , android.widget.ImageView clearButton
        , android.widget.TextView searchHeaderLine
        , android.widget.TextView searchHeaderTitle
        , android.widget.ProgressBar searchLoading
        , android.widget.ImageView tabLocal
        , android.widget.ImageView tabTrend
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImg = emptyImg;
        this.emptyList = emptyList;
        this.emptyMessage = emptyMessage;
        this.fileList = fileList;
        this.groupHistoryTab = groupHistoryTab;
        this.searchHeader = searchHeader;
        this.clearButton = clearButton;
        this.searchHeaderLine = searchHeaderLine;
        this.searchHeaderTitle = searchHeaderTitle;
        this.searchLoading = searchLoading;
        this.tabLocal = tabLocal;
        this.tabTrend = tabTrend;
        this.webView = webView;
    }

    /**
     * Takes a nullable view model, so an implementation must handle null.
     */
    public abstract void setPresenter(@Nullable SearchViewModel presenter);

    /**
     * Null is accepted here as well, distinct from false.
     */
    public abstract void setShowEmpty(@Nullable java.lang.Boolean showEmpty);
}
