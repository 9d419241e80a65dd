/*
 * Binds EditableSubtitleView's annotated fields to child views found by id and wires its
 * long-click and touch handlers; unbind undoes both. The constructor looks up each required view,
 * failing with the quoted description if a view is missing or of the wrong type. It keeps every
 * view that received a listener so that unbind can detach it.
 */
package tv.renlera.fplayer.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.renlera.allformat.player.R;

public class EditableSubtitleView_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already released.
   */
  public EditableSubtitleView target;

  /**
   * Kept so that unbind can detach the long-click listener.
   */
  public View subtitleView;

  /**
   * All four arrow views route to onArrowTouch; each is held so unbind can detach its listener.
   */
  public View arrowTouchView1;

  public View arrowTouchView2;

  public View arrowTouchView3;

  public View arrowTouchView4;

  @UiThread
  public EditableSubtitleView_ViewBinding(EditableSubtitleView target) {
    // Uses the view itself as the root for id lookups, matching ButterKnife.bind(this) in setup.
    this(target, target);
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public EditableSubtitleView_ViewBinding(final EditableSubtitleView target, View source) {
    this.target = target;

    View view;
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", OutlineTextView.class);
    target.groupController = Utils.findRequiredViewAsType(source, R.id.group_controller, "field 'groupController'", ViewGroup.class);
    // Looked up once, then cast for the field and given the long-click listener, because it serves
    // both a field and a method binding.
    view = Utils.findRequiredView(source, R.id.group_subtitle, "field 'groupSubtitle' and method 'onLongClick'");
    target.groupSubtitle = Utils.castView(view, R.id.group_subtitle, "field 'groupSubtitle'", ViewGroup.class);
    subtitleView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The result of target.onLongClick decides whether the long press is consumed.
        return target.onLongClick(v);
      }
    });
    target.groupArrowTop = Utils.findRequiredViewAsType(source, R.id.group_arrow_top, "field 'groupArrowTop'", ViewGroup.class);
    target.groupArrowBottom = Utils.findRequiredViewAsType(source, R.id.group_arrow_bottom, "field 'groupArrowBottom'", ViewGroup.class);
    target.groupColor = Utils.findRequiredViewAsType(source, R.id.group_color, "field 'groupColor'", ViewGroup.class);
    target.swVisible = Utils.findRequiredViewAsType(source, R.id.sw_visible, "field 'swVisible'", SwitchCompat.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.arrow1, "method 'onArrowTouch'");
    arrowTouchView1 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // onArrowTouch returns true, so the arrow keeps receiving the whole gesture.
        return target.onArrowTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow2, "method 'onArrowTouch'");
    arrowTouchView2 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onArrowTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow3, "method 'onArrowTouch'");
    arrowTouchView3 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onArrowTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow4, "method 'onArrowTouch'");
    arrowTouchView4 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onArrowTouch(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditableSubtitleView target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call is caught by the check above.
    this.target = null;

    target.tvSubtitle = null;
    target.groupController = null;
    target.groupSubtitle = null;
    target.groupArrowTop = null;
    target.groupArrowBottom = null;
    target.groupColor = null;
    target.swVisible = null;
    target.ivSelected = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    subtitleView.setOnLongClickListener(null);
    subtitleView = null;
    arrowTouchView1.setOnTouchListener(null);
    arrowTouchView1 = null;
    arrowTouchView2.setOnTouchListener(null);
    arrowTouchView2 = null;
    arrowTouchView3.setOnTouchListener(null);
    arrowTouchView3 = null;
    arrowTouchView4.setOnTouchListener(null);
    arrowTouchView4 = null;
  }
}
