/*
 * Holds the views of a style panel: a close icon, five tappable RelativeLayout groups, two round
 * colour images, three value texts, a title, a group label, a divider and two ConstraintLayouts.
 * Views are found elsewhere and passed in. The constructor stores them one by one, in the order
 * they are declared, with no lookup or checking of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the cast subtitle style panel: colours, transparency, font style and scale.
 */
public abstract class SubtitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subtitleLayout;
    /**
     * The five RelativeLayout groups share one type, so a caller that passes them out of order
     * gets no cast error, only taps landing on the wrong setting.
     */
    @NonNull
    public final android.widget.RelativeLayout groupBgColor;
    @NonNull
    public final android.widget.RelativeLayout groupBgTrans;
    @NonNull
    public final android.widget.RelativeLayout groupFontColor;
    @NonNull
    public final android.widget.RelativeLayout groupFontScale;
    @NonNull
    public final android.widget.RelativeLayout groupFontSytle;
    @NonNull
    public final android.view.View groupLine;
    @NonNull
    public final android.widget.TextView inputFilePathTextview;
    /**
     * Both colour images are CircleImageView from the player's view package rather than plain
     * ImageView. The code that finds them must cast to that exact type.
     */
    @NonNull
    public final tv.renlera.fplayer.view.CircleImageView ivBgColor;
    @NonNull
    public final tv.renlera.fplayer.view.CircleImageView ivFontColor;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subsTrackLayout;
    @NonNull
    public final android.widget.TextView subtitleGroup;
    /**
     * tvBgTrans, tvFontScale and tvFontStyle are the value texts next to their groups. With the
     * title and group label, five TextViews are open to being swapped silently.
     */
    @NonNull
    public final android.widget.TextView tvBgTrans;
    @NonNull
    public final android.widget.TextView tvFontScale;
    @NonNull
    public final android.widget.TextView tvFontStyle;

    /**
     * Sixteen views follow the counts, in the same order as the fields above. Any subclass must
     * pass its found views in exactly this order.
     */
    public SubtitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , androidx.constraintlayout.widget.ConstraintLayout subtitleLayout
        , android.widget.RelativeLayout groupBgColor
        , android.widget.RelativeLayout groupBgTrans
        , android.widget.RelativeLayout groupFontColor
        , android.widget.RelativeLayout groupFontScale
        , android.widget.RelativeLayout groupFontSytle
        , android.view.View groupLine
        , android.widget.TextView inputFilePathTextview
        , tv.renlera.fplayer.view.CircleImageView ivBgColor
        , tv.renlera.fplayer.view.CircleImageView ivFontColor
        , androidx.constraintlayout.widget.ConstraintLayout subsTrackLayout
        , android.widget.TextView subtitleGroup
        , android.widget.TextView tvBgTrans
        , android.widget.TextView tvFontScale
        , android.widget.TextView tvFontStyle
        ) {
        // The field count is passed to ViewDataBinding unchanged and sets how many observable
        // fields it can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.subtitleLayout = subtitleLayout;
        this.groupBgColor = groupBgColor;
        this.groupBgTrans = groupBgTrans;
        this.groupFontColor = groupFontColor;
        this.groupFontScale = groupFontScale;
        this.groupFontSytle = groupFontSytle;
        this.groupLine = groupLine;
        this.inputFilePathTextview = inputFilePathTextview;
        this.ivBgColor = ivBgColor;
        this.ivFontColor = ivFontColor;
        this.subsTrackLayout = subsTrackLayout;
        this.subtitleGroup = subtitleGroup;
        this.tvBgTrans = tvBgTrans;
        this.tvFontScale = tvFontScale;
        this.tvFontStyle = tvFontStyle;
    }
}
