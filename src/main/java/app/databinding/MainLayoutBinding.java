/*
 * Holds fixed references to the main screen's views: a tool bar, a tab row and a line view, a sync
 * progress bar, a loading frame and a progress bar, a permission panel, a side view and its
 * container, the main constraint layout and the frame hosting the player. A subclass finds the
 * twelve views and passes them in order to the constructor, which stores each in a final field.
 * The class holds no variables or listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the main screen: tool bar, tabs, scan progress, permission panel, side menu and player container.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout containerProgress;
    @NonNull
    public final android.widget.RelativeLayout groupPerm;
    @NonNull
    public final com.google.android.material.tabs.TabLayout groupTab;
    @NonNull
    public final android.widget.FrameLayout mainLoadingLayout;
    @NonNull
    public final android.widget.ProgressBar mainLoadingProgress;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final android.widget.FrameLayout playerFragmentContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sideContainerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sideView;
    /**
     * This is the Material LinearProgressIndicator, separate from the platform ProgressBar held in
     * mainLoadingProgress.
     */
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator syncProgressBar;
    @NonNull
    public final android.view.View tabLine;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout containerProgress
        , android.widget.RelativeLayout groupPerm
        , com.google.android.material.tabs.TabLayout groupTab
        , android.widget.FrameLayout mainLoadingLayout
        , android.widget.ProgressBar mainLoadingProgress
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , android.widget.FrameLayout playerFragmentContainer
        , androidx.constraintlayout.widget.ConstraintLayout sideContainerView
        , androidx.constraintlayout.widget.ConstraintLayout sideView
        , com.google.android.material.progressindicator.LinearProgressIndicator syncProgressBar
        , android.view.View tabLine
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The local field count sizes ViewDataBinding's tracking of observed fields. Views are
        // matched by position, so the subclass must pass them in this order. Otherwise two views
        // of the same type, such as the three frame layouts or the three constraint layouts, could
        // be swapped without any cast failing.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerProgress = containerProgress;
        this.groupPerm = groupPerm;
        this.groupTab = groupTab;
        this.mainLoadingLayout = mainLoadingLayout;
        this.mainLoadingProgress = mainLoadingProgress;
        this.mainLayout = mainLayout;
        this.playerFragmentContainer = playerFragmentContainer;
        this.sideContainerView = sideContainerView;
        this.sideView = sideView;
        this.syncProgressBar = syncProgressBar;
        this.tabLine = tabLine;
        this.toolbar = toolbar;
    }
}
