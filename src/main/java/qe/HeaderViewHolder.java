package qe;

import android.view.View;

import tv.renlera.replay.ui.setting.holder.AbsSettingDetailViewHolder;

/**
 * A section title in the settings detail list; it takes no clicks.
 */
public class HeaderViewHolder extends AbsSettingDetailViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
