package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the debug information sheet. The field is named by letter.
 */
public abstract class AbstractBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView c;

    public AbstractBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView c
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
    }
}
