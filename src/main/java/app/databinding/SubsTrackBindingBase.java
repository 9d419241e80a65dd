/*
 * Holds the views of a panel with a close icon, two text buttons, a title, a divider, a list and
 * two ConstraintLayouts. The views are found elsewhere and handed in, and the constructor stores
 * each one under the field of the matching name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the subtitle track panel.
 */
public abstract class SubsTrackBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.TextView btnSubsFile;
    @NonNull
    public final android.widget.TextView btnSubsSetting;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View groupLine;
    @NonNull
    public final android.widget.TextView inputFilePathTextview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subsTrackLayout;

    /**
     * Parameter order must match exactly. btnSubsFile and btnSubsSetting are both TextViews, and
     * rootLayout and subsTrackLayout are both ConstraintLayouts, so a swap compiles and runs with
     * views under the wrong names.
     */
    public SubsTrackBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.TextView btnSubsFile
        , android.widget.TextView btnSubsSetting
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View groupLine
        , android.widget.TextView inputFilePathTextview
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.constraintlayout.widget.ConstraintLayout subsTrackLayout
        ) {
        // The field count is given to ViewDataBinding unchanged and fixes how many observed fields
        // it can listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnSubsFile = btnSubsFile;
        this.btnSubsSetting = btnSubsSetting;
        this.rootLayout = rootLayout;
        this.groupLine = groupLine;
        this.inputFilePathTextview = inputFilePathTextview;
        this.rvList = rvList;
        this.subsTrackLayout = subsTrackLayout;
    }
}
