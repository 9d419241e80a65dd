/*
 * Keeps the seven views of the source-kind sheet as final public fields. A subclass passes the
 * views in, and the constructor stores them once. No binding logic or state lives here beyond
 * these references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the sheet that picks the kind of network source. The fields are named by letter in the order of their ids.
 */
public abstract class BottomSheetSourceBase extends ViewDataBinding {
    @NonNull
    public final android.view.View a;
    @NonNull
    public final android.widget.LinearLayout b;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.LinearLayout e;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout f;
    @NonNull
    public final android.widget.TextView g;

    public BottomSheetSourceBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View a
        , android.widget.LinearLayout b
        , android.widget.LinearLayout c
        , android.widget.LinearLayout d
        , android.widget.LinearLayout e
        , androidx.constraintlayout.widget.ConstraintLayout f
        , android.widget.TextView g
        ) {
        // The base binding gets the root and the observed-field count before any view field is
        // assigned.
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
