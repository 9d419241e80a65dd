/*
 * Holds fixed references to the lock overlay's views: a lock icon and a compact seek row in a
 * relative layout, with a progress seek bar and texts for the current position and the total
 * duration. A subclass finds the views and passes them to the constructor, which stores each in a
 * final field, so the references stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the lock screen overlay: the lock button and a plain seek bar with its times.
 */
public abstract class LayoutLockBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout groupSeekbarSimple;
    @NonNull
    public final android.widget.ImageView ivLock;
    @NonNull
    public final tv.renlera.fplayer.view.component.SimpleProgressSeekBar sbSeekSimple;
    @NonNull
    public final tv.renlera.fplayer.view.component.CurrentTextView tvCurrentSimple;
    @NonNull
    public final tv.renlera.fplayer.view.component.DurationTextView tvTotalSimple;

    public LayoutLockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout groupSeekbarSimple
        , android.widget.ImageView ivLock
        , tv.renlera.fplayer.view.component.SimpleProgressSeekBar sbSeekSimple
        , tv.renlera.fplayer.view.component.CurrentTextView tvCurrentSimple
        , tv.renlera.fplayer.view.component.DurationTextView tvTotalSimple
        ) {
        // The local field count goes to ViewDataBinding to size its tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupSeekbarSimple = groupSeekbarSimple;
        this.ivLock = ivLock;
        this.sbSeekSimple = sbSeekSimple;
        this.tvCurrentSimple = tvCurrentSimple;
        this.tvTotalSimple = tvTotalSimple;
    }
}
