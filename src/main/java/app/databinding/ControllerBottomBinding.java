/*
 * Abstract holder for the views of layout_controller_bottom. The constructor stores each view a
 * subclass passes in into a public final field, and the two static inflate methods create the
 * binding from R.layout.layout_controller_bottom. The three-argument inflate fills in the default
 * binding component and defers to the four-argument one, which calls inflateInternal in the data
 * binding base class. No data, variables or listeners are handled in this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.view.component.CastCurrentTextView;
import tv.renlera.fplayer.view.component.CastDurationTextView;
import tv.renlera.fplayer.view.component.ControllerRangeOverlay;
import tv.renlera.fplayer.view.component.CurrentTextView;
import tv.renlera.fplayer.view.component.DurationTextView;
import tv.renlera.fplayer.view.component.PrevBackButton;

public abstract class ControllerBottomBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final HorizontalScrollView audioQuickMenuLayout;
    @NonNull
    public final LinearLayout layoutCenter;
    @NonNull
    public final HorizontalScrollView castQuickMenuLayout;
    @NonNull
    public final ImageView castSubtitleFileButton;
    @NonNull
    public final ImageView castSubtitleSettingButton;
    @NonNull
    public final ImageView castSubtitleTrackButton;
    @NonNull
    public final ImageView castTimerButton;
    @NonNull
    public final RelativeLayout layoutRelativeOne;
    @NonNull
    public final LinearLayout bottomContentLayout;
    @NonNull
    public final RelativeLayout castControlLayout;
    @NonNull
    public final RelativeLayout localControlLayout;
    @NonNull
    public final HorizontalScrollView quickButtonScrollView;
    @NonNull
    public final ImageView qcRepeatButton;
    @NonNull
    public final ImageView qcSpeedButton;
    @NonNull
    public final ImageView qcAudioTrackButton;
    @NonNull
    public final PrevBackButton prevBackButton;
    @NonNull
    public final ImageView thumbnailImageView;
    @NonNull
    public final ImageView playlistButton;
    @NonNull
    public final LinearLayout quickButtonContainer;
    @NonNull
    public final ControllerRangeOverlay rangeOverlay;
    @NonNull
    public final CastCurrentTextView castCurrentText;
    @NonNull
    public final CastDurationTextView castDurationText;
    @NonNull
    public final CurrentTextView currentText;
    @NonNull
    public final DurationTextView durationText;

    /**
     * Arguments must come in the listed order: nine are ImageView, four LinearLayout, three
     * HorizontalScrollView and three RelativeLayout, so swapping two of the same type compiles but
     * wires the wrong view to a field. _localFieldCount goes straight to the base class, which
     * uses it as the number of observable fields it can track.
     */
    public ControllerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutLeft, HorizontalScrollView audioQuickMenuLayout, LinearLayout layoutCenter, HorizontalScrollView castQuickMenuLayout, ImageView castSubtitleFileButton, ImageView castSubtitleSettingButton, ImageView castSubtitleTrackButton, ImageView castTimerButton, RelativeLayout layoutRelativeOne, LinearLayout bottomContentLayout, RelativeLayout castControlLayout, RelativeLayout localControlLayout, HorizontalScrollView quickButtonScrollView, ImageView qcRepeatButton, ImageView qcSpeedButton, ImageView qcAudioTrackButton, PrevBackButton prevBackButton, ImageView thumbnailImageView, ImageView playlistButton, LinearLayout quickButtonContainer, ControllerRangeOverlay rangeOverlay, CastCurrentTextView castCurrentText, CastDurationTextView castDurationText, CurrentTextView currentText, DurationTextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLeft = layoutLeft;
        this.audioQuickMenuLayout = audioQuickMenuLayout;
        this.layoutCenter = layoutCenter;
        this.castQuickMenuLayout = castQuickMenuLayout;
        this.castSubtitleFileButton = castSubtitleFileButton;
        this.castSubtitleSettingButton = castSubtitleSettingButton;
        this.castSubtitleTrackButton = castSubtitleTrackButton;
        this.castTimerButton = castTimerButton;
        this.layoutRelativeOne = layoutRelativeOne;
        this.bottomContentLayout = bottomContentLayout;
        this.castControlLayout = castControlLayout;
        this.localControlLayout = localControlLayout;
        this.quickButtonScrollView = quickButtonScrollView;
        this.qcRepeatButton = qcRepeatButton;
        this.qcSpeedButton = qcSpeedButton;
        this.qcAudioTrackButton = qcAudioTrackButton;
        this.prevBackButton = prevBackButton;
        this.thumbnailImageView = thumbnailImageView;
        this.playlistButton = playlistButton;
        this.quickButtonContainer = quickButtonContainer;
        this.rangeOverlay = rangeOverlay;
        this.castCurrentText = castCurrentText;
        this.castDurationText = castDurationText;
        this.currentText = currentText;
        this.durationText = durationText;
    }

    @NonNull
    public static ControllerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless one has
        // been set; with attachToRoot true the new view is added to root, otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Still callable but marked deprecated; the three-argument overload is the non-deprecated
     * entry point.
     */
    @Deprecated
    @NonNull
    public static ControllerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The component is passed through as Object without any check, and the binding object
        // returned is the one the data binding library creates for this layout id.
        return ViewDataBinding.<ControllerBottomBinding>inflateInternal(inflater, R.layout.layout_controller_bottom, root, attachToRoot, bindingComponent);
    }
}
