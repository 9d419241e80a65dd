/*
 * Holds the top controller bar's eight views: a LinearLayout, a RelativeLayout and six buttons of
 * custom component types. All are set once by the constructor and exposed as public final fields.
 * There are no bindable variables, so a subclass only needs to supply the views. inflate and
 * inflateWithComponent both inflate layout_controller_top through ViewDataBinding.inflateInternal,
 * and the first uses the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.view.component.AudioModeButton;
import tv.renlera.fplayer.view.component.CastButton;
import tv.renlera.fplayer.view.component.DecoderButton;
import tv.renlera.fplayer.view.component.FoldButton;
import tv.renlera.fplayer.view.component.OptionButton;
import tv.renlera.fplayer.view.component.PopupButton;

public abstract class LayoutControllerTopBinding extends ViewDataBinding {

    @NonNull
    public final AudioModeButton audioModeButton;
    @NonNull
    public final DecoderButton decoderButton;
    @NonNull
    public final FoldButton foldButton;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final OptionButton optionButton;
    @NonNull
    public final PopupButton popupButton;
    @NonNull
    public final CastButton castButton;
    /**
     * Parameter order differs from field order: foldButton, linearLayout and topLayout come before
     * the five remaining buttons. Every parameter has a distinct type, so passing views out of
     * this order fails to compile unless casts hide it, in which case the cast throws at run time.
     */
    public LayoutControllerTopBinding(Object _bindingComponent, View _root, int _localFieldCount, FoldButton foldButton, LinearLayout linearLayout, RelativeLayout topLayout, AudioModeButton audioModeButton, DecoderButton decoderButton, OptionButton optionButton, PopupButton popupButton, CastButton castButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foldButton = foldButton;
        this.linearLayout = linearLayout;
        this.topLayout = topLayout;
        this.audioModeButton = audioModeButton;
        this.decoderButton = decoderButton;
        this.optionButton = optionButton;
        this.popupButton = popupButton;
        this.castButton = castButton;
    }

    @NonNull
    public static LayoutControllerTopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component held by DataBindingUtil as the default, so callers need not supply
        // one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutControllerTopBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding produced for layout_controller_top is
        // not of this type.
        return (LayoutControllerTopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_controller_top, root, attachToRoot, bindingComponent);
    }
}
