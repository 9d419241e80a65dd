/*
 * Holds every view of the equalizer panel for code that works with the binding's base type. A
 * generated subclass finds the views in the inflated layout and passes them to the constructor,
 * which stores each in a final field, so the set of views is fixed for the binding's life. The
 * bands appear as five numbered groups of a frame, a slider, and a top and a bottom label, beside
 * the preset buttons, the switch and its label. The views of one band share a number only by name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the equalizer option panel: the switch, the presets and five band sliders.
 */
public abstract class AudioTrackPanelBindingBase extends ViewDataBinding {
    /**
     * Two separate ConstraintLayouts, both held apart from the _root view passed to super.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout audioTrackLayout;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * tvOnoff is a separate view, and this class does not link it to the switch.
     */
    @NonNull
    public final android.widget.Switch eqSwitch;
    /**
     * One frame per band, numbered 1 to 5 like the sliders and labels.
     */
    @NonNull
    public final android.widget.FrameLayout frameSection1;
    @NonNull
    public final android.widget.FrameLayout frameSection2;
    @NonNull
    public final android.widget.FrameLayout frameSection3;
    @NonNull
    public final android.widget.FrameLayout frameSection4;
    @NonNull
    public final android.widget.FrameLayout frameSection5;
    @NonNull
    public final android.widget.RelativeLayout groupBlock;
    /**
     * groupLine is typed View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final android.view.View groupLine;
    @NonNull
    public final android.widget.RelativeLayout groupSlider;
    /**
     * A HorizontalScrollView, so content wider than the panel scrolls sideways.
     */
    @NonNull
    public final android.widget.HorizontalScrollView horScroll;
    @NonNull
    public final android.widget.TextView inputFilePathTextview;
    /**
     * Material Sliders hold float values, so code reading a band gets a float rather than the int
     * a SeekBar gives.
     */
    @NonNull
    public final com.google.android.material.slider.Slider seekbar1;
    @NonNull
    public final com.google.android.material.slider.Slider seekbar2;
    @NonNull
    public final com.google.android.material.slider.Slider seekbar3;
    @NonNull
    public final com.google.android.material.slider.Slider seekbar4;
    @NonNull
    public final com.google.android.material.slider.Slider seekbar5;
    @NonNull
    public final android.widget.TextView tvOnoff;
    /**
     * Each band has a top and a bottom label, held as separate fields from 1 to 5.
     */
    @NonNull
    public final android.widget.TextView tvSection1Bottom;
    @NonNull
    public final android.widget.TextView tvSection1Top;
    @NonNull
    public final android.widget.TextView tvSection2Bottom;
    @NonNull
    public final android.widget.TextView tvSection2Top;
    @NonNull
    public final android.widget.TextView tvSection3Bottom;
    @NonNull
    public final android.widget.TextView tvSection3Top;
    @NonNull
    public final android.widget.TextView tvSection4Bottom;
    @NonNull
    public final android.widget.TextView tvSection4Top;
    @NonNull
    public final android.widget.TextView tvSection5Bottom;
    @NonNull
    public final android.widget.TextView tvSection5Top;
    /**
     * Nine preset buttons, one field each from typeClassic to typeRock; code that treats them as a
     * group must list them itself.
     */
    @NonNull
    public final android.widget.Button typeClassic;
    @NonNull
    public final android.widget.Button typeCustom;
    @NonNull
    public final android.widget.Button typeDance;
    @NonNull
    public final android.widget.Button typeHiphop;
    @NonNull
    public final android.widget.Button typeJazz;
    @NonNull
    public final android.widget.Button typeMetal;
    @NonNull
    public final android.widget.Button typeNormal;
    @NonNull
    public final android.widget.Button typePop;
    @NonNull
    public final android.widget.Button typeRock;

    /**
     * The 39 view parameters are positional and many share a type: swapping two sliders or two
     * labels still compiles but binds each field to the wrong view.
     */
    public AudioTrackPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout audioTrackLayout
        , android.widget.ImageView btnClose
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.Switch eqSwitch
        , android.widget.FrameLayout frameSection1
        , android.widget.FrameLayout frameSection2
        , android.widget.FrameLayout frameSection3
        , android.widget.FrameLayout frameSection4
        , android.widget.FrameLayout frameSection5
        , android.widget.RelativeLayout groupBlock
        , android.view.View groupLine
        , android.widget.RelativeLayout groupSlider
        , android.widget.HorizontalScrollView horScroll
        , android.widget.TextView inputFilePathTextview
        , com.google.android.material.slider.Slider seekbar1
        , com.google.android.material.slider.Slider seekbar2
        , com.google.android.material.slider.Slider seekbar3
        , com.google.android.material.slider.Slider seekbar4
        , com.google.android.material.slider.Slider seekbar5
        , android.widget.TextView tvOnoff
        , android.widget.TextView tvSection1Bottom
        , android.widget.TextView tvSection1Top
        , android.widget.TextView tvSection2Bottom
        , android.widget.TextView tvSection2Top
        , android.widget.TextView tvSection3Bottom
        , android.widget.TextView tvSection3Top
        , android.widget.TextView tvSection4Bottom
        , android.widget.TextView tvSection4Top
        , android.widget.TextView tvSection5Bottom
        , android.widget.TextView tvSection5Top
        , android.widget.Button typeClassic
        , android.widget.Button typeCustom
        , android.widget.Button typeDance
        , android.widget.Button typeHiphop
        , android.widget.Button typeJazz
        , android.widget.Button typeMetal
        , android.widget.Button typeNormal
        , android.widget.Button typePop
        , android.widget.Button typeRock
        ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioTrackLayout = audioTrackLayout;
        this.btnClose = btnClose;
        this.rootLayout = rootLayout;
        this.eqSwitch = eqSwitch;
        this.frameSection1 = frameSection1;
        this.frameSection2 = frameSection2;
        this.frameSection3 = frameSection3;
        this.frameSection4 = frameSection4;
        this.frameSection5 = frameSection5;
        this.groupBlock = groupBlock;
        this.groupLine = groupLine;
        this.groupSlider = groupSlider;
        this.horScroll = horScroll;
        this.inputFilePathTextview = inputFilePathTextview;
        this.seekbar1 = seekbar1;
        this.seekbar2 = seekbar2;
        this.seekbar3 = seekbar3;
        this.seekbar4 = seekbar4;
        this.seekbar5 = seekbar5;
        this.tvOnoff = tvOnoff;
        this.tvSection1Bottom = tvSection1Bottom;
        this.tvSection1Top = tvSection1Top;
        this.tvSection2Bottom = tvSection2Bottom;
        this.tvSection2Top = tvSection2Top;
        this.tvSection3Bottom = tvSection3Bottom;
        this.tvSection3Top = tvSection3Top;
        this.tvSection4Bottom = tvSection4Bottom;
        this.tvSection4Top = tvSection4Top;
        this.tvSection5Bottom = tvSection5Bottom;
        this.tvSection5Top = tvSection5Top;
        this.typeClassic = typeClassic;
        this.typeCustom = typeCustom;
        this.typeDance = typeDance;
        this.typeHiphop = typeHiphop;
        this.typeJazz = typeJazz;
        this.typeMetal = typeMetal;
        this.typeNormal = typeNormal;
        this.typePop = typePop;
        this.typeRock = typeRock;
    }
}
