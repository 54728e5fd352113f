/*
 * Connects the BloodOxygen layout to its activity: each required view is looked up by id and
 * stored in the matching field, and the save button and time row get listeners that call gosave
 * and cTime. A missing or wrongly typed view fails during construction. unbind reverses this,
 * nulling the fields and detaching the listeners, and may run only once.
 */
package pelravex.com.huanzhe.modulepinggu.xueyang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class BloodOxygen_ViewBinding implements Unbinder {
  private BloodOxygen target;

  private View btnSaveView;
  private View linTimeView;

  @UiThread
  public BloodOxygen_ViewBinding(BloodOxygen target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodOxygen_ViewBinding(final BloodOxygen target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'time'", TextView.class);
    target.ed_oxy = Utils.findRequiredViewAsType(source, R.id.ed_oxy, "field 'ed_oxy'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.ed_heart = Utils.findRequiredViewAsType(source, R.id.ed_oxy_heart, "field 'ed_heart'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'gosave'");
    btnSaveView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on save triggers
    // gosave once rather than launching twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosave();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time, "method 'cTime'");
    linTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodOxygen target = this.target;
    // A second unbind throws instead of silently succeeding, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.ed_oxy = null;
    target.titleBar = null;
    target.ed_heart = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    linTimeView.setOnClickListener(null);
    linTimeView = null;
  }
}
