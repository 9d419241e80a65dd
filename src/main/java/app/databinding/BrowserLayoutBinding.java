/*
 * Collects the seventeen views of the browser screen into final fields that callers reach
 * directly. These are the top bar with the URL field and site icon, the web view inside its
 * container frame with a loading bar, the bottom row of navigation buttons, and a floating button.
 * Only the constructor does work: once the base binding is built, it stores each view in argument
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the download browser: the URL bar, the web view, its navigation bar and the floating download button.
 */
public abstract class BrowserLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomBar;
    @NonNull
    public final android.widget.ImageView closeButtonView;
    @NonNull
    public final android.widget.FrameLayout containerWebview;
    @NonNull
    public final android.widget.ImageView favButtonView;
    /**
     * Typed as the app's own floating button class rather than a stock one, so callers can use
     * that class's members without a cast.
     */
    @NonNull
    public final tv.renlera.fplayer.view.MovableFloatingActionButton floatGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView managerButtonView;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final android.widget.RelativeLayout topBar;
    /**
     * The URL bar is the app's own edit text class, not a plain EditText.
     */
    @NonNull
    public final tv.renlera.fplayer.view.ClearEditText urlField;
    @NonNull
    public final android.widget.RelativeLayout webIconLayout;
    @NonNull
    public final android.widget.ImageView webIconView;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.ImageView webViewHomeBtn;
    @NonNull
    public final android.widget.ImageView webViewNextBtn;
    @NonNull
    public final android.widget.ImageView webViewPrevBtn;
    @NonNull
    public final android.widget.ImageView webViewRefreshBtn;

    /**
     * The argument order must match the order the subclass passes its views. Many arguments share
     * a type, such as the seven ImageViews, so a reordered call still compiles and silently swaps
     * those views.
     */
    public BrowserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomBar
        , android.widget.ImageView closeButtonView
        , android.widget.FrameLayout containerWebview
        , android.widget.ImageView favButtonView
        , tv.renlera.fplayer.view.MovableFloatingActionButton floatGroup
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView managerButtonView
        , android.widget.ProgressBar pbLoading
        , android.widget.RelativeLayout topBar
        , tv.renlera.fplayer.view.ClearEditText urlField
        , android.widget.RelativeLayout webIconLayout
        , android.widget.ImageView webIconView
        , android.webkit.WebView webView
        , android.widget.ImageView webViewHomeBtn
        , android.widget.ImageView webViewNextBtn
        , android.widget.ImageView webViewPrevBtn
        , android.widget.ImageView webViewRefreshBtn
        ) {
        // Java requires super to run first. It hands the base class the root view and the
        // observed-field count before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.closeButtonView = closeButtonView;
        this.containerWebview = containerWebview;
        this.favButtonView = favButtonView;
        this.floatGroup = floatGroup;
        this.rootLayout = rootLayout;
        this.managerButtonView = managerButtonView;
        this.pbLoading = pbLoading;
        this.topBar = topBar;
        this.urlField = urlField;
        this.webIconLayout = webIconLayout;
        this.webIconView = webIconView;
        this.webView = webView;
        this.webViewHomeBtn = webViewHomeBtn;
        this.webViewNextBtn = webViewNextBtn;
        this.webViewPrevBtn = webViewPrevBtn;
        this.webViewRefreshBtn = webViewRefreshBtn;
    }
}
