/*
 * Declares the view references for the center controller layout and the factory that inflates it.
 * inflate builds R.layout.layout_controller_center through ViewDataBinding.inflateInternal, which
 * returns the binding class registered for that layout. That subclass supplies the views to the
 * constructor, which stores each one once in a final field. The short inflate overload uses the
 * default binding component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.view.component.RotationButton;
import tv.renlera.fplayer.view.component.SeekForwardButton;
import tv.renlera.fplayer.view.component.SeekRewindButton;

public abstract class ControllerCenterBinding extends ViewDataBinding {
    @NonNull
    public final SeekForwardButton seekForwardButton;

    @NonNull
    public final FrameLayout centerFrame;

    @NonNull
    public final SeekRewindButton seekRewindButton;

    @NonNull
    public final TextView rewindLabel;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final TextView forwardLabel;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final RotationButton rotationButton;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it.
     * The views follow in the order the subclass passes them, and each is kept as given.
     */
    public ControllerCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      , SeekForwardButton seekForwardButton
                                      , FrameLayout centerFrame
                                      , SeekRewindButton seekRewindButton
                                      , TextView rewindLabel
                                      , RelativeLayout overlayLayout
                                      , TextView forwardLabel
                                      , LinearLayout leftLayout
                                      , RotationButton rotationButton
                                      , LinearLayout rightLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekForwardButton = seekForwardButton;
        this.centerFrame = centerFrame;
        this.seekRewindButton = seekRewindButton;
        this.rewindLabel = rewindLabel;
        this.overlayLayout = overlayLayout;
        this.forwardLabel = forwardLabel;
        this.leftLayout = leftLayout;
        this.rotationButton = rotationButton;
        this.rightLayout = rightLayout;
    }

    @NonNull
    public static ControllerCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil.setDefaultComponent set, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ControllerCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout is bound to a ControllerCenterBinding subclass; if the
        // layout's binding is another class, this throws ClassCastException. With attachToRoot
        // true, the inflated view is also added to root.
        return (ControllerCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_controller_center, root, attachToRoot, bindingComponent);
    }

}
