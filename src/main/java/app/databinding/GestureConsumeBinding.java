/*
 * Declares the binding for the gesture overlay layout. It exposes the brightness and volume bars,
 * their labels and containers, and an info label as final fields. It has no variables, and the
 * static inflate methods build it from layout_gesture_consume.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;

public abstract class GestureConsumeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final tv.renlera.fplayer.view.VerticalSeekBar brightnessBar;
    @NonNull
    public final android.widget.RelativeLayout brightnessLayout;
    @NonNull
    public final android.widget.TextView tvBrightness;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvVolume;
    @NonNull
    public final tv.renlera.fplayer.view.VerticalSeekBar volumeBar;
    @NonNull
    public final android.widget.RelativeLayout volumnLayout;

    /**
     * Callers pass the views in this exact order, and they are stored unchanged. The two
     * RelativeLayouts and the three TextViews share types, so swapping them would compile but bind
     * the wrong views.
     */
    public GestureConsumeBinding(Object bindingComponent, View root, int localFieldCount
        , tv.renlera.fplayer.view.VerticalSeekBar brightnessBar
        , android.widget.RelativeLayout brightnessLayout
        , android.widget.TextView tvBrightness
        , android.widget.TextView tvInfo
        , android.widget.TextView tvVolume
        , tv.renlera.fplayer.view.VerticalSeekBar volumeBar
        , android.widget.RelativeLayout volumnLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.brightnessBar = brightnessBar;
        this.brightnessLayout = brightnessLayout;
        this.tvBrightness = tvBrightness;
        this.tvInfo = tvInfo;
        this.tvVolume = tvVolume;
        this.volumeBar = volumeBar;
        this.volumnLayout = volumnLayout;
    }

    @NonNull
    public static GestureConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GestureConsumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if layout_gesture_consume is not mapped to a
        // GestureConsumeBinding.
        return (GestureConsumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_gesture_consume, root, attachToRoot, bindingComponent);
    }
}
