/*
 * Shows playback subtitle text and, after a long press on the subtitle area, switches into an edit
 * mode with three controls: vertical drags move the subtitle up from the bottom, dragging the
 * arrow handles away from or toward the subtitle centre grows or shrinks the text, and a palette
 * picks the text colour. setup inflates and binds the child views before loadSettings applies the
 * stored size, offset, colour, alignment, outline, style and visibility. Leaving edit mode writes
 * the size, offset, colour and visibility back. The observer registered through
 * setModeChangeListener hears each real change of editMode. Playback pushes text and visibility
 * through showSubtitle and setVisible.
 */
package tv.renlera.fplayer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import app.settings.labels.Preferences;
import app.settings.labels.SettingsHelper;

import app.fileutil.DensityKt;

import java.util.ArrayList;
import java.util.List;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.model.SettingConst;
import tv.renlera.fplayer.model.SettingConst.SubStyle;

import playback.SubtitleCallback;

import static java.lang.Math.abs;
import static java.lang.Math.sqrt;

public class EditableSubtitleView extends LinearLayout implements SubtitleCallback {

    /**
     * Gates the drag listener on the subtitle group; change it through setEditMode so that
     * settings are saved and the observer is notified.
     */
    public boolean editMode = false;
    /**
     * Bottom margin in pixels, kept between 0 and SettingConst.SUBTITLE_LOCATION_MAX while
     * dragging; loaded from and saved to the subtitle location preference.
     */
    public int bottomOffset = 0;
    /**
     * setup builds one swatch per entry, in this order; the last swatch also anchors the palette
     * reveal animation.
     */
    public int[] colorPalette = {0xff40BDFF, 0xffFFE459, 0xff2DCC70, 0xffFF7EEB, 0xffcccccc, Color.WHITE};
    /**
     * Filled only on the first palette reveal, when it has no child animations, and restarted on
     * later reveals.
     */
    public AnimatorSet colorAnimator = new AnimatorSet();
    public int selectedColor = Color.WHITE;
    /**
     * Holds the live subtitle text while edit mode shows the instruction string in its place.
     */
    public String savedText;
    /**
     * Recorded by setSubtitlePosition; the drag handler passes it and bottomAligned back
     * unchanged.
     */
    public int bottomPosition;
    public boolean bottomAligned;
    /**
     * Pixel distance from the subtitle centre to the finger at the last size step; each move
     * compares against it.
     */
    public int dragStartDistance;
    @BindView(R.id.tv_subtitle)
    public OutlineTextView tvSubtitle;
    @BindView(R.id.group_controller)
    public ViewGroup groupController;
    @BindView(R.id.group_subtitle)
    public ViewGroup groupSubtitle;
    @BindView(R.id.group_arrow_top)
    public ViewGroup groupArrowTop;
    @BindView(R.id.group_arrow_bottom)
    public ViewGroup groupArrowBottom;
    @BindView(R.id.group_color)
    public ViewGroup groupColor;
    @BindView(R.id.sw_visible)
    public SwitchCompat swVisible;
    @BindView(R.id.iv_selected)
    public CircleImageView ivSelected;
    public Observer<Boolean> modeChangeObserver;
    /**
     * Reused buffer for the subtitle group's on-screen centre, filled on ACTION_DOWN and read on
     * each ACTION_MOVE.
     */
    public int[] screenLocation = new int[2];

