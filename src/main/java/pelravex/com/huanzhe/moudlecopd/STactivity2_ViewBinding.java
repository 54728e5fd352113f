/*
 * Connects STactivity2's title bar and answer count to the layout and routes the save button to
 * save. The button is kept so that unbind can remove its listener; after unbind the target's
 * fields are null, and a second unbind throws.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class STactivity2_ViewBinding implements Unbinder {
  private STactivity2 target;

  private View viewBtnSave;

  @UiThread
  public STactivity2_ViewBinding(STactivity2 target) {
    // The single-argument form searches the activity's decor view, so setContentView has to have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public STactivity2_ViewBinding(final STactivity2 target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txcount = Utils.findRequiredViewAsType(source, R.id.tx_count, "field 'txcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    viewBtnSave = view;
    // The debouncing listener ignores taps that follow too closely, so a double tap does not start
    // two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    STactivity2 target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txcount = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
