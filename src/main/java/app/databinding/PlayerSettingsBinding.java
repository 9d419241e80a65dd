/*
 * Declares typed fields for the views of a player settings screen: panels, layouts, buttons, a
 * switch, text labels, value texts, an image and five Material sliders. There is no inflate
 * method, so a subclass must call the constructor with views it has already found. The constructor
 * sets up the base class, then stores each view parameter in the field of the same name. Every
 * field is final and marked @NonNull, so each view must be supplied once, at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

/**
 * Being abstract, the class can only be used through a subclass that supplies the views and the
 * binding logic.
 */
public abstract class PlayerSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout audioPanel;

  @NonNull
  public final FrameLayout aspectPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout videoPanel;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button loadButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final FrameLayout speedPanel;

  @NonNull
  public final FrameLayout subtitlePanel;

  @NonNull
  public final Switch switchToggle;

  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final TextView delayLabel;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final TextView zoomLabel;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView speedValueText;

  @NonNull
  public final TextView delayValueText;

  @NonNull
  public final TextView brightnessValueText;

  @NonNull
  public final TextView volumeValueText;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView zoomValueText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout firstRelative;

  @NonNull
  public final RelativeLayout secondRelative;

  /**
   * The sliders are Material Components Slider views; the fields only hold references, and no
   * listeners or values are set here.
   */
  @NonNull
  public final Slider delaySlider;

  @NonNull
  public final Slider brightnessSlider;

  @NonNull
  public final Slider volumeSlider;

  @NonNull
  public final Slider zoomSlider;

  @NonNull
  public final Slider speedSlider;

  /**
   * The parameter order is not the field order: previewImage comes first and audioPanel second,
   * while the field list starts with audioPanel. Subclasses must pass views by parameter position,
   * because a view swapped with another of the same type would still compile but be stored in the
   * wrong field.
   */
  public PlayerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, FrameLayout audioPanel, ConstraintLayout contentLayout,
      Switch switchToggle, FrameLayout aspectPanel, FrameLayout videoPanel, FrameLayout speedPanel,
      FrameLayout subtitlePanel, FrameLayout leftPanel, RelativeLayout firstRelative,
      RelativeLayout secondRelative, HorizontalScrollView scrollContainer, TextView titleText,
      Slider delaySlider, Slider brightnessSlider, Slider volumeSlider, Slider zoomSlider,
      Slider speedSlider, ConstraintLayout optionsLayout, TextView delayLabel,
      TextView brightnessLabel, TextView volumeLabel, TextView zoomLabel, TextView speedLabel,
      TextView delayValueText, TextView brightnessValueText, TextView volumeValueText,
      TextView zoomValueText, TextView speedValueText, TextView switchLabel, Button closeButton,
      Button backButton, Button applyButton, Button saveButton, Button loadButton,
      Button resetButton, Button nextButton, Button moreButton, Button helpButton) {
    // The base class is set up before any field is assigned, as Java requires for a call to super.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores its parameter exactly as given, with no null check, so the @NonNull
    // guarantee depends on the caller.
    this.audioPanel = audioPanel;
    this.aspectPanel = aspectPanel;
    this.contentLayout = contentLayout;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.videoPanel = videoPanel;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.applyButton = applyButton;
    this.saveButton = saveButton;
    this.loadButton = loadButton;
    this.resetButton = resetButton;
    this.nextButton = nextButton;
    this.moreButton = moreButton;
    this.helpButton = helpButton;
    this.speedPanel = speedPanel;
    this.subtitlePanel = subtitlePanel;
    this.switchToggle = switchToggle;
    this.leftPanel = leftPanel;
    this.optionsLayout = optionsLayout;
    this.switchLabel = switchLabel;
    this.delayLabel = delayLabel;
    this.brightnessLabel = brightnessLabel;
    this.zoomLabel = zoomLabel;
    this.speedLabel = speedLabel;
    this.speedValueText = speedValueText;
    this.delayValueText = delayValueText;
    this.brightnessValueText = brightnessValueText;
    this.volumeValueText = volumeValueText;
    this.volumeLabel = volumeLabel;
    this.zoomValueText = zoomValueText;
    // previewImage is the first view parameter but is assigned late; the assignment order has no
    // effect, since each field is written once.
    this.previewImage = previewImage;
    this.firstRelative = firstRelative;
    this.secondRelative = secondRelative;
    // The five slider fields are filled last, from the sliders in the parameter list.
    this.delaySlider = delaySlider;
    this.brightnessSlider = brightnessSlider;
    this.volumeSlider = volumeSlider;
    this.zoomSlider = zoomSlider;
    this.speedSlider = speedSlider;
  }
}
