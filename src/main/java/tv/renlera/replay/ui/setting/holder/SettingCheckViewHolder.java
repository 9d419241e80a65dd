/*
 * Setting row with a checkbox. Tapping anywhere on the row clicks the checkbox, so it toggles and
 * fires its own click listener just as a direct tap would.
 */
package tv.renlera.replay.ui.setting.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import tv.renlera.allformat.player.R;

public class SettingCheckViewHolder extends AbsSettingDetailViewHolder {
    @BindView(R.id.check)
    public CheckBox checkBox;

    public SettingCheckViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this::toggleCheck);
    }

    private void toggleCheck(View v) {
        checkBox.performClick();
    }
}
