/*
 * Abstract holder for the five views of one screen: two image buttons, a RecyclerView, a header
 * ConstraintLayout and an edit text. A subclass maps the layout and passes each view to this
 * constructor. The constructor stores them as public final fields, so callers reach them with no
 * view lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the stream URL screen: the URL field with its buttons and the list of recent URLs.
 */
public abstract class UrlInputBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView clearBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileList;
    @NonNull
    public final android.widget.ImageView imgBtn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ntHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText urlInputText;

    public UrlInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView clearBtn
        , androidx.recyclerview.widget.RecyclerView fileList
        , android.widget.ImageView imgBtn
        , androidx.constraintlayout.widget.ConstraintLayout ntHeader
        , androidx.appcompat.widget.AppCompatEditText urlInputText
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearBtn = clearBtn;
        this.fileList = fileList;
        this.imgBtn = imgBtn;
        this.ntHeader = ntHeader;
        this.urlInputText = urlInputText;
    }
}
