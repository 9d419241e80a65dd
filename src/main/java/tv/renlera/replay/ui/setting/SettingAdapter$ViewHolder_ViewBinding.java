/*
 * Binds the three views of a settings row (icon, title and subtitle) from a row view into a
 * SettingAdapter.ViewHolder, and clears them again on unbind. The constructor runs once per
 * holder, before its fields are used.
 */
package tv.renlera.replay.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.renlera.allformat.player.R;

public class SettingAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SettingAdapter.ViewHolder holder;

    @UiThread
    public SettingAdapter$ViewHolder_ViewBinding(SettingAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each required lookup throws an error naming the field if the id is missing from source
        // or the view has another type.
        holder.ivIcon =
                Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'",
                        ImageView.class);
        holder.tvTitle =
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                        TextView.class);
        holder.tvSubtitle =
                Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'",
                        TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAdapter.ViewHolder holder = this.holder;
        // The first unbind nulls holder, so any repeated call throws here instead of clearing
        // twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivIcon = null;
        holder.tvTitle = null;
        holder.tvSubtitle = null;
    }
}
