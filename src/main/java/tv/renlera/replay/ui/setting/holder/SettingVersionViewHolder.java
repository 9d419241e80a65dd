/*
 * Holder for the version row that binds the current-version text, the new-version text and the
 * update button in its constructor. It sets no click handler of its own.
 */
package tv.renlera.replay.ui.setting.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tv.renlera.allformat.player.R;

public class SettingVersionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_current_version)
    public TextView tvCurrent;
    @BindView(R.id.tv_new_version)
    public TextView tvNew;
    @BindView(R.id.btn_update)
    public Button btnUpdate;

    public SettingVersionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
