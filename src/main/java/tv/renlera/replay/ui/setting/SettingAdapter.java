/*
 * Shows a fixed array of settings group titles as rows with an icon, the title and a short
 * description, and reports taps to a listener. onCreateViewHolder inflates a row, and its
 * ViewHolder binds the views and sets the click handler. onBindViewHolder then fills the row by
 * matching the title against group names read from string resources. The items array and the
 * listener are shared by the adapter and every holder, so a tap passes on the title at the
 * holder's current position.
 */
package tv.renlera.replay.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tv.renlera.allformat.player.R;

import listener.OnItemClickListener;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {
    /**
     * Titles in display order. The array length is the row count, and each entry is also the key
     * that picks the row's icon and description.
     */
    public String[] items;
    public OnItemClickListener<String> itemClickListener;

    public SettingAdapter(String[] items, OnItemClickListener<String> itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String item = items[position];
        Context context = holder.itemView.getContext();
        holder.tvTitle.setText(item);
        // Default subtitle, kept when the title matches none of the groups below.
        holder.tvSubtitle.setText("desc");

        // Titles are compared, ignoring case, with resource strings in the current locale, so an
        // entry gets its icon and description only if it was built from the same string. The first
        // match in this chain wins.
        if (item.equalsIgnoreCase(context.getString(R.string.setting_group_general))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_local_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_re_setting_normal_24);
        } else if (item.equalsIgnoreCase(context.getString(R.string.setting_group_player))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_play_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_re_setting_player_24);
        } else if (item.equalsIgnoreCase(context.getString(R.string.setting_group_subtitle))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_subtitle_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_re_setting_subtitle_24);
        } else if (item.equalsIgnoreCase(context.getString(R.string.setting_group_info))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_normal_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_re_setting_info_24);
        } else if (item.equalsIgnoreCase(context.getString(R.string.setting_group_iap))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_iap_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_re_setting_ad_24);
        } else if (item.equalsIgnoreCase(context.getString(R.string.setting_group_locale))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_locale_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_re_language_24);
        } else if (item.equalsIgnoreCase(context.getString(R.string.setting_group_decoder))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_decoder_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_re_decoder_24);
        } else if (item.equalsIgnoreCase(context.getString(R.string.tab_trend))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_trends_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_setting_trends_24);
        } else if (item.equalsIgnoreCase(context.getString(R.string.setting_group_dev))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_dev_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_setting_dev);
        } else if (item.equalsIgnoreCase(context.getString(R.string.setting_group_cast))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_cast_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_setting_cast_24);
        } else if (item.equalsIgnoreCase(context.getString(R.string.setting_group_secret))) {
            holder.tvSubtitle.setText(context.getString(R.string.setting_group_secret_desc));
            holder.ivIcon.setImageResource(R.drawable.ic_setting_secret_24);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_setting_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * Not static, so the click handler can read the adapter's items and itemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        public TextView tvSubtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) when the holder has no bound position,
            // for example while being removed. The range check drops such taps and positions past
            // the end of items. The listener receives null as its second argument and the tapped
            // title as the item.
            int position = getAdapterPosition();
            if (position >= 0 && position < items.length)
                itemClickListener.onItemClick(v, null, items[position]);
        }
    }
}
