/*
 * Holds the seven views of the item action sheet as final fields with single-letter names. Their
 * types are a plain View, an ImageView, three LinearLayouts, a TextView and a ConstraintLayout.
 * The constructor stores each one once, after the base binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the sheet of actions on one item. The fields are named by letter in the order of their ids.
 */
public abstract class ContentMoreSheetBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.LinearLayout f;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout g;

    /**
     * Arguments c, d and f share the LinearLayout type, so a caller that swaps them still compiles
     * but gets the wrong views.
     */
    public ContentMoreSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View a
        , android.widget.ImageView b
        , android.widget.LinearLayout c
        , android.widget.LinearLayout d
        , android.widget.TextView e
        , android.widget.LinearLayout f
        , androidx.constraintlayout.widget.ConstraintLayout g
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
