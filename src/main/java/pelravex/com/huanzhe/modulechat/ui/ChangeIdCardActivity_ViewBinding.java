/*
 * Binds ChangeIdCardActivity's title bar and ID text and sends clicks on the change button to
 * change. unbind reverses all three and throws if it is called again. The one-argument constructor
 * searches the window's decor view.
 */
package pelravex.com.huanzhe.modulechat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class ChangeIdCardActivity_ViewBinding implements Unbinder {
  private ChangeIdCardActivity target;

  /**
   * Kept so that unbind can remove the change button's listener.
   */
  private View changeView;

  @UiThread
  public ChangeIdCardActivity_ViewBinding(ChangeIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeIdCardActivity_ViewBinding(final ChangeIdCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txIdcard = Utils.findRequiredViewAsType(source, R.id.tx_idcard, "field 'txIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_idcard, "method 'change'");
    changeView = view;
    // Debouncing ignores a repeat click made before reset, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeIdCardActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txIdcard = null;

    // Detaching the listener drops its reference to the activity.
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
