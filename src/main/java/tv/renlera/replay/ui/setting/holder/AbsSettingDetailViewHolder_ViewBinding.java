/*
 * Fills and clears the title, subtitle and value views of an AbsSettingDetailViewHolder from a row
 * view. Subclass bindings call this constructor first and call unbind last, after clearing their
 * own fields.
 */
package tv.renlera.replay.ui.setting.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.renlera.allformat.player.R;

public class AbsSettingDetailViewHolder_ViewBinding implements Unbinder {
    public AbsSettingDetailViewHolder holder;

    @UiThread
    public AbsSettingDetailViewHolder_ViewBinding(AbsSettingDetailViewHolder holder, View source) {
        this.holder = holder;

        // Each required lookup throws, naming the field, when the id is missing in source or the
        // view has another type.
        holder.tvTitle =
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                        TextView.class);
        holder.tvSub =
                Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'",
                        TextView.class);
        holder.tvValue =
                Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'",
                        TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbsSettingDetailViewHolder holder = this.holder;
        // A repeated unbind throws, because the first call cleared the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvTitle = null;
        holder.tvSub = null;
        holder.tvValue = null;
    }
}
