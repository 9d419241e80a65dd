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

/**
 * Abstract binding for R.layout.layout_controller_bottom. Each public final field holds one view
 * from that layout. The constructor sets it once, and nothing here reassigns it.
 */
public abstract class ControllerBottomBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final HorizontalScrollView scrollLeft;
    @NonNull
    public final LinearLayout layoutCenter;
    @NonNull
    public final HorizontalScrollView scrollCenter;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final RelativeLayout layoutRelativeOne;
    @NonNull
    public final LinearLayout layoutStart;
    @NonNull
    public final RelativeLayout layoutRelativeTwo;
    @NonNull
    public final RelativeLayout layoutRelativeThree;
    @NonNull
    public final HorizontalScrollView scrollRight;
    @NonNull
    public final ImageView imagePrev;
    @NonNull
    public final ImageView imageNext;
    @NonNull
    public final ImageView imagePlay;
    @NonNull
    public final PrevBackButton prevBackButton;
    @NonNull
    public final ImageView imageRepeat;
    @NonNull
    public final ImageView imageShuffle;
    @NonNull
    public final LinearLayout layoutEnd;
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

    public ControllerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutLeft, HorizontalScrollView scrollLeft, LinearLayout layoutCenter, HorizontalScrollView scrollCenter, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, RelativeLayout layoutRelativeOne, LinearLayout layoutStart, RelativeLayout layoutRelativeTwo, RelativeLayout layoutRelativeThree, HorizontalScrollView scrollRight, ImageView imagePrev, ImageView imageNext, ImageView imagePlay, PrevBackButton prevBackButton, ImageView imageRepeat, ImageView imageShuffle, LinearLayout layoutEnd, ControllerRangeOverlay rangeOverlay, CastCurrentTextView castCurrentText, CastDurationTextView castDurationText, CurrentTextView currentText, DurationTextView durationText) {
        // The binding component and local field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLeft = layoutLeft;
        this.scrollLeft = scrollLeft;
        this.layoutCenter = layoutCenter;
        this.scrollCenter = scrollCenter;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.layoutRelativeOne = layoutRelativeOne;
        this.layoutStart = layoutStart;
        this.layoutRelativeTwo = layoutRelativeTwo;
        this.layoutRelativeThree = layoutRelativeThree;
        this.scrollRight = scrollRight;
        this.imagePrev = imagePrev;
        this.imageNext = imageNext;
        this.imagePlay = imagePlay;
        this.prevBackButton = prevBackButton;
        this.imageRepeat = imageRepeat;
        this.imageShuffle = imageShuffle;
        this.layoutEnd = layoutEnd;
        this.rangeOverlay = rangeOverlay;
        this.castCurrentText = castCurrentText;
        this.castDurationText = castDurationText;
        this.currentText = currentText;
        this.durationText = durationText;
    }

    /**
     * Uses the default component from DataBindingUtil, so callers need not supply one.
     */
    @NonNull
    public static ControllerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component. root may be null. attachToRoot follows
     * LayoutInflater rules: true adds the inflated view to root.
     */
    @Deprecated
    @NonNull
    public static ControllerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to ControllerBottomBinding on return. If the layout resolves to a
        // binding of another type, this throws ClassCastException.
        return ViewDataBinding.<ControllerBottomBinding>inflateInternal(inflater, R.layout.layout_controller_bottom, root, attachToRoot, bindingComponent);
    }
}