    public EditableSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    /**
     * Binding must run before loadSettings, because loadSettings writes to tvSubtitle and
     * swVisible, and before the listeners below touch groupSubtitle and groupColor.
     */
    public final void setup() {
        inflate(getContext(), R.layout.layout_editable_subtitle, this);
        this.setOrientation(VERTICAL);
        ButterKnife.bind(this);
        loadSettings();

        // Only long presses are handled; they are forwarded as a long click on the subtitle group,
        // which the binding routes to onLongClick.
        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                groupSubtitle.performLongClick();
            }
        });

        groupSubtitle.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen Y of the previous event; -1 means no drag is in progress, so a MOVE
            // without a preceding DOWN is ignored.
            private float lastY = -1;
            // Each move event shifts the offset by this fixed step, however far the finger
            // travelled.
            private int dragStep = DensityKt.dpToPx(2);

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside edit mode the event is not consumed, so the group's normal click and
                // long-click handling still runs.
                if (!editMode) {
                    return false;
                }

                gestureDetector.onTouchEvent(event);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        if (lastY < 0) {
                            return false;
                        }

                        float curY = event.getRawY();
                        float deltaY = lastY - event.getRawY();
                        // Only the direction counts: moving up (raw Y falling) adds one step and
                        // moving down removes one. For example, raw Y 500 then 490 gives deltaY 10
                        // and adds 2dp.
                        if (deltaY < 0) {
                            bottomOffset -= dragStep;
                        } else if (deltaY > 0) {
                            bottomOffset += dragStep;
                        }

                        if (bottomOffset < 0) {
                            bottomOffset = 0;
                        } else if (bottomOffset > SettingConst.SUBTITLE_LOCATION_MAX) {
                            bottomOffset = SettingConst.SUBTITLE_LOCATION_MAX;
                        }

                        // The cast assumes the parent gives this view MarginLayoutParams.
                        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                        layoutParams.bottomMargin += bottomOffset;
                        setLayoutParams(layoutParams);

                        // setSubtitlePosition sets the bottom margin to bottomOffset and reapplies
                        // the layout params, keeping the stored position and alignment.
                        setSubtitlePosition(bottomPosition, bottomAligned);
                        // Advancing lastY makes the next move compare against this event rather
                        // than the drag start.
                        lastY = curY;
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        lastY = -1;
                        break;
                }
                // Consuming every event in edit mode keeps the rest of the gesture coming to this
                // listener.
                return true;
            }
        });

        // 컬러 팔레트 추가
        for (int color : colorPalette) {
            CircleImageView circleImageView = new CircleImageView(getContext());
            circleImageView.setBackgroundColor(color);
            // The tag carries the colour so that selectColor and updateColorSelection can read it
            // back from a swatch.
            circleImageView.setTag(color);

            // Each swatch is 36dp square with a 10dp left margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityKt.dpToPx(36), DensityKt.dpToPx(36));
            layoutParams.leftMargin = DensityKt.dpToPx(10);
            groupColor.addView(circleImageView, layoutParams);

            circleImageView.setOnClickListener(this::selectColor);
        }

        // Marks the swatch matching the loaded colour and tints the preview circle and the text.
        updateColorSelection();
        ivSelected.setOnClickListener(this::toggleColorPalette);
    }

    private void selectColor(View view) {
        // The clicked swatch's tag becomes the selection; the palette stays open.
        selectedColor = (int) view.getTag();
        updateColorSelection();
    }

    /**
     * Hides the palette if it is visible; otherwise shows it and plays the reveal. The reveal
     * fades the group in while sliding it up 50dp over 300ms; after a 300ms delay, each other
     * swatch fades in while sliding from the last swatch's x position to its own.
     */
    private void toggleColorPalette(View view) {
        if (groupColor.getVisibility() == VISIBLE) {
            groupColor.setVisibility(INVISIBLE);
            return;
        } else if (colorAnimator.getChildAnimations().size() == 0) {
            List<Animator> animatorSet = new ArrayList<>();

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(groupColor, View.ALPHA, 0, 1).setDuration(300);
            animatorSet.add(alphaAnimator);

            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(groupColor, View.TRANSLATION_Y, DensityKt.dpToPx(50), 0).setDuration(300);
            animatorSet.add(translateAnimator);
            translateAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the slide ends, the last swatch gets its own palette colour back in
                    // place of the selection it showed at the start.
                    CircleImageView ivLastColor = (CircleImageView) groupColor.getChildAt(groupColor.getChildCount() - 1);
                    ivLastColor.setBackgroundColor(colorPalette[colorPalette.length - 1]);
                }
            });

            int lastColorStartX = 0;
            // Walking from the last child records its screen x first, so each earlier swatch
            // starts offset by lastColorStartX minus its own x. For example, last at 400 and a
            // swatch at 300 gives a start of +100px, animating to 0.
            for (int i = groupColor.getChildCount() - 1; i >= 0; i--) {
                int[] pos = new int[2];
                final View child = groupColor.getChildAt(i);
                child.getLocationOnScreen(pos);

                if (i == groupColor.getChildCount() - 1) {
                    lastColorStartX = pos[0];
                    continue;
                }

                ObjectAnimator childTranslateAnimator = ObjectAnimator.ofFloat(child, View.TRANSLATION_X, lastColorStartX - pos[0], 0);
                ObjectAnimator childAlphaAnimator = ObjectAnimator.ofFloat(child, View.ALPHA, 0, 1);
                childTranslateAnimator.setStartDelay(300);
                childTranslateAnimator.setDuration(300);
                childAlphaAnimator.setStartDelay(300);
                childAlphaAnimator.setDuration(300);

                animatorSet.add(childTranslateAnimator);
                animatorSet.add(childAlphaAnimator);
            }

            // The interpolator applies to every child animator played in the set.
            colorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            colorAnimator.playTogether(animatorSet);
            // Added only while the set is first built, so this listener runs on every later start
            // without being registered again.
            colorAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // 처음에는 가장 마지막 컬러만 보여줌
                    int count = groupColor.getChildCount();
                    for (int i = count - 2; i >= 0; i--) {
                        CircleImageView child = (CircleImageView) groupColor.getChildAt(i);
                        child.setAlpha(0f);
                    }

                    // The last swatch shows selectedColor while the others are hidden, so the
                    // reveal starts from the current choice.
                    CircleImageView ivFirstChild = (CircleImageView) groupColor.getChildAt(count - 1);
                    ivFirstChild.setBackgroundColor(selectedColor);
                }
            });
        }
        groupColor.setVisibility(VISIBLE);
        colorAnimator.start();
    }

    @OnLongClick(R.id.group_subtitle)
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.group_subtitle:
                if (!editMode) {
                    setEditMode(true);
                }
                return true;
        }
        return false;
    }

    @OnTouch({R.id.arrow1, R.id.arrow2, R.id.arrow3, R.id.arrow4})
    public boolean onArrowTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                groupSubtitle.getLocationOnScreen(screenLocation);
                // getLocationOnScreen gives the top-left corner; adding half the size moves the
                // point to the centre.
                screenLocation[0] += groupSubtitle.getWidth() / 2;
                screenLocation[1] += groupSubtitle.getHeight() / 2;
                float w = screenLocation[0] - event.getRawX();
                float h = screenLocation[1] - event.getRawY();
                dragStartDistance = (int) sqrt(w * w + h * h);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float w = screenLocation[0] - event.getRawX();
                float h = screenLocation[1] - event.getRawY();
                int distance = (int) sqrt(w * w + h * h);
                // The size is read back in sp from the current pixel size, so steps build on the
                // text as it is now.
                float size = DensityKt.pxToSp(getContext(), tvSubtitle.getTextSize());
                if (abs(distance - dragStartDistance) > 10) {
                    if (distance > dragStartDistance) {
                        size += 0.5F;
                    } else if (distance < dragStartDistance) {
                        size -= 0.8F;
                    }

                    if (size > 40) size = 40;
                    if (size < 10) size = 10;
                    tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                    // The baseline moves only after a step, so slow movement adds up until it
                    // crosses the 10px threshold.
                    dragStartDistance = distance;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Stores location and alignment for later drag updates; the bottom margin always comes from
     * bottomOffset, not from location.
     */
    public void setSubtitlePosition(int location, boolean bottomAlign) {
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        this.bottomPosition = location;
        this.bottomAligned = bottomAlign;
        layoutParams.bottomMargin = bottomOffset;
        setLayoutParams(layoutParams);
    }

    /**
     * Shows the selected icon only on the swatch whose tag equals selectedColor, clears the
     * others, and applies the colour to the preview circle and the subtitle text. A stored colour
     * outside the palette marks no swatch.
     */
    public final void updateColorSelection() {
        for (int i = 0; i < groupColor.getChildCount(); i++) {
            CircleImageView child = (CircleImageView) groupColor.getChildAt(i);
            int color = (int) child.getTag();
            if (color == selectedColor) {
                child.setImageResource(R.drawable.ic_subtitle_color_selected);
            } else {
                child.setImageDrawable(null);
            }
        }
        ivSelected.setBackgroundColor(selectedColor);
        tvSubtitle.setTextColor(selectedColor);
    }

    /**
     * Does nothing when the mode is unchanged, so saving and notifying happen only on a real
     * change. Settings are saved before the flag flips. Entering edit mode swaps the live text for
     * the instruction text and shows the controls; leaving restores the text and hides the view if
     * subtitles are switched off.
     */
    public void setEditMode(boolean enable) {
        if (editMode == enable) {
            return;
        }

        if (!enable) {
            // 설정 저장
            float textSize = DensityKt.pxToSp(getContext(), tvSubtitle.getTextSize());
            SettingsHelper.getInstance().setBooleanSetting(SettingConst.SettingKey.SHOW_SUB_BOOLEAN, swVisible.isChecked());
            Preferences.putFloat(Preferences.KEY_SUBTITLE_SIZE, textSize);
            Preferences.putInt(Preferences.KEY_SUBTITLE_LOCATION, bottomOffset);
            Preferences.putInt(Preferences.KEY_SUBTITLE_COLOR, selectedColor);
        }

        editMode = enable;

        if (enable) {
            setVisibility(VISIBLE);
            // The switch is refreshed from the stored setting on entry, so a toggle left from an
            // earlier session does not carry over.
            swVisible.setChecked(SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.SHOW_SUB_BOOLEAN));
            groupSubtitle.setBackgroundResource(R.drawable.shape_bg_subtitle);
            groupArrowTop.setVisibility(VISIBLE);
            groupArrowBottom.setVisibility(VISIBLE);
            groupController.setVisibility(VISIBLE);

            savedText = tvSubtitle.getText().toString();
            tvSubtitle.setText(R.string.subtitle_edit_mode_desc);
        } else {
            groupSubtitle.setBackground(null);
            groupArrowTop.setVisibility(INVISIBLE);
            groupArrowBottom.setVisibility(INVISIBLE);
            groupController.setVisibility(INVISIBLE);
            groupColor.setVisibility(INVISIBLE);

            tvSubtitle.setText(savedText);
            // The switch state was just saved above, so this reads the value the user chose.
            if (!SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.SHOW_SUB_BOOLEAN)) {
                setVisibility(GONE);
            }
            savedText = "";
        }

        if (modeChangeObserver != null) {
            modeChangeObserver.onChanged(editMode);
        }
    }

    /**
     * Defaults when nothing is stored: offset 0, size 20sp and white text.
     */
    public void loadSettings() {
        bottomOffset = Preferences.getInt(Preferences.KEY_SUBTITLE_LOCATION, 0);
        tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Preferences.getFloat(Preferences.KEY_SUBTITLE_SIZE, 20.0F));
        selectedColor = Preferences.getInt(Preferences.KEY_SUBTITLE_COLOR, Color.WHITE);

        // Any value other than 0 or 1 falls through to END alignment.
        int subAlign = SettingsHelper.getInstance().getIntSetting(SettingConst.SettingKey.SUBTITLE_ALIGN_INT);
        if (subAlign == 0) { // Left
            tvSubtitle.setGravity(Gravity.START);
        } else if (subAlign == 1) { // Center
            tvSubtitle.setGravity(Gravity.CENTER);
        } else { // Right
            tvSubtitle.setGravity(Gravity.END);
        }

        swVisible.setChecked(SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.SHOW_SUB_BOOLEAN));
        tvSubtitle.setOutline(SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.SUB_OUTLINE_BOOLEAN));

        // The stored string must name a SubStyle constant; valueOf throws otherwise.
        SubStyle subStyle = SubStyle.valueOf(SettingsHelper.getInstance().getStringSetting(SettingConst.SettingKey.SUB_STYLE_STRING));
        // Bold sets both the fake-bold paint flag and the bold typeface; any style other than BOLD
        // and ITALIC leaves the typeface as it is.
        if (subStyle == SubStyle.BOLD) {
            tvSubtitle.setPaintFlags(tvSubtitle.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            tvSubtitle.setTypeface(null, Typeface.BOLD);
        } else if (subStyle == SubStyle.ITALIC) {
            tvSubtitle.setTypeface(null, Typeface.ITALIC);
        }
    }

    @Override
    public void showSubtitle(CharSequence subtitle) {
        // Hands each subtitle from playback to the outline text view.
        tvSubtitle.setSubtitleText(subtitle);
    }

    @Override
    public void setVisible(boolean enable) {
        // Visible only when the caller enables it and the stored show-subtitle setting is on;
        // otherwise GONE, which also removes the view from layout.
        if (enable && SettingsHelper.getInstance().getBooleanSetting(SettingConst.SettingKey.SHOW_SUB_BOOLEAN)) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Replaces any earlier observer; setEditMode calls it with the new mode after each change.
     */
    public void setModeChangeListener(Observer<Boolean> listener) {
        modeChangeObserver = listener;
    }
}
