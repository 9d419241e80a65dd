/*
 * A RelativeLayout that inflates three arrow icons and a text label and plays a short fade
 * animation when a seek occurs. setType picks the icon image and the order in which the icons
 * fade. setInterval sets the label text. Visibility acts as a busy flag: playSeekAnimation makes
 * the view visible and refuses to start while it is visible, and the end listener hides it again
 * so the next call can run.
 */
package tv.renlera.fplayer.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tv.renlera.allformat.player.R;

public class DoubleTapSeekView extends RelativeLayout {

    /**
     * RW fades the icons from ivIcon3 to ivIcon1, and FF fades them from ivIcon1 to ivIcon3.
     */
    public enum SeekDirection { RW, FF }

    @BindView(R.id.iv_icon1) public ImageView ivIcon1;
    @BindView(R.id.iv_icon2) public ImageView ivIcon2;
    @BindView(R.id.iv_icon3) public ImageView ivIcon3;
    @BindView(R.id.tv_text) public TextView tvText;

    /**
     * Stays null until setType is called; a null value takes the non-RW branch of
     * playSeekAnimation, so the icons fade in FF order.
     */
    public SeekDirection direction;

    public DoubleTapSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * final because the constructor calls it, so a subclass cannot override it before its own
     * fields are ready. inflate attaches the layout's children to this view before bind looks them
     * up; the icons start transparent, so nothing shows until an animation runs.
     */
    public final void initView() {
        RelativeLayout.inflate(getContext(), R.layout.layout_double_tap_seeking, this);
        ButterKnife.bind(this, this);
        ivIcon1.setAlpha(0f);
        ivIcon2.setAlpha(0f);
        ivIcon3.setAlpha(0f);
    }

    /**
     * Returns false and does nothing while a previous run still keeps the view visible. Each icon
     * fades over 300 ms with staggers of 0, 100 and 200 ms, so they finish at 300, 400 and 500 ms,
     * and the text fades from 300 to 500 ms, giving about 500 ms in total.
     */
    public boolean playSeekAnimation() {
        if (getVisibility() == View.VISIBLE)
            return false;

        setVisibility(View.VISIBLE);
        // A previous run leaves the label at alpha 0, so it is made opaque again before the new
        // run.
        tvText.setAlpha(1);

        ObjectAnimator first, second, third;
        if (direction == SeekDirection.RW) {
            first = ObjectAnimator.ofFloat(ivIcon3, "alpha", 1, 0);
            second = ObjectAnimator.ofFloat(ivIcon2, "alpha", 1, 0);
            third = ObjectAnimator.ofFloat(ivIcon1, "alpha", 1, 0);
        } else {
            first = ObjectAnimator.ofFloat(ivIcon1, "alpha", 1, 0);
            second = ObjectAnimator.ofFloat(ivIcon2, "alpha", 1, 0);
            third = ObjectAnimator.ofFloat(ivIcon3, "alpha", 1, 0);
        }
        ObjectAnimator text = ObjectAnimator.ofFloat(tvText, "alpha", 1, 0);
        first.setDuration(300);
        second.setDuration(300).setStartDelay(100);
        third.setDuration(300).setStartDelay(200);
        text.setDuration(200).setStartDelay(300);

        AnimatorSet set = new AnimatorSet();
        // An interpolator set on the AnimatorSet is passed to all four child animators.
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.playTogether(first, second, third, text);
        set.start();
        // The end callback arrives after start() has returned, so registering the listener
        // afterwards still receives it.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
                // INVISIBLE keeps the layout space and clears the busy flag that playSeekAnimation
                // checks.
                setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return true;
    }

    /**
     * All three icons get the same drawable; the direction stored here decides only their fade
     * order.
     */
    public void setType(SeekDirection direction) {
        this.direction = direction;

        int res = -1;
        if (direction == SeekDirection.RW) {
            res = R.drawable.play_ico_rw;
        } else if (direction == SeekDirection.FF) {
            res = R.drawable.play_ico_ff;
        }

        ivIcon1.setImageResource(res);
        ivIcon2.setImageResource(res);
        ivIcon3.setImageResource(res);
    }

    public void setInterval(int interval) {
        // For example, 10 produces "10" followed directly by the setting_enum_sec string, with no
        // separator added.
        tvText.setText(interval + getContext().getString(R.string.setting_enum_sec));
    }
}
