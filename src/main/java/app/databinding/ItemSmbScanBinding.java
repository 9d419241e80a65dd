/*
 * Holds fixed references to the views of one scan result row: name and address texts, an icon, a
 * radio button and the linear layout grouping name and address. A subclass looks the views up and
 * passes them in. The local field count goes to ViewDataBinding, which uses it to size its
 * tracking of observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one server found by the local network scan.
 */
public abstract class ItemSmbScanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView displayerName;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView ipAddress;
    @NonNull
    public final android.widget.RadioButton radioBtn;
    @NonNull
    public final android.widget.LinearLayout serverNameAndIp;

    public ItemSmbScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView displayerName
        , android.widget.ImageView icon
        , android.widget.TextView ipAddress
        , android.widget.RadioButton radioBtn
        , android.widget.LinearLayout serverNameAndIp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.displayerName = displayerName;
        this.icon = icon;
        this.ipAddress = ipAddress;
        this.radioBtn = radioBtn;
        this.serverNameAndIp = serverNameAndIp;
    }
}
