/*
 * Holds the views of a panel with a close icon, three text buttons, a title, a divider line, a
 * list and two ConstraintLayouts. A subclass finds them and passes them in. The constructor stores
 * each view under the field of the same name and does no lookup or checking of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the subtitle file selection panel.
 */
public abstract class SubsSelectBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.TextView btnSubsSetting;
    @NonNull
    public final android.widget.TextView btnSubsTrack;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View groupLine;
    @NonNull
    public final android.widget.TextView inputFilePathTextview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subsSelectLayout;

    /**
     * Four TextViews and two ConstraintLayouts arrive as same-typed neighbours. A caller that
     * swaps btnSubsSetting and btnSubsTrack, for example, gets no error, only click handlers on
     * the wrong view.
     */
    public SubsSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.TextView btnSubsSetting
        , android.widget.TextView btnSubsTrack
        , android.widget.TextView confirmButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View groupLine
        , android.widget.TextView inputFilePathTextview
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.constraintlayout.widget.ConstraintLayout subsSelectLayout
        ) {
        // The field count sets how many observable fields ViewDataBinding can track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnSubsSetting = btnSubsSetting;
        this.btnSubsTrack = btnSubsTrack;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.groupLine = groupLine;
        this.inputFilePathTextview = inputFilePathTextview;
        this.rvList = rvList;
        this.subsSelectLayout = subsSelectLayout;
    }
}
