/*
 * Holds the views of one inflated layout for code that works with the binding's base type. A
 * generated subclass finds the views and hands them to the constructor, which stores each in a
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the dialog that adds a site to the favourites.
 */
public abstract class AddFolderDialogBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.EditText insertFolderNameEt;
    @NonNull
    public final android.widget.TextView insertButton;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.EditText editUrlText;

    /**
     * The parameters are positional: a subclass that swaps two of one type, such as the two
     * EditTexts, still compiles but binds the wrong views.
     */
    public AddFolderDialogBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.EditText insertFolderNameEt
        , android.widget.TextView insertButton
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView title
        , android.widget.EditText editUrlText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.insertFolderNameEt = insertFolderNameEt;
        this.insertButton = insertButton;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.title = title;
        this.editUrlText = editUrlText;
    }
}
