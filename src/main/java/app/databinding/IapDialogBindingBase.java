/*
 * Holds typed references to the views of a purchase screen: a toolbar, a scrolling purchase
 * section with image, texts, price and buttons, a separate retry group with its own title and
 * button, and a progress bar. It declares no bindable variables, so screen code sets visibility,
 * text and clicks through the public final fields. A subclass passes each view once through the
 * constructor, in the same name-sorted order as the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the ad-free purchase screen and of its retry panel.
 */
public abstract class IapDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnConsume;
    @NonNull
    public final android.widget.Button iapAdfreeButton;
    @NonNull
    public final android.widget.LinearLayout iapAdfreeDescGroup;
    @NonNull
    public final android.widget.ImageView iapAdfreeImageview;
    @NonNull
    public final android.widget.TextView iapAdfreeMainTextview;
    @NonNull
    public final android.widget.TextView iapAdfreePriceTextview;
    /**
     * The purchase section and the retry group each have their own root field, so each can be
     * shown or hidden independently.
     */
    @NonNull
    public final android.widget.ScrollView iapPurchaseViewGroup;
    @NonNull
    public final android.widget.Button iapRetryButton;
    @NonNull
    public final android.widget.TextView iapRetryMainTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout iapRetryViewGroup;
    @NonNull
    public final android.widget.ImageView imageView2;
    /**
     * lineView is typed as plain View, so only the base View methods are available without a cast.
     */
    @NonNull
    public final android.view.View lineView;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    @NonNull
    public final android.widget.Button restoreAdfreeButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments follow the sorted field order; several share the Button, TextView, ImageView or
     * LinearLayout type, so a swapped pair of the same type compiles and binds the wrong view.
     */
    public IapDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConsume
        , android.widget.Button iapAdfreeButton
        , android.widget.LinearLayout iapAdfreeDescGroup
        , android.widget.ImageView iapAdfreeImageview
        , android.widget.TextView iapAdfreeMainTextview
        , android.widget.TextView iapAdfreePriceTextview
        , android.widget.ScrollView iapPurchaseViewGroup
        , android.widget.Button iapRetryButton
        , android.widget.TextView iapRetryMainTitle
        , androidx.constraintlayout.widget.ConstraintLayout iapRetryViewGroup
        , android.widget.ImageView imageView2
        , android.view.View lineView
        , android.widget.ProgressBar loadingProgress
        , android.widget.LinearLayout priceLayout
        , android.widget.Button restoreAdfreeButton
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The super call comes first, as Java requires; the count is the number of observable
        // local fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConsume = btnConsume;
        this.iapAdfreeButton = iapAdfreeButton;
        this.iapAdfreeDescGroup = iapAdfreeDescGroup;
        this.iapAdfreeImageview = iapAdfreeImageview;
        this.iapAdfreeMainTextview = iapAdfreeMainTextview;
        this.iapAdfreePriceTextview = iapAdfreePriceTextview;
        this.iapPurchaseViewGroup = iapPurchaseViewGroup;
        this.iapRetryButton = iapRetryButton;
        this.iapRetryMainTitle = iapRetryMainTitle;
        this.iapRetryViewGroup = iapRetryViewGroup;
        this.imageView2 = imageView2;
        this.lineView = lineView;
        this.loadingProgress = loadingProgress;
        this.priceLayout = priceLayout;
        this.restoreAdfreeButton = restoreAdfreeButton;
        // Each field is final, so each has exactly one assignment in this constructor.
        this.toolbar = toolbar;
    }
}
