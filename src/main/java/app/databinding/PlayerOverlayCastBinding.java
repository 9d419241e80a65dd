/*
 * Holds the cast overlay's mode icon, title text and root ConstraintLayout as public final fields.
 * The constructor sets them once from views that a subclass supplies. The class declares no data
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the overlay shown over the player while casting.
 */
public abstract class PlayerOverlayCastBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCastModeIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCastTitle;

    public PlayerOverlayCastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCastModeIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tvCastTitle
        ) {
        // Only stores references. Nothing here changes the views, so setting the icon or the title
        // is left to the code that holds the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCastModeIcon = ivCastModeIcon;
        this.rootLayout = rootLayout;
        this.tvCastTitle = tvCastTitle;
    }
}
