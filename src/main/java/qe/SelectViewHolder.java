package qe;

import android.view.View;

import tv.renlera.replay.ui.setting.holder.AbsSettingDetailViewHolder;

/**
 * A settings row that shows the chosen value and opens the list of choices when tapped.
 */
public class SelectViewHolder extends AbsSettingDetailViewHolder {
    public SelectViewHolder(View itemView) {
        super(itemView);
    }
}
