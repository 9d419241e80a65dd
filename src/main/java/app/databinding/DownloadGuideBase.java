/*
 * Holds the one view the download guide exposes, its close button, for a subclass to fill in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the download guide dialog.
 */
public abstract class DownloadGuideBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button closeButton;

    /**
     * The button is stored after the base binding is set up.
     */
    public DownloadGuideBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button closeButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }
}
