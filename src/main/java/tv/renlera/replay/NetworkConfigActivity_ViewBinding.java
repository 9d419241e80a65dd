/*
 * Binds the activity's view fields to views in its layout and routes taps on the save button to
 * `activity.onClick`, then reverses all of this in `unbind`. The single-argument constructor uses
 * the window's decor view as the root to search. Each description string names the field or method
 * in the error Butter Knife raises when a required view is missing.
 */
package tv.renlera.replay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.renlera.allformat.player.R;

public class NetworkConfigActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live; `unbind` clears it and uses it to detect a second
   * call.
   */
  public NetworkConfigActivity activity;

  public View saveButton;

  @UiThread
  public NetworkConfigActivity_ViewBinding(NetworkConfigActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NetworkConfigActivity_ViewBinding(NetworkConfigActivity activity, View view) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.etTitle = Utils.findRequiredViewAsType(view, R.id.et_title, "field 'etTitle'", EditText.class);
    activity.etHost = Utils.findRequiredViewAsType(view, R.id.et_host, "field 'etHost'", EditText.class);
    activity.etUser = Utils.findRequiredViewAsType(view, R.id.et_user, "field 'etUser'", EditText.class);
    activity.etPw = Utils.findRequiredViewAsType(view, R.id.et_pw, "field 'etPw'", EditText.class);
    activity.etPort = Utils.findRequiredViewAsType(view, R.id.et_port, "field 'etPort'", EditText.class);
    activity.etPath = Utils.findRequiredViewAsType(view, R.id.et_path, "field 'etPath'", EditText.class);
    activity.tvEncoding = Utils.findRequiredViewAsType(view, R.id.tv_encoding, "field 'tvEncoding'", TextView.class);
    activity.groupAdvance = Utils.findRequiredViewAsType(view, R.id.group_advance, "field 'groupAdvance'", LinearLayout.class);
    activity.groupPassive = Utils.findRequiredView(view, R.id.group_passive, "field 'groupPassive'");
    activity.swPassive = Utils.findRequiredViewAsType(view, R.id.sw_passive, "field 'swPassive'", SwitchCompat.class);
    // `view` is reused to hold the save button; the layout root is not needed after this point.
    view = Utils.findRequiredView(view, R.id.btn_save, "method 'onClick'");
    saveButton = view;
    // The debouncing listener forwards the click through `doClick` to `activity.onClick`, which
    // dispatches on the view id to `saveConfig`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    NetworkConfigActivity activity = this.activity;
    // A second `unbind` throws instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.toolbar = null;
    activity.etTitle = null;
    activity.etHost = null;
    activity.etUser = null;
    activity.etPw = null;
    activity.etPort = null;
    activity.etPath = null;
    activity.tvEncoding = null;
    activity.groupAdvance = null;
    activity.groupPassive = null;
    activity.swPassive = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
