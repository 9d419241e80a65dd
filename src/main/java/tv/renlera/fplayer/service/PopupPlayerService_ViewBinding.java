/*
 * Connects the popup player's layout to a PopupPlayerService: each required view is looked up in
 * source and stored in a field of target, and five clickable views have their clicks sent to
 * target.onClick(v). The constructor must run on the UI thread, since it sets listeners on live
 * views. unbind() undoes that work by clearing the target's fields and detaching every listener. A
 * second unbind() call throws.
 */
package tv.renlera.fplayer.service;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.view.OutlineTextView;

public class PopupPlayerService_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks that bindings were already cleared.
   */
  public PopupPlayerService target;

  /**
   * Kept, like the other view fields below, only so that unbind() can remove the click listener
   * even after the target's field has been cleared.
   */
  public View viewIvPlay;

  public View viewIvPrev;

  public View viewIvNext;

  public View viewIvListBack;

  public View viewIvClose;

  @UiThread
  public PopupPlayerService_ViewBinding(final PopupPlayerService target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent from source, and the
    // description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    // castView fails if the found view is not an ImageView, so a layout type change breaks binding
    // here rather than later.
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    // Every clickable view shares target.onClick, which must tell the buttons apart by the View it
    // receives; the debouncing listener drops a repeat click until it re-enables itself on a later
    // main-thread message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onClick'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    viewIvPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.groupController = Utils.findRequiredView(source, R.id.group_controller, "field 'groupController'");
    target.sbSeek = Utils.findRequiredViewAsType(source, R.id.sb_seek, "field 'sbSeek'", SeekBar.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", OutlineTextView.class);
    target.groupSeekbar = Utils.findRequiredViewAsType(source, R.id.group_seekbar, "field 'groupSeekbar'", ViewGroup.class);
    target.groupLoading = Utils.findRequiredViewAsType(source, R.id.group_loading, "field 'groupLoading'", RelativeLayout.class);
    target.groupSurface = Utils.findRequiredViewAsType(source, R.id.group_surface, "field 'groupSurface'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_list_back, "field 'ivListBack' and method 'onClick'");
    target.ivListBack = Utils.castView(view, R.id.iv_list_back, "field 'ivListBack'", ImageView.class);
    viewIvListBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the listener is bound for iv_close; the target gets no field for it, so unbind() below
    // has no target field to clear for this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupPlayerService target = this.target;
    // Double unbinding is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivPrev = null;
    target.ivNext = null;
    target.groupController = null;
    target.sbSeek = null;
    target.tvCurrent = null;
    target.tvTotal = null;
    target.tvSubtitle = null;
    target.groupSeekbar = null;
    target.groupLoading = null;
    target.groupSurface = null;
    target.ivListBack = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // service reachable after unbind.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvPrev.setOnClickListener(null);
    viewIvPrev = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewIvListBack.setOnClickListener(null);
    viewIvListBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
