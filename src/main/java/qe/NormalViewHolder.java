package qe;

import android.view.View;

import tv.renlera.replay.ui.setting.holder.AbsSettingDetailViewHolder;

/**
 * A settings row that acts or opens a dialog when tapped; the adapter sets its click.
 */
public class NormalViewHolder extends AbsSettingDetailViewHolder {
    public NormalViewHolder(View itemView) {
        super(itemView);
    }
}
