/*
 * Base holder for setting detail rows that binds the shared title, subtitle and value text views
 * in its constructor, so subclasses add only their own views and behaviour.
 */
package tv.renlera.replay.ui.setting.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tv.renlera.allformat.player.R;

public abstract class AbsSettingDetailViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sub)
    public TextView tvSub;
    @BindView(R.id.tv_value)
    public TextView tvValue;

    public AbsSettingDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
