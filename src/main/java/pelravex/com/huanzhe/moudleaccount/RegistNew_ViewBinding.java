/*
 * Binds RegistNew's title bar and three input fields by id. It wires the code button to getSMS and
 * the submit button to sure; unbind undoes both.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class RegistNew_ViewBinding implements Unbinder {
  private RegistNew target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View getSMSView;
  private View sureView;

  @UiThread
  public RegistNew_ViewBinding(RegistNew target) {
    // When no view is given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistNew_ViewBinding(final RegistNew target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_yan, "method 'getSMS'");
    getSMSView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // step, so a double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistNew target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edPhone = null;
    target.edCode = null;
    target.edPass = null;

    // Removing the listeners stops a late click from calling into the unbound activity.
    getSMSView.setOnClickListener(null);
    getSMSView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
