/*
 * Adds the checkbox to the base detail-row binding. The super constructor binds title, subtitle
 * and value first, and then this constructor binds the checkbox.
 */
package tv.renlera.replay.ui.setting.holder;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import tv.renlera.allformat.player.R;

public class SettingCheckViewHolder_ViewBinding extends AbsSettingDetailViewHolder_ViewBinding {
    public SettingCheckViewHolder holder;

    @UiThread
    public SettingCheckViewHolder_ViewBinding(SettingCheckViewHolder holder, View source) {
        super(holder, source);
        this.holder = holder;

        holder.checkBox =
                Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'",
                        CheckBox.class);
    }

    @Override
    public void unbind() {
        SettingCheckViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // The checkbox field is cleared before super.unbind clears the shared text fields. Each
        // class keeps its own holder reference, so each one detects a repeated unbind separately.
        holder.checkBox = null;

        super.unbind();
    }
}
