/*
 * Holds the views of a more-actions sheet as public final fields, so callers reach them without
 * any lookups. A concrete subclass passes in views it has already found, and the single
 * constructor stores each one in the field of the same name. Apart from those references and what
 * ViewDataBinding itself holds, the class keeps no data variables and no state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the sheet of actions on one video. The fields are named by letter: the rows b to k, and the texts l, m and o.
 */
public abstract class MoreMenuBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout b;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.LinearLayout e;
    @NonNull
    public final android.widget.LinearLayout f;
    @NonNull
    public final android.widget.LinearLayout g;
    @NonNull
    public final android.widget.LinearLayout h;
    @NonNull
    public final android.widget.LinearLayout j;
    @NonNull
    public final android.widget.LinearLayout k;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView o;

    public MoreMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout b
        , android.widget.LinearLayout c
        , android.widget.LinearLayout d
        , android.widget.LinearLayout e
        , android.widget.LinearLayout f
        , android.widget.LinearLayout g
        , android.widget.LinearLayout h
        , android.widget.LinearLayout j
        , android.widget.LinearLayout k
        , android.widget.TextView l
        , android.widget.TextView m
        , android.widget.TextView o
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.o = o;
    }
}
