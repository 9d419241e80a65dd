/*
 * Binds the current-version text, new-version text and update button of a SettingVersionViewHolder
 * from its row view, and sets them back to null on unbind. Binding happens once in the
 * constructor, and unbind may be called a single time.
 */
package tv.renlera.replay.ui.setting.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.renlera.allformat.player.R;

public class SettingVersionViewHolder_ViewBinding implements Unbinder {
    public SettingVersionViewHolder holder;

    @UiThread
    public SettingVersionViewHolder_ViewBinding(SettingVersionViewHolder holder, View source) {
        this.holder = holder;

        // A missing id or a view of another type makes the lookup throw an error that names the
        // field.
        holder.tvCurrent =
                Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrent'",
                        TextView.class);
        holder.tvNew =
                Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNew'",
                        TextView.class);
        holder.btnUpdate =
                Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'",
                        Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingVersionViewHolder holder = this.holder;
        // holder is nulled on the first unbind, so any later call ends here with
        // IllegalStateException.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvCurrent = null;
        holder.tvNew = null;
        holder.btnUpdate = null;
    }
}
