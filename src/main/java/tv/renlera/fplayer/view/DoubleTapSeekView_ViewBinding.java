/*
 * Fills the four view fields of a DoubleTapSeekView from a view hierarchy and clears them on
 * unbind. The one-argument constructor uses the view itself as the source to search.
 */
package tv.renlera.fplayer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.renlera.allformat.player.R;

public class DoubleTapSeekView_ViewBinding implements Unbinder {
  public DoubleTapSeekView target;

  @UiThread
  public DoubleTapSeekView_ViewBinding(DoubleTapSeekView target) {
    this(target, target);
  }

  @UiThread
  public DoubleTapSeekView_ViewBinding(DoubleTapSeekView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so the
    // inflated layout must contain all four ids.
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleTapSeekView target = this.target;
    // A second unbind() throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, because this binding registers no listeners.
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.tvText = null;
  }
}
