/*
 * Keeps the four views of the cast panel as final fields: a title, a close button, and a
 * ScrollView wrapping a LinearLayout. Device rows go into that LinearLayout, and the ScrollView
 * lets the list grow past the panel's height.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the cast alert panel: a title, a scrolling list of devices and a close button.
 */
public abstract class CastPanelBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout castLinearLayout;
    @NonNull
    public final android.widget.ScrollView castScrollView;
    @NonNull
    public final android.widget.TextView castTitleView;
    @NonNull
    public final android.widget.ImageView closeBtn;

    /**
     * Stores each view as passed, after the base binding is built. Nothing is checked for null.
     */
    public CastPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout castLinearLayout
        , android.widget.ScrollView castScrollView
        , android.widget.TextView castTitleView
        , android.widget.ImageView closeBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castLinearLayout = castLinearLayout;
        this.castScrollView = castScrollView;
        this.castTitleView = castTitleView;
        this.closeBtn = closeBtn;
    }
}
