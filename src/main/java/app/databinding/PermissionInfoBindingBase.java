/*
 * Holds the close and info buttons, the description text, a scroll view, an image and the update
 * button as public final fields. A subclass finds these views and hands them to the constructor,
 * which stores each one unchanged. The class binds no data itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the document permission panel.
 */
public abstract class PermissionInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.ImageView btnInfo;
    @NonNull
    public final android.widget.TextView descTextView;
    @NonNull
    public final android.widget.ScrollView groupDescFirst;
    @NonNull
    public final android.widget.ImageView permImg;
    @NonNull
    public final android.widget.Button updateButton;

    public PermissionInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.ImageView btnInfo
        , android.widget.TextView descTextView
        , android.widget.ScrollView groupDescFirst
        , android.widget.ImageView permImg
        , android.widget.Button updateButton
        ) {
        // The three ViewDataBinding arguments go straight to the super constructor.
        // _localFieldCount sets how many observables the subclass may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnInfo = btnInfo;
        this.descTextView = descTextView;
        this.groupDescFirst = groupDescFirst;
        this.permImg = permImg;
        this.updateButton = updateButton;
    }
}
